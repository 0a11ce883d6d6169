/*
 * Shows the user's coupons in three lists (usable, unusable and expired) and, when opened for a
 * result, lets the user pick usable coupons and returns the picks to the caller. The two static
 * starters choose the mode through intent extras. init reads those extras and calls loadData. In
 * selection mode loadData parses the response cached in shared preferences; otherwise it posts to
 * the server. Both paths end in doResponse, which rebuilds listAdapters and listBeans by calling
 * setUseful, setUseless and setUnavailable in that order. Picking a coupon calls insert, which on
 * success calls refreshDiscountCoupon to refetch, re-cache and re-render; onBackPressed turns the
 * first adapter's check state into the result.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.discount.DiscountCouponBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.MyDiscountCouponListAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;
import lannovel.china.com.chinaresourceground.utils.SharedPrefsUtil;

public class MyDiscountCouponListActivity extends BaseActivity {
    private static final String TAG="MyDiscountCouponListAct";
    @BindView(R.id.ivIconMore)
    ImageView ivIconMore;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.llUnavailableMore)
    LinearLayout llUnavailableMore;
    @BindView(R.id.ndvEmpty)
    NoDataView ndvEmpty;
    @BindView(R.id.title_right_tv)
    TextView title_right_tv;
    /**
     * Indexes 0 to 2 are the section headers for usable, unusable and expired coupons; index 3 is
     * the same view as llUnavailableMore.
     */
    @BindViews({R.id.llUseful,R.id.llUseless,R.id.llUnavailable,R.id.llUnavailableMore})
    List<LinearLayout> titleLayouts;
    /**
     * Indexes 0 to 2 line up with titleLayouts 0 to 2 and are addressed by these fixed positions
     * in the setters and the expand handler.
     */
    @BindViews({R.id.lvUseful,R.id.lvUseless,R.id.lvUnavailable})
    List<ListView> listLayouts;

    /**
     * Filled only for non-empty sections, in usable, unusable, expired order, so index 0 is the
     * first non-empty section rather than a fixed one.
     */
    List<MyDiscountCouponListAdapter> listAdapters;
    /**
     * Holds the same section lists in the same order as listAdapters, so index i here backs
     * adapter i.
     */
    List<List<DiscountCouponBean>> listBeans;

    /**
     * True only when started through startActivityForResult; it selects the endpoint, the response
     * keys read, check mode and whether a result is returned.
     */
    private boolean needCallback = false;
    private String billId = null;
    private Gson gson;
    private String businessRange;

    /**
     * Starts selection mode; the caller gets RESULT_OK with a parcelable list under "result", or
     * RESULT_CANCELED when nothing is checked.
     */
    public static void startActivityForResult(Activity activity, String billId,String businessRange, int requestCodeForCoupon) {
        Intent intent = new Intent(activity, MyDiscountCouponListActivity.class);
        intent.putExtra("needCallback",true);
        intent.putExtra("billId",billId);
        intent.putExtra("businessRange",businessRange);
        activity.startActivityForResult(intent, requestCodeForCoupon);
    }

    /**
     * The "CouponGive" marker shows title_right_tv, and onClick then routes that view's tap to the
     * give screen.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, MyDiscountCouponListActivity.class);
        intent.putExtra("CouponGive","CouponGive");
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_discount_coupon_list);
        ButterKnife.bind(this);
        init();
    }

    private void init(){
        // Without the marker, title_right_tv keeps its layout visibility, and a tap on it acts as
        // back.
        if("CouponGive".equals(getIntent().getStringExtra("CouponGive"))) {
            title_right_tv.setVisibility(View.VISIBLE);
            title_right_tv.setText("赠送");
        }
        businessRange = getIntent().getStringExtra("businessRange");
        ndvEmpty.setTipsInfo(R.mipmap.ic_no_coupon, "暂无可用优惠券~");
        // Tapping the empty view always calls request, so a retry goes to the network even in
        // selection mode.
        ndvEmpty.setTipsOnClickListener(new NoDataView.TipsOnClickListener() {
            @Override
            public void OnClick() {
                ndvEmpty.dismiss();
                request();
            }
        });
        // gson must exist before loadData, because doResponse reaches getCouponListByKey, which
        // uses it.
        gson = new Gson();
        needCallback = getIntent().getBooleanExtra("needCallback",false);
        billId = getIntent().getStringExtra("billId");
        trySettingTitle("优惠券");
        listAdapters = new ArrayList<>();
        listBeans = new ArrayList<>();
        loadData();
    }

    /**
     * Falls back to "{}" when nothing is cached; that object has no "success" key, so doResponse
     * lands in its catch and shows the empty view.
     */
    private void loadData(){
        if (needCallback)
            doResponse(SharedPrefsUtil.getString(this, "local_discount_coupon", "{}"));
        else
            request();
    }

    private void request(){
        // Returns early when checkLogin fails; onActivityResult calls loadData again once the
        // login screen returns logged in.
        if(!LoginActivity.checkLogin(this))
            return;
        JSONObject json = ApiClient.getBaseParams();
        try {
            json.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            // billId and businessRange are sent only in selection mode, and businessRange is left
            // out when empty.
            if(needCallback) {
                json.put("billId", billId);
                if(!TextUtils.isEmpty(businessRange))
                json.put("businessRange", businessRange);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.post( needCallback?"https://api.example/api/public/app/marCoupon/querCouponBeforePay":"https://api.example/api/public/app/marCoupon/queryCoupon", json, new IResponseCallback2() {
            @Override
            public void onFinish(String result) {
                doResponse(result);
            }

            // A network failure shows the empty view, whose tap listener retries the request.
            @Override
            public void onError(Exception e) {
                showNetworkErrorToast();
                ndvEmpty.show();
            }

            @Override
            public void onStart() {

            }


        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for the global login request code and only when the cache reports a
        // logged-in user.
        if(requestCode==LoginActivity.REQUEST_CODE_GLOBAL_LOGIN&& AppDataCache.getInstance().isLogin())
            loadData();
    }

    /**
     * Parses the shared response shape: success flag, then data.couponRecordMap keyed by status. A
     * failure flag or a parse error shows the empty view and a toast; a parse error leaves the
     * toast text empty.
     */
    private void doResponse(String result){
        String errorMsg = "";
        try {
            JSONObject json = new JSONObject(result);
            if (json.getBoolean("success")) {
                JSONObject dataJson = json.getJSONObject("data");
                JSONObject couponRecordMap = dataJson.getJSONObject("couponRecordMap");
                List<DiscountCouponBean> listUseful = new ArrayList<>();
                List<DiscountCouponBean> listUseless = new ArrayList<>();
                List<DiscountCouponBean> listUnavailable = new ArrayList<>();
                // In selection mode canUse, canNotUse and expired fill the three sections;
                // otherwise effective and expired are read and the unusable section stays empty.
                if(needCallback){
                    listUseful.addAll(getCouponListByKey(couponRecordMap,"canUse"));//有效
                    listUnavailable.addAll(getCouponListByKey(couponRecordMap,"expired"));//失效
                    listUseless.addAll(getCouponListByKey(couponRecordMap,"canNotUse"));//无效
                }else {
                    listUseful.addAll(getCouponListByKey(couponRecordMap, "effective"));//有效
                    listUnavailable.addAll(getCouponListByKey(couponRecordMap, "expired"));//失效
                }
                // Cleared before the setters so the setters' appends rebuild both lists from index
                // 0.
                listAdapters.clear();
                listBeans.clear();
                setUseful(listUseful);
                setUseless(listUseless);
                setUnavailable(listUnavailable);
                // The empty view appears only when all three sections are empty; one non-empty
                // section is enough to skip it.
                if(listUseful.size()==0&& listUseless.size()==0&& listUnavailable.size()==0)
                    ndvEmpty.show();
                // Returns here so the toast at the end only fires on the failure paths.
                return;
            } else {
                if (!TextUtils.isEmpty(json.optString("msg")))
                    errorMsg = json.optString("msg");
                else
                    errorMsg = "获取优惠券信息失败";
                ndvEmpty.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ndvEmpty.show();
        }
        showToast(errorMsg);
    }

    /**
     * A missing key or a non-array value yields an empty list instead of null, so callers can
     * addAll without checks.
     */
    private ArrayList<DiscountCouponBean> getCouponListByKey(JSONObject couponRecordMap,String key){
        JSONArray jsonArray = couponRecordMap.optJSONArray(key);
        ArrayList<DiscountCouponBean> beanList = new ArrayList<>();
        if(jsonArray!=null&&key.length()>0)
            beanList.addAll((ArrayList<DiscountCouponBean>) gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<DiscountCouponBean>>() {}.getType()));
        return beanList;
    }

    /**
     * The usable adapter is the only one built with the true flag, and it gets check mode only in
     * selection mode.
     */
    private void setUseful(List<DiscountCouponBean> listUseful){
        if(listUseful.size()>0){
            listBeans.add(listUseful);
            MyDiscountCouponListAdapter adapter = new MyDiscountCouponListAdapter(MyDiscountCouponListActivity.this, listUseful,true);
            listLayouts.get(0).setAdapter(adapter);
            listAdapters.add(adapter);
            adapter.setCheckMode(needCallback);
            adapter.notifyDataSetChanged();
            if(needCallback) {
                titleLayouts.get(0).setVisibility(View.VISIBLE);
                // Pre-checks every position whose couponStatus is "CHOOSED", so coupons the server
                // already records as chosen appear selected; for example a "CHOOSED" item at index
                // 1 makes the check status hold 1 as true.
                for (int i = 0, lenI = listUseful.size(); i < lenI; i++) {
                    if (listUseful.get(i).getCouponStatus()!=null&&"CHOOSED".equals(listUseful.get(i).getCouponStatus()))
                        adapter.getCheckStatus().put(i, true);
                }
                adapter.notifyDataSetChanged();
                // Each pick sends only the coupon's record id to insert; the server then decides
                // the chosen set, which the refresh re-reads.
                adapter.setCallback(new MyDiscountCouponListAdapter.Callback() {
                    @Override
                    public void onSingleChose(DiscountCouponBean couponBean, int position, boolean isNotPicked) {
                        insert(couponBean.getRecordId());
                    }
                });
            }
        }
    }

    private void setUseless(List<DiscountCouponBean> listUseless){
        if(listUseless.size()>0) {
            listBeans.add(listUseless);
            MyDiscountCouponListAdapter adapter = new MyDiscountCouponListAdapter(MyDiscountCouponListActivity.this, listUseless,false);
            listLayouts.get(1).setAdapter(adapter);
            listAdapters.add(adapter);
            // The unusable section's header is shown only in selection mode, but its list is shown
            // in both modes.
            if(needCallback)
                titleLayouts.get(1).setVisibility(View.VISIBLE);
            listLayouts.get(1).setVisibility(View.VISIBLE);
        }
    }

    /**
     * A non-empty expired list only reveals the expand row; the list and its header appear after
     * the user expands it through onClick.
     */
    private void setUnavailable(List<DiscountCouponBean> listUnavailable){
        if (listUnavailable.size()>0){
            listBeans.add(listUnavailable);
            MyDiscountCouponListAdapter adapter = new MyDiscountCouponListAdapter(MyDiscountCouponListActivity.this, listUnavailable,false);
            listLayouts.get(2).setAdapter(adapter);
            listAdapters.add(adapter);
            llUnavailableMore.setVisibility(View.VISIBLE);
        }else {
            llUnavailableMore.setVisibility(View.GONE);
            listLayouts.get(2).setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Builds a result only in selection mode and only when at least one section produced an
        // adapter; otherwise it just goes back.
        if(needCallback) {
            if(listAdapters.size()>0){
                SparseBooleanArray checkStatus = listAdapters.get(0).getCheckStatus();
                ArrayList<DiscountCouponBean> result = new ArrayList<>();
                List<DiscountCouponBean> listBean = listBeans.get(0);
                // check status is keyed by list position
                for (int i = 0, lenI = checkStatus.size(); i < lenI; i++){
                    if (!checkStatus.valueAt(i))
                        continue;
                    DiscountCouponBean couponBean = listBean.get(checkStatus.keyAt(i));
                    if(couponBean!=null)
                        result.add(couponBean);
                }
                if (result.size() == 0) {
                    setResult(RESULT_CANCELED);
                } else {
                    Intent intentData = new Intent();
                    intentData.putParcelableArrayListExtra("result", result);
                    setResult(RESULT_OK,intentData);
                }
            }
        }
        // Called after setResult so the result is set before the activity finishes.
        super.onBackPressed();
    }

    @OnClick({R.id.llUnavailableMore, R.id.back_iv,R.id.title_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.title_right_tv:
                if("CouponGive".equals(getIntent().getStringExtra("CouponGive"))) {
                    Intent intent = new Intent(this, MyDiscountCouponGiveListActivity.class);
                    intent.putExtra("billId",billId);
                    intent.putExtra("businessRange",businessRange);
                    startActivity(intent);
                }else {
                    onBackPressed();
                }
                break;
            case R.id.llUnavailableMore:
                // A rotation of 0 means collapsed. Visibility changes wait for onAnimationEnd, so
                // a tap mid-animation sees a non-zero rotation and takes the collapse branch.
                if (ivIconMore.getRotation() == 0) {
                    ivIconMore.animate().rotation(180).setDuration(300).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            listLayouts.get(2).setVisibility(View.VISIBLE);
                            titleLayouts.get(2).setVisibility(View.VISIBLE);
                            tvMore.setText("收起失效优惠券");
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    }).setInterpolator(new OvershootInterpolator()).start();
                } else {
                    ivIconMore.animate().rotation(0).setDuration(300).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            listLayouts.get(2).setVisibility(View.GONE);
                            titleLayouts.get(2).setVisibility(View.GONE);
                            tvMore.setText("展开失效优惠券");
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    }).setInterpolator(new OvershootInterpolator()).start();
                }
                break;
        }
    }

    /**
     * Re-queries the pre-pay coupons after a successful pick. Only a non-empty canUse array
     * overwrites the cache and re-renders; otherwise the shown lists stay as they were.
     */
    private void refreshDiscountCoupon(){
        JSONObject object = ApiClient.getBaseParams();
        try {
            object.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            object.put("billId", billId);
            if(!TextUtils.isEmpty(businessRange))
            object.put("businessRange", businessRange);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.post("https://api.example/api/public/app/marCoupon/querCouponBeforePay", object, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String result) {
                String errorMsg = "";
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getBoolean("success")) {
                        JSONObject dataJson = json.getJSONObject("data");
                        JSONArray canUseCoupons = dataJson.getJSONObject("couponRecordMap").optJSONArray("canUse");
                        if(canUseCoupons!=null&&canUseCoupons.length()>0)
                        if(canUseCoupons.length()>0) {
                            SharedPrefsUtil.putString(MyDiscountCouponListActivity.this,"local_discount_coupon",result);
                            doResponse(result);
                        }
                    } else {
                        if (!TextUtils.isEmpty(json.optString("msg")))
                            errorMsg = json.optString("msg");
                        else
                            errorMsg = "获取优惠券信息失败";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    errorMsg = "优惠券数据解析错误";
                }
                // Skips the toast for an empty message and for the literal text "null" returned by
                // optString.
                if(!TextUtils.isEmpty(errorMsg)&&!"null".equals(errorMsg))
                    showToast(errorMsg);
                // Always clears the loading indicator that insert's onStart turned on, on success
                // as well as failure.
                LoadingView.setLoading(MyDiscountCouponListActivity.this,false);
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(MyDiscountCouponListActivity.this,false);
                showNetworkErrorToast();
            }

        });
    }

    /**
     * Posts the chosen record id for the bill. If building the JSON fails it returns before any
     * request, so no loading indicator is left showing.
     */
    private void insert(String  couponSelectedId){
        JSONObject object = ApiClient.getBaseParams();
        try {
            object.put("billId", billId);
            object.put("selectedCouponRecordId", couponSelectedId);
            object.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            if(!TextUtils.isEmpty(businessRange))
                object.put("businessRange", businessRange);

        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        ApiClient.post("https://api.example/api/public/app/marCoupon/chooseCoupon", object, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(MyDiscountCouponListActivity.this,true);
            }

            @Override
            public void onFinish(String result) {
                String errorMsg = "";
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getBoolean("success")) {
                        // Returns without hiding the loading indicator because
                        // refreshDiscountCoupon hides it when its own request completes.
                        refreshDiscountCoupon();
                        return;
                    } else {
                        if (!TextUtils.isEmpty(json.optString("msg")))
                            errorMsg = json.optString("msg");
                        else
                            errorMsg = "获取优惠券信息失败";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                 showToast(errorMsg);
                LoadingView.setLoading(MyDiscountCouponListActivity.this,false);
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(MyDiscountCouponListActivity.this,false);
                showNetworkErrorToast();
            }

        });
    }
}
