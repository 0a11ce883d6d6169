/*
 * Lists delivered property items, with a category, value, count and a model shown in a
 * specifications panel that can be folded. Tapping a row's tap area opens or closes its panel and
 * turns the arrow. Every bind resets the panel to closed, so the open state is not kept per item
 * and a row that scrolls away comes back closed.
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

public class PropertyApplianceAdapter extends BaseRecyclerAdapter {
    /**
     * The caller's list is held directly and must be non-null, since getItemCount reads its size.
     */
    private List<PropertyDeliveryBean.DataBean.PropertySectionData.PropertyItemData> propertyDeliveryBeans;
    private Context pcontext;

    public PropertyApplianceAdapter(Context context, List<PropertyDeliveryBean.DataBean.PropertySectionData.PropertyItemData> Beans) {
        pcontext = context;
        propertyDeliveryBeans = Beans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to parent, because RecyclerView adds it.
        View view = LayoutInflater.from(pcontext).inflate(R.layout.rooms_item, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final viewHolder viewHolder = (viewHolder) holder;
        viewHolder.tv_name.setText(propertyDeliveryBeans.get(position).getSmallCategory());
        viewHolder.tv_account.setText(propertyDeliveryBeans.get(position).getValue());
        viewHolder.tv_count.setText(propertyDeliveryBeans.get(position).getNumber());
        viewHolder.tv_specification_name.setText(propertyDeliveryBeans.get(position).getModel());
        // The panel is closed and the arrow reset here so that a recycled row does not show the
        // open state of another item.
        viewHolder.rl_specifications.setVisibility(View.GONE);
        viewHolder.iv_down_tip.setRotation(0);
        viewHolder.slefall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle reads the panel's current visibility instead of keeping a flag:
                // opening turns the arrow to 180, and closing turns it to 360, which looks the
                // same as the 0 set on bind.
                if (viewHolder.rl_specifications.getVisibility()==View.GONE){
                    viewHolder.rl_specifications.setVisibility(View.VISIBLE);
                    viewHolder.iv_down_tip.setRotation(180);
                }else {
                    viewHolder.rl_specifications.setVisibility(View.GONE);
                    viewHolder.iv_down_tip.setRotation(360);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return propertyDeliveryBeans.size();
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter; ButterKnife fills the
     * fields in the constructor.
     */
    class viewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_proper_content)
        TextView tv_name;
        @BindView(R.id.tv_proper_count)
        TextView tv_count;
        @BindView(R.id.tv_account)
        TextView tv_account;
        @BindView(R.id.iv_down_tip)
        ImageView iv_down_tip;
        @BindView(R.id.rl_specifications)
        RelativeLayout rl_specifications;
        @BindView(R.id.tv_specification_name)
        TextView tv_specification_name;
        @BindView(R.id.slefall)
        View slefall;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
