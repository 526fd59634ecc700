/*
 * Places the device in London and works with the confirm dialog about the detected place. One test
 * answers "No, search" and expects CitySearchActivity to start. The other recreates the home
 * screen and expects the question to be shown again.
 */
package com.allara.live.weather.widget.channel.ui.main;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.allara.live.weather.widget.channel.AppHost;
import com.allara.live.weather.widget.channel.ui.cityselect.CitySearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Page 0's confirm button asks about the detected place; "not accurate" opens the city search. */
@RunWith(RobolectricTestRunner.class)
public class LocationConfirmDialogTest extends AppHost.WithServer {
    @Test
    public void notAccurateOpensTheCitySearch() throws Exception {
        AppHost.setUpDevice(51.51, -0.13);
        ActivityController<HomeActivity> home = AppHost.launchHome();
        Dialog dialog = AppHost.confirmDialog(home, "London");
        AppHost.tap(dialog.getWindow().getDecorView(), "No, search");
        assertTrue(AppHost.runUntil(() -> !dialog.isShowing(), 5000));
        // There is no separate assertion; the test relies on follow to pick up the started
        // CitySearchActivity.
        AppHost.follow(CitySearchActivity.class);
    }

    @Test
    public void theDialogStaysAfterTheScreenIsRecreated() throws Exception {
        AppHost.setUpDevice(51.51, -0.13);
        ActivityController<HomeActivity> home = AppHost.launchHome();
        AppHost.confirmDialog(home, "London");
        // recreate() rebuilds the activity, so the Dialog object obtained above is no longer the
        // one expected on screen.
        home.recreate();
        // The latest dialog is looked up again after recreation and must be showing with the same
        // question text.
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog().isShowing() && AppHost.texts(
                ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Is London your location?"), 5000));
    }
}
