/*
 * Login screen with two fragment pages, SMS and password, switched by tab clicks, plus a banner
 * loaded from the server and QQ, WeChat and Weibo login through the Umeng share SDK. Third-party
 * login runs as: button click, agreement check, platform authorization, then doLogin posts the
 * platform type and id to the server. The server either logs the user in, requests phone binding
 * in another activity, or returns an error message. The loginStatus extra decides whether a
 * successful login returns to the caller or opens HomeActivity. The flag icon visibility doubles
 * as the record of the current page.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;
import com.app.common.util.AppLog;
import com.app.common.util.ToastUtil;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.AppPictureBean;
import lannovel.china.com.chinaresourceground.bean.AppPictureResponseBean;
import lannovel.china.com.chinaresourceground.bean.person.UserBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.BannerViewPagerAdapter;
import lannovel.china.com.chinaresourceground.ui.adapter.LoginAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.fragment.LoginMessageFragment;
import lannovel.china.com.chinaresourceground.ui.fragment.LoginPasswordFragment;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.ui.view.MyViewPager;
import lannovel.china.com.chinaresourceground.ui.view.MyViewPagerExpanded;
import lannovel.china.com.chinaresourceground.utils.AppUtils;
import lannovel.china.com.chinaresourceground.utils.DensityUtil;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;

public class LoginActivity extends BaseActivity {

    /**
     * Request code used by checkLogin. Callers compare it in their own onActivityResult.
     */
    public static final int REQUEST_CODE_GLOBAL_LOGIN = 0x43;

    /**
     * Static, so it outlives this activity. Each successful login path here sets it true, and
     * nothing in this class resets it.
     */
    public static boolean hasJustLogin = false;

    @BindView(R.id.back_iv)
    ImageView ivBack;
    @BindView(R.id.message_flag_iv)
    ImageView messageFlagIv;
    @BindView(R.id.password_flag_iv)
    ImageView passwordFlagIv;

    @BindView(R.id.login_vp)
    MyViewPagerExpanded loginVp;


    @BindView(R.id.banner_viewpager)
    MyViewPager bannerViewpager;
    @BindView(R.id.banner_indicator)
    FixedIndicatorView bannerIndicator;

    @BindView(R.id.ivQQ)
    ImageView ivQQ;
    @BindView(R.id.ivWechat)
    ImageView ivWechat;
    @BindView(R.id.ivWeibo)
    ImageView ivWeibo;


    com.shizhefei.view.indicator.BannerComponent bannerComponent;
    BannerViewPagerAdapter mBannerViewPagerAdapter;

    List<AppPictureBean> bannerList = new ArrayList<>();
    LoginAdapter mLoginAdapter;
    List<Fragment> mList = new ArrayList<>();

    private LoginMessageFragment msFragment;
    private LoginPasswordFragment pwFragment;
    /**
     * Read from the "loginStatus" extra: -1 when the extra is absent, 1 when the screen was
     * started by checkLogin.
     */
    private int loginStatus;

    private UMShareAPI umShareAPI;

    /**
     * 检查登录态
     *
     * @return 已登录，return true, 否则 return false.
     */
    public static boolean checkLogin(Activity context) {
        if (AppDataCache.getInstance().isLoggedIn()) {
            return true;
        }
        // Not logged in: this screen starts for a result and false is returned, so the caller
        // should stop and wait for REQUEST_CODE_GLOBAL_LOGIN in onActivityResult.
        Intent loginIntent = new Intent(context, LoginActivity.class);
        loginIntent.putExtra("loginStatus", 1);
        context.startActivityForResult(loginIntent, REQUEST_CODE_GLOBAL_LOGIN);
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login2);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        loginStatus = getIntent().getIntExtra("loginStatus", -1);
        int topSpaceMargin = DensityUtil.getStatusBarHeight(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout
                .LayoutParams) ivBack.getLayoutParams();
        // Pushes the back button down by the status bar height so it is not drawn under the status
        // bar.
        layoutParams.topMargin = topSpaceMargin;
        pwFragment = new LoginPasswordFragment();
        Bundle passwordArgs = new Bundle();
        // Both fragments receive the same loginStatus argument as this activity.
        passwordArgs.putInt("loginStatus", loginStatus);
        pwFragment.setArguments(passwordArgs);

        msFragment = new LoginMessageFragment();
        Bundle messageArgs = new Bundle();
        messageArgs.putInt("loginStatus", loginStatus);
        msFragment.setArguments(messageArgs);

        // Order matters. Index 0 is the SMS page and 1 the password page, matching the
        // setCurrentItem calls in onClick.
        mList.add(msFragment);
        mList.add(pwFragment);

        mLoginAdapter = new LoginAdapter(getSupportFragmentManager(), mList);
        loginVp.setAdapter(mLoginAdapter);
        // Swiping is off, so only tab clicks change the page and the flag icons stay in step with
        // it.
        loginVp.setScrollble(false);
        loginVp.setCurrentItem(0);
        passwordFlagIv.setVisibility(View.INVISIBLE);
        messageFlagIv.setVisibility(View.VISIBLE);

        mBannerViewPagerAdapter = new BannerViewPagerAdapter(this);
        bannerComponent = new com.shizhefei.view.indicator.BannerComponent(bannerIndicator, bannerViewpager, false);
        bannerComponent.setAdapter(mBannerViewPagerAdapter);

        setupUM();
    }

    private void setupUM() {
        umShareAPI = UMShareAPI.get(this);
        UMShareConfig config = new UMShareConfig();
        // Set before any getPlatformInfo call made from doThirdPartyLogin.
        config.isNeedAuthOnGetUserInfo(true);
        umShareAPI.setShareConfig(config);
        // Buttons of platforms whose apps are not installed are hidden; the Weibo button stays in
        // every case.
        if (!umShareAPI.isInstall(this, SHARE_MEDIA.QQ)) {
            ivQQ.setVisibility(View.GONE);
        }
        if (!umShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ivWechat.setVisibility(View.GONE);
        }
    }

    /**
     * 根据type获取对应的banner
     */
    private void initData() {
        JSONObject params = ApiClient.commonJsonParams();
        try {
            // "LOGIN" selects the banner pictures meant for this screen.
            params.put("appPictureType", "LOGIN");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://api.example/api/public/app/picture/query";
        ApiClient.postJson(url, params, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String response) {
                if (!TextUtils.isEmpty(response)) {
                    AppPictureResponseBean responseBean = JsonUtils.fromJson(response, AppPictureResponseBean
                            .class);
                    if (responseBean.success) {
                        bannerList.clear();
                        // Entries without a picture URL are removed from the response list before
                        // copying. For example, three pictures with one blank URL leave two, which
                        // then auto-play.
                        Iterator<AppPictureBean> iterator = responseBean.getData().getPicture().iterator();
                        while (iterator.hasNext()) {
                            if (TextUtils.isEmpty(iterator.next().getAppPictureUrl())) {
                                iterator.remove();
                            }
                        }
                        bannerList.addAll(responseBean.getData().getPicture());
                        mBannerViewPagerAdapter.setBannerList(bannerList);

                        // With two or more pictures the banner advances every 5000 ms; with one or
                        // none, swiping is turned off.
                        if (bannerList.size() > 1) {
                            bannerComponent.setAutoPlayTime(5000L);
                            bannerComponent.startAutoPlay();
                            bannerIndicator.setSplitMethod(FixedIndicatorView.SPLITMETHOD_WRAP);
                        } else {
                            bannerViewpager.setScrollble(false);
                        }
                    }
                }
            }

            // A failed request leaves the banner empty and shows no message.
            @Override
            public void onError(Exception e) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwarded so the share SDK can finish a pending authorization and call the
        // UMAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // 11 is the value doLogin passes to ThirdPartyBindPoneActivity.startActivity. RESULT_OK
        // from there counts as a login, so this screen closes with RESULT_OK for its own caller.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            hasJustLogin = true;
            setResult(RESULT_OK);
            finish();
        }
    }


    @Override
    protected String getMtaPageId() {
        return "登录";
    }

    @OnClick({R.id.back_iv, R.id.message_login_ll, R.id.password_login_ll,
            R.id.ivQQ, R.id.ivWechat, R.id.ivWeibo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            // Each tab click also flips the two flag icons, which getIsAgree reads to tell which
            // page is showing.
            case R.id.message_login_ll:
                loginVp.setCurrentItem(0);
                passwordFlagIv.setVisibility(View.INVISIBLE);
                messageFlagIv.setVisibility(View.VISIBLE);
                break;
            case R.id.password_login_ll:
                loginVp.setCurrentItem(1);
                passwordFlagIv.setVisibility(View.VISIBLE);
                messageFlagIv.setVisibility(View.INVISIBLE);
                break;
            case R.id.ivQQ:
                //获取是否同意用户协议
                if (!getIsAgree()) {
                    ToastUtil.show(this, getString(R.string.please_agreement_first));
                    return;
                }
                doThirdPartyLogin(SHARE_MEDIA.QQ);
                break;
            case R.id.ivWechat:
                if (!getIsAgree()) {
                    ToastUtil.show(this, getString(R.string.please_agreement_first));
                    return;
                }
                doThirdPartyLogin(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ivWeibo:
                if (!getIsAgree()) {
                    ToastUtil.show(this, getString(R.string.please_agreement_first));
                    return;
                }
                doThirdPartyLogin(SHARE_MEDIA.SINA);
                break;
            default:
                break;
        }
    }

    /**
     * getPlatformInfo authorizes with the platform and hands its user data map to onComplete,
     * which passes it to doLogin. Errors and cancels only show a toast.
     */
    public void doThirdPartyLogin(SHARE_MEDIA shareMedia) {
        UMShareAPI.get(this).getPlatformInfo(this, shareMedia, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                doLogin(platform, data);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                t.printStackTrace();
                showToast("发送错误：" + t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                AppLog.d(platform.getName() + " " + action + " Cancel.");
                showToast("取消登录");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SDK's hold on this activity when the screen is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the SDK store its own state in the same bundle as the activity.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    private void doLogin(SHARE_MEDIA share_media, Map<String, String> result) {
        JSONObject params = ApiClient.commonJsonParams();
        String openId = "";
        String type = "";
        String avatarUrl = "";
        // Keys differ by platform: WeChat and QQ give "openid" and "iconurl", while Weibo gives
        // "uid" and "avatar_large". Any other platform leaves type empty.
        if (result != null) {
            if (share_media == SHARE_MEDIA.WEIXIN) {
                openId = result.get("openid");
                type = "WECHAT";
                avatarUrl = result.get("iconurl");
            } else if (share_media == SHARE_MEDIA.QQ) {
                openId = result.get("openid");
                type = "QQ";
                avatarUrl = result.get("iconurl");
            } else if (share_media == SHARE_MEDIA.SINA) {
                openId = result.get("uid");
                type = "WEIBO";
                avatarUrl = result.get("avatar_large");
            }
        }

        // Stops before any request when the platform is unknown, the data map is null, or the id
        // is missing.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(openId)) {
            showToast("获取第三方登录信息失败");
            return;
        }

        try {
            params.put("thirdPartyLoginType", type);
            params.put("thirdPartySourceId", openId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // openId, type and avatarUrl are reassigned above, so they are not effectively final.
        // These copies let the anonymous callback capture them.
        String finalOpenId = openId;
        String finalType = type;
        String finalAvatarUrl = avatarUrl;
        ApiClient.postJson("https://api.example/api/public/rent/csr/user/thirdPartyLogin", params, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(LoginActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(LoginActivity.this, false);
                if (!response.equals("")) {
                    UserBean userBean = JsonUtils.fromJson(response, UserBean.class);
                    // "200" logs the user in. "100" sends the platform type, id and avatar to the
                    // phone binding screen, whose result returns through onActivityResult. Any
                    // other code shows the server's msg.
                    if ("200".equals(userBean.code)) {
                        hasJustLogin = true;
                        LoginActivity.this.setResult(RESULT_OK);
                        // The platform avatar is passed with the user data to
                        // AppUtils.fillAvatarUrl before the user is saved and cached.
                        AppUtils.fillAvatarUrl(userBean.getData(), finalAvatarUrl);
                        mApplication.saveLoginUser(userBean.getData());
                        AppDataCache.getInstance().setUserInfo(userBean.getData());
                        // loginStatus 1, set by checkLogin, just returns to the caller with the
                        // RESULT_OK set above. Any other value, including -1 when no extra was
                        // given, opens HomeActivity first.
                        if (loginStatus == 1) {
                            finish();
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(LoginActivity.this, HomeActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } else if ("100".equals(userBean.code)) {
                        //跳去绑定手机号码页面
                        ThirdPartyBindPoneActivity.startActivity(LoginActivity.this, finalType, finalOpenId, finalAvatarUrl, 11);
                    } else {
                        showToast(userBean.msg);
                    }

                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(LoginActivity.this, false);
                showNetworkErrorToast();
            }
        });
    }

    /**
     * 获取是否同意用户协议
     */
    private boolean getIsAgree() {
        // The password flag is visible only while the password page is shown, so its visibility
        // picks which fragment's checkbox to read.
        if (passwordFlagIv.getVisibility() == View.VISIBLE) {
            return pwFragment.getCheckBoxStatus();
        } else {
            return msFragment.getCheckBoxStatus();
        }
    }
}
