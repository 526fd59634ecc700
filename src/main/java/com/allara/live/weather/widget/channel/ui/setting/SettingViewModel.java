/*
 * Backs the settings screen by exposing unit, notification, brief, alert, interval and location
 * preferences from AppSettings as LiveData and writing changes back. Each unit setter stores the
 * value and then asks the WorkScheduler to refresh widgets, while selectCity stores the setting
 * location and schedules an update. loadLocation chains a device location lookup into a geo query,
 * saves a non-null result as the last local key and selected location, and keeps the subscription
 * in a CompositeDisposable that onCleared disposes.
 */
package com.allara.live.weather.widget.channel.ui.setting;

import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.location.Location;

import com.allara.live.weather.widget.channel.App;
import com.allara.live.weather.widget.channel.data.VipType;
import com.allara.live.weather.widget.channel.util.Analytics;
import com.allara.live.weather.widget.channel.repository.LocationRepository;
import com.allara.live.weather.widget.channel.repository.WeatherRepository;
import com.allara.live.weather.widget.channel.rx.ObservableSchedulers;
import com.allara.live.weather.widget.channel.rx.transformer.EmptyOnErrorTransformer;
import com.allara.live.weather.widget.channel.service.NotificationService;
import com.allara.live.weather.widget.channel.service.brief.BriefScheduler;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.settings.PressureUnit;
import com.allara.live.weather.widget.channel.settings.TempUnit;
import com.allara.live.weather.widget.channel.settings.WindUnit;
import com.allara.live.weather.widget.channel.store.LocationStore;
import com.allara.live.weather.widget.channel.work.WorkScheduler;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class SettingViewModel extends AndroidViewModel {

    /**
     * Collects subscriptions from loadLocation; disposed once when the view model is cleared.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private AppSettings preferences;
    private WorkScheduler workScheduler;
    private LocationRepository weatherRepository;
    private WeatherRepository cacheRepository;
    private LocationStore locationRepository;

    @Inject SettingViewModel(App app, AppSettings preferences,
            LocationStore locationStore, WeatherRepository weatherRepository,
            LocationRepository locationRepository, WorkScheduler workScheduler) {
        super(app);
        this.preferences = preferences;
        // Fields are named unlike their types: weatherRepository holds the LocationRepository,
        // cacheRepository the WeatherRepository, and locationRepository the LocationStore.
        this.weatherRepository = locationRepository;
        this.cacheRepository = weatherRepository;
        this.locationRepository = locationStore;
        this.workScheduler = workScheduler;
    }

    @Override protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

    void setTemperatureUnit(@TempUnit int unit) {
        // All three unit setters use the same order: store the preference, then request a widget
        // refresh through the injected scheduler.
        preferences.setTempUnit(unit);
        workScheduler.refreshWidgets(getApplication());
    }

    void setWindUnit(@WindUnit int unit) {
        preferences.setWindUnit(unit);
        workScheduler.refreshWidgets(getApplication());
    }

    void setPressureUnit(@PressureUnit int unit) {
        preferences.setPressureUnit(unit);
        workScheduler.refreshWidgets(getApplication());
    }

    void toggleNotification() {
        // The new state is read back after toggling, so the branch follows the value just written.
        preferences.toggleNotification();
        if (AppSettings.isNotificationOn(getApplication())) {
            Analytics.logEvent("打开通知栏");
            // Enabling schedules an update and starts the notification service; disabling only
            // sends the close signal.
            WorkScheduler.getInstance().scheduleUpdate();
            NotificationService.startNotificationService(getApplication());
        } else {
            Analytics.logEvent("关闭通知栏");
            NotificationService.sendSwitchClose(getApplication());
        }
    }

    void toggleBrief() {
        preferences.toggleDailyWeather();
        if (AppSettings.isDailyWeatherOn(getApplication())) {
            // Schedules or cancels the brief to match the new state.
            BriefScheduler.scheduleBrief(getApplication());
        } else {
            BriefScheduler.cancelBrief(getApplication());
        }
    }

    void toggleAlert() {
        preferences.toggleAlert();
        // Only enabling has a side effect; turning alerts off just stores the flag.
        if (AppSettings.isAlertEnabled(getApplication())) {
            NotificationService.startNotificationService(getApplication());
        }
    }

    LiveData<Integer> getTemperatureUnit() {
        return preferences.observeTempUnit();
    }

    LiveData<Integer> getWindUnit() {
        return preferences.observeWindUnit();
    }

    LiveData<Integer> getPressureUnit() {
        return preferences.observePressureUnit();
    }

    LiveData<Boolean> getNotificationEnabled() {
        return preferences.observeNotification();
    }

    LiveData<Boolean> getBriefEnabled() {
        return preferences.observeDailyWeather();
    }

    LiveData<Integer> getRefreshInterval() {
        return preferences.getUpdateIntervalData();
    }

    LiveData<Boolean> getAlertEnabled() {
        return preferences.getAlertEnabledData();
    }

    LiveData<String> getLocationName() {
        // Yields the stored setting location value, which SettingFragment uses as a city key.
        return preferences.observeSettingLocation();
    }

    LiveData<List<CityModel>> getCities() {
        return locationRepository.observeCityList();
    }

    void setUpdateInterval(@VipType int interval) {
        preferences.setUpdateInterval(interval);
    }

    void setLocationKeyValue(String key) {
        preferences.setPagerLocation(key);
    }


    void loadLocation(Context context) {
        // Pipeline: device location, then a geo lookup on it, then the scheduler and
        // EmptyOnErrorTransformer compositions, and finally saveLocation on each emitted model;
        // the disposable is kept so onCleared can cancel it.
        addDisposable(weatherRepository.getLocation(context)
                .flatMap(this::fetchLocationWeather)
                .compose(ObservableSchedulers.ioToMainThread())
                .compose(EmptyOnErrorTransformer.getInstance())
                .doOnNext(locationModel -> saveLocation(context, (LocationModel) locationModel))
                .subscribe());
    }

    private ObservableSource fetchLocationWeather(android.location.Location location) throws Exception {
        return this.cacheRepository
                .loadLocationByGeo((float) location.getLatitude(), (float) location.getLongitude(), false, false);
    }

    private void saveLocation(Context context, LocationModel locationModel) throws Exception {
        // Null models are ignored, so nothing is saved or posted for them.
        if (locationModel != null) {
            AppSettings.setLastLocal(context, locationModel.getKey());
            locationRepository.postSelectedLocation(locationModel);
        }
    }

    public LiveData<LocationModel> getLocation() {
        return locationRepository.observeSelectedLocation();
    }

    private void addDisposable(Disposable subscribe) {
        disposables.add(subscribe);
    }

    public void selectCity(String key) {
        // Stores the key first, then schedules an update through the injected scheduler.
        preferences.setSettingLocation(key);
        workScheduler.scheduleUpdate();
    }
}
