/*
 * Base type for the holder_ad_wall2 layout binding. It exposes the remove-ad TextView and the
 * NativeView as final fields that are set once in the constructor. Callers get an instance either
 * by inflating the layout through DataBindingUtil or by binding a view that is already inflated,
 * and both paths pass the default component when none is given.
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
import android.widget.TextView;

import com.allara.live.weather.widget.channel.R;
import com.litetools.ad.view.NativeView;

public abstract class AdWall2Binding extends ViewDataBinding {
    @NonNull
    public final TextView btnRemoveAd;
    @NonNull
    public final NativeView nativeView;

    protected AdWall2Binding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView btnRemoveAd,
            NativeView nativeView) {
        super(bindingComponent, root, localFieldCount);
        this.btnRemoveAd = btnRemoveAd;
        this.nativeView = nativeView;
    }

    @NonNull
    public static AdWall2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdWall2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate is generic, so the result needs no cast here.
        return DataBindingUtil.inflate(inflater, R.layout.holder_ad_wall2, root, attachToRoot, bindingComponent);
    }

    public static AdWall2Binding bind(@NonNull View view) {
        // The cast relies on holder_ad_wall2 mapping to this type or a subclass of it.
        return (AdWall2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_ad_wall2);
    }
}
