package lannovel.china.com.chinaresourceground.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Swipe-back gesture: a fast left-to-right fling that starts near the left edge of the screen and
 * stays mostly horizontal calls FinishCallback.finish(). Screens feed their touch events to a
 * GestureDetector built on this listener; it never consumes a touch.
 */
public class FlingBackListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Called when the swipe-back gesture is recognised; the screen decides what finishing means.
     */
    public interface FinishCallback {
        void finish();
    }

    private FinishCallback finishCallback;
    private final float density;
    private final int screenWidth;

    public FlingBackListener(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        density = metrics.density;
        screenWidth = metrics.widthPixels;
    }

    public void setFinishListener(FinishCallback finishCallback) {
        this.finishCallback = finishCallback;
    }

    /**
     * The fling must start in the left quarter of the screen, travel at least 100 dp to the right,
     * drift less than 60 dp vertically and move faster than 300 dp per second horizontally.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null || e2 == null || finishCallback == null) {
            return false;
        }
        float dx = e2.getX() - e1.getX();
        float dy = Math.abs(e2.getY() - e1.getY());
        boolean fromLeftEdge = e1.getX() <= screenWidth / 4f;
        if (fromLeftEdge && dx > 100 * density && dy < 60 * density && velocityX > 300 * density) {
            finishCallback.finish();
            return true;
        }
        return false;
    }
}
