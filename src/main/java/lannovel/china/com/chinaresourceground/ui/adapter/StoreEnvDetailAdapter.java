/*
 * Lists nearby facilities from FactilListBean entries in a RecyclerView, one row each with a name
 * and a distance in metres. Taps are throttled and passed, with the tapped position, to the base
 * class's item click listener. The list comes from the constructor or setData and is held by
 * reference.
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
import java.util.Locale;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.store.FactilListBean;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;

public class StoreEnvDetailAdapter extends BaseRecyclerAdapter {
    private Context context;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<FactilListBean> data;

    public StoreEnvDetailAdapter(Context context, List<FactilListBean> data) {
        this.context = context;
        this.data = data;
    }

    public List<FactilListBean> getData() {
        return data;
    }

    /**
     * Only replaces the reference. Rows change once the caller notifies the adapter.
     */
    public void setData(List<FactilListBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = UIUtil.inflate(context, R.layout.layout_store_env_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        FactilListBean factilItem = data.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        if (factilItem.getSubWayId() != null) {
            viewHolder.env_name_tv.setText(String.format("%s-%s", factilItem.getSubwayName(), factilItem.getStationName()));
        } else {
            viewHolder.env_name_tv.setText(factilItem.getFacilityName());
        }
        // The distance goes through Integer.valueOf and is formatted with the default locale, so
        // 350 gives 距离350米.
        viewHolder.env_distance_tv.setText(String.format(Locale.getDefault(), "距离%d米", Integer.valueOf(factilItem.getDistance())));

        holder.itemView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                if (mOnItemClickLitener != null) {
                    // The position is read when tapped, so it follows later list changes.
                    mOnItemClickLitener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View mView;
        @BindView(R.id.item_icon_iv)
        ImageView item_icon_iv;
        @BindView(R.id.env_name_tv)
        TextView env_name_tv;
        @BindView(R.id.env_distance_tv)
        TextView env_distance_tv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mView = view;
        }
    }
}
