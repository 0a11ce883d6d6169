/*
 * Shows rental contracts in a RecyclerView and lets the user dial the landlord, open a contract,
 * or start or continue a transfer of its rights. onBindViewHolder fills each row from its
 * ContractBean and hides the optional views, then initTransferBtn decides whether the transfer
 * button appears. Tapping that button calls getTransRightsState, which asks the server for the
 * contract's transfer agreement. Based on the result it opens a new form, an edit form, a detail
 * screen or a preview screen. The constructor's context serves for inflation, Glide, toasts and
 * every startActivity, and the request callbacks cast it to Activity.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.http.IResponseCallback;
import com.app.common.parse.ParseHelper;
import com.app.common.util.ToastUtil;
import com.app.common.util.UIUtil;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.MyApplication;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.JSONBean;
import lannovel.china.com.chinaresourceground.bean.agreement.AssignBean;
import lannovel.china.com.chinaresourceground.bean.contract.ContractBean;
import lannovel.china.com.chinaresourceground.bean.person.UserBean;
import lannovel.china.com.chinaresourceground.parser.JSONBeanParser;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.activity.PreViewTransferRightsActivity;
import lannovel.china.com.chinaresourceground.ui.activity.TransRightsDetailActivity;
import lannovel.china.com.chinaresourceground.ui.activity.TransRightsFormBaseActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.DeviceUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

public class ContractHistoryListAdapter extends BaseRecyclerAdapter {

    /**
     * The caller's list is kept as is, not copied, and rows are read from it by adapter position.
     */
    private List<ContractBean> mList;
    /**
     * This must be an Activity, because the request callbacks cast it to Activity to toggle the
     * loading view.
     */
    private Context mContext;

    public ContractHistoryListAdapter(Context context, List<ContractBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, since RecyclerView attaches the row itself.
        View view = UIUtil.inflate(mContext, R.layout.layout_contract_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        super.onBindViewHolder(holder1, position);
        final ContractBean bean = mList.get(position);
        ViewHolder holder = (ViewHolder) holder1;
        Glide.with(mContext).load(bean.getDownloadUrl()).into(holder.picIv);
        holder.nameTv.setText(String.format("%s%s%s", bean.getProjectName(), bean.getBuildingName(), bean.getHouseNumber()));
        // Keeps the first ten characters of each date, turns dashes into dots and joins start and
        // end with a dash. Both strings must therefore have at least ten characters, or substring
        // throws. For example, a start value shaped "yyyy-MM-dd hh:mm:ss" shows as "yyyy.MM.dd".
        holder.dateTv.setText(String.format("%s-%s", bean.getStartDate().substring(0, 10).replace("-", "."), bean.getEndDate().substring(0, 10).replace("-", ".")));
        // The amount passes through ValueUtils.trimDecimal and is shown as a per-month price after
        // the yuan sign.
        holder.priceTv.setText(String.format("¥%s/月", ValueUtils.trimDecimal(String.valueOf(bean.getActualRentalAmount()))));
        // Builds the payment pattern: deposit months follow 押 and payment months follow 付, each
        // converted by ValueUtils.toChineseNumber. For example, deposit 1 and payment 3 gives 押,
        // converted 1, 付, converted 3.
        StringBuilder sb = new StringBuilder("押");
        sb.append(ValueUtils.toChineseNumber(String.valueOf(bean.getDepositMonths())));
        sb.append("付");
        sb.append(ValueUtils.toChineseNumber(String.valueOf(bean.getPaymentMonths())));
        holder.typeTv.setText(sb.toString());
        //联系出租人
        holder.contactSellerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                // NEW_TASK lets the start work even when the context is not an Activity.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getFixedTelephone()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
        //点击跳转详情
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the listener inherited from BaseRecyclerAdapter, passing the position
                // captured when this row was bound.
                mOnItemClickLitener.onItemClick(v, position);
            }
        });
        holder.statusTv.setText(mList.get(position).getStatus());

        // Every bind hides these four views first, so state left by a recycled row is reset.
        // initTransferBtn may show bottomLl again, but functionTv, cotenantTv and
        // infoRegistrationTv stay hidden in every case.
        holder.bottomLl.setVisibility(View.GONE);
        holder.functionTv.setVisibility(View.GONE);
        holder.cotenantTv.setVisibility(View.GONE);
        holder.infoRegistrationTv.setVisibility(View.GONE);
        initTransferBtn(holder, bean);
    }

    //发起/查看转租权
    private void initTransferBtn(ViewHolder holder, final ContractBean bean) {
        //房屋无入住
        if("NOT_CHECK_IN".equals(bean.getHouseStatus())){
            // Returns before touching bottomLl, which keeps the hidden state set in
            // onBindViewHolder.
            holder.transfer.setVisibility(View.GONE);
            return;
        }
        // The button is shown only for company invoicing on non-charter contracts; a null
        // isCharter counts as non-charter. The listener is set again on each bind, which replaces
        // any listener left by a recycled row.
        if ("company".equals(bean.getInvoicingObject()) && !"Y".equals(bean.getIsCharter())) {
            holder.bottomLl.setVisibility(View.VISIBLE);
            holder.transfer.setVisibility(View.VISIBLE);
            holder.transfer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   getTransRightsState(bean);
                }
            });
        } else {
            // bottomLl also stays hidden here, as set in onBindViewHolder.
            holder.transfer.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the contract's transfer agreement and routes by its state. Null data opens the new
     * form, assign status 1 the detail screen, 2 or 4 the preview screen, and 3 the edit form with
     * the agreement. Any other status opens nothing.
     */
    private void getTransRightsState(final ContractBean bean) {
        // The token comes from the cached user info, so a user must be logged in before this runs.
        UserBean.UserInfo userInfo = AppDataCache.getInstance().getUserInfo();
        // The contract id goes in the path; the token and device id are appended as query
        // parameters below.
        String url = "https://api.rental-app.example/api/public/app/assign/agreement/queryDetail/"+bean.getContractId();

        url  = url +"?token="+userInfo.getToken();
        url =url +"&equipmentId="+ DeviceUtils.getDeviceId(MyApplication.getApplication());
        // The parameter map is empty because every value is already in the URL. JSONBeanParser
        // turns the response into the JSONBean that onFinish receives.
        ApiClient.get(url, new HashMap<String, String>(), new JSONBeanParser(), new IResponseCallback() {
            @Override
            public void onStart() {
                // The loading view is shown here and hidden again on both onFinish and onError, so
                // each outcome clears it.
                LoadingView.setLoading((Activity) mContext,true);
            }

            @Override
            public void onFinish(Object data) {
                LoadingView.setLoading((Activity) mContext,false);
                JSONBean jsonBean=(JSONBean)data;
                // A response flagged unsuccessful gets the same message as a network error.
                if (!jsonBean.success){
                    ToastUtil.show(mContext,"网络请求出错，请重试！");
                    return;
                }
                // Null data means the contract has no transfer agreement yet, so a new one is
                // started.
                if (jsonBean.data==null){//前往转租新建页面
                    goToNewTrans(bean);
                    return;
                }
                try {

                    // The agreement sits under a nested "data" key inside the response data. It is
                    // turned back into a JSON string and mapped to AssignBean. A JSONException
                    // from the lookup shows the error toast below.
                    AssignBean assignBean = JsonUtils.fromJson(ParseHelper.getJSONObject(((JSONBean)data).data ,"data").toString(), AssignBean.class);

                    int status = assignBean.getAssignStatus();
                    if (status == 1) {
                        goToActivityByClass(assignBean, TransRightsDetailActivity.class);
                    } else if (status == 2 || status == 4) {
                        goToActivityByClass(assignBean, PreViewTransferRightsActivity.class);
                    } else if (status == 3) {
                        goToEditTrans(bean, assignBean);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.show(mContext,"系统异常,请重试！");
                }


            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading((Activity) mContext,false);
                ToastUtil.show(mContext,"网络请求出错，请重试！");
            }
        });

    }

    //编辑转租页面
    private void goToEditTrans(ContractBean bean, AssignBean assignBean) {
        // Carries the same contract extras as goToNewTrans, plus the existing agreement under
        // "assign".
        Intent intentEdit = new Intent(mContext, TransRightsFormBaseActivity.class);
        intentEdit.putExtra("contractId", bean.getContractId());
        intentEdit.putExtra("storeUnitId", bean.getStoreUnitId());
        intentEdit.putExtra("startDate", bean.getStartDate());
        intentEdit.putExtra("houseId", bean.getHouseId());
        intentEdit.putExtra("endDate", bean.getEndDate());//原合同结束时间
        intentEdit.putExtra("assign", assignBean);
        mContext.startActivity(intentEdit);
    }

    private void goToNewTrans(ContractBean bean) {
        Intent intent = new Intent(mContext, TransRightsFormBaseActivity.class);
        intent.putExtra("contractId", bean.getContractId());
        intent.putExtra("storeUnitId", bean.getStoreUnitId());
        intent.putExtra("houseId", bean.getHouseId());
        intent.putExtra("startDate", bean.getStartDate());
        intent.putExtra("endDate", bean.getEndDate());//原合同结束时间
        mContext.startActivity(intent);
    }

    /**
     * Detail and preview screens receive only the agreement, not the contract fields.
     */
    private void goToActivityByClass(AssignBean assignBean, Class<?> clazz) {
        Intent intent = new Intent(mContext, clazz);
        intent.putExtra("assign", assignBean);
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * ButterKnife assigns these fields through the generated binding class, so they must not be
     * private.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic_iv)
        ImageView picIv;               //图片view
        @BindView(R.id.name_tv)
        TextView nameTv;               //合同名称(房源信息)
        @BindView(R.id.date_tv)
        TextView dateTv;               //租赁有效期
        @BindView(R.id.status_tv)
        TextView statusTv;             //合同状态
        @BindView(R.id.price_tv)
        TextView priceTv;              //租金
        @BindView(R.id.type_tv)
        TextView typeTv;               //收取方式
        @BindView(R.id.transfer)
        TextView transfer;             //转租
        @BindView(R.id.function_tv)
        TextView functionTv;
        @BindView(R.id.tvCotenant)
        TextView cotenantTv;
        @BindView(R.id.contact_seller_tv)
        TextView contactSellerTv;      //联系卖家
        @BindView(R.id.tv_rinfo_registration)
        TextView infoRegistrationTv;   //租赁代表登记
        @BindView(R.id.bottom_ll)
        LinearLayout bottomLl;         //发起/更换转租层

        ViewHolder(View view) {
            super(view);
            // The Unbinder returned by bind is not kept, so the views stay bound for the holder's
            // lifetime.
            ButterKnife.bind(this, view);
        }
    }

}
