/*
 * Builds a flat item list and shows it in a seven-column grid under a fixed row of weekday names.
 * For each month the list holds a full-width title, blank cells that push the 1st onto its weekday
 * column, then one cell per day. minDate, maxDate, startDate and endDate are the shared state.
 * setSelectStart recomputes the bounds and rebuilds the items, taps go through onDayClick to
 * update the choice, and each change redraws the grid, with onBindViewHolder recomputing every
 * cell's colour from that state. Dates are cut to local midnight so that equals, before and after
 * compare whole days.
 */
package lannovel.china.com.chinaresourceground.ui.view.calendar;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Scrolling month calendar for picking a stay: the first tap picks the start day, a tap on a later
 * day picks the end day and reports both. Days before the selectable start (today unless
 * setSelectStart says otherwise) and after the last shown month cannot be picked.
 */
public class CalendarList extends LinearLayout {

    /**
     * Months shown, counted from the month of the selectable start.
     */
    private static final int MONTH_COUNT = 6;
    /**
     * Columns start on Sunday, matching the blank count worked out in buildItems.
     */
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_DISABLED = 0xFFCCCCCC;
    private static final int COLOR_SELECTED = 0xFFFF8A00;
    private static final int COLOR_IN_RANGE = 0xFFFFE8CC;

    /**
     * These kinds double as RecyclerView view types, so each kind gets its own holder pool.
     */
    private static final int TYPE_MONTH = 0;
    private static final int TYPE_DAY = 1;
    private static final int TYPE_EMPTY = 2;

    public interface OnDateSelected {
        /**
         * @param startDate start day (midnight)
         * @param endDate   end day (midnight), after startDate
         */
        void selected(Date startDate, Date endDate);
    }

    private RecyclerView recyclerView;
    /**
     * Rebuilt in place by buildItems, and indexed by adapter position in the span lookup, the
     * adapter and initRange.
     */
    private final List<Item> items = new ArrayList<>();
    private final DayAdapter adapter = new DayAdapter();

    private Date minDate;
    private Date maxDate;
    /**
     * A null start means nothing is picked. A non-null end means the choice is complete, so the
     * next valid tap starts over.
     */
    private Date startDate;
    private Date endDate;
    private OnDateSelected onDateSelected;

    public CalendarList(Context context) {
        this(context, null);
    }

    public CalendarList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        LinearLayout weekLayout = new LinearLayout(context);
        weekLayout.setOrientation(HORIZONTAL);
        for (String name : WEEK_NAMES) {
            TextView tv = new TextView(context);
            tv.setText(name);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(COLOR_TEXT);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            weekLayout.addView(tv, new LayoutParams(0, dp(36), 1));
        }
        addView(weekLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        recyclerView = new RecyclerView(context);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 7);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Titles take all 7 spans, so each month's blanks and days begin on a fresh row.
                return items.get(position).type == TYPE_MONTH ? 7 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Height 0 with weight 1 lets the grid take whatever height is left under the weekday row.
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        // This runs buildItems, so the grid has content before any caller sets a start.
        setSelectStart(new Date());
    }

    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    /**
     * The first day that can be picked; the calendar starts at its month.
     */
    public void setSelectStart(Date date) {
        minDate = dayOf(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(minDate);
        // A start in month M gives the 1st of M; adding MONTH_COUNT and stepping back one day
        // gives the last day of month M+5, the last month shown.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, MONTH_COUNT);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        maxDate = calendar.getTime();
        buildItems();
    }

    /**
     * Shows from..to as the current choice; the next tap starts a new choice.
     */
    public void initRange(Date from, Date to) {
        if (from == null || to == null) {
            return;
        }
        startDate = dayOf(from);
        endDate = dayOf(to);
        // The whole grid is redrawn because any cell may change colour. The loop then scrolls the
        // start day into view, and does not scroll if that day lies outside the shown months.
        adapter.notifyDataSetChanged();
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            if (item.type == TYPE_DAY && item.date.equals(startDate)) {
                recyclerView.scrollToPosition(i);
                break;
            }
        }
    }

    /**
     * A tap on a day: outside the selectable days nothing happens; with no open choice, or on a
     * day not after the start, the day becomes the new start; otherwise it ends the choice, which
     * is reported.
     */
    void onDayClick(Date day) {
        if (day.before(minDate) || day.after(maxDate)) {
            return;
        }
        // Example: with the start on the 10th and no end, tapping the 8th or the 10th moves the
        // start there, while tapping the 12th sets the end and reports 10th to 12th.
        if (startDate == null || endDate != null || !day.after(startDate)) {
            startDate = day;
            endDate = null;
            adapter.notifyDataSetChanged();
            return;
        }
        endDate = day;
        adapter.notifyDataSetChanged();
        if (onDateSelected != null) {
            onDateSelected.selected(startDate, endDate);
        }
    }

    private void buildItems() {
        items.clear();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(minDate);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int m = 0; m < MONTH_COUNT; m++) {
            items.add(new Item(TYPE_MONTH, calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月", null));
            // DAY_OF_WEEK counts Sunday as 1, so a month whose 1st is a Wednesday (4) gets three
            // blanks.
            int leading = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            for (int i = 0; i < leading; i++) {
                items.add(new Item(TYPE_EMPTY, "", null));
            }
            int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d <= days; d++) {
                // The calendar keeps minDate's midnight time, so each cell's Date equals dayOf of
                // that day.
                calendar.set(Calendar.DAY_OF_MONTH, d);
                items.add(new Item(TYPE_DAY, String.valueOf(d), calendar.getTime()));
            }
            // Resets to the 1st before moving on, because the next month's blanks come from the
            // weekday of its 1st.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.add(Calendar.MONTH, 1);
        }
        adapter.notifyDataSetChanged();
    }

    private static Date dayOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Clears the time of day in the default time zone, so caller dates compare equal to the
        // grid's day cells.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static class Item {
        final int type;
        final String text;
        final Date date;

        Item(int type, String text, Date date) {
            this.type = type;
            this.text = text;
            this.date = date;
        }
    }

    private class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return items.get(position).type;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            tv.setGravity(Gravity.CENTER);
            if (viewType == TYPE_MONTH) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tv.setTextColor(COLOR_TEXT);
                tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
            } else {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
            }
            // An empty anonymous subclass is used because ViewHolder is abstract and the cell
            // needs no extra fields.
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final Item item = items.get(position);
            TextView tv = (TextView) holder.itemView;
            tv.setText(item.text);
            if (item.type != TYPE_DAY) {
                tv.setOnClickListener(null);
                return;
            }
            // Out-of-range days are only greyed. Their click still reaches onDayClick, which
            // ignores them.
            boolean enabled = !item.date.before(minDate) && !item.date.after(maxDate);
            // Both ends take the selected colour, and only days strictly between them take the
            // range colour. With a start but no end, only the start cell is marked.
            boolean isEnd = item.date.equals(startDate) || item.date.equals(endDate);
            boolean inRange = startDate != null && endDate != null
                    && item.date.after(startDate) && item.date.before(endDate);
            if (isEnd) {
                tv.setBackgroundColor(COLOR_SELECTED);
                tv.setTextColor(Color.WHITE);
            } else if (inRange) {
                tv.setBackgroundColor(COLOR_IN_RANGE);
                tv.setTextColor(COLOR_TEXT);
            } else {
                tv.setBackgroundColor(Color.TRANSPARENT);
                tv.setTextColor(enabled ? COLOR_TEXT : COLOR_DISABLED);
            }
            // A new listener per bind captures this item's date, so a recycled view reports the
            // day it now shows.
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayClick(item.date);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
