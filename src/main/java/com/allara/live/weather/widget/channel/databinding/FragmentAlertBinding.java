/*
 * Holds typed references to the views of the fragment_alert layout and provides the static ways to
 * create or attach a binding for it. All four inflate overloads and both bind overloads pass
 * R.layout.fragment_alert to DataBindingUtil. Overloads without a DataBindingComponent fill in
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the actual views through the
 * protected constructor.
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

import com.allara.live.weather.widget.channel.widget.CustomTextView;

public abstract class FragmentAlertBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor, so it keeps pointing at the
     * view from the layout instance that produced this binding.
     */
    @NonNull
    public final CustomTextView alertDesc;
    @NonNull
    public final CustomTextView alertSummary;
    @NonNull
    public final CustomTextView alertTitle;
    @NonNull
    public final CustomTextView location;
    @NonNull
    public final View viewLine;

    /**
     * localFieldCount tells ViewDataBinding how many observable fields to watch; the subclass in
     * this package passes 0.
     */
    protected FragmentAlertBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CustomTextView alertDesc, CustomTextView alertSummary, CustomTextView alertTitle, CustomTextView location, View viewLine) {
        super(bindingComponent, root, localFieldCount);
        this.alertDesc = alertDesc;
        this.alertSummary = alertSummary;
        this.alertTitle = alertTitle;
        this.location = location;
        this.viewLine = viewLine;
    }

    @NonNull
    public static FragmentAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the given parent and attach flag and fills in the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent and attachToRoot false, the parent supplies the root's layout parameters,
        // but the view is not added to it.
        return (FragmentAlertBinding) DataBindingUtil.<FragmentAlertBinding>inflate(inflater, com.allara.live.weather.widget.channel.R.layout.fragment_alert, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means root layout attributes that need a parent are not applied, and the
        // caller must add the returned view itself.
        return (FragmentAlertBinding) DataBindingUtil.<FragmentAlertBinding>inflate(inflater, com.allara.live.weather.widget.channel.R.layout.fragment_alert, null, false, bindingComponent);
    }

    public static FragmentAlertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAlertBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view is expected to be the root of an inflated fragment_alert layout, and the result
        // is cast to this type.
        return (FragmentAlertBinding)bind(bindingComponent, view, com.allara.live.weather.widget.channel.R.layout.fragment_alert);
    }

}
