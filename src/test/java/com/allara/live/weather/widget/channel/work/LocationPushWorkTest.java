/*
 * Checks the location push work on a test base of AppHost.WithServer. It finds the JobScheduler
 * job that WorkManager created for the work's tag, runs it through AppHost, and then inflates the
 * posted notification's expanded view to read its texts. The test expects a 12-hour interval,
 * notification id 0x22 on channel "WEATHER PUSH", and the device's place and weather in the text.
 * A tap on the push must open HomeActivity with the push action, and a place saved in Settings
 * must then replace the device's place. jobOf and run are static so PeriodicTasksWorkTest can
 * reuse them.
 */
package com.allara.live.weather.widget.channel.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.allara.live.weather.widget.channel.AppHost;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.ui.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocationPushWorkTest extends AppHost.WithServer {
    /** The JobScheduler job WorkManager holds for the enqueued work with this tag. */
    static JobInfo jobOf(String tag) throws Exception {
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // get() blocks on the future WorkManager returns. Only ENQUEUED work counts, so work with
        // the same tag that already ran or was cancelled is skipped.
        for (WorkInfo work : WorkManager.getInstance().getWorkInfosByTag(tag).get()) {
            for (JobInfo job : scheduler.getAllPendingJobs()) {
                // WorkManager's JobScheduler jobs carry the work spec id in their extras under
                // EXTRA_WORK_SPEC_ID, which ties a WorkInfo to its JobInfo. The first match is
                // returned.
                if (work.getState() == WorkInfo.State.ENQUEUED && work.getId().toString().equals(job.getExtras().getString("EXTRA_WORK_SPEC_ID"))) return job;
            }
        }
        // Fails the test here, so callers never receive a null job.
        throw new AssertionError("no job for " + tag);
    }

    /** Runs the job as the scheduler would and waits until the work reports it finished. */
    static void run(JobInfo job) throws Exception {
        JobService service = AppHost.runJob(job);
        // Waits, bounded by the 20000 passed to runUntil, for the shadow to see jobFinished;
        // otherwise the assertion "finished" fails.
        assertTrue("finished", AppHost.runUntil(() -> shadowOf(service).getIsJobFinished(), 20000));
    }

    private static View shown(Notification notification) {
        Application app = RuntimeEnvironment.getApplication();
        // Applies the RemoteViews to a new FrameLayout and lays it out with the sizes 1080 and 300
        // on a light background, so the texts and the screenshot come from measured views.
        return AppHost.showOnScreen(notification.bigContentView.apply(app, new FrameLayout(app)), 1080, 300, 0xFFF5F5F5);
    }

    @Test
    public void pushShowsTheShownPlaceAndOpensHome() throws Exception {
        // 40.7, -74.0 lies in New York, which is the place the texts below expect.
        AppHost.setUpDevice(40.7, -74.0);
        AppHost.launchHome();
        Application app = RuntimeEnvironment.getApplication();
        JobInfo job = jobOf(WorkScheduler.LOCATION_PUSH_TAG);
        assertEquals(TimeUnit.HOURS.toMillis(12), job.getIntervalMillis());
        run(job);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // 0x22 is the id the push is posted under; the second run below reads the same id.
        Notification push = shadowOf(manager).getNotification(0x22);
        assertEquals("WEATHER PUSH", push.getChannelId());
        List<String> texts = AppHost.texts(shown(push));
        assertTrue(texts.toString(), texts.contains("New York, United States"));
        assertTrue(texts.toString(), texts.contains("72°"));
        assertTrue(texts.toString(), texts.contains("Partly sunny"));
        AppHost.screenshot(shown(push), new File("target-i11/shots/push.png"));
        // send() fires the PendingIntent, and Robolectric records the activity start instead of
        // launching it, so getNextStartedActivity can read it back.
        push.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("ACTION_FROM_PUSH_NOTIFICATION", opened.getAction());

        // The place chosen in Settings comes before the device's place (scheduled anew as at the next home launch).
        AppSettings.getInstance().setSettingLocation("100003");
        // Cancelling first removes the earlier enqueued push, so jobOf can only return the job
        // scheduled after the setting changed.
        WorkScheduler.cancelAll(app);
        WorkScheduler.getInstance().scheduleLocationPush();
        run(jobOf(WorkScheduler.LOCATION_PUSH_TAG));
        // Still id 0x22, so the new push replaced the first one under the same id.
        texts = AppHost.texts(shown(shadowOf(manager).getNotification(0x22)));
        assertTrue(texts.toString(), texts.contains("Tokyo, Japan"));
    }
}
