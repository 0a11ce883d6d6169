/*
 * Shows a searchable, pull-to-refresh list of life-service entries loaded from a server, and opens
 * each entry either in a web view or as a mini program. onCreate binds the views and initview
 * wires up the adapter, refresh, search box and click handlers. All loading goes through
 * getNewData, which runs on resume, on pull, on every text change and on the keyboard search
 * action. It posts the trimmed search text as an optional filter; its callback refills the shared
 * mList in place and shows or hides the empty-state view, and it drops any response whose filter
 * no longer matches the box.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.lifeServise.LifeServiseBean;
import lannovel.china.com.chinaresourceground.bean.lifeServise.LifeServiseListBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.MyLifeServiseListAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.ui.pay.Constant;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;
import lannovel.china.com.chinaresourceground.utils.AppUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

public class MyLifeServiseListActivity  extends BaseActivity {
    public static final String TAG = "MyLifeServiseListActivity";
    @BindView(R.id.search_blank_ll)
    LinearLayout searchBlankLl;
    @BindView(R.id.search_head_ll)
    LinearLayout searchHeadLl;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.detail_iv)
    ImageView detailIv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.nodata_view)
    NoDataView nodata_view;
    @BindView(R.id.search_et)
    EditText searchEt;

    /**
     * Set to the untrimmed box text on the search action; getNewData does not read it and takes
     * the text straight from searchEt instead.
     */
    String condition = "";
    /**
     * The adapter holds this same list instance, so the callback clears and refills it rather than
     * replacing it, then notifies the adapter.
     */
    List<LifeServiseBean> mList = new ArrayList<>();
    MyLifeServiseListAdapter mMyLifeServiseListAdapter;
    LinearLayoutManager mLinearLayoutManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_life_servise_list);
        ButterKnife.bind(this);
        initview();
    }

    /**
     * Reloads each time the screen comes back to the front, so the list is current after returning
     * from an opened entry.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getNewData();
    }

    private void getNewData(){

        // Captured once per request so the callback can compare it with the box's text when the
        // response arrives.
        final String condition = searchEt.getText().toString().trim();
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));

        JSONObject mJsonObject = ApiClient.commonJsonParams();
        try {
            // With an empty box the filter key is left out, so the request carries only the common
            // parameters and the unfiltered list comes back.
            if (!condition.isEmpty()) {
                mJsonObject.put("smallProgramName",condition );
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://app.example/api/public/app/smallProgram/querySmallProgramForApp",mJsonObject,new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(MyLifeServiseListActivity.this,true);
                nodata_view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFinish(String data) {
                nodata_view.setVisibility(View.INVISIBLE);
                LoadingView.setLoading(MyLifeServiseListActivity.this,false);
                if (mSwipeLayout.isRefreshing()) mSwipeLayout.setRefreshing(false);
                // An empty body changes nothing. A stale response is also ignored: typing "a" then
                // "ab" starts two requests, and if the "a" reply arrives while the box reads "ab",
                // the captured "a" no longer matches and that reply is dropped.
                if (!data.equals("") && condition.equals(searchEt.getText().toString().trim())) {
                    LifeServiseListBean mLifeServiseListBean = JsonUtils.fromJson(data,LifeServiseListBean.class);
                    if(mLifeServiseListBean.success){
                        mList.clear();
                        mList.addAll(mLifeServiseListBean.getData().getResult());
                        mMyLifeServiseListAdapter.notifyDataSetChanged();
                        // A successful reply with no results still clears the list, so the
                        // empty-state view is shown over an empty RecyclerView.
                        if(ValueUtils.isListEmpty(mList)) nodata_view.setVisibility(View.VISIBLE);
                    }else{
                        // On a server-side failure the previous rows stay in mList; only the
                        // empty-state view and the server message are shown.
                        nodata_view.setVisibility(View.VISIBLE);
                        showToast(mLifeServiseListBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                // Network or parse errors leave the list untouched and show the empty-state view.
                nodata_view.setVisibility(View.VISIBLE);
                LoadingView.setLoading(MyLifeServiseListActivity.this,false);
                if (mSwipeLayout.isRefreshing()) mSwipeLayout.setRefreshing(false);
            }
        });
    }

    private void initview(){
        titleTv.setText("生活服务");
        nodata_view.setTipsInfo(R.mipmap.bg_no_contract, "暂无应用内容～");
        mMyLifeServiseListAdapter = new MyLifeServiseListAdapter(this,mList);
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recyclerView.setAdapter(mMyLifeServiseListAdapter);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // Positions come from the adapter, which shows mList, so mList.get(position) is the bean
        // of the clicked row.
        mMyLifeServiseListAdapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                LifeServiseBean mLifeServiseBean = mList.get(position);
                // For this service code the appId field holds a URL and is opened in the in-app
                // web view, not as a mini program.
                if("LifeServiceH5".equals(mLifeServiseBean.getLifeServiceCode())){
                    String url = mLifeServiseBean.getAppId();
                    SimpleWebViewActivity.startActivity(MyLifeServiseListActivity.this, url, "", true);
                }else{
                    // An empty appId cannot be opened, so the user is told instead; the optional
                    // wechatAppId is stored in Constant before the mini program is opened.
                    if (!TextUtils.isEmpty(mLifeServiseBean.getAppId())) {
                        Log.i("bean.getWechatAppId()","bean.getWechatAppId："+mLifeServiseBean.getWechatAppId());
                        if(!TextUtils.isEmpty(mLifeServiseBean.getWechatAppId()))  Constant.setWxAppId(mLifeServiseBean.getWechatAppId());
                        ShareUtils.openMiniProgram(MyLifeServiseListActivity.this, mLifeServiseBean.getAppId(), "");
                    } else {
                        showToast("配置信息为空，不能跳转");
                    }
                }

            }
        });
        searchBlankLl.setSelected(true);
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Keeps the spinner showing until onFinish or onError clears it.
                mSwipeLayout.setRefreshing(true);
                getNewData();
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fires a request on every keystroke; the stale check in onFinish stops
                // out-of-order replies from overwriting newer results.
                getNewData();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // An unspecified action id is handled the same as the search action, so an Enter
                // key that reports no action also runs the search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    condition = searchEt.getText().toString();
                    getNewData();
                    hideSoftKeyboard();
                    AppUtils.setInputFocus(searchEt, false);
                    return true;
                }
                return false;
            }
        });
        // Starts with the search box unfocused.
        AppUtils.setInputFocus(searchEt,false);
    }

    @OnClick({R.id.back_iv, R.id.search_et, R.id.clear_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.search_et:
                AppUtils.setInputFocus(searchEt, true);
                break;
            case R.id.clear_iv:
                // Clearing the text fires the TextWatcher, which reloads the unfiltered list.
                searchEt.setText("");
                AppUtils.setInputFocus(searchEt, false);
                break;
            default:
                break;
        }
    }


    /**
     * Returns the same fixed page id string that initview uses as the title.
     */
    @Override
    protected String getMtaPageId() {
        return "生活服务";
    }
}
