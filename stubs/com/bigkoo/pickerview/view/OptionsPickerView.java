// Stand-in for Android-PickerView's OptionsPickerView, written for this app: up to three
// NumberPicker columns, either linked (setPicker: the second column lists the entries of the
// first column's selection) or independent (setNPicker; a null list hides its column). An entry
// is shown by its getPickerViewText() if it has one, else by toString(). returnData() reports the
// selected indexes to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.lang.reflect.Method;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker[] wheels = new NumberPicker[3];
    private final int[] selected = new int[3];

    private List<T> options1Items;
    private List<List<T>> options2Linked;
    private List<T> options2Items;
    private List<T> options3Items;
    private boolean linked;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 3; i++) {
            final int column = i;
            wheels[i] = addWheel();
            wheels[i].setVisibility(View.GONE);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selected[column] = newVal;
                    if (column == 0 && linked) {
                        refresh();
                    }
                }
            });
        }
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
            if (items == null) {
                selected[i] = 0;
                wheels[i].setVisibility(View.GONE);
                continue;
            }
            String[] texts = new String[items.size()];
            for (int j = 0; j < texts.length; j++) {
                texts[j] = textOf(items.get(j));
            }
            selected[i] = Math.max(0, Math.min(selected[i], items.size() - 1));
            setWheelValues(wheels[i], texts, selected[i], mPickerOptions.cyclic);
            wheels[i].setVisibility(View.VISIBLE);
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
