/*
 * Shows the user's "mine" screen in one of two layouts, a newer one and an older one, each rooted
 * in its own NestedScrollView. On every lazy start a logged-out user gets the old layout at once,
 * while a logged-in user triggers a server query whose answer picks the layout, with any failure
 * or negative answer falling back to the old one. showOldUI then toggles the two roots, fires the
 * requests that fill that layout's header, pictures, unread-message marker and life-service grid,
 * runs the visitor and network-fee checks on the shared function list, and finally calls initEvent
 * and initData to rebuild the function grid. Both layouts share viewList, mList, the adapters and
 * the first-show flags, and every network callback writes straight into the views when its
 * response arrives.
 */
package lannovel.china.com.chinaresourceground.ui.fragment;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.shizhefei.view.indicator.FixedIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.AppPictureBean;
import lannovel.china.com.chinaresourceground.bean.AppPictureResponseBean;
import lannovel.china.com.chinaresourceground.bean.BaseResponseBean;
import lannovel.china.com.chinaresourceground.bean.HomeBannerResponseBean;
import lannovel.china.com.chinaresourceground.bean.SupportBean;
import lannovel.china.com.chinaresourceground.bean.WebViewConfig;
import lannovel.china.com.chinaresourceground.bean.bill.NetworkRoleBean;
import lannovel.china.com.chinaresourceground.bean.contract.ContractBean;
import lannovel.china.com.chinaresourceground.bean.lifeServise.LifeServiseBean;
import lannovel.china.com.chinaresourceground.bean.lifeServise.LifeServiseListBean;
import lannovel.china.com.chinaresourceground.bean.news.CheckMessagesReadBean;
import lannovel.china.com.chinaresourceground.bean.person.UserBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.activity.CommonWebActivity;
import lannovel.china.com.chinaresourceground.ui.activity.GestureCreateActivity;
import lannovel.china.com.chinaresourceground.ui.activity.GestureLoginActivity;
import lannovel.china.com.chinaresourceground.ui.activity.LifeServicesActivity;
import lannovel.china.com.chinaresourceground.ui.activity.LoginActivity;
import lannovel.china.com.chinaresourceground.ui.activity.MyAppointMentListActivity;
import lannovel.china.com.chinaresourceground.ui.activity.MyBillListActivity;
import lannovel.china.com.chinaresourceground.ui.activity.MyCollectionListActivity;
import lannovel.china.com.chinaresourceground.ui.activity.MyComplaintSuggestionActivity;
import lannovel.china.com.chinaresourceground.ui.activity.MyContractListActivity;
import lannovel.china.com.chinaresourceground.ui.activity.MyDiscountCouponListActivity;
import lannovel.china.com.chinaresourceground.ui.activity.MyOnlineRepairActivity;
import lannovel.china.com.chinaresourceground.ui.activity.NetworkFeeListActivity;
import lannovel.china.com.chinaresourceground.ui.activity.PersonCenterActivity;
import lannovel.china.com.chinaresourceground.ui.activity.PromotionWebViewActivity;
import lannovel.china.com.chinaresourceground.ui.activity.ReserveHouseListActivity;
import lannovel.china.com.chinaresourceground.ui.activity.SimpleWebViewActivity;
import lannovel.china.com.chinaresourceground.ui.activity.SmartDevicesActivity;
import lannovel.china.com.chinaresourceground.ui.activity.StoreEvaluateActivity;
import lannovel.china.com.chinaresourceground.ui.activity.SystemNewsActivity;
import lannovel.china.com.chinaresourceground.ui.activity.SystemSettingActivity;
import lannovel.china.com.chinaresourceground.ui.activity.VisitorRegistrationActivity;
import lannovel.china.com.chinaresourceground.ui.activity.WebTestActivity;
import lannovel.china.com.chinaresourceground.ui.activity.invoice.InvoiceApplyListActivity;
import lannovel.china.com.chinaresourceground.ui.adapter.BannerViewPagerAdapter;
import lannovel.china.com.chinaresourceground.ui.adapter.LifeServicesAdapter;
import lannovel.china.com.chinaresourceground.ui.adapter.PersonFunctionAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseFragment;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.ui.pay.Constant;
import lannovel.china.com.chinaresourceground.utils.ACache;
import lannovel.china.com.chinaresourceground.utils.AppUtils;
import lannovel.china.com.chinaresourceground.utils.ColorUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ListUtils;
import lannovel.china.com.chinaresourceground.utils.SharedPrefsUtil;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;

/**
 * Relies on BaseFragment for the layout hook, the lazy start and resume callbacks,
 * statusBarHeight, showToast and toOtherActivity, none of which are declared here.
 */
public class MainMyFragment extends BaseFragment {
    /**
     * Grid of life-service entries inside the old layout; initLifeServicesOld gives it a
     * four-column layout manager and a fresh adapter.
     */
    @BindView(R.id.rl_life_services_old)
    RecyclerView rl_life_services_old;
    /**
     * Life-service entries from the latest small-program query. Both layouts clear and refill this
     * one list, and their click handlers index into it by adapter position, so it must match
     * whatever the adapter was last given.
     */
    List<LifeServiseBean> mList = new ArrayList<>();
    /**
     * Section wrapping the old life-service grid; it is hidden when the query fails or returns no
     * entries.
     */
    @BindView(R.id.life_services_old)
    LinearLayout life_services_old;
    /**
     * Section wrapping the new life-service grid, shown by initLifeServices and hidden on a failed
     * or empty query.
     */
    @BindView(R.id.life_services)
    LinearLayout life_services;
    @BindView(R.id.rl_life_services)
    RecyclerView rl_life_services;
    @BindView(R.id.banner_viewpager_old)
    ViewPager bannerViewpagerOld;
    @BindView(R.id.banner_indicator_old)
    FixedIndicatorView bannerIndicatorOld;
    com.shizhefei.view.indicator.BannerComponent bannerComponent;
    BannerViewPagerAdapter mBannerViewPagerAdapter;
    List<AppPictureBean> bannerList = new ArrayList<>();
    /**
     * Container of the new layout's top area; initEvent adjusts only the old container, not this
     * one.
     */
    @BindView(R.id.rlContainer)
    RelativeLayout rlContainer;
    /**
     * Old-layout container whose height initEvent grows by the status bar height once.
     */
    @BindView(R.id.rlContainer_old)
    RelativeLayout rlContainer_old;
    @BindView(R.id.main_top_iv)
    ImageView main_top_iv;
    /**
     * Old top picture, filled by getMineTopPictureOld and heightened together with its container
     * in initEvent.
     */
    @BindView(R.id.main_top_iv_old)
    ImageView main_top_iv_old;
    @BindView(R.id.main_bottom_iv)
    ImageView main_bottom_iv;
    /**
     * Old bottom banner image; getBannerDataOld loads the first MINE_BOTTOM picture into it and
     * sets its click target.
     */
    @BindView(R.id.main_bottom_iv_old)
    ImageView main_bottom_iv_old;
    /**
     * Created on first use in launchSmartLockerActivity and reused afterwards.
     */
    private ACache aCache;


    /**
     * Root of the new layout; showOldUI keeps exactly one of this and oldUI visible.
     */
    @BindView(R.id.fragment_mine_new)
    NestedScrollView newUI;
    /**
     * Root of the old layout, the counterpart of newUI.
     */
    @BindView(R.id.fragment_mine_old)
    NestedScrollView oldUI;

    /**
     * ************************************************    新UI综合属性  start
     */

    @BindView(R.id.name_tv)
    TextView nameTv;
    /**
     * Shows the point count in 17sp bold via setNumTv when logged in, or the word "查看" in 14sp
     * regular when logged out.
     */
    @BindView(R.id.mine_point_tv)
    TextView pointTv;
    /**
     * Coupon count, styled the same way as pointTv in both login states.
     */
    @BindView(R.id.mine_discount_tv)
    TextView discountTv;
    /**
     * Badge for unpaid bills; hidden when logged out, when the total is not positive, or when the
     * response cannot be read.
     */
    @BindView(R.id.mine_unpay_num)
    TextView unPayNumTv;
    /**
     * New-layout avatar, always loaded through a circle crop, with the default portrait when no
     * URL is set.
     */
    @BindView(R.id.avatar_iv)
    ImageView avatarIv;

    /**
     * 未登录，合同提示图片
     */
    @BindView(R.id.mine_unLogin_holder_img)
    ImageView noContractHolderImg;
    /**
     * 合同的各个View引用
     */
    @BindView(R.id.mine_login_layout)
    LinearLayout contractLayout;
    /**
     * Contract picture, drawn as a circular bitmap by getContract.
     */
    @BindView(R.id.header_portrait_img)
    ImageView contractImg;
    /**
     * Contract title, enabled and filled only when a contract is returned.
     */
    @BindView(R.id.header_name_tv)
    TextView contractNameTv;
    /**
     * Shows the contract start date followed by "入住".
     */
    @BindView(R.id.header_unit_tv)
    TextView contractUnitTv;
    /**
     * Contract link, enabled and labelled by getContract; its tap opens the contract list after a
     * login check.
     */
    @BindView(R.id.header_check_contract_tv)
    TextView contractCheckTv;

    /**
     * 特权入口
     */
    @BindView(R.id.mine_rights_rl)
    RelativeLayout rightsLayout;

    /**
     * ************************************************    新UI综合属性  end
     */

    /**
     * ************************************************    旧UI综合属性  start
     */

    // 用户信息的userName
    @BindView(R.id.name_tv_old)
    TextView nameTvOld;
    // 用户头像
    @BindView(R.id.avatar_iv_old)
    ImageView avatarIv_old;
    // 消息按钮
    @BindView(R.id.message_iv_old)
    ImageView messageIvOld;
    // 未读消息红点
    @BindView(R.id.red_point_iv_old)
    ImageView redPointIvOld;
    //认证状态
    @BindView(R.id.vaildate_status_tv_old)
    TextView vaildateStatusTvOld;
    //查看信息的按钮
    @BindView(R.id.look_info_tv_old)
    TextView lookInfoTvOld;
    //用户头像的基本信息
    @BindView(R.id.had_login_ll_old)
    LinearLayout hadLoginLlOld;
    //用户头像的背景信息
    @BindView(R.id.rlBannerLayout_old)
    RelativeLayout rlBannerLayoutOld;
    //功能入口列表
    @BindView(R.id.function_rv)
    RecyclerView functionRv;
    /**
     * Old-layout function grid; initData attaches the shared adapter here instead of functionRv
     * when mShowOld is true.
     */
    @BindView(R.id.function_rv_old)
    RecyclerView functionRvOld;
    //登录按钮
    @BindView(R.id.login_tv_old)
    TextView loginTvOld;
    //预定按钮
    @BindView(R.id.reserve_ll_old)
    LinearLayout reserveLlOld;
    //收藏按钮
    @BindView(R.id.my_collection_ll_old)
    LinearLayout myCollectionLlOld;
    //约看按钮
    @BindView(R.id.appoint_ll_old)
    LinearLayout appointLlOld;


    /**
     * ************************************************    旧UI综合属性  end
     */

    PersonFunctionAdapter mPersonFunctionAdapter;
    /**
     * Recreated on every initData call with four columns and given to whichever function grid is
     * active.
     */
    GridLayoutManager mGridLayoutManager;
    /**
     * Shared by both life-service grids; whichever init ran last owns the current instance.
     */
    GridLayoutManager sGridLayoutManager;
    /**
     * Shared the same way: initLifeServices and initLifeServicesOld each replace it, and the
     * response callback fills whichever adapter is current at that moment.
     */
    LifeServicesAdapter lsAdapter;
    /**
     * Refreshed from AppDataCache at the start of each checkLogin and checkLoginOld call, never
     * cached across them.
     */
    UserBean.UserInfo mUser;
    /**
     * Entries of the function grid. initFunction and initFunctionOld rebuild it, and the message,
     * visitor and network callbacks edit it in place. clickFunction dispatches on the title of the
     * entry at the tapped position, so titles act as the keys and must match the switch cases
     * exactly.
     */
    private List<PersonFunctionAdapter.ViewBean> viewList = new ArrayList<>();

    /**
     * Set by showOldUI and read by initEvent, initData and addVisitorIcon to decide which layout's
     * views and icons to use.
     */
    private boolean mShowOld = false;// 是否展示老的UI
    //是旧UI第一次加载变量
    private boolean firstShowOld = true;
    //是新UI第一次加载变量
    private boolean firstShowNew = true;
    /**
     * Guards initEvent so the status bar height is added to the old layout's heights only once;
     * without it every showOldUI call would grow them again.
     */
    private boolean setOldUILayoutParams = true;

    /**
     * Last result of checkNetWorkRole: 1 adds networkView to the grid, 2 removes it, and any other
     * value leaves the grid unchanged.
     */
    private Integer networkRole = 2;// 1：显示网络费入口，2：不显示
    private boolean networkExsit = true;

    /**
     * Single instance kept so that contains and remove find the very entry that was added to
     * viewList.
     */
    private final PersonFunctionAdapter.ViewBean networkView = new PersonFunctionAdapter.ViewBean("网络费", R.mipmap.ic_network);
    // 老UI的访客登记图标
    private final PersonFunctionAdapter.ViewBean visitorRegistrationView = new PersonFunctionAdapter.ViewBean("访客登记", R.mipmap.vistor_list);
    // 新UI的访客登记图标
    private final PersonFunctionAdapter.ViewBean visitorRegistrationViewNew = new PersonFunctionAdapter.ViewBean("访客登记", R.mipmap.icon_visitor_new);

    /**
     * Returns the layout that holds both the new and the old root views.
     */
    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_main_my;

    }

    /**
     * Called from showOldUI on every layout switch, but only the old layout is adjusted and only
     * on its first show.
     */
    @Override
    protected void initEvent() {
        // 旧UI首次显示时，为状态栏留出高度
        if (mShowOld && setOldUILayoutParams) {
            // Cleared before the adjustment so repeated calls skip it.
            setOldUILayoutParams = false;
            ViewGroup.LayoutParams layoutParams = rlBannerLayoutOld.getLayoutParams();
            // For example, a banner laid out at 200 px with a 60 px status bar becomes 260 px,
            // leaving room under the status bar.
            layoutParams.height += statusBarHeight;
            rlBannerLayoutOld.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams containerParams = rlContainer_old.getLayoutParams();
            containerParams.height += statusBarHeight;
            rlContainer_old.setLayoutParams(containerParams);

            ViewGroup.LayoutParams topImageParams = main_top_iv_old.getLayoutParams();
            topImageParams.height += statusBarHeight;
            main_top_iv_old.setLayoutParams(topImageParams);
        }
    }

    /**
     * Runs on each lazy start, so returning to the fragment re-decides the layout and refreshes
     * its data.
     */
    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // getMineUIVersion sends the user id, so it can run only for a logged-in user; everyone
        // else goes straight to the old layout.
        if (AppDataCache.getInstance().isLoggedIn()) {
            getMineUIVersion();
        } else {
            showOldUI(true);
        }

    }

    /**
     * Asks the shared helper whether to show the evaluation dialog on every lazy resume.
     */
    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        AppUtils.showEvaluateDialogIfNeeded(getActivity());
    }

    /**
     * Fills the new layout's header for the current login state and starts the per-user requests.
     */
    private void checkLogin() {
        // Glide.with rejects a fragment that has left its activity, and this runs from the UI
        // version response, which can arrive after that.
        if (getActivity() == null) {
            return;
        }
        // Read again on each call so a login or logout since the last show is reflected.
        mUser = AppDataCache.getInstance().getUserInfo();
        if (AppDataCache.getInstance().isLoggedIn()) {
            // Shows the contract block at once; getContract later swaps in the holder image if no
            // contract comes back.
            showContract();

            nameTv.setText(mUser.getUserName());
            // A null or empty avatar URL falls back to the default portrait, both circle-cropped.
            if (mUser.getAvaterUrl() != null && !mUser.getAvaterUrl().isEmpty()) {
                Glide.with(getContext()).load(mUser.getAvaterUrl()).bitmapTransform(new CropCircleTransformation(getActivity())).into(avatarIv);
            } else {
                Glide.with(getContext()).load(R.mipmap.head_portrait2).bitmapTransform(new CropCircleTransformation(getActivity())).into(avatarIv);
            }
            // These four requests are independent; each callback writes only its own views, so
            // their order of arrival does not matter.
            getHrtPoint();
            getDiscountNum();
            getUnPayOrder();
            getContract();
        } else {
            // 显示未登录的holder图
            showNoContractImg();
            nameTv.setText("请点击登录");
            Glide.with(getContext()).load(R.mipmap.head_portrait2).bitmapTransform(new CropCircleTransformation(getActivity())).into(avatarIv);
            // Resets the text to "查看" at 14sp regular, undoing the 17sp bold that setNumTv applies
            // after login.
            pointTv.setText("查看");
            pointTv.setTextSize(14);
            pointTv.setTypeface(Typeface.DEFAULT);
            discountTv.setText("查看");
            discountTv.setTextSize(14);
            discountTv.setTypeface(Typeface.DEFAULT);
            unPayNumTv.setVisibility(View.GONE);
            // With no entries there is nothing to clear, so the adapter is not notified.
            if (viewList == null || viewList.size() <= 0) {
                return;
            }
            for (int i = 0; i < viewList.size(); i++) {
                PersonFunctionAdapter.ViewBean viewBean = viewList.get(i);
                // Only a message entry whose dot is showing is replaced, with a copy that has
                // showPoint false, so a logged-out user sees no unread marker.
                if ("消息中心".equals(viewBean.title) && viewBean.showPoint) {
                    viewList.set(i, new PersonFunctionAdapter.ViewBean("消息中心", R.mipmap.news_w, false));
                    break;
                }
            }
            mPersonFunctionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills the old layout's header: name, colour, validation text and avatar when logged in, or
     * the login prompt when not.
     */
    private void checkLoginOld() {
        // Glide.with and getResources reject a fragment that has left its activity, and this also
        // runs from the UI version response, which can arrive after that.
        if (getActivity() == null) {
            return;
        }
        mUser = AppDataCache.getInstance().getUserInfo();
        if (AppDataCache.getInstance().isLoggedIn()) {
            nameTvOld.setText(mUser.getUserName());
            nameTvOld.setTextColor(getResources().getColor(R.color.black));
            // Only the exact value "VALID" shows "已认证"; null or any other status shows "未认证".
            if ("VALID".equals(mUser.getValidateStatus())) {
                vaildateStatusTvOld.setText("已认证");
            } else {
                vaildateStatusTvOld.setText("未认证");
            }
            // With no avatar URL the image view keeps whatever it already showed.
            if (mUser.getAvaterUrl() != null && !mUser.getAvaterUrl().isEmpty()) {
                Glide.with(getContext()).load(mUser.getAvaterUrl()).bitmapTransform(new CropCircleTransformation(getActivity())).into(avatarIv_old);
            }
            // Swaps the user info block in and the login button out; the else branch does the
            // reverse.
            hadLoginLlOld.setVisibility(View.VISIBLE);
            loginTvOld.setVisibility(View.GONE);
        } else {
            hadLoginLlOld.setVisibility(View.GONE);
            loginTvOld.setVisibility(View.VISIBLE);
            nameTvOld.setText("未登录");
            nameTvOld.setTextColor(ColorUtils.getColor(R.color.black4));
            Glide.with(getContext()).load(R.mipmap.head_portrait).bitmapTransform(new CropCircleTransformation(getActivity())).into(avatarIv_old);
        }
    }


    /**
     * Builds the eight entries of the new layout's grid; clearing first keeps a rebuild from
     * duplicating them.
     */
    private void initFunction() {
        viewList.clear();
        viewList.add(new PersonFunctionAdapter.ViewBean("我的收藏", R.mipmap.mycollection));
        viewList.add(new PersonFunctionAdapter.ViewBean("约看管理", R.mipmap.appiontment));
        viewList.add(new PersonFunctionAdapter.ViewBean("预定房源", R.mipmap.reserve));
        viewList.add(new PersonFunctionAdapter.ViewBean("消息中心", R.mipmap.news_w));
        viewList.add(new PersonFunctionAdapter.ViewBean("投诉建议", R.mipmap.proposal));
        viewList.add(new PersonFunctionAdapter.ViewBean("满意度评价", R.mipmap.ic_store_evaluation));
        viewList.add(new PersonFunctionAdapter.ViewBean("设置", R.mipmap.ic_setting));
        viewList.add(new PersonFunctionAdapter.ViewBean("申请开票", R.mipmap.applay_invoice));
    }

    /**
     * Builds the eight entries of the old layout's grid, again clearing first.
     */
    private void initFunctionOld() {
        viewList.clear();
        viewList.add(new PersonFunctionAdapter.ViewBean("我的合同", R.mipmap.contract));
        viewList.add(new PersonFunctionAdapter.ViewBean("我的账单", R.mipmap.bill));
        viewList.add(new PersonFunctionAdapter.ViewBean("智能设备", R.mipmap.ic_smart_service));
        viewList.add(new PersonFunctionAdapter.ViewBean("我要报修", R.mipmap.warranty));
        viewList.add(new PersonFunctionAdapter.ViewBean("投诉建议", R.mipmap.proposal));
        viewList.add(new PersonFunctionAdapter.ViewBean("优惠券", R.mipmap.ic_discount_coupon));
        viewList.add(new PersonFunctionAdapter.ViewBean("满意度评价", R.mipmap.ic_store_evaluation));
        viewList.add(new PersonFunctionAdapter.ViewBean("申请开票", R.mipmap.applay_invoice));
    }

    /**
     * Runs at the end of every showOldUI call: rebuilds viewList for the active layout and
     * attaches a new adapter over that same list to the active grid.
     */
    @Override
    protected void initData() {
        if (mShowOld) {
            initFunctionOld();
        } else {
            initFunction();
        }

        // The adapter holds viewList itself, so later in-place edits show after
        // notifyDataSetChanged.
        mPersonFunctionAdapter = new PersonFunctionAdapter(getContext(), viewList);
        // Four columns, so the eight base entries fill two rows and an added network-fee or
        // visitor entry starts a third.
        mGridLayoutManager = new GridLayoutManager(getContext(), 4);
        if (mShowOld) {
            functionRvOld.setLayoutManager(mGridLayoutManager);
            functionRvOld.setAdapter(mPersonFunctionAdapter);
            // Both grids send a tap to clickFunction with the adapter position, which is then
            // looked up in viewList.
            mPersonFunctionAdapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    clickFunction(position);
                }
            });
        } else {
            functionRv.setLayoutManager(mGridLayoutManager);
            functionRv.setAdapter(mPersonFunctionAdapter);
            mPersonFunctionAdapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    clickFunction(position);
                }
            });
        }

    }

    /**
     * Dispatches a grid tap by the title stored at that position, not by the position itself, so
     * entries may be added or removed without shifting handlers.
     */
    private void clickFunction(int position) {
        String title = viewList.get(position).title;
        // Any title other than "生活服务" needs a login; for example a logged-out tap on "我的收藏" opens
        // LoginActivity with loginStatus 1 and stops here.
        if (!AppDataCache.getInstance().isLoggedIn() && !("生活服务".equals(title))) {
            goLoginActivity();
            return;
        }
        // Titles with no matching case fall through to default and do nothing.
        switch (title) {
            case "web页调试":
                startActivity(new Intent(getActivity(), WebTestActivity.class));
                break;
            case "我的收藏":
                if (AppDataCache.getInstance().isLoggedIn()) {
                    ShareUtils.trackClickEvent(getContext(), "Me_Collection");
                    toOtherActivity(MyCollectionListActivity.class);
                } else {
                    goLoginActivity();
                }
                break;
            case "消息中心":
                if (AppDataCache.getInstance().isLoggedIn()) {
                    ShareUtils.trackClickEvent(getContext(), "home_systemMessage");
                    startActivity(new Intent(getContext(), SystemNewsActivity.class));
                } else {
                    toOtherActivity(LoginActivity.class);
                }
                break;
            case "预定房源":
                if (AppDataCache.getInstance().isLoggedIn()) {
                    ShareUtils.trackClickEvent(getContext(), "Me_Predestinate");
                    startActivity(new Intent(getContext(), ReserveHouseListActivity.class));
                } else {
                    goLoginActivity();
                }
                break;
            case "约看管理":
                if (AppDataCache.getInstance().isLoggedIn()) {
                    ShareUtils.trackClickEvent(getContext(), "Me_ReservationRoomy");
                    toOtherActivity(MyAppointMentListActivity.class);
                } else {
                    goLoginActivity();
                }
                break;
            case "设置":
                // Settings opens without a further login check beyond the gate above.
                ShareUtils.trackClickEvent(getContext(), "home_systemSetting");
                startActivity(new Intent(getContext(), SystemSettingActivity.class));
                break;
            case "我的合同":
                ShareUtils.trackClickEvent(getContext(), "Me_Contract");
                toOtherActivity(MyContractListActivity.class);
                break;
            case "我的账单":
                ShareUtils.trackClickEvent(getContext(), "Me_Bill");
                toOtherActivity(MyBillListActivity.class);
                break;
            case "投诉建议":
                if (AppDataCache.getInstance().isLoggedIn()) {
                    ShareUtils.trackClickEvent(getContext(), "Me_Advice");
                    toOtherActivity(MyComplaintSuggestionActivity.class);
                } else {
                    toOtherActivity(LoginActivity.class);
                }
                break;
            case "我要报修":
                ShareUtils.trackClickEvent(getContext(), "Me_Repair");
                toOtherActivity(MyOnlineRepairActivity.class);
                break;
            case "智能门锁":
                launchSmartLockerActivity();
                break;
            case "满意度评价":
                if (AppDataCache.getInstance().isLoggedIn()) {
                    // Passes a fixed entrance tag so the evaluation screen can tell where it was
                    // opened from.
                    StoreEvaluateActivity.launch(getActivity(), "PERSON_MAIN_ENTRANCE");
                } else {
                    toOtherActivity(LoginActivity.class);
                }
                break;
            case "优惠券":
                ShareUtils.trackClickEvent(getContext(), "Discount_Coupon");
                // The coupon list is started through its own static helper rather than a plain
                // Intent.
                MyDiscountCouponListActivity.startActivity(getActivity());
                break;
            case "智能设备":
                // Smart devices open through the activity's own launch helper.
                SmartDevicesActivity.launch(getContext());
                break;
            case "网络费":
                // This entry exists only after checkNetWorkRole has seen role 1.
                toOtherActivity(NetworkFeeListActivity.class);
                break;
            case "访客登记":
                // This entry exists only after checkVisitorRegistration has had a successful
                // answer.
                startActivity(new Intent(getContext(), VisitorRegistrationActivity.class));
                break;
            case "申请开票":
                ShareUtils.trackClickEvent(getContext(), "Invoice");
                startActivity(new Intent(getContext(), InvoiceApplyListActivity.class));
                break;

            default:
                break;
        }
    }

    //启动智能门锁界面
    private void launchSmartLockerActivity() {
        // Records the tap before choosing which gesture screen to open.
        ShareUtils.trackClickEvent(getContext(), "Me_Lock");
        // Created lazily so the cache is obtained only when the lock entry is used.
        if (aCache == null) {
            aCache = ACache.getInstance(getActivity());
        }
        // A null or empty stored gesture password sends the user to create one; otherwise to
        // verify the existing gesture.
        String password = aCache.getAsString("GesturePassword");
        if (password == null || "".equals(password)) {
            startActivity(new Intent(getContext(), GestureCreateActivity.class));
        } else {
            startActivity(new Intent(getContext(), GestureLoginActivity.class));
        }
    }


    /**
     * Returns true when logged in; otherwise opens the login screen and returns false, so callers
     * can guard an action with a single if.
     */
    private boolean userLogin() {
        if (AppDataCache.getInstance().isLoggedIn()) {
            return true;
        }
        goLoginActivity();
        return false;
    }

    /**
     * Opens LoginActivity with the extra loginStatus set to 1 for that activity to read.
     */
    private void goLoginActivity() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtra("loginStatus", 1);
        startActivity(intent);
    }


    /**
     * Checks for unread messages and, when there are some, marks the "消息中心" grid entry with a dot.
     */
    private void getSystemNews() {
        JSONObject jsonObjectParams = ApiClient.commonJsonParams();
        try {
            // A logged-in user is queried by user id; otherwise -1 is sent as receiverId.
            if (AppDataCache.getInstance().isLoggedIn()) {
                jsonObjectParams.put("receiverId", AppDataCache.getInstance().getUserInfo().getUserId());
            } else {
                jsonObjectParams.put("receiverId", -1);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.rental.example/api/public/app/message/selectWhetherHaveUnread", jsonObjectParams, new IResponseCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String response) {
                // An empty response is ignored and the grid stays as it was.
                if (!TextUtils.isEmpty(response)) {
                    CheckMessagesReadBean checkMessagesReadBean = JsonUtils.fromJson(response, CheckMessagesReadBean.class);
                    // On success with unread messages the entry is replaced by a copy with
                    // showPoint true; when there are none nothing changes here, and only
                    // checkLogin's logged-out branch clears the dot.
                    if (checkMessagesReadBean.success) {
                        if (checkMessagesReadBean.getData().isHave()) {
                            for (int i = 0; i < viewList.size(); i++) {
                                PersonFunctionAdapter.ViewBean viewBean = viewList.get(i);
                                if ("消息中心".equals(viewBean.title)) {
                                    viewList.set(i, new PersonFunctionAdapter.ViewBean("消息中心", R.mipmap.news_w, true));
                                    break;
                                }
                            }
                            mPersonFunctionAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // A failed answer shows the server's message and leaves the marker
                        // untouched.
                        showToast(checkMessagesReadBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * Same unread query as getSystemNews, but the old layout uses a separate red-dot image instead
     * of a grid entry.
     */
    private void getSystemNewsOld() {
        JSONObject jsonObjectParams = ApiClient.commonJsonParams();
        try {
            if (AppDataCache.getInstance().isLoggedIn()) {
                jsonObjectParams.put("receiverId", AppDataCache.getInstance().getUserInfo().getUserId());
            } else {
                jsonObjectParams.put("receiverId", -1);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.rental.example/api/public/app/message/selectWhetherHaveUnread", jsonObjectParams, new IResponseCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String response) {
                if (!TextUtils.isEmpty(response)) {
                    CheckMessagesReadBean checkMessagesReadBean = JsonUtils.fromJson(response, CheckMessagesReadBean.class);
                    if (checkMessagesReadBean.success) {
                        if (checkMessagesReadBean.getData().isHave()) {
                            // Both answers set the dot's visibility; INVISIBLE rather than GONE
                            // keeps the space it occupies in the header.
                            redPointIvOld.setVisibility(View.VISIBLE);
                        } else {
                            redPointIvOld.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // A failed answer shows the server's message and keeps the current dot
                        // state.
                        showToast(checkMessagesReadBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * Loads the first MINE_TOP picture into the old layout's top image.
     */
    private void getMineTopPictureOld() {
        JSONObject jsonObjectParams = ApiClient.commonJsonParams();
        try {
            jsonObjectParams.put("appPictureType", "MINE_TOP");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.rental.example/api/public/app/picture/query", jsonObjectParams, new IResponseCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String response) {
                if (!TextUtils.isEmpty(response)) {
                    AppPictureResponseBean appPictureResponseBean = JsonUtils.fromJson(response, AppPictureResponseBean.class);
                    // Requires both a success flag and a non-empty picture list before anything is
                    // read from it.
                    if (appPictureResponseBean.success && !ListUtils.isEmpty(appPictureResponseBean.getData().getPicture())) {
                        // Only the first picture is used; any others in the list are ignored.
                        String url = appPictureResponseBean.getData().getPicture().get(0).getAppPictureUrl();
                        // Glide.with rejects a fragment that has left its activity, and the top
                        // picture response can arrive after that.
                        if (getActivity() == null) {
                            return;
                        }
                        Glide.with(getActivity()).load(url).into(main_top_iv_old);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }


    /**
     * Builds the new layout's life-service grid and fills it from the small-program query.
     */
    private void initLifeServices() {
        // Cleared here so showOldUI skips this build on later starts until the layout switches
        // back.
        firstShowNew = false;
        life_services.setVisibility(View.VISIBLE);
        // The grid sits inside a NestedScrollView, so its own nested scrolling is turned off and
        // it scrolls with the page.
        rl_life_services.setNestedScrollingEnabled(false);
        sGridLayoutManager = new GridLayoutManager(getContext(), 4);
        rl_life_services.setLayoutManager(sGridLayoutManager);
        lsAdapter = new LifeServicesAdapter(getContext(), false);
        rl_life_services.setAdapter(lsAdapter);
        // Reads a stored switch that defaults to true; when it is false no request is sent and the
        // adapter gets no entries.
        boolean showLifeService = SharedPrefsUtil.getBooleanPreference(getContext(), "xml_config", "showLifeService", true);
        if (showLifeService) {
            JSONObject jsonObjectParams = ApiClient.commonJsonParams();
            ApiClient.postJson("https://api.rental.example/api/public/app/smallProgram/querySmallProgramForApp", jsonObjectParams, new IResponseCallback2() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFinish(String responses) {
                    LifeServiseListBean responseBean = JsonUtils.fromJson(responses, LifeServiseListBean.class);
                    if (responseBean.success) {
                        // Clearing before adding replaces the shared list rather than appending to
                        // the previous answer.
                        mList.clear();
                        mList.addAll(responseBean.getData().getResult());
                        // An empty result hides the whole section.
                        if (ListUtils.isEmpty(mList)) {
                            life_services.setVisibility(View.GONE);
                        }
                        // Hands the refreshed list to whichever adapter is current at the time the
                        // response arrives.
                        lsAdapter.setmList(mList);
                        // The listener is installed after each successful answer, so taps before
                        // the first answer have none.
                        lsAdapter.setOnClickOnceListener(new LifeServicesAdapter.OnClickOnceListener() {
                            @Override
                            public void onClick(int position) {
                                // Position 7 opens LifeServicesActivity instead of indexing
                                // mList. Any other position is an index into mList as filled by
                                // the latest response.
                                if (position != 7) {
                                    // The entry is looked up in mList at the tapped position.
                                    LifeServiseBean bean = mList.get(position);
                                    ShareUtils.trackEvent(getContext(), "Me_ThirdService", "SmallProgramName", bean.getSmallProgramName());
                                    // Entries coded "LifeServiceH5" store a web address in their
                                    // appId field, which is opened in SimpleWebViewActivity.
                                    if ("LifeServiceH5".equals(bean.getLifeServiceCode())) {
                                        String url = bean.getAppId();
                                        SimpleWebViewActivity.startActivity(getContext(), url, "", true);
                                    } else {
                                        // Any other entry needs a non-empty appId to open a mini
                                        // program; an empty one shows a toast instead.
                                        if (!TextUtils.isEmpty(bean.getAppId())) {
                                            Log.i("bean.getWechatAppId()", "bean.getWechatAppId：" + bean.getWechatAppId());
                                            // When the entry carries its own platform app id, it
                                            // is stored in Constant and the API is registered
                                            // again before the mini program is opened.
                                            if (!TextUtils.isEmpty(bean.getWechatAppId())) {
                                                Constant.setWxAppId(bean.getWechatAppId());
                                                ShareUtils.registerWxApi(getContext());
                                            }
                                            ShareUtils.openMiniProgram(getContext(), bean.getAppId(), "");
                                        } else {
                                            showToast("配置信息为空，不能跳转");
                                        }
                                    }
                                } else {
                                    toOtherActivity(LifeServicesActivity.class);
                                }
                            }
                        });
                    } else {
                        // A failed answer hides the section and shows the server's message.
                        life_services.setVisibility(View.GONE);
                        showToast(responseBean.msg);
                    }
                }

                @Override
                public void onError(Exception e) {
                }
            });
        }
    }

    /**
     * Same as initLifeServices, for the old layout's grid and section.
     */
    private void initLifeServicesOld() {
        // Clearing firstShowOld stops showOldUI from rebuilding this grid until the new layout has
        // been shown in between.
        firstShowOld = false;
        life_services_old.setVisibility(View.VISIBLE);
        rl_life_services_old.setNestedScrollingEnabled(false);
        sGridLayoutManager = new GridLayoutManager(getContext(), 4);
        rl_life_services_old.setLayoutManager(sGridLayoutManager);
        // Replaces the shared lsAdapter, so from here on the response callbacks fill the old
        // grid's adapter.
        lsAdapter = new LifeServicesAdapter(getContext(), false);
        rl_life_services_old.setAdapter(lsAdapter);
        // Same stored switch as the new layout; when it is false the grid gets no entries.
        boolean showLifeService = SharedPrefsUtil.getBooleanPreference(getContext(), "xml_config", "showLifeService", true);
        if (showLifeService) {
            JSONObject jsonObjectParams = ApiClient.commonJsonParams();
            ApiClient.postJson("https://api.rental.example/api/public/app/smallProgram/querySmallProgramForApp", jsonObjectParams, new IResponseCallback2() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFinish(String response) {
                    LifeServiseListBean responseBean = JsonUtils.fromJson(response, LifeServiseListBean.class);
                    if (responseBean.success) {
                        // Replaces the shared mList that both layouts' click handlers index into.
                        mList.clear();
                        mList.addAll(responseBean.getData().getResult());
                        // An empty result hides the old section.
                        if (ListUtils.isEmpty(mList)) {
                            life_services_old.setVisibility(View.GONE);
                        }
                        lsAdapter.setmList(mList);
                        lsAdapter.setOnClickOnceListener(new LifeServicesAdapter.OnClickOnceListener() {
                            @Override
                            public void onClick(int position) {
                                // Uses the same position rule as the new layout: 7 opens
                                // LifeServicesActivity, any other position indexes mList.
                                if (position != 7) {
                                    LifeServiseBean bean = mList.get(position);
                                    ShareUtils.trackEvent(getContext(), "Me_ThirdService", "SmallProgramName", bean.getSmallProgramName());
                                    // Web entries open their appId as an address; the rest go to a
                                    // mini program if appId is non-empty.
                                    if ("LifeServiceH5".equals(bean.getLifeServiceCode())) {
                                        String url = bean.getAppId();
                                        SimpleWebViewActivity.startActivity(getContext(), url, "", true);
                                    } else {
                                        if (!TextUtils.isEmpty(bean.getAppId())) {
                                            Log.i("bean.getWechatAppId()", "bean.getWechatAppId：" + bean.getWechatAppId());
                                            if (!TextUtils.isEmpty(bean.getWechatAppId())) {
                                                Constant.setWxAppId(bean.getWechatAppId());
                                                ShareUtils.registerWxApi(getContext());
                                            }
                                            ShareUtils.openMiniProgram(getContext(), bean.getAppId(), "");
                                        } else {
                                            showToast("配置信息为空，不能跳转");
                                        }
                                    }
                                } else {
                                    toOtherActivity(LifeServicesActivity.class);
                                }
                            }
                        });
                    } else {
                        // A failed answer hides the old section and shows the server's message.
                        life_services_old.setVisibility(View.GONE);
                        showToast(responseBean.msg);
                    }
                }

                @Override
                public void onError(Exception e) {
                }
            });
        }
    }

    /**
     * Adds or removes the visitor-registration entry in the function grid depending on the
     * server's answer for this customer.
     */
    private void checkVisitorRegistration() {
        // 用户是否登录成功
        if (!AppDataCache.getInstance().isLoggedIn()) {
            // Logged-out users get neither layout's visitor entry, and no request is sent.
            viewList.remove(visitorRegistrationView);
            viewList.remove(visitorRegistrationViewNew);
            mPersonFunctionAdapter.notifyDataSetChanged();
            return;
        }
        JSONObject jsonObjectParams = ApiClient.commonJsonParams();
        try {
            jsonObjectParams.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.rental.example/api/public/app/visitor/arrive/isShowVisitorIcon", jsonObjectParams, new IResponseCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String response) {
                if (!TextUtils.isEmpty(response)) {
                    BaseBean baseBean = JsonUtils.fromJson(response, BaseBean.class);
                    // Success means the entry should be shown; any other answer removes both
                    // versions.
                    if (baseBean.success) {
                        // Returns early when either layout's visitor entry is already present.
                        if (viewList.contains(visitorRegistrationView) || viewList.contains(visitorRegistrationViewNew)) {
                            return;
                        }
                        // 将设置放在最后显示
                        if ("设置".equals(viewList.get(viewList.size() - 1).title)) {
                            viewList.remove(viewList.get(viewList.size() - 1));
                            addVisitorIcon();
                            // A fresh ViewBean is added for "设置"; the title is all clickFunction
                            // needs to route it.
                            viewList.add(new PersonFunctionAdapter.ViewBean("设置", R.mipmap.ic_setting));
                        } else {
                            addVisitorIcon();
                        }
                        // Both branches end here so the grid redraws with the new entry.
                        mPersonFunctionAdapter.notifyDataSetChanged();
                    } else {
                        // A non-success answer takes out whichever visitor entry is present.
                        viewList.remove(visitorRegistrationView);
                        viewList.remove(visitorRegistrationViewNew);
                        mPersonFunctionAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                viewList.remove(visitorRegistrationView);
                mPersonFunctionAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Appends the visitor entry whose icon matches the layout on screen; both instances carry the
     * same title, so clickFunction treats them alike.
     */
    private void addVisitorIcon() {
        if (viewList != null) {
            if (mShowOld) {
                viewList.add(visitorRegistrationView);
            } else {
                viewList.add(visitorRegistrationViewNew);
            }
        }
    }

    /**
     * Adds or removes the network-fee entry in the function grid depending on this customer's
     * role.
     */
    private void checkNetWorkRole() {
        // Logged-out users lose the entry at once, and no request is sent.
        if (!AppDataCache.getInstance().isLoggedIn()) {
            viewList.remove(networkView);
            mPersonFunctionAdapter.notifyDataSetChanged();
            return;
        }
        JSONObject jsonObjectParams = ApiClient.commonJsonParams();
        try {
            jsonObjectParams.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.rental.example/api/public/app/checkNetWorkRole", jsonObjectParams, new IResponseCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String response) {
                if (!TextUtils.isEmpty(response)) {
                    NetworkRoleBean networkRoleBean = JsonUtils.fromJson(response, NetworkRoleBean.class);
                    if (networkRoleBean.success) {
                        // Stored in the field before deciding, so networkRole always holds the
                        // latest answer.
                        networkRole = networkRoleBean.getData().getResult();
                        if (networkRole == 1) {
                            // Returning when the entry is already present keeps repeated answers
                            // from adding duplicates.
                            if (viewList.contains(networkView)) {
                                return;
                            }
                            // Appended at the end of the grid, after any entries already there.
                            viewList.add(networkView);
                            mPersonFunctionAdapter.notifyDataSetChanged();
                        } else if (networkRole == 2) {
                            viewList.remove(networkView);
                            mPersonFunctionAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // A failed answer shows the server's message and leaves the grid
                        // unchanged.
                        showToast(networkRoleBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * Handles taps on the fixed views of both layouts; ButterKnife binds every listed id to this
     * method, and the switch routes them by view id.
     */
    @OnClick({R.id.mine_login_ll, R.id.avatar_iv, R.id.name_tv, R.id.mine_discount_layout,
            R.id.my_bill_ll, R.id.mine_point_layout, R.id.setting_iv_old, R.id.message_iv_old, R.id.avatar_iv_old,
            R.id.name_tv_old, R.id.header_check_contract_tv, R.id.login_tv_old, R.id.had_login_ll_old, R.id.look_info_tv_old,
            R.id.reserve_ll_old, R.id.my_collection_ll_old, R.id.appoint_ll_old, R.id.mine_rights_rl,
            R.id.smart_device_ll, R.id.submit_repair_ll,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_rights_rl:
                // Opens the privilege page in CommonWebActivity through the url extra, without a
                // login check.
                Intent intent4 = new Intent(getContext(), CommonWebActivity.class);
                intent4.putExtra("url", "https://points.rental.example/web/m/wechat/#member/vip");
                startActivity(intent4);
                break;
            case R.id.appoint_ll_old:
                // CycleInterpolator(1.0f) runs one sine cycle over 300 ms: the scale dips to 0.8
                // near 75 ms, swells to 1.2 near 225 ms and returns to 1.0 at 300 ms, so the view
                // ends at its normal size.
                view.animate().scaleX(0.8f).scaleY(0.8f).setDuration(300).setInterpolator(new CycleInterpolator(1.0f)).start();
                // The old shortcut buttons check login themselves and send a logged-out user to
                // the login screen.
                if (AppDataCache.getInstance().isLoggedIn()) {
                    ShareUtils.trackClickEvent(getContext(), "Me_ReservationRoomy");
                    toOtherActivity(MyAppointMentListActivity.class);
                } else {
                    goLoginActivity();
                }
                break;
            case R.id.my_collection_ll_old:
                view.animate().scaleX(0.8f).scaleY(0.8f).setDuration(300).setInterpolator(new CycleInterpolator(1.0f)).start();
                if (AppDataCache.getInstance().isLoggedIn()) {
                    ShareUtils.trackClickEvent(getContext(), "Me_Collection");
                    toOtherActivity(MyCollectionListActivity.class);
                } else {
                    goLoginActivity();
                }
                break;
            case R.id.reserve_ll_old:
                view.animate().scaleX(0.8f).scaleY(0.8f).setDuration(300).setInterpolator(new CycleInterpolator(1.0f)).start();
                if (AppDataCache.getInstance().isLoggedIn()) {
                    ShareUtils.trackClickEvent(getContext(), "Me_Predestinate");
                    startActivity(new Intent(getContext(), ReserveHouseListActivity.class));
                } else {
                    goLoginActivity();
                }
                break;
            // The three header views of the new layout share one target; userLogin redirects a
            // logged-out user to the login screen.
            case R.id.name_tv:
            case R.id.avatar_iv:
            case R.id.mine_login_ll:
                if (userLogin()) {
                    ShareUtils.trackClickEvent(getContext(), "Me_Edit");
                    startActivity(new Intent(getContext(), PersonCenterActivity.class));
                }
                break;
            // In the old layout a logged-out tap here does nothing, since login_tv_old is the
            // visible login entry.
            case R.id.name_tv_old:
            case R.id.avatar_iv_old:
            case R.id.had_login_ll_old:
                if (AppDataCache.getInstance().isLoggedIn()) {
                    ShareUtils.trackClickEvent(getContext(), "Me_Edit");
                    startActivity(new Intent(getContext(), PersonCenterActivity.class));
                }
                break;
            case R.id.login_tv_old:
                goLoginActivity();
                break;
            // No login check here: this button sits inside hadLoginLlOld, which checkLoginOld
            // shows only for a logged-in user.
            case R.id.look_info_tv_old:
                ShareUtils.trackClickEvent(getContext(), "Me_Edit");
                startActivity(new Intent(getContext(), PersonCenterActivity.class));
                break;
            case R.id.mine_discount_layout: // 优惠券
                if (userLogin()) {
                    ShareUtils.trackClickEvent(getContext(), "Discount_Coupon");
                    MyDiscountCouponListActivity.startActivity(getActivity());
                }
                break;
            case R.id.mine_point_layout: // 万象星
                if (userLogin()) {
                    // Opens the point detail page in CommonWebActivity with both a url and a title
                    // extra.
                    Intent intent = new Intent(getContext(), CommonWebActivity.class);
                    intent.putExtra("url", "https://points.rental.example/web/m/wechat/#/member/scoreInfo");
                    intent.putExtra("title", "查询万象星");
                    startActivity(intent);
                }
                break;
            case R.id.my_bill_ll://我的账单
                if (userLogin()) {
                    ShareUtils.trackClickEvent(getContext(), "Me_Bill");
                    toOtherActivity(MyBillListActivity.class);
                }
                break;
            case R.id.message_iv_old:
                // The old layout's message and settings icons open their screens without a login
                // check.
                ShareUtils.trackClickEvent(getContext(), "home_systemMessage");
                startActivity(new Intent(getContext(), SystemNewsActivity.class));
                break;
            case R.id.setting_iv_old:
                ShareUtils.trackClickEvent(getContext(), "home_systemSetting");
                startActivity(new Intent(getContext(), SystemSettingActivity.class));
                break;
            case R.id.header_check_contract_tv:
                // The contract link requires a login before opening the contract list.
                if (userLogin()) {
                    ShareUtils.trackClickEvent(getContext(), "Me_Contract");
                    toOtherActivity(MyContractListActivity.class);
                }
                break;
            case R.id.smart_device_ll:
                if (userLogin()) {
                    SmartDevicesActivity.launch(getContext());
                }
                break;
            case R.id.submit_repair_ll:
                if (userLogin()) {
                    ShareUtils.trackClickEvent(getContext(), "Me_Repair");
                    toOtherActivity(MyOnlineRepairActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到推广活动详情页
     */
    private void checkGotoDetailPage(AppPictureBean bean, int position) {
        // Builds the promotion page config for a bottom banner, so its window title and share
        // content come from the banner bean.
        WebViewConfig config = new WebViewConfig(WebViewConfig.FROM_BANNER);
        WebViewConfig.ShareModel shareModel = new WebViewConfig.ShareModel();
        config.setShareModel(shareModel);
        // Marks the source as the MINE_BOTTOM picture slot.
        config.setParam("MINE_BOTTOM");
        // Position is the banner's index; getBannerDataOld always passes 0 because it shows only
        // the first picture.
        shareModel.setPosition(position);
        config.setUrl(bean.getSkipUrl());
        config.setWindowTitle(bean.getActivityName());
        shareModel.setShareUrl(bean.getSkipUrl());
        shareModel.setShareTitle(bean.getActivityName());
        shareModel.setShareContent(bean.getActivityAttrDes());
        shareModel.setShareIcon(bean.getShareImg());
        // Only an exact "Y" sets these flags; null or any other value leaves them false.
        shareModel.setNeedLoginFirst("Y".equals(bean.getShareWithLoginFlag()));
        shareModel.setShareErrorMessage(bean.getShareNeedOldTip());
        shareModel.setShareWithOld("Y".equals(bean.getShareWithOldFlag()));
        // Starts the promotion page from this fragment's activity with the assembled config.
        PromotionWebViewActivity.launch(getActivity(), config);
    }

    //万象星
    public void getHrtPoint() {
        // Sends only the common parameters; the user is not added to the body here.
        ApiClient.postJson("https://api.rental.example/api/public/app/queryAvailablePoints", ApiClient.commonJsonParams(), new IResponseCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String response) {
                if (!TextUtils.isEmpty(response)) {
                    // The body is parsed with BaseResponseBean as the inner type, and below its
                    // nested data is cast to a String holding the point count.
                    BaseResponseBean mineNumResponseBean = JsonUtils.fromJsonResponse(response, BaseResponseBean.class);
                    if (mineNumResponseBean.success) {
                        if (mineNumResponseBean.getData() != null) {
                            try {
                                String hrtPoint = (String) ((BaseResponseBean) mineNumResponseBean.getData()).getData();
                                // For example "120" shows 120, while "0" or "-5" shows "0"; a
                                // non-numeric value or a failed cast lands in the catch and also
                                // shows "0".
                                if (Integer.parseInt(hrtPoint) > 0) {
                                    setNumTv(pointTv, hrtPoint);
                                } else {
                                    setNumTv(pointTv, "0");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                setNumTv(pointTv, "0");
                            }
                        }
                    } else {
                        // A non-success answer also shows 0, in the bold number style.
                        setNumTv(pointTv, "0");
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                // A request error sets the text alone, keeping the size and typeface the view
                // currently has.
                pointTv.setText("0");
            }
        });
    }

    /**
     * Switches a counter from the logged-out "查看" style to the 17sp bold number style;
     * checkLogin's logged-out branch reverts it.
     */
    private void setNumTv(TextView numTv, String num) {
        numTv.setText(num);
        numTv.setTextSize(17);
        numTv.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Target type for responses whose data holds only a total count, used by the coupon and
     * unpaid-bill queries.
     */
    class TotalBean {
        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * 获取当前用户可用的优惠券数量
     */
    public void getDiscountNum() {
        // Asks for this user's usable coupons and shows their total in discountTv.
        JSONObject jsonObjectParams = ApiClient.commonJsonParams();
        ApiClient.postJson("https://api.rental.example/api/public/app/rent/mar/coupon/record/queryCouponsForUser", jsonObjectParams, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String response) {
                if (!TextUtils.isEmpty(response)) {
                    BaseResponseBean discountResponseBean = JsonUtils.fromJsonResponse(response, TotalBean.class);
                    if (discountResponseBean.success) {
                        if (discountResponseBean.getData() != null) {
                            try {
                                int discountTotal = ((TotalBean) discountResponseBean.getData()).getTotal();
                                // A positive total is shown as it is; zero or a negative total
                                // shows "0".
                                if (discountTotal > 0) {
                                    setNumTv(discountTv, String.valueOf(discountTotal));
                                } else {
                                    setNumTv(discountTv, "0");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                setNumTv(discountTv, "0");
                            }
                        }
                    } else {
                        // A non-success answer shows 0 in the number style.
                        setNumTv(discountTv, "0");
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                // A request error sets the text alone, without the number style.
                discountTv.setText("0");
            }
        });
    }

    public void getUnPayOrder() {
        // Asks for this user's unpaid bills and shows their count as a badge.
        JSONObject jsonObjectParams = ApiClient.commonJsonParams();
        ApiClient.postJson("https://api.rental.example/api/public/app/rent/csh/bill/header/queryUnpaidBillsForUser", jsonObjectParams, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String response) {
                if (!TextUtils.isEmpty(response)) {
                    BaseResponseBean unPaysResponseBean = JsonUtils.fromJsonResponse(response, TotalBean.class);
                    if (unPaysResponseBean.success) {
                        if (unPaysResponseBean.getData() != null) {
                            try {
                                int unPayTotal = ((TotalBean) unPaysResponseBean.getData()).getTotal();
                                // A total of zero or less, or a response that cannot be read,
                                // hides the badge.
                                if (unPayTotal > 0) {
                                    unPayNumTv.setVisibility(View.VISIBLE);
                                    // The default background is set first and then replaced for
                                    // the two-digit and overflow cases.
                                    unPayNumTv.setBackgroundResource(R.drawable.corner_mark_bg);
                                    // 1 to 9 shows the digit on corner_mark_bg, 10 to 99 on
                                    // corner_mark_bg2, and 100 or more shows "99+" on
                                    // corner_mark_bg3; for example 42 shows "42" and 150 shows
                                    // "99+".
                                    if (unPayTotal <= 9) {
                                        unPayNumTv.setText(String.valueOf(unPayTotal));
                                    } else if (unPayTotal <= 99) {
                                        unPayNumTv.setText(String.valueOf(unPayTotal));
                                        unPayNumTv.setBackgroundResource(R.drawable.corner_mark_bg2);
                                    } else {
                                        unPayNumTv.setText("99+");
                                        unPayNumTv.setBackgroundResource(R.drawable.corner_mark_bg3);
                                    }
                                } else {
                                    unPayNumTv.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                unPayNumTv.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    public void getContract() {
        // Asks for this user's contract and fills the contract block, or falls back to the holder
        // image when there is none.
        JSONObject jsonObjectParams = ApiClient.commonJsonParams();
        ApiClient.postJson("https://api.rental.example/api/public/app/contract/queryContractInfoForUser", jsonObjectParams, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String response) {
                if (!TextUtils.isEmpty(response)) {
                    // Parsed into the nested beans declared at the end of the class, which expect
                    // data.contractVo in the body.
                    MineContractBean listResponseBean = JsonUtils.fromJson(response, MineContractBean.class);
                    if (listResponseBean.success) {
                        if (listResponseBean.getData() != null) {
                            try {
                                // Shows the contract block before filling it; every failure path
                                // below switches back to the holder image.
                                showContract();

                                ContractBean contractBean = listResponseBean.getData().getContractVo();
                                if (contractBean != null) {
                                    String url = contractBean.getDownloadUrl();
                                    if (!TextUtils.isEmpty(url)) {
                                        // Loads the contract picture as a bitmap, center-cropped,
                                        // with main_mine_bg as both placeholder and error image.
                                        Glide.with(getActivity()).load(url)
                                                .asBitmap()
                                                .centerCrop()
                                                .error(R.mipmap.main_mine_bg)
                                                .placeholder(R.mipmap.main_mine_bg)
                                                .into(new BitmapImageViewTarget(contractImg) {
                                                    @Override
                                                    protected void setResource(Bitmap resource) {
                                                        // The super call first sets the plain bitmap; it is
                                                        // then replaced by a circular drawable built from
                                                        // the same bitmap.
                                                        super.setResource(resource);
                                                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getActivity().getResources(), resource);
                                                        circularBitmapDrawable.setCircular(true);
                                                        contractImg.setImageDrawable(circularBitmapDrawable);
                                                    }
                                                });
                                    }
                                    contractNameTv.setEnabled(true);
                                    contractNameTv.setText(contractBean.getContractTitle()); // 合同标题

                                    contractUnitTv.setEnabled(true);
                                    // Takes the first ten characters and turns dashes into dots,
                                    // so a value shaped YYYY-MM-DD hh:mm:ss becomes YYYY.MM.DD; a
                                    // null or shorter value throws and the catch shows the holder
                                    // image.
                                    String startTime = contractBean.getStartDate().substring(0, 10).replace("-", ".");
                                    contractUnitTv.setText(startTime + " 入住");

                                    contractCheckTv.setEnabled(true);
                                    contractCheckTv.setText("查看合同");
                                } else {
                                    // A successful answer without a contract shows the holder
                                    // image.
                                    showNoContractImg();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showNoContractImg();
                            }
                        } else {
                            showNoContractImg();
                        }
                    } else {
                        // A non-success answer is logged and the holder image is shown.
                        Log.d("youth", "GET_MINE_CONTRACT error");
                        showNoContractImg();
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                // A request error is only printed; the block keeps whatever it showed.
                e.printStackTrace();
            }
        });
    }

    public void getBannerDataOld() {
        // Loads the MINE_BOTTOM banner for the selected area into the old layout's bottom image
        // and sets its click target.
        JSONObject jsonObjectParams = ApiClient.commonJsonParams();
        try {
            jsonObjectParams.put("cityDataId", AppDataCache.getInstance().selectedAreaId);
            jsonObjectParams.put("pictureType", "MINE_BOTTOM");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.rental.example/api/public/app/banner/picture/query", jsonObjectParams, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String response) {
                if (!TextUtils.isEmpty(response)) {
                    HomeBannerResponseBean listResponseBean = JsonUtils.fromJson(response, HomeBannerResponseBean.class);
                    if (listResponseBean.success) {
                        // A local list, separate from the bannerList field of the same name, which
                        // this method does not touch.
                        final List<AppPictureBean> bannerList = listResponseBean.getData().getPicture();
                        // An empty list leaves the image and its click listener unchanged;
                        // otherwise only the first picture is used.
                        if (bannerList.size() > 0) {
                            final AppPictureBean appPictureBean = bannerList.get(0);
                            // Glide.with rejects a fragment that has left its activity, and the
                            // banner response can arrive after that.
                            if (getActivity() == null) {
                                return;
                            }
                            Glide.with(getActivity()).load(appPictureBean.getAppPictureUrl()).into(main_bottom_iv_old);
                            main_bottom_iv_old.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The banner navigates only when its skip flag is exactly "Y":
                                    // with no mini program id it opens the promotion page at
                                    // position 0, otherwise the mini program.
                                    if ("Y".equals(appPictureBean.getSkipFlag())) {
                                        if (TextUtils.isEmpty(appPictureBean.getMiniAppId())) {
                                            checkGotoDetailPage(appPictureBean, 0);
                                        } else {
                                            ShareUtils.openMiniProgram(getContext(), appPictureBean.getMiniAppId(), "");
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    //设置是否为新UI 还是 旧UI，并更新UI
    private void showOldUI(boolean mShowOld) {
        // Stored first, because initEvent, initData and addVisitorIcon read the field during this
        // same call.
        this.mShowOld = mShowOld;
        if (mShowOld) {
            // 旧UI
            if (newUI.getVisibility() == View.VISIBLE) {
                newUI.setVisibility(View.GONE);
            }

            if (oldUI.getVisibility() == View.GONE || oldUI.getVisibility() == View.INVISIBLE) {
                oldUI.setVisibility(View.VISIBLE);
            }

            // 暂不更新新UI的数据，防止资源浪费
            firstShowNew = true;

            // These four requests fill the old header, the unread dot, the top picture and the
            // bottom banner.
            checkLoginOld();
            getSystemNewsOld();
            getMineTopPictureOld();
            getBannerDataOld();
            // initLifeServicesOld clears firstShowOld, so this grid is built on the first show
            // after a switch, not on every restart of the fragment.
            if (firstShowOld) {
                initLifeServicesOld();
            }
        } else {
            // 新UI
            if (newUI.getVisibility() == View.GONE) {
                newUI.setVisibility(View.VISIBLE);
            }

            if (oldUI.getVisibility() == View.VISIBLE) {
                oldUI.setVisibility(View.GONE);
            }

            // 暂不更新旧UI的数据，防止资源浪费
            firstShowOld = true;

            // checkLogin also starts the points, coupon, unpaid-bill and contract requests for a
            // logged-in user.
            checkLogin();
            getContractHolderImg();
            getSystemNews();
            // Builds the new grid only on the first show after a switch.
            if (firstShowNew) {
                initLifeServices();
            }
        }
        // 不论显示新旧UI，访客登记入口判断都需要做
        checkVisitorRegistration();
        // 不论显示新旧UI，网络权限的判断都需要做
        checkNetWorkRole();

        // 无论显示新ui还是旧ui，initEvent()和initData()方法都需要执行。
        initEvent();
        // Runs last so the function grid is rebuilt for the layout chosen above.
        initData();
    }

    private void getContractHolderImg() {
        // Loads the MINE_NEW_YOUTHA picture for the selected area into the holder image shown when
        // there is no contract.
        JSONObject jsonObjectParams = ApiClient.commonJsonParams();
        try {
            jsonObjectParams.put("cityDataId", AppDataCache.getInstance().selectedAreaId);
            jsonObjectParams.put("pictureType", "MINE_NEW_YOUTHA");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.rental.example/api/public/app/picture/query", jsonObjectParams, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String response) {
                if (!TextUtils.isEmpty(response)) {
                    AppPictureResponseBean listResponseBean = JsonUtils.fromJson(response, AppPictureResponseBean.class);
                    // Requires both success and a non-empty list before looping.
                    if (listResponseBean.success && !ListUtils.isEmpty(listResponseBean.getData().getPicture())) {
                        for (AppPictureBean app : listResponseBean.getData().getPicture()) {
                            // Only entries of the MINE_NEW_YOUTHA type with a non-empty URL are
                            // loaded; each match loads into the same view, so the last match is
                            // the one shown.
                            if ("MINE_NEW_YOUTHA".equals(app.getAppPictureType()) && !TextUtils.isEmpty(app.getAppPictureUrl())) {
                                // Glide.with rejects a fragment that has left its activity, and the
                                // holder picture response can arrive after that.
                                if (getActivity() == null) {
                                    return;
                                }
                                Glide.with(getActivity()).load(app.getAppPictureUrl())
                                        .placeholder(R.mipmap.youth_unlogin_holder)
                                        .bitmapTransform(new RoundedCornersTransformation(getActivity(), 6, 0, RoundedCornersTransformation.CornerType.TOP))
                                        .into(noContractHolderImg);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * Holder and contract block are toggled as a pair so exactly one of them is visible.
     */
    private void showNoContractImg() {
        noContractHolderImg.setVisibility(View.VISIBLE);
        contractLayout.setVisibility(View.GONE);
    }

    /**
     * The reverse of showNoContractImg.
     */
    private void showContract() {
        noContractHolderImg.setVisibility(View.GONE);
        contractLayout.setVisibility(View.VISIBLE);
    }


    /**
     * 根据网络查询用户对应UI的版本，
     * 返回的queryResult为true时显示新UI，否则显示旧UI
     */
    private void getMineUIVersion() {
        // Sends the user id, so it is called only after the login check in onFragmentStartLazy.
        JSONObject jsonObjectParams = ApiClient.commonJsonParams();
        try {
            jsonObjectParams.put("customerUserId", AppDataCache.getInstance().getUserInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.rental.example/api/public/point/ifRelateWithRedeemStore", jsonObjectParams, new IResponseCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String response) {
                // An empty response calls neither branch, so the layouts stay as they were before
                // this start.
                if (!TextUtils.isEmpty(response)) {
                    SupportBean supportBean = JsonUtils.fromJson(response, SupportBean.class);
                    if (supportBean.success) {
                        // Only a successful answer with data whose query result is true shows the
                        // new layout; a missing result, false, a failed answer or a request error
                        // all show the old layout.
                        if (supportBean.getData() != null && supportBean.getData().isQueryResult()) {
                            showOldUI(false);
                        } else {
                            showOldUI(true);
                        }
                    } else {
                        showOldUI(true);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                showOldUI(true);
            }

        });
    }

    /**
     * Returns the fixed page id "我的" for this fragment.
     */
    @Override
    public String getMtaPageId() {
        return "我的";
    }

    /**
     * Response shape for the contract query: a BaseBean whose data field holds a ContractVoBean.
     */
    class MineContractBean extends BaseBean {

        private ContractVoBean data;

        public ContractVoBean getData() {
            return data;
        }

        public void setData(ContractVoBean data) {
            this.data = data;
        }
    }

    /**
     * Holds the single contract under contractVo; a null contractVo is treated as "no contract" by
     * getContract.
     */
    class ContractVoBean {

        private ContractBean contractVo;

        public ContractBean getContractVo() {
            return contractVo;
        }

        public void setContractVo(ContractBean contractVo) {
            this.contractVo = contractVo;
        }
    }

}
