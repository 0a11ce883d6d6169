/*
 * Shows a list of co-tenants in one of two modes, chosen once by pageType. In management mode each
 * bean gets a management row with a divider. In any other mode each bean gets a selectable row,
 * and one extra tip row is added after the last bean. getItemCount, getItemViewType and
 * onBindViewHolder all treat the position equal to the list size as that tip row. selectedPosition
 * is shared by the click handler, the bind code and getSelectedPosition. Each click is then passed
 * on to the ItemClickListener, if one is set.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.listener.ItemClickListener;
import lannovel.china.com.chinaresourceground.bean.contract.CotenantManageBean;
import lannovel.china.com.chinaresourceground.ui.activity.CotenantManagementActivity;
import lannovel.china.com.chinaresourceground.utils.CollectionUtils;

/**
 * @description:租客管理
 */
public class CotenantManagementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The caller's list is stored by reference, so outside changes to it show up once the adapter
     * is notified.
     */
    private final List<CotenantManageBean> cotenantBeanList;
    private final Context mContext;
    /**
     * -1 means no row is selected; a click on any row replaces it, and a click on the selected row
     * resets it.
     */
    private int selectedPosition = -1;//选中的索引
    private ItemClickListener onItemClickListener;
    /**
     * Item rows keep the default view type 0 from super, so the tip row needs a value different
     * from 0.
     */
    private final int TYPE_TIP = 1;
    /**
     * Only CotenantManagementActivity.TYPE_PAGE_COHABITANT_MANAGE picks management mode; any other
     * value gives select mode with a tip row.
     */
    private final int pageType;

    public CotenantManagementAdapter(Context mContext, List<CotenantManageBean> cotenantBeanList, int pageType) {
        this.mContext = mContext;
        this.cotenantBeanList = cotenantBeanList;
        this.pageType = pageType;
    }

    @Override
    public int getItemViewType(int position) {
        // One past the last bean is the tip row. With 3 beans in select mode, the count is 4 and
        // position 3 gets TYPE_TIP.
        if (position == cotenantBeanList.size()) {
            return TYPE_TIP;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TIP) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_cotenant_tip, parent, false);
            return new CotenantTipViewHolder(view);
        }
        // Every non-tip row in one adapter gets the same layout, because pageType never changes
        // after construction.
        boolean isManagement = pageType == CotenantManagementActivity.TYPE_PAGE_COHABITANT_MANAGE;
        View view = LayoutInflater.from(mContext).inflate(isManagement ? R.layout.item_cotenant_management : R.layout.item_cotenant_select,
                parent,
                false);
        return isManagement ? new CotenantManagementViewHolder(view) : new CotenantSelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The tip row has no bean, so returning here keeps get(size) from throwing.
        if (position == cotenantBeanList.size()) {
            return;
        }
        CotenantManageBean bean = cotenantBeanList.get(position);
        // The tip holder matches neither branch and stays as inflated.
        if (holder instanceof CotenantManagementViewHolder) {
            onBindManagementViewHolder((CotenantManagementViewHolder) holder, bean, position);
        } else if (holder instanceof CotenantSelectViewHolder) {
            onBindSelectViewHolder((CotenantSelectViewHolder) holder, bean, position);
        }
    }

    private void onBindManagementViewHolder(CotenantManagementViewHolder holder, CotenantManageBean bean, int position) {
        holder.tvName.setText(bean.getRoommateName());
        holder.tvIdCard.setText(bean.getRoommateIdCard());
        holder.tvPhone.setText(bean.getRoommatePhone());
        holder.tvAgreeStatus.setText(getAgreeStatusSpannable(bean.getAuditStatus()));
        // The divider is hidden only under the last bean. With 3 beans, position 2 is INVISIBLE.
        // Both states are set because a recycled holder may carry the other one.
        holder.vDivider.setVisibility(position == cotenantBeanList.size() - 1 ? View.INVISIBLE : View.VISIBLE);


    }

    private void onBindSelectViewHolder(CotenantSelectViewHolder holder, CotenantManageBean bean, int position) {
        // Identity codes not handled by getIdentifyType show as empty text.
        holder.tvType.setText(getIdentifyType(bean.getIdentityType()));
        holder.tvAgreeStatus.setText(getAgreeStatusSpannable(bean.getAuditStatus()));
        holder.tvName.setText(bean.getRoommateName());
        holder.tvIdCard.setText(bean.getRoommateIdCard());
        holder.tvPhone.setText(bean.getRoommatePhone());
        // The highlight is rebuilt from selectedPosition on each bind, so recycled rows do not
        // keep a stale selection.
        holder.itemView.setSelected(selectedPosition == position);
        // Glide loads each photo into its image view for this row.
        Glide.with(mContext).load(bean.getPhoto1()).into(holder.ivIdCardFront);
        Glide.with(mContext).load(bean.getPhoto2()).into(holder.ivIdCardBack);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked view flips its own state at once; the notifyItemChanged calls below
                // then rebind the affected rows from selectedPosition.
                view.setSelected(!view.isSelected());
                int oldSelectedPosition = selectedPosition;
                // Suppose row 1 is selected and row 3 is clicked: selection becomes 3, and rows 3
                // and 1 are redrawn. Clicking 3 again sets it to -1, and row 3 is redrawn through
                // the old-position branch.
                if (selectedPosition == position) {
                    selectedPosition = -1;
                } else {
                    selectedPosition = position;
                    notifyItemChanged(position);
                }
                // The range check skips the -1 "none" value.
                if (oldSelectedPosition >= 0 && oldSelectedPosition < cotenantBeanList.size()) {
                    notifyItemChanged(oldSelectedPosition);
                }
                if (onItemClickListener != null) {
                    // The listener is called on both select and deselect; getSelectedPosition
                    // tells the two apart.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }


    /**
     * Matching is exact and case-sensitive. Null or an unknown code yields an empty string.
     */
    private String getIdentifyType(String type) {
        String name = "";
        if ("ID".equals(type)) {
            name = "身份证";
        } else if ("PP".equals(type)) {
            name = "护照";
        } else if ("HM".equals(type)) {
            name = "港澳居民往来大陆通行证";
        } else if ("TW".equals(type)) {
            name = "台湾具名往来大陆通行证";
        }
        return name;
    }


    /**
     * Matching ignores case. Null or an unknown status gives an empty builder with no span.
     */
    private SpannableStringBuilder getAgreeStatusSpannable(String agree) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        ForegroundColorSpan foregroundColorSpan = null;
        if ("APPROVED".equalsIgnoreCase(agree)) {
            spannableStringBuilder.append("通过");
            foregroundColorSpan = new ForegroundColorSpan(getColor(R.color.color_6CC350));
        } else if ("APPROVING".equalsIgnoreCase(agree)) {
            spannableStringBuilder.append("审批中");
            foregroundColorSpan = new ForegroundColorSpan(getColor(R.color.color_9A9A9A));
        } else if ("REJECTED".equalsIgnoreCase(agree)) {
            spannableStringBuilder.append("拒绝");
            foregroundColorSpan = new ForegroundColorSpan(getColor(R.color.color_D30F0F));
        }
        if (foregroundColorSpan != null) {
            // The span covers the whole label, from 0 to its length.
            spannableStringBuilder.setSpan(foregroundColorSpan, 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }

    private int getColor(int resId) {
        // Looks up the color resource through the adapter's context and returns it as a color int.
        return mContext.getResources().getColor(resId);
    }

    /**
     * Returns -1 when nothing is selected; otherwise the bean index, which is always below the
     * bean count.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * For example, 3 beans give 4 rows in select mode and 3 in management mode.
     */
    @Override
    public int getItemCount() {
        // The tip row is only appended for a non-empty list outside management mode
        return CollectionUtils.isEmpty(cotenantBeanList) ? 0 : cotenantBeanList.size() + (pageType == CotenantManagementActivity.TYPE_PAGE_COHABITANT_MANAGE ? 0 : 1);
    }


    /**
     * ButterKnife.bind in the constructor fills these package-private fields through the matching
     * view-binding class.
     */
    @SuppressLint("NonConstantResourceId")
    public static class CotenantManagementViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_id_card)
        TextView tvIdCard;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_agree_status)
        TextView tvAgreeStatus;
        @BindView(R.id.v_divider)
        View vDivider;

        public CotenantManagementViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The tip row has no fields to fill and is never bound to data.
     */
    public static class CotenantTipViewHolder extends RecyclerView.ViewHolder {
        public CotenantTipViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    /**
     * Every row in select mode except the tip row uses this holder.
     */
    @SuppressLint("NonConstantResourceId")
    public static class CotenantSelectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_id_card)
        TextView tvIdCard;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_agree_status)
        TextView tvAgreeStatus;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.iv_id_card_front)
        ImageView ivIdCardFront;
        @BindView(R.id.iv_id_card_back)
        ImageView ivIdCardBack;

        public CotenantSelectViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
