/*
 * Lists meter readings with one row per WeekList entry. The left text shows the reading's creation
 * date cut to ten characters. The right text shows the count followed by the unit of the device
 * bean passed to the constructor. That device bean is the same for all rows, and only the reading
 * changes per position.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.smartdevice.MeterValueBean;
import lannovel.china.com.chinaresourceground.bean.smartdevice.SmartDeviceListBean;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;

public class SmartMeterAdapter extends BaseRecyclerAdapter {

    private List<MeterValueBean.DataBean.EquipmentInfoAllBean.WeekList> weeklist;
    private Context context;
    private SmartDeviceListBean.DataBean.EquipmentListAll bean;

    public SmartMeterAdapter(Context context,
                             List<MeterValueBean.DataBean.EquipmentInfoAllBean.WeekList> weeklist,
                             SmartDeviceListBean.DataBean.EquipmentListAll bean) {
        this.context = context;
        this.weeklist = weeklist;
        this.bean = bean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.smart_meter_recycler_item, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // This local bean hides the field of the same name, which is reached below through
        // this.bean.
        MeterValueBean.DataBean.EquipmentInfoAllBean.WeekList bean = weeklist.get(position);
        viewHolder mViewHolder = ((viewHolder) holder);
        // Keeps the first ten characters, so a value shaped like yyyy-MM-dd HH:mm:ss becomes
        // yyyy-MM-dd. A date shorter than ten characters throws StringIndexOutOfBoundsException.
        mViewHolder.smart_meter_item_left.setText(bean.getCreationDate().substring(0, 10));
        // Plain string concatenation with no separator: a count of 12 and the unit kWh show as
        // "12kWh".
        mViewHolder.smart_meter_item_right.setText(bean.getCount() + this.bean.getEquipmentUnit());
    }

    @Override
    public int getItemCount() {
        return weeklist.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its enclosing adapter.
     */
    class viewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.smart_meter_item_left)
        TextView smart_meter_item_left;

        @BindView(R.id.smart_meter_item_right)
        TextView smart_meter_item_right;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
