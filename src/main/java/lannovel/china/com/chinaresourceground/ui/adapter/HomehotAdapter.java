/*
 * Lists house cards in a RecyclerView with two row layouts, picked by status: IDLE and
 * AVAILABLE_ORDER get one layout, and every other status gets the other. Each bind loads the house
 * image through Glide with all corners rounded. It dims the picture and hides the VR badge for any
 * other non-empty status, then fills in the price, project name and house number. A struck-through
 * original price appears only when that amount is non-empty and is neither "0" nor "0.00". Only
 * the first card gets a left margin. Clicks are throttled and sent, with the live adapter
 * position, to the listener from BaseRecyclerAdapter.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import android.content.Context;
import android.graphics.Paint;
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
import lannovel.china.com.chinaresourceground.bean.house.HouseBean;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

public class HomehotAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    private List<HouseBean> mlist;

    public HomehotAdapter(Context context, List<HouseBean> list) {
        mContext=context;
        mlist=list;
    }

    /**
     * Returns type 0 for IDLE or AVAILABLE_ORDER and 1 for anything else, including a null status,
     * since equals is called on the constant strings.
     */
    @Override
    public int getItemViewType(int position) {
        if( "IDLE".equals(mlist.get(position).getStatus())||"AVAILABLE_ORDER".equals(mlist.get(position).getStatus())){
            return 0;
        }else{
            return 1;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // View type 0 selects layout_home_hot_item, anything else layout_home_hot1_item.
        if(viewType == 0){
            view = UIUtil.inflate(mContext, R.layout.layout_home_hot_item, parent, false);
        }else {
            view = UIUtil.inflate(mContext, R.layout.layout_home_hot1_item, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final HouseBean houseBean= mlist.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // With an image URL, the alpha and the badge depend on status. Without one, the alpha
        // resets to 1 and the badge is hidden, so a recycled holder never keeps a dimmed picture.
        if(houseBean.getHeadFigureImageUrl() != null){

            Glide.with(mContext)
                    .load(houseBean.getHeadFigureImageUrl())
                    .bitmapTransform(new RoundedCornersTransformation(mContext, 15, 0, RoundedCornersTransformation.CornerType.ALL))
                    .crossFade(1000)
                    .error(R.mipmap.house_defult)
                    .placeholder(R.mipmap.house_defult)
                    .into(viewHolder.picIv);

            // Dims only a non-empty status other than IDLE and AVAILABLE_ORDER. A null or empty
            // status takes the else branch here at full opacity, while getItemViewType places it
            // in type 1.
            if(!TextUtils.isEmpty(mlist.get(position).getStatus())&&!"IDLE".equals(mlist.get(position).getStatus())&&!"AVAILABLE_ORDER".equals(mlist.get(position).getStatus())){
                viewHolder.picIv.setAlpha(0.5f);

                //已租
                viewHolder.ivVr.setVisibility(View.GONE);

            }else{
                viewHolder.picIv.setAlpha(1f);
                viewHolder.ivVr.setVisibility(TextUtils.isEmpty(houseBean.getVrUrl()) ? View.GONE : View.VISIBLE);
            }
        }else {
            // Loads the default image explicitly so the recycled view drops the previous house's
            // picture.
            Glide.with(mContext)
                    .load(R.mipmap.house_defult)
                    .bitmapTransform(new RoundedCornersTransformation(mContext, 15, 0, RoundedCornersTransformation.CornerType.ALL))
                    .error(R.mipmap.house_defult)
                    .placeholder(R.mipmap.house_defult)
                    .crossFade(1000)
                    .into(viewHolder.picIv);
            viewHolder.picIv.setAlpha(1f);
            viewHolder.ivVr.setVisibility(View.GONE);
        }
        viewHolder.priceTv.setText(houseBean.getRentalAmount());
        viewHolder.towardTv.setText(houseBean.getProjectName());
        viewHolder.roomTv.setText(houseBean.getHouseNumber());


        holder.itemView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                // Reads the adapter position at click time rather than using the position captured
                // at bind time.
                mOnItemClickLitener.onItemClick(v, holder.getAdapterPosition());
            }
        });


        LinearLayout itemView = (LinearLayout) holder.itemView;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Resets the margin for every other position, because a recycled first card would
        // otherwise keep its indent.
        if (position == 0) {
            lp.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.home_list_item_margin_left);
        } else {
            lp.leftMargin = 0;

        }
        itemView.setLayoutParams(lp);

        // Paint.setFlags replaces all paint flags, so only strike-through and anti-aliasing
        // remain; this is applied on every bind.
        viewHolder.originPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Example: "1200.00" shows the label with the amount passed through
        // ValueUtils.trimDecimal, while "0", "0.00", empty or null hide the view.
        if(!TextUtils.isEmpty(houseBean.getOriginalRentalAmount()) && !"0.00".equals(houseBean.getOriginalRentalAmount())&& !"0".equals(houseBean.getOriginalRentalAmount())){
            viewHolder.originPriceTv.setVisibility(View.VISIBLE);
            viewHolder.originPriceTv.setText(String.format("原价：¥%s/月", ValueUtils.trimDecimal(houseBean.getOriginalRentalAmount())));
        }else {
            viewHolder.originPriceTv.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return mlist.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pic_iv)
        ImageView picIv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.toward_tv)
        TextView towardTv;
        @BindView(R.id.room_tv)
        TextView roomTv;
        @BindView(R.id.origin_price_tv)
        TextView originPriceTv;
        @BindView(R.id.ivVr)
        ImageView ivVr;
        View mView;

        /**
         * Both row layouts must supply all six bound ids, because ButterKnife.bind fills every
         * field here for either view type.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mView = itemView;
        }
    }
}
