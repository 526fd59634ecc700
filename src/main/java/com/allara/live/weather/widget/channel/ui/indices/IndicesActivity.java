/*
 * Activity for the indices screen whose only added job is to hand out a Dagger dispatcher so that
 * its support fragments can be injected. Its onCreate adds nothing beyond the base class.
 */
package com.allara.live.weather.widget.channel.ui.indices;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.allara.live.weather.widget.channel.ui.common.BaseActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class IndicesActivity extends BaseActivity implements HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Returns the field that IndicesActivityInjector fills, so the value is null if this is asked
     * for before injection runs.
     */
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
