/*
 * List adapter for AbsListView whose rows are drawn by pluggable delegates. Delegates are
 * registered in order with addItemViewDelegate. A row's view type is the index of the first
 * delegate whose isForViewType accepts the item. That delegate supplies the layout when the row is
 * inflated and binds it through convert. Items live in mDatas, held as passed rather than copied.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * AbsListView adapter whose rows come from item view delegates: the first delegate that accepts
 * an item gives its layout and binds it.
 */
public class MultiItemTypeAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    private List<ItemViewDelegate<T>> mItemViewDelegates = new ArrayList<>();

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    public MultiItemTypeAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    /**
     * Add delegates before the adapter is set on a list, since the list reads getViewTypeCount at
     * that point.
     */
    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        mItemViewDelegates.add(delegate);
        return this;
    }

    @Override
    public int getViewTypeCount() {
        // At least 1 even with no delegates, as a list adapter requires; with none,
        // getItemViewType still throws for every row.
        return Math.max(1, mItemViewDelegates.size());
    }

    @Override
    public int getItemViewType(int position) {
        T item = getItem(position);
        // Order breaks ties: if delegates 0 and 2 both accept an item, its type is 0.
        for (int i = 0; i < mItemViewDelegates.size(); i++) {
            if (mItemViewDelegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        // An item that no delegate accepts raises an error instead of getting a default row.
        throw new IllegalArgumentException("No ItemViewDelegate matches the item at position " + position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The type index doubles as the delegate index, so the layout comes from the accepting
            // delegate.
            int layoutId = mItemViewDelegates.get(getItemViewType(position)).getItemViewLayoutId();
            View itemView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
            holder = new ViewHolder(itemView);
            // The holder is stored as the view's tag, where the recycled branch reads it back.
            itemView.setTag(holder);
        } else {
            // The list recycles views by view type, so a reused view has the right layout.
            holder = (ViewHolder) convertView.getTag();
        }
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /**
     * Binds the item through its delegate; subclasses may bind directly instead.
     */
    protected void convert(ViewHolder holder, T t, int position) {
        mItemViewDelegates.get(getItemViewType(position)).convert(holder, t, position);
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow rows rather than items when the data
        // changes.
        return position;
    }
}
