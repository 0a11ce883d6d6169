/*
 * Shows a RecyclerView list of past bills in two layouts: PAID rows are view type 3 with a date
 * and an amount, and all other statuses are type 4, which also shows the status name. The status
 * test in getItemViewType is repeated in onBindViewHolder, and the cast there depends on both
 * agreeing with onCreateViewHolder. A tap on a row goes to the base adapter's item listener, with
 * the position read at tap time.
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
import lannovel.china.com.chinaresourceground.bean.bill.BillBean;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

public class BillListHistoryAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    /**
     * Stored as passed, so counts and position lookups read the caller's list directly.
     */
    private List<BillBean> mlist;

    public BillListHistoryAdapter(Context mContext, List<BillBean> mlist) {
        this.mContext = mContext;
        this.mlist = mlist;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: PAID gives 3, and null or any other status gives 4.
        return "PAID".equals(mlist.get(position).getStatus()) ? 3 : 4;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewTyep) {

        // Type 3 gets the first history layout, and everything else gets the second.
        if (viewTyep == 3) {
            View view = UIUtil.inflate(mContext, R.layout.layout_bill_history_list_item, parent, false);
            return new ViewHolderType1(view);
        } else {
            View view = UIUtil.inflate(mContext, R.layout.layout_bill_history_list_item2, parent, false);
            return new ViewHolderType2(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        BillBean bean = mlist.get(position);
        if ("PAID".equals(mlist.get(position).getStatus())) {
            final ViewHolderType1 viewHolder = (ViewHolderType1) holder;

            viewHolder.itemView.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onClickOnce(View v) {
                    // getAdapterPosition is read when the row is tapped, so the position reflects
                    // list changes made after binding.
                    mOnItemClickLitener.onItemClick(v, viewHolder.getAdapterPosition());
                }
            });

            viewHolder.titleTv.setText(bean.getBillTypeName());

            if (!TextUtils.isEmpty(bean.getDueDate())) {
                // The due date must be at least ten characters long; its first ten are kept, with
                // hyphens turned into dots.
                viewHolder.payDateTv.setText(bean.getDueDate().substring(0, 10).replace("-", "."));
            } else {
                // Cleared so a recycled holder does not keep the date of an earlier row.
                viewHolder.payDateTv.setText("");
            }

            viewHolder.payAmountTv.setText(String.format("¥%s", ValueUtils.trimDecimal(String.valueOf(bean.getPayAmount()))));

        } else {
            final ViewHolderType2 viewHolder = (ViewHolderType2) holder;

            viewHolder.itemView.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onClickOnce(View v) {
                    mOnItemClickLitener.onItemClick(v, viewHolder.getAdapterPosition());
                }
            });

            viewHolder.titleTv.setText(bean.getBillTypeName());

            if (!TextUtils.isEmpty(bean.getDueDate())) {
                viewHolder.refundDateTv.setText(bean.getDueDate().substring(0, 10).replace("-", "."));
            } else {
                viewHolder.refundDateTv.setText("");
            }

            // Uses the same ¥-prefixed trimDecimal formatting as the PAID branch.
            viewHolder.refundAmountTv.setText(String.format("¥%s", ValueUtils.trimDecimal(String.valueOf(bean.getPayAmount()))));

            // Only this layout shows a status, since every row here has a status other than PAID.
            viewHolder.statusTv.setText(bean.getStatusName());
        }
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    /**
     * Holder for view type 3, with fields filled by ButterKnife in the constructor.
     */
    static class ViewHolderType1 extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.pay_date_tv)
        TextView payDateTv;
        @BindView(R.id.pay_amount_tv)
        TextView payAmountTv;

        ViewHolderType1(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for view type 4, which adds the status view.
     */
    static class ViewHolderType2 extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.refund_date_tv)
        TextView refundDateTv;
        @BindView(R.id.refund_amount_tv)
        TextView refundAmountTv;
        @BindView(R.id.status_tv)
        TextView statusTv;

        ViewHolderType2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
