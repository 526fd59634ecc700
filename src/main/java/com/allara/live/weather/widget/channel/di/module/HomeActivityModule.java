/*
 * Collects the fragment types injectable inside the home activity, which lists this module in
 * ActivityModule. Each method adds one type to that activity's injector map, so a fragment missing
 * from this module cannot be injected there.
 */
package com.allara.live.weather.widget.channel.di.module;

import com.allara.live.weather.widget.channel.ui.main.LocationConfirmDialog;
import com.allara.live.weather.widget.channel.ui.main.MainFragment;
import com.allara.live.weather.widget.channel.ui.main.SplashFragment;
import com.allara.live.weather.widget.channel.ui.main.WeatherFragment;
import com.allara.live.weather.widget.channel.ui.setting.DrawerSettingFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Home页面对应Fragment注入工具类
 */
@Module
public abstract class HomeActivityModule {

    @ContributesAndroidInjector
    abstract MainFragment contributeMainFragment();

    @ContributesAndroidInjector
    abstract DrawerSettingFragment contributeDrawerSettingFragment();

    @ContributesAndroidInjector
    abstract WeatherFragment contributeWeatherFragment();

    @ContributesAndroidInjector
    abstract LocationConfirmDialog contributeLocationConfirmDialog();

    @ContributesAndroidInjector
    abstract SplashFragment contributeSplashFragment();
}
