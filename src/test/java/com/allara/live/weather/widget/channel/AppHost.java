package com.allara.live.weather.widget.channel;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.impl.WorkManagerInitializer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;

/** The host's part for tests and the start command: the stand-in server, WorkManager's provider, a location fix. */
public final class AppHost {
    private AppHost() {
    }

    /** Starts the stand-in server on a data folder and points the app's base URLs at it. */
    public static String startServer(File dataDir) throws IOException {
        String url = StandInServer.start(dataDir);
        System.setProperty("weather.api.base.url", url);
        System.setProperty("ipapi.base.url", url);
        System.setProperty("ip.page.base.url", url);
        return url;
    }

    /** What Android does for the app before a screen opens: WorkManager's provider, the location permission and fix. */
    public static void setUpDevice(double lat, double lon) {
        Robolectric.setupContentProvider(WorkManagerInitializer.class, "com.allara.live.weather.widget.channel.workmanager-init");
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
    }

    /** Runs the main looper, letting real network threads work, until the condition holds or the time is up. */
    public static boolean runUntil(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /** Draws a view as a person would see it into a PNG file. */
    public static void screenshot(View view, File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** What the job scheduler does when a pending job's time comes: starts its JobService and calls onStartJob. */
    public static JobService runJob(JobInfo job) throws ClassNotFoundException {
        JobService service = Robolectric.buildService(Class.forName(job.getService().getClassName()).asSubclass(JobService.class)).create().get();
        service.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), null, null, 0, false, false, false, null, null, null));
        return service;
    }

    /** Saves the cities of a data folder's cities.json with these keys in the app's Room table of saved cities. */
    public static void saveCities(File dataDir, String... keys) throws IOException {
        com.google.gson.JsonArray all = new com.google.gson.JsonParser().parse(new String(java.nio.file.Files.readAllBytes(
                new File(dataDir, "cities.json").toPath()), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonArray();
        com.allara.live.weather.widget.channel.db.WeatherDb db = com.allara.live.weather.widget.channel.di.module.WeatherDbFactory
                .provideWeatherDbFromApp(new com.allara.live.weather.widget.channel.di.module.AppModule(), (App) RuntimeEnvironment.getApplication());
        io.reactivex.Completable.fromAction(() -> {
            for (com.google.gson.JsonElement city : all) {
                if (java.util.Arrays.asList(keys).contains(city.getAsJsonObject().get("Key").getAsString())) {
                    db.weatherDao().insertCities(com.wm.weather.accuapi.Converters.GSON.fromJson(city, com.wm.weather.accuapi.location.CityModel.class));
                }
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingAwait();
        db.close();
    }

    /** Shows a view that no window holds (an applied RemoteViews, a placed widget) on a screen of this size and colour, for texts() and screenshot(). */
    public static View showOnScreen(View view, int width, int height, int background) {
        android.app.Activity screen = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        android.widget.FrameLayout frame = new android.widget.FrameLayout(screen);
        frame.setBackgroundColor(background);
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        frame.addView(view, new android.widget.FrameLayout.LayoutParams(width, height));
        screen.setContentView(frame);
        frame.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, width, height);
        return frame;
    }
}
