/*
 * Opens the radar screen for one location and places one of two radar fragments, chosen by the
 * injected RemoteConfigManager's radar type, in the container view. Dagger fills the injected
 * fields, and supportFragmentInjector hands the fragments the same dispatching injector. The
 * layout's back button calls onBackPressed.
 */
package com.allara.live.weather.widget.channel.ui.radar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.repository.RemoteConfigManager;
import com.allara.live.weather.widget.channel.ui.common.BaseActivity;
import com.allara.live.weather.widget.channel.ui.common.BaseFragment;
import com.wm.weather.accuapi.location.LocationModel;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class WeatherRadarActivity extends BaseActivity
        implements HasSupportFragmentInjector {
    /**
     * start writes the same "KEY_LOCATION" literal instead of this constant, so the two must
     * change together.
     */
    public static final String EXTRA_LOCATION = "KEY_LOCATION";
    @Inject
    RemoteConfigManager settings;
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(524288);
        this.setContentView(R.layout.activity_weather_radar);
        this.setupFragment();
    }

    private void onBackClick(View view) {
        this.onBackPressed();
    }

    private void setupFragment() {
        WeatherRadarActivity activity = this;
        this.findViewById(R.id.btn_back).setOnClickListener(view -> activity.onBackClick(view));
        LocationModel location = this.getIntent().getParcelableExtra(EXTRA_LOCATION);

        // A radar type of 2 picks RadarFragment and any other value RadarDarkSkyFragment; settings
        // must already be injected here. A null location extra is passed on, and either fragment
        // then loads nothing.
        BaseFragment fragment = settings.getWeatherRadarType() == 2 ? RadarFragment.newInstance(location) :
                RadarDarkSkyFragment.newInstance(location);
        // commitAllowingStateLoss lets the replace go through even after the activity's state was
        // saved.
        this.getSupportFragmentManager().beginTransaction().replace(R.id.container,fragment).commitAllowingStateLoss();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return this.fragmentInjector;
    }

    public static void start(Context context, LocationModel location) {
        // A null location starts nothing.
        if (location == null) {
            return;
        }

        Intent intent = new Intent(context, WeatherRadarActivity.class);
        intent.putExtra("KEY_LOCATION", location);
        context.startActivity(intent);
    }
}
