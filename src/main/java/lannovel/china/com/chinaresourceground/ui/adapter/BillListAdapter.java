/*
 * Shows a RecyclerView list of bills in two layouts chosen by each bill's status: NEED_PAY rows
 * get view type 1 and a payable layout, and every other status gets type 2 and a refund-style
 * layout. getItemViewType, onCreateViewHolder and onBindViewHolder must all use the same status
 * test, because the bind step casts the holder to the class that the create step built for that
 * type. A tap on a row goes to the base adapter's item listener. The pay button first posts a
 * check request and, if it succeeds, opens a payment screen picked by bill type.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;
import com.app.common.util.ToastUtil;
import com.app.common.util.UIUtil;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.bill.BillBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.activity.CNFBillActivity;
import lannovel.china.com.chinaresourceground.ui.activity.NetworkBillActivity;
import lannovel.china.com.chinaresourceground.ui.activity.PayBillCommonActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.AppUtils;
import lannovel.china.com.chinaresourceground.utils.DateUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

/**
 * 已出账单列表adapter
 */

public class BillListAdapter extends BaseRecyclerAdapter {

    /**
     * Stored as passed in the constructor, so every count and position lookup reads the caller's
     * list directly.
     */
    private List<BillBean> mList;
    /**
     * Must be an Activity, because the pay callbacks cast it to Activity for the loading view and
     * the message dialog.
     */
    private Context mContext;

    public BillListAdapter(Context mContext, List<BillBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: status NEED_PAY gives 1, and null or any other value gives 2, since the
        // constant is the receiver of equals.
        return "NEED_PAY".equals(mList.get(position).getStatus()) ? 1 : 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewTyep) {
        // Type 1 gets the payable layout, and any other type, in practice 2, gets the second
        // layout.
        if (viewTyep == 1) {
            View view = UIUtil.inflate(mContext, R.layout.layout_bill_list_item, parent, false);
            return new ViewHolderType1(view);
        } else {
            View view = UIUtil.inflate(mContext, R.layout.layout_bill_list_item2, parent, false);
            return new ViewHolderType2(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Declared final so the pay-button callback below uses the bean from bind time, even if
        // the row later moves.
        final BillBean bean = mList.get(position);
        if ("NEED_PAY".equals(mList.get(position).getStatus())) {
            final ViewHolderType1 viewHolder = (ViewHolderType1) holder;

            viewHolder.itemView.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onClickOnce(View v) {
                    // getAdapterPosition is read at tap time, so the reported position follows
                    // inserts and removals made after binding.
                    mOnItemClickLitener.onItemClick(v, viewHolder.getAdapterPosition());
                }
            });

            viewHolder.goPayTv.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onClickOnce(View v) {

                    // The user id comes from the shared request parameters. If it is absent, the
                    // JSONException is only printed and the request is still sent without
                    // customerUserId.
                    JSONObject commonParams = ApiClient.commonJsonParams();
                    JSONObject requestBody = new JSONObject();
                    try {
                        requestBody.put("customerUserId", commonParams.getString("userId"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ApiClient.postJson("https://api.example/api/public/app/customer/judgeAge", requestBody, new IResponseCallback2() {

                        @Override
                        public void onStart() {
                            LoadingView.setLoading((Activity) mContext, true);
                        }

                        @Override
                        public void onFinish(String response) {
                            LoadingView.setLoading((Activity) mContext, false);
                            // An empty response string ends the flow quietly: the loading view is
                            // already hidden and nothing else happens.
                            if (!response.equals("")) {

                                BaseBean baseBean = JsonUtils.fromJson(response, BaseBean.class);
                                if (!baseBean.success) {
                                    AppUtils.showMessageDialog((Activity) mContext, baseBean);
                                } else {

                                    // PayBillCommonActivity is the default, HEAT_COSTS switches to
                                    // CNFBillActivity and NET_WORK switches to
                                    // NetworkBillActivity. getBillType must be non-null here,
                                    // because equals is called on it.
                                    Class clz = PayBillCommonActivity.class;
                                    if (bean.getBillType().equals("HEAT_COSTS")) {
                                        clz = CNFBillActivity.class;
                                    } else if (bean.getBillType().equals("NET_WORK")) {
                                        clz = NetworkBillActivity.class;
                                    }
                                    Intent intent = new Intent(mContext, clz);
                                    // The target screen receives the bill id, the caller tag
                                    // MyBillListActivity and ISGOTOPAY set to true.
                                    intent.putExtra("BILLID", bean.getBillId());
                                    intent.putExtra("INDEX_TAG", "MyBillListActivity");
                                    intent.putExtra("ISGOTOPAY", true);
                                    mContext.startActivity(intent);

                                }
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            // On failure the loading view is cleared, as on success, before the
                            // network error toast is shown.
                            LoadingView.setLoading((Activity) mContext, false);
                            ToastUtil.showNetworkErrorToast(mContext);
                        }
                    });
                }
            });

            viewHolder.titleTv.setText(bean.getBillTypeName());

            if (!TextUtils.isEmpty(bean.getDueDate())) {
                // Keeps the first ten characters and turns each hyphen into a dot, so a yyyy-MM-dd
                // prefix shows as yyyy.MM.dd. A non-empty due date must therefore be at least ten
                // characters long.
                viewHolder.payDateTv.setText(bean.getDueDate().substring(0, 10).replace("-", "."));
            } else {
                // Cleared explicitly because a recycled holder keeps the text of the row it showed
                // before.
                viewHolder.payDateTv.setText("");
            }

            // The amount is turned into text, passed through trimDecimal and prefixed with ¥.
            viewHolder.payAmountTv.setText(String.format("¥%s", ValueUtils.trimDecimal(String.valueOf(bean.getPayAmount()))));

            // Hidden first so a recycled holder never keeps a deadline from an earlier row. Only
            // the branch below makes it visible again.
            viewHolder.endPayDateTv.setVisibility(View.GONE);

            if ("Y".equals(bean.getIsFirst()) && !TextUtils.isEmpty(bean.getCreationDate())) {

                String deadline = "";

                try {
                    // The deadline is the creation time plus 1000*60*30 = 1,800,000 ms, which is
                    // 30 minutes. For example, a row created at 10:00 gets a 10:30 deadline,
                    // printed with paymentDeadlineFormat.
                    long deadlineTime = DateUtils.dateTimeFormat.parse(bean.getCreationDate()).getTime() + 1000 * 60 * 30;
                    Date d = new Date(deadlineTime);
                    deadline = DateUtils.paymentDeadlineFormat.format(d);
                } catch (ParseException e) {
                    // If parsing fails, deadline stays the empty string set above.
                    e.printStackTrace();
                }

                // The deadline is shown only when all three tests pass: isFirst is Y, a creation
                // date exists and sourceType is APP. Every other row keeps the view hidden.
                if ("APP".equals(bean.getSourceType())) {
                    viewHolder.endPayDateTv.setText(deadline);
                    viewHolder.endPayDateTv.setVisibility(View.VISIBLE);
                }

            }

        } else {
            // Reached for every status other than NEED_PAY, which matches view type 2 from
            // getItemViewType.
            final ViewHolderType2 viewHolder = (ViewHolderType2) holder;

            viewHolder.itemView.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onClickOnce(View v) {
                    mOnItemClickLitener.onItemClick(v, viewHolder.getAdapterPosition());
                }
            });

            viewHolder.titleTv.setText(bean.getBillTypeName());

            if (!TextUtils.isEmpty(bean.getDueDate())) {
                // Uses the same ten-character trimming as the pay branch, here for the refund
                // date.
                viewHolder.refundDateTv.setText(bean.getDueDate().substring(0, 10).replace("-", "."));
            } else {
                viewHolder.refundDateTv.setText("");
            }

            viewHolder.refundAmountTv.setText(String.format("¥%s", ValueUtils.trimDecimal(String.valueOf(bean.getPayAmount()))));

        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holder for view type 1; ButterKnife fills the annotated fields from the inflated view in the
     * constructor.
     */
    static class ViewHolderType1 extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.pay_date_tv)
        TextView payDateTv;
        @BindView(R.id.pay_amount_tv)
        TextView payAmountTv;
        @BindView(R.id.go_pay_tv)
        TextView goPayTv;
        @BindView(R.id.end_pay_date_tv)
        TextView endPayDateTv;

        ViewHolderType1(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for view type 2, bound the same way, with three fields.
     */
    static class ViewHolderType2 extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.refund_date_tv)
        TextView refundDateTv;
        @BindView(R.id.refund_amount_tv)
        TextView refundAmountTv;

        ViewHolderType2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
