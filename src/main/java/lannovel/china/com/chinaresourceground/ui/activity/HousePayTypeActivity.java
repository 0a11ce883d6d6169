/*
 * Shows the payment options for a rental. It opens from the static starter with rent, sign-range
 * and project extras, binds its views, and builds two vertical lists that use separate instances
 * of one row adapter type. It then posts the rent and project id to the server. On a successful
 * reply, the rise-coefficient options fill the first list and the plain coefficient options fill
 * the second. Each list is headed by a lease-term label built from its month list, and a note line
 * shows the server's description. A section whose month list is empty is hidden. A tap on a row is
 * throttled and passed to the base adapter's item listener with that row's index.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.http.IResponseCallback2;
import com.app.common.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.account.CoefficientBean;
import lannovel.china.com.chinaresourceground.bean.account.CoefficientResponseBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;

/***
 * 付款方式
 * **/
public class HousePayTypeActivity extends BaseActivity {

    private static final String TAG = "HousePayTypeActivity";
    private static final String EXTRA_MIN_SIGN = "minSign";
    private static final String EXTRA_MAX_SIGN = "maxSign";
    private static final String EXTRA_RENTAL_AMOUNT = "rentalAmount";
    private static final String EXTRA_PROJECT_ID = "projectId";

    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.type_first_rv)
    RecyclerView type_first_rv;
    @BindView(R.id.type_second_rv)
    RecyclerView type_second_rv;
    @BindView(R.id.tvFirst)
    TextView tvFirst;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvNote)
    TextView tvNote;

    /**
     * These lists belong to the activity and are handed by reference to the adapters. They start
     * empty in initData and are filled from the server reply.
     */
    private List<CoefficientBean> firstCoefficientDatas;
    private List<CoefficientBean> secondCoefficientDatas;
    private HousePayTypeAdapter firstRvAdapter;
    private HousePayTypeAdapter secondRvAdapter;
    /**
     * Read from the intent in initView and sent unchanged as the request's rentalAmount field.
     */
    private String rentalAmount;
    private long projectId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_pay_type);
        // Binding must come before initView, which touches the bound views. initView must run
        // before initData, because the request started from initData sends the rentalAmount that
        // initView reads.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Packs rent, sign range and project id into extras under the keys above. When the numeric
     * extras are absent, initData reads them back with defaults of 1, 12 and 0.
     */
    public static void startActivity (Context context, String rentalAmount, int minSign,
                                      int maxSign, long projectId) {
        Intent intent = new Intent(context, HousePayTypeActivity.class);
        intent.putExtra(EXTRA_MIN_SIGN, minSign);
        intent.putExtra(EXTRA_MAX_SIGN, maxSign);
        intent.putExtra(EXTRA_RENTAL_AMOUNT, rentalAmount);
        intent.putExtra(EXTRA_PROJECT_ID, projectId);
        context.startActivity(intent);
    }

    private void initView() {
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title_tv.setText("付款方式");
        rentalAmount = getIntentStr(getIntent(), EXTRA_RENTAL_AMOUNT);

        // Both lists share one adapter type but use separate instances, so each keeps its own data
        // and click indices.
        type_first_rv.setLayoutManager(new LinearLayoutManager(this));
        firstRvAdapter = new HousePayTypeAdapter(this);
        type_first_rv.setAdapter(firstRvAdapter);

        type_second_rv.setLayoutManager(new LinearLayoutManager(this));
        secondRvAdapter = new HousePayTypeAdapter(this);
        type_second_rv.setAdapter(secondRvAdapter);
    }

    private void initData() {
        firstCoefficientDatas = new ArrayList<>();
        secondCoefficientDatas = new ArrayList<>();
        int minSign = getIntent().getIntExtra(EXTRA_MIN_SIGN, 1);
        int maxSign = getIntent().getIntExtra(EXTRA_MAX_SIGN, 12);
        // A missing project id arrives as 0 and is still sent in the request.
        projectId = getIntent().getLongExtra(EXTRA_PROJECT_ID, 0L);
        getCoefficients();
    }

    // 获取付款方式
    private void getCoefficients() {
        JSONObject jsonObject = ApiClient.commonJsonParams();
        // If a put fails, the error is only printed and the request still goes out with whatever
        // fields were set.
        try {
            jsonObject.put("rentalAmount", rentalAmount);
            jsonObject.put("projectId", projectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/app/house/getCoefficientRentalAmount",
                jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String response) {
                // An empty reply is dropped with no toast, and both lists stay empty.
                if (!TextUtils.isEmpty(response)) {
                    CoefficientResponseBean coefficientResponseBean = JsonUtils.fromJson(response,
                            CoefficientResponseBean.class);
                    if (coefficientResponseBean.success) {
                        CoefficientResponseBean.CoefficientInfo coefficientInfo =
                                coefficientResponseBean.getData();
                        List<CoefficientBean> firstResult =
                                coefficientInfo.getRiseCoefficientList();
                        List<CoefficientBean> secondResult =
                                coefficientInfo.getCoefficientList();
                        List firstMonthList = coefficientInfo.getRiseMonthList();
                        List secondMonthList = coefficientInfo.getMonthList();
                        String firstMonthText = "";
                        String secondMonthText = "";
                        // A non-empty month list becomes a lease-term header around the formatted
                        // ranges. An empty one hides both the header and its list, yet that list's
                        // options are still added below.
                        if (firstMonthList.size() > 0) {
                            firstMonthText = "租期" + ValueUtils.formatIntRanges(firstMonthList) + "个月";
                        } else {
                            tvFirst.setVisibility(View.GONE);
                            type_first_rv.setVisibility(View.GONE);
                        }
                        tvFirst.setText(firstMonthText);
                        firstCoefficientDatas.addAll(firstResult);

                        // Same rule for the second section: an empty month list hides tvNext and
                        // its list, but the options are still stored.
                        if (secondMonthList.size() > 0) {
                            secondMonthText = "租期" + ValueUtils.formatIntRanges(secondMonthList) + "个月";
                        } else {
                            tvNext.setVisibility(View.GONE);
                            type_second_rv.setVisibility(View.GONE);
                        }
                        tvNext.setText(secondMonthText);
                        secondCoefficientDatas.addAll(secondResult);

                        tvNote.setText(coefficientInfo.getCoefficientQueryDesc());

                        // The adapters receive the activity's own list objects, and the setter's
                        // notifyDataSetChanged redraws each list.
                        firstRvAdapter.setCoefficientBeanList(firstCoefficientDatas);
                        secondRvAdapter.setCoefficientBeanList(secondCoefficientDatas);

                    } else {
                        // On a failed reply the server's message is shown and the lists are left
                        // as they were.
                        showToast(coefficientResponseBean.msg);
                    }
                }
            }
            @Override
            public void onError(Exception e) {
                // Network or parse failures are logged with the exception and reported with a
                // fixed toast.
                Log.e(TAG, "getCoefficients failed", e);
                showToast("获取付款方式失败");
            }
        });
    }

    /**
     * Row adapter for one option list. It keeps the list it is given without copying it and shows
     * nothing until a list is set.
     */
    public class HousePayTypeAdapter extends BaseRecyclerAdapter {
        public ViewHolder viewHolder;
        private List<CoefficientBean> coefficientBeanList;
        private int defItem = -1;
        private Context mContext;

        public HousePayTypeAdapter(Context context) {
            mContext = context;
        }

        public List<CoefficientBean> getCoefficientBeanList() {
            return coefficientBeanList;
        }

        public void setCoefficientBeanList(List<CoefficientBean> coefficientBeanList) {
            this.coefficientBeanList = coefficientBeanList;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = UIUtil.inflate(mContext, R.layout.layout_pay_type_item2, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            super.onBindViewHolder(holder, position);
            ViewHolder viewHolder = (ViewHolder) holder;
            // The index comes from the holder's current adapter position, not the position
            // argument. The click listener below captures it, so a tap reports the index in effect
            // when the row was bound.
            final int index = viewHolder.getAdapterPosition();
            CoefficientBean bean = coefficientBeanList.get(index);
            // Deposit months of 12 or fewer give a label joining the deposit and payment counts as
            // Chinese numerals; for example, deposit 1 and payment 3 pass "1" and "3" to
            // toChineseNumber. Thirteen or more gives the fixed catch-all label.
            String payType = bean.getDepositMonths() <= 12 ? "押"
                    + ValueUtils.toChineseNumber(String.valueOf(bean.getDepositMonths())) + "付"
                    + ValueUtils.toChineseNumber(String.valueOf(bean.getPaymentMonths())) : "其它";
            viewHolder.pay_type_tv.setText(payType);
            // The price is the actual rental amount with its decimals trimmed, placed in a
            // yuan-per-month "from" template.
            viewHolder.pay_price_tv.setText(String.format("¥%s/月起",
                    ValueUtils.trimDecimal(String.valueOf(bean.getActualRentalAmount()))));

            // ThrottledClickListener calls onClickOnce instead of onClick. If no item listener is
            // set on the base adapter, the tap does nothing.
            holder.itemView.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onClickOnce(View view) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(view, index);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns zero before the first setCoefficientBeanList call, so the list draws empty
            // while the request is pending.
            return coefficientBeanList == null ? 0 : coefficientBeanList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            View mView;
            @BindView(R.id.pay_type_tv)
            TextView pay_type_tv;
            @BindView(R.id.pay_price_tv)
            TextView pay_price_tv;

            ViewHolder(View itemView) {
                super(itemView);
                // Fills pay_type_tv and pay_price_tv from the row view so onBindViewHolder can set
                // their text.
                ButterKnife.bind(this, itemView);
                this.mView = itemView;
            }
        }
    }
}
