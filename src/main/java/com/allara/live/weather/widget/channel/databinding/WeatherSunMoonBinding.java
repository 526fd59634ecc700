/*
 * Holds typed references to the moon-phase image, the SunMoonRiseSetView and the moon-phase text
 * of the holder_weather_sun_moon layout. Static factories inflate that layout or attach to an
 * existing view from it, and both return this binding type. A subclass supplies the resolved views
 * through the protected constructor and controls rebinding.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.widget.SunMoonRiseSetView;

public abstract class WeatherSunMoonBinding extends ViewDataBinding {
    /**
     * Public final view fields are assigned once in the constructor and can be used as soon as
     * inflate or bind returns.
     */
    @NonNull
    public final ImageView imgMoonPhase;
    @NonNull
    public final SunMoonRiseSetView sunMoonView;
    @NonNull
    public final TextView tvMoonPhase;

    /**
     * The base class receives the binding component, root and localFieldCount. The three views are
     * stored here in the same order as the parameters.
     */
    protected WeatherSunMoonBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView imgMoonPhase,
            SunMoonRiseSetView sunMoonView,
            TextView tvMoonPhase) {
        super(bindingComponent, root, localFieldCount);
        this.imgMoonPhase = imgMoonPhase;
        this.sunMoonView = sunMoonView;
        this.tvMoonPhase = tvMoonPhase;
    }

    @NonNull
    public static WeatherSunMoonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component from DataBindingUtil, which can be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WeatherSunMoonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing holder_weather_sun_moon here is what makes DataBindingUtil produce this binding
        // type.
        return DataBindingUtil.inflate(inflater, R.layout.holder_weather_sun_moon, root, attachToRoot, bindingComponent);
    }

    public static WeatherSunMoonBinding bind(@NonNull View view) {
        // Reuses a view that was already inflated. The cast only holds if the view was built from
        // holder_weather_sun_moon.
        return (WeatherSunMoonBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_weather_sun_moon);
    }
}
