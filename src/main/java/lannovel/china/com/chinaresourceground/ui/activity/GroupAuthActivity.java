/*
 * Shows a group-verification form with a group name, a unit name and a horizontal strip of
 * attached photos, then uploads the photos with the user's ids. The form state comes either from
 * the "bean" bundle that jump() builds, or from a server query in initData whose result
 * dealWithData copies into the fields and views. mImageList is shared with the adapter, so code
 * changes it in place and then refreshes the adapter and the photo count label. Any status other
 * than UNVERIFIED or INVALID makes the form read-only: the submit button is hidden and photos
 * cannot be deleted.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;
import com.app.common.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.MyApplication;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.ImgBean;
import lannovel.china.com.chinaresourceground.bean.SpecialAuth.GroupAuthBean;
import lannovel.china.com.chinaresourceground.bean.SpecialAuth.GroupAuthResponseBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.SuggestPhotoAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.CNFDoubtDialog;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.DeviceUtils;
import lannovel.china.com.chinaresourceground.utils.ImageUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.PhotoPicker;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;

public class GroupAuthActivity extends BaseActivity {
    public static final String TAG = "GroupAuthActivity";
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    @BindView(R.id.tv_groupName)
    TextView tvGroupName;
    @BindView(R.id.photo_rv)
    RecyclerView photoRv;
    @BindView(R.id.tv_photoNum)
    TextView tvPhotoNum;
    @BindView(R.id.tv_unitName)
    TextView tvUnitName;
    @BindView(R.id.privacy_tv)
    TextView privacyTv;


    /**
     * The adapter is built from this list in initView, and later code changes the list in place
     * and calls notifyDataSetChanged instead of handing the adapter a new list, so it must not be
     * reassigned after that point.
     */
    ArrayList<String> mImageList = new ArrayList<>();

    /**
     * Decides the mode: empty or UNVERIFIED skips the server query, and any value but UNVERIFIED
     * or INVALID, null included, makes the form read-only.
     */
    String groupStatus;//已有申请记录的状态
    String groupName;
    String unitId;
    String unitName;

    PhotoPicker pictureSelector;
    SuggestPhotoAdapter mSuggestPhotoAdapter;
    LinearLayoutManager mLinearLayoutManager;
    /**
     * Set to true only in the bundle from jump(), so a screen reopened with that bundle keeps the
     * values the user chose instead of reloading them from the server.
     */
    boolean notQuery;//是否已经查询过接口
    String groupId;
    /**
     * Holds the text of the count label, which is read in submit.
     */
    String photoNum;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_auth);
        // Binding must come before initView, which writes to the bound views.
        ButterKnife.bind(this);

        pictureSelector = new PhotoPicker(this);
        initView();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty path means the result was not a picked photo; the count is refreshed either
        // way.
        String path = pictureSelector.handleResult(requestCode, resultCode, data);
        if (!path.equals("")) {
            mImageList.add(path);
            mSuggestPhotoAdapter.notifyDataSetChanged();
        }
        tvPhotoNum.setText(String.valueOf(mImageList.size()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        titleTv.setText("集团认证");
        privacyTv.setText(Html.fromHtml("信息收集用于确认是否符合特殊优惠折扣条件，详情见<font color='#589DF6'>《隐私政策》</font"));
        privacyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PolicyActivity.startActivity(getContext());
            }
        });
        // When the extra is absent, the ids, names and status stay null and the photo list stays
        // empty.
        Bundle args = getIntent().getBundleExtra("bean");
        if (args != null) {
            unitId = args.getString("unitId");
            unitName = args.getString("unitName");
            groupId = args.getString("groupId");
            groupName = args.getString("groupName");
            groupStatus = args.getString("groupStatus");
            notQuery = args.getBoolean("notQuery");
            ArrayList<String> arrayList = args.getStringArrayList("files");
            // A missing "files" entry keeps the empty list created with the field.
            mImageList = arrayList == null ? mImageList : arrayList;
        }

        tvGroupName.setText(groupName);
        tvUnitName.setText(unitName);
        tvPhotoNum.setText(String.valueOf(mImageList.size()));

        mSuggestPhotoAdapter = new SuggestPhotoAdapter(this, mImageList, 3);

        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mSuggestPhotoAdapter.setDealAction(new SuggestPhotoAdapter.DealAction() {
            @Override
            public void delete(int position) {
                // Removes the file from local storage before dropping its path; position indexes
                // mImageList.
                ImageUtils.deleteFile(mImageList.get(position));//本地删除图片文件
                mImageList.remove(position);
                mSuggestPhotoAdapter.notifyDataSetChanged();
                tvPhotoNum.setText(String.valueOf(mImageList.size()));
            }

            @Override
            public void select() {
                pictureSelector.showPicker();
            }

            @Override
            public void lookPic(int currentItem) {
                ImgBean bean = new ImgBean();
                bean.setImgList(mImageList);
                bean.setTitle("图片");
                List<ImgBean> imgDatas = new ArrayList<>();
                imgDatas.add(bean);
                Intent intent = new Intent(GroupAuthActivity.this, ImgDetailActivity.class);
                // A single ImgBean carries every path, and "position" picks the image shown first.
                intent.putParcelableArrayListExtra("imgDatas", (ArrayList<? extends Parcelable>) imgDatas);
                intent.putExtra("position", currentItem);

                startActivity(intent);
            }
        });
        photoRv.setLayoutManager(mLinearLayoutManager);
        photoRv.setAdapter(mSuggestPhotoAdapter);

        // Worked case: with groupStatus null, both checks are true, so the form becomes read-only.
        // Only UNVERIFIED and INVALID leave it editable.
        if (!"UNVERIFIED".equals(groupStatus) && !"INVALID".equals(groupStatus)) {
            tvGroupName.setClickable(false);
            tvUnitName.setClickable(false);
            btnSubmit.setVisibility(View.GONE);
            mSuggestPhotoAdapter.setCanDelete(false);
        }
    }

    private void initData() {
        // The query runs only on a first entry with a status other than UNVERIFIED, for example
        // INVALID.
        if (notQuery || TextUtils.isEmpty(groupStatus) || "UNVERIFIED".equals(groupStatus)) {
            return;
        }
        String customerId = AppDataCache.getInstance().getUserInfo().getUserId();
        JSONObject jsonParam = ApiClient.commonJsonParams();
        try {
            jsonParam.put("customerId", customerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.example/api/public/group/customer/queryByCustomerId", jsonParam, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(GroupAuthActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(GroupAuthActivity.this, false);
                GroupAuthResponseBean responseBean = JsonUtils.fromJson(response, GroupAuthResponseBean.class);
                if (responseBean.success == true) {
                    // dealWithData changes mImageList in place, so the adapter is refreshed
                    // afterwards.
                    dealWithData(responseBean.getData().getData());
                    mSuggestPhotoAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(getContext(), responseBean.msg);
                }
            }

            @Override
            public void onError(Exception e) {
                // On failure only the loading view is hidden, and no message is shown.
                LoadingView.setLoading(GroupAuthActivity.this, false);
            }
        });
    }

    /**
     * Replaces the ids and names with the server's record and appends its preview URLs to the
     * current list.
     */
    private void dealWithData(GroupAuthBean responseBean) {
        groupId = responseBean.getGroupId();
        groupName = responseBean.getGroupName();
        unitId = responseBean.getUnitId();
        unitName = responseBean.getUnitName();
        mImageList.addAll(responseBean.getPreviewUrls());

        tvGroupName.setText(groupName);
        tvUnitName.setText(unitName);
        if ("INVALID".equals(groupStatus)) {
            // For INVALID the server photos are removed again, so only photos added afterwards are
            // shown and submitted.
            mImageList.clear();//认证失败时所有图片不显示，只新增显示图片
        }
        tvPhotoNum.setText(String.valueOf(mImageList.size()));
        // Example: a read-only status with zero preview URLs hides the strip, so no empty area is
        // shown.
        if (mImageList.size() == 0 && (!TextUtils.isEmpty(groupStatus)) && !"UNVERIFIED".equals(groupStatus) && !"INVALID".equals(groupStatus)) {
            photoRv.setVisibility(View.GONE);
        }
    }

    /**
     * The binding class forwards clicks here. title_right_tv has no case, so clicks on it do
     * nothing.
     */
    @OnClick({R.id.back_iv, R.id.tv_applyGroup, R.id.title_right_tv, R.id.tv_unitName, R.id.tv_groupName, R.id.photo_rv, R.id.img_doubt, R.id.btnSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.tv_applyGroup://申请集团
                SimpleWebViewActivity.startActivity(this, "https://web.example/static/page/7.1.html", "企业大客户申请", true);
                break;
            case R.id.btnSubmit:
                submit();
                break;
            case R.id.img_doubt:
                showDoubtDialog();
                break;
            case R.id.photo_rv:
                // Only records a tracking event and opens nothing.
                ShareUtils.trackClickEvent(this, "Repair_Picture");
                break;
            case R.id.tv_groupName:
                // The code tells the search screen whether a group or a unit is being chosen.
                jump("GROUP");
                break;
            case R.id.tv_unitName:
                jump("UNIT");
                break;
        }
    }

    private void showDoubtDialog() {
        CNFDoubtDialog dialog = new CNFDoubtDialog(this, "附件上传要求 \r\n" +
                "1、照片大小必须在10M以内，清晰度高\r\n" +
                "2、上传的照片若为工牌必须包含姓名、在职公司，若为在职证明还需包含公司公章及认证时间1个月内的日期落款");
        dialog.show();
    }

    /**
     * Reads the displayed text rather than the fields, because that text holds the latest choice.
     * The checks run in order and the first one that fails shows a toast and stops.
     */
    private void submit() {
        groupName = tvGroupName.getText().toString();
        unitName = tvUnitName.getText().toString();
        photoNum = tvPhotoNum.getText().toString();
        if (TextUtils.isEmpty(groupName)) {
            showToast("【集团名称】为必填项，请填写！");
            return;
        }
        if (TextUtils.isEmpty(unitName)) {
            showToast("【意向租住门店】为必填项，请填写！");
            return;
        }
        // The label is only ever set with String.valueOf of the list size, so it parses as a
        // count.
        if (Integer.parseInt(photoNum) <= 0) {
            showToast("请上传附件！");
            return;
        }

        // Each stored path is sent as a file.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < mImageList.size(); i++) {
            File file = new File(mImageList.get(i));
            files.add(file);
        }
        // groupId and unitId come from the bundle or from the server record and can still be null
        // here.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", AppDataCache.getInstance().getUserInfo().getToken());
        params.put("equipmentId", DeviceUtils.getDeviceId(MyApplication.getApplication()));
        params.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
        params.put("groupId", groupId);
        params.put("unitId", unitId);
        ApiClient.uploadFileWithParams("https://api.example/api/public/group/customer/submitAuth", files, params, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(GroupAuthActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(GroupAuthActivity.this, false);
                // An empty response only hides the loading view and leaves the form on screen.
                if (!response.equals("")) {
                    BaseBean responseBean = JsonUtils.fromJson(response, BaseBean.class);
                    if (responseBean.success == true) {
                        // The local photo files are deleted only after the server reports success,
                        // and then the screen closes.
                        for (int i = 0; i < mImageList.size(); i++) {
                            ImageUtils.deleteFile(mImageList.get(i));//本地删除图片文件
                        }
                        finish();
                    } else {
                        showToast(responseBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(GroupAuthActivity.this, false);
            }
        });
    }

    /**
     * Passes the whole form state, including photos not yet submitted, to the search screen. The
     * names come from the labels so that an earlier choice is carried over. Because notQuery is
     * set, a screen opened with this bundle skips the server query and keeps these values. This
     * activity then finishes.
     */
    private void jump(String code) {
        Intent intent = new Intent(this, SearchListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        bundle.putString("groupName", tvGroupName.getText().toString());
        bundle.putString("unitId", unitId);
        bundle.putString("unitName", tvUnitName.getText().toString());
        bundle.putString("groupStatus", groupStatus);
        bundle.putBoolean("notQuery", true);
        // The list is placed in the bundle as is, without copying it first.
        bundle.putStringArrayList("files", mImageList);
        intent.putExtra("INDEX_TAG", "GroupAuthActivity");
        intent.putExtra("type", code);
        intent.putExtra("bean", bundle);
        startActivity(intent);
        finish();
    }
}
