/*
 * RecyclerView adapter for the list of invoice applications. Each row shows order number, title, a
 * special-invoice icon, an optional invoice number and creation date, a status icon and the
 * amount. The host sets rows with setmList, which redraws all rows, and may register a tap
 * listener and a long-press listener that receive the row position. onBindViewHolder reads the
 * application at the position, loads both icons from mipmap resources through Glide, and rewires
 * both listeners on each bind.
 */
package lannovel.china.com.chinaresourceground.ui.adapter.invoice;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.invoice.InvoiceApplyBean;

public class InvoiceApplyListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<InvoiceApplyBean> mList;
    public InvoiceApplyListAdapter(Context context) {
        this.context=context;
    }

    public void setmList(List<InvoiceApplyBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * Package-visible and null by default; taps are ignored while it is unset.
     */
    InvoiceApplyListAdapter.ItemOnclickListener itemOnclickListener;

    public void setItemOnclickListener(InvoiceApplyListAdapter.ItemOnclickListener itemOnclickListener) {
        this.itemOnclickListener = itemOnclickListener;
    }

    /**
     * While this is unset, long presses return false, so the press is not consumed.
     */
    InvoiceApplyListAdapter.LongClickListener longClickListener;

    public void setLongClickListener(InvoiceApplyListAdapter.LongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.invoice_applay_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder= (ViewHolder) holder;
        viewHolder.tv_order_number.setText(mList.get(position).getOrderNumber());
        viewHolder.tv_title.setText(mList.get(position).getInvoiceTitle());
        // Only the exact string "Y" picks the special icon. Null, empty or any other value picks
        // the other icon, so a recycled row always gets one of the two.
        if ("Y".equals(mList.get(position).getSpecialFlag())){
            Glide.with(context).load(R.mipmap.invoice_special_t).into(viewHolder.iv_special_flag);
        }else {
            Glide.with(context).load(R.mipmap.invoice_special_f).into(viewHolder.iv_special_flag);
        }
        // The invoice-number line, labelled "Invoice number:", is hidden when the value is null or
        // empty and shown otherwise, so a recycled row never keeps the previous row's state.
        if (!TextUtils.isEmpty(mList.get(position).getInvoiceNumber())){
            viewHolder.tv_invoice_number.setVisibility(View.VISIBLE);
            viewHolder.tv_invoice_number.setText("发票号码："+mList.get(position).getInvoiceNumber());
        }else {
            viewHolder.tv_invoice_number.setVisibility(View.GONE);
        }
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        // The creation date is shown as the bean returns it, after the label "Creation date:". The
        // line is hidden when the date is null.
        if (mList.get(position).getCreationDate()!=null){
            viewHolder.tv_invoice_apply_date.setVisibility(View.VISIBLE);
            viewHolder.tv_invoice_apply_date.setText("创建日期："+mList.get(position).getCreationDate());
        }else {
            viewHolder.tv_invoice_apply_date.setVisibility(View.GONE);
        }
        // Cleared first so that a status matching none of the checks below leaves the icon empty
        // rather than showing the previous row's icon.
        viewHolder.iv_status.setImageDrawable(null);
        // The status strings are distinct, so at most one of these checks matches. Pairs such as
        // APPROVE and MAKING_INVOICE share one icon.
        if ("GENERATE".equals(mList.get(position).getAppStatus())){
            Glide.with(context).load(R.mipmap.invoice_applay_status_new).into(viewHolder.iv_status);
        }
        if ("CONFIRMING".equals(mList.get(position).getAppStatus())){
            Glide.with(context).load(R.mipmap.invoice_applay_status_to_confirmed).into(viewHolder.iv_status);
        }

        if ("HOUSEKEEPER_REFUSE".equals(mList.get(position).getAppStatus())){
            Glide.with(context).load(R.mipmap.invoice_applay_status_refuse2).into(viewHolder.iv_status);
        }
        if ("PENDING_APPLICATION".equals(mList.get(position).getAppStatus())){
            Glide.with(context).load(R.mipmap.invoice_applay_status_to_approval).into(viewHolder.iv_status);
        }
        if ("REJECT".equals(mList.get(position).getAppStatus())){
            Glide.with(context).load(R.mipmap.invoice_applay_status_refuse).into(viewHolder.iv_status);
        }
        if ("APPROVE".equals(mList.get(position).getAppStatus())||"MAKING_INVOICE".equals(mList.get(position).getAppStatus())){
            Glide.with(context).load(R.mipmap.invoice_applay_status_pass).into(viewHolder.iv_status);
        }
        if ("MADE_INVOICE".equals(mList.get(position).getAppStatus())||"CANCELLATION".equals(mList.get(position).getAppStatus())){
            Glide.with(context).load(R.mipmap.invoice_applay_status_invoiced).into(viewHolder.iv_status);
        }
        if ("READY_TO_INVOICING".equals(mList.get(position).getAppStatus())){
            Glide.with(context).load(R.mipmap.invoice_applay_status_to_invoice).into(viewHolder.iv_status);
        }
        if ("CANCELLED".equals(mList.get(position).getAppStatus())){
            Glide.with(context).load(R.mipmap.invoice_applay_status_to_void).into(viewHolder.iv_status);
        }
        // A null amount shows as ￥0.00; otherwise the amount's own string form follows the yuan
        // sign.
        if (mList.get(position).getInvoiceAmount()!=null){
            viewHolder.tv_decimal_des.setText("￥"+mList.get(position).getInvoiceAmount());
        }else {
            viewHolder.tv_decimal_des.setText("￥0.00");
        }




        // Both listeners are replaced on every bind, so a recycled row reports its new position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnclickListener!=null){
                    itemOnclickListener.onClick(position);
                }
            }
        });

        // The host listener's return value decides whether the long press is consumed.
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (longClickListener!=null){
                    return longClickListener.onLongClick(position);
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // No rows until a list is set, so binding never reads a null list.
        if (mList==null)
            return 0;
        return mList.size();
    }

    public interface ItemOnclickListener {
        void onClick(int position);

    }
    public interface LongClickListener {
        boolean onLongClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_number)
        TextView tv_order_number;
        @BindView(R.id.iv_special_flag)
        ImageView iv_special_flag;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_invoice_number)
        TextView tv_invoice_number;
        @BindView(R.id.tv_invoice_apply_date)
        TextView tv_invoice_apply_date;
        @BindView(R.id.tv_decimal_des)
        TextView tv_decimal_des;
        @BindView(R.id.iv_status)
        ImageView iv_status;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
