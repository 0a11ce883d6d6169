/*
 * View helpers: dip-to-pixel conversion, the status bar height, and layout inflation through
 * LayoutInflater.
 */
package com.app.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class UIUtil {

    public static int dipToPx(Context context, int dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel rather than truncating: 3 dip at
        // density 1.5 gives 4.5 + 0.5 = 5.0, so 5.
        return (int) (dip * density + 0.5f);
    }

    /**
     * Height of the system status bar in pixels, 0 when the system does not define it.
     */
    public static int getStatusBarHeight(Activity activity) {
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static View inflate(Context context, int layoutId, ViewGroup root) {
        // With a non-null root the new view is attached to it and root itself is returned, not the
        // inflated view.
        return LayoutInflater.from(context).inflate(layoutId, root);
    }

    public static View inflate(Context context, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return LayoutInflater.from(context).inflate(layoutId, parent, attachToRoot);
    }
}
