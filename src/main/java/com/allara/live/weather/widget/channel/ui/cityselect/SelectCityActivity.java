/*
 * Shows the select-city layout with its toolbar as the action bar and an up arrow. It exposes the
 * injected fragment injector so fragments hosted here can be injected. start opens it with a plain
 * intent and no extras.
 */
package com.allara.live.weather.widget.channel.ui.cityselect;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.SelectCityBinding;
import com.allara.live.weather.widget.channel.ui.common.BaseActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class SelectCityActivity extends BaseActivity implements HasSupportFragmentInjector {

    @Inject DispatchingAndroidInjector<Fragment> fragmentInjector;

    public static void start(Context context) {
        Intent starter = new Intent(context, SelectCityActivity.class);
        context.startActivity(starter);
    }

    private SelectCityBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is kept so setupToolbar can reach the toolbar.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_city);
        setupToolbar();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        // getSupportActionBar can return null, so the up arrow is enabled only when an action bar
        // exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

}
