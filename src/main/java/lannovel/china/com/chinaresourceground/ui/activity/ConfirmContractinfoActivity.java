/*
 * Collects a tenant's mailing address, email, WeChat account and optional cohabitant, then submits
 * them through one of four flows chosen by the "type" intent extra. initView reads the extras for
 * that type, builds the province/city and yes/no dialogs, and calls initData, which prefills the
 * form from the saved user info and, for a new contract, loads the invoicing-object options. The
 * next button runs nextStep, which validates the form and dispatches to createContract (empty
 * type), updateContract (SUBLET), submitReletChange (RELET) or the house exchange screen
 * (CHANGE_HOUSE). A cohabitant picked on another screen comes back through onActivityResult and is
 * sent as roommateId. The dialog callback and nextStep share connectProvinceName and
 * connectCityName; nextStep rebuilds both from the "province/city" text of the address label.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.MyApplication;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.BaseResponseBean;
import lannovel.china.com.chinaresourceground.bean.contract.ContractBean;
import lannovel.china.com.chinaresourceground.bean.contract.CotenantManageBean;
import lannovel.china.com.chinaresourceground.bean.contract.CreatContractBean;
import lannovel.china.com.chinaresourceground.bean.house.HouseBean;
import lannovel.china.com.chinaresourceground.bean.location.DefaultUserInfo;
import lannovel.china.com.chinaresourceground.bean.location.DefaultUserInfoDataBean;
import lannovel.china.com.chinaresourceground.bean.location.ProvincesBean;
import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.ProvincesCityDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.SingleChooseDialog;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.DateUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.StringValidator;

/**
 * @ClassName: ConfirmContractinfoActivity
 * @Description: 补充合同信息
 */
public class ConfirmContractinfoActivity extends BaseActivity {

    public static String TYPE = "ConfirmContractinfoActivity";

    /**
     * Set in initView only when type is empty (a new contract); createContract and initData read
     * it in that case without a null check.
     */
    private HouseBean houseBean;
    /**
     * Lease dates, assign ID and trial flag for a new contract; filled for an empty type and for
     * SUBLET, and forwarded to LeaseInfoActivity.
     */
    private CreatContractBean creatContractBean;
    /**
     * Zero means "no amount"; both contract submit methods leave orderAmount out of the request
     * when it is zero.
     */
    private int orderAmount;
    private String orderId;

    /**
     * First row of the user-info response, or null when the response has no rows; only used to
     * prefill the form.
     */
    private DefaultUserInfoDataBean defaultUserInfo;
    SingleChooseDialog chooseDialog;
    SingleChooseDialog chooseInvoivingObjectDialogs;
    /**
     * Options of the cohabitant dialog, "是" then "否". The dialog reports an index into this list,
     * so the order decides what index 0 and 1 mean.
     */
    private ArrayList<String> choose = new ArrayList<>();
    /**
     * Display texts of the invoicing objects, in server order; shown by
     * chooseInvoivingObjectDialogs.
     */
    ArrayList<String> chooseInvoivingObject = new ArrayList<>();
    /**
     * Maps each display text to the code the server expects. If two entries share a display text,
     * the list holds both but this map keeps only the later value.
     */
    private Map<String,String> invoinvingObjectMap = new HashMap<>();

    private ProvincesCityDialog provincesCityDialog;
    private ArrayList<ProvincesBean> list = new ArrayList<>(); // 省市区列表

    private ArrayList<String> mFileList = new ArrayList<>();
    /**
     * Cohabitant name, phone and ID number. They start empty, are filled by onActivityResult, and
     * only the CHANGE_HOUSE flow forwards them.
     */
    String name ="";
    String phone ="";
    String idCard ="";
    private String liveConcern ="";
    /**
     * Null or empty for a new contract; otherwise "RELET", "CHANGE_HOUSE" or "SUBLET". Other
     * values load no beans and make nextStep do nothing after validation.
     */
    private String type;
    private String opType;
    /**
     * Read from the "assignId" extra for RELET and sent as targetAssignId.
     */
    private int assignId;
    /**
     * Stored for RELET, but submitReletChange reads "changeDate" and "targetLeaseMonths" from the
     * intent again instead of using these fields.
     */
    private String changeDate;
    private int targetLeaseMonths;
    /**
     * Existing contract. RELET reads it from the "mContractBean" extra; CHANGE_HOUSE and SUBLET
     * read it from "ContractBean". initData needs it whenever type is not empty.
     */
    private ContractBean mContractBean;
    /**
     * Taken from the intent with 0 as default; passed on to the cohabitant management screen.
     */
    private int contractId;

    @BindView(R.id.ll_live_with_people_info)
    LinearLayout ll_live_with_people_info;
    @BindView(R.id.ll_invoicing_object)
    LinearLayout ll_invoicing_object;
    @BindView(R.id.live_with_people_info)
    TextView live_with_people_info;
    @BindView(R.id.tv_live_with_people_info)
    TextView tv_live_with_people_info;
    @BindView(R.id.postal_address)
    TextView postal_address;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.next_step_tv)
    TextView next_step_tv;
    @BindView(R.id.tv_live_with_people)
    TextView live_with_people;
    @BindView(R.id.tv_invoicing_object)
    TextView tv_invoicing_object;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.et_detail_address)
    EditText et_detail_address;
    @BindView(R.id.et_wechat)
    EditText et_wechat;
    @BindView(R.id.et_mail)
    EditText et_mail;

    /**
     * nextStep sets this to "personal" on every call; createContract uses it as a key into
     * invoinvingObjectMap.
     */
    private String invoicingObject; // 开票对象

    /**
     * The layout must be set before ButterKnife.bind so the annotated views exist, and initView
     * comes last because it writes to those bound views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_confirm_contract);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        type = getIntent().getStringExtra("type");


        // Read for every type. A missing extra gives 0.
        contractId = getIntent().getIntExtra("contractId",0);
        // The invoicing-object row stays hidden in every flow, even when its options are loaded.
        ll_invoicing_object.setVisibility(View.GONE);
        // Only RELET uses the "mContractBean" key; the other existing-contract flows use
        // "ContractBean", so the caller must match the key to the type.
        if("RELET".equals(type)){
            mContractBean = (ContractBean) getIntent().getSerializableExtra("mContractBean");
            changeDate = getIntent().getStringExtra("changeDate");
            targetLeaseMonths = getIntent().getIntExtra("targetLeaseMonths", 0);
            assignId = getIntent().getIntExtra("assignId", 0);

        }else if (TextUtils.isEmpty(type)) {
            // An empty type means a new contract: the order, house and lease data all come from
            // the caller.
            orderId = getIntentStr(getIntent(), "orderId");
            orderAmount = getIntent().getIntExtra("orderAmount", 0);
            houseBean = getIntent().getParcelableExtra("houseBean");
            creatContractBean = getIntent().getParcelableExtra("creatContractBean");
        } else if (type.equals("CHANGE_HOUSE")) {
            //换房
            mContractBean = (ContractBean) getIntent().getSerializableExtra("ContractBean");
        } else if(type.equals("SUBLET")){
            mContractBean = (ContractBean) getIntent().getSerializableExtra("ContractBean");
            creatContractBean = getIntent().getParcelableExtra("creatContractBean");
        }

        // initData must run after the type branches above, because it picks houseId from houseBean
        // or mContractBean depending on type.
        initData();
        title_tv.setText("合同信息");
        // Html.fromHtml lets these string resources carry inline markup, such as coloured marks
        // for required fields.
        postal_address.setText(Html.fromHtml(getString(R.string.postal_address)));
        live_with_people_info.setText(Html.fromHtml(getString(R.string.live_with_people_info)));

        // The selected state gives the next button its active look; it stays selected whatever the
        // form holds.
        next_step_tv.setSelected(true);

        // The callback stores province and city only when both are non-empty and writes the label
        // as "province/city". nextStep depends on this format when it splits the label on "/".
        provincesCityDialog = new ProvincesCityDialog(this,"请选择通讯地址");
        provincesCityDialog.setmListener(new ProvincesCityDialog.selectBack() {
            @Override
            public void chooseBack(String province, String city, String provinceCode,
                    String cityCode) {
                Log.i("provinceCode", "provinceCode  :" + provinceCode);
                Log.i("citiCode", "citiCode  :" + cityCode);
                Log.i("province", "province  :" + province);
                Log.i("city", "city  :" + city);
                if (!TextUtils.isEmpty(province)
                        && !TextUtils.isEmpty(city)) {
                    connectProvinceName = province;
                    connectCityName = city;
                    tv_address.setText(province + "/" + city);
                }
            }
        });

        // Index 0 is "是" (yes) and index 1 is "否" (no). Several checks compare the label text with
        // "是", so the text itself matters as well as the index.
        choose.add("是");
        choose.add("否");

        // The cohabitant picker row stays hidden until "是" is chosen in chooseDialog.
        ll_live_with_people_info.setVisibility(View.GONE);
        chooseDialog = new SingleChooseDialog(this, choose,"是否有同住人");
        chooseDialog.setmListener(new SingleChooseDialog.onChooseBack() {
            @Override
            public void choose(int select) {
                // The label keeps the chosen text. nextStep and all three submit methods compare
                // it with "是" to decide whether a cohabitant is required and whether roommateId is
                // sent.
                live_with_people.setText(choose.get(select));

                if("是".equals(choose.get(select))){
                    ll_live_with_people_info.setVisibility(View.VISIBLE);
                }else {
                    ll_live_with_people_info.setVisibility(View.GONE);

                }
            }
        });

    }

    /**
     * Prefills the form from the user's saved contact data for the current house, then loads the
     * invoicing options only for a new contract.
     */
    private void initData() {
        JSONObject mJSONObject = ApiClient.commonJsonParams();
        Map<String, Object> param = new HashMap<>();


        // The token and user ID come from the cached user info, so a logged-in user is assumed
        // here.
        param.put("token", AppDataCache.getInstance().getUserInfo().getToken());
        param.put("customerUserId", AppDataCache.getInstance().getUserInfo().getUserId());

        // The house comes from houseBean for a new contract and from mContractBean for every other
        // type; the matching bean must be non-null.
        if (TextUtils.isEmpty(type)) {
            param.put("houseId", houseBean.getHouseId());
        } else {
            param.put("houseId", mContractBean.getHouseId());
        }

        ApiClient.uploadFileWithParams("https://api.rental.example/api/public/rent/csr/user/queryUserInfo", null, param
                , new IResponseCallback2() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish(String res) {
                        // An empty response is ignored and the form stays blank for manual entry.
                        if (TextUtils.isEmpty(res)) {
                            return;
                        }
                        DefaultUserInfo basebean = JsonUtils
                                .fromJson(res, DefaultUserInfo.class);
                        if (basebean.success) {
                            // Only the first row is used; missing or empty rows leave
                            // defaultUserInfo null and nothing is prefilled.
                            defaultUserInfo = basebean.getRows() != null && !basebean.getRows().isEmpty()
                                    ? basebean.getRows().get(0) : null;
                            if (defaultUserInfo != null) {
                                // The label is first set to the province alone, then overwritten
                                // with "province/city" when a city exists. Example: province "A"
                                // with no city leaves the label "A". nextStep then gets city ""
                                // and asks the user to complete the address.
                                if (!TextUtils.isEmpty(defaultUserInfo.getConnectProvinceName())) {
                                    tv_address.setText(
                                            defaultUserInfo.getConnectProvinceName());
                                }
                                if (!TextUtils.isEmpty(defaultUserInfo.getConnectCityName())) {
                                    tv_address
                                            .setText(defaultUserInfo.getConnectProvinceName() + "/"
                                                    + defaultUserInfo.getConnectCityName());
                                }
                                if (!TextUtils.isEmpty(defaultUserInfo.getConnectAdres())) {
                                    et_detail_address
                                            .setText(defaultUserInfo.getConnectAdres());
                                }
                                // Email and WeChat are copied even when empty, clearing whatever
                                // those fields held.
                                et_mail.setText(defaultUserInfo.getEmail());
                                et_wechat.setText(defaultUserInfo.getWechatAccount());
                            }
                        } else {
                            // When success is false, the server's message is shown and the form
                            // stays unfilled.
                            showToast(basebean.msg);
                        }
                    }

                    @Override
                    public void onError(Exception err) {

                    }
                });
        // Invoicing options are only needed when this screen creates a new contract.
        if(TextUtils.isEmpty(type)){
            getInvoicingObject();
        }

    }

    /**
     * Requests the system code list INVOICING_OBJ. It fills chooseInvoivingObject and
     * invoinvingObjectMap from the "meaning"/"value" pairs under data.INVOICING_OBJ, then builds
     * the chooser dialog from the list.
     */
    private void getInvoicingObject() {
        JSONObject param = ApiClient.commonJsonParams();
        try {
            param.put("code", INVOICING_OBJECT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.rental.example/api/public/app/common/qureySysCodes", param, new IResponseCallback2() {
            @Override
            public void onStart() {
                // The loading indicator is turned off again in both onFinish and onError, so it
                // cannot stay on after the request ends.
                LoadingView.setLoading(ConfirmContractinfoActivity.this,true);
            }

            @Override
            public void onFinish(String res) {
                LoadingView.setLoading(ConfirmContractinfoActivity.this,false);

                if (!TextUtils.isEmpty(res)) {
                    try {
                        // A missing key anywhere throws JSONException, which stops parsing at that
                        // entry. Entries before it stay in the list and map, and the dialog is not
                        // built.
                        JSONObject root = new JSONObject(res);
                        JSONObject data = root.getJSONObject("data");
                        JSONArray array = data.getJSONArray(INVOICING_OBJECT);
                        for(int i =0;i<array.length();i++){
                            JSONObject entry = array.getJSONObject(i);
                            // The list and the map are filled in the same pass, so every display
                            // text in the list has a code in the map unless a later key lookup in
                            // that entry fails.
                            chooseInvoivingObject.add(entry.getString("meaning"));
                            invoinvingObjectMap.put(entry.getString("meaning"),entry.getString("value"));

                        }

                        // The dialog is built only after the whole array is parsed, so it shows
                        // the complete option list.
                        chooseInvoivingObjectDialogs = new SingleChooseDialog(getContext(), chooseInvoivingObject,"开票对象");
                        chooseInvoivingObjectDialogs.setmListener(new SingleChooseDialog.onChooseBack() {
                            @Override
                            public void choose(int select) {


                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            }

            @Override
            public void onError(Exception err) {
                // Errors only hide the loading view; the options stay empty.
                LoadingView.setLoading(ConfirmContractinfoActivity.this,false);

            }
        });
    }

    /**
     * Set by the province/city dialog and set again by nextStep from the address label; all submit
     * flows send these values.
     */
    private String connectProvinceName; // 通讯地址-省
    private String connectCityName; // 通讯地址-市

    /**
     * Used both as the requested code and as the key of the returned array inside "data".
     */
    private final String INVOICING_OBJECT = "INVOICING_OBJ";

    /**
     * ButterKnife routes clicks on these five views here; any other view ID falls through to
     * default and does nothing.
     */
    @OnClick({R.id.back_iv, R.id.next_step_tv, R.id.tv_live_with_people, R.id.tv_address, R.id.ll_live_with_people_info})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.next_step_tv:
                nextStep();
                break;
            case R.id.tv_live_with_people:
                // Only the visible label opens the dialog; the choice then shows or hides the
                // cohabitant row.
                chooseDialog.showDialog();
                break;
            case R.id.tv_address:
                provincesCityDialog.showDialog();
                break;
            case R.id.ll_live_with_people_info:
                // Opens cohabitant selection for this contract. onActivityResult accepts results
                // carrying REQUEST_COTENANT_SELECT and RESULT_OK.
                CotenantManagementActivity.startActivityForResult(this,CotenantManagementActivity.TYPE_PAGE_COHABITANT_SELECT_SIGN,contractId);
                break;
            default:
                break;
        }
    }

    /**
     @Description: 下一步
     */
    private void nextStep() {
        // Rebuilds province and city from the label text. "P/C" gives province "P" and city "C";
        // "P" gives city "". An empty label splits to [""], so province is "" and the address
        // check fails.
        String[] addressParts = String.valueOf(tv_address.getText()).split("/");
        connectProvinceName = addressParts[0];
        connectCityName = addressParts.length > 1 ? addressParts[1] : "";
        String connectAdress = String.valueOf(et_detail_address.getText());
        String email = String.valueOf(et_mail.getText());

        // onActivityResult sets this hint to the base_has_submit string once a cohabitant has been
        // chosen.
        String roommateHint = String.valueOf(tv_live_with_people_info.getText());
        invoicingObject = "personal";
        // 通讯地址 | 通讯地址-市 | 通讯地址-详细地址  必填
        if(TextUtils.isEmpty(connectAdress) || TextUtils.isEmpty(connectProvinceName)
                || TextUtils.isEmpty(connectCityName)){
            showToast("请完善通讯地址");
            return;
        }

        // 电子邮箱  选填
        if(!TextUtils.isEmpty(email) && !StringValidator.isValidEmail(email)){
            showToast("请填写有效的邮箱");
            return;
        }

        // 是否有同住人  选填
        if("是".equals(live_with_people.getText()) && !getString(R.string.base_has_submit).equals(roommateHint)){
            showToast("请完善同住人信息");
            return;
        }
        if(TextUtils.isEmpty(type)){
            if(TextUtils.isEmpty(invoicingObject)){
                showToast("请选择开票对象");
                return;
            }

        }
        // Dispatches on type after all checks pass; a type other than the four known ones stops
        // here with no action.
        if (TextUtils.isEmpty(type)) {
            createContract();
        }else if (type.equals("SUBLET")) {
            updateContract();
        } else if (type.equals("RELET")) {
            submitReletChange();
        } else if (type.equals("CHANGE_HOUSE")) {
            // The exchange screen receives the bank and identity extras unchanged from this
            // screen's intent, plus the form values and cohabitant data collected here.
            Intent intent = new Intent(this, ExchangeSelectHouseActivity.class);
            intent.putExtra("name", getIntent().getStringExtra("name"));
            intent.putExtra("bankbranch", getIntent().getStringExtra("bankbranch"));
            intent.putExtra("bankaccount", getIntent().getStringExtra("bankaccount"));
            intent.putExtra("time", getIntent().getStringExtra("time"));
            intent.putExtra("email", String.valueOf(et_mail.getText()));
            intent.putExtra("connectAdress", String.valueOf(et_detail_address.getText()));
            intent.putExtra("wechatAccount", String.valueOf(et_wechat.getText()));
            intent.putExtra("ContractBean", mContractBean);
            intent.putExtra("bankcode", getIntent().getStringExtra("bankcode"));
            intent.putExtra("bankcityId", getIntent().getStringExtra("bankcityId"));
            intent.putExtra("positive", getIntent().getStringExtra("positive"));
            intent.putExtra("reverse", getIntent().getStringExtra("reverse"));

            intent.putExtra("connectProvinceName", connectProvinceName);
            intent.putExtra("connectCityName", connectCityName);
            intent.putExtra("connectAdress", String.valueOf(et_detail_address.getText()));
            intent.putExtra("wechatAccount", String.valueOf(et_wechat.getText()));
            intent.putExtra("email", String.valueOf(et_mail.getText()));

            // Sent as a string list extra with whatever mFileList holds.
            intent.putStringArrayListExtra("mFileList", mFileList);

            intent.putExtra("roommateRelation", liveConcern); // 同住人关系
            intent.putExtra("roommateName", name); // 同住人姓名
            intent.putExtra("roommateIdCard", idCard); // 同住人证件号
            intent.putExtra("roommatePhone", phone); // 同住人电话
            // Sent in every case; it stays 0 when no cohabitant was returned.
            intent.putExtra("roommateId",roommateId);
            startActivity(intent);
            // This screen closes after handing off, so going back from the exchange screen skips
            // it.
            finish();
        }
    }

    /**
     * SUBLET flow: posts a contract insert built from the existing contract plus the form values,
     * then opens LeaseInfoActivity with the bill and contract IDs.
     */
    private void updateContract() {
        JSONObject params = ApiClient.commonJsonParams();
        Map<String, Object> param = new HashMap<>();

        try {

            // get throws JSONException when a key is missing. The catch only prints it, and the
            // request is still sent with the entries put so far.
            param.put("token", params.get("token").toString());
            param.put("equipmentId", params.get("equipmentId").toString());
            param.put("userId", params.get("userId"));

            // City fields are sent only when a location city is known; opt gives null for a
            // missing key instead of throwing.
            if (!TextUtils.isEmpty(MyApplication.LOC_CITY)) {
                //地址信息
                param.put("cityName", params.opt("cityName"));
                param.put("cityId", params.opt("cityId"));
                param.put("cityDataId", params.opt("cityDataId"));
            }

            param.put("latitude", params.get("latitude"));
            param.put("longitude", params.get("longitude"));

            param.put("contractId", mContractBean.getContractId());

            param.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());        // 用户ID

            param.put("houseId", mContractBean.getHouseId());         // 房源ID
            param.put("storeUnitId", mContractBean.getStoreUnitId()); // 店ID
            param.put("contractVersion", "V1.0");  // 合同模板版本号（默认：“V1.0”）

            param.put("contractDescription", "");  // 合同描述（默认为空""）
            param.put("startDate", mContractBean.getStartDate()); // 合同开始日期
            param.put("endDate", mContractBean.getEndDate());   // 合同结束日期
            // The sign date is the current device time in DateUtils.dateTimeFormat.
            param.put("signDate", DateUtils.formatDate(new Date(), DateUtils.dateTimeFormat));    // 当前时间
            param.put("signPlace", "");            // 签约地点(默认为空:"")

            param.put("contractType", "HOUSE_LEASE");         // 合同类型

            param.put("sourceType", mContractBean.getSourceType());           // 合同来源类型
            param.put("status", "NEED_PAY");              // 合同状态
            param.put("contractForm", "ONLINE");          // 合同形式
            param.put("enabledFlag", "Y");            // 是否可用标志位

            param.put("factEndDate", mContractBean.getEndDate());     // 实际结束日期
            param.put("isTry", mContractBean.getIsTry());     // 是否试用

            param.put("projectName", mContractBean.getProjectName());     // 项目名称
            param.put("buildingName", mContractBean.getBuildingName());     // 楼栋名称
            param.put("houseNumber", mContractBean.getHouseNumber());     // 房源编号
            // The invoicing object is copied from the existing contract, not taken from this form.
            param.put("invoicingObject", mContractBean.getInvoicingObject()); // 开票对象
            // initView never sets orderId or orderAmount in the SUBLET branch, so in this flow
            // both checks leave them out.
            if(!TextUtils.isEmpty(orderId)){
                param.put("orderId", orderId);
            }
            if(orderAmount != 0){
                param.put("orderAmount",orderAmount);
            }

            param.put("connectProvinceName",connectProvinceName); // 通讯地址-省
            param.put("connectCityName",connectCityName); // 通讯地址-市
            param.put("connectAdress",String.valueOf(et_detail_address.getText())); // 通讯地址-详细地址
            param.put("wechatAccount", String.valueOf(et_wechat.getText()));			// 微信号
            param.put("email", String.valueOf(et_mail.getText()));   // 电子邮箱

            // roommateId is sent only when the cohabitant label reads "是".
            if("是".equals(live_with_people.getText())) {
                param.put("roommateId",roommateId);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJsonMap("https://api.rental.example/api/public/app/contract/insert", param, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(ConfirmContractinfoActivity.this, true);

            }

            @Override
            public void onFinish(String res) {
                LoadingView.setLoading(ConfirmContractinfoActivity.this, false);
                if (!TextUtils.isEmpty(res)) {

                    // The code expects data to be a map whose numbers are Double, which is why IDs
                    // below are cast to Double and then narrowed to int.
                    BaseResponseBean response = JsonUtils.fromJsonResponse(res, HashMap.class);

                    if (response.success) {
                        HashMap<String, Object> data = (HashMap<String, Object>) response
                                .getData();
                        // The bill ID comes from the existing contract. The contract ID falls back
                        // to the server's value only when the bean's is 0; for example, 0 with
                        // data contractId 12345.0 gives 12345.
                        int billId = mContractBean.getBillId();
                        int contractId = mContractBean.getContractId();
                        if(contractId == 0){
                            contractId = (int) ((Double) data.get("contractId")).doubleValue();
                        }
                        //跳转租期页面
                        Intent intent = new Intent(ConfirmContractinfoActivity.this, LeaseInfoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("BILLID", billId);
                        bundle.putString("orderId", orderId);
                        bundle.putInt("contractId", contractId);  //合同Id
                        bundle.putInt("houseId", mContractBean.getHouseId());
                        bundle.putParcelable("creatContractBean", creatContractBean);  //合同信息
                        // Rent figures and the coefficient name are passed through from this
                        // screen's intent; missing floats default to 0.
                        intent.putExtra("coefficientName",getIntent().getStringExtra("coefficientName"));
                        intent.putExtra("monthRent",getIntent().getFloatExtra("monthRent",0));
                        intent.putExtra("monthService",getIntent().getFloatExtra("monthService",0));
                        intent.putExtras(bundle);
                        // This screen is not finished here, so back from the lease screen returns
                        // to it.
                        startActivity(intent);

                    } else {
                        showToast(response.msg);
                    }

                }
            }

            @Override
            public void onError(Exception err) {
                LoadingView.setLoading(ConfirmContractinfoActivity.this, false);
            }
        });
    }

    /**
     @Description: 创建合同
     */
    private void createContract() {
        // New-contract flow: combines houseBean, creatContractBean and the form into a contract
        // insert. The server must return billId, and it supplies contractId when the caller gave
        // none.
        JSONObject params = ApiClient.commonJsonParams();
        Map<String, Object> param = new HashMap<>();

        try {

            param.put("token", params.get("token").toString());
            param.put("equipmentId", params.get("equipmentId").toString());
            param.put("userId", params.get("userId"));

            if (!TextUtils.isEmpty(MyApplication.LOC_CITY)) {
                param.put("cityName", params.opt("cityName"));
                param.put("cityId", params.opt("cityId"));
                param.put("cityDataId", params.opt("cityDataId"));
            }
            param.put("latitude", params.get("latitude"));
            param.put("longitude", params.get("longitude"));

            param.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());

            // houseBean is required here; initView sets it only for an empty type, which is the
            // only type that reaches this method.
            param.put("houseId", houseBean.getHouseId());
            param.put("storeUnitId", houseBean.getStoreUnitId());
            param.put("contractType", "HOUSE_LEASE");         // 合同类型
            param.put("contractVersion", "V1.0");  // 合同模板版本号（默认：“V1.0”）
            param.put("contractDescription", "");  // 合同描述（默认为空""）
            param.put("startDate", creatContractBean.getBeginDate()); // 合同开始日期
            param.put("endDate", creatContractBean.getEndDate());   // 合同结束日期
            param.put("signDate", DateUtils.formatDate(new Date(), DateUtils.dateTimeFormat));    // 当前时间
            param.put("signPlace", "");            // 签约地点(默认为空:"")
            param.put("legalId", houseBean.getLegalId());                 // 运营主体id
            // The source type is fixed to "NEW", unlike the SUBLET flow, which copies it from the
            // existing contract.
            param.put("sourceType", "NEW");           // 合同来源类型
            param.put("status", "NEED_PAY");              // 合同状态
            param.put("contractForm", "ONLINE");          // 合同形式
            param.put("enabledFlag", "Y");            // 是否可用标志位
            param.put("factEndDate", creatContractBean.getEndDate());     // 实际结束日期
            param.put("assignId", creatContractBean.getAssignId()); //派单ID
            param.put("isTry", creatContractBean.getIsTry());     // 是否试用
            param.put("projectName", houseBean.getProjectName());     // 项目名称
            param.put("buildingName", houseBean.getBuildingName());     // 楼栋名称
            param.put("houseNumber", houseBean.getHouseNumber());     // 房源编号
            // Converts the display text to the server's code. A text not present in the map sends
            // null.
            param.put("invoicingObject", invoinvingObjectMap.get(invoicingObject)); // 开票对象
            // An existing contract ID from the caller is included only when it is non-zero, so 0
            // means "let the server assign one".
            if (getIntent().getIntExtra("contractId", 0) != 0) {
                param.put("contractId", getIntent().getIntExtra("contractId", 0));
            }
            if (!TextUtils.isEmpty(orderId)) {
                param.put("orderId", orderId);
            }
            if(orderAmount != 0){
                param.put("orderAmount",orderAmount);
            }
            param.put("connectProvinceName",connectProvinceName); // 通讯地址-省
            param.put("connectCityName",connectCityName); // 通讯地址-市
            param.put("connectAdress",String.valueOf(et_detail_address.getText())); // 通讯地址-详细地址
            param.put("wechatAccount", String.valueOf(et_wechat.getText()));			// 微信号
            param.put("email", String.valueOf(et_mail.getText()));   // 电子邮箱

            if("是".equals(live_with_people.getText())) {
                param.put("roommateId",roommateId);
            }
            // 日志中不输出 token
            Map<String, Object> logParams = new HashMap<>(param);
            logParams.remove("token");
            Log.i("params", "testParams :" + new ObjectMapper().writeValueAsString(logParams));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (JsonProcessingException e) {
            // A JSON error for the log line is only printed; the request below is still sent.
            e.printStackTrace();
        }

        ApiClient
                .postJsonMap("https://api.rental.example/api/public/app/contract/insert", param,
                        new IResponseCallback2() {
                            @Override
                            public void onStart() {
                                LoadingView.setLoading(ConfirmContractinfoActivity.this, true);
                            }

                            @Override
                            public void onFinish(String res) {
                                LoadingView.setLoading(ConfirmContractinfoActivity.this, false);

                                if (!TextUtils.isEmpty(res)) {

                                    BaseResponseBean response = JsonUtils
                                            .fromJsonResponse(res, HashMap.class);

                                    if (response.success) {
                                        HashMap<String, Object> data = (HashMap<String, Object>) response
                                                .getData();

                                        // billId must be present in the response data; a missing
                                        // value makes this cast fail.
                                        int billId = (int) ((Double) data.get("billId")).doubleValue();
                                        // The caller's contract ID wins; the server's contractId
                                        // is used only when the caller passed 0.
                                        int contractId = getIntent().getIntExtra("contractId", 0);
                                        if(contractId == 0){
                                            contractId = (int) ((Double) data.get("contractId")).doubleValue();
                                        }
                                        //跳转租期页面
                                        Intent intent = new Intent(ConfirmContractinfoActivity.this,
                                                LeaseInfoActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("BILLID", billId);
                                        bundle.putString("orderId", orderId);
                                        bundle.putInt("contractId", contractId);  //合同Id
                                        bundle.putInt("houseId", houseBean.getHouseId());
                                        // Unlike the SUBLET flow, the house bean itself is
                                        // forwarded along with its ID.
                                        bundle.putParcelable("houseBean", houseBean);
                                        bundle.putParcelable("creatContractBean",
                                                creatContractBean);  //合同信息

                                        intent.putExtras(bundle);
                                        startActivity(intent);

                                    } else {
                                        showToast(response.msg);
                                    }

                                }
                            }

                            @Override
                            public void onError(Exception err) {
                                LoadingView.setLoading(ConfirmContractinfoActivity.this, false);
                            }
                        });
    }

    /**
     @Description: 提交续租变更
     */
    private void submitReletChange() {
        // RELET flow: posts a lease-renewal change for the existing contract with the new lease
        // months, assign ID and form values, then opens SubmitLeaseFinishActivity and closes this
        // screen.
        JSONObject mJsonObject = ApiClient.commonJsonParams();
        Map<String, Object> params = new HashMap<>();
        try {
            params.put("token", mJsonObject.get("token").toString());
            params.put("equipmentId", mJsonObject.get("equipmentId").toString());
            params.put("userId", mJsonObject.get("userId"));

            if(!TextUtils.isEmpty(MyApplication.LOC_CITY)){
                //地址信息
                params.put("cityName",mJsonObject.get("cityName"));
                params.put("cityId",mJsonObject.get("cityId"));
                params.put("cityDataId",mJsonObject.get("cityDataId"));
            }
            params.put("latitude",mJsonObject.get("latitude"));
            params.put("longitude",mJsonObject.get("longitude"));

            params.put("changeType","RELET");  // 变更类型：续租
            params.put("sourceContractId", mContractBean.getContractId());//原合同ID
            params.put("sourceContractVersion", mContractBean.getContractVersion());//原合同版本号
            params.put("sourceHouseId", mContractBean.getHouseId());// 原有房源ID

            // Only the first ten characters are kept, turning a "yyyy-MM-dd HH:mm:ss" value into
            // its "yyyy-MM-dd" part; shorter values pass unchanged.
            String date = getIntent().getStringExtra("changeDate");
            if(date.length() > 10){
                date=date.substring(0,10);
            }

            params.put("changeDate",date);//变更生效时间
            // A missing extra sends 0 lease months.
            params.put("targetLeaseMonths",getIntent().getIntExtra("targetLeaseMonths", 0));  //目标房源租期
            params.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());// 用户ID
            params.put("storeUnitId", mContractBean.getStoreUnitId());//运营单元ID
            params.put("targetAssignId",assignId); //目标房源派单ID

            params.put("connectProvinceName",connectProvinceName); // 通讯地址-省
            params.put("connectCityName",connectCityName); // 通讯地址-市
            params.put("connectAdress",String.valueOf(et_detail_address.getText())); // 通讯地址-详细地址
            params.put("wechatAccount", String.valueOf(et_wechat.getText()));			// 微信号
            params.put("email", String.valueOf(et_mail.getText()));   // 电子邮箱

            if("是".equals(live_with_people.getText())) {
                params.put("roommateId",roommateId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient
                .uploadFileWithParams("https://api.rental.example/api/public/app/contract/change/insert/form", null, params, new IResponseCallback2() {
                    @Override
                    public void onStart() {
                        LoadingView.setLoading(ConfirmContractinfoActivity.this ,true);

                    }

                    @Override
                    public void onFinish(String res) {
                        LoadingView.setLoading(ConfirmContractinfoActivity.this ,false);
                        // Only an exactly empty string is skipped here.
                        if (!res.equals("")) {
                            BaseBean dataBean = JsonUtils.fromJson(res, BaseBean.class);
                            if (dataBean.success) {
                                Intent intent = new Intent();
                                intent.setClass(ConfirmContractinfoActivity.this,
                                        SubmitLeaseFinishActivity.class);
                                intent.putExtra("type", "RELET");
                                intent.putExtra("contractId", mContractBean.getContractId());//合同Id
                                startActivity(intent);
                                // Finishing after success keeps the user from submitting the same
                                // renewal twice by going back.
                                ConfirmContractinfoActivity.this.finish();
                            } else {
                                // On failure the server message is shown and the user stays on the
                                // form.
                                showToast(dataBean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Exception err) {
                        LoadingView.setLoading(ConfirmContractinfoActivity.this ,false);
                    }
                });
    }

    /**
     * Handles only the cohabitant selection result with RESULT_OK; other request codes,
     * cancellations and null data leave the current cohabitant unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == CotenantManagementActivity.REQUEST_COTENANT_SELECT && resultCode == RESULT_OK){
            if(data == null){
                return;
            }
            manageBean = (CotenantManageBean) data.getSerializableExtra("manageBean");
            if(manageBean!= null){
                // Setting this hint is what lets nextStep pass the cohabitant check.
                tv_live_with_people_info.setText(getString(R.string.base_has_submit));
                name = manageBean.getRoommateName();
                liveConcern = manageBean.getRoommateRelation();
                idCard = manageBean.getRoommateIdCard();
                phone = manageBean.getRoommatePhone();
                // The ID sent as roommateId by all three submit flows when "是" is chosen.
                roommateId = manageBean.getRoommateId();
            }
        }
    }
    /**
     * Defaults to 0 until a cohabitant is returned.
     */
    int roommateId;
    /**
     * Last cohabitant returned from the selection screen; its fields are copied into name, phone,
     * idCard, liveConcern and roommateId.
     */
    private CotenantManageBean manageBean;
    CommonYesNoDialog mCommonYesNoDialog;

}
