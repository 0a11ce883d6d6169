/*
 * Thin wrappers over android.util.Log at debug and error level; the forms without a tag log under
 * "AppLog".
 */
package com.app.common.util;

import android.util.Log;

public class AppLog {

    private static final String TAG = "AppLog";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg, Exception e) {
        Log.d(tag, String.valueOf(msg), e);
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
