/*
 * Estimates location from the BSSID of the connected Wi-Fi access point by querying a Wi-Fi
 * geolocation web service. When Wi-Fi is off or the BSSID is missing or shorter than 10
 * characters, the stream completes with no item. Otherwise the request is posted to the main
 * thread and subscribed on the io scheduler, and its disposable goes into a per-subscription
 * CompositeDisposable that disposal clears. Only successful responses that carry data become a
 * Location; any other response gives an empty completion.
 */
package com.allara.live.weather.widget.channel.location;

import android.content.Context;
import android.location.Location;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import okhttp3.OkHttpClient;

import com.allara.live.weather.widget.channel.api.WifiLocationService;
import com.allara.live.weather.widget.channel.api.adapter.RxJavaCallAdapterFactories;
import com.allara.live.weather.widget.channel.model.LocationFix;
import com.allara.live.weather.widget.channel.model.ResponseWrapper;

import io.reactivex.Observable;
import io.reactivex.Observer;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MylnikovLocationObservable extends Observable<Location> {
    private static class MylnikovServiceHolder {
        private static final WifiLocationService service = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactories.create())
                .client(new OkHttpClient())
                .baseUrl(API_URL).build().create(WifiLocationService.class);
    }

    private static final String API_URL = "https://api.mylnikov.org/";
    private static final String API_VERSION = "1.1";

    private Context context;

    MylnikovLocationObservable(Context context) {
        // A null context throws here; RxLocation checks for null before constructing.
        this.context = context.getApplicationContext();
    }

    @Override
    protected void subscribeActual(Observer<? super Location> observer) {
        // Disposal nulls context, so a later subscription to the same instance completes
        // immediately.
        if (context == null) {
            observer.onComplete();
            return;
        }

        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Holds both the scheduled task and the HTTP subscription, so one dispose cancels
        // whichever is currently running.
        io.reactivex.disposables.CompositeDisposable inner = new io.reactivex.disposables.CompositeDisposable();
        observer.onSubscribe(new io.reactivex.android.MainThreadDisposable() {
            @Override
            protected void onDispose() {
                inner.dispose();
                // prevent leak
                context = null;
            }
        });

        if (wm == null || !wm.isWifiEnabled()) {
            observer.onComplete();
        } else {
            WifiInfo info = wm.getConnectionInfo();
            String bsid = info.getBSSID();

            // A colon-separated BSSID such as "aa:bb:cc:dd:ee:ff" has 17 characters and passes;
            // anything under 10 is treated as unusable.
            if (!TextUtils.isEmpty(bsid) && bsid.length() >= 10) {
                inner.add(io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(() -> inner.add(requestMylnikov(bsid, observer))));
            } else {
                observer.onComplete();
            }
        }
    }

    private static io.reactivex.disposables.Disposable requestMylnikov(String bsid, Observer<? super Location> observer) {

        return MylnikovServiceHolder.service.getWifiLocation(bsid, API_VERSION, "open").filter(response -> hasLocation(response))
                .map(response -> toLocation(response))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(observer::onNext, observer::onError, observer::onComplete);
    }

    private static boolean hasLocation(ResponseWrapper response) throws Exception {
        return response.isSuccess() && response.getData() != null;
    }

    private static Location toLocation(ResponseWrapper response) throws Exception {
        // The response data is cast to LocationFix; any other type throws ClassCastException,
        // which reaches the observer as onError.
        LocationFix fix = (LocationFix) response.getData();
        Location result = new Location(LocationProviderNames.MYLNIKOV_SDK_PROVIDER);
        result.setLatitude(fix.getLatitude());
        result.setLongitude(fix.getLongitude());
        return result;
    }

}
