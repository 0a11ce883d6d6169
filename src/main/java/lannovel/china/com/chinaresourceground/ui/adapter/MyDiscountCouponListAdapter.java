/*
 * Fills a ListView-style list of discount coupons, one row per DiscountCouponBean, with the
 * coupon's name, validity range and discount amount, plus a link that opens its usage rules in a
 * dialog. Rows are recycled through the view's tag, which holds a ViewHolder, so getView resets
 * every field it sets. The enable flag is fixed at construction and greys out every row when
 * false. setCheckMode turns on a selection mode in which tapping a row toggles its entry in
 * checkStatus, redraws the list and reports to the optional Callback; callers read selections back
 * through getCheckStatus.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.discount.DiscountCouponBean;
import lannovel.china.com.chinaresourceground.utils.DensityUtil;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

public class MyDiscountCouponListAdapter extends BaseAdapter {

    private Context context;
    private List<DiscountCouponBean> mList;
    private boolean enable = true;
    private int disableColor;
    private boolean checkMode = false;
    private Callback callback;
    /**
     * Selection flags keyed by list position, not by coupon; a position never tapped reads as
     * false.
     */
    private SparseBooleanArray checkStatus;
    private boolean singleChoiceMode = false;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public MyDiscountCouponListAdapter(Context context, List<DiscountCouponBean> list,boolean enable) {
        this.context = context;
        this.mList = list;
        this.enable = enable;
        if (!enable) {
            // Looked up only when disabled, because only the disabled branch of getView applies
            // this colour.
            disableColor = context.getResources().getColor(R.color.discount_coupon_text_disable);
        }
        // The list size only sets the initial capacity; the array starts empty.
        checkStatus = new SparseBooleanArray(mList.size());
        // Gap placed under every row except the last. Field initializers run before this body, so
        // this value replaces the 0 given at the declaration below.
        paddingBottom = DensityUtil.dpToPx(10.0F);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private int paddingBottom = 0;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == convertView) {
            // Passing parent with attachToRoot false keeps the row's layout params while leaving
            // attachment to the ListView.
            convertView = LayoutInflater.from(context).inflate(R.layout.discount_coupon_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final DiscountCouponBean coupon = mList.get(position);
        holder.tvTitle.setText(coupon.getCouponName());
        holder.tvDate.setText(String.format("%s至%s", coupon.getCouponStartTimeString(), coupon.getCouponEndTimeString()));
        final String resultDiscountValue = ValueUtils.nullToEmpty(coupon.getResultDiscountValue());
        // Unit and value are reset first because a recycled row may still show the previous
        // coupon's text.
        holder.tvDiscountUnitRight.setText("折");
        holder.tvDiscountValue.setText("");
        if ("直减".equals(coupon.getResultDiscountType())) {
            holder.tvDiscountUnitRight.setVisibility(View.GONE);
            holder.tvDiscountUnitLef.setVisibility(View.VISIBLE);
            holder.tvDiscountValue.setText(resultDiscountValue);
        } else if ("折扣".equals(coupon.getResultDiscountType())) {
            holder.tvDiscountUnitRight.setVisibility(View.VISIBLE);
            holder.tvDiscountUnitLef.setVisibility(View.GONE);
            // Splits a value such as "8.5折" into the number "8.5" and its last character "折",
            // which goes to the right unit; a value of one character or less leaves the value
            // blank and the unit at the default set above.
            if (null != resultDiscountValue && resultDiscountValue.length() > 1) {
                final String num = resultDiscountValue.substring(0, resultDiscountValue.length() - 1);
                holder.tvDiscountValue.setText(num);
                holder.tvDiscountUnitRight.setText(resultDiscountValue.replace(num,""));
            }
        } else {
            holder.tvDiscountUnitRight.setVisibility(View.GONE);
            holder.tvDiscountUnitLef.setVisibility(View.GONE);
            holder.tvDiscountValue.setText(resultDiscountValue);
        }
        holder.tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog("使用规则", coupon.getCouponRemark());
            }
        });
        // enable never changes after construction, so every row gets the same colours and recycled
        // rows never need them restored.
        if (!enable) {
            holder.tvTitle.setTextColor(disableColor);
            holder.tvDate.setTextColor(disableColor);
            holder.tvDiscountUnitLef.setTextColor(disableColor);
            holder.tvDiscountUnitRight.setTextColor(disableColor);
            holder.tvDiscountValue.setTextColor(disableColor);
            holder.tvDetail.setTextColor(disableColor);
            holder.tvDetail.setSelected(false);
        } else {
            holder.tvDetail.setSelected(true);
        }

        if (checkMode) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the one captured at bind time; each rebind installs a fresh
                    // listener, so it stays current.
                    final boolean selected = !checkStatus.get(position);
                    checkStatus.put(position, selected);

                    // Redraws all rows so that ivSelect below reflects the new state.
                    notifyDataSetChanged();
                    if (null != callback) {
                        callback.onSingleChose(coupon, position, selected);
                    }
                }
            });
            // In check mode tvDetail loses its bottom padding; otherwise its bottom padding is set
            // equal to its top padding.
            holder.tvDetail.setPadding(0, holder.tvDetail.getPaddingTop(), 0, 0);
        } else {
            holder.tvDetail.setPadding(0, holder.tvDetail.getPaddingTop(), 0, holder.tvDetail.getPaddingTop());
            // Removes any listener left from check mode, because this row view may be reused.
            holder.itemView.setOnClickListener(null);
        }

        holder.ivSelect.setVisibility(checkMode ? View.VISIBLE : View.GONE);
        boolean selected = checkStatus.get(position);
        holder.ivSelect.setSelected(selected);

        // Top padding is always forced to 0, and only non-last rows get paddingBottom; with five
        // coupons, positions 0 to 3 get the 10 dp gap and position 4 gets none.
        if (position == getCount() - 1) {//最后一项
            holder.itemView.setPadding(holder.itemView.getPaddingLeft(), 0, holder.itemView.getPaddingRight(), 0);
        } else {
            holder.itemView.setPadding(holder.itemView.getPaddingLeft(), 0, holder.itemView.getPaddingRight(), paddingBottom);
        }
        return convertView;
    }

    /**
     * Keeps itemView because this holder, unlike a RecyclerView holder, has no built-in reference
     * to its row root.
     */
    class ViewHolder {
        @BindView(R.id.tvDiscountValue)
        TextView tvDiscountValue;
        @BindView(R.id.tvDiscountUnitLef)
        TextView tvDiscountUnitLef;
        @BindView(R.id.tvDiscountUnitRight)
        TextView tvDiscountUnitRight;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvDetail)
        TextView tvDetail;
        @BindView(R.id.ivSelect)
        ImageView ivSelect;

        View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Builds an untitled dialog that shows the given title and text and is closed by its ivClose
     * view.
     */
    private void showDialog(String title, String content) {
        final Dialog dialog = new Dialog(context);

        final View view = LayoutInflater.from(context).inflate(R.layout.discount_coupon_detail_dialog,null);

        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
        View ivClose = view.findViewById(R.id.ivClose);

        // This must come before setContentView, because Android rejects window features requested
        // after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        tvTitle.setText(title);
        tvContent.setText(content);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.setTitle("");
        dialog.show();
    }

    public interface Callback {
        /**
         * Called after the flag for position has been stored, with selected as the new value.
         */
        void onSingleChose(DiscountCouponBean coupon, int position, boolean selected);
    }

    public void setCheckMode(boolean checkMode) {
        // Takes effect as each row is next drawn, so the caller must refresh the list to show or
        // hide the selection icons.
        this.checkMode = checkMode;
    }

    public SparseBooleanArray getCheckStatus() {
        // Returns the adapter's own array, so later taps change what the caller holds.
        return checkStatus;
    }

}
