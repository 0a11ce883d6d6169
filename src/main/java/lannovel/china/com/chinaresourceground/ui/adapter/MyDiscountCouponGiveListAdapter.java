/*
 * Shows a list of discount coupons in a RecyclerView, each row with price, name, validity period
 * and a give button. The coupon list is passed to the constructor and read directly when rows are
 * bound. A tap on the give area reports the row position to the callback registered with
 * setGiveItemOnclick.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.discount.DiscountCouponBean;

public class MyDiscountCouponGiveListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<DiscountCouponBean> list;
    private GiveItemOnclick giveItemOnclick;

    public void setGiveItemOnclick(GiveItemOnclick giveItemOnclick) {
        this.giveItemOnclick = giveItemOnclick;
    }

    public MyDiscountCouponGiveListAdapter(Context context, List<DiscountCouponBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.discount_coupon_list_give_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_price.setText(list.get(position).getResultDiscountValue());
        viewHolder.tv_titlt.setText(list.get(position).getCouponName());

        String date = "";
        // Only the first ten characters of each time are kept, so a non-empty time shorter than
        // ten characters throws. A null or empty time is left out.
        if (!TextUtils.isEmpty(list.get(position).getCouponStartTime())) {
            date += list.get(position).getCouponStartTime().substring(0, 10);
        }
        // The separator is always added, so when both times are missing the date text is just " 至
        // ".
        date += " 至 ";
        if (!TextUtils.isEmpty(list.get(position).getCouponEndTime())) {
            date += list.get(position).getCouponEndTime().substring(0, 10);
        }
        viewHolder.tv_date.setText(date);

        // The listener captures the bound position and is replaced on every bind. With no callback
        // registered, a tap does nothing.
        viewHolder.ll_give.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (giveItemOnclick != null) {
                    giveItemOnclick.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    public interface GiveItemOnclick {
        void onClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_titlt)
        TextView tv_titlt;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.ll_give)
        LinearLayout ll_give;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
