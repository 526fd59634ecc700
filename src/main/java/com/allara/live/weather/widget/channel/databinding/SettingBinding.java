/*
 * Typed access to the activity_setting layout, whose single named view is a Toolbar that the
 * constructor assigns once. An instance comes either from inflate, which builds the layout with
 * the default or a given DataBindingComponent, or from bind, which wraps a view that already holds
 * this layout.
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

public abstract class SettingBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    /**
     * The subclass supplies the Toolbar it found. localFieldCount passes straight to
     * ViewDataBinding.
     */
    protected SettingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    public static SettingBinding bind(@NonNull View view) {
        // Bind lookup with the default component and the activity_setting layout id.
        return (SettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_setting);
    }
}
