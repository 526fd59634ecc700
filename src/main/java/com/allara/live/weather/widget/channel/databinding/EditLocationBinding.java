/*
 * Base binding for fragment_edit_location. It exposes a RecyclerView and a current-location
 * TextView and holds an AddCityListener that the layout's click handling reads. The listener is
 * set only through setListener, which subclasses implement to store it and schedule a rebind,
 * while the view fields are fixed once built. Instances come from inflating the layout or from
 * binding an existing view.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.Bindable;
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
import com.allara.live.weather.widget.channel.ui.setting.EditLocationFragment;

public abstract class EditLocationBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvCurrentLocation;
    /**
     * Stays null until setListener runs, and EditLocationBindingImpl ignores clicks while it is
     * null.
     */
    @Bindable
    protected EditLocationFragment.AddCityListener mListener;

    protected EditLocationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView,
            TextView tvCurrentLocation) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.tvCurrentLocation = tvCurrentLocation;
    }

    /**
     * Null is accepted and leaves clicks without effect.
     */
    public abstract void setListener(@Nullable EditLocationFragment.AddCityListener listener);

    @NonNull
    public static EditLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_edit_location, root, attachToRoot, bindingComponent);
    }

    public static EditLocationBinding bind(@NonNull View view) {
        // The view must come from fragment_edit_location, or the cast fails.
        return (EditLocationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_edit_location);
    }
}
