/*
 * Retrofit GET of geolocation/wifi on the base URL, sending bssid, v and data as query parameters
 * and emitting the parsed ResponseWrapper of a LocationFix.
 */
package com.allara.live.weather.widget.channel.api;

import com.allara.live.weather.widget.channel.model.LocationFix;
import com.allara.live.weather.widget.channel.model.ResponseWrapper;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WifiLocationService {
    @GET("geolocation/wifi")
    Observable<ResponseWrapper<LocationFix>> getWifiLocation(@Query("bssid") String bssid, @Query("v") String version, @Query("data") String data);
}
