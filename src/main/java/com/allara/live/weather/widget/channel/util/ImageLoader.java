/*
 * Thin wrapper over Glide: with(view) ties requests to that view's request manager, and url()
 * begins a drawable load that the caller finishes, for example with into().
 */
package com.allara.live.weather.widget.channel.util;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class ImageLoader {

    private final RequestManager requestManager;

    private ImageLoader(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public static ImageLoader with(View view) {
        return new ImageLoader(Glide.with(view));
    }

    public RequestBuilder<Drawable> url(String url) {
        return requestManager.load(url);
    }
}
