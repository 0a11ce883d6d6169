/*
 * Shows bill records as rows, each with a status label and colour, due date, service months,
 * amount, and a pay button shown only for unpaid bills. A tap goes through a throttled listener to
 * the base class's item-click callback, and a long press goes to an optional LongClickListener.
 * Both report the holder's current adapter position. The list is kept by reference, so the caller
 * changes it and then notifies the adapter.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.util.UIUtil;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.bill.BillBean;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;

public class NetworkBillListAdapter extends BaseRecyclerAdapter {
    private Context mContext;
    /**
     * The caller's list is used as is, not copied; getItemCount and onBindViewHolder read it
     * directly, so it must not be null.
     */
    private List<BillBean> mList; //传入的数据
    public NetworkBillListAdapter(Context context, List<BillBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to parent, because RecyclerView adds the row
        // itself.
        View view = UIUtil.inflate(mContext, R.layout.layout_network_fee_list, parent, false);
        return new ViewHolderType(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        BillBean bean = mList.get(position);
        final ViewHolderType viewHolder = (ViewHolderType) holder;
        // Listeners are set again on each bind and read getAdapterPosition at click time rather
        // than the bound position, so a row that has moved reports where it is now.
        viewHolder.itemView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                mOnItemClickLitener.onItemClick(v, viewHolder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With no listener set the long press returns false, so the event is not consumed
                // and normal handling goes on.
                if(longClickListener != null){
                    return longClickListener.onLongClick(viewHolder.getAdapterPosition());
                }
                return false;
            }
        });
        // The status name from the bean in black2 is the default; only the NEED_PAY and PAID codes
        // replace it with a fixed label and their own colour.
        String status = bean.getStatusName();
        int statusColor = mContext.getResources().getColor(R.color.black2);
        if ("NEED_PAY".equals(bean.getStatus())) {
            status = "待支付";
            statusColor = mContext.getResources().getColor(R.color.theme_color);
        }else if("PAID".equals(bean.getStatus())){
            status = "已支付";
            statusColor = mContext.getResources().getColor(R.color.network_status);
        }
        viewHolder.tv_bill_status.setText(status);
        viewHolder.tv_bill_status.setTextColor(statusColor);
        // Only the text before the first space of the due date is shown, so "A B" shows as "A"; a
        // value with no space is shown whole.
        viewHolder.tv_need_pay_date.setText(bean.getDueDate().split(" ")[0]);
        // The service life is written as a whole number of months, e.g. 12 becomes "12个月".
        viewHolder.tv_serviceLife.setText(String.format("%d个月", bean.getServiceLife()));
        viewHolder.tv_pay_amount.setText(String.format("¥ %s", ValueUtils.trimDecimal(String.valueOf(bean.getPayAmount()))));
        // The button is set on every bind, visible for NEED_PAY and GONE otherwise, so a recycled
        // row never keeps a pay button from an unpaid bill.
        viewHolder.tv_go_pay.setVisibility("NEED_PAY".equals(bean.getStatus())?View.VISIBLE:View.GONE);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these fields from the row view, so they are ready
     * before the first onBindViewHolder.
     */
    static class ViewHolderType extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bill_number)
        TextView tv_bill_number;
        @BindView(R.id.tv_bill_status)
        TextView tv_bill_status;
        @BindView(R.id.tv_need_pay_date)
        TextView tv_need_pay_date;
        @BindView(R.id.tv_serviceLife)
        TextView tv_serviceLife;
        @BindView(R.id.tv_pay_amount)
        TextView tv_pay_amount;
        @BindView(R.id.tv_go_pay)
        TextView tv_go_pay;

        ViewHolderType(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Optional; while it is null, long presses on rows are not consumed.
     */
    LongClickListener longClickListener;

    public void setLongClickListener(LongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public interface LongClickListener{
        boolean onLongClick(int position);
    }
}
