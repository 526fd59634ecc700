/*
 * Makes the three notification and briefing services injectable. AppComponent installs this
 * module, so each service resolves its dependencies from the app-wide graph when it is injected
 * through AndroidInjection.
 */
package com.allara.live.weather.widget.channel.di.module;

import com.allara.live.weather.widget.channel.service.LocNotificationService;
import com.allara.live.weather.widget.channel.service.NotificationService;
import com.allara.live.weather.widget.channel.service.brief.DailyWeatherService;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * 天气服务注入工具类
 */
@Module
public abstract class NotificationServiceModule {

    @ContributesAndroidInjector
    abstract NotificationService contributeNotificationService();

    @ContributesAndroidInjector
    abstract LocNotificationService contributeLocNotificationService();

    @ContributesAndroidInjector
    abstract DailyWeatherService contributeDailyWeatherService();
}
