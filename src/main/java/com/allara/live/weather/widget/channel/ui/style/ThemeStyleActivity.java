/*
 * Opens the style screen. On first creation it places a StyleFragment in its container, and it
 * gives Dagger's support injection the fragment injector for the fragments it hosts. start opens
 * it with no action, while createIntent sets an action that StyleFragment reads to choose its
 * starting page.
 */
package com.allara.live.weather.widget.channel.ui.style;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.util.Analytics;
import com.allara.live.weather.widget.channel.ui.common.BaseActivity;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class ThemeStyleActivity extends BaseActivity implements HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * Only ACTION_NOTIFICATION_THEME is checked by StyleFragment; ACTION_WIDGET_LIST leaves the
     * pager on its default first page.
     */
    public static final String ACTION_WIDGET_LIST = "ACTION_SHOW_WIDGET_LIST";
    public static final String ACTION_NOTIFICATION_THEME = "ACTION_SHOW_NOTIFICATION_THEME";

    public static void start(Context context) {
        // Any failure to start the activity is printed, not thrown.
        try {
            Intent intent = new Intent(context, ThemeStyleActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Intent createIntent(Context context, String action) {
        Intent intent = new Intent(context, ThemeStyleActivity.class);
        intent.setAction(action);
        return intent;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_style);
        // Runs only on first creation, so a restored StyleFragment is kept on recreation.
        // The state-loss commit avoids throwing after state was saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, StyleFragment.newInstance()).commitAllowingStateLoss();
        }
        Analytics.logEvent("打开主题界面");
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Returned to Dagger's support injection when a fragment in this activity asks to be
        // injected.
        return fragmentInjector;
    }
}
