package com.allara.live.weather.widget.channel.ui.main;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.allara.live.weather.widget.channel.AppHost;
import com.allara.live.weather.widget.channel.ui.cityselect.CitySearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 3: page 0's confirm button asks about the detected place; "not accurate" opens the city search. */
@RunWith(RobolectricTestRunner.class)
public class LocationConfirmDialogTest extends AppHost.WithServer {
    @Test
    public void notAccurateOpensTheCitySearch() throws Exception {
        AppHost.setUpDevice(51.51, -0.13);
        ActivityController<HomeActivity> home = AppHost.launchHome();
        Dialog dialog = AppHost.confirmDialog(home, "London");
        AppHost.tap(dialog.getWindow().getDecorView(), "No, search");
        assertTrue(AppHost.runUntil(() -> !dialog.isShowing(), 5000));
        AppHost.follow(CitySearchActivity.class);
    }
}
