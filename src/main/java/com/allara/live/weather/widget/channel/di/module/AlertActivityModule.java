/*
 * Registers an injector for AlertActivity. The @Binds method puts the subcomponent's builder into
 * the activity-keyed injector map, so dagger-android finds it by the activity's class when the
 * activity is injected.
 */
package com.allara.live.weather.widget.channel.di.module;

import android.app.Activity;

import com.allara.live.weather.widget.channel.ui.alert.AlertActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AlertActivityModule.AlertActivitySubcomponent.class)
public abstract class AlertActivityModule {

    private AlertActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(AlertActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(AlertActivitySubcomponent.Builder builder);

    /**
     * AlertFragmentInjectorModule is installed here, so fragment injectors it contributes exist
     * only within this activity's subcomponent.
     */
    @Subcomponent(modules = AlertFragmentInjectorModule.class)
    public interface AlertActivitySubcomponent extends AndroidInjector<AlertActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AlertActivity> {}
    }
}
