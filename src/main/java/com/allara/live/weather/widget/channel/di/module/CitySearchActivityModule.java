/*
 * Registers CitySearchActivity's injector. Its subcomponent builder is bound into the
 * activity-keyed map, so dagger-android picks it by class when the activity injects itself.
 * Because the subcomponent installs CitySearchFragmentModule, that module's bindings are visible
 * only inside this activity's scope.
 */
package com.allara.live.weather.widget.channel.di.module;

import android.app.Activity;

import com.allara.live.weather.widget.channel.ui.cityselect.CitySearchActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CitySearchActivityModule.CitySearchActivitySubcomponent.class)
public abstract class CitySearchActivityModule {

    /**
     * The module only declares abstract bindings, so it is never instantiated.
     */
    private CitySearchActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(CitySearchActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(CitySearchActivitySubcomponent.Builder builder);

    @Subcomponent(modules = CitySearchFragmentModule.class)
    public interface CitySearchActivitySubcomponent extends AndroidInjector<CitySearchActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CitySearchActivity> {}
    }
}
