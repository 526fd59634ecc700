/*
 * Dagger module that puts an injector factory for DailyDetailFragment into the map keyed by
 * fragment class. The map entry is bound to the subcomponent's builder, so each injection builds a
 * DailyDetailFragmentSubcomponent whose injector fills that fragment's fields.
 */
package com.allara.live.weather.widget.channel.di.module;

import android.support.v4.app.Fragment;

import com.allara.live.weather.widget.channel.ui.daily.DailyDetailFragment;

@dagger.Module(subcomponents = DailyDetailFragmentModule.DailyDetailFragmentSubcomponent.class)
public abstract class DailyDetailFragmentModule {

    /**
     * The private constructor stops the module from being instantiated; Dagger reads only its
     * abstract bindings.
     */
    private DailyDetailFragmentModule() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.android.support.FragmentKey(DailyDetailFragment.class)
    abstract dagger.android.AndroidInjector.Factory<? extends Fragment> bindDailyDetailFragmentInjector(DailyDetailFragmentSubcomponent.DailyDetailFragmentBuilder builder);

    @dagger.Subcomponent
    public interface DailyDetailFragmentSubcomponent extends dagger.android.AndroidInjector<DailyDetailFragment> {

        @dagger.Subcomponent.Builder
        public abstract class DailyDetailFragmentBuilder extends dagger.android.AndroidInjector.Builder<DailyDetailFragment> {
        }
    }

}
