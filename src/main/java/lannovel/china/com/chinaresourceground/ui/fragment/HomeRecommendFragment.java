/*
 * Shows one recommended activity as a card with a rounded image and a remark title, and opens a
 * promotion web page for it when the image is tapped. newInstance puts the bean in the arguments,
 * and onCreateView reads it back, binds the views and calls initView. initView loads the image and
 * sets the tap handler. A tap records tracking events and calls checkGotoDetailPage. That method
 * asks the server about a logged-in user before building the page config, or builds it at once for
 * a guest. getConfig then turns the bean and the cached user into the page URL and share data.
 */
package lannovel.china.com.chinaresourceground.ui.fragment;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.http.IResponseCallback2;
import com.app.common.util.AppLog;
import com.app.common.util.ToastUtil;
import com.bumptech.glide.Glide;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.WebViewConfig;
import lannovel.china.com.chinaresourceground.bean.person.UserBean;
import lannovel.china.com.chinaresourceground.bean.recommend.HomeRecommendBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.activity.PromotionWebViewActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

public class HomeRecommendFragment extends Fragment {
    private View mContentView;

    /**
     * The bean is stored in the arguments Bundle as a Serializable under "Data", so it survives
     * re-creation of the fragment; onCreateView reads it back under the same key.
     */
    public static HomeRecommendFragment newInstance(HomeRecommendBean bean) {
        HomeRecommendFragment fragment = new HomeRecommendFragment();
        Bundle args = new Bundle();
        args.putSerializable("Data", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.fragment_home_recommend_item, container, false);
        // Views must be bound before initView runs, because initView writes to picIv and the text
        // views straight away.
        ButterKnife.bind(this, mContentView);
        // initView runs after this check whatever its outcome and reads bean, so instances are
        // expected to be created through newInstance.
        if (getArguments() != null) {
            bean = (HomeRecommendBean) getArguments().getSerializable("Data");
            AppLog.e("Name:" + bean.getActivityName());
        }
        initView();
        return mContentView;
    }

    /**
     * The activity shown by this card, set only from the arguments in onCreateView and read by
     * initView, getConfig and the tap handler.
     */
    HomeRecommendBean bean;

    @BindView(R.id.pic_iv)
    ImageView picIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.detail_tv)
    TextView detailTv;

    /**
     * Both Glide branches apply the same rounded corners (radius 10, margin 0, all corners), so a
     * missing image URL still shows the default picture in the same shape.
     */
    private void initView() {
        if (!TextUtils.isEmpty(bean.getImg()))
            Glide.with(this).load(bean.getImg())
                    .bitmapTransform(new RoundedCornersTransformation(getContext(), 10, 0, RoundedCornersTransformation.CornerType.ALL))
                    .error(R.mipmap.recommend_defult)
                    .placeholder(R.mipmap.recommend_defult)
                    .into(picIv);
        else Glide.with(this).load(R.mipmap.recommend_defult)
                .bitmapTransform(new RoundedCornersTransformation(getContext(), 10, 0, RoundedCornersTransformation.CornerType.ALL))
                .error(R.mipmap.recommend_defult)
                .placeholder(R.mipmap.recommend_defult)
                .into(picIv);
        picIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cards with this status stay on screen, but a tap does nothing: nothing is
                // tracked and no page opens.
                if ("FINISHED_NEED_DISPLAY".equals(bean.getActivityStatus())) {
                    return;
                }
                ShareUtils.trackClickEvent(getContext(), "home_recommendActivity");
                ShareUtils.trackEvent(getContext(), "Recommended_activities_click", "ActivityName", bean.getActivityName());
                checkGotoDetailPage();
            }
        });
        titleTv.setText(bean.getRemark());
        nameTv.setText(bean.getActivityName());
        // The name text is set above but then hidden along with the detail text, so only the image
        // and the remark title are visible.
        nameTv.setVisibility(View.GONE);
        detailTv.setVisibility(View.GONE);
    }


    /**
     * userId may be null and is sent as an empty value. isContract goes into the "flag" parameter,
     * and contractResult becomes the share error message. The user name is masked before it goes
     * into the URL and stays empty when no user is cached. appendQueryParameter keeps any query
     * the link already has and encodes each value, so "a?x=1" becomes
     * "a?x=1&userId=...&activityId=...". With an empty link, url stays null, the config gets no
     * URL and the share URL is null.
     */
    private WebViewConfig getConfig(String userId, String isContract, String contractResult) {
        UserBean.UserInfo userInfo = AppDataCache.getInstance().getUserInfo();
        String userName = "";
        if (null != userInfo) {
            userName = ValueUtils.maskString(userInfo.getName());
        }
        WebViewConfig config = new WebViewConfig(WebViewConfig.FROM_HOME_BOTTOM_RECOMMAND);
        String url = null;
        if (!TextUtils.isEmpty(bean.getLink())) {
            url = Uri.parse(bean.getLink()).buildUpon()
                    .appendQueryParameter("userId", null == userId ? "" : userId)
                    .appendQueryParameter("activityId", String.valueOf(bean.getActivityId()))
                    .appendQueryParameter("userName", userName)
                    .appendQueryParameter("flag", isContract)
                    .appendQueryParameter("dateEnd", bean.getEndTime())
                    .appendQueryParameter("activityTitle", bean.getActivityName()).build().toString();
            config.setUrl(url);
        }
        config.setWindowTitle(bean.getActivityName());

        WebViewConfig.ShareModel shareModel = new WebViewConfig.ShareModel();
        shareModel.setShareTitle(bean.getActivityName());
        shareModel.setShareContent(bean.getRemark());
        shareModel.setShareIcon(bean.getShareImg());
        shareModel.setShareErrorMessage(contractResult);//是否已经参加过活动的提示
        shareModel.setShareUrl(url);
        // Only an exact "Y" turns this on; null or any other value turns it off.
        shareModel.setShareWithOld("Y".equals(bean.getShareWithOldFlag()));

        config.setShareModel(shareModel);
        return config;
    }

    /**
     * The logged-in path is asynchronous and opens the page only from the response callback; the
     * guest path opens it at once with flag "2" and no user id.
     */
    private void checkGotoDetailPage() {
        if (AppDataCache.getInstance().isLoggedIn()) {
            final String userId = AppDataCache.getInstance().getUserInfo().getUserId();
            JSONObject object = ApiClient.commonJsonParams();
            try {
                object.put("customerId", userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // onStart shows the loading overlay, and onFinish and onError each hide it, so the
            // overlay is cleared on both outcomes.
            ApiClient.postJson("https://api.example/api/public/app/activity/customIsContract", object, new IResponseCallback2() {
                @Override
                public void onStart() {
                    LoadingView.setLoading(getActivity(), true);
                }

                @Override
                public void onFinish(String response) {
                    LoadingView.setLoading(getActivity(), false);
                    try {
                        JSONObject json = new JSONObject(response);
                        // When success is false nothing opens and no message is shown. A missing
                        // key throws JSONException, which is caught below and is equally silent.
                        if (json.getBoolean("success")) {
                            JSONObject data = json.getJSONObject("data");
                            // A result of "false" gives flag "1" and the server message as
                            // contractResult; any other result string gives "0" and no message.
                            // For example, data {"result":"false","message":"m"} gives flag "1"
                            // and contractResult "m".
                            String isContract = "0";
                            String contractResult = null;
                            String result = data.getString("result");
                            if ("false".equals(result)) {
                                isContract = "1";
                                contractResult = data.getString("message");
                            }

                            WebViewConfig config = getConfig(userId, isContract, contractResult);
                            PromotionWebViewActivity.launch(HomeRecommendFragment.this.getActivity(), config);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Exception e) {
                    LoadingView.setLoading(getActivity(), false);
                    // On a network failure the overlay is hidden and a toast is shown, but no page
                    // is opened.
                    ToastUtil.show(HomeRecommendFragment.this.getContext(), "网络错误，请检查网络后重试");
                }
            });
        } else {
            WebViewConfig config = getConfig(null, "2", null);
            PromotionWebViewActivity.launch(getActivity(), config);
        }
    }
}
