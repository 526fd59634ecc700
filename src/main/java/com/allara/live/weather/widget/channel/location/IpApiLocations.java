/*
 * Looks up an approximate location from the caller's public IP through a JSON web service and maps
 * the reply to a Location. The Retrofit service is built lazily in a holder class on first use. A
 * reply whose status is "fail" becomes an error instead of an item.
 */
package com.allara.live.weather.widget.channel.location;

import android.location.Location;

import okhttp3.OkHttpClient;

import com.allara.live.weather.widget.channel.api.adapter.RxJavaCallAdapterFactories;

import io.reactivex.Observable;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

public class IpApiLocations {
    public static Observable<Location> observeIpApiLocation() {
        return IpApiServiceHolder.service.fetchLocation().map(response -> toLocation(response));
    }

    private static class IpApiServiceHolder {
        private static final IpApiService service = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactories.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient())
                .baseUrl(IP_API_URL)
                .build().create(IpApiService.class);
    }

    /**
     * Read once when the class is initialised; the ipapi.base.url system property overrides the
     * built-in base URL.
     */
    private static final String IP_API_URL = System.getProperty("ipapi.base.url", "http://ip-api.com/");

    /**
     * Throwing inside map turns the failure into onError, which RxLocation then logs and turns
     * into an empty completion.
     */
    private static Location toLocation(IpApiResponse response) throws Exception {
        if ("fail".equals(response.status)) {
            throw new Exception("IP location lookup failed");
        }
        Location result = new Location(LocationProviderNames.IP_PROVIDER);
        result.setLatitude(response.lat);
        result.setLongitude(response.lon);
        return result;
    }

    /**
     * Gson fills these private fields by name from the JSON reply; a missing lat or lon stays 0.0.
     */
    public static final class IpApiResponse {
        private double lat;
        private double lon;
        private String status;
    }

    public interface IpApiService {
        @GET("json")
        public Observable<IpApiResponse> fetchLocation();
    }
}
