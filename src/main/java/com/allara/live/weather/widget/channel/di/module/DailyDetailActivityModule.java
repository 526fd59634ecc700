/*
 * Registers DailyDetailActivity's injector by binding its subcomponent builder into the
 * activity-keyed injector map under the activity's class. FragmentBindingModule is installed in
 * the subcomponent, so its bindings live only as long as that activity's injector graph.
 */
package com.allara.live.weather.widget.channel.di.module;

import android.app.Activity;

import com.allara.live.weather.widget.channel.ui.daily.DailyDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DailyDetailActivityModule.DailyDetailActivitySubcomponent.class)
public abstract class DailyDetailActivityModule {

    private DailyDetailActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(DailyDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(DailyDetailActivitySubcomponent.Builder builder);

    /**
     * The builder's create(instance) seeds the activity into this subcomponent before building it,
     * so the activity is available to anything the subcomponent injects.
     */
    @Subcomponent(modules = FragmentBindingModule.class)
    public interface DailyDetailActivitySubcomponent extends AndroidInjector<DailyDetailActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DailyDetailActivity> {}
    }
}
