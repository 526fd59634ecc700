/*
 * Exercises the daily forecast list and its per-day detail pager against the local test server.
 * Each test starts either from the home screen's card at scroll position 3 or from a
 * DailyForecastActivity built directly. Both helpers find their views by walking the view tree for
 * the first RecyclerView or ViewPager. Tests that stop the server restart it from stubs/data in a
 * finally block, so it is running again for whatever runs next.
 */
package com.allara.live.weather.widget.channel.ui.daily;

import static com.allara.live.weather.widget.channel.AppHost.follow;
import static com.allara.live.weather.widget.channel.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.allara.live.weather.widget.channel.AppHost;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.ui.main.HomeActivity;
import com.google.gson.Gson;
import com.wm.weather.accuapi.location.LocationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.TimeZone;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DailyForecastActivityTest extends AppHost.WithServer {
    /**
     * Returns the first RecyclerView that AppHost.find reaches under the decor view; the tests
     * treat it as the day list.
     */
    private static RecyclerView list(ActivityController<DailyForecastActivity> screen) {
        return (RecyclerView) AppHost.find(screen.get().getWindow().getDecorView(), v -> v instanceof RecyclerView);
    }

    /**
     * Reads the texts of the selected detail page. It goes through the fragment in R.id.container
     * and then its child manager, where pages are tagged "android:switcher:<pager id>:<position>".
     * For example, pager id 7 at item 2 gives "android:switcher:7:2".
     */
    private static List<String> shownPage(ActivityController<DailyDetailActivity> detail) {
        ViewPager pager = (ViewPager) AppHost.find(detail.get().getWindow().getDecorView(), v -> v instanceof ViewPager);
        return AppHost.texts(detail.get().getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem()).getView());
    }

    @Test
    public void moreListsTwentyFiveDaysInThePlacesTimeZoneAndOpensADay() throws Exception {
        // The default zone is swapped to Tokyo so that the dates shown must come from the place's
        // own zone and not the device's. The original is restored in finally so that later tests
        // keep their zone.
        TimeZone device = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        try {
            ActivityController<HomeActivity> home = AppHost.launchHome(40.7, -74.0);
            tap(AppHost.scrollTo(home.get(), 3), "More");
            ActivityController<DailyForecastActivity> days = follow(DailyForecastActivity.class);
            // The server's daily data must give exactly 25 rows.
            assertTrue(AppHost.runUntil(() -> list(days).getAdapter().getItemCount() == 25, 20000));
            View screen = days.get().getWindow().getDecorView();
            // The first nine texts are the title plus two day rows of four texts each: date, time,
            // condition and low-high range.
            assertEquals("[Weather, 06/02, 7:00 AM, Mostly sunny, 61° - 82 °, 06/03, 7:00 AM, Cloudy, 62° - 79 °]",
                    AppHost.texts(screen).subList(0, 9).toString());
            // 06/04 is the third row, so the detail pager must open on index 2 with all 25 days
            // available.
            tap(screen, "06/04");
            ActivityController<DailyDetailActivity> detail = follow(DailyDetailActivity.class);
            ViewPager pager = (ViewPager) AppHost.find(detail.get().getWindow().getDecorView(), v -> v instanceof ViewPager);
            assertEquals(25, pager.getAdapter().getCount());
            assertEquals(2, pager.getCurrentItem());
            // Page titles join the weekday and the date with a newline.
            assertEquals("Wed\n06/04", pager.getAdapter().getPageTitle(2));
        } finally {
            TimeZone.setDefault(device);
        }
    }

    @Test
    public void aDayOnTheHomeCardOpensItsDetailPage() throws Exception {
        ActivityController<HomeActivity> home = AppHost.launchHome(40.7, -74.0);
        tap(AppHost.scrollTo(home.get(), 3), "06/03");
        ActivityController<DailyDetailActivity> detail = follow(DailyDetailActivity.class);
        // A condition that never holds turns runUntil into a fixed wait of 500 ms; the result is
        // ignored.
        AppHost.runUntil(() -> false, 500);
        assertEquals("New York", AppHost.texts(detail.get().getWindow().getDecorView()).get(0));
        // The expected order is high, low, a day block with a UV line, a second block without one,
        // and finally the moon phase.
        assertEquals("[79°, 62°, Day, Cloudy, Feels like high 81°, low 62°, Wind W 12 mph, Gusts: 22 mph, UV index 3, "
                + "Precipitation 35%, Clear, Feels like high 81°, low 62°, Wind SSW 5 mph, Gusts: 10 mph, "
                + "Precipitation 2%, Waxing Gibbous]", shownPage(detail).toString());
    }

    @Test
    public void aRecreatedDayDetailStaysOpen() throws Exception {
        ActivityController<HomeActivity> home = AppHost.launchHome(40.7, -74.0);
        tap(AppHost.scrollTo(home.get(), 3), "06/03");
        ActivityController<DailyDetailActivity> detail = follow(DailyDetailActivity.class);
        // recreate() destroys and rebuilds the activity from saved state. Unlike the start without
        // extras at the end of this class, which finishes, the rebuilt detail must stay open and
        // show the place again.
        detail.recreate();
        AppHost.runUntil(() -> false, 500);
        assertFalse(detail.get().isFinishing());
        assertEquals("New York", AppHost.texts(detail.get().getWindow().getDecorView()).get(0));
    }

    @Test
    public void aFailedLoadShowsItsToast() throws Exception {
        ActivityController<HomeActivity> home = AppHost.launchHome(40.7, -74.0);
        View daily = AppHost.scrollTo(home.get(), 3);
        // The server is stopped only after home has loaded, so only the list's own fetch fails.
        StandInServer.stop();
        try {
            tap(daily, "More");
            ActivityController<DailyForecastActivity> days = follow(DailyForecastActivity.class);
            assertTrue(AppHost.runUntil(() -> "Could not load the weather".equals(ShadowToast.getTextOfLatestToast()), 20000));
            // After the failure the adapter stays empty rather than partly filled.
            assertEquals(0, list(days).getAdapter().getItemCount());
        } finally {
            AppHost.startServer(new File("stubs/data"));
        }
    }

    @Test
    public void aPlaceThatCannotBeLoadedShowsTheToastToo() throws Exception {
        AppHost.setUpDevice(40.7, -74.0);
        StandInServer.stop();
        try {
            // Skips the home screen and hands the list a LocationModel parsed from minimal JSON
            // that holds only a key and a time zone name.
            Robolectric.buildActivity(DailyForecastActivity.class, new Intent(RuntimeEnvironment.getApplication(), DailyForecastActivity.class)
                    .putExtra(DailyForecastActivity.EXTRA_LOCATION_MODEL, new Gson().fromJson(
                            "{\"Key\":\"349727\",\"TimeZone\":{\"Name\":\"America/New_York\"}}", LocationModel.class))).setup();
            assertTrue(AppHost.runUntil(() -> "Could not load the weather".equals(ShadowToast.getTextOfLatestToast()), 20000));
        } finally {
            AppHost.startServer(new File("stubs/data"));
        }
    }

    @Test
    public void withoutAPlaceTheListStaysEmptyAndTheDetailCloses() throws Exception {
        AppHost.setUpDevice(40.7, -74.0);
        // Built with no intent extras, so there is no place to load.
        ActivityController<DailyForecastActivity> days = Robolectric.buildActivity(DailyForecastActivity.class).setup();
        AppHost.runUntil(() -> false, 1000);
        assertEquals(0, list(days).getAdapter().getItemCount());
        // Started without extras, the detail activity finishes itself during setup.
        assertTrue(Robolectric.buildActivity(DailyDetailActivity.class).setup().get().isFinishing());
    }
}
