/*
 * Binding adapters for the imageRes and textColor attributes; imageRes takes a drawable resource
 * id, and textColor takes a color value rather than a color resource id.
 */
package com.allara.live.weather.widget.channel.bindingadapter;

import android.databinding.BindingAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class ColorBindingAdapter {
    @BindingAdapter("imageRes")
    public static void setImageRes(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    @BindingAdapter("textColor")
    public static void setTextColor(TextView view, int color) {
        view.setTextColor(color);
    }
}
