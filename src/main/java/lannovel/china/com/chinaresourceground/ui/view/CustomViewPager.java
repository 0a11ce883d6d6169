/*
 * A ViewPager whose height follows the child at index current, and whose swiping can be switched
 * off. onMeasure measures that child with no height limit, remembers its height, and then measures
 * the pager at exactly that height. resetHeight stores a new index, requests layout and writes the
 * remembered height into the pager's LinearLayout parameters. The flag canScroll gates both touch
 * handling and interception and can be set, read or flipped.
 */
package lannovel.china.com.chinaresourceground.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 自定义的ViewPager，可以根据当前页面更新自身的高度，并可禁止滑动
 */

public class CustomViewPager extends ViewPager {
    private HashMap<Integer, View> mChildrenViews = new LinkedHashMap<>();//用linkedhashmap保存记录的顺序
    private int current;
    private int height;
    private boolean canScroll;

    {
        height = 0;
        canScroll = true;
    }

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The child at index current is measured with an UNSPECIFIED height so it reports its full
        // content height; a zero result keeps the previous height, so an empty page does not
        // collapse the pager, and an index beyond the children also leaves height as it was (0 at
        // first).
        if (getChildCount() > current) {
            View child = getChildAt(current);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (child.getMeasuredHeight() != 0) {
                height = child.getMeasuredHeight();
            }
        }
        // The pager is measured EXACTLY at the remembered height regardless of the parent's spec;
        // e.g. a child measuring 480 px makes the pager 480 px tall.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * The height written to the parameters is the one from the last measure pass, since the
     * requested layout has not run yet; the cast requires that any existing parameters be
     * LinearLayout ones.
     */
    public void resetHeight(int pos) {
        requestLayout();
        this.current = pos;
        if (getChildCount() > pos) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
            if (params == null) {
                params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
            } else {
                params.height = height;
            }
            setLayoutParams(params);
        }
    }

    /**
     * @param key  页面在ViewPager中的位置
     */
    public void setObjectForPosition(View view, int key) {
        mChildrenViews.put(Integer.valueOf(key), view);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while locked means drags are not consumed, so the pager cannot be paged
        // by touch.
        if (canScroll)
        {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While locked, touches are not intercepted, so children keep them and pages do not change.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    public void toggleLock() {
        canScroll = !canScroll;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public boolean isCanScroll() {
        return canScroll;
    }
}
