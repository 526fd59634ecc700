/*
 * Creates view models for ViewModelProvider by asking a ViewModelComponent for the instance that
 * matches the requested class. The factory holds only the component, and each call goes through
 * that class's accessor, so whether the instance is new depends on the component.
 */
package com.allara.live.weather.widget.channel.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.allara.live.weather.widget.channel.di.component.ViewModelComponent;
import com.allara.live.weather.widget.channel.ui.cityselect.CitySearchViewModel;
import com.allara.live.weather.widget.channel.ui.daily.DailyDetailViewModel;
import com.allara.live.weather.widget.channel.ui.daily.DailyForecastViewModel;
import com.allara.live.weather.widget.channel.ui.main.HomeViewModel;
import com.allara.live.weather.widget.channel.ui.main.WeatherViewModel;
import com.allara.live.weather.widget.channel.ui.radar.RadarViewModel;
import com.allara.live.weather.widget.channel.ui.setting.EditLocationViewModel;
import com.allara.live.weather.widget.channel.ui.setting.SettingViewModel;
import com.allara.live.weather.widget.channel.ui.style.StyleViewModel;

public class AppViewModelFactory implements ViewModelProvider.Factory {
    private final ViewModelComponent component;

    public AppViewModelFactory(ViewModelComponent component) {
        this.component = component;
    }

    /**
     * The casts are unchecked, but each branch returns the type its class test has just matched.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Classes match by identity, so a subclass of a listed view model is not recognized and
        // falls through to the exception.
        if (modelClass == HomeViewModel.class) return (T) component.homeViewModel();
        if (modelClass == WeatherViewModel.class) return (T) component.weatherViewModel();
        if (modelClass == CitySearchViewModel.class) return (T) component.citySearchViewModel();
        if (modelClass == SettingViewModel.class) return (T) component.settingViewModel();
        if (modelClass == RadarViewModel.class) return (T) component.radarViewModel();
        if (modelClass == DailyForecastViewModel.class) return (T) component.dailyForecastViewModel();
        if (modelClass == EditLocationViewModel.class) return (T) component.editLocationViewModel();
        if (modelClass == DailyDetailViewModel.class) return (T) component.dailyDetailViewModel();
        if (modelClass == StyleViewModel.class) return (T) component.styleViewModel();
        // Any class not listed throws, so a new view model needs both a branch here and an
        // accessor on the component.
        throw new IllegalArgumentException("Unknown view model class " + modelClass);
    }
}
