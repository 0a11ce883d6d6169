/*
 * Shows store cards in a RecyclerView, one for each StoreInfoBean, with its name, its address, a
 * picture rounded at the top and a VR badge. Each bind loads the image with Glide and gives only
 * the first card a left margin. Clicks are throttled and sent to the listener inherited from
 * BaseRecyclerAdapter, with the holder's current adapter position. The item count is the size of
 * the list passed to the constructor.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.util.UIUtil;
import com.bumptech.glide.Glide;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.store.StoreInfoBean;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;

public class HomeSelectionAdapter extends BaseRecyclerAdapter {
    private Context mContext;

    private List<StoreInfoBean> mList;

    public HomeSelectionAdapter(Context context, List<StoreInfoBean> list) {
        mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = UIUtil.inflate(mContext, R.layout.layout_home_selection_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        final StoreInfoBean storeInfoBean = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.nameTv.setText(storeInfoBean.getProjectName());
        viewHolder.locationTv.setText(storeInfoBean.getAddress());
        // A null image URL still goes through Glide with the default drawable, so a recycled
        // ImageView drops the previous store's picture. A radius of 5 with CornerType.TOP rounds
        // only the top corners.
        if(storeInfoBean.getImgProjectQuality()!=null){
            Glide.with(mContext)
                    .load(storeInfoBean.getImgProjectQuality())
                    .bitmapTransform(new RoundedCornersTransformation(mContext, 5, 0, RoundedCornersTransformation.CornerType.TOP))
                    .crossFade(1000)
                    .placeholder(R.mipmap.store_defult)
                    .error(R.mipmap.store_defult)
                    .into(viewHolder.picIv);
        }else {
            Glide.with(mContext)
                    .load(R.mipmap.store_defult)
                    .bitmapTransform(new RoundedCornersTransformation(mContext, 5, 0, RoundedCornersTransformation.CornerType.TOP))
                    .placeholder(R.mipmap.store_defult)
                    .error(R.mipmap.store_defult)
                    .crossFade(1000)
                    .into(viewHolder.picIv);
        }
        // The casts require the item layout root to be a LinearLayout inside a RecyclerView.
        LinearLayout itemView = (LinearLayout) holder.itemView;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Both branches set the margin because holders are recycled. A view bound first at
        // position 0 and later at position 3 would otherwise keep the left margin.
        if (position == 0) {
            lp.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.home_list_item_margin_left);
        } else {
            lp.leftMargin = 0;

        }
        itemView.setLayoutParams(lp);

        // A new listener is attached on each bind. getAdapterPosition is read at click time, so it
        // reflects any moves since binding, unlike the captured position.
        holder.itemView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                mOnItemClickLitener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        // The badge shows only for a non-empty VR URL; TextUtils.isEmpty treats null as empty.
        viewHolder.ivVr.setVisibility(TextUtils.isEmpty(storeInfoBean.getVrUrl()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pic_iv)
        ImageView picIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.location_tv)
        TextView locationTv;
        @BindView(R.id.ivVr)
        ImageView ivVr;
        View mView;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, so they are ready before onBindViewHolder
            // uses them.
            ButterKnife.bind(this, itemView);
            mView = itemView;
        }
    }
}
