/*
 * Follows the daily briefing from the drawer's "Daily weather" toggle. Switching it on schedules
 * job 1 with a latency that ends on the next 08:00 or 20:00. Running the job opens
 * BriefWeatherActivity with New York's weather and reschedules the job 12 hours later. The
 * briefing's buttons open the home and settings screens, and the alarm-style service action opens
 * the same briefing. Switching the toggle off cancels the job. The helpers find a view by its
 * exact text and wait for the briefing to be started.
 */
package com.allara.live.weather.widget.channel.service.brief;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allara.live.weather.widget.channel.AppHost;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.ui.brief.BriefWeatherActivity;
import com.allara.live.weather.widget.channel.ui.main.HomeActivity;
import com.allara.live.weather.widget.channel.ui.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DailyBriefTest extends AppHost.WithServer {
    /**
     * Depth-first search that returns the first TextView whose text equals the given text exactly,
     * or null when none matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Waits for the briefing the app starts and opens it. */
    private static ActivityController<BriefWeatherActivity> openedBrief() throws Exception {
        // A one-element array lets the lambda keep the intent it found, since a lambda can only
        // capture effectively final locals.
        Intent[] started = new Intent[1];
        assertTrue("briefing started", AppHost.runUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 20000));
        assertEquals(BriefWeatherActivity.class.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(BriefWeatherActivity.class, started[0]).setup();
    }

    @Test
    public void drawerToggleSchedulesTheBriefingWhichShowsThePlace() throws Exception {
        ActivityController<HomeActivity> home = AppHost.launchHome(40.7, -74.0);
        Application app = RuntimeEnvironment.getApplication();
        // The toggle is the parent row of the "Daily weather" label, which is the view that takes
        // the click.
        View toggle = (View) find(home.get().getWindow().getDecorView(), "Daily weather").getParent();
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        // On: the job waits until the next 08:00 or 20:00.
        assertTrue(toggle.performClick());
        long now = System.currentTimeMillis();
        JobInfo job = scheduler.getPendingJob(1);
        assertEquals(DailyWeatherJobService.class.getName(), job.getService().getClassName());
        Calendar due = Calendar.getInstance();
        // Adding 30 seconds absorbs the time between scheduling and reading now; for example, a
        // latency ending at 07:59:58 gives 08:00:28, so minute 0 and hour 8.
        due.setTimeInMillis(now + job.getMinLatencyMillis() + TimeUnit.SECONDS.toMillis(30));
        assertTrue(due.getTime().toString(), due.get(Calendar.MINUTE) == 0 && (due.get(Calendar.HOUR_OF_DAY) == 8 || due.get(Calendar.HOUR_OF_DAY) == 20));
        // The latency must be positive and no longer than a day, the furthest away the next slot
        // can be.
        assertTrue(job.getMinLatencyMillis() > 0 && job.getMinLatencyMillis() <= TimeUnit.HOURS.toMillis(24));

        // The job runs: the briefing shows the shown place, then the job waits 12 hours.
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // The started-activity queue is drained first so that openedBrief sees only the briefing
        // the job starts.
        AppHost.runJob(job);
        ActivityController<BriefWeatherActivity> brief = openedBrief();
        View screen = brief.get().getWindow().getDecorView();
        List<String> texts = AppHost.texts(screen);
        AppHost.screenshot(screen, new File("target-i11/shots/brief.png"));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("New York", "72", "Partly sunny", "Feels like 75°")));
        // The second text is checked against the few-cloud title array rather than one fixed
        // string, so any entry of that array passes.
        assertTrue(texts.toString(), Arrays.asList(app.getResources().getStringArray(R.array.lock_few_cloud_title)).contains(texts.get(1)));
        // After running, the job is scheduled again with exactly 12 hours' latency.
        assertEquals(TimeUnit.HOURS.toMillis(12), scheduler.getPendingJob(1).getMinLatencyMillis());

        // Home opens the home screen without its splash; Settings opens the settings.
        ((ViewGroup) screen.findViewById(R.id.tv_location).getParent()).getChildAt(0).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("ACTION_FROM_WEATHER_BRIEFING", opened.getAction());
        assertFalse(opened.getBooleanExtra("KEY_SHOW_SPLASH", true));
        // Home finishes the briefing, so a new one is built from the same intent to test the
        // Settings button.
        assertTrue(brief.get().isFinishing());
        brief = Robolectric.buildActivity(BriefWeatherActivity.class, brief.getIntent()).setup();
        ((View) find(brief.get().getWindow().getDecorView(), "Settings").getParent()).performClick();
        opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), opened.getComponent().getClassName());
        // The extra tells the settings screen it was opened from the briefing; it defaults to
        // false when absent.
        assertTrue(opened.getBooleanExtra("KEY_FROM_DAILY_WEATHER_ACTIVITY", false));

        // The alarm path: the service started with its action shows the same briefing.
        Robolectric.buildService(DailyWeatherService.class, new Intent(app, DailyWeatherService.class)
                .setAction(DailyWeatherService.showBriefingAction)).create().startCommand(0, 1);
        // Starting the service should open the briefing, which openedBrief waits for and sets up.
        texts = AppHost.texts(openedBrief().get().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("New York", "72")));

        // Off: the job is cancelled.
        assertTrue(toggle.performClick());
        // A null pending job 1 shows the second click cancelled the schedule.
        assertNull(scheduler.getPendingJob(1));
    }
}
