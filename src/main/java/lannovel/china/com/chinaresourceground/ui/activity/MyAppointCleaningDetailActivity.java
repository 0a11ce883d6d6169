/*
 * Shows one cleaning work order. onCreate reads the order id from the launching intent, binds the
 * views, sets up a horizontal photo strip and posts a detail request. When the reply reports
 * success, setData fills in the address, phone, service date, description and photos. It then
 * replays the order's history entries onto a three-step progress display of submitted, processing
 * and done. When a later step appears it clears the highlight of the steps before it, and the
 * photo adapter reads the same mImageList that setData fills in place.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.bean.serviceorder.MyServiceDetailBean;
import lannovel.china.com.chinaresourceground.bean.serviceorder.MyServiceItemBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.SuggestPhotoAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

/**
 * 我的预约保洁详情
 * lannovel.china.com.chinaresourceground.ui.activity
 */
public class MyAppointCleaningDetailActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.point1_iv)
    ImageView point1Iv;
    @BindView(R.id.text1_tv)
    TextView text1Tv;
    @BindView(R.id.status1_ll)
    LinearLayout status1Ll;
    @BindView(R.id.point2_iv)
    ImageView point2Iv;
    @BindView(R.id.text2_tv)
    TextView text2Tv;
    @BindView(R.id.status2_ll)
    LinearLayout status2Ll;
    @BindView(R.id.point3_iv)
    ImageView point3Iv;
    @BindView(R.id.text3_tv)
    TextView text3Tv;
    @BindView(R.id.status3_ll)
    LinearLayout status3Ll;
    @BindView(R.id.house_name_tv)
    TextView houseNameTv;
    @BindView(R.id.phone_number_tv)
    TextView phoneNumberTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.photo_rv)
    RecyclerView photoRv;
    @BindView(R.id.sovlution_tv)
    TextView sovlutionTv;
    @BindView(R.id.process_title_tv)
    TextView processTitleTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.deal_person_tv)
    TextView dealPersonTv;

    /**
     * Passed by reference to the photo adapter in initview, so setData adds URLs to this same list
     * and then notifies the adapter instead of replacing it.
     */
    ArrayList<String> mImageList = new ArrayList<>();

    SuggestPhotoAdapter mSuggestPhotoAdapter;

    LinearLayoutManager mLinearLayoutManager;

    /**
     * Holds the order id taken from the intent; it is sent in the detail request.
     */
    int workOrderId = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appoint_cleaning_detail);
        // The list screen puts the id under this key; if the extra is absent the value becomes 0.
        workOrderId = getIntent().getIntExtra("workOrderId",0);
        // Binding must follow setContentView so the views exist. initview must run before
        // getDetail so the adapter exists when setData calls notifyDataSetChanged on it.
        ButterKnife.bind(this);
        initview();
        getDetail();
    }

    /**
     * Builds the request from the common parameters plus the order id, the current user's id and
     * the CLEANING service type. A JSONException is only printed, and the request is still sent
     * with whatever fields were added.
     */
    private void getDetail(){
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("workOrderId", workOrderId );
            jsonObject.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId() );
            jsonObject.put("serviceType", "CLEANING");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The callbacks show the loading overlay on start and hide it on finish or error; only a
        // successful, non-empty reply reaches setData.
        ApiClient.postJson("https://app.example/api/public/app/work/order/qureyWorkOrderDetail", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(MyAppointCleaningDetailActivity.this, true);
            }

            @Override
            public void onFinish(String s) {
                LoadingView.setLoading(MyAppointCleaningDetailActivity.this, false);
                // An empty reply string is ignored, so the screen keeps its blank layout with no
                // message.
                if(!s.equals("")){
                    MyServiceDetailBean detailBean = JsonUtils.fromJson(s,MyServiceDetailBean.class);
                    if(detailBean.success){
                        setData(detailBean.getData().getHlWorkOrderVo());
                    }
                    else {
                        // When the server reports failure, its own message is shown instead of any
                        // data.
                        showToast(detailBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(MyAppointCleaningDetailActivity.this, false);
                // Any transport error gets the same generic retry message.
                showToast("加载失败，请稍后重试");
            }
        });
    }

    /**
     * Fills every detail view from one work order and drives the progress steps from its history
     * list.
     */
    private void setData(MyServiceItemBean myServiceItemBean) {
        // The three address parts are joined with no separator, e.g. "A", "B" and "101" give
        // "AB101".
        houseNameTv.setText(myServiceItemBean.getStoreUnitName()+myServiceItemBean.getBuildingName()+myServiceItemBean.getHouseNumber());
        phoneNumberTv.setText(myServiceItemBean.getMessagePhone());
        timeTv.setText(myServiceItemBean.getServiceDate());
        contentTv.setText(myServiceItemBean.getCustomerDescription());
        // Photo download URLs are appended in the order the server lists them, and the strip is
        // refreshed only when there is at least one.
        if(!ValueUtils.isListEmpty(myServiceItemBean.getWorkFileList())){
            for(int i=0;i<myServiceItemBean.getWorkFileList().size();i++){
                mImageList.add(myServiceItemBean.getWorkFileList().get(i).getDownloadUrl());
            }
            mSuggestPhotoAdapter.notifyDataSetChanged();
        }

        // The plain labels are set first, so a step with no matching history entry shows without a
        // date.
        text1Tv.setText("已提交");
        text2Tv.setText("处理中");
        text3Tv.setText("处理完成");

        // Each history entry is matched on its exact status name; an entry with any other name
        // changes nothing.
        int historyCount = myServiceItemBean.getHlWorkOrderHisList().size();
        for(int i=0;i<historyCount;i++){
            switch (myServiceItemBean.getHlWorkOrderHisList().get(i).getStatusName()){
                case "提交":
                    text1Tv.setText("已提交           "+myServiceItemBean.getHlWorkOrderHisList().get(i).getCreationDate());
                    text1Tv.setSelected(true);
                    point1Iv.setSelected(true);
                    break;
                case "已指派":
                    // An "assigned" entry is shown as the processing step and moves the highlight
                    // from step one to step two.
                    text2Tv.setText("处理中           "+myServiceItemBean.getHlWorkOrderHisList().get(i).getCreationDate());
                    text2Tv.setSelected(true);
                    point2Iv.setSelected(true);
                    text1Tv.setSelected(false);
                    point1Iv.setSelected(false);

                    // Only the first ten characters of the handle date are kept in this sentence,
                    // which is built from the cleaner's name, mobile number and that date.
                    dealPersonTv.setText("保洁员"+myServiceItemBean.getHlWorkOrderHisList().get(i).getHandleEmployeeName()+
                            myServiceItemBean.getHlWorkOrderHisList().get(i).getHandleEmployeeMobile()+"  于"
                    +myServiceItemBean.getHlWorkOrderHisList().get(i).getHandleDate().substring(0,10)+"上门为您服务");
                    break;
                case "处理完成":
                    text3Tv.setText("处理完成           "+myServiceItemBean.getHlWorkOrderHisList().get(i).getCreationDate());
                    text3Tv.setSelected(true);
                    point3Iv.setSelected(true);
                    // The employee's description is shown as the solution text only when a
                    // completed entry is found.
                    sovlutionTv.setText(myServiceItemBean.getEmployeeDescription());

                    // Clearing steps one and two leaves only the completed step highlighted,
                    // provided no earlier-step entry follows it in the list.
                    text1Tv.setSelected(false);
                    point1Iv.setSelected(false);

                    text2Tv.setSelected(false);
                    point2Iv.setSelected(false);
                    break;
            }
        }


        // Making the process title focusable and requesting focus moves focus onto it after all
        // fields are filled.
        processTitleTv.setFocusable(true);
        processTitleTv.setFocusableInTouchMode(true);
        processTitleTv.requestFocus();
    }

    /**
     * Sets the title and attaches the photo strip, laid out horizontally and not reversed, to the
     * shared image list.
     */
    private void initview() {
        titleTv.setText("预约保洁详情");

        mSuggestPhotoAdapter = new SuggestPhotoAdapter(this, mImageList);
        mLinearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        photoRv.setLayoutManager(mLinearLayoutManager);
        photoRv.setAdapter(mSuggestPhotoAdapter);
        // Deletion is turned off because this screen only displays the order's photos.
        mSuggestPhotoAdapter.setCanDelete(false);
        mSuggestPhotoAdapter.setDealAction(new SuggestPhotoAdapter.DealAction() {
            @Override
            public void select() {
            }

            @Override
            public void lookPic(int position) {

            }

            @Override
            public void delete(int position) {

            }
        });
    }

    /**
     * Bound to the back button; it closes the screen.
     */
    @OnClick(R.id.back_iv)
    public void onClick() {
        finish();
    }
}
