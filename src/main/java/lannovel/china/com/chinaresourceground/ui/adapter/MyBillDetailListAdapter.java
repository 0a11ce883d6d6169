/*
 * Shows a bill's detail lines in a RecyclerView, where each row is a title and an amount.
 * setBillLineViewList turns one bill result into display rows in a fixed order: one row per
 * expense line, then discount rows from four groups, then an optional points row. The caller
 * passes in the list to fill. The rows shown are those in the list given to the constructor, which
 * onBindViewHolder and getItemCount read directly. setGray decides whether rows bound afterwards
 * use gray text.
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
import lannovel.china.com.chinaresourceground.bean.bill.BillDetailBean;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

/**
 * @Description: bill detail line 数据适配器
 */
public class MyBillDetailListAdapter extends BaseRecyclerAdapter {
    private Context mContext;
    private List<BillLineViewBean> mList;
    /**
     * Read on every onBindViewHolder call, so changing it affects only rows bound after the
     * change.
     */
    private boolean mIsGray = false;

    public MyBillDetailListAdapter(Context context, List<BillLineViewBean> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    public void setGray(boolean isGray) {
        this.mIsGray = isGray;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = UIUtil.inflate(mContext, R.layout.layout_bill_line_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        BillLineViewBean bean = mList.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.titleTv.setText(bean.title);
        viewHolder.amountTv.setText(bean.value);

        if (mIsGray) {
            viewHolder.titleTv.setTextColor(mContext.getResources().getColor(R.color.text_gray2));
            viewHolder.amountTv.setTextColor(mContext.getResources().getColor(R.color.text_gray2));
        }
    }

    @Override
    public int getItemCount() {
        // The list is kept by reference, so rows the caller adds to it count here once the adapter
        // is notified.
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;

        @BindView(R.id.amount_tv)
        TextView amountTv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 账单明细行的显示数据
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
     * Appends to billLineViewList and does not notify the adapter. For each expense line, the
     * title is the type name followed directly by the receive payment text, with nothing between
     * them.
     */
    public void setBillLineViewList(List<BillLineViewBean> billLineViewList, BillDetailBean.DataBean.ResultBean cshBillBean) {
        //处理费用显示
        for (BillDetailBean.DataBean.ResultBean.CshBillLineVosBean item : cshBillBean.getCshBillLineVos()) {
            String title = item.getExpenseTypeName() + item.getReceivePayment();
            String amount = "";
            // The period is added only when both dates are present, with dashes turned into dots.
            // The amount then reads ¥, the trimmed amount, then both dates in parentheses joined
            // by ~. If either date is empty, the amount is just ¥ and the trimmed amount.
            if(!TextUtils.isEmpty(item.getDateFrom()) && !TextUtils.isEmpty(item.getDateTo())){
                amount = String.format("¥%s(%s~%s)",
                        ValueUtils.trimDecimal(item.getAmount()),
                        item.getDateFrom().replace("-","."),
                        item.getDateTo().replace("-","."));
            } else {
                amount = "¥" + ValueUtils.trimDecimal(item.getAmount());
            }
            billLineViewList.add(new BillLineViewBean(title, amount));
        }

        // Discount rows follow the expense rows in this order: getGroup, getMarActivity, getOther,
        // then getCoupon.
        setDiscountValue(billLineViewList, cshBillBean.getDiscountRecordMaps().getGroup());
        setDiscountValue(billLineViewList, cshBillBean.getDiscountRecordMaps().getMarActivity());
        setDiscountValue(billLineViewList, cshBillBean.getDiscountRecordMaps().getOther());
        setDiscountValue(billLineViewList, cshBillBean.getDiscountRecordMaps().getCoupon());

        // A zero or negative point redeem amount adds no row. A positive amount is shown as a
        // deduction with -¥ in front.
        if (cshBillBean.getPointRedeemAmount() > 0) {
            BillLineViewBean pointBean = new BillLineViewBean("万象星当钱花", "-¥" + ValueUtils.trimDecimal(String.valueOf(cshBillBean.getPointRedeemAmount())));
            billLineViewList.add(pointBean);
        }
    }

    /**
     * Adds nothing for a null or empty list, and skips any record whose amount is empty. The sign
     * is flipped for display: a stored "-50" becomes ¥ plus the trimmed "50", and a stored "30"
     * becomes -¥ plus the trimmed "30".
     */
    private void setDiscountValue(List<BillLineViewBean> billLineViewList, List<BillDetailBean.DataBean.ResultBean.DiscountRecordMaps.RecordsDiscount> recordsDiscountList) {
        if (recordsDiscountList != null && recordsDiscountList.size() > 0) {
            for (BillDetailBean.DataBean.ResultBean.DiscountRecordMaps.RecordsDiscount item : recordsDiscountList) {
                if(!TextUtils.isEmpty(item.getDiscountAmount())){
                    if(item.getDiscountAmount().startsWith("-")){
                        billLineViewList.add(new BillLineViewBean(item.getDiscountText(), "¥" + ValueUtils.trimDecimal(item.getDiscountAmount().substring(1))));
                    } else {

                        billLineViewList.add(new BillLineViewBean(item.getDiscountText(), "-¥" + ValueUtils.trimDecimal(item.getDiscountAmount())));
                    }
                }
            }
        }
    }
}
