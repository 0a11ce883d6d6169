/*
 * Shows one reservation order and lets the user act on it. On each resume it posts the order id
 * and the current user id to the order-detail endpoint, and setdata copies the reply into the
 * house, tenant, validity, amount, status and check-in views. The status shown decides what comes
 * next. Only when the status is the pending-payment text does the arrow stay visible, and then a
 * tap on the status runs an age check and, if it passes, opens payment and closes this screen. The
 * title's right text appears when the order allows receipts, and a tap on it fetches receipt PDFs.
 * Every request turns the shared loading view on at start and off on finish or error.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;
import com.app.common.util.ToastUtil;
import com.bumptech.glide.Glide;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.bean.bill.ElectronicReceiptListBean;
import lannovel.china.com.chinaresourceground.bean.reserve.ReserveDetailBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.AppUtils;
import lannovel.china.com.chinaresourceground.utils.IdCardUtil;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.StringValidator;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

/**
 * Views are injected by the generated binding during ButterKnife.bind. The order id comes from the
 * "OrderId" intent extra, while the house, store unit and project ids are read from the same
 * intent only when forwarding to payment.
 */
public class ReservehouseDetailActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.detail_iv)
    ImageView detailIv;
    @BindView(R.id.house_iv)
    ImageView houseIv;
    @BindView(R.id.house_name_tv)
    TextView houseNameTv;
    @BindView(R.id.house_price_tv)
    TextView housePriceTv;
    @BindView(R.id.house_floor_tv)
    TextView houseFloorTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.idcard_tv)
    TextView idcardTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.amount_tv)
    TextView amountTv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.protocl_tv)
    TextView protoclTv;
    @BindView(R.id.reserve_number_tv)
    TextView reserveNumberTv;
    @BindView(R.id.arrow_right_iv)
    ImageView arrowRightIv;
    @BindView(R.id.tvCouldEnterDate)
    TextView tvCouldEnterDate;
    /**
     * Set from each successful detail reply, which may hold no order, in which case setdata
     * returns before touching any view.
     */
    ReserveDetailBean.DataBean.OrderQueryDetailBean mOrderBean;

    /**
     * Used by all three requests and forwarded to payment. onCreate replaces the empty default
     * with the "OrderId" extra, which is null when that extra is absent.
     */
    String OrderId = "";
    /**
     * Sent as the INDEX_TAG extra when opening PayOrderActivity.
     */
    static public final String TAG = "ReservehouseDetailActiv";
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.validity_date_ll)
    LinearLayout validityDate;
    /**
     * Holds the latest receipt reply so the whole bean can be passed as an extra to the receipt
     * list screen.
     */
    ElectronicReceiptListBean erListBean;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it. Binding
        // must in turn come before initView, which writes to titleTv.
        setContentView(R.layout.activity_reserve_house_detail);
        OrderId = getIntent().getStringExtra("OrderId");
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate fetches the order again each time the screen
        // returns to the front, for example after the protocol or receipt screens, so the status
        // and buttons follow the latest server state.
        getOrderDetail();
    }



    private void initView() {
        titleTv.setText("预定详情");

    }

    /**
     * Starts from the common request parameters, adds the order id and customer id, and posts
     * them. A successful reply goes to setdata and a failed one shows its msg. An empty response
     * or a network error only hides the loading view.
     */
    private void getOrderDetail() {
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("orderId", OrderId);
            // Requires AppDataCache to hold user info, since the customer id is read from it.
            jsonObject.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.housing.example/api/public/app/order/hlOrderQueryDetail", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(ReservehouseDetailActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(ReservehouseDetailActivity.this, false);
                if (!response.equals("")) {
                    ReserveDetailBean result = JsonUtils.fromJson(response, ReserveDetailBean.class);
                    if (result.success) {

                        setdata(result);

                    } else {
                        showToast(result.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(ReservehouseDetailActivity.this, false);
            }

        });
    }

    /**
     * Returns without touching any view when the reply has no order or the activity is already
     * destroyed. Each later step writes only its own view, so a value that fails its check leaves
     * that view showing whatever it held before.
     */
    private void setdata(ReserveDetailBean result) {
        mOrderBean = result.getData().getOrderQueryDetail();
        if (mOrderBean == null) {
            return;
        }
        // Glide.with rejects a destroyed activity, and this runs from the order detail response,
        // which can arrive after the screen has closed.
        if (isDestroyed()) {
            return;
        }
        Glide.with(this)
                .load(mOrderBean.getDownloadUrl())
                .placeholder(R.mipmap.house_defult)
                .error(R.mipmap.house_defult)
                .crossFade()
                .into(houseIv);
        // The house name is the store unit, building and house number joined with no separator.
        houseNameTv.setText(mOrderBean.getStoreUnitName() + mOrderBean.getBuildingName() + mOrderBean.getHouseNumber());
        // The price is ¥, then the rent as formatted by ValueUtils.trimDecimal, then /月. The next
        // line builds area and floor the same way with ㎡ and 层.
        housePriceTv.setText("¥" + ValueUtils.trimDecimal(mOrderBean.getRentalAmount()) + "/月");
        houseFloorTv.setText(ValueUtils.trimDecimal(mOrderBean.getHouseArea()) + "㎡-" + mOrderBean.getFloor() + "层");
        nameTv.setText(mOrderBean.getCustomerName());

        // Mask the middle part of the ID number
        if (IdCardUtil.isValidIdCard(mOrderBean.getIdNumber())) {
            String cardid = mOrderBean.getIdNumber();
            // Numbers longer than 14 characters keep the first six characters and everything from
            // index 14, so an 18-character number shows 6 characters, eight stars and its last 4.
            // Shorter valid numbers keep the first three characters, then three stars, then
            // everything from index 6, so a 10-character one shows 3, three stars and 4. A number
            // that fails IdCardUtil.isValidIdCard leaves idcardTv unchanged.
            if (cardid.length() > 14) {
                String start = cardid.substring(0, 6);
                String end = cardid.substring(14);
                idcardTv.setText(String.format("%s********%s", start, end));
            } else {
                String start = cardid.substring(0, 3);
                String end = cardid.substring(6);
                idcardTv.setText(String.format("%s***%s", start, end));
            }
        }

        // For an 11-digit number this shows the first 3 digits, four stars and the digits from
        // index 7, which are the last 4. A number that fails StringValidator.isMobileNumber leaves
        // phoneTv unchanged.
        if (StringValidator.isMobileNumber(mOrderBean.getCustomerPhone())) {
            phoneTv.setText(mOrderBean.getCustomerPhone().substring(0, 3) + "****" + mOrderBean.getCustomerPhone().substring(7));
        }
        // The row is hidden only when both dates are empty. Otherwise each is cut to at most its
        // first 10 characters (yyyy-MM-dd) and shown as yyyy.MM.dd, an empty date as blank.
        // Nothing here sets the row back to visible.
        if (TextUtils.isEmpty(mOrderBean.getKeepDateFrom()) && TextUtils.isEmpty(mOrderBean.getKeepDateTo())) {
            validityDate.setVisibility(View.GONE);
        } else {
            dateTv.setText(formatKeepDate(mOrderBean.getKeepDateFrom()) + "～" + formatKeepDate(mOrderBean.getKeepDateTo()));
        }

        amountTv.setText("¥" + ValueUtils.trimDecimal(mOrderBean.getOrderAmount()));
        reserveNumberTv.setText(mOrderBean.getOrderNumber());
        statusTv.setText(mOrderBean.getStatusMeaning());
        // A check-in date that is missing or shorter than 10 characters counts as no restriction
        // and shows the 随时入住 text. Otherwise the date is formatted by AppUtils.formatDate with "/"
        // and followed by 可签约入住.
        if (mOrderBean.getAllowCheckinDate() == null || mOrderBean.getAllowCheckinDate().length() < 10) {
            tvCouldEnterDate.setText("随时入住");
        } else {
            tvCouldEnterDate.setText(String.format("%s可签约入住", AppUtils.formatDate(mOrderBean.getAllowCheckinDate(), "/")));
        }

        // Any status other than the pending-payment text hides the arrow and recolours the status.
        // onClick reads the arrow's visibility as the unpaid flag, and nothing here makes the
        // arrow visible again, so once it is hidden on this screen, tapping the status no longer
        // opens payment.
        if (!"待支付".equals(mOrderBean.getStatusMeaning())) {
            arrowRightIv.setVisibility(View.GONE);
            statusTv.setTextColor(getResources().getColor(R.color.text_blue4));
        }
        // The receipt entry appears only when displayReceipt is exactly "Y". A later load with
        // another value does not hide it again.
        if ("Y".equals(mOrderBean.getDisplayReceipt())){
            titleRightTv.setText("查看收据");
            titleRightTv.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Math.min keeps strings shorter than 10 characters whole, with their dashes replaced. An
     * empty string comes back empty.
     */
    private String formatKeepDate(String date) {
        if (date == null) {
            return "";
        }
        return date.substring(0, Math.min(10, date.length())).replace("-", ".");
    }

    /**
     * Returns a fixed page identifier through BaseActivity's hook.
     */
    @Override
    protected String getMtaPageId() {
        return "预定详情页面";
    }

    /**
     * Handles the four views wired by the generated binding. The status and receipt cases only
     * start a request here, so any navigation they cause happens later in the callback's onFinish.
     */
    @OnClick({R.id.back_iv, R.id.status_tv, R.id.protocl_tv,R.id.title_right_tv})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.status_tv:

                // The common parameters are built only to read their userId, which is sent alone
                // under the name customerUserId; none of the other common fields are sent.
                JSONObject jsonObject = ApiClient.commonJsonParams();
                JSONObject jsonObjectParmas = new JSONObject();
                try {
                    jsonObjectParmas.put("customerUserId", jsonObject.getString("userId"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ApiClient.postJson("https://api.housing.example/api/public/app/customer/judgeAge", jsonObjectParmas, new IResponseCallback2() {
                    @Override
                    public void onStart() {
                        LoadingView.setLoading(ReservehouseDetailActivity.this, true);
                    }

                    @Override
                    public void onFinish(String response) {
                        LoadingView.setLoading(ReservehouseDetailActivity.this, false);
                        if (!response.equals("")) {
                            BaseBean ageCheckBean = JsonUtils.fromJson(response, BaseBean.class);
                            // A failed age check shows the reply in a dialog and stops. A network
                            // error instead shows the generic network toast.
                            if (!ageCheckBean.success) {
                                AppUtils.showMessageDialog(ReservehouseDetailActivity.this, ageCheckBean);
                            } else {
                                // Only an unpaid order can go on to payment
                                if (arrowRightIv.getVisibility() == View.VISIBLE) {
                                    Intent intent = new Intent(ReservehouseDetailActivity.this, PayOrderActivity.class);
                                    // The house, store unit and project ids are copied from the
                                    // intent that opened this screen and default to 0 when absent.
                                    // finish() then closes this detail screen once payment has
                                    // been opened.
                                    intent.putExtra("houseId", getIntent().getIntExtra("houseId", 0));
                                    intent.putExtra("storeUnitId", getIntent().getIntExtra("storeUnitId", 0));
                                    intent.putExtra("projectId", getIntent().getIntExtra("projectId", 0));
                                    intent.putExtra("INDEX_TAG", TAG);
                                    intent.putExtra("orderId", OrderId);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        LoadingView.setLoading(ReservehouseDetailActivity.this, false);
                        ToastUtil.showNetworkErrorToast(ReservehouseDetailActivity.this);
                    }
                });
                break;
            case R.id.protocl_tv:
                intent = new Intent(this, ProtocolActivity.class);
                // Opens the protocol screen in view mode for the reservation protocol type, with
                // no request made.
                intent.putExtra("protocolType", "OR_PROTOCOL");
                intent.putExtra("type", "LOOK");
                startActivity(intent);
                break;
            case R.id.title_right_tv:
                JSONObject jsonParams = ApiClient.commonJsonParams();
                try {
                    // The receipt request sends the order id as billId, with type ORDER.
                    jsonParams.put("billId", OrderId);
                    jsonParams.put("type", "ORDER");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ApiClient.postJson("https://api.housing.example/api/public/app/bill/createReceiptPdf", jsonParams, new IResponseCallback2() {
                    @Override
                    public void onStart() {
                        LoadingView.setLoading(ReservehouseDetailActivity.this, true);

                    }

                    @Override
                    public void onFinish(String response) {
                        LoadingView.setLoading(ReservehouseDetailActivity.this, false);
                        if (!response.equals("")) {
                            erListBean = JsonUtils.fromJson(response, ElectronicReceiptListBean.class);
                            if (erListBean.success) {
                                // A single receipt opens directly, several open as a list
                                if (erListBean.getData().getList().size() == 1) {
                                    Intent intent = new Intent(ReservehouseDetailActivity.this, PreViewContractActivity.class);
                                    intent.putExtra("contractPdfUrl", erListBean.getData().getList().get(0).getUrl());
                                    intent.putExtra("title", erListBean.getData().getList().get(0).getTitle());
                                    intent.putExtra("whichSDK", PreViewContractActivity.SDK_TENCENT_TBS);
                                    intent.putExtra("type", PreViewContractActivity.TYPE_RECEIPT);
                                    startActivity(intent);
                                } else if (erListBean.getData().getList().size() > 1) {
                                    Intent intent = new Intent(ReservehouseDetailActivity.this, ElectronicReceiptListActivity.class);
                                    intent.putExtra("erListBean", erListBean);
                                    startActivity(intent);
                                } else {
                                    // An empty receipt list shows the reply's msg, the same as a
                                    // failed request.
                                    showToast(erListBean.msg);
                                }

                            } else {
                                showToast(erListBean.msg);
                            }
                        }
                    }

                    // A network error here only hides the loading view; no message is shown.
                    @Override
                    public void onError(Exception e) {
                        LoadingView.setLoading(ReservehouseDetailActivity.this, false);
                    }
                });
                break;
        }
    }
}
