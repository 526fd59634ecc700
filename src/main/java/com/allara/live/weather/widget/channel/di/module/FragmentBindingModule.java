/*
 * Dagger module whose two ContributesAndroidInjector methods make Dagger create an injector
 * subcomponent for DailyDetailFragment and for DailyDetailPagerFragment, so both fragments can be
 * injected through the Android injector map.
 */
package com.allara.live.weather.widget.channel.di.module;

import com.allara.live.weather.widget.channel.ui.daily.DailyDetailFragment;
import com.allara.live.weather.widget.channel.ui.daily.DailyDetailPagerFragment;

@dagger.Module
public abstract class FragmentBindingModule {

    @dagger.android.ContributesAndroidInjector
    abstract DailyDetailFragment bindDailyDetailFragment();

    @dagger.android.ContributesAndroidInjector
    abstract DailyDetailPagerFragment bindDailyDetailPagerFragment();

}
