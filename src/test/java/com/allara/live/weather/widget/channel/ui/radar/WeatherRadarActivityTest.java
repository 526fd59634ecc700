/*
 * Opens the radar screen either from the home radar card or directly with a LocationModel extra.
 * It checks which fragment hosts the map, the URL loaded into its WebView, how the layer buttons
 * change that URL, and that the map stays visible after a sub-resource error. loaded reads the
 * last URL from the WebView shadow, and open builds and sets up the activity with a given place.
 * The remote radar type is switched by writing into FirebaseRemoteConfig's private defaults map
 * through reflection, and the old value is restored right after the activity is created.
 */
package com.allara.live.weather.widget.channel.ui.radar;

import static com.allara.live.weather.widget.channel.AppHost.find;
import static com.allara.live.weather.widget.channel.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.allara.live.weather.widget.channel.AppHost;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.ui.main.HomeActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.wm.weather.accuapi.location.LocationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WeatherRadarActivityTest extends AppHost.WithServer {
    /**
     * Returns null when the view tree holds no WebView; otherwise it returns the last URL passed
     * to the WebView, including javascript: calls.
     */
    private static String loaded(ActivityController<WeatherRadarActivity> radar) {
        View web = find(radar.get().getWindow().getDecorView(), v -> v instanceof WebView);
        return web == null ? null : shadowOf((WebView) web).getLastLoadedUrl();
    }

    /**
     * place may be null; it is put into the intent extra as given.
     */
    private static ActivityController<WeatherRadarActivity> open(LocationModel place) {
        return Robolectric.buildActivity(WeatherRadarActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WeatherRadarActivity.class).putExtra(WeatherRadarActivity.EXTRA_LOCATION, place)).setup();
    }

    @Test
    public void theRadarCardOpensTheMapPageForThePlaceAndSwitchesItsOverlay() throws Exception {
        ActivityController<HomeActivity> home = AppHost.launchHome(40.7, -74.0);
        // Card 7 is the radar card, and follow builds the activity from the intent that the card
        // started.
        AppHost.scrollTo(home.get(), 7).performClick();
        ActivityController<WeatherRadarActivity> radar = AppHost.follow(WeatherRadarActivity.class);
        assertTrue(radar.get().getSupportFragmentManager().findFragmentById(R.id.container) instanceof RadarFragment);
        // The asset page gets the place's coordinates to three decimals and the wind overlay by
        // default. Tapping a layer does not reload the page; it sends a javascript call with the
        // overlay key, which becomes the last loaded URL.
        assertEquals("file:///android_asset/windytv/index.html?lat=40.713&lon=-74.006&overlay=wind", loaded(radar));
        tap(radar.get().getWindow().getDecorView(), "Temperature");
        assertEquals("javascript:setOverLays('temp');", loaded(radar));
    }

    @Test
    public void theRemoteRadarTypePicksTheFragmentAndNoPlaceLoadsNoMap() throws Exception {
        AppHost.setUpDevice(40.7, -74.0);
        LocationModel newYork = new Gson().fromJson("{\"Key\":\"100002\",\"LocalizedName\":\"New York\","
                + "\"GeoPosition\":{\"Latitude\":40.713,\"Longitude\":-74.006}}", LocationModel.class);
        // Reflection reaches the remote config's private defaults map; put returns the previous
        // value so it can be put back.
        Field values = FirebaseRemoteConfig.class.getDeclaredField("defaults");
        values.setAccessible(true);
        Map<String, String> config = (Map<String, String>) values.get(FirebaseRemoteConfig.getInstance());
        String type = config.put("weather_radar_type", "1");
        ActivityController<WeatherRadarActivity> darkSky = open(newYork);
        // The value is restored as soon as the activity is set up, and the fragment chosen during
        // creation stays in place afterwards.
        config.put("weather_radar_type", type);
        assertTrue(darkSky.get().getSupportFragmentManager().findFragmentById(R.id.container) instanceof RadarDarkSkyFragment);
        // In this fragment each layer tap loads a whole new URL that names the layer and keeps the
        // same coordinates and trailing 7.
        assertEquals("https://maps.darksky.net/@temperature,40.713,-74.006,7", loaded(darkSky));
        tap(darkSky.get().getWindow().getDecorView(), "Wind speed");
        assertEquals("https://maps.darksky.net/@wind_speed,40.713,-74.006,7", loaded(darkSky));
        // With no place, loaded returns null, whether no WebView exists or nothing was loaded into
        // it.
        assertNull(loaded(open(null)));
    }

    @Test
    public void aFailedSubResourceStillShowsTheMap() throws Exception {
        AppHost.setUpDevice(40.7, -74.0);
        ActivityController<WeatherRadarActivity> radar = open(new Gson().fromJson(
                "{\"Key\":\"100002\",\"GeoPosition\":{\"Latitude\":40.713,\"Longitude\":-74.006}}", LocationModel.class));
        WebView web = (WebView) find(radar.get().getWindow().getDecorView(), v -> v instanceof WebView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A dynamic proxy implements WebResourceRequest and answers false to each call, so
        // isForMainFrame reports false and the error looks like a failed sub-resource.
        WebResourceRequest tile = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> false);
        // The page lifecycle is replayed by hand, in order: start, error for that request, finish;
        // the WebView must remain visible.
        client.onPageStarted(web, loaded(radar), null);
        client.onReceivedError(web, tile, null);
        client.onPageFinished(web, loaded(radar));
        assertEquals(View.VISIBLE, web.getVisibility());
    }
}
