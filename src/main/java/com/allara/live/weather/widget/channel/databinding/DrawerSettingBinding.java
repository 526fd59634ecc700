/*
 * Base binding for fragment_drawer_setting, with an upgrade ImageView and a RecyclerView as final
 * fields. The static helpers either inflate that layout through DataBindingUtil or bind a view
 * already inflated from it, and they fill in the default component when the caller gives none.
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
import android.widget.ImageView;

import com.allara.live.weather.widget.channel.R;

public abstract class DrawerSettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnUpgrade;
    @NonNull
    public final RecyclerView recyclerView;

    protected DrawerSettingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView btnUpgrade,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.btnUpgrade = btnUpgrade;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static DrawerSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DrawerSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, the new view is not added to root, which then only supplies
        // layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_drawer_setting, root, attachToRoot, bindingComponent);
    }

    public static DrawerSettingBinding bind(@NonNull View view) {
        // The cast assumes the binding registered for fragment_drawer_setting is this type or a
        // subclass of it.
        return (DrawerSettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_drawer_setting);
    }
}
