/*
 * Static entry points that wrap each location source as an Observable whose errors are logged to
 * Analytics and then turned into an empty completion. getLocation chains four sources with
 * switchIfEmpty: the platform's last known fix, then Baidu for a single fix, then the JSON IP
 * lookup, then the page-plus-AccuWeatherApi IP lookup. Every source is constructed when
 * getLocation is called, but a later one is subscribed only if all earlier ones completed with no
 * item. The Wi-Fi source is offered separately and is not part of that chain.
 */
package com.allara.live.weather.widget.channel.location;

import android.content.Context;
import android.location.Location;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.allara.live.weather.widget.channel.util.Analytics;
import com.wm.weather.accuapi.AccuWeatherApi;

import dagger.internal.Preconditions;

import io.reactivex.Observable;

/**
 * RxLocation - utility class for querying the device location with RxJava,
 * falling back from the platform API to Baidu and IP based lookups.
 */
public final class RxLocation {
    /**
     * Throwing here keeps the class a static holder, even if it is instantiated through
     * reflection.
     */
    private RxLocation() throws IllegalAccessException {
        throw new IllegalAccessException("error init RxLocation");
    }

    @CheckResult
    @NonNull
    public static Observable<Location> getAndroidLocation(@NonNull Context context) {
        Preconditions.checkNotNull(context, "context == null");
        // The error is logged first and then replaced by an empty stream, which lets getLocation
        // fall through to the next source.
        return new AndroidLocationObservable(context)
                .doOnError(e -> logAndroidFailure(e))
                .onErrorResumeNext(Observable.empty());
    }

    private static void logAndroidFailure(Throwable e) throws Exception {
        Analytics.logEvent("SDK定位失败");
    }

    @CheckResult
    @NonNull
    public static Observable<Location> getBaiduLocation(@NonNull Context context, boolean keepAlive) {
        Preconditions.checkNotNull(context, "context == null");
        // observeOn(io) delivers Baidu's items and completion on the io scheduler, since the
        // observable itself works on the main thread.
        return new BaiduLocationObservable(context, keepAlive)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnError(e -> logBaiduFailure(e))
                .onErrorResumeNext(Observable.empty());
    }

    private static void logBaiduFailure(Throwable e) throws Exception {
        Analytics.logEvent("百度定位失败");
    }

    @CheckResult
    @NonNull
    public static Observable<Location> getMylnikovLocation(@NonNull Context context) {
        Preconditions.checkNotNull(context, "context == null");
        return new MylnikovLocationObservable(context)
                .doOnError(e -> logMylnikovFailure(e))
                .onErrorResumeNext(Observable.empty());
    }

    private static void logMylnikovFailure(Throwable e) throws Exception {
        Analytics.logEvent("MYLINIK定位失败");
    }

    @CheckResult
    @NonNull
    public static Observable<Location> getIpLocation(@NonNull AccuWeatherApi accuApi) {
        Preconditions.checkNotNull(accuApi, "context == null");
        return new IpLocationObservable(accuApi)
                .doOnError(e -> logIpFailure(e))
                .onErrorResumeNext(Observable.empty());
    }

    private static void logIpFailure(Throwable e) throws Exception {
        Analytics.logEvent("IP定位失败");
    }

    @CheckResult
    @NonNull
    public static Observable<Location> getNewIpLocation() {
        return IpApiLocations.observeIpApiLocation()
                .doOnError(e -> logNewIpFailure(e))
                .onErrorResumeNext(Observable.empty());
    }

    private static void logNewIpFailure(Throwable e) throws Exception {
        Analytics.logEvent("NEW IP定位失败");
    }

    @CheckResult
    @NonNull
    public static Observable<Location> getLocation(@NonNull Context context, @NonNull AccuWeatherApi accuApi) {
        // Example: if the platform yields nothing and Baidu yields a fix, the chain emits that fix
        // tagged BAIDU_SDK_LOCATION, logs success, and never contacts the IP services.
        return getAndroidLocation(context)
                .switchIfEmpty(getBaiduLocation(context, false))
                .switchIfEmpty(getNewIpLocation())
                .switchIfEmpty(getIpLocation(accuApi))
                .doOnNext(location -> logLocationSuccess(location));
    }

    private static void logLocationSuccess(Location location) throws Exception {
        Analytics.logEvent("定位成功");
        // The provider is the LocationProviderNames tag of the source that produced the fix.
        Analytics.logEventParam("定位相关","定位type",location.getProvider());
    }

}
