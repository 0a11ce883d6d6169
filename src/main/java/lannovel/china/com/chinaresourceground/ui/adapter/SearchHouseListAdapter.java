/*
 * Shows houses from a search in a RecyclerView, using one of three row layouts: an ordinary row, a
 * hot-flagged row, and a row at the last hot index. getItemViewType picks the layout from the
 * item's hot flag and totalHotHouses, and onCreateViewHolder inflates it. onBindViewHolder fills
 * price, area, move-in date, image, signed state, tags and original price, and sets a click that
 * opens the detail screen for unsigned houses. The adapter keeps the caller's list rather than a
 * copy. setTotalHotHouses and setCheckSigned only change state read during binding, so they affect
 * rows bound after the call.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import lannovel.china.com.chinaresourceground.bean.house.HouseBean;
import lannovel.china.com.chinaresourceground.ui.activity.HouseSourceDetailsActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.utils.ColorUtils;
import lannovel.china.com.chinaresourceground.utils.AppUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

public class SearchHouseListAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    /**
     * Positions from RecyclerView index straight into this list, so it must not shrink without a
     * matching notify call.
     */
    private List<HouseBean> mList;
    /**
     * Set by setTotalHotHouses; the row at index count - 1 gets type 2, and the default -1, like
     * 0, disables that row type.
     */
    private int totalHotHouses = -1;
    /**
     * When false, no row is treated as signed, so every row is clickable and may show the VR icon.
     */
    private boolean checkSigned = true;

    public SearchHouseListAdapter(Context context, List<HouseBean> list) {
        mContext = context;
        mList = list;

    }
    @Override
    public int getItemViewType(int position) {
        // Only a hotFlag of exactly "Y" gives type 1; null or any other value stays type 0.
        int viewType = 0;//普通
        if ("Y".equals(mList.get(position).getHotFlag())) {
            viewType = 1;//热招
        }
        // The pre-decrement works on a local copy, so the field is unchanged. With totalHotHouses
        // 3 the test becomes position == 2, so only index 2 gets type 2, even if that house is
        // also flagged "Y".
        int hotCount = totalHotHouses;
        if(hotCount > 0 && position == --hotCount){
            viewType = 2;//更多热招房源
        }
        return viewType;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns only 0, 1 or 2, so one branch always sets the view; all three
        // layouts must hold every id the ViewHolder binds.
        View view = null;
        if(viewType == 0){
            view = UIUtil.inflate(mContext, R.layout.layout_search_house_item, parent, false);
        }else if(viewType == 1){//热招
            view = UIUtil.inflate(mContext, R.layout.layout_search_house_special_item, parent, false);
        }else if(viewType == 2){//更多热招房源
            view = UIUtil.inflate(mContext, R.layout.layout_search_house_special_item2, parent, false);

        }
        return new ViewHolder(view);
    }


    /**
     * This value is read only during binding, so rows already on screen keep their old look until
     * they are rebound.
     */
    public void setCheckSigned(boolean checkSigned) {
        this.checkSigned = checkSigned;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        HouseBean houseBean = mList.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;

        // The name joins project, building and house number with no separator between them.
        viewHolder.houseNameTv.setText(String.format("%s%s%s",houseBean.getProjectName(),houseBean.getBuildingName() ,houseBean.getHouseNumber()));
        viewHolder.locationTv.setText(houseBean.getAddress());

        // An empty price gives blank text and hides the currency mark and unit labels. "0" or
        // "0.00" shows the 敬请期待 text without those labels. Any other value is shown after
        // ValueUtils.trimDecimal with both labels visible. Each branch sets all three views
        // because holders are reused.
        if(!TextUtils.isEmpty(houseBean.getRentalAmount())){

            if (houseBean.getRentalAmount().equals("0")||houseBean.getRentalAmount().equals("0.00")){
                viewHolder.priceTv.setText("敬请期待");
                viewHolder.price_flag_tv.setVisibility(View.GONE);
                viewHolder.price_txt_tv.setVisibility(View.GONE);
            }else {
                viewHolder.priceTv.setText(ValueUtils.trimDecimal(houseBean.getRentalAmount()));
                viewHolder.price_flag_tv.setVisibility(View.VISIBLE);
                viewHolder.price_txt_tv.setVisibility(View.VISIBLE);
            }

        }else{
            viewHolder.priceTv.setText("");
            viewHolder.price_flag_tv.setVisibility(View.GONE);
            viewHolder.price_txt_tv.setVisibility(View.GONE);
        }
        // With floor "12" the text is the trimmed area followed by "㎡－12层"; with a null floor,
        // only the area and "㎡" appear.
        if(houseBean.getFloor() != null){
            viewHolder.houseStandardTv.setText(String.format("%s㎡－%s层", ValueUtils.trimDecimal(houseBean.getHouseArea()), houseBean.getFloor()));
        }else{
            viewHolder.houseStandardTv.setText(String.format("%s㎡", ValueUtils.trimDecimal(houseBean.getHouseArea())));
        }
        // The move-in label appears only for AVAILABLE_ORDER houses with a non-empty
        // allowCheckinDate. Its text uses getFactEndDateAddOneDay, formatted by
        // AppUtils.formatDate with "/".
        if (!TextUtils.isEmpty(houseBean.getStatus()) && "AVAILABLE_ORDER".equals(houseBean.getStatus())) {
            if (!ValueUtils.nullToEmpty(houseBean.getAllowCheckinDate()).isEmpty()) {
                viewHolder.tvAllowInTime.setText(String.format("%s可入住", AppUtils.formatDate(houseBean.getFactEndDateAddOneDay(), "/")));
                viewHolder.tvAllowInTime.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvAllowInTime.setVisibility(View.GONE);
            }
        }else{
            viewHolder.tvAllowInTime.setVisibility(View.GONE);
        }

        // A null URL loads the default picture directly; otherwise the same default picture shows
        // while loading and on failure.
        if (houseBean.getHeadFigureImageUrl() != null) {
            Glide.with(mContext).load(houseBean.getHeadFigureImageUrl())
                    .error(R.mipmap.house_defult).placeholder(R.mipmap.house_defult).into(viewHolder.houseIv);
        } else {
            Glide.with(mContext).load(R.mipmap.house_defult)
                    .error(R.mipmap.house_defult).placeholder(R.mipmap.house_defult).into(viewHolder.houseIv);
        }
        // A house counts as signed when checkSigned is on and its status is non-empty and neither
        // IDLE nor AVAILABLE_ORDER. Signed rows show the contract badge, a gray name and no VR
        // icon, and they ignore taps.
        boolean isSigned = false;
        if (checkSigned && !TextUtils.isEmpty(mList.get(position).getStatus()) && !"IDLE".equals(mList.get(position).getStatus())&&!"AVAILABLE_ORDER".equals(mList.get(position).getStatus())) {
            isSigned = true;
            viewHolder.contractIv.setVisibility(View.VISIBLE);
            viewHolder.houseNameTv.setTextColor(ColorUtils.getColor(R.color.text_gray2));
            viewHolder.ivVr.setVisibility(View.GONE);
        } else {
            viewHolder.contractIv.setVisibility(View.GONE);
            viewHolder.houseNameTv.setTextColor(ColorUtils.getColor(R.color.black));
            viewHolder.ivVr.setVisibility(TextUtils.isEmpty(houseBean.getVrUrl()) ? View.GONE : View.VISIBLE);
        }


        // Tags are reset first so a recycled holder does not keep an earlier house's tags. At most
        // three are shown; for example, two tags show tag1 and tag2 and leave tag3 hidden.
        viewHolder.tag1Tv.setVisibility(View.GONE);
        viewHolder.tag2Tv.setVisibility(View.GONE);
        viewHolder.tag3Tv.setVisibility(View.GONE);
        if (houseBean.getHlHouseTagAssign() != null && houseBean.getHlHouseTagAssign().size() > 0) {
            if (houseBean.getHlHouseTagAssign().size() > 1) {
                viewHolder.tag1Tv.setText(houseBean.getHlHouseTagAssign().get(0).getTagName());
                viewHolder.tag2Tv.setText(houseBean.getHlHouseTagAssign().get(1).getTagName());
                viewHolder.tag1Tv.setVisibility(View.VISIBLE);
                viewHolder.tag2Tv.setVisibility(View.VISIBLE);
                if (houseBean.getHlHouseTagAssign().size() > 2) {
                    viewHolder.tag3Tv.setText(houseBean.getHlHouseTagAssign().get(2).getTagName());
                    viewHolder.tag3Tv.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.tag1Tv.setText(houseBean.getHlHouseTagAssign().get(0).getTagName());
                viewHolder.tag1Tv.setVisibility(View.VISIBLE);
            }
        }

        // setFlags replaces all paint flags, so only strike-through and anti-aliasing remain on
        // the original-price text.
        viewHolder.originPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The original price is hidden when it is empty, "0" or "0.00"; otherwise it is shown as
        // "原价：¥<trimmed price>/月".
        if (TextUtils.isEmpty(houseBean.getOriginalRentalAmount()) || "0".equals(houseBean.getOriginalRentalAmount()) || "0.00".equals(houseBean.getOriginalRentalAmount())) {
            viewHolder.originPriceTv.setVisibility(View.GONE);
        } else {
            viewHolder.originPriceTv.setVisibility(View.VISIBLE);
            viewHolder.originPriceTv.setText(String.format("原价：\u00a5%s/月", ValueUtils.trimDecimal(houseBean.getOriginalRentalAmount())));
        }
        // Copied into a final local so the anonymous listener captures this row's signed state as
        // of this bind.
        boolean finalIsSigned = isSigned;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so the intent uses the row's current item
                // after inserts or removals. NO_POSITION, returned while the item is removed or
                // not yet laid out, makes the tap do nothing.
                int adapterPosition = viewHolder.getAdapterPosition();
                if (!finalIsSigned && adapterPosition != RecyclerView.NO_POSITION) {
                    Intent intent = new Intent(mContext, HouseSourceDetailsActivity.class);
                    // The detail screen receives the house id and its status under the keys
                    // "houseId" and "status".
                    intent.putExtra("houseId", mList.get(adapterPosition).getHouseId());
                    intent.putExtra("status", mList.get(adapterPosition).getStatus());
                    mContext.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * This does not notify the adapter, so callers must refresh it for view types to be
     * recomputed; for example, 5 makes index 4 use the third layout.
     */
    public void setTotalHotHouses(int totalHotHouses){
        this.totalHotHouses = totalHotHouses;
    }

    /**
     * Holds one row's views, which ButterKnife fills in the constructor; mView keeps the row root.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.house_iv)
        ImageView houseIv;
        @BindView(R.id.house_name_tv)
        TextView houseNameTv;

        @BindView(R.id.house_standard_tv)
        TextView houseStandardTv;
        @BindView(R.id.location_tv)
        TextView locationTv;
        @BindView(R.id.point_iv)
        ImageView pointIv;

        View mView;
        @BindView(R.id.contract_iv)
        ImageView contractIv;
        @BindView(R.id.tag1_tv)
        TextView tag1Tv;
        @BindView(R.id.tag2_tv)
        TextView tag2Tv;
        @BindView(R.id.tag3_tv)
        TextView tag3Tv;
        @BindView(R.id.origin_price_tv)
        TextView originPriceTv;
        @BindView(R.id.tvAllowInTime)
        TextView tvAllowInTime;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.price_flag_tv)
        TextView price_flag_tv;
        @BindView(R.id.price_txt_tv)
        TextView price_txt_tv;
        @BindView(R.id.ivVr)
        ImageView ivVr;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mView = view;
        }
    }
}
