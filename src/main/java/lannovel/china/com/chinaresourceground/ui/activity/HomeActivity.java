/*
 * Runs the app's main screen: a pager of five tab fragments that cannot be swiped and is driven by
 * a fixed indicator, plus the startup network requests. onCreate binds the views, builds the tabs
 * and then branches on whether a city is stored. If no city is stored, the first launch asks for
 * location permission and later launches show a single-button notice, and both end in requestData.
 * If a city is stored, noFirstRequestData runs once the pager has laid out. The launch intent, and
 * any intent passed to onNewIntent, may pick a tab or open a system-news detail screen.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.http.IResponseCallback2;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.shizhefei.view.viewpager.SViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.UpdateBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.MainTabIndicatorAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseFragment;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.fragment.MainCommunityFragment;
import lannovel.china.com.chinaresourceground.ui.fragment.MainCommunityTwoFragment;
import lannovel.china.com.chinaresourceground.ui.fragment.MainHomeFragment;
import lannovel.china.com.chinaresourceground.ui.fragment.MainMyFragment;
import lannovel.china.com.chinaresourceground.ui.fragment.MainSearchFragment;
import lannovel.china.com.chinaresourceground.ui.fragment.MainShoppingFragment;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.AppUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;
import lannovel.china.com.chinaresourceground.utils.SharedPrefsUtil;

public class HomeActivity extends BaseActivity {

    private static final String TAG = "HomeActivity";

    public static boolean hasCheckUpdating = false;

    @BindView(R.id.home_viewpager)
    SViewPager homeViewpager;

    @BindView(R.id.home_indicator)
    FixedIndicatorView homeIndicator;

    /**
     * Tab fragments in pager order, so the "fragmentIndex" extra and the positions in onShowItem
     * index into this list.
     */
    List<Fragment> mFragmentList = new ArrayList<>();

    MainTabIndicatorAdapter mMainTabIndicatorAdapter;

    IndicatorViewPager indicatorViewPager;

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page held in BaseFragment's shared static field, then clears the
        // field so a later pause does not report the same page ending again.
        if (BaseFragment.currentTrackedPage != null) {
            MobclickAgent.onPageEnd(BaseFragment.currentTrackedPage);
            BaseFragment.currentTrackedPage = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        System.gc();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        initview();
        initOthers();
        // Runs only on a fresh creation, because getIntent() still returns the launch intent after
        // recreation and would open the detail screen a second time.
        if (savedInstanceState == null) {
            checkIntentAction(getIntent());
        }
        // A stored city id of -1 means no city has been chosen. The first-run flag is cleared
        // before the dialog opens, so the permission prompt appears at most once and later
        // launches get noSelectCityDialog instead.
        if (SharedPrefsUtil.getIntPreference(getContext(), "xml_select_city", "select_city_id", -1) == -1) {
            if (SharedPrefsUtil.getBooleanPreference(getContext(), "xml_select_city", "is_first_select_city", true)) {
                SharedPrefsUtil.putBooleanPreference(getContext(), "xml_select_city", "is_first_select_city", false);
                showSelectCityDialog();
            } else {
                noSelectCityDialog();
            }
        } else {
            // The city list answers with an event for MainHomeFragment, which the pager creates at
            // its first layout; posting to the pager sends the request after that layout.
            homeViewpager.post(() -> noFirstRequestData());
        }
    }

    /**
     * 检查更新
     */
    public void checkNewVersion() {
        // Errors and the start callback are ignored, and only a report of a new version opens
        // UpdateAppActivity with the returned details.
        AppUtils.checkUpdate(new AppUtils.UpdateCheckListener() {
            @Override
            public void onError(String errMsg) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onNewVersion(boolean hasNewVersion, UpdateBean.DataBean bean) {
                if (!hasNewVersion) {

                } else {
                    UpdateAppActivity.launch(HomeActivity.this, bean);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 5 is the one showSelectCityDialog uses for location. A denial, or an empty
        // result array, loads data and also requests the city list. A grant starts location first
        // and skips the city-list request. Any other code loads data without the city list.
        if (requestCode == 5) {
            boolean hasPermission = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (!hasPermission) {
                requestData(true);
            } else {
                //开启定位
                mApplication.startLocation();
                requestData(false);
            }
        } else {
            requestData(false);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, because checkIntentAction reads sign and pushNum from
        // getIntent() and would otherwise see the old extras.
        setIntent(intent);
        checkIntentAction(getIntent());
    }

    /**
     * Registers the push tags and alias through the application object on each creation.
     */
    private void initOthers() {
        mApplication.setJPushTags();
        mApplication.setJPushAlias();
    }

    /**
     * 请求开屏广告
     */
    public void requestFormSplashAd() {
        // Sends the common parameters with an empty activityId and caches the first entry of
        // data.appSelfStarting as a JSON string. An empty array stores "{}" so any earlier ad is
        // replaced. A false success, a parse error or a network error leaves the cached value
        // unchanged.
        JSONObject jsonParams = ApiClient.commonJsonParams();
        try {
            jsonParams.put("activityId", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.rental-app.example/api/public/app/self/starting/query", jsonParams, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    boolean success = json.getBoolean("success");
                    if (success) {
                        JSONArray jsonArray = json.getJSONObject("data").getJSONArray("appSelfStarting");
                        if (jsonArray.length() > 0) {
                            SharedPrefsUtil.setSplashAd(jsonArray.getJSONObject(0).toString());
                        } else {
                            SharedPrefsUtil.setSplashAd("{}");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception ex) {

            }
        });
    }

    /**
     * 获取分享信息
     */
    private void getShareData() {
        // The data object is saved through H5OrSmallProgramConfig only when success is true. Parse
        // errors are only printed and network errors are ignored.
        JSONObject jsonParams = ApiClient.commonJsonParams();
        ApiClient.postJson("https://api.rental-app.example/api/public/app/path/APPShare/H5OrSmallProgram", jsonParams, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    boolean success = json.getBoolean("success");
                    if (success) {
                        SharedPrefsUtil.H5OrSmallProgramConfig.saveConfig(json.getJSONObject("data"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception ex) {

            }
        });
    }

    private void initview() {
        MainHomeFragment mainHomeFragment = new MainHomeFragment();
        MainSearchFragment mainSearchFragment = new MainSearchFragment();
        MainCommunityFragment mainCommunityFragment = new MainCommunityFragment();
        MainCommunityTwoFragment mainCommunityTwoFragment = new MainCommunityTwoFragment();
        MainMyFragment mainMyFragment = new MainMyFragment();
        MainShoppingFragment mainShoppingFragment = new MainShoppingFragment();

        // Insertion order fixes the tab positions: 0 home, 1 search, 2 MainCommunityTwoFragment, 3
        // shopping, 4 my.
        mFragmentList.add(mainHomeFragment);
        mFragmentList.add(mainSearchFragment);
        mFragmentList.add(mainCommunityTwoFragment);
        mFragmentList.add(mainShoppingFragment);
        mFragmentList.add(mainMyFragment);

        mMainTabIndicatorAdapter = new MainTabIndicatorAdapter(this, getSupportFragmentManager(), mFragmentList);

        // The selected tab's text is drawn in text_gold and the other tabs in gray.
        homeIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(getResources().getColor(R.color.text_gold), getResources().getColor(R.color.gray)));
        mMainTabIndicatorAdapter.setPageChangeListener(new MainTabIndicatorAdapter.PageChangeListener() {
            @Override
            public void onShowItem(int position) {
                // Positions follow mFragmentList, so showing tab 2 records the community-life
                // click event and showing tab 3 records the shopping-mall event.
                if (position == 2) {
                    ShareUtils.trackClickEvent(getContext(), "Community_Life_Click");
                }else if(position == 3){
                    ShareUtils.trackClickEvent(getContext(), "Shopping_Mall");
                }
            }
        });
        //设置viewpager
        indicatorViewPager = new IndicatorViewPager(homeIndicator, homeViewpager);
        // Wiring the adapter through IndicatorViewPager keeps the tab taps and the pager position
        // in step. Swiping is turned off below, so tabs change only through the indicator or the
        // fragmentIndex extra.
        indicatorViewPager.setAdapter(mMainTabIndicatorAdapter);
        //保留所有页面不销毁
        homeViewpager.setOffscreenPageLimit(5);
        // 不能滑动
        homeViewpager.setCanScroll(false);
    }

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two back presses within 2000 ms exit the app. For example, a press at t=10000 shows
            // the hint and records 10000. A second press at 11500 gives a gap of 1500, which is
            // not over 2000, so the activity finishes and the process exits. A second press at
            // 12500 would show the hint again instead. Returning true consumes the key, so the
            // default back handling does not run.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                showToast("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void checkIntentAction(Intent intent) {
        // 检查是否需要切换标签页
        int index = intent.getIntExtra("fragmentIndex", -1);
        if (index != -1 && indicatorViewPager != null) {
            indicatorViewPager.setCurrentItem(index, true);
        }

        // sign and pushNum are read from getIntent() rather than the parameter, which matches
        // because both callers pass getIntent(). Both must be non-negative to open
        // SystemNewsDetailActivity in a new task.
        int sign = getIntent().getIntExtra("sign", -1);
        int pushNum = getIntent().getIntExtra("pushNum", -1);
        if (sign > -1 && pushNum > -1) {
            Intent intentDetail = new Intent(this, SystemNewsDetailActivity.class);
            intentDetail.putExtra("sign", sign);
            intentDetail.putExtra("pushNum", pushNum);
            intentDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intentDetail);
        }
    }

    /**
     * First-run prompt explaining why location is needed. Touching outside and the back key are
     * disabled, so one of the two buttons must be chosen. Accepting requests fine location with
     * code 5 and continues in onRequestPermissionsResult. Declining loads data including the city
     * list.
     */
    private void showSelectCityDialog() {
        CommonYesNoDialog mCommonYesNoDialog = new CommonYesNoDialog(this);
        mCommonYesNoDialog.setTitleString("定位权限开启提示");
        mCommonYesNoDialog.setContentString("我们需要通过您的地理位置来给您提供当前城市的房源信息");
        mCommonYesNoDialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
            @Override
            public void yesDo() {
                mCommonYesNoDialog.dismiss();
                requestPermission(5, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
            }

            @Override
            public void noDo() {
                requestData(true);
                mCommonYesNoDialog.dismiss();
            }
        });
        mCommonYesNoDialog.setCanceledOnTouchOutside(false);
        mCommonYesNoDialog.setKeyBack(false);
        mCommonYesNoDialog.show();
    }

    /**
     * Single-button notice shown on launches after the first when no city is stored. Confirming
     * loads data including the city list, while the no callback only dismisses the dialog.
     */
    private void noSelectCityDialog() {
        CommonYesNoDialog mCommonYesNoDialog = new CommonYesNoDialog(this);
        mCommonYesNoDialog.setTitleString("提示");
        mCommonYesNoDialog.setSingleButton(true);
        mCommonYesNoDialog.setContentString("您还未选择城市，我们需要通过具体的城市信息来给您提供房源信息");
        mCommonYesNoDialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
            @Override
            public void yesDo() {
                mCommonYesNoDialog.dismiss();
                requestData(true);
            }

            @Override
            public void noDo() {
                mCommonYesNoDialog.dismiss();
            }
        });
        mCommonYesNoDialog.setCanceledOnTouchOutside(false);
        mCommonYesNoDialog.setKeyBack(false);
        mCommonYesNoDialog.show();
    }

    /**
     * When loadCityList is true, the city list is also requested with argument 1. The first-run path
     * without a location passes true; the returning-user path uses noFirstRequestData, which
     * passes 2.
     */
    private void requestData(boolean loadCityList) {
        if (loadCityList) {
            mApplication.getCityList(1);
        }
        // The loading indicator is turned on before the update and share requests are sent.
        // AppDataCache is marked initialized before the splash-ad request.
        LoadingView.setLoading(this, true);
        checkNewVersion(); //检查更新
        getShareData();//获取分享信息
        AppDataCache.getInstance().setInitialized(true);
        requestFormSplashAd();
    }

    //不是第一次进入
    private void noFirstRequestData() {
        // Performs the same steps as requestData(false), except that it always requests the city
        // list, with argument 2 instead of 1.
        mApplication.getCityList(2);
        LoadingView.setLoading(this, true);
        checkNewVersion(); //检查更新
        getShareData();//获取分享信息
        AppDataCache.getInstance().setInitialized(true);
        requestFormSplashAd();
    }
}
