/*
 * Inflates every XML file under src/main/res/layout and checks it against the generated
 * data-binding mapper, then fills four bindings and reads their views. The first test reaches the
 * mapper's non-public getLayoutId and getDataBinder through reflection. A layout the mapper does
 * not know is inflated plainly, or through RemoteViews if it is in REMOTE. A known one must carry
 * the root tag the mapper expects, inflate through DataBindingUtil to the mapper's binding class
 * and leave no final view field null. Failures are collected across all files and reported
 * together; the second test parses JSON with Gson into models, sets them as binding variables and
 * checks the bound text, icon and dates.
 */
package com.allara.live.weather.widget.channel.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.util.DateFormatter;
import com.allara.live.weather.widget.channel.util.WeatherIconMapper;
import com.google.gson.Gson;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

/** Issue 5: every layout inflates (bound ones into their binding with every slot found), and bindings fill their views. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /** The layouts the app builds {@code new RemoteViews(pkg, R.layout.x)} with: widgets and notifications. */
    private static final List<String> REMOTE = Arrays.asList("item_nociyifation2", "notification_hourly_chart",
            "notification_hourly_chart_big", "notification_weather_detail", "notification_weather_detail_big",
            "notification_weather_normal", "widget_daily_transparent_item", "widget_item_daily",
            "widget_layout_2x1_transparent", "widget_layout_4x1_transparent", "widget_layout_4x2_normal",
            "widget_layout_4x2_transparent", "widget_weather_apollo_4x2", "widget_weather_daily",
            "widget_weather_sense", "widget_weather_transparent_daily");

    /**
     * Themed with AppTheme so layouts that refer to theme attributes resolve.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final LayoutInflater inflater = LayoutInflater.from(context);
    /**
     * Only supplies layout params: inflation passes attach false, so nothing is added to it.
     */
    private final FrameLayout parent = new FrameLayout(context);

    @Test
    public void everyLayoutInflatesAndBoundOnesFillEverySlot() throws Exception {
        Class<?> mapperClass = Class.forName("android.databinding.DataBinderMapper");
        Constructor<?> constructor = mapperClass.getDeclaredConstructor();
        // The mapper's constructor and methods are not public, so each is made accessible before
        // use.
        constructor.setAccessible(true);
        Object mapper = constructor.newInstance();
        Method layoutId = mapperClass.getDeclaredMethod("getLayoutId", String.class);
        Method dataBinder = mapperClass.getDeclaredMethod("getDataBinder", DataBindingComponent.class, View.class, int.class);
        layoutId.setAccessible(true);
        dataBinder.setAccessible(true);
        // A relative path, resolved against the working directory, so the test must run from the
        // module directory; elsewhere list() returns null and the loop fails.
        String[] files = new File("src/main/res/layout").list();
        List<String> failures = new ArrayList<>();
        int bound = 0;
        int remote = 0;
        for (String file : files) {
            // Assumes each entry ends in ".xml"; the rest must match an R.layout field name.
            String name = file.substring(0, file.length() - ".xml".length());
            try {
                int id = R.layout.class.getField(name).getInt(null);
                // Data binding tags a bound layout's root "layout/<name>_0"; getLayoutId returns 0
                // for a tag it does not know, which marks the layout as unbound.
                String tag = "layout/" + name + "_0";
                if ((int) layoutId.invoke(mapper, tag) == 0) {
                    // REMOTE layouts go through RemoteViews.apply, so they are checked against the
                    // view types RemoteViews accepts.
                    View view = REMOTE.contains(name) ? new RemoteViews(context.getPackageName(), id).apply(context, parent)
                            : inflater.inflate(id, parent, false);
                    if (view == null) failures.add(name + ": nothing inflated");
                    remote += REMOTE.contains(name) ? 1 : 0;
                    continue;
                }
                assertEquals(name, id, (int) layoutId.invoke(mapper, tag));
                View plain = inflater.inflate(id, parent, false);
                if (!tag.equals(plain.getTag())) failures.add(name + ": root tag " + plain.getTag());
                // With a null component, getDataBinder builds the binding the mapper would make
                // for this view; only its class is kept.
                Class<?> named = dataBinder.invoke(mapper, null, plain, id).getClass();
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
                if (binding == null || binding.getClass() != named) {
                    failures.add(name + ": binding " + binding + " is not a " + named.getSimpleName());
                    continue;
                }
                bound++;
                // getFields returns public fields, inherited ones included; only final View or
                // ViewDataBinding fields count as slots, which leaves out the settable variables.
                for (Field field : binding.getClass().getFields()) {
                    boolean slot = View.class.isAssignableFrom(field.getType()) || ViewDataBinding.class.isAssignableFrom(field.getType());
                    if (slot && Modifier.isFinal(field.getModifiers()) && field.get(binding) == null) {
                        failures.add(name + ": " + named.getSimpleName() + "." + field.getName() + " is null");
                    }
                }
            } catch (Throwable e) {
                // Reflective calls wrap errors in InvocationTargetException, so the cause is
                // reported where there is one.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(name + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // 72 files with 52 bound leave 20 unbound; remote must equal all 16 REMOTE names, so each
        // was found, and the other 4 unbound layouts inflated plainly.
        assertEquals(72, files.length);
        assertEquals(52, bound);
        assertEquals(REMOTE.size(), remote);
    }

    @Test
    public void bindingsFillTheirViewsAsExecuteBindingsSays() {
        Gson gson = new Gson();
        TimeZone zone = TimeZone.getTimeZone("Europe/London");

        TopCityItemBinding city = TopCityItemBinding.inflate(inflater, parent, false);
        city.setLocation(gson.fromJson("{\"Key\":\"328328\",\"LocalizedName\":\"London\","
                + "\"Country\":{\"LocalizedName\":\"United Kingdom\"},\"AdministrativeArea\":{\"LocalizedName\":\"England\"}}",
                LocationModel.class));
        city.executePendingBindings();
        assertEquals("London", city.nameText.getText().toString());
        // The detail line puts the administrative area and the country behind "- ".
        assertEquals("- England/United Kingdom", city.detailText.getText().toString());

        HolderWeatherCurrentBinding current = HolderWeatherCurrentBinding.inflate(inflater, parent, false);
        current.setConditionModel(gson.fromJson("{\"WeatherText\":\"Mostly cloudy\",\"WeatherIcon\":6,\"IsDayTime\":true}",
                CurrentConditionModel.class));
        current.executePendingBindings();
        assertEquals("Mostly cloudy", current.tvDesc.getText().toString());
        // Compares the resource id the drawable was created from, through Robolectric's shadow,
        // with what WeatherIconMapper gives for icon "6" by day.
        assertEquals(WeatherIconMapper.getIconRes("6", true), shadowOf(current.imgIcon.getDrawable()).getCreatedFromResId());

        DailyForecastBinding daily = DailyForecastBinding.inflate(inflater, parent, false);
        daily.setDailyForecast(gson.fromJson("{\"EpochDate\":1700000000,\"Day\":{\"IconPhrase\":\"Showers\"}}",
                DailyForecastBean.class));
        daily.setTimeZone(zone);
        daily.executePendingBindings();
        assertEquals("Showers", daily.descText.getText().toString());
        // EpochDate is in seconds while DateFormatter takes milliseconds, so the expected value is
        // the same time times 1000, formatted in the zone set on the binding.
        assertEquals(DateFormatter.formatDate(1700000000000L, zone), daily.dateText.getText().toString());
        assertEquals(DateFormatter.formatTime(1700000000000L, zone), daily.timeText.getText().toString());

        HourlyForestItemBinding hourly = HourlyForestItemBinding.inflate(inflater, parent, false);
        hourly.setForecast(gson.fromJson("{\"EpochDateTime\":1700003600,\"PrecipitationProbability\":40}",
                HourlyForecastModel.class));
        hourly.setTimeZone(zone);
        hourly.executePendingBindings();
        // A precipitation probability of 40 shows as "40%"; the time is one hour, 3600 seconds,
        // after the daily case.
        assertEquals("40%", hourly.precipitationText.getText().toString());
        assertEquals("11/14", hourly.dateText.getText().toString());
        assertEquals(DateFormatter.formatTime(1700003600000L, zone), hourly.timeText.getText().toString());
    }
}
