/*
 * Typed holder for the item_widget layout. It exposes the layout's two ImageViews and a bindable
 * ThemeConfig item. The concrete subclass implements setItem, while getItem returns whatever was
 * last stored in mItem, which is null until something is set. Instances come from the inflate
 * overloads or from bind on an existing item_widget view.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.model.ThemeConfig;

public abstract class ItemWidgetBinding extends ViewDataBinding {
    @NonNull
    public final ImageView preview;
    @NonNull
    public final ImageView tagIcon;
    /**
     * Protected so that the subclass's setItem can write it. Bindable marks it as the item
     * variable that setVariable matches through BR.item.
     */
    @Bindable
    protected ThemeConfig mItem;

    protected ItemWidgetBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView preview,
            ImageView tagIcon) {
        super(bindingComponent, root, localFieldCount);
        this.preview = preview;
        this.tagIcon = tagIcon;
    }

    public abstract void setItem(@Nullable ThemeConfig item);

    @Nullable
    public ThemeConfig getItem() {
        return mItem;
    }

    @NonNull
    public static ItemWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default DataBindingComponent and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_widget, root, attachToRoot, bindingComponent);
    }

    public static ItemWidgetBinding bind(@NonNull View view) {
        return (ItemWidgetBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_widget);
    }
}
