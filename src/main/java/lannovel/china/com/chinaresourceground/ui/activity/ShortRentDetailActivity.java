/*
 * Shows one short-term reservation read-only and lets the user go on to pay for it when its status
 * allows. startActivity packs the reservation and an optional expense list into the intent.
 * onCreate reads the reservation, binds the views, then has setData fill them with a masked ID
 * number, a masked phone number and a formatted hold period. Clicking the status runs a
 * server-side age check; only when that succeeds and the payment arrow is still visible does it
 * open the payment screen with the same reservation and expenses.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Context;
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

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.order.ShortRentOrderBean;
import lannovel.china.com.chinaresourceground.bean.reserve.ReserveBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.AppUtils;
import lannovel.china.com.chinaresourceground.utils.IdCardUtil;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.StringValidator;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

public class ShortRentDetailActivity extends BaseActivity {
    public static final String TAG = "ShortRentDetailActivity";

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.detail_iv)
    ImageView detailIv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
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
    /**
     * Row holding the hold-period dates; it is hidden when either end date is empty.
     */
    @BindView(R.id.validity_date_ll)
    LinearLayout validityDate;
    /**
     * Reservation from the "data" extra; setData dereferences it without a null check.
     */
    private ReserveBean bean;
    /**
     * Expense lines handed on to the payment screen; this stays null when the intent has no
     * "expenseInfo" extra.
     */
    private ArrayList<ShortRentOrderBean.DataBean.ExpenseInfo> expenseInfo;

    /**
     * The reservation and the list travel as Parcelable intent extras, so both must be Parcelable.
     */
    public static void startActivity(Context context, ReserveBean reserveBean, ArrayList<ShortRentOrderBean.DataBean.ExpenseInfo> list) {
        Intent intent = new Intent(context, ShortRentDetailActivity.class);
        intent.putExtra("data", reserveBean);
        intent.putParcelableArrayListExtra("expenseInfo", list);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_rent_detail);
        // Read before setData runs, because setData uses it directly.
        bean = getIntent().getParcelableExtra("data");
        // Binding must come after setContentView and before initView and setData touch the views.
        ButterKnife.bind(this);
        initView();
        setData();
    }

    private void initView() {
        titleTv.setText("预定详情");
    }

    private void setData() {
        // Glide shows the default house image while loading and also when the URL fails to load.
        Glide.with(this).load(bean.getDownloadUrl()).placeholder(R.mipmap.house_defult)
                .error(R.mipmap.house_defult).crossFade().into(houseIv);
        houseNameTv.setText(bean.getStoreUnitName());
        housePriceTv.setText("¥" + ValueUtils.trimDecimal(bean.getShortDailyRent() + "/天"));
        nameTv.setText(bean.getCustomerName());
        // The ID number is shown only when it is valid; otherwise the field keeps its layout text.
        if (IdCardUtil.isValidIdNumber(bean.getIdNumber())) {
            String idStr = bean.getIdNumber();
            // Masks the middle: a number longer than 14 characters keeps its first 6 characters
            // and everything from index 14, with eight asterisks between, so an 18-character
            // number shows its last 4. A shorter one keeps its first 3 characters and everything
            // from index 6, with three asterisks between.
            if (idStr.length() > 14)
                idcardTv.setText(String.format("%s********%s", idStr.substring(0, 6), idStr.substring(14)));
            else
                idcardTv.setText(String.format("%s***%s", idStr.substring(0, 3), idStr.substring(6)));
        }
        // For an 11-digit number, 13812345678 becomes 138****5678: the first 3 digits, four
        // asterisks, then everything from index 7.
        if (StringValidator.isMobileNumber(bean.getCustomerPhone()))
            phoneTv.setText(bean.getCustomerPhone().substring(0, 3) + "****" + bean.getCustomerPhone().substring(7));
        if (TextUtils.isEmpty(bean.getKeepDateFrom()) || TextUtils.isEmpty(bean.getKeepDateTo())) {
            validityDate.setVisibility(View.GONE);
        } else {
            // Keeps the first ten characters of each timestamp (the yyyy-MM-dd part), turns
            // hyphens into dots and joins the two ends with a wave dash. Both values must be at
            // least ten characters long.
            String date = bean.getKeepDateFrom().substring(0, 10).replace("-", ".") + "～" + bean.getKeepDateTo().substring(0, 10).replace("-", ".");
            dateTv.setText(date);
            houseFloorTv.setText(date);
        }
        amountTv.setText("¥" + ValueUtils.trimDecimal(bean.getFactRentAmount()));
        reserveNumberTv.setText(bean.getOrderNumber());
        statusTv.setText(bean.getStatusMeaning());
        // Any status other than the one compared here hides the arrow and recolours the text; the
        // arrow's visibility later decides whether a status click may open payment.
        if (!"待支付".equals(bean.getStatusMeaning())) {
            arrowRightIv.setVisibility(View.GONE);
            statusTv.setTextColor(getResources().getColor(R.color.text_blue4));
        }
        // Optional extra: without it, expenseInfo stays null and is passed on as null to the
        // payment screen.
        if (getIntent().hasExtra("expenseInfo")) {
            expenseInfo = getIntent().getParcelableArrayListExtra("expenseInfo");
        }
    }

    /**
     * One handler serves the three clickable views and dispatches on the view id.
     */
    @OnClick({R.id.back_iv, R.id.protocl_tv, R.id.status_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.protocl_tv:
                // Opens the protocol screen in viewing mode for the short-term instructions.
                Intent intent = new Intent(this, ProtocolActivity.class);
                intent.putExtra("protocolType", "SHORTTERM_INSTRUCTIONS");
                intent.putExtra("type", "LOOK");
                startActivity(intent);
                break;
            case R.id.status_tv:
                // Builds the request body from the shared parameters' userId. If that key is
                // missing, the exception is only printed and the body is sent without
                // customerUserId.
                JSONObject params = ApiClient.commonJsonParams();
                JSONObject jsonParams = new JSONObject();
                try {
                    jsonParams.put("customerUserId", params.getString("userId"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The loading indicator is shown when the request starts and cleared in both the
                // finish and error callbacks.
                ApiClient.postJson("https://app-server.example/api/public/app/customer/judgeAge", jsonParams, new IResponseCallback2() {
                    @Override
                    public void onStart() {
                        LoadingView.setLoading(ShortRentDetailActivity.this, true);
                    }

                    @Override
                    public void onFinish(String content) {
                        LoadingView.setLoading(ShortRentDetailActivity.this, false);
                        // An empty response does nothing beyond hiding the loading view.
                        if (!content.equals("")) {
                            BaseBean baseBean = JsonUtils.fromJson(content, BaseBean.class);
                            // A failed check shows the server's message in a dialog. A passed
                            // check opens payment only while the arrow is visible, which setData
                            // allows only for the status it compares.
                            if (!baseBean.success) {
                                AppUtils.showMessageDialog(ShortRentDetailActivity.this, baseBean);
                            } else {
                                if (arrowRightIv.getVisibility() == View.VISIBLE)
                                    PayOrderShortRentActivity.startFromList(ShortRentDetailActivity.this, bean, "ShortRentDetailActivity", expenseInfo);
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        LoadingView.setLoading(ShortRentDetailActivity.this, false);
                        // A network failure clears the loading view and shows a generic
                        // network-error toast.
                        ToastUtil.showNetworkErrorToast(ShortRentDetailActivity.this);
                    }
                });
                break;
        }
    }

}
