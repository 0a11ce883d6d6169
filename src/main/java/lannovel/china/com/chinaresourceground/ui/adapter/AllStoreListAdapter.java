/*
 * Shows StoreInfoBean items in a RecyclerView, choosing one of three row layouts per item.
 * getItemViewType picks the type from the item's fine-quality flag and totalFineQuality.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the name, address,
 * price range, availability icon, first image and VR marker. It also forwards row clicks to the
 * base class's item click listener. The list is kept by reference, so the caller changes it and
 * then notifies the adapter.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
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
import lannovel.china.com.chinaresourceground.bean.store.StoreInfoBean;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

public class AllStoreListAdapter extends BaseRecyclerAdapter {

    private Context mContext;

    private List<StoreInfoBean> mList;

    /**
     * Set from outside with setTotalFineQuality. While it stays -1, no position equals
     * totalFineQuality-1 (which is -2), so no row gets type 2.
     */
    private int totalFineQuality = -1;//精品项目总数量

    public AllStoreListAdapter(Context mContext, final List<StoreInfoBean> list) {
        super();
        this.mContext = mContext;
        this.mList = list;
    }

    public void setTotalFineQuality(int totalFineQuality) {
        this.totalFineQuality = totalFineQuality;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: totalFineQuality is 3 and positions 0 to 2 are flagged "Y". Positions 0 and 1
        // get type 1, position 2 gets type 2, and any unflagged item gets type 0 at any position.
        int type = 0;

        // Putting the literal first means a null flag counts as not fine quality instead of
        // throwing.
        boolean isFineQuality = "Y".equals(mList.get(position).getIsFineQuality());

        if(isFineQuality){
            if(position == totalFineQuality-1){//精品最后一个
                type = 2;
            }else {
                type = 1;
            }
        }

        return type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;

        // The three branches match the three values that getItemViewType returns.
        if(viewType == 0)
            view = UIUtil.inflate(mContext, R.layout.layout_store_item, parent, false);
        else if(viewType == 1)
            view = UIUtil.inflate(mContext, R.layout.layout_store_item_special_item, parent, false);
        else if(viewType ==2)
            view = UIUtil.inflate(mContext, R.layout.layout_store_item_special_item2, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The base class's binding runs before this row's fields are filled.
        super.onBindViewHolder(holder, position);
        StoreInfoBean infoBean = mList.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.houseNameTv.setText(infoBean.getProjectName());
        viewHolder.locationTv.setText(infoBean.getAddress());
        // The price is written only when both bounds are non-empty. Otherwise the price text is
        // cleared.
        if (!TextUtils.isEmpty(infoBean.getSmallAmount()) && !TextUtils.isEmpty(infoBean.getBigAmount())) {
            viewHolder.priceTv.setText(ValueUtils.formatPriceRange(infoBean.getSmallAmount(), infoBean.getBigAmount(),0));
        } else {
            viewHolder.priceTv.setText("");
        }
        // Only the IDEL and FULL statuses set an icon; any other value leaves tag1Iv as the layout
        // or a previous bind left it.
        if (infoBean.getIsChecked().equals("IDEL")) {
            viewHolder.tag1Iv.setImageResource(R.mipmap.ic_bookable);
        } else if (infoBean.getIsChecked().equals("FULL")) {
            viewHolder.tag1Iv.setImageResource(R.mipmap.ic_bookable_full);
        }

        if (infoBean.getImgProjectModelList() != null && infoBean.getImgProjectModelList().size() > 0) {
            // Only the first image of the project list is shown, and the default house picture
            // replaces it if loading fails.
            Glide.with(mContext).load(infoBean.getImgProjectModelList().get(0)).error(R.mipmap.house_defult).into(viewHolder.houseIv);
        } else {
            Glide.with(mContext).load(R.mipmap.house_defult).into(viewHolder.houseIv);
        }

        // The VR marker appears only when the item has a non-empty VR URL.
        viewHolder.ivVr.setVisibility(TextUtils.isEmpty(infoBean.getVrUrl())?View.GONE:View.VISIBLE);

        // A new listener is installed on each bind. It reads getAdapterPosition at click time, so
        // it reports the row's current position rather than the one it was bound at.
        // mOnItemClickLitener is called without a null check, so it must be set before rows are
        // tapped.
        holder.itemView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                mOnItemClickLitener.onItemClick(v, viewHolder.getAdapterPosition());

            }
        });
    }

    /**
     * Maps the two status codes to their display labels and returns any other code unchanged; a
     * null code throws, because a switch on a String dereferences it.
     */
    private String toChinese(String type) {
        String typeStr = type;
        switch (type) {
            case "IDEL":
                typeStr = "可预定";
                break;
            case "FULL":
                typeStr = "已满房";
                break;
        }
        return typeStr;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Row holder shared by all three layouts, so each layout must contain every id bound here.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.house_iv)
        ImageView houseIv;
        @BindView(R.id.house_name_tv)
        TextView houseNameTv;
        @BindView(R.id.location_tv)
        TextView locationTv;
        @BindView(R.id.tag1_tv)
        ImageView tag1Iv;
        @BindView(R.id.tag2_tv)
        TextView tag2Tv;
        @BindView(R.id.point_iv)
        ImageView pointIv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.ivVr)
        ImageView ivVr;
        View mView;

        ViewHolder(View v) {
            super(v);
            // Binding in the constructor fills the fields before onBindViewHolder first reads
            // them; mView keeps the row's root view.
            ButterKnife.bind(this, v);
            mView = v;
        }

    }
}
