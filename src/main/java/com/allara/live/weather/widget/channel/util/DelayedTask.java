/*
 * Runs tasks on the main thread through a fresh Handler on the main looper, optionally after a
 * delay in milliseconds.
 */
package com.allara.live.weather.widget.channel.util;

import android.os.Handler;
import android.os.Looper;

public final class DelayedTask {

    private DelayedTask() {
    }

    public static void post(Runnable task) {
        post(task, 0L);
    }

    public static void post(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }
}
