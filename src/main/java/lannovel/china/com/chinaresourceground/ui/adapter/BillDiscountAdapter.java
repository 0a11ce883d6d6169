/*
 * Shows a bill's discount records in a RecyclerView. Each row gets the discount text and a signed
 * yuan amount, plus a help icon that opens a dialog with the record's coupon remark when it has
 * one. The adapter works on the list passed to its constructor, not a copy, and resetAll and clear
 * change that same list before notifying. The listener from setOnItemClickListener is attached to
 * each row only while it binds, so rows bound earlier get it only when rebound.
 * setBillLineViewList leaves the adapter's rows alone and appends title/value pairs built from the
 * bill's lines to the caller's list.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.util.UIUtil;

import java.util.List;
import java.util.Locale;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.bill.BillDetailBean;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

public class BillDiscountAdapter extends BaseRecyclerAdapter{
    private Context mContext;
    private List<BillDetailBean.DataBean.ResultBean.DiscountRecordMaps.RecordsDiscount> mList;
    /**
     * Attached to each row's itemView on bind; a null value leaves rebound rows with no click
     * listener.
     */
    private View.OnClickListener onClickListener;

    public BillDiscountAdapter(Context context, List<BillDetailBean.DataBean.ResultBean.DiscountRecordMaps.RecordsDiscount> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        onClickListener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = UIUtil.inflate(mContext, R.layout.layout_bill_discount_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        final BillDetailBean.DataBean.ResultBean.DiscountRecordMaps.RecordsDiscount bean = mList.get(position);
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.titleTv.setText(bean.getDiscountText());
        // The raw amount is shown first, and the block below replaces it when the amount is
        // non-empty. The sign is flipped for display, so "-12.5" becomes "¥12.5" and "12.5"
        // becomes "-¥12.5".
        holder.amountTv.setText(String.format(Locale.US, "%s", bean.getDiscountAmount()));
        if(!TextUtils.isEmpty(bean.getDiscountAmount())) {
            if(bean.getDiscountAmount().startsWith("-")) {
                holder.amountTv.setText(String.format(Locale.US, "¥%s", bean.getDiscountAmount().substring(1)));
            } else {
                holder.amountTv.setText(String.format(Locale.US, "-¥%s", bean.getDiscountAmount()));
            }
        }
        // Visibility is set in both branches because a recycled holder may carry the other state.
        // The listener captures this row's bean, so a rebound holder opens the current record's
        // remark.
        if(TextUtils.isEmpty(bean.getCouponRemark())) {
            holder.ivHelp.setVisibility(View.GONE);
        } else {
            holder.ivHelp.setVisibility(View.VISIBLE);
            holder.ivHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog("活动规则", bean.getCouponRemark());
                }
            });
        }
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.amount_tv)
        TextView amountTv;
        @BindView(R.id.ivHelp)
        ImageView ivHelp;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Builds a new untitled Dialog on each tap from the coupon detail layout. FEATURE_NO_TITLE is
     * requested before setContentView, as Android requires for window features, and the close icon
     * dismisses it.
     */
    private void showDialog(String title, String content) {

        Dialog dialog = new Dialog(mContext);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.discount_coupon_detail_dialog, null);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) dialogView.findViewById(R.id.tvContent);
        View ivClose = dialogView.findViewById(R.id.ivClose);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        tvTitle.setText(title);
        tvContent.setText(content);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogView);
        dialog.show();
    }


    /**
     * Title/value pair filled by setBillLineViewList; its private fields have no getters and are
     * reachable only from within this adapter.
     */
    public static class BillLineViewBean {
        private String title;
        private String value;
        public BillLineViewBean(String title, String value) {
            this.title = title;
            this.value = value;
        }
    }

    /**
     * Appends one pair per bill line to the given list without clearing it, touching mList or
     * notifying. The title joins the expense type name and the receive/payment text with no
     * separator. The amount passes through ValueUtils.trimDecimal with a ¥ prefix. When both dates
     * are present they follow in parentheses joined by ~, with each hyphen turned into a dot. A
     * null getCshBillLineVos result makes the loop throw.
     */
    public void setBillLineViewList(List<BillLineViewBean> list, BillDetailBean.DataBean.ResultBean bean) {
        final List<BillDetailBean.DataBean.ResultBean.CshBillLineVosBean> cshBillLineVos = bean.getCshBillLineVos();
        for (BillDetailBean.DataBean.ResultBean.CshBillLineVosBean cshBillLineVosBean : cshBillLineVos) {
            String title = cshBillLineVosBean.getExpenseTypeName()+cshBillLineVosBean.getReceivePayment();
            String value;
            if(TextUtils.isEmpty(cshBillLineVosBean.getDateFrom()) || TextUtils.isEmpty(cshBillLineVosBean.getDateTo())) {
                value = "¥"+ValueUtils.trimDecimal(cshBillLineVosBean.getAmount());
            } else {
                value = String.format("¥%s(%s~%s)",ValueUtils.trimDecimal(cshBillLineVosBean.getAmount()), cshBillLineVosBean.getDateFrom().replace("-","."),cshBillLineVosBean.getDateTo().replace("-","."));
            }
            list.add(new BillLineViewBean(title, value));
        }
    }

    /**
     * Copies the new records into the existing list before notifying. Passing the adapter's own
     * list would leave it empty, since it is cleared before addAll reads it.
     */
    public void resetAll(List<BillDetailBean.DataBean.ResultBean.DiscountRecordMaps.RecordsDiscount> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }
}
