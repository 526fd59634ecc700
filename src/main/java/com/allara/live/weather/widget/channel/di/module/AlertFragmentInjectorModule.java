/*
 * Has dagger-android create a subcomponent and map entry that inject AlertFragment, keyed by its
 * class.
 */
package com.allara.live.weather.widget.channel.di.module;

import com.allara.live.weather.widget.channel.ui.alert.AlertFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class AlertFragmentInjectorModule {
    @ContributesAndroidInjector
    abstract AlertFragment contributeAlertFragment();
}
