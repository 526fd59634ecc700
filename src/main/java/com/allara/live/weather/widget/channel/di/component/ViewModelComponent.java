/*
 * Dagger subcomponent that hands out the screen view models through provision methods. Each view
 * model is resolved with the bindings supplied by whichever parent graph installs this
 * subcomponent. Callers get a component from Factory.create() and then ask it for the view model
 * they need.
 */
package com.allara.live.weather.widget.channel.di.component;

import com.allara.live.weather.widget.channel.ui.cityselect.CitySearchViewModel;
import com.allara.live.weather.widget.channel.ui.daily.DailyDetailViewModel;
import com.allara.live.weather.widget.channel.ui.daily.DailyForecastViewModel;
import com.allara.live.weather.widget.channel.ui.main.HomeViewModel;
import com.allara.live.weather.widget.channel.ui.main.WeatherViewModel;
import com.allara.live.weather.widget.channel.ui.radar.RadarViewModel;
import com.allara.live.weather.widget.channel.ui.setting.EditLocationViewModel;
import com.allara.live.weather.widget.channel.ui.setting.SettingViewModel;
import com.allara.live.weather.widget.channel.ui.style.StyleViewModel;

import dagger.Subcomponent;

@Subcomponent
public interface ViewModelComponent {

    HomeViewModel homeViewModel();

    WeatherViewModel weatherViewModel();

    CitySearchViewModel citySearchViewModel();

    SettingViewModel settingViewModel();

    RadarViewModel radarViewModel();

    DailyForecastViewModel dailyForecastViewModel();

    EditLocationViewModel editLocationViewModel();

    DailyDetailViewModel dailyDetailViewModel();

    StyleViewModel styleViewModel();

    /**
     * Although it is named Factory, it is declared as a Subcomponent.Builder, so create() plays
     * the role of build() and takes no arguments.
     */
    @Subcomponent.Builder
    interface Factory {
        ViewModelComponent create();
    }
}
