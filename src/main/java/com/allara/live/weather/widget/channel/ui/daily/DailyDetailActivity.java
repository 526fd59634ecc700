/*
 * Hosts the per-day detail pager for one location. The static start method packs the multi-day
 * forecast, the location and a starting day index into an Intent. onCreate inflates the layout,
 * and loadFragment reads those extras back to place a DailyDetailPagerFragment in the container. A
 * null location stops the launch in start, and the activity finishes if the location is still
 * missing when it is created. As a Dagger support-fragment injector host, it hands its injected
 * DispatchingAndroidInjector to the fragments it contains.
 */
package com.allara.live.weather.widget.channel.ui.daily;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.litetools.ad.manager.AdManager;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.ActivityDailyDetailBinding;
import com.allara.live.weather.widget.channel.ui.common.BaseActivity;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class DailyDetailActivity extends BaseActivity implements HasSupportFragmentInjector {


    private ActivityDailyDetailBinding binding;
    /**
     * These extra keys are shared by start and loadFragment, so both sides must use the same
     * constant.
     */
    private static final String EXTRA_DAILY_FORECAST = "KEY_DAILYFORECAST";
    private static final String EXTRA_LOCATION = "KEY_LOCATION";
    private static final String EXTRA_INDEX = "KEY_INDEX";

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    DispatchingAndroidInjector<Fragment> androidInjector;


    /**
     * Returns without launching when location is null; dailyForecastModel is passed on even if it
     * is null.
     */
    public static void start(Context context, DailyForecastModel dailyForecastModel, LocationModel location, int index) {
        if (location == null) {
            return;
        }
        Intent intent = new Intent(context, DailyDetailActivity.class);
        intent.putExtra(EXTRA_DAILY_FORECAST, dailyForecastModel);
        intent.putExtra(EXTRA_LOCATION, location);
        intent.putExtra(EXTRA_INDEX, index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_daily_detail);
        loadFragment();
    }

    private void loadFragment() {
        Intent intent = getIntent();
        DailyForecastModel daily = intent.getParcelableExtra(EXTRA_DAILY_FORECAST);
        // Falls back to 0, the first day, when the extra is absent.
        int index = intent.getIntExtra(EXTRA_INDEX, 0);
        LocationModel location = intent.getParcelableExtra(EXTRA_LOCATION);
        if (location == null) {
            finish();
            return;
        }
        // commitAllowingStateLoss lets the replace go through even if the activity's state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container,
                DailyDetailPagerFragment.newInstance(daily, location, index)).commitAllowingStateLoss();
        // Exceptions from the ad manager are printed and swallowed, so they cannot stop the page
        // from showing.
        try {
            AdManager.getInstance().onPageLoaded();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return androidInjector;
    }
}
