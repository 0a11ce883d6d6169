// Stand-in for FixedIndicatorView (shizhefei ViewPagerIndicator), written for this app: a
// horizontal LinearLayout holding one view per adapter item. The selected tab view gets
// setSelected(true) and, with an OnTransitionListener, its colours. setSplitMethod chooses how
// the tabs share the width: equal parts, weights, or their own width centred (banner dots).
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class FixedIndicatorView extends LinearLayout implements Indicator {

    public static final int SPLITMETHOD_EQUALS = 0;
    public static final int SPLITMETHOD_WEIGHT = 1;
    public static final int SPLITMETHOD_WRAP = 2;

    private IndicatorAdapter adapter;
    private OnIndicatorItemClickListener onIndicatorItemClickListener;
    private OnItemSelectedListener onItemSelectedListener;
    private OnTransitionListener onTransitionListener;
    private int splitMethod = SPLITMETHOD_EQUALS;
    private int currentItem;
    private boolean itemClickable = true;
    private final List<View> tabViews = new ArrayList<>();

    private final Runnable dataObserver = new Runnable() {
        @Override
        public void run() {
            rebuildTabs();
        }
    };

    public FixedIndicatorView(Context context) {
        super(context);
        init();
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerObserver(dataObserver);
        }
        rebuildTabs();
    }

    /**
     * One of SPLITMETHOD_EQUALS, SPLITMETHOD_WEIGHT or SPLITMETHOD_WRAP.
     */
    public void setSplitMethod(int splitMethod) {
        this.splitMethod = splitMethod;
        setGravity(splitMethod == SPLITMETHOD_WRAP ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
        for (View tab : tabViews) {
            tab.setLayoutParams(tabLayoutParams(tab));
        }
    }

    public void setOnTransitionListener(OnTransitionListener onTransitionListener) {
        this.onTransitionListener = onTransitionListener;
        updateSelection();
    }

    @Override
    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        this.onIndicatorItemClickListener = listener;
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    public void setItemClickable(boolean clickable) {
        this.itemClickable = clickable;
        for (View tab : tabViews) {
            tab.setClickable(clickable);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        int count = tabViews.size();
        if (count == 0) {
            currentItem = Math.max(0, item);
            return;
        }
        currentItem = Math.max(0, Math.min(item, count - 1));
        updateSelection();
    }

    @Override
    public int getCurrentItem() {
        return currentItem;
    }

    /** The tab view at position, or null. */
    View getTabView(int position) {
        return position >= 0 && position < tabViews.size() ? tabViews.get(position) : null;
    }

    private ViewGroup.LayoutParams tabLayoutParams(View tab) {
        ViewGroup.LayoutParams own = tab.getLayoutParams();
        int height = own != null ? own.height : ViewGroup.LayoutParams.MATCH_PARENT;
        LayoutParams params;
        switch (splitMethod) {
            case SPLITMETHOD_WEIGHT:
                params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height, 1f);
                break;
            case SPLITMETHOD_WRAP:
                params = new LayoutParams(own != null && own.width > 0 ? own.width : ViewGroup.LayoutParams.WRAP_CONTENT, height);
                if (own instanceof MarginLayoutParams) {
                    MarginLayoutParams margins = (MarginLayoutParams) own;
                    params.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
                }
                break;
            default:
                params = new LayoutParams(0, height, 1f);
                break;
        }
        params.gravity = Gravity.CENTER_VERTICAL;
        return params;
    }

    private void rebuildTabs() {
        List<View> oldViews = new ArrayList<>(tabViews);
        tabViews.clear();
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View convertView = i < oldViews.size() ? oldViews.get(i) : null;
            View tab = adapter.getView(i, convertView, this);
            if (tab.getParent() != null) {
                ((ViewGroup) tab.getParent()).removeView(tab);
            }
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(v, position);
                }
            });
            tab.setClickable(itemClickable);
            addView(tab, tabLayoutParams(tab));
            tabViews.add(tab);
        }
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        updateSelection();
    }

    private void onTabClick(View tab, int position) {
        if (!itemClickable) {
            return;
        }
        if (onIndicatorItemClickListener != null && onIndicatorItemClickListener.onItemClick(tab, position)) {
            return;
        }
        int previous = currentItem;
        setCurrentItem(position);
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(tab, position, previous);
        }
    }

    private void updateSelection() {
        for (int i = 0; i < tabViews.size(); i++) {
            View tab = tabViews.get(i);
            boolean selected = i == currentItem;
            tab.setSelected(selected);
            if (onTransitionListener != null) {
                // Only the values 0 and 1 are ever passed here, set once per selection change. The
                // library's FixedIndicatorView also reports in-between percentages while the pager
                // is being scrolled.
                onTransitionListener.onTransition(tab, i, selected ? 1f : 0f);
            }
        }
        invalidate();
        if (getParent() instanceof View) {
            ((View) getParent()).invalidate();
        }
    }
}
