/*
 * Lets the user rate a repair work order: it shows the order summary passed in the intent, takes a
 * star level, an optional comment and photos, and uploads them as one request. In query mode the
 * same layout is read-only, and queryDetail fills it from the stored comment. Photo paths live in
 * mImageList, which is shared by the adapter's delete and preview actions, by onActivityResult
 * (which appends picks), by the submit upload and by onDestroy, which deletes each listed path.
 * Callers should use launch so that the "data" and "queryMode" extras that init reads are present.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.bean.ImgBean;
import lannovel.china.com.chinaresourceground.bean.serviceorder.MyServiceItemBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.SuggestPhotoAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.ui.view.RateView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ImageUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;
import lannovel.china.com.chinaresourceground.utils.PhotoPicker;

public class MyOnlineRepairRateActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView titleTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.title_tv)
    TextView tvWindowTitle;
    @BindView(R.id.rvRate)
    RateView rvRate;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.photo_rv)
    RecyclerView photoRv;
    @BindView(R.id.flBottom)
    FrameLayout flBottom;
    @BindView(R.id.text_count_tv)
    TextView tvTextCount;
    @BindView(R.id.tvRoomNo)
    TextView tvRoomNo;
    PhotoPicker pictureSelector;

    private SuggestPhotoAdapter mSuggestPhotoAdapter;
    private ArrayList<String> mImageList = new ArrayList<>();
    private String workOrderId;
    private boolean queryMode = false;

    /**
     * The caller gets RESULT_OK back under requestCode only after a successful submit, and
     * RESULT_CANCELED otherwise.
     */
    public static void launch(Activity activity, int requestCode, SummaryInformation summaryInformation, boolean queryMode) {
        Intent intent = new Intent(activity, MyOnlineRepairRateActivity.class);
        intent.putExtra("data", summaryInformation);
        intent.putExtra("queryMode", queryMode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_repair_rate);
        ButterKnife.bind(this);
        // The picker must exist before init runs, because the adapter's select action calls it.
        pictureSelector = new PhotoPicker(this);
        init();
    }

    private void init() {
        // init assumes the "data" extra was set; without it this is null and the next line throws
        // NullPointerException.
        SummaryInformation bundleExtra = (SummaryInformation) getIntent().getSerializableExtra("data");
        titleTv.setText(bundleExtra.title);
        dateTv.setText(bundleExtra.date);
        contentTv.setText(bundleExtra.message);
        tvType.setText(bundleExtra.type);
        // The type label is hidden only when the string is exactly "null-null"; any other value,
        // including an empty one, stays visible.
        tvType.setVisibility("null-null".equals(bundleExtra.type) ? View.GONE : View.VISIBLE);
        tvWindowTitle.setText("我的评价");
        workOrderId = bundleExtra.getWorkOrderId();
        queryMode = getIntent().getBooleanExtra("queryMode", false);
        tvRoomNo.setVisibility(View.VISIBLE);
        tvRoomNo.setText(bundleExtra.houseTitle);

        // Photos are shown as a horizontal strip backed directly by mImageList, so changes to the
        // list need a notifyDataSetChanged.
        photoRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mSuggestPhotoAdapter = new SuggestPhotoAdapter(this, mImageList);
        mSuggestPhotoAdapter.setDealAction(new SuggestPhotoAdapter.DealAction() {
            @Override
            public void delete(int position) {
                // The file is deleted before the entry is removed, because position still indexes
                // the path in the list.
                ImageUtils.deleteFile(mImageList.get(position));
                mImageList.remove(position);
                mSuggestPhotoAdapter.notifyDataSetChanged();// 刷新界面
            }

            @Override
            public void select() {
                pictureSelector.showPicker();
            }

            @Override
            public void lookPic(int position) {
                // The viewer receives a single ImgBean holding every path, plus the tapped index
                // to start from.
                ImgBean imgBean = new ImgBean();
                imgBean.setImgList(mImageList);
                imgBean.setTitle("图片");
                List<ImgBean> imgBeanList = new ArrayList<>();
                imgBeanList.add(imgBean);
                Intent intent = new Intent(MyOnlineRepairRateActivity.this, ImgDetailActivity.class);
                intent.putParcelableArrayListExtra("imgDatas", (ArrayList) imgBeanList);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        photoRv.setAdapter(mSuggestPhotoAdapter);

        // Query mode hides the submit bar, locks the text, the stars and photo deletion, and never
        // installs the character counter.
        if (queryMode) {
            flBottom.setVisibility(View.GONE);
            etContent.setEnabled(false);
            rvRate.setEditable(false);
            mSuggestPhotoAdapter.setCanDelete(false);
            queryDetail();
            tvTextCount.setVisibility(View.GONE);
        } else {
            etContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The counter shows the whole field length, for example 42 characters gives
                    // "42/300"; it only reports the count and does not cut the text. Locale.US
                    // keeps the digits ASCII.
                    tvTextCount.setText(String.format(Locale.US, "%d/300", etContent.getText().length()));
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    /**
     * Fetches the saved comment for workOrderId and the current user. A JSONException while
     * building the body is only logged, and the request is still sent.
     */
    private void queryDetail() {
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("workOrderId", workOrderId);
            jsonObject.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/app/work/order/queryCustomerComment",
                jsonObject, new IResponseCallback2() {
                    @Override
                    public void onStart() {
                        LoadingView.setLoading(MyOnlineRepairRateActivity.this, true);
                    }

                    @Override
                    public void onFinish(String resultJson) {
                        LoadingView.setLoading(MyOnlineRepairRateActivity.this, false);
                        try {
                            JSONObject jsonObject = new JSONObject(resultJson);
                            // When success is false nothing is filled in; parse failures are
                            // logged and reported with a toast.
                            if (jsonObject.getBoolean("success")) {
                                // The order is read from data.hlWorkOrderVo; a missing key throws
                                // and lands in the catch below.
                                MyServiceItemBean myServiceItemBean = JsonUtils.fromJson(jsonObject.getJSONObject("data").getJSONObject("hlWorkOrderVo").toString(), MyServiceItemBean.class);
                                // Server download URLs are appended to the shared list, so the
                                // same strip shows them.
                                if (!ValueUtils.isListEmpty(myServiceItemBean.getWorkFileList())) {
                                    for (int i = 0; i < myServiceItemBean.getWorkFileList().size(); i++) {
                                        mImageList.add(myServiceItemBean.getWorkFileList().get(i).getDownloadUrl());
                                    }
                                    mSuggestPhotoAdapter.notifyDataSetChanged();
                                }
                                // With no photos at all, the strip is hidden rather than left
                                // empty.
                                if (mImageList.size() == 0) {
                                    photoRv.setVisibility(View.GONE);
                                }
                                // A null or blank stored comment hides the text field entirely.
                                if (myServiceItemBean.getCustomerComment() != null) {
                                    if (myServiceItemBean.getCustomerComment().trim().length() == 0) {
                                        etContent.setVisibility(View.GONE);
                                    } else {
                                        etContent.setText(myServiceItemBean.getCustomerComment());
                                    }
                                } else {
                                    etContent.setVisibility(View.GONE);
                                }

                                // Stars are stored on a doubled scale: 8 becomes level 4, and an
                                // odd 7 becomes 3 by integer division. summit multiplies by 2 to
                                // match.
                                if (myServiceItemBean.getCustomerCommentStar() != null) {
                                    rvRate.setCurrentLevel(myServiceItemBean.getCustomerCommentStar() / 2);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("加载评价失败");
                        }
                    }

                    @Override
                    public void onError(Exception exception) {
                        // A network failure only clears the loading state, so the read-only form
                        // stays unfilled without a message.
                        LoadingView.setLoading(MyOnlineRepairRateActivity.this, false);
                    }
                });
    }

    @OnClick(R.id.btnSubmit)
    public void summit(View view) {
        // A star level is mandatory; the comment text and photos may be empty. RateView reports
        // -1 before any star is picked.
        if (rvRate.getCurrentLevel() <= 0) {
            showToast("请选择评价星级");
            return;
        }
        // The level is doubled for the server, so 4 stars is sent as 8; the comment is trimmed, so
        // whitespace alone is sent as an empty string.
        Map<String, Object> map = ApiClient.commonParamsMap();
        map.put("workOrderId", workOrderId);
        map.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
        map.put("customerCommentStar", rvRate.getCurrentLevel() * 2);
        map.put("customerComment", etContent.getText().toString().trim());
        List<File> files = new ArrayList<>();
        // Each listed path becomes a File part of the multipart upload; an empty list uploads no
        // files.
        for (int i = 0; i < mImageList.size(); i++) {
            files.add(new File(mImageList.get(i)));
        }
        // The result is set to cancelled first, so leaving before a successful response reports
        // cancellation to the caller.
        setResult(RESULT_CANCELED);
        ApiClient.uploadFileWithParams("https://api.example/api/public/app/work/order/customerComment", files, map, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(MyOnlineRepairRateActivity.this, true);
            }

            @Override
            public void onFinish(String resultJson) {
                LoadingView.setLoading(MyOnlineRepairRateActivity.this, false);
                // A null error message means the server accepted the rating.
                String errorMessage = ApiClient.getErrorMessage(resultJson);
                if (errorMessage == null) {
                    showToast("评价成功");
                    // RESULT_OK is set before onBackPressed so the finishing activity delivers it
                    // to the caller.
                    setResult(RESULT_OK);
                    onBackPressed();
                } else {
                    showToast(errorMessage);
                }
            }

            @Override
            public void onError(Exception exception) {
                LoadingView.setLoading(MyOnlineRepairRateActivity.this, false);
                showNetworkErrorToast();
            }
        });
    }

    @OnClick(R.id.back_iv)
    public void onBack() {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the picker opened by select() arrive here, and the returned path is added
        // to the shared list.
        String file = pictureSelector.handleResult(requestCode, resultCode, data);
        if ("" != file) {
            mImageList.add(file);
            mSuggestPhotoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Every path still in the list is deleted on exit; paths removed through the delete action
        // were already deleted there.
        for (int i = 0; i < mImageList.size(); i++) {
            ImageUtils.deleteFile(mImageList.get(i));
        }
        super.onDestroy();
    }

    /**
     * Serializable carrier for the "data" extra. workOrderId is not set by the constructor, so the
     * caller must call setWorkOrderId before launch; otherwise both requests send a null id.
     */
    public static class SummaryInformation implements Serializable {
        public String title;
        public String date;
        public String type;
        public String message;
        public String houseTitle;

        private String workOrderId;

        public SummaryInformation(String title, String date, String type, String message, String houseTitle) {
            this.title = title;
            this.date = date;
            this.type = type;
            this.message = message;
            this.houseTitle = houseTitle;
        }

        public String getWorkOrderId() {
            return workOrderId;
        }

        public void setWorkOrderId(String workOrderId) {
            this.workOrderId = workOrderId;
        }
    }
}
