package lannovel.china.com.chinaresourceground.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the app's dialogs. The Position places the window when it is shown: DEFAULT centred at
 * 80% of the screen width, BOTTOM along the bottom edge at full width, RIGHT as a full-height
 * panel on the right edge at 80% of the screen width. The theme (R.style.*) supplies background
 * and animation.
 */
public class BaseDialog extends Dialog {

    public enum Position {
        DEFAULT, BOTTOM, RIGHT
    }

    protected Context mContext;
    private final Position position;
    private boolean keyBack = true;

    /**
     * @param canceledOnTouchOutside whether a touch outside the window closes the dialog
     */
    public BaseDialog(Context context, int themeResId, boolean canceledOnTouchOutside, Position position) {
        super(context, themeResId);
        this.mContext = context;
        this.position = position == null ? Position.DEFAULT : position;
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    /**
     * false keeps the dialog open when the back key is pressed.
     */
    public void setKeyBack(boolean keyBack) {
        this.keyBack = keyBack;
    }

    @Override
    public void onBackPressed() {
        if (keyBack) {
            super.onBackPressed();
        }
    }

    /**
     * The layout is applied here, after the content view is set, because a floating window resets
     * its size when its decor is first built.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.getDecorView();
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        int partWidth = (int) (metrics.widthPixels * 0.8f);
        WindowManager.LayoutParams params = window.getAttributes();
        switch (position) {
            case BOTTOM:
                window.getDecorView().setPadding(0, 0, 0, 0);
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                break;
            case RIGHT:
                window.getDecorView().setPadding(0, 0, 0, 0);
                params.gravity = Gravity.RIGHT | Gravity.TOP;
                params.width = partWidth;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                break;
            default:
                params.gravity = Gravity.CENTER;
                params.width = partWidth;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                break;
        }
        window.setAttributes(params);
    }
}
