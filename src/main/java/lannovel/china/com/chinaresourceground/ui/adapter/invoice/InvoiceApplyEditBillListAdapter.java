/*
 * ListView adapter for the bill lines of an invoice application being edited. Each row shows house
 * info, contract number, date range and invoice amount, with a delete icon and an optional
 * selection checkbox. The host sets lines with setmList, registers an onClickItem callback and
 * switches selection mode with setShowChoose; both setters redraw every row. getView recycles row
 * views through a ViewHolder stored as the view's tag, and it rewires the listeners on each bind,
 * so delete and select events report the position the row currently shows.
 */
package lannovel.china.com.chinaresourceground.ui.adapter.invoice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.invoice.InvoiceApplayLineBean;
import lannovel.china.com.chinaresourceground.utils.DateUtils;

public class InvoiceApplyEditBillListAdapter extends BaseAdapter {
    private Context context;
    private List<InvoiceApplayLineBean> mList;

    /**
     * When true, rows show the checkbox and toggle it on touch. When false, the checkbox is hidden
     * and touching the row does nothing.
     */
    private boolean showChoose = false;

    private onClickItem onClickItem;

    public InvoiceApplyEditBillListAdapter(Context context) {
        this.context = context;
    }

    public void setmList(List<InvoiceApplayLineBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mList==null)
            return 0;
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object is returned; rows are read straight from mList by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setOnClickItem(InvoiceApplyEditBillListAdapter.onClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        InvoiceApplyEditBillListAdapter.ViewHolder holder;
        // A new row view is inflated and its child views are looked up once. The holder is stored
        // as the view's tag, so a recycled view skips the lookups.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.invoice_applay_edit_bill_item, parent, false);
            holder = new ViewHolder();
            holder.cb_choose = view.findViewById(R.id.cb_choose);
            holder.ll_all = view.findViewById(R.id.ll_all);
            holder.iv_delete = view.findViewById(R.id.iv_delete);
            holder.tv_house_info = view.findViewById(R.id.tv_house_info);
            holder.tv_contract_info = view.findViewById(R.id.tv_contract_info);
            holder.tv_section = view.findViewById(R.id.tv_section);
            holder.tv_total = view.findViewById(R.id.tv_total);
            view.setTag(holder);
        } else {
            holder = (InvoiceApplyEditBillListAdapter.ViewHolder) view.getTag();
        }

        holder.tv_house_info.setText(mList.get(position).getHouseInfo());
        holder.tv_contract_info.setText(mList.get(position).getContractNumber());

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        // Both dates go through DateUtils.dateFormat and come out as yyyy/MM/dd, joined with a
        // hyphen.
        holder.tv_section.setText(simpleDateFormat.format(DateUtils.parseDate(mList.get(position).getDateFrom(), DateUtils.dateFormat)) + "-" + simpleDateFormat.format(DateUtils.parseDate(mList.get(position).getDateTo(), DateUtils.dateFormat)));
        holder.tv_total.setText("Y" + mList.get(position).getInvoiceAmount().toString());

        // The listener is set again on every bind so the captured position matches the row's
        // current item.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItem != null)
                    onClickItem.deleteClick(position);
            }
        });

        // The box shows the item's select flag, which the host sets from selectClick, so a
        // rebound row keeps its item's selection.
        holder.cb_choose.setChecked(mList.get(position).isSelect());

        if (showChoose) {
            final InvoiceApplyEditBillListAdapter.ViewHolder finalHolder = holder;
            holder.cb_choose.setVisibility(View.VISIBLE);
            // Touching the row toggles its checkbox and reports the new state
            holder.ll_all.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent motionEvent) {

                    // Only ACTION_DOWN flips the box, so one press toggles it once. Returning true
                    // for every event keeps the later move and up events on this row.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        if (finalHolder.cb_choose.isChecked()) {
                            finalHolder.cb_choose.setChecked(false);
                            if (onClickItem != null)
                                onClickItem.selectClick(position, false);
                        } else {
                            finalHolder.cb_choose.setChecked(true);
                            if (onClickItem != null)
                                onClickItem.selectClick(position, true);
                        }

                    }

                    return true;
                }
            });
        } else {
            holder.cb_choose.setVisibility(View.GONE);
            // Clearing the touch listener stops a recycled row from keeping its selection
            // behaviour. Setting a click listener makes the row clickable, so a tap on it is
            // absorbed with no effect.
            holder.ll_all.setOnTouchListener(null);
            holder.ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }


        return view;
    }

    public void setShowChoose(boolean showChoose) {
        this.showChoose = showChoose;
        // Redraws all rows so each one shows or hides its checkbox for the new mode.
        notifyDataSetChanged();
    }

    /**
     * Callbacks to the host. selectClick gets the position and the new checked state; deleteClick
     * gets the position whose delete icon was tapped.
     */
    public interface onClickItem {
        void selectClick(int postion, boolean isSelect);

        void deleteClick(int postion);
    }

    class ViewHolder {
        CheckBox cb_choose;
        LinearLayout ll_all;
        ImageView iv_delete;
        TextView tv_house_info;
        TextView tv_contract_info;
        TextView tv_section;
        TextView tv_total;
    }
}
