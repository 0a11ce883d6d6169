/*
 * Shows a paged list of system messages for the logged-in user, or for receiver -1 when nobody is
 * logged in, with pull-to-refresh, load-more on scroll and an empty-state view. getSystemNews is
 * the only path to the server. Resume, refresh and empty-view taps call it with moreData false to
 * reload from page 1, and the scroll listener calls it with true to append the next page.
 * pageIndex, totalPage and isLoadingMore are shared between the scroll listener and the response
 * callbacks: they block overlapping load-more requests and undo a failed page step. Tapping a row
 * opens the detail screen with that message's identifiers.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.http.IResponseCallback2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.news.SystemNewsBean;
import lannovel.china.com.chinaresourceground.bean.news.SystemNewsResponseBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.SystemNewsAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.NetworkUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

/**
 * @Description:系统消息列表页
 */
public class SystemNewsActivity extends BaseActivity {


    public static final String TAG = "SystemNewsActivity";
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.news_recyclerview)
    RecyclerView news_recyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.nodata_view)
    NoDataView nodata_view;

    private SystemNewsAdapter systemNewsAdapter;
    /**
     * The same list instance is handed to the adapter; getSystemNews clears and refills it in
     * place.
     */
    private List<SystemNewsBean> systemNewsBeanList = new ArrayList<>();
    /**
     * 1-based number of the page last requested; every full reload resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * Updated from each successful response and compared with pageIndex before loading more.
     */
    private int totalPage = 1;
    /**
     * Position of the last visible row, refreshed on every scroll so the idle check can tell when
     * the end of the list is near.
     */
    private int lastVisibleItem;
    /**
     * True while a load-more request is outstanding, so further scroll stops don't request another
     * page.
     */
    private boolean isLoadingMore;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_news);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded from page 1 each time the screen comes to the front, for example on
        // returning from the detail screen.
        pageIndex = 1;
        getSystemNews(false);
    }

    @Override
    protected String getMtaPageId() {
        return "系统消息列表页";
    }

    private void initView() {
        title_tv.setText("系统消息");
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        nodata_view.setTipsInfo(R.mipmap.bg_no_messages, "暂无消息哦～");
        nodata_view.setTipsOnClickListener(new NoDataView.TipsOnClickListener() {
            @Override
            public void OnClick() {
                // Retries from the empty view only when the network is available; otherwise the
                // tap does nothing.
                if (NetworkUtils.isNetworkAvailable(SystemNewsActivity.this)) {
                    getSystemNews(false);
                }
            }
        });
        final LinearLayoutManager llm = new LinearLayoutManager(this);
        news_recyclerview.setLayoutManager(llm);
        systemNewsAdapter = new SystemNewsAdapter(this);
        systemNewsAdapter.setDatas(systemNewsBeanList);
        news_recyclerview.setAdapter(systemNewsAdapter);
        systemNewsAdapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                ShareUtils.trackClickEvent(SystemNewsActivity.this, "Message_LookDetail");
                Intent intent = new Intent(SystemNewsActivity.this, SystemNewsDetailActivity.class);
                // Extras are read from the adapter's data at the tapped position. The detail
                // screen reads them with the same keys: messageId, sign and pushNum as ints, and
                // flag as a string.
                intent.putExtra("messageId", systemNewsAdapter.getData().get(position).getMessageId());
                intent.putExtra("sign", systemNewsAdapter.getData().get(position).getSign());
                intent.putExtra("pushNum", systemNewsAdapter.getData().get(position).getPushNum());
                intent.putExtra("flag", systemNewsAdapter.getData().get(position).getFlag());
                startActivity(intent);
            }
        });
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeLayout.setRefreshing(true);
                pageIndex = 1;
                getSystemNews(false);
            }
        });
        news_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loading more starts when scrolling stops with the last visible row within two of
                // the end and the list scrolled away from the top. With 20 rows, lastVisibleItem
                // 18 gives 18 + 2 >= 20. The offset check keeps a short list that fits on screen
                // from paging.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 2 >= llm.getItemCount()
                        && recyclerView.computeVerticalScrollOffset() > 0) {
                    // Returns when pageIndex has passed totalPage (for example totalPage 2 with
                    // pageIndex 3) or while a previous load-more is still pending.
                    if (totalPage < pageIndex || isLoadingMore) {
                        return;
                    }
                    isLoadingMore = true;
                    // pageIndex is advanced before the request; onError steps it back so the same
                    // page is asked for on the next scroll.
                    pageIndex++;
                    getSystemNews(true);

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = llm.findLastVisibleItemPosition();
            }
        });
    }

    private void getSystemNews(final boolean moreData) {
        // commonJsonParams supplies the shared request fields; this method adds the receiver, the
        // page and a fixed page size of 20.
        JSONObject object = ApiClient.commonJsonParams();
        try {
            if (AppDataCache.getInstance().isLoggedIn()) {
                object.put("receiverId", AppDataCache.getInstance().getUserInfo().getUserId());
            }else{
                // Sends -1 as the receiver id when no user is logged in.
                object.put("receiverId", -1);
            }
            object.put("page", pageIndex);
            object.put("pageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/app/message/selectSendMessage", object, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String response) {
                // Stops the refresh spinner on every completion, including an empty response.
                swipeLayout.setRefreshing(false);
                if (moreData) {
                    isLoadingMore = false;
                }
                if (!TextUtils.isEmpty(response)) {
                    SystemNewsResponseBean systemNewsResponseBean = JsonUtils.fromJson(response, SystemNewsResponseBean.class);
                    if (systemNewsResponseBean.success) {
                        totalPage = systemNewsResponseBean.getData().getTotalPage();
                        // A full reload replaces the rows; a load-more keeps the existing rows and
                        // appends the new page.
                        if (!moreData) {
                            systemNewsBeanList.clear();
                        }
                        systemNewsBeanList.addAll(systemNewsResponseBean.getData().getSysMessageList());
                        // The empty view is shown only when the combined list has no items. In
                        // that case the adapter is just notified, since it already holds the
                        // cleared list.
                        if (!ValueUtils.isListEmpty(systemNewsBeanList)) {
                            systemNewsAdapter.setDatas(systemNewsBeanList);
                            nodata_view.setVisibility(View.INVISIBLE);
                        } else {
                            systemNewsAdapter.notifyDataSetChanged();
                            nodata_view.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // On a failed result the server's message is shown and the list stays as
                        // it was.
                        showToast(systemNewsResponseBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                swipeLayout.setRefreshing(false);
                if (moreData) {
                    isLoadingMore = false;
                    // Undoes the increment from the scroll listener so the failed page is
                    // requested again.
                    pageIndex--;
                }
                showNetworkErrorToast();
            }
        });
    }
}
