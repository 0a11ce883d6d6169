/*
 * Holds one inflated row for MultiItemTypeAdapter and caches its child views by id, so each id is
 * found with findViewById once per row.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * Row holder of MultiItemTypeAdapter; looks each child view up once and keeps it.
 */
public class ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    public ViewHolder(View itemView) {
        this.mConvertView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A stored null also reads back as null, so an id that isn't in the row is looked up again
        // on every call.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong view type fails with ClassCastException where the
        // caller assigns the result.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }
}
