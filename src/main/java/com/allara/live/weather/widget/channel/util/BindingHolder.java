/*
 * Holds a value until the given fragment's view is destroyed, then clears it to null through a
 * one-shot lifecycle callback on the fragment's manager.
 */
package com.allara.live.weather.widget.channel.util;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class BindingHolder<T> {

    private T value;

    public BindingHolder(final Fragment fragment, T value) {
        this.value = value;
        FragmentManager manager = fragment.getFragmentManager();
        // Without a manager no callback is registered, so the value is never cleared.
        if (manager == null) return;
        manager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                if (f == fragment) {
                    BindingHolder.this.value = null;
                    fm.unregisterFragmentLifecycleCallbacks(this);
                }
            }
        }, false);
    }

    public T get() {
        return value;
    }
}
