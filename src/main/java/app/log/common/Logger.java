/*
 * Writes messages to the debug or info log under one fixed tag, or to the debug log under a
 * caller's tag; String.valueOf logs a null message as "null".
 */
package app.log.common;

import android.util.Log;

/**
 * The app's debug log, over android.util.Log.
 */
public class Logger {
    private static final String TAG = "model1";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
