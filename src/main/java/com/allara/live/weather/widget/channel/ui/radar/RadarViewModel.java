/*
 * Exposes the current location to the radar screen by returning, on each call, the LiveData that
 * the injected LocationStore gives from observeCurrentLocation.
 */
package com.allara.live.weather.widget.channel.ui.radar;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.allara.live.weather.widget.channel.store.LocationStore;
import com.wm.weather.accuapi.location.LocationModel;

import javax.inject.Inject;

public class RadarViewModel extends ViewModel {
    private LocationStore repository;

    @Inject
    RadarViewModel(LocationStore repo) {
        this.repository = repo;
    }

    LiveData<LocationModel> getLocation() {
        return this.repository.observeCurrentLocation();
    }
}
