/*
 * Finds the device's public IP by fetching a web page and cutting the address out of its text,
 * then asks the AccuWeatherApi client for the location model of that IP and emits its geoposition.
 * Subscribing posts the work to the main thread, and the HTTP chain subscribes on the io
 * scheduler. All work is kept in one CompositeDisposable that disposal clears, and disposal also
 * nulls the API reference, so a later subscription to the same instance completes at once with no
 * item. Models without a usable position are filtered out, which leaves an empty completion.
 */
package com.allara.live.weather.widget.channel.location;

import android.location.Location;

import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;

import com.allara.live.weather.widget.channel.api.IpQueryService;
import com.allara.live.weather.widget.channel.api.adapter.RxJavaCallAdapterFactories;
import com.wm.weather.accuapi.AccuWeatherApi;
import com.wm.weather.accuapi.StringUtils;
import com.wm.weather.accuapi.location.GeoPositionBean;
import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Locale;

import retrofit2.Retrofit;

public class IpLocationObservable extends Observable<Location> {
    private static class IpChinazServiceHolder {
        private static final IpQueryService service = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactories.create())
                .client(new OkHttpClient())
                .baseUrl(IP_SERVICE_URL)
                .build().create(IpQueryService.class);
    }

    /**
     * The ip.page.base.url system property overrides the built-in base URL; it is read once at
     * class initialisation.
     */
    private static final String IP_SERVICE_URL = System.getProperty("ip.page.base.url", "http://ip.chinaz.com/");

    private AccuWeatherApi accuApi;

    /**
     * Shared by every subscription to this instance; once disposed, anything added to it later is
     * disposed immediately.
     */
    private final CompositeDisposable requests = new CompositeDisposable();

    IpLocationObservable(AccuWeatherApi accuApi) {
        this.accuApi = accuApi;
    }

    @Override
    protected void subscribeActual(Observer<? super Location> observer) {
        observer.onSubscribe(new io.reactivex.android.MainThreadDisposable() {

            @Override
            protected void onDispose() {
                requests.dispose();
                // set null to avoid leak
                accuApi = null;
            }
        });

        if (accuApi == null) {
            observer.onComplete();
            return;
        }

        requests.add(io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(() -> requestIpLocation(observer)));

    }

    private void requestIpLocation(Observer observer) {

        requests.add(IpChinazServiceHolder.service.getIpPage()
                .map(responseBody -> parseIpFromBody(responseBody))
                .flatMap(s -> lookupLocationModel(s))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(observer::onNext, observer::onError, observer::onComplete));

    }

    private static String parseIpFromBody(ResponseBody responseBody) throws Exception {
        // ResponseBody.string() reads the whole body into memory and closes it.
        String content = responseBody.string();
        int start = content.indexOf("{ip:'");
        int end = content.indexOf("',", start + "{ip:'".length());
        return (start >= 0 && end > 0) ? content.substring(start + "{ip:'".length(), end) : "";
    }

    private ObservableSource<Location> lookupLocationModel(String ipString) throws Exception {
        // An empty IP becomes an error, which RxLocation logs and swallows; the lookup language
        // comes from the default locale.
        return StringUtils.isEmpty(ipString) ? Observable.error(new Throwable()) : accuApi.getLocationByIp(ipString, Locale.getDefault().getLanguage(), false)
                .filter(model -> isValidModel(model))
                .map(model -> toLocation(model));
    }

    /**
     * Rejects models with no geoposition, with coordinates out of range, or at 0,0.
     */
    private static boolean isValidModel(LocationModel model) throws Exception {
        GeoPositionBean pos = model.getGeoPosition();
        return pos != null && LocationUtils.isValidCoordinate(pos.getLatitude(), pos.getLongitude());
    }

    private static Location toLocation(LocationModel model) throws Exception {
        GeoPositionBean pos = model.getGeoPosition();
        Location location = new Location(LocationProviderNames.IP_PROVIDER);
        location.setLatitude(pos.getLatitude());
        location.setLongitude(pos.getLongitude());
        return location;
    }
}
