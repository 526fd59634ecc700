/*
 * Registers ThemeStyleActivity's injector by binding its subcomponent builder into the
 * activity-keyed map under the activity's class. StyleFragmentModule is installed in that
 * subcomponent, so its bindings are available only inside this activity's injection graph.
 */
package com.allara.live.weather.widget.channel.di.module;

import android.app.Activity;

import com.allara.live.weather.widget.channel.ui.style.ThemeStyleActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ThemeStyleActivityModule.ThemeStyleActivitySubcomponent.class)
public abstract class ThemeStyleActivityModule {

    private ThemeStyleActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(ThemeStyleActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(ThemeStyleActivitySubcomponent.Builder builder);

    /**
     * The builder seeds the activity instance into the subcomponent before building it.
     */
    @Subcomponent(modules = StyleFragmentModule.class)
    public interface ThemeStyleActivitySubcomponent extends AndroidInjector<ThemeStyleActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ThemeStyleActivity> {}
    }
}
