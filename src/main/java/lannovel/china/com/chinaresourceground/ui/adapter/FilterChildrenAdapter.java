/*
 * A ListView adapter of strings that marks one row as selected at a time: the row at selectedPos
 * is drawn selected in orange and the others in black2. A tap moves selectedPos, redraws the list,
 * then calls the item click listener. That listener must be set before the first tap, since it is
 * called without a null check. setList ignores null and does not notify the list view.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.LinkedList;

import lannovel.china.com.chinaresourceground.R;

public class FilterChildrenAdapter extends BaseAdapter {

    private Context mContext;

    private LinkedList<String> mList;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Starts at 0, so the first row shows as selected before any tap. Writing this public field
     * directly does not trigger a redraw, unlike a tap.
     */
    public int selectedPos;

    public FilterChildrenAdapter(Context context) {
        this.mContext = context;
        mList = new LinkedList<>();
        selectedPos = 0;
    }

    /**
     * A null argument keeps the current list, so mList is never null.
     */
    public void setList(LinkedList<String> list) {
        if (list != null) {
            this.mList = list;
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final String string = mList.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_filter_children_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_name.setText(string);
        // Both branches set the selected state and colour because a recycled view may still carry
        // another row's look.
        if (selectedPos == position) {
            holder.tv_name.setSelected(true);
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.text_orange));
        } else {
            holder.tv_name.setSelected(false);
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.black2));
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is updated and the redraw requested before the listener runs, so
                // the listener already sees the new position through getSelectedPosition.
                setSelectedPosition(position);
                mOnItemClickListener.onItemClick(view, position);
            }
        });

        return convertView;
    }

    /**
     * set current position.
     */
    private void setSelectedPosition(int pos) {
        selectedPos = pos;
        // Every visible row is rebound, which moves the highlight off the old row.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPos;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ViewHolder {
        @BindView(R.id.name_tv)
        TextView tv_name;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
