/*
 * Shows rental contracts in a RecyclerView, one card per ContractBean, and sends each card's
 * buttons to the screen that fits the contract's state. onBindViewHolder fills the card, hides the
 * optional views a recycled holder may carry over, then switches on the status text to choose the
 * action: sign, pay, lease change with co-tenants and property hand-over, or none. Paying first
 * checks per-bill SharedPreferences for an order that is still unconfirmed, and otherwise calls an
 * age check before opening the bill payment page. The transfer-rights button asks the server for
 * an existing assignment and opens the new, edit, detail or preview screen based on its status.
 * Loading indicators and dialogs cast the Context to Activity, so the adapter must be built with
 * an Activity.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback;
import com.app.common.http.IResponseCallback2;
import com.app.common.parse.ParseHelper;
import com.app.common.util.ToastUtil;
import com.app.common.util.UIUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.MyApplication;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.JSONBean;
import lannovel.china.com.chinaresourceground.bean.agreement.AssignBean;
import lannovel.china.com.chinaresourceground.bean.contract.ContractBean;
import lannovel.china.com.chinaresourceground.bean.contract.CreatContractBean;
import lannovel.china.com.chinaresourceground.bean.house.HouseBean;
import lannovel.china.com.chinaresourceground.bean.person.UserBean;
import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.parser.JSONBeanParser;
import lannovel.china.com.chinaresourceground.ui.activity.ConfirmContractinfoActivity;
import lannovel.china.com.chinaresourceground.ui.activity.CotenantListActivity;
import lannovel.china.com.chinaresourceground.ui.activity.LeaseChangeActivity;
import lannovel.china.com.chinaresourceground.ui.activity.LeaseInfoActivity;
import lannovel.china.com.chinaresourceground.ui.activity.PayBillCommonActivity;
import lannovel.china.com.chinaresourceground.ui.activity.PreViewTransferRightsActivity;
import lannovel.china.com.chinaresourceground.ui.activity.PropertyDeliveryNoteActivity;
import lannovel.china.com.chinaresourceground.ui.activity.ResiDenInfoRegisterActivity;
import lannovel.china.com.chinaresourceground.ui.activity.TransRightsDetailActivity;
import lannovel.china.com.chinaresourceground.ui.activity.TransRightsFormBaseActivity;
import lannovel.china.com.chinaresourceground.ui.activity.esign.ESignH5Activity;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;
import lannovel.china.com.chinaresourceground.utils.DateUtils;
import lannovel.china.com.chinaresourceground.utils.AppUtils;
import lannovel.china.com.chinaresourceground.utils.DeviceUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;
import lannovel.china.com.chinaresourceground.utils.SharedPrefsUtil;

/**
 * 合同列表adapter
 */
public class ContractListAdapter extends BaseRecyclerAdapter {
    /**
     * The caller's list, held by reference: getItemCount reads its size live, and several click
     * handlers call mList.get(position) when they fire, so changing the list without notifying the
     * adapter shifts which contract a click acts on.
     */
    private List<ContractBean> mList;
    /**
     * Used for inflating, starting activities and preferences; must be an Activity because the
     * network callbacks cast it for LoadingView and dialogs.
     */
    private Context mContext;
    /**
     * Written only by the pay click on a row with a cached unconfirmed order, and shared by all
     * rows, so it keeps the last value decoded from preferences.
     */
    private HouseBean houseBean;
    /**
     * Same sharing as houseBean: holds the last order decoded from preferences by any pay click.
     */
    private CreatContractBean creatContractBean;

    public ContractListAdapter(Context context, List<ContractBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The fourth argument (false) leaves the row detached; RecyclerView attaches it itself.
        View view = UIUtil.inflate(mContext, R.layout.layout_contract_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // The bean is captured as final so the listeners created below act on this row's contract
        // as it was at bind time.
        final ContractBean bean = mList.get(position);

        final ViewHolder viewHolder = (ViewHolder) holder;
        Glide.with(mContext).load(bean.getDownloadUrl()).placeholder(R.mipmap.house_defult).error(R.mipmap.house_defult).crossFade().into(viewHolder.picIv);
        // Project, building and house number are joined with no separator.
        viewHolder.nameTv.setText(String.format("%s%s%s", bean.getProjectName(), bean.getBuildingName(), bean.getHouseNumber()));

        // Keeps the first ten characters of each date, the year-month-day part, with dashes turned
        // into dots, and joins start and end with a dash; a null date or one shorter than ten
        // characters throws here.
        viewHolder.dateTv.setText(String.format("%s-%s", bean.getStartDate().substring(0, 10).replace("-", "."), bean.getEndDate().substring(0, 10).replace("-", ".")));

        String tail;
        String price;
        // A trial contract (isTry non-empty and not "N") shows the trial amount per day; null,
        // empty or "N" shows the coefficient rental per month. For example, isTry "Y" with
        // tryAmount "100.00" renders "¥" + trimDecimal("100.00") + "/天".
        if (!TextUtils.isEmpty(bean.getIsTry()) && !bean.getIsTry().equals("N")) {
            tail = "/天";
            price = bean.getTryAmount();
        } else {
            tail = "/月";
            price = bean.getCoefficientRentalAmount();
        }

        viewHolder.priceTv.setText(String.format("¥%s%s", ValueUtils.trimDecimal(price), tail));

        // Deposit and payment months become Chinese numerals between "押" and "付"; for example,
        // depositMonths 1 and paymentMonths 3 pass "1" and "3" to toChineseNumber.
        String paymentTerms = "押" + ValueUtils.toChineseNumber(String.valueOf(bean.getDepositMonths())) + "付" + ValueUtils.toChineseNumber(String.valueOf(bean.getPaymentMonths()));
        viewHolder.typeTv.setText(paymentTerms);
        //点击联系卖家，拨打电话
        viewHolder.contactSellerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is recorded before the call dialog opens.
                ShareUtils.trackClickEvent(mContext, "MeContract_Link"); // 合同列表：点击联系电话
                String contactNumber = bean.getFixedTelephone();
                DeviceUtils.showCallDialog(mContext, contactNumber);
            }
        });

        //默认隐藏最后支付时间按钮
        viewHolder.endPayDateTv.setVisibility(View.GONE);

        // Holders are recycled, so every optional view is hidden and the co-tenant listener is
        // cleared before the status branches below turn back on only what this contract needs;
        // without this a card could show another contract's buttons.
        viewHolder.tvCotenant.setVisibility(View.GONE);

        viewHolder.tv_property_delivery.setVisibility(View.GONE);
        viewHolder.tv_property_delivery_tip.setVisibility(View.GONE);


        viewHolder.tvCotenant.setOnClickListener(null);

        // A "新建" (new) contract is shown and handled as "待签约" (awaiting signing), but the click
        // handler below re-reads the raw status to tell the two apart. A null status would throw
        // at the switch.
        String status = mList.get(position).getStatus();
        if ("新建".equals(status)) {
            status = "待签约";
        }
        switch (status) {
            /**
             * 待签约
             */
            case "待签约":
                viewHolder.functionTv.setVisibility(View.VISIBLE);
                viewHolder.functionTv.setText("立即签约");
                viewHolder.functionTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The order bean handed to the next screen is built from the row; both
                        // isTry and payType receive the contract's isTry value.
                        CreatContractBean newContractBean = new CreatContractBean();
                        newContractBean.setBeginDate(bean.getStartDate());
                        newContractBean.setEndDate(bean.getEndDate());
                        newContractBean.setIsTry(bean.getIsTry());
                        newContractBean.setPayType(bean.getIsTry());
                        newContractBean.setLeaseMonths(bean.getLeaseMonths());
                        newContractBean.setActualRentalAmount(bean.getActualRentalAmount() + "");

                        // The status is read from the list at click time: a raw "新建" contract goes
                        // to the confirm-contract page as a sublet, and every other
                        // awaiting-signing contract goes to the lease info page.
                        if (mList.get(position).getStatus().equals("新建")) {
                            // 进入到确认合同信息页面
                            Intent intent = new Intent(mContext, ConfirmContractinfoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("BILLID", bean.getBillId());
                            bundle.putString("type", "SUBLET");
                            intent.putExtra("ContractBean",bean);// 传入ContractBean
                            intent.putExtra("creatContractBean",newContractBean);// 传入newContractBean
                            intent.putExtra("channel",bean.getChannel());//渠道
                            intent.putExtra("steward",bean.getSteward());//房管员
                            intent.putExtra("coefficientName",bean.getCoefficientName());//心理系数
                            intent.putExtra("monthRent",bean.getMonthRent());//月租金
                            intent.putExtra("monthService",bean.getMonthService());//月服务费

                            // putExtras merges the bundle's BILLID and type into the intent next
                            // to the extras set directly.
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, LeaseInfoActivity.class);
                            Bundle bundle = new Bundle();
                            // The bundle and the intent both carry houseId and contractId; the
                            // bundle is merged last with the same values, so either lookup finds
                            // them.
                            bundle.putInt("BILLID", bean.getBillId());
                            bundle.putInt("contractId", bean.getContractId());
                            bundle.putInt("houseId", bean.getHouseId());

                            intent.putExtra("houseId", bean.getHouseId());
                            intent.putExtra("startDate", bean.getStartDate());
                            intent.putExtra("contractId", bean.getContractId());

                            intent.putExtra("channel",bean.getChannel());//渠道
                            intent.putExtra("steward",bean.getSteward());//房管员
                            intent.putExtra("coefficientName",bean.getCoefficientName());//心理系数
                            intent.putExtra("monthRent",bean.getMonthRent());//月租金
                            intent.putExtra("monthService",bean.getMonthService());//月服务费

                            intent.putExtras(bundle);
                            intent.putExtra("creatContractBean", newContractBean);
                            mContext.startActivity(intent);

                        }
                    }
                });
                viewHolder.statusTv.setText(status);
                break;
            case "待付款":  //判断未支付合同, 去支付
                viewHolder.functionTv.setVisibility(View.VISIBLE);
                viewHolder.functionTv.setText("去支付");
                viewHolder.functionTv.setBackgroundResource(R.drawable.button_selected);
                viewHolder.functionTv.setTextColor(Color.WHITE);
                // A throttled listener, so a quick double tap does not start two payment flows.
                viewHolder.functionTv.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onClickOnce(View v) {
                        // The preference file "confirm_contract" plus the bill id marks an order
                        // already placed for this bill. Only when that file has an is_confirm
                        // entry that is false does the flow resume e-signing from cached data; a
                        // missing entry or true goes to the age check and normal payment.
                        if (SharedPrefsUtil.hasPreference(mContext, "confirm_contract" + bean.getBillId(),
                                "is_confirm", null) &&
                                !SharedPrefsUtil.getBooleanPreference(mContext, "confirm_contract" + bean.getBillId(),
                                        "is_confirm", false)) {
                            Log.i("bean.getBillId", " ;  " + bean.getBillId());
                            Gson gson = new Gson();

                            // 已下单但未确认合同，用缓存的下单信息进入电子签约页
                            Intent intent = new Intent(mContext, ESignH5Activity.class);
                            Bundle bundle = new Bundle();
                            // Each cached value falls back to 0 or "" when its key is absent, so
                            // the e-sign page can receive a zero bill or contract id.
                            bundle.putInt("BILLID", SharedPrefsUtil.getIntPreference(mContext, "confirm_contract" + bean.getBillId(),
                                    "billid",0));

                            String houseBeanJson = SharedPrefsUtil.getStringPreference(mContext, "confirm_contract" + bean.getBillId(),
                                    "houseBean", "");
                            if (!TextUtils.isEmpty(houseBeanJson)) {
                                // The cached beans are stored as JSON strings and decoded with
                                // Gson; an empty string skips the extra rather than passing a
                                // null.
                                houseBean = gson.fromJson(houseBeanJson, HouseBean.class);
                                bundle.putParcelable("houseBean", houseBean);
                            }

                            String contractBeanJson = SharedPrefsUtil.getStringPreference(mContext, "confirm_contract" + bean.getBillId(),
                                    "creatContractBean", "");
                            if (!TextUtils.isEmpty(contractBeanJson)) {
                                creatContractBean = gson.fromJson(contractBeanJson, CreatContractBean.class);
                                bundle.putParcelable("creatContractBean", creatContractBean);
                            }
                                //获取下单后的相关信息
                            bundle.putString("orderId", SharedPrefsUtil.getStringPreference(mContext, "confirm_contract" + bean.getBillId(),
                                    "orderId", ""));
                            bundle.putInt("orderAmount", SharedPrefsUtil.getIntPreference(mContext, "confirm_contract" + bean.getBillId(),
                                    "orderAmount", 0));
                            bundle.putInt("contractId", SharedPrefsUtil.getIntPreference(mContext, "confirm_contract" + bean.getBillId(),
                                    "contractId", 0));
                            bundle.putString("eSignUrl", SharedPrefsUtil.getStringPreference(mContext, "confirm_contract" + bean.getBillId(),
                                    "contractPdfUrl", ""));

                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        } else {
                            //先判断billId是否为空
                            if (bean.getBillId() == 0) {
                                //弹出提示框
                                ToastUtil.show(mContext, "billId为空");
                                return;
                            }

                            JSONObject jsonParams = ApiClient.commonJsonParams();
                            JSONObject reqParams = new JSONObject();//请求参数
                            // If the common parameters lack userId, the exception is only printed
                            // and the age check is still sent without customerUserId.
                            try {
                                reqParams.put("customerUserId", jsonParams.getString("userId"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                            ApiClient.postJson("https://api.example/api/public/app/customer/judgeAge", reqParams, new IResponseCallback2() {

                                @Override
                                public void onStart() {
                                    // The loading overlay is shown on start and hidden in both
                                    // onFinish and onError, so each outcome clears it.
                                    LoadingView.setLoading((Activity) mContext, true);
                                }

                                @Override
                                public void onFinish(String responseData) {
                                    LoadingView.setLoading((Activity) mContext, false);
                                    // An empty response only hides the loader, with no message and
                                    // no navigation.
                                    if (!responseData.equals("")) {
                                        BaseBean result = JsonUtils.fromJson(responseData,
                                                BaseBean.class);
                                        // A failed check shows the server's message in a dialog
                                        // and the payment page is not opened.
                                        if (!result.success) {
                                            AppUtils.showMessageDialog((Activity) mContext, result);
                                        } else {
                                            //跳到账单支付页面
                                            Intent intent = new Intent(mContext, PayBillCommonActivity.class);
                                            intent.putExtra("BILLID", bean.getBillId());
                                            // INDEX_TAG tells the payment page it was opened from
                                            // the contract list.
                                            intent.putExtra("INDEX_TAG", "MyContractListActivity"); //合同列表进入支付页面
                                            mContext.startActivity(intent);
                                        }
                                    }


                                }

                                @Override
                                public void onError(Exception ex) {
                                    LoadingView.setLoading((Activity) mContext, false);
                                    ToastUtil.showNetworkErrorToast(mContext);
                                }
                            });
                        }


                    }
                });
                viewHolder.statusTv.setText(status);

                // The deadline is shown only for contracts not created by a house change, with a
                // creation date, and from the APP client type.
                if (!"CHANGE_HOUSE".equals(bean.getSourceType())) {//换房生成的合同不显示支付截止时间
                    if (!TextUtils.isEmpty(bean.getCreationDate())) {
                        String date = "";

                        try {
                            Date creationDate = DateUtils.dateTimeFormat.parse(bean.getCreationDate());//24小时格式
                            // The payment deadline is creation time plus 30 minutes: 30 * 60 *
                            // 1000 = 1,800,000 ms.
                            long deadlineMillis = creationDate.getTime() + 30 * 60 * 1000;//应该截至时间

                            Date deadlineDate = new Date(deadlineMillis);
                            date = DateUtils.paymentDeadlineFormat.format(deadlineDate);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // If the creation date fails to parse, date stays "" and the view is still
                        // shown, empty.
                        if ("APP".equals(bean.getClientType())) {
                            viewHolder.endPayDateTv.setText(date);
                            viewHolder.endPayDateTv.setVisibility(View.VISIBLE);
                        }
                    }
                }

                break;
            /**
             * 续租中
             */
            case "续租中":
                // Contracts being renewed offer no action button.
                viewHolder.functionTv.setVisibility(View.GONE);
                viewHolder.statusTv.setText("续租中");
                break;
            /**
             *
             * 履行中
             */
            case "履行中":
                // Active contracts get the lease change button in gold plus the co-tenant entry
                // that was hidden during the reset above.
                viewHolder.functionTv.setVisibility(View.VISIBLE);
                viewHolder.functionTv.setText("租约变更");
                viewHolder.functionTv.setBackgroundResource(R.drawable.gold_text_bg);
                viewHolder.functionTv.setTextColor(0xffC9A05B);
                viewHolder.tvCotenant.setVisibility(View.VISIBLE);
                viewHolder.functionTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShareUtils.trackClickEvent(mContext, "MeContract_Change"); // 合同列表：点击租约变更
                        Intent intent = new Intent(mContext, LeaseChangeActivity.class);
                        // The contract id is sent as a String here, while other screens receive it
                        // as an int.
                        intent.putExtra("contractId", bean.getContractId() + "");
                        intent.putExtra("ContractBean", bean);
                        mContext.startActivity(intent);
                    }
                });

                viewHolder.tvCotenant.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CotenantListActivity.startActivity(mContext, bean.getContractId());
                    }
                });

                viewHolder.statusTv.setText(status);

                //添加物业交割单
                if (bean.getPropertyConfirmFlag() != null) {
                    viewHolder.tv_property_delivery.setVisibility(View.VISIBLE);
                    viewHolder.tv_property_delivery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, PropertyDeliveryNoteActivity.class);
                            intent.putExtra("contractId", bean.getContractId() + "");
                            intent.putExtra("fixedTelephone", bean.getFixedTelephone());//将联系电话传入
                            mContext.startActivity(intent);
                        }
                    });

                    //设置提示文字
                    if ("N".equals(bean.getPropertyConfirmFlag())) {
                        viewHolder.tv_property_delivery_tip.setVisibility(View.VISIBLE);
                        String tipDate = bean.getPropertyConfirmOverdueDate();//接口获取到的物业交割单的日期
                        if (tipDate != null) {
                            // The server date in "yyyy-MM-dd HH:mm:ss" is rewritten with Chinese
                            // year, month and day markers for the tip. A null date or one that
                            // fails to parse leaves the tip visible with whatever text it already
                            // had.
                            SimpleDateFormat overdueDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//24小时格式
                            try {
                                SimpleDateFormat tipDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                                Log.i("sdf", "sdf2.format(sdf.parse(tipDate)): " + tipDateFormat.format(overdueDateFormat.parse(tipDate)));
                                String format = tipDateFormat.format(overdueDateFormat.parse(tipDate));
                                String tip = "请在" + format + "前确认物业交割单，超过时间将默认您已确认。";
                                viewHolder.tv_property_delivery_tip.setText(tip);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }


                break;
            // Any other status shows its raw text and no action button.
            default:
                viewHolder.functionTv.setVisibility(View.GONE);
                viewHolder.statusTv.setText(status);
                break;
        }

        viewHolder.itemView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                // getAdapterPosition is read when the click happens, so the reported position
                // follows inserts and removals made after binding.
                mOnItemClickLitener.onItemClick(v, viewHolder.getAdapterPosition()); // 对外点击监听
            }
        });

        // 是否显示入住信息登记
        if ("Y".equals(mList.get(position).getIsShow())){
            viewHolder.tv_rinfo_registration.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tv_rinfo_registration.setVisibility(View.GONE);
        }
        // 入住信息
        viewHolder.tv_rinfo_registration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, ResiDenInfoRegisterActivity.class);
                // Unlike the item click, this uses the position captured at bind time, so it reads
                // whatever contract is at that index when clicked.
                intent.putExtra("contractId", mList.get(position).getContractId());
                mContext.startActivity(intent);
            }
        });
        // 转让权益按钮
        initTransferBtn(viewHolder, bean);

    }

    /**
     * 初始化转让权益按钮的显示与功能逻辑
     *
     * @param viewHolder
     */
    private void initTransferBtn(ViewHolder viewHolder, final ContractBean bean) {
        // 状态为待入住的不显示
        if ("NOT_CHECK_IN".equals(bean.getHouseStatus())) { // 状态为待入住NOT_CHECK_IN
            // Contracts waiting for check-in hide the transfer button and return before the
            // company check, leaving the bottom bar's visibility unchanged.
            viewHolder.transfer.setVisibility(View.GONE);
            return;
        }

        // 费用信息中开票对象为公司时显示
        if ("company".equals(bean.getInvoicingObject()) && !"Y".equals(bean.getIsCharter()) ) { // 开票对象为公司时显示
            // The transfer button appears only when the invoice target is "company" and the
            // contract is not a charter (isCharter other than "Y"); the bottom bar is made visible
            // along with it.
            viewHolder.bottomLl.setVisibility(View.VISIBLE);
            viewHolder.transfer.setVisibility(View.VISIBLE);
            viewHolder.transfer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getTransRightsState(bean);
                }
            });
        } else { // 开票对象不为公司时不显示
            viewHolder.transfer.setVisibility(View.GONE);
        }
    }

    /**
     * 获取转让权益状态
     */
    private void getTransRightsState(final ContractBean bean) {
        String url;
        // The request needs a logged-in user, because the token is read from the cached user info.
        UserBean.UserInfo userInfo = AppDataCache.getInstance().getUserInfo();
        // The contract id goes in the path, and the token and device id are appended as query
        // parameters.
        url = "https://api.example/api/public/app/assign/agreement/queryDetail/" + bean.getContractId();
        //增加参数
        url = url + "?token=" +userInfo.getToken();
        //获取设备信息
        String deviceId = DeviceUtils.getDeviceId(MyApplication.getApplication());
        //增加参数2
        url = url + "&equipmentId=" + deviceId;
        // JSONBeanParser turns the response into a JSONBean, which onFinish casts back.
        ApiClient.get(url, new HashMap(), new JSONBeanParser(), new IResponseCallback() {
            @Override
            public void onStart() {
                LoadingView.setLoading((Activity) mContext, true);
            }

            @Override
            public void onFinish(Object responseData) {
                LoadingView.setLoading((Activity) mContext, false);
                JSONBean result = (JSONBean) responseData;
                if(result.success == false) {
                    ToastUtil.show(mContext,"网络请求出错，请重试！");
                }else {
                    // No data means no transfer has been started for this contract, so the blank
                    // application form opens.
                    if (result.data == null) {// 转让权益申请
                        goToNewTrans(bean);
                    } else {  // 1 转让权益详情页，2、4 预览电子协议，3 编辑转让权益
                        try {
                            // The assignment is nested under a further "data" key inside the
                            // response data; a parse failure shows a system-error toast and
                            // nothing opens.
                            AssignBean assign = JsonUtils.fromJson(ParseHelper.getJSONObject(
                                    ((JSONBean) responseData).data, "data").toString(),AssignBean.class);
                            // Assign status 1 opens the detail page, 2 or 4 opens the agreement
                            // preview, and 3 opens the edit form; any other status does nothing.
                            if(assign.getAssignStatus() == 1) {
                                goToActivityByClass(assign, TransRightsDetailActivity.class);
                            }else if(assign.getAssignStatus() == 2 || assign.getAssignStatus() == 4){
                                goToActivityByClass(assign, PreViewTransferRightsActivity.class);
                            }else if(assign.getAssignStatus() == 3){
                                goToEditTrans(bean,assign);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.show(mContext,"系统异常,请重试！");
                        }
                    }
                }
            }

            @Override
            public void onError(Exception ex) {
                LoadingView.setLoading((Activity) mContext, false);
                ToastUtil.show(mContext,"网络请求出错，请重试！");
            }
        });
    }

    private void goToEditTrans(ContractBean bean, AssignBean assign) {
        // Opens the same form as goToNewTrans with the same contract fields, plus the existing
        // assignment so the form starts filled in.
        Intent intent = new Intent(mContext, TransRightsFormBaseActivity.class);
        intent.putExtra("contractId", bean.getContractId());
        intent.putExtra("storeUnitId", bean.getStoreUnitId());
        intent.putExtra("houseId", bean.getHouseId());
        intent.putExtra("startDate", bean.getStartDate());
        intent.putExtra("endDate", bean.getEndDate());
        intent.putExtra("assign", assign);
        mContext.startActivity(intent);
    }

    private void goToNewTrans(ContractBean bean) {
        // Opens the transfer form with no assignment extra, which is what separates a new
        // application from an edit.
        Intent intent = new Intent(mContext, TransRightsFormBaseActivity.class);
        intent.putExtra("contractId", bean.getContractId());
        intent.putExtra("houseId", bean.getHouseId());
        intent.putExtra("storeUnitId", bean.getStoreUnitId());
        intent.putExtra("startDate", bean.getStartDate());
        intent.putExtra("endDate", bean.getEndDate());
        mContext.startActivity(intent);
    }

    private void goToActivityByClass(AssignBean assign, Class<?> aClass) {
        // Opens any assignment screen that needs only the assignment itself.
        Intent intent = new Intent(mContext, aClass);
        intent.putExtra("assign", assign);
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // Counts the shared list live, so the count follows changes the caller makes to it.
        return mList.size();
    }

    /**
     * Holds one card's views; every field is filled at construction, so each view is ready before
     * onBindViewHolder runs.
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
        @BindView(R.id.type_tv)
        TextView typeTv;
        @BindView(R.id.transfer)
        TextView transfer;
        @BindView(R.id.function_tv)
        TextView functionTv;
        @BindView(R.id.contact_seller_tv)
        TextView contactSellerTv;
        @BindView(R.id.bottom_ll)
        LinearLayout bottomLl;
        @BindView(R.id.end_pay_date_tv)
        TextView endPayDateTv;
        @BindView(R.id.tvCotenant)
        TextView tvCotenant;
        @BindView(R.id.property_delivery)
        TextView tv_property_delivery;
        @BindView(R.id.property_delivery_tip)
        TextView tv_property_delivery_tip;
        @BindView(R.id.tv_rinfo_registration)
        TextView tv_rinfo_registration;
        ViewHolder(View view) {
            super(view);
            // Fills each @BindView field from the inflated row, failing at once if any id is
            // missing from the layout.
            ButterKnife.bind(this, view);
        }
    }

}
