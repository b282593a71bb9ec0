/*
 * Lazily created singleton that schedules one periodic job under a fixed id. AliveJobService runs
 * once per period and starts MonitorService when isServiceRunning reports it missing. Scheduling
 * again with the same id replaces the earlier job, so repeated startJobScheduler calls still leave
 * a single job.
 */
package com.evsatro.util;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.evsatro.services.MonitorService;

/**
 * 保活任务：a periodic system job that starts MonitorService again when the system has stopped it.
 */
public class JobSchedulerManager {

    /**
     * Shared by schedule and cancel; any other job in the app with id 1 would be replaced by this
     * one.
     */
    private static final int JOB_ID = 1;
    // 系统允许的最短周期
    private static final long PERIOD = 15 * 60 * 1000L;

    private static JobSchedulerManager instance;

    private final Context context;
    private final JobScheduler jobScheduler;

    private JobSchedulerManager(Context context) {
        // Only the application Context is kept, so the singleton never holds an Activity.
        this.context = context.getApplicationContext();
        this.jobScheduler = (JobScheduler) this.context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    /**
     * The first caller's context is used, and the context passed in later calls is ignored.
     */
    public static synchronized JobSchedulerManager getJobSchedulerInstance(Context context) {
        if (instance == null) {
            instance = new JobSchedulerManager(context);
        }
        return instance;
    }

    public void startJobScheduler() {
        JobInfo jobInfo = new JobInfo.Builder(JOB_ID, new ComponentName(context, AliveJobService.class))
                .setPeriodic(PERIOD)
                .build();
        jobScheduler.schedule(jobInfo);
    }

    public void stopJobScheduler() {
        jobScheduler.cancel(JOB_ID);
    }

    /**
     * The job itself: restarts MonitorService if it is not running, and is done at once.
     */
    public static class AliveJobService extends JobService {
        @Override
        public boolean onStartJob(JobParameters params) {
            // Needs CommonUtils to be initialised, because isServiceRunning uses the Context that
            // CommonUtils stores.
            if (!CommonUtils.isServiceRunning(MonitorService.class.getName())) {
                startService(new Intent(getApplicationContext(), MonitorService.class));
            }
            // false tells the system the work is already done, so the job is released at once
            // without a jobFinished call.
            return false;
        }

        @Override
        public boolean onStopJob(JobParameters params) {
            // false means an interrupted run is not retried; the next run comes only from the
            // periodic schedule.
            return false;
        }
    }
}
