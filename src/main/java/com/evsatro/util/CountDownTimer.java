/*
 * Counts down by posting one Runnable again and again on a main-thread Handler. The time left is
 * measured against a fixed stop time rather than by counting ticks, so a late tick does not push
 * the end back. start and cancel both clear pending posts, and the cancelled flag stops a tick
 * that was already queued or running.
 */
package com.evsatro.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 倒计时，在主线程回调。
 * Unlike android.os.CountDownTimer it reports every interval, the last one included: for 3000 ms
 * at 1000 ms it ticks with 3000, 2000, 1000 and 0 (give or take the scheduling delay), then calls
 * onFinish.
 */
public abstract class CountDownTimer {

    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private long stopTime;
    private boolean cancelled = false;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (cancelled) return;
            // Clamped at 0, so a late final tick reports 0 and never a negative value.
            long left = Math.max(0, stopTime - SystemClock.elapsedRealtime());
            onTick(left);
            // Checked again because onTick may call cancel; in that case neither onFinish nor
            // another post follows.
            if (cancelled) return;
            if (left == 0) {
                onFinish();
            } else {
                // The delay shrinks to the time left, so the last wait ends at the stop time: 3000
                // ms at a 1300 ms interval waits 1300, 1300, then 400.
                handler.postDelayed(this, Math.min(countDownInterval, left));
            }
        }
    };

    /**
     * @param millisInFuture    总时长（毫秒）
     * @param countDownInterval 回调间隔（毫秒）
     */
    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    /**
     * Starts, or restarts from the full time.
     */
    public synchronized final CountDownTimer start() {
        cancelled = false;
        handler.removeCallbacks(tick);
        // elapsedRealtime keeps counting through deep sleep and ignores changes to the wall clock.
        stopTime = SystemClock.elapsedRealtime() + millisInFuture;
        // post is used instead of a direct call, so the first tick also arrives on the main thread
        // when start is called from another thread.
        handler.post(tick);
        return this;
    }

    public synchronized final void cancel() {
        cancelled = true;
        handler.removeCallbacks(tick);
    }
}
