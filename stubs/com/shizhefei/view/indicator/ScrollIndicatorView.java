// Stand-in for ScrollIndicatorView (shizhefei ViewPagerIndicator), written for this app: a
// HorizontalScrollView around a FixedIndicatorView whose tabs keep their own width. It scrolls the
// selected tab into the middle and, with setScrollBar, draws a ColorBar under it.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.shizhefei.view.indicator.slidebar.ColorBar;

public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {

    private final FixedIndicatorView fixedIndicatorView;
    private ColorBar scrollBar;
    private final Paint barPaint = new Paint();

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        fixedIndicatorView = new FixedIndicatorView(context);
        fixedIndicatorView.setSplitMethod(FixedIndicatorView.SPLITMETHOD_WRAP);
        addView(fixedIndicatorView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        fixedIndicatorView.setAdapter(adapter);
    }

    @Override
    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        fixedIndicatorView.setOnIndicatorItemClickListener(listener);
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        fixedIndicatorView.setOnItemSelectListener(listener);
    }

    @Override
    public void setItemClickable(boolean clickable) {
        fixedIndicatorView.setItemClickable(clickable);
    }

    @Override
    public void setCurrentItem(int item) {
        fixedIndicatorView.setCurrentItem(item);
        final View tab = fixedIndicatorView.getTabView(fixedIndicatorView.getCurrentItem());
        if (tab != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2, 0);
                }
            });
        }
        invalidate();
    }

    @Override
    public int getCurrentItem() {
        return fixedIndicatorView.getCurrentItem();
    }

    public void setScrollBar(ColorBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The bar is drawn only at the selected tab's left and right edges, so it jumps when the
        // selection changes, unlike the library, whose scroll bar slides between tabs while a page
        // is dragged.
        View tab = fixedIndicatorView.getTabView(fixedIndicatorView.getCurrentItem());
        if (scrollBar == null || tab == null) {
            return;
        }
        barPaint.setColor(scrollBar.getColor());
        int left = fixedIndicatorView.getLeft() + tab.getLeft();
        int right = fixedIndicatorView.getLeft() + tab.getRight();
        int bottom = getHeight();
        canvas.drawRect(left, bottom - scrollBar.getHeight(), right, bottom, barPaint);
    }
}
