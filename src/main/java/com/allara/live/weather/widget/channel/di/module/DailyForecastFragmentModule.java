/*
 * Lets Dagger inject DailyForecastFragment inside activities that list this module, such as the
 * daily forecast activity.
 */
package com.allara.live.weather.widget.channel.di.module;

import com.allara.live.weather.widget.channel.ui.daily.DailyForecastFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class DailyForecastFragmentModule {

    @ContributesAndroidInjector
    abstract DailyForecastFragment contributeDailyForecastFragment();

}
