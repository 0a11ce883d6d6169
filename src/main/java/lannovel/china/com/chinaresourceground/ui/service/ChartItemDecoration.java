/*
 * Spaces RecyclerView items evenly across the row: each item gets half the spacing on its left and
 * on its right, so neighbours end up one full spacing apart.
 */
package lannovel.china.com.chinaresourceground.ui.service;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ChartItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing=0;
    public ChartItemDecoration(int space) {
        this.spacing=space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The float division is truncated, so an odd spacing loses a pixel: a spacing of 5 gives 2
        // per side and a 4px gap between neighbours.
        outRect.left = (int) (spacing/2.0f);
        outRect.right = (int) (spacing/2.0f);
    }
}
