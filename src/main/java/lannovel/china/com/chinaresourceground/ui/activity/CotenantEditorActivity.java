/*
 * Screen that collects a co-tenant's name, phone, ID number, relation, store unit and both ID card
 * photos, starting blank, from a passed CotenantBean, or from values handed back by an earlier
 * visit. On create it reads the launch extras and fetches the relation codes that feed a chooser
 * dialog. Each photo picked is shown and posted to an ID card recognition service: a good front
 * reading fills name and number, and any failure clears that side. Submit validates the fields,
 * asks for confirmation, then either hands the data back to the caller (static requestCode 2) or
 * sends it through CotenantListPageProxy, whose insert callback closes the screen. The type field
 * records which card side is in progress and is shared by the picker result, the recognition
 * request and the reset.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.contract.CotenantBean;
import lannovel.china.com.chinaresourceground.bean.idCard.IdCardBackBean;
import lannovel.china.com.chinaresourceground.bean.idCard.IdCardFaceBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.SingleChooseDialog;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.IdCardUtil;
import lannovel.china.com.chinaresourceground.utils.ImageUtils;
import lannovel.china.com.chinaresourceground.utils.PhotoPicker;
import lannovel.china.com.chinaresourceground.utils.StringValidator;

/**
 * 同住人编辑页面。支持编辑或新建
 */
public class CotenantEditorActivity extends BaseActivity implements CotenantListPageProxy.OnCallback {

    /**
     * Values of the "mode" extra: MODE_DETAIL needs a bean and prefills the fields from it, while
     * MODE_NEW discards any passed bean and starts from an empty one.
     */
    public static final int MODE_DETAIL = 0;
    public static final int MODE_NEW = 1;

    private static final String TAG = "CotenantEditorActivity";

    /**
     * Static, so it keeps the code from the most recent launch. Launches that expect no result
     * set it to -1. The value 2 switches submit, the
     * back arrow and onDestroy to handing data back to the caller.
     */
    private static int requestCode;

    @BindView(R.id.title_tv)TextView tvTitle;
    @BindView(R.id.etName)EditText etName;
    @BindView(R.id.etPhone)EditText etPhone;
    @BindView(R.id.etIdCard)EditText etIdCard;
    @BindView(R.id.ivCardFront)ImageView ivCardFront;
    @BindView(R.id.ivCardBack)ImageView ivCardBack;
    @BindView(R.id.btnSubmit)Button btnSubmit;
    @BindView(R.id.tv_unitName) TextView tvUnitName;
    @BindView(R.id.tv_live_with_concern) TextView tv_live_with_concern;
    /**
     * onActivityResult checks this code to tell a store unit search result apart from photo picker
     * results.
     */
    private final int REQUEST_SEARCH_STORE_LIST = 18;
    private SingleChooseDialog chooseDialog;

    private CotenantListPageProxy proxy;
    private CotenantBean bean;
    /**
     * Stays -1 only if the "mode" extra is missing, in which case init throws.
     */
    private int mode = -1;
    /**
     * Non-null means that side counts as recognized, and submit refuses unless both beans are set.
     * initView sets empty beans so photos that were handed back earlier pass without a new
     * recognition.
     */
    private IdCardFaceBean mIdCardFaceBean;
    private IdCardBackBean mIdCardBackBean;
    private PhotoPicker pictureSelector;

    /**
     * 1 is the front and 2 is the back. It is set before the picker opens and read again when the
     * picker result and the recognition response arrive. Whatever value it holds at that moment
     * decides which side is processed.
     */
    int type = 1;
    /**
     * Empty means no photo. The same path is later used to delete the file, both when it is
     * replaced and on destroy.
     */
    private String frontImagePath = "";
    private String backImagePath = "";
    private String file_URL = "";
    private int contractId = 0;
    /**
     * These two lists are parallel, filled from the same array entries in the same order. If entry
     * 0 is {meaning:"A", value:"x"}, then list holds "A" for display and listValue holds "x" as
     * the code that is sent.
     */
    private ArrayList<String> list = new ArrayList<>();
    private ArrayList<String> listValue = new ArrayList<>();


    /**
     * Opens the editor for a bean. A requestCodeIn of 2 makes submit and back hand the data to the
     * caller instead of posting it.
     */
    public static void startActivity(Activity activity, int requestCodeIn,int contractId,CotenantBean value,String windowTitle, int mode) {
        Intent intent = new Intent(activity, CotenantEditorActivity.class);
        intent.putExtra("value", value);
        intent.putExtra("windowTitle", windowTitle);
        intent.putExtra("mode", mode);
        intent.putExtra("contractId",contractId);
        // -1 means start without expecting a result, and the static requestCode is set to -1.
        if (requestCodeIn == -1){
            requestCode = requestCodeIn;
            activity.startActivity(intent);
        } else{
            requestCode = requestCodeIn;
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Reopens the editor with data returned by an earlier visit. imagePath must hold the front
     * path at index 0 and the back path at index 1, and a non-empty liveConcern makes onCreate
     * call initView to restore everything.
     */
    public static void startActivity(Activity activity,int requestCodeIn, String windowTitle,String liveConcern,ArrayList<String> imagePath,String name, String phone,String idCard,int mode) {
        Intent intent = new Intent(activity, CotenantEditorActivity.class);
        intent.putExtra("value", "");
        intent.putExtra("windowTitle", windowTitle);
        intent.putExtra("mode", mode);
        intent.putExtra("contractId",-1);
        intent.putExtra("liveConcern",liveConcern);
        intent.putExtra("name",name);
        intent.putExtra("phone",phone);
        intent.putExtra("idCard",idCard);
        intent.putStringArrayListExtra("imageFile",imagePath);
        requestCode = requestCodeIn;
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Launching from a plain Context can't return a result, so the static requestCode is forced to
     * -1.
     */
    public static void startActivity(Context context, int contractId, CotenantBean value, String windowTitle, int mode) {
        Intent intent = new Intent(context, CotenantEditorActivity.class);
        intent.putExtra("value", value);
        intent.putExtra("windowTitle", windowTitle);
        intent.putExtra("mode", mode);
        intent.putExtra("contractId",contractId);
        requestCode = -1;
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cotenant_editor);
        ButterKnife.bind(this);
        this.pictureSelector = new PhotoPicker(this);
        init();
        // This is read after init has already sent the relation request. The response callback
        // reads the field only when it arrives, so it can still show the label for this code.
        liveConcern = getIntent().getStringExtra("liveConcern");
        if (!TextUtils.isEmpty(liveConcern)){
            initView();
        }
    }

    private void initView() {
        // The "imageFile" extra is supplied only by the reopen launcher, which is the only path
        // that sets liveConcern and so leads here.
        ArrayList<String> imagePath = getIntent().getStringArrayListExtra("imageFile");
        String name = getIntent().getStringExtra("name");
        String phone = getIntent().getStringExtra("phone");
        String idCard = getIntent().getStringExtra("idCard");
        frontImagePath = imagePath.get(0);
        Glide.with(this).load(frontImagePath).bitmapTransform(new RoundedCornersTransformation(this,10,0, RoundedCornersTransformation.CornerType.ALL)).into(ivCardFront);
        // These empty beans carry no recognized data. They only satisfy submit's non-null check
        // for photos that were accepted on an earlier visit.
        mIdCardFaceBean = new IdCardFaceBean();
        backImagePath = imagePath.get(1);
        Glide.with(this).load(backImagePath).bitmapTransform(new RoundedCornersTransformation(this,10,0, RoundedCornersTransformation.CornerType.ALL)).into(ivCardBack);
        mIdCardBackBean = new IdCardBackBean();
        etName.setText(name);
        etPhone.setText(phone);
        etIdCard.setText(idCard);
    }


    private void init() {
        bean = getIntent().getParcelableExtra("value");
        String windowTitle = getIntent().getStringExtra("windowTitle");
        tvTitle.setText(windowTitle);
        mode = getIntent().getIntExtra("mode", -1);
        if (mode == -1) {
            throw new IllegalArgumentException("You must set argument 'mode' or 'mode' cannot be empty.");
        }
        // In new mode any bean in the extras is ignored, and submit fills this fresh one.
        if (mode == MODE_NEW) {
            bean = new CotenantBean();
        }else if (mode == MODE_DETAIL) {
            if (bean == null) {
                throw new IllegalArgumentException("The value cannot be null in 'update' mode");
            }

            etName.setText(bean.getRoommateName());
            etPhone.setText(bean.getRoommatePhone());
            etIdCard.setText(bean.getRoommateIdCard());
        }

        // Defaults to 0 when the extra is absent. The reopen launcher passes -1.
        contractId = getIntent().getIntExtra("contractId",0);
        proxy = new CotenantListPageProxy(contractId);
        proxy.setOnCallback(this);
        //获取同住人关系list
        JSONObject params = ApiClient.commonJsonParams();
        try {
            params.put("code","roommate.relation");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.postJson("https://api.rental.example/api/public/app/common/qureySysCodes", params, new IResponseCallback2() {

            @Override
            public void onStart() {
                LoadingView.setLoading(CotenantEditorActivity.this,true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(CotenantEditorActivity.this,false);
                // With an empty or unparsable response, chooseDialog stays null, and tapping the
                // relation field does nothing.
                if(!TextUtils.isEmpty(response)){
                    JSONObject data = null;
                    try {
                        data = new JSONObject(response);
                        data = data.getJSONObject("data");
                        // The expected shape is data -> "roommate.relation" -> an array of
                        // objects, each with "meaning" and "value" strings.
                        JSONArray array = data.getJSONArray("roommate.relation");
                        for (int i =0;i<array.length();i++){
                            JSONObject o = array.getJSONObject(i);
                            String meaning = o.getString("meaning");
                            String value = o.getString("value");
                            list.add(meaning);
                            listValue.add(value);
                        }
                        if (!TextUtils.isEmpty(liveConcern)){
                            // Turns the stored code back into its display text through the shared
                            // index of the two lists.
                            tv_live_with_concern.setText(list.get(listValue.indexOf(liveConcern)));
                        }
                        chooseDialog = new SingleChooseDialog(CotenantEditorActivity.this,list,"同住人关系");
                        chooseDialog.setmListener(new SingleChooseDialog.onChooseBack() {
                            @Override
                            public void choose(int pos) {
                                // The code is kept for submission, and the human-readable meaning
                                // is what gets shown.
                                liveConcern = listValue.get(pos);
                                tv_live_with_concern.setText(list.get(pos));
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                LoadingView.setLoading(CotenantEditorActivity.this,false);
            }
        });
    }


    /**
     * The checks run in a fixed order: photos, name, phone, ID number, relation, store unit. Only
     * the first failure is toasted.
     */
    private void submit() {
        if (mIdCardFaceBean == null || mIdCardBackBean == null){
            showToast("身份证正面或反面照片不能为空");
            return;
        }
        // All spaces are removed before validation, so "138 0000 0000" is checked and stored as
        // "13800000000".
        final String name = etName.getText().toString().replace(" ","");
        final String phone = etPhone.getText().toString().replace(" ","");
        final String idCard = etIdCard.getText().toString().replace(" ","");
        // The tag is set only from a store unit search result, so it stays null until a unit is
        // picked and then fails the check below.
        final String storeUnitId = (String) tvUnitName.getTag();
        if (TextUtils.isEmpty(name)) {
            showToast("姓名不能为空");
            return;
        }

        if (!StringValidator.isMobileNumber(phone)) {
            showToast("手机号格式不正确");
            return;
        }

        if (!IdCardUtil.isValidIdCard(idCard)) {
            showToast("身份证格式不正确");
            return;
        }

        if (TextUtils.isEmpty(liveConcern)) {
            showToast("请选择同住人关系");
            return;
        }

        if (TextUtils.isEmpty(storeUnitId)){
            showToast("意向租住门店为空");
            return;
        }

        // The bean is updated before the confirmation dialog appears, so cancelling still leaves
        // these new values in it.
        bean.setRoommatePhone(phone);
        bean.setRoommateIdCard(idCard);
        bean.setRoommateName(name);
        bean.setStoreUnitId(storeUnitId);
        bean.setRoommateRelation(liveConcern);

        //提交同住人
        final CommonYesNoDialog dialog = new CommonYesNoDialog(this);
        dialog.setContentString("确认信息无误并提交？");
        dialog.setTitleString("提示");
        dialog.setNegativeString("取消");
        dialog.setPositiveString("确定");
        dialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
            @Override
            public void yesDo() {
                // In hand-back mode the result code sent is 2 itself, not RESULT_OK. onDestroy
                // then keeps the photo files, because their paths go to the caller.
                if (requestCode == 2){
                    Intent intent = new Intent();
                    intent.putExtra("liveConcern", liveConcern);
                    intent.putExtra("name", name);
                    intent.putExtra("phone", phone);
                    intent.putExtra("idCard", idCard);
                    intent.putExtra("storeUnitId",storeUnitId);
                    ArrayList<String> imagePath = new ArrayList<>();
                    imagePath.add(frontImagePath);
                    imagePath.add(backImagePath);
                    intent.putStringArrayListExtra("imageFile", imagePath);
                    setResult(requestCode, intent);
                    dialog.dismiss();
                    finish();
                } else {
                    // The screen stays open here. onNotSelectResponse closes it once the "/insert"
                    // response reports success.
                    proxy.submit(bean,frontImagePath,backImagePath,liveConcern);
                    dialog.dismiss();
                }
            }

            @Override
            public void noDo() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @OnClick({R.id.btnSubmit, R.id.ivCardFront, R.id.ivCardBack, R.id.back_iv,R.id.tv_unitName,R.id.tv_live_with_concern})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnSubmit:
                submit();
                break;
            case R.id.ivCardFront:
                // The side is recorded before the picker opens so that the result in
                // onActivityResult is applied to the right image.
                type = 1;
                pictureSelector.showPicker();
                break;
            case R.id.ivCardBack:
                type = 2;
                pictureSelector.showPicker();
                break;
            case R.id.back_iv:
                // The back arrow returns RESULT_OK only in hand-back mode, and it includes the
                // data only if a relation has been chosen. Any other request code simply finishes.
                if (requestCode == 2){
                    Intent intentBack = new Intent();
                    if (!TextUtils.isEmpty(liveConcern)){
                        final String name = etName.getText().toString().replace(" ","");
                        final String phone = etPhone.getText().toString().replace(" ","");
                        final String idCard = etIdCard.getText().toString().replace(" ","");
                        intentBack.putExtra("liveConcern", liveConcern);
                        intentBack.putExtra("name", name);
                        intentBack.putExtra("phone", phone);
                        intentBack.putExtra("idCard", idCard);
                        ArrayList<String> imagePath = new ArrayList<>();
                        imagePath.add(frontImagePath);
                        imagePath.add(backImagePath);
                        intentBack.putStringArrayListExtra("imageFile", imagePath);
                    }
                    setResult(RESULT_OK, intentBack);
                }
                finish();
                break;
            case R.id.tv_unitName:{
                jump();
                break;
            }
            case R.id.tv_live_with_concern:{
                // the dialog only exists once the relation list has loaded
                if (chooseDialog != null) {
                    chooseDialog.showDialog();
                }
                break;
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result that is not a successful store search is passed to the picker. The picker
        // returns an empty path when the result isn't its own or nothing was chosen.
        if (requestCode == REQUEST_SEARCH_STORE_LIST && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getBundleExtra("bean");
            String unitId = bundle.getString("unitId", "");
            String unitName = bundle.getString("unitName", "");
            if (!TextUtils.isEmpty(unitName)) {
                tvUnitName.setText(unitName);
                tvUnitName.setTag(unitId);
            }
        } else {
            String filePath = pictureSelector.handleResult(requestCode, resultCode, data);
            if (!filePath.equals("")){
                setPic(filePath);
            }
        }
    }

    /**
     * Each side gets a fixed name, "idcardp.jpg" for the front and "idcardn.jpg" for the back, in
     * the temp directory, so a new photo for a side overwrites the last one.
     */
    protected String saveFileName(byte[] photoData) {
        String name = "idcard" + (type == 1 ? "p.jpg" : "n.jpg");
        ImageUtils.writeBytesToFile(photoData, AppDataCache.getInstance().getTempDirPath(), name);
        return AppDataCache.getInstance().getTempDirPath() + name;
    }

    /**
     * The old file for the side is deleted before its path is replaced, so only one temp file per
     * side remains. Recognition then starts on the new file.
     */
    private void setPic(String filePath) {
        if (type == 1) {
            if (frontImagePath != null && !frontImagePath.isEmpty()){
                ImageUtils.deleteFile(frontImagePath);
            }
            frontImagePath = filePath;
            Glide.with(this).load(filePath).bitmapTransform(new RoundedCornersTransformation(this,10,0, RoundedCornersTransformation.CornerType.ALL)).into(ivCardFront);
            postValidateCard(frontImagePath);
        }

        if (type == 2) {
            if (backImagePath != null && !backImagePath.isEmpty()){
                ImageUtils.deleteFile(backImagePath);
            }
            backImagePath = filePath;
            Glide.with(this).load(filePath).bitmapTransform(new RoundedCornersTransformation(this,10,0, RoundedCornersTransformation.CornerType.ALL)).into(ivCardBack);
            postValidateCard(backImagePath);
        }
    }

    /**
     * Holds the relation code, not its label. Empty means none has been chosen. It is filled from
     * the reopen extras or from the chooser.
     */
    private String liveConcern = "";

    /**
     * Opens the search screen in unit mode with querying disabled. onActivityResult reads back
     * "unitId" and "unitName" from the "bean" bundle.
     */
    private void jump() {
        Intent i = new Intent(this, SearchListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("notQuery", true);
        i.putExtra("INDEX_TAG", TAG);
        i.putExtra("type", "UNIT");
        i.putExtra("bean", bundle);
        startActivityForResult(i, REQUEST_SEARCH_STORE_LIST);
    }

    @Override
    protected String getMtaPageId() {
        return "同住人修改或添加页面";
    }

    @Override
    protected void onDestroy() {
        // In hand-back mode the caller now owns the photo paths, so the files are left in place.
        if (requestCode != 2){
            ImageUtils.deleteFile(frontImagePath);
            ImageUtils.deleteFile(backImagePath);
        }
        super.onDestroy();
    }

    /**
     * 身份证识别
     */
    private void postValidateCard(String path) {
        // The request body is built by string concatenation. "configure" is itself a JSON string,
        // so its inner quotes are escaped, and it selects "face" or "back" from type. Base64 text
        // contains no characters that need escaping.
        String base64File = ImageUtils.fileToBase64(path);
        String fields = "";
        if (type == 1){
            fields = "{\"image\": \"" + base64File
                    + "\", \"configure\":\"{\\\"side\\\":\\\"face\\\"}\"}";
        }else {
            fields = "{\"image\": \"" + base64File
                    + "\", \"configure\":\"{\\\"side\\\":\\\"back\\\"}\"}";
        }
        ApiClient.postJsonString("https://dm-51.data.aliyun.com/rest/160601/ocr/ocr_idcard.json", fields, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(CotenantEditorActivity.this, true);
            }

            @Override
            public void onFinish(String response) {
                LoadingView.setLoading(CotenantEditorActivity.this, false);
                // A front reading fills name and ID number only when it succeeds. A back reading
                // is just checked for success. Any other result resets that side.
                Gson gson = new GsonBuilder().serializeNulls().create();
                try {
                    if (type == 1){
                        mIdCardFaceBean = gson.fromJson(response, IdCardFaceBean.class);
                        if (mIdCardFaceBean != null && mIdCardFaceBean.isSuccess()){
                            etName.setText(mIdCardFaceBean.getName());
                            etIdCard.setText(mIdCardFaceBean.getNum());
                        }else{
                            errorReset();
                            showToast("照片无法识别，请重新上传！");
                        }
                    }else{
                        mIdCardBackBean = gson.fromJson(response, IdCardBackBean.class);
                        if (mIdCardBackBean == null || !mIdCardBackBean.isSuccess()){
                            errorReset();
                            showToast("照片无法识别，请重新上传！");
                        }
                    }
                    // The raw response is also passed to the app-wide response code handler after
                    // the side-specific handling.
                    AppDataCache.getInstance().handleResponseCode(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    errorReset();
                    showToast("照片无法识别，请重新上传！");
                }
            }

            @Override
            public void onError(Exception e) {
                errorReset();
                showToast("照片无法识别，请重新上传！");
                LoadingView.setLoading(CotenantEditorActivity.this, false);
                e.printStackTrace();
            }
        });
    }

    /**
     * Resets only the side given by type. It restores the placeholder, deletes that side's file
     * and nulls its bean, so submit refuses until a new photo is recognized.
     */
    private void errorReset(){
        if (type == 1){
            // Glide.with rejects a destroyed activity, and this runs from the ID card recognition
            // response, which can arrive after the screen has closed. The file is still deleted.
            if (!isDestroyed()) {
                Glide.with(this).load(R.mipmap.idcard_p).into(ivCardFront);
            }
            if (frontImagePath != null && !frontImagePath.isEmpty()){
                ImageUtils.deleteFile(frontImagePath);
            }
            mIdCardFaceBean = null;
        }else{
            // As above: no image load once the screen has closed, but the file is still deleted.
            if (!isDestroyed()) {
                Glide.with(this).load(R.mipmap.idcard_p).into(ivCardBack);
            }
            if (backImagePath != null && !backImagePath.isEmpty()){
                ImageUtils.deleteFile(backImagePath);
            }
            mIdCardBackBean = null;
        }
    }

    @Override
    public void onRequestStarted() {
        LoadingView.setLoading(this,true);
    }

    @Override
    public void onUnexpectedError(String msg) {
        LoadingView.setLoading(this,false);
        showToast(msg);
    }

    @Override
    public void onSelectResponse(List<CotenantBean> datas, boolean success, String message) {
        LoadingView.setLoading(this,false);
    }

    @Override
    public void onNotSelectResponse(String action, boolean success, String message) {
        LoadingView.setLoading(this,false);
        // Only insert results matter here. On success the screen closes with RESULT_OK. On failure
        // the message is shown and the screen stays open, so the user can correct the data and
        // submit again.
        if (action.equals("/insert")){
            if (success){
                showToast(message);
                setResult(RESULT_OK);
                finish();
            }else{
              setResult(RESULT_CANCELED);
              showToast(message);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unlike the back arrow, the hardware back key returns RESULT_OK whatever the request
        // code. Data is attached only when a relation has been chosen, and super is never called.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            Intent intent = new Intent();
            if (!TextUtils.isEmpty(liveConcern)){
                final String name = etName.getText().toString().replace(" ","");
                final String phone = etPhone.getText().toString().replace(" ","");
                final String idCard = etIdCard.getText().toString().replace(" ","");
                intent.putExtra("liveConcern", liveConcern);
                intent.putExtra("name", name);
                intent.putExtra("phone", phone);
                intent.putExtra("idCard", idCard);
                ArrayList<String> imagePath = new ArrayList<>();
                imagePath.add(frontImagePath);
                imagePath.add(backImagePath);
                intent.putStringArrayListExtra("imageFile", imagePath);

            }
            setResult(RESULT_OK, intent);
            finish();
        }
        return false;
    }
}
