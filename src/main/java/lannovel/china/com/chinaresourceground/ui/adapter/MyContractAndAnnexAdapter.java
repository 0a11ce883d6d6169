/*
 * RecyclerView adapter listing a contract's files. Each row shows the last path segment of the
 * file's URL. A tap passes the row's current adapter position to the OnceOnClick listener set by
 * the caller, which maps it back to its own list.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.contract.ContractAnnexBean;

/**
 * Rows of the contract PDF and its annexes, each named by its file; a tap reports the row.
 */
public class MyContractAndAnnexAdapter extends RecyclerView.Adapter<MyContractAndAnnexAdapter.ViewHolder> {

    private Context mContext;
    private List<ContractAnnexBean> mList = new ArrayList<>();
    private OnceOnClick onceOnClick;

    public MyContractAndAnnexAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Shows the given files; null shows none.
     */
    public void setList(List<ContractAnnexBean> list) {
        // Stored as given, so later changes to the caller's list show after the next notify.
        mList = list == null ? new ArrayList<ContractAnnexBean>() : list;
        notifyDataSetChanged();
    }

    public void setOnceOnClick(OnceOnClick onceOnClick) {
        this.onceOnClick = onceOnClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_contract_annex_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        String url = mList.get(position).getUrl();
        // A URL whose path ends in /files/contract.pdf shows "contract.pdf"; a null or empty URL,
        // or one with no path segment, shows an empty name.
        String name = TextUtils.isEmpty(url) ? null : Uri.parse(url).getLastPathSegment();
        holder.tvName.setText(TextUtils.isEmpty(name) ? "" : name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than bind time, so it stays right after
                // rows move; NO_POSITION, seen while a row is being removed, is ignored.
                int clicked = holder.getAdapterPosition();
                if (onceOnClick != null && clicked != RecyclerView.NO_POSITION) {
                    onceOnClick.onClick(clicked);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
        }
    }

    /**
     * Receives the tapped row's index into the list passed to setList.
     */
    public interface OnceOnClick {
        void onClick(int position);
    }
}
