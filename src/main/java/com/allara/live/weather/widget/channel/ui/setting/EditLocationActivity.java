/*
 * Shows the location editor in a window allowed over the lock screen: onCreate sets the layout,
 * installs the toolbar as the action bar with an up arrow, and places a new EditLocationFragment
 * in the container. It also hands the injected fragment dispatcher to Dagger's support injection,
 * so fragments it hosts can be injected from it.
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

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * Hosts the edit-locations screen
 */
public class EditLocationActivity extends BaseActivity implements HasSupportFragmentInjector {
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    private SettingBinding binding;

    /**
     * Launches with an explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, EditLocationActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        setupToolbar();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Replaces the container on every onCreate, including recreation, and allows state loss,
        // so the commit does not throw if state was already saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, EditLocationFragment.newInstance())
                .commitAllowingStateLoss();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

}
