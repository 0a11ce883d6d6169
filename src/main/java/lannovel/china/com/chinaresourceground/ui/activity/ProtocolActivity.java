/*
 * Shows one agreement text, chosen by the protocolType extra, and on booking screens lets the user
 * agree. onCreate reads the extras and binds views. initview then sets the title, and for the four
 * lease instruction types it shows a bundled HTML asset in the WebView. initData either fetches
 * the house by houseId, keeping the agree button hidden until the house arrives, or shows the
 * pay-type tip. getprotocl fetches the agreement text by protocolType and renders it as HTML in
 * the TextView. Agreeing either opens the short-rent payment page for APARTMENT_POLICY, or runs
 * validateHouse, which opens PayOrderActivity on success.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.house.HouseBean;
import lannovel.china.com.chinaresourceground.bean.house.HouseResponseBean;
import lannovel.china.com.chinaresourceground.bean.order.ProtocolBean;
import lannovel.china.com.chinaresourceground.bean.order.ValidateHouseBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.AppUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

public class ProtocolActivity extends BaseActivity {

    /**
     * Also sent as the INDEX_TAG extra and as the source argument to PayOrderShortRentActivity, so
     * the next screen can tell where it was opened from.
     */
    public static final String TAG                     = "ProtocolActivity";
    public static final String DOOR_LOCK               = "DOOR_LOCK";//开锁说明
    public static final String WD_INSTRUCTIONS         = "WD_INSTRUCTIONS";//退租说明
    public static final String SL_INSTRUCTIONS         = "SL_INSTRUCTIONS";//转租说明
    public static final String RF_INSTRUCTIONS         = "RF_INSTRUCTIONS";//换租说明
    public static final String RL_INSTRUCTIONS         = "RL_INSTRUCTIONS";//续租说明
    /**
     * The constant's name differs from its value. The value is what gets sent as agreementCode and
     * compared against the extra.
     */
    public static final String APARTMENT_POLICY        = "SHORTTERM_INSTRUCTIONS";//公寓政策
    public static final String OR_PROTOCOL             = "OR_PROTOCOL";//预定协议
    public static final String AC_TERMS                = "AC_TERMS";//合同条款及公约
    @BindView(R.id.protocl_tv)
    TextView                   protoclTv;
    @BindView(R.id.protocl_wv)
    WebView                    protocl_wv;
    @BindView(R.id.title_tv)
    TextView                   titleTv;
    @BindView(R.id.bottom_ll)
    LinearLayout               bottomLl;
    /**
     * Starts empty and is set through nullToEmpty, so setdata always gets a non-null string for
     * Html.fromHtml.
     */
    String                     mContent        = "";
    String                     type            = "";
    /**
     * Must be present: initview switches on it, and a switch on a null String throws
     * NullPointerException.
     */
    String                     protocolType    = "";
    String                     orderDateFrom   = "";
    String                     orderDateTo     = "";
    private String lowestPrice;
    private String             storeUnitId;
    /**
     * Falls back to 0 when the extra is absent. It is used by getHouseInfo and as the houseId in
     * validateHouse when no houseBean is set.
     */
    private int            houseId;
    private HouseBean      houseBean;
    /**
     * When true, the pay-type tip is shown once a house is available, either right away or after
     * getHouseInfo succeeds.
     */
    private boolean        showPayTypeDialog = false;
    @BindView(R.id.agree_tv)
    TextView agree_tv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocl);
        type = getIntent().getStringExtra("type");
        protocolType = getIntent().getStringExtra("protocolType");
        houseBean = getIntent().getParcelableExtra("houseBean");
        houseId = getIntent().getIntExtra("houseId", 0);
        showPayTypeDialog = getIntent().getBooleanExtra("showPayTypeDialog", false);
        orderDateFrom = getIntent().getStringExtra("orderDateFrom");
        orderDateTo = getIntent().getStringExtra("orderDateTo");
        lowestPrice = getIntent().getStringExtra("lowestPrice");
        storeUnitId = getIntent().getStringExtra("storeUnitId");

        // Runs after the extras are read and before initview, which needs the bound views.
        ButterKnife.bind(this);
        initview();
        initData();
        getprotocl();
    }

    private void initData() {
        // Outside the apartment policy, the agree flow needs a house. If none was passed, the
        // button is hidden and the house is fetched, and getHouseInfo shows the pay-type tip
        // itself once the house arrives.
        if (!APARTMENT_POLICY.equals(protocolType) && houseBean == null) {
            agree_tv.setVisibility(View.GONE);
            getHouseInfo(houseId);
        } else if (showPayTypeDialog) {
            showPayTypeTipDialog();
        }
        getprotocl();
    }

    private void initview() {
        titleTv.setText("预定条款");
        // For example, RL_INSTRUCTIONS sets the renewal title, hides the TextView and shows
        // relet_protocol.html. Cases without an asset keep the TextView, which getprotocl fills
        // in.
        switch (protocolType) {
            case WD_INSTRUCTIONS:
                titleTv.setText("退租说明");
                protoclTv.setVisibility(View.GONE);
                protocl_wv.setVisibility(View.VISIBLE);
                protocl_wv.loadUrl("file:///android_asset/lease_protocol.html");
                break;
            case SL_INSTRUCTIONS:
                titleTv.setText("转租说明");
                protoclTv.setVisibility(View.GONE);
                protocl_wv.setVisibility(View.VISIBLE);
                protocl_wv.loadUrl("file:///android_asset/sublet_protocol.html");
                break;
            case RF_INSTRUCTIONS:
                titleTv.setText("换租说明");
                protoclTv.setVisibility(View.GONE);
                protocl_wv.setVisibility(View.VISIBLE);
                protocl_wv.loadUrl("file:///android_asset/change_protocol.html");
                break;
            case RL_INSTRUCTIONS:
                titleTv.setText("续租说明");
                protoclTv.setVisibility(View.GONE);
                protocl_wv.setVisibility(View.VISIBLE);
                protocl_wv.loadUrl("file:///android_asset/relet_protocol.html");
                break;
            case DOOR_LOCK:
                titleTv.setText("智能门锁说明");
                break;
            case APARTMENT_POLICY:
                titleTv.setText("公寓政策");
                break;
            case AC_TERMS:
                titleTv.setText("合同条款及公约");
                break;
            case OR_PROTOCOL:
                titleTv.setText("预定说明");
                setMtaPageId("预定条款");
                break;
            default:
                titleTv.setText("条款");
                break;
        }
        // && binds tighter than ||, so the bottom bar is hidden for any type other than
        // OR_PROTOCOL and APARTMENT_POLICY, and for any type when type is "LOOK". For example,
        // OR_PROTOCOL with type "LOOK" is hidden, while OR_PROTOCOL with no type keeps the bar.
        if (!OR_PROTOCOL.equals(protocolType) && !APARTMENT_POLICY.equals(protocolType) || "LOOK".equals(type))
            bottomLl.setVisibility(View.GONE);
    }

    @OnClick({R.id.back_iv, R.id.agree_tv, R.id.cancel_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.agree_tv:
                // The policy path skips house validation and passes the dates, price and
                // storeUnitId from the extras directly.
                if (APARTMENT_POLICY.equals(protocolType)) {
                    PayOrderShortRentActivity.startFromOriginal(this, houseId, storeUnitId, orderDateFrom, orderDateTo, lowestPrice,
                            ProtocolActivity.TAG);
                    finish();
                } else
                    validateHouse(houseBean);
                break;
        }
    }

    private void showPayTypeTipDialog() {
        final CommonYesNoDialog dialog = new CommonYesNoDialog(ProtocolActivity.this);
        dialog.setTitleString("温馨提示");
        dialog.setContentString("正式签约时，签约价格会根据您选择的签约周期及付款方式而变化。您可点击【查看付款方式】查看价格详情，再决定是否预定。");
        dialog.setPositiveString("查看付款方式");
        dialog.setNegativeString("取消");
        dialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {

            @Override
            public void yesDo() {
                // Reads the rent amount, the minimum and maximum sign periods and the project id
                // from houseBean.
                HousePayTypeActivity.startActivity(ProtocolActivity.this, houseBean.getRentalAmount(), houseBean.getMinSign(), houseBean.getMaxSign(), houseBean.getProjectId());
                dialog.dismiss();
            }

            @Override
            public void noDo() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //根据房源id获取房间信息
    private void getHouseInfo(int houseId) {
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("houseId", houseId);
            // customerUserId is added only for a logged-in user; otherwise the query carries just
            // houseId.
            if (AppDataCache.getInstance().isLoggedIn()) {
                jsonObject.put("customerUserId", AppDataCache.getInstance().getUserInfo().getUserId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.rental.example/api/public/app/house/queryById", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(ProtocolActivity.this, true);
            }

            @Override
            public void onFinish(String entity) {
                LoadingView.setLoading(ProtocolActivity.this, false);
                final HouseResponseBean houseBeanObj = JsonUtils.fromJson(entity, HouseResponseBean.class);
                // Agree is shown again only on success, so after a failed fetch the user cannot
                // proceed.
                if (houseBeanObj.success) {
                    agree_tv.setVisibility(View.VISIBLE);
                    houseBean = houseBeanObj.getData();
                    if (showPayTypeDialog)
                        showPayTypeTipDialog();
                } else {
                    showToast("请求房屋数据失败，请重试！");
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(ProtocolActivity.this, false);
                showToast("error: 请求房屋数据失败，请重试！");
            }
        });
    }

    private void validateHouse(final HouseBean houseBean) {

        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            // Prefers the id inside the bean and falls back to the houseId extra.
            if (houseBean != null) {
                jsonObject.put("houseId", houseBean.getHouseId());
            } else {
                jsonObject.put("houseId", houseId);
            }
            // "Reserve" is the sign type sent with every validation request.
            jsonObject.put("signType", "Reserve");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.rental.example/api/public/app/order/judgeUserAndHouse", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(ProtocolActivity.this, true);
            }

            @Override
            public void onFinish(String entity) {
                LoadingView.setLoading(ProtocolActivity.this, false);

                if (!entity.equals("")) {
                    ValidateHouseBean validateHouseBean = JsonUtils.fromJson(entity, ValidateHouseBean.class);
                    if (validateHouseBean.success) {
                        Intent intent = new Intent(ProtocolActivity.this, PayOrderActivity.class);
                        Bundle bundle = new Bundle();
                        // The same bean given to this method is passed on; it is null when the
                        // house was never loaded.
                        bundle.putParcelable("houseBean", houseBean);
                        intent.putExtras(bundle);
                        intent.putExtra("INDEX_TAG", TAG);
                        startActivity(intent);
                        // Finishing removes this screen, so going back from the payment page skips
                        // the agreement.
                        finish();
                    } else {
                        AppUtils.showValidateResult(ProtocolActivity.this, validateHouseBean);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(ProtocolActivity.this, false);
                showToast("error: 校验预定房源失败，请重试！");
            }
        });
    }

    /**
     * 获取协议文本
     */
    private void getprotocl() {

        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("agreementCode", protocolType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.rental.example/api/public/app/contract/getAgreementText", jsonObject, new IResponseCallback2() {

            @Override
            public void onStart() {
                LoadingView.setLoading(ProtocolActivity.this, true);
            }

            @Override
            public void onFinish(String entity) {
                LoadingView.setLoading(ProtocolActivity.this, false);
                if (!entity.equals("")) {
                    ProtocolBean protoclBean = JsonUtils.fromJson(entity, ProtocolBean.class);
                    if (protoclBean.success) {
                        // nullToEmpty turns a missing agreementText into "", so an empty body is
                        // rendered rather than a failure.
                        mContent = ValueUtils.nullToEmpty(protoclBean.getData().getAgreementText());
                        setdata();
                    } else {
                        showToast(protoclBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(ProtocolActivity.this, false);
                showToast(e.toString());
            }
        });
    }

    private void setdata() {

        // Android N and later use the flag overload with legacy mode; older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            protoclTv.setText(Html.fromHtml(mContent, Html.FROM_HTML_MODE_LEGACY));
        } else {
            protoclTv.setText(Html.fromHtml(mContent));
        }
    }
}
