/*
 * Shows emergency contacts by name in an AdapterView and reports taps to a listener. getView
 * reuses rows by keeping a ViewHolder in each row's tag. If a listener is set, a tap on the delete
 * button calls onItemDeleted and a tap on the row container calls onItemClick. Each call gets the
 * position and the contact at that position.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.EmergencyContactBean;

public class EmergencyContactAdapter extends BaseAdapter {

    private List<EmergencyContactBean> list;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public EmergencyContactAdapter(List<EmergencyContactBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count comes straight from the list held by reference, so changes to that list show
        // after the view refreshes.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable when contacts are added or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when none is offered for reuse. Its holder is kept in the tag so
        // later binds skip the findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.person_center_emergency_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvName.setText(list.get(position).getContactName());
        // Handlers are set or cleared on every bind, so a recycled row never keeps a handler from
        // another position. A listener set later takes effect only when rows are bound again.
        if (onItemClickListener != null) {
            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The contact is read from the list at tap time, not when the row was bound.
                    onItemClickListener.onItemDeleted(position, list.get(position));
                }
            });
            holder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(position, list.get(position));
                }
            });
        } else {
            holder.btnDelete.setOnClickListener(null);
            holder.llContainer.setOnClickListener(null);
        }

        return convertView;
    }

    /**
     * Caches the three child views found once per inflated row.
     */
    class ViewHolder {
        TextView tvName;
        Button btnDelete;
        LinearLayout llContainer;

        ViewHolder(View view) {
            tvName = view.findViewById(R.id.tvName);
            btnDelete = view.findViewById(R.id.btnDelete);
            llContainer = view.findViewById(R.id.llContainer);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, EmergencyContactBean bean);

        void onItemDeleted(int position, EmergencyContactBean bean);
    }
}
