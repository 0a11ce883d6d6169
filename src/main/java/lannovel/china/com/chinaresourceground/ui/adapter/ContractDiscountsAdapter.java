/*
 * Shows a contract's discounts as expandable RecyclerView rows. Each bind fills the title and
 * amount, collapses the nested detail list and gives it a fresh ContractDiscountsDetailAdapter for
 * that discount. Tapping the toggle area shows or hides the list and turns the arrow. When a
 * discount has an active link, its title is tinted and clickable and forwards the position to the
 * OnOnceClickItem listener, if one is set. One shared timestamp throttles those title clicks
 * across all rows.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.contract.ContractDiscountsBean;

public class ContractDiscountsAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty so getItemCount returns 0 before setmList; setmList swaps in the caller's list
     * by reference and redraws all rows.
     */
    private List<ContractDiscountsBean> mList=new ArrayList<>();
    private OnOnceClickItem onOnceClickItem;
    private Context context;
    /**
     * Shared by all rows' title listeners, so an accepted click on one row also blocks a click on
     * another row within the window.
     */
    private Long lastTitleClickTime=0L;

    public void setmList(List<ContractDiscountsBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public ContractDiscountsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.layout_contract_detail_discounts,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder t, int i) {
        final ViewHolder holder=(ViewHolder)t;

        holder.tv_discounts_title.setText(mList.get(i).getDiscountText());
        holder.tv_discounts_value.setText(mList.get(i).getDiscountAmountAdd());
        // Each bind collapses the detail list and resets the arrow, so a recycled holder never
        // opens already expanded.
        holder.rv_discount_detail.setVisibility(View.GONE);
        holder.iv_down.setRotation(0);

        holder.rl_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Visibility itself is the expand state: GONE means collapsed, and the arrow is
                // turned 180 degrees while open.
                if (holder.rv_discount_detail.getVisibility()==View.GONE){
                    holder.rv_discount_detail.setVisibility(View.VISIBLE);
                    holder.iv_down.setRotation(180);
                }else{
                    holder.rv_discount_detail.setVisibility(View.GONE);
                    holder.iv_down.setRotation(0);
                }
            }
        });

        if (!TextUtils.isEmpty(mList.get(i).getActiveLink())){
            holder.tv_discounts_title.setTextColor(context.getResources().getColor(R.color.theme_color));
            holder.tv_discounts_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ignore clicks within 500 ms of the last accepted one
                    if (System.currentTimeMillis()-lastTitleClickTime<=500) return;
                    // Example: after a click accepted at 1000 ms, a click at 1400 (400 ≤ 500) is
                    // dropped and leaves the time unchanged, while one at 1501 is accepted.
                    lastTitleClickTime=System.currentTimeMillis();
                    if (onOnceClickItem!=null){
                        onOnceClickItem.itemClick(i);
                    }
                }
            });
        }else{
            // Restoring the saved default colors undoes the theme tint a recycled holder may carry
            // from a linked discount.
            holder.tv_discounts_title.setTextColor(holder.defaultTitleColors);
            holder.tv_discounts_title.setOnClickListener(null);
            // setOnClickListener makes a view clickable even when given null, so clickability is
            // turned off afterwards.
            holder.tv_discounts_title.setClickable(false);
        }



        holder.rv_discount_detail.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        // A new layout manager and detail adapter are set on every bind, so the nested list always
        // shows the entries of the discount now bound.
        holder.rv_discount_detail.setAdapter(new ContractDiscountsDetailAdapter(context,mList.get(i)));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_discounts_title)
        TextView tv_discounts_title;
        @BindView(R.id.tv_discounts_value)
        TextView tv_discounts_value;
        @BindView(R.id.iv_down)
        ImageView iv_down;
        @BindView(R.id.rl_down)
        RelativeLayout rl_down;
        @BindView(R.id.rv_discount_detail)
        RecyclerView rv_discount_detail;
        final ColorStateList defaultTitleColors;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            defaultTitleColors=tv_discounts_title.getTextColors();
        }
    }

    public interface OnOnceClickItem{
        void itemClick(int position);
    }

    public void setOnOnceClickItem(OnOnceClickItem onOnceClickItem) {
        this.onOnceClickItem = onOnceClickItem;
    }
}
