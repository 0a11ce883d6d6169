/*
 * Lists the titles of electronic receipt entries. Each row shows one entry's title. A tap on the
 * row passes its position to the ItemOnClickListener, if one is registered.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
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
import lannovel.china.com.chinaresourceground.bean.bill.ElectronicReceiptListBean;

/**
 * 电子回执的话适配器
 */
public class ElectronicReceiptListAdapter extends RecyclerView.Adapter<ElectronicReceiptListAdapter.viewHolder> {


    private Context context;
    /**
     * The list is kept by reference and read on every count and bind.
     */
    private List<ElectronicReceiptListBean.DataBean.UrlList> urlLists;

    public ElectronicReceiptListAdapter(Context context, List<ElectronicReceiptListBean.DataBean.UrlList> urlLists) {
        this.context = context;
        this.urlLists = urlLists;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_elereceipter_list_item, parent, false);

        return new viewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {

        // Only the title is shown; the rest of the entry is left for the click handler to look up
        // by position.
        holder.tv_left.setText(urlLists.get(position).getTitle());

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still gets taps.
                if (itemOnClickListener != null) {
                    itemOnClickListener.itemOnClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return urlLists.size();
    }

    class viewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_ele_receipter_left)
        TextView tv_left;
        /**
         * The row root is stored so the whole row acts as the tap target.
         */
        View item;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            item = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stays null until setItemOnClickListener is called; until then taps do nothing.
     */
    private ItemOnClickListener itemOnClickListener;

    public interface ItemOnClickListener {
        void itemOnClick(int position);
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;

    }
}
