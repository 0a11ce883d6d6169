/*
 * Feeds a list of strings into an AdapterView and tracks one selected position, where -1 means
 * none. getView reuses a holder kept in the view's tag, marks the selected row as checked, and on
 * a tap stores the new position. It then redraws every row and finally notifies the optional
 * listener.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;

public class CategoryItemAdapter extends BaseAdapter{
    private Context context;
    private List<String> list;
    private int resId;
    /**
     * -1 matches no position, so no row starts out checked.
     */
    private int selectedIndex = -1;

    private AdapterView.OnItemClickListener onItemClickListener;

    public CategoryItemAdapter(Context context, List<String> list, int resId) {
        this.context = context;
        this.list = list;
        this.resId = resId;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // A new view is inflated from resId and its holder is stored in the tag. A recycled view
        // reads that holder back instead.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(resId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final String item = list.get(position);
        holder.tvTitle.setText(item);
        holder.tvTitle.setChecked(selectedIndex == position);
        // tvStatus is null when the layout in resId lacks R.id.tvStatus, so it is optional.
        if (holder.tvStatus != null) {
            holder.tvStatus.setChecked(selectedIndex == position);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = position;
                // Redraws all rows, so the previous selection loses its check and the new one
                // gains it.
                CategoryItemAdapter.this.notifyDataSetChanged();

                if(onItemClickListener!=null){
                    // The parent argument is passed as null, so listeners must not rely on it.
                    onItemClickListener.onItemClick(null, v, position, getItemId(position));
                }

            }
        });
        return convertView;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }


    class ViewHolder {

        View itemView;
        CheckedTextView tvTitle;
        CheckedTextView tvStatus;
        public ViewHolder(View itemView) {
            tvTitle = (CheckedTextView) itemView.findViewById(R.id.tvTitle);
            tvStatus = (CheckedTextView) itemView.findViewById(R.id.tvStatus);
            this.itemView = itemView;
        }
    }


    /**
     * Does not refresh the views itself; callers must call notifyDataSetChanged for the change to
     * show.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener){
        onItemClickListener = listener;
    }
}
