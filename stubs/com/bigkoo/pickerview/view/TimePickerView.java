// Stand-in for Android-PickerView's TimePickerView, written for this app: a date/time picker made
// of NumberPicker columns (year, month, day, hour, minute, second, as setType chose), kept inside
// the range given to setRangDate (default 1900 to 2100). Hidden columns keep the value last given
// to setDate. returnData() reports the shown date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final NumberPicker[] wheels = new NumberPicker[6];
    /** Value of each column at wheel index 0. */
    private final int[] firstValue = new int[6];
    /** Selected value of each column, in Calendar terms (month 0-11). */
    private final int[] values = new int[6];
    private final int[] startValues;
    private final int[] endValues;

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar start = options.startDate;
        Calendar end = options.endDate;
        if (start == null || end == null) {
            start = Calendar.getInstance();
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
            end = Calendar.getInstance();
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        startValues = fieldsOf(start);
        endValues = fieldsOf(end);

        for (int i = 0; i < 6; i++) {
            if (options.type == null || i >= options.type.length || options.type[i]) {
                final int column = i;
                wheels[i] = addWheel();
                wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        values[column] = firstValue[column] + newVal;
                        refresh();
                        if (mPickerOptions.timeSelectChangeListener != null) {
                            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getSelectedDate());
                        }
                    }
                });
            }
        }
        setDate(Calendar.getInstance());
    }

    private static int[] fieldsOf(Calendar calendar) {
        int[] result = new int[6];
        for (int i = 0; i < 6; i++) {
            result[i] = calendar.get(FIELDS[i]);
        }
        return result;
    }

    /**
     * Shows the given date, moved into the range if it lies outside it.
     */
    public void setDate(Calendar date) {
        int[] wanted = fieldsOf(date != null ? date : Calendar.getInstance());
        System.arraycopy(wanted, 0, values, 0, 6);
        refresh();
    }

    /**
     * Clamps every column to what the columns before it allow and refills the wheels.
     */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int low;
            int high;
            switch (i) {
                case 0:
                    low = startValues[0];
                    high = endValues[0];
                    break;
                case 1:
                    low = 0;
                    high = 11;
                    break;
                case 2:
                    Calendar month = Calendar.getInstance();
                    month.clear();
                    month.set(values[0], values[1], 1);
                    low = 1;
                    high = month.getActualMaximum(Calendar.DAY_OF_MONTH);
                    break;
                case 3:
                    low = 0;
                    high = 23;
                    break;
                default:
                    low = 0;
                    high = 59;
                    break;
            }
            if (atStart) {
                low = Math.max(low, startValues[i]);
            }
            if (atEnd) {
                high = Math.min(high, endValues[i]);
            }
            if (high < low) {
                high = low;
            }
            values[i] = Math.max(low, Math.min(high, values[i]));
            atStart = atStart && values[i] == startValues[i];
            atEnd = atEnd && values[i] == endValues[i];

            firstValue[i] = low;
            if (wheels[i] != null) {
                String[] labels = new String[high - low + 1];
                for (int v = low; v <= high; v++) {
                    int shown = i == 1 ? v + 1 : v;
                    labels[v - low] = (i == 0 ? String.valueOf(shown)
                            : String.format(Locale.US, "%02d", shown)) + LABELS[i];
                }
                setWheelValues(wheels[i], labels, values[i] - low, mPickerOptions.cyclic);
            }
        }
    }

    private Date getSelectedDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(values[0], values[1], values[2], values[3], values[4], values[5]);
        return calendar.getTime();
    }

    /**
     * Reports the shown date to the OnTimeSelectListener given to the builder.
     */
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getSelectedDate(), null);
        }
    }
}
