/*
 * Hosts the city search screen. It lets its window appear over the lock screen, inflates a
 * container layout and places a new CitySearchFragment in it. It also hands its injected fragment
 * injector to fragments that ask for one, so the fragment's own fields can be filled.
 */
package com.allara.live.weather.widget.channel.ui.cityselect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Window;
import android.view.WindowManager;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.ui.common.BaseActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class CitySearchActivity extends BaseActivity implements HasSupportFragmentInjector {

    @Inject DispatchingAndroidInjector<Fragment> fragmentInjector;

    public static void start(Context context) {
        Intent starter = new Intent(context, CitySearchActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Added before the layout is set so the search can show above the lock screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        setContentView(R.layout.activity_search_city);
        // Runs synchronously, so the fragment is attached when onCreate returns; replace also
        // swaps out any fragment restored into the container after recreation.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, CitySearchFragment.newInstance())
                .commitNowAllowingStateLoss();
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
