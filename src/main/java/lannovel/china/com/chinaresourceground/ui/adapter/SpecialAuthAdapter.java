/*
 * Shows one text row per entry of an untyped list that holds either UnitBean or GroupAuthBean
 * items. The tag given to the constructor picks the type: "UNIT" reads getName, and any other tag
 * reads getGroupName. Taps go through a ThrottledClickListener to the base adapter's
 * mOnItemClickLitener, together with the holder's current adapter position.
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
import lannovel.china.com.chinaresourceground.bean.SpecialAuth.GroupAuthBean;
import lannovel.china.com.chinaresourceground.bean.SpecialAuth.UnitBean;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;

public class SpecialAuthAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    private List mList;
    /**
     * This is scratch state that each bind overwrites, so after binding it holds only the last
     * bound row's text.
     */
    private String name = "";
    private String tag;

    public SpecialAuthAdapter(Context context, List mList, String tag) {
        mContext = context;
        this.mList = mList;
        this.tag = tag;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = UIUtil.inflate(mContext, R.layout.layout_special_auth, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // The tag must match the element type. With "UNIT" and GroupAuthBean elements, or the
        // reverse, the cast throws ClassCastException. Calling equals on the literal also covers a
        // null tag, which falls to the group branch.
        if ("UNIT".equals(tag)) {
            name = ((UnitBean) mList.get(position)).getName();
        } else {
            name = ((GroupAuthBean) mList.get(position)).getGroupName();
        }
        viewHolder.tvText.setText(name);

        holder.itemView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                // The position is read when the click happens rather than captured at bind time,
                // so it stays correct after items move. It can be NO_POSITION (-1) while a layout
                // is pending. mOnItemClickLitener must be set before the first tap, or this call
                // throws NullPointerException.
                mOnItemClickLitener.onItemClick(v, viewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_text)
        TextView tvText;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
