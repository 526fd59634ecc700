/*
 * Keeps the app's user settings in one private SharedPreferences file and offers them two ways:
 * static getters and setters that read and write the file directly, and instance setters on a
 * lazily built singleton that also push changes into LiveData for observers. The singleton's
 * LiveData holders start empty and are filled from the stored values by a task scheduled on the
 * Android main thread when the singleton is created. Most instance setters write first and then
 * emit only when the value changed. init fills in locale-based temperature and wind unit defaults
 * when none are stored. Nested holder classes keep launcher-count, rating and upgrade flags in the
 * same file.
 */
package com.allara.live.weather.widget.channel.settings;

import android.annotation.SuppressLint;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.SharedPreferences;

import com.allara.live.weather.widget.channel.App;
import com.allara.live.weather.widget.channel.util.Analytics;
import com.allara.live.weather.widget.channel.util.ObjectUtils;
import com.allara.live.weather.widget.channel.util.StringUtils;
import com.allara.live.weather.widget.channel.data.VipType;
import com.allara.live.weather.widget.channel.service.notification.NotificationStyle;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AppSettings {

    /**
     * Each constant is the key a value is stored under in the preferences file; changing a string
     * leaves values saved under the old key unread.
     */
    private static final String LAST_LOCAL_KEY = "KEY_LAST_LOCAL_KET";
    private static final String TEMP_UNIT_KEY = "KEY_TEMP_UNIT";
    private static final String WIND_UNIT_KEY = "KEY_WIND_UNIT";
    private static final String PRESSURE_UNIT_KEY = "KEY_PRESSURE_UNIT";
    private static final String SWIPE_TIP_KEY = "KEY_HAS_SHOWN_SWIPE_TIP";
    /**
     * A per-city key is this prefix followed by the city string, so each city gets its own
     * confirmation flag.
     */
    private static final String AUTO_LOCATION_CONFIRM_PREFIX = "KEY_AUTO_LOCATION_CONFIRM_CLICKED_PREF_";

    private static final String VIP_TYPE_KEY = "KEY_VIP_TYPE";
    private static final String WEATHER_PAGER_POSITION_KEY = "KEY_WEATHER_PAGER_POSTION_KEY";

    private static final String PREF_NAME = "APP_SETTING_PREF";

    /**
     * The JVM initializes this holder class once, on the first getInstance call, so the singleton
     * and its LiveData are built lazily.
     */
    private static class SingletonHolder {
        @SuppressLint("StaticFieldLeak")
        private static final AppSettings INSTANCE = new AppSettings();
    }

    public static AppSettings getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Captured when the singleton is built, so App.getContext() must already return a usable
     * context by the first getInstance call; it is declared before liveData, so it is set when the
     * load task reads it.
     */
    private Context appContext = App.getContext();
    private SettingsLiveData liveData = new SettingsLiveData();

    private AppSettings() {
    }

    /**
     * Only units still UNSET are filled, so a saved choice is never overwritten. For example,
     * en_US gives FAHRENHEIT and OPTION_1, ru_RU gives CELSIUS and OPTION_2, and de_DE gives
     * CELSIUS and OPTION_0. The instance setters call LiveData.setValue, so this must run on the
     * main thread.
     */
    public static void init(Context context) {
        if (getTempUnit(context) == TempUnit.UNSET) {
            // 不同国家默认设置不同的温度单位, 美国默认设置华氏度, 其他默认摄氏度
            if (Locale.getDefault().getCountry().equals(Locale.US.getCountry())) {
                getInstance().setTempUnit(TempUnit.FAHRENHEIT);
            } else {
                getInstance().setTempUnit(TempUnit.CELSIUS);
            }
        }

        if (getWindUnit(context) == WindUnit.UNSET) {
            // 按系统语言设置默认风速单位
            if (Locale.getDefault().getLanguage().startsWith(Locale.ENGLISH.getLanguage())) {
                getInstance().setWindUnit(WindUnit.OPTION_1);
            } else if ("ru".equalsIgnoreCase(Locale.getDefault().getLanguage())) {
                getInstance().setWindUnit(WindUnit.OPTION_2);
            } else {
                getInstance().setWindUnit(WindUnit.OPTION_0);
            }
        }
    }

    public static String getLockerWallpaper(Context context) {
        return prefs(context).getString("KEY_LOCKER_WALLPAPER", null);
    }

    /**
     * Because length() is 0 for a missing file, this returns a File only when it exists on disk,
     * and null when no path is stored.
     */
    public static File getLockerWallpaperFile(Context context) {
        String absPath = getLockerWallpaper(context);
        if (absPath != null) {
            File f = new File(absPath);
            return f.exists() || f.length() > 0 ? f : null;
        }
        return null;
    }

    public String getSettingLocation() {
        return LocationStore.getSettingLocation(appContext);
    }

    /**
     * The setting location is written and emitted only when it differs from the stored one, but
     * the pager position is updated on every call.
     */
    public void setSettingLocation(String city) {
        if (!ObjectUtils.equals(getSettingLocation(), city)) {
            LocationStore.setSettingLocation(appContext, city);
            liveData.settingLocation.setValue(city);
        }
        setPagerLocation(city);
    }

    public LiveData<String> observeSettingLocation() {
        return liveData.settingLocation;
    }

    /**
     * The position is persisted on every call, but pagerLocation emits only when the city differs
     * from its current value; it is not seeded by loadInitialValues, so it stays null until the
     * first call here.
     */
    public void setPagerLocation(String city) {
        savePagerPosition(city);

        if (!ObjectUtils.equals(liveData.pagerLocation.getValue(), city)) {
            liveData.pagerLocation.setValue(city);
        }
    }

    /**
     * Writes WEATHER_PAGER_POSITION_KEY, which getPagerPosition reads, not LocationStore's
     * PAGER_LOCATION_KEY.
     */
    public void savePagerPosition(String city) {
        editor(appContext).putString(WEATHER_PAGER_POSITION_KEY, city).apply();
    }

    public static String getPagerPosition(Context con) {
        return prefs(con).getString(WEATHER_PAGER_POSITION_KEY, null);
    }

    public LiveData<String> observePagerLocation() {
        return liveData.pagerLocation;
    }

    public static void setLastLocal(Context context, String city) {
        editor(context).putString(LAST_LOCAL_KEY, city).apply();
    }

    public static String getLastLocal(Context context) {
        return prefs(context).getString(LAST_LOCAL_KEY, null);
    }

    public static void markSwipeTipShown(Context context) {
        try {
            editor(context).putBoolean(SWIPE_TIP_KEY, true).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed read returns true, so the tip counts as already shown.
     */
    public static boolean isSwipeTipShown(Context context) {
        try {
            return prefs(context).getBoolean(SWIPE_TIP_KEY, false);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Sets the flag for the last local city to false, which makes isAutoLocationConfirmed report
     * false for that city; it does nothing when no last local city is stored.
     */
    public static void clearAutoLocationConfirm(Context context) {
        try {
            String city = getLastLocal(context);
            if (StringUtils.isEmpty(city)) {
                return;
            }

            String key = AUTO_LOCATION_CONFIRM_PREFIX + city;
            editor(context)
                    .putBoolean(key, false)
                    .apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The default is true, so only a flag explicitly cleared by clearAutoLocationConfirm yields
     * false; an empty city or a read failure also yields true.
     */
    public static boolean isAutoLocationConfirmed(Context context, String city) {
        try {
            if (!StringUtils.isEmpty(city)) {
                String key = AUTO_LOCATION_CONFIRM_PREFIX + city;
                return prefs(context).getBoolean(key, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private static final String LAST_CLOSE_TIME_KEY = "last_click_close_time";

    public static void saveLastCloseTime(Context context) {
        try {
            editor(context).putLong(LAST_CLOSE_TIME_KEY, System.currentTimeMillis()).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when the saved close time is under 24 hours old: closed 3 hours ago gives true. With
     * nothing saved the default 0 makes the difference the whole epoch time, so the result is
     * false; a read failure also gives false.
     */
    public static boolean wasClosedRecently(Context context) {
        try {
            long lastClosed = prefs(context).getLong(LAST_CLOSE_TIME_KEY, 0);
            if (System.currentTimeMillis() - lastClosed < TimeUnit.DAYS.toMillis(1)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static final String PROMO_DISMISSED_KEY = "KEY_PROMO_DISMISSED";
    private static final String HIDE_PROMO_KEY = "KEY_HIDE_PROMO";

    public static void setPromoDismissed(Context context) {
        editor(context).putBoolean(PROMO_DISMISSED_KEY, true).apply();
    }

    public static boolean isPromoDismissed(Context context) {
        return prefs(context).getBoolean(PROMO_DISMISSED_KEY, false);
    }

    public static boolean shouldHidePromo(Context context) {
        return prefs(context).getBoolean(HIDE_PROMO_KEY, false);
    }

    /**
     * Holds the city list as one string built by StringUtils.listToString. addCity and removeCity
     * change the list returned by stringToList in place, so that list must be modifiable.
     */
    private static class LocationStore {
        private static final String CITY_LIST_KEY = "KEY_CITY_LIST";
        private static final String IS_OPEN_USER_LOCATION_KEY = "KEY_IS_OPEN_USER_LOCATION";
        private static final String SETTING_LOCATION_KEY = "KEY_SETTING_LOCATION";
        private static final String PAGER_LOCATION_KEY = "KEY_PAGER_LOCATION";

        private static void saveCities(Context context, List<String> list) {
            editor(context).putString(CITY_LIST_KEY, StringUtils.listToString(list)).apply();
        }

        private static List<String> loadCities(Context context) {
            return StringUtils.stringToList(prefs(context).getString(CITY_LIST_KEY, null));
        }

        /**
         * Returns true only when the list changed; a city already present is not added twice.
         */
        private static boolean addCity(Context context, String city) {
            List<String> cities = loadCities(context);
            if (!cities.contains(city)) {
                cities.add(city);
                saveCities(context, cities);
                return true;
            }
            return false;
        }

        private static boolean removeCity(Context context, String city) {
            List<String> cities = loadCities(context);
            if (cities.contains(city)) {
                cities.remove(city);
                saveCities(context, cities);
                return true;
            }
            return false;
        }

        /**
         * When the stored list decodes to empty, null is written through listToString and true is
         * returned.
         */
        private static boolean clearIfEmpty(Context context) {
            List<String> cities = loadCities(context);
            if (cities.isEmpty()) {
                saveCities(context, null);
                return true;
            }
            return false;
        }

        private static void setSettingLocation(Context context, String location) {
            editor(context).putString(SETTING_LOCATION_KEY, location).apply();
        }

        private static void setPagerLocation(Context context, String location) {
            editor(context).putString(PAGER_LOCATION_KEY, location).apply();
        }

        private static String getSettingLocation(Context context) {
            return prefs(context).getString(SETTING_LOCATION_KEY, null);
        }

        public static String getPagerLocation(Context context) {
            return prefs(context).getString(PAGER_LOCATION_KEY, null);
        }
    }


    /**
     * Returns UNSET (-1) when nothing is stored, which is the case init checks for.
     */
    @TempUnit
    public static int getTempUnit(Context context) {
        return prefs(context).getInt(TEMP_UNIT_KEY, TempUnit.UNSET);
    }

    /**
     * The value is written even when unchanged, but the LiveData is updated only when the old
     * stored value differs.
     */
    public void setTempUnit(@TempUnit int unit) {
        int oldValue = getTempUnit(appContext);
        editor(appContext).putInt(TEMP_UNIT_KEY, unit).apply();

        if (oldValue != unit) {
            liveData.tempUnit.setValue(unit);
        }
    }

    @WindUnit
    public static int getWindUnit(Context context) {
        return prefs(context).getInt(WIND_UNIT_KEY, WindUnit.UNSET);
    }

    public void setWindUnit(@WindUnit int unit) {
        int oldValue = getWindUnit(appContext);
        editor(appContext).putInt(WIND_UNIT_KEY, unit).apply();

        if (oldValue != unit) {
            liveData.windUnit.setValue(unit);
        }
    }

    @com.allara.live.weather.widget.channel.settings.PressureUnit
    public static int getPressureUnit(Context context) {
        // Unlike the temperature and wind units, there is no UNSET default; 0 is returned when
        // nothing is stored.
        return prefs(context).getInt(PRESSURE_UNIT_KEY, 0);
    }

    public void setPressureUnit(@com.allara.live.weather.widget.channel.settings.PressureUnit int unit) {
        int oldValue = getPressureUnit(appContext);
        editor(appContext).putInt(PRESSURE_UNIT_KEY, unit).apply();

        if (oldValue != unit) {
            liveData.pressureUnit.setValue(unit);
        }
    }

    public LiveData<Integer> observeTempUnit() {
        return liveData.tempUnit;
    }

    public LiveData<Integer> observeWindUnit() {
        return liveData.windUnit;
    }

    public LiveData<Integer> observePressureUnit() {
        return liveData.pressureUnit;
    }

    private static final String NOTIFICATION_SWITCH_KEY = "FUNCTION_NOTIFICATION_SWITCH";

    public static boolean isNotificationOn(Context context) {
        return prefs(context).getBoolean(NOTIFICATION_SWITCH_KEY, false);
    }

    private static final String NOTIFICATION_THEME_KEY = "KEY_NOTIFICATION_THEME";

    @NotificationStyle
    public static int getNotificationTheme(Context context) {
        return prefs(context).getInt(NOTIFICATION_THEME_KEY, 0);
    }

    public static void setNotificationTheme(Context context, @NotificationStyle int theme) {
        editor(context).putInt(NOTIFICATION_THEME_KEY, theme).apply();
    }

    private static final String LOCKER_THEME_KEY = "KEY_LOCKER_THEME";
    private static final String LOCKER_WALLPAPER_KEY = "KEY_LOCKER_WALLPAPER";
    private static final String LOCKER_SWITCH_KEY = "FUNCTION_LOCKER_SWITCH";

    public static boolean isDailyWeatherOn(Context context) {
        return prefs(context).getBoolean(DAILY_WEATHER_SWITCH_KEY, false);
    }

    private static final String DAILY_WEATHER_SWITCH_KEY = "FUNCTION_DAILY_WEATHER_SWITCH";

    /**
     * Stores the inverted value, then emits it when the LiveData is still empty or still holds the
     * old value. For example, if the stored value is false and the LiveData is null, true is
     * stored and emitted; a LiveData already showing true is not set again.
     */
    public void toggleNotification() {
        boolean on = isNotificationOn(appContext);
        editor(appContext).putBoolean(NOTIFICATION_SWITCH_KEY, !on).apply();
        Boolean value = liveData.notificationSwitch.getValue();
        if (value == null || value == on) {
            liveData.notificationSwitch.setValue(!on);
        }
    }

    public LiveData<Boolean> observeNotification() {
        return liveData.notificationSwitch;
    }

    public static boolean isLockerOn(Context context) {
        return prefs(context).getBoolean(LOCKER_SWITCH_KEY, false);
    }

    public void toggleLocker() {
        boolean on = isLockerOn(appContext);
        // The event label follows the new state: turning on logs the first string, turning off the
        // second.
        Analytics.logEvent(!on ? "打开锁屏" : "关闭锁屏");
        editor(appContext).putBoolean(LOCKER_SWITCH_KEY, !on).apply();
        Boolean value = liveData.lockerSwitch.getValue();
        if (value == null || value == on) {
            liveData.lockerSwitch.setValue(!on);
        }
    }

    public LiveData<Boolean> observeLocker() {
        return liveData.lockerSwitch;
    }

    public void toggleDailyWeather() {
        boolean on = isDailyWeatherOn(appContext);
        editor(appContext).putBoolean(DAILY_WEATHER_SWITCH_KEY, !on).apply();
        Boolean value = liveData.dailyWeatherSwitch.getValue();
        if (value == null || value == on) {
            liveData.dailyWeatherSwitch.setValue(!on);
        }
    }

    public LiveData<Boolean> observeDailyWeather() {
        return liveData.dailyWeatherSwitch;
    }

    private static final String ALERT_SWITCH_KEY = "FUNCTION_ALERT_SWITCH";

    public static boolean isAlertEnabled(Context context) {
        return prefs(context).getBoolean(ALERT_SWITCH_KEY, false);
    }

    public void toggleAlert() {
        boolean on = isAlertEnabled(appContext);
        editor(appContext).putBoolean(ALERT_SWITCH_KEY, !on).apply();
        Boolean value = liveData.alertSwitch.getValue();
        if (value == null || value == on) {
            liveData.alertSwitch.setValue(!on);
        }
    }

    public LiveData<Boolean> getAlertEnabledData() {
        return liveData.alertSwitch;
    }

    private static final String UPDATE_INTERVAL_KEY = "KEY_UPDATE_INTERVAL";

    /**
     * Unlike the other setters, this emits on every call, even when the interval is unchanged.
     */
    public void setUpdateInterval(int interval) {
        editor(appContext).putInt(UPDATE_INTERVAL_KEY, interval).apply();
        liveData.updateInterval.setValue(interval);
    }

    public LiveData<Integer> getUpdateIntervalData() {
        return liveData.updateInterval;
    }

    @VipType
    public static int getVipType(Context context) {
        return prefs(context).getInt(VIP_TYPE_KEY, 0);
    }

    /**
     * The new type is compared with the LiveData value, not the stored one; before the load task
     * runs that value is null, so the type is always written. postValue delivers later on the main
     * thread, so a second call made before delivery compares against the older value.
     */
    public void setVipType(@VipType int type) {
        if (!ObjectUtils.equals(liveData.vipType.getValue(), type)) {
            editor(appContext).putInt(VIP_TYPE_KEY, type).apply();
            liveData.vipType.postValue(type);
        }
    }

    /**
     * Any non-zero type counts as VIP; 0 is also the default when nothing is stored.
     */
    public static boolean hasVip(Context context) {
        return getVipType(context) != 0;
    }

    public LiveData<Integer> observeVipType() {
        return liveData.vipType;
    }

    /**
     * An inner class, so it can read the outer instance's appContext and getSettingLocation. Its
     * constructor schedules loadInitialValues on an RxAndroid main-thread worker, so every holder
     * reads null until that task runs, after the current main-thread work.
     */
    private class SettingsLiveData {

        private final MutableLiveData<String> settingLocation = new MutableLiveData<>();
        private final MutableLiveData<Integer> tempUnit = new MutableLiveData<>();
        private final MutableLiveData<Integer> windUnit = new MutableLiveData<>();
        private final MutableLiveData<Integer> pressureUnit = new MutableLiveData<>();
        private final MutableLiveData<Boolean> notificationSwitch = new MutableLiveData<>();
        private final MutableLiveData<Boolean> lockerSwitch = new MutableLiveData<>();
        private final MutableLiveData<Boolean> dailyWeatherSwitch = new MutableLiveData<>();
        private final MutableLiveData<Boolean> alertSwitch = new MutableLiveData<>();
        private final MutableLiveData<Integer> updateInterval = new MutableLiveData<>();
        private final MutableLiveData<Integer> vipType = new MutableLiveData<>();
        private final MutableLiveData<String> pagerLocation = new MutableLiveData<>();

        SettingsLiveData() {
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread().createWorker().schedule(this::loadInitialValues);
        }

        private void loadInitialValues() {
            settingLocation.setValue(AppSettings.this.getSettingLocation());
            tempUnit.setValue(AppSettings.getTempUnit(appContext));
            windUnit.setValue(AppSettings.getWindUnit(appContext));
            pressureUnit.setValue(AppSettings.getPressureUnit(appContext));
            notificationSwitch.setValue(AppSettings.isNotificationOn(appContext));
            lockerSwitch.setValue(AppSettings.isLockerOn(appContext));
            dailyWeatherSwitch.setValue(AppSettings.isDailyWeatherOn(appContext));
            alertSwitch.setValue(AppSettings.isAlertEnabled(appContext));
            // Read directly with default 0, because this class has no static getter for the
            // interval.
            updateInterval.setValue(prefs(appContext).getInt(UPDATE_INTERVAL_KEY, 0));
            vipType.setValue(AppSettings.getVipType(appContext));
        }
    }

    /**
     * Counts launches by reading the current count and writing it plus one; the count starts at 0.
     */
    public static class LauncherCounter {
        private static final String LAUNCHER_COUNT_KEY = "KEY_MAIN_LAUNCHER_COUNT";

        public static void increment(Context con) {
            int count = getCount(con);
            editor(con).putInt(LAUNCHER_COUNT_KEY, count + 1).apply();
        }

        public static int getCount(Context con) {
            return prefs(con).getInt(LAUNCHER_COUNT_KEY, 0);
        }
    }

    public static class RatingPrefs {
        private static final String RATE_ME_KEY = "KEY_RATE_ME";
        private static final String FIVE_STAR_KEY = "KEY_RATE_FIVE_START";

        public static void markRateMe(Context con) {
            editor(con).putBoolean(RATE_ME_KEY, true).apply();
        }

        public static boolean isRateMe(Context con) {
            return prefs(con).getBoolean(RATE_ME_KEY, false);
        }

        public static void markFiveStar(Context con) {
            editor(con).putBoolean(FIVE_STAR_KEY, true).apply();
        }

        public static boolean isFiveStar(Context con) {
            return prefs(con).getBoolean(FIVE_STAR_KEY, false);
        }
    }

    public static class UpgradePrefs {
        private static final String SHOWN_KEY = "KEY_HAD_SHOW_UPGRADE";

        public static void markShown(Context con) {
            editor(con).putBoolean(SHOWN_KEY, true).apply();
        }

        public static boolean isShown(Context con) {
            return prefs(con).getBoolean(SHOWN_KEY, false);
        }
    }

    /**
     * A null context falls back to App.getContext(). Every read and write uses the same private
     * PREF_NAME file, and apply() updates the in-memory values at once while writing to disk in
     * the background.
     */
    private static SharedPreferences.Editor editor(Context context) {
        return prefs(context == null ? App.getContext() : context).edit();
    }

    private static SharedPreferences prefs(Context context) {
        return (context == null ? App.getContext() : context).getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
