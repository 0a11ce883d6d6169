package lannovel.china.com.chinaresourceground.ui.view;

import android.content.Context;
import android.util.AttributeSet;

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
        super.onMeasure(widthMeasureSpec, AutofitViewPager.tallestPageSpec(this, widthMeasureSpec, heightMeasureSpec));
    }
}
