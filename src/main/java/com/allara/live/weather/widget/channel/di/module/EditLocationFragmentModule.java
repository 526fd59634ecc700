/*
 * Lets Dagger inject EditLocationFragment inside activities that list this module, such as the
 * location editing activity.
 */
package com.allara.live.weather.widget.channel.di.module;

import com.allara.live.weather.widget.channel.ui.setting.EditLocationFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class EditLocationFragmentModule {

    @ContributesAndroidInjector
    abstract EditLocationFragment contributeEditLocationFragment();
}
