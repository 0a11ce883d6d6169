/*
 * Shows the paged list of messages left on one community activity, whose id comes from the
 * "communityActivityId" Intent extra. onCreate binds the views, wires the listeners in initView,
 * then calls initData to load page 1. Pull-to-refresh runs initData again, and stopping a scroll
 * near the end of the list calls getMoreData. Both requests share pageIndex, messageBeanList and
 * adapter: initData rebuilds the list and adapter from page 1, and getMoreData appends the next
 * page to them. getMoreData therefore relies on an earlier initData call having returned rows.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.http.IResponseCallback2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.community.CommunityActivityMessageBean;
import lannovel.china.com.chinaresourceground.bean.community.CommunityMessageBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.CommunityActivityMessageAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;

/***
 * 活动留言页面
 */
public class CommunityActivityAllMessageActivity extends BaseActivity {
    @BindView(R.id.rl_all_message)
    RecyclerView rl_all_message;
    @BindView(R.id.srl_all_message)
    SwipeRefreshLayout srl_all_message;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.title_right_tv)
    TextView title_right_tv;
    @BindView(R.id.rl_empty_bg)
    RelativeLayout rl_empty_bg;
    /**
     * Read once in onCreate. Sent as "activityId" in both page requests and passed on to
     * CommunityMessageActivity when the user leaves a message.
     */
    private String communityActivityId;
    /**
     * Holds the most recently parsed response, so each getMoreData call overwrites it with only
     * the newest page.
     */
    private CommunityActivityMessageBean messageBean;
    /**
     * The list handed to the adapter in initData. getMoreData appends to this same list object
     * before notifying the adapter.
     */
    private List<CommunityMessageBean>messageBeanList;
    CommunityActivityMessageAdapter adapter;
    /**
     * Updated on every scroll and read when scrolling stops, to decide whether the end of the list
     * is near.
     */
    private int lastVisibleItem;
    /**
     * Next page number to request. Starts at 1, becomes 2 after a first page with rows, and goes
     * up by one after each successful getMoreData.
     */
    private int pageIndex = 1;
    /**
     * Created with the activity as context, but attached to the RecyclerView only when initData
     * receives rows.
     */
    LinearLayoutManager recyclerLM = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_community_activity_all_message);
        ButterKnife.bind(this);
        communityActivityId=getIntent().getStringExtra("communityActivityId");
        initView();
        // initView runs first so the refresh and scroll listeners exist before the first request
        // is sent.
        initData();
    }

    private void initView() {
        srl_all_message.setColorSchemeColors(getResources().getColor(R.color.text_gold));
        srl_all_message.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // initData's onStart clears this spinner again right away, and LoadingView takes
                // over as the progress indicator.
                srl_all_message.setRefreshing(true);
                // 刷新数据
                initData();

            }
        });
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title_tv.setText("活动留言");
        title_right_tv.setVisibility(View.VISIBLE);
        title_right_tv.setText("我要留言");
        title_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a logged-in user goes to CommunityMessageActivity. Anyone else is sent to
                // LoginActivity with loginStatus 1.
                if (AppDataCache.getInstance().isLoggedIn()){
                    Intent intent=new Intent(CommunityActivityAllMessageActivity.this,CommunityMessageActivity.class);
                    intent.putExtra("communityActivityId",communityActivityId);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(CommunityActivityAllMessageActivity.this, LoginActivity.class);
                    intent.putExtra("loginStatus", 1);
                    startActivity(intent);
                }
            }
        });
        rl_all_message.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int count = recyclerLM.getItemCount();
                // Loads more when the list comes to rest within two items of the end. With 20
                // items, a last visible position of 18 gives 18 + 2 = 20 >= 20, so it fires. The
                // offset check stops it firing while the list sits at the very top, for example
                // when it is too short to scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 2) >= count
                        && recyclerView.computeVerticalScrollOffset() > 0) {
                    getMoreData();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Keeps the last visible adapter position current for the idle check above.
                lastVisibleItem = recyclerLM.findLastVisibleItemPosition();

            }
        });

    }
    private void initData() {
        // A refresh always starts again from page 1, whatever page scrolling had reached.
        pageIndex = 1;
        final JSONObject params = ApiClient.commonJsonParams();
        // put only throws JSONException here. It is logged, and the request is still sent with
        // whatever keys were already added.
        try {
            params.put("activityId",communityActivityId);
            params.put("page",pageIndex);
            params.put("pageSize",20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/app/communityActivity/queryActivityMessage", params, new IResponseCallback2() {
            @Override
            public void onStart() {
                // Stops the swipe spinner at the start of the request, so only LoadingView shows
                // progress.
                srl_all_message.setRefreshing(false);
                LoadingView.setLoading(CommunityActivityAllMessageActivity.this,true);
            }

            @Override
            public void onFinish(String result) {
                LoadingView.setLoading(CommunityActivityAllMessageActivity.this,false);
                // An empty or null body changes nothing on screen except hiding LoadingView.
                if (!TextUtils.isEmpty(result)) {
                    messageBean=JsonUtils.fromJson(result,CommunityActivityMessageBean.class);
                        if (messageBean.success){
                            // A first page with no rows hides the list and shows the empty
                            // background. pageIndex stays at 1.
                            if (messageBean.getData().getRows().size()<1){
                                rl_all_message.setVisibility(View.GONE);
                                rl_empty_bg.setVisibility(View.VISIBLE);
                            }else{
                                rl_all_message.setVisibility(View.VISIBLE);
                                rl_empty_bg.setVisibility(View.GONE);
                                messageBeanList=messageBean.getData().getRows();
                                rl_all_message.setLayoutManager(recyclerLM);
                                // A new adapter is built on each successful load, so a refresh
                                // drops any pages that getMoreData added and shows page 1 only.
                                adapter=new CommunityActivityMessageAdapter(CommunityActivityAllMessageActivity.this,messageBeanList,CommunityActivityMessageAdapter.TYPE_ALL);
                                adapter.setItemOnClickOnce(new CommunityActivityMessageAdapter.ItemOnClickOnce() {
                                    @Override
                                    public void onClick(int position) {
                                        Intent intent=new Intent(getContext(),CommunityActivityMessageDetail.class);
                                        // Reads the clicked row from messageBean, which at this
                                        // point holds page 1.
                                        intent.putExtra("messageBean", messageBean.getData().getRows().get(position));
                                        startActivity(intent);
                                    }
                                });
                                rl_all_message.setAdapter(adapter);
                                // After page 1 is shown, pageIndex becomes 2 for the first
                                // getMoreData call.
                                pageIndex++;
                            }

                        }
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(CommunityActivityAllMessageActivity.this,false);
                srl_all_message.setRefreshing(false);
                // A null adapter means no page has ever been shown, so the empty background is
                // displayed. Otherwise the rows already on screen stay visible.
                if (adapter == null) {
                    rl_all_message.setVisibility(View.GONE);
                    rl_empty_bg.setVisibility(View.VISIBLE);
                }
                showNetworkErrorToast();
            }
        });
    }
    /**
     * Unlike initData, does not reset pageIndex. It requests the current page and appends the
     * result to messageBeanList.
     */
    private void getMoreData() {
        final JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("activityId",communityActivityId);
            params.put("page",pageIndex);
            params.put("pageSize",20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/app/communityActivity/queryActivityMessage", params, new IResponseCallback2() {
            @Override
            public void onStart() {
                srl_all_message.setRefreshing(false);
                LoadingView.setLoading(CommunityActivityAllMessageActivity.this,true);
            }

            @Override
            public void onFinish(String result) {
                LoadingView.setLoading(CommunityActivityAllMessageActivity.this,false);
                if (!TextUtils.isEmpty(result)) {
                    messageBean=JsonUtils.fromJson(result,CommunityActivityMessageBean.class);
                    if (messageBean.success){
                        // Rows are appended even when the page is empty. pageIndex still advances
                        // in that case.
                        messageBeanList.addAll(messageBean.getData().getRows());
                        // Swaps in a handler that reads from messageBeanList, because messageBean
                        // now holds only the newest page and its positions would not match the
                        // full list.
                        adapter.setItemOnClickOnce(new CommunityActivityMessageAdapter.ItemOnClickOnce() {
                            @Override
                            public void onClick(int position) {
                                Intent intent=new Intent(getContext(),CommunityActivityMessageDetail.class);
                                intent.putExtra("messageBean", messageBeanList.get(position));
                                startActivity(intent);
                            }
                        });
                        adapter.notifyDataSetChanged();
                        pageIndex++;
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                // On failure pageIndex is left unchanged, so the next scroll to the end asks for
                // the same page again.
                LoadingView.setLoading(CommunityActivityAllMessageActivity.this,false);
                showNetworkErrorToast();
            }
        });
    }


}
