/*
 * Declares the application-wide objects for the dependency graph: the weather API and its HTTP
 * clients, the Room database and its DAO, the ViewModel factory, Firebase Remote Config, the
 * settings, location and work singletons, and the Context. Every @Provides method is @Singleton,
 * so each object is built once per component. The two named OkHttpClient bindings chain together:
 * base_client is a plain client, and acc_okclient is derived from it with an AuthInterceptor
 * added. Retrofit then uses acc_okclient to build AccuWeatherApi.
 */
package com.allara.live.weather.widget.channel.di.module;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.persistence.room.Room;
import android.content.Context;
import android.support.annotation.NonNull;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.allara.live.weather.widget.channel.App;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.network.AuthInterceptor;
import com.allara.live.weather.widget.channel.api.adapter.RxJavaCallAdapterFactories;
import com.allara.live.weather.widget.channel.db.WeatherDao;
import com.allara.live.weather.widget.channel.db.WeatherDb;
import com.allara.live.weather.widget.channel.di.component.ViewModelComponent;
import com.allara.live.weather.widget.channel.viewmodel.AppViewModelFactory;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.store.LocationStore;
import com.allara.live.weather.widget.channel.work.WorkScheduler;
import com.wm.weather.accuapi.AccuWeatherApi;

import dagger.Module;
import dagger.Provides;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;

@Module(subcomponents = {ViewModelComponent.class})
public class AppModule {

    @Singleton
    @Provides
    AccuWeatherApi provideAccuWeatherApi(@Named("acc_okclient") OkHttpClient okHttpClient) {
        // The base URL can be overridden with the JVM system property weather.api.base.url.
        // Retrofit rejects a base URL whose path does not end in a slash, so an override needs
        // one.
        String baseUrl = System.getProperty("weather.api.base.url", "https://api.accuweather.com/");
        return new retrofit2.Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactories.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AccuWeatherApi.class);
    }

    @Singleton
    @Provides
    WeatherDb provideWeatherDb(App app) {
        return Room.databaseBuilder(app,
                WeatherDb.class, "NSWeather.db")
                .fallbackToDestructiveMigration()
                .build();
    }

    @Singleton
    @Provides
    AppSettings provideSettingsStore() {
        return AppSettings.getInstance();
    }

    @Singleton
    @Provides
    WeatherDao provideWeatherDao(WeatherDb weatherDb) {
        return weatherDb.weatherDao();
    }

    @Singleton
    @Provides
    ViewModelProvider.Factory provideViewModelFactory(ViewModelComponent.Factory viewModelComponentFactory) {
        // create() runs once because this binding is a singleton, so every ViewModel made through
        // this factory shares one ViewModelComponent.
        return new AppViewModelFactory(viewModelComponentFactory.create());
    }

    @NonNull
    static OkHttpClient.Builder withInterceptor(OkHttpClient baseClient, Interceptor interceptor) {
        // newBuilder keeps the base client's connection pool, dispatcher and settings, so derived
        // clients share connections. The interceptor is appended after any application
        // interceptors the base client already has.
        return baseClient.newBuilder()
                .addInterceptor(interceptor);
    }

    @Named("base_client")
    @Singleton
    @Provides
    OkHttpClient provideBaseClient() {
        return new OkHttpClient.Builder().build();
    }

    @Named("acc_okclient")
    @Singleton
    @Provides
    OkHttpClient provideAccuClient(@Named("base_client") OkHttpClient baseClient, AuthInterceptor interceptor) {
        return withInterceptor(baseClient, interceptor).build();
    }

    @Singleton
    @Provides
    LocationStore provideAnalyticsTracker() {
        return LocationStore.getInstance();
    }

    @Singleton
    @Provides
    WorkScheduler provideWorkScheduler() {
        return WorkScheduler.getInstance();
    }

    @Singleton
    @Provides
    FirebaseRemoteConfig provideRemoteConfig() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        remoteConfig.setConfigSettings(configSettings);
        // Values from this XML resource answer lookups until fetched values are activated.
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
        return remoteConfig;
    }

    @Singleton
    @Provides
    Context provideContext(App application) {
        return application;
    }
}
