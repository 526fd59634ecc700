/*
 * Saves two cities, makes 100003 the setting location and opens Edit locations from the drawer.
 * The test deletes that city, then checks the list, the cleared setting location and the add-city
 * link. It also checks that home's pager and drawer drop the city after home resumes. Home is
 * paused and stopped while the edit screen runs and resumed afterwards. The lists and pager count
 * are polled with runUntil because they update after asynchronous loads.
 */
package com.allara.live.weather.widget.channel.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.allara.live.weather.widget.channel.AppHost;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.ui.cityselect.CitySearchActivity;
import com.allara.live.weather.widget.channel.ui.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Arrays;

/** The drawer's "Edit locations" lists the place and the saved cities; a deleted one leaves the pager and drawer. */
@RunWith(RobolectricTestRunner.class)
public class EditLocationActivityTest extends AppHost.WithServer {
    private static final File DATA = new File("stubs/data");

    @Test
    public void deletingTheSelectedCityRemovesItAndClearsTheSelection() throws Exception {
        AppHost.setUpDevice(40.7, -74.0);
        AppHost.saveCities(DATA, "100001", "100003");
        // Making the city that will be deleted the stored setting location lets the test check
        // that deleting it clears that setting to null.
        AppSettings.getInstance().setSettingLocation("100003");
        ActivityController<HomeActivity> home = AppHost.launchHome();
        View screen = home.get().getWindow().getDecorView();
        ViewPager pager = screen.findViewById(R.id.view_pager);
        assertTrue(AppHost.runUntil(() -> pager.getAdapter().getCount() == 3, 20000));
        AppHost.tap(AppHost.openDrawer(screen), "Edit locations");
        AppHost.drawerClosed(screen);

        // Home is paused and stopped before the edit activity is built, so its later start and
        // resume run with the changed city list.
        home.pause().stop();
        ActivityController<EditLocationActivity> edit = AppHost.follow(EditLocationActivity.class);
        View list = edit.get().getWindow().getDecorView();
        assertTrue(AppHost.runUntil(() -> AppHost.texts(list).containsAll(Arrays.asList("New York", "London", "Tokyo")), 20000));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Only attached child rows are searched, and Delete is tapped in the row whose texts
        // include Tokyo.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppHost.texts(rows.getChildAt(i)).contains("Tokyo")) AppHost.tap(rows.getChildAt(i), "Delete");
        }
        assertTrue(AppHost.runUntil(() -> !AppHost.texts(list).contains("Tokyo"), 20000));
        assertTrue(AppHost.texts(list).contains("London"));
        assertNull(AppSettings.getInstance().getSettingLocation());
        // The add link only starts CitySearchActivity; the test reads the started intent without
        // launching it.
        AppHost.tap(list, "+ Add city");
        assertEquals(CitySearchActivity.class.getName(), shadowOf(edit.get()).getNextStartedActivity().getComponent().getClassName());
        edit.pause().stop().destroy();

        home.start().resume();
        // After the resume the pager shrinks from three pages to two.
        assertTrue(AppHost.runUntil(() -> pager.getAdapter().getCount() == 2, 20000));
        View drawer = AppHost.openDrawer(screen);
        assertTrue(AppHost.texts(drawer).contains("London"));
        assertFalse(AppHost.texts(drawer).contains("Tokyo"));
    }
}
