/*
 * Exposes the three views of the fragment_city_search layout (a FloatingSearchView, a FrameLayout
 * and a RecyclerView) and the static ways to get a binding for it. Every inflate and bind overload
 * passes R.layout.fragment_city_search to DataBindingUtil. When no DataBindingComponent is given,
 * the default one is used. A subclass provides the views through the protected constructor.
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
import android.widget.FrameLayout;

import com.arlib.floatingsearchview.FloatingSearchView;

public abstract class FragmentCitySearchBinding extends ViewDataBinding {
    @NonNull
    public final FloatingSearchView searchView;
    /**
     * container is filled from slot 0 by the subclass in this package, which makes it the layout's
     * root view.
     */
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RecyclerView recyclerView;

    protected FragmentCitySearchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FloatingSearchView searchView, FrameLayout container, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.searchView = searchView;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentCitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the given parent and attach flag with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the new views are added to root; when it is false, root only
        // supplies layout parameters.
        return (FragmentCitySearchBinding) DataBindingUtil.<FragmentCitySearchBinding>inflate(inflater, com.allara.live.weather.widget.channel.R.layout.fragment_city_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, layout parameters that need one are dropped and the view is returned
        // unattached.
        return (FragmentCitySearchBinding) DataBindingUtil.<FragmentCitySearchBinding>inflate(inflater, com.allara.live.weather.widget.channel.R.layout.fragment_city_search, null, false, bindingComponent);
    }

    public static FragmentCitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCitySearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view should be the root of a fragment_city_search layout; the returned binding is
        // cast to this type.
        return (FragmentCitySearchBinding)bind(bindingComponent, view, com.allara.live.weather.widget.channel.R.layout.fragment_city_search);
    }

}
