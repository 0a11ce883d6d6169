package lannovel.china.com.chinaresourceground.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The app's one "loading" indicator: a spinner in a transparent dialog over the given screen.
 * Showing it for another screen moves it there; hiding only affects the screen that showed it (or
 * a screen that is already gone), so a late answer for a left screen cannot hide the spinner of
 * the current one. A touch outside does not close it; the back key does.
 */
public class LoadingView {

    private static Dialog dialog;
    private static Activity owner;

    public static void setLoading(Activity activity, boolean show) {
        if (show) {
            show(activity);
        } else if (activity == null || activity == owner || owner == null || owner.isFinishing()) {
            hide();
        }
    }

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    private static void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog != null && owner == activity) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
            return;
        }
        hide();
        Dialog loading = new Dialog(activity);
        loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loading.setContentView(new ProgressBar(activity));
        Window window = loading.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
        loading.setCanceledOnTouchOutside(false);
        dialog = loading;
        owner = activity;
        dialog.show();
    }

    private static void hide() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (RuntimeException e) {
                // The window of a destroyed screen is already gone.
            }
        }
        dialog = null;
        owner = null;
    }
}
