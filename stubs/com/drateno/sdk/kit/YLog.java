/*
 * Stand-in for the host SDK core, the program that loads this plug-in (not served by any registry).
 */
package com.drateno.sdk.kit;

import android.util.Log;

/** The host's log, written to android.util.Log under one tag. */
public class YLog {

    private static final String TAG = "Drateno";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(TAG, tag + " " + msg);
    }

    public static void i(String msg, Throwable e) {
        Log.i(TAG, msg, e);
    }

    public static void e(String tag, String msg) {
        Log.e(TAG, tag + " " + msg);
    }

    public static void e(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }
}
