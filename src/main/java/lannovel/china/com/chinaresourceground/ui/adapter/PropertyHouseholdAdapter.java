/*
 * Lists the items of one property section, one row per PropertyItemData. Each row shows its name,
 * number and value. A click on the slefall view toggles a spec panel that shows the model. The
 * rows are expandable, so every bind first collapses the panel and resets the arrow, because a
 * recycled row may still be open from another item.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.house.PropertyDeliveryBean;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;

public class PropertyHouseholdAdapter extends BaseRecyclerAdapter{

    private Context pcontext;
    /**
     * The list shown by this adapter. getItemCount reads its size, so it must be non-null.
     */
    private List<PropertyDeliveryBean.DataBean.PropertySectionData.PropertyItemData> propertyDeliveryBeans;

    public PropertyHouseholdAdapter(Context context, List<PropertyDeliveryBean.DataBean.PropertySectionData.PropertyItemData> propertyDeliveryBeans) {
        this.pcontext = context;
        this.propertyDeliveryBeans = propertyDeliveryBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(pcontext).inflate(R.layout.rooms_item,parent,false);
        return new PropertyHouseholdAdapter.viewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The base class bind runs first, before this adapter fills the row.
        super.onBindViewHolder(holder, position);

        final viewHolder viewHolder = (viewHolder) holder;
        //列表加载
        viewHolder.tv_name.setText(propertyDeliveryBeans.get(position).getSmallCategory());//项目名
        viewHolder.tv_count.setText(propertyDeliveryBeans.get(position).getNumber());//数量
        viewHolder.tv_account.setText(propertyDeliveryBeans.get(position).getValue());//价值
        viewHolder.tv_specification_name.setText(propertyDeliveryBeans.get(position).getModel());//规格
        // Each bind starts a row collapsed, with the arrow at 0 degrees, whatever state the
        // recycled holder had.
        viewHolder.rl_specifications.setVisibility(View.GONE);
        viewHolder.iv_down_tip.setRotation(0);
        // A new listener is set on each bind. It captures this holder, so a click toggles only
        // this row's panel.
        viewHolder.slefall.setOnClickListener(new View.OnClickListener() {//点击下展开规格明细
            @Override
            public void onClick(View v) {
                // The current visibility of the panel is the only state. GONE opens it and turns
                // the arrow to 180 degrees, and any other state closes it.
                if(viewHolder.rl_specifications.getVisibility()==View.GONE) {
                    viewHolder.rl_specifications.setVisibility(View.VISIBLE);
                    viewHolder.iv_down_tip.setRotation(180);
                } else {
                    viewHolder.rl_specifications.setVisibility(View.GONE);
                    // A turn of 360 degrees looks the same as 0, so the arrow points back to its
                    // starting direction.
                    viewHolder.iv_down_tip.setRotation(360);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return propertyDeliveryBeans.size();
    }

    class viewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_proper_content)
        TextView tv_name;//项目名
        @BindView(R.id.tv_proper_count)
        TextView tv_count;//数量
        @BindView(R.id.tv_account)
        TextView tv_account;//价值
        @BindView(R.id.slefall)
        View slefall;//点击展开规格详情
        @BindView(R.id.iv_down_tip)
        ImageView iv_down_tip;
        @BindView(R.id.rl_specifications)
        RelativeLayout rl_specifications;//规格明细布局
        @BindView(R.id.tv_specification_name)
        TextView tv_specification_name;//规格
        public viewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
