/*
 * Resolves data-binding objects for this app's layouts in two steps: getLayoutId turns the tag
 * string on an inflated layout's root into an R.layout id, and getDataBinder turns that id plus
 * the root view into a new binding instance. Both switches list the same 52 layouts in the same
 * order, so a layout added to one must be added to the other or it will bind as null.
 * convertBrIdToString does the lookup for variable ids, reading BR_KEYS, whose indexes follow the
 * values in BR. The class holds no mutable state, so its methods can be called in any order.
 */
package android.databinding;

import android.view.View;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.*;

class DataBinderMapper {
    /**
     * Minimum SDK level of 21 kept as a constant; no method in this class reads it.
     */
    final static int TARGET_MIN_SDK = 21;

    /**
     * Builds a fresh binding for one layout id by picking the matching implementation class and
     * handing it the component and root view. Each of those constructors then maps the child views
     * and schedules its first rebind. The component is passed through untouched and may be null,
     * as the binding constructors allow. Example: R.layout.fragment_home gives a new
     * HomeBindingImpl over the given view.
     */
    ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_alert: return new ActivityAlertBindingImpl(component, view);
            // The class for this layout does not follow the layout's name and, unlike the other
            // cases, has no Impl suffix.
            case R.layout.activity_appwidget_classic_config: return new AlphaPreviewBinding(component, view);
            case R.layout.activity_daily_detail: return new ActivityDailyDetailBindingImpl(component, view);
            case R.layout.activity_daily_forecast: return new ActivityDailyForecastBindingImpl(component, view);
            case R.layout.activity_main: return new MainBindingImpl(component, view);
            case R.layout.activity_select_city: return new SelectCityBindingImpl(component, view);
            case R.layout.activity_setting: return new SettingBindingImpl(component, view);
            case R.layout.activity_weather_briefing: return new BriefWeatherBindingImpl(component, view);
            case R.layout.dialog_location_confirm: return new LocationConfirmDialogBindingImpl(component, view);
            case R.layout.dialog_notification_theme_apply: return new NotificationThemeApplyDialogBindingImpl(component, view);
            case R.layout.dialog_switch_city: return new SwitchCityDialogBindingImpl(component, view);
            case R.layout.dialog_upgrade_info: return new DialogUpgradeInfoBindingImpl(component, view);
            case R.layout.dialog_wallpaper_download: return new DialogWallpaperDownloadBindingImpl(component, view);
            case R.layout.dialog_widget_tips: return new DialogWidgetTipsBindingImpl(component, view);
            case R.layout.drawer_setting_footer: return new DrawerSettingBindingImpl(component, view);
            case R.layout.fragment_alert: return new FragmentAlertBindingImpl(component, view);
            case R.layout.fragment_city_search: return new FragmentCitySearchBindingImpl(component, view);
            case R.layout.fragment_daily_detail: return new FragmentDailyDetailBindingImpl(component, view);
            case R.layout.fragment_daily_forecast: return new FragmentDailyForecastBindingImpl(component, view);
            case R.layout.fragment_daily_pager: return new DailyPagerBindingImpl(component, view);
            case R.layout.fragment_drawer_setting: return new FragmentDrawerSettingBindingImpl(component, view);
            case R.layout.fragment_edit_location: return new EditLocationBindingImpl(component, view);
            case R.layout.fragment_home: return new HomeBindingImpl(component, view);
            case R.layout.fragment_setting: return new SettingFragmentBindingImpl(component, view);
            case R.layout.fragment_splash: return new SplashFragmentBindingImpl(component, view);
            case R.layout.fragment_style: return new StyleFragmentBindingImpl(component, view);
            case R.layout.fragment_style_notification: return new StyleNotificationFragmentBindingImpl(component, view);
            case R.layout.fragment_style_widget: return new StyleWidgetFragmentBindingImpl(component, view);
            case R.layout.fragment_weather: return new FragmentWeatherBindingImpl(component, view);
            case R.layout.fragment_weather_radar: return new FragmentWeatherRadarBindingImpl(component, view);
            case R.layout.fragment_weather_radar_darysky: return new FragmentWeatherRadarDarkSkyBindingImpl(component, view);
            case R.layout.holder_ad_main_wall: return new AdMainWallBindingImpl(component, view);
            case R.layout.holder_ad_wall2: return new AdWall2BindingImpl(component, view);
            case R.layout.holder_outdoor: return new HolderOutdoorBindingImpl(component, view);
            case R.layout.holder_radar_map: return new HolderRadarMapBindingImpl(component, view);
            case R.layout.holder_rec_item: return new HolderRecItemBindingImpl(component, view);
            case R.layout.holder_weather_current: return new HolderWeatherCurrentBindingImpl(component, view);
            case R.layout.holder_weather_daily: return new WeatherDailyBindingImpl(component, view);
            case R.layout.holder_weather_detail: return new WeatherDetailBindingImpl(component, view);
            case R.layout.holder_weather_hourly: return new WeatherHourlyBindingImpl(component, view);
            case R.layout.holder_weather_sun_moon: return new WeatherSunMoonBindingImpl(component, view);
            case R.layout.holder_weather_wind: return new WeatherWindBindingImpl(component, view);
            case R.layout.item_air_and_pollen: return new AirAndPollenItemBindingImpl(component, view);
            case R.layout.item_city: return new CityBindingImpl(component, view);
            case R.layout.item_city_select: return new CitySelectBindingImpl(component, view);
            case R.layout.item_daily_forecast: return new DailyForecastBindingImpl(component, view);
            case R.layout.item_hourly_forest: return new HourlyForestItemBindingImpl(component, view);
            case R.layout.item_menu_city: return new MenuCityItemBindingImpl(component, view);
            case R.layout.item_notification_theme: return new NotificationThemeItemBindingImpl(component, view);
            case R.layout.item_select_locatioin: return new SelectLocationItemBindingImpl(component, view);
            case R.layout.item_top_city: return new TopCityItemBindingImpl(component, view);
            case R.layout.item_widget: return new ItemWidgetBindingImpl(component, view);
        }
        // Any id not listed ends here and yields null rather than an exception, including the 0
        // that getLayoutId returns for an unknown or missing tag.
        return null;
    }

    /**
     * Overload for layouts whose root is an array of views; it returns null for every layout id,
     * so none of the layouts listed above can be bound through this path.
     */
    ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Maps a root tag of the form layout/name_0 to its layout id, which the caller then passes to
     * getDataBinder. Only the exact strings below match; a tag such as layout/fragment_home_1 or a
     * bare layout name falls through to 0. Example: layout/item_city_0 returns R.layout.item_city,
     * which getDataBinder turns into a CityBindingImpl.
     */
    int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so a view without a tag gets 0
        // before the switch is reached.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_alert_0": return R.layout.activity_alert;
            case "layout/activity_appwidget_classic_config_0": return R.layout.activity_appwidget_classic_config;
            case "layout/activity_daily_detail_0": return R.layout.activity_daily_detail;
            case "layout/activity_daily_forecast_0": return R.layout.activity_daily_forecast;
            case "layout/activity_main_0": return R.layout.activity_main;
            case "layout/activity_select_city_0": return R.layout.activity_select_city;
            case "layout/activity_setting_0": return R.layout.activity_setting;
            case "layout/activity_weather_briefing_0": return R.layout.activity_weather_briefing;
            case "layout/dialog_location_confirm_0": return R.layout.dialog_location_confirm;
            case "layout/dialog_notification_theme_apply_0": return R.layout.dialog_notification_theme_apply;
            case "layout/dialog_switch_city_0": return R.layout.dialog_switch_city;
            case "layout/dialog_upgrade_info_0": return R.layout.dialog_upgrade_info;
            case "layout/dialog_wallpaper_download_0": return R.layout.dialog_wallpaper_download;
            case "layout/dialog_widget_tips_0": return R.layout.dialog_widget_tips;
            case "layout/drawer_setting_footer_0": return R.layout.drawer_setting_footer;
            case "layout/fragment_alert_0": return R.layout.fragment_alert;
            case "layout/fragment_city_search_0": return R.layout.fragment_city_search;
            case "layout/fragment_daily_detail_0": return R.layout.fragment_daily_detail;
            case "layout/fragment_daily_forecast_0": return R.layout.fragment_daily_forecast;
            case "layout/fragment_daily_pager_0": return R.layout.fragment_daily_pager;
            case "layout/fragment_drawer_setting_0": return R.layout.fragment_drawer_setting;
            case "layout/fragment_edit_location_0": return R.layout.fragment_edit_location;
            case "layout/fragment_home_0": return R.layout.fragment_home;
            case "layout/fragment_setting_0": return R.layout.fragment_setting;
            case "layout/fragment_splash_0": return R.layout.fragment_splash;
            case "layout/fragment_style_0": return R.layout.fragment_style;
            case "layout/fragment_style_notification_0": return R.layout.fragment_style_notification;
            case "layout/fragment_style_widget_0": return R.layout.fragment_style_widget;
            case "layout/fragment_weather_0": return R.layout.fragment_weather;
            case "layout/fragment_weather_radar_0": return R.layout.fragment_weather_radar;
            case "layout/fragment_weather_radar_darysky_0": return R.layout.fragment_weather_radar_darysky;
            case "layout/holder_ad_main_wall_0": return R.layout.holder_ad_main_wall;
            case "layout/holder_ad_wall2_0": return R.layout.holder_ad_wall2;
            case "layout/holder_outdoor_0": return R.layout.holder_outdoor;
            case "layout/holder_radar_map_0": return R.layout.holder_radar_map;
            case "layout/holder_rec_item_0": return R.layout.holder_rec_item;
            case "layout/holder_weather_current_0": return R.layout.holder_weather_current;
            case "layout/holder_weather_daily_0": return R.layout.holder_weather_daily;
            case "layout/holder_weather_detail_0": return R.layout.holder_weather_detail;
            case "layout/holder_weather_hourly_0": return R.layout.holder_weather_hourly;
            case "layout/holder_weather_sun_moon_0": return R.layout.holder_weather_sun_moon;
            case "layout/holder_weather_wind_0": return R.layout.holder_weather_wind;
            case "layout/item_air_and_pollen_0": return R.layout.item_air_and_pollen;
            case "layout/item_city_0": return R.layout.item_city;
            case "layout/item_city_select_0": return R.layout.item_city_select;
            case "layout/item_daily_forecast_0": return R.layout.item_daily_forecast;
            case "layout/item_hourly_forest_0": return R.layout.item_hourly_forest;
            case "layout/item_menu_city_0": return R.layout.item_menu_city;
            case "layout/item_notification_theme_0": return R.layout.item_notification_theme;
            case "layout/item_select_locatioin_0": return R.layout.item_select_locatioin;
            case "layout/item_top_city_0": return R.layout.item_top_city;
            case "layout/item_widget_0": return R.layout.item_widget;
        }
        // 0 matches no case in getDataBinder, which then returns null.
        return 0;
    }

    /**
     * Bounds-checked lookup: ids from 0 to BR_KEYS.length - 1 return the stored name, and any
     * other id, negative or too large, returns null instead of throwing. Example: 4 returns
     * briefData and 6 returns null. Several BR constants share a value, such as city, item and
     * theme all being 1, yet id 1 always comes back as airAndPollen, so the name returned is one
     * of several that carry that id.
     */
    String convertBrIdToString(int id) {
        return id >= 0 && id < BR_KEYS.length ? BR_KEYS[id] : null;
    }

    /**
     * Variable names indexed by BR id: each entry's index equals the value of the BR constant of
     * the same name, from _all at 0 to refreshing at 5.
     */
    private static final String[] BR_KEYS = {"_all", "airAndPollen", "conditionModel", "timeZone", "briefData", "refreshing"};
}
