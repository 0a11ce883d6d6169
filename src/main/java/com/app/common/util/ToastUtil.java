package com.app.common.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtil {

    private static final String NETWORK_ERROR = "网络错误，请稍后再试";

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG. Nothing is shown without a context or
     * with an empty message.
     */
    public static void show(Context context, String msg, int duration) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, duration).show();
    }

    public static void showNetworkErrorToast(Context context) {
        show(context, NETWORK_ERROR);
    }
}
