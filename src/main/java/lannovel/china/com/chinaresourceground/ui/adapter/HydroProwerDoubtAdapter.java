/*
 * Lists water or electricity charge items as rows with item name, unit price, usage and amount.
 * The type string passed to the constructor decides the units for every row. onBindViewHolder
 * formats each ElectricWaterInfo with those units, and getItemCount() reports the size of the list
 * the adapter was given. The list is the caller's own reference, so changes to it appear only
 * after the caller notifies the adapter.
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
import lannovel.china.com.chinaresourceground.bean.bill.ElectricWaterInfo;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;

public class HydroProwerDoubtAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    private List<ElectricWaterInfo> mList;
    private boolean isGray = false;
    /**
     * Fixed at construction; only "WATER" has a meaning in the shown code.
     */
    private String type;

    public HydroProwerDoubtAdapter(Context context, List<ElectricWaterInfo> list, String type) {
        mContext = context;
        mList = list;
        this.type = type;
    }

    public void setGray(boolean b) {
        isGray = b;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = UIUtil.inflate(mContext, R.layout.layout_hydro_porwe_doubt_item, parent, false);

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        super.onBindViewHolder(h, position);
        ViewHolder holder = (ViewHolder) h;
        // "WATER" gives tons, and any other type, null included, gives kilowatt-hours. For
        // example, with WATER, price "3.5", dosage "10" and amount "35", the row shows "3.5 元/吨",
        // "10 吨" and "35 元".
        String unitS = "WATER".equals(type) ? "元/吨" : "元/度";
        String dosageUnit = "WATER".equals(type) ? "吨" : "度";
        ElectricWaterInfo expenseBill = mList.get(position);
        holder.expenseTypeItem.setText(expenseBill.getExpenseTypeItem());
        holder.price.setText(String.format("%s %s", expenseBill.getPrice(), unitS));
        holder.dosage.setText(String.format("%s %s", expenseBill.getDosage(), dosageUnit));
        holder.amount.setText(String.format("%s 元", expenseBill.getAmount()));
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, because its size is read with no
        // check.
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_expenseTypeItem)
        TextView expenseTypeItem;
        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.tv_dosage)
        TextView dosage;
        @BindView(R.id.tv_amount)
        TextView amount;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
