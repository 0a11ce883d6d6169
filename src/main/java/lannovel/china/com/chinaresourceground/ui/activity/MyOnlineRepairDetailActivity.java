/*
 * Shows one repair work order. onCreate reads the order id from the launching intent, binds the
 * views, and prepares a horizontal photo strip and a status node list. It then posts a detail
 * request. On a successful reply, setData fills the text fields and collects photo URLs into
 * mImageList, which is shared with the photo adapter and the image viewer. It also builds one node
 * per status step. initview must run before getDetail, because setData writes into both adapters
 * that initview creates.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.bean.ImgBean;
import lannovel.china.com.chinaresourceground.bean.serviceorder.MyServiceDetailBean;
import lannovel.china.com.chinaresourceground.bean.serviceorder.MyServiceItemBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.BaseNodeListAdapter;
import lannovel.china.com.chinaresourceground.ui.adapter.SuggestPhotoAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.DeviceUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.TextCodec;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

public class MyOnlineRepairDetailActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.house_name_tv)
    TextView houseNameTv;
    @BindView(R.id.phone_number_tv)
    TextView phoneNumberTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.photo_rv)
    RecyclerView photoRv;
    @BindView(R.id.process_title_tv)
    TextView processTitleTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.title_right_tv)
    TextView tvContact;
    @BindView(R.id.lvNode)
    ListView lvNode;
    @BindView(R.id.tvPeriod)
    TextView tvPeriod;
    @BindView(R.id.tvType)
    TextView tvType;

    /**
     * Built in initview over mImageList; setData adds URLs to that list and then calls
     * notifyDataSetChanged on this adapter.
     */
    SuggestPhotoAdapter mSuggestPhotoAdapter;
    LinearLayoutManager mLinearLayoutManager;

    private BaseNodeListAdapter nodeListAdapter;

    /**
     * Download URLs of the order's photos, in work-file order. setData appends to it and never
     * clears it, and the photo viewer receives the whole list.
     */
    ArrayList<String> mImageList = new ArrayList<>();

    /**
     * Overwritten in onCreate by the intent extra, which falls back to 0, not -1, when the extra
     * is missing.
     */
    int workOrderId = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_repair_detail);
        // ButterKnife.bind has to come before initview, since initview reads the bound views;
        // getDetail comes last so its reply finds the adapters ready.
        workOrderId = getIntent().getIntExtra("workOrderId", 0);
        ButterKnife.bind(this);
        initview();
        getDetail();
    }

    /**
     * Builds the body from the common parameters plus the order id, the cached user's id and the
     * REPAIRING service type. A JSONException from put is only logged, and the request is still
     * sent. The loading view is shown on start and hidden on finish or on error.
     */
    private void getDetail() {
        JSONObject object = ApiClient.commonJsonParams();
        try {
            object.put("workOrderId", workOrderId);
            object.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
            object.put("serviceType", "REPAIRING");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.postJson("https://api.example/api/public/app/work/order/qureyWorkOrderDetail", object, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(MyOnlineRepairDetailActivity.this, true);

            }

            @Override
            public void onFinish(String json) {
                LoadingView.setLoading(MyOnlineRepairDetailActivity.this, false);
                // An empty reply body leaves the screen unchanged apart from hiding the loading
                // view, and no toast is shown.
                if (!json.equals("")) {
                    MyServiceDetailBean bean = JsonUtils.fromJson(json, MyServiceDetailBean.class);
                    if (bean.success) {
                        // Only the work order object inside data is used; everything on screen
                        // comes from it.
                        setData(bean.getData().getHlWorkOrderVo());
                    } else {
                        showToast(bean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(MyOnlineRepairDetailActivity.this, false);
                e.printStackTrace();
                showToast("加载失败，请检查网络后重试");

            }
        });

    }

    /**
     * Fills every detail view from a single work order. The status nodes are appended to
     * nodeListAdapter, so calling this twice would list each step twice.
     */
    private void setData(MyServiceItemBean bean) {
        // The three address parts are joined with no separator: store unit "A", building "3" and
        // house "1202" give "A31202".
        houseNameTv.setText(String.format("%s%s%s", bean.getStoreUnitName(), bean.getBuildingName(), bean.getHouseNumber()));
        phoneNumberTv.setText(bean.getMessagePhone());
        timeTv.setText(bean.getServiceDate());
        tvPeriod.setText(bean.getServiceDatePeriodMeaning());
        if (!TextUtils.isEmpty(bean.getCustomerDescription())) {
            // descriptions starting with '%' arrive encoded
            if (bean.getCustomerDescription().startsWith("%")) {
                contentTv.setText(TextCodec.decode(bean.getCustomerDescription()));
            } else {
                contentTv.setText(bean.getCustomerDescription());
            }
        }
        // Adds one URL per work file, then refreshes the adapter once after all the adds rather
        // than once per file.
        if (!ValueUtils.isListEmpty(bean.getWorkFileList())) {
            for (int i = 0; i < bean.getWorkFileList().size(); i++) {
                mImageList.add(bean.getWorkFileList().get(i).getDownloadUrl());
            }
            mSuggestPhotoAdapter.notifyDataSetChanged();
        }
        // Checked after the add loop, so the photo strip and the vPhoto view are hidden only when
        // no URL was collected.
        if (mImageList.size() == 0) {
            photoRv.setVisibility(View.GONE);
            findViewById(R.id.vPhoto).setVisibility(View.GONE);
        }

        int size = bean.getHlWorkOrderHisList().size();
        for (MyServiceItemBean.StatusProcess p : bean.getStatusProcessList()) {

        }

        // One node is made per entry of statusProcessList. The first count steps, where count is
        // the number of history entries, are paired by index with a history entry. Example: 4
        // steps and 2 history entries give dated nodes 0 and 1, with node 1 highlighted, while
        // nodes 2 and 3 show only their meaning. History entries beyond the step count are not
        // shown.
        int count = bean.getHlWorkOrderHisList().size();
        List<MyServiceItemBean.StatusProcess> statusProcess = bean.getStatusProcessList();
        int stepCount = statusProcess.size();
        for (int i = 0; i < stepCount; i++) {
            BaseNodeListAdapter.ItemBean item = new BaseNodeListAdapter.ItemBean(statusProcess.get(i).getMeaning());
            if (i < count) {
                MyServiceItemBean.HlWorkOrderHisListBean hisBean = bean.getHlWorkOrderHisList().get(i);
                item.setDate(hisBean.getCreationDate());

                // The history description is the default detail; the SUBMITTED, APPOINTTED and
                // COMPLETED branches below replace it.
                item.setDetail(hisBean.getDescription());
                if ("SUBMITTED".equals(hisBean.getStatus())) {
                    item.setDetail("");
                }else if ("APPOINTTED".equals(hisBean.getStatus())) {
                    List<String> assignMessageList = bean.getAssignMessageList();
                    StringBuilder sb = new StringBuilder();
                    if (assignMessageList != null && assignMessageList.size() > 0) {
                        // Reuses the outer size variable as the message count, which drives both
                        // the loop and the last-item check.
                        size = assignMessageList.size();
                        for (int j = 0; j < size; j++) {
                            sb.append(assignMessageList.get(j));
                            if (j != size - 1) {
                                sb.append("<br/><br/>");
                            }
                        }
                    }

                    item.setDate(hisBean.getLastUpdateDate());
                    item.setDetail(sb.toString());
                } else if ("COMPLETED".equals(hisBean.getStatus())) {
                    String detailStr = "";
                    if (!TextUtils.isEmpty(bean.getRepairStatusMeaning())) {
                        detailStr += "处理结果: " + bean.getRepairStatusMeaning() + " ";
                    }
                    if (!TextUtils.isEmpty(bean.getRepairRemark())) {
                        detailStr += "备注: " + bean.getRepairRemark();
                    }
                    item.setDetail(detailStr);
                }
                // Only the step matching the last history entry, which is the latest recorded
                // status, is highlighted.
                if (i == count - 1) {
                    item.setHighlight(true);
                }
            }

            nodeListAdapter.addItem(item);
        }
        nodeListAdapter.notifyDataSetChanged();
        // Makes the process title focusable and requests focus for it once the node list has been
        // filled.
        processTitleTv.setFocusable(true);
        processTitleTv.setFocusableInTouchMode(true);
        processTitleTv.requestFocus();
        // The type is shown as "type-item" only when both meanings are non-empty; otherwise tvType
        // keeps whatever text it already had.
        if (!TextUtils.isEmpty(bean.getRepairTypeMeaning()) && !TextUtils.isEmpty(bean.getRepairItemMeaning())) {
            tvType.setText(String.format("%s-%s", bean.getRepairTypeMeaning(), bean.getRepairItemMeaning()));
        }
        // The title-bar contact button becomes visible only when the order has a fixed telephone.
        // Tapping it opens a call dialog with that number.
        if (!TextUtils.isEmpty(bean.getFixedTelephone())) {
            tvContact.setVisibility(View.VISIBLE);
            tvContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeviceUtils.showCallDialog(MyOnlineRepairDetailActivity.this, bean.getFixedTelephone());
                }
            });
        }
    }

    /**
     * Sets the title texts and makes the photo strip read-only. Tapping a photo opens
     * ImgDetailActivity with every photo as one titled group, starting at the tapped position. The
     * delete and select callbacks do nothing here. Also creates the node adapter that setData
     * fills.
     */
    private void initview() {
        titleTv.setText("报修详情");
        tvContact.setText("联系门店");
        mSuggestPhotoAdapter = new SuggestPhotoAdapter(this, mImageList);
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        photoRv.setLayoutManager(mLinearLayoutManager);
        photoRv.setAdapter(mSuggestPhotoAdapter);
        mSuggestPhotoAdapter.setCanDelete(false);
        mSuggestPhotoAdapter.setDealAction(new SuggestPhotoAdapter.DealAction() {
            @Override
            public void lookPic(int position) {
                List<ImgBean> list = new ArrayList<>();
                ImgBean bean = new ImgBean();
                bean.setTitle("报修图片");
                bean.setImgList(mImageList);
                list.add(bean);
                ImgDetailActivity.launch(MyOnlineRepairDetailActivity.this, list, position, false);
            }

            @Override
            public void delete(int position) {

            }

            @Override
            public void select() {

            }
        });

        nodeListAdapter = new BaseNodeListAdapter(this);
        lvNode.setAdapter(nodeListAdapter);
    }

    /**
     * The back icon closes the screen.
     */
    @OnClick(R.id.back_iv)
    public void onClick() {
        finish();
    }
}
