/*
 * Shows the signed-in customer's viewing appointments in a paged, pull-to-refresh list. onCreate
 * binds the views, initView sets up the adapter and listeners, and getAppointmentDatas then loads
 * page 1. getAppointmentDatas replaces the shared appointMentBeanList and resets indexPage.
 * getMoreData runs when scrolling stops on the last row and appends the next page while indexPage
 * is below totalPage. Tapping a row opens the detail screen. The contact button asks for the call
 * permission on API 23 and above before it shows a call dialog for the row's store number.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.http.IResponseCallback2;
import com.app.common.util.UIUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.bean.person.AppointMentBean;
import lannovel.china.com.chinaresourceground.bean.person.AppointMentResponseBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;
import lannovel.china.com.chinaresourceground.utils.DeviceUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;
import lannovel.china.com.chinaresourceground.utils.NetworkUtils;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;

public class MyAppointMentListActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.title_right_tv)
    TextView title_right_tv;
    @BindView(R.id.appointment_rv)
    RecyclerView appointment_rv;
    @BindView(R.id.nodata_view)
    NoDataView nodata_view;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;//刷新控件


    /**
     * Index of the last row on screen, updated on every scroll. onScrollStateChanged compares it
     * with the item count to detect the bottom of the list.
     */
    private int lastVisibleItem;
    private AppointMentAdapter appointMentAdapter;
    /**
     * The single list that both loaders fill. setDatas hands it to the adapter by reference, so
     * the adapter shows this same instance.
     */
    private List<AppointMentBean> appointMentBeanList;
    /**
     * Phone number of the row whose contact button was tapped. It is kept so that
     * onRequestPermissionsResult can still use it after the permission prompt returns.
     */
    private String storePhone;
    /**
     * Page count from the last successful response, which getMoreData compares with indexPage. It
     * starts at 1, so no extra page is fetched before the first response arrives.
     */
    private int totalPage = 1;
    /**
     * 1-based number of the last page requested. getAppointmentDatas resets it to 1.
     */
    private int indexPage = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_appointment_list);
        ButterKnife.bind(this);

        // initView must run before the first load, because the load callbacks use the list,
        // adapter and views that it creates.
        initView();
        getAppointmentDatas();
    }

    private void initView() {
        title_tv.setText("我的约看");

        title_right_tv.setText("历史约看");
        title_right_tv.setVisibility(View.VISIBLE);
        title_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.trackClickEvent(MyAppointMentListActivity.this, "MeReservation_Histroy");

                Intent intent = new Intent(MyAppointMentListActivity.this, HistoryAppointMentListActivity.class);
                startActivity(intent);
            }
        });

        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        /* 无数据界面 */
        nodata_view.setTipsInfo(R.mipmap.bg_no_order, "暂无约看内容～");
        // Tapping the empty-state view reloads page 1 only when a network connection is present.
        // Otherwise the tap does nothing.
        nodata_view.setTipsOnClickListener(new NoDataView.TipsOnClickListener() {
            @Override
            public void OnClick() {
                if (NetworkUtils.isNetworkConnected(MyAppointMentListActivity.this)) {
                    getAppointmentDatas();
                }
            }
        });

        appointMentBeanList = new ArrayList<>();

        final LinearLayoutManager llm = new LinearLayoutManager(this);
        appointment_rv.setLayoutManager(llm);
        appointMentAdapter = new AppointMentAdapter(this);
        appointment_rv.setAdapter(appointMentAdapter);

        appointMentAdapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                AppointMentBean bean = appointMentAdapter.getDatas().get(position);
                Intent intent = new Intent(MyAppointMentListActivity.this, AppointMentDetailActivity.class);
                intent.putExtra("appointMentId", bean.getAppointmentId());
                intent.putExtra("appointMentType", bean.getAppointmentType());
                startActivity(intent);
            }
        });

        appointMentAdapter.setOnContactStoreListener(new AppointMentAdapter.OnContactStoreListener() {
            @Override
            public void onItemContact(View view, int position) {

                ShareUtils.trackClickEvent(MyAppointMentListActivity.this,"MeReservation_Link");

                AppointMentBean bean = appointMentAdapter.getDatas().get(position);
                // Stored in a field so the number survives the asynchronous permission request.
                storePhone = bean.getFixedTelephone();
                //判断sdk版本如果版本高于22，则需要手动添加权限
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    // Request code 1 matches the check in onRequestPermissionsResult, which shows
                    // the dialog after the user answers. On API 22 and below the permission is
                    // granted at install time, so the dialog opens at once.
                    requestPermissions(new String[]{"android.permission.CALL_PHONE"}, 1);
                } else {
                    DeviceUtils.showCallDialog(MyAppointMentListActivity.this, storePhone);
                }
            }
        });

        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each loader's onFinish turns the spinner off again.
                swipeLayout.setRefreshing(true);
                getAppointmentDatas();
            }
        });

        appointment_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滑到底部
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == llm.getItemCount()
                        && recyclerView.computeVerticalScrollOffset() > 0) {
                    // Reached only when scrolling has stopped, the last visible row is the last
                    // item (e.g. lastVisibleItem 19 with 20 items), and the list is scrolled past
                    // its top. This last test stops a list that fits on screen from paging on a
                    // touch.
                    getMoreData();
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on each scroll event, so the idle check sees the final position.
                lastVisibleItem = llm.findLastVisibleItemPosition();
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // Only the first result is checked, because one permission was requested. An empty
            // results array counts as denied.
            boolean isAllGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (isAllGranted) {
                //权限全部允许
                DeviceUtils.showCallDialog(MyAppointMentListActivity.this, storePhone);
            } else {
                // A denial is only logged. No dialog appears, and storePhone keeps its value.
                Log.i("MainActivity", "没有权限操作这个请求");
            }
        }
    }

    private void getAppointmentDatas() {
        // Resetting here makes a pull-to-refresh or a retry restart paging from page 1.
        indexPage = 1;

        // Asks for 20 records per page for the current user. A JSONException while building the
        // body is only printed, and the request is still sent.
        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            params.put("page", indexPage);
            params.put("pageSize", 20);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://app-server.example/api/public/app/appointment/appointmentQuery", params, new IResponseCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String responseText) {

                // Checked first, so the spinner stops even when the body is empty or success is
                // false.
                if (swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }

                // An empty response leaves the list and the views unchanged. A failed request only
                // stops the refresh spinner.
                if (!TextUtils.isEmpty(responseText)) {
                    AppointMentResponseBean responseBean = JsonUtils.fromJson(responseText, AppointMentResponseBean.class);
                    if (responseBean.success) {

                        // The first page replaces the list instead of appending, so old rows
                        // disappear after a refresh. The new totalPage then limits getMoreData.
                        totalPage = responseBean.getData().getTotalPage();
                        appointMentBeanList.clear();
                        appointMentBeanList.addAll(responseBean.getData().getAppointmentQuerys());

                        // An empty first page shows the empty-state view in place of the list. A
                        // non-empty page is handed to the adapter, which redraws every row.
                        if (!ValueUtils.isListEmpty(appointMentBeanList)) {

                            appointMentAdapter.setDatas(appointMentBeanList);

                            nodata_view.setVisibility(View.INVISIBLE);
                            appointment_rv.setVisibility(View.VISIBLE);
                        } else {
                            nodata_view.setVisibility(View.VISIBLE);
                            appointment_rv.setVisibility(View.INVISIBLE);
                        }

                    } else {
                        // On a server-side failure the returned message is shown, and the current
                        // rows and visibility stay as they were.
                        showToast(responseBean.msg);
                    }

                }
            }

            @Override
            public void onError(Exception e) {
                swipeLayout.setRefreshing(false);
            }
        });

    }

    private void getMoreData() {
        // Paging stops once indexPage reaches totalPage.
        if (totalPage <= indexPage) {
            // E.g. with totalPage 3, indexPage 3 returns here, while indexPage 2 goes on to
            // request page 3.
            return;
        }
        // Advanced before the request is sent. It is rolled back if the request fails, but not
        // if it returns empty.
        indexPage++;


        // Same request body as the first load, but with the advanced page number.
        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            params.put("page", indexPage);
            params.put("pageSize", 20);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://app-server.example/api/public/app/appointment/appointmentQuery", params, new IResponseCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String responseText) {

                if (swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }

                if (!TextUtils.isEmpty(responseText)) {
                    AppointMentResponseBean responseBean = JsonUtils.fromJson(responseText, AppointMentResponseBean.class);
                    if (responseBean.success) {

                        // totalPage is refreshed from every page, so a changed total from the
                        // server moves the point where paging stops.
                        totalPage = responseBean.getData().getTotalPage();
                        // Appends to the shared list and then redraws the whole adapter, not just
                        // the new range.
                        appointMentBeanList.addAll(responseBean.getData().getAppointmentQuerys());
                        appointMentAdapter.setDatas(appointMentBeanList);

                    } else {
                        showToast(responseBean.msg);
                    }

                }
            }

            @Override
            public void onError(Exception e) {
                // Undoing the increment lets the next scroll to the bottom retry the same page.
                indexPage--;
            }
        });
    }


    @Override
    protected String getMtaPageId() {
        // Returned to BaseActivity as this screen's page id.
        return "我的约看";
    }

    /**
     * Renders AppointMentBean rows from the list it is given. Taps on a row or on its contact
     * button are reported through listeners with the row's current adapter position.
     */
    public static class AppointMentAdapter extends BaseRecyclerAdapter {

        private List<AppointMentBean> datas;
        private Context context;
        private OnContactStoreListener onContactStoreListener;

        public AppointMentAdapter(Context context) {
            this.context = context;
        }

        public List<AppointMentBean> getDatas() {
            return datas;
        }

        /**
         * Keeps the caller's list itself, not a copy, and redraws every row.
         */
        public void setDatas(List<AppointMentBean> datas) {
            this.datas = datas;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = UIUtil.inflate(context, R.layout.layout_schedule_item, parent, false);
            return new ViewHolder(view);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder,position);
            final ViewHolder viewHolder = (ViewHolder) holder;
            AppointMentBean bean = datas.get(position);
            String houseName = "";
            // appointmentType chooses the image and title. PROJECT uses the project image and
            // name. HOUSE uses the house image, with project, building and house number joined.
            // HOUSELAYOUT uses the house image, with project and layout name joined by a dash. Any
            // other type leaves the title empty and loads no image.
            if (bean.getAppointmentType().equals("PROJECT")) {

                Glide.with(context).load(bean.getProjectImg()).placeholder(R.mipmap.house_defult).error(R.mipmap.house_defult)
                        .crossFade().into(viewHolder.house_img_iv);

                houseName = bean.getProjectName();
            } else if (bean.getAppointmentType().equals("HOUSE")) {

                Glide.with(context).load(bean.getHouseImg()).placeholder(R.mipmap.house_defult).error(R.mipmap.house_defult)
                        .crossFade().into(viewHolder.house_img_iv);

                // The parts are joined with no separator, so project "Park", building "B2" and
                // number "1203" show as "ParkB21203".
                houseName = bean.getProjectName() + bean.getBuildingName() + bean.getHouseNumber();
            } else if (bean.getAppointmentType().equals("HOUSELAYOUT")) {

                Glide.with(context).load(bean.getHouseImg()).placeholder(R.mipmap.house_defult).error(R.mipmap.house_defult)
                        .crossFade().into(viewHolder.house_img_iv);

                houseName = bean.getProjectName() + "-" + bean.getHouseLayoutName();
            }

            String status = bean.getStatus();
            // SUBMIT shows the pending label, and ALREADY_ASSIGN or KEEPE_CONFIRM show the
            // accepted label. Any other status hides the label with GONE, so it takes no space.
            if (status.equals("SUBMIT")) {
                viewHolder.done_tv.setText("待受理");
                viewHolder.done_tv.setVisibility(View.VISIBLE);
            } else if (status.equals("ALREADY_ASSIGN")
                    || status.equals("KEEPE_CONFIRM")
                    ) {
                viewHolder.done_tv.setText("已受理");
                viewHolder.done_tv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.done_tv.setVisibility(View.GONE);
            }

            String fromTime = bean.getAppointmentDateFrom();
            fromTime.replaceAll(" ", "");
            // Drops the last three characters of the start time, so "09:30:00" becomes "09:30".
            String time = fromTime.substring(0, fromTime.length() - 3);

            viewHolder.house_name_tv.setText(houseName);
            viewHolder.schedule_time_tv.setText(time);


            // Both listeners are set again on every bind and read getAdapterPosition when clicked.
            // They therefore report the row's position at click time, not the position captured at
            // bind time.
            holder.itemView.setOnClickListener(new ThrottledClickListener() {

                @Override
                public void onClickOnce(View v) {

                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(v, viewHolder.getAdapterPosition());
                    }
                }
            });

            viewHolder.contract_tv.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onClickOnce(View v) {
                    if (onContactStoreListener != null) {
                        onContactStoreListener.onItemContact(v, viewHolder.getAdapterPosition());

                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Before setDatas is first called the list is null, and the adapter reports zero rows.
            return datas == null ? 0 : datas.size();
        }


        static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.house_img_iv)
            ImageView house_img_iv;
            @BindView(R.id.house_name_tv)
            TextView house_name_tv;
            @BindView(R.id.schedule_time_tv)
            TextView schedule_time_tv;
            @BindView(R.id.done_tv)
            TextView done_tv;
            @BindView(R.id.contract_tv)
            TextView contract_tv;

            View mView;

            ViewHolder(View itemView) {
                super(itemView);
                // Binds the annotated fields against this row's own view.
                ButterKnife.bind(this, itemView);
                this.mView = itemView;
            }
        }

        public void setOnContactStoreListener(OnContactStoreListener onContactStoreListener) {
            this.onContactStoreListener = onContactStoreListener;
        }

        /**
         * The activity implements this to place a call for the row whose contact button was
         * tapped.
         */
        private interface OnContactStoreListener {
            void onItemContact(View view, int position);
        }
    }
}
