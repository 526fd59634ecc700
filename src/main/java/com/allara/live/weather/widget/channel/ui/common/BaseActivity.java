package com.allara.live.weather.widget.channel.ui.common;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's activities; the toolbar's up arrow acts as Back; Dagger injection is done by AppInjector when an activity is created.
 */
public abstract class BaseActivity extends AppCompatActivity {
    @Override public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
