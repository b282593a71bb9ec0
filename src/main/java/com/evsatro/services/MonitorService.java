/*
 * Keeps a once-a-minute heartbeat log. onStartCommand posts a delayed message to a main-looper
 * handler; handleMessage calls check, which logs on a ThreadManager pool thread and posts the next
 * message 60 seconds later, so the chain runs until onDestroy clears the queue. checkCheat matches
 * running apps against the black-app list and schedules an app exit on a match.
 */
package com.evsatro.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.evsatro.application.RunFastApplication;
import com.evsatro.global.GlobalVariables;
import com.evsatro.util.AliLogSaveUtil;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.ThreadManager;

import java.util.List;

public class MonitorService extends Service {

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            check();
            super.handleMessage(msg);
        }
    };

    public MonitorService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 60 * 1000 = 60000 ms before the first check.
        mHandler.sendEmptyMessageDelayed(0, 60 * 1000);
        return START_STICKY;
    }

    private void check() {
        ThreadManager.getThreadPollProxy().execute(() -> {
            AliLogSaveUtil.saveLog("MonitorService:\tCheck");
            // Re-posting from inside the task is what keeps the chain going; each check schedules
            // exactly one next check.
            mHandler.sendEmptyMessageDelayed(0, 60 * 1000);
        });
    }

    @Override
    public void onDestroy() {
        AliLogSaveUtil.saveLog("MonitorService:\tonDestroy");
        // The null token removes every pending message, ending the chain.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void checkCheat() {
        boolean isCheat = false;
        List<String> runningApps = CommonUtils.getRunningApp();
        if (!TextUtils.isEmpty(GlobalVariables.INSTANCE.getBlackApps())) {
            for (String runningApp : runningApps) {
                if (GlobalVariables.INSTANCE.getBlackApps().contains(runningApp)) {
                    AliLogSaveUtil.saveLog("Find BlackApp " + runningApp);
                    isCheat = true;
                    CommonUtils.toast("检测到作弊软件，APP即将退出……");
                    // Stops at the first match, so only one app is logged and one toast shown.
                    break;
                }
            }
        }

        if (isCheat) {
            // The 3000 ms delay lets the toast show before the app exits.
            mHandler.postDelayed(() -> RunFastApplication.getAppInstance().exit(), 3000);
        }
    }
}
