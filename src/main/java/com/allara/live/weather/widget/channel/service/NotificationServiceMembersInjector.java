/*
 * Injects dependencies into a NotificationService. injectMembers takes one LocationStore and one
 * AppSettings from its providers on each call and assigns them to the service's package-visible
 * fields. The injectData overloads are chosen by parameter type. NotificationService.onCreate
 * reaches this through AndroidInjection before it attaches its observers.
 */
package com.allara.live.weather.widget.channel.service;

import dagger.MembersInjector;

import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.store.LocationStore;

import javax.inject.Provider;

public final class NotificationServiceMembersInjector implements MembersInjector<NotificationService> {
    private final Provider<LocationStore> dataProvider;
    private final Provider<AppSettings> settingsProvider;

    public NotificationServiceMembersInjector(Provider<LocationStore> dataProvider,
                                              Provider<AppSettings> settingsProvider) {
        this.dataProvider = dataProvider;
        this.settingsProvider = settingsProvider;
    }

    public static MembersInjector<NotificationService> create(Provider<LocationStore> dataProvider,
                                                              Provider<AppSettings> settingsProvider) {
        return new NotificationServiceMembersInjector(dataProvider, settingsProvider);
    }

    @Override
    public void injectMembers(NotificationService instance) {
        // Both fields must be set before onCreate observes the store and the settings.
        injectData(instance, dataProvider.get());
        injectData(instance, settingsProvider.get());
    }

    public static void injectData(NotificationService instance, LocationStore dataProvider) {
        instance.dataProvider = dataProvider;
    }

    public static void injectData(NotificationService instance, AppSettings settingsProvider) {
        instance.settingsProvider = settingsProvider;
    }

}
