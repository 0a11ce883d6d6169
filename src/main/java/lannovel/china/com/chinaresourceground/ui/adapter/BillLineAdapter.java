/*
 * Lists a bill's lines as title/amount rows in a RecyclerView, reading BillLineViewBean pairs from
 * the list handed to the constructor. Colors resolve in a fixed order on each bind: first the
 * layout's own colors saved by the holder, then the optional valueColor for the amount, then gray
 * for both when setGray(true) was called, so gray wins. setGray takes effect only at the next
 * bind, since nothing here notifies the RecyclerView. setBillLineViewList builds the pairs from a
 * bill's line records and appends them to a caller's list.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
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

public class BillLineAdapter extends BaseRecyclerAdapter {
    private Context mContext;
    private List<BillLineViewBean> mList;
    private boolean isGray = false;
    /**
     * 0 means the amount color is not overridden, so a color whose int value is 0 cannot be used
     * as an override.
     */
    private int valueColor = 0;

    public BillLineAdapter(Context context, List<BillLineViewBean> list) {
        mContext = context;
        mList = list;
    }

    public BillLineAdapter(Context context, List<BillLineViewBean> list, int color) {
        mContext = context;
        mList = list;
        this.valueColor = color;
    }

    public void setGray(boolean gray) {
        isGray = gray;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = UIUtil.inflate(mContext, R.layout.layout_bill_line_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        BillLineViewBean bean = mList.get(position);
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.titleTv.setText(bean.title);
        // Restores the layout's colors first, so a recycled holder tinted gray or with valueColor
        // for an earlier row starts clean.
        holder.titleTv.setTextColor(holder.titleColors);
        holder.amountTv.setTextColor(holder.amountColors);
        if(valueColor != 0) {
            holder.amountTv.setTextColor(valueColor);
        }
        holder.amountTv.setText(bean.value);
        // Applied last, so gray replaces both the default colors and valueColor.
        if(isGray) {
            holder.titleTv.setTextColor(mContext.getResources().getColor(R.color.text_gray2));
            holder.amountTv.setTextColor(mContext.getResources().getColor(R.color.text_gray2));
        }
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
        /**
         * Default text colors read from the inflated layout before any setTextColor call, kept so
         * onBindViewHolder can restore them.
         */
        ColorStateList titleColors;
        ColorStateList amountColors;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            titleColors = titleTv.getTextColors();
            amountColors = amountTv.getTextColors();
        }
    }


    /**
     * onBindViewHolder reads the private fields directly, which Java allows between nested and
     * enclosing classes; there are no getters.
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
     * Uses the same mapping as BillDiscountAdapter but yields this adapter's bean type. A line
     * with both dates gets ¥, the trimmed amount, then both dates in parentheses joined by ~ with
     * hyphens turned into dots. A line missing either date gets only ¥ and the amount. The pairs
     * are appended without notifying.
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
}
