/*
 * Applies one test, whether a city's initials differ from the previous city's, in three passes.
 * getItemOffsets leaves a header-high gap above each group's first row, onDraw paints a header
 * into each such gap beneath the rows, and onDrawOver paints one header on top for the group of
 * the first attached child. Positions index the given city list directly, so the list has to match
 * the adapter's order and size.
 */
package lannovel.china.com.chinaresourceground.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import java.util.List;

import lannovel.china.com.chinaresourceground.bean.location.CityBean;

/**
 * Letter headers for the city list: a header above the first city of each initial, and the
 * header of the top visible group pinned to the top of the list (pushed up by the next one).
 */
public class StickyDecoration extends RecyclerView.ItemDecoration {

    private static final int COLOR_BG = 0xFFF5F5F5;
    private static final int COLOR_TEXT = 0xFF999999;

    private List<CityBean> cityList;
    /**
     * 30 dp in pixels, used both as the reserved gap and as the drawn header height, so offsets
     * and drawing line up.
     */
    private int headerHeight;
    private int textPadding;
    private Paint bgPaint = new Paint();
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect textBounds = new Rect();

    public StickyDecoration(Context context, List<CityBean> cityList) {
        this.cityList = cityList;
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        textPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        bgPaint.setColor(COLOR_BG);
        textPaint.setColor(COLOR_TEXT);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    /**
     * Positions outside the list give null, which drawHeader treats as a header with no text.
     */
    private String getInitials(int position) {
        if (position < 0 || position >= cityList.size()) {
            return null;
        }
        return cityList.get(position).getInitials();
    }

    /**
     * True for the first city of an initial.
     */
    private boolean isFirstInGroup(int position) {
        if (position == 0) {
            return true;
        }
        String initials = getInitials(position);
        // A null initial never starts a group except at position 0, and equal consecutive initials
        // keep a city in the current group. For example, initials A, A, B give true, false, true.
        return initials != null && !initials.equals(getInitials(position - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position < cityList.size() && isFirstInGroup(position)) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= cityList.size() || !isFirstInGroup(position)) {
                continue;
            }
            // The header fills the gap reserved by getItemOffsets, so its bottom is the child's
            // top and it spans headerHeight above it.
            int bottom = child.getTop();
            drawHeader(c, left, bottom - headerHeight, right, bottom, getInitials(position));
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        // The first attached child stands for the top visible row, and its group's initials are
        // what the pinned header shows.
        int position = parent.getChildAdapterPosition(first);
        if (position == RecyclerView.NO_POSITION || position >= cityList.size()) {
            return;
        }
        int top = parent.getPaddingTop();
        // When the next group's first city reaches the pinned header, it pushes it up.
        if (position + 1 < cityList.size() && isFirstInGroup(position + 1) && first.getBottom() < top + headerHeight) {
            // Example: header 90 px, padding 0, first row bottom at 60 px with the next row
            // starting a group, so the header is drawn from -30 to 60.
            top = first.getBottom() - headerHeight;
        }
        drawHeader(c, parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + headerHeight, getInitials(position));
    }

    private void drawHeader(Canvas c, int left, int top, int right, int bottom, String text) {
        c.drawRect(left, top, right, bottom, bgPaint);
        if (text == null) {
            return;
        }
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // Centres the text bounds vertically. For example, top 0, bottom 90 and a text height of
        // 30 give a baseline of 45 + 15 = 60.
        float baseline = top + (bottom - top) / 2f + textBounds.height() / 2f;
        c.drawText(text, left + textPadding, baseline, textPaint);
    }
}
