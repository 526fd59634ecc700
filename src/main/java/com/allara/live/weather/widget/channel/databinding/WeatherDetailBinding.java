/*
 * Typed access to the holder_weather_detail layout. It holds three TextViews, tvHumidity, tvUv and
 * tvVisibility, which the constructor assigns once. There are no binding variables. inflate and
 * bind both fall back to the default DataBindingComponent when none is supplied.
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

public abstract class WeatherDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvHumidity;
    @NonNull
    public final TextView tvUv;
    @NonNull
    public final TextView tvVisibility;

    /**
     * All three parameters are TextView, so their order must match the field order; a swap would
     * compile without error.
     */
    protected WeatherDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView tvHumidity,
            TextView tvUv,
            TextView tvVisibility) {
        super(bindingComponent, root, localFieldCount);
        this.tvHumidity = tvHumidity;
        this.tvUv = tvUv;
        this.tvVisibility = tvVisibility;
    }

    @NonNull
    public static WeatherDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WeatherDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.holder_weather_detail, root, attachToRoot, bindingComponent);
    }

    /**
     * Uses the holder_weather_detail layout id with the default component.
     */
    public static WeatherDetailBinding bind(@NonNull View view) {
        return (WeatherDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_weather_detail);
    }
}
