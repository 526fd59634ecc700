/*
 * Exposes the location store's current-location stream as LiveData. The store is Dagger-injected
 * through the constructor, and getLocation forwards to observeCurrentLocation on every call.
 */
package com.allara.live.weather.widget.channel.ui.daily;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.allara.live.weather.widget.channel.store.LocationStore;
import com.wm.weather.accuapi.location.LocationModel;

import javax.inject.Inject;

public class DailyDetailViewModel extends ViewModel {

    private LocationStore repository;

    @Inject
    DailyDetailViewModel(LocationStore repository) {
        this.repository = repository;
    }

    LiveData<LocationModel> getLocation() {
        return this.repository.observeCurrentLocation();
    }
}
