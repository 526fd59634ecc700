/*
 * Holds typed references to the three views of the holder_weather_hourly layout: a title text, a
 * RecyclerView and an HourlyChartView. Its static methods either inflate that layout or attach to
 * a view already inflated from it, and in both cases hand back a binding of this type. Subclasses
 * fill the view fields through the protected constructor and decide what gets rebound.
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
import android.widget.TextView;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.widget.HourlyChartView;

public abstract class WeatherHourlyBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor, so callers read the views straight
     * off the binding after inflate or bind.
     */
    @NonNull
    public final TextView lyTitle;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final HourlyChartView viewHoursChart;

    /**
     * localFieldCount is passed unchanged to the base class, and the views arrive already resolved
     * from the inflated tree.
     */
    protected WeatherHourlyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView lyTitle,
            RecyclerView recyclerView,
            HourlyChartView viewHoursChart) {
        super(bindingComponent, root, localFieldCount);
        this.lyTitle = lyTitle;
        this.recyclerView = recyclerView;
        this.viewHoursChart = viewHoursChart;
    }

    @NonNull
    public static WeatherHourlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the app-wide default binding component, which
        // is null unless one was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WeatherHourlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout resource id decides which binding class DataBindingUtil builds, and the
        // generic return is inferred as this type.
        return DataBindingUtil.inflate(inflater, R.layout.holder_weather_hourly, root, attachToRoot, bindingComponent);
    }

    public static WeatherHourlyBinding bind(@NonNull View view) {
        // For a view that was already inflated, such as one recycled by a list; the cast assumes
        // the view came from holder_weather_hourly.
        return (WeatherHourlyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_weather_hourly);
    }
}
