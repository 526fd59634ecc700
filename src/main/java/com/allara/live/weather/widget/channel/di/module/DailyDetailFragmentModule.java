package com.allara.live.weather.widget.channel.di.module;

import android.support.v4.app.Fragment;

import com.allara.live.weather.widget.channel.ui.daily.DailyDetailFragment;

/**
 * This annotation names the nested subcomponent below, so renaming or moving it means changing
 * both places.
 */
@dagger.h(b = DailyDetailFragmentModule.DailyDetailFragmentSubcomponent.class)
public abstract class DailyDetailFragmentModule {

    /**
     * Private constructor, because the class only declares abstract bindings and the nested
     * subcomponent.
     */
    private DailyDetailFragmentModule() {
    }

    /**
     * The builder parameter ties DailyDetailFragment to the subcomponent's builder.
     */
    @dagger.a_2
    @dagger.b.d
    @dagger.android.support.g(a = DailyDetailFragment.class)
    abstract dagger.android.d.b_2<? extends Fragment> bindDailyDetailFragmentInjector(DailyDetailFragmentSubcomponent.DailyDetailFragmentBuilder builder);

    @dagger.k
    public interface DailyDetailFragmentSubcomponent extends dagger.android.d<DailyDetailFragment> {

        @dagger.k.a_2
        public abstract class DailyDetailFragmentBuilder extends dagger.android.d.a_2<DailyDetailFragment> {
        }
    }

}
