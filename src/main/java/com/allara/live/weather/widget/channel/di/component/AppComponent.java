/*
 * Defines the singleton root Dagger graph from the four listed modules, built with the App
 * instance bound in. It offers member injection for the App, the three work classes and
 * WeatherBriefLoader.
 */
package com.allara.live.weather.widget.channel.di.component;

import com.allara.live.weather.widget.channel.App;
import com.allara.live.weather.widget.channel.di.module.ActivityModule;
import com.allara.live.weather.widget.channel.di.module.AppModule;
import com.allara.live.weather.widget.channel.di.module.NotificationServiceModule;
import com.allara.live.weather.widget.channel.service.brief.WeatherBriefLoader;
import com.allara.live.weather.widget.channel.work.LocationPushWork;
import com.allara.live.weather.widget.channel.work.PeriodicTasksWork;
import com.allara.live.weather.widget.channel.work.RemoteUpdateWork;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {AndroidInjectionModule.class, AppModule.class, ActivityModule.class, NotificationServiceModule.class}
)
public interface AppComponent {

    void inject(App app);

    void inject(LocationPushWork worker);

    void inject(PeriodicTasksWork worker);

    void inject(RemoteUpdateWork worker);

    @Component.Builder
    interface Builder {

        /**
         * BindsInstance makes this App injectable anywhere in the graph, and build() needs it to
         * have been set first.
         */
        @BindsInstance
        Builder application(App application);

        AppComponent build();
    }

    void inject(WeatherBriefLoader weatherBriefLoader);
}
