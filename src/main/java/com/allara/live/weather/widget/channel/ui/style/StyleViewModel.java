/*
 * Supplies fixed lists of notification themes and widget styles to the style screens, and applies
 * a chosen notification theme. Both getters build their list in code and return a new LiveData
 * already holding it, so nothing is loaded or cached. applyTheme saves the theme, then either
 * turns the notification path on or asks the running one to switch.
 */
package com.allara.live.weather.widget.channel.ui.style;

import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.allara.live.weather.widget.channel.App;
import com.allara.live.weather.widget.channel.appwidget.AppolloWidget;
import com.allara.live.weather.widget.channel.appwidget.ClassicWeatherWidget21;
import com.allara.live.weather.widget.channel.appwidget.ClassicWeatherWidget41;
import com.allara.live.weather.widget.channel.appwidget.ClassicWeatherWidget42;
import com.allara.live.weather.widget.channel.appwidget.ClockSenseWidget;
import com.allara.live.weather.widget.channel.appwidget.NormalWeatherWidget42;
import com.allara.live.weather.widget.channel.appwidget.WeatherDailyWidget;
import com.allara.live.weather.widget.channel.appwidget.WeatherTransparentDailyWidget;
import com.allara.live.weather.widget.channel.model.NotificationThemeModel;
import com.allara.live.weather.widget.channel.model.ThemeConfig;
import com.allara.live.weather.widget.channel.service.NotificationService;
import com.allara.live.weather.widget.channel.service.notification.NotificationStyle;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.work.WorkScheduler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StyleViewModel extends AndroidViewModel {

    private AppSettings widgetPreferences;

    @Inject
    public StyleViewModel(@NonNull App application, AppSettings widgetPreferences) {
        super(application);

        this.widgetPreferences = widgetPreferences;

    }


    /**
     * Each call makes a new LiveData and a new list. setValue here must run on the main thread, as
     * LiveData requires.
     */
    LiveData<List<NotificationThemeModel>> getThemes() {

        MutableLiveData<List<NotificationThemeModel>> data = new MutableLiveData<>();

        List<NotificationThemeModel> themeStyles = new ArrayList<>();

        // Theme ids run 0, 1, 3, 2 against preview images 1 to 4, so the id that applyTheme stores
        // is not the item's list position.
        themeStyles.add(new NotificationThemeModel(0, "Hoeel", 1, "file:///android_asset/image/notification_1.jpg", null, 0, null));
        themeStyles.add(new NotificationThemeModel(1, "Hoeel", 1, "file:///android_asset/image/notification_2.jpg", null, 0, null));
        themeStyles.add(new NotificationThemeModel(3, "Hoeel", 1, "file:///android_asset/image/notification_3.jpg", null, 0, null));
        themeStyles.add(new NotificationThemeModel(2, "Hoeel", 1, "file:///android_asset/image/notification_4.jpg", null, 0, null));

        data.setValue(themeStyles);

        return data;
    }

    /**
     * Each ThemeConfig pairs an id, a name and a preview resource URI with the widget provider
     * class it describes. Ids 1 to 8 follow list order.
     */
    LiveData<List<ThemeConfig>> getWidgets() {

        MutableLiveData<List<ThemeConfig>> data = new MutableLiveData<>();

        List<ThemeConfig> themeStyles = new ArrayList<>();

        themeStyles.add(new ThemeConfig(1, "Moment", 1, "android.resource://com.allara.live.weather.widget.channel/2131231764", null, 0, null, ClassicWeatherWidget41.class));
        themeStyles.add(new ThemeConfig(2, "Zing", 1, "android.resource://com.allara.live.weather.widget.channel/2131231768", null, 0, null, WeatherTransparentDailyWidget.class));
        themeStyles.add(new ThemeConfig(3, "Eternity", 1, "android.resource://com.allara.live.weather.widget.channel/2131231782", null, 0, null, ClockSenseWidget.class));
        themeStyles.add(new ThemeConfig(4, "Apollo", 1, "android.resource://com.allara.live.weather.widget.channel/2131231778", null, 0, null, AppolloWidget.class));

        // The name Moment appears twice with different providers, so the name alone does not
        // identify an entry.
        themeStyles.add(new ThemeConfig(5, "Moment", 1, "android.resource://com.allara.live.weather.widget.channel/2131231763", null, 0, null, ClassicWeatherWidget21.class));
        themeStyles.add(new ThemeConfig(6, "Cosy", 1, "android.resource://com.allara.live.weather.widget.channel/2131231767", null, 0, null, ClassicWeatherWidget42.class));
        themeStyles.add(new ThemeConfig(7, "Fantastic", 1, "android.resource://com.allara.live.weather.widget.channel/2131231766", null, 0, null, WeatherDailyWidget.class));
        themeStyles.add(new ThemeConfig(8, "Paradise", 1, "android.resource://com.allara.live.weather.widget.channel/2131231765", null, 0, null, NormalWeatherWidget42.class));

        data.setValue(themeStyles);

        return data;
    }


    /**
     * The style value is written to AppSettings before either branch below runs.
     */
    void applyTheme(@NotificationStyle int style) {
        AppSettings.setNotificationTheme(getApplication(), style);
        // When notifications are off, choosing a theme also calls toggleNotification, schedules an
        // update and starts the notification service. When they are on, only a switch-theme
        // message is sent to the service.
        if (!AppSettings.isNotificationOn(getApplication())) {
            widgetPreferences.toggleNotification();
            WorkScheduler.getInstance().scheduleUpdate();
            NotificationService.startNotificationService(getApplication());
        } else {
            // 进行切换
            NotificationService.sendSwitchTheme(getApplication());
        }
    }
}
