/*
 * Base class for the weather cards: it holds the binding and view model, tracks the temperature
 * unit, and delays rendering until the lifecycle has started. Subclasses cache data in their
 * observers and call renderIfStarted. That call renders at once when the holder is started;
 * otherwise it sets a flag so onStartLifecycle renders once. A change of unit re-renders the same
 * way, and destroy drops the binding and the view model.
 */
package com.allara.live.weather.widget.channel.ui.main.cards;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;

import com.allara.live.weather.widget.channel.settings.TempUnit;
import com.allara.live.weather.widget.channel.ui.common.LifecycleViewHolder;
import com.allara.live.weather.widget.channel.ui.main.WeatherViewModel;

public abstract class WeatherBaseHolder<V extends ViewDataBinding> extends LifecycleViewHolder {
    protected V binding;
    protected WeatherViewModel viewModel;
    // Set when a render was requested while the holder was not started yet.
    private boolean pendingRefresh = false;

    @TempUnit
    private int mode = -1;

    public WeatherBaseHolder(WeatherViewModel viewModel, V binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.viewModel = viewModel;
        // isModeObserved is called from this constructor before any subclass field is set, so an
        // override must not depend on those fields.
        if (isModeObserved()) {
            viewModel.getTemperatureUnit().observe(this, this::onModeChanged);
        }
    }

    protected boolean isModeObserved() {
        return true;
    }

    private void onModeChanged(@NonNull Integer newMode) {

        // A repeated emission of the same unit is ignored, so it causes no render.
        if (mode != newMode.intValue()) {
            mode = newMode;
            renderIfStarted();
        }
    }


    public final boolean isCelsius() {
        return mode == 0;
    }


    protected abstract void render();

    private boolean isStarted() {
        return this.getLifecycleState().isAtLeast(Lifecycle.State.STARTED);
    }

    @TempUnit
    protected final int getMode() {
        return mode;
    }

    @CallSuper
    @Override
    protected void onStartLifecycle() {
        super.onStartLifecycle();
        // Renders on start only if a request came in while the holder was stopped, then clears the
        // flag.
        if (pendingRefresh) {
            renderIfStarted();
            pendingRefresh = false;
        }
    }


    protected final void renderIfStarted() {
        if (isStarted()) {
            render();
        } else {
            pendingRefresh = true;
        }
    }


    protected Context getContext() {
        return binding.getRoot().getContext();
    }

    protected final String getString(int resArg) {
        return getContext().getString(resArg);
    }

    protected final String getFormattedString(int formatArg, Object... value) {
        return getContext().getString(formatArg, value);
    }

    @CallSuper
    @Override
    protected void onDestroyLifecycle() {
        super.onDestroyLifecycle();
        // Once destroyed, binding and viewModel are null, so render and getContext must not run
        // afterwards.
        binding = null;
        viewModel = null;
    }
}
