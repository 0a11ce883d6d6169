package lannovel.china.com.chinaresourceground.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Adds the same dp margins (left, top, right, bottom) around every RecyclerView item.
 */
public class MarginDecorationActivity extends RecyclerView.ItemDecoration {
    private int left;
    private int top;
    private int right;
    private int bottom;

    public MarginDecorationActivity(Context context, int left, int top, int right, int bottom) {
        // Given in dp and stored in pixels, so the offsets below are already in px.
        this.left = dpToPx(context, left);
        this.top = dpToPx(context, top);
        this.right = dpToPx(context, right);
        this.bottom = dpToPx(context, bottom);
    }

    private static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.set(left, top, right, bottom);
    }
}
