/*
 * Maps WeatherFragment's class to its subcomponent builder in the support-fragment injector map,
 * so a fragment injector can locate it when the fragment is injected. The subcomponent has no
 * modules, so only parent-component bindings and the fragment itself are available to it.
 */
package com.allara.live.weather.widget.channel.di.module;

import android.support.v4.app.Fragment;

import com.allara.live.weather.widget.channel.ui.main.WeatherFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WeatherFragmentModule.WeatherFragmentSubcomponent.class)
public abstract class WeatherFragmentModule {

    private WeatherFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(WeatherFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(WeatherFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface WeatherFragmentSubcomponent extends AndroidInjector<WeatherFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WeatherFragment> {}
    }
}
