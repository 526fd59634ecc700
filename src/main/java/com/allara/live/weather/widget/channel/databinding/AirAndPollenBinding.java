/*
 * Base binding for a layout whose only exposed view is a RecyclerView. The view is fixed in the
 * constructor, and this type adds no inflate or bind helpers.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class AirAndPollenBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected AirAndPollenBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
