/*
 * Application subclass that sets up dependency injection at startup and exposes the running
 * instance through static getters for code without a Context. onCreate publishes the instance and
 * builds the AppComponent. It then installs activity lifecycle callbacks that inject each created
 * activity and count started ones, initializes settings and starts a remote config fetch. The
 * static helpers reach preferences and scheduling state through that instance, so they only work
 * once onCreate has run.
 */
package com.allara.live.weather.widget.channel;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.allara.live.weather.widget.channel.di.AppInjector;
import com.allara.live.weather.widget.channel.di.component.AppComponent;
import com.allara.live.weather.widget.channel.repository.RemoteConfigManager;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.work.WorkScheduler;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;

public class App extends Application implements HasActivityInjector, HasServiceInjector {
    /**
     * Preference key recording whether markPermissionAsked has been called; it is only ever
     * written as true.
     */
    private static final String PERMISSION_ASKED_KEY = "KEY_LOCATION_PERMISSION_ASKED";

    private static App instance;
    /**
     * Net count of started minus stopped activities; above zero means at least one activity is
     * started.
     */
    private static int startedActivities;

    DispatchingAndroidInjector<Activity> activityInjector;
    DispatchingAndroidInjector<Service> serviceInjector;
    RemoteConfigManager remoteConfigManager;
    private AppComponent appComponent;

    public static App getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(instance);
    }

    public static boolean isAppForeground() {
        return startedActivities > 0;
    }

    public static boolean isUpdateEnabled() {
        return WorkScheduler.shouldUpdate(instance);
    }

    public static void markPermissionAsked() {
        getPreferences().edit().putBoolean(PERMISSION_ASKED_KEY, true).apply();
    }

    public static boolean wasPermissionAsked() {
        return getPreferences().getBoolean(PERMISSION_ASKED_KEY, false);
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate so the static getters already return this instance during the
        // rest of startup.
        instance = this;
        super.onCreate();
        // fetchConfig at the end of onCreate needs remoteConfigManager to be non-null by then, and
        // this class never assigns it itself; it is set only through AppInjector_MembersInjector.
        appComponent = AppInjector.createAppComponent(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppInjector.inject(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Paired with the decrement in onActivityStopped; when one activity replaces
                // another, the new one starts before the old one stops, so the count passes
                // through 2 rather than dropping to 0.
                startedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        AppSettings.init(this);
        remoteConfigManager.fetchConfig();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return serviceInjector;
    }
}
