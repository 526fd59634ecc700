/*
 * Registers DailyForecastActivity's injector: the subcomponent builder goes into the
 * activity-keyed map under the activity's class, and dagger-android fetches it from there on
 * injection. DailyForecastFragmentModule is installed in that subcomponent, so its bindings are
 * reachable only within this activity's graph.
 */
package com.allara.live.weather.widget.channel.di.module;

import android.app.Activity;

import com.allara.live.weather.widget.channel.ui.daily.DailyForecastActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DailyForecastActivityModule.DailyForecastActivitySubcomponent.class)
public abstract class DailyForecastActivityModule {

    private DailyForecastActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(DailyForecastActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(DailyForecastActivitySubcomponent.Builder builder);

    @Subcomponent(modules = DailyForecastFragmentModule.class)
    public interface DailyForecastActivitySubcomponent extends AndroidInjector<DailyForecastActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DailyForecastActivity> {}
    }
}
