/*
 * Shows complaint records as RecyclerView rows. onCreateViewHolder inflates a row layout, and the
 * ViewHolder binds its four text views. onBindViewHolder fills them from the bean at that position
 * and wires a ThrottledClickListener that reports the row's adapter position to the click listener
 * inherited from BaseRecyclerAdapter. The list is held by reference and read directly, so the
 * caller must notify the adapter after changing it.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.util.UIUtil;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.complaint.ComplainQueryDetailBean;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.utils.TextCodec;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;

public class ComplainListAdapter extends BaseRecyclerAdapter {
    private Context mContext;
    private List<ComplainQueryDetailBean> mList;

    public ComplainListAdapter(Context mContext, List<ComplainQueryDetailBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = UIUtil.inflate(mContext, R.layout.layout_complain_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final ComplainQueryDetailBean bean = mList.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.itemView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                // getAdapterPosition is read at click time, so the reported index follows inserts
                // or removals made after this row was bound, unlike the position parameter.
                mOnItemClickLitener.onItemClick(v, viewHolder.getAdapterPosition());
            }
        });
        viewHolder.dateTv.setText(bean.getCreationDate());
        viewHolder.statusTv.setText(bean.getSolveMeaning());
        // The title view shows the status meaning, while the status view shows the solve meaning.
        viewHolder.titleTv.setText(bean.getStatusMeaning());
        // A null or empty message clears contentTv so a recycled row shows no earlier text.
        if (!TextUtils.isEmpty(bean.getComplainMessage())) {
            // Messages starting with '%' are passed through TextCodec.decode before display; any
            // other non-empty message is shown as stored.
            if (bean.getComplainMessage().startsWith("%")) {
                Log.i("stringToUniCode","stringToUniCode："+TextCodec.decode(bean.getComplainMessage()));
                viewHolder.contentTv.setText(TextCodec.decode(bean.getComplainMessage()));
            } else {
                viewHolder.contentTv.setText(bean.getComplainMessage());
            }
        } else {
            viewHolder.contentTv.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared list on every call, so rows appear or vanish only when that list
        // changes and the adapter is notified.
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.content_tv)
        TextView contentTv;

        ViewHolder(View view) {
            super(view);
            // Fills the four @BindView fields through ComplainListAdapter$ViewHolder_ViewBinding;
            // they stay null until this runs.
            ButterKnife.bind(this, view);
        }
    }
}
