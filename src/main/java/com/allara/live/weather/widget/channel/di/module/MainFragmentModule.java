/*
 * Maps MainFragment's class to its subcomponent builder in the support-fragment injector map,
 * where a fragment injector looks it up when the fragment is injected. The subcomponent adds no
 * modules of its own, so only parent bindings plus the fragment are available.
 */
package com.allara.live.weather.widget.channel.di.module;

import android.support.v4.app.Fragment;

import com.allara.live.weather.widget.channel.ui.main.MainFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainFragmentModule.MainFragmentSubcomponent.class)
public abstract class MainFragmentModule {

    private MainFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(MainFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(MainFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MainFragment> {}
    }
}
