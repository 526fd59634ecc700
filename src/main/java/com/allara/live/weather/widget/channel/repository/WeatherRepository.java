package com.allara.live.weather.widget.channel.repository;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.allara.live.weather.widget.channel.db.WeatherDao;
import com.allara.live.weather.widget.channel.model.Resource;
import com.allara.live.weather.widget.channel.rx.predicate.NonEmptyPredicate;
import com.allara.live.weather.widget.channel.settings.CacheConfigs;
import com.allara.live.weather.widget.channel.util.JsonCache;
import com.allara.live.weather.widget.channel.util.ObjectUtils;
import com.wm.weather.accuapi.AccuWeatherApi;
import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.indices.IndicesGroup;
import com.wm.weather.accuapi.indices.IndicesModel;
import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Combines AccuWeatherApi calls with the WeatherDao cache. Every cached entry is tagged with the
 * device language from Locale.getDefault(), so a language change makes earlier rows stale or
 * unmatched.
 */
@Singleton
public class WeatherRepository {

  private AccuWeatherApi api;
  private WeatherDao dao;

  @Inject
  WeatherRepository(WeatherDao dao, AccuWeatherApi api) {
    this.api = api;
    this.dao = dao;
  }

  /**
   * The key is the two floats' string forms joined by a comma; for example, 12.5f and -3.25f give
   * "12.5,-3.25". Null models are dropped, and each remaining model is tagged with the current
   * language and stored before it is emitted.
   */
  public Observable<LocationModel> loadLocationByGeo(float lat, float lng, boolean useCache,
      boolean deleteCache) {
    String keyOfLocation = lat + "," + lng;
    String language = Locale.getDefault().getLanguage();
    return api.searchByGeoPosition(keyOfLocation, language, useCache, deleteCache)
        .filter(ObjectUtils::nonNull)
        .doOnNext(model -> {
          model.setLanguage(language);
          dao.insertLocations(model);
        });
  }

  /**
   * Only resources that carry data pass the filter. Loading or error states without data are
   * dropped, so callers receive plain models.
   */
  public Observable<LocationModel> loadLocation(String key) {
    String language = Locale.getDefault().getLanguage();
    return new CachedResource<LocationModel>() {

      /**
       * Called to load existing data from the disk.
       * <p>
       * This call usually be run on the main thread.
       *
       * @return A {@code Observable} from database
       */
      @NonNull
      @Override
      protected Observable<LocationModel> loadFromDisk() {
        return dao.getLocation(key);
      }

      /**
       * Called when the whole resource needs to be fetched from the internet
       * <p>
       *
       * @return A {@code Observable} from {@link #api}
       */
      @Override
      protected Observable<LocationModel> fetchFromNetwork() {
        return api.getLocation(key, language, false);
      }

      /**
       * Called when {@code loadFromDisk} returns null or when you want to decide if network call is
       * needed.
       *
       * @param data The result from {@code loadFromDisk}. Could be null.
       * @return true means we should fetch data from internet.
       */
      @Override
      protected boolean shouldFetch(@Nullable LocationModel data) {
        return isStale(data);
      }

      /**
       * Called to save the result of the network call into the database
       * <p>
       *
       * @param item The model from {@link #api}
       */
      @WorkerThread
      @Override
      protected void saveCallResult(@NonNull LocationModel item) {
        cacheLocation(item);
      }

      /**
       * Cache location with its language
       *
       * @param item location model
       */
      protected void cacheLocation(@NonNull LocationModel item) {
        item.setLanguage(language);
        dao.insertLocations(item);
      }

      /**
       * Return whether it's stale so we should refetch data from the internet
       *
       * @param data loading from disk
       */
      protected boolean isStale(@Nullable LocationModel data) {
        // A row stored under another language counts as stale even when the key matches; for
        // example, "en" is refetched after the device switches to "de".
        return data == null || !ObjectUtils.equals(data.getLanguage(), language);
      }
    }.asObservable()
        .filter(locationModelResource -> hasData(locationModelResource))
        .map(locationModelResource -> extractLocation(locationModelResource));
  }

  private static boolean hasData(Resource locationModelResource) throws Exception {
    return locationModelResource != null && locationModelResource.data != null;
  }

  /**
   * Resource is raw here, so the data must be cast. This is only reached after hasData has passed.
   */
  private static LocationModel extractLocation(Resource locationModelResource) throws Exception {
    return (LocationModel) locationModelResource.data;
  }

  /**
   * Get current conditions from cache if exist else load it from network.
   *
   * @param keyOfLocation location key
   * @param details include more detailed information
   * @param cached whether to use cached data
   * @param mainThread read only from the database when true
   * @return Observable contain current condition data from database or internet
   */
  public Observable<Resource<CurrentConditionModel>> getCurrentConditions(final String keyOfLocation,
      final boolean details,
      boolean cached, boolean mainThread) {
    //When needs user's language as cache version, so need to declare throughout.
    final String language = Locale.getDefault().getLanguage();
    // Reads only the database and never the network. Rows come out as loading, not success, and a
    // database error becomes one error item.
    if (mainThread) {
      return ResponseHelper.wrapResponse(dao.getCurrentConditions(keyOfLocation, language, details));
    }
    if (!cached) {
      // Network-only path: the result is wrapped as success. A failure that persists after the
      // single retry inside fetchCurrentConditions becomes an error item instead of an error
      // signal.
      return fetchCurrentConditions(keyOfLocation, language, details)
          .map(Resource::success)
          .onErrorReturnItem(Resource.error("", null));
    }
    return new CachedResource<CurrentConditionModel>() {

      @NonNull
      @Override
      protected Observable<CurrentConditionModel> loadFromDisk() {
        return dao.getCurrentConditions(keyOfLocation, language, details);
      }

      @Override
      protected Observable<CurrentConditionModel> fetchFromNetwork() {
        return fetchCurrentConditions(keyOfLocation, language, details);
      }

      @Override
      protected boolean shouldFetch(@Nullable CurrentConditionModel data) {
        return isStale(data);
      }

      @WorkerThread
      @Override
      protected void saveCallResult(@NonNull CurrentConditionModel item) {
        storeCurrentCondition(item);
      }

      /**
       * Nothing to store here; the result is already cached by {@code fetchCurrentConditions}.
       *
       * @param item Current conditions of a location by a language.
       */
      protected void storeCurrentCondition(@NonNull CurrentConditionModel item) {

      }

      /**
       * Get from internet if the CurrentCondition are not cached.
       *
       * @param data the current conditions cached in database
       * @return whether stored CurrenctCondition is stale
       */
      protected boolean isStale(@Nullable CurrentConditionModel data) {
        // Each combination of language, location and details gets its own limiter key, e.g.
        // "current:en:12345:true".
        return data == null
            || CacheConfigs.refreshLimiter
            .shouldFetch("current:"
                + data.getLanguage()
                + ":"
                + data.getLocationKey()
                + ":"
                + data.isDetails());
      }
    }.asObservable();
  }

  /**
   * Get hourly forecast data of a location from database (if exist) or internet
   *
   * @param hours group of hours
   * @param keyOfLocation location key
   * @param refresh whether to refresh data
   * @param cached Uses cached hourly forecast or online data
   * @param mainThread read only from the database when true
   * @return Observable of hourly forecast data of accu weather api
   */
  public Observable<Resource<List<HourlyForecastModel>>> getHourlyForecast(
      final int hours,
      final String keyOfLocation,
      boolean refresh, boolean cached, boolean mainThread) {
    final String language = Locale.getDefault().getLanguage();
    // Reads only the database, as in getCurrentConditions.
    if (mainThread) {
      return ResponseHelper.wrapResponse(dao.getHourlyForecasts(keyOfLocation, hours, language));
    }
    if (!cached) {
      // The refresh flag reaches the API only on this path; the cached path always passes false.
      return fetchHourlyForecast(hours, keyOfLocation, language, refresh)
          .map(Resource::success)
          .onErrorReturnItem(Resource.error("", null));
    }
    return new CachedResource<List<HourlyForecastModel>>() {

      /**
       * Called to load existing data from the disk.
       *
       * @return A {@code Observable} from database
       */
      @NonNull
      @Override
      protected Observable<List<HourlyForecastModel>> loadFromDisk() {
        return dao.getHourlyForecasts(keyOfLocation, hours, language);
      }

      /**
       * Called when the whole resource needs to be fetched from the internet
       *
       * @return A {@code Observable} from {@link #api}
       */
      @Override
      protected Observable<List<HourlyForecastModel>> fetchFromNetwork() {
        return fetchHourlyForecast(hours, keyOfLocation, language, false);
      }

      /**
       * Called when {@code loadFromDisk} returns null or when you want to decide if network call is
       * needed.
       *
       * @param data The result from {@code loadFromDisk}. Could be null.
       * @return true means we should fetch data from internet.
       */
      @Override
      protected boolean shouldFetch(@Nullable List<HourlyForecastModel> data) {
        return isStale(data);
      }

      /**
       * Called with the result of the network call
       * <p>
       *
       * @param item The model from {@link #api}
       */
      @WorkerThread
      @Override
      protected void saveCallResult(@NonNull List<HourlyForecastModel> item) {
        storeHourlyForecast(item);
      }

      /**
       * Nothing to store here; the result is already cached by {@code fetchHourlyForecast}.
       *
       * @param item HourlyForecastModel from network
       */
      protected void storeHourlyForecast(@NonNull List<HourlyForecastModel> item) {

      }

      /**
       * Return whether it's stale so we should refetch data from the internet
       *
       * @param data loading from disk
       */
      protected boolean isStale(@Nullable List<HourlyForecastModel> data) {
        // The emptiness check must come before get(0). The limiter key combines language, hour
        // count and the first item's location key, e.g. "hourly:en:12:12345".
        return data == null
            || data.isEmpty()
            || CacheConfigs.refreshLimiter
            .shouldFetch("hourly:" + language + ":" + hours + ":" + data.get(0).getLocationKey());
      }
    }.asObservable();
  }

  /**
   * Get Daily Forecasts of a location from database (if exist) or internet
   *
   * @param days number of days
   * @param keyOfLocation location key
   * @param details include more detailed information
   * @param cached whether use cached data
   * @param mainThread read only from the database when true
   * @return Observable contain daily forecast data from database or internet
   */
  public Observable<Resource<DailyForecastModel>> getDailyForecast(
      final int days, final String keyOfLocation, final boolean details,
      boolean cached, boolean mainThread) {
    final String language = Locale.getDefault().getLanguage();
    // Reads only the database, as in getCurrentConditions.
    if (mainThread) {
      return ResponseHelper.wrapResponse(dao.getDailyForecast(keyOfLocation, details, days, language));
    }
    if (!cached) {
      return fetchDailyForecast(days, keyOfLocation, language, details)
          .map(Resource::success)
          .onErrorReturnItem(Resource.error("", null));
    }
    return new CachedResource<DailyForecastModel>() {

      /**
       * Called to load existing data from the disk.
       *
       * @return A {@code Observable} from database
       */
      @NonNull
      @Override
      protected Observable<DailyForecastModel> loadFromDisk() {
        return dao.getDailyForecast(keyOfLocation, details, days, language);
      }

      /**
       * Called when the whole resource needs to be fetched from the internet
       *
       * @return A {@code Observable} from {@link #api}
       */
      @Override
      protected Observable<DailyForecastModel> fetchFromNetwork() {
        return fetchDailyForecast(days, keyOfLocation, language, details);
      }

      /**
       * Called when {@code loadFromDisk} returns null or when you want to decide if network call is
       * needed.
       *
       * @param data The result from {@code loadFromDisk}. Could be null.
       * @return true means we should fetch data from internet.
       */
      @Override
      protected boolean shouldFetch(@Nullable DailyForecastModel data) {
        return isStale(data);
      }

      /**
       * Called with the result of the network call
       * <p>
       *
       * @param item The model from {@link #api}
       */
      @WorkerThread
      @Override
      protected void saveCallResult(@NonNull DailyForecastModel item) {
        storeDailyForecast(item);
      }

      /**
       * Nothing to store here; the result is already cached by {@code fetchDailyForecast}.
       *
       * @param item DailyForecastModel from network
       */
      protected void storeDailyForecast(@NonNull DailyForecastModel item) {

      }

      /**
       * Checks for stored data by given key
       *
       * @param data data fetched from db
       * @return true if the cached data is stale
       */
      protected boolean isStale(@Nullable DailyForecastModel data) {
        // The key also includes the day count, so a 5-day and a 10-day request refresh separately,
        // e.g. "daily:en:12345:false:5".
        return data == null
            || CacheConfigs.refreshLimiter
            .shouldFetch("daily:" + data.getLanguage()
                + ":"
                + data.getLocationKey()
                + ":"
                + data.isDetails()
                + ":"
                + data.getNum());
      }
    }.asObservable();
  }

  /**
   * Fetch current conditions from the API and cache the first result.
   */
  private Observable<CurrentConditionModel> fetchCurrentConditions(String keyOfLocation,
      String language,
      boolean details) {
    // Only the first model of the returned list is kept. An empty list makes get(0) throw, which
    // is treated as an error and retried once. Caching runs after the retry, so it happens once
    // per emitted item.
    return api.getCurrentConditions(keyOfLocation, language, details)
        .map(currentConditionModels -> currentConditionModels.get(0))
        .retry(1)
        .doOnNext(item -> cacheCurrentCondition(keyOfLocation, details, language, item));
  }

  /**
   * Cache CurrentConditions to database
   *
   * @param keyOfLocation location key to identify different location
   * @param details whether more detailed information is included
   * @param language different language cache
   * @param currentCondition data loaded from API
   */
  private void cacheCurrentCondition(String keyOfLocation, boolean details, String language,
      CurrentConditionModel currentCondition) throws Exception {
    // Stores the same key, details and language that loadFromDisk passes to the DAO, so the cached
    // path can find the row again.
    currentCondition.setLocationKey(keyOfLocation);
    currentCondition.setDetails(details);
    currentCondition.setLanguage(language);
    dao.insertCurrentConditions(currentCondition);
  }

  /**
   * Fetch hourly forecasts from the API and cache them.
   */
  private Observable<List<HourlyForecastModel>> fetchHourlyForecast(
      int hours,
      String keyOfLocation,
      String language,
      boolean refresh) {
    return api
        .getHourlyForecasts(hours, keyOfLocation, language, refresh, true)
        .retry(1)
        .doOnNext(hourlyInfoList -> cacheHourlyForecast(keyOfLocation, hours, language,
            hourlyInfoList));
  }

  /**
   * Each item's position is its index in the response, e.g. 0 to 11 for 12 items, and the group
   * number is the requested hour count.
   */
  private void cacheHourlyForecast(String keyOfLocation,
      int hours, String language, List<HourlyForecastModel> hourlyInfoList)
      throws Exception {
    for (HourlyForecastModel saveItem : hourlyInfoList) {
      saveItem.setHourlyPosition(hourlyInfoList.indexOf(saveItem));
      saveItem.setLocationKey(keyOfLocation);
      saveItem.setGroupNum(hours);
      saveItem.setLanguage(language);
    }
    dao.insertHourlyForecasts(hourlyInfoList);
  }

  private Observable<DailyForecastModel> fetchDailyForecast(
      final int days,
      final String keyOfLocation, final String language, final boolean details) {
    // One retry on error, then each result is tagged and cached.
    return api.getDailyForecasts(days, keyOfLocation, language, details, true)
        .retry(1)
        .doOnNext(item -> cacheDailyForecast(keyOfLocation, days, details, language, item));
  }

  private void cacheDailyForecast(String keyOfLocation, int days, boolean details, String language,
      DailyForecastModel item) throws Exception {
    // The day count is saved as num and forms part of the daily limiter key.
    item.setLocationKey(keyOfLocation);
    item.setNum(days);
    item.setDetails(details);
    item.setLanguage(language);
    dao.insertDailyForecasts(item);
  }

  /**
   * Get weather alerts on that location
   *
   * @param keyOfLocation location key
   * @return Observable of AlertModel data of accu weather api
   */
  public Observable<Resource<AlertModel>> getAlerts(String keyOfLocation) {
    String language = Locale.getDefault().getLanguage();
    // Errors are swallowed as an empty stream. An empty list or no emission yields an error item
    // with a null message, and only the first alert is returned.
    return api.getAlerts(keyOfLocation, language, true)
        .onErrorResumeNext(Observable.empty())
        .filter(NonEmptyPredicate.getInstance()::test)
        .map(list -> Resource.success(list.get(0)))
        .defaultIfEmpty(Resource.error(null, null));
  }

  /**
   * Get indices with type index
   *
   * @param keyOfLocation location key
   * @param index index type
   */
  public Observable<Resource<IndicesModel>> getIndices(String keyOfLocation, int index) {
    final String language = Locale.getDefault().getLanguage();
    // The retry is placed after map, so a failure in the call or in the mapping resubscribes once.
    // An empty list becomes an error item.
    return api.getIndices("1day", keyOfLocation, index, language, true)
        .filter(NonEmptyPredicate.getInstance()::test)
        .map(list -> Resource.success(list.get(0)))
        .retry(1)
        .defaultIfEmpty(Resource.error(null, null));
  }

  /**
   * Get top cities by group, cached per group and language
   *
   * @param groups city group
   */
  public Observable<Resource<List<LocationModel>>> getTopCities(int groups) {
    String language = Locale.getDefault().getLanguage();
    // Groups and language are joined without a separator; for example, 3 and "en" give
    // "topCity_3en".
    String cacheKey = "topCity_" + groups + language;
    List<LocationModel> cachedTopCities =
        JsonCache.getList(cacheKey, LocationModel[].class);
    if (cachedTopCities != null && !cachedTopCities.isEmpty()) {
      // A non-empty cached list is returned as success without any network call. A null or empty
      // cache falls through to the API.
      return Observable.just(Resource.success(cachedTopCities));
    }
    return api.getTopCities(groups, language, true)
        .filter(NonEmptyPredicate.getInstance()::test)
        .retry(1)
        .doOnNext(topCities -> JsonCache.putList(cacheKey, topCities))
        .map(Resource::success)
        .defaultIfEmpty(Resource.error(null, null));
  }

  public Observable<Resource<List<IndicesModel>>> getIndicesList(@IndicesGroup int index,
      String keyOfLocation) {
    final String language = Locale.getDefault().getLanguage();
    // No retry or error mapping here, so a failure reaches the subscriber.
    return api.getIndicesByGroup("1day", keyOfLocation, index, language, true)
        .filter(NonEmptyPredicate.getInstance())
        .map(Resource::success)
        .defaultIfEmpty(Resource.error(null, null));
  }
}
