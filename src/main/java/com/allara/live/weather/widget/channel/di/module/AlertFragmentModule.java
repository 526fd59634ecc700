/*
 * Maps AlertFragment's class to its own subcomponent builder in the support-fragment injector map,
 * so a fragment injector can look it up at injection time. The subcomponent lists no modules, so
 * it can supply only what its parent component already holds, plus the fragment itself.
 */
package com.allara.live.weather.widget.channel.di.module;

import android.support.v4.app.Fragment;

import com.allara.live.weather.widget.channel.ui.alert.AlertFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AlertFragmentModule.AlertFragmentSubcomponent.class)
public abstract class AlertFragmentModule {

    private AlertFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(AlertFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(AlertFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface AlertFragmentSubcomponent extends AndroidInjector<AlertFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AlertFragment> {}
    }
}
