/*
 * Shows the details of one invoice application: it reads a header id from the launching intent,
 * posts it to the apply detail endpoint and fills the screen from the parsed InvoiceApplyBean.
 * onCreate binds the views, then initView sets up the toolbar, initData attaches the five
 * bill-line adapters and hides both the list area and the empty view, and getDetail starts the
 * request. setData runs from the response callback. The adapter and list field pairs are shared:
 * initData attaches the adapters, and setData later replaces the lists with the ones from the
 * response and feeds them in.
 */
package lannovel.china.com.chinaresourceground.ui.activity.invoice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.http.IResponseCallback2;
import com.app.common.util.ToastUtil;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.invoice.FilterItemBean;
import lannovel.china.com.chinaresourceground.bean.invoice.InvoiceApplyBean;
import lannovel.china.com.chinaresourceground.bean.invoice.InvoiceApplayLineBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.invoice.InvoiceApplayDetailTopListAdapter;
import lannovel.china.com.chinaresourceground.ui.adapter.invoice.InvoiceApplyDetailBillListAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseDetailActivity;
import lannovel.china.com.chinaresourceground.ui.view.CustomToolbar;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.DensityUtil;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;

/**
 * 发票申请--detail
 */
public class InvoiceApplyDetailActivity extends BaseDetailActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.rlv_top_list)
    RecyclerView rlv_top_list;
    @BindView(R.id.iv_top_bg)
    ImageView iv_top_bg;
    @BindView(R.id.ll_all_list)
    LinearLayout ll_all_list;
    @BindView(R.id.rl_submit_date)
    RelativeLayout rl_submit_date;
    @BindView(R.id.ll_title_more)
    LinearLayout ll_title_more;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_bank_of_deposit)
    TextView tv_bank_of_deposit;
    @BindView(R.id.tv_bank_bank_of_account)
    TextView tv_bank_bank_of_account;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_tax_num_title)
    TextView tv_tax_num_title;
    @BindView(R.id.ed_remark)
    EditText ed_remark;

    @BindView(R.id.tv_title_name_value)
    TextView tv_title_name_value;
    @BindView(R.id.tv_tax_num)
    TextView tv_tax_num;
    @BindView(R.id.slv_accommodation)
    RecyclerView slv_accommodation;
    @BindView(R.id.slv_increment)
    RecyclerView slv_increment;
    @BindView(R.id.slv_water)
    RecyclerView slv_water;
    @BindView(R.id.slv_electric)
    RecyclerView slv_electric;
    @BindView(R.id.slv_other)
    RecyclerView slv_other;
    @BindView(R.id.tv_amount_total)
    TextView tv_amount_total;
    @BindView(R.id.tv_store_value)
    TextView tv_store_value;
    @BindView(R.id.tv_submit_date)
    TextView tv_submit_date;
    /**
     * These five views are hidden in initData and are not touched again, so they stay hidden.
     */
    @BindView(R.id.tv_batch_delete_accommodation_d)
    TextView tv_batch_delete_accommodation_d;
    @BindView(R.id.tv_batch_delete_increment_d)
    TextView tv_batch_delete_increment_d;
    @BindView(R.id.tv_batch_delete_water_d)
    TextView tv_batch_delete_water_d;
    @BindView(R.id.tv_batch_delete_electric_d)
    TextView tv_batch_delete_electric_d;
    @BindView(R.id.tv_batch_delete_other_d)
    TextView tv_batch_delete_other_d;
    /**
     * One container per bill category; setData shows each one only when that category has at least
     * one line.
     */
    @BindView(R.id.ll_accommodation_decimal)
    LinearLayout ll_accommodation_decimal;
    @BindView(R.id.ll_increment_decimal)
    LinearLayout ll_increment_decimal;
    @BindView(R.id.ll_water_decimal)
    LinearLayout ll_water_decimal;
    @BindView(R.id.ll_electric_decimal)
    LinearLayout ll_electric_decimal;
    @BindView(R.id.ll_other_decimal)
    LinearLayout ll_other_decimal;


    @BindView(R.id.tv_batch_delete_accommodation)
    TextView tv_batch_delete_accommodation;
    @BindView(R.id.tv_batch_delete_increment)
    TextView tv_batch_delete_increment;
    @BindView(R.id.tv_batch_delete_water)
    TextView tv_batch_delete_water;
    @BindView(R.id.tv_batch_delete_electric)
    TextView tv_batch_delete_electric;
    @BindView(R.id.tv_batch_delete_other)
    TextView tv_batch_delete_other;

    /**
     * Starts as the bean passed in the intent extra "applyBean" and is overwritten by the bean
     * parsed in setData.
     */
    InvoiceApplyBean applyBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applay_detail);
        // Binding must come before initView and initData, because both dereference the bound
        // views.
        ButterKnife.bind(this);
        initView();
        // initData runs before getDetail so that the adapters are attached and both areas are
        // hidden before any response can reach setData.
        initData();
        getDetail();
        setStatusBar(R.id.rl_top,toolbar);
    }

    private void initView() {
        applyBean = (InvoiceApplyBean)getIntent().getSerializableExtra("applyBean");
        toolbar.setmRightFirstImgVisible(false);
        toolbar.setmRightSecondImgVisible(false);
        // The back icon is 20dp square, has a 15dp left margin and is centred vertically in the
        // toolbar.
        LinearLayout.LayoutParams backIconParams = new LinearLayout.LayoutParams(DensityUtil.dp2px(20.0F), DensityUtil.dp2px(20.0F));
        backIconParams.setMargins(DensityUtil.dp2px(15.0F), 0, 0, 0);
        backIconParams.gravity = Gravity.CENTER_VERTICAL;
        toolbar.setmLeftImg(backIconParams, R.mipmap.back_white_icon);
        toolbar.setmLeftImgOnClickLinster(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbar.setmRightFirstTvVisible(false);
        // Hidden by default; setData makes it visible only for a company invoicing object.
        ll_title_more.setVisibility(View.GONE);
    }

    private void getDetail() {
        // Defaults to 0 when the intent carries no "headerId", and that 0 is still sent.
        long headerId = getIntent().getLongExtra("headerId",0L);
        JSONObject jsonObjectRequest = new JSONObject();
        // The payload is put into the request before headerId is added to it, and org.json keeps
        // the object reference, so headerId still appears when the request is serialized.
        JSONObject payload = ApiClient.commonJsonParams();
        try {
            // Milliseconds since the epoch at the time the request is built.
            jsonObjectRequest.put("timestamp", new Date().getTime());
            jsonObjectRequest.put("payload", payload);
            payload.put("headerId", headerId);
        } catch (JSONException e) {
            // If a put fails, the exception is only logged and the request is still sent with
            // whatever keys were already added.
            e.printStackTrace();
        }
        ApiClient.postJson("https://invoice-service.example/api/public/invoice/app/apply/detail", jsonObjectRequest, new IResponseCallback2() {
            @Override
            public void onStart() {
                // The loading indicator is switched on here and switched off in both onFinish and
                // onError, so it clears on either outcome.
                LoadingView.setLoading(InvoiceApplyDetailActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(InvoiceApplyDetailActivity.this, false);
                // An empty response clears the loading indicator and does nothing else: there is
                // no toast, and the list and empty areas stay hidden.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Only code 200 counts as success; the bean is parsed from the string
                        // stored under result.data.
                        if (jsonObject.getInt("code") == 200) {
                            JSONObject result = jsonObject.getJSONObject("result");
                            InvoiceApplyBean bean = JsonUtils.fromJson(result.getString("data"),InvoiceApplyBean.class);
                            setData(bean);
                        } else {
                            // Any other code shows the server's "msg" text as a toast, and the
                            // screen is left unfilled.
                            ToastUtil.show(InvoiceApplyDetailActivity.this, jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        // A missing key or malformed JSON is only logged, which leaves the screen
                        // as initData left it.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Exception exception) {
                // Network failure only clears the loading indicator; no message is shown.
                LoadingView.setLoading(InvoiceApplyDetailActivity.this, false);
            }
        });
    }

    private void initData() {
        // Both are hidden until setData decides which one to show, so neither appears while the
        // request is in flight.
        ll_all_list.setVisibility(View.GONE);
        rl_empty.setVisibility(View.GONE);

        slv_accommodation.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off for each of the five lists, and each uses its own
        // vertical LinearLayoutManager.
        slv_accommodation.setNestedScrollingEnabled(false);
        slv_accommodation.setAdapter(accommodationAdapter);
        tv_batch_delete_accommodation_d.setVisibility(View.GONE);

        slv_increment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        slv_increment.setNestedScrollingEnabled(false);
        slv_increment.setAdapter(incrementAdapter);
        tv_batch_delete_increment_d.setVisibility(View.GONE);

        slv_water.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        slv_water.setNestedScrollingEnabled(false);
        slv_water.setAdapter(waterAdapter);
        tv_batch_delete_water_d.setVisibility(View.GONE);

        slv_electric.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        slv_electric.setNestedScrollingEnabled(false);
        slv_electric.setAdapter(electricAdapter);
        tv_batch_delete_electric_d.setVisibility(View.GONE);

        slv_other.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        slv_other.setNestedScrollingEnabled(false);
        slv_other.setAdapter(otherAdapter);
        tv_batch_delete_other_d.setVisibility(View.GONE);
    }
    /**
     * The adapters are created during field initialization with the activity as their argument,
     * before onCreate runs. This lets initData attach them, and setData only has to hand them
     * lists. The lists start empty and are replaced with the bean's lists in setData.
     */
    InvoiceApplyDetailBillListAdapter accommodationAdapter = new InvoiceApplyDetailBillListAdapter(this);
    List<InvoiceApplayLineBean> accommodationList = new ArrayList<>();
    InvoiceApplyDetailBillListAdapter incrementAdapter = new InvoiceApplyDetailBillListAdapter(this);
    List<InvoiceApplayLineBean> incrementList = new ArrayList<>();
    InvoiceApplyDetailBillListAdapter waterAdapter = new InvoiceApplyDetailBillListAdapter(this);
    List<InvoiceApplayLineBean> waterList = new ArrayList<>();
    InvoiceApplyDetailBillListAdapter electricAdapter = new InvoiceApplyDetailBillListAdapter(this);
    List<InvoiceApplayLineBean> electricList = new ArrayList<>();
    InvoiceApplyDetailBillListAdapter otherAdapter = new InvoiceApplyDetailBillListAdapter(this);
    List<InvoiceApplayLineBean> otherList = new ArrayList<>();

    private void setData(InvoiceApplyBean bean) {
        // The bean from the intent extra is replaced by the one from the server.
        applyBean = bean;
        tv_number.setText(bean.getOrderNumber());
        // A new top-list adapter is built on each call rather than reused.
        InvoiceApplayDetailTopListAdapter adapter = new InvoiceApplayDetailTopListAdapter(this);
        rlv_top_list.setAdapter(adapter);
        rlv_top_list.setNestedScrollingEnabled(false);
        rlv_top_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Eight label-value rows go in a fixed order. Only the first row also carries the invoice
        // PDF reference.
        List<FilterItemBean> topList = new ArrayList<>();
        FilterItemBean filterItemBean = new FilterItemBean(bean.getInvoiceNumber(),"发票号码");
        filterItemBean.setInvoiceFilePdf(bean.getInvoiceFilePdf());
        topList.add(filterItemBean);
        topList.add(new FilterItemBean(bean.getInvoiceAmount(),"发票总额"));
        // The submit date is shown as year-month-day, for example 2020-03-05.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        topList.add(new FilterItemBean(sdf.format(bean.getInvoiceApplyDate()),"提交日期"));
        topList.add(new FilterItemBean(bean.getContractNumber(),"合同编号"));
        topList.add(new FilterItemBean(bean.getActualInvoiceAmount(),"实际开票"));
        topList.add(new FilterItemBean(bean.getEmail(),"邮箱"));
        topList.add(new FilterItemBean(bean.getBuyerPhone(),"电话"));
        topList.add(new FilterItemBean(bean.getAppStatus(),"状态"));
        adapter.setmList(topList);
        tv_title_name_value.setText(bean.getInvoiceTitle());
        // Only the exact, case-sensitive value "company" selects the tax-number labels and shows
        // ll_title_more. Any other value, null included, shows the ID-card number and leaves
        // ll_title_more hidden, as initView left it.
        if("company".equals(bean.getInvoicingObject())){
            tv_title_name.setText("企业名称");
            tv_tax_num_title.setText("纳税人识别号");
            tv_tax_num.setText(bean.getBuyerTaxNum());
            ll_title_more.setVisibility(View.VISIBLE);
        }else{
            tv_title_name.setText("姓名");
            tv_tax_num_title.setText("身份证");
            tv_tax_num.setText(bean.getBuyerIdCard());
        }

        // Glide.with rejects a destroyed activity, and this runs from the apply detail response,
        // which can arrive after the screen has closed.
        if (isDestroyed()) {
            return;
        }
        // Only an exact "Y" selects the special background; anything else, null included, gets the
        // common one.
        if("Y".equals(bean.getSpecialFlag())){
            Glide.with(this).load(R.mipmap.invoice_applay_detail_bg_special).into(iv_top_bg);
        }else{
            Glide.with(this).load(R.mipmap.invoice_applay_detail_bg_common).into(iv_top_bg);
        }

        // These fields, and everything after them, are set only after the destroyed check. An
        // early return therefore leaves them unset and leaves the lists hidden.
        tv_address.setText(bean.getRegisteredAddress());
        tv_tel.setText(bean.getBuyerTel());
        tv_bank_of_deposit.setText(bean.getBankOfDeposit());
        tv_bank_bank_of_account.setText(bean.getBankOfAccount());
        ed_remark.setText(bean.getRemark());

        // The fields now refer to the bean's lists, and any of them may be null.
        accommodationList = bean.getAccommodationList();
        incrementList = bean.getIncrementList();
        waterList = bean.getWaterList();
        electricList = bean.getElectricList();
        otherList = bean.getOtherList();

        // isShow becomes true if any category has lines. For example, if only waterList has two
        // lines, the water section is VISIBLE, the other four are GONE, and ll_all_list is shown.
        boolean isShow = false;
        int accommodation = View.GONE;
        // A category counts as present only if its list is non-null and non-empty; a null list and
        // an empty list are both treated as absent.
        if(accommodationList!=null && accommodationList.size()!=0){
            isShow = true;
            accommodation = View.VISIBLE;
        }
        int increment = View.GONE;
        if(incrementList!=null && incrementList.size()!=0){
            isShow = true;
            increment = View.VISIBLE;
        }
        int water = View.GONE;
        if(waterList!=null && waterList.size()!=0){
            isShow = true;
            water = View.VISIBLE;
        }
        int electric = View.GONE;
        if(electricList!=null && electricList.size()!=0){
            isShow = true;
            electric = View.VISIBLE;
        }
        int other = View.GONE;
        if(otherList!=null && otherList.size()!=0){
            isShow = true;
            other = View.VISIBLE;
        }
        ll_accommodation_decimal.setVisibility(accommodation);
        ll_increment_decimal.setVisibility(increment);
        ll_water_decimal.setVisibility(water);
        ll_electric_decimal.setVisibility(electric);
        ll_other_decimal.setVisibility(other);
        if(isShow){
            ll_all_list.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
        }else{
            // With no lines at all, the list container is hidden and the empty view is shown.
            ll_all_list.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
        }
        // The accommodation and increment calls pass the getter results, which are the same lists
        // already stored in the fields above.
        accommodationAdapter.setmList(bean.getAccommodationList());
        incrementAdapter.setmList(bean.getIncrementList());
        waterAdapter.setmList(waterList);
        electricAdapter.setmList(electricList);
        otherAdapter.setmList(otherList);
    }
}
