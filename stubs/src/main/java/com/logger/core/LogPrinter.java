// Replacement for the com.logger log printer: formats and writes to android.util.Log.
package com.logger.core;

import android.util.Log;

public class LogPrinter {
    private static final String TAG = "LogPrinter";

    public static void print(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }
}
