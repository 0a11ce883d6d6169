/*
 * Lists life-service entries in a three-column grid and opens the one tapped. initView sets up the
 * title, back button, grid and adapter, and makes the search field open
 * LifeServicesSearchActivity. initData then posts the field's current text as smallProgramName to
 * querySmallProgramForApp, once, at creation. A successful reply refills mList, passes it to the
 * adapter and installs the click handler, which looks up taps by position in mList. The tapped
 * entry opens either a web page or a WeChat mini program, depending on its lifeServiceCode.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.http.IResponseCallback2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.lifeServise.LifeServiseBean;
import lannovel.china.com.chinaresourceground.bean.lifeServise.LifeServiseListBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.LifeServicesAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.pay.Constant;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.ui.view.MarginDecorationextends;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;

//生活服务
public class LifeServicesActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.rl_recycler_view)
    RecyclerView rl_recycler_view;
    @BindView(R.id.search_et)
    EditText search_et;

    GridLayoutManager sGridLayoutManager;
    LifeServicesAdapter lsAdapter;
    /**
     * The click handler looks up adapter positions in this list, so it has to hold the same items,
     * in the same order, as the adapter.
     */
    List<LifeServiseBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_servise_list);
        ButterKnife.bind(this);
        initView();
        // initData reads search_et, so binding and initView must run before it.
        initData();
    }

    public void initView() {
        title_tv.setText("生活服务");
        back_iv.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                finish();
            }
        });
        sGridLayoutManager = new GridLayoutManager(this, 3);
        rl_recycler_view.setLayoutManager(sGridLayoutManager);
        lsAdapter = new LifeServicesAdapter(this, true);
        rl_recycler_view.setAdapter(lsAdapter);
        rl_recycler_view.addItemDecoration(new MarginDecorationextends(1, this));
        // Tapping the field opens a separate search screen; in this class the field's text is read
        // only by initData.
        search_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toOtherActivity(LifeServicesSearchActivity.class);
            }
        });
    }

    public void initData() {
        JSONObject reqParams = ApiClient.commonJsonParams();
        String search = search_et.getText().toString().trim();
        try {
            reqParams.put("smallProgramName", search);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.housing.example/api/public/app/smallProgram/querySmallProgramForApp", reqParams, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(LifeServicesActivity.this, true);
            }

            @Override
            public void onFinish(String result) {
                LoadingView.setLoading(LifeServicesActivity.this, false);
                LifeServiseListBean bean = JsonUtils.fromJson(result, LifeServiseListBean.class);
                // A failed reply shows the server's msg and leaves the list and any listener
                // unchanged.
                if (bean.success) {
                    // Clearing and then adding keeps the same list object, so the handler below
                    // indexes the instance that was passed to the adapter.
                    mList.clear();
                    mList.addAll(bean.getData().getResult());
                    lsAdapter.setmList(mList);
                    // The handler is installed only when a load succeeds, so until then this class
                    // gives the adapter no click handler.
                    lsAdapter.setOnClickOnceListener(new LifeServicesAdapter.OnClickOnceListener() {
                        @Override
                        public void onClick(int position) {
                            LifeServiseBean bean = mList.get(position);
                            // Each tap is logged under Me_ThirdService with the program name
                            // before either kind of navigation.
                            ShareUtils.trackEvent(getContext(), "Me_ThirdService", "SmallProgramName", bean.getSmallProgramName());
                            // For the LifeServiceH5 code, the appId field holds the page address,
                            // which opens in SimpleWebViewActivity instead of a mini program.
                            if ("LifeServiceH5".equals(bean.getLifeServiceCode())) {
                                String h5Url = bean.getAppId();
                                SimpleWebViewActivity.startActivity(getContext(), h5Url, "", true);
                            } else {
                                // Any other code needs a non-empty appId; if it is empty, only the
                                // config-missing toast is shown.
                                if (!TextUtils.isEmpty(bean.getAppId())) {
                                    Log.i("bean.getWechatAppId()", "bean.getWechatAppId：" + bean.getWechatAppId());
                                    // When the entry carries its own WeChat app id, that id is
                                    // stored in Constant and the WeChat API is registered again
                                    // before the mini program opens. Otherwise Constant is left
                                    // unchanged.
                                    if (!TextUtils.isEmpty(bean.getWechatAppId())) {
                                        Constant.setWxAppId(bean.getWechatAppId());
                                        ShareUtils.registerWxApi(getContext());
                                    }
                                    ShareUtils.openMiniProgram(getContext(), bean.getAppId(), "");
                                } else {
                                    showToast("配置信息为空，不能跳转");
                                }
                            }
                        }
                    });
                } else {
                    showToast(bean.msg);
                }
            }

            @Override
            public void onError(Exception e) {
                // On a network error only the spinner is cleared; no message is shown and the list
                // keeps its previous contents.
                LoadingView.setLoading(LifeServicesActivity.this, false);
            }
        });
    }

}
