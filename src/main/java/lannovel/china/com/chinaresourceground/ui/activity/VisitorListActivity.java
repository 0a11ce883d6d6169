/*
 * Shows the customer's visitor history in a vertical list with swipe-to-refresh. It fetches the
 * list from the server on every resume, on each pull-down, and on a tap on the empty-state view
 * when a network connection exists. initView hands mList to the adapter once. getNewData then
 * replaces mList's contents in place and notifies the adapter, so both always share that one list
 * instance. A loading overlay shows while a request runs and is hidden, together with the refresh
 * spinner, when it finishes or fails.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;

import java.util.ArrayList;
import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.visitor.VisitorListBean;
import lannovel.china.com.chinaresourceground.bean.visitor.VisitorListItemBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.VisitorHistoryListAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.NetworkUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

public class VisitorListActivity extends BaseActivity {

    public static final String TAG = "MyContractListActivity";


    @BindView(R.id.back_iv)
    ImageView  back_iv;

    @BindView(R.id.title_tv)
    TextView title_tv;



    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    @BindView(R.id.nodata_view)
    NoDataView noDataView;

    /**
     * Shared with the adapter by reference, so it is changed in place with clear and addAll;
     * assigning a new list here would leave the adapter drawing the old one.
     */
    List<VisitorListItemBean> mList = new ArrayList<>();

    LinearLayoutManager  manager;

    VisitorHistoryListAdapter  historyListAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_list);
        // Binding has to follow setContentView and come before initView, because initView reads
        // the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.back_iv)
    public void goBack(){
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first start and the return from another screen,
        // so visitors registered elsewhere show up.
        getNewData();
    }

    private void initView(){
        title_tv.setText("历史访客");

        historyListAdapter=new VisitorHistoryListAdapter(this,mList);
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setAdapter(historyListAdapter);
        recyclerView.setLayoutManager(manager);
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeLayout.setRefreshing(true);
                getNewData();
            }
        });
        noDataView.setTipsInfo(R.mipmap.bg_no_contract,"暂无访客记录～");
        noDataView.setTipsOnClickListener(new NoDataView.TipsOnClickListener() {
            @Override
            public void OnClick() {
                // The retry from the empty-state view only runs when a connection exists;
                // otherwise the tap does nothing.
                if (NetworkUtils.isNetworkConnected(VisitorListActivity.this)){
                    getNewData();
                }
            }
        });

    }

    private void getNewData() {
        ApiClient.postJson("https://api.rental.example/api/public/app/visitor/arrive/list", ApiClient.customerJsonParams(), new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(VisitorListActivity.this,true);
            }

            @Override
            public void onFinish(String responseData) {
                LoadingView.setLoading(VisitorListActivity.this,false);
                // Only a pull-down load has a spinner running; loads started from onResume use
                // just the overlay.
                if (mSwipeLayout.isRefreshing()){
                    mSwipeLayout.setRefreshing(false);
                }
                // An empty response body skips everything below, so the views and the adapter keep
                // their previous state.
                if(!responseData.equals("")){
                    VisitorListBean bean= JsonUtils.fromJson(responseData,VisitorListBean.class);
                    if (bean.success) {
                        // Replaces rather than appends, so repeated loads never duplicate rows.
                        mList.clear();
                        mList.addAll(bean.getData().getRecords());
                        // Exactly one of the list and the empty-state view is visible; zero
                        // records show the empty-state view, one or more show the list.
                        if (ValueUtils.isListEmpty(mList)){
                            recyclerView.setVisibility(View.GONE);
                            noDataView.setVisibility(View.VISIBLE);
                        }else {
                            noDataView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    }else{

                        showToast(bean.msg);
                    }
                    // Runs after both success and a failed result; after a failed result mList is
                    // unchanged, so this only redraws the existing rows.
                    historyListAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Exception e) {
                // On error only the loading overlay and swipe spinner are hidden. The list and
                // views keep their previous state.
                LoadingView.setLoading(VisitorListActivity.this,false);
                mSwipeLayout.setRefreshing(false);
            }
        });
    }
}
