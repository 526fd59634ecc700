/*
 * Typed entry points for the activity_daily_forecast layout, exposing its toolbar as a final field
 * set once by the constructor. The three-argument inflate supplies DataBindingUtil's default
 * component and defers to the four-argument one; bind wraps an already inflated view. For this
 * layout id, DataBinderMapper returns ActivityDailyForecastBindingImpl, which fills toolbar from
 * its mapped views.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allara.live.weather.widget.channel.R;

public abstract class ActivityDailyForecastBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    protected ActivityDailyForecastBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityDailyForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDailyForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_daily_forecast, root, attachToRoot, bindingComponent);
    }

    public static ActivityDailyForecastBinding bind(@NonNull View view) {
        // The cast holds because the mapper creates ActivityDailyForecastBindingImpl for
        // R.layout.activity_daily_forecast.
        return (ActivityDailyForecastBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_daily_forecast);
    }
}
