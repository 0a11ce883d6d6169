/*
 * Turns touches into an ordered pattern of grid cells. onTouchEvent sends each touch point,
 * including the points batched inside a move, to handleHit. handleHit maps the point to a new cell
 * through separate row and column hit tests, inserts a jumped-over middle cell, and records each
 * cell both in mPattern, which keeps the order, and in mPatternDrawLookup, which answers whether a
 * cell is taken. onDraw paints from those two, the display mode and the finger's last position.
 * After onPatternComplete the caller can switch to ERROR and schedule a clear with
 * postClearPatternRunnable; a new touch down clears at once.
 */
package lannovel.china.com.chinaresourceground.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 gesture pattern drawn by touch. Cells are joined in the order the finger crosses them; a
 * straight jump over an unused cell (for example from the top-left to the top-right corner) takes
 * the cell in between too. When the finger lifts, the listener gets the drawn cells.
 */
public class LockPatternView extends View {

    private static final int SIZE = 3;
    private static final int COLOR_NORMAL = 0xFFCCCCCC;
    private static final int COLOR_SELECTED = 0xFFFF8A00;
    private static final int COLOR_ERROR = 0xFFFF4C4C;

    /**
     * One cell of the grid; there is a single instance per row and column, so cells compare by
     * identity.
     */
    public static final class Cell {
        /**
         * Filled once in the static block; Cell.of hands out these objects, so the same row and
         * column always give the same instance.
         */
        private static final Cell[][] CELLS = new Cell[SIZE][SIZE];

        static {
            for (int i = 0; i < SIZE; i++) {
                for (int j = 0; j < SIZE; j++) {
                    CELLS[i][j] = new Cell(i, j);
                }
            }
        }

        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        /**
         * Row and column run from 0 to 2.
         */
        public static Cell of(int row, int column) {
            // Inside this view, the hit tests and the middle-cell arithmetic only produce 0..2, so
            // the exception only guards outside callers.
            if (row < 0 || row >= SIZE || column < 0 || column >= SIZE) {
                throw new IllegalArgumentException("row and column must be in 0.." + (SIZE - 1));
            }
            return CELLS[row][column];
        }

        @Override
        public String toString() {
            return "(row=" + row + ",column=" + column + ")";
        }
    }

    /**
     * DEFAULT draws the chosen cells in the normal colour, ERROR in red.
     */
    public enum DisplayMode {
        DEFAULT, ERROR
    }

    public interface OnPatternListener {
        /**
         * The finger touched the first cell of a new pattern.
         */
        void onPatternStart();

        /**
         * The finger lifted; the list is a copy of the drawn cells in order.
         */
        void onPatternComplete(List<Cell> pattern);
    }

    private OnPatternListener mOnPatternListener;
    /**
     * Room for nine cells, since each cell can be added at most once.
     */
    private final List<Cell> mPattern = new ArrayList<>(SIZE * SIZE);
    /**
     * Membership flags by [row][column]; addCellToPattern and clearPattern keep them in step with
     * mPattern.
     */
    private final boolean[][] mPatternDrawLookup = new boolean[SIZE][SIZE];
    private DisplayMode mDisplayMode = DisplayMode.DEFAULT;
    /**
     * True from the first cell hit until the finger lifts or the gesture is cancelled. A touch
     * that never hits a cell leaves it false, so nothing is reported.
     */
    private boolean mPatternInProgress = false;
    /**
     * The last finger position, which onDraw uses for the trailing line from the last cell to the
     * finger.
     */
    private float mInProgressX = -1;
    private float mInProgressY = -1;

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    /**
     * A single instance, so removeCallbacks can find and cancel a pending clear.
     */
    private final Runnable mClearPatternRunnable = new Runnable() {
        @Override
        public void run() {
            clearPattern();
        }
    };

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockPatternView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Round joins and caps smooth the corners between segments and the loose end at the
        // finger.
        mPathPaint.setStyle(Paint.Style.STROKE);
        mPathPaint.setStrokeJoin(Paint.Join.ROUND);
        mPathPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnPatternListener(OnPatternListener onPatternListener) {
        this.mOnPatternListener = onPatternListener;
    }

    /**
     * Shows the current pattern in the given mode.
     */
    public void setDisplayMode(DisplayMode displayMode) {
        mDisplayMode = displayMode;
        invalidate();
    }

    /**
     * Clears the drawn pattern after delay milliseconds, replacing any clear already posted.
     */
    public void postClearPatternRunnable(long delay) {
        // Removing first leaves at most one clear pending, timed from the latest call.
        removeCallbacks(mClearPatternRunnable);
        postDelayed(mClearPatternRunnable, delay);
    }

    public void removePostClearPatternRunnable() {
        removeCallbacks(mClearPatternRunnable);
    }

    /**
     * Also resets the display mode, so a red error display ends when the pattern is wiped.
     */
    private void clearPattern() {
        mPattern.clear();
        for (int i = 0; i < SIZE; i++) {
            for (int j = 0; j < SIZE; j++) {
                mPatternDrawLookup[i][j] = false;
            }
        }
        mDisplayMode = DisplayMode.DEFAULT;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops a pending clear from running on a view that has left the window.
        removeCallbacks(mClearPatternRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square: the smaller bounded side wins; an unbounded side follows the other one.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // An unbounded side takes the other side's size before the smaller one is chosen.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = height;
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height = width;
        }
        // For example, an exact width of 1080 and an at-most height of 900 give a 900x900 view.
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    private float getCellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) SIZE;
    }

    private float getCellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) SIZE;
    }

    private float getCenterXForColumn(int column) {
        return getPaddingLeft() + column * getCellWidth() + getCellWidth() / 2f;
    }

    private float getCenterYForRow(int row) {
        return getPaddingTop() + row * getCellHeight() + getCellHeight() / 2f;
    }

    private float getCircleRadius() {
        // For example, a 900x900 view without padding has 300-pixel cells and a radius of 90; the
        // same radius also sets the hit range.
        return Math.min(getCellWidth(), getCellHeight()) * 0.3f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled view does not consume touches, so they go on to its parent.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Any new touch wipes the old pattern and its error colour, even while a delayed
                // clear is still pending.
                clearPattern();
                // Reset so that the first cell hit in this gesture fires onPatternStart.
                mPatternInProgress = false;
                handleHit(event.getX(), event.getY());
                mInProgressX = event.getX();
                mInProgressY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The points batched between two move events are tested too, so a fast swipe does
                // not skip a cell.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    handleHit(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                handleHit(event.getX(), event.getY());
                mInProgressX = event.getX();
                mInProgressY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // A lift without any cell hit reports nothing.
                if (mPatternInProgress) {
                    mPatternInProgress = false;
                    invalidate();
                    if (mOnPatternListener != null) {
                        // A copy, so a later clear does not empty the list the listener holds.
                        mOnPatternListener.onPatternComplete(new ArrayList<>(mPattern));
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is thrown away without telling the listener.
                if (mPatternInProgress) {
                    mPatternInProgress = false;
                    clearPattern();
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Adds the cell under (x, y) if it is new; the first cell of a pattern starts it.
     */
    private void handleHit(float x, float y) {
        Cell cell = checkForNewHit(x, y);
        if (cell == null) {
            return;
        }
        if (!mPattern.isEmpty()) {
            // A jump of two rows and/or two columns passes over the middle cell.
            Cell last = mPattern.get(mPattern.size() - 1);
            int dRow = cell.getRow() - last.getRow();
            int dColumn = cell.getColumn() - last.getColumn();
            // On a 3x3 grid an even difference is 0 or ±2, so this holds only for straight or
            // diagonal jumps over one cell. For example, (0,0) to (0,2) gives middle (0,1), (0,0)
            // to (2,2) gives (1,1), and (0,0) to (2,1) has an odd column step and adds nothing. In
            // Java -2 % 2 is 0 and -2 / 2 is -1, so backward jumps work too.
            if (dRow % 2 == 0 && dColumn % 2 == 0) {
                int middleRow = last.getRow() + dRow / 2;
                int middleColumn = last.getColumn() + dColumn / 2;
                // A middle cell that is already taken is not added again.
                if (!mPatternDrawLookup[middleRow][middleColumn]) {
                    addCellToPattern(Cell.of(middleRow, middleColumn));
                }
            }
        }
        // The middle cell goes in before the new one, so the order is the order in which the cells
        // were crossed.
        addCellToPattern(cell);
        if (!mPatternInProgress) {
            mPatternInProgress = true;
            // Starting a pattern drops any error colour left from the last attempt.
            mDisplayMode = DisplayMode.DEFAULT;
            if (mOnPatternListener != null) {
                mOnPatternListener.onPatternStart();
            }
        }
    }

    private void addCellToPattern(Cell cell) {
        mPatternDrawLookup[cell.getRow()][cell.getColumn()] = true;
        mPattern.add(cell);
    }

    private Cell checkForNewHit(float x, float y) {
        int row = getRowHit(y);
        int column = getColumnHit(x);
        // Row and column are tested apart, so the hit area around each centre is a square of side
        // twice the radius, not the drawn circle. A point outside the bands or on a taken cell
        // gives no hit.
        if (row < 0 || column < 0 || mPatternDrawLookup[row][column]) {
            return null;
        }
        return Cell.of(row, column);
    }

    private int getRowHit(float y) {
        float hitRadius = getCircleRadius();
        for (int i = 0; i < SIZE; i++) {
            // The bands never overlap, since 2 x 0.3 = 0.6 of a cell is less than the one-cell
            // distance between centres.
            if (Math.abs(y - getCenterYForRow(i)) <= hitRadius) {
                return i;
            }
        }
        return -1;
    }

    private int getColumnHit(float x) {
        float hitRadius = getCircleRadius();
        for (int i = 0; i < SIZE; i++) {
            if (Math.abs(x - getCenterXForColumn(i)) <= hitRadius) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getCircleRadius();
        // ERROR recolours both the lines and the chosen circles.
        int activeColor = mDisplayMode == DisplayMode.ERROR ? COLOR_ERROR : COLOR_SELECTED;

        // Lines first, so the circles cover their ends.
        if (!mPattern.isEmpty()) {
            mPath.reset();
            for (int i = 0; i < mPattern.size(); i++) {
                Cell cell = mPattern.get(i);
                float cx = getCenterXForColumn(cell.getColumn());
                float cy = getCenterYForRow(cell.getRow());
                if (i == 0) {
                    mPath.moveTo(cx, cy);
                } else {
                    mPath.lineTo(cx, cy);
                }
            }
            if (mPatternInProgress) {
                // While the finger is down, the line runs on from the last cell to the finger.
                mPath.lineTo(mInProgressX, mInProgressY);
            }
            mPathPaint.setColor(activeColor);
            // The line is 15% of the radius wide; for radius 90 that is 13.5 pixels.
            mPathPaint.setStrokeWidth(radius * 0.15f);
            canvas.drawPath(mPath, mPathPaint);
        }

        for (int i = 0; i < SIZE; i++) {
            for (int j = 0; j < SIZE; j++) {
                float cx = getCenterXForColumn(j);
                float cy = getCenterYForRow(i);
                // A chosen cell gets a white disc that hides the line beneath it, then a coloured
                // ring, then a coloured dot of 30% of the radius.
                if (mPatternDrawLookup[i][j]) {
                    mCirclePaint.setStyle(Paint.Style.FILL);
                    mCirclePaint.setColor(Color.WHITE);
                    canvas.drawCircle(cx, cy, radius, mCirclePaint);
                    mCirclePaint.setStyle(Paint.Style.STROKE);
                    mCirclePaint.setStrokeWidth(radius * 0.08f);
                    mCirclePaint.setColor(activeColor);
                    canvas.drawCircle(cx, cy, radius, mCirclePaint);
                    mCirclePaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(cx, cy, radius * 0.3f, mCirclePaint);
                } else {
                    // Cells not in the pattern are only a thin grey ring.
                    mCirclePaint.setStyle(Paint.Style.STROKE);
                    mCirclePaint.setStrokeWidth(radius * 0.08f);
                    mCirclePaint.setColor(COLOR_NORMAL);
                    canvas.drawCircle(cx, cy, radius, mCirclePaint);
                }
            }
        }
    }
}
