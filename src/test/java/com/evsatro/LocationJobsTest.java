/*
 * Checks location upload, the location log, push notices with their sound and speech, keep-alive
 * services and the map-app chooser by driving the app through the Driver `d` and the fake `server`
 * that the base class provides. Each test signs in and opens a screen or service through `d`. It
 * then advances Robolectric's paused main looper, or calls `d.pump`, so the app's timers fire
 * without real waiting. It reads the outcome back from `server.store` (courier records, positions,
 * logs) or from what `d` recorded (started services, outgoing intents, toasts). Private fields of
 * app classes, such as the music player and the push ringtone, are read by reflection.
 */
package com.evsatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.activity.LocationPassBackActivity;
import com.evsatro.activity.MineCenterActivity;
import com.evsatro.normalMode.activities.DaoHangActivity;
import com.evsatro.normalMode.activities.NormalModeActivity;
import com.evsatro.services.LocationService;

import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.IOException;
import java.time.Duration;

/**
 * Location upload and its log, push messages with their sounds and speech, and the map app
 * chooser: jobs J156 to J161 of the job list.
 */
public class LocationJobsTest extends AppTest {

    @Test
    public void j156TheMainScreenUploadsTheGpsTrack() throws Exception {
        // Granting location before the main screen opens lets the location service it starts get a
        // fix at once.
        d.grant("ACCESS_FINE_LOCATION", "ACCESS_COARSE_LOCATION");
        openMain();
        // the main screen starts the location service a few seconds after it shows
        startedService(LocationService.class, 8000);
        // The courier record's tag holds the last uploaded fix as longitude then latitude, so
        // `d.gps(30.6449, 104.0494)` below turns into "104.0494,30.6449"; the upload is
        // asynchronous, so the check polls for up to 5 s.
        assertTrue(d.waitFor(() -> "104.0657,30.6574".equals(courier("1").getString("tag")), 5000));
        assertNotNull(courier("1").getString("tag_time"));
        // the courier rides on; the next fix is 24 seconds later
        int uploaded = server.store.list("positions").size();
        d.gps(30.6449, 104.0494);
        // Idling the main looper for 24 simulated seconds runs the service's next scheduled fix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(24));
        assertTrue(d.waitFor(() -> "104.0494,30.6449".equals(courier("1").getString("tag")), 5000));
        assertTrue(server.store.list("positions").size() > uploaded);
    }

    @Test
    public void j157LocationLogAndPermissionGuidance() throws Exception {
        signIn("13800000001", "123456");
        // location refused: the location service logs no fix, and nothing is sent
        runService(new Intent(d.app, LocationService.class));
        d.start(new Intent(d.app, MineCenterActivity.class));
        // `text` returns "" while the status view is missing, so this poll just waits until the
        // screen shows the logged state.
        assertTrue(d.waitFor(() -> "异常".equals(text("tv_location_status")), 3000));
        assertTrue(server.store.list("positions").isEmpty());
        d.click("ll_location_status");
        assertTrue(d.waitForActivity(LocationPassBackActivity.class, 3000));
        assertEquals("异常", text("tv_status"));
        // the courier lets the app locate him, in the background too: the next fix is sent
        shadowOf(d.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // The permissions are granted through the shadow before the click, so the button's check
        // finds them and answers with a toast.
        d.click("tv_open_permission");
        assertEquals("您已开启位置权限", d.toast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(24));
        assertTrue(d.waitFor(() -> "104.0657,30.6574".equals(courier("1").getString("tag")), 5000));
        d.pump(600);
        d.click("tv_upload_log");
        // The upload asks for confirmation first, so the test clicks the dialog's button by its
        // text.
        d.click("确认");
        assertTrue(d.waitFor(() -> "上传成功".equals(d.toast()), 5000));
        // Only the first stored log is read, since this test makes a single upload.
        JSONObject log = server.store.list("location_logs").getJSONObject(0);
        assertEquals("locationLog.txt", log.getString("name"));
        // Passing the content as the assertion message prints the whole log on failure; it must
        // hold both the later fix and the error code written while permission was refused.
        assertTrue(log.getString("content"), log.getString("content").contains("location=104.0657,30.6574"));
        assertTrue(log.getString("content"), log.getString("content").contains("错误码：12"));
    }

    @Test
    public void j158APushRingsShowsItsDialogAndOpensTheMainScreen() throws Exception {
        openMain();
        // The current main activity is kept so that the opened-notice step can prove a new
        // instance was started rather than the old one brought forward.
        Activity main = d.top();
        d.push("notification", "订单#12已自动接单", "{\"event\":\"C11\",\"expire\":\"" + expire() + "\"}");
        assertNotNull(d.findText("订单#12已自动接单"));
        // A non-null ringtone in the push player's private field shows that the notice started a
        // sound.
        assertNotNull(ringtone());
        d.click("确定");
        // an expired push only refreshes the lists
        d.push("notification", "过期的通知", "{\"event\":\"C14\",\"expire\":\"" + (System.currentTimeMillis() / 1000 - 60) + "\"}");
        assertTrue(d.findText("过期的通知") == null);
        // the courier taps the notice: the main screen opens afresh
        d.push("opened", "订单#12已自动接单", "{\"event\":\"C11\"}");
        assertTrue(d.waitFor(() -> d.top() instanceof NormalModeActivity && d.top() != main, 3000));
    }

    @Test
    public void j159AnOrderIsSpokenAndShown() throws Exception {
        openMain();
        d.push("notification", "新订单", "{\"event\":\"C12\",\"expire\":\"" + expire() + "\",\"message\":\"您有新的订单，请及时处理\"}");
        // The shadow records the last TextToSpeech created, which is the engine the push handler
        // spoke with.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertNotNull(tts);
        assertEquals("您有新的订单，请及时处理", shadowOf(tts).getLastSpokenText());
        assertNotNull(d.findText("您有新的订单"));
        assertNotNull(d.findText("您有新的订单，请及时处理"));
        d.click("知道了");
        // Dismissing the dialog must also stop the speech, which the shadow reports as stopped.
        assertTrue(shadowOf(tts).isStopped());
    }

    @Test
    public void j160MonitorServiceIsKeptAliveAndTheSilentMusicPlays() throws Exception {
        openMain();
        // the main screen starts the monitor and schedules the job that restarts it
        startedService(com.evsatro.services.MonitorService.class, 3000);
        android.app.job.JobScheduler scheduler = (android.app.job.JobScheduler) d.app.getSystemService(android.content.Context.JOB_SCHEDULER_SERVICE);
        // The keep-alive job is looked up by id 1 in the system scheduler; null would mean it was
        // never scheduled.
        android.app.job.JobInfo job = scheduler.getPendingJob(1);
        assertNotNull(job);
        // 15 × 60 × 1000 = 900000 ms, the job's period; the 15-minute pump further down matches
        // it, so the job falls due exactly once.
        assertEquals(15 * 60 * 1000L, job.getIntervalMillis());
        assertEquals(com.evsatro.util.JobSchedulerManager.AliveJobService.class.getName(), job.getService().getClassName());
        // each minute the monitor checks in
        d.pump(61 * 1000);
        assertTrue(d.waitFor(() -> logged("MonitorService:\tCheck"), 3000));
        // the system stopped it: the job starts it again when it falls due
        d.kill(com.evsatro.services.MonitorService.class);
        d.pump(15 * 60 * 1000);
        // After the full job period the job must have started a new MonitorService instance, which
        // `d.service` returns.
        assertTrue(d.waitFor(() -> d.service(com.evsatro.services.MonitorService.class) != null, 1000));

        // the keep-alive music, as Android starts the service
        android.app.Service music = d.service(com.evsatro.services.PlayerMusicService.class);
        // The service has no getter for its player, so the private field is read by reflection on
        // the live instance.
        java.lang.reflect.Field f = com.evsatro.services.PlayerMusicService.class.getDeclaredField("mMediaPlayer");
        f.setAccessible(true);
        android.media.MediaPlayer player = (android.media.MediaPlayer) f.get(music);
        assertTrue(d.waitFor(player::isPlaying, 3000));
        // Looping keeps the silent track playing without end.
        assertTrue(player.isLooping());
        d.kill(com.evsatro.services.PlayerMusicService.class);
        // The same instance is read again after the kill; the stopped service must have cleared
        // its player field.
        assertEquals(null, f.get(music));
    }

    /**
     * Scans the log lines Robolectric captured under the tag "AliLog" and needs an exact match of
     * the whole message, tab included.
     */
    private static boolean logged(String text) {
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("AliLog")) {
            if (text.equals(item.msg)) return true;
        }
        return false;
    }

    @Test
    public void j161ChooseAMapAppForNavigation() throws Exception {
        signIn("13800000001", "123456");
        // Tencent and Baidu maps are on the phone, Gaode is not
        d.install("com.tencent.map");
        d.install("com.baidu.BaiduMap");
        // `lo` is the longitude and `ln` the latitude: the intent checked below carries them as
        // tocoord=30.65585,104.08098, latitude first.
        d.start(new Intent(d.app, DaoHangActivity.class).putExtra("isgetorder", 2).putExtra("isShowMenu", true)
            .putExtra("address", "春熙路步行街").putExtra("lo", 104.08098).putExtra("ln", 30.65585));
        d.click("btn_navigation");
        assertNotNull(d.find("tvTmap"));
        assertNotNull(d.find("tvBmap"));
        // Only map apps whose package is installed get an entry, so the missing one has no view.
        assertTrue(d.find("tvAmap") == null);
        d.click("腾讯地图");
        // `d.outside` records intents that leave the app in order; the last one is the one the
        // click just sent.
        Intent open = d.outside.get(d.outside.size() - 1);
        assertEquals("com.tencent.map", open.getPackage());
        assertTrue(open.getDataString().contains("tocoord=30.65585,104.08098"));
        // once Gaode is on the phone it opens at the route, not the download page
        d.install("com.autonavi.minimap");
        d.click("btn_navigation");
        d.click("高德地图");
        open = d.outside.get(d.outside.size() - 1);
        assertEquals("com.autonavi.minimap", open.getPackage());
        // This package's route URI names the destination as dlat then dlon, latitude first as
        // well.
        assertTrue(open.getDataString().startsWith("amapuri://route/plan/?sourceApplication=runfastpeisong&dlat=30.65585&dlon=104.08098"));
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** The main screen as logging in leaves it, the phone-setting guide answered. */
    private void openMain() throws IOException {
        signIn("13800000001", "123456");
        d.start(new Intent(d.app, NormalModeActivity.class));
        // The phone-setting guide may not appear; if it is absent after 5 s the test goes on
        // without clicking it.
        if (d.waitFor(() -> d.findText("已设置") != null, 5000)) d.click("已设置");
        d.pump(500);
    }

    private static long expire() {
        // Epoch seconds one minute ahead, so a push stamped with it is still valid when the app
        // handles it.
        return System.currentTimeMillis() / 1000 + 60;
    }

    private String text(String id) {
        View v = d.find(id);
        // Returning "" when the view is missing or not a TextView lets callers compare with
        // `equals` without null checks.
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    /** Waits until the app has started the service of this class. */
    private void startedService(Class<?> cls, long millis) {
        // A one-element array lets the lambda record its match; the loop keeps the last matching
        // intent it sees.
        Intent[] found = new Intent[1];
        d.waitFor(() -> {
            for (Intent i : d.startedServices) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) found[0] = i;
            }
            return found[0] != null;
        }, millis);
        // The result of `waitFor` is not used; a timeout surfaces here with the service's simple
        // name in the message.
        assertNotNull(cls.getSimpleName() + " not started", found[0]);
    }

    /** Starts a service as the app does; the phone runs it. */
    private void runService(Intent i) {
        d.app.startService(i);
        // `settle` runs the queued work so the service's start-up has finished before the test
        // reads its effects.
        d.settle();
    }

    /** The ringtone the push player holds. */
    private static Object ringtone() throws ReflectiveOperationException {
        java.lang.reflect.Field f = com.evsatro.push.PushMediaPlayer.class.getDeclaredField("mRingtone");
        f.setAccessible(true);
        // The field is read on the player's shared INSTANCE, which is where the push handling
        // stores its ringtone.
        return f.get(com.evsatro.push.PushMediaPlayer.INSTANCE);
    }
}
