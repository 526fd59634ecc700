/*
 * Exercises WeatherRepository and LocationRepository end to end against a local server that
 * answers from JSON files in a temporary directory. Class setup writes cities.json, starts
 * StandInServer and points three base-URL system properties at it. Each test calls wire(), which
 * builds the remote config, Room DAO, API client and repositories through the generated factories,
 * fetching the config only when asked. Tests write per-city weather files with writeWeather and
 * block on the repositories' observables through last() and first(); locate() drives the main
 * looper for location lookups.
 */
package com.allara.live.weather.widget.channel.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.allara.live.weather.widget.channel.App;
import com.allara.live.weather.widget.channel.db.WeatherDao;
import com.allara.live.weather.widget.channel.di.module.AccuClientFactory;
import com.allara.live.weather.widget.channel.di.module.AccuWeatherApiFactory;
import com.allara.live.weather.widget.channel.di.module.AppModule;
import com.allara.live.weather.widget.channel.di.module.BaseClientFactory;
import com.allara.live.weather.widget.channel.di.module.RemoteConfigFactory;
import com.allara.live.weather.widget.channel.di.module.WeatherDaoFactory;
import com.allara.live.weather.widget.channel.di.module.WeatherDbFactory;
import com.allara.live.weather.widget.channel.model.Resource;
import com.allara.live.weather.widget.channel.network.AuthInterceptorFactory;
import com.wm.weather.accuapi.AccuWeatherApi;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.location.CityModel;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.HttpException;
import stubs.server.StandInServer;

/** Repositories, Room and the locate-me chain, wired as AppComponentImpl wires them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * Shared by all tests; writeWeather adds or overwrites "<key>.json" files in it.
     */
    private static File data;
    private final App app = (App) RuntimeEnvironment.getApplication();
    private WeatherDao dao;
    private WeatherRepository weather;
    private LocationRepository locations;

    @BeforeClass
    public static void startServer() throws IOException {
        data = Files.createTempDirectory("stand-in").toFile();
        // Two cities, Lisbon with key 1 and Oslo with key 2; the location tests depend on their
        // coordinates.
        write("cities.json", "[" + city("1", "Lisbon", 38.72, -9.14) + "," + city("2", "Oslo", 59.91, 10.75) + "]");
        String url = StandInServer.start(data);
        for (String name : new String[]{"weather.api.base.url", "ipapi.base.url", "ip.page.base.url"}) {
            System.setProperty(name, url);
        }
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void forecastsComeBackAndAreStoredInRoom() throws IOException {
        wire(true);
        writeWeather("1", 21.5);
        // The fourth flag is false in this first round and true in the second, which must return
        // the same values.
        assertEquals(21.5f, last(weather.getCurrentConditions("1", true, true, false)).data.getTempC(), 0.01f);
        assertEquals(3, last(weather.getHourlyForecast(24, "1", false, true, false)).data.size());
        // The file lists three days, yet a request for 2 expects two back.
        assertEquals(2, last(weather.getDailyForecast(2, "1", true, true, false)).data.dailyForecasts.size());
        assertEquals(21.5f, last(weather.getCurrentConditions("1", true, true, true)).data.getTempC(), 0.01f);
        assertEquals(3, last(weather.getHourlyForecast(24, "1", false, true, true)).data.size());
        assertEquals("Warm", last(weather.getDailyForecast(2, "1", true, true, true)).data.headline.getText());
    }

    @Test
    public void callWithinTheCacheTimeIsServedFromRoom() throws IOException {
        wire(true);
        writeWeather("2", 10);
        last(weather.getCurrentConditions("2", true, true, false));
        // The limiter's first look at a stored row refreshes it once; later calls within its 10 minutes read Room.
        last(weather.getCurrentConditions("2", true, true, false));
        // Changes the server's answer to 30, so a network read would show on the next call.
        writeWeather("2", 30);
        List<Resource<CurrentConditionModel>> third = weather.getCurrentConditions("2", true, true, false)
                .subscribeOn(Schedulers.io()).toList().blockingGet();
        assertEquals(1, third.size());
        assertEquals(10f, third.get(0).data.getTempC(), 0.01f);
    }

    @Test
    public void alertsIndicesTopCitiesAndSearchComeBack() throws IOException {
        wire(true);
        writeWeather("1", 21.5);
        // Alert 7 and index 29 with value 3.5 come from writeWeather; the two top cities come from
        // cities.json.
        assertEquals(7, last(weather.getAlerts("1")).data.getAlertID());
        assertEquals(3.5f, last(weather.getIndices("1", 29)).data.getValue(), 0.01f);
        assertEquals(2, last(weather.getTopCities(50)).data.size());
        assertEquals("Oslo", last(locations.searchCities("osl")).get(0).getLocalizedName());
    }

    @Test
    public void savedCityIsListedAndDeleted() {
        wire(true);
        CityModel lisbon = last(locations.searchCities("lis")).get(0);
        // Saving is asynchronous, so the filter waits for a non-empty list rather than taking the
        // first emission.
        locations.saveCityAsync(lisbon);
        assertEquals("1", first(locations.getFavoriteCities().filter(list -> !list.isEmpty())).get(0).getKey());
        locations.deleteCityAsync(lisbon);
        assertTrue(first(locations.getFavoriteCities().filter(List::isEmpty)).isEmpty());
    }

    @Test
    public void androidFixBecomesTheNearestCitysKey() {
        wire(true);
        // Grants fine location so the Android fix path is open to getLocation.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(60.2);
        fix.setLongitude(11.1);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Location located = locate();
        assertEquals(60.2, located.getLatitude(), 1e-6);
        // The fix at 60.2, 11.1 lies about 0.3° from Oslo and over 20° from Lisbon, so the nearest
        // city is key 2; the coordinates go over as floats.
        assertEquals("2", last(weather.loadLocationByGeo((float) located.getLatitude(), (float) located.getLongitude(), false, false)).getKey());
        // The geo lookup also leaves Oslo stored in Room.
        assertEquals("Oslo", first(dao.getLocation("2")).getLocationName());
    }

    @Test
    public void withoutAnAndroidFixIpApiGivesThePosition() {
        // Without a key the IP-page lookup (a weather request) cannot answer, so the position must come from ip-api.
        wire(false);
        Location located = locate();
        // The expected position is Lisbon's, as written to cities.json.
        assertEquals(38.72, located.getLatitude(), 1e-6);
        assertEquals(-9.14, located.getLongitude(), 1e-6);
    }

    @Test
    public void requestWithoutAKeyIsRefused() {
        wire(false);
        // wire(false) never fetched the config; the call must fail with an HTTP 401 within 20
        // seconds.
        TestObserver<?> result = weather.getCurrentConditions("3", true, true, false).subscribeOn(Schedulers.io()).test();
        result.awaitTerminalEvent(20, TimeUnit.SECONDS);
        result.assertError(e -> e instanceof HttpException && ((HttpException) e).code() == 401);
    }

    private void wire(boolean fetchConfig) {
        AppModule module = new AppModule();
        // A fresh config for each wiring; the auth interceptor receives it through a supplier.
        RemoteConfigManager config = RemoteConfigManagerFactory.newInstance(RemoteConfigFactory.provideRemoteConfig(module));
        if (fetchConfig) {
            config.fetchConfig();
        }
        // A new DAO from the application's database in each test.
        dao = WeatherDaoFactory.provideDao(module, WeatherDbFactory.provideWeatherDbFromApp(module, app));
        AccuWeatherApi api = AccuWeatherApiFactory.provideApi(module, AccuClientFactory.provideClient(module,
                BaseClientFactory.provideBaseClient(module), AuthInterceptorFactory.provideInstance(() -> config)));
        weather = WeatherRepositoryFactory.newInstance(dao, api);
        locations = LocationRepositoryFactory.newInstance(dao, api);
    }

    private Location locate() {
        TestObserver<Location> result = locations.getLocation(app).test();
        // Idles the main looper between 10 ms waits, up to 1000 rounds, so callbacks posted there
        // can run; if no value arrives, values().get(0) throws.
        for (int i = 0; i < 1000 && result.valueCount() == 0 && result.errorCount() == 0; i++) {
            ShadowLooper.idleMainLooper();
            result.awaitTerminalEvent(10, TimeUnit.MILLISECONDS);
        }
        return result.values().get(0);
    }

    private static <T> T last(Observable<T> source) {
        // The timeout turns a stalled source into an error after 20 seconds instead of blocking
        // the test; blockingLast waits for completion and returns the final item.
        return source.subscribeOn(Schedulers.io()).timeout(20, TimeUnit.SECONDS).blockingLast();
    }

    private static <T> T first(Observable<T> source) {
        // Returns the first item without waiting for completion, so it also works on streams that
        // never complete, such as the filtered favorites list.
        return source.subscribeOn(Schedulers.io()).timeout(20, TimeUnit.SECONDS).blockingFirst();
    }

    private static String city(String key, String name, double lat, double lon) {
        // Written with single quotes, which write() turns into double quotes, so values must not
        // contain an apostrophe.
        return "{'Key':'" + key + "','LocalizedName':'" + name + "','Country':{'LocalizedName':'EU'},'TimeZone':{'Name':'UTC'},"
                + "'GeoPosition':{'Latitude':" + lat + ",'Longitude':" + lon + "}}";
    }

    private static void writeWeather(String key, double temp) throws IOException {
        // One file per key carries the current, hourly, daily, alert and index answers together.
        write(key + ".json", "{'current':[{'WeatherText':'Sunny','WeatherIcon':1,'Temperature':{'Metric':{'Value':" + temp + "}}}],"
                + "'hourly':[{'EpochDateTime':3600},{'EpochDateTime':7200},{'EpochDateTime':10800}],"
                + "'daily':{'Headline':{'Text':'Warm'},'DailyForecasts':[{'EpochDate':1},{'EpochDate':2},{'EpochDate':3}]},"
                + "'alerts':[{'AlertID':7}],'indices':[{'ID':29,'GroupID':1,'Value':3.5,'Category':'Good'}]}");
    }

    private static void write(String name, String json) throws IOException {
        // Replaces every single quote before writing the file as UTF-8.
        Files.write(new File(data, name).toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
    }
}
