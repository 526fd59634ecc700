/*
 * Keeps location lookups and city searches on the weather API client, and keeps favorite cities in
 * the database through the DAO, pushing favorite writes onto the RxJava io scheduler. The search
 * path asks in the device language first and falls back to English when that returns nothing
 * usable.
 */
package com.allara.live.weather.widget.channel.repository;

import android.content.Context;
import android.location.Location;

import com.allara.live.weather.widget.channel.db.WeatherDao;
import com.allara.live.weather.widget.channel.location.RxLocation;
import com.allara.live.weather.widget.channel.rx.predicate.NonEmptyPredicate;
import com.allara.live.weather.widget.channel.util.ObjectUtils;
import com.wm.weather.accuapi.AccuWeatherApi;
import com.wm.weather.accuapi.location.CityModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This class handles concrete tasks related live location and cities
 */
@Singleton
public class LocationRepository {

  private AccuWeatherApi api;
  private WeatherDao dao;

  @Inject
  public LocationRepository(WeatherDao dao, AccuWeatherApi api) {
    this.api = api;
    this.dao = dao;
  }

  /**
   * A null context gives an empty stream that completes without emitting; otherwise the
   * application context is passed rather than the caller's own.
   */
  public Observable<Location> getLocation(Context context) {
    return context == null ? Observable.empty()
        : RxLocation.getLocation(context.getApplicationContext(), api);
  }

  /**
   * Search cities by query with current language, falling back to English
   *
   * @param query input text
   */
  public Observable<List<CityModel>> searchCities(String query) {
    // A blank or whitespace-only query, such as "   ", trims to "" and completes empty without any
    // API call.
    if (query == null || query.trim().equals("")) {
      return Observable.empty();
    }
    final String language = Locale.getDefault().getLanguage();
    // When the device language is already English there is nothing to fall back to, so one plain
    // call is made and its errors reach the subscriber.
    if (ObjectUtils.equals(language, Locale.ENGLISH.getLanguage())) {
      return api.searchCities(query, language);
    }
    // For other languages the search is retried once, errors become an empty stream, and results
    // failing NonEmptyPredicate are dropped; if nothing passes, the English search runs, and
    // errors from that call are not swallowed.
    return api.searchCities(query, language)
        .retry(1)
        .onErrorResumeNext(Observable.empty())
        .filter(NonEmptyPredicate.getInstance())
        .switchIfEmpty(api.searchCities(query, Locale.ENGLISH.getLanguage()));
  }

  private void saveCity(CityModel city) {
    dao.insertCities(city);
  }

  /**
   * Fire-and-forget: the insert runs on the io scheduler and the caller gets no completion or
   * error signal.
   */
  public void saveCityAsync(CityModel city) {
    Schedulers.io().scheduleDirect(() -> saveCity(city));
  }

  private void deleteCity(CityModel city) {
    dao.deleteCities(city);
  }

  /**
   * Same fire-and-forget pattern as saving: the caller cannot tell when or whether the delete
   * finished.
   */
  public void deleteCityAsync(CityModel city) {
    Schedulers.io().scheduleDirect(() -> deleteCity(city));
  }

  public Observable<List<CityModel>> getFavoriteCities() {
    return dao.loadAllCities();
  }

  public Observable<CityModel> getCity(String key) {
    return dao.getCity(key);
  }
}
