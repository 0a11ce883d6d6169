/*
 * Shows houses in a RecyclerView for single selection. Binding fills name, address, price, area
 * and floor, image and up to three tags. It then shows the selection marker only on the row whose
 * position equals selectPosition. A tap toggles selectPosition between that row and -1 and calls
 * notifyDataSetChanged, so every visible row redraws its marker. getSelectPosition returns an
 * index into the caller's list, not a house id.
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
import com.bumptech.glide.Glide;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.house.HouseBean;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;

public class SelectHouseAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    private List<HouseBean> mList;

    /**
     * Returns -1 when nothing is selected.
     */
    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * This does not notify the adapter, so visible markers change only when rows are next rebound.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    /**
     * -1 means no row is selected; any other value is an index into mList.
     */
    private int selectPosition=-1;
    public SelectHouseAdapter(Context context, List<HouseBean> list) {
        mContext = context;
        mList = list;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves every row, so viewType is not used.
        View view = UIUtil.inflate(mContext, R.layout.layout_select_house_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        HouseBean houseBean = mList.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.houseNameTv.setText(String.format("%s%s%s",houseBean.getProjectName(),houseBean.getBuildingName() ,houseBean.getHouseNumber()));
        viewHolder.locationTv.setText(houseBean.getAddress());
        // The rental amount is printed as given, with no trimming or zero check; for example,
        // "3500" becomes "3500元/月".
        viewHolder.priceTv.setText(String.format("%s元/月", houseBean.getRentalAmount()));
        // Area and floor are both always printed; for example, area "60" and floor "8" give
        // "60㎡－8层".
        viewHolder.houseStandardTv.setText(String.format("%s㎡－%s层", houseBean.getHouseArea(), houseBean.getFloor()));
        // The image is loaded when a URL is present, and cleared otherwise.
        if (houseBean.getHeadFigureImageUrl() != null) {
            Glide.with(mContext).load(houseBean.getHeadFigureImageUrl()).into(viewHolder.houseIv);
        } else {
            Glide.with(mContext).load((String) null).into(viewHolder.houseIv);
        }

        // Only the first three tags are shown; tag views are hidden first and then made visible
        // as needed.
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
        // INVISIBLE keeps the marker's space, so selected and unselected rows share the same
        // layout.
        if(selectPosition==position){
            viewHolder.selectedIv.setVisibility(View.VISIBLE);
        }else{
            viewHolder.selectedIv.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trace: with selectPosition 2, tapping row 2 sets -1 and clears the selection;
                // tapping row 5 then sets 5. The position is read at click time rather than taken
                // from the bind.
                if(selectPosition==holder.getAdapterPosition()){
                    selectPosition=-1;
                }else{
                    selectPosition=holder.getAdapterPosition();
                }
                // The whole list is refreshed because the previously selected row, wherever it is,
                // must hide its marker.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * mView keeps the row root; ButterKnife.bind fills the other fields.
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
        @BindView(R.id.tag1_tv)
        TextView tag1Tv;
        @BindView(R.id.tag2_tv)
        TextView tag2Tv;
        @BindView(R.id.tag3_tv)
        TextView tag3Tv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.selected_iv)
        ImageView selectedIv;



        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mView = view;
        }
    }
}
