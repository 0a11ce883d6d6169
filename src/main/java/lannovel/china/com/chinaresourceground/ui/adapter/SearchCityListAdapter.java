/*
 * Shows area entries, one area name per row in the simple selection layout. A tap reports the
 * row's current adapter position through the base adapter's item listener. The list is kept by
 * reference, so getItemCount and binding read it directly, and changes need the adapter to be
 * notified.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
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
import lannovel.china.com.chinaresourceground.bean.bank.BankCityInfoBean;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;

public class SearchCityListAdapter extends BaseRecyclerAdapter {
    private Context mContext;
    private List<BankCityInfoBean.DataBean.TssAreasBean> mList;

    public SearchCityListAdapter(Context context, List<BankCityInfoBean.DataBean.TssAreasBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = UIUtil.inflate(mContext, R.layout.layout_select_simple_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // position indexes mList directly, so its order must match what the adapter was last told.
        final BankCityInfoBean.DataBean.TssAreasBean bean = mList.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Only the area name is shown; the click handler gets the entry back by position.
        viewHolder.nameTv.setText(bean.getAreaName());
        holder.itemView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View view) {
                // Uses holder rather than viewHolder, which are the same object; the position is
                // read at click time.
                mOnItemClickLitener.onItemClick(view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The live list's size.
        return mList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;

        /**
         * The same view as itemView, kept in a field of its own.
         */
        View mView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mView = view;
        }
    }
}
