/*
 * Lets Dagger inject CitySearchFragment inside any activity that lists this module, as the city
 * search activity does.
 */
package com.allara.live.weather.widget.channel.di.module;

import com.allara.live.weather.widget.channel.ui.cityselect.CitySearchFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * 城市搜索注入工具类
 */
@Module
public abstract class CitySearchFragmentModule {

    @ContributesAndroidInjector
    abstract CitySearchFragment contributeCitySearchFragment();

}
