/*
 * Shows a RecyclerView list of the user's service orders, one row per MyServiceItemBean, with
 * date, status, service type, repair category and the customer's description. Row taps go to the
 * item-click listener held by BaseRecyclerAdapter. Completed orders also show a rating button;
 * when an AdapterCallback is set, it hands the host a SummaryInformation built from the row's
 * displayed text, together with whether the order was already rated. Rows are recycled, so each
 * bind sets every view it uses and clears the rate button's listener when it hides the button.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.util.UIUtil;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.serviceorder.MyServiceItemBean;
import lannovel.china.com.chinaresourceground.ui.activity.MyOnlineRepairRateActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.utils.TextCodec;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;

public class MyServiceListAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    private List<MyServiceItemBean> mlist;

    public MyServiceListAdapter(Context mContext,List<MyServiceItemBean> list) {
        this.mContext = mContext;
        this.mlist = list;
    }

    // Create new views (invoked by the layout manager)
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // create a new view
        View view = UIUtil.inflate(mContext, R.layout.layout_service_item, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Optional; while it is null, taps on the rate button do nothing.
     */
    private AdapterCallback adapterCallback;

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, int position) {
        super.onBindViewHolder(holder1, position);
        final MyServiceItemBean item = mlist.get(position);
        final ViewHolder holder = (ViewHolder) holder1;
        holder.itemView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                // The position is read at click time with getAdapterPosition, so it stays correct
                // after items above it move.
                mOnItemClickLitener.onItemClick(v,holder.getAdapterPosition());
            }
        });
        holder.dateTv.setText(item.getCreationDate());
        holder.statusTv.setText(item.getStatusDesp());
        holder.titleTv.setText(item.getServiceTypeDesp());
        // An empty or null description gives blank text; one starting with "%" is passed through
        // TextCodec.decode first, and any other is shown as is.
        if(!TextUtils.isEmpty(item.getCustomerDescription())){
            if(item.getCustomerDescription().startsWith("%")) {
                holder.contentTv.setText(TextCodec.decode(item.getCustomerDescription()));
            }else{
                holder.contentTv.setText(item.getCustomerDescription());
            }
        }else{
            holder.contentTv.setText("");
        }
        // With repair type "A" and item "B" this shows "A-B"; if only one is present it shows that
        // one, and the next line hides the view when both are empty.
        holder.tvType.setText(TextUtils.isEmpty(item.getRepairTypeMeaning()) ? item.getRepairItemMeaning() : TextUtils.isEmpty(item.getRepairItemMeaning()) ? item.getRepairTypeMeaning() : String.format("%s-%s", item.getRepairTypeMeaning(),item.getRepairItemMeaning()));
        holder.tvType.setVisibility((TextUtils.isEmpty(item.getRepairTypeMeaning()) && TextUtils.isEmpty(item.getRepairItemMeaning())) ? View.GONE : View.VISIBLE);
        if ("COMPLETED".equals(item.getStatus())) {
            // A non-null star value counts as already rated and switches the label from "评价" to
            // "我的评价".
            final boolean hasRated = item.getCustomerCommentStar() != null;
            holder.tvRate.setText(hasRated ? "我的评价" : "评价");
            holder.tvRate.setVisibility(View.VISIBLE);
            holder.tvRate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The summary reuses the texts this bind just put in the row, so it matches
                    // what the user saw. The address is store unit, building name and house number
                    // joined with no separator.
                    if(null!=adapterCallback){
//                    this buildings(栋楼，即整号)，houseNumber(房号)
                        MyOnlineRepairRateActivity.SummaryInformation summaryInformation = new MyOnlineRepairRateActivity
                                .SummaryInformation(holder.titleTv.getText().toString(),holder.dateTv.getText().toString(),holder.tvType.getText().toString(), holder.contentTv.getText().toString(),item.getStoreUnitName() + item.getBuildingName() + item.getHouseNumber());
                        adapterCallback.onButtonClicked(holder.getAdapterPosition(),summaryInformation,hasRated);
                    }
                }
            });
        } else {
            holder.tvRate.setVisibility(View.GONE);
            // Removing the listener stops a recycled row from opening the rating of an earlier
            // completed order.
            holder.tvRate.setOnClickListener(null);
        }

    }

    public void setAdapterCallback(AdapterCallback adapterCallback) {
        this.adapterCallback = adapterCallback;
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mlist.size();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView titleTv;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.tvRate)
        TextView tvRate;
        @BindView(R.id.tvType)
        TextView tvType;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public interface AdapterCallback {

        /**
         * position is the holder's adapter position at the moment of the click.
         */
        void onButtonClicked(int position, MyOnlineRepairRateActivity.SummaryInformation summaryInformation, boolean hasRated);
    }
}
