/*
 * Shows the houses currently for rent under one house layout in a paged, pull-to-refresh list, and
 * lets the user book or sign for a chosen house. The launching intent supplies the first page, the
 * layout id and the page count. Later pages come from the house query endpoint and are appended to
 * the list. A refresh resets paging and replaces the list. Book and sign clicks both go through
 * validateHouse, and only a successful server check opens the protocol or signing screen.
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

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.bean.house.HouseBean;
import lannovel.china.com.chinaresourceground.bean.house.HouseListBean;
import lannovel.china.com.chinaresourceground.bean.order.ValidateHouseBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.HouseRentingAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.AppUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;

public class AllRentingHouseActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.house_list_rv)
    RecyclerView house_list_rv;

    /**
     * Backing list for the adapter: a refresh clears it, a load-more appends to it, and after each
     * change it is passed to setDatas again.
     */
    private List<HouseBean> rentingHouseLists;
    private int houseLayoutId;
    private LinearLayoutManager llm;
    private HouseRentingAdapter houseRentingAdapter;
    /**
     * Position of the last visible row. It is updated on every scroll event and read when
     * scrolling stops to decide whether to load the next page.
     */
    private int lastVisibleItem;
    /**
     * Page last requested, counted from 1 and sent as the page parameter. It is raised before a
     * load-more request and lowered again if that request fails.
     */
    private int pageIndex = 1;
    private int totalPage = 1;//默认展示一页

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_renting_house);
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title_tv.setText("在租房源");

        // The intent carries the first page already loaded, so no request is made on open.
        // totalPage falls back to 1, which disables load-more unless the caller passes a larger
        // count.
        rentingHouseLists = getIntent().getParcelableArrayListExtra("rentingHouseLists");
        houseLayoutId = getIntent().getIntExtra("houseLayoutId",0);
        totalPage = getIntent().getIntExtra("totalPage",1);

        llm = new LinearLayoutManager(this);
        house_list_rv.setLayoutManager(llm);
        houseRentingAdapter = new HouseRentingAdapter(this);
        houseRentingAdapter.setDatas(rentingHouseLists);
        house_list_rv.setAdapter(houseRentingAdapter);

        //签约按钮
        houseRentingAdapter.setmOnSignClickLitener((view, position) -> {
            // Both buttons look up the clicked row in the adapter's current data and differ only
            // in the type string, which validateHouse maps to a sign type.
            HouseBean houseBean = houseRentingAdapter.getDatas().get(position);
            validateHouse("fast_sign",houseBean);
        });
        //预订按钮
        houseRentingAdapter.setmOnBookClickListener((view, position) -> {
            HouseBean houseBean = houseRentingAdapter.getDatas().get(position);
            validateHouse("book",houseBean);
        });

        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeLayout.setRefreshing(true);
                // Going back to page 1 with isLoadMore false makes the response replace the list
                // instead of extending it.
                pageIndex = 1;
                getAllHouseLists(false);
            }
        });

        house_list_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more fires only once scrolling stops near the end: with 20 rows loaded, a
                // last visible position of 18 gives 18 + 2 >= 20. The scroll offset check keeps a
                // list that has not been scrolled at all from triggering it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE  //SCROLL_STATE_IDLE是当屏幕停止滚动时
                        && lastVisibleItem + 2 >= llm.getItemCount()
                        && recyclerView.computeVerticalScrollOffset() > 0) {

                    // Example: pageIndex 1 with totalPage 3 requests page 2; at page 3 of 3
                    // nothing more is requested.
                    if (pageIndex < totalPage) {
                        pageIndex++;
                        getAllHouseLists(true);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = llm.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * Posts the layout id, the current page and a fixed page size of 20. isLoadMore decides
     * whether the result is appended to the list or replaces it, and whether a failure rolls
     * pageIndex back.
     */
    private void getAllHouseLists(boolean isLoadMore){
        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("houseLayoutId",houseLayoutId);
            params.put("page",pageIndex);
            params.put("pageSize",20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://api.rental.example/api/public/app/house/query";
        ApiClient.postJson(url, params, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String result) {
                swipeLayout.setRefreshing(false);
                if (!TextUtils.isEmpty(result)){
                    HouseListBean houseListBean = JsonUtils.fromJson(result, HouseListBean.class);
                    if (houseListBean.success){
                        // totalPage is taken from each successful response, so the load-more limit
                        // follows the server's latest count.
                        totalPage = houseListBean.getData().getTotalPage();
                        if (!isLoadMore) {
                            rentingHouseLists.clear();
                        }
                        rentingHouseLists.addAll(houseListBean.getData().getHouses());
                        houseRentingAdapter.setDatas(rentingHouseLists);
                    }else {
                        // A response with success false only shows its message and leaves the list
                        // unchanged.
                        showToast(houseListBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                // The refresh indicator is stopped on failure too. A failed load-more undoes its
                // increment, so the same page is requested again on the next scroll to the end.
                swipeLayout.setRefreshing(false);
                if (isLoadMore) {
                    pageIndex--;
                }
            }
        });
    }

    /**
     * 校验用户与房源，通过后进入预订或签约
     */
    private void validateHouse(String type, HouseBean houseBean){
        // Stops here when checkLogin returns false, and no request is sent.
        if(!LoginActivity.checkLogin(this)) {
            return;
        }

        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("houseId",houseBean.getHouseId());
            // book maps to signType Reserve and fast_sign maps to Contract; any other type sends
            // only the house id.
            if (type.equals("book")){
                params.put("signType","Reserve");
            }else if (type.equals("fast_sign")){
                params.put("signType","Contract");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://api.rental.example/api/public/app/order/judgeUserAndHouse";
        ApiClient.postJson(url, params, new IResponseCallback2() {
            @Override
            public void onStart() {
                // The loading overlay shown here is cleared in both onFinish and onError.
                LoadingView.setLoading(AllRentingHouseActivity.this, true);
            }

            @Override
            public void onFinish(String result) {
                LoadingView.setLoading(AllRentingHouseActivity.this, false);
                if (!result.equals("")){
                    ValidateHouseBean validateHouseBean = JsonUtils.fromJson(result, ValidateHouseBean.class);
                    if (validateHouseBean.success){
                        if (type.equals("book")) {
                            // The customer id from the check is stored in the AppDataCache
                            // singleton before ProtocolActivity opens with the house and protocol
                            // type OR_PROTOCOL.
                            AppDataCache.getInstance().customerId = validateHouseBean.getData().getCustomerId();
                            Intent intent = new Intent(AllRentingHouseActivity.this, ProtocolActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("houseBean", houseBean);
                            intent.putExtras(bundle);
                            intent.putExtra("protocolType", "OR_PROTOCOL");
                            startActivity(intent);
                        }else if (type.equals("fast_sign")){
                            // Signing passes only the house id to SignActivity.
                            Intent intent = new Intent(AllRentingHouseActivity.this, SignActivity.class);
                            intent.putExtra("houseId",houseBean.getHouseId());
                            startActivity(intent);
                        }
                    }else {
                        // The failure code picks the follow-up: 700 opens LoginActivity with
                        // loginStatus 1, 100 shows the real-name dialog tagged with this screen's
                        // name, and any other code shows the server message.
                        if ("700".equals(validateHouseBean.code)) {
                            Intent intent = new Intent(AllRentingHouseActivity.this, LoginActivity.class);
                            intent.putExtra("loginStatus",1);
                            startActivity(intent);
                        }else if("100".equals(validateHouseBean.code)) {
                            AppUtils.showRealNameDialog(AllRentingHouseActivity.this,"AllRentingHouseActivity");
                        }else {
                            showToast(validateHouseBean.msg);
                        }
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(AllRentingHouseActivity.this, false);
                showNetworkErrorToast();
            }
        });
    }

    @Override
    protected String getMtaPageId() {
        // Page label supplied through the BaseActivity override.
        return "某户型下的全部在租房源页面";
    }
}
