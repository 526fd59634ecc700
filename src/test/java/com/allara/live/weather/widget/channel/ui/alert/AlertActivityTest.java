/*
 * Covers the weather alert screen. For New York, the current card's banner names a heat advisory,
 * and tapping it opens AlertActivity with the place, title, headline and text. For London the
 * banner stays hidden. In an alert built by hand, the area's summary string is left out while its
 * text is shown. An alert activity that is recreated keeps the place and alert taken from its
 * intent extras.
 */
package com.allara.live.weather.widget.channel.ui.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.allara.live.weather.widget.channel.AppHost;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.ui.main.HomeActivity;
import com.google.gson.Gson;
import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.location.LocationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AlertActivityTest extends AppHost.WithServer {
    @Test
    public void theBannerOfAPlaceWithAnAlertOpensTheAlert() throws Exception {
        ActivityController<HomeActivity> home = AppHost.launchHome(40.7, -74.0);
        // scrollTo position 0 gives the current-conditions card, and tap presses the view showing
        // "Heat Advisory" there.
        AppHost.tap(AppHost.scrollTo(home.get(), 0), "Heat Advisory");
        ActivityController<AlertActivity> alert = AppHost.follow(AlertActivity.class);
        // The whole text list is compared in order, so any extra, missing or reordered text fails
        // the test.
        assertEquals("[Weather, New York, United States, Heat Advisory, Heat Advisory in effect until 8:00 PM EDT Tue., "
                + "Heat index values up to 103 expected. Drink plenty of fluids, stay in an air-conditioned room and "
                + "check on relatives and neighbors.]", AppHost.texts(alert.get().getWindow().getDecorView()).toString());
    }

    @Test
    public void noAlertShowsNoBannerAndAnAccuSummaryIsLeftOut() throws Exception {
        ActivityController<HomeActivity> home = AppHost.launchHome(51.51, -0.13);
        View current = AppHost.scrollTo(home.get(), 0);
        // Waits until London's weather is on screen before judging the banner.
        assertTrue(AppHost.runUntil(() -> AppHost.texts(home.get().getWindow().getDecorView()).contains("London"), 20000));
        // With a condition that is never true, this runs pending work for the whole limit, so a
        // late alert load would have shown the banner; the result is ignored.
        AppHost.runUntil(() -> false, 1000);
        assertEquals(View.GONE, current.findViewById(R.id.ly_alert).getVisibility());
        Gson gson = new Gson();
        // Gson builds the models from JSON holding only the fields the screen reads.
        AlertActivity.start(home.get(), gson.fromJson("{\"LocalizedName\":\"London\",\"Country\":{\"LocalizedName\":"
                + "\"United Kingdom\"}}", LocationModel.class), gson.fromJson("{\"Description\":{\"Localized\":\"Wind\"},"
                + "\"Area\":[{\"Summary\":\"AccuWeather alert\",\"Text\":\"Gales\"}]}", AlertModel.class));
        ActivityController<AlertActivity> alert = AppHost.follow(AlertActivity.class);
        // The area's Summary string is absent from the list, while its Text "Gales" is shown.
        assertEquals("[Weather, London, United Kingdom, Wind, Gales]", AppHost.texts(alert.get().getWindow().getDecorView()).toString());
    }

    @Test
    public void aRecreatedAlertKeepsItsPlaceAndText() throws Exception {
        AppHost.setUpDevice(51.51, -0.13);
        Gson gson = new Gson();
        ActivityController<AlertActivity> alert = Robolectric.buildActivity(AlertActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AlertActivity.class).putExtra(AlertActivity.LOCATION_KEY, gson.fromJson("{\"LocalizedName\":\"London\",\"Country\":"
                + "{\"LocalizedName\":\"United Kingdom\"}}", LocationModel.class)).putExtra(AlertActivity.ALERT_MODEL_KEY,
                gson.fromJson("{\"Description\":{\"Localized\":\"Wind\"}}", AlertModel.class))).setup();
        // recreate destroys and rebuilds the activity with the same intent, so the texts must come
        // from the extras and not from fields of the old instance.
        alert.recreate();
        assertEquals("[Weather, London, United Kingdom, Wind]", AppHost.texts(alert.get().getWindow().getDecorView()).toString());
    }
}
