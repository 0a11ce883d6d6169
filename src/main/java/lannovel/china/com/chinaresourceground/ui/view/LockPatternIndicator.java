/*
 * Draws a passive 3x3 grid of circles. mSelected records which cells belong to the shown pattern:
 * setIndicator clears it and marks the given cells, and onDraw paints each entry as a filled
 * orange disc or a grey ring. Cell size and radius are computed from the padded area on every
 * draw, so the grid follows the view's size.
 */
package lannovel.china.com.chinaresourceground.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * Small 3x3 preview of a gesture: the cells of the last pattern are filled, the others drawn as
 * rings.
 */
public class LockPatternIndicator extends View {

    private static final int SIZE = 3;
    private static final int COLOR_NORMAL = 0xFFCCCCCC;
    private static final int COLOR_SELECTED = 0xFFFF8A00;

    /**
     * Indexed [row][column], the same order in which setIndicator writes and onDraw reads.
     */
    private final boolean[][] mSelected = new boolean[SIZE][SIZE];
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockPatternIndicator(Context context) {
        this(context, null);
    }

    public LockPatternIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockPatternIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Empties the preview.
     */
    public void setDefaultIndicator() {
        for (int i = 0; i < SIZE; i++) {
            for (int j = 0; j < SIZE; j++) {
                mSelected[i][j] = false;
            }
        }
        invalidate();
    }

    /**
     * Shows exactly the given cells.
     */
    public void setIndicator(List<LockPatternView.Cell> pattern) {
        // Clears first, so cells of an earlier pattern do not stay marked; a null pattern leaves
        // the preview empty.
        setDefaultIndicator();
        if (pattern != null) {
            for (LockPatternView.Cell cell : pattern) {
                // Cells come only from Cell.of, which accepts rows and columns 0..2, so the
                // indexes stay inside the array.
                mSelected[cell.getRow()][cell.getColumn()] = true;
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) SIZE;
        float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) SIZE;
        // The radius is 30% of the smaller cell side. For example, a 90x90 view without padding
        // gives 30-pixel cells, radius 9, and a stroke of max(1, 1.8) = 1.8.
        float radius = Math.min(cellWidth, cellHeight) * 0.3f;
        // The floor of 1 keeps the rings visible in very small views.
        mPaint.setStrokeWidth(Math.max(1f, radius * 0.2f));
        for (int i = 0; i < SIZE; i++) {
            for (int j = 0; j < SIZE; j++) {
                float cx = getPaddingLeft() + j * cellWidth + cellWidth / 2f;
                float cy = getPaddingTop() + i * cellHeight + cellHeight / 2f;
                if (mSelected[i][j]) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(COLOR_SELECTED);
                } else {
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setColor(COLOR_NORMAL);
                }
                canvas.drawCircle(cx, cy, radius, mPaint);
            }
        }
    }
}
