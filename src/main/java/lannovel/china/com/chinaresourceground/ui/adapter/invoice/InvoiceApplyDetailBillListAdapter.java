/*
 * RecyclerView adapter that lists the bill lines of an invoice application, one row per line with
 * house info, contract number, date range and actual invoice amount. The host builds it with a
 * Context and passes lines through setmList, which replaces the list and redraws every row.
 * onCreateViewHolder inflates the row layout, and the ViewHolder binds the four text views by id.
 * onBindViewHolder then fills them from the line at that position.
 */
package lannovel.china.com.chinaresourceground.ui.adapter.invoice;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.invoice.InvoiceApplayLineBean;
import lannovel.china.com.chinaresourceground.utils.DateUtils;

public class InvoiceApplyDetailBillListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<InvoiceApplayLineBean> mList;

    public void setmList(List<InvoiceApplayLineBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public InvoiceApplyDetailBillListAdapter(Context context) {
        this.context=context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.invoice_applay_detail_bill_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_house_info.setText(mList.get(position).getHouseInfo());
        viewHolder.tv_contract_info.setText(mList.get(position).getContractNumber());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        // Both dates are parsed with DateUtils.dateFormat and reprinted as yyyy/MM/dd, giving text
        // of the form yyyy/MM/dd-yyyy/MM/dd.
        viewHolder.tv_section.setText(simpleDateFormat.format(DateUtils.parseDate(mList.get(position).getDateFrom(), DateUtils.dateFormat))+"-"+simpleDateFormat.format(DateUtils.parseDate(mList.get(position).getDateTo(), DateUtils.dateFormat)));
        viewHolder.tv_total.setText("Y"+mList.get(position).getActualInvoiceAmount().toString());
    }

    @Override
    public int getItemCount() {
        // Before any list is set the adapter reports no rows, so onBindViewHolder never reads a
        // null list.
        if (mList==null)
            return 0;
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_house_info)
        TextView tv_house_info;
        @BindView(R.id.tv_contract_info)
        TextView tv_contract_info;
        @BindView(R.id.tv_section)
        TextView tv_section;
        @BindView(R.id.tv_total)
        TextView tv_total;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields by id through ButterKnife, so each id must exist in the
            // inflated row layout.
            ButterKnife.bind(this,itemView);
        }
    }
}
