/*
 * Saves two cities from the stubs/data files, launches home and checks that the pager holds a page
 * for each place. A programmatic swipe and a drawer tap must both move the pager and store the
 * shown city's key. Page content is polled with runUntil because pages fill in after data loads.
 */
package com.allara.live.weather.widget.channel.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.allara.live.weather.widget.channel.AppHost;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.settings.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/** A page per saved city; swiping or a tap in the drawer selects it. */
@RunWith(RobolectricTestRunner.class)
public class SavedCitiesTest extends AppHost.WithServer {
    private static final File DATA = new File("stubs/data");

    @Test
    public void swipingOrTheDrawerShowsASavedCity() throws Exception {
        AppHost.setUpDevice(40.7, -74.0);
        AppHost.saveCities(DATA, "100001", "100003");
        ActivityController<HomeActivity> home = AppHost.launchHome();
        View screen = home.get().getWindow().getDecorView();
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // Two saved cities give three pages, so one page comes from somewhere other than the saved
        // list.
        assertTrue(AppHost.runUntil(() -> pager.getAdapter().getCount() == 3, 20000));

        pager.setCurrentItem(2, true);
        assertTrue(AppHost.runUntil(() -> AppHost.texts(AppHost.currentPage(pager)).contains("Tokyo"), 20000));
        // The stored pager position is the city key ("100003" for page 2), not the page index.
        assertEquals("100003", AppSettings.getPagerPosition(home.get()));

        AppHost.tap(AppHost.openDrawer(screen), "London");
        // Tapping London in the drawer must select page 1 and store "100001"; that page then shows
        // the name and 62.
        assertTrue(AppHost.runUntil(() -> pager.getCurrentItem() == 1, 5000));
        assertEquals("100001", AppSettings.getPagerPosition(home.get()));
        assertTrue(AppHost.runUntil(() -> AppHost.texts(AppHost.currentPage(pager)).containsAll(
                java.util.Arrays.asList("London", "62")), 20000));
    }
}
