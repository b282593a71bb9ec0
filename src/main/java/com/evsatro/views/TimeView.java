/*
 * Drives two independent counters in one TextView. daoJiShi starts a 60-second countdown through
 * the main-thread Handler and disables clicks until the count reaches zero. setTimes starts an
 * elapsed clock from given hours, minutes and seconds. A Timer fires each second on a background
 * thread and launches an AsyncTask, whose onPostExecute advances the clock on the main thread.
 * Detaching from the window cancels the Timer.
 */
package com.evsatro.views;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 验证码倒计时60秒
 */
public class TimeView extends TextView {

    private long msecond;
    private long mmin;
    private long mhour;
    private boolean iscanClick = true;
    private int daojisecond = 60;
    private Timer timer;

    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1 counts down; each tick reposts itself one second later until the
            // count hits zero, so the chain stops on its own.
            if (msg.what == 1) {
                daojiShi();
                if (daojisecond > 0) {
                    handler.sendEmptyMessageDelayed(1, 1000);
                }

            }

        }
    };


    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);


        setClickable(true);

    }


    /**
     * The array must hold at least three values, in the order hours, minutes, seconds.
     */
    public void setTimes(long[] strings) {

        mhour = strings[0];
        mmin = strings[1];
        msecond = strings[2];

        // Each call replaces the previous Timer with a new one that ticks every second.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {

                new MyAsyncTask(TimeView.this).execute();
            }
        };
        // Shows the starting value at once; the first advance comes one second later.
        setText(mhour + "时" + mmin + "分钟" + msecond + "秒");

        timer.schedule(task, 1000, 1000);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void daoJiShi() {
        // Resets to 60 and ticks immediately, so 59 appears at once and 0 is reached after 59 more
        // seconds.
        daojisecond = 60;
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
        setClickable(false);
    }


    private void daojiShi() {
        daojisecond--;
        if (daojisecond == 0) {
            setText("发短信码");
            setClickable(true);
        } else {
            setText(daojisecond + "秒后重发");
        }


    }

    /**
     * 计算时间
     */
    private void computeTime() {
        msecond++;
        // Rolls seconds into minutes and minutes into hours, so 0h59m59s advances to 1h0m0s; hours
        // have no upper bound.
        if (msecond >= 60) {
            mmin++;
            msecond = 0;
            if (mmin >= 60) {
                mmin = 0;
                mhour++;
            }
        }
        setText(mhour + "时" + mmin + "分钟" + msecond + "秒");
    }

    /**
     * 每秒执行一次，在onPostExecute中累加并刷新计时
     */
    public class MyAsyncTask extends AsyncTask<Void, Void, Void> {

        private TimeView myTestView;

        public MyAsyncTask(TimeView myTestView) {
            this.myTestView = myTestView;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            computeTime();
        }
    }

}
