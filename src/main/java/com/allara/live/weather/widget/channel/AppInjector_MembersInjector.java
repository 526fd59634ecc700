/*
 * Static setters that write App's three package-private injection fields from outside the class,
 * with a private constructor so it is never instantiated. setRemoteConfigManager must run before
 * App.onCreate calls fetchConfig.
 */
package com.allara.live.weather.widget.channel;

import android.app.Activity;
import android.app.Service;

import com.allara.live.weather.widget.channel.repository.RemoteConfigManager;

import dagger.android.DispatchingAndroidInjector;

public final class AppInjector_MembersInjector {

    private AppInjector_MembersInjector() {
    }

    public static void setActivityInjector(App instance, DispatchingAndroidInjector<Activity> activityInjector) {
        instance.activityInjector = activityInjector;
    }

    public static void setServiceInjector(App instance, DispatchingAndroidInjector<Service> serviceInjector) {
        instance.serviceInjector = serviceInjector;
    }

    public static void setRemoteConfigManager(App instance, RemoteConfigManager remoteConfigManager) {
        instance.remoteConfigManager = remoteConfigManager;
    }
}
