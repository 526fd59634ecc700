/*
 * Places the app's widget providers on a simulated launcher and home screen, then checks what each
 * widget shows and which intents its taps start. The Launcher shadow defers every per-id update to
 * the main looper, so place() binds an id, sends the enable and update broadcasts, then polls
 * until the launcher has a view for that id, and drawn() keeps polling until the texts include
 * London. texts(), tap(), background() and zone() read the resulting live views. Per-widget
 * opacity is stored in AppWidgetConfig and read back on redraws started through
 * WorkScheduler.refreshWidgets.
 */
package com.allara.live.weather.widget.channel.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.AlarmClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.SeekBar;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.work.WorkManager;

import com.allara.live.weather.widget.channel.AppHost;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.model.Resource;
import com.allara.live.weather.widget.channel.store.LocationStore;
import com.allara.live.weather.widget.channel.ui.appwidget.ClassicWidget21ConfigActivity;
import com.allara.live.weather.widget.channel.ui.appwidget.ClassicWidget41ConfigActivity;
import com.allara.live.weather.widget.channel.ui.appwidget.ClassicWidget42ConfigActivity;
import com.allara.live.weather.widget.channel.ui.main.HomeActivity;
import com.allara.live.weather.widget.channel.work.WorkScheduler;
import com.wm.weather.accuapi.forecast.DailyForecastModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

/** The eight home-screen widgets placed through the launcher, drawn by the background update, and their configure screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {WidgetsTest.Launcher.class, AppHost.Wallpaper.class})
public class WidgetsTest extends AppHost.WithServer {
    /** The launcher: applies updates on its own main thread, a provider-wide update to every id of that provider. */
    @Implements(AppWidgetManager.class)
    public static class Launcher extends ShadowAppWidgetManager {
        /**
         * Routes through the per-id method below, so provider-wide updates are deferred to the
         * main looper in the same way.
         */
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }

        @Implementation
        protected void updateAppWidget(int id, RemoteViews views) {
            // super is ShadowAppWidgetManager's own update; until the main looper runs this post,
            // getViewFor still gives the old view or null, which is why callers poll with
            // AppHost.runUntil instead of reading the view right after an update.
            new Handler(Looper.getMainLooper()).post(() -> super.updateAppWidget(id, views));
        }
    }

    private Context context;
    // The shadow of the application's AppWidgetManager; the cast holds because @Config registers
    // Launcher as that shadow.
    private Launcher launcher;
    // A vertical layout inside a real activity, so widget views added to it are attached to a
    // window and laid out.
    private LinearLayout homeScreen;

    @Before
    public void setUp() {
        // Puts the device at latitude 51.51, longitude -0.13; the drawn() checks then expect the
        // widgets to name London.
        AppHost.setUpDevice(51.51, -0.13);
        context = RuntimeEnvironment.getApplication();
        launcher = (Launcher) shadowOf(AppWidgetManager.getInstance(context));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        homeScreen = new LinearLayout(home);
        homeScreen.setOrientation(LinearLayout.VERTICAL);
        homeScreen.setBackgroundColor(Color.rgb(40, 60, 90));
        home.setContentView(homeScreen);
    }

    /** Places a widget as a launcher does (bind, APPWIDGET_ENABLED, APPWIDGET_UPDATE) and shows it on the home screen. */
    View place(Class<? extends AppWidgetProvider> provider, int id) throws InterruptedException {
        ComponentName name = new ComponentName(context, provider);
        // Binding first makes getAppWidgetIds(provider) include this id, which the provider-wide
        // update path relies on.
        launcher.bindAppWidgetId(id, name);
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(name));
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(name)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        // getViewFor stays null until the posted update has run on the main looper.
        AppHost.runUntil(() -> launcher.getViewFor(id) != null, 5000);
        View widget = launcher.getViewFor(id);
        // Each widget gets a fixed 900 by 420 slot, stacked under any widgets already placed.
        homeScreen.addView(widget, new LinearLayout.LayoutParams(900, 420));
        return widget;
    }

    /** Places a widget and waits for the background update to draw the stand-in's London data on it. */
    View drawn(Class<? extends AppWidgetProvider> provider, int id) throws InterruptedException {
        View widget = place(provider, id);
        // The text list goes into the failure message, so a timeout shows what the widget did
        // draw.
        assertTrue(texts(widget).toString(), AppHost.runUntil(() -> texts(widget).toString().contains("London"), 20000));
        return widget;
    }

    /** The texts a person sees on a widget: those of visible TextViews under visible parents. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A GONE or INVISIBLE view hides its whole subtree, so nothing below it is collected.
        if (view == null || view.getVisibility() != View.VISIBLE) return texts;
        // Pre-order walk: a view's own text comes before its children's, in child order, which the
        // exact-list check in dailyShowsTodayAndTheNextFourDays relies on; empty texts are
        // skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    // Only membership is checked: extra texts and order are ignored, and a value expected twice
    // passes with one occurrence.
    static void assertShows(View widget, String... expected) {
        List<String> texts = texts(widget);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(expected)));
    }

    private Intent tap(View widget, int id) throws InterruptedException {
        widget.findViewById(id).performClick();
        // The condition never holds, so this just runs for the full 200, giving the click's
        // PendingIntent time to start its activity.
        AppHost.runUntil(() -> false, 200);
        // Takes the next started intent off the queue, so consecutive taps each see their own
        // intent; if nothing started, this is null and the caller's getAction() fails.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private int background(View widget, int root) {
        // Throws ClassCastException if the root's background is not a plain color.
        return ((ColorDrawable) widget.findViewById(root).getBackground()).getColor();
    }

    private String zone(View widget, int clock) {
        return ((TextClock) widget.findViewById(clock)).getTimeZone();
    }

    @Test
    public void classic21ShowsTheWeatherAndItsBodyOpensTheApp() throws Exception {
        View widget = drawn(ClassicWeatherWidget21.class, 1);
        // Texts are compared exactly, spaces included, so " | London" and "50° ~ 67 °" must match
        // the layout's formatting character for character.
        assertShows(widget, "62°", " | London", "Partly sunny", "50° ~ 67 °", "Feels like 64°", "Refresh");
        assertEquals("Europe/London", zone(widget, R.id.tc_time));
        Intent open = tap(widget, R.id.widget_root);
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(HomeActivity.ACTION_FROM_WIDGET, open.getAction());
    }

    @Test
    public void classic41RefreshShowsTheProgressAndUpdatesAgainAlsoAfterTheLauncherRebuildsIt() throws Exception {
        View widget = drawn(ClassicWeatherWidget41.class, 1);
        assertShows(widget, "62°", " | London", "Partly sunny", "50° ~ 67 °", "Feels like 64°");
        View button = widget.findViewById(R.id.btn_refresh), progress = widget.findViewById(R.id.progress_bar);
        button.performClick();
        // The first poll catches the in-progress state with the progress shown and the button
        // gone; the second waits for the update to end and bring the button back.
        assertTrue(AppHost.runUntil(() -> progress.getVisibility() == View.VISIBLE && button.getVisibility() == View.GONE, 5000));
        assertTrue(AppHost.runUntil(() -> progress.getVisibility() == View.GONE && button.getVisibility() == View.VISIBLE, 20000));
        assertShows(widget, "62°", " | London", "Refresh");

        // Rebuilds the view from the last RemoteViews, as a rotation would, to check the refresh
        // click still works on a view the launcher made afresh.
        launcher.reconstructWidgetViewAsIfPhoneWasRotated(1);
        View rebuilt = launcher.getViewFor(1);
        assertShows(rebuilt, "62°", " | London", "Refresh");
        rebuilt.findViewById(R.id.btn_refresh).performClick();
        // The view is fetched anew on every poll, so the check reads whatever view the launcher
        // holds for id 1 at that moment.
        assertTrue(AppHost.runUntil(() -> launcher.getViewFor(1).findViewById(R.id.progress_bar).getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void classic42ShowsTheWeatherWithItsUnit() throws Exception {
        View widget = drawn(ClassicWeatherWidget42.class, 1);
        assertShows(widget, "Refresh", "London", "62°", "F", "Partly sunny");
        assertEquals("Europe/London", zone(widget, R.id.tc_date));
    }

    @Test
    public void normal42ShowsTheWeatherOverTheConditionsBackground() throws Exception {
        View widget = drawn(NormalWeatherWidget42.class, 1);
        assertShows(widget, "Refresh", "London", "62°", "F", "Partly sunny", "50° / 67 °");
        // The conditions background only has to be set; which image it is goes unchecked.
        assertTrue(((ImageView) widget.findViewById(R.id.img_bg)).getDrawable() != null);
        assertEquals(HomeActivity.ACTION_FROM_WIDGET, tap(widget, R.id.widget_root).getAction());
    }

    @Test
    public void dailyShowsTodayAndTheNextFourDays() throws Exception {
        View widget = drawn(WeatherDailyWidget.class, 1);
        // Complete and ordered: today's block, then one day name and low/high pair for each of the
        // four following days.
        assertEquals(Arrays.asList("62°", "Partly sunny", "50° ~ 67 °", "London", "Refresh",
                "Tue", "53°/68°", "Wed", "55°/67°", "Thu", "55°/71°", "Fri", "53°/72°"), texts(widget));
        assertEquals(HomeActivity.ACTION_FROM_WIDGET, tap(widget, R.id.view_widget_root).getAction());
    }

    @Test
    public void transparentDailyShowsTodayTheNextFourDaysAndTheClock() throws Exception {
        View widget = drawn(WeatherTransparentDailyWidget.class, 1);
        assertShows(widget, "London", "62°", "Partly sunny", "50° ~ 67 °", "Refresh", "Tue", "53°/68°", "Fri", "53°/72°");
        assertEquals("Europe/London", zone(widget, R.id.widget_clock));
        assertEquals(HomeActivity.ACTION_FROM_WIDGET, tap(widget, R.id.ly_content_touming).getAction());
    }

    @Test
    public void clockSenseShowsThePlacesTimeAndItsTimeOpensTheClock() throws Exception {
        View widget = drawn(ClockSenseWidget.class, 1);
        assertShows(widget, "Refresh", "62°", "Partly sunny", "50° / 67 °", "London");
        assertEquals("Europe/London", zone(widget, R.id.tv_hour));
        // Two areas of one widget: the time opens the alarm list, the rest of the body opens the
        // app.
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, tap(widget, R.id.widget_time).getAction());
        assertEquals(HomeActivity.ACTION_FROM_WIDGET, tap(widget, R.id.view_widget_root_sense).getAction());
    }

    @Test
    public void apolloShowsThePlacesTimeAndItsHourOpensTheClock() throws Exception {
        View widget = drawn(AppolloWidget.class, 1);
        assertShows(widget, "Refresh", "London", "62°", "Partly sunny", "50°/67 °");
        assertEquals("Europe/London", zone(widget, R.id.widget_hour));
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, tap(widget, R.id.widget_hour).getAction());
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, tap(widget, R.id.widget_minite).getAction());
        assertEquals(HomeActivity.ACTION_FROM_WIDGET, tap(widget, R.id.view_root).getAction());
    }

    @Test
    public void configureStoresTheOpacityForThatWidgetWhichThenDrawsWithIt() throws Exception {
        // Binds id 7 before the configure screen opens, in the order a launcher uses: bind, then
        // configure.
        launcher.bindAppWidgetId(7, new ComponentName(context, ClassicWeatherWidget21.class));
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(context, ClassicWidget21ConfigActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7);
        ActivityController<ClassicWidget21ConfigActivity> done = Robolectric.buildActivity(ClassicWidget21ConfigActivity.class, configure).setup();
        View screen = done.get().getWindow().getDecorView();
        ((SeekBar) screen.findViewById(R.id.seek_bar_alpha)).setProgress(40);
        assertTrue(AppHost.texts(screen).contains("40%"));
        // Progress 40 maps to alpha 102, that is 40% of 255, on the preview here and on widget 7's
        // background once Done is pressed.
        assertEquals(Color.argb(102, 0, 0, 0), ((ColorDrawable) screen.findViewById(R.id.img_preview).getBackground()).getColor());
        screen.findViewById(R.id.btn_done).performClick();
        assertTrue(done.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(done.get()).getResultCode());
        // The result echoes the id the configure intent carried, 7.
        assertEquals(7, shadowOf(done.get()).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));

        View widget = drawn(ClassicWeatherWidget21.class, 7);
        assertEquals(Color.argb(102, 0, 0, 0), background(widget, R.id.widget_root));

        // Copies the configure intent, points it at the 4x1 screen and overrides the id with 8.
        ActivityController<ClassicWidget41ConfigActivity> back = Robolectric.buildActivity(ClassicWidget41ConfigActivity.class,
                new Intent(configure).setClass(context, ClassicWidget41ConfigActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 8)).setup();
        ((SeekBar) back.get().findViewById(R.id.seek_bar_alpha)).setProgress(80);
        // Going back discards the chosen 80, so nothing is stored and id 8 still reads 0.
        back.get().onBackPressed();
        assertTrue(back.get().isFinishing());
        assertEquals(0f, AppWidgetConfig.getInstance().classic41Config.getAlpha(8), 0f);

        // Built with no intent, so no id extra: the screen finishes at once with RESULT_CANCELED.
        ActivityController<ClassicWidget42ConfigActivity> other = Robolectric.buildActivity(ClassicWidget42ConfigActivity.class).setup();
        assertTrue(other.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other.get()).getResultCode());
    }

    @Test
    public void eachClassicWidgetDrawsWithTheOpacityStoredForItsOwnId() throws Exception {
        // Only the first widget waits for data; the others get their content from the refresh
        // below.
        View first = drawn(ClassicWeatherWidget21.class, 1), second = place(ClassicWeatherWidget21.class, 2);
        View wide = place(ClassicWeatherWidget41.class, 3), big = place(ClassicWeatherWidget42.class, 4);
        // Values are stored per provider and per id: the 2x1 value for id 1 is 0.5, the 4x1 value
        // for id 2 and the 4x2 value for id 4 are 1.
        AppWidgetConfig.getInstance().classic21Config.setAlpha(1, 0.5f);
        AppWidgetConfig.getInstance().classic41Config.setAlpha(2, 1f);
        AppWidgetConfig.getInstance().classic42Config.setAlpha(4, 1f);
        WorkScheduler.getInstance().refreshWidgets(context);
        AppHost.runUntil(() -> false, 300);
        // Id 1 draws 127, from 0.5 × 255 = 127.5 with the fraction dropped; id 2 is a 2x1 widget,
        // so the 4x1 value stored under id 2 does not apply and it stays 0; id 3 has nothing
        // stored under 4x1, so 0; id 4 draws 255.
        assertEquals(Color.argb(127, 0, 0, 0), background(first, R.id.widget_root));
        assertEquals(Color.argb(0, 0, 0, 0), background(second, R.id.widget_root));
        assertEquals(Color.argb(0, 0, 0, 0), background(wide, R.id.widget_root));
        assertEquals(Color.argb(255, 0, 0, 0), background(big, R.id.widget_root));
    }

    @Test
    public void eachOfTheEightWidgetsCountsAsPlacedForTheBackgroundUpdate() throws Exception {
        // With no widget bound no update is needed, and scheduling enqueues no unique work.
        assertFalse(WorkScheduler.shouldUpdate(context));
        WorkScheduler.getInstance().scheduleUpdate();
        assertTrue(WorkManager.getInstance().getWorkInfosForUniqueWork(WorkScheduler.UNIQUE_UPDATE_NAME).get().isEmpty());
        for (Class<?> provider : Arrays.asList(ClassicWeatherWidget21.class, ClassicWeatherWidget41.class, ClassicWeatherWidget42.class,
                NormalWeatherWidget42.class, WeatherDailyWidget.class, WeatherTransparentDailyWidget.class, ClockSenseWidget.class, AppolloWidget.class)) {
            // Rebinds the same id 1 to each provider in turn; the final check only passes if
            // rebinding replaces the earlier provider.
            launcher.bindAppWidgetId(1, new ComponentName(context, provider));
            assertTrue(provider.getSimpleName(), WorkScheduler.shouldUpdate(context));
        }
        // A component that is not a widget provider does not count as a placed widget.
        launcher.bindAppWidgetId(1, new ComponentName(context, HomeActivity.class));
        assertFalse(WorkScheduler.shouldUpdate(context));
    }

    @Test
    public void dailyWidgetsShowTheFollowingDaysInThePlacesZoneAndOnlyThoseThereAre() throws Exception {
        // The default zone is JVM-wide, so it is saved here and restored in finally whatever the
        // outcome.
        TimeZone device = TimeZone.getDefault();
        // Device in Los Angeles, place in Tokyo: the day names must follow Tokyo's dates, not the
        // device's.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"));
        try {
            Location tokyo = new Location(LocationManager.NETWORK_PROVIDER);
            tokyo.setLatitude(35.68);
            tokyo.setLongitude(139.69);
            // A last known network fix at Tokyo replaces the London position from setUp.
            shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, tokyo);
            View daily = place(WeatherDailyWidget.class, 1), clear = place(WeatherTransparentDailyWidget.class, 2);
            assertTrue(AppHost.runUntil(() -> texts(daily).contains("Tokyo") && texts(clear).contains("Tokyo"), 20000));
            assertEquals(Arrays.asList("Tue", "Wed", "Thu", "Fri"), days(daily, R.id.grid_daily_weather));
            assertEquals(Arrays.asList("Tue", "Wed", "Thu", "Fri"), days(clear, R.id.grid_daily_weather_touming));

            // Edits the forecast held by LocationStore in place; the refreshes below redraw from
            // the shortened list.
            Resource<DailyForecastModel> forecast = LocationStore.getInstance().observeDailyForecast().getValue();
            // Three entries leave two following days, since the first entry is today and only the
            // rest fill the grid; one entry leaves the grid empty while the widget still shows the
            // place.
            forecast.data.dailyForecasts = forecast.data.dailyForecasts.subList(0, 3);
            WorkScheduler.getInstance().refreshWidgets(context);
            AppHost.runUntil(() -> false, 300);
            assertEquals(Arrays.asList("Tue", "Wed"), days(daily, R.id.grid_daily_weather));
            forecast.data.dailyForecasts = forecast.data.dailyForecasts.subList(0, 1);
            WorkScheduler.getInstance().refreshWidgets(context);
            AppHost.runUntil(() -> false, 300);
            assertEquals(Arrays.asList(), days(clear, R.id.grid_daily_weather_touming));
            assertTrue(texts(clear).contains("Tokyo"));
        } finally {
            TimeZone.setDefault(device);
        }
    }

    private List<String> days(View widget, int grid) {
        List<String> days = new ArrayList<>();
        ViewGroup rows = widget.findViewById(grid);
        // Takes each row's first visible text, its day name; a row with no visible text throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < rows.getChildCount(); i++) days.add(texts(rows.getChildAt(i)).get(0));
        return days;
    }
}
