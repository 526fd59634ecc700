/*
 * Passes lifecycle events to a Live instance: on the catch-all pass it calls onStateChange, and
 * passes for specific events do nothing.
 */
package com.allara.live.weather.widget.channel.rx.util;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class Live_LifecycleAdapter implements GeneratedAdapter {
  final Live target;

  Live_LifecycleAdapter(Live target) {
    this.target = target;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      // When a logger is present, the call runs only if the logger approves it.
      if (!hasLogger || logger.approveCall("onStateChange", 1)) {
        target.onStateChange();
      }
      return;
    }
  }
}
