/*
 * Builds by hand what ContributesAndroidInjector would generate for DailyDetailPagerFragment: a
 * subcomponent that injects that fragment, plus a map entry through which fragment injection finds
 * that subcomponent's builder.
 */
package com.allara.live.weather.widget.channel.di.module;

import android.support.v4.app.Fragment;

import com.allara.live.weather.widget.channel.ui.daily.DailyDetailPagerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * 每日天气详情Fragment注入工具类
 */
@Module(subcomponents = DailyDetailPagerFragmentModule.DailyDetailPagerFragmentSubcomponent.class)
public abstract class DailyDetailPagerFragmentModule {

    private DailyDetailPagerFragmentModule() {
    }

    /**
     * Binds the builder into the fragment injector map under the fragment's class key, which
     * AndroidSupportInjection looks up when the fragment is injected.
     */
    @Binds
    @IntoMap
    @FragmentKey(DailyDetailPagerFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindDailyDetailPagerFragment(
            DailyDetailPagerFragmentSubcomponent.Builder builder);

    //注入当前Sense的注入辅助类
    @Subcomponent
    public interface DailyDetailPagerFragmentSubcomponent
            extends AndroidInjector<DailyDetailPagerFragment> {
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<DailyDetailPagerFragment> {
        }
    }
}
