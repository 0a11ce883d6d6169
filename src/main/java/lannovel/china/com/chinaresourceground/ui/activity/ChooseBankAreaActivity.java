/*
 * Lets the user pick either a bank or a bank city from a server-side search and returns the choice
 * to the calling screen as an activity result. The "type" extra sets the mode once in initview.
 * From then on isCity steers every later branch: which adapter and list back the RecyclerView,
 * which endpoint searchCityInfo or searchBankInfo posts to, and which result code setBack uses.
 * Each keystroke stores the text in condition and starts a search. A response replaces the list
 * only if condition still equals the text it was sent with. Cancel returns CANCLE with no data;
 * picking a row returns name and code extras.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.bank.BankCityInfoBean;
import lannovel.china.com.chinaresourceground.bean.bank.BankInfoBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.SearchBankListAdapter;
import lannovel.china.com.chinaresourceground.ui.adapter.SearchCityListAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.NetworkUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

public class ChooseBankAreaActivity extends BaseActivity {

    /**
     * Result code for a bank pick. The next constant is used for a city pick and CANCLE for
     * cancel, so the caller can tell the three outcomes apart by resultCode alone.
     */
    public static final int BANKRESULT = 2101;
    public static final int BANKCITYRESULT = 2102;
    private static final int CANCLE = 2103;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.clear_iv)
    ImageView clearIv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.nodata_view)
    NoDataView nodataView;
    /**
     * Mode selector from the launching intent; only the exact value "BankCity" gives city mode.
     */
    String type;
    /**
     * Latest search text; the response callbacks compare against it to drop replies to older
     * queries.
     */
    String condition = "";
    /**
     * Filled by the row click handlers immediately before setBack reads them.
     */
    String selectName = "";
    String selectCode = "";
    boolean isCity = false;

    private SearchCityListAdapter mSearchCityListAdapter;
    private SearchBankListAdapter mSearchBankListAdapter;
    /**
     * Both lists are shared by reference with their adapters, so they are cleared and refilled in
     * place rather than replaced; only the list for the active mode is ever filled.
     */
    private List<BankCityInfoBean.DataBean.TssAreasBean> mCityList = new ArrayList<>();
    private List<BankInfoBean.DataBean.BankCodeInfosBean> mBankList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_bank_area);
        type = getIntent().getStringExtra("type");
        // The layout must be inflated before ButterKnife.bind, and bind must run before initview,
        // which uses the bound views.
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        // Stays shown until a search returns at least one row.
        nodataView.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Comparing from the literal keeps a missing extra (null) from throwing; null falls into
        // bank mode.
        if ("BankCity".equals(type)) {
            isCity = true;
            searchEt.setHint("搜索城市");
            mSearchCityListAdapter = new SearchCityListAdapter(this, mCityList);
            mSearchCityListAdapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    selectName = mCityList.get(position).getAreaName();
                    // The numeric id is turned into a string so both modes return the code extra
                    // as a String.
                    selectCode = "" + mCityList.get(position).getTssAreaId();
                    setBack();
                }
            });
            recyclerView.setAdapter(mSearchCityListAdapter);
        } else {
            isCity = false;
            searchEt.setHint("搜索银行");
            mSearchBankListAdapter = new SearchBankListAdapter(this, mBankList);
            mSearchBankListAdapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    selectName = mBankList.get(position).getBankName();
                    selectCode = "" + mBankList.get(position).getBankCode();
                    setBack();
                }
            });
            recyclerView.setAdapter(mSearchBankListAdapter);
        }
        nodataView.setTipsInfo(R.mipmap.bg_no_search, "暂无搜索历史～");
        // Tapping the empty-state tips retries the search for the current text, but only when the
        // network is available; otherwise the tap does nothing.
        nodataView.setTipsOnClickListener(new NoDataView.TipsOnClickListener() {
            @Override
            public void OnClick() {
                if (NetworkUtils.isNetworkAvailable(ChooseBankAreaActivity.this)) {
                    if (isCity) {
                        searchCityInfo();
                    } else {
                        searchBankInfo();
                    }
                }
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change, including the clear button's setText(""), sends a request without
                // any delay, so several requests may be in flight at once.
                condition = s.toString();
                if (isCity) {
                    searchCityInfo();
                } else {
                    searchBankInfo();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Posts the current text as areaName together with ApiClient's common parameters; the
     * callbacks below apply the reply.
     */
    private void searchCityInfo() {
        // Snapshot of the text this request is for. Example: typing "上" then "上海" sends two
        // requests; if the "上" reply arrives last, query is "上" while condition is "上海", so that
        // reply is ignored.
        final String query = condition;
        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("areaName", condition);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.rental.example/api/public/app/bank/queryTssArea", params, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(Exception e) {
                // Errors for superseded queries stay silent.
                if (query.equals(condition)) {
                    showNetworkErrorToast();
                }
            }

            @Override
            public void onFinish(String result) {
                // Empty bodies are skipped entirely, leaving the previous list on screen.
                if (query.equals(condition) && !result.equals("")) {
                    BankCityInfoBean bean = JsonUtils.fromJson(result, BankCityInfoBean.class);
                    // A reply with success false leaves the list untouched and shows the server's
                    // message.
                    if (bean.success) {
                        mCityList.clear();
                        mCityList.addAll(bean.getData().getTssAreas());
                        mSearchCityListAdapter.notifyDataSetChanged();
                        // An empty result brings the empty-state view back; INVISIBLE keeps its
                        // layout space while hidden.
                        if (ValueUtils.isListEmpty(mCityList)) {
                            nodataView.setVisibility(View.VISIBLE);
                        } else {
                            nodataView.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        showToast(bean.msg);
                    }
                }
            }
        });
    }

    /**
     * Same flow as searchCityInfo, but sends bankName to the bank endpoint and fills mBankList.
     */
    private void searchBankInfo() {
        final String query = condition;
        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("bankName", condition);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.rental.example/api/public/app/bank/queryBankCodeInfo", params, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(Exception e) {
                if (query.equals(condition)) {
                    showNetworkErrorToast();
                }
            }

            @Override
            public void onFinish(String result) {
                if (query.equals(condition) && !result.equals("")) {
                    BankInfoBean bean = JsonUtils.fromJson(result, BankInfoBean.class);
                    if (bean.success) {
                        mBankList.clear();
                        mBankList.addAll(bean.getData().getBankCodeInfos());
                        mSearchBankListAdapter.notifyDataSetChanged();
                        if (ValueUtils.isListEmpty(mBankList)) {
                            nodataView.setVisibility(View.VISIBLE);
                        } else {
                            nodataView.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        showToast(bean.msg);
                    }
                }
            }
        });

    }

    @OnClick({R.id.clear_iv, R.id.cancel_tv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancel_tv) {
            // CANCLE is sent without an intent, so the caller gets no name or code.
            setResult(CANCLE);
            finish();
        } else if (id == R.id.clear_iv) {
            // Clearing the text fires onTextChanged, which starts a search with an empty
            // condition.
            searchEt.setText("");
        }
    }

    /**
     * Returns the picked name and code as String extras "name" and "code" under the mode's result
     * code, then closes the screen.
     */
    private void setBack() {
        Intent data = new Intent();
        data.putExtra("name", selectName);
        data.putExtra("code", selectCode);
        if (isCity) {
            setResult(BANKCITYRESULT, data);
        } else {
            setResult(BANKRESULT, data);
        }
        finish();
    }
}
