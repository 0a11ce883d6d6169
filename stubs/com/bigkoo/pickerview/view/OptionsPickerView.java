// Stand-in for Android-PickerView's OptionsPickerView, written for this app: up to three columns,
// either linked (setPicker: the second column lists the entries of the first column's selection)
// or independent (setNPicker; a null list hides its column). A column is a short scrolling list of
// its entries, as a wheel shows a few rows of them; tapping an entry selects it, as tapping a row
// of a wheel turns it to the centre, and the selected entry takes the centre text colour. An entry
// is shown by its getPickerViewText() if it has one, else by toString(). returnData() reports the
// selected indexes to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final ScrollView[] wheels = new ScrollView[3];
    /**
     * A copy of the entries each column shows now, so a column is rebuilt only when its list or
     * the list's entries change (a list filled after setPicker shows its entries, as the wheel's
     * adapter reads the list when shown).
     */
    private final List<?>[] shown = new List<?>[3];
    private final int[] selected = new int[3];

    private List<T> options1Items;
    private List<List<T>> options2Linked;
    private List<T> options2Items;
    private List<T> options3Items;
    private boolean linked;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 3; i++) {
            LinearLayout entries = new LinearLayout(context);
            entries.setOrientation(LinearLayout.VERTICAL);
            wheels[i] = new ScrollView(context);
            wheels[i].addView(entries);
            wheels[i].setVisibility(View.GONE);
            wheelsLayout.addView(wheels[i], new LinearLayout.LayoutParams(0, dp(180), 1f));
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.linked = true;
        this.options1Items = options1Items;
        this.options2Linked = options2Items;
        this.options2Items = null;
        this.options3Items = null;
        refresh();
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        this.linked = false;
        this.options1Items = options1Items;
        this.options2Linked = null;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        refresh();
    }

    /**
     * Selects the given entry of the first column; a negative index selects the first entry.
     */
    public void setSelectOptions(int option1) {
        selected[0] = Math.max(0, option1);
        refresh();
    }

    /** Shows the picker with the entries its lists hold now. */
    @Override
    public void show() {
        refresh();
        super.show();
    }

    private List<T> columnItems(int column) {
        if (column == 0) {
            return options1Items;
        }
        if (linked) {
            if (column == 1 && options2Linked != null && options1Items != null
                    && selected[0] < options2Linked.size()) {
                return options2Linked.get(selected[0]);
            }
            return null;
        }
        return column == 1 ? options2Items : options3Items;
    }

    private void refresh() {
        for (int i = 0; i < 3; i++) {
            List<T> items = columnItems(i);
            final ScrollView wheel = wheels[i];
            LinearLayout entries = (LinearLayout) wheel.getChildAt(0);
            if (items == null) {
                selected[i] = 0;
                shown[i] = null;
                entries.removeAllViews();
                wheel.setVisibility(View.GONE);
                continue;
            }
            selected[i] = Math.max(0, Math.min(selected[i], items.size() - 1));
            if (!items.equals(shown[i])) {
                shown[i] = new ArrayList<>(items);
                entries.removeAllViews();
                for (int j = 0; j < items.size(); j++) {
                    final int column = i;
                    final int index = j;
                    TextView entry = new TextView(context);
                    entry.setText(textOf(items.get(j)));
                    entry.setGravity(Gravity.CENTER);
                    entry.setPadding(dp(4), dp(10), dp(4), dp(10));
                    if (mPickerOptions.textSizeContent > 0) {
                        entry.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeContent);
                    }
                    entry.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selected[column] = index;
                            refresh();
                        }
                    });
                    entries.addView(entry, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // A new list opens at its selected entry, as a wheel shows it in the centre.
                final View chosen = entries.getChildAt(selected[i]);
                if (chosen != null) {
                    wheel.post(new Runnable() {
                        @Override
                        public void run() {
                            wheel.scrollTo(0, chosen.getTop());
                        }
                    });
                }
            }
            int centre = mPickerOptions.textColorCenter != 0 ? mPickerOptions.textColorCenter : Color.BLACK;
            for (int j = 0; j < entries.getChildCount(); j++) {
                TextView entry = (TextView) entries.getChildAt(j);
                entry.setSelected(j == selected[i]);
                entry.setTextColor(j == selected[i] ? centre : Color.GRAY);
            }
            wheel.setVisibility(View.VISIBLE);
        }
    }

    private static String textOf(Object item) {
        if (item == null) {
            return "";
        }
        try {
            Method method = item.getClass().getMethod("getPickerViewText");
            return String.valueOf(method.invoke(item));
        } catch (Exception e) {
            return item.toString();
        }
    }

    /**
     * Reports the selected indexes to the OnOptionsSelectListener given to the builder.
     */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], null);
        }
    }
}
