/*
 * Holds the weather state for one page and loads it through the repositories. Each load method
 * subscribes to a repository stream, moves it to the main thread and writes the results into a
 * LiveData that the fragment observes; location lookups also record the time zone and publish the
 * location. Current, hourly and daily loads collect in one CompositeDisposable until onCleared,
 * while alerts and indices each keep a single subscription that a new load cancels. The error
 * LiveData is set both when locating fails and whenever a current-conditions load completes.
 */
package com.allara.live.weather.widget.channel.ui.main;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.location.Location;

import com.allara.live.weather.widget.channel.store.LocationStore;
import com.allara.live.weather.widget.channel.repository.LocationRepository;
import com.allara.live.weather.widget.channel.repository.RemoteConfigManager;
import com.allara.live.weather.widget.channel.repository.WeatherRepository;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.util.Analytics;
import com.allara.live.weather.widget.channel.util.NetworkUtils;
import com.allara.live.weather.widget.channel.model.Resource;
import com.allara.live.weather.widget.channel.rx.ObservableSchedulers;
import com.allara.live.weather.widget.channel.rx.RxBus;
import com.allara.live.weather.widget.channel.rx.result.FetchEvent;
import com.allara.live.weather.widget.channel.rx.event.SearchEvent;
import com.allara.live.weather.widget.channel.rx.transformer.EmptyOnErrorTransformer;
import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.indices.IndicesModel;
import com.wm.weather.accuapi.location.LocationModel;
import com.wm.weather.accuapi.location.TimeZoneBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class WeatherViewModel extends ViewModel {

    private final MutableLiveData<Resource<CurrentConditionModel>> currentLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<HourlyForecastModel>>> hourlyLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<DailyForecastModel>> dailyLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<IndicesModel>> indicesLiveData = new MutableLiveData<>();
    private final MutableLiveData<LocationModel> locationLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<AlertModel>> alertsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private TimeZoneBean timeZone;
    private WeatherRepository weatherRepository;
    private LocationRepository locationRepository;
    private RemoteConfigManager settingsStore;
    private final LocationStore locationCache;
    private Disposable indicesSubscription;
    private Disposable alertsSubscription;
    private AppSettings preferences;

    @Inject
    WeatherViewModel(AppSettings pref, RemoteConfigManager remoteConfig,
                     LocationStore locationStore, WeatherRepository weatherRepository,
                     LocationRepository locationRepository){
        this.weatherRepository = weatherRepository;
        this.settingsStore = remoteConfig;
        this.locationRepository = locationRepository;
        this.locationCache = locationStore;
        this.preferences = pref;
    }

    Observable<LocationModel> loadCurrentLocation(Context context){
        // Posted when this method is called, before anything subscribes to the returned stream.
        RxBus.getInstance().post(new FetchEvent(0));
        // Turns device coordinates into a LocationModel through the geo lookup; singleOrError
        // demands exactly one result and turns none or several into an error. Success saves and
        // publishes the location, and failure logs analytics and sets the error flag. Nothing runs
        // until the caller subscribes.
        return locationRepository.getLocation(context)
                .flatMap(this::toLocationKey)
                .compose(ObservableSchedulers.ioToMainThread())
                .singleOrError()
                .toObservable()
                .doOnNext(locationModel -> saveLocation(context, locationModel))
                .doOnError(e -> onLocationError(context, e));
    }


    private ObservableSource<LocationModel> toLocationKey(Location location) throws Exception {
        // The coordinates are narrowed to float before the lookup.
        return weatherRepository.loadLocationByGeo(
                (float) location.getLatitude(),
                (float)location.getLongitude(),
                false, false);
    }

    private void saveLocation(Context context, LocationModel locationModel) throws Exception {
        if (locationModel != null) {
            timeZone = locationModel.getTimeZone();
            // The key saved here is the one loadLocationFromDevice reads on the next silent fetch.
            AppSettings.setLastLocal(context, locationModel.getKey());
            locationLiveData.setValue(locationModel);
            locationCache.postSelectedLocation(locationModel);
        }
    }


    private void onLocationError(Context context, Throwable throwable) throws Exception {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            // One event is logged only when offline and the other on every failure.
            Analytics.logEvent("无网络定位失败");
        }
        errorLiveData.setValue(true);
        Analytics.logEvent("定位失败");
    }

    private Observable<Resource<CurrentConditionModel>> currentConditionSource(String key,
                                                                       boolean silent,
                                                                       boolean force){
        // Any failure, including no result within 6 seconds, becomes a plain completion, so
        // doOnComplete in loadCurrentConditions still runs and the fragment ends its spinner.
        return weatherRepository.getCurrentConditions(key, true, silent, force)
                .timeout(6, TimeUnit.SECONDS)
                .onErrorResumeNext(Observable.empty());
    }

    void loadCurrentConditions(String key, boolean silent, boolean force) {
        addDisposable(currentConditionSource(key, silent, force)
                .compose(ObservableSchedulers.ioToMainThread())
                .compose(EmptyOnErrorTransformer.getInstance())
                .doOnComplete(this::onLoadingDone)
                .subscribe(currentLiveData::setValue));

    }

    /**
     * The fragment's error observer and resumeRefresh both read this flag. Setting it here ends
     * the spinner and lets resumeRefresh skip a reload within 15 minutes.
     */
    private void onLoadingDone() throws Exception {
        errorLiveData.setValue(true);
    }

    private Observable<Resource<List<HourlyForecastModel>>> hourlyForecastSource(String key,
                                                                         boolean silent, boolean force){
        return weatherRepository.getHourlyForecast(24, key, true, silent, force);
    }

    /**
     * Unlike the alerts and indices subscriptions, these are not cancelled when a new load starts;
     * all of them stay in the composite until onCleared.
     */
    void loadHourlyForecast(String key, boolean silent, boolean force) {
        addDisposable(hourlyForecastSource(key, silent, force)
                .compose(EmptyOnErrorTransformer.getInstance())
                .compose(ObservableSchedulers.ioToMainThread())
                .subscribe(hourlyLiveData::setValue)
        );
    }

    void loadAlerts(String key) {
        // Cancels any alerts request still running, so a result for an older key cannot arrive
        // after the new one.
        disposeAlerts();
        alertsSubscription = weatherRepository.getAlerts(key)
                .compose(EmptyOnErrorTransformer.getInstance())
                .compose(ObservableSchedulers.ioToMainThread())
                .subscribe(alertsLiveData::setValue);
    }

    void loadIndices(String key) {
        // Same cancel-then-subscribe pattern as loadAlerts.
        disposeIndices();
        indicesSubscription = weatherRepository.getIndices(key, 29)
                .compose(EmptyOnErrorTransformer.getInstance())
                .compose(ObservableSchedulers.ioToMainThread())
                .subscribe(indicesLiveData::setValue);
    }

    private void disposeAlerts() {
        if (alertsSubscription != null && !alertsSubscription.isDisposed()) {
            alertsSubscription.dispose();
        }
    }

    private void disposeIndices() {
        if (indicesSubscription != null && !indicesSubscription.isDisposed()) {
            indicesSubscription.dispose();
        }
    }
    public LiveData<Resource<AlertModel>> getAlerts(){
        return alertsLiveData;
    }

    private Observable<Resource<DailyForecastModel>> dailyForecastSource(String key,
                                                                 boolean silent, boolean force){
        return weatherRepository.getDailyForecast(10, key, true, silent, force);
    }

    void loadDailyForecast(String key, boolean silent, boolean force) {
        addDisposable(dailyForecastSource(key, silent, force)
                .compose(EmptyOnErrorTransformer.getInstance())
                .compose(ObservableSchedulers.ioToMainThread())
                .subscribe(dailyLiveData::setValue));
    }

    Observable<LocationModel> searchLocation(String location) {
        // A null key, such as when no last location has been saved, yields an empty stream, so
        // subscribers just complete.
        if (location == null) {
            return Observable.empty();
        }

        return weatherRepository.loadLocation(location)
                .compose(EmptyOnErrorTransformer.getInstance())
                .compose(ObservableSchedulers.ioToMainThread())
                .doOnNext(this::storeTimeZone);
    }

    private void storeTimeZone(LocationModel locationModel) throws Exception {
        if (locationModel != null) {
            timeZone = locationModel.getTimeZone();
            // Unlike saveLocation, a searched city is neither saved as the last local key nor
            // posted to the location store.
            locationLiveData.setValue(locationModel);
        }
    }

    Observable<LocationModel> loadLocationFromDevice(Context context) {
        // Reads the key that saveLocation stored.
        return searchLocation(AppSettings.getLastLocal(context));
    }

    public LiveData<Resource<CurrentConditionModel>> getCurrentCondition() {
        return currentLiveData;
    }

    public LiveData<Resource<List<HourlyForecastModel>>> getHourlyForecast() {
        return hourlyLiveData;
    }

    public LiveData<Resource<DailyForecastModel>> getDailyForecast() {
        return dailyLiveData;
    }

    public LiveData<Boolean> getError() {
        return errorLiveData;
    }

    public LiveData<Integer> getTemperatureUnit() {
        return preferences.observeTempUnit();
    }

    public LiveData<Integer> getWindUnit() {
        return preferences.observeWindUnit();
    }

    public LiveData<Integer> getPressureUnit() {
        return preferences.observePressureUnit();
    }
    public LiveData<LocationModel> getLocation(){
        return locationLiveData;
    }

    public LiveData<Resource<IndicesModel>> getIndices(){
        return indicesLiveData;
    }

    public TimeZoneBean getTimeZone() {
        return timeZone;
    }


    LiveData<Integer> getRefreshMode() {
        return preferences.observeVipType();
    }


    private void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }


    public void logScreenView(){
        RxBus.getInstance().post(new SearchEvent(0));
    }

    public String getSelectedCity(){
        return settingsStore.getHomeThemeIcon();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The two standalone subscriptions sit outside the composite and need their own disposal.
        disposables.dispose();
        disposeAlerts();
        disposeIndices();
    }
}
