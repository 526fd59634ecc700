/*
 * Loads a location by key and then its daily forecast, exposing both through LiveData.
 * loadLocation subscribes to the repository's location stream. Each emitted location is stored in
 * locationResult and triggers loadForecast with that location's key, and the forecast result is
 * posted to forecastResult. Both chains pass through EmptyOnErrorTransformer and the
 * ioToMainThread schedulers.
 */
package com.allara.live.weather.widget.channel.ui.daily;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.allara.live.weather.widget.channel.model.Resource;
import com.allara.live.weather.widget.channel.repository.WeatherRepository;
import com.allara.live.weather.widget.channel.rx.ObservableSchedulers;
import com.allara.live.weather.widget.channel.rx.transformer.EmptyOnErrorTransformer;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import javax.inject.Inject;

public class DailyForecastViewModel extends ViewModel {

    private MutableLiveData<Resource<DailyForecastModel>> forecastResult = new MutableLiveData<>();
    private MutableLiveData<LocationModel> locationResult = new MutableLiveData<>();

    private AppSettings settings;
    private WeatherRepository repository;

    @Inject
    DailyForecastViewModel(AppSettings settings, WeatherRepository repository) {
        this.settings = settings;
        this.repository = repository;
    }

    public void loadLocation(String key) {
        // A failed load still ends in an error result, so the screen stops loading and says so.
        repository.loadLocation(key).doOnError(e -> forecastResult.postValue(Resource.error("", null)))
                .compose(EmptyOnErrorTransformer.getInstance())
                .compose(ObservableSchedulers.ioToMainThread())
                .subscribe(this::onLocationLoaded);
    }


    private void onLocationLoaded(LocationModel locationModel) throws Exception {
        // Runs for each location the stream emits, and each emission starts its own forecast load.
        locationResult.setValue(locationModel);
        loadForecast(locationModel.getKey());
    }

    private void loadForecast(String locationKey) {
        // The forecast Resource is posted as received, whatever its status, and the fragment
        // branches on that status.
        repository.getDailyForecast(25,locationKey, true, false, false)
                .compose(EmptyOnErrorTransformer.getInstance())
                .compose(ObservableSchedulers.ioToMainThread())
                .subscribe(this::postForecast);
    }

    private void postForecast(Resource<DailyForecastModel> dailyForecastModelResource) throws Exception {
        // postValue can be called from any thread and delivers on the main thread. Several posts
        // in quick succession may reach observers only as the last one.
        forecastResult.postValue(dailyForecastModelResource);
    }

    LiveData<Resource<DailyForecastModel>> getForecastResult() {
        return forecastResult;
    }

    /**
     * Exposes locationResult read-only as LiveData.
     */
    LiveData<LocationModel> getLocationResult() {
        return locationResult;
    }
}
