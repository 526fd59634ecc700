/*
 * Typed access to the holder_weather_daily layout. It exposes the btnMore and tvFutureForecast
 * TextViews, the lyFutureForecast LinearLayout and a RecyclerView as final fields set by the
 * constructor. It declares no bindable variables, so callers work with the views directly. inflate
 * builds the layout, with the default DataBindingComponent unless one is given, and bind wraps a
 * view already built from it.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allara.live.weather.widget.channel.R;

public abstract class WeatherDailyBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnMore;
    @NonNull
    public final LinearLayout lyFutureForecast;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvFutureForecast;

    /**
     * Subclasses pass the four views in declaration order. btnMore and tvFutureForecast are both
     * TextView, so swapping them would still compile.
     */
    protected WeatherDailyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView btnMore,
            LinearLayout lyFutureForecast,
            RecyclerView recyclerView,
            TextView tvFutureForecast) {
        super(bindingComponent, root, localFieldCount);
        this.btnMore = btnMore;
        this.lyFutureForecast = lyFutureForecast;
        this.recyclerView = recyclerView;
        this.tvFutureForecast = tvFutureForecast;
    }

    @NonNull
    public static WeatherDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WeatherDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root may be null; LayoutInflater then has no parent to attach to or take layout params
        // from.
        return DataBindingUtil.inflate(inflater, R.layout.holder_weather_daily, root, attachToRoot, bindingComponent);
    }

    public static WeatherDailyBinding bind(@NonNull View view) {
        return (WeatherDailyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_weather_daily);
    }
}
