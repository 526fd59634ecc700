/*
 * Registers SettingActivity's injector: its subcomponent builder is bound into the activity-keyed
 * map under the activity's class, for dagger-android to fetch on injection. SettingFragmentModule
 * is installed in that subcomponent, so its bindings are confined to this activity's graph.
 */
package com.allara.live.weather.widget.channel.di.module;

import android.app.Activity;

import com.allara.live.weather.widget.channel.ui.setting.SettingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SettingActivityModule.SettingActivitySubcomponent.class)
public abstract class SettingActivityModule {

    /**
     * Prevents instantiation; only the abstract binding is used.
     */
    private SettingActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(SettingActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(SettingActivitySubcomponent.Builder builder);

    @Subcomponent(modules = SettingFragmentModule.class)
    public interface SettingActivitySubcomponent extends AndroidInjector<SettingActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SettingActivity> {}
    }
}
