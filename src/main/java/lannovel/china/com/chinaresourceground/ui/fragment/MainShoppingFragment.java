/*
 * Shows a mall web page for the logged-in user inside a JS-bridge web view. On lazy start the
 * fragment reads the cached user; if there is none, it wipes web storage and opens the login
 * screen. Otherwise it sets up the web view and posts the user id to a token endpoint. The token
 * that comes back is put into the mall's token-auth URL along with an encoded redirect, and that
 * URL is loaded. Two bridge handlers are then registered so page script can open a share panel or
 * jump to a mini program.
 */
package lannovel.china.com.chinaresourceground.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;
import com.app.common.util.ToastUtil;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.ShoppingShareBean;
import lannovel.china.com.chinaresourceground.bean.person.UserBean;
import lannovel.china.com.chinaresourceground.bean.shopping.ShoppingTokenBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.activity.LoginActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseFragment;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;

public class MainShoppingFragment extends BaseFragment {

    /**
     * This base address is used only in percent-encoded form, as the start of the redirect value
     * in visitWeb(). The token-auth address is a separate literal.
     */
    public static final String BASE_SHOPPING_URL = "https://mall.shop.example/";

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.shopping_webView)
    BridgeWebView shopping_webView;

    private boolean isFirst = true;
    /**
     * Assigned only when the token request succeeds. visitWeb() puts it into the page URL, so it
     * must be set before that call.
     */
    String token = null;
    UserBean.UserInfo mUser;


    /**
     * Copied from mUser in initView. The share handler checks it for null and parses it as a long.
     */
    private String currentUserId;


    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_main_shopping;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
    }

    /**
     * Each time this runs with a cached user, initView sets up the web view again and asks for a
     * new token.
     */
    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        titleTv.setText("商城");
        UserBean.UserInfo userInfo = AppDataCache.getInstance().getUserInfo();
        // With no user, web storage is wiped so page data from an earlier session does not carry
        // over. The early return means the web view is never set up or loaded.
        if (userInfo == null) {
            //清除webview缓存
            WebStorage.getInstance().deleteAllData();
            jumpLoginPage();
            return;
        }

        mUser = userInfo;
        initView();
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
    }

    /**
     * Only the back icon is bound. goBack steps back through the web view's own page history; it
     * does not leave the screen.
     */
    @OnClick({R.id.back_iv})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back_iv:
                shopping_webView.goBack();
                break;
        }
    }

    private void initView() {
        // Page script and the JS bridge need JavaScript on, and the mall page uses DOM storage.
        shopping_webView.getSettings().setJavaScriptEnabled(true);
        shopping_webView.getSettings().setDomStorageEnabled(true);

        shopping_webView.setWebViewClient(new BridgeWebViewClient(shopping_webView) {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null URL returns false, which leaves loading to the WebView's default
                // handling.
                if (url == null) {
                    return false;
                }
                try {
                    //支付宝
                    if (url.startsWith("alipays://")) {
                        //判断是否安装支付宝
                        if (ShareUtils.isAppInstalled(getActivity(), "com.eg.android.AlipayGphone")) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri uri = Uri.parse(url);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(uri);
                            startActivity(intent);
                        } else {
                            showToast("请先安装支付宝！");
                        }
                        return true;
                    } else if (url.startsWith("weixin://")) {
                        ToastUtil.show(getActivity(), "唤醒微信！");
                    } else if (url.startsWith("petalpay://")) {
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                // Every other URL loads in the same web view and is reported as handled.
                view.loadUrl(url);
                return true;
            }
        });

        // From API 21 the WebView blocks mixed content by default. Compatibility mode lets the
        // page load some http resources over https.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            shopping_webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // This runs as the last step of initView, so every token request comes right after a fresh
        // web view setup.
        currentUserId = mUser.getUserId();

        visitWeb(currentUserId);

    }

    //通过接口获取用户的token，成功后加载商城页面，失败则跳转登录
    private void visitWeb(String customerUserId) {
        // The common parameters get the user id added. A JSONException is only logged, and the
        // request is still sent.
        JSONObject map = ApiClient.commonJsonParams();
        try {
            map.put("customerUserId", customerUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.rental.example/api/public/rent/csr/user/queryUserToken", map, new IResponseCallback2() {
            @Override
            public void onStart() {
                // Both onFinish and onError hide this loading view before doing anything else.
                LoadingView.setLoading(getActivity(), true);
            }

            @Override
            public void onFinish(String responseInfo) {
                LoadingView.setLoading(getActivity(), false);
                ShoppingTokenBean shoppingTokenBean = JsonUtils.fromJson(responseInfo, ShoppingTokenBean.class);
                // On success the token is kept in the field and the page is loaded. Any other
                // response sends the user to login. onError hides the loading view and shows a
                // network error message.
                if (shoppingTokenBean.success) {
                    token = shoppingTokenBean.getData().getToken();
                    visitWeb();
                } else {

                    jumpLoginPage();


                }

            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(getActivity(), false);
                ToastUtil.showNetworkErrorToast(getActivity());
            }
        });

    }

    private void visitWeb() {
        try {
            String encode = URLEncoder.encode(BASE_SHOPPING_URL, "UTF-8");

            String redirectUrl = encode + "web%2Factivity%2Fpromotion%2Findex.html%3Furl%3Dycshj0729";

            String shopping_url = "https://mall.shop.example/web/m/wechat/?#/getTokenAuth?merchant=demo&authCode=%s&redirect=";
            shopping_url = String.format(shopping_url, token) + redirectUrl;

            shopping_webView.loadUrl(shopping_url);
        } catch (Exception e) {
            ToastUtil.show(getActivity(), "商城地址转码失败");
        }

        // 为WebView注册原生事件
        shopping_webView.registerHandler("openSharePanel", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                if (currentUserId == null) {
                    ToastUtil.show(getActivity(), "请先登录！");
                } else {
                    try {
                        ShoppingShareBean shoppingShareBean = JsonUtils.fromJson(data, ShoppingShareBean.class);
                        shoppingShareBean.setDesc("新年新禧，全网底价人参系列产品，满499返50，0元租金不是梦！");
                        shoppingShareBean.setPath("/pages/mall/mall?target=" + URLEncoder.encode(shoppingShareBean.getUrl(), "utf-8"));
                        ShareUtils.shareShoppingItem(getActivity(), getContext(), Long.valueOf(currentUserId), shoppingShareBean);
                        // 执行完毕后回调javascript代码
                        callback.onCallBack("submitFromWeb exe, response data from Java");
                    } catch (Exception e) {
                        ToastUtil.show(getActivity(), "网络错误，地址转化失败！");
                    }
                }
            }

        });
        // 为WebView注册原生事件
        shopping_webView.registerHandler("jumpToMiniProgram", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                try {
                    ShoppingShareBean shoppingShareBean = JsonUtils.fromJson(data, ShoppingShareBean.class);
                    String jumpToMiniProgramPath = "/pages/mall/mall?target=" + URLEncoder.encode(shoppingShareBean.getUrl(), "utf-8");
                    System.out.println("jumpToMiniProgramPath: " + jumpToMiniProgramPath);
                    ShareUtils.openMiniProgramConfirm(getContext(), "YOUR_MINI_PROGRAM_ID", jumpToMiniProgramPath);
                    // 执行完毕后回调javascript代码
                    callback.onCallBack("submitFromWeb exe, response data from Java");
                } catch (Exception e) {
                    ToastUtil.show(getActivity(), "网络错误，地址转化失败！");
                }
            }

        });
    }

    /**
     * Shows a toast, then starts LoginActivity with the extra loginStatus set to 1. Both the
     * no-user start and a failed token response come here.
     */
    private void jumpLoginPage() {
        ToastUtil.show(getActivity(), "请先登录！");


        Intent intent = new Intent(getActivity(), LoginActivity.class);

        intent.putExtra("loginStatus", 1);
        startActivity(intent);
    }
}
