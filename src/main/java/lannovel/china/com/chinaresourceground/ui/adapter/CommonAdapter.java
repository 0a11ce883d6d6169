/*
 * Adapts a single-layout list to MultiItemTypeAdapter. It registers one item view delegate for the
 * given layout id that accepts every item and passes binding to the subclass's convert, so
 * subclasses implement only convert.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;

import java.util.List;

public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);

        addItemView(layoutId);
    }


    CommonAdapter(Context context, int layoutId) {
        super(context);
        addItemView(layoutId);
    }

    /**
     * isForViewType returns true for all items and positions, so this single delegate handles each
     * row.
     */
    private void addItemView(final int layoutId) {

        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    @Override
    protected abstract void convert(ViewHolder holder, T t, int position);

}
