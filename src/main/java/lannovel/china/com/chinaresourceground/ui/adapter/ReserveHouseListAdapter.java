/*
 * Shows a list of reservation orders in a RecyclerView, one ReserveBean per row: picture, name,
 * keep dates, status and amount. The status text, order type, comment flag and advance-order flag
 * decide which of the pay, sign-contract, comment and pay-deadline views appear. Clicks go back to
 * the host through the base adapter's item listener and through the sign and pay listeners passed
 * to the setters, and each one reports the holder's current adapter position. The contact button
 * opens a call dialog for the store phone. The list is kept by reference, so the item count and
 * binding read whatever it holds at that moment.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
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

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.reserve.ReserveBean;
import lannovel.china.com.chinaresourceground.ui.activity.StoreEvaluateActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.utils.AppUtils;
import lannovel.china.com.chinaresourceground.utils.ColorUtils;
import lannovel.china.com.chinaresourceground.utils.DateUtils;
import lannovel.china.com.chinaresourceground.utils.DeviceUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

public class ReserveHouseListAdapter extends BaseRecyclerAdapter {
    private Context mContext;
    private List<ReserveBean> mList;
    /**
     * Set to the row's fixed telephone on each contact click, just before the call dialog opens.
     */
    private String storePhone;
    /**
     * Called only from a sign button that the advance-order branch made clickable.
     */
    private OnSignClickLitener onSignClickListener;
    /**
     * Can stay null; the pay click checks for that before calling it.
     */
    private OnPayClickListener onPayClickListener;

    public ReserveHouseListAdapter(Context context, List<ReserveBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = UIUtil.inflate(mContext, R.layout.layout_reserve_list_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // position indexes mList directly, so the list must not change without the adapter being
        // notified.
        final ReserveBean bean = mList.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The placeholder and the error image are the same default picture, so a missing or
        // failing URL shows it.
        Glide.with(mContext)
                .load(bean.getDownloadUrl())
                .placeholder(R.mipmap.house_defult)
                .error(R.mipmap.house_defult)
                .crossFade()
                .into(viewHolder.picIv);

        // Null name parts become empty strings, so unit "A", a null building and number "101" show
        // "A101".
        viewHolder.nameTv.setText(String.format("%s%s%s", ValueUtils.nullToEmpty(bean.getStoreUnitName()),
                ValueUtils.nullToEmpty(bean.getBuildingName()), ValueUtils.nullToEmpty(bean.getHouseNumber())));
        viewHolder.statusTv.setText(bean.getStatusMeaning());
        // Hidden on every bind because holders are reused; only the APP pending-payment case below
        // shows it again.
        viewHolder.endPayDateTv.setVisibility(View.GONE);
        if ("待支付".equals(bean.getStatusMeaning()) && !TextUtils.isEmpty(bean.getCreationDate())) {
            //待支付展示付款截止时间
            String deadline = "";
            try {
                Date date = DateUtils.dateTimeFormat.parse(bean.getCreationDate());
                // Adds 30 × 60 × 1000 = 1,800,000 ms to the creation time, so an order created at
                // 10:00:00 gets a deadline of 10:30:00.
                long timeLong = date.getTime() + 30 * 60 * 1000;
                Date deadDate = new Date(timeLong);
                deadline = DateUtils.paymentDeadlineFormat.format(deadDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Only orders whose client type is "APP" show the deadline; all others keep the view
            // hidden.
            if ("APP".equals(bean.getClientType())) {
                viewHolder.endPayDateTv.setText(deadline);
                viewHolder.endPayDateTv.setVisibility(View.VISIBLE);
            }
        }
        // Shows the keep-from and keep-to dates joined by "-", each formatted by
        // AppUtils.formatDate with "." as its separator.
        viewHolder.dateTv.setText(String.format("%s-%s", AppUtils.formatDate(bean.getKeepDateFrom(), "."),
                AppUtils.formatDate(bean.getKeepDateTo(), ".")));
        // The amount from trimDecimal gets a "¥" prefix.
        viewHolder.priceTv.setText(String.format("¥%s", ValueUtils.trimDecimal(bean.getOrderAmount())));
        viewHolder.contactSellerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click event is recorded before the call dialog opens.
                ShareUtils.trackClickEvent(mContext, "MePredestinate_Link");
                storePhone = bean.getFixedTelephone();
                DeviceUtils.showCallDialog(mContext, storePhone);
            }
        });
        viewHolder.itemView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View view) {
                // getAdapterPosition is read at click time, not taken from the bound position, so
                // it stays correct after rows move.
                mOnItemClickLitener.onItemClick(view, viewHolder.getAdapterPosition());
            }
        });
        //支付
        viewHolder.goPayTv.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View view) {
                if (onPayClickListener != null) {
                    onPayClickListener.onPayClick(view, viewHolder.getAdapterPosition());
                }
            }
        });

        // Hidden before the branches below so that a reused holder does not keep a comment button
        // from an earlier row.
        viewHolder.tvGoComment.setVisibility(View.GONE);

        //签约和评价
        boolean canClick = false;
        // Short-term orders never show the sign button; for them only the comment flag matters.
        if ("SHORTTERM".equals(bean.getOrderType())) {
            viewHolder.signContractTv.setVisibility(View.GONE);
            // A null flag, or any value other than "Y" or "N", leaves the comment button hidden.
            if (bean.getCommentFlag() != null) {
                if ("Y".equals(bean.getCommentFlag())) {//已评价
                    viewHolder.tvGoComment.setVisibility(View.VISIBLE);
                    viewHolder.tvGoComment.setText("我的评价");
                    viewHolder.tvGoComment.setOnClickListener(new ThrottledClickListener() {
                        @Override
                        public void onClickOnce(View view) {
                            // Both comment branches open the same screen with the order id parsed
                            // to a long; only the label differs.
                            StoreEvaluateActivity.launchForShortRent(mContext, "ORDER_ENTRANCE", bean.getStoreUnitId(), Long.parseLong(bean.getOrderId()));
                        }
                    });
                } else if ("N".equals(bean.getCommentFlag())) {//待评价
                    viewHolder.tvGoComment.setVisibility(View.VISIBLE);
                    viewHolder.tvGoComment.setText("去评价");
                    viewHolder.tvGoComment.setOnClickListener(new ThrottledClickListener() {
                        @Override
                        public void onClickOnce(View view) {
                            StoreEvaluateActivity.launchForShortRent(mContext, "ORDER_ENTRANCE", bean.getStoreUnitId(), Long.parseLong(bean.getOrderId()));
                        }
                    });
                }
            }
        } else {
            // For other order types, the sign button appears only when the status is "已支付".
            if ("已支付".equals(bean.getStatusMeaning())) {
                viewHolder.signContractTv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.signContractTv.setVisibility(View.GONE);
            }
        }
        //待支付状态显示
        if ("待支付".equals(bean.getStatusMeaning())) {//待支付
            viewHolder.goPayTv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.goPayTv.setVisibility(View.GONE);
        }
        // Flag "Y" gives a grey sign button and leaves canClick false, so its click does nothing;
        // any other flag gives the gold style and makes it clickable. The style is set even when
        // the button is hidden.
        if (!TextUtils.isEmpty(bean.getAdvanceOrderFlag()) && "Y".equals(bean.getAdvanceOrderFlag())) {
            viewHolder.signContractTv.setTextColor(ColorUtils.getColor(R.color.white));
            viewHolder.signContractTv.setBackgroundResource(R.drawable.gray_text_bg);
            // Long-term paid orders with the flag hide the sign-date line; every other flagged row
            // goes through the date check below.
            if (!"SHORTTERM".equals(bean.getOrderType()) && "已支付".equals(bean.getStatusMeaning())) {//长租已支付的
                viewHolder.tvSignDate.setText("");
                viewHolder.tvSignDate.setVisibility(View.GONE);
            } else {
                // A signDate starting with a ten-character date such as YYYY-MM-DD is shown as
                // YYYY.MM.DD; a missing or shorter one hides the line.
                String signDate = bean.getSignDate();
                if (signDate != null && signDate.length() >= 10) {
                    signDate = signDate.substring(0, 10).replace("-", ".");
                    viewHolder.tvSignDate.setText(String.format("%s可入住", signDate));
                    viewHolder.tvSignDate.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvSignDate.setText("");
                    viewHolder.tvSignDate.setVisibility(View.GONE);
                }
            }
        } else {
            viewHolder.signContractTv.setTextColor(ColorUtils.getColor(R.color.text_gold));
            viewHolder.signContractTv.setBackgroundResource(R.drawable.gold_text_bg);
            // Rows without the flag always clear and hide the sign date, so a reused holder shows
            // no stale date.
            viewHolder.tvSignDate.setText("");
            viewHolder.tvSignDate.setVisibility(View.GONE);
            canClick = true;
        }

        // Copied into a final local so the anonymous listener can read it.
        final boolean finalCanClick = canClick;
        // A new listener replaces the old one on each bind, so the row's current clickability is
        // used.
        viewHolder.signContractTv.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View view) {
                if (finalCanClick) {
                    onSignClickListener.onItemClick(view, viewHolder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns the live list's size.
        return mList.size();
    }

    /**
     * Must be set before a clickable sign button is tapped.
     */
    public void setOnSignClickListener(OnSignClickLitener onSignClickListener) {
        this.onSignClickListener = onSignClickListener;
    }

    /**
     * Optional; the pay click skips a null listener.
     */
    public void setOnPayClickListener(OnPayClickListener onPayClickListener) {
        this.onPayClickListener = onPayClickListener;
    }

    /**
     * Receives the sign-contract click with the row's adapter position.
     */
    public interface OnSignClickLitener {
        void onItemClick(View view, int position);
    }

    /**
     * Receives the pay click with the row's adapter position.
     */
    public interface OnPayClickListener {
        void onPayClick(View view, int position);
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields through
     * ReserveHouseListAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic_iv)
        ImageView picIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.sign_contract_tv)
        TextView signContractTv;
        @BindView(R.id.go_pay_tv)
        TextView goPayTv;
        @BindView(R.id.contact_seller_tv)
        TextView contactSellerTv;
        @BindView(R.id.bottom_ll)
        LinearLayout bottomLl;
        @BindView(R.id.end_pay_date_tv)
        TextView endPayDateTv;
        @BindView(R.id.tvSignDate)
        TextView tvSignDate;
        @BindView(R.id.tvGoComment)
        TextView tvGoComment;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
