package lannovel.china.com.chinaresourceground.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager whose height, unless fixed by its layout, is that of its tallest page.
 */
public class AutofitViewPager extends ViewPager {

    public AutofitViewPager(Context context) {
        super(context);
    }

    public AutofitViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, tallestPageSpec(this, widthMeasureSpec, heightMeasureSpec));
    }

    /**
     * heightMeasureSpec, or, when it is not exact, an exact spec of the pager's tallest page.
     */
    static int tallestPageSpec(ViewPager pager, int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            return heightMeasureSpec;
        }
        int height = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        return MeasureSpec.makeMeasureSpec(height + pager.getPaddingTop() + pager.getPaddingBottom(), MeasureSpec.EXACTLY);
    }
}
