package lannovel.china.com.chinaresourceground.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * MyViewPager that, unless its layout fixes the height, grows to its tallest page, so it can sit
 * in a scrolling parent.
 */
public class MyViewPagerExpanded extends MyViewPager {

    public MyViewPagerExpanded(Context context) {
        super(context);
    }

    public MyViewPagerExpanded(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
