/*
 * Shows invoice detail pairs as key and value rows. The owner passes the list through setmList,
 * and until then the count stays zero. Only the invoice number row with a non-blank PDF address
 * gets blue, clickable text that opens the PDF preview screen. Every other row is reset to the
 * text colors its holder captured when it was created, so recycled rows lose the link styling.
 */
package lannovel.china.com.chinaresourceground.ui.adapter.invoice;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.invoice.FilterItemBean;
import lannovel.china.com.chinaresourceground.ui.activity.PreViewContractActivity;

public class InvoiceApplayDetailTopListAdapter extends RecyclerView.Adapter {

    List<FilterItemBean> mList;
    private Context context;

    public InvoiceApplayDetailTopListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_applay_detail_top_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Final so the click listener can read this row's PDF address.
        final FilterItemBean bean = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_key.setText(bean.getKey());
        viewHolder.tv_value.setText(bean.getValue());

        // The link appears only when the key matches the invoice number label exactly and the PDF
        // address still has text after trimming; a null or blank address keeps the row plain.
        if ("发票号码".equals(bean.getKey()) && bean.getInvoiceFilePdf() != null && !"".equals(bean.getInvoiceFilePdf().trim())) {
            viewHolder.tv_value.setTextColor(Color.BLUE);
            viewHolder.tv_value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview screen reads the address, title, viewer choice and type from
                    // these extras.
                    Intent intent = new Intent(context, PreViewContractActivity.class);
                    intent.putExtra("contractPdfUrl", bean.getInvoiceFilePdf());
                    intent.putExtra("title", "电子发票");
                    intent.putExtra("whichSDK", PreViewContractActivity.SDK_TENCENT_TBS);
                    intent.putExtra("type", PreViewContractActivity.TYPE_INVOICE);
                    context.startActivity(intent);
                }
            });

        } else {
            // Needed because holders are reused. A holder that was blue and clickable for the
            // invoice number row would otherwise stay that way on an ordinary row.
            viewHolder.tv_value.setTextColor(viewHolder.defaultValueColors);
            viewHolder.tv_value.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // Covers the case where setmList has not been called yet.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_key)
        TextView tv_key;
        @BindView(R.id.tv_value)
        TextView tv_value;
        ColorStateList defaultValueColors;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read right after binding, before any bind changes the color, so it holds the
            // layout's own colors for the reset in onBindViewHolder.
            defaultValueColors = tv_value.getTextColors();
        }
    }

    /**
     * Replaces the list reference and redraws all rows.
     */
    public void setmList(List<FilterItemBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }
}
