// Stand-in for the weather API client: Retrofit interface over the service's REST paths.
package com.wm.weather.accuapi;

import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.indices.IndicesModel;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AccuWeatherApi {
    @GET("locations/v1/cities/geoposition/search")
    Observable<LocationModel> searchByGeoPosition(@Query("q") String latLng, @Query("language") String language,
                                                  @Query("details") boolean details, @Query("toplevel") boolean topLevel);

    @GET("locations/v1/{key}")
    Observable<LocationModel> getLocation(@Path("key") String key, @Query("language") String language,
                                          @Query("details") boolean details);

    @GET("locations/v1/cities/ipaddress")
    Observable<LocationModel> getLocationByIp(@Query("q") String ip, @Query("language") String language,
                                              @Query("details") boolean details);

    @GET("currentconditions/v1/{key}")
    Observable<List<CurrentConditionModel>> getCurrentConditions(@Path("key") String key, @Query("language") String language,
                                                                 @Query("details") boolean details);

    @GET("forecasts/v1/hourly/{hours}hour/{key}")
    Observable<List<HourlyForecastModel>> getHourlyForecasts(@Path("hours") int hours, @Path("key") String key,
                                                             @Query("language") String language, @Query("details") boolean details,
                                                             @Query("metric") boolean metric);

    @GET("forecasts/v1/daily/{days}day/{key}")
    Observable<DailyForecastModel> getDailyForecasts(@Path("days") int days, @Path("key") String key,
                                                     @Query("language") String language, @Query("details") boolean details,
                                                     @Query("metric") boolean metric);

    @GET("alerts/v1/{key}")
    Observable<List<AlertModel>> getAlerts(@Path("key") String key, @Query("language") String language,
                                           @Query("details") boolean details);

    @GET("indices/v1/daily/{period}/{key}/{id}")
    Observable<List<IndicesModel>> getIndices(@Path("period") String period, @Path("key") String key, @Path("id") int id,
                                              @Query("language") String language, @Query("details") boolean details);

    @GET("indices/v1/daily/{period}/{key}/groups/{id}")
    Observable<List<IndicesModel>> getIndicesByGroup(@Path("period") String period, @Path("key") String key, @Path("id") int groupId,
                                                     @Query("language") String language, @Query("details") boolean details);

    @GET("locations/v1/topcities/{group}")
    Observable<List<LocationModel>> getTopCities(@Path("group") int group, @Query("language") String language,
                                                 @Query("details") boolean details);

    @GET("locations/v1/cities/search")
    Observable<List<CityModel>> searchCities(@Query("q") String query, @Query("language") String language);
}
