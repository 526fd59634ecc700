/*
 * Registers WeatherRadarActivity's injector: its subcomponent builder is bound into the
 * activity-keyed map under the activity's class, and dagger-android uses it when the activity
 * injects itself. RadarFragmentModule is installed in that subcomponent, so its bindings exist
 * only within this activity's graph.
 */
package com.allara.live.weather.widget.channel.di.module;

import android.app.Activity;

import com.allara.live.weather.widget.channel.ui.radar.WeatherRadarActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WeatherRadarActivityModule.WeatherRadarActivitySubcomponent.class)
public abstract class WeatherRadarActivityModule {

    /**
     * The module only declares abstract bindings and is never instantiated.
     */
    private WeatherRadarActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(WeatherRadarActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(WeatherRadarActivitySubcomponent.Builder builder);

    @Subcomponent(modules = RadarFragmentModule.class)
    public interface WeatherRadarActivitySubcomponent extends AndroidInjector<WeatherRadarActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WeatherRadarActivity> {}
    }
}
