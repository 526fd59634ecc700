/*
 * Shows a fullscreen splash layout with the navigation bar hidden. After a 10-second main-thread
 * timer it opens HomeActivity with the splash action string and finishes itself. start launches it
 * with no transition animation when called from an Activity.
 */
package com.allara.live.weather.widget.channel.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.ui.common.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        context.startActivity(intent);
        if (context instanceof Activity) {
          ((Activity) context).overridePendingTransition(0,0);
        }
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      // An exception during setup is printed and swallowed. If it happens before the timer is
      // created, no timer runs and the activity stays open.
      try {
        setContentView(R.layout.activity_splash);
        getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

        // The subscription is not kept, so the timer still fires after the activity is destroyed.
        // The isDestroyed check in navigateToHome is what stops that late navigation.
        Observable.timer(10000L, TimeUnit.MILLISECONDS,
            AndroidSchedulers.mainThread())
            .subscribe(this::onTimeout);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    private void onTimeout(Long t) throws Exception {
        navigateToHome();
    }

    private void navigateToHome() {
        if (isDestroyed()) return;
        HomeActivity.start(SplashActivity.this, "ACTION_FROM_SPLASH");
        finish();
    }
}
