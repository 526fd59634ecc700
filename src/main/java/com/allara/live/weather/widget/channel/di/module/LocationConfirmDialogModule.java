/*
 * Maps LocationConfirmDialog's class to its subcomponent builder in the support-fragment injector
 * map, so a fragment injector can find it at injection time. The dialog is keyed as a support
 * Fragment. Its subcomponent installs no modules, so it relies on bindings from the enclosing
 * components.
 */
package com.allara.live.weather.widget.channel.di.module;

import android.support.v4.app.Fragment;

import com.allara.live.weather.widget.channel.ui.main.LocationConfirmDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LocationConfirmDialogModule.LocationConfirmDialogSubcomponent.class)
public abstract class LocationConfirmDialogModule {

    private LocationConfirmDialogModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(LocationConfirmDialog.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(LocationConfirmDialogSubcomponent.Builder builder);

    @Subcomponent
    public interface LocationConfirmDialogSubcomponent extends AndroidInjector<LocationConfirmDialog> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LocationConfirmDialog> {}
    }
}
