/*
 * Each call replaces the single pending event. The earlier runnable is run inline first, then the
 * new one is posted to the front of the handler queue. This way the registry sees events in call
 * order even when several arrive before the queue drains.
 */
package com.allara.live.weather.widget.channel.ui.common;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.os.Handler;
import android.support.annotation.NonNull;

/**
 * Posts lifecycle events of a LifecycleOwner to the front of the handler's queue,
 * running any still pending event first.
 */
final class LifecycleDispatcher {

    private final Handler handler;
    private final LifecycleRegistry registry;
    /**
     * The last posted event; it may already have run from the queue, which its handled flag
     * records.
     */
    private LifecycleDispatcher.DispatchRunnable pendingRunnable;

    public LifecycleDispatcher(@NonNull LifecycleOwner provider) {
        registry = new LifecycleRegistry(provider);
        // Binds to the constructing thread's Looper, so the owner must be created on a thread that
        // has one.
        handler = new Handler();
    }

    private void dispatch(Lifecycle.Event event) {
        // Running the pending event now keeps the order, and its handled flag turns the later
        // queued run into a no-op.
        if (pendingRunnable != null) {
            pendingRunnable.run();
        }
        pendingRunnable = new DispatchRunnable(registry, event);
        handler.postAtFrontOfQueue(pendingRunnable);
    }

    public void onCreate() {
        dispatch(Lifecycle.Event.ON_CREATE);
    }

    public void onStart() {
        dispatch(Lifecycle.Event.ON_START);
    }

    public void onStop() {
        dispatch(Lifecycle.Event.ON_STOP);
    }

    public void onResume() {
        dispatch(Lifecycle.Event.ON_RESUME);
    }

    public void onPause() {
        dispatch(Lifecycle.Event.ON_PAUSE);
    }

    public void onDestroy() {
        // The second dispatch runs this ON_STOP inline, so the registry always receives stop
        // before destroy.
        dispatch(Lifecycle.Event.ON_STOP);
        dispatch(Lifecycle.Event.ON_DESTROY);
    }

    public Lifecycle getRegistry() {
        return registry;
    }

    static class DispatchRunnable implements Runnable {
        private boolean handled = false;
        private final LifecycleRegistry registry;

        final Lifecycle.Event event;

        DispatchRunnable(@NonNull LifecycleRegistry registry, Lifecycle.Event event) {
            this.registry = registry;
            this.event = event;
        }

        @Override
        public void run() {
            if (!handled) {
                registry.handleLifecycleEvent(event);
                handled = true;
            }
        }
    }

}
