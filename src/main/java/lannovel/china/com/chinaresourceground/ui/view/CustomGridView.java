/*
 * A GridView that measures itself tall enough to show every row, so it never scrolls on its own
 * and leaves scrolling to its parent.
 */
package lannovel.china.com.chinaresourceground.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class CustomGridView extends GridView {

    public CustomGridView(Context context) {
        super(context);
    }

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //自定字Gridview不滚动
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size a measure spec can hold, since its top two
        // bits store the mode; with AT_MOST, the grid takes its full content height.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
