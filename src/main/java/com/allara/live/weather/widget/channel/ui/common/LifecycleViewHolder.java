/*
 * Each lifecycle callback forwards one event to a LifecycleDispatcher, whose registry this holder
 * exposes as its Lifecycle. Events reach the registry through a posted runnable. Until the queue
 * runs or the next event is dispatched, getLifecycleState can still report the previous state.
 */
package com.allara.live.weather.widget.channel.ui.common;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.CallSuper;
import android.view.View;

/**
 * ViewHolder that owns its own lifecycle, driven by {@link LifecycleAdapter}.
 */
public abstract class LifecycleViewHolder
        extends VisibilityViewHolder<ViewDataBinding>
        implements LifecycleOwner {

    private final LifecycleDispatcher dispatcher = new LifecycleDispatcher(this);

    public LifecycleViewHolder(View itemView) {
        super(itemView);
    }

    @CallSuper
    protected void onCreateLifecycle() {
        dispatcher.onCreate();
    }

    @CallSuper
    protected void onStartLifecycle() {
        dispatcher.onStart();
    }

    @CallSuper
    public void onResumeLifecycle() {
        dispatcher.onResume();
    }

    @CallSuper
    public void onPauseLifecycle() {
        dispatcher.onPause();
    }

    @CallSuper
    protected void onStopLifecycle() {
        // Pausing first keeps the registry's event order: pause, then stop.
        onPauseLifecycle();
        dispatcher.onStop();
    }

    @CallSuper
    protected void onDestroyLifecycle() {
        dispatcher.onDestroy();
    }

    @Override
    public final Lifecycle getLifecycle() {
        return dispatcher.getRegistry();
    }

    public final Lifecycle.State getLifecycleState() {
        return getLifecycle().getCurrentState();
    }

}
