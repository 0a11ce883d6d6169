/*
 * Edits one invoice application. It loads the application by header id, lets the user pick a
 * contract, a buyer category and an invoice type, and lists the billing lines in five categories,
 * each with single and batch deletion. It then saves or submits the application as JSON POST
 * requests. applyBean is the shared state: getDetail replaces it, setData copies it into the views
 * and lists, and checkContractInfo fetches title data that updateInvoiceTitle shows. A new
 * application must be saved to get a header id before bill lines can be chosen. Submitting runs
 * submitByBefore, then queryUserInfo if needed, then showConfirmDialog, then submit.
 */
package lannovel.china.com.chinaresourceground.ui.activity.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;
import com.app.common.util.ToastUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.contract.InvoiceContract;
import lannovel.china.com.chinaresourceground.bean.invoice.InvoiceApplyBean;
import lannovel.china.com.chinaresourceground.bean.invoice.InvoiceApplayLineBean;
import lannovel.china.com.chinaresourceground.bean.invoice.InvoiceBuyerCompany;
import lannovel.china.com.chinaresourceground.bean.invoice.InvoiceBuyerPersonal;
import lannovel.china.com.chinaresourceground.bean.invoice.InvoiceContractInfo;
import lannovel.china.com.chinaresourceground.bean.person.CustomInfoBean;
import lannovel.china.com.chinaresourceground.bean.person.CustomInfoResponseBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.invoice.InvoiceApplyEditBillListAdapter;
import lannovel.china.com.chinaresourceground.ui.adapter.invoice.InvoiceApplyEditBillListAdapter.onClickItem;
import lannovel.china.com.chinaresourceground.ui.base.BaseDetailActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.InvoiceYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.SingleChooseDialog;
import lannovel.china.com.chinaresourceground.ui.view.CustomToolbar;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.ui.view.SwipeListView;
import lannovel.china.com.chinaresourceground.utils.DensityUtil;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.StringValidator;

public class InvoiceApplyEditActivity extends BaseDetailActivity {


    @BindView(R.id.toolbar) CustomToolbar toolbar;
    @BindView(R.id.iv_top_bg) ImageView iv_top_bg;
    @BindView(R.id.tv_number) TextView tv_number;
    @BindView(R.id.tv_amount_total) TextView tv_amount_total;
    @BindView(R.id.tv_submit_date) TextView tv_submit_date;
    @BindView(R.id.tv_store_value) TextView tv_store_value;
    @BindView(R.id.tv_contract_value) TextView tv_contract_value;
    @BindView(R.id.tv_title_name_value) TextView tv_title_name_value;
    @BindView(R.id.tv_category_value) TextView tv_category_value;
    @BindView(R.id.tv_type_value) TextView tv_type_value;
    @BindView(R.id.ll_all_list) LinearLayout ll_all_list;
    @BindView(R.id.rl_empty) RelativeLayout rl_empty;
    @BindView(R.id.tv_status_value) TextView tv_status_value;
    @BindView(R.id.tv_title_name) TextView tv_title_name;
    @BindView(R.id.tv_tax_num_title) TextView tv_tax_num_title;
    @BindView(R.id.ll_title_more) LinearLayout ll_title_more;

    @BindView(R.id.ll_accommodation_decimal) LinearLayout ll_accommodation_decimal;
    @BindView(R.id.slv_accommodation) SwipeListView slv_accommodation;
    @BindView(R.id.tv_batch_delete_accommodation) TextView tv_batch_delete_accommodation;
    @BindView(R.id.tv_batch_delete_accommodation_d) TextView tv_batch_delete_accommodation_d;

    @BindView(R.id.ll_increment_decimal) LinearLayout ll_increment_decimal;
    @BindView(R.id.slv_increment) SwipeListView slv_increment;
    @BindView(R.id.tv_batch_delete_increment) TextView tv_batch_delete_increment;
    @BindView(R.id.tv_batch_delete_increment_d) TextView tv_batch_delete_increment_d;

    @BindView(R.id.ll_water_decimal) LinearLayout ll_water_decimal;
    @BindView(R.id.slv_water) SwipeListView slv_water;
    @BindView(R.id.tv_batch_delete_water) TextView tv_batch_delete_water;
    @BindView(R.id.tv_batch_delete_water_d) TextView tv_batch_delete_water_d;

    @BindView(R.id.ll_electric_decimal) LinearLayout ll_electric_decimal;
    @BindView(R.id.slv_electric) SwipeListView slv_electric;
    @BindView(R.id.tv_batch_delete_electric) TextView tv_batch_delete_electric;
    @BindView(R.id.tv_batch_delete_electric_d) TextView tv_batch_delete_electric_d;

    @BindView(R.id.ll_other_decimal) LinearLayout ll_other_decimal;
    @BindView(R.id.slv_other) SwipeListView slv_other;
    @BindView(R.id.tv_batch_delete_other) TextView tv_batch_delete_other;
    @BindView(R.id.tv_batch_delete_other_d) TextView tv_batch_delete_other_d;

    @BindView(R.id.ed_remark) EditText ed_remark;
    @BindView(R.id.text_count_tv) TextView textCountTv;
    @BindView(R.id.tv_tel) TextView tv_tel;
    @BindView(R.id.tv_bank_of_deposit) TextView tv_bank_of_deposit;
    @BindView(R.id.tv_bank_bank_of_account) TextView tv_bank_bank_of_account;
    @BindView(R.id.tv_address) TextView tv_address;

    @BindView(R.id.tv_tax_num) TextView tv_tax_num;

    @BindView(R.id.rl_submit_date) RelativeLayout rl_submit_date;

    /**
     * One adapter per line category. Each adapter pairs with the list field of the same prefix and
     * its SwipeListView, and the listeners in initData index into that paired list.
     */
    InvoiceApplyEditBillListAdapter accommodationAdapter = new InvoiceApplyEditBillListAdapter(this);
    InvoiceApplyEditBillListAdapter incrementAdapter = new InvoiceApplyEditBillListAdapter(this);
    InvoiceApplyEditBillListAdapter waterAdapter = new InvoiceApplyEditBillListAdapter(this);
    InvoiceApplyEditBillListAdapter electricAdapter = new InvoiceApplyEditBillListAdapter(this);
    InvoiceApplyEditBillListAdapter otherAdapter = new InvoiceApplyEditBillListAdapter(this);

    /**
     * Holds the last title-and-validation result. Until checkContractInfo succeeds it is an empty
     * instance, which is what updateInvoiceTitle reads.
     */
    InvoiceContractInfo contractInfo = new InvoiceContractInfo();

    /**
     * Contracts offered in the contract dialog, filled by initContractList. Until that response
     * arrives the dialog has no entries to offer.
     */
    List<InvoiceContract> contractBeanList = new ArrayList<>();
    /**
     * These start as empty lists, and setData replaces each one with the matching list from the
     * fetched bean.
     */
    List<InvoiceApplayLineBean> accommodationList = new ArrayList<>();
    List<InvoiceApplayLineBean> incrementList = new ArrayList<>();
    List<InvoiceApplayLineBean> waterList = new ArrayList<>();
    List<InvoiceApplayLineBean> electricList = new ArrayList<>();
    List<InvoiceApplayLineBean> otherList = new ArrayList<>();

    /**
     * Central state of the screen. A header id of 0 means the application has not been saved yet,
     * and every getDetail response replaces the whole object.
     */
    InvoiceApplyBean applyBean = new InvoiceApplyBean();
    private SingleChooseDialog singleChooseDialog;
    /**
     * Static, so all instances share one value for the life of the process. Only the contract
     * dialog sets it, onCreate clears it, and the category dialog refuses to open while it is
     * empty.
     */
    private static String contractInvoiceObject; //存放合同对象

    /**
     * Static contact details shared across instances. setData, queryUserInfo and the confirm
     * dialog fill them, and submitByBefore checks them for null to decide whether to look up the
     * user profile.
     */
    private static String email;
    private static String buyerPhone;
    InvoiceContract selectContract;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applay_edit);
        // Must run before initView and initData, which touch the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
        // This runs after initData has already started its requests. Those responses arrive later
        // and never set this field, so the value is cleared for the new screen and stays empty
        // until a contract is picked.
        contractInvoiceObject = "";
        setStatusBar(R.id.rl_top,toolbar);
    }

    private void initView() {
        toolbar.setmRightFirstImgVisible(false);
        toolbar.setmRightSecondImgVisible(false);
        // Back icon is a 20dp square with a 15dp left margin, centred vertically in the toolbar.
        LayoutParams params = new LayoutParams(DensityUtil.dp2px(20.0F), DensityUtil.dp2px(20.0F));
        params.setMargins(DensityUtil.dp2px(15.0F), 0, 0, 0);
        params.gravity = Gravity.CENTER_VERTICAL;
        tv_contract_value.setText("请选择合同");
        toolbar.setmLeftImg(params, R.mipmap.back_white_icon);
        toolbar.setmLeftImgOnClickLinster(new OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });

        // The right text action opens the bill line chooser, the same as tapping the empty view.
        toolbar.setmRightFirstTvVisible(true);
        toolbar.setmRightFirstTvOnClickLinster(new OnClickListener() {
            @Override public void onClick(View v) {
                goToChooseBillLine();
            }
        });

        // Keeps the remark counter current after each edit. For example, 12 characters shows
        // "12/300".
        ed_remark.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable s) {
                int len = s.toString().length();
                textCountTv.setText(len + "/300");
            }
        });


    }

    private void initData() {
        // A missing extra gives 0, which the rest of the class treats as a new, unsaved
        // application.
        long headerId = getIntent().getLongExtra("headerId", 0);
        applyBean.setHeaderId(headerId);
        // For a header id of 0 this only sets the status and returns, without any request.
        getDetail();
        initContractList();

        // 默认隐藏单据列表，显示空视图
        ll_all_list.setVisibility(View.GONE);
        rl_empty.setVisibility(View.VISIBLE);


        // 食宿费
        slv_accommodation.setAdapter(accommodationAdapter);
        // The confirm button of batch mode stays hidden until the batch button is pressed.
        tv_batch_delete_accommodation_d.setVisibility(View.GONE);

        // The selection callback stores the flag on the line bean itself. The batch confirm later
        // collects every line whose flag is set.
        accommodationAdapter.setOnClickItem(new onClickItem() {
            @Override public void selectClick(int position, boolean isChecked) {
                // The position indexes the current list field. It is the same list the adapter was
                // given in setData, so the two stay aligned.
                accommodationList.get(position).setSelect(isChecked);
            }

            @Override public void deleteClick(int position) {
                deleteInvoiceLine(position, accommodationList);
            }
        });

        // Enters batch mode: checkboxes appear and the batch button is swapped for its confirm
        // button.
        tv_batch_delete_accommodation.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                accommodationAdapter.setShowChoose(true);
                tv_batch_delete_accommodation.setVisibility(View.GONE);
                tv_batch_delete_accommodation_d.setVisibility(View.VISIBLE);
            }
        });

        // Leaves batch mode and deletes all flagged lines. Position -1 tells deleteInvoiceLine to
        // collect the selection instead of a single line.
        tv_batch_delete_accommodation_d.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                accommodationAdapter.setShowChoose(false);
                tv_batch_delete_accommodation.setVisibility(View.VISIBLE);
                tv_batch_delete_accommodation_d.setVisibility(View.GONE);
                deleteInvoiceLine(-1, accommodationList);
            }
        });

        // 增值服务
        slv_increment.setAdapter(incrementAdapter);
        tv_batch_delete_increment_d.setVisibility(View.GONE);

        // Same pattern as the first category: select toggles the line's flag, and delete removes
        // one line by position.
        incrementAdapter.setOnClickItem(new onClickItem() {
            @Override public void selectClick(int position, boolean isChecked) {
                incrementList.get(position).setSelect(isChecked);
            }

            @Override public void deleteClick(int position) {
                deleteInvoiceLine(position, incrementList);
            }
        });

        tv_batch_delete_increment.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                incrementAdapter.setShowChoose(true);
                tv_batch_delete_increment.setVisibility(View.GONE);
                tv_batch_delete_increment_d.setVisibility(View.VISIBLE);
            }
        });

        tv_batch_delete_increment_d.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                incrementAdapter.setShowChoose(false);
                tv_batch_delete_increment.setVisibility(View.VISIBLE);
                tv_batch_delete_increment_d.setVisibility(View.GONE);
                deleteInvoiceLine(-1, incrementList);
            }
        });

        // 水费
        slv_water.setAdapter(waterAdapter);
        tv_batch_delete_water_d.setVisibility(View.GONE);

        // The water section follows the same single-delete and batch-delete wiring.
        waterAdapter.setOnClickItem(new onClickItem() {
            @Override public void selectClick(int position, boolean isChecked) {
                waterList.get(position).setSelect(isChecked);
            }

            @Override public void deleteClick(int position) {
                deleteInvoiceLine(position, waterList);
            }
        });

        tv_batch_delete_water.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                waterAdapter.setShowChoose(true);
                tv_batch_delete_water.setVisibility(View.GONE);
                tv_batch_delete_water_d.setVisibility(View.VISIBLE);
            }
        });

        tv_batch_delete_water_d.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                waterAdapter.setShowChoose(false);
                tv_batch_delete_water.setVisibility(View.VISIBLE);
                tv_batch_delete_water_d.setVisibility(View.GONE);
                deleteInvoiceLine(-1, waterList);
            }
        });


        // 电费
        slv_electric.setAdapter(electricAdapter);
        tv_batch_delete_electric_d.setVisibility(View.GONE);

        // The electric section follows the same single-delete and batch-delete wiring.
        electricAdapter.setOnClickItem(new onClickItem() {
            @Override public void selectClick(int position, boolean isChecked) {
                electricList.get(position).setSelect(isChecked);
            }

            @Override public void deleteClick(int position) {
                deleteInvoiceLine(position, electricList);
            }
        });

        tv_batch_delete_electric.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                electricAdapter.setShowChoose(true);
                tv_batch_delete_electric.setVisibility(View.GONE);
                tv_batch_delete_electric_d.setVisibility(View.VISIBLE);
            }
        });

        tv_batch_delete_electric_d.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                electricAdapter.setShowChoose(false);
                tv_batch_delete_electric.setVisibility(View.VISIBLE);
                tv_batch_delete_electric_d.setVisibility(View.GONE);
                deleteInvoiceLine(-1, electricList);
            }
        });

        // 其他
        slv_other.setAdapter(otherAdapter);
        tv_batch_delete_other_d.setVisibility(View.GONE);

        // The other-charges section follows the same single-delete and batch-delete wiring.
        otherAdapter.setOnClickItem(new onClickItem() {
            @Override public void selectClick(int position, boolean isChecked) {
                otherList.get(position).setSelect(isChecked);
            }

            @Override public void deleteClick(int position) {
                deleteInvoiceLine(position, otherList);
            }
        });

        tv_batch_delete_other.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                otherAdapter.setShowChoose(true);
                tv_batch_delete_other.setVisibility(View.GONE);
                tv_batch_delete_other_d.setVisibility(View.VISIBLE);
            }
        });

        tv_batch_delete_other_d.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                otherAdapter.setShowChoose(false);
                tv_batch_delete_other.setVisibility(View.VISIBLE);
                tv_batch_delete_other_d.setVisibility(View.GONE);
                deleteInvoiceLine(-1, otherList);
            }
        });
    }

    /**
     * Builds an array of {"lineId": id} objects and posts it with the header id. Position -1
     * collects every selected line, and any other value sends just that line. For example,
     * selected lines with ids 5 and 9 give [{"lineId":5},{"lineId":9}].
     */
    private void deleteInvoiceLine(int position, List<InvoiceApplayLineBean> list){
        JSONArray jsonArray = new JSONArray();
        try {
            if(position != -1) {
                JSONObject json = new JSONObject();
                json.put("lineId" , list.get(position).getLineId());
                jsonArray.put(json);
            }else {
                for(InvoiceApplayLineBean temp : list){
                    if(temp.isSelect()) {
                        JSONObject json = new JSONObject();
                        json.put("lineId" , temp.getLineId());
                        jsonArray.put(json);
                    }
                }
                // Only the batch path can produce an empty array. In that case a toast is shown
                // and no request is sent.
                if(jsonArray.length() == 0){
                    ToastUtil.show(this, "未选择单据！", Toast.LENGTH_SHORT);
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request envelope is a millisecond timestamp plus a payload. The payload is put into
        // params before it is filled, and it still carries the later fields because params holds
        // that same object.
        JSONObject params = new JSONObject();
        JSONObject payload = ApiClient.commonJsonParams();
        try {
            params.put("timestamp", (new Date()).getTime());
            params.put("payload", payload);
            payload.put("invoiceLines", jsonArray);
            payload.put("headerId", applyBean.getHeaderId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/invoice/app/apply/delete" , params , new IResponseCallback2() {
            @Override public void onStart() {
                LoadingView.setLoading(InvoiceApplyEditActivity.this, true);
            }

            @Override public void onFinish(@Nullable String jsonString) {
                LoadingView.setLoading(InvoiceApplyEditActivity.this, false);

                if (!TextUtils.isEmpty(jsonString)) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString);
                        // Enters the code check when a code exists or msg is missing. When both
                        // are missing, getInt throws and the catch shows the generic retry toast.
                        if (!jsonObject.isNull("code") || jsonObject.isNull("msg")) {
                            if (jsonObject.getInt("code") == 200) {
                                // On success the detail is fetched again, which rebuilds all five
                                // lists without the deleted lines.
                                getDetail();
                            } else {
                                ToastUtil.show(InvoiceApplyEditActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT);
                            }
                        } else {
                            ToastUtil.show(InvoiceApplyEditActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT);
                            return;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.show(InvoiceApplyEditActivity.this, "返回数据异常请重试！", Toast.LENGTH_SHORT);
                    }
                }
            }

            // A network error only hides the loading view; the user gets no message.
            @Override public void onError(Exception e) {
                LoadingView.setLoading(InvoiceApplyEditActivity.this, false);
            }
        });
    }


    private void initContractList() {
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            // The customer id is copied from the userId that commonJsonParams put into the same
            // object.
            jsonObject.put("customerId", jsonObject.get("userId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/app/contract/contractsForInvoice", jsonObject, new IResponseCallback2() {
            @Override public void onStart() {
                LoadingView.setLoading(InvoiceApplyEditActivity.this, true);
            }

            @Override public void onFinish(String jsonString) {
                LoadingView.setLoading(InvoiceApplyEditActivity.this, false);
                if (!TextUtils.isEmpty(jsonString)) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString);
                        if (jsonObject.getInt("code") == 200) {
                            jsonObject = jsonObject.getJSONObject("data");
                            // Reads data.contracts into the list. A non-200 response leaves the
                            // previous list in place.
                            contractBeanList = JsonUtils.fromJsonArray(jsonObject.getString("contracts"), InvoiceContract.class);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override public void onError(Exception e) {
                LoadingView.setLoading(InvoiceApplyEditActivity.this, false);
            }
        });
    }


    /**
     * Fetches the application by header id and refreshes the screen. With header id 0 it only sets
     * the status label, since there is nothing to load yet.
     */
    private void getDetail() {
        long headerId = applyBean.getHeaderId();
        if (headerId == 0) {
            applyBean.setAppStatus("新建");
            return;
        }

        JSONObject params = new JSONObject();
        JSONObject payload = ApiClient.commonJsonParams();
        try {
            params.put("timestamp", (new Date()).getTime());
            params.put("payload", payload);
            // Sent as a long, so large ids pass through unchanged.
            payload.put("headerId", headerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.example/api/public/invoice/app/apply/detail", params, new IResponseCallback2() {
            @Override public void onStart() {
                LoadingView.setLoading(InvoiceApplyEditActivity.this, true);
            }

            @Override public void onFinish(String jsonString) {
                LoadingView.setLoading(InvoiceApplyEditActivity.this, false);
                if (!TextUtils.isEmpty(jsonString)) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString);
                        if (jsonObject.getInt("code") == 200) {
                            // The detail sits under result.data, unlike the contract list, which
                            // sits under data.
                            jsonObject = jsonObject.getJSONObject("result");
                            // The whole bean is replaced by the server copy. Any contract,
                            // category or type chosen since the last save is overwritten on every
                            // refresh, including the one in onResume.
                            applyBean = JsonUtils.fromJson(jsonObject.getString("data"), InvoiceApplyBean.class);
                            setData(applyBean);
                            // Fetches title data for the stored contract, so the buyer fields
                            // follow the reloaded category.
                            checkContractInfo(applyBean.getContractId());
                        } else {
                            ToastUtil.show(InvoiceApplyEditActivity.this, jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override public void onError(Exception e) {
                LoadingView.setLoading(InvoiceApplyEditActivity.this, false);
            }
        });
    }


    /**
     * Copies the bean into the header views, then points the five lists and adapters at the bean's
     * line lists. It also toggles each section, and the empty view, by list size.
     */
    private void setData(InvoiceApplyBean bean) {

        // Read from applyBean rather than the parameter. Both are the same object when called from
        // getDetail.
        email = applyBean.getEmail();
        buyerPhone = applyBean.getBuyerPhone();

        tv_number.setText(bean.getOrderNumber());
        // A null amount shows "￥0"; otherwise the amount is prefixed, so 120.5 shows "￥120.5".
        String total = bean.getInvoiceAmount() == null ? "￥0" : "￥" + bean.getInvoiceAmount();
        tv_amount_total.setText(total);
        // A null date leaves whatever text the view already had.
        if (bean.getCreationDate() != null) {
            tv_submit_date.setText(bean.getCreationDate());
        }
        tv_store_value.setText(bean.getProjectName());

        tv_contract_value.setText(bean.getContractNumber());
        tv_title_name_value.setText(bean.getInvoiceTitle());

        // Any value other than "personal" shows the company label. The value must be non-null, or
        // equals throws.
        if (applyBean.getInvoicingObject().equals("personal")) {
            tv_category_value.setText("个人");
        } else {
            tv_category_value.setText("企业");
        }

        // Only "N" gives the ordinary label and anything else the special one. The background
        // below checks for "Y" instead, so a value that is neither shows the special label with
        // the common background.
        if (applyBean.getSpecialFlag().equals("N")) {
            tv_type_value.setText("增值税普通发票");
        } else {
            tv_type_value.setText("增值税专用发票");
        }

        ed_remark.setText(bean.getRemark());
        tv_status_value.setText(bean.getAppStatus());


        // Glide.with rejects a destroyed activity, and this runs from the apply detail response,
        // which can arrive after the screen has closed.
        if (isDestroyed()) {
            return;
        }
        if ("Y".equals(bean.getSpecialFlag())) {
            Glide.with(this).load(R.mipmap.invoice_applay_detail_bg_special).into(iv_top_bg);
        } else {
            Glide.with(this).load(R.mipmap.invoice_applay_detail_bg_common).into(iv_top_bg);
        }

        // These show the bean's company fields. updateInvoiceTitle may later overwrite them with
        // the title data of the contract.
        tv_address.setText(bean.getRegisteredAddress());
        tv_tel.setText(bean.getBuyerTel());
        tv_bank_of_deposit.setText(bean.getBankOfDeposit());
        tv_bank_bank_of_account.setText(bean.getBankOfAccount());


        // The list fields now refer to the bean's own lists. This is why hasApplyLines, which
        // reads the bean, and the listeners, which read the fields, see the same lines.
        accommodationList = bean.getAccommodationList();
        incrementList = bean.getIncrementList();
        waterList = bean.getWaterList();
        electricList = bean.getElectricList();
        otherList = bean.getOtherList();

        // Each category section is shown only when it has at least one line.
        if (accommodationList.size() != 0) {
            ll_accommodation_decimal.setVisibility(View.VISIBLE);
        } else {
            ll_accommodation_decimal.setVisibility(View.GONE);
        }

        if (incrementList.size() != 0) {
            ll_increment_decimal.setVisibility(View.VISIBLE);
        } else {
            ll_increment_decimal.setVisibility(View.GONE);
        }

        if (waterList.size() != 0) {
            ll_water_decimal.setVisibility(View.VISIBLE);
        } else {
            ll_water_decimal.setVisibility(View.GONE);
        }

        if (electricList.size() != 0) {
            ll_electric_decimal.setVisibility(View.VISIBLE);
        } else {
            ll_electric_decimal.setVisibility(View.GONE);
        }

        if (otherList.size() != 0) {
            ll_other_decimal.setVisibility(View.VISIBLE);
        } else {
            ll_other_decimal.setVisibility(View.GONE);
        }

        // With no lines in any category, the clickable empty view replaces the list area and leads
        // to bill selection.
        if (accommodationList.size() == 0 && incrementList.size() == 0 && waterList.size() == 0 && electricList.size() == 0 && otherList.size() == 0) {
            ll_all_list.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
        } else {
            ll_all_list.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
        }

        // The adapters receive the same list objects, so selection flags set through the listeners
        // are the ones deleteInvoiceLine reads.
        accommodationAdapter.setmList(accommodationList);
        incrementAdapter.setmList(incrementList);
        waterAdapter.setmList(waterList);
        electricAdapter.setmList(electricList);
        otherAdapter.setmList(otherList);

    }

    /**
     * Lets the user change the contract only while the application has no lines, since existing
     * lines belong to the current contract.
     */
    private void showContractChooseDialog() {
        // 判断有没有选择单据
        if (hasApplyLines()) {
            ToastUtil.show(this, "已存在单据，不可修改合同！");
            return;
        }

        // Labels are added in the same order as contractBeanList, so one dialog position indexes
        // both lists.
        final ArrayList<String> list = new ArrayList<>();
        for (InvoiceContract temp : contractBeanList) {
            list.add(temp.getContractNumber());
        }
        singleChooseDialog = new SingleChooseDialog(this, list);
        singleChooseDialog.setmListener(new SingleChooseDialog.onChooseBack() {
            @Override public void choose(int position) {
                InvoiceContract selectedContract = contractBeanList.get(position);
                tv_contract_value.setText(list.get(position));
                tv_store_value.setText(selectedContract.getProjectName());

                //存储合同对象用于判定单位类型
                contractInvoiceObject = selectedContract.getInvoicingObject();
                // Only the id is stored on the bean. save and submit send this id, while the store
                // name goes to the view alone.
                applyBean.setContractId(selectedContract.getContractId());

                // Loads the buyer title data for the new contract, which updates the title fields
                // if a category is already set.
                checkContractInfo(selectedContract.getContractId());
            }
        });
        singleChooseDialog.showDialog();
    }

    /**
     * 判断有没有选择单据行
     */
    private boolean hasApplyLines() {
        if (!applyBean.getAccommodationList().isEmpty()) {
            return true;
        }
        if (!applyBean.getElectricList().isEmpty()) {
            return true;
        }
        if (!applyBean.getIncrementList().isEmpty()) {
            return true;
        }
        if (!applyBean.getWaterList().isEmpty()) {
            return true;
        }
        if (!applyBean.getOtherList().isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Offers the buyer categories allowed by the contract picked in this session. Personal is
     * always offered, and company only when that contract's invoicing object is "company".
     * Position 0 maps to "personal" and 1 to "company".
     */
    private void showContractCategoryChooseDialog() {
        if (TextUtils.isEmpty(contractInvoiceObject)) {
            ToastUtil.show(this, "请先选择合同");
            return;
        }
        final ArrayList<String> list = new ArrayList<>();
        list.add("个人");
        if (contractInvoiceObject.equals("company")) {
            list.add("企业");
        }
        singleChooseDialog = new SingleChooseDialog(this, list);
        singleChooseDialog.setmListener(new SingleChooseDialog.onChooseBack() {
            @Override public void choose(int position) {
                tv_category_value.setText(list.get(position));
                // Changing the category always resets the type to ordinary with flag "N". Special
                // then needs a later company choice in the type dialog.
                tv_type_value.setText("增值税普通发票");
                applyBean.setSpecialFlag("N");
                applyBean.setInvoicingObject(position == 0 ? "personal" : "company");
                updateInvoiceTitle();
            }
        });
        singleChooseDialog.showDialog();
    }

    /**
     * Offers the invoice types for the current category: ordinary always, special only for
     * "company". Position 0 maps to flag "N" and 1 to "Y". The category must be non-null, or
     * equals throws.
     */
    private void showContractTypeChooseDialog() {
        final ArrayList<String> list = new ArrayList<>();
        list.add("增值税普通发票");
        if (applyBean.getInvoicingObject().equals("company")) {
            list.add("增值税专用发票");
        }
        singleChooseDialog = new SingleChooseDialog(this, list);
        singleChooseDialog.setmListener(new SingleChooseDialog.onChooseBack() {
            @Override public void choose(int position) {
                tv_type_value.setText(list.get(position));
                applyBean.setSpecialFlag(position == 0 ? "N" : "Y");
            }
        });
        singleChooseDialog.showDialog();
    }

    /**
     * 检查合同信息
     */
    private void checkContractInfo(long contractId) {

        JSONObject params = new JSONObject();
        JSONObject payload = ApiClient.commonJsonParams();
        try {
            payload.put("contractId", contractId);
            payload.put("customerId", payload.get("userId"));
            params.put("timestamp", (new Date()).getTime());
            params.put("payload", payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.example/api/public/invoice/app/apply/getTitleAndValidate", params, new IResponseCallback2() {
            @Override public void onStart() {
                LoadingView.setLoading(InvoiceApplyEditActivity.this, true);
            }

            @Override public void onFinish(String jsonString) {
                LoadingView.setLoading(InvoiceApplyEditActivity.this, false);

                if (!TextUtils.isEmpty(jsonString)) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString);
                        int code = jsonObject.getInt("code");
                        if (code == 200) {
                            contractInfo = JsonUtils.fromJson(jsonObject.getString("result"), InvoiceContractInfo.class);
                            // An empty category skips the refresh, so the title waits until the
                            // category dialog calls updateInvoiceTitle.
                            if (!applyBean.getInvoicingObject().equals("")) {
                                updateInvoiceTitle();
                            }
                        } else {
                            ToastUtil.show(InvoiceApplyEditActivity.this, "校验合同信息出错！");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override public void onError(Exception e) {
                LoadingView.setLoading(InvoiceApplyEditActivity.this, false);
            }
        });
    }

    /**
     * Fills the buyer title section for the current category. Personal shows name and ID card from
     * the personal data. Company must pass two checks, a business type of "ServiceClass" and an
     * agreement flag other than "N"; failing either shows a toast and leaves the views as they
     * were. Any other category changes nothing.
     */
    private void updateInvoiceTitle() {
        String type = applyBean.getInvoicingObject();
        if (type.equals("personal")) {
            ll_title_more.setVisibility(View.GONE);
            tv_title_name.setText("姓名");
            tv_tax_num_title.setText("身份证");

            InvoiceBuyerPersonal personal = contractInfo.getPersonal();
            // The personal data must be non-null here, or this line throws.
            tv_tax_num.setText(personal.getBuyerIdCard());
            tv_title_name_value.setText(personal.getInvoiceTitle());

        } else if (type.equals("company")) {

            //  业务类型判定
            if (!contractInfo.getBusinessType().equals("ServiceClass")) {
                ToastUtil.show(this, "选择的门店不支持线上开企业发票，请联系管家进行线下开票！");
                return;
            }

            //  判断权益转让协议是否签署
            if (contractInfo.getAssignAgreementFlag().equals("N")) {
                ToastUtil.show(this, "您选择的合同尚未签署《权利与义务转让协议》，请先签署《权利与义务转让协议》");
                return;
            }

            // A null company block shows a toast and keeps the previous title fields.
            if (contractInfo.getCompany() != null) {
                ll_title_more.setVisibility(View.VISIBLE);
                tv_title_name.setText("企业名称");
                tv_tax_num_title.setText("纳税人识别号");

                InvoiceBuyerCompany company = contractInfo.getCompany();
                tv_tax_num.setText(company.getBuyerTaxNum());
                tv_title_name_value.setText(company.getInvoiceTitle());
                tv_address.setText(company.getRegisteredAddress());
                tv_tel.setText(company.getBuyerTel());
                tv_bank_of_deposit.setText(company.getBankOfDeposit());
                tv_bank_bank_of_account.setText(company.getBankOfAccount());
            } else {
                ToastUtil.show(this, "暂无企业发票抬头数据");
            }
        }
    }


    /**
     * Saves the header fields without submitting. The header id is sent only when it is non-zero,
     * so a first save omits it, and the response then carries the new id.
     */
    private void save() {

        JSONObject params = new JSONObject();
        JSONObject payload = ApiClient.commonJsonParams();
        try {

            payload.put("customerId", payload.get("userId"));
            if (applyBean.getHeaderId() != 0) {
                payload.put("headerId", applyBean.getHeaderId());
            }
            payload.put("contractId", applyBean.getContractId());
            payload.put("projectName", applyBean.getProjectName());
            payload.put("invoicingObject", applyBean.getInvoicingObject());
            payload.put("specialFlag", applyBean.getSpecialFlag());
            // The remark is read from the edit field, not the bean, so unsaved typing is included.
            payload.put("remark", ed_remark.getText().toString());
            params.put("timestamp", (new Date()).getTime());
            params.put("payload", payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.example/api/public/invoice/app/apply/save", params, new IResponseCallback2() {
            @Override public void onStart() {
                LoadingView.setLoading(InvoiceApplyEditActivity.this, true);
            }

            @Override public void onFinish(String jsonString) {
                LoadingView.setLoading(InvoiceApplyEditActivity.this, false);

                if (!TextUtils.isEmpty(jsonString)) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString);
                        if (jsonObject.getInt("code") == 200) {
                            // 新建状态无单据行，保存后获取新建状态ID，刷新界面
                            if (applyBean.getHeaderId() == 0) {
                                jsonObject = jsonObject.getJSONObject("result");
                                // Read with getInt, so the returned id must fit in an int. The
                                // following getDetail then loads the application under this id.
                                applyBean.setHeaderId(jsonObject.getInt("headerId"));
                            }
                            ToastUtil.show(InvoiceApplyEditActivity.this, "保存成功");
                            getDetail();
                        } else {
                            ToastUtil.show(InvoiceApplyEditActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override public void onError(Exception e) {
                LoadingView.setLoading(InvoiceApplyEditActivity.this, false);
            }
        });
    }


    //  邮箱地址、联系电话弹窗
    private void showConfirmDialog() {
        final InvoiceYesNoDialog dialog = new InvoiceYesNoDialog(this, email, buyerPhone);
        dialog.setTitleString("请输入接收发票信息");
        dialog.setPositiveString("确认");
        dialog.setNegativeString("取消");
        dialog.setDialogCallback(new InvoiceYesNoDialog.dialogDo() {
            @Override public void yesDo(String email, String buyerPhone) {
                // Qualified with the class name because the callback parameters shadow the static
                // fields.
                InvoiceApplyEditActivity.email = email;
                InvoiceApplyEditActivity.buyerPhone = buyerPhone;
                dialog.dismiss();
                submit();
            }

            @Override public void noDo() {
                dialog.dismiss();
            }
        });
        dialog.show();

    }


    /**
     * Validates the contact details before posting the submit request. Both must be non-empty,
     * then the email must pass the email check and the phone the mobile check. Each failure shows
     * a toast and sends nothing.
     */
    private void submit() {

        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(buyerPhone)) {
            ToastUtil.show(this, "为保证您能及时接收发票，请正确填写您的邮箱地址及手机号！！", Toast.LENGTH_SHORT);
            return;
        }

        if (!TextUtils.isEmpty(email) && !StringValidator.isValidEmail(email)) {
            ToastUtil.show(this, "为保证您能及时接收发票，请正确填写您的邮箱地址及手机号！", Toast.LENGTH_SHORT);
            return;
        } else if (!StringValidator.isMobileNumber(buyerPhone)) {
            ToastUtil.show(this, "为保证您能及时接收发票，请正确填写您的邮箱地址及手机号！！", Toast.LENGTH_SHORT);
            return;
        }

        JSONObject params = new JSONObject();
        JSONObject payload = ApiClient.commonJsonParams();
        try {
            params.put("timestamp", (new Date()).getTime());

            payload.put("customerId", payload.get("userId"));
            // Unlike save, the header id is always sent here, even when it is 0.
            payload.put("headerId", applyBean.getHeaderId());
            payload.put("contractId", applyBean.getContractId());
            payload.put("invoicingObject", applyBean.getInvoicingObject());
            payload.put("specialFlag", applyBean.getSpecialFlag());
            payload.put("email", email);
            payload.put("buyerPhone", buyerPhone);
            payload.put("remark", ed_remark.getText().toString());
            params.put("payload", payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.example/api/public/invoice/app/apply/submit", params, new IResponseCallback2() {
            @Override public void onStart() {
                LoadingView.setLoading(InvoiceApplyEditActivity.this, true);
            }

            @Override public void onFinish(String jsonString) {
                LoadingView.setLoading(InvoiceApplyEditActivity.this, false);

                if (!TextUtils.isEmpty(jsonString)) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString);
                        if (jsonObject.getInt("code") == 200) {
                            // A successful submit closes the screen. Any other code shows the
                            // server message and keeps the form open.
                            finish();
                        } else {
                            ToastUtil.show(InvoiceApplyEditActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override public void onError(Exception e) {
                LoadingView.setLoading(InvoiceApplyEditActivity.this, false);
            }
        });
    }


    /**
     * Bill lines can be chosen only for a saved application with a contract. Each missing
     * requirement shows its own toast.
     */
    private void goToChooseBillLine() {
        if (applyBean.getHeaderId() == 0) {
            ToastUtil.show(this, "请先保存申请单");
            return;
        }

        Intent intent = new Intent(this, InvoiceApplyBillChooseActivity.class);
        if (applyBean.getContractId() == 0) {
            ToastUtil.show(this, "请先选择合同");
            return;
        }
        // Both ids are passed as long extras to the chooser screen.
        intent.putExtra("headerId", applyBean.getHeaderId());
        intent.putExtra("contractId", applyBean.getContractId());
        startActivity(intent);
    }

    /**
     * Refreshes the detail on every return, so lines added in the chooser appear. onResume also
     * follows onCreate, so a first open requests the detail twice.
     */
    @Override protected void onResume() {
        super.onResume();
        getDetail();
    }

    /**
     * One handler routes all ButterKnife-bound clicks by view id.
     */
    @OnClick({ R.id.tv_contract_value, R.id.tv_category_value, R.id.tv_type_value, R.id.tv_save, R.id.tv_submit, R.id.rl_empty }) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_contract_value:
                // 合同
                showContractChooseDialog();
                break;
            case R.id.tv_category_value:
                // 类别
                showContractCategoryChooseDialog();
                break;
            case R.id.tv_type_value:
                // 类型
                showContractTypeChooseDialog();
                break;
            case R.id.rl_empty:
                goToChooseBillLine();
                break;
            case R.id.tv_save:
                save();
                break;
            case R.id.tv_submit:
                //确认开票联系信息
                submitByBefore();
                break;
        }
    }


    /**
     * Shows the confirm dialog right away when both contact fields are non-null, even if empty,
     * since submit rejects empty values later. Otherwise it first loads them from the user
     * profile.
     */
    private void submitByBefore() {
        if (InvoiceApplyEditActivity.email != null && InvoiceApplyEditActivity.buyerPhone != null) {
            showConfirmDialog();
        } else {
            queryUserInfo();
        }
    }

    /**
     * Looks up the user's profile by the logged-in phone number to prefill the contact fields. The
     * number is added only when logged in.
     */
    private void queryUserInfo() {
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            if (AppDataCache.getInstance().isLoggedIn()) {
                jsonObject.put("mobile", AppDataCache.getInstance().getUserInfo().getPhoneNo());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/app/customer/queryUser", jsonObject, new IResponseCallback2() {
            @Override public void onStart() {
                LoadingView.setLoading(InvoiceApplyEditActivity.this, true);
            }

            @Override public void onFinish(String jsonString) {
                LoadingView.setLoading(InvoiceApplyEditActivity.this, false);
                if (!TextUtils.isEmpty(jsonString)) {
                    // Parsed outside any try block. A null result or missing nested data throws
                    // here, before the dialog is shown.
                    CustomInfoResponseBean customInfoResponseBean = JsonUtils.fromJson(jsonString, CustomInfoResponseBean.class);
                    if (customInfoResponseBean.success) {
                        CustomInfoBean customInfo = customInfoResponseBean.getData().getCustomInfoBean();
                        InvoiceApplyEditActivity.email = customInfo.getEmail();
                        InvoiceApplyEditActivity.buyerPhone = customInfo.getMobile();
                    } else {
                        ToastUtil.show(InvoiceApplyEditActivity.this, "获取用户信息失败");
                    }
                }
                // Shown after every completed response, successful or not, so the user can still
                // type the details by hand.
                showConfirmDialog();
            }

            @Override public void onError(Exception e) {
                ToastUtil.show(InvoiceApplyEditActivity.this, "获取用户信息失败");
                // Also shown after a network error, prefilled with whatever the static fields
                // hold.
                showConfirmDialog();
            }
        });
    }
}
