/*
 * Registers each activity with Dagger's Android injection. Every ContributesAndroidInjector method
 * makes Dagger generate a subcomponent for its activity, installed under AppComponent, and the
 * modules of that subcomponent list the fragments injectable inside it. Injecting a fragment
 * resolves through its hosting activity's subcomponent, so a fragment can be injected only within
 * activities whose module names it.
 */
package com.allara.live.weather.widget.channel.di.module;

import com.allara.live.weather.widget.channel.ui.alert.AlertActivity;
import com.allara.live.weather.widget.channel.ui.cityselect.CitySearchActivity;
import com.allara.live.weather.widget.channel.ui.daily.DailyDetailActivity;
import com.allara.live.weather.widget.channel.ui.daily.DailyForecastActivity;
import com.allara.live.weather.widget.channel.ui.main.HomeActivity;
import com.allara.live.weather.widget.channel.ui.radar.WeatherRadarActivity;
import com.allara.live.weather.widget.channel.ui.setting.EditLocationActivity;
import com.allara.live.weather.widget.channel.ui.setting.SettingActivity;
import com.allara.live.weather.widget.channel.ui.style.ThemeStyleActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ActivityModule {

    /**
     * The return type selects the activity that the generated subcomponent injects, and
     * HomeActivityModule supplies the fragment bindings for it.
     */
    @ContributesAndroidInjector(modules = HomeActivityModule.class)
    abstract HomeActivity bindHomeActivity();

    @ContributesAndroidInjector(modules = CitySearchFragmentModule.class)
    abstract CitySearchActivity bindCitySearchActivity();

    @ContributesAndroidInjector(modules = SettingFragmentModule.class)
    abstract SettingActivity bindSettingActivity();

    @ContributesAndroidInjector(modules = RadarFragmentModule.class)
    abstract WeatherRadarActivity bindWeatherRadarActivity();

    @ContributesAndroidInjector(modules = AlertFragmentInjectorModule.class)
    abstract AlertActivity bindAlertActivity();

    @ContributesAndroidInjector(modules = DailyForecastFragmentModule.class)
    abstract DailyForecastActivity bindDailyForecastActivity();

    @ContributesAndroidInjector(modules = EditLocationFragmentModule.class)
    abstract EditLocationActivity bindEditLocationActivity();

    @ContributesAndroidInjector(modules = FragmentBindingModule.class)
    abstract DailyDetailActivity bindDailyDetailActivity();

    @ContributesAndroidInjector(modules = StyleFragmentModule.class)
    abstract ThemeStyleActivity bindThemeStyleActivity();
}
