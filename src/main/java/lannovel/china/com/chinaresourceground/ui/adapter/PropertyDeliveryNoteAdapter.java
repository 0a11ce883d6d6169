/*
 * Shows a property delivery note as a fixed list of five rows built from a single
 * PropertyDeliveryBean. Rows 0 to 2 use the reading layout and show one meter count each. Rows 3
 * and 4 use the section layout and hold a nested list for section 0 or section 1. getItemViewType
 * sends each position to a holder class, and onBindViewHolder uses the position to choose which
 * data goes in that holder. A row with no data is hidden and collapsed to zero size, so it takes
 * no space. A recycled row is first returned to its original size.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.house.PropertyDeliveryBean;

public class PropertyDeliveryNoteAdapter extends RecyclerView.Adapter{

    private Context context;
    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder. The two codes
     * only need to differ.
     */
    private int meterReadingType = 1;
    private int propertySectionType = 2;
    private PropertyDeliveryBean propertyDeliveryBean;//物业交割传的值

    /**
     * The bean, its getData() result and, for rows 3 and 4, its section list must be non-null,
     * because onBindViewHolder reads them without a check.
     */
    public PropertyDeliveryNoteAdapter(Context context, PropertyDeliveryBean propertyDeliveryBean) {
        this.context=context;
        this.propertyDeliveryBean = propertyDeliveryBean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than meterReadingType gets the appliance layout, so only the two codes
        // from getItemViewType are expected here.
        if(viewType == meterReadingType) {
            View view = LayoutInflater.from(context).inflate(R.layout.water_electricity_readering_item,parent,false);
            return new PropertyDeliveryNoteAdapter.viewHolderOne(view);
        } else{
            View view = LayoutInflater.from(context).inflate(R.layout.appliance_item,parent,false);
            return new PropertyDeliveryNoteAdapter.viewHolderTwo(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof  PropertyDeliveryNoteAdapter.viewHolderOne) {
            PropertyDeliveryNoteAdapter.viewHolderOne readingHolder = (PropertyDeliveryNoteAdapter.viewHolderOne) holder;
            // A recycled holder may still be visible, or collapsed to 0x0 from an earlier
            // position. Resetting to GONE and restoring the saved params clears both states before
            // the branches below decide what to show.
            readingHolder.l_layout.setVisibility(View.GONE);
            readingHolder.l_layout.setLayoutParams(readingHolder.originalParams);
            // Position picks the meter: 0 is getEleCount, 1 is getWaterCount and 2 is
            // getHotWaterCount. A count of 0 or less falls to the collapse branch. For example, an
            // eleCount of 12 shows 12 followed by the unit suffix.
            if(position ==0&&propertyDeliveryBean.getData().getEleCount()>0) {
                readingHolder.l_layout.setVisibility(View.VISIBLE);//有数据才显示视图
                readingHolder.tv_read_title.setText("电表读数");
                readingHolder.tv_count.setText(propertyDeliveryBean.getData().getEleCount() + "度");
                readingHolder.tv_creation.setText(propertyDeliveryBean.getData().getStartDate());
            }else if(position ==1&&propertyDeliveryBean.getData().getWaterCount()>0) {
                readingHolder.l_layout.setVisibility(View.VISIBLE);//有数据才显示视图
                readingHolder.tv_read_title.setText("冷水表读数");
                readingHolder.tv_count.setText(propertyDeliveryBean.getData().getWaterCount() + "吨");
                readingHolder.tv_creation.setText(propertyDeliveryBean.getData().getStartDate());
            }else if(position ==2&&propertyDeliveryBean.getData().getHotWaterCount()>0) {
                readingHolder.l_layout.setVisibility(View.VISIBLE);//有数据才显示视图
                readingHolder.tv_read_title.setText("热水表读数");
                readingHolder.tv_count.setText(propertyDeliveryBean.getData().getHotWaterCount() + "吨");
                readingHolder.tv_creation.setText(propertyDeliveryBean.getData().getStartDate());
            }else {
                // Hiding the row is not enough, because a GONE child inside params that still hold
                // their size can leave a gap. Replacing the params with 0x0 LinearLayout params
                // removes it.
                readingHolder.l_layout.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
            }
        }else if(holder instanceof PropertyDeliveryNoteAdapter.viewHolderTwo) {
            PropertyDeliveryNoteAdapter.viewHolderTwo sectionHolder = (PropertyDeliveryNoteAdapter.viewHolderTwo)holder;
            sectionHolder.l_rooms_layout.setVisibility(View.GONE);
            sectionHolder.l_rooms_layout.setLayoutParams(sectionHolder.originalParams);
            // Row 3 needs at least one section and row 4 needs at least two. Sections after index
            // 1 are never shown. With a single section, row 4 collapses.
            if(position ==3&&propertyDeliveryBean.getData().getPropertySection().size()!=0){
                sectionHolder.l_rooms_layout.setVisibility(View.VISIBLE);
                sectionHolder.tv_appliance_title.setText(propertyDeliveryBean.getData().getPropertySection().get(0).getLargeCategory());
                sectionHolder.rv_rooms.setVisibility(View.VISIBLE);//家电数据
                // A new layout manager and adapter are set on every bind, so a recycled row never
                // keeps the nested list of another section.
                sectionHolder.rv_rooms.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false));
                // Turning off nested scrolling lets the inner list move with the outer list
                // instead of scrolling by itself.
                sectionHolder.rv_rooms.setNestedScrollingEnabled(false);
                sectionHolder.rv_rooms.setAdapter(new PropertyHouseholdAdapter(context,propertyDeliveryBean.getData().getPropertySection().get(0).getPropertyItem()));
            }else if(position ==4&&propertyDeliveryBean.getData().getPropertySection().size()>1){
                sectionHolder.l_rooms_layout.setVisibility(View.VISIBLE);
                sectionHolder.tv_appliance_title.setText(propertyDeliveryBean.getData().getPropertySection().get(1).getLargeCategory());
                sectionHolder.rv_rooms.setVisibility(View.VISIBLE);//家电数据
                sectionHolder.rv_rooms.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false));
                sectionHolder.rv_rooms.setNestedScrollingEnabled(false);
                // Section 1 is shown by PropertyApplianceAdapter, while section 0 above uses
                // PropertyHouseholdAdapter.
                sectionHolder.rv_rooms.setAdapter(new PropertyApplianceAdapter(context,propertyDeliveryBean.getData().getPropertySection().get(1).getPropertyItem()));
            }else {
                sectionHolder.l_rooms_layout.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 are meter rows. Positions 3 and 4 are section rows.
        if(position <3 ) {
            return meterReadingType;
        } else {
            return propertySectionType;
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed, whatever the data holds. Empty rows are collapsed instead of being
        // left out.
        return 5;
    }

    public class viewHolderOne extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_read_title)
        TextView tv_read_title;
        @BindView(R.id.tv_electric_count)
        TextView tv_count;
        @BindView(R.id.tv_electric_creation)
        TextView tv_creation;
        @BindView(R.id.l_layout)
        LinearLayout l_layout;
        /**
         * Saved once, in the constructor, before any bind replaces the params. onBindViewHolder
         * puts these back to undo the 0x0 collapse.
         */
        ViewGroup.LayoutParams originalParams;
        public viewHolderOne(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            originalParams = l_layout.getLayoutParams();
        }
    }
    public class viewHolderTwo extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_appliance_title)
        TextView tv_appliance_title;
        @BindView(R.id.rv_rooms)
        RecyclerView rv_rooms;
        @BindView(R.id.l_rooms_layout)
        LinearLayout l_rooms_layout;
        /**
         * Same role as in viewHolderOne: the size l_rooms_layout had when inflated, restored on
         * each bind.
         */
        ViewGroup.LayoutParams originalParams;
        public viewHolderTwo(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            originalParams = l_rooms_layout.getLayoutParams();
        }
    }
}
