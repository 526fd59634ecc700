/*
 * Wires the application's object graph by hand in the style of a Dagger component.
 * AppComponentImpl creates the shared dependencies, and per-activity, per-fragment and per-service
 * subcomponents hand them to the objects being injected. initialize assigns the provider fields in
 * dependency order and wraps each shared service in DoubleCheck, so it is created at most once per
 * component; the subcomponent builder providers return a new builder on every get. inject(App)
 * gives the application dispatching injectors keyed by activity class and by service class. An
 * activity or service is then injected by looking up its class, building a subcomponent and
 * calling that subcomponent's inject. Workers are injected directly, view models are built on
 * demand by ViewModelComponentImpl from the same singletons, and the component itself can only be
 * obtained through builder(), whose build demands the App instance.
 */
package com.allara.live.weather.widget.channel.di.component;

import android.app.Activity;
import android.app.Service;
import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.allara.live.weather.widget.channel.App;
import com.allara.live.weather.widget.channel.AppInjector_MembersInjector;
import com.allara.live.weather.widget.channel.db.WeatherDao;
import com.allara.live.weather.widget.channel.db.WeatherDb;
import com.allara.live.weather.widget.channel.di.module.AccuClientFactory;
import com.allara.live.weather.widget.channel.di.module.AccuWeatherApiFactory;
import com.allara.live.weather.widget.channel.di.module.AlertActivityModule;
import com.allara.live.weather.widget.channel.di.module.AlertFragmentModule;
import com.allara.live.weather.widget.channel.di.module.AnalyticsTrackerFactory;
import com.allara.live.weather.widget.channel.di.module.AppModule;
import com.allara.live.weather.widget.channel.di.module.BaseClientFactory;
import com.allara.live.weather.widget.channel.di.module.CitySearchActivityModule;
import com.allara.live.weather.widget.channel.di.module.CitySearchFragmentBindingModule;
import com.allara.live.weather.widget.channel.di.module.DailyDetailActivityModule;
import com.allara.live.weather.widget.channel.di.module.DailyDetailFragmentModule;
import com.allara.live.weather.widget.channel.di.module.DailyDetailPagerFragmentModule;
import com.allara.live.weather.widget.channel.di.module.DailyForecastActivityModule;
import com.allara.live.weather.widget.channel.di.module.DailyForecastFragmentBindingModule;
import com.allara.live.weather.widget.channel.di.module.DailyWeatherServiceBindingModule;
import com.allara.live.weather.widget.channel.di.module.EditLocationActivityModule;
import com.allara.live.weather.widget.channel.di.module.EditLocationFragmentBindingModule;
import com.allara.live.weather.widget.channel.di.module.HomeActivitySubcomponentModule;
import com.allara.live.weather.widget.channel.di.module.LocNotificationServiceBindingModule;
import com.allara.live.weather.widget.channel.di.module.NotificationServiceBindingModule;
import com.allara.live.weather.widget.channel.di.module.NotificationStyleFragmentBindingModule;
import com.allara.live.weather.widget.channel.di.module.PreferenceStoreFactory;
import com.allara.live.weather.widget.channel.di.module.RadarDarkSkyFragmentBindingModule;
import com.allara.live.weather.widget.channel.di.module.RadarFragmentBindingModule;
import com.allara.live.weather.widget.channel.di.module.RemoteConfigFactory;
import com.allara.live.weather.widget.channel.di.module.SettingActivityModule;
import com.allara.live.weather.widget.channel.di.module.SettingFragmentBindingModule;
import com.allara.live.weather.widget.channel.di.module.StyleFragmentBindingModule;
import com.allara.live.weather.widget.channel.di.module.ThemeStyleActivityModule;
import com.allara.live.weather.widget.channel.di.module.ViewModelFactoryFactory;
import com.allara.live.weather.widget.channel.di.module.WeatherDaoFactory;
import com.allara.live.weather.widget.channel.di.module.WeatherDbFactory;
import com.allara.live.weather.widget.channel.di.module.WeatherRadarActivityModule;
import com.allara.live.weather.widget.channel.di.module.WidgetStyleFragmentBindingModule;
import com.allara.live.weather.widget.channel.di.module.LocationConfirmDialogModule;
import com.allara.live.weather.widget.channel.di.module.MainFragmentModule;
import com.allara.live.weather.widget.channel.di.module.DrawerSettingFragmentModule;
import com.allara.live.weather.widget.channel.di.module.SplashFragmentModule;
import com.allara.live.weather.widget.channel.di.module.WeatherFragmentModule;
import com.allara.live.weather.widget.channel.di.module.WorkSchedulerFactory;
import com.allara.live.weather.widget.channel.store.LocationStore;
import com.allara.live.weather.widget.channel.network.AuthInterceptor;
import com.allara.live.weather.widget.channel.network.AuthInterceptorFactory;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.repository.LocationRepository;
import com.allara.live.weather.widget.channel.repository.LocationRepositoryFactory;
import com.allara.live.weather.widget.channel.repository.RemoteConfigManager;
import com.allara.live.weather.widget.channel.repository.RemoteConfigManagerFactory;
import com.allara.live.weather.widget.channel.repository.WeatherRepository;
import com.allara.live.weather.widget.channel.repository.WeatherRepositoryFactory;
import com.allara.live.weather.widget.channel.service.LocNotificationService;
import com.allara.live.weather.widget.channel.service.LocNotificationServiceMembersInjector;
import com.allara.live.weather.widget.channel.service.NotificationService;
import com.allara.live.weather.widget.channel.service.NotificationServiceMembersInjector;
import com.allara.live.weather.widget.channel.service.brief.BriefLoaderMembersInjector;
import com.allara.live.weather.widget.channel.service.brief.DailyWeatherService;
import com.allara.live.weather.widget.channel.service.brief.DailyWeatherServiceMembersInjector;
import com.allara.live.weather.widget.channel.service.brief.WeatherBriefLoader;
import com.allara.live.weather.widget.channel.ui.alert.AlertActivity;
import com.allara.live.weather.widget.channel.ui.alert.AlertActivityMembersInjector;
import com.allara.live.weather.widget.channel.ui.alert.AlertFragment;
import com.allara.live.weather.widget.channel.ui.cityselect.CitySearchActivity;
import com.allara.live.weather.widget.channel.ui.cityselect.CitySearchActivity_MembersInjector;
import com.allara.live.weather.widget.channel.ui.cityselect.CitySearchFragment;
import com.allara.live.weather.widget.channel.ui.cityselect.CitySearchFragment_MembersInjector;
import com.allara.live.weather.widget.channel.ui.cityselect.CitySearchViewModel;
import com.allara.live.weather.widget.channel.ui.cityselect.CitySearchViewModelFactory;
import com.allara.live.weather.widget.channel.ui.cityselect.SelectCityActivity;
import com.allara.live.weather.widget.channel.ui.cityselect.SelectCityActivityInjector;
import com.allara.live.weather.widget.channel.ui.daily.DailyDetailActivity;
import com.allara.live.weather.widget.channel.ui.daily.DailyDetailActivity_MembersInjector;
import com.allara.live.weather.widget.channel.ui.daily.DailyDetailFragment;
import com.allara.live.weather.widget.channel.ui.daily.DailyDetailPagerFragment;
import com.allara.live.weather.widget.channel.ui.daily.DailyDetailViewModel;
import com.allara.live.weather.widget.channel.ui.daily.DailyDetailViewModelFactory;
import com.allara.live.weather.widget.channel.ui.daily.DailyForecastActivity;
import com.allara.live.weather.widget.channel.ui.daily.DailyForecastActivity_MembersInjector;
import com.allara.live.weather.widget.channel.ui.daily.DailyForecastFragment;
import com.allara.live.weather.widget.channel.ui.daily.DailyForecastFragment_MembersInjector;
import com.allara.live.weather.widget.channel.ui.daily.DailyForecastViewModel;
import com.allara.live.weather.widget.channel.ui.daily.DailyForecastViewModelFactory;
import com.allara.live.weather.widget.channel.ui.indices.IndicesActivity;
import com.allara.live.weather.widget.channel.ui.indices.IndicesActivityInjector;
import com.allara.live.weather.widget.channel.ui.main.HomeActivity;
import com.allara.live.weather.widget.channel.ui.main.HomeActivityMembersInjector;
import com.allara.live.weather.widget.channel.ui.main.HomeViewModel;
import com.allara.live.weather.widget.channel.ui.main.HomeViewModelFactory;
import com.allara.live.weather.widget.channel.ui.main.LocationConfirmDialog;
import com.allara.live.weather.widget.channel.ui.main.MainFragment;
import com.allara.live.weather.widget.channel.ui.main.MainFragmentMembersInjector;
import com.allara.live.weather.widget.channel.ui.main.SplashFragment;
import com.allara.live.weather.widget.channel.ui.main.WeatherFragment;
import com.allara.live.weather.widget.channel.ui.main.WeatherFragmentMembersInjector;
import com.allara.live.weather.widget.channel.ui.main.WeatherViewModel;
import com.allara.live.weather.widget.channel.ui.main.WeatherViewModelFactory;
import com.allara.live.weather.widget.channel.ui.radar.RadarDarkSkyFragment;
import com.allara.live.weather.widget.channel.ui.radar.RadarFragment;
import com.allara.live.weather.widget.channel.ui.radar.RadarViewModel;
import com.allara.live.weather.widget.channel.ui.radar.RadarViewModelFactory;
import com.allara.live.weather.widget.channel.ui.radar.WeatherRadarActivity;
import com.allara.live.weather.widget.channel.ui.radar.WeatherRadarActivity_MembersInjector;
import com.allara.live.weather.widget.channel.ui.setting.DrawerSettingFragment;
import com.allara.live.weather.widget.channel.ui.setting.DrawerSettingFragmentMembersInjector;
import com.allara.live.weather.widget.channel.ui.setting.EditLocationActivity;
import com.allara.live.weather.widget.channel.ui.setting.EditLocationActivityMembersInjector;
import com.allara.live.weather.widget.channel.ui.setting.EditLocationFragment;
import com.allara.live.weather.widget.channel.ui.setting.EditLocationFragmentMembersInjector;
import com.allara.live.weather.widget.channel.ui.setting.EditLocationViewModel;
import com.allara.live.weather.widget.channel.ui.setting.EditLocationViewModelFactory;
import com.allara.live.weather.widget.channel.ui.setting.SettingActivity;
import com.allara.live.weather.widget.channel.ui.setting.SettingActivityMembersInjector;
import com.allara.live.weather.widget.channel.ui.setting.SettingFragment;
import com.allara.live.weather.widget.channel.ui.setting.SettingFragmentMembersInjector;
import com.allara.live.weather.widget.channel.ui.setting.SettingViewModel;
import com.allara.live.weather.widget.channel.ui.setting.SettingViewModelFactory;
import com.allara.live.weather.widget.channel.ui.style.NotificationStyleFragmentInjector;
import com.allara.live.weather.widget.channel.ui.style.NotificationStytleFragment;
import com.allara.live.weather.widget.channel.ui.style.StyleFragment;
import com.allara.live.weather.widget.channel.ui.style.StyleViewModel;
import com.allara.live.weather.widget.channel.ui.style.ThemeStyleActivity;
import com.allara.live.weather.widget.channel.ui.style.ThemeStyleActivityInjector;
import com.allara.live.weather.widget.channel.ui.style.WidgetStyleFragment;
import com.allara.live.weather.widget.channel.ui.style.WidgetStyleFragmentInjector;
import com.allara.live.weather.widget.channel.work.LocationPushWork;
import com.allara.live.weather.widget.channel.work.LocationPushWorkMembersInjector;
import com.allara.live.weather.widget.channel.work.PeriodicTasksWork;
import com.allara.live.weather.widget.channel.work.PeriodicTasksWorkMembersInjector;
import com.allara.live.weather.widget.channel.work.RemoteUpdateWork;
import com.allara.live.weather.widget.channel.work.RemoteUpdateWork_MembersInjector;
import com.allara.live.weather.widget.channel.work.WorkScheduler;
import com.wm.weather.accuapi.AccuWeatherApi;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent by holding one provider field per binding and nesting the builder and
 * subcomponent classes needed by the activity, fragment, service and view-model paths. Every
 * nested class except AppComponentBuilder is an inner class, so it reads the outer provider fields
 * directly. Scoped values therefore belong to this one instance, and a second AppComponentImpl
 * would hold its own separate singletons.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Supplies the builder used for HomeActivity. It is a plain Provider, not wrapped in
     * DoubleCheck, so every injection gets a new builder and therefore a new HomeSubcomponentImpl
     * with its own fragment builder providers.
     */
    private Provider<HomeActivitySubcomponentModule.HomeActivitySubcomponent.Builder> activityInjectorsProvider;

    /**
     * Builder provider for CitySearchActivity, keyed under that class in activityInjector. Like
     * the other activity builder fields, it is null until initialize assigns it.
     */
    private Provider<CitySearchActivityModule.CitySearchActivitySubcomponent.Builder> cityActivityInjectorProvider;

    /**
     * Builder provider for SettingActivity; each get yields a new
     * SettingActivitySubcomponentBuilder.
     */
    private Provider<SettingActivityModule.SettingActivitySubcomponent.Builder> settingActivityInjectorProvider;

    /**
     * Builder provider for WeatherRadarActivity, whose subcomponent also hands the activity the
     * RemoteConfigManager singleton.
     */
    private Provider<WeatherRadarActivityModule.WeatherRadarActivitySubcomponent.Builder> weatherRadarActivityInjectorProvider;

    /**
     * Builder provider for AlertActivity; its subcomponent maps the single fragment type
     * AlertFragment.
     */
    private Provider<AlertActivityModule.AlertActivitySubcomponent.Builder> alertActivityInjectorProvider;

    /**
     * Builder provider for DailyForecastActivity; its subcomponent maps the single fragment type
     * DailyForecastFragment.
     */
    private Provider<DailyForecastActivityModule.DailyForecastActivitySubcomponent.Builder> dailyForecastActivityInjectorProvider;

    /**
     * Builder provider for EditLocationActivity; its subcomponent maps the single fragment type
     * EditLocationFragment.
     */
    private Provider<EditLocationActivityModule.EditLocationActivitySubcomponent.Builder> editLocationActivityInjectorProvider;

    /**
     * Builder provider for DailyDetailActivity. Besides HomeActivity's, its subcomponent is the
     * only activity path that also hands the activity the shared ViewModelProvider.Factory.
     */
    private Provider<DailyDetailActivityModule.DailyDetailActivitySubcomponent.Builder> dailyDetailActivityInjectorProvider;

    /**
     * Builder provider for ThemeStyleActivity, whose subcomponent maps three fragment types.
     */
    private Provider<ThemeStyleActivityModule.ThemeStyleActivitySubcomponent.Builder> themeStyleActivityInjectorProvider;

    /**
     * IndicesActivity has no builder class; it is injected through three nested lambdas instead.
     * get returns a Factory, create ignores the activity it is handed, and the resulting
     * AndroidInjector's inject sets only the fragment injector on the instance it receives.
     * Because the field is final and initialized at declaration, it already exists when initialize
     * runs, and a new empty fragment injector is made on every injection.
     */
    private final Provider<AndroidInjector.Factory<IndicesActivity>> indicesActivityInjectorProvider =
            () -> activity -> instance -> IndicesActivityInjector.injectFragmentInjector(instance, emptyFragmentInjector());

    /**
     * Same lambda chain as indicesActivityInjectorProvider, applied to SelectCityActivity through
     * SelectCityActivityInjector.
     */
    private final Provider<AndroidInjector.Factory<SelectCityActivity>> selectCityActivityInjectorProvider =
            () -> activity -> instance -> SelectCityActivityInjector.injectFragmentInjector(instance, emptyFragmentInjector());

    /**
     * Builder provider for NotificationService, one of the three entries in serviceInjectorMap; it
     * returns a new builder on each get.
     */
    private Provider<NotificationServiceBindingModule.NotificationServiceSubcomponent.Builder> notificationServiceInjectorProvider;

    /**
     * Builder provider for LocNotificationService, the second service entry.
     */
    private Provider<LocNotificationServiceBindingModule.LocNotificationServiceSubcomponent.Builder> locNotificationServiceInjectorProvider;

    /**
     * Builder provider for DailyWeatherService, the third service entry.
     */
    private Provider<DailyWeatherServiceBindingModule.DailyWeatherServiceSubcomponent.Builder> dailyWeatherServiceInjectorProvider;

    /**
     * FirebaseRemoteConfig singleton supplied by RemoteConfigFactory from the AppModule. Its only
     * consumer in this class is the RemoteConfigManager factory.
     */
    private Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

    /**
     * Holds the RemoteConfigManager singleton. It feeds the AuthInterceptor, the App,
     * WeatherRadarActivity and the home and weather view models, so all of them share one
     * instance.
     */
    private Provider<RemoteConfigManager> locationRepositoryProvider;

    /**
     * Provider that returns the App passed to the builder on every get; WeatherDbFactory is its
     * only user here.
     */
    private Provider<com.allara.live.weather.widget.channel.App> appProvider;

    /**
     * WeatherDb singleton created from the App through WeatherDbFactory; only the DAO provider
     * reads it.
     */
    private Provider<WeatherDb> weatherDbProvider;

    /**
     * WeatherDao singleton obtained from the database. Both repository singletons are built on it,
     * so they share the same DAO instance.
     */
    private Provider<WeatherDao> weatherDaoProvider;

    /**
     * Same type OkHttpClient as accuClientProvider, but a distinct singleton.
     */
    private Provider<okhttp3.OkHttpClient> baseClientProvider;

    /**
     * AuthInterceptor singleton built from the RemoteConfigManager provider and consumed only by
     * the AccuWeather client.
     */
    private Provider<AuthInterceptor> authInterceptorProvider;

    /**
     * OkHttpClient singleton assembled by AccuClientFactory from the base client and the
     * interceptor; AccuWeatherApiFactory is its only consumer.
     */
    private Provider<okhttp3.OkHttpClient> accuClientProvider;

    /**
     * AccuWeatherApi singleton layered on the AccuWeather client and handed to both repositories.
     */
    private Provider<AccuWeatherApi> accuWeatherApiProvider;

    /**
     * Holds the WeatherRepository singleton. Every worker, the LocNotificationService and
     * DailyWeatherService, and the weather, city search, setting, daily forecast and edit location
     * view models all receive this same instance.
     */
    private Provider<WeatherRepository> cityRepositoryProvider;

    /**
     * Holds the LocationRepository singleton, built from the same DAO and API providers as the
     * WeatherRepository. RemoteUpdateWork and the home, weather, city search, setting and edit
     * location view models receive it.
     */
    private Provider<LocationRepository> weatherRepositoryProvider;

    /**
     * AppSettings singleton from PreferenceStoreFactory. It reaches all four workers, all three
     * services and seven of the nine view models.
     */
    private Provider<AppSettings> preferencesProvider;

    /**
     * WorkScheduler singleton; it goes to RemoteUpdateWork and to the setting and edit location
     * view models.
     */
    private Provider<WorkScheduler> workerFactoryProvider;

    /**
     * Unscoped provider: every get creates a new ViewModelComponentBuilderImpl, and each create on
     * that builder yields a new ViewModelComponentImpl, though all of them share this component's
     * singletons.
     */
    private Provider<ViewModelComponent.Factory> viewModelComponentBuilderProvider;

    /**
     * Single ViewModelProvider.Factory for the whole app, made by ViewModelFactoryFactory from the
     * view model component builder provider. HomeActivity, DailyDetailActivity and every fragment
     * injected with a view model factory receive this same instance.
     */
    private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * LocationStore singleton produced by AnalyticsTrackerFactory. It goes to NotificationService
     * and to the home, weather, setting, radar, edit location and daily detail view models.
     */
    private Provider<LocationStore> sessionProvider;

    /**
     * Direct reference to the App, copied from the builder at the end of initialize. The setting,
     * edit location and style view models receive it as a constructor argument.
     */
    private com.allara.live.weather.widget.channel.App app;

    /**
     * Private, so instances come only from AppComponentBuilder.build, which has already checked
     * that the App is present before this runs.
     */
    private AppComponentImpl(AppComponentBuilder builder) {
        initialize(builder);
    }

    /**
     * Entry point for callers. It returns a fresh builder typed as the AppComponent builder
     * interface, so the concrete builder class stays private.
     */
    public static Builder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Maps each activity class to the provider of its subcomponent builder. The size hint 11 equals
     * the eleven put calls, so update both together when adding an activity. The raw (Provider)
     * casts are needed because Java generics do not treat Provider<X.Builder> as a
     * Provider<AndroidInjector.Factory<? extends Activity>>. They compile with an unchecked
     * warning and are correct only while each builder matches the class it is keyed under. A
     * second put for the same class replaces the first.
     */
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> activityInjector() {
        // A new map is assembled on each call. Its values are the provider fields themselves, so
        // the map is complete only once initialize has assigned them.
        // indicesActivityInjectorProvider and selectCityActivityInjectorProvider are ready earlier
        // because they are initialized at declaration.
        return MapBuilder
                .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(11)
                .put(HomeActivity.class, (Provider) activityInjectorsProvider)
                .put(CitySearchActivity.class, (Provider) cityActivityInjectorProvider)
                .put(SettingActivity.class, (Provider) settingActivityInjectorProvider)
                .put(WeatherRadarActivity.class, (Provider) weatherRadarActivityInjectorProvider)
                .put(AlertActivity.class, (Provider) alertActivityInjectorProvider)
                .put(DailyForecastActivity.class, (Provider) dailyForecastActivityInjectorProvider)
                .put(EditLocationActivity.class, (Provider) editLocationActivityInjectorProvider)
                .put(DailyDetailActivity.class, (Provider) dailyDetailActivityInjectorProvider)
                .put(ThemeStyleActivity.class, (Provider) themeStyleActivityInjectorProvider)
                .put(IndicesActivity.class, (Provider) indicesActivityInjectorProvider)
                .put(SelectCityActivity.class, (Provider) selectCityActivityInjectorProvider)
                .build();
    }

    /**
     * Wraps the activity map in Dagger's dispatcher, which finds an entry by the exact runtime
     * class of the activity being injected, so a subclass of a listed activity has no entry of its
     * own. For example, injecting a SettingActivity looks up SettingActivity.class and calls
     * settingActivityInjectorProvider.get for a new SettingActivitySubcomponentBuilder. The
     * resulting SettingSubcomponentImpl then sets a dispatcher holding one SettingFragment entry.
     * A new dispatcher is built for each inject(App) call.
     */
    private DispatchingAndroidInjector<Activity> dispatchingActivityInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjector());
    }

    /**
     * Returns a dispatcher over an empty map; it is used only by the IndicesActivity and
     * SelectCityActivity injectors. Any fragment passed to it finds no factory, and Dagger's
     * DispatchingAndroidInjector reports that by throwing IllegalArgumentException from inject.
     */
    private DispatchingAndroidInjector<Fragment> emptyFragmentInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
    }

    /**
     * Service counterpart of activityInjector: three entries with a matching size hint of 3, each
     * raw-cast from a subcomponent builder provider in the same way.
     */
    private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>> serviceInjectorMap() {
        return MapBuilder
                .<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>newMapBuilder(3)
                .put(NotificationService.class, (Provider) notificationServiceInjectorProvider)
                .put(LocNotificationService.class, (Provider) locNotificationServiceInjectorProvider)
                .put(DailyWeatherService.class, (Provider) dailyWeatherServiceInjectorProvider)
                .build();
    }

    /**
     * Handed to the App in injectApp. A service class outside the three keys has no factory in
     * this dispatcher.
     */
    private DispatchingAndroidInjector<Service> dispatchingServiceInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(serviceInjectorMap());
    }

    /**
     * Assigns the provider fields in dependency order. Each factory call receives the current
     * value of the fields it is given, so a field passed in before its own assignment would hand
     * null to the factory. For example, WeatherRepositoryFactory needs weatherDaoProvider and
     * accuWeatherApiProvider, which rest on weatherDbProvider, appProvider, accuClientProvider,
     * baseClientProvider, authInterceptorProvider, locationRepositoryProvider and
     * firebaseRemoteConfigProvider, all assigned before it. DoubleCheck defers each wrapped value
     * to its first get and then keeps returning that same object.
     */
    private void initialize(final AppComponentBuilder builder) {
        // The twelve builder providers are anonymous raw Provider classes rather than DoubleCheck
        // wrappers, so each injection starts from a builder with no seeded instance. get simply
        // constructs a new inner builder bound to this component.
        this.activityInjectorsProvider = new Provider() {
            @Override
            public HomeActivitySubcomponentModule.HomeActivitySubcomponent.Builder get() {
                return new HomeActivitySubcomponentBuilder();
            }
        };
        this.cityActivityInjectorProvider = new Provider() {
            @Override
            public CitySearchActivityModule.CitySearchActivitySubcomponent.Builder get() {
                return new CitySearchActivitySubcomponentBuilder();
            }
        };
        this.settingActivityInjectorProvider = new Provider() {
            @Override
            public SettingActivityModule.SettingActivitySubcomponent.Builder get() {
                return new SettingActivitySubcomponentBuilder();
            }
        };
        this.weatherRadarActivityInjectorProvider = new Provider() {
            @Override
            public WeatherRadarActivityModule.WeatherRadarActivitySubcomponent.Builder get() {
                return new WeatherRadarActivitySubcomponentBuilder();
            }
        };
        this.alertActivityInjectorProvider = new Provider() {
            @Override
            public AlertActivityModule.AlertActivitySubcomponent.Builder get() {
                return new AlertActivitySubcomponentBuilder();
            }
        };
        this.dailyForecastActivityInjectorProvider = new Provider() {
            @Override
            public DailyForecastActivityModule.DailyForecastActivitySubcomponent.Builder get() {
                return new DailyForecastActivitySubcomponentBuilder();
            }
        };
        this.editLocationActivityInjectorProvider = new Provider() {
            @Override
            public EditLocationActivityModule.EditLocationActivitySubcomponent.Builder get() {
                return new EditLocationActivitySubcomponentBuilder();
            }
        };
        this.dailyDetailActivityInjectorProvider = new Provider() {
            @Override
            public DailyDetailActivityModule.DailyDetailActivitySubcomponent.Builder get() {
                return new DailyDetailActivitySubcomponentBuilder();
            }
        };
        this.themeStyleActivityInjectorProvider = new Provider() {
            @Override
            public ThemeStyleActivityModule.ThemeStyleActivitySubcomponent.Builder get() {
                return new ThemeStyleActivitySubcomponentBuilder();
            }
        };
        // The service builder providers follow the same pattern as the activity ones and back the
        // three entries of serviceInjectorMap.
        this.notificationServiceInjectorProvider = new Provider() {
            @Override
            public NotificationServiceBindingModule.NotificationServiceSubcomponent.Builder get() {
                return new NotificationServiceSubcomponentBuilder();
            }
        };
        this.locNotificationServiceInjectorProvider = new Provider() {
            @Override
            public LocNotificationServiceBindingModule.LocNotificationServiceSubcomponent.Builder get() {
                return new LocNotificationServiceSubcomponentBuilder();
            }
        };
        this.dailyWeatherServiceInjectorProvider = new Provider() {
            @Override
            public DailyWeatherServiceBindingModule.DailyWeatherServiceSubcomponent.Builder get() {
                return new DailyWeatherServiceSubcomponentBuilder();
            }
        };
        // Remote config comes first because the RemoteConfigManager, and through it the
        // AuthInterceptor, depend on it.
        this.firebaseRemoteConfigProvider =
                DoubleCheck.provider(RemoteConfigFactory.create(builder.appModule));
        // RemoteConfigManager singleton built on the FirebaseRemoteConfig provider assigned just
        // before it.
        this.locationRepositoryProvider =
                DoubleCheck.provider(RemoteConfigManagerFactory.create(firebaseRemoteConfigProvider));
        // InstanceFactory turns the already-checked App into a Provider, so WeatherDbFactory can
        // take it like any other dependency. It needs no DoubleCheck because it returns that same
        // object on every get.
        this.appProvider = InstanceFactory.create(builder.app);
        // The database depends on the App provider, so it is assigned after appProvider.
        this.weatherDbProvider =
                DoubleCheck.provider(WeatherDbFactory.create(builder.appModule, appProvider));
        // Assigned after weatherDbProvider, whose memoized database it draws from.
        this.weatherDaoProvider =
                DoubleCheck.provider(WeatherDaoFactory.create(builder.appModule, weatherDbProvider));
        // Depends only on the AppModule; the one ordering rule is that it must come before
        // accuClientProvider.
        this.baseClientProvider = DoubleCheck.provider(BaseClientFactory.create(builder.appModule));
        // Needs the RemoteConfigManager provider assigned above, and must itself exist before the
        // AccuWeather client that uses it.
        this.authInterceptorProvider =
                DoubleCheck.provider(AuthInterceptorFactory.create(locationRepositoryProvider));
        // Built from both the base client and the interceptor, so it must follow both assignments.
        // The result has the same type OkHttpClient as baseClientProvider but is a separate singleton.
        this.accuClientProvider =
                DoubleCheck.provider(
                        AccuClientFactory.create(
                                builder.appModule, baseClientProvider, authInterceptorProvider));
        // API singleton over the AccuWeather client; both repositories below depend on it, so it
        // must be assigned before them.
        this.accuWeatherApiProvider =
                DoubleCheck.provider(AccuWeatherApiFactory.create(builder.appModule, accuClientProvider));
        // WeatherRepository built from the DAO and API providers and stored in
        // cityRepositoryProvider.
        this.cityRepositoryProvider =
                DoubleCheck.provider(
                        WeatherRepositoryFactory.create(
                                weatherDaoProvider, accuWeatherApiProvider));
        // LocationRepository built from the same two providers and stored in
        // weatherRepositoryProvider. Because both repositories get the same memoized DAO and API,
        // they share those instances.
        this.weatherRepositoryProvider =
                DoubleCheck.provider(LocationRepositoryFactory.create(weatherDaoProvider, accuWeatherApiProvider));
        // AppSettings and the WorkScheduler depend only on the AppModule, so their order relative
        // to each other does not matter.
        this.preferencesProvider = DoubleCheck.provider(PreferenceStoreFactory.create(builder.appModule));
        this.workerFactoryProvider = DoubleCheck.provider(WorkSchedulerFactory.create(builder.appModule));
        // Left unscoped: each get returns a fresh ViewModelComponentBuilderImpl. Its view model
        // methods read the outer provider fields when called, not now, so it can be created before
        // sessionProvider and app are assigned.
        this.viewModelComponentBuilderProvider =
                new Provider() {
                    @Override
                    public ViewModelComponent.Factory get() {
                        return new ViewModelComponentBuilderImpl();
                    }
                };
        // Memoized so the whole app shares one ViewModelProvider.Factory. It must follow
        // viewModelComponentBuilderProvider, whose current value it is handed.
        this.viewModelFactoryProvider =
                DoubleCheck.provider(
                        ViewModelFactoryFactory.create(
                                builder.appModule, viewModelComponentBuilderProvider));
        // LocationStore singleton. Assigning it after the view model wiring works because view
        // models read sessionProvider only when they are created.
        this.sessionProvider = DoubleCheck.provider(AnalyticsTrackerFactory.create(builder.appModule));
        // Copied last. The setting, edit location and style view model methods read this field
        // only when called, after initialize has finished.
        this.app = builder.app;
    }

    /**
     * Delegates to injectApp. The returned instance is discarded because injection works by
     * setting members on the object passed in.
     */
    @Override
    public void inject(App app) {
        injectApp(app);
    }

    /**
     * Workers are injected directly rather than through a dispatcher map. Each inject here
     * delegates to a private helper that sets the worker's fields from the singletons.
     */
    @Override
    public void inject(RemoteUpdateWork worker) {
        injectRemoteUpdateWork(worker);
    }

    /**
     * LocationPushWork receives the WeatherRepository and AppSettings through
     * injectLocationPushWork.
     */
    @Override
    public void inject(LocationPushWork worker) {
        injectLocationPushWork(worker);
    }

    /**
     * PeriodicTasksWork gets the same two dependencies as LocationPushWork.
     */
    @Override
    public void inject(PeriodicTasksWork worker) {
        injectPeriodicTasksWork(worker);
    }

    /**
     * WeatherBriefLoader is handled by injectDailyWeatherWork, which sets its AppSettings and
     * WeatherRepository.
     */
    @Override
    public void inject(WeatherBriefLoader worker) {
        injectDailyWeatherWork(worker);
    }

    /**
     * Builds both dispatchers on the spot from the current maps and sets them, together with the
     * RemoteConfigManager singleton, on the App. Calling inject(App) again gives the App new
     * dispatcher objects over the same builder providers.
     */
    private App injectApp(App instance) {
        AppInjector_MembersInjector.setActivityInjector(instance, dispatchingActivityInjector());
        AppInjector_MembersInjector.setServiceInjector(instance, dispatchingServiceInjector());
        AppInjector_MembersInjector.setRemoteConfigManager(instance, locationRepositoryProvider.get());
        return instance;
    }

    /**
     * Sets four members: the WeatherRepository from cityRepositoryProvider, the LocationRepository
     * from weatherRepositoryProvider, AppSettings and the WorkScheduler. All four are singletons,
     * so every RemoteUpdateWork shares the same objects.
     */
    private RemoteUpdateWork injectRemoteUpdateWork(RemoteUpdateWork instance) {
        RemoteUpdateWork_MembersInjector.injectWeatherRepository(
                instance, cityRepositoryProvider.get());
        RemoteUpdateWork_MembersInjector.injectLocationProvider(
                instance, weatherRepositoryProvider.get());
        RemoteUpdateWork_MembersInjector.injectPreferences(instance, preferencesProvider.get());
        RemoteUpdateWork_MembersInjector.injectScheduler(instance, workerFactoryProvider.get());
        return instance;
    }

    /**
     * Sets two members only: the WeatherRepository singleton and AppSettings.
     */
    private LocationPushWork injectLocationPushWork(LocationPushWork instance) {
        LocationPushWorkMembersInjector.injectWeatherRepository(
                instance, cityRepositoryProvider.get());
        LocationPushWorkMembersInjector.injectPreferences(instance, preferencesProvider.get());
        return instance;
    }

    /**
     * Sets the same pair as LocationPushWork, through PeriodicTasksWorkMembersInjector.
     */
    private PeriodicTasksWork injectPeriodicTasksWork(PeriodicTasksWork instance) {
        PeriodicTasksWorkMembersInjector.injectWeatherRepository(
                instance, cityRepositoryProvider.get());
        PeriodicTasksWorkMembersInjector.injectPreferences(instance, preferencesProvider.get());
        return instance;
    }

    /**
     * Sets AppSettings and the WeatherRepository singleton through BriefLoaderMembersInjector, the
     * same two dependencies DailyWeatherService receives.
     */
    private WeatherBriefLoader injectDailyWeatherWork(WeatherBriefLoader instance) {
        BriefLoaderMembersInjector.injectPreferenceStore(instance, preferencesProvider.get());
        BriefLoaderMembersInjector.injectWeatherRepository(instance, cityRepositoryProvider.get());
        return instance;
    }

    /**
     * Static builder behind builder(). It collects the App, supplies a default AppModule and
     * constructs the component. It is static because it runs before any AppComponentImpl exists to
     * act as an outer instance.
     */
    private static final class AppComponentBuilder implements AppComponent.Builder {
        /**
         * No method sets this field, so build always fills it with a new AppModule.
         */
        private AppModule appModule;

        /**
         * Required; it stays null until application is called with a non-null App.
         */
        private com.allara.live.weather.widget.channel.App app;

        /**
         * Rejects a null App through Preconditions.checkNotNull, which throws
         * NullPointerException, and returns this builder for chaining. A second call replaces the
         * first App.
         */
        @Override
        public AppComponentBuilder application(com.allara.live.weather.widget.channel.App app) {
            this.app = Preconditions.checkNotNull(app);
            return this;
        }

        /**
         * Fills in the default AppModule, checks for the App, then constructs the component, so a
         * missing App fails only after the module has been created.
         */
        @Override
        public com.allara.live.weather.widget.channel.di.component.AppComponent build() {
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            // Reached only when application was never called, because application itself already
            // refuses null; the message names the App class.
            if (app == null) {
                throw new IllegalStateException(com.allara.live.weather.widget.channel.App.class.getCanonicalName() + " must be set");
            }
            // The builder is passed whole so that initialize can read both appModule and app from
            // it.
            return new AppComponentImpl(this);
        }
    }

    /**
     * Builds each view model on request from the outer component's providers. Nothing is cached:
     * each method call invokes the view model's factory or constructor again, while the
     * dependencies passed in are the shared singletons.
     */
    private final class ViewModelComponentImpl implements ViewModelComponent {
        /**
         * The builder carries no state, so the constructor has nothing to read from it.
         */
        private ViewModelComponentImpl(ViewModelComponentBuilderImpl builder) {
        }

        /**
         * Arguments are positional: AppSettings, LocationStore, LocationRepository, then
         * RemoteConfigManager, matching the factory's parameter order.
         */
        @Override
        public HomeViewModel homeViewModel() {
            return HomeViewModelFactory.newInstance(
                    preferencesProvider.get(),
                    sessionProvider.get(),
                    weatherRepositoryProvider.get(),
                    locationRepositoryProvider.get());
        }

        /**
         * Passes five singletons in this order: AppSettings, RemoteConfigManager, LocationStore,
         * WeatherRepository and LocationRepository.
         */
        @Override
        public WeatherViewModel weatherViewModel() {
            return WeatherViewModelFactory.newInstance(
                    preferencesProvider.get(),
                    locationRepositoryProvider.get(),
                    sessionProvider.get(),
                    cityRepositoryProvider.get(),
                    weatherRepositoryProvider.get());
        }

        /**
         * City search needs AppSettings plus both repositories, with the WeatherRepository before
         * the LocationRepository.
         */
        @Override
        public CitySearchViewModel citySearchViewModel() {
            return CitySearchViewModelFactory.newCitySearchViewModel(
                    preferencesProvider.get(), cityRepositoryProvider.get(), weatherRepositoryProvider.get());
        }

        /**
         * Besides five singletons, it receives the App itself through the app field; the edit
         * location view model takes the identical argument list.
         */
        @Override
        public SettingViewModel settingViewModel() {
            return SettingViewModelFactory.newInstance(
                    app, preferencesProvider.get(),
                    sessionProvider.get(),
                    cityRepositoryProvider.get(),
                    weatherRepositoryProvider.get(),
                    workerFactoryProvider.get());
        }

        /**
         * The radar view model depends only on the LocationStore singleton.
         */
        @Override
        public RadarViewModel radarViewModel() {
            return RadarViewModelFactory.newRadarViewModel(
                    sessionProvider.get());
        }

        /**
         * The daily forecast view model uses AppSettings and the WeatherRepository.
         */
        @Override
        public DailyForecastViewModel dailyForecastViewModel() {
            return DailyForecastViewModelFactory.newDailyForecastViewModel(
                    preferencesProvider.get(),
                    cityRepositoryProvider.get()
            );
        }

        /**
         * Takes the same six arguments, in the same order, as settingViewModel: the App,
         * AppSettings, LocationStore, WeatherRepository, LocationRepository and WorkScheduler.
         */
        @Override
        public EditLocationViewModel editLocationViewModel() {
            return EditLocationViewModelFactory.newInstance(
                    app, preferencesProvider.get(),
                    sessionProvider.get(),
                    cityRepositoryProvider.get(),
                    weatherRepositoryProvider.get(),
                    workerFactoryProvider.get()
            );
        }

        /**
         * Takes only the LocationStore singleton, like radarViewModel.
         */
        @Override
        public DailyDetailViewModel dailyDetailViewModel() {
            return DailyDetailViewModelFactory.newDailyDetailViewModel(
                    sessionProvider.get());
        }

        /**
         * The only view model constructed directly rather than through a factory class; it takes
         * the App and AppSettings.
         */
        @Override
        public StyleViewModel styleViewModel() {
            return new StyleViewModel(app, preferencesProvider.get());
        }
    }

    /**
     * Stateless builder: create wraps a new ViewModelComponentImpl around itself, so each create
     * call yields a separate component object over the same outer singletons.
     */
    private final class ViewModelComponentBuilderImpl implements ViewModelComponent.Factory {
        @Override
        public ViewModelComponent create() {
            return new ViewModelComponentImpl(this);
        }
    }

    /**
     * Subcomponent for HomeActivity, created once per HomeActivity injection. It owns the builder
     * providers for the five fragment types it can inject, and its fragment subcomponents reach up
     * to the outer component for the shared ViewModelProvider.Factory.
     */
    private final class HomeSubcomponentImpl
            implements HomeActivitySubcomponentModule.HomeActivitySubcomponent {
        private Provider<MainFragmentModule.MainFragmentSubcomponent.Builder> mainFragmentBuilderProvider;

        private Provider<DrawerSettingFragmentModule.DrawerSettingFragmentSubcomponent.Builder> drawerSettingFragmentBuilderProvider;

        private Provider<WeatherFragmentModule.WeatherFragmentSubcomponent.Builder> weatherFragmentBuilderProvider;

        private Provider<LocationConfirmDialogModule.LocationConfirmDialogSubcomponent.Builder> locationConfirmDialogBuilderProvider;

        private Provider<SplashFragmentModule.SplashFragmentSubcomponent.Builder> splashFragmentBuilderProvider;

        /**
         * Runs initialize so the fragment builder providers exist before inject builds the
         * fragment map.
         */
        private HomeSubcomponentImpl(HomeActivitySubcomponentBuilder builder) {

            initialize(builder);
        }

        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectors() {
            // Five entries with a size hint of 5. LocationConfirmDialog is listed with the
            // fragments, so it is keyed and dispatched like one.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(5)
                    .put(MainFragment.class, (Provider) mainFragmentBuilderProvider)
                    .put(DrawerSettingFragment.class, (Provider) drawerSettingFragmentBuilderProvider)
                    .put(WeatherFragment.class, (Provider) weatherFragmentBuilderProvider)
                    .put(LocationConfirmDialog.class, (Provider) locationConfirmDialogBuilderProvider)
                    .put(SplashFragment.class, (Provider) splashFragmentBuilderProvider)
                    .build();
        }

        /**
         * Built fresh at each HomeActivity injection from the five-entry map; a fragment class not
         * in the map has no factory here.
         */
        private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors());
        }

        /**
         * Each fragment builder provider returns a new builder per get, so every fragment
         * injection seeds its own builder. None of them depends on another, so their order is
         * free.
         */
        private void initialize(final HomeActivitySubcomponentBuilder builder) {
            this.mainFragmentBuilderProvider =
                    new Provider() {
                        @Override
                        public MainFragmentModule.MainFragmentSubcomponent.Builder
                        get() {
                            return new MainFragmentSubcomponentBuilder();
                        }
                    };
            this.drawerSettingFragmentBuilderProvider =
                    new Provider() {
                        @Override
                        public DrawerSettingFragmentModule.DrawerSettingFragmentSubcomponent.Builder
                        get() {
                            return new DrawerSettingFragmentSubcomponentBuilder();
                        }
                    };
            this.weatherFragmentBuilderProvider =
                    new Provider() {
                        @Override
                        public WeatherFragmentModule.WeatherFragmentSubcomponent.Builder get() {
                            return new WeatherFragmentSubcomponentBuilder();
                        }
                    };

            this.locationConfirmDialogBuilderProvider =
                    new Provider() {
                        @Override
                        public LocationConfirmDialogModule.LocationConfirmDialogSubcomponent.Builder
                        get() {
                            return new LocationConfirmDialogSubcomponentBuilder();
                        }
                    };
            this.splashFragmentBuilderProvider =
                    new Provider() {
                        @Override
                        public SplashFragmentModule.SplashFragmentSubcomponent.Builder
                        get() {
                            return new SplashFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(HomeActivity activity) {
            injectHomeActivity(activity);
        }

        /**
         * Sets two members: the fragment dispatcher over this subcomponent's five entries and the
         * shared ViewModelProvider.Factory singleton.
         */
        private HomeActivity injectHomeActivity(HomeActivity instance) {
            HomeActivityMembersInjector.injectFragmentInjector(
                    instance, dispatchingFragmentInjector());
            HomeActivityMembersInjector.injectViewModelFactory(
                    instance, viewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Builder for MainFragment's subcomponent. seedInstance keeps a non-null fragment, and
         * build refuses to proceed until that has happened.
         */
        private final class MainFragmentSubcomponentBuilder
                extends MainFragmentModule.MainFragmentSubcomponent.Builder {
            private MainFragment mainFragment;

            /**
             * Preconditions.checkNotNull throws NullPointerException for a null fragment, so the
             * field is either unset or non-null.
             */
            @Override
            public void seedInstance(MainFragment fragment) {
                this.mainFragment = Preconditions.checkNotNull(fragment);
            }

            /**
             * Throws IllegalStateException naming MainFragment when seedInstance was never called;
             * otherwise it returns a new subcomponent on each call.
             */
            @Override
            public MainFragmentModule.MainFragmentSubcomponent build() {
                if (mainFragment == null) {
                    throw new IllegalStateException(MainFragment.class.getCanonicalName() +
                            " must be " +
                            "set");
                }
                return new MainFragmentSubcomponentImpl(this);
            }
        }

        /**
         * MainFragment's subcomponent: injection sets only the ViewModelProvider.Factory, drawn
         * from the outer component's singleton provider.
         */
        private final class MainFragmentSubcomponentImpl implements MainFragmentModule.MainFragmentSubcomponent {
            private MainFragmentSubcomponentImpl(MainFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(MainFragment fragment) {
                injectMainFragment(fragment);
            }

            /**
             * Every injected MainFragment receives the same factory instance, because
             * viewModelFactoryProvider is memoized.
             */
            private MainFragment injectMainFragment(MainFragment instance) {
                MainFragmentMembersInjector.injectViewModelFactory(
                        instance, viewModelFactoryProvider.get());
                return instance;
            }
        }

        /**
         * Same seed-then-build contract as MainFragmentSubcomponentBuilder, applied to
         * DrawerSettingFragment.
         */
        private final class DrawerSettingFragmentSubcomponentBuilder
                extends DrawerSettingFragmentModule.DrawerSettingFragmentSubcomponent.Builder {
            private DrawerSettingFragment drawerSettingFragment;

            @Override
            public void seedInstance(DrawerSettingFragment fragment) {
                this.drawerSettingFragment = Preconditions.checkNotNull(fragment);
            }

            @Override
            public DrawerSettingFragmentModule.DrawerSettingFragmentSubcomponent build() {
                if (drawerSettingFragment == null) {
                    throw new IllegalStateException(DrawerSettingFragment.class.getCanonicalName() +
                            " " +
                            "must be set");
                }
                return new DrawerSettingFragmentSubcomponentImpl(this);
            }
        }

        /**
         * Like MainFragment's subcomponent, it sets only the shared ViewModelProvider.Factory,
         * here on DrawerSettingFragment.
         */
        private final class DrawerSettingFragmentSubcomponentImpl
                implements DrawerSettingFragmentModule.DrawerSettingFragmentSubcomponent {
            private DrawerSettingFragmentSubcomponentImpl(DrawerSettingFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(DrawerSettingFragment fragment) {
                injectDrawerSettingFragment(fragment);
            }

            private DrawerSettingFragment injectDrawerSettingFragment(DrawerSettingFragment instance) {
                DrawerSettingFragmentMembersInjector.injectViewModelFactory(
                        instance, viewModelFactoryProvider.get());
                return instance;
            }
        }

        /**
         * Seed-then-build builder for WeatherFragment; build fails with IllegalStateException if
         * no fragment was seeded.
         */
        private final class WeatherFragmentSubcomponentBuilder
                extends WeatherFragmentModule.WeatherFragmentSubcomponent.Builder {
            private WeatherFragment weatherFragment;

            @Override
            public void seedInstance(WeatherFragment fragment) {
                this.weatherFragment = Preconditions.checkNotNull(fragment);
            }

            @Override
            public WeatherFragmentModule.WeatherFragmentSubcomponent build() {
                if (weatherFragment == null) {
                    throw new IllegalStateException(WeatherFragment.class.getCanonicalName() +
                            " " +
                            "must be set");
                }
                return new WeatherFragmentSubcomponentImpl(this);
            }
        }

        /**
         * Gives each WeatherFragment the shared ViewModelProvider.Factory and nothing else.
         */
        private final class WeatherFragmentSubcomponentImpl
                implements WeatherFragmentModule.WeatherFragmentSubcomponent {
            private WeatherFragmentSubcomponentImpl(WeatherFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(WeatherFragment fragment) {
                injectWeatherFragment(fragment);
            }

            private WeatherFragment injectWeatherFragment(WeatherFragment instance) {
                WeatherFragmentMembersInjector.injectViewModelFactory(
                        instance, viewModelFactoryProvider.get());
                return instance;
            }
        }

        /**
         * Seed-then-build builder for LocationConfirmDialog, following the same null rules as the
         * fragment builders.
         */
        private final class LocationConfirmDialogSubcomponentBuilder
                extends LocationConfirmDialogModule.LocationConfirmDialogSubcomponent.Builder {
            private LocationConfirmDialog locationConfirmDialog;

            @Override
            public void seedInstance(LocationConfirmDialog dialog) {
                this.locationConfirmDialog = Preconditions.checkNotNull(dialog);
            }

            @Override
            public LocationConfirmDialogModule.LocationConfirmDialogSubcomponent build() {
                if (locationConfirmDialog == null) {
                    throw new IllegalStateException(LocationConfirmDialog.class.getCanonicalName() +
                            " " +
                            "must be set");
                }
                return new LocationConfirmDialogSubcomponentImpl(this);
            }
        }

        /**
         * Its inject sets nothing. The subcomponent exists so the dispatcher has a factory for
         * LocationConfirmDialog and dispatch to it succeeds.
         */
        private final class LocationConfirmDialogSubcomponentImpl
                implements LocationConfirmDialogModule.LocationConfirmDialogSubcomponent {
            private LocationConfirmDialogSubcomponentImpl(LocationConfirmDialogSubcomponentBuilder builder) {
            }

            @Override
            public void inject(LocationConfirmDialog dialog) {
            }
        }

        /**
         * Seed-then-build builder for SplashFragment.
         */
        private final class SplashFragmentSubcomponentBuilder
                extends SplashFragmentModule.SplashFragmentSubcomponent.Builder {
            private SplashFragment splashFragment;

            @Override
            public void seedInstance(SplashFragment fragment) {
                this.splashFragment = Preconditions.checkNotNull(fragment);
            }

            @Override
            public SplashFragmentModule.SplashFragmentSubcomponent build() {
                if (splashFragment == null) {
                    throw new IllegalStateException(SplashFragment.class.getCanonicalName() +
                            " " +
                            "must be set");
                }
                return new SplashFragmentSubcomponentImpl(this);
            }
        }

        /**
         * Like the dialog's subcomponent, inject leaves the SplashFragment untouched; only the map
         * entry matters for dispatch.
         */
        private final class SplashFragmentSubcomponentImpl
                implements SplashFragmentModule.SplashFragmentSubcomponent {
            private SplashFragmentSubcomponentImpl(SplashFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(SplashFragment fragment) {
            }
        }
    }

    /**
     * Builder behind activityInjectorsProvider: seedInstance stores the HomeActivity after a null
     * check, and build turns it into a HomeSubcomponentImpl.
     */
    private final class HomeActivitySubcomponentBuilder
            extends HomeActivitySubcomponentModule.HomeActivitySubcomponent.Builder {
        private HomeActivity homeActivity;

        @Override
        public void seedInstance(HomeActivity activity) {
            this.homeActivity = Preconditions.checkNotNull(activity);
        }

        /**
         * Throws IllegalStateException naming HomeActivity if no activity was seeded. Each
         * successful call makes a new subcomponent with fresh fragment builder providers.
         */
        public HomeActivitySubcomponentModule.HomeActivitySubcomponent build() {
            if (homeActivity == null) {
                throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be " +
                        "set");
            }
            return new HomeSubcomponentImpl(this);
        }
    }

    /**
     * Subcomponent for CitySearchActivity, covering the single fragment type CitySearchFragment.
     */
    private final class CitySearchSubcomponentImpl
            implements CitySearchActivityModule.CitySearchActivitySubcomponent {
        private Provider<CitySearchFragmentBindingModule.CitySearchFragmentSubcomponent.Builder> citySearchFragmentBuilderProvider;

        private CitySearchSubcomponentImpl(CitySearchActivitySubcomponentBuilder builder) {

            initialize(builder);
        }

        /**
         * With one entry, Collections.singletonMap takes the place of MapBuilder; the raw cast
         * serves the same purpose as in the larger maps.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectors() {
            return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(
                    CitySearchFragment.class, (Provider) citySearchFragmentBuilderProvider);
        }

        private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors());
        }

        private void initialize(final CitySearchActivitySubcomponentBuilder builder) {
            this.citySearchFragmentBuilderProvider =
                    new Provider() {
                        @Override
                        public CitySearchFragmentBindingModule.CitySearchFragmentSubcomponent.Builder
                        get() {
                            return new CitySearchFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(CitySearchActivity activity) {
            injectCitySearchActivity(activity);
        }

        /**
         * Only the fragment dispatcher is set; unlike HomeActivity, CitySearchActivity receives no
         * view model factory.
         */
        private CitySearchActivity injectCitySearchActivity(CitySearchActivity instance) {
            CitySearchActivity_MembersInjector.injectFragmentInjector(
                    instance, dispatchingFragmentInjector());
            return instance;
        }

        /**
         * Seed-then-build builder for CitySearchFragment.
         */
        private final class CitySearchFragmentSubcomponentBuilder
                extends CitySearchFragmentBindingModule.CitySearchFragmentSubcomponent.Builder {
            private CitySearchFragment citySearchFragment;

            @Override
            public void seedInstance(CitySearchFragment fragment) {
                this.citySearchFragment = Preconditions.checkNotNull(fragment);
            }

            @Override
            public CitySearchFragmentBindingModule.CitySearchFragmentSubcomponent build() {
                if (citySearchFragment == null) {
                    throw new IllegalStateException(CitySearchFragment.class.getCanonicalName() +
                            " " +
                            "must be set");
                }
                return new CitySearchFragmentSubcomponentImpl(this);
            }
        }

        /**
         * Gives CitySearchFragment the shared ViewModelProvider.Factory.
         */
        private final class CitySearchFragmentSubcomponentImpl
                implements CitySearchFragmentBindingModule.CitySearchFragmentSubcomponent {
            private CitySearchFragmentSubcomponentImpl(CitySearchFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(CitySearchFragment fragment) {
                injectCitySearchFragment(fragment);
            }

            private CitySearchFragment injectCitySearchFragment(CitySearchFragment instance) {
                CitySearchFragment_MembersInjector.injectViewModelFactory(
                        instance, viewModelFactoryProvider.get());
                return instance;
            }
        }
    }

    /**
     * Builder behind cityActivityInjectorProvider, with the same null rules as the other activity
     * builders.
     */
    private final class CitySearchActivitySubcomponentBuilder
            extends CitySearchActivityModule.CitySearchActivitySubcomponent.Builder {
        private CitySearchActivity citySearchActivity;

        @Override
        public void seedInstance(CitySearchActivity activity) {
            this.citySearchActivity = Preconditions.checkNotNull(activity);
        }

        public CitySearchActivityModule.CitySearchActivitySubcomponent build() {
            if (citySearchActivity == null) {
                throw new IllegalStateException(CitySearchActivity.class.getCanonicalName() + " " +
                        "must be set");
            }
            return new CitySearchSubcomponentImpl(this);
        }
    }

    /**
     * Subcomponent for SettingActivity; like CitySearch, it maps a single fragment type,
     * SettingFragment.
     */
    private final class SettingSubcomponentImpl
            implements SettingActivityModule.SettingActivitySubcomponent {
        private Provider<SettingFragmentBindingModule.SettingFragmentSubcomponent.Builder> settingFragmentBuilderProvider;

        private SettingSubcomponentImpl(SettingActivitySubcomponentBuilder builder) {

            initialize(builder);
        }

        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectors() {
            return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(
                    SettingFragment.class, (Provider) settingFragmentBuilderProvider);
        }

        private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors());
        }

        private void initialize(final SettingActivitySubcomponentBuilder builder) {
            this.settingFragmentBuilderProvider =
                    new Provider() {
                        @Override
                        public SettingFragmentBindingModule.SettingFragmentSubcomponent.Builder
                        get() {
                            return new SettingFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(SettingActivity activity) {
            injectSettingActivity(activity);
        }

        /**
         * SettingActivity gets just its fragment dispatcher; its fragment, not the activity,
         * receives the view model factory.
         */
        private SettingActivity injectSettingActivity(SettingActivity instance) {
            SettingActivityMembersInjector.injectFragmentInjector(
                    instance, dispatchingFragmentInjector());
            return instance;
        }

        /**
         * Seed-then-build builder for SettingFragment.
         */
        private final class SettingFragmentSubcomponentBuilder
                extends SettingFragmentBindingModule.SettingFragmentSubcomponent.Builder {
            private SettingFragment settingFragment;

            @Override
            public void seedInstance(SettingFragment fragment) {
                this.settingFragment = Preconditions.checkNotNull(fragment);
            }

            @Override
            public SettingFragmentBindingModule.SettingFragmentSubcomponent build() {
                if (settingFragment == null) {
                    throw new IllegalStateException(SettingFragment.class.getCanonicalName() + " " +
                            "must be set");
                }
                return new SettingFragmentSubcomponentImpl(this);
            }
        }

        /**
         * Sets only the ViewModelProvider.Factory on SettingFragment.
         */
        private final class SettingFragmentSubcomponentImpl
                implements SettingFragmentBindingModule.SettingFragmentSubcomponent {
            private SettingFragmentSubcomponentImpl(SettingFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(SettingFragment fragment) {
                injectSettingFragment(fragment);
            }

            private SettingFragment injectSettingFragment(SettingFragment instance) {
                SettingFragmentMembersInjector.injectViewModelFactory(
                        instance, viewModelFactoryProvider.get());
                return instance;
            }
        }
    }

    /**
     * Builder behind settingActivityInjectorProvider; build fails with IllegalStateException when
     * no SettingActivity was seeded.
     */
    private final class SettingActivitySubcomponentBuilder
            extends SettingActivityModule.SettingActivitySubcomponent.Builder {
        private SettingActivity settingActivity;

        @Override
        public void seedInstance(SettingActivity activity) {
            this.settingActivity = Preconditions.checkNotNull(activity);
        }

        public SettingActivityModule.SettingActivitySubcomponent build() {
            if (settingActivity == null) {
                throw new IllegalStateException(SettingActivity.class.getCanonicalName() + " must" +
                        " " +
                        "be set");
            }
            return new SettingSubcomponentImpl(this);
        }
    }

    /**
     * Builder behind weatherRadarActivityInjectorProvider; build returns a RadarSubcomponentImpl.
     */
    private final class WeatherRadarActivitySubcomponentBuilder
            extends WeatherRadarActivityModule.WeatherRadarActivitySubcomponent.Builder {
        private WeatherRadarActivity weatherRadarActivity;

        @Override
        public void seedInstance(WeatherRadarActivity activity) {
            this.weatherRadarActivity = Preconditions.checkNotNull(activity);
        }

        public WeatherRadarActivityModule.WeatherRadarActivitySubcomponent build() {
            if (weatherRadarActivity == null) {
                throw new IllegalStateException(WeatherRadarActivity.class.getCanonicalName() + " " +
                        "must be set");
            }
            return new RadarSubcomponentImpl(this);
        }
    }

    /**
     * Subcomponent for WeatherRadarActivity covering two fragment types, RadarDarkSkyFragment and
     * RadarFragment, neither of which receives any members.
     */
    private final class RadarSubcomponentImpl
            implements WeatherRadarActivityModule.WeatherRadarActivitySubcomponent {
        private Provider<RadarDarkSkyFragmentBindingModule.RadarDarkSkyFragmentSubcomponent.Builder> radarDarkSkyFragmentBuilderProvider;

        private Provider<RadarFragmentBindingModule.RadarFragmentSubcomponent.Builder> radarFragmentBuilderProvider;

        private RadarSubcomponentImpl(WeatherRadarActivitySubcomponentBuilder builder) {

            initialize(builder);
        }

        /**
         * Two entries with a size hint of 2; a further radar fragment type would need both a put
         * and a larger hint.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectors() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(2)
                    .put(RadarDarkSkyFragment.class, (Provider) radarDarkSkyFragmentBuilderProvider)
                    .put(RadarFragment.class, (Provider) radarFragmentBuilderProvider)
                    .build();
        }

        private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors());
        }

        private void initialize(final WeatherRadarActivitySubcomponentBuilder builder) {
            this.radarDarkSkyFragmentBuilderProvider =
                    new Provider() {
                        @Override
                        public RadarDarkSkyFragmentBindingModule.RadarDarkSkyFragmentSubcomponent.Builder
                        get() {
                            return new RadarDarkSkyFragmentSubcomponentBuilder();
                        }
                    };
            this.radarFragmentBuilderProvider =
                    new Provider() {
                        @Override
                        public RadarFragmentBindingModule.RadarFragmentSubcomponent.Builder get() {
                            return new RadarFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(WeatherRadarActivity activity) {
            injectWeatherRadarActivity(activity);
        }

        /**
         * Besides the fragment dispatcher, WeatherRadarActivity receives the RemoteConfigManager
         * singleton held in locationRepositoryProvider, the same instance the App and the
         * AuthInterceptor get.
         */
        private WeatherRadarActivity injectWeatherRadarActivity(WeatherRadarActivity instance) {
            WeatherRadarActivity_MembersInjector.injectFragmentInjector(
                    instance, dispatchingFragmentInjector());
            WeatherRadarActivity_MembersInjector.injectConfig(
                    instance, locationRepositoryProvider.get());
            return instance;
        }

        /**
         * Seed-then-build builder for RadarDarkSkyFragment.
         */
        private final class RadarDarkSkyFragmentSubcomponentBuilder
                extends RadarDarkSkyFragmentBindingModule.RadarDarkSkyFragmentSubcomponent.Builder {
            private RadarDarkSkyFragment radarDarkSkyFragment;

            @Override
            public void seedInstance(RadarDarkSkyFragment fragment) {
                this.radarDarkSkyFragment = Preconditions.checkNotNull(fragment);
            }

            @Override
            public RadarDarkSkyFragmentBindingModule.RadarDarkSkyFragmentSubcomponent build() {
                if (radarDarkSkyFragment == null) {
                    throw new IllegalStateException(RadarDarkSkyFragment.class.getCanonicalName() +
                            " " +
                            "must be set");
                }
                return new RadarDarkSkyFragmentSubcomponentImpl(this);
            }
        }

        /**
         * inject is empty; the map entry lets the dispatcher accept RadarDarkSkyFragment without
         * setting anything on it.
         */
        private final class RadarDarkSkyFragmentSubcomponentImpl
                implements RadarDarkSkyFragmentBindingModule.RadarDarkSkyFragmentSubcomponent {
            private RadarDarkSkyFragmentSubcomponentImpl(RadarDarkSkyFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(RadarDarkSkyFragment fragment) {
            }
        }

        /**
         * Seed-then-build builder for RadarFragment.
         */
        private final class RadarFragmentSubcomponentBuilder
                extends RadarFragmentBindingModule.RadarFragmentSubcomponent.Builder {
            private RadarFragment radarFragment;

            @Override
            public void seedInstance(RadarFragment fragment) {
                this.radarFragment = Preconditions.checkNotNull(fragment);
            }

            @Override
            public RadarFragmentBindingModule.RadarFragmentSubcomponent build() {
                if (radarFragment == null) {
                    throw new IllegalStateException(RadarFragment.class.getCanonicalName() +
                            " must be " +
                            "set");
                }
                return new RadarFragmentSubcomponentImpl(this);
            }
        }

        /**
         * Also injects nothing, in this case into RadarFragment.
         */
        private final class RadarFragmentSubcomponentImpl
                implements RadarFragmentBindingModule.RadarFragmentSubcomponent {
            private RadarFragmentSubcomponentImpl(RadarFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(RadarFragment fragment) {
            }
        }
    }

    /**
     * Builder behind alertActivityInjectorProvider, producing an AlertSubcomponentImpl.
     */
    private final class AlertActivitySubcomponentBuilder
            extends AlertActivityModule.AlertActivitySubcomponent.Builder {
        private AlertActivity alertActivity;

        @Override
        public void seedInstance(AlertActivity activity) {
            this.alertActivity = Preconditions.checkNotNull(activity);
        }

        public AlertActivityModule.AlertActivitySubcomponent build() {
            if (alertActivity == null) {
                throw new IllegalStateException(AlertActivity.class.getCanonicalName() + " must be" +
                        " " +
                        "set");
            }
            return new AlertSubcomponentImpl(this);
        }
    }

    /**
     * Subcomponent for AlertActivity, covering the single fragment type AlertFragment.
     */
    private final class AlertSubcomponentImpl
            implements AlertActivityModule.AlertActivitySubcomponent {
        private Provider<AlertFragmentModule.AlertFragmentSubcomponent.Builder> alertFragmentBuilderProvider;

        private AlertSubcomponentImpl(AlertActivitySubcomponentBuilder builder) {

            initialize(builder);
        }

        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectors() {
            return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(
                    AlertFragment.class, (Provider) alertFragmentBuilderProvider);
        }

        private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors());
        }

        private void initialize(final AlertActivitySubcomponentBuilder builder) {
            this.alertFragmentBuilderProvider =
                    new Provider() {
                        @Override
                        public AlertFragmentModule.AlertFragmentSubcomponent.Builder
                        get() {
                            return new AlertFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(AlertActivity activity) {
            injectAlertActivity(activity);
        }

        /**
         * Sets only the fragment dispatcher on AlertActivity.
         */
        private AlertActivity injectAlertActivity(AlertActivity instance) {
            AlertActivityMembersInjector.injectFragmentInjector(
                    instance, dispatchingFragmentInjector());
            return instance;
        }

        /**
         * Seed-then-build builder for AlertFragment.
         */
        private final class AlertFragmentSubcomponentBuilder
                extends AlertFragmentModule.AlertFragmentSubcomponent.Builder {
            private AlertFragment alertFragment;

            @Override
            public void seedInstance(AlertFragment fragment) {
                this.alertFragment = Preconditions.checkNotNull(fragment);
            }

            @Override
            public AlertFragmentModule.AlertFragmentSubcomponent build() {
                if (alertFragment == null) {
                    throw new IllegalStateException(AlertFragment.class.getCanonicalName() + " " +
                            "must be set");
                }
                return new AlertFragmentSubcomponentImpl(this);
            }
        }

        /**
         * Its inject sets nothing on AlertFragment; the subcomponent only satisfies the dispatcher
         * lookup.
         */
        private final class AlertFragmentSubcomponentImpl
                implements AlertFragmentModule.AlertFragmentSubcomponent {
            private AlertFragmentSubcomponentImpl(AlertFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(AlertFragment fragment) {
            }
        }
    }

    /**
     * Builder behind dailyForecastActivityInjectorProvider.
     */
    private final class DailyForecastActivitySubcomponentBuilder
            extends DailyForecastActivityModule.DailyForecastActivitySubcomponent.Builder {
        private DailyForecastActivity dailyForecastActivity;

        @Override
        public void seedInstance(DailyForecastActivity activity) {
            this.dailyForecastActivity = Preconditions.checkNotNull(activity);
        }

        public DailyForecastActivityModule.DailyForecastActivitySubcomponent build() {
            if (dailyForecastActivity == null) {
                throw new IllegalStateException(DailyForecastActivity.class.getCanonicalName() +
                        " must be set");
            }
            return new DailyForecastSubcomponentImpl(this);
        }
    }

    /**
     * Subcomponent for DailyForecastActivity, covering the single fragment type
     * DailyForecastFragment.
     */
    private final class DailyForecastSubcomponentImpl
            implements DailyForecastActivityModule.DailyForecastActivitySubcomponent {
        private Provider<DailyForecastFragmentBindingModule.DailyForecastFragmentSubcomponent.Builder> dailyForecastFragmentBuilderProvider;

        private DailyForecastSubcomponentImpl(DailyForecastActivitySubcomponentBuilder builder) {

            initialize(builder);
        }

        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectors() {
            return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(
                    DailyForecastFragment.class, (Provider) dailyForecastFragmentBuilderProvider);
        }

        private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors());
        }

        private void initialize(final DailyForecastActivitySubcomponentBuilder builder) {
            this.dailyForecastFragmentBuilderProvider =
                    new Provider() {
                        @Override
                        public DailyForecastFragmentBindingModule.DailyForecastFragmentSubcomponent.Builder
                        get() {
                            return new DailyForecastFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(DailyForecastActivity activity) {
            injectDailyForecastActivity(activity);
        }

        /**
         * DailyForecastActivity gets only its fragment dispatcher.
         */
        private DailyForecastActivity injectDailyForecastActivity(DailyForecastActivity instance) {
            DailyForecastActivity_MembersInjector.injectFragmentInjector(
                    instance, dispatchingFragmentInjector());
            return instance;
        }

        /**
         * Seed-then-build builder for DailyForecastFragment.
         */
        private final class DailyForecastFragmentSubcomponentBuilder
                extends DailyForecastFragmentBindingModule.DailyForecastFragmentSubcomponent.Builder {
            private DailyForecastFragment dailyForecastFragment;

            @Override
            public void seedInstance(DailyForecastFragment fragment) {
                this.dailyForecastFragment = Preconditions.checkNotNull(fragment);
            }

            @Override
            public DailyForecastFragmentBindingModule.DailyForecastFragmentSubcomponent build() {
                if (dailyForecastFragment == null) {
                    throw new IllegalStateException(DailyForecastFragment.class.getCanonicalName() +
                            " must be set");
                }
                return new DailyForecastFragmentSubcomponentImpl(this);
            }
        }

        /**
         * DailyForecastFragment receives the shared ViewModelProvider.Factory.
         */
        private final class DailyForecastFragmentSubcomponentImpl
                implements DailyForecastFragmentBindingModule.DailyForecastFragmentSubcomponent {
            private DailyForecastFragmentSubcomponentImpl(DailyForecastFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(DailyForecastFragment fragment) {
                injectDailyForecastFragment(fragment);
            }

            private DailyForecastFragment injectDailyForecastFragment(DailyForecastFragment instance) {
                DailyForecastFragment_MembersInjector.injectViewModelFactory(
                        instance, viewModelFactoryProvider.get());
                return instance;
            }
        }
    }

    /**
     * Builder behind editLocationActivityInjectorProvider.
     */
    private final class EditLocationActivitySubcomponentBuilder
            extends EditLocationActivityModule.EditLocationActivitySubcomponent.Builder {
        private EditLocationActivity editLocationActivity;

        @Override
        public void seedInstance(EditLocationActivity activity) {
            this.editLocationActivity = Preconditions.checkNotNull(activity);
        }

        public EditLocationActivityModule.EditLocationActivitySubcomponent build() {
            if (editLocationActivity == null) {
                throw new IllegalStateException(EditLocationActivity.class.getCanonicalName() + " " +
                        "must be set");
            }
            return new EditLocationSubcomponentImpl(this);
        }
    }

    /**
     * Subcomponent for EditLocationActivity, covering the single fragment type
     * EditLocationFragment.
     */
    private final class EditLocationSubcomponentImpl
            implements EditLocationActivityModule.EditLocationActivitySubcomponent {
        private Provider<EditLocationFragmentBindingModule.EditLocationFragmentSubcomponent.Builder> editLocationFragmentBuilderProvider;

        private EditLocationSubcomponentImpl(EditLocationActivitySubcomponentBuilder builder) {

            initialize(builder);
        }

        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectors() {
            return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(
                    EditLocationFragment.class, (Provider) editLocationFragmentBuilderProvider);
        }

        private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors());
        }

        private void initialize(final EditLocationActivitySubcomponentBuilder builder) {
            this.editLocationFragmentBuilderProvider =
                    new Provider() {
                        @Override
                        public EditLocationFragmentBindingModule.EditLocationFragmentSubcomponent.Builder
                        get() {
                            return new EditLocationFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(EditLocationActivity activity) {
            injectEditLocationActivity(activity);
        }

        /**
         * Only the fragment dispatcher is set on EditLocationActivity.
         */
        private EditLocationActivity injectEditLocationActivity(EditLocationActivity instance) {
            EditLocationActivityMembersInjector.injectFragmentInjector(
                    instance, dispatchingFragmentInjector());
            return instance;
        }

        /**
         * Seed-then-build builder for EditLocationFragment.
         */
        private final class EditLocationFragmentSubcomponentBuilder
                extends EditLocationFragmentBindingModule.EditLocationFragmentSubcomponent.Builder {
            private EditLocationFragment editLocationFragment;

            @Override
            public void seedInstance(EditLocationFragment fragment) {
                this.editLocationFragment = Preconditions.checkNotNull(fragment);
            }

            @Override
            public EditLocationFragmentBindingModule.EditLocationFragmentSubcomponent build() {
                if (editLocationFragment == null) {
                    throw new IllegalStateException(EditLocationFragment.class.getCanonicalName() +
                            " " +
                            "must be set");
                }
                return new EditLocationFragmentSubcomponentImpl(this);
            }
        }

        /**
         * EditLocationFragment receives the shared ViewModelProvider.Factory.
         */
        private final class EditLocationFragmentSubcomponentImpl
                implements EditLocationFragmentBindingModule.EditLocationFragmentSubcomponent {
            private EditLocationFragmentSubcomponentImpl(EditLocationFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(EditLocationFragment fragment) {
                injectEditLocationFragment(fragment);
            }

            private EditLocationFragment injectEditLocationFragment(EditLocationFragment instance) {
                EditLocationFragmentMembersInjector.injectViewModelFactory(
                        instance, viewModelFactoryProvider.get());
                return instance;
            }
        }
    }

    /**
     * Builder behind dailyDetailActivityInjectorProvider; build returns a
     * DailyDetailActivitySubcomponentImpl.
     */
    private final class DailyDetailActivitySubcomponentBuilder
            extends DailyDetailActivityModule.DailyDetailActivitySubcomponent.Builder {
        private DailyDetailActivity dailyDetailActivity;

        @Override
        public void seedInstance(DailyDetailActivity activity) {
            this.dailyDetailActivity = Preconditions.checkNotNull(activity);
        }

        public DailyDetailActivityModule.DailyDetailActivitySubcomponent build() {
            if (dailyDetailActivity == null) {
                throw new IllegalStateException(DailyDetailActivity.class.getCanonicalName() +
                        " must be set");
            }
            return new DailyDetailActivitySubcomponentImpl(this);
        }
    }

    /**
     * Subcomponent for DailyDetailActivity. Its two fragment types take no members, while the
     * activity itself receives the view model factory.
     */
    private final class DailyDetailActivitySubcomponentImpl
            implements DailyDetailActivityModule.DailyDetailActivitySubcomponent {
        private Provider<DailyDetailFragmentModule.DailyDetailFragmentSubcomponent.DailyDetailFragmentBuilder> dailyDetailFragmentBuilderProvider;
        private Provider<DailyDetailPagerFragmentModule.DailyDetailPagerFragmentSubcomponent.Builder> dailyDetailPagerFragmentBuilderProvider;

        private DailyDetailActivitySubcomponentImpl(DailyDetailActivitySubcomponentBuilder builder) {

            initialize(builder);
        }

        /**
         * Two entries with a size hint of 2.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectors() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(2)
                    .put(DailyDetailFragment.class, (Provider) dailyDetailFragmentBuilderProvider)
                    .put(DailyDetailPagerFragment.class, (Provider) dailyDetailPagerFragmentBuilderProvider)
                    .build();
        }

        private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors());
        }

        private void initialize(final DailyDetailActivitySubcomponentBuilder builder) {
            this.dailyDetailFragmentBuilderProvider =
                    new Provider() {
                        @Override
                        public DailyDetailFragmentModule.DailyDetailFragmentSubcomponent.DailyDetailFragmentBuilder
                        get() {
                            return new DailyDetailFragmentSubcomponentBuilder();
                        }
                    };
            this.dailyDetailPagerFragmentBuilderProvider =
                    new Provider() {
                        @Override
                        public DailyDetailPagerFragmentModule.DailyDetailPagerFragmentSubcomponent.Builder
                        get() {
                            return new DailyDetailPagerFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(DailyDetailActivity activity) {
            injectDailyDetailActivity(activity);
        }

        /**
         * Sets the fragment dispatcher and the ViewModelProvider.Factory singleton on the
         * activity, the same two members HomeActivity receives.
         */
        private DailyDetailActivity injectDailyDetailActivity(DailyDetailActivity instance) {
            DailyDetailActivity_MembersInjector.injectFragmentInjector(
                    instance, dispatchingFragmentInjector());
            DailyDetailActivity_MembersInjector.injectViewModelFactory(
                    instance, viewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Seed-then-build builder for DailyDetailFragment, extending the module's
         * DailyDetailFragmentBuilder type.
         */
        private final class DailyDetailFragmentSubcomponentBuilder
                extends DailyDetailFragmentModule.DailyDetailFragmentSubcomponent.DailyDetailFragmentBuilder {
            private DailyDetailFragment dailyDetailFragment;

            @Override
            public void seedInstance(DailyDetailFragment fragment) {
                this.dailyDetailFragment = Preconditions.checkNotNull(fragment);
            }

            @Override
            public DailyDetailFragmentModule.DailyDetailFragmentSubcomponent build() {
                if (dailyDetailFragment == null) {
                    throw new IllegalStateException(DailyDetailFragment.class.getCanonicalName() +
                            " must be set");
                }
                return new DailyDetailFragmentSubcomponentImpl(this);
            }
        }

        /**
         * Injects nothing into DailyDetailFragment.
         */
        private final class DailyDetailFragmentSubcomponentImpl
                implements DailyDetailFragmentModule.DailyDetailFragmentSubcomponent {
            private DailyDetailFragmentSubcomponentImpl(DailyDetailFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(DailyDetailFragment fragment) {
            }
        }

        /**
         * Seed-then-build builder for DailyDetailPagerFragment.
         */
        private final class DailyDetailPagerFragmentSubcomponentBuilder
                extends DailyDetailPagerFragmentModule.DailyDetailPagerFragmentSubcomponent.Builder {
            private DailyDetailPagerFragment dailyDetailPagerFragment;

            @Override
            public void seedInstance(DailyDetailPagerFragment fragment) {
                this.dailyDetailPagerFragment = Preconditions.checkNotNull(fragment);
            }

            @Override
            public DailyDetailPagerFragmentModule.DailyDetailPagerFragmentSubcomponent build() {
                if (dailyDetailPagerFragment == null) {
                    throw new IllegalStateException(DailyDetailPagerFragment.class.getCanonicalName() +
                            " " +
                            "must be set");
                }
                return new DailyDetailPagerFragmentSubcomponentImpl(this);
            }
        }

        /**
         * Injects nothing into DailyDetailPagerFragment; the map entry alone makes dispatch
         * succeed.
         */
        private final class DailyDetailPagerFragmentSubcomponentImpl
                implements DailyDetailPagerFragmentModule.DailyDetailPagerFragmentSubcomponent {
            private DailyDetailPagerFragmentSubcomponentImpl(DailyDetailPagerFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(DailyDetailPagerFragment fragment) {
            }
        }
    }

    /**
     * Builder behind themeStyleActivityInjectorProvider; build returns a
     * ThemeStyleSubcomponentImpl.
     */
    private final class ThemeStyleActivitySubcomponentBuilder
            extends ThemeStyleActivityModule.ThemeStyleActivitySubcomponent.Builder {
        private ThemeStyleActivity themeStyleActivity;

        @Override
        public void seedInstance(ThemeStyleActivity activity) {
            this.themeStyleActivity = Preconditions.checkNotNull(activity);
        }

        public ThemeStyleActivityModule.ThemeStyleActivitySubcomponent build() {
            if (themeStyleActivity == null) {
                throw new IllegalStateException(ThemeStyleActivity.class.getCanonicalName() + " " +
                        "must be set");
            }
            return new ThemeStyleSubcomponentImpl(this);
        }
    }

    /**
     * Subcomponent for ThemeStyleActivity with three fragment types. WidgetStyleFragment and
     * NotificationStytleFragment receive the view model factory, while StyleFragment receives
     * nothing.
     */
    private final class ThemeStyleSubcomponentImpl
            implements ThemeStyleActivityModule.ThemeStyleActivitySubcomponent {
        private Provider<StyleFragmentBindingModule.StyleFragmentSubcomponent.Builder> styleFragmentBuilderProvider;

        private Provider<WidgetStyleFragmentBindingModule.WidgetStyleFragmentSubcomponent.Builder> widgetStyleFragmentBuilderProvider;

        private Provider<NotificationStyleFragmentBindingModule.NotificationStyleFragmentSubcomponent.Builder> notificationStyleFragmentBuilderProvider;

        private ThemeStyleSubcomponentImpl(ThemeStyleActivitySubcomponentBuilder builder) {

            initialize(builder);
        }

        /**
         * Three entries with a size hint of 3; the notification style entry is keyed by the
         * NotificationStytleFragment class.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectors() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3)
                    .put(StyleFragment.class, (Provider) styleFragmentBuilderProvider)
                    .put(WidgetStyleFragment.class, (Provider) widgetStyleFragmentBuilderProvider)
                    .put(NotificationStytleFragment.class, (Provider) notificationStyleFragmentBuilderProvider)
                    .build();
        }

        private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors());
        }

        private void initialize(final ThemeStyleActivitySubcomponentBuilder builder) {
            this.styleFragmentBuilderProvider =
                    new Provider() {
                        @Override
                        public StyleFragmentBindingModule.StyleFragmentSubcomponent.Builder
                        get() {
                            return new StyleFragmentSubcomponentBuilder();
                        }
                    };
            this.widgetStyleFragmentBuilderProvider =
                    new Provider() {
                        @Override
                        public WidgetStyleFragmentBindingModule.WidgetStyleFragmentSubcomponent.Builder get() {
                            return new WidgetStyleFragmentSubcomponentBuilder();
                        }
                    };
            this.notificationStyleFragmentBuilderProvider =
                    new Provider() {
                        @Override
                        public NotificationStyleFragmentBindingModule.NotificationStyleFragmentSubcomponent.Builder
                        get() {
                            return new NotificationStyleFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(ThemeStyleActivity activity) {
            injectThemeStyleActivity(activity);
        }

        /**
         * ThemeStyleActivity gets only the fragment dispatcher, through
         * ThemeStyleActivityInjector.
         */
        private ThemeStyleActivity injectThemeStyleActivity(ThemeStyleActivity instance) {
            ThemeStyleActivityInjector.injectFragmentInjector(instance, dispatchingFragmentInjector());
            return instance;
        }

        /**
         * Seed-then-build builder for StyleFragment.
         */
        private final class StyleFragmentSubcomponentBuilder
                extends StyleFragmentBindingModule.StyleFragmentSubcomponent.Builder {
            private StyleFragment styleFragment;

            @Override
            public void seedInstance(StyleFragment fragment) {
                this.styleFragment = Preconditions.checkNotNull(fragment);
            }

            @Override
            public StyleFragmentBindingModule.StyleFragmentSubcomponent build() {
                if (styleFragment == null) {
                    throw new IllegalStateException(StyleFragment.class.getCanonicalName() + " must" +
                            " " +
                            "be set");
                }
                return new StyleFragmentSubcomponentImpl(this);
            }
        }

        /**
         * StyleFragment's inject sets nothing.
         */
        private final class StyleFragmentSubcomponentImpl
                implements StyleFragmentBindingModule.StyleFragmentSubcomponent {
            private StyleFragmentSubcomponentImpl(StyleFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(StyleFragment fragment) {
            }
        }

        /**
         * Seed-then-build builder for WidgetStyleFragment.
         */
        private final class WidgetStyleFragmentSubcomponentBuilder
                extends WidgetStyleFragmentBindingModule.WidgetStyleFragmentSubcomponent.Builder {
            private WidgetStyleFragment widgetStyleFragment;

            @Override
            public void seedInstance(WidgetStyleFragment fragment) {
                this.widgetStyleFragment = Preconditions.checkNotNull(fragment);
            }

            @Override
            public WidgetStyleFragmentBindingModule.WidgetStyleFragmentSubcomponent build() {
                if (widgetStyleFragment == null) {
                    throw new IllegalStateException(WidgetStyleFragment.class.getCanonicalName() + " " +
                            "must be set");
                }
                return new WidgetStyleFragmentSubcomponentImpl(this);
            }
        }

        /**
         * Sets the shared ViewModelProvider.Factory on WidgetStyleFragment through
         * WidgetStyleFragmentInjector.
         */
        private final class WidgetStyleFragmentSubcomponentImpl
                implements WidgetStyleFragmentBindingModule.WidgetStyleFragmentSubcomponent {
            private WidgetStyleFragmentSubcomponentImpl(WidgetStyleFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(WidgetStyleFragment fragment) {
                injectWidgetStyleFragment(fragment);
            }

            private WidgetStyleFragment injectWidgetStyleFragment(WidgetStyleFragment instance) {
                WidgetStyleFragmentInjector.injectViewModelFactory(
                        instance, viewModelFactoryProvider.get());
                return instance;
            }
        }

        /**
         * Seed-then-build builder for NotificationStytleFragment, behind
         * notificationStyleFragmentBuilderProvider.
         */
        private final class NotificationStyleFragmentSubcomponentBuilder
                extends NotificationStyleFragmentBindingModule.NotificationStyleFragmentSubcomponent.Builder {
            private NotificationStytleFragment notificationStytleFragment;

            @Override
            public void seedInstance(NotificationStytleFragment fragment) {
                this.notificationStytleFragment = Preconditions.checkNotNull(fragment);
            }

            @Override
            public NotificationStyleFragmentBindingModule.NotificationStyleFragmentSubcomponent build
                    () {
                if (notificationStytleFragment == null) {
                    throw new IllegalStateException(
                            NotificationStytleFragment.class.getCanonicalName() + " must be set");
                }
                return new NotificationStyleFragmentSubcomponentImpl(this);
            }
        }

        /**
         * Sets the shared ViewModelProvider.Factory on NotificationStytleFragment.
         */
        private final class NotificationStyleFragmentSubcomponentImpl
                implements NotificationStyleFragmentBindingModule.NotificationStyleFragmentSubcomponent {
            private NotificationStyleFragmentSubcomponentImpl(NotificationStyleFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(NotificationStytleFragment fragment) {
                injectNotificationStytleFragment(fragment);
            }

            private NotificationStytleFragment injectNotificationStytleFragment(NotificationStytleFragment instance) {
                NotificationStyleFragmentInjector.injectViewModelFactory(
                        instance, viewModelFactoryProvider.get());
                return instance;
            }
        }
    }

    /**
     * Builder behind notificationServiceInjectorProvider; it applies the same null rules as the
     * activity builders, here to a service.
     */
    private final class NotificationServiceSubcomponentBuilder
            extends NotificationServiceBindingModule.NotificationServiceSubcomponent.Builder {
        private NotificationService notificationService;

        @Override
        public void seedInstance(NotificationService service) {
            this.notificationService = Preconditions.checkNotNull(service);
        }

        @Override
        public NotificationServiceBindingModule.NotificationServiceSubcomponent build() {
            if (notificationService == null) {
                throw new IllegalStateException(NotificationService.class.getCanonicalName() + " " +
                        "must be set");
            }
            return new NotificationServiceSubcomponentImpl(this);
        }
    }

    /**
     * Subcomponent for NotificationService. It has no dispatcher of its own; inject sets two
     * singletons directly.
     */
    private final class NotificationServiceSubcomponentImpl
            implements NotificationServiceBindingModule.NotificationServiceSubcomponent {
        private NotificationServiceSubcomponentImpl(NotificationServiceSubcomponentBuilder builder) {
        }

        @Override
        public void inject(NotificationService service) {
            injectNotificationService(service);
        }

        private NotificationService injectNotificationService(NotificationService instance) {
            // injectData is overloaded: this call passes the LocationStore singleton and the next
            // passes the AppSettings singleton, and Java picks each overload from the argument's
            // static type.
            NotificationServiceMembersInjector.injectData(
                    instance, sessionProvider.get());
            NotificationServiceMembersInjector.injectData(
                    instance, preferencesProvider.get());
            return instance;
        }
    }

    /**
     * Builder behind locNotificationServiceInjectorProvider.
     */
    private final class LocNotificationServiceSubcomponentBuilder
            extends LocNotificationServiceBindingModule.LocNotificationServiceSubcomponent.Builder {
        private LocNotificationService locNotificationService;

        @Override
        public void seedInstance(LocNotificationService service) {
            this.locNotificationService = Preconditions.checkNotNull(service);
        }

        @Override
        public LocNotificationServiceBindingModule.LocNotificationServiceSubcomponent build() {
            if (locNotificationService == null) {
                throw new IllegalStateException(LocNotificationService.class.getCanonicalName() + " "
                        + "must be set");
            }
            return new LocNotificationServiceSubcomponentImpl(this);
        }
    }

    /**
     * Subcomponent for LocNotificationService; inject sets two singletons directly.
     */
    private final class LocNotificationServiceSubcomponentImpl
            implements LocNotificationServiceBindingModule.LocNotificationServiceSubcomponent {
        private LocNotificationServiceSubcomponentImpl(LocNotificationServiceSubcomponentBuilder builder) {
        }

        @Override
        public void inject(LocNotificationService service) {
            injectLocNotificationService(service);
        }

        /**
         * Uses two injectData overloads again, here taking AppSettings and then the
         * WeatherRepository singleton.
         */
        private LocNotificationService injectLocNotificationService(LocNotificationService instance) {
            LocNotificationServiceMembersInjector.injectData(
                    instance, preferencesProvider.get());
            LocNotificationServiceMembersInjector.injectData(instance, cityRepositoryProvider.get());
            return instance;
        }
    }

    /**
     * Builder behind dailyWeatherServiceInjectorProvider.
     */
    private final class DailyWeatherServiceSubcomponentBuilder
            extends DailyWeatherServiceBindingModule.DailyWeatherServiceSubcomponent.Builder {
        private DailyWeatherService dailyWeatherService;

        @Override
        public void seedInstance(DailyWeatherService service) {
            this.dailyWeatherService = Preconditions.checkNotNull(service);
        }

        @Override
        public DailyWeatherServiceBindingModule.DailyWeatherServiceSubcomponent build() {
            if (dailyWeatherService == null) {
                throw new IllegalStateException(DailyWeatherService.class.getCanonicalName() + " " +
                        "must be set");
            }
            return new DailyWeatherServiceSubcomponentImpl(this);
        }
    }

    /**
     * Subcomponent for DailyWeatherService; inject sets two singletons directly.
     */
    private final class DailyWeatherServiceSubcomponentImpl
            implements DailyWeatherServiceBindingModule.DailyWeatherServiceSubcomponent {
        private DailyWeatherServiceSubcomponentImpl(DailyWeatherServiceSubcomponentBuilder builder) {
        }

        @Override
        public void inject(DailyWeatherService service) {
            injectDailyWeatherService(service);
        }

        /**
         * Sets AppSettings and the WeatherRepository singleton, the same pair WeatherBriefLoader
         * receives.
         */
        private DailyWeatherService injectDailyWeatherService(DailyWeatherService instance) {
            DailyWeatherServiceMembersInjector.injectPreferenceStore(
                    instance, preferencesProvider.get());
            DailyWeatherServiceMembersInjector.injectWeatherRepository(
                    instance, cityRepositoryProvider.get());
            return instance;
        }
    }
}
