// CameraLibrary replacement (com.cjt2325.cameralibrary is not served): its debug log helper.
package com.cjt2325.cameralibrary.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "CJT";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
