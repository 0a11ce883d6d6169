/*
 * Lets the user file a suggestion or complaint about one of their rooms and uploads it, with any
 * attached photos, as a multipart request. onCreate binds the views, wires three single-choice
 * dialogs and a horizontal photo strip, then starts two independent requests. One request fills
 * the complaint-type lists. The other fills the room list and decides whether the form or the
 * empty-state view is shown. The dialogs write their result into shared fields (houseSelected,
 * mCategory, mComplaintTypeString), which submitComplaint reads together with the two edit texts.
 * It checks them in a fixed order before posting. Picked photo paths live in mImageList, which the
 * adapter displays and onDestroy deletes from disk.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.MyApplication;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.bean.ImgBean;
import lannovel.china.com.chinaresourceground.bean.complaint.ComplaintTypeListBean;
import lannovel.china.com.chinaresourceground.bean.house.RoomBean;
import lannovel.china.com.chinaresourceground.bean.house.RoomResponseBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.SuggestPhotoAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.SingleChooseDialog;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.ui.view.NoDataView;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;
import lannovel.china.com.chinaresourceground.utils.TextCodec;
import lannovel.china.com.chinaresourceground.utils.DeviceUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ImageUtils;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;
import lannovel.china.com.chinaresourceground.utils.NetworkUtils;
import lannovel.china.com.chinaresourceground.utils.PhotoPicker;

/**
 * 投诉建议页面
 */

public class MyComplaintSuggestionActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.house_name_tv)
    TextView houseNameTv;
    @BindView(R.id.phone_number_et)
    EditText phoneNumberEt;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.category_tv)
    TextView categoryTv;
    @BindView(R.id.text_count_tv)
    TextView textCountTv;
    @BindView(R.id.photo_rv)
    RecyclerView photoRv;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.nodata_view)
    NoDataView nodataView;
    @BindView(R.id.input_data_ll)
    LinearLayout input_data_ll;

    //投诉类别  0建议 1投诉
    private int mCategory = -1;

    /**
     * The adapter is built over mImageList itself, so every add or remove on that list here is
     * followed by notifyDataSetChanged to redraw the strip.
     */
    SuggestPhotoAdapter mSuggestPhotoAdapter;
    LinearLayoutManager mLinearLayoutManager;
    /**
     * Opens the photo picker from the adapter's select callback and turns the later activity
     * result back into a file path.
     */
    PhotoPicker pictureSelector;

    SingleChooseDialog mHouseChooseDialog;
    /**
     * Room display names built in gethouseData; the list handed to the room dialog is refilled in
     * place with clear and add, never reassigned.
     */
    ArrayList<String> mHouseArrayList = new ArrayList<>();
    /**
     * Rooms from the last successful room query, kept in the same order as mHouseArrayList, so one
     * index picks both the shown name and the room whose ids are submitted.
     */
    List<RoomBean> roomBeanList = new ArrayList<>();
    //当前选择的房间
    int houseSelected = -1;

    /**
     * Created once in initview over lists that are filled later, by initData for categories and by
     * getComplaintType for types.
     */
    SingleChooseDialog mTypeChooseDialog, mCategoryDialog;
    ArrayList<String> mTypeArrayList = new ArrayList<>();
    ArrayList<String> mCategoryArrayList = new ArrayList<>();
    /**
     * Parallel to mTypeArrayList: entry i here holds the code whose meaning is text i there, which
     * lets the type dialog map a chosen row back to its value.
     */
    ArrayList<ComplaintTypeListBean.DataBean.ComplainCodeBean> mTypeBeanList = new ArrayList<>();
    //类型id
    String mComplaintTypeString = "";
    //选择的图片
    ArrayList<String> mImageList = new ArrayList<>();
    //投诉建议内容
    String mComplaintMessageString = "";
    /**
     * Like the message field, copied from its edit text only at submit time; until then it holds
     * an empty string.
     */
    String mPhoneNumberString = "";

    /**
     * ButterKnife.bind must come before initview, which dereferences the bound views; the two
     * requests go last because their callbacks write into the views and lists that initview sets
     * up.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_suggestion);
        ButterKnife.bind(this);
        pictureSelector = new PhotoPicker(this);

        initview();
        initData();
        getComplaintType();
        gethouseData();
    }

    /**
     * Order of the two adds is the code mapping: the dialog returns a row index, and that index is
     * stored in mCategory and sent as complainCategory.
     */
    private void initData() {
        mCategoryArrayList.add("建议");
        mCategoryArrayList.add("投诉");
    }

    private void initview() {
        titleTv.setText("投诉建议");
        titleRightTv.setVisibility(View.VISIBLE);
        titleRightTv.setText("我的投诉");

        // The empty-state tip retries both requests, but only when the device reports a network
        // connection; otherwise the tap does nothing.
        nodataView.setTipsOnClickListener(new NoDataView.TipsOnClickListener() {
            @Override
            public void OnClick() {
                if (NetworkUtils.isNetworkConnected(MyComplaintSuggestionActivity.this)) {
                    //类型
                    getComplaintType();
                    //房间
                    gethouseData();
                }
            }
        });
        // Prefills the contact phone with the cached user's number; the user may edit it, and the
        // edited text is what submit sends.
        phoneNumberEt.setText(AppDataCache.getInstance().getUserInfo().getPhoneNo());
        //内容输入
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the character count against 300, e.g. 12 typed characters gives "12/300";
                // nothing here stops input past that number.
                int inputLangth = editable.toString().length();
                textCountTv.setText(inputLangth + "/300");
            }
        });
        //房间选择
        mHouseChooseDialog = new SingleChooseDialog(this, mHouseArrayList);
        mHouseChooseDialog.setmListener(new SingleChooseDialog.onChooseBack() {
            @Override
            public void choose(int select) {
                // select is a row index into mHouseArrayList, which matches roomBeanList, so
                // storing it in houseSelected is enough for submit to find the room's ids.
                houseNameTv.setText(mHouseArrayList.get(select));
                houseSelected = select;
            }
        });
        //投诉类型
        mTypeChooseDialog = new SingleChooseDialog(this, mTypeArrayList);
        mTypeChooseDialog.setmListener(new SingleChooseDialog.onChooseBack() {
            @Override
            public void choose(int select) {
                typeTv.setText(mTypeArrayList.get(select));
                // The code's value, not its shown meaning, is sent as complainTypeId; a non-empty
                // value is also what submit takes as "type chosen".
                mComplaintTypeString = mTypeBeanList.get(select).getValue();

            }
        });
        //投诉建议分类
        mCategoryDialog = new SingleChooseDialog(this, mCategoryArrayList);
        mCategoryDialog.setmListener(new SingleChooseDialog.onChooseBack() {
            @Override
            public void choose(int select) {
                categoryTv.setText(mCategoryArrayList.get(select));
                // The row index doubles as the category code; while it stays -1, submit stops at
                // the category check.
                mCategory = select;

            }
        });

        mSuggestPhotoAdapter = new SuggestPhotoAdapter(this, mImageList);
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mSuggestPhotoAdapter.setDealAction(new SuggestPhotoAdapter.DealAction() {
            @Override
            public void delete(int position) {
                // Deletes the photo file from disk before dropping its path, then redraws; the
                // adapter position is used directly as the index into mImageList.
                ImageUtils.deleteFile(mImageList.get(position));
                mImageList.remove(position);
                mSuggestPhotoAdapter.notifyDataSetChanged();
            }

            @Override
            public void select() {
                // The picked photo comes back through onActivityResult, which appends its path to
                // mImageList.
                pictureSelector.showPicker();
            }

            @Override
            public void lookPic(int position) {
                // Wraps the whole photo list in one ImgBean so the viewer receives every photo and
                // opens at the tapped position.
                ImgBean bean = new ImgBean();
                bean.setImgList(mImageList);
                bean.setTitle("投诉图片");
                List<ImgBean> imgList = new ArrayList<>();
                imgList.add(bean);
                Intent toImgDetail = new Intent(MyComplaintSuggestionActivity.this, ImgDetailActivity.class);
                toImgDetail.putParcelableArrayListExtra("imgDatas",
                        (ArrayList<ImgBean>) imgList);
                toImgDetail.putExtra("position", position);
                startActivity(toImgDetail);
            }
        });
        photoRv.setLayoutManager(mLinearLayoutManager);
        photoRv.setAdapter(mSuggestPhotoAdapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result reaching this activity is handed to the picker to be turned into a file
        // path.
        String path = pictureSelector.handleResult(requestCode, resultCode, data);
        if (path != "") {
            //添加图片到集合并通知adapter更新view
            mImageList.add(path);
            mSuggestPhotoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 退出投诉页面时，删除本地图片
     */
    @Override
    protected void onDestroy() {
        // Removes each picked photo file from disk however the screen closes, including after a
        // successful submit; the list is then replaced by an empty one.
        for (int i = 0; i < mImageList.size(); i++) {
            ImageUtils.deleteFile(mImageList.get(i));
        }
        mImageList= new ArrayList<>();
        super.onDestroy();
    }


    /**
     * 获取投诉类型
     */
    private void getComplaintType() {
        // Posts the common parameters and, on a success reply, rebuilds both type lists from the
        // returned codes; an empty result string or an error leaves the lists as they were.
        ApiClient.postJson("https://api.example/api/public/app/getKeyValue?code=COMPLAINT_TYPE", ApiClient.commonJsonParams(), new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String result) {
                if (!result.equals("")) {
                    ComplaintTypeListBean mListBean = JsonUtils.fromJson(result, ComplaintTypeListBean.class);
                    if (mListBean.success) {
                        // Both lists are cleared together so their indexes stay aligned; a success
                        // reply with no codes leaves the type dialog with no rows.
                        mTypeArrayList.clear();
                        mTypeBeanList.clear();
                        if (!ValueUtils.isListEmpty(mListBean.getData().getComplainCode())) {
                            mTypeBeanList.addAll(mListBean.getData().getComplainCode());
                            for (int i = 0; i < mTypeBeanList.size(); i++) {
                                mTypeArrayList.add(mTypeBeanList.get(i).getMeaning());
                            }

                        }
                    } else {
                        // A failure reply shows the server's message and keeps whatever types were
                        // loaded before.
                        showToast(mListBean.msg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * 获取房屋信息
     */
    private void gethouseData() {
        // Sends the common parameters plus the user id; on a success reply it rebuilds the room
        // names and chooses between the form and the empty-state view.
        JSONObject jsonObject = ApiClient.commonJsonParams();
        try {
            jsonObject.put("userId", AppDataCache.getInstance().getUserInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The loading view is switched on here and off in both onFinish and onError, so every
        // reply path clears it.
        LoadingView.setLoading(MyComplaintSuggestionActivity.this, true);
        ApiClient.postJson("https://api.example/api/public/app/house/room/queryRoomsUuid", jsonObject, new IResponseCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String result) {
                LoadingView.setLoading(MyComplaintSuggestionActivity.this, false);
                if (!TextUtils.isEmpty(result)) {
                    RoomResponseBean roomResponseBean = JsonUtils.fromJson(result, RoomResponseBean.class);
                    if (roomResponseBean.success) {
                        // The room list object is replaced, while mHouseArrayList is cleared and
                        // refilled from it, keeping index i the same room in both.
                        roomBeanList = roomResponseBean.getData().getRooms();
                        mHouseArrayList.clear();
                        if (!ValueUtils.isListEmpty(roomBeanList)) {
                            for (int i = 0; i < roomBeanList.size(); i++) {
                                RoomBean room = roomBeanList.get(i);
                                // Project, building and house number are joined with no separator,
                                // e.g. "A" + "3" + "101" gives "A3101".
                                String name = room.getProjectName() + room.getBuildingName() + room.getHouseNumber();
                                mHouseArrayList.add(name);
                                // The first room is preselected and shown, so the user can submit
                                // without opening the room dialog.
                                if (i == 0) {
                                    houseNameTv.setText(name);
                                    houseSelected = 0;
                                }
                            }
                            nodataView.setVisibility(View.GONE);
                            input_data_ll.setVisibility(View.VISIBLE);
                            // Focus moves to the phone field with the cursor after its last
                            // character, so a prefilled number is edited at its end.
                            phoneNumberEt.requestFocus();
                            if (!TextUtils.isEmpty(phoneNumberEt.getText())) {
                                phoneNumberEt.setSelection(phoneNumberEt.getText().toString().length());
                            }
                        } else {
                            // With no rooms the form is hidden and the empty-state view, whose tip
                            // retries the requests, is shown instead.
                            nodataView.setTipsInfo(R.mipmap.bg_no_complaint, "你尚未签订有效的合同～");
                            nodataView.setVisibility(View.VISIBLE);
                            input_data_ll.setVisibility(View.GONE);
                        }
                    } else {
                        showToast(roomResponseBean.msg);
                    }

                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(MyComplaintSuggestionActivity.this, false);
            }
        });
    }

    /**
     * 提交投诉建议
     */
    private void submitComplaint() {
        // Checks room, category, type, message and phone in that order, stopping at the first
        // missing one with a toast; only when all are present does it build the params and upload
        // the photos.
        mComplaintMessageString = contentEt.getText().toString();
        mPhoneNumberString = phoneNumberEt.getText().toString();
        // houseSelected stays -1 until a room is chosen in the dialog or the first room is
        // preselected by gethouseData.
        if (houseSelected <= -1) {
            showToast("请先选择房间！");
        } else if (mCategory == -1) {
            showToast("请先选择类别！");
        } else if (TextUtils.isEmpty(mComplaintTypeString)) {
            showToast("请先选择投诉类型！");
        } else if (TextUtils.isEmpty(mComplaintMessageString)) {
            showToast("请填写投诉意见！");
        } else {
            //转化为unicode编码
            mComplaintMessageString = TextCodec.stringToUnicode(mComplaintMessageString);
            Log.i("stringToUniCode","stringToUniCode："+mComplaintMessageString);
            if (TextUtils.isEmpty(mPhoneNumberString)) {
                showToast("请填写联系电话！");
            } else {
                // Each stored path becomes a File; with no photos the list is empty and the upload
                // carries only the params.
                List<File> files = new ArrayList<>();
                for (int i = 0; i < mImageList.size(); i++) {
                    File file = new File(mImageList.get(i));
                    files.add(file);
                }
                Map<String, Object> params = new HashMap<>();
                params.put("token", AppDataCache.getInstance().getUserInfo().getToken());
                params.put("equipmentId", DeviceUtils.getDeviceId(MyApplication.getApplication()));
                // houseSelected indexes roomBeanList, giving the chosen room's house id here and
                // its store unit id below.
                params.put("houseId", roomBeanList.get(houseSelected).getHouseId());
                params.put("customerId", AppDataCache.getInstance().getUserInfo().getUserId());
                params.put("targetStoreUnitId", roomBeanList.get(houseSelected).getStoreUnitId());
                params.put("complainTypeId", mComplaintTypeString);
                // Sent as the int row index from the category dialog, so 0 or 1.
                params.put("complainCategory", mCategory);
                params.put("complainMessage", mComplaintMessageString);
                params.put("mobileUpdate", mPhoneNumberString);
                Log.e("MyComplaint", "submitComplaint");
                ApiClient.uploadFileWithParams("https://api.example/api/public/app/hlComplain/hlcomplainCreate",
                        files, params, new IResponseCallback2() {
                            @Override
                            public void onStart() {
                                // Unlike the two queries, this request shows its loading view from
                                // onStart.
                                LoadingView.setLoading(MyComplaintSuggestionActivity.this, true);
                            }

                            @Override
                            public void onFinish(String result) {
                                LoadingView.setLoading(MyComplaintSuggestionActivity.this, false);
                                if (!result.equals("")) {
                                    BaseBean baseBean = JsonUtils.fromJson(result, BaseBean.class);
                                    // On success it opens the complaint list and finishes this
                                    // screen, which leads to onDestroy deleting the uploaded photo
                                    // files.
                                    if (baseBean.success) {
                                        toOtherActivity(MyComplaintListActivity.class);
                                        finish();
                                    } else {
                                        showToast(baseBean.msg);
                                    }
                                }

                            }

                            @Override
                            public void onError(Exception e) {
                                // Clears loading and shows a generic failure toast; the form keeps
                                // its input so the user can submit again.
                                LoadingView.setLoading(MyComplaintSuggestionActivity.this, false);
                                showToast("提交失败，请稍后重试！");
                            }
                        });
            }
        }


    }


    /**
     * One handler for all bound clicks: each branch records a click event, the three choice fields
     * first hide the keyboard attached to phoneNumberEt before showing their dialog, and the
     * photo, phone and content taps only record the event.
     */
    @OnClick({R.id.title_right_tv, R.id.house_name_tv, R.id.category_tv, R.id.submit_tv,
            R.id.photo_rv, R.id.type_tv, R.id.phone_number_et, R.id.back_iv, R.id.content_et})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_right_tv:
                ShareUtils.trackClickEvent(MyComplaintSuggestionActivity.this,"Advice_MyAdvice");
                toOtherActivity(MyComplaintListActivity.class);
                break;
            case R.id.back_iv:
                // Closing here also runs onDestroy, which deletes any picked photo files.
                finish();
                break;
            case R.id.house_name_tv:
                //埋点
                ShareUtils.trackClickEvent(MyComplaintSuggestionActivity.this,"Advice_Room");
                hideSoftKeyboard(phoneNumberEt);
                mHouseChooseDialog.showDialog();
                break;
            case R.id.type_tv:
                //埋点
                ShareUtils.trackClickEvent(MyComplaintSuggestionActivity.this,"Advice_Type");
                hideSoftKeyboard(phoneNumberEt);
                mTypeChooseDialog.showDialog();
                break;
            case R.id.category_tv:
                //埋点
                ShareUtils.trackClickEvent(MyComplaintSuggestionActivity.this,"Advice_Type");
                hideSoftKeyboard(phoneNumberEt);
                mCategoryDialog.showDialog();
                break;
            case R.id.photo_rv:
                //埋点
                ShareUtils.trackClickEvent(MyComplaintSuggestionActivity.this,"Advice_Picture");
                break;
            case R.id.phone_number_et:
                //埋点
                ShareUtils.trackClickEvent(MyComplaintSuggestionActivity.this,"Advice_Link");
                break;
            case R.id.content_et:
                //埋点
                ShareUtils.trackClickEvent(MyComplaintSuggestionActivity.this,"Advice_Sec");
                break;
            case R.id.submit_tv:
                //埋点
                ShareUtils.trackClickEvent(MyComplaintSuggestionActivity.this,"Advice_Commit");
                // All validation happens inside submitComplaint, so this branch only records the
                // event and calls it.
                submitComplaint();
                break;
        }
    }

    /**
     * Supplies this screen's fixed page id to the base activity.
     */
    @Override
    protected String getMtaPageId() {
        return "投诉建议";
    }

}
