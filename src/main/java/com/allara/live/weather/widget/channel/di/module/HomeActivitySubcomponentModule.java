/*
 * Registers HomeActivity's injector: the subcomponent builder is bound into the activity-keyed map
 * under HomeActivity's class, and dagger-android looks it up there when the activity is injected.
 * HomeActivityModule is installed in that subcomponent, so its bindings are scoped to this
 * activity's graph.
 */
package com.allara.live.weather.widget.channel.di.module;

import android.app.Activity;

import com.allara.live.weather.widget.channel.ui.main.HomeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomeActivitySubcomponentModule.HomeActivitySubcomponent.class)
public abstract class HomeActivitySubcomponentModule {

    /**
     * Blocks instantiation, since the module holds only abstract bindings.
     */
    private HomeActivitySubcomponentModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(HomeActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(HomeActivitySubcomponent.Builder builder);

    @Subcomponent(modules = HomeActivityModule.class)
    public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HomeActivity> {}
    }
}
