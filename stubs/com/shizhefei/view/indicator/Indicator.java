// Stand-in for Indicator (shizhefei ViewPagerIndicator), written for this app: a row of tab views
// made by an IndicatorAdapter, one of them selected. Implemented by FixedIndicatorView and
// ScrollIndicatorView.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public interface Indicator {

    void setAdapter(IndicatorAdapter adapter);

    void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener);

    /** Selects the tab at item without reporting it to the OnItemSelectedListener. */
    void setCurrentItem(int item);

    int getCurrentItem();

    /** Told when a click selects a tab. */
    void setOnItemSelectListener(OnItemSelectedListener listener);

    /** With false, clicks on tabs neither select them nor reach the listeners. */
    void setItemClickable(boolean clickable);

    interface OnIndicatorItemClickListener {
        /**
         * @return true to keep the click from selecting the tab
         */
        boolean onItemClick(View clickItemView, int position);
    }

    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    /** Styles a tab view by how selected it is (0 or 1). */
    interface OnTransitionListener {
        void onTransition(View view, int position, float selectPercent);
    }

    abstract class IndicatorAdapter {
        private final List<Runnable> observers = new ArrayList<>();

        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);

        /** Makes every indicator showing this adapter rebuild its tabs. */
        public void notifyDataSetChanged() {
            for (Runnable observer : new ArrayList<>(observers)) {
                observer.run();
            }
        }

        void registerObserver(Runnable observer) {
            observers.add(observer);
        }

        void unregisterObserver(Runnable observer) {
            observers.remove(observer);
        }
    }
}
