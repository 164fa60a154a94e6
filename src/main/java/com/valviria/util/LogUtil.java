/*
 * Forwards debug and error messages to android.util.Log under one fixed tag.
 */
package com.valviria.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
