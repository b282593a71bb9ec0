package com.evsatro.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as Android would under Robolectric: starts activities, keeps the main looper going
 * in step with the wall clock, follows each activity the app starts (results included) and acts
 * as the user: click, type, back, and reading what is on the screen. The launcher and the tests
 * both drive the app through it.
 */
public class Driver {
    /** One activity of the task, with the request code it was started for (-1: none). */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    public final Application app = RuntimeEnvironment.getApplication();

    public Driver() {
        // a phone's shared storage is there (Robolectric starts with it removed)
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // the phone plays the sounds the app gives it (its ringtones, the keep-alive music): an hour each,
        // as Robolectric's looping player posts more events each round the keep-alive music goes
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60 * 60 * 1000, 0));
        // view animations run as drawing runs them (step's frame), ending in the view's onAnimationEnd
        // (Robolectric's own runner only clears them)
        org.robolectric.shadows.ShadowView.setUseRealViewAnimations(true);
        // its shared storage directory, which the all-files access check looks at
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        // AndPermission binds its bridge service: Android hands the connection the service's binder
        String bridge = com.yanzhenjie.permission.AndPermission.bridgeAction(app, null);
        android.os.IBinder binder = Robolectric.buildService(com.yanzhenjie.permission.bridge.BridgeService.class).create().get()
            .onBind(new Intent(bridge));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent().setAction(bridge).setPackage(app.getPackageName()),
            new android.content.ComponentName(app, com.yanzhenjie.permission.bridge.BridgeService.class), binder);
    }

    /** Starts the launcher activity of the manifest, as a tap on the app's icon does. */
    public Activity launch() {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts an activity from its Intent, as Android does, and lets it settle. */
    public Activity start(Intent intent) {
        push(intent, -1);
        settle();
        return top();
    }

    /** Intents that leave the app (a browser, the dialer, the installer), newest last. */
    public final List<Intent> outside = new ArrayList<>();

    /** The gallery or camera the app opened (PictureSelector's screen), waiting for pick(). */
    private Intent gallery;

    private void push(Intent intent, int requestCode) {
        if (intent.getComponent() != null && intent.getComponent().getClassName().startsWith("com.luck.picture.")) {
            gallery = intent;
            log("gallery open: pick a picture");
            return;
        }
        if (android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
            // PictureSelector's camera mode opens the phone's camera app itself
            gallery = intent;
            log("camera open: pick a picture");
        }
        if (android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            return; // the phone's permission dialog: permissions() answers it
        }
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
            outside.add(intent);
            log("outside the app: " + intent.getAction() + " " + intent.getData());
            if (requestCode >= 0 && top() instanceof com.yanzhenjie.permission.bridge.BridgeActivity) {
                // AndPermission's settings page (install, notices): the user comes back from it
                shadowOf(top()).callOnActivityResult(requestCode, Activity.RESULT_CANCELED, null);
            }
            return;
        }
        ActivityController<? extends Activity> below = null;
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            int flags = intent.getFlags();
            int at = indexOf(cls);
            if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!stack.isEmpty()) finishEntry(stack.remove(stack.size() - 1), false);
            } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && at >= 0) {
                // the screens above the one asked for close; a single-top one gets the Intent itself
                boolean wasTop = at == stack.size() - 1;
                while (stack.size() > at + 1) finishEntry(stack.remove(stack.size() - 1), false);
                if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || singleTop(intent)) {
                    if (wasTop) {
                        stack.get(at).controller.pause().newIntent(intent).resume();
                    } else {
                        stack.get(at).controller.newIntent(intent).start().resume();
                    }
                    log("back to " + cls.getSimpleName());
                    return;
                }
                finishEntry(stack.remove(at), false);
            } else if (!stack.isEmpty()) {
                below = stack.get(stack.size() - 1).controller.pause();
            }
            stack.add(new Entry(Robolectric.buildActivity(cls, intent).setup().visible(), requestCode));
            // as Android: the screen below stops once the new one shows (the app never seems to leave the foreground)
            if (below != null) below.stop();
            log("started " + cls.getSimpleName());
        } catch (ClassNotFoundException e) {
            log("no activity " + intent.getComponent());
        }
    }

    private int indexOf(Class<? extends Activity> cls) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).controller.get().getClass() == cls) return i;
        }
        return -1;
    }

    private boolean singleTop(Intent intent) {
        try {
            return app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode
                != android.content.pm.ActivityInfo.LAUNCH_MULTIPLE;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** The phone turned: the top screen is made anew from its saved state, as Android does. */
    public void rotate() {
        stack.get(stack.size() - 1).controller.recreate();
        settle();
    }

    public boolean isEmpty() {
        return stack.isEmpty();
    }

    /** One step: run what is due on the main looper, then follow started and finished activities. */
    public void step(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // a frame: nothing draws here, so scrolls, page slides and view animations are moved on as drawing would
        for (View root : allWindows()) computeScroll(root);
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            int requestCode = -1;
            for (Entry e : new ArrayList<>(stack)) {
                ShadowActivity.IntentForResult forResult = shadowOf(e.controller.get()).peekNextStartedActivityForResult();
                if (forResult != null && forResult.intent == next) {
                    requestCode = shadowOf(e.controller.get()).getNextStartedActivityForResult().requestCode;
                }
            }
            push(next, requestCode);
        }
        services();
        jobs();
        permissions();
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (e.controller.get().isFinishing()) {
                stack.remove(i);
                boolean wasTop = i == stack.size();
                if (!wasTop || stack.isEmpty()) finishEntry(e, true);
                if (wasTop && !stack.isEmpty()) {
                    // as Android: the finishing screen pauses, the one below comes back, then the finishing one stops
                    e.controller.pause();
                    stack.get(stack.size() - 1).controller.start().resume();
                    try {
                        e.controller.stop().destroy();
                        closeWindow(e.controller.get());
                    } catch (RuntimeException ex) {
                        log("destroy " + e.controller.get().getClass().getSimpleName() + ": " + ex);
                    }
                    if (e.requestCode >= 0) {
                        ShadowActivity child = shadowOf(e.controller.get());
                        shadowOf(top()).callOnActivityResult(e.requestCode, child.getResultCode(), child.getResultIntent());
                    }
                }
            }
        }
    }

    // ---- what the phone does for the app: services, jobs, permission dialogs -------------------

    /** Intents of the services the app started, oldest first. */
    public final List<Intent> startedServices = new ArrayList<>();

    /** The running services, one instance a class, as Android keeps them. */
    private final java.util.Map<String, org.robolectric.android.controller.ServiceController<? extends android.app.Service>> running =
        new java.util.LinkedHashMap<>();

    /** Runs the services the app started (create once, then a start command each) and ends those it stopped. */
    private void services() {
        boolean changed = false;
        Intent i;
        while ((i = shadowOf(app).getNextStartedService()) != null) {
            startedServices.add(i);
            if (i.getComponent() == null) continue;
            String name = i.getComponent().getClassName();
            try {
                org.robolectric.android.controller.ServiceController<? extends android.app.Service> s = running.get(name);
                if (s == null) {
                    s = Robolectric.buildService(Class.forName(name).asSubclass(android.app.Service.class), i).create();
                    running.put(name, s);
                    changed = true;
                    log("service " + name.substring(name.lastIndexOf('.') + 1) + " running");
                }
                s.withIntent(i).startCommand(0, startedServices.size());
            } catch (ClassNotFoundException e) {
                log("no service " + name);
            }
        }
        while ((i = shadowOf(app).getNextStoppedService()) != null) {
            if (i.getComponent() != null) changed |= stopService(i.getComponent().getClassName());
        }
        for (String name : new ArrayList<>(running.keySet())) {
            if (shadowOf(running.get(name).get()).isStoppedBySelf()) changed |= stopService(name);
        }
        if (changed) reportRunning();
    }

    /** ActivityManager.getRunningServices reports the running services. */
    private void reportRunning() {
        List<android.app.ActivityManager.RunningServiceInfo> infos = new ArrayList<>();
        for (String name : running.keySet()) {
            android.app.ActivityManager.RunningServiceInfo info = new android.app.ActivityManager.RunningServiceInfo();
            info.service = new android.content.ComponentName(app.getPackageName(), name);
            info.started = true;
            infos.add(info);
        }
        shadowOf((android.app.ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE)).setServices(infos);
    }

    private boolean stopService(String name) {
        org.robolectric.android.controller.ServiceController<? extends android.app.Service> s = running.remove(name);
        if (s == null) return false;
        s.destroy();
        log("service " + name.substring(name.lastIndexOf('.') + 1) + " stopped");
        return true;
    }

    /** The running service of this class, or null. */
    public android.app.Service service(Class<? extends android.app.Service> cls) {
        org.robolectric.android.controller.ServiceController<? extends android.app.Service> s = running.get(cls.getName());
        return s == null ? null : s.get();
    }

    /** The system ends a running service (low on memory), as it may at any time. */
    public void kill(Class<? extends android.app.Service> cls) {
        if (stopService(cls.getName())) reportRunning();
    }

    /** When each scheduled job falls due (uptime ms). */
    private final java.util.Map<Integer, Long> due = new java.util.HashMap<>();

    /** Runs the JobScheduler's jobs that fall due, each in its JobService, as the system does. */
    private void jobs() {
        android.app.job.JobScheduler scheduler = (android.app.job.JobScheduler) app.getSystemService(android.content.Context.JOB_SCHEDULER_SERVICE);
        List<android.app.job.JobInfo> pending = scheduler.getAllPendingJobs();
        long now = SystemClock.uptimeMillis();
        due.keySet().removeIf(id -> pending.stream().noneMatch(j -> j.getId() == id));
        for (android.app.job.JobInfo job : pending) {
            Long at = due.get(job.getId());
            if (at == null) {
                due.put(job.getId(), now + (job.isPeriodic() ? job.getIntervalMillis() : job.getMinLatencyMillis()));
                continue;
            }
            if (now < at) continue;
            if (job.isPeriodic()) {
                due.put(job.getId(), now + job.getIntervalMillis());
            } else {
                scheduler.cancel(job.getId());
                due.remove(job.getId());
            }
            try {
                android.app.job.JobService service = Robolectric.buildService(
                    Class.forName(job.getService().getClassName()).asSubclass(android.app.job.JobService.class)).create().get();
                log("job " + job.getId() + " runs " + job.getService().getShortClassName());
                service.onStartJob(null);
            } catch (ClassNotFoundException e) {
                log("no job service " + job.getService());
            }
        }
    }

    /** The permission requests already answered, by activity. */
    private final java.util.Map<Activity, ShadowActivity.PermissionsRequest> answered = new java.util.WeakHashMap<>();

    /**
     * Answers an activity's permission request as the phone's dialog would: each permission allowed
     * when the user has allowed it (grant), else refused. The result goes through
     * Activity.onRequestPermissionsResult, which hands it on to the requesting fragment or callback.
     */
    private void permissions() {
        for (Entry e : new ArrayList<>(stack)) {
            Activity a = e.controller.get();
            ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
            if (request == null || answered.get(a) == request) continue;
            answered.put(a, request);
            int[] results = new int[request.requestedPermissions.length];
            for (int k = 0; k < results.length; k++) results[k] = a.checkSelfPermission(request.requestedPermissions[k]);
            log("permission dialog " + String.join(",", request.requestedPermissions) + ": "
                + (java.util.Arrays.stream(results).allMatch(r -> r == 0) ? "allowed" : "refused"));
            a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
    }

    /** A destroyed screen's window goes from the screen (one that finished while showing could stay). */
    private static void closeWindow(Activity a) {
        View decor = a.getWindow() == null ? null : a.getWindow().peekDecorView();
        if (decor != null && decor.isAttachedToWindow()) a.getWindowManager().removeViewImmediate(decor);
    }

    private void finishEntry(Entry e, boolean finished) {
        Activity a = e.controller.get();
        if (!finished) a.finish();
        try {
            e.controller.pause().stop().destroy();
            closeWindow(a);
        } catch (RuntimeException ex) {
            log("destroy " + a.getClass().getSimpleName() + ": " + ex);
        }
    }

    /** The phone has a camera app, which answers ACTION_IMAGE_CAPTURE (PictureSelector asks before opening it). */
    public void cameraApp() {
        android.content.ComponentName camera = new android.content.ComponentName("com.android.camera", "com.android.camera.Camera");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        android.content.IntentFilter filter = new android.content.IntentFilter(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, filter);
    }

    /**
     * Lets the app work for a while: the clock goes on by that long, a frame at a time, and real
     * time with it (answers arrive on other threads) for its first seconds; the rest runs at once.
     */
    public void pump(long millis) {
        long start = SystemClock.uptimeMillis(), end = start + millis, real = System.currentTimeMillis();
        while (SystemClock.uptimeMillis() < end) {
            step(Math.min(16, end - SystemClock.uptimeMillis()));
            long ahead = Math.min(SystemClock.uptimeMillis() - start, 5000) - (System.currentTimeMillis() - real);
            if (ahead > 0) sleep(ahead);
        }
    }

    /** Runs until the app is idle: nothing due on the looper, no request answered for a while. */
    public void settle() {
        pump(300);
    }

    /** Runs until the condition holds; false when it did not within the time. */
    public boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step(16);
            if (condition.getAsBoolean()) return true;
            sleep(16);
        }
        return condition.getAsBoolean();
    }

    /** Waits until the named activity is on top. */
    public boolean waitForActivity(Class<? extends Activity> cls, long millis) {
        return waitFor(() -> cls.isInstance(top()), millis);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void computeScroll(View v) {
        v.computeScroll();
        if (v.getAnimation() != null && v.getParent() instanceof ViewGroup) {
            // its parent draws it at the frame's time: the animation goes on and, once over, ends
            // (a pull to refresh's release, which ends in onRefresh)
            try {
                java.lang.reflect.Method draw = ViewGroup.class.getDeclaredMethod("drawChild", Canvas.class, View.class, long.class);
                draw.setAccessible(true);
                draw.invoke(v.getParent(), new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)), v, SystemClock.uptimeMillis());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) computeScroll(g.getChildAt(i));
        }
    }

    // ---- windows and views ------------------------------------------------------------------

    /**
     * The windows shown, the top one first: the front screen's and the dialogs and popups over it,
     * not the screens stopped behind it nor what they left open (of these a finger reaches: reachable()).
     */
    public List<View> windows() {
        List<Activity> front = new ArrayList<>();
        if (!stack.isEmpty()) front.add(top());
        // a see-through screen in front (AndPermission's bridge) shows the one below it
        if (top() instanceof com.yanzhenjie.permission.bridge.BridgeActivity && stack.size() > 1) {
            front.add(stack.get(stack.size() - 2).controller.get());
        }
        List<View> roots = new ArrayList<>();
        for (View root : allWindows()) {
            Activity owner = owner(root.getContext());
            for (Entry e : stack) {
                if (e.controller.get().getWindow() != null && e.controller.get().getWindow().getDecorView() == root) owner = e.controller.get();
            }
            if (owner == null || front.contains(owner)) roots.add(root);
        }
        return roots;
    }

    /** The activity a window's context belongs to, or null (the application's). */
    private static Activity owner(android.content.Context c) {
        while (c instanceof android.content.ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** The root views of every window, the top one first. */
    @SuppressWarnings("unchecked")
    private List<View> allWindows() {
        List<View> roots = new ArrayList<>();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            for (View v : (List<View>) views.get(instance)) {
                if (v.isAttachedToWindow() && v.getVisibility() == View.VISIBLE) roots.add(v);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Collections.reverse(roots);
        return roots;
    }

    /** The shown view with this id name (top window first), or null. */
    public View find(String idName) {
        return find(idName, false);
    }

    /** reach: only what a finger can land on (a row below the fold or another page is still read). */
    private View find(String idName, boolean reach) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) id = app.getResources().getIdentifier(idName, "id", "android");
        List<View> roots = reach ? reachable() : windows();
        for (int k = 0; k < roots.size(); k++) {
            View v = id == 0 ? null : findShown(roots.get(k), id, reach ? roots.subList(0, k) : null);
            if (v != null) return v;
        }
        return null;
    }

    /**
     * The windows a finger reaches, the top one first: down to the first that is touch-modal, which
     * takes every touch (a dialog, a focusable popup, the screen), and none that takes no touch.
     */
    private List<View> reachable() {
        List<View> roots = new ArrayList<>();
        for (View root : windows()) {
            int flags = root.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                ? ((android.view.WindowManager.LayoutParams) root.getLayoutParams()).flags : 0;
            if ((flags & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) continue;
            roots.add(root);
            // a window not focusable is not touch-modal either: touches outside it go on below
            if ((flags & (android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0) break;
        }
        return roots;
    }

    /**
     * Whether a finger lands on the view: the middle of its visible part (not clipped, nor scrolled
     * out of sight) is on the display, under no window above it and no layer laid over its window
     * that takes the touch itself (an XPopup with its shade, a guide's mask).
     */
    private boolean reaches(View v, List<View> above) {
        // Robolectric measures some words as nothing wide (CJK text): such a view is where its box is
        View box = v;
        while ((box.getWidth() == 0 || box.getHeight() == 0) && box.getParent() instanceof View) box = (View) box.getParent();
        android.graphics.Rect r = new android.graphics.Rect();
        if (!box.getGlobalVisibleRect(r)) return false;
        View root = v.getRootView();
        int[] at = new int[2];
        root.getLocationOnScreen(at);
        int x = at[0] + r.centerX(), y = at[1] + r.centerY();
        android.util.DisplayMetrics display = app.getResources().getDisplayMetrics();
        if (x < 0 || y < 0 || x >= display.widthPixels || y >= display.heightPixels) return false;
        for (View w : above) {
            int[] w0 = new int[2];
            w.getLocationOnScreen(w0);
            if (x >= w0[0] && y >= w0[1] && x < w0[0] + w.getWidth() && y < w0[1] + w.getHeight()) return false;
        }
        View branch = v;
        while (branch.getParent() != root && branch.getParent() instanceof View) branch = (View) branch.getParent();
        if (branch == root) return true;
        ViewGroup g = (ViewGroup) root;
        for (int i = g.indexOfChild(branch) + 1; i < g.getChildCount(); i++) {
            View layer = g.getChildAt(i);
            if (layer.getVisibility() != View.VISIBLE || x < at[0] + layer.getLeft() || x >= at[0] + layer.getRight()
                || y < at[1] + layer.getTop() || y >= at[1] + layer.getBottom()) continue;
            long t = SystemClock.uptimeMillis();
            boolean takes = layer.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            layer.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_CANCEL, x, y, 0));
            if (takes) return false;
        }
        return true;
    }

    /** Shown and not clipped or scrolled out of sight (another pager page, a row below the fold). */
    private static boolean visible(View v) {
        return v.getVisibility() == View.VISIBLE
            && (v.getWidth() == 0 || v.getHeight() == 0 || v.getGlobalVisibleRect(new android.graphics.Rect()));
    }

    /** Shown, and not on a page slid out of sight beside the screen (a pager's other pages). */
    private static boolean onPage(View v) {
        if (v.getVisibility() != View.VISIBLE) return false;
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at[0] + v.getWidth() > 0 && at[0] < v.getResources().getDisplayMetrics().widthPixels;
    }

    /** above: the windows over this one, when only what a finger reaches counts (null: reading). */
    private View findShown(View v, int id, List<View> above) {
        if (above != null ? !onPage(v) : v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id && (above == null || reaches(v, above))) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View found = findShown(g.getChildAt(i), id, above);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown view whose text is this (top window first), or null. */
    public View findText(String text) {
        return findText(text, false);
    }

    private View findText(String text, boolean reach) {
        List<View> roots = reach ? reachable() : windows();
        for (int k = 0; k < roots.size(); k++) {
            View v = reach ? highest(roots.get(k), text, roots.subList(0, k)) : findText(roots.get(k), text);
            if (v != null) return v;
        }
        return null;
    }

    /**
     * Of the same words shown several times in a window (a filter tag and a row's label), the one a
     * reader meets first of those a finger reaches: a button before a title, else the highest on screen.
     */
    private View highest(View root, String text, List<View> above) {
        List<View> all = new ArrayList<>();
        collectText(root, text, all);
        View found = null;
        int[] best = null;
        boolean bestClickable = false;
        for (View v : all) {
            if (!reaches(v, above)) continue;
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            boolean clickable = v.isClickable();
            if (best == null || (clickable && !bestClickable)
                || (clickable == bestClickable && (at[1] < best[1] || (at[1] == best[1] && at[0] < best[0])))) {
                best = at;
                bestClickable = clickable;
                found = v;
            }
        }
        return found;
    }

    private static void collectText(View v, String text, List<View> into) {
        if (!onPage(v)) return;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) into.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectText(g.getChildAt(i), text, into);
        }
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view with this id name, or else this visible text (its clickable parent if it is not). */
    public boolean click(String idOrText) {
        View v = find(idOrText, true);
        if (v == null) v = findText(idOrText, true);
        if (v == null && clickLink(idOrText)) return true;
        // a row of a list (a dialog's items, a ListView, GridView or Spinner drop-down): the list takes the tap
        for (View row = v; row != null && !row.isClickable() && row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof android.widget.AdapterView && !(row.getParent() instanceof android.widget.Spinner)) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
                if (!list.isEnabled()) {
                    v = null; // a disabled list takes no row's tap
                    break;
                }
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                settle();
                return true;
            }
        }
        while (v != null && !v.isClickable() && v.getParent() instanceof View) {
            View parent = (View) v.getParent();
            if (!parent.isClickable()) break;
            v = parent;
        }
        // a disabled view takes the touch and does nothing
        if (v == null || !v.isEnabled()) {
            log("nothing to click: " + idOrText);
            return false;
        }
        if (v.hasOnClickListeners() || v.isClickable()) {
            v.performClick();
        } else {
            // a container (a pager, a list): the finger lands on what its middle shows
            touch(v, 0.5f, 0.5f, 0.5f, 0.5f);
        }
        settle();
        return true;
    }

    /** Taps the link (a ClickableSpan) of a shown text whose words are these. */
    private boolean clickLink(String link) {
        List<View> roots = reachable();
        for (int k = 0; k < roots.size(); k++) {
            TextView v = findLink(roots.get(k), link);
            if (v != null && !reaches(v, roots.subList(0, k))) v = null;
            if (v != null) {
                android.text.Spanned s = (android.text.Spanned) v.getText();
                int at = s.toString().indexOf(link);
                for (android.text.style.ClickableSpan span : s.getSpans(at, at + link.length(), android.text.style.ClickableSpan.class)) {
                    span.onClick(v);
                }
                settle();
                return true;
            }
        }
        return false;
    }

    private static TextView findLink(View v, String link) {
        if (!onPage(v)) return null;
        if (v instanceof TextView && ((TextView) v).getText() instanceof android.text.Spanned) {
            android.text.Spanned s = (android.text.Spanned) ((TextView) v).getText();
            for (android.text.style.ClickableSpan span : s.getSpans(0, s.length(), android.text.style.ClickableSpan.class)) {
                if (link.contentEquals(s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)))) return (TextView) v;
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // the same link in several rows: the first, the highest of a list
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = findLink(g.getChildAt(i), link);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger drawn across the view with this id name, to the left or right (pages, panes). */
    public boolean swipe(String idName, boolean left) {
        View v = find(idName);
        if (v == null) {
            log("nothing to swipe: " + idName);
            return false;
        }
        touch(v, left ? 0.9f : 0.1f, 0.5f, left ? 0.1f : 0.9f, 0.5f);
        pump(800); // the page slides into place
        return true;
    }

    /** A finger drawn up (the list shows what is further down) or down across the view with this id name. */
    public boolean scroll(String idName, boolean up) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View v = null;
        for (View root : windows()) {
            v = id == 0 ? null : onScreen(root, id);
            if (v != null) break;
        }
        if (v == null) {
            log("nothing to scroll: " + idName);
            return false;
        }
        touch(v, 0.5f, up ? 0.8f : 0.2f, 0.5f, up ? 0.2f : 0.8f);
        pump(500);
        return true;
    }

    /** The view with this id on the page in front (a pager keeps its other pages laid out beside it). */
    private View onScreen(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) {
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            if (v.isShown() && at[0] >= 0 && at[0] < app.getResources().getDisplayMetrics().widthPixels) return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = onScreen(g.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Touch events from one point of the view to another (fractions of its size), sent through its window. */
    private void touch(View v, float x0, float y0, float x1, float y1) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float ax = at[0] + v.getWidth() * x0, ay = at[1] + v.getHeight() * y0;
        float bx = at[0] + v.getWidth() * x1, by = at[1] + v.getHeight() * y1;
        View root = v.getRootView();
        long t = SystemClock.uptimeMillis();
        int steps = (ax == bx && ay == by) ? 0 : 10;
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, ax, ay, 0));
        for (int i = 1; i <= steps; i++) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE,
                ax + (bx - ax) * i / steps, ay + (by - ay) * i / steps, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + steps * 10 + 10, android.view.MotionEvent.ACTION_UP, bx, by, 0));
    }

    /**
     * Types into the field with this id name, in place of its text: an EditText, or the one inside
     * the view; into a view of several boxes (a PIN entry) a key a box, as the focus moves along them.
     */
    public boolean type(String idName, String text) {
        View v = find(idName);
        List<EditText> boxes = new ArrayList<>();
        if (v != null) fields(v, boxes);
        if (boxes.isEmpty()) {
            log("no field " + idName);
            return false;
        }
        if (boxes.size() == 1) {
            boxes.get(0).requestFocus();
            boxes.get(0).setText(text);
        } else {
            for (EditText box : boxes) box.setText("");
            for (int i = 0; i < text.length() && i < boxes.size(); i++) {
                boxes.get(i).requestFocus();
                boxes.get(i).setText(text.substring(i, i + 1));
            }
        }
        step(16);
        return true;
    }

    private static void fields(View v, List<EditText> into) {
        if (v instanceof EditText) into.add((EditText) v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) fields(g.getChildAt(i), into);
        }
    }

    /** The back key, down and up, to the window in front: a dialog or popup takes it first, else the screen. */
    public void back() {
        List<View> w = windows();
        if (!w.isEmpty()) {
            w.get(0).dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            w.get(0).dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        }
        settle();
    }

    /** The newest toast's text, or null. */
    public String toast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    /** What is visible, the top window first: each view's class, id name and text. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity a = top();
        sb.append(a == null ? "(no activity)" : a.getClass().getSimpleName()).append('\n');
        for (View root : windows()) {
            sb.append("window ").append(root.getClass().getSimpleName()).append('\n');
            dump(root, "  ", sb);
        }
        String t = toast();
        if (t != null) sb.append("toast \"").append(t).append("\"\n");
        return sb.toString();
    }

    private static void dump(View v, String indent, StringBuilder sb) {
        if (!visible(v)) return;
        String id = "";
        try {
            if (v.getId() != View.NO_ID) id = " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException ignored) {
            // a generated id has no name
        }
        boolean text = v instanceof TextView && ((TextView) v).getText().length() > 0;
        if (!id.isEmpty() || text) {
            sb.append(indent).append(v.getClass().getSimpleName()).append(id);
            if (text) sb.append(" \"").append(((TextView) v).getText()).append('"');
            if (v instanceof androidx.viewpager.widget.ViewPager && ((androidx.viewpager.widget.ViewPager) v).getAdapter() != null) {
                sb.append(" page ").append(((androidx.viewpager.widget.ViewPager) v).getCurrentItem() + 1)
                    .append('/').append(((androidx.viewpager.widget.ViewPager) v).getAdapter().getCount());
            }
            sb.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", sb);
        }
    }

    /** Draws the top window into a PNG (native graphics). */
    public File shot(File out) throws IOException {
        List<View> w = windows();
        if (w.isEmpty()) return null;
        View view = w.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out.getAbsoluteFile();
    }

    /**
     * Answers the open gallery or camera with picture files, as the user choosing them would:
     * the selector's result listener gets them, as PictureSelector hands them over.
     */
    public boolean pick(String... paths) {
        com.luck.picture.lib.config.SelectorConfig config = com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig();
        // PictureSelector's camera-only mode waits in its own fragment for the phone's camera app
        androidx.fragment.app.Fragment camera = top() instanceof androidx.fragment.app.FragmentActivity
            ? ((androidx.fragment.app.FragmentActivity) top()).getSupportFragmentManager()
                .findFragmentByTag(com.luck.picture.lib.PictureOnlyCameraFragment.TAG) : null;
        if ((gallery == null && camera == null) || config == null || config.onResultCallListener == null) {
            log("no gallery open");
            return false;
        }
        if (camera != null) camera.getParentFragmentManager().beginTransaction().remove(camera).commitNowAllowingStateLoss();
        ArrayList<com.luck.picture.lib.entity.LocalMedia> media = new ArrayList<>();
        for (String path : paths) media.add(com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(path, "image/jpeg"));
        gallery = null;
        config.onResultCallListener.onResult(media);
        settle();
        return true;
    }

    /** The user accepts the cropper's square as it is: the picture goes to its output. */
    public void crop(File picture) throws IOException {
        Intent request = com.theartofdev.edmodo.cropper.CropImage.getLastRequest();
        if (request == null) throw new IllegalStateException("no cropper open");
        android.net.Uri output = request.getParcelableExtra(com.theartofdev.edmodo.cropper.CropImage.CROP_IMAGE_EXTRA_OUTPUT);
        java.nio.file.Files.copy(picture.toPath(), new File(output.getPath()).toPath());
        shadowOf(top()).callOnActivityResult(com.theartofdev.edmodo.cropper.CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, Activity.RESULT_OK,
            new Intent().putExtra(com.theartofdev.edmodo.cropper.CropImage.CROP_IMAGE_EXTRA_RESULT, output));
        settle();
    }

    /** Shows a code to the camera: the scanning view on screen, or the scanner screen, reads it. */
    public boolean scan(String text) {
        for (View root : windows()) {
            com.evsatro.views.ScanQrView v = findScanView(root);
            if (v != null) {
                boolean read = v.onScanResult(text);
                settle();
                return read;
            }
        }
        if (top() instanceof com.zbar.lib.CaptureActivity) {
            ((com.zbar.lib.CaptureActivity) top()).handleDecode(text);
            settle();
            return true;
        }
        log("nothing scanning");
        return false;
    }

    private static com.evsatro.views.ScanQrView findScanView(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof com.evsatro.views.ScanQrView) return (com.evsatro.views.ScanQrView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                com.evsatro.views.ScanQrView found = findScanView(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Sets the open date dialog to a day (yyyy-MM-dd) and confirms it, as turning its wheels would. */
    public boolean date(String day) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (!(dialog instanceof android.app.DatePickerDialog) || !dialog.isShowing()) {
            log("no date dialog open");
            return false;
        }
        String[] p = day.split("-");
        ((android.app.DatePickerDialog) dialog).updateDate(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]));
        ((android.app.DatePickerDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        return true;
    }

    /** The user allows the app these permissions (CAMERA, RECORD_AUDIO...), as in the phone's settings. */
    public void grant(String... names) {
        for (String name : names) {
            org.robolectric.Shadows.shadowOf(app).grantPermissions(name.contains(".") ? name : "android.permission." + name);
            // installing other apps is a switch of its own in the phone's settings
            if (name.endsWith("REQUEST_INSTALL_PACKAGES")) shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        }
    }

    /**
     * Puts an app on the phone: its package known to the PackageManager, with an icon in the
     * launcher, answering the VIEW intents aimed at it (PhoneShadows.Packages).
     */
    public void install(String packageName) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        android.content.ComponentName main = new android.content.ComponentName(packageName, packageName + ".MainActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        android.content.IntentFilter view = new android.content.IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, view);
    }

    /** The device's GPS fix, as a phone's receiver would set it. */
    public void gps(double latitude, double longitude) {
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location l = new Location(provider);
            l.setLatitude(latitude);
            l.setLongitude(longitude);
            l.setAccuracy(10);
            l.setTime(System.currentTimeMillis());
            l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).setLastKnownLocation(provider, l);
            shadowOf(lm).simulateLocation(l);
        }
    }

    /**
     * A push as the Aliyun SDK hands it to the app's own receiver: type "notification" (arrived)
     * or "opened" (its notice tapped), the title, and the extra JSON ({"event":"C1","expire":...}).
     */
    public void push(String type, String title, String extra) {
        Intent i = new Intent(com.alibaba.sdk.android.push.MessageReceiver.ACTION_RECEIVE)
            .setClassName(app, com.evsatro.push.aliyunPush.AliyunMessageReceiver.class.getName())
            .putExtra(com.alibaba.sdk.android.push.MessageReceiver.EXTRA_TYPE, type)
            .putExtra(com.alibaba.sdk.android.push.MessageReceiver.EXTRA_TITLE, title)
            .putExtra(com.alibaba.sdk.android.push.MessageReceiver.EXTRA_SUMMARY, title)
            .putExtra(com.alibaba.sdk.android.push.MessageReceiver.EXTRA_EXTRA, extra);
        new com.evsatro.push.aliyunPush.AliyunMessageReceiver().onReceive(app, i);
        log("push " + type + " " + extra);
        settle();
    }

    public void quit() {
        while (!stack.isEmpty()) finishEntry(stack.remove(stack.size() - 1), false);
        for (String name : new ArrayList<>(running.keySet())) stopService(name);
    }

    static void log(String s) {
        System.out.println("[app] " + s);
    }
}
