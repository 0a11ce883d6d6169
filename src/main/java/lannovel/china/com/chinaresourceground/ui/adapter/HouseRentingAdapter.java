/*
 * Shows house listings as RecyclerView rows, each with number, area/floor/orientation, rent, an
 * optional struck-through original price, an availability line and sign and book buttons.
 * setDatas() installs the list and redraws everything, and onBindViewHolder reads one HouseBean
 * per row to set texts, colours and visibility. Clicks on the two buttons go to the optional sign
 * and book listeners along with the row's current adapter position. The list and listeners are
 * shared state that binding reads, so they can be set at any time before or after the list is
 * shown.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.util.UIUtil;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.house.HouseBean;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.utils.AppUtils;
import lannovel.china.com.chinaresourceground.utils.ColorUtils;
import lannovel.china.com.chinaresourceground.utils.StringValidator;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

public class HouseRentingAdapter extends BaseRecyclerAdapter {
    private Context context;
    /**
     * Null until setDatas() is called, and getItemCount() reports 0 while it is null.
     */
    private List<HouseBean> datas;
    private OnSignClickListener mOnSignClickLitener;
    private OnBookClickListener mOnBookClickListener;

    public HouseRentingAdapter(Context context) {
        this.context = context;
    }

    public List<HouseBean> getDatas() {
        return datas;
    }

    /**
     * The adapter keeps the caller's list reference rather than a copy, and the refresh redraws
     * every row.
     */
    public void setDatas(List<HouseBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = UIUtil.inflate(context, R.layout.layout_house_renting_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, final int position) {
        super.onBindViewHolder(h, position);
        final ViewHolder viewHolder = (ViewHolder) h;
        // Safe only because getItemCount() reports 0 while datas is null, so binding never runs
        // before setDatas().
        final HouseBean data = datas.get(position);
        viewHolder.house_name_tv.setText( data.getHouseNumber());
        // The row reads area, floor and orientation joined by dashes; with area "45", floor "12"
        // and orientation text "南" the result is "45㎡—12层—南".
        viewHolder.house_info_tv.setText(String.format("%s㎡—%s层—%s",
                ValueUtils.trimDecimal(data.getHouseArea()), data.getFloor()
                , StringValidator.directionToChinese(data.getHouseOrientationType())));

        viewHolder.house_price_tv.setText(ValueUtils.formatPriceRange(null, data.getRentalAmount(), 0));
        // The original price is hidden when it is empty, "0" or "0.00". Otherwise a value such as
        // "3500" shows as "原价:3500/月" with a strike-through.
        if (TextUtils.isEmpty(data.getOriginalRentalAmount()) || data.getOriginalRentalAmount().equals("0.00") || data.getOriginalRentalAmount().equals("0")) {
            viewHolder.house_base_price_tv.setVisibility(View.GONE);
        } else {
            viewHolder.house_base_price_tv.setVisibility(View.VISIBLE);
            viewHolder.house_base_price_tv.setText(String.format("原价:%s", data.getOriginalRentalAmount() + "/月"));
            // setFlags replaces every paint flag, which drops anti-aliasing, so the next line
            // turns it back on.
            viewHolder.house_base_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.house_base_price_tv.getPaint().setAntiAlias(true);
        }

        // A zero rent ("0" or "0.00") greys both buttons; any other non-empty rent gives the gold
        // theme style. With an empty rent neither branch runs, so a recycled holder keeps the
        // button styling from the row it showed before.
        if(!TextUtils.isEmpty(data.getRentalAmount())){
            if(data.getRentalAmount().equals("0") || data.getRentalAmount().equals("0.00")){
                viewHolder.house_sign_tv.setTextColor(ColorUtils.getColor(R.color.white));
                viewHolder.house_sign_tv.setBackgroundResource(R.drawable.grey_solid_stork_bg);
                viewHolder.house_book_tv.setBackgroundResource(R.drawable.grey_solid_stork_bg);
            }else{
                viewHolder.house_sign_tv.setTextColor(ColorUtils.getColor(R.color.theme_color));
                viewHolder.house_sign_tv.setBackgroundResource(R.drawable.gold_line_bg);
                viewHolder.house_book_tv.setBackgroundResource(R.drawable.gold_color_small_bg);
            }
        }

        // "AVAILABLE_ORDER" shows the day after the actual end date as "<date>可签约入住"; "IDLE" shows
        // "随时入住"; any other status hides the date line with INVISIBLE, which keeps its space.
        if (!TextUtils.isEmpty(data.getStatus()) && "AVAILABLE_ORDER".equals(data.getStatus())) {
            viewHolder.house_sign_tv.setVisibility(View.INVISIBLE);
            viewHolder.tvAllowInDate.setText(String.format("%s可签约入住", AppUtils.formatDate(data.getFactEndDateAddOneDay(), "/")));
            viewHolder.tvAllowInDate.setVisibility(View.VISIBLE);
        }else if(!TextUtils.isEmpty(data.getStatus()) && "IDLE".equals(data.getStatus())){
            viewHolder.house_sign_tv.setVisibility(View.VISIBLE);
            viewHolder.tvAllowInDate.setText("随时入住");
            viewHolder.tvAllowInDate.setVisibility(View.VISIBLE);
        } else {
            viewHolder.house_sign_tv.setVisibility(View.VISIBLE);
            viewHolder.tvAllowInDate.setVisibility(View.INVISIBLE);
        }
        // The sign button's visibility is decided last by the open flag: "Y" shows it, and any
        // other value, null included, hides it with GONE, whatever the status branch set above.
        viewHolder.house_sign_tv.setVisibility("Y".equals(data.getOpenFlag()) ? View.VISIBLE : View.GONE);

        // The last row hides its divider. INVISIBLE keeps the row height the same as the other
        // rows.
        if (position == datas.size() - 1) {
            viewHolder.bottom_line_view.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.bottom_line_view.setVisibility(View.VISIBLE);
        }
        // A new listener is attached on every bind. getAdapterPosition() is read at click time, so
        // the callback gets the row's current position even if items moved after binding.
        viewHolder.house_sign_tv.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                if (mOnSignClickLitener != null) {
                    mOnSignClickLitener.onSignClick(v, viewHolder.getAdapterPosition());
                }
            }
        });

        viewHolder.house_book_tv.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                if (mOnBookClickListener != null) {
                    mOnBookClickListener.onBookClick(v, viewHolder.getAdapterPosition());
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Lets the adapter be attached before any data arrives.
        return datas == null ? 0 : datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps the inflated row view alongside the bound child views.
         */
        View mView;
        @BindView(R.id.house_name_tv)
        TextView house_name_tv;
        @BindView(R.id.house_info_tv)
        TextView house_info_tv;
        @BindView(R.id.house_price_tv)
        TextView house_price_tv;
        @BindView(R.id.house_base_price_tv)
        TextView house_base_price_tv;
        @BindView(R.id.house_sign_tv)
        TextView house_sign_tv;
        @BindView(R.id.house_book_tv)
        TextView house_book_tv;
        @BindView(R.id.bottom_line_view)
        View bottom_line_view;

        @BindView(R.id.allow_in_date_tv)
        TextView tvAllowInDate;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields below from the row layout, so they are non-null from here
            // on.
            ButterKnife.bind(this, itemView);
            mView = itemView;

        }
    }

    /**
     * While no listener is set, clicks on the sign button do nothing.
     */
    public void setmOnSignClickLitener(OnSignClickListener mOnSignClickLitener) {
        this.mOnSignClickLitener = mOnSignClickLitener;
    }

    /**
     * 签约 点击的时候回调
     */
    public interface OnSignClickListener {
        void onSignClick(View view, int position);
    }

    /**
     * While no listener is set, clicks on the book button do nothing.
     */
    public void setmOnBookClickListener(OnBookClickListener mOnBookClickListener) {
        this.mOnBookClickListener = mOnBookClickListener;
    }

    /**
     * 预订 点击的时候回调
     */
    public interface OnBookClickListener {
        void onBookClick(View view, int position);
    }
}
