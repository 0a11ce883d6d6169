/*
 * Lists payment options, each with a name, a price whose suffix depends on the trial flag, and at
 * most one highlighted row. Data comes through setCoefficientBeanList and the highlighted row
 * through setDefSelect; both redraw every row. Until data is set the list is null and the adapter
 * shows no rows. A tap forwards the row's current position to the base class's item-click
 * callback.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.util.UIUtil;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.account.CoefficientBean;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.utils.ColorUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;

public class PayTypeAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    private List<CoefficientBean> coefficientBeanList;
    /**
     * -1 means no row is chosen; onBindViewHolder then leaves each row's selection look as it
     * already was.
     */
    private int defItem = -1;   //默认选中第几个

    public ViewHolder viewHolder;

    public PayTypeAdapter(Context context) {
        mContext = context;
    }

    public List<CoefficientBean> getCoefficientBeanList() {
        return coefficientBeanList;
    }

    /**
     * The list is stored by reference and notifyDataSetChanged rebinds all rows; passing null
     * empties the list on screen.
     */
    public void setCoefficientBeanList(List<CoefficientBean> coefficientBeanList) {
        this.coefficientBeanList = coefficientBeanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = UIUtil.inflate(mContext, R.layout.layout_pay_type_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CoefficientBean  bean = coefficientBeanList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.pay_type_tv.setText(bean.getCoefficientName());
        String end = "";
        // A null or empty trial flag, or "N", gives the monthly suffix "/月起"; any other value,
        // such as "Y", gives the per-day suffix "/天".
        if (TextUtils.isEmpty(bean.getIsTry()) || bean.getIsTry().equals("N")) {   //非试住
            end = "/月起";
        } else {
            end = "/天";
        }
        // The price is the actual rental amount passed through ValueUtils.trimDecimal, with a "¥"
        // prefix and the chosen suffix.
        viewHolder.pay_price_tv.setText(String.format("¥%s%s", ValueUtils.trimDecimal(String.valueOf(bean.getActualRentalAmount())), end));
        holder.itemView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                mOnItemClickLitener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        if (defItem != -1) {
            // With defItem 2, row 2 gets the selected container, a checked icon and the theme
            // colour; every other row is reset to unselected with text_gray3.
            if (defItem == position) {
                viewHolder.item_ll.setSelected(true);
                viewHolder.select_iv.setSelected(true);
                viewHolder.pay_type_tv.setTextColor(ColorUtils.getColor(R.color.theme_color));
            } else {
                viewHolder.item_ll.setSelected(false);
                viewHolder.select_iv.setSelected(false);
                viewHolder.pay_type_tv.setTextColor(ColorUtils.getColor(R.color.text_gray3));
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before the data arrives.
        return coefficientBeanList == null ? 0 : coefficientBeanList.size();
    }

    /**
     * The position is not range-checked; a value past the last row leaves every bound row styled
     * as unselected.
     */
    public void setDefSelect(int position) {
        defItem = position;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Keeps the same view that itemView refers to.
         */
        View mView;
        @BindView(R.id.pay_type_tv)
        TextView pay_type_tv;
        @BindView(R.id.pay_price_tv)
        TextView pay_price_tv;
        @BindView(R.id.select_iv)
        ImageView select_iv;
        @BindView(R.id.item_ll)
        LinearLayout item_ll;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mView = itemView;
        }
    }

}
