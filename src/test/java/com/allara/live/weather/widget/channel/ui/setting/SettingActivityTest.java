/*
 * The first test inserts a city into the app's Room database and toggles the notification setting.
 * It opens Settings from the drawer, changes the temperature, wind and pressure units through list
 * dialogs, and picks the notification location from its own dialog. It then checks the labels, the
 * stored key, the location delivered by LocationStore, and the home cards in the new units. The
 * second test checks that Back goes home only when EXTRA_FROM_DAILY_WEATHER is set, and that Up
 * just finishes.
 */
package com.allara.live.weather.widget.channel.ui.setting;

import static com.allara.live.weather.widget.channel.AppHost.follow;
import static com.allara.live.weather.widget.channel.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Room;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.allara.live.weather.widget.channel.AppHost;
import com.allara.live.weather.widget.channel.db.WeatherDb;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.store.LocationStore;
import com.allara.live.weather.widget.channel.ui.main.HomeActivity;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends AppHost.WithServer {
    /**
     * The row is found by its current label (for example "°F"), so after a change the next lookup
     * must use the new label. The latest AlertDialog's list is then clicked at item, with that
     * index also used as the id, and the test waits 300 ms.
     */
    private static void choose(View screen, String row, int item) throws InterruptedException {
        tap(screen, row);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        AppHost.runUntil(() -> false, 300);
    }

    @Test
    public void drawerSettingsChangeUnitsAndThePlaceOfNotificationAndWidgets() throws Exception {
        // Tokyo is written into the same "NSWeather.db" file the app opens, and the database is
        // closed before launch; allowMainThreadQueries lets the insert run on the test thread.
        CityModel tokyo = new CityModel();
        tokyo.locationKey = "100003";
        tokyo.localizedName = "Tokyo";
        WeatherDb db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), WeatherDb.class, "NSWeather.db")
                .allowMainThreadQueries().build();
        db.weatherDao().insertCities(tokyo);
        db.close();
        AppSettings.getInstance().toggleNotification();

        ActivityController<HomeActivity> home = AppHost.launchHome(40.7, -74.0);
        View homeScreen = home.get().getWindow().getDecorView();
        tap(AppHost.openDrawer(homeScreen), "Settings");
        ActivityController<SettingActivity> settings = follow(SettingActivity.class);
        View screen = settings.get().getWindow().getDecorView();
        assertTrue(AppHost.runUntil(() -> AppHost.texts(screen).contains("New York"), 20000));
        // Before any change the labels read °F, mph and mbar, with New York as the notification
        // location.
        assertEquals("[Weather, Temperature unit, °F, Wind speed unit, mph, Notification location, New York, "
                + "Pressure unit, mbar, v1.0]", AppHost.texts(screen).toString());

        // Temperature item 0 gives °C, wind item 2 gives m/s, and pressure item 3 gives inHg, as
        // the second label list confirms.
        choose(screen, "°F", 0);
        choose(screen, "mph", 2);
        choose(screen, "mbar", 3);
        tap(screen, "Notification location");
        AppHost.runUntil(() -> false, 300);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog offers the current place, then the inserted city, then Cancel.
        assertEquals("[New York, Tokyo, Cancel]", AppHost.texts(dialog).toString());
        tap(dialog, "Tokyo");
        AppHost.runUntil(() -> false, 300);
        assertEquals("[Weather, Temperature unit, °C, Wind speed unit, m/s, Notification location, Tokyo, "
                + "Pressure unit, inHg, v1.0]", AppHost.texts(screen).toString());
        // Choosing Tokyo stores its key, and LocationStore must then deliver a location with key
        // 100003 within 20000 ms.
        assertEquals("100003", AppSettings.getInstance().getSettingLocation());
        LiveData<LocationModel> delivered = LocationStore.getInstance().observeCurrentLocation();
        assertTrue("background update for Tokyo", AppHost.runUntil(() -> delivered.getValue() != null
                && "100003".equals(delivered.getValue().getKey()), 20000));

        settings.pause().stop().destroy();
        View wind = AppHost.scrollTo(home.get(), 5);
        // After Settings is destroyed, the home cards show the chosen units: 2.6 m/s and 30.03
        // inHg, the same values the wind card gives for those units in WindCardTest.
        assertEquals("[SW, 2.6 m/s, 2 Beaufort, 30.03 inHg]", AppHost.texts(wind).toString());
        List<String> current = AppHost.texts(AppHost.scrollTo(home.get(), 0));
        assertTrue(current.toString(), current.containsAll(Arrays.asList("22", "°C", "28°", "16°", "Feels like 24°")));
    }

    @Test
    public void backReturnsHomeOnlyWhenOpenedFromTheBriefingAndUpGoesBack() {
        // With the extra set, Back starts HomeActivity and finishes. The splash extra is read with
        // a default of true, so it must be present and false to pass.
        ActivityController<SettingActivity> fromBrief = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)
                        .putExtra(SettingActivity.EXTRA_FROM_DAILY_WEATHER, true)).setup();
        fromBrief.get().onBackPressed();
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertFalse(home.getBooleanExtra(HomeActivity.KEY_SHOW_SPLASH, true));
        assertTrue(fromBrief.get().isFinishing());

        // Without the extra, the Up item finishes the activity and starts nothing.
        ActivityController<SettingActivity> fromDrawer = Robolectric.buildActivity(SettingActivity.class).setup();
        shadowOf(fromDrawer.get()).clickMenuItem(android.R.id.home);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(fromDrawer.get().isFinishing());
    }
}
