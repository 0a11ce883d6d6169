/*
 * Shows HouseTypeBean entries as room-type cards in a RecyclerView, in one of two modes fixed at
 * construction: TYPE_LAYOUT or TYPE_SHORT_RENT. setDatas replaces the list and redraws all rows.
 * onBindViewHolder loads the room picture with Glide and fills the name, area and price. It also
 * picks availability badges from the bean's status string, hides the divider under the last row
 * and passes throttled taps to the base class's item click listener. With a type other than the
 * two constants, the name, area, badges and price are left untouched.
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
import lannovel.china.com.chinaresourceground.bean.house.BeRoomBean;
import lannovel.china.com.chinaresourceground.bean.house.HouseTypeBean;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;
import lannovel.china.com.chinaresourceground.utils.StringValidator;

public class StoreAssortAdapter extends BaseRecyclerAdapter {
    /**
     * These constants select which bean fields supply the name, status and price. They are not
     * view types: every row uses one layout.
     */
    public static final int TYPE_LAYOUT = 0;
    public static final int TYPE_SHORT_RENT = 1;
    private int type = TYPE_LAYOUT;
    private Context context;

    /**
     * Null until setDatas is called, and getItemCount treats null as zero rows.
     */
    private List<HouseTypeBean> datas;


    public StoreAssortAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public List<HouseTypeBean> getData() {
        return datas;
    }

    /**
     * Keeps the caller's list by reference and rebinds every row. Later edits to that list only
     * appear after another notify call.
     */
    public void setDatas(List<HouseTypeBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, because both modes inflate the same card layout.
        View view = UIUtil.inflate(context, R.layout.layout_house_type_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        final ViewHolder viewHolder = (ViewHolder) holder;
        HouseTypeBean beanType = datas.get(position);
        BeRoomBean beroom = beanType.getBeroom();
        if (beroom != null) {
            boolean isEmpty = TextUtils.isEmpty(beroom.getDownUrl());
        }
        // Without a beroom, an empty string is passed to the load. The default house picture
        // serves as both placeholder and error image.
        Glide.with(context)
                .load(beroom == null ? "" : beroom.getDownUrl())
                .placeholder(R.mipmap.house_defult)
                .error(R.mipmap.house_defult)
                .into(viewHolder.type_img_iv);

        // Set only for a FULL status. It turns the price views text_gray2 instead of theme_color.
        boolean isFull = false;
        if (type == TYPE_LAYOUT) {
            viewHolder.type_name_tv.setText(beanType.getHouseLayoutName());
            // IDEL shows the bookable badge and FULL shows the full badge. Any other status leaves
            // both badge views as the holder's previous row set them.
            if (beanType.getIsChecked().equals("IDEL")) {
                viewHolder.bookable_iv.setVisibility(View.VISIBLE);
                viewHolder.bookable_iv.setImageResource(R.mipmap.ic_bookable);
                viewHolder.bookable_short.setVisibility(View.GONE);
            } else if (beanType.getIsChecked().equals("FULL")) {
                viewHolder.bookable_iv.setVisibility(View.VISIBLE);
                isFull = true;
                viewHolder.bookable_iv.setImageResource(R.mipmap.ic_bookable_full);
                viewHolder.bookable_short.setVisibility(View.GONE);

            }
            // The text is the area run through ValueUtils.trimDecimal, then ㎡, a space, and the
            // orientation from StringValidator.directionToChinese.
            viewHolder.area_floor_tv.setText(String.format("%s㎡ %s",
                    ValueUtils.trimDecimal(beanType.getHouseArea()),
                    StringValidator.directionToChinese(beanType.getHouseOrientationType())));
            // An empty rentalFrom skips both price branches, so the price views keep whatever they
            // showed before.
            if (!TextUtils.isEmpty(beanType.getRentalFrom())) {
                // Only the exact strings 0 and 0.00 count as unpriced. Such a row shows 敬请期待,
                // keeps the flag's space while hiding it, and clears the suffix. Any other string,
                // such as 0.0, goes to the priced branch.
                if (beanType.getRentalFrom().equals("0")
                        || beanType.getRentalFrom().equals("0.00")) {
                    viewHolder.price_value_tv.setText("敬请期待");
                    viewHolder.price_flag_tv.setVisibility(View.INVISIBLE);
                    viewHolder.price_tv.setText("");
                } else {
                    // Priced rows show the trimmed rent followed by 起. All three price views share
                    // one color, gray for full rooms and theme_color for the rest.
                    viewHolder.price_value_tv.setText(ValueUtils.trimDecimal(beanType.getRentalFrom()));
                    viewHolder.price_flag_tv.setVisibility(View.VISIBLE);
                    viewHolder.price_tv.setVisibility(View.VISIBLE);
                    viewHolder.price_tv.setText("起");
                    int color = isFull ? context.getResources().getColor(R.color.text_gray2) : context.getResources().getColor(R.color.theme_color);
                    viewHolder.price_flag_tv.setTextColor(color);
                    viewHolder.price_tv.setTextColor(color);
                    viewHolder.price_value_tv.setTextColor(color);
                }
            }
        } else if (type == TYPE_SHORT_RENT) {
            // The layout name is the fallback when no short-rent name is set.
            viewHolder.type_name_tv.setText(TextUtils.isEmpty(beanType.getShortRentLayoutName()) ? beanType.getHouseLayoutName() : beanType.getShortRentLayoutName());
            // Calling equals on the constant keeps a null short status from throwing. A null or
            // unknown status changes no badge.
            if ("FULL".equals(beanType.getShortIsChecked())) {
                isFull = true;
                viewHolder.bookable_iv.setVisibility(View.VISIBLE);
                viewHolder.bookable_iv.setImageResource(R.mipmap.ic_bookable_full);
                viewHolder.bookable_short.setVisibility(View.GONE);
            } else if ("IDEL".equals(beanType.getShortIsChecked())) {
                // In short-rent mode, IDEL hides the general badge and shows the short-rent badge
                // instead.
                viewHolder.bookable_iv.setVisibility(View.GONE);
                viewHolder.bookable_short.setVisibility(View.VISIBLE);
            }
            // Short-rent rows leave out the orientation and price by lowest price instead of
            // rentalFrom.
            viewHolder.area_floor_tv.setText(String.format("%s㎡", ValueUtils.trimDecimal(beanType.getHouseArea())));
            viewHolder.price_value_tv.setText(ValueUtils.trimDecimal(beanType.getLowestPrice()));
            int color = isFull ? context.getResources().getColor(R.color.text_gray2) : context.getResources().getColor(R.color.theme_color);
            // The full branch applies the gray color to the placeholder text.
            if (isFull) {
                viewHolder.price_flag_tv.setTextColor(color);
                viewHolder.price_tv.setTextColor(color);
                viewHolder.price_value_tv.setTextColor(color);
                // This overwrites the lowest price set just above.
                viewHolder.price_value_tv.setText("敬请期待");
                viewHolder.price_flag_tv.setVisibility(View.INVISIBLE);
                viewHolder.price_tv.setText("");
            } else {

                viewHolder.price_flag_tv.setTextColor(color);
                viewHolder.price_tv.setTextColor(color);
                viewHolder.price_value_tv.setTextColor(color);
                // These lines re-show the flag and 起 that an earlier full row bound to this holder
                // may have hidden or cleared.
                viewHolder.price_tv.setText("起");
                viewHolder.price_tv.setVisibility(View.VISIBLE);
                viewHolder.price_flag_tv.setVisibility(View.VISIBLE);
            }
        }


        // The last row hides its divider. INVISIBLE still reserves the divider's space.
        if (position == (datas.size() - 1)) {
            viewHolder.bottom_line_view.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.bottom_line_view.setVisibility(View.VISIBLE);
        }


        // A new listener is attached on every bind. The position is read at tap time, so it
        // reflects inserts or removals made after binding.
        holder.itemView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        // Applies in both modes: the VR icon shows only when the bean has a non-empty VR URL.
        viewHolder.ivVr.setVisibility(TextUtils.isEmpty(beanType.getVrUrl()) ? View.GONE : View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields through
     * StoreAssortAdapter$ViewHolder_ViewBinding, and mView keeps the card root.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View mView;
        @BindView(R.id.type_img_iv)
        ImageView type_img_iv;
        @BindView(R.id.type_name_tv)
        TextView type_name_tv;
        @BindView(R.id.area_floor_tv)
        TextView area_floor_tv;
        @BindView(R.id.bookable_iv)
        ImageView bookable_iv;
        @BindView(R.id.price_value_tv)
        TextView price_value_tv;
        @BindView(R.id.bottom_line_view)
        View bottom_line_view;
        @BindView(R.id.price_flag_tv)
        TextView price_flag_tv;
        @BindView(R.id.price_tv)
        TextView price_tv;
        @BindView(R.id.bookable_short)
        ImageView bookable_short;
        @BindView(R.id.ivVr)
        ImageView ivVr;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mView = view;
        }
    }

}
