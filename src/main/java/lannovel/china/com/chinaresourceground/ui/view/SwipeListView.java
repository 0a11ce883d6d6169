package lannovel.china.com.chinaresourceground.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose rows slide left to uncover an action (such as a delete button). A row's action is
 * the last child of the row's root when that child lies past the row's right edge (for example a
 * horizontal LinearLayout whose content is match_parent followed by a fixed-width button). A swipe
 * further than half the action's width leaves the row open; one row is open at a time. Inside a
 * ScrollView the list shows all its rows.
 */
public class SwipeListView extends ListView {

    private final int touchSlop;
    private float downX;
    private float downY;
    private int downScrollX;
    private boolean swiping;
    private View touchRow;
    private View openRow;

    private final DataSetObserver resetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            closeAll();
        }

        @Override
        public void onInvalidated() {
            closeAll();
        }
    };
    private ListAdapter observedAdapter;

    public SwipeListView(Context context) {
        this(context, null);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(resetObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(resetObserver);
        }
        closeAll();
        super.setAdapter(adapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ScrollView measures its child without a height limit; a ListView then shows one row.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (isHorizontalSwipe(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (swiping || isHorizontalSwipe(ev)) {
                    int max = actionWidth(touchRow);
                    int x = downScrollX + (int) (downX - ev.getX());
                    touchRow.scrollTo(Math.max(0, Math.min(max, x)), 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    int max = actionWidth(touchRow);
                    if (touchRow.getScrollX() > max / 2) {
                        touchRow.scrollTo(max, 0);
                        openRow = touchRow;
                    } else {
                        touchRow.scrollTo(0, 0);
                        if (openRow == touchRow) {
                            openRow = null;
                        }
                    }
                    // The list's own click/press handling for this gesture is cancelled.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startTouch(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        swiping = false;
        int position = pointToPosition((int) downX, (int) downY);
        touchRow = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
        // Touching anywhere but the open row closes it.
        if (openRow != null && openRow != touchRow) {
            openRow.scrollTo(0, 0);
            openRow = null;
        }
        downScrollX = touchRow == null ? 0 : touchRow.getScrollX();
    }

    private boolean isHorizontalSwipe(MotionEvent ev) {
        if (swiping) {
            return true;
        }
        if (touchRow == null || actionWidth(touchRow) == 0) {
            return false;
        }
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        if (dx > touchSlop && dx > dy) {
            swiping = true;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return swiping;
    }

    /**
     * Width of the row's hidden action, or 0 when the row has none.
     */
    private int actionWidth(View row) {
        if (!(row instanceof ViewGroup)) {
            return 0;
        }
        ViewGroup group = (ViewGroup) row;
        if (group.getChildCount() < 2) {
            return 0;
        }
        View action = group.getChildAt(group.getChildCount() - 1);
        if (action.getVisibility() == GONE || action.getLeft() < group.getWidth()) {
            return 0;
        }
        return action.getWidth();
    }

    private void closeAll() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).scrollTo(0, 0);
        }
        openRow = null;
        touchRow = null;
        swiping = false;
    }
}
