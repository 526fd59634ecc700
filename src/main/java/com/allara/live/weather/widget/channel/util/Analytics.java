/*
 * Logs analytics events to the Android log at info level under the tag "Analytics"; nothing here
 * sends them anywhere else. The three-part form joins category, action and label, and each named
 * hook logs one fixed event text while ignoring its context.
 */
package com.allara.live.weather.widget.channel.util;

import android.content.Context;
import android.util.Log;

public final class Analytics {

    private static final String TAG = "Analytics";

    private Analytics() {
    }

    public static void logEvent(String event) {
        Log.i(TAG, event);
    }

    /**
     * A null label prints as "null" through string concatenation; e.g. ("city", "add", 3) logs
     * "city / add / 3".
     */
    public static void logEvent(String category, String action, Object label) {
        Log.i(TAG, category + " / " + action + " / " + label);
    }

    /**
     * Gives the same output as the three-part logEvent; only the label's type is narrowed to
     * String.
     */
    public static void logEventParam(String category, String action, String label) {
        logEvent(category, action, label);
    }

    public static void onPushShowing(Context context) {
        logEvent("push showing");
    }

    public static void onPushShown(Context context) {
        logEvent("push shown");
    }

    public static void onWidgetsUpdateStart(Context context) {
        logEvent("widgets update start");
    }

    public static void onWidgetsUpdateEnd(Context context) {
        logEvent("widgets update end");
    }

    public static void logStart(Context context) {
        logEvent("notification service start");
    }

    public static void logStop(Context context) {
        logEvent("notification service stop");
    }
}
