/*
 * Injects dependencies into a LocNotificationService. injectMembers takes one AppSettings and one
 * WeatherRepository from its providers on each call and writes them straight into the service's
 * package-visible fields. The two static injectData overloads are chosen by argument type.
 */
package com.allara.live.weather.widget.channel.service;

import dagger.MembersInjector;

import com.allara.live.weather.widget.channel.repository.WeatherRepository;
import com.allara.live.weather.widget.channel.settings.AppSettings;

import javax.inject.Provider;

public final class LocNotificationServiceMembersInjector implements MembersInjector<LocNotificationService> {
    private final Provider<AppSettings> settingsProvider;
    private final Provider<WeatherRepository> dataProvider;

    public LocNotificationServiceMembersInjector(Provider<AppSettings> settingsProvider,
                                                 Provider<WeatherRepository> dataProvider) {
        this.settingsProvider = settingsProvider;
        this.dataProvider = dataProvider;
    }

    public static MembersInjector<LocNotificationService> create(Provider<AppSettings> settingsProvider,
                                                                 Provider<WeatherRepository> dataProvider) {
        return new LocNotificationServiceMembersInjector(settingsProvider, dataProvider);
    }

    @Override
    public void injectMembers(LocNotificationService instance) {
        // The providers are queried at injection time, so a scoped or unscoped binding decides
        // whether instances are shared.
        injectData(instance, settingsProvider.get());
        injectData(instance, dataProvider.get());
    }

    public static void injectData(LocNotificationService instance, AppSettings settings) {
        instance.settings = settings;
    }

    public static void injectData(LocNotificationService instance, WeatherRepository dp) {
        instance.weatherRepository = dp;
    }

}
