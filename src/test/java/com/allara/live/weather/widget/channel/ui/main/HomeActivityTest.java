/*
 * Starts HomeActivity as the launcher does, for a device placed by AppHost, and checks what the
 * first page shows and what survives a recreate. The second test saves one extra city from
 * stubs/data before launching. The pager therefore holds the detected place at index 0 and the
 * saved city at index 1.
 */
package com.allara.live.weather.widget.channel.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.allara.live.weather.widget.channel.AppHost;
import com.allara.live.weather.widget.channel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends AppHost.WithServer {
    @Test
    public void launcherShowsWeatherForTheDevicePosition() throws Exception {
        ActivityController<HomeActivity> controller = AppHost.launchHome(40.7, -74.0);
        View screen = controller.get().getWindow().getDecorView();
        List<String> texts = AppHost.texts(screen);
        // The whole text list serves as the failure message, so a failing run shows what was on
        // screen.
        assertTrue(texts.toString(), texts.contains("New York"));
        assertTrue(texts.toString(), texts.contains("72"));
    }

    @Test
    public void aRecreatedHomeKeepsOneMainScreenAndTheCityPage() throws Exception {
        AppHost.setUpDevice(40.7, -74.0);
        AppHost.saveCities(new File("stubs/data"), "100003");
        ActivityController<HomeActivity> home = AppHost.launchHome();
        ViewPager pager = home.get().getWindow().getDecorView().findViewById(R.id.view_pager);
        assertTrue(AppHost.runUntil(() -> pager.getAdapter().getCount() == 2, 20000));
        // The jump to page 1 is not animated, so the page is already selected when recreate runs.
        pager.setCurrentItem(1, false);
        // Recreating after page 1 was selected checks two things: restoring fragments must not add
        // a second MainFragment, and the selection must survive.
        home.recreate();
        assertEquals(1, home.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainFragment).count());
        ViewPager restored = home.get().getWindow().getDecorView().findViewById(R.id.view_pager);
        // The restored pager may receive its adapter late, so the null check guards the reads of
        // the current item and page.
        assertTrue(AppHost.runUntil(() -> restored.getAdapter() != null && restored.getCurrentItem() == 1
                && AppHost.texts(AppHost.currentPage(restored)).contains("Tokyo"), 20000));
        home.pause().stop().destroy();
    }
}
