package com.allara.live.weather.widget.channel.di.module;

import com.allara.live.weather.widget.channel.ui.daily.DailyDetailFragment;
import com.allara.live.weather.widget.channel.ui.daily.DailyDetailPagerFragment;

/**
 * Each fragment type appears once; a new fragment needs its own abstract method with the same
 * annotation.
 */
@dagger.h
public abstract class FragmentBindingModule {

    @dagger.android.j
    abstract DailyDetailFragment bindDailyDetailFragment();

    @dagger.android.j
    abstract DailyDetailPagerFragment bindDailyDetailPagerFragment();

}
