/*
 * Exposes the loading indicator and RecyclerView of the fragment_daily_forecast layout and
 * provides the static ways to get a binding for it. Every inflate and bind overload passes
 * R.layout.fragment_daily_forecast to DataBindingUtil. Overloads without a DataBindingComponent
 * use DataBindingUtil.getDefaultComponent(). A subclass supplies both views through the protected
 * constructor.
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

import com.wang.avi.AVLoadingIndicatorView;

public abstract class FragmentDailyForecastBinding extends ViewDataBinding {
    /**
     * Both fields are final and set once in the constructor, so they refer to views of this
     * binding's own layout instance.
     */
    @NonNull
    public final AVLoadingIndicatorView loadingView;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * localFieldCount is forwarded to ViewDataBinding; the subclass in this package passes 0.
     */
    protected FragmentDailyForecastBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AVLoadingIndicatorView loadingView, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentDailyForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default binding component and keeps the caller's parent and attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDailyForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters; when it is true, the
        // view is added to it.
        return (FragmentDailyForecastBinding) DataBindingUtil.<FragmentDailyForecastBinding>inflate(inflater, com.allara.live.weather.widget.channel.R.layout.fragment_daily_forecast, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentDailyForecastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDailyForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, attributes that need one are not applied, and the view is returned
        // unattached.
        return (FragmentDailyForecastBinding) DataBindingUtil.<FragmentDailyForecastBinding>inflate(inflater, com.allara.live.weather.widget.channel.R.layout.fragment_daily_forecast, null, false, bindingComponent);
    }

    public static FragmentDailyForecastBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDailyForecastBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view should be the root of a fragment_daily_forecast layout, and the result is cast
        // to this type.
        return (FragmentDailyForecastBinding)bind(bindingComponent, view, com.allara.live.weather.widget.channel.R.layout.fragment_daily_forecast);
    }

}
