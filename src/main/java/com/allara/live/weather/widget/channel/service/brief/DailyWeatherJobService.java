/*
 * JobScheduler side of the brief on API 21+. scheduleNextJob queues job id 1 for the next 08:00 or
 * 20:00. Each run of onStartJob checks that the brief is still enabled, starts a fresh
 * WeatherBriefLoader and queues the same id again at least 12 hours later. Every schedule uses
 * that one id, so a new schedule replaces the pending one and cancelJob removes it. When the brief
 * is disabled, the job cancels everything through BriefScheduler and does not reschedule.
 */
package com.allara.live.weather.widget.channel.service.brief;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * 天气简报的 Job,
 * API 21+ 时用来获取数据并推送天气简报.
 *
 * @see DailyWeatherService
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class DailyWeatherJobService extends JobService {

    /**
     * Shared by every schedule and by cancelJob. JobScheduler replaces a pending job that has the
     * same id.
     */
    private static final int jobId = 1;

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        if (BriefScheduler.isBriefEnabled(this)) {
            // The loader works asynchronously, and this method returns false, so the system treats
            // the job as finished without waiting for the load.
            new WeatherBriefLoader().refresh();
        } else {
            BriefScheduler.cancelBrief(this);
            return false;
        }
        // Keeps the chain going. Minimum latency is a lower bound, so runs can drift later than
        // exactly 12 hours apart.
        scheduleHalfDayJob(this);
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning false asks the system not to retry a job that was stopped early.
        return false;
    }

    public static void scheduleHalfDayJob(Context context) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(JOB_SCHEDULER_SERVICE);

        ComponentName componentName = new ComponentName(context, DailyWeatherJobService.class);
        JobInfo.Builder builder = new JobInfo.Builder(jobId, componentName);
        builder.setMinimumLatency(BriefScheduler.halfDayMillis);
        // A persisted job survives a reboot. JobScheduler requires the RECEIVE_BOOT_COMPLETED
        // permission for this.
        builder.setPersisted(true);

        jobScheduler.schedule(builder.build());
    }
    /**
     * 按简报时间设置下一次调度.
     */
    public static void scheduleNextJob(Context context) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(JOB_SCHEDULER_SERVICE);

        ComponentName componentName = new ComponentName(context, DailyWeatherJobService.class);
        JobInfo.Builder builder = new JobInfo.Builder(jobId, componentName);

        long delay = delayUntilNextBriefing();
        builder.setMinimumLatency(delay);
        builder.setPersisted(true);

        jobScheduler.schedule(builder.build());
    }

    /**
     * 距下一次简报的时间差: 8 点前为当天 20 点, 否则为次日 8 点.
     */
    public static long delayUntilNextBriefing() {
        Calendar morningCalendar = Calendar.getInstance();
        Calendar calendarNow = Calendar.getInstance();
        morningCalendar.set(Calendar.HOUR_OF_DAY, 8);
        morningCalendar.set(Calendar.MINUTE, 0);
        morningCalendar.set(Calendar.SECOND, 0);

        // At 06:00 the result is 08:00 − 06:00 + 12h = 14h, landing on 20:00. At 09:30 it is −1.5h
        // + 24h = 22.5h, landing on 08:00 tomorrow.
        if (calendarNow.get(Calendar.HOUR_OF_DAY) < 8) {
            return morningCalendar.getTimeInMillis() - calendarNow.getTimeInMillis()
                    + TimeUnit.HOURS.toMillis(12);
        } else {
            return morningCalendar.getTimeInMillis() - calendarNow.getTimeInMillis()
                    + TimeUnit.HOURS.toMillis(24);
        }
    }

    public static void cancelJob(Context context) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Cancels by the shared id, which also covers jobs queued by scheduleHalfDayJob.
        jobScheduler.cancel(jobId);
    }

}
