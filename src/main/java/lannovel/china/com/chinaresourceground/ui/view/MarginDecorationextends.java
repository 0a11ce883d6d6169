/*
 * Gives every RecyclerView item the dpToPx-converted margin on top, right and bottom, and on the
 * left only when the parent's child count is not a multiple of three.
 */
package lannovel.china.com.chinaresourceground.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import lannovel.china.com.chinaresourceground.utils.DensityUtil;

public class MarginDecorationextends extends RecyclerView.ItemDecoration {
    private int margin;
    private Context context;

    public MarginDecorationextends(int margin, Context context) {
        this.margin = DensityUtil.dpToPx(margin);
        this.context = context;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Tests the number of attached children, not this item's position: with 6 children every
        // item gets a left offset of 0, and with 7 every item gets the full margin.
        if (parent.getChildCount()%3 == 0){
            outRect.set(0, margin, margin, margin);
        }else {
            outRect.set(margin, margin, margin, margin);
        }
    }
}
