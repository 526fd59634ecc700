/*
 * Lifecycle-aware holder that keeps its data binding and starts with its item view and direct
 * children hidden until shown.
 */
package com.allara.live.weather.widget.channel.ui.common;

import android.databinding.ViewDataBinding;
import android.support.annotation.CallSuper;

public abstract class DataBindingViewHolder<T extends ViewDataBinding> extends LifecycleViewHolder {

    protected final T binding;

    public DataBindingViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
        hideChildren();
    }

    /**
     * Runs releaseBinding before the superclass dispatches the stop and destroy events.
     */
    @Override
    @CallSuper
    protected void onDestroyLifecycle() {
        releaseBinding();
        super.onDestroyLifecycle();
    }

    private void releaseBinding() {
    }

}
