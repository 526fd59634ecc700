/*
 * Retrofit GET of the base URL's root path, emitting the raw response body through an RxJava
 * Observable.
 */
package com.allara.live.weather.widget.channel.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;

public interface IpQueryService {
    @GET("/")
    Observable<ResponseBody> getIpPage();
}
