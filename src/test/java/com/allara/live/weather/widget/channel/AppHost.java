package com.allara.live.weather.widget.channel;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerInitializer;

import com.allara.live.weather.widget.channel.ui.main.HomeActivity;
import com.allara.live.weather.widget.channel.ui.main.SplashFragment;
import com.allara.live.weather.widget.channel.ui.main.WeatherAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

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

    /** Base of the tests that run on the stand-in server with its own data set. */
    public abstract static class WithServer {
        @BeforeClass
        public static void startServer() throws Exception {
            AppHost.startServer(new File("stubs/data"));
        }

        @AfterClass
        public static void stopServer() {
            StandInServer.stop();
        }
    }

    /** What Android does for the app before a screen opens: WorkManager's provider, the location permission and fix. */
    public static void setUpDevice(double lat, double lon) {
        try { // WorkManager keeps an earlier test's instance in statics; each test's app gets its own, as on a device.
            Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        WorkManagerImpl.setDelegate(null);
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

    /** Opens the launcher intent and waits until the splash has ended. */
    public static ActivityController<HomeActivity> launchHome() throws InterruptedException {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        assertTrue("splash ended", runUntil(() -> home.get().getSupportFragmentManager().getFragments()
                .stream().noneMatch(f -> f instanceof SplashFragment), 20000));
        return home;
    }

    /** launchHome() with the device at lat/lon. */
    public static ActivityController<HomeActivity> launchHome(double lat, double lon) throws InterruptedException {
        setUpDevice(lat, lon);
        return launchHome();
    }

    /** The first view under root (root included) that passes the test, or null. */
    public static View find(View root, Predicate<View> test) {
        if (test.test(root)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), test);
            if (found != null) return found;
        }
        return null;
    }

    /** The first shown view with this text or content description, or null. */
    public static View find(View root, String label) {
        return find(root, v -> v.isShown() && (label.contentEquals(String.valueOf(v.getContentDescription()))
                || v instanceof TextView && label.contentEquals(((TextView) v).getText())));
    }

    /** Taps the shown view with this text or content description, through its clickable parent. */
    public static void tap(View root, String label) {
        View view = find(root, label);
        assertNotNull(label, view);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    /** Opens the activity the last tap started, as Android would. */
    public static <T extends Activity> ActivityController<T> follow(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(type.getName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    public static RecyclerView cards(Activity home) {
        return (RecyclerView) find(home.getWindow().getDecorView(), v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof WeatherAdapter);
    }

    /** Scrolls the cards as a finger would until the card at this position is at the top. */
    public static View scrollTo(Activity home, int position) throws InterruptedException {
        RecyclerView list = cards(home);
        runUntil(() -> list.getChildCount() > 0, 20000);
        for (int i = 0; i < 60 && list.findViewHolderForAdapterPosition(position) == null; i++) {
            list.scrollBy(0, list.getChildAdapterPosition(list.getChildAt(0)) > position ? -150 : 150);
            runUntil(() -> false, 50);
        }
        list.scrollBy(0, list.findViewHolderForAdapterPosition(position).itemView.getTop());
        runUntil(() -> false, 300);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static View currentPage(ViewPager pager) {
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    /** The drawer moves on frames: draws one each turn. */
    private static boolean runDrawing(View screen, BooleanSupplier condition) throws InterruptedException {
        Bitmap frame = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        return runUntil(() -> {
            screen.draw(new Canvas(frame));
            return condition.getAsBoolean();
        }, 5000);
    }

    /** Taps the menu button and returns the drawer once it is open. */
    public static View openDrawer(View screen) throws InterruptedException {
        View drawer = screen.findViewById(R.id.container_drawer);
        tap(screen, "Menu");
        assertTrue("drawer open", runDrawing(screen, () -> ((DrawerLayout) drawer.getParent()).isDrawerOpen(drawer)));
        return drawer;
    }

    public static void drawerClosed(View screen) throws InterruptedException {
        View drawer = screen.findViewById(R.id.container_drawer);
        DrawerLayout layout = (DrawerLayout) drawer.getParent();
        assertTrue("drawer closed", runDrawing(screen, () -> !layout.isDrawerVisible(drawer) && !layout.isDrawerOpen(drawer)));
    }

    /** Taps page 0's confirm button and returns the dialog once it asks about this place. */
    public static Dialog confirmDialog(ActivityController<HomeActivity> home, String place) throws InterruptedException {
        View screen = home.get().getWindow().getDecorView();
        assertTrue(runUntil(() -> find(screen, "Confirm location") != null, 20000));
        tap(screen, "Confirm location");
        assertTrue(runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Is " + place + " your location?"));
        assertTrue(find(screen, "Confirm location") == null);
        return dialog;
    }

    /** A home-screen wallpaper; Robolectric's own wallpaper shadow does not load on this SDK. */
    @Implements(WallpaperManager.class)
    public static class Wallpaper {
        @Implementation
        protected Drawable getDrawable() {
            Bitmap bitmap = Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(40, 60, 90));
            return new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), bitmap);
        }
    }
}
