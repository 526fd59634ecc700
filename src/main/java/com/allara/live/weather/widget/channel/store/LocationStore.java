/*
 * Process-wide holder of LiveData streams for current conditions, hourly and daily forecasts, the
 * current and the selected location, and the city list. The single instance comes from a lazily
 * initialised holder class. All post methods except postCityList use postValue, so they can be
 * called from any thread and delivery happens later on the main thread. postCityList uses setValue
 * and must run on the main thread. The observe methods return the same objects typed as read-only
 * LiveData.
 */
package com.allara.live.weather.widget.channel.store;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.allara.live.weather.widget.channel.model.Resource;
import com.allara.live.weather.widget.channel.util.ObjectUtils;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.List;

public class LocationStore {
    private MutableLiveData<Resource<CurrentConditionModel>> currentConditionData = new MutableLiveData<>();
    private MutableLiveData<Resource<List<HourlyForecastModel>>> hourlyForecastData = new MutableLiveData<>();
    private MutableLiveData<Resource<DailyForecastModel>> dailyForecastData = new MutableLiveData<>();
    private MutableLiveData<LocationModel> currentLocationData = new MutableLiveData<>();
    private MutableLiveData<LocationModel> selectedLocationData = new MutableLiveData<>();
    private MutableLiveData<List<CityModel>> cityListData = new MutableLiveData<>();

    private static LocationStore instance;

    public final static LocationStore getInstance() {
        // The holder class is loaded on the first call, so class initialisation creates the
        // instance lazily and thread-safely.
        return StoreHolder.instance;
    }

    private static class StoreHolder {
        private static final LocationStore instance = new LocationStore();
    }

    public void postCurrentCondition(Resource<CurrentConditionModel> currentConditionModels) {
        currentConditionData.postValue(currentConditionModels);
    }

    public void postHourlyForecast(Resource<List<HourlyForecastModel>> hourlyForecast) {
        hourlyForecastData.postValue(hourlyForecast);
    }

    public void postDailyForecast(Resource<DailyForecastModel> dailyForecast) {
        dailyForecastData.postValue(dailyForecast);
    }

    public void postCurrentLocation(LocationModel locationModel) {
        currentLocationData.postValue(locationModel);
    }

    /**
     * Null is ignored, and so is a model whose key equals that of the held selection, so
     * re-selecting the same place does not notify observers again.
     */
    public void postSelectedLocation(LocationModel locationModel) {

        if (locationModel == null) {
            return;
        }

        // getValue does not yet reflect a postValue that is still pending, so two rapid posts with
        // the same key can both be delivered.
        if (selectedLocationData.getValue() != null && ObjectUtils.equals((Object) selectedLocationData.getValue().getKey(), (Object) locationModel.getKey())) {
            return;
        }

        selectedLocationData.postValue(locationModel);
    }

    public LiveData<Resource<CurrentConditionModel>> observeCurrentCondition() {
        return currentConditionData;
    }

    public LiveData<Resource<List<HourlyForecastModel>>> observeHourlyForecast() {
        return hourlyForecastData;
    }

    public LiveData<Resource<DailyForecastModel>> observeDailyForecast() {
        return dailyForecastData;
    }

    public LiveData<LocationModel> observeCurrentLocation() {
        return currentLocationData;
    }

    public LiveData<LocationModel> observeSelectedLocation() {
        return selectedLocationData;
    }

    /**
     * Null lists are ignored, and a list that ObjectUtils.equals reports equal to the current one
     * is not set again, which avoids redundant observer updates.
     */
    public void postCityList(List<CityModel> cityModelList) {
        if (cityModelList == null) {
            return;
        }

        if (!ObjectUtils.equals(cityModelList, cityListData.getValue())) {
            cityListData.setValue(cityModelList);
        }
    }

    public LiveData<List<CityModel>> observeCityList() {
        return cityListData;
    }
}
