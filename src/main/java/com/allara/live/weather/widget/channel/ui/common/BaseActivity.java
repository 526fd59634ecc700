package com.allara.live.weather.widget.channel.ui.common;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's activities; Dagger injection is done by AppInjector when an activity is created.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
