/*
 * Maps DrawerSettingFragment's class to its own subcomponent builder in the support-fragment
 * injector map. A fragment injector looks up that entry when the fragment is injected. The
 * subcomponent lists no modules, so the fragment can receive only bindings from enclosing
 * components plus the fragment instance itself.
 */
package com.allara.live.weather.widget.channel.di.module;

import android.support.v4.app.Fragment;

import com.allara.live.weather.widget.channel.ui.setting.DrawerSettingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DrawerSettingFragmentModule.DrawerSettingFragmentSubcomponent.class)
public abstract class DrawerSettingFragmentModule {

    private DrawerSettingFragmentModule() {
    }

    /**
     * The key must be the support Fragment subtype, matching the android.support.v4 Fragment type
     * of the map.
     */
    @Binds
    @IntoMap
    @FragmentKey(DrawerSettingFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(DrawerSettingFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface DrawerSettingFragmentSubcomponent extends AndroidInjector<DrawerSettingFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DrawerSettingFragment> {}
    }
}
