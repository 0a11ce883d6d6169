/*
 * Lists invoice bill lines and lets the user tick lines on and off. Each row shows a type icon and
 * label, house info, bill number, date range, amount and a check box. The owner supplies data
 * through setmList and a callback through setItemOnClickListener. Each tap flips the line's select
 * flag on its bean and the box, then reports the position and the new state. The selection lives
 * on the beans, so onBindViewHolder rebuilds the box of each recycled row from them.
 */
package lannovel.china.com.chinaresourceground.ui.adapter.invoice;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.invoice.InvoiceApplayLineBean;

public class InvoiceApplayBillListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Starts as an empty list, so the count is zero and binding never runs until setmList supplies
     * data.
     */
    List<InvoiceApplayLineBean> mList = new ArrayList<>();
    private itemOnClickListener itemOnClickListener;

    public InvoiceApplayBillListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.invoice_applay_bill_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;
        final InvoiceApplayLineBean invoiceApplayLineBean = mList.get(position);
        // Maps the expense type code to an icon and a label. Calling equals on the constants also
        // copes with a null type, which falls through to the last branch. FEE, HEAT_COSTS, NETWORK
        // and any unknown code all share the service icon and differ only by label.
        if ("RENTAL".equals(invoiceApplayLineBean.getExpenseType())) {
            viewHolder.iv_type.setImageResource(R.mipmap.invoice_bill_type_rent);
            viewHolder.tv_type.setText("租金账单");
        } else if ("WATER".equals(invoiceApplayLineBean.getExpenseType())) {
            viewHolder.iv_type.setImageResource(R.mipmap.invoice_bill_type_water);
            viewHolder.tv_type.setText("水费账单");
        } else if ("ELECTRIC".equals(invoiceApplayLineBean.getExpenseType())) {
            viewHolder.iv_type.setImageResource(R.mipmap.invoice_bill_type_electricity);
            viewHolder.tv_type.setText("电费账单");
        } else if ("FEE".equals(invoiceApplayLineBean.getExpenseType())) {
            viewHolder.iv_type.setImageResource(R.mipmap.invoice_bill_type_service);
            viewHolder.tv_type.setText("增值服务费");
        } else if ("HEAT_COSTS".equals(invoiceApplayLineBean.getExpenseType())) {
            viewHolder.iv_type.setImageResource(R.mipmap.invoice_bill_type_service);
            viewHolder.tv_type.setText("采暖费");
        } else if ("NETWORK".equals(invoiceApplayLineBean.getExpenseType())) {
            viewHolder.iv_type.setImageResource(R.mipmap.invoice_bill_type_service);
            viewHolder.tv_type.setText("网络费");
        } else {
            viewHolder.iv_type.setImageResource(R.mipmap.invoice_bill_type_service);
            viewHolder.tv_type.setText("其他");
        }

        viewHolder.tv_house_info.setText(invoiceApplayLineBean.getHouseInfo());
        viewHolder.tv_contract_info.setText(invoiceApplayLineBean.getBillNumber());//账单号
        // Joins the two date texts with a hyphen; for example A and B give A-B.
        viewHolder.tv_section.setText(String.format("%s-%s", invoiceApplayLineBean.getDateFrom(), invoiceApplayLineBean.getDateTo()));
        // The amount's toString text follows the ￥ sign, so an amount that prints as 100.5 shows
        // as ￥100.5.
        viewHolder.tv_amount.setText(String.format("￥%s", invoiceApplayLineBean.getInvoiceAmount().toString()));
        // The box is set from the bean on every bind because holders are reused. Without this a
        // recycled row would keep the previous line's tick.
        if (invoiceApplayLineBean.isSelect()) {
            viewHolder.cb_choose.setChecked(true);
        } else {
            viewHolder.cb_choose.setChecked(false);
        }
        // A tap on the whole row toggles the selection. The current box state decides the
        // direction, and the bean is updated alongside so that a later bind shows the same state.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder.cb_choose.isChecked()) {
                    viewHolder.cb_choose.setChecked(false);
                    invoiceApplayLineBean.setSelect(false);
                    if (itemOnClickListener != null) {
                        // The position was captured when this row was bound, and the listener is
                        // told only after the bean has changed.
                        itemOnClickListener.itemOnClick(position, false);
                    }
                } else {
                    viewHolder.cb_choose.setChecked(true);
                    invoiceApplayLineBean.setSelect(true);
                    if (itemOnClickListener != null) {
                        itemOnClickListener.itemOnClick(position, true);
                    }
                }
            }
        });

    }

    /**
     * Only one listener is kept; passing null stops the callbacks while taps still toggle the
     * selection.
     */
    public void setItemOnClickListener(itemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_all)
        LinearLayout ll_all;
        @BindView(R.id.cb_choose)
        CheckBox cb_choose;
        @BindView(R.id.iv_type)
        ImageView iv_type;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_house_info)
        TextView tv_house_info;
        @BindView(R.id.tv_contract_info)
        TextView tv_contract_info;
        @BindView(R.id.tv_section)
        TextView tv_section;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the list reference and redraws every row; selection is then read from the new
     * beans.
     */
    public void setmList(List<InvoiceApplayLineBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * Receives the row position and the new checked state after each tap.
     */
    public interface itemOnClickListener {
        void itemOnClick(int position, boolean isChecked);
    }
}
