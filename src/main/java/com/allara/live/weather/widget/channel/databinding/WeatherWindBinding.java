/*
 * Holds typed references to the four text views of the holder_weather_wind layout: pressure, wind,
 * wind direction and wind level. Static factories inflate that layout or bind to a view already
 * inflated from it. Both paths return this binding type, and a subclass supplies the views through
 * the protected constructor.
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
import android.widget.TextView;

import com.allara.live.weather.widget.channel.R;

public abstract class WeatherWindBinding extends ViewDataBinding {
    /**
     * The four TextView fields are final and public and are set exactly once, in the constructor.
     */
    @NonNull
    public final TextView tvPressure;
    @NonNull
    public final TextView tvWind;
    @NonNull
    public final TextView tvWindDirection;
    @NonNull
    public final TextView tvWindLevel;

    /**
     * View arguments are stored in parameter order. localFieldCount goes unchanged to the base
     * class.
     */
    protected WeatherWindBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView tvPressure,
            TextView tvWind,
            TextView tvWindDirection,
            TextView tvWindLevel) {
        super(bindingComponent, root, localFieldCount);
        this.tvPressure = tvPressure;
        this.tvWind = tvWind;
        this.tvWindDirection = tvWindDirection;
        this.tvWindLevel = tvWindLevel;
    }

    @NonNull
    public static WeatherWindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WeatherWindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The holder_weather_wind resource id selects this binding type when DataBindingUtil
        // inflates.
        return DataBindingUtil.inflate(inflater, R.layout.holder_weather_wind, root, attachToRoot, bindingComponent);
    }

    public static WeatherWindBinding bind(@NonNull View view) {
        // Binds an existing view. The cast presumes the view was inflated from
        // holder_weather_wind.
        return (WeatherWindBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_weather_wind);
    }
}
