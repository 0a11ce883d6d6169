/*
 * Renders filter tabs from a list of key beans and tracks which tabs are selected; any number can
 * be selected at once. onBindViewHolder draws each tab from the mSelected map and installs a click
 * listener. The listener flips the state, writes it back to the map and calls the itemSelect
 * callback set through setItemSelect.
 */
package lannovel.china.com.chinaresourceground.ui.adapter.invoice;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.invoice.FilterItemBean;

/**
 * Filter tabs. Each tap toggles the tab's selected state and its bottom indicator, then reports
 * the position and the new state. The adapter holds the selection by position, not the beans.
 */
public class InvoiceApplayFilterAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<FilterItemBean> mList;
    private itemSelect itemSelect;
    /**
     * Maps a position to its selected flag. A position never written reads as false, so every tab
     * starts unselected.
     */
    private SparseBooleanArray mSelected = new SparseBooleanArray();

    public InvoiceApplayFilterAdapter(Context mContext, List<FilterItemBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.invoice_applay_filter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Only the bean's key is shown as the tab text.
        viewHolder.tv_text.setText(mList.get(position).getKey());
        // Drawn from the map rather than the view because holders are reused. Otherwise a recycled
        // tab would keep the previous tab's highlight and indicator.
        boolean selected = mSelected.get(position);
        viewHolder.tv_text.setSelected(selected);
        viewHolder.iv_bottom.setVisibility(selected ? View.VISIBLE : View.GONE);
        viewHolder.tv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's current selected state decides the direction, then the map is updated
                // so a later bind matches. For example, tapping an unselected tab at position 2
                // stores true for 2, shows its indicator and reports 2 and true.
                if (viewHolder.tv_text.isSelected()) {
                    viewHolder.tv_text.setSelected(false);
                    mSelected.put(position, false);
                    viewHolder.iv_bottom.setVisibility(View.GONE);
                    if (itemSelect != null) {
                        itemSelect.itemSelect(position, false);
                    }
                } else {
                    viewHolder.tv_text.setSelected(true);
                    mSelected.put(position, true);
                    viewHolder.iv_bottom.setVisibility(View.VISIBLE);
                    if (itemSelect != null) {
                        itemSelect.itemSelect(position, true);
                    }
                }
            }
        });
    }

    /**
     * Only one callback is kept; null turns the reports off while taps still toggle the tabs.
     */
    public void setItemSelect(InvoiceApplayFilterAdapter.itemSelect itemSelect) {
        this.itemSelect = itemSelect;
    }

    @Override
    public int getItemCount() {
        // The count follows the list given to the constructor, which the adapter keeps by
        // reference.
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_text)
        TextView tv_text;
        @BindView(R.id.iv_bottom)
        ImageView iv_bottom;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tab position and its new selected state after each tap.
     */
    public interface itemSelect {
        void itemSelect(int position, boolean isSelect);
    }
}
