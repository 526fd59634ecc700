/*
 * Hosts SettingFragment under a toolbar and supplies support fragments with their Dagger injector.
 * onCreate reads whether it was opened from the daily weather screen, allows showing over the lock
 * screen, inflates the layout and installs the fragment. That flag decides back behaviour: when
 * set, back opens HomeActivity with the splash disabled and finishes this activity instead of the
 * default handling.
 */
package com.allara.live.weather.widget.channel.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.SettingBinding;
import com.allara.live.weather.widget.channel.ui.common.BaseActivity;
import com.allara.live.weather.widget.channel.ui.main.HomeActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class SettingActivity extends BaseActivity implements HasSupportFragmentInjector {

    private SettingBinding binding;

    /**
     * Boolean extra key; when absent the flag stays false and back falls through to the default.
     */
    public static final String EXTRA_FROM_DAILY_WEATHER = "KEY_FROM_DAILY_WEATHER_ACTIVITY";
    private boolean fromDailyWeather = false;
    /**
     * Returned from supportFragmentInjector so child fragments such as SettingFragment can have
     * their fields injected.
     */
    @Inject DispatchingAndroidInjector<Fragment> fragmentInjector;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromDailyWeather = getIntent().getBooleanExtra(EXTRA_FROM_DAILY_WEATHER, false);
        // Lets this window appear above the keyguard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        setupToolbar();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Runs on every onCreate, so a recreated activity swaps in a new SettingFragment;
        // committing with state loss allowed means the commit does not throw if state was already
        // saved.
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.container, SettingFragment.newInstance()).commitAllowingStateLoss();
    }

    @Override public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override protected void onStop() {
        super.onStop();
    }

    @Override public void onBackPressed() {
        if (fromDailyWeather) {
            // Tags the home intent with an action string and turns the splash off before leaving.
            Intent intent = HomeActivity.createIntent(this, "ACTION_FROM_WEATHER_BRIEFING");
            intent.putExtra("KEY_SHOW_SPLASH", false);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

}
