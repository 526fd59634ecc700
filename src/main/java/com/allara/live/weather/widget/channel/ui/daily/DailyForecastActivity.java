/*
 * Hosts the multi-day forecast list for one location. start puts the location into an Intent.
 * onCreate inflates the layout and sets its toolbar as the action bar with an up arrow. It then
 * places a DailyForecastFragment built from that extra into the container. It also serves as the
 * Dagger injector for its support fragments.
 */
package com.allara.live.weather.widget.channel.ui.daily;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.ActivityDailyForecastBinding;
import com.allara.live.weather.widget.channel.ui.common.BaseActivity;
import com.wm.weather.accuapi.location.LocationModel;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class DailyForecastActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * These keys are public so other code can use them. Only EXTRA_LOCATION_MODEL is written or
     * read in this class.
     */
    public static final String EXTRA_LOCATION_MODEL = "KEY_LOCATIN_MODEL";
    public static final String EXTRA_DAILY_FORECAST = "KEY_DAILY_FORECAST";
    private ActivityDailyForecastBinding binding;

    @Inject
    DispatchingAndroidInjector<Fragment> androidInjector;


    /**
     * Returns without launching when the location is null.
     */
    public static void start(Context context, LocationModel locationModel) {
        if (locationModel == null) {
            return;
        }
        Intent intent = new Intent(context, DailyForecastActivity.class);
        intent.putExtra(EXTRA_LOCATION_MODEL, locationModel);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_daily_forecast);
        setupContent();
    }

    private void setupContent() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The cast types the Parcelable extra for newInstance. If the extra is missing, the
        // fragment receives null and never starts a load.
        getSupportFragmentManager().beginTransaction().replace(R.id.container,
                DailyForecastFragment.newInstance((LocationModel) getIntent().getParcelableExtra(EXTRA_LOCATION_MODEL))).commitAllowingStateLoss();

    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return androidInjector;
    }
}
