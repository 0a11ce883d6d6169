/*
 * ListView adapter for the smart device list: each row shows a device's title and loads its icon
 * with Glide. Rows are recycled through a holder kept in the view's tag, so child lookups happen
 * only when a row is first inflated.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.smartdevice.SmartDeviceListBean;

/**
 * Smart device rows: the device's icon and title.
 */
public class SmartDevicesListAdapter extends BaseAdapter {

    private Context context;
    private List<SmartDeviceListBean.DataBean.EquipmentListAll> list;

    public SmartDevicesListAdapter(Context context, List<SmartDeviceListBean.DataBean.EquipmentListAll> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows as empty; getItem and getView only run for positions below this count.
        return list == null ? 0 : list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with the parent's layout params but not attached, since the list attaches
            // the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_smart_device_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SmartDeviceListBean.DataBean.EquipmentListAll bean = list.get(position);
        holder.nameTv.setText(bean.getEquipmentTitle());
        // Loading into a recycled ImageView replaces the request started for the row that view
        // showed before, so a late icon doesn't land in the wrong row.
        Glide.with(context).load(bean.getEquipmentIcon()).into(holder.iconIv);
        return convertView;
    }

    class ViewHolder {
        ImageView iconIv;
        TextView nameTv;

        ViewHolder(View itemView) {
            iconIv = itemView.findViewById(R.id.icon_iv);
            nameTv = itemView.findViewById(R.id.name_tv);
        }
    }
}
