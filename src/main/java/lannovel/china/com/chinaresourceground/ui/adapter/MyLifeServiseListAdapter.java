package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.util.UIUtil;
import com.bumptech.glide.Glide;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.lifeServise.LifeServiseBean;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;

/**
 * RecyclerView adapter for service entries, each shown with an icon and a name.
 */
public class MyLifeServiseListAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    private List<LifeServiseBean> mlist;

    public MyLifeServiseListAdapter(Context mContext,List<LifeServiseBean> list) {
        this.mContext = mContext;
        this.mlist = list;
    }

    // Create new views (invoked by the layout manager)
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // create a new view
        View view = UIUtil.inflate(mContext, R.layout.layout_my_life_servise_list_item, viewGroup, false);
        return new ViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, int position) {
        super.onBindViewHolder(holder1, position);
        final LifeServiseBean item = mlist.get(position);
        ViewHolder holder = (ViewHolder) holder1;
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        Glide.with(this.mContext)
                .load(item.getIconImageUrl())
                .into(holder.iconIv);
        holder.nameTv.setText(item.getSmallProgramName());
        holder1.itemView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                // The position is read at click time, not bind time, so it follows later
                // insertions. It can be NO_POSITION if the row has been removed.
                mOnItemClickLitener.onItemClick(v,holder1.getAdapterPosition());
            }
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mlist.size();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView iconIv;
        @BindView(R.id.name_tv)
        TextView nameTv;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
