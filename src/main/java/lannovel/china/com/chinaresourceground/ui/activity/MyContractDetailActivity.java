/*
 * Shows one contract's details. When launched with a type extra, it retitles itself as a
 * confirmation screen and adds a bottom button that hands the contract to the next step. onCreate
 * starts two independent requests. The detail response fills the views through setdata and stores
 * detailBean, which the call dialog and the renewal submit path read later. The discount response
 * fills a separate, collapsible list section. A single click handler routes back, attachments,
 * submit, the title-right action and a receipt request, and the receipt response opens a preview
 * or a list depending on how many PDFs come back.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.bill.ElectronicReceiptListBean;
import lannovel.china.com.chinaresourceground.bean.contract.ContractBean;
import lannovel.china.com.chinaresourceground.bean.contract.ContractDetailBean;
import lannovel.china.com.chinaresourceground.bean.contract.ContractDiscountsBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.ContractDiscountsAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.DeviceUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;
import lannovel.china.com.chinaresourceground.utils.StringValidator;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

public class MyContractDetailActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.bottom_tv)
    TextView bottomTv;
    @BindView(R.id.house_iv)
    ImageView houseIv;
    @BindView(R.id.house_name_tv)
    TextView houseNameTv;
    @BindView(R.id.house_price_tv)
    TextView housePriceTv;
    @BindView(R.id.contract_status_tv)
    TextView contractStatusTv;
    @BindView(R.id.tenement_status_tv)
    TextView tenementStatusTv;
    @BindView(R.id.house_floor_tv)
    TextView houseFloorTv;
    @BindView(R.id.protocl_tv)
    TextView protoclTv;
    @BindView(R.id.contract_bill_tv)
    TextView contractBillTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.idcard_tv)
    TextView idcardTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.pay_type_tv)
    TextView payTypeTv;
    @BindView(R.id.contract_number_tv)
    TextView contractNumberTv;
    @BindView(R.id.service_fee_tv)
    TextView serviceFeeTv;
    @BindView(R.id.l_receipt)
    LinearLayout l_receipt;
    @BindView(R.id.tv_receipt)
    TextView tv_receipt;
    @BindView(R.id.rv_discounts)
    RecyclerView rv_discounts;
    @BindView(R.id.ll_discounts_all)
    LinearLayout ll_discounts_all;
    @BindView(R.id.tv_all_discounts)
    TextView tv_all_discounts;
    @BindView(R.id.arrow_right_iv)
    ImageView arrowRightIv;
    @BindView(R.id.tv_channel_value)
    TextView tv_channel_value;
    @BindView(R.id.tv_value_housekeeper)
    TextView tv_value_housekeeper;
    /**
     * Created with the activity as context at construction, but attached to the recycler only
     * after a discount response has been parsed.
     */
    ContractDiscountsAdapter discountsAdapter = new ContractDiscountsAdapter(this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    /**
     * Discount rows are appended here from the discount response, and item clicks read them by
     * adapter position.
     */
    private List<ContractDiscountsBean> mList = new ArrayList<>();
    /**
     * Null until the detail response succeeds; the title-right call dialog and the renewal branch
     * of goSubmit both read it.
     */
    private ContractDetailBean detailBean;

    /**
     * A null value means a plain detail view; otherwise initview expects one of LEASE, SUBLET,
     * CHANGE_HOUSE or RELET.
     */
    String type = "";
    String status = "";
    String contractId = "";

    /**
     * Taken from the intent; it is the fallback source of the contract id and is forwarded to the
     * next screen by goSubmit.
     */
    ContractBean mContractBean;
    private String previewFileUrl;
    /**
     * Stored from the receipt response so the whole bean can be passed to the receipt list screen.
     */
    private ElectronicReceiptListBean erListBean;
    private String contractFileUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_detail);
        type = getIntent().getStringExtra("type");
        contractId = getIntent().getStringExtra("contractId");
        mContractBean = (ContractBean) getIntent().getSerializableExtra("ContractBean");
        // When no contractId extra is given, the id is taken from the serialized ContractBean, so
        // the caller must supply at least one of the two.
        if (contractId == null) {
            contractId = String.valueOf(mContractBean.getContractId());
        }
        // Binding must happen before initview, because initview writes to the bound title and
        // bottom views.
        ButterKnife.bind(this);
        initview();
        // The two requests run in parallel, and their responses can arrive in either order; each
        // toggles the same loading overlay.
        getDetail();
        getDiscounts();

    }

    /**
     * On success setdata fills the views; on a server-side failure the server's msg is shown as a
     * toast.
     */
    private void getDetail() {

        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("contractId", contractId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://rental.example/api/public/app/contract/queryByContractId", params, new IResponseCallback2() {

            @Override
            public void onStart() {
                LoadingView.setLoading(MyContractDetailActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(MyContractDetailActivity.this, false);
                // An empty response does nothing beyond clearing the overlay.
                if (!response.equals("")) {
                    detailBean = JsonUtils.fromJson(response, ContractDetailBean.class);
                    if (detailBean.success) {
                        setdata(detailBean);
                    } else {
                        showToast(detailBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(MyContractDetailActivity.this, false);
            }
        });
    }

    private void getDiscounts() {

        // The section is hidden up front, so it only appears when the response carries at least
        // one discount.
        ll_discounts_all.setVisibility(View.GONE);
        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("contractId", contractId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://rental.example/api/public/app/contract/queryActInfo", params, new IResponseCallback2() {

            @Override
            public void onStart() {
                LoadingView.setLoading(MyContractDetailActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(MyContractDetailActivity.this, false);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject mJsonObject = new JSONObject(response);
                        // getJSONObject throws JSONException when "data" is absent or not an
                        // object; the catch below swallows it and the section stays hidden.
                        JSONObject object = mJsonObject.getJSONObject("data");
                        JSONArray billDiscountVos = new JSONArray();
                        if (object != null) {
                            billDiscountVos = object.getJSONArray("billDiscountVos");
                        }
                        // The default "0" is used only when the list is empty, and in that case
                        // the section is hidden.
                        String creditAmount = "0";
                        if (billDiscountVos.length() != 0) {
                            // The cast expects creditAmount to arrive as a JSON string value.
                            creditAmount = (String) object.get("creditAmount");
                            ll_discounts_all.setVisibility(View.VISIBLE);
                        } else {
                            ll_discounts_all.setVisibility(View.GONE);
                        }

                        tv_all_discounts.setText("共减免：" + creditAmount);
                        for (int i = 0; i < billDiscountVos.length(); i++) {
                            // Each array element is serialized back to text and parsed into a
                            // bean, then appended in array order, so list positions match the
                            // adapter rows.
                            ContractDiscountsBean discountBean = JsonUtils.fromJson(billDiscountVos.getJSONObject(i).toString(), ContractDiscountsBean.class);
                            mList.add(discountBean);
                        }
                        // The adapter and layout manager are attached here, inside the response,
                        // rather than in initview.
                        rv_discounts.setAdapter(discountsAdapter);
                        rv_discounts.setLayoutManager(layoutManager);
                        discountsAdapter.setmList(mList);
                        discountsAdapter.setOnOnceClickItem(new ContractDiscountsAdapter.OnOnceClickItem() {
                            @Override
                            public void itemClick(int position) {
                                // Opens the tapped discount's activity link in the in-app web view
                                // with an empty title.
                                SimpleWebViewActivity.startActivity(MyContractDetailActivity.this, mList.get(position).getActiveLink(), "", true);
                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(MyContractDetailActivity.this, false);
            }
        });
    }

    private void setdata(ContractDetailBean bean) {
        // Glide.with rejects a destroyed activity, and this runs from the contract detail response,
        // which can arrive after the screen has closed.
        if (isDestroyed()) {
            return;
        }
        Glide.with(this).load(bean.getData().getDownloadUrl()).into(houseIv);
        // Project name, building name and house number are joined with no separator.
        houseNameTv.setText(bean.getData().getProjectName() + bean.getData().getBuildingName() + bean.getData().getHouseNumber());

        String unit = "";
        String price = "";
        // An empty or "N" trial flag shows the monthly rent with a per-month suffix; any other
        // value, for example "Y", shows the trial amount with a per-day suffix.
        if (TextUtils.isEmpty(bean.getData().getIsTry()) || bean.getData().getIsTry().equals("N")) {
            unit = "/月";
            price = bean.getData().getCoefficientRentalAmount();
        } else {
            unit = "/天";
            price = bean.getData().getTryAmount();
        }
        housePriceTv.setText("¥" + ValueUtils.trimDecimal(price) + unit);
        // The in-renewal status is shown as the in-progress label; every other status is shown as
        // the server sent it.
        if ("续租中".equals(bean.getData().getStatus())) {
            contractStatusTv.setText("履行中");
        } else {
            contractStatusTv.setText(bean.getData().getStatus());
        }
        // Area and floor are joined as area, "㎡-", floor, "层"; a floor of 5, for example, ends the
        // text with "-5层".
        houseFloorTv.setText(ValueUtils.trimDecimal(bean.getData().getHouseArea()) + "㎡-" + bean.getData().getFloor() + "层");
        nameTv.setText(bean.getData().getCustomerName());
        String cardnumber = bean.getData().getIdNumber();
        // An 18-character id keeps characters 0–5 and 14–17 around eight stars, which still gives
        // 18 characters; an id of 14 characters or fewer keeps the first 3 and everything from
        // index 6, with three stars in between.
        if (cardnumber.length() > 14) {
            cardnumber = String.format("%s********%s", cardnumber.substring(0, 6), cardnumber.substring(14));
        } else {
            cardnumber = String.format("%s***%s", cardnumber.substring(0, 3), cardnumber.substring(6));
        }
        idcardTv.setText(cardnumber);

        // Only a valid mobile number is masked and shown; an 11-digit number keeps its first 3 and
        // last 4 digits around four stars. Otherwise phoneTv keeps its layout text.
        if (!TextUtils.isEmpty(bean.getData().getMobile()) && StringValidator.isMobileNumber(bean.getData().getMobile())) {
            String mobile = bean.getData().getMobile();
            mobile = String.format("%s****%s", mobile.substring(0, 3), mobile.substring(7));
            phoneTv.setText(mobile);
        }
        // Each date keeps its first 10 characters, with hyphens turned into dots, so a value
        // shaped like YYYY-MM-DD... becomes YYYY.MM.DD; the start and end dates are then joined
        // with "～".
        String dateTxt = bean.getData().getStartDate().substring(0, 10).replace("-", ".") + "～" + bean.getData().getEndDate().substring(0, 10).replace("-", ".");

        dateTv.setText(dateTxt);
        // The deposit month count and the payment month count are each converted with
        // ValueUtils.toChineseNumber and placed after "押" and "付" respectively.
        String payTypeTxt = "押" + ValueUtils.toChineseNumber(String.valueOf(bean.getData().getDepositMonths())) + "付" + ValueUtils.toChineseNumber(String.valueOf(bean.getData().getPaymentMonths()));
        payTypeTv.setText(payTypeTxt);
        contractNumberTv.setText(bean.getData().getContractNumber());
        serviceFeeTv.setText("¥" + ValueUtils.trimDecimal(String.valueOf(bean.getData().getMonthService())) + "/月");
        // This listener replaces the one the binding installs for contract_bill_tv, which the
        // onClick switch does not handle. The bill list therefore opens only after the detail
        // response has loaded.
        contractBillTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyContractDetailActivity.this, MyBillListActivity.class);
                // Opens the bill list filtered to the CONTRACT_INITIAL bill type, with the
                // contract id turned into a string.
                intent.putExtra("billType", "CONTRACT_INITIAL");
                intent.putExtra("contractId", bean.getData().getContractId() + "");
                MyContractDetailActivity.this.startActivity(intent);
            }
        });

        contractFileUrl = bean.getData().getContractFileUrl();
        previewFileUrl = bean.getData().getPreviewFileUrl();

        // The receipt row is only ever shown here, never hidden, so it otherwise keeps the
        // visibility set in the layout.
        if ("Y".equals(bean.getData().getDisplayReceipt())) {
            l_receipt.setVisibility(View.VISIBLE);
        }


        tv_channel_value.setText(bean.getData().getChannel());
        tv_value_housekeeper.setText(bean.getData().getSteward());
    }

    private void initview() {
        titleTv.setText("合同详情");

        // Any non-null type switches the title to the confirmation label; a value outside the four
        // cases changes only the title.
        if (type != null) {
            titleTv.setText("合同确认");
            switch (type) {
                case "LEASE":
                    titleRightTv.setText("退租说明");
                    titleRightTv.setVisibility(View.VISIBLE);
                    bottomTv.setVisibility(View.VISIBLE);
                    // protocolType is chosen per type and read by goIntroducte when the
                    // title-right text is tapped.
                    protocolType = "WD_INSTRUCTIONS";
                    break;
                case "SUBLET":
                    titleRightTv.setText("转租说明");
                    titleRightTv.setVisibility(View.VISIBLE);
                    bottomTv.setVisibility(View.VISIBLE);
                    protocolType = "SL_INSTRUCTIONS";
                    break;
                case "CHANGE_HOUSE":
                    titleRightTv.setText("换租说明");
                    titleRightTv.setVisibility(View.VISIBLE);
                    bottomTv.setVisibility(View.VISIBLE);
                    protocolType = "RF_INSTRUCTIONS";
                    break;
                case "RELET":
                    titleRightTv.setText("续租说明");
                    titleRightTv.setVisibility(View.VISIBLE);
                    // Only RELET changes the bottom button text; the other types keep the layout's
                    // text.
                    bottomTv.setText("确认合同并提交续租申请");
                    bottomTv.setVisibility(View.VISIBLE);
                    protocolType = "RL_INSTRUCTIONS";
                    break;
            }
        }


    }

    @OnClick({R.id.back_iv, R.id.protocl_tv, R.id.bottom_tv, R.id.title_right_tv, R.id.tv_receipt,R.id.contract_bill_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.protocl_tv://查看合同及附件
                Intent intent = new Intent(this, MyContractAndAnnexActivityList.class);
                intent.putExtra("contractId", contractId);
                startActivity(intent);
                break;
            case R.id.bottom_tv://底部按钮
                goSubmit(type);
                break;
            case R.id.title_right_tv:
                // With a type, this opens the matching instructions page. Without one, it records
                // the click and shows a call dialog with the fixed telephone from detailBean, so
                // it depends on the detail response having arrived.
                if (type != null) {
                    goIntroducte();
                } else {
                    ShareUtils.trackClickEvent(this, "MeContract_Link");
                    DeviceUtils.showCallDialog(this, detailBean.getData().getFixedTelephone());
                }

                break;
            case R.id.tv_receipt:
                getElectronicReceiptList();
                break;
        }
    }

    /**
     * Empty by default; initview sets it only for the four known types.
     */
    String protocolType = "";

    private void goIntroducte() {
        Intent intent = new Intent(this, ProtocolActivity.class);
        intent.putExtra("protocolType", protocolType);
        startActivity(intent);
    }


    /**
     * Both branches finish this screen after starting the next one, so Back does not return to the
     * confirmation.
     */
    private void goSubmit(String type) {
        if ("RELET".equals(type)) {
            Intent intent = new Intent(this, SignDateActivity.class);
            // The renewal path reads houseId from the intent's ContractBean and projectId from the
            // detail response.
            intent.putExtra("houseId", mContractBean.getHouseId());
            intent.putExtra("ContractBean", mContractBean);
            intent.putExtra("projectId", detailBean.getData().getProjectId());
            startActivity(intent);
            finish();

        } else {
            // Other types hand the type, the contract id and the ContractBean to
            // SubmitLeaseInfoActivity.
            Intent intent = new Intent();
            intent.setClass(this, SubmitLeaseInfoActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("contractId", contractId);
            intent.putExtra("ContractBean", mContractBean);
            startActivity(intent);
            finish();
        }
    }


    private void getElectronicReceiptList() {

        JSONObject params = ApiClient.commonJsonParams();
        try {
            // The contract id is sent under the "billId" key, together with the DEPOSIT type.
            params.put("billId", contractId);
            params.put("type", "DEPOSIT");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://rental.example/api/public/app/bill/createReceiptPdf", params, new IResponseCallback2() {

            @Override
            public void onStart() {
                LoadingView.setLoading(MyContractDetailActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(MyContractDetailActivity.this, false);
                if (!response.equals("")) {
                    erListBean = JsonUtils.fromJson(response, ElectronicReceiptListBean.class);
                    if (erListBean.success) {
                        // One receipt opens the preview directly with its URL and title, marked as
                        // a receipt. More than one opens the receipt list with the whole bean.
                        // Zero shows the server message only if it is non-empty.
                        if (erListBean.getData().getList().size() == 1) {
                            Intent intent = new Intent(MyContractDetailActivity.this, PreViewContractActivity.class);
                            intent.putExtra("contractPdfUrl", erListBean.getData().getList().get(0).getUrl());
                            intent.putExtra("title", erListBean.getData().getList().get(0).getTitle());
                            intent.putExtra("whichSDK", PreViewContractActivity.SDK_TENCENT_TBS);
                            intent.putExtra("type", PreViewContractActivity.TYPE_RECEIPT);
                            startActivity(intent);

                        } else if (erListBean.getData().getList().size() > 1) {
                            Intent intent = new Intent(MyContractDetailActivity.this, ElectronicReceiptListActivity.class);
                            intent.putExtra("erListBean", erListBean);
                            startActivity(intent);
                        } else {
                            if (!TextUtils.isEmpty(erListBean.msg)) {
                                showToast(erListBean.msg);
                            }
                        }
                    } else {
                        // A failed response always shows the server message, even if it is empty.
                        showToast(erListBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(MyContractDetailActivity.this, false);
            }
        });
    }


}
