/*
 * Lets Dagger inject both radar fragments inside the radar activity, which lists this module in
 * ActivityModule; each method adds one fragment type.
 */
package com.allara.live.weather.widget.channel.di.module;

import com.allara.live.weather.widget.channel.ui.radar.RadarDarkSkyFragment;
import com.allara.live.weather.widget.channel.ui.radar.RadarFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class RadarFragmentModule {

    @ContributesAndroidInjector
    abstract RadarDarkSkyFragment contributeRadarDarkSkyFragment();

    @ContributesAndroidInjector
    abstract RadarFragment contributeRadarFragment();
}
