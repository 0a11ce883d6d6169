/*
 * Places the image only through one Matrix. resetMatrix fits and centres the drawable whenever the
 * drawable or the view size changes, and pinch, double tap and drag then post scale and move steps
 * onto that same matrix. The scale field records the zoom relative to the fit, so zoomTo can turn
 * an absolute target into a relative factor. keepInView runs after every step to recentre the
 * image or close gaps at its edges. Each touch goes to both detectors, and the parent is told
 * after each event whether it may take the drag.
 */
package lannovel.china.com.chinaresourceground.ui.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Picture viewer image: the whole image fits the view, pinch or double tap zooms it (up to 3x),
 * and a zoomed image can be dragged. A single tap counts as a click.
 */
public class CustomImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private Matrix imageMatrix;
    /**
     * Zoom on top of the fitted size; 1 is the fitted image.
     */
    private float scale = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public CustomImageView(Context context) {
        this(context, null);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageMatrix = new Matrix();
        // With any other scale type, ImageView ignores the matrix passed to setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's factor is relative to its previous event, so multiplying by scale
                // gives the new absolute zoom, which zoomTo then clamps.
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // This fires only after the double-tap timeout has passed, so a double tap does
                // not also count as a click.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap toggles: from any zoom back to the fitted image, otherwise to 2x
                // around the tapped point.
                if (scale > 1f) {
                    resetMatrix();
                } else {
                    zoomTo(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale > 1f) {
                    // The distances are the previous position minus the current one, so they are
                    // negated to make the image follow the finger. At the fitted size no drag
                    // happens, since keepInView would centre the image again anyway.
                    imageMatrix.postTranslate(-distanceX, -distanceY);
                    keepInView();
                    setImageMatrix(imageMatrix);
                }
                return true;
            }
        });
        resetMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image needs a new fit and an undone zoom.
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, so a resize refits and drops the zoom.
        resetMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed or pinching, the pager around the image must not take the drag.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(scale > 1f || event.getPointerCount() > 1);
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Fits the whole image, centred.
     */
    private void resetMatrix() {
        // setImageDrawable runs from the super constructor, before the fields exist.
        if (imageMatrix == null) {
            return;
        }
        scale = 1f;
        Drawable drawable = getDrawable();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // With no drawable, no laid-out size or no intrinsic size, there is nothing to fit, so the
        // identity matrix is used.
        if (drawable == null || width <= 0 || height <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            imageMatrix.reset();
            setImageMatrix(imageMatrix);
            return;
        }
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        // For example, a 1000x500 image in a 400x400 area: fit = min(0.4, 0.8) = 0.4, the image
        // shows as 400x200, and it is moved down (400 - 200) / 2 = 100.
        float fit = Math.min(width / dw, height / dh);
        imageMatrix.setScale(fit, fit);
        imageMatrix.postTranslate((width - dw * fit) / 2f, (height - dh * fit) / 2f);
        setImageMatrix(imageMatrix);
    }

    private void zoomTo(float newScale, float focusX, float focusY) {
        if (getDrawable() == null) {
            return;
        }
        // Clamped to 1..3. For example, at scale 2.5 a pinch factor of 1.5 asks for 3.75, which
        // becomes 3, so the factor posted is 3 / 2.5 = 1.2.
        newScale = Math.max(1f, Math.min(MAX_SCALE, newScale));
        float factor = newScale / scale;
        scale = newScale;
        imageMatrix.postScale(factor, factor, focusX, focusY);
        keepInView();
        setImageMatrix(imageMatrix);
    }

    /**
     * Centres the image along a side where it is smaller than the view, and otherwise leaves no
     * gap at the edges.
     */
    private void keepInView() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // The image's own bounds mapped through the matrix give where it is drawn now.
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        imageMatrix.mapRect(rect);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float dx = 0;
        float dy = 0;
        // For example, in a 400-wide area, an 800-wide image whose left edge sits at 50 gets dx =
        // -50, which closes the gap on the left.
        if (rect.width() <= width) {
            dx = (width - rect.width()) / 2f - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < width) {
            dx = width - rect.right;
        }
        if (rect.height() <= height) {
            dy = (height - rect.height()) / 2f - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < height) {
            dy = height - rect.bottom;
        }
        imageMatrix.postTranslate(dx, dy);
    }
}
