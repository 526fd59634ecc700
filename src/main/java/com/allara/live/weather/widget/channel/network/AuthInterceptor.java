/*
 * OkHttp interceptor that adds an "apikey" query parameter to every outgoing request. The key is
 * taken from RemoteConfigManager on each call, so a changed key applies to the next request. When
 * there is no key, the request passes through unchanged.
 */
package com.allara.live.weather.widget.channel.network;

import com.allara.live.weather.widget.channel.repository.RemoteConfigManager;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public class AuthInterceptor implements Interceptor {

    private final RemoteConfigManager remoteConfigManager;

    @Inject
    AuthInterceptor(RemoteConfigManager remoteConfigManager) {
        this.remoteConfigManager = remoteConfigManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String apiKey = remoteConfigManager.getApiKey();
        // A null or empty key sends the original request with no parameter added.
        if (apiKey == null || apiKey.isEmpty()) {
            return chain.proceed(request);
        }
        // addQueryParameter appends the parameter and encodes its value. It does not remove an
        // existing apikey parameter already on the URL.
        HttpUrl url = request.url().newBuilder().addQueryParameter("apikey", apiKey).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
