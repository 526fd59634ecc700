package com.allara.live.weather.widget.channel.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.allara.live.weather.widget.channel.AppHost;
import com.allara.live.weather.widget.channel.ui.cityselect.CitySearchActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubs.server.StandInServer;

/** Job 3: the confirm button on page 0 asks about the detected place, once per place. */
@RunWith(RobolectricTestRunner.class)
public class LocationConfirmDialogTest {
    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer(new File("stubs/data"));
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void accurateClosesItAndNotAccurateOpensTheCitySearch() throws Exception {
        AppHost.setUpDevice(51.51, -0.13);
        ActivityController<HomeActivity> home = Places.launch();
        Dialog london = confirm(home, "London");
        Places.tap(london.getWindow().getDecorView(), "Yes");
        assertTrue(AppHost.runUntil(() -> !london.isShowing(), 5000));
        assertEquals("Enjoy it!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home.get()).getNextStartedActivity());
        home.pause().stop().destroy();

        Location tokyo = new Location(LocationManager.NETWORK_PROVIDER);
        tokyo.setLatitude(35.69);
        tokyo.setLongitude(139.69);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, tokyo);
        ActivityController<HomeActivity> again = Places.launch();
        Dialog second = confirm(again, "Tokyo");
        Places.tap(second.getWindow().getDecorView(), "No, search");
        assertTrue(AppHost.runUntil(() -> !second.isShowing(), 5000));
        Places.follow(again, CitySearchActivity.class);
    }

    private static Dialog confirm(ActivityController<HomeActivity> home, String place) throws InterruptedException {
        View screen = home.get().getWindow().getDecorView();
        assertTrue(AppHost.runUntil(() -> Places.find(screen, "Confirm location") != null, 20000));
        Places.tap(screen, "Confirm location");
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("Is " + place + " your location?"));
        assertNull(Places.find(screen, "Confirm location"));
        return dialog;
    }
}
