/*
 * Non-instantiable holder whose create returns the RxJava 2 call adapter factory, which lets
 * Retrofit interfaces return Observable types.
 */
package com.allara.live.weather.widget.channel.api.adapter;

import retrofit2.CallAdapter;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class RxJavaCallAdapterFactories {

    private RxJavaCallAdapterFactories() {
    }

    public static CallAdapter.Factory create() {
        return RxJava2CallAdapterFactory.create();
    }
}
