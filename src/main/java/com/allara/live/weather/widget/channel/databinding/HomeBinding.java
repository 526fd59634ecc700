/*
 * Gives typed access to the views of the fragment_home layout: a DrawerLayout and a ViewPager,
 * held in final fields that the constructor sets once. Callers get an instance from the static
 * inflate overloads, which build the view tree, or from bind, which wraps a view that already
 * exists. Both paths use the default DataBindingComponent unless a caller passes one.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allara.live.weather.widget.channel.R;

public abstract class HomeBinding extends ViewDataBinding {
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * localFieldCount goes to ViewDataBinding unchanged. The subclass supplies the two views it
     * located.
     */
    protected HomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            DrawerLayout drawerLayout,
            ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.drawerLayout = drawerLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    /**
     * The cast expects a view built from fragment_home.
     */
    public static HomeBinding bind(@NonNull View view) {
        return (HomeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home);
    }
}
