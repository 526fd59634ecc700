/*
 * Wraps Firebase Remote Config to expose a processed API key and raw values for wallpapers, radar
 * type and home theme icon. fetchConfig must run first: it sets the key from the currently active
 * values, then starts a fetch whose success activates the new values and recomputes the key, so
 * getApiKey stays null until fetchConfig has been called.
 */
package com.allara.live.weather.widget.channel.repository;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.allara.live.weather.widget.channel.config.ApiKeyProcessor;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RemoteConfigManager {

  public static final int MODE_NONE = 0;
  public static final int MODE_FIRST = 1;
  public static final int MODE_SECOND = 2;
  private static final String API_KEY_CONFIG_KEY = "config_acc_api_key";
  private static final String WALLPAPER_LIST_KEY = "wallpaper_list";
  private static final String RADAR_TYPE_KEY = "weather_radar_type";
  private static final String HOME_THEME_ICON_KEY = "home_theme_icon_v2";
  /**
   * 15 minutes is 900 seconds, the cache age passed to fetch outside developer mode.
   */
  private static final long FETCH_INTERVAL_SECONDS = TimeUnit.MINUTES.toSeconds(15);
  private FirebaseRemoteConfig remoteConfig;
  private String apiKey;

  @Inject
  RemoteConfigManager(FirebaseRemoteConfig remoteConfig) {
    this.remoteConfig = remoteConfig;
  }

  public void fetchConfig() {
    FirebaseRemoteConfigSettings configSettings = remoteConfig.getInfo().getConfigSettings();
    long cacheExpiration = FETCH_INTERVAL_SECONDS;
    // Developer mode uses an expiration of 0, so every fetch goes to the server instead of reusing
    // cached values.
    if (configSettings.isDeveloperModeEnabled()) {
      cacheExpiration = 0;
    }
    // Setting the key before the asynchronous fetch gives callers a value straight away from the
    // already active config.
    apiKey = ApiKeyProcessor.process(remoteConfig.getString(API_KEY_CONFIG_KEY));
    remoteConfig.fetch(cacheExpiration)
        .addOnCompleteListener(this::onFetchComplete);
  }

  /**
   * Values fetched here do not apply until activateFetched, so the key is recomputed only
   * afterwards; on failure the earlier key is kept.
   */
  private void onFetchComplete(Task task) {
    if (task.isSuccessful()) {
      remoteConfig.activateFetched();
      apiKey = ApiKeyProcessor.process(remoteConfig.getString(API_KEY_CONFIG_KEY));
    }
  }

  public String getApiKey() {
    return apiKey;
  }

  public String getWallpaperList() {
    return remoteConfig.getString(WALLPAPER_LIST_KEY);
  }

  public int getWeatherRadarType() {
    // The remote value is a long and is narrowed to int by a plain cast.
    return (int) remoteConfig.getLong(RADAR_TYPE_KEY);
  }

  public String getHomeThemeIcon() {
    return remoteConfig.getString(HOME_THEME_ICON_KEY);
  }
}
