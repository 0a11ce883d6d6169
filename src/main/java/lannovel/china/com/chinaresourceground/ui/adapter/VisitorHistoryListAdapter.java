/*
 * Shows visitor history entries as rows with a name and a planned time, and opens a detail screen
 * for the tapped entry. Rows come from the list given to the constructor, which the adapter keeps
 * by reference. onCreateViewHolder inflates the row and the ViewHolder binds its fields, then
 * onBindViewHolder fills the row for one position.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.util.UIUtil;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.visitor.VisitorListItemBean;
import lannovel.china.com.chinaresourceground.ui.activity.VisitorInfoActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;

public class VisitorHistoryListAdapter extends BaseRecyclerAdapter {
    private Context mContext;
    private List<VisitorListItemBean> mList;

    public VisitorHistoryListAdapter(Context mContext, List<VisitorListItemBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = UIUtil.inflate(mContext, R.layout.layout_visitor_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        // The bean is final so the click listener below can capture it. The listener is replaced
        // on every bind, so a recycled row always opens the entry it currently shows.
        final VisitorListItemBean bean = mList.get(position);
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.planTime.setText(bean.getVisitorPlanTime());
        holder.visitorName.setText(bean.getVisitorName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, VisitorInfoActivity.class);
                // The whole bean travels in the extra named bean, so the detail screen must read
                // it from that key.
                intent.putExtra("bean",bean);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the stored list, so the owner must call a notify method after changing
        // the list before new rows appear.
        return mList.size();
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView visitorName;
        @BindView(R.id.date_tv)
        TextView planTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
