/*
 * Shows a list of buyer invoice titles in a list widget, one row per bean, and reports row taps
 * back to a caller. setmList swaps in the data and triggers a redraw. getView then inflates or
 * reuses a row, fills it from the bean at that position, and wires three click targets to the
 * listener set through setClickItem. The list and listener are shared by all rows, and each row
 * reports only its position, which the caller resolves against the list it passed in.
 */
package lannovel.china.com.chinaresourceground.ui.adapter.invoice;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.invoice.InvoiceBuyerTitleBean;

public class InvoiceTitleListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty, so the list shows no rows until setmList is called.
     */
    List<InvoiceBuyerTitleBean> mList = new ArrayList<>();
    /**
     * Optional; while it is null, taps on rows and on the edit and delete icons do nothing.
     */
    private onClickItem clickItem;

    public InvoiceTitleListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled: a fresh view gets a new holder stored in its tag, and a reused view
        // returns the same holder. Every field below must therefore be set on each call, or the
        // old row's state shows through.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.invoice_title_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the exact string "Y" counts as special; any other value, including null, takes the
        // ordinary branch.
        if ("Y".equals(mList.get(position).getSpecialFlag())) {
            Glide.with(context).load(R.mipmap.invoice_special_t).into(holder.iv_special_flag);
            holder.tv_special.setText("专用发票");
        } else {
            Glide.with(context).load(R.mipmap.invoice_special_f).into(holder.iv_special_flag);
            holder.tv_special.setText("普通发票");
        }

        holder.tv_invoice_title.setText(mList.get(position).getInvoiceTitle());
//        0:个人 1:企业
        if (0L == mList.get(position).getInvoiceTitleSign()) {
            //个人
            holder.tv_tax_card.setText("身份证：" + mList.get(position).getBuyerIdCard());
        } else if (1L == mList.get(position).getInvoiceTitleSign()) {
            //企业
            holder.tv_tax_card.setText("税号：" + mList.get(position).getBuyerTaxNum());
        }

        // Visibility is set in both branches because a reused row may still carry the previous
        // row's setting.
        if ("Y".equals(mList.get(position).getDefaultFlag())) {
            holder.iv_default_flag.setVisibility(View.VISIBLE);
        } else {
            holder.iv_default_flag.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind so that a recycled row reports its current
        // position, captured from the final parameter, and not the one it showed before.
        holder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItem != null) {
                    clickItem.itemClick(position);
                }
            }
        });

        holder.iv_invoice_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItem != null) {
                    clickItem.editClick(position);
                }
            }
        });

        holder.iv_invoice_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItem != null) {
                    clickItem.deleteClick(position);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.ll_all)
        LinearLayout ll_all;
        @BindView(R.id.iv_special_flag)
        ImageView iv_special_flag;
        @BindView(R.id.tv_special)
        TextView tv_special;
        @BindView(R.id.tv_invoice_title)
        TextView tv_invoice_title;
        @BindView(R.id.iv_default_flag)
        ImageView iv_default_flag;
        @BindView(R.id.tv_tax_card)
        TextView tv_tax_card;
        @BindView(R.id.iv_invoice_edit)
        ImageView iv_invoice_edit;
        @BindView(R.id.iv_invoice_delete)
        ImageView iv_invoice_delete;

        public ViewHolder(@NonNull View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps the given list itself, not a copy, so later changes to it show on the next redraw. The
     * list must not be null, since getCount reads its size.
     */
    public void setmList(List<InvoiceBuyerTitleBean> mList) {
        this.mList = mList;

        notifyDataSetChanged();
    }

    /**
     * Callback for taps; each method receives the adapter position of the tapped row.
     */
    public interface onClickItem {
        void itemClick(int position);

        void editClick(int position);

        void deleteClick(int position);
    }

    public void setClickItem(onClickItem clickItem) {
        this.clickItem = clickItem;
    }
}
