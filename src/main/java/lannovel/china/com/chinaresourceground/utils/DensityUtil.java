package lannovel.china.com.chinaresourceground.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.app.common.util.UIUtil;

/**
 * dp/sp to pixel conversion and screen sizes. The variants without a Context use the system
 * display metrics; the Context variants hand on to UIUtil.dipToPx.
 */
public class DensityUtil {

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dpValue) {
        return dp2px(dpValue);
    }

    public static int dip2px(float dpValue) {
        return dp2px(dpValue);
    }

    public static int dipToPx(float dpValue) {
        return dp2px(dpValue);
    }

    public static int dp2px(Context context, float dpValue) {
        return UIUtil.dipToPx(context, Math.round(dpValue));
    }

    public static int dipToPx(Context context, float dpValue) {
        return UIUtil.dipToPx(context, Math.round(dpValue));
    }

    public static int spToPx(Context context, int spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * Height of the system status bar in pixels, or 0 when the platform does not define one.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
