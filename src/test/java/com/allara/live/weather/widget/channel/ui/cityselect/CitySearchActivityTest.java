/*
 * Drives the city search end to end against the local test server. The home screen's search button
 * hands over to CitySearchActivity. Typing a prefix narrows the server's suggestions to one row,
 * and clicking that row finishes the search screen. Home is paused and stopped while the search
 * runs and is resumed afterwards. The test then checks that the pager gained a second page and
 * moved to it, and that the pick reached AppSettings.
 */
package com.allara.live.weather.widget.channel.ui.cityselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.allara.live.weather.widget.channel.AppHost;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.ui.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

/** The search button opens the city search; a picked city is saved, selected and gets its home page. */
@RunWith(RobolectricTestRunner.class)
public class CitySearchActivityTest extends AppHost.WithServer {
    @Test
    public void aTypedCityIsSavedSelectedAndShownOnHome() throws Exception {
        AppHost.setUpDevice(40.7, -74.0);
        ActivityController<HomeActivity> home = AppHost.launchHome();
        View screen = home.get().getWindow().getDecorView();
        AppHost.tap(screen, "Search city");
        // Home is paused and stopped here so that the start and resume further down replay a
        // return from the search screen.
        home.pause().stop();
        ActivityController<CitySearchActivity> search = AppHost.follow(CitySearchActivity.class);
        View searchScreen = search.get().getWindow().getDecorView();
        // Before anything is typed, the list must hold these three cities; the wait allows up to
        // 20 s for the server's answer.
        assertTrue(AppHost.runUntil(() -> AppHost.texts(searchScreen).containsAll(Arrays.asList("London", "New York", "Tokyo")), 20000));

        EditText box = searchScreen.findViewById(com.arlib.floatingsearchview.R.id.search_bar_text);
        box.setText("tok");
        RecyclerView suggestions = searchScreen.findViewById(com.arlib.floatingsearchview.R.id.suggestions_list);
        // With "tok" typed, exactly one suggestion may remain, formatted as the name, then " - ",
        // then name/country.
        assertTrue(AppHost.runUntil(() -> AppHost.texts(suggestions).equals(Collections.singletonList("Tokyo - Tokyo/Japan")), 20000));
        suggestions.getChildAt(0).performClick();
        // The click finishes the search activity at once, before any lifecycle step is driven.
        assertTrue(search.get().isFinishing());
        search.pause().stop().destroy();

        home.start().resume();
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // The new city becomes page 1, so the adapter must reach two pages and the pager must land
        // on index 1.
        assertTrue(AppHost.runUntil(() -> pager.getAdapter().getCount() == 2 && pager.getCurrentItem() == 1, 20000));
        assertTrue(AppHost.runUntil(() -> AppHost.texts(AppHost.currentPage(pager)).contains("Tokyo"), 20000));
        // The picked city's key is what ends up stored as the setting location.
        assertEquals("100003", AppSettings.getInstance().getSettingLocation());
    }
}
