/*
 * Wires Dagger into the app. createAppComponent builds the root component around the App and
 * injects the App's own fields. inject(Activity) injects the activity, then hooks its fragment
 * manager so that Injectable fragments created afterwards, nested ones included, are injected as
 * they are created.
 */
package com.allara.live.weather.widget.channel.di;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.allara.live.weather.widget.channel.App;
import com.allara.live.weather.widget.channel.di.component.AppComponent;
import com.allara.live.weather.widget.channel.di.component.AppComponentImpl;

import dagger.android.AndroidInjection;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

public final class AppInjector {

    private AppInjector() {
    }

    public static AppComponent createAppComponent(App app) {
        AppComponent component = AppComponentImpl.builder().application(app).build();
        component.inject(app);
        return component;
    }

    /**
     * Only activities that implement HasSupportFragmentInjector get their own members injected at
     * this step.
     */
    public static void inject(Activity activity) {
        if (activity instanceof HasSupportFragmentInjector) {
            AndroidInjection.inject(activity);
        }

        // The true flag makes the callbacks also fire for child fragments; fragments created
        // before this registration are never seen by them.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                    new FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentCreated(FragmentManager fm, Fragment fragment, Bundle savedInstanceState) {
                            if (fragment instanceof Injectable) {
                                AndroidSupportInjection.inject(fragment);
                            }
                        }
                    }, true);
        }
    }
}
