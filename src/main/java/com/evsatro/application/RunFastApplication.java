/*
 * Sets up process-wide services when the app process starts, then tracks activities through
 * lifecycle callbacks. onCreate initialises storage, dialogs, utilities, the shared OkHttp client
 * and image compression in sequence. It then registers a callback that keeps a started-activity
 * counter, the most recently resumed AppCompatActivity and a list of live activities. showDialog
 * reads these static fields because it needs a foreground activity, and exit uses the list to
 * finish every listed activity before stopping MonitorService. The re-login flag is recomputed on
 * each resume and can also be set from outside.
 */
package com.evsatro.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.StrictMode;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDexApplication;

import com.kongzue.dialog.util.DialogSettings;
import com.evsatro.activity.LoginActivity;
import com.evsatro.event.AppBackToForegroundEvent;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.InsuranceInterceptor;
import com.evsatro.http.ReloginInterceptor;
import com.evsatro.push.PushMediaPlayer;
import com.evsatro.services.MonitorService;
import com.evsatro.util.AliLogSaveUtil;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.DeviceConfigUtil;
import com.evsatro.util.EventBus;
import com.evsatro.util.SharedPreferenceUtil;
import com.evsatro.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zxy.tiny.Tiny;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kale.ui.view.dialog.EasyDialog;

import okhttp3.OkHttpClient;

import org.litepal.LitePal;

public class RunFastApplication extends MultiDexApplication {

    /**
     * Assigned in onCreate only after the LitePal, dialog and CommonUtils setup, so getAppInstance
     * returns null if called from those earlier steps.
     */
    private static RunFastApplication instance;
    /**
     * Last resumed AppCompatActivity; showDialog uses it as the dialog context.
     */
    private static AppCompatActivity curActivity;
    public static List<String> sounds = new ArrayList<>();//语音
    public static String batteryLevel = "";//当前电池电量
    public static int mActivityCount = 0; //Activity的count>0表示在前台，否则在后台
    /**
     * Recomputed on every AppCompatActivity resume; setShowReLoginPop overrides it until the next
     * resume.
     */
    private static Boolean isShowReLoginPop = false;
    /**
     * Activities seen in onActivityResumed, held until their onActivityDestroyed; exit walks and
     * clears this list.
     */
    private List<Activity> activities = new ArrayList<>();

    public static RunFastApplication getAppInstance() {
        return instance;
    }

    public static AppCompatActivity getCurrentActivity() {
        return curActivity;
    }

    public static boolean getIsShowReLoginPop() {
        return isShowReLoginPop;
    }

    public static void setShowReLoginPop(boolean value) {
        isShowReLoginPop = value;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
        DialogSettings.style = DialogSettings.STYLE.STYLE_KONGZUE;
        DialogSettings.init();
        CommonUtils.init(this);
        instance = this;//保存程序运行实例
        setVolume();
        SharedPreferenceUtil.init(getApplicationContext());

        DeviceConfigUtil.init(getApplicationContext());

        ToastUtils.INSTANCE.init(getApplicationContext());

        //OKHttp的基本配置
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(20000L, TimeUnit.MILLISECONDS)
                .readTimeout(20000L, TimeUnit.MILLISECONDS)
                .addInterceptor(new ReloginInterceptor())
                .addInterceptor(new InsuranceInterceptor())
                .build();
        // Installs the client built above as the one OkHttpUtils uses, so BaseActivity.doHttp
        // requests go through it. It has 20 s connect and read timeouts and runs
        // ReloginInterceptor before InsuranceInterceptor, in the order they were added.
        OkHttpUtils.initClient(okHttpClient);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        Tiny.getInstance().init(this);
        GlobalVariables.INSTANCE.init();
        // Runs after GlobalVariables init; each reflective step inside is wrapped so a missing
        // class or field only prints a stack trace.
        closeAndroidPDialog();

        // The log is written only in the process named after the package, or when the process name
        // can't be read (null); any other process of the app skips it.
        String packageName = this.getPackageName();
        String processName = CommonUtils.getProcessName(android.os.Process.myPid());
        if (processName == null || processName.equals(packageName)) {
            //需要保存日志的代码放这了
            AliLogSaveUtil.saveLog("Application onCreate");
        }

        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The counter goes from 0 to 1 on the first start after every activity has
                // stopped, including the very first launch, so the event also fires on a cold
                // start.
                if (mActivityCount == 0) {
                    //app从后台回到前台 发射通知
                    EventBus.Companion.getInstance().post(new AppBackToForegroundEvent());
                }
                mActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (activity instanceof AppCompatActivity) {
                    // True when the resumed activity is LoginActivity or is the one that was
                    // already current; a different activity resuming sets it false. E.g. current
                    // A, B resumes → false and B becomes current; B resumes again → true.
                    isShowReLoginPop = activity instanceof LoginActivity || activity == curActivity;
                    // Non-AppCompat activities never become current, so showDialog keeps using the
                    // last AppCompat one.
                    RunFastApplication.curActivity = (AppCompatActivity) activity;
                }
                if (activity != null && !activities.contains(activity)) {
                    // Added on the first resume only, so each activity appears once and remove()
                    // drops it on destroy.
                    activities.add(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Paired with the increment in onActivityStarted; when it falls back to 0 the app
                // counts as in the background and showDialog does nothing.
                mActivityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity != null) {
                    activities.remove(activity);
                }
            }
        });
        // Empties Tiny's compression output folder once per process start, after the Tiny init
        // above.
        Tiny.getInstance().clearCompressDirectory();
    }

    /**
     * Calls finish() on each listed activity that is not already finishing, then clears the list.
     * MonitorService is stopped only if CommonUtils reports it running under that class name.
     */
    public void exit() {
        for (Activity activity : activities) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
        if (CommonUtils.isServiceRunning("com.evsatro.services.MonitorService")) {
            stopService(new Intent(getApplicationContext(), MonitorService.class));
        }
    }

    /**
     * 弹出dialog
     */
    public void showDialog(String title, String msg) {
        CommonUtils.tag("showDialog");
        // No dialog when no AppCompatActivity has resumed yet or every activity is stopped
        // (counter 0), since the builder is given curActivity as its context.
        if (curActivity == null || mActivityCount == 0) return;
        // Both the button and cancelling stop PushMediaPlayer speech; any exception while building
        // or showing is printed and swallowed.
        try {
            new EasyDialog.Builder(curActivity)
                    .setTitle(title)
                    .setMessage(msg)
                    .setPositiveButton("知道了",
                            (dialogInterface, i) -> PushMediaPlayer.INSTANCE.stopSpeak())
                    .setOnCancelListener(dialogInterface -> PushMediaPlayer.INSTANCE.stopSpeak())
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only ever raises stream 5: if its level is below half the maximum (integer division) it is
     * set to that half, otherwise it is left alone. E.g. with max 7, level 2 becomes 3 and level 5
     * is unchanged; a max of 0 or 1 gives half 0, so nothing is set. Flags 0 shows no volume UI,
     * and any error is ignored.
     */
    public void setVolume() {
        try {
            AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                int systemStreamMax = audioManager.getStreamMaxVolume(5);
                int streamCurrentVol = audioManager.getStreamVolume(5);
                int volume = 0;
                if (streamCurrentVol < systemStreamMax / 2) {
                    volume = systemStreamMax / 2;
                }
                if (volume != 0) {
                    audioManager.setStreamVolume(5, volume, 0);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 通过反射关闭android P以上弹框设置
     */
    private void closeAndroidPDialog() {
        try {
            Class<?> aClass = Class.forName("android.content.pm.PackageParser$Package");

            Constructor<?> declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sets ActivityThread's mHiddenApiWarningShown field to true on the instance returned by
        // currentActivityThread; any reflection failure is printed and the app continues.
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
