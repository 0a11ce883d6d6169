/*
 * Lets the user search life-service entries by name and open one. A change in the search box that
 * leaves non-blank text sends a query with the trimmed text; blank text hides the clear icon and
 * empties the list. Replies fill mList, which the adapter shows and the click listener reads by
 * position. A reply is dropped when the box text has changed since its request was sent, so only
 * the latest query fills the list.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import lannovel.china.com.chinaresourceground.ui.adapter.LifeServicesSearchAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.pay.Constant;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;

public class LifeServicesSearchActivity extends BaseActivity {

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.clear_iv)
    ImageView clear_iv;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.rv_search)
    RecyclerView rv_search;
    /**
     * The adapter and the click listener both read this list, so its contents are replaced in
     * place and the reference is never swapped.
     */
    List<LifeServiseBean> mList = new ArrayList<>();
    LifeServicesSearchAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_servise_search_list);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Must run after ButterKnife.bind because it touches the bound views. The list starts hidden
     * and is first shown by a successful reply.
     */
    public void initView() {
        clear_iv.setVisibility(View.GONE);
        rv_search.setVisibility(View.GONE);
        adapter = new LifeServicesSearchAdapter(this);
        rv_search.setAdapter(adapter);
        rv_search.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming makes input of only spaces count as empty, so typing "  " clears the
                // list instead of querying. Each non-blank change sends its own request: typing
                // "abc" sends three.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    initData();
                    clear_iv.setVisibility(View.VISIBLE);
                } else {
                    clear_iv.setVisibility(View.GONE);
                    mList.clear();
                    adapter.setmList(mList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void initData() {
        JSONObject params = ApiClient.commonJsonParams();
        // Kept final so both callbacks can compare the text this request used with the box text
        // when the reply arrives.
        final String smallProgramName = search_et.getText().toString().trim();
        try {
            params.put("smallProgramName", smallProgramName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/app/smallProgram/querySmallProgramForApp", params, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(LifeServicesSearchActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(LifeServicesSearchActivity.this, false);
                // Stale-reply guard. If the user typed "ab" and then "abc", the "ab" reply finds
                // "abc" in the box and returns, having only hidden the loading view.
                if (!smallProgramName.equals(search_et.getText().toString().trim())) {
                    return;
                }
                LifeServiseListBean listObj = JsonUtils.fromJson(response, LifeServiseListBean.class);
                if (listObj.success) {
                    rv_search.setVisibility(View.VISIBLE);
                    mList.clear();
                    mList.addAll(listObj.getData().getResult());
                    adapter.setmList(mList);
                    // The listener is set again on each successful reply. It reads mList at click
                    // time, so a position always maps into the newest result.
                    adapter.setOnClickOnceListener(new LifeServicesSearchAdapter.OnClickOnceListener() {
                        @Override
                        public void onClick(int position) {
                            LifeServiseBean bean = mList.get(position);
                            ShareUtils.trackEvent(getContext(), "Me_ThirdService", "SmallProgramName", bean.getSmallProgramName());
                            // LifeServiceH5 entries carry a web address in their appId field and
                            // open in the in-app web view. All other entries use appId as a mini
                            // program id.
                            if ("LifeServiceH5".equals(bean.getLifeServiceCode())) {
                                String url = bean.getAppId();
                                SimpleWebViewActivity.startActivity(getContext(), url, "", true);
                            } else {
                                if (!TextUtils.isEmpty(bean.getAppId())) {
                                    Log.i("bean.getWechatAppId()", "bean.getWechatAppId：" + bean.getWechatAppId());
                                    // An entry with its own WeChat app id sets it through Constant
                                    // and registers the WeChat API again before opening. Without
                                    // one, whatever id was set earlier stays in use.
                                    if (!TextUtils.isEmpty(bean.getWechatAppId())) {
                                        Constant.setWxAppId(bean.getWechatAppId());//指定appId  调用相对应的小程序
                                        ShareUtils.registerWxApi(getContext());
                                    }
                                    ShareUtils.openMiniProgram(getContext(), bean.getAppId(), "");
                                } else {
                                    // An empty appId opens nothing and only shows a toast.
                                    showToast("配置信息为空，不能跳转");
                                }
                            }
                        }
                    });
                }else{
                    showToast(listObj.msg);
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(LifeServicesSearchActivity.this, false);
                // The same guard as in onFinish applies, so only a failure of the current query
                // clears the list.
                if (!smallProgramName.equals(search_et.getText().toString().trim())) {
                    return;
                }
                mList.clear();
                adapter.setmList(mList);
                showNetworkErrorToast();
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.clear_iv})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.clear_iv:
                // Setting null text fires onTextChanged with empty text, which hides the clear
                // icon and empties the list.
                search_et.setText(null);
                break;
        }
    }
}
