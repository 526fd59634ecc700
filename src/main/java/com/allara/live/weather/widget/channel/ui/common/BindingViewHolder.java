package com.allara.live.weather.widget.channel.ui.common;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * Simply holds a reference to {@link ViewDataBinding}.
 *
 * @param <T> the Data Binding view type.
 */
public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    /**
     * Public so DiffAdapter can bind through the holder's binding.
     */
    public final T binding;

    public BindingViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
