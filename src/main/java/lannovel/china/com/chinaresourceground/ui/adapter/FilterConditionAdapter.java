/*
 * A RecyclerView adapter, built on BaseRecyclerAdapter, that shows each string of the given list
 * in the tag_tv TextView of its own item layout. The list is held by reference and must not be
 * null, since getItemCount reads its size directly.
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
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;

public class FilterConditionAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    private List<String> mlist;

    public FilterConditionAdapter(Context mContext, List<String> list) {
        this.mContext = mContext;
        this.mlist = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = UIUtil.inflate(mContext,R.layout.layout_filter_condition_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base class's bind runs before the text is set on this holder.
        super.onBindViewHolder(holder, position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tagTv.setText(mlist.get(position));
    }

    @Override
    public int getItemCount() {
        // Changes to the caller's list appear only after the caller notifies the adapter.
        return mlist.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tag_tv)
        TextView tagTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
