/*
 * Registers EditLocationActivity's injector by binding its subcomponent builder into the
 * activity-keyed map, keyed by the activity's class. EditLocationFragmentModule is installed in
 * that subcomponent, so its bindings exist only for injections made within this activity.
 */
package com.allara.live.weather.widget.channel.di.module;

import android.app.Activity;

import com.allara.live.weather.widget.channel.ui.setting.EditLocationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = EditLocationActivityModule.EditLocationActivitySubcomponent.class)
public abstract class EditLocationActivityModule {

    private EditLocationActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(EditLocationActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(EditLocationActivitySubcomponent.Builder builder);

    /**
     * AndroidInjector.Builder seeds the activity instance before build(), so the activity can
     * itself be injected into its dependencies.
     */
    @Subcomponent(modules = EditLocationFragmentModule.class)
    public interface EditLocationActivitySubcomponent extends AndroidInjector<EditLocationActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EditLocationActivity> {}
    }
}
