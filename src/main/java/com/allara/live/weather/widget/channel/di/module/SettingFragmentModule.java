/*
 * Lets Dagger inject SettingFragment inside activities that list this module, as the settings
 * activity does.
 */
package com.allara.live.weather.widget.channel.di.module;

import com.allara.live.weather.widget.channel.ui.setting.SettingFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class SettingFragmentModule {

    @ContributesAndroidInjector
    abstract SettingFragment contributeSettingFragment();

}
