/*
 * Backs the edit-locations screen: it resolves the device position to a city and records it as
 * selected, exposes the selected location and saved city list from LocationStore as LiveData, and
 * saves or deletes cities through LocationRepository. Reactive work is collected in one
 * CompositeDisposable that onCleared disposes.
 */
package com.allara.live.weather.widget.channel.ui.setting;

import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.location.Location;

import com.allara.live.weather.widget.channel.App;
import com.allara.live.weather.widget.channel.rx.ObservableSchedulers;
import com.allara.live.weather.widget.channel.repository.LocationRepository;
import com.allara.live.weather.widget.channel.repository.WeatherRepository;
import com.allara.live.weather.widget.channel.rx.transformer.EmptyOnErrorTransformer;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.store.LocationStore;
import com.allara.live.weather.widget.channel.work.WorkScheduler;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class EditLocationViewModel extends AndroidViewModel {

    private CompositeDisposable disposables = new CompositeDisposable();

    private LocationRepository locationProvider;
    private WeatherRepository geoLocationService;
    private LocationStore cityRepository;
    private AppSettings preferences;
    private WorkScheduler weatherWorkScheduler;

    @Inject
    EditLocationViewModel(App app, AppSettings preferences, LocationStore cityRepository, WeatherRepository geoLocationService, LocationRepository locationProvider, WorkScheduler weatherWorkScheduler) {
        super(app);
        this.locationProvider = locationProvider;
        this.geoLocationService = geoLocationService;
        this.cityRepository = cityRepository;
        this.preferences = preferences;
        this.weatherWorkScheduler = weatherWorkScheduler;
    }

    void loadCurrentLocation(Context context) {
        // Gets the device Location, looks it up as a LocationModel through loadLocationByGeo,
        // schedules with ioToMainThread, applies EmptyOnErrorTransformer, then saves each emitted
        // city. The subscription is kept so onCleared can end it.
        addDisposable(locationProvider.getLocation(context)
                .flatMap(this::fetchCityForLocation)
                .compose(ObservableSchedulers.ioToMainThread())
                .compose(EmptyOnErrorTransformer.getInstance())
                .doOnNext(city -> saveLocation(context, city))
                .subscribe());
    }

    private ObservableSource<LocationModel> fetchCityForLocation(Location location) throws Exception {
        // Latitude and longitude are narrowed from double to float, and both trailing flags are
        // passed as false.
        return geoLocationService.loadLocationByGeo((float) location.getLatitude(), (float) location.getLongitude(), false,false);
    }

    private void saveLocation(Context context, LocationModel city) throws Exception {
        // A null city is ignored; otherwise its key is saved as the last local location and the
        // model is posted as selected to the same LocationStore that getLocationLiveData reads.
        if (city != null) {
            AppSettings.setLastLocal(context,city.getKey());
            cityRepository.postSelectedLocation(city);
        }
    }

    private void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    LiveData<LocationModel> getLocationLiveData() {
        return cityRepository.observeSelectedLocation();
    }

    LiveData<List<CityModel>> getCitiesLiveData() {
        return cityRepository.observeCityList();
    }

    public void addCity(CityModel city) {
        locationProvider.saveCityAsync(city);
    }

    void removeCity(CityModel city) {
        // A null city or a city without a key does nothing.
        if (city != null && city.getKey() != null) {
            // When the removed city is the current setting location, that setting is cleared and a
            // weather update is scheduled before the delete, so the deleted city does not stay
            // selected.
            if (city.getKey().equals(preferences.getSettingLocation())) {
                preferences.setSettingLocation(null);
                weatherWorkScheduler.scheduleUpdate();
            }
            locationProvider.deleteCityAsync(city);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Ends any location lookup still running, so it cannot post into the store after the view
        // model is gone.
        disposables.dispose();
    }
}
