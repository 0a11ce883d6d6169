/*
 * Shows a list of short-rent house types and opens a detail screen for the tapped one. Data
 * arrives one of two ways. With a projectId extra, loadData posts a query and keeps the types
 * whose short-rent check is not "ERROR". Without it, the activity registers on EventBus and
 * receives the sticky list that launch posts. houseTypeBeanList is shared by both paths and by
 * onItemClick, whose positions index into it.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.http.IResponseCallback2;
import com.app.common.util.AppLog;
import com.app.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.house.HouseTypeBean;
import lannovel.china.com.chinaresourceground.bean.house.HouseTypeResponseBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.StoreAssortAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;

/**
 * 日租房源列表
 */
public class HotShortRentListActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickLitener {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    /**
     * Stays null until either data path fills it, and is replaced as a whole each time new data
     * arrives.
     */
    private List<HouseTypeBean> houseTypeBeanList;
    private StoreAssortAdapter storeAssortAdapter;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;

    /**
     * Taken from the launch extra, -1 when absent, and passed on unchanged to the detail screen.
     */
    private int storeUnitId;

    public static void launch(Context context, ArrayList<HouseTypeBean> houseTypeBeanList, int storeUnitId) {
        // The list is sent as a sticky event and also placed in the intent, but init reads it only
        // through the event. The intent carries no projectId, so the opened activity takes the
        // EventBus path. A sticky event is delivered at registration even though it was posted
        // before the activity existed.
        EventBus.getDefault().postSticky(houseTypeBeanList);
        Intent intent = new Intent(context, HotShortRentListActivity.class);
        intent.putParcelableArrayListExtra("list", houseTypeBeanList);
        intent.putExtra("storeUnitId", storeUnitId);
        context.startActivity(intent);
        AppLog.e("2147483647 9223372036854775807");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_short_rent_list);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // A windowTitle extra overrides the default title, which reads as daily-rent listings.
        if (getIntent().hasExtra("windowTitle"))
            titleTv.setText(getIntent().getStringExtra("windowTitle"));
        else
            titleTv.setText("日租房源");
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        storeAssortAdapter = new StoreAssortAdapter(this, StoreAssortAdapter.TYPE_SHORT_RENT);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(storeAssortAdapter);
        storeAssortAdapter.setOnItemClickLitener(this);
        storeUnitId = getIntent().getIntExtra("storeUnitId", -1);
        // projectId chooses the data source. onDestroy repeats the same check to decide whether to
        // unregister, so the two checks must stay in step.
        if (getIntent().hasExtra("projectId"))
            this.loadData(getIntent().getIntExtra("projectId", 0));
        else
            EventBus.getDefault().register(this);
    }

    private void loadData(int projectId) {
        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("projectId", projectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.rental-app.example/api/public/app/project/querProHouse", params, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(HotShortRentListActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(HotShortRentListActivity.this, false);
                // The loading indicator is hidden first in every case, and an empty response
                // leaves the list unchanged. A response with success false shows its msg as a
                // toast.
                if (!TextUtils.isEmpty(response)) {
                    HouseTypeResponseBean houseTypeResponseBean = JsonUtils.fromJson(response, HouseTypeResponseBean.class);
                    if (houseTypeResponseBean.success) {
                        List<HouseTypeBean> list = new ArrayList<>();
                        // Only an exact "ERROR" is dropped. For example, types whose check values
                        // are "OK", "ERROR" and null keep the first and third, since
                        // "ERROR".equals(null) is false.
                        for (HouseTypeBean typeBean : houseTypeResponseBean.getData().getHouseList()) {
                            if (!"ERROR".equals(typeBean.getShortIsChecked()))
                                list.add(typeBean);
                        }
                        houseTypeBeanList = list;
                        storeAssortAdapter.setDatas(houseTypeBeanList);
                    } else {
                        ToastUtil.show(getContext(), houseTypeResponseBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception ex) {
                LoadingView.setLoading(HotShortRentListActivity.this, false);
                showNetworkErrorToast();
            }
        });
    }

    /**
     * Runs on the main thread and receives the latest posted ArrayList as soon as init registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ArrayList<HouseTypeBean> list) {
        houseTypeBeanList = list;
        storeAssortAdapter.setDatas(houseTypeBeanList);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes houseTypeBeanList, which must be the same list last given to the
        // adapter.
        HouseTypeBean houseTypeBean = houseTypeBeanList.get(position);
        Intent intent = new Intent(this, HouseTypeDetailsShortRentActivity.class);
        intent.putExtra("houseLayoutId", houseTypeBean.getHouseLayoutId());
        intent.putExtra("mainImgUrl", houseTypeBean.getBeroom().getDownUrl());
        intent.putExtra("storeUnitId", storeUnitId);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Mirrors init: only the path without projectId registered, so only that path unregisters.
        if (!getIntent().hasExtra("projectId"))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
