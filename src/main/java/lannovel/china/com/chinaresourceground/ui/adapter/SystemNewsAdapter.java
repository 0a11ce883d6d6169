/*
 * Shows system news in a RecyclerView, with one row per SystemNewsBean showing its date, title,
 * content and a red dot. setDatas replaces the backing list and redraws every row. getItemCount
 * treats a null list as empty, so binding only happens once a list has been set. Row clicks are
 * passed to the item-click listener held by BaseRecyclerAdapter, together with the row's current
 * adapter position.
 */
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

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.news.SystemNewsBean;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;

public class SystemNewsAdapter extends BaseRecyclerAdapter {

    private Context context;
    /**
     * Stored by reference in setDatas and null until then, which getItemCount reports as zero
     * rows.
     */
    private List<SystemNewsBean> datas;

    public List<SystemNewsBean> getData(){
        return datas;
    }

    public SystemNewsAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<SystemNewsBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = UIUtil.inflate(context, R.layout.layout_system_news_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // position is always in range because getItemCount reported datas.size().
        SystemNewsBean systemNewsBean = datas.get(position);
        viewHolder.news_time_tv.setText(systemNewsBean.getDate());
        viewHolder.news_title_tv.setText(systemNewsBean.getTitle());
        viewHolder.news_value_tv.setText(systemNewsBean.getContent());
        // The dot shows only when the consult value is exactly "N", and any other value, including
        // null, hides it. Both branches set visibility because a recycled row would otherwise keep
        // the previous item's state.
        if ("N".equals(systemNewsBean.getConsult())) {
            viewHolder.redPointIv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.redPointIv.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind. It reads getAdapterPosition at click time, so
        // the reported index follows the row if items move after binding.
        holder.itemView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.news_time_tv)
        TextView news_time_tv;
        @BindView(R.id.news_title_tv)
        TextView news_title_tv;
        @BindView(R.id.news_value_tv)
        TextView news_value_tv;
        @BindView(R.id.red_point_iv)
        ImageView redPointIv;
        View mView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mView = view;
        }
    }
}
