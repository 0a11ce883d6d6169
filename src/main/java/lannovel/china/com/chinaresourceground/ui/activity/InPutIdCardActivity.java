/*
 * Lets the user photograph or pick both sides of an ID card, has each image recognised by an OCR
 * web service, and moves on to certification once both sides are recognised. The type field is the
 * shared switch: a tap on a card image sets it to 1 or 2 before the picker opens.
 * onActivityResult, setPic and postValidateCard then read it to choose the image view, the stored
 * path and the OCR side. Each response fills the face or back bean, or on failure errorReset
 * clears that side. uploadPic reads both beans, and the manual-entry link skips recognition.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.http.IResponseCallback2;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.idCard.IdCardBackBean;
import lannovel.china.com.chinaresourceground.bean.idCard.IdCardFaceBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.ImageUtils;
import lannovel.china.com.chinaresourceground.utils.PhotoPicker;

/**
 * 上传证件
 */

public class InPutIdCardActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.cardp_iv)
    ImageView cardpIv;
    @BindView(R.id.cardn_iv)
    ImageView cardnIv;
    @BindView(R.id.tvNoCard)
    TextView tvNoCard;
    /**
     * Opened from onClick; its handleResult, called in onActivityResult, turns the picker's result
     * into a local image path.
     */
    PhotoPicker pictureSelector;

    private IdCardFaceBean mIdCardFaceBean;//身份证识别实体
    private IdCardBackBean mIdCardBackBean;//身份证识别实体
    /**
     * type is set before the picker opens; each recognition request keeps the side it was sent
     * for.
     */
    int type = 1;// 1 正面 2 反面
    /**
     * Each holds the last image kept for its side. setPic deletes the previous file before
     * replacing the path, and uploadPic passes both paths on.
     */
    private String fileP_URL = "";//身份证正面本地图片路径
    private String fileN_URL = "";//身份证反面本地图片路径
    private String file_URL = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_idcard);

        pictureSelector = new PhotoPicker(this);
        ButterKnife.bind(this);
        initview();
    }

    /**
     * 初始化控件值
     */
    private void initview() {
        titleTv.setText("实名认证");
        // For users whose validate status is VALID, the manual-entry link is hidden but keeps its
        // space in the layout.
        if ("VALID".equals(AppDataCache.getInstance().getUserInfo().getValidateStatus())) {
            tvNoCard.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image is applied to whichever side type names, which the tap that opened the picker
        // set.
        String path = pictureSelector.handleResult(requestCode, resultCode, data);
        if (!path.equals("")) {
            setPic(path);
        }

    }

    /**
     * @param body
     * @Title: saveFileName
     * @Description: 保存证件图片文件
     * @return: 保存后的文件路径
     */
    protected String saveFileName(byte[] body) {
        // Names are fixed per side, so saving the same side again overwrites the earlier file in
        // the temp directory. Example: with type 2 the result is the temp directory path followed
        // by idcardn.jpg.
        String fileName;
        if (type==1){
            fileName = "idcardp" + ".jpg";
        }else {
            fileName = "idcardn" + ".jpg";
        }
        ImageUtils.writeBytesToFile(body, AppDataCache.getInstance().getTempDirPath(), fileName);
        return AppDataCache.getInstance().getTempDirPath() + fileName;
    }

    private void setPic(String file_URL) {
        // The two blocks work alike: delete the side's old file, store the new path, show the
        // image with corners rounded by 10 and no margin, then start recognition. A type other
        // than 1 or 2 does nothing.
        if (type==1){
            if (fileP_URL != null) {
                if (!fileP_URL.isEmpty()) {
                    ImageUtils.deleteFile(fileP_URL);
                }
            }
            fileP_URL = file_URL;
            Glide.with(this)
                    .load(file_URL)
                    .bitmapTransform(new RoundedCornersTransformation(this,10,0, RoundedCornersTransformation.CornerType.ALL))    //圆角图片
                    .into(cardpIv);
            // Recognition runs asynchronously, so until the response arrives the bean for this
            // side still holds the previous result.
            postValidateCard(fileP_URL);

        }
        if (type==2){
            if (fileN_URL != null) {
                if (!fileN_URL.isEmpty()) {
                    ImageUtils.deleteFile(fileN_URL);
                }
            }
            fileN_URL = file_URL;
            Glide.with(this)
                    .load(file_URL)
                    .bitmapTransform(new RoundedCornersTransformation(this,10,0, RoundedCornersTransformation.CornerType.ALL))    //圆角图片
                    .into(cardnIv);
            postValidateCard(fileN_URL);
        }
    }

    private void uploadPic() {
        // A side is null when it has never been recognised, or when errorReset cleared it after a
        // failed or unreadable response.
        if (mIdCardFaceBean == null || mIdCardBackBean == null) {
            // 身份证识别
            showToast("照片无法识别，请重新上传！");
        } else {
            if (mIdCardFaceBean.isSuccess() && mIdCardBackBean.isSuccess()){
                Intent intent = new Intent(InPutIdCardActivity.this, DoCertificationActivity.class);
                // Only the face bean is passed on; the back side contributes only its image path.
                // Finishing removes this screen, so going back from the next screen does not
                // return here.
                intent.putExtra("IdCardFaceBean", mIdCardFaceBean);
                intent.putExtra("fileP_URL", fileP_URL);
                intent.putExtra("fileN_URL", fileN_URL);
                startActivity(intent);
                InPutIdCardActivity.this.finish();
            }
        }
    }

    @OnClick({R.id.back_iv, R.id.cardp_iv, R.id.cardn_iv, R.id.upload_tv, R.id.tvNoCard})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.cardp_iv:
                // type must be set before showPicker, because the picker result reads it to decide
                // which side the image belongs to.
                this.type=1;
                pictureSelector.showPicker();
                break;
            case R.id.cardn_iv:
                this.type=2;
                pictureSelector.showPicker();
                break;
            case R.id.upload_tv:
                uploadPic();
                break;
            case R.id.tvNoCard:
                goInputManual();
                break;
        }
    }

    /**
     * 直接进入手动输入页面
     */
    private void goInputManual(){
        // Starts certification with no extras, so no bean and no paths, and closes this screen.
        startActivity(new Intent(InPutIdCardActivity.this, DoCertificationActivity.class));
        finish();
    }

    private void postValidateCard(String fileURL) {
        // The whole image file is sent base64-encoded inside the JSON body.
        String baseString = ImageUtils.fileToBase64(fileURL);
        String url = "https://dm-51.data.aliyun.com/rest/160601/ocr/ocr_idcard.json";
        // Copied into a final local because the callbacks run later, and by then type may have
        // changed if the other card was tapped.
        final int side = type;
        // type 1 识别人像面，否则识别国徽面
        String ocrRequestJson = type == 1
                ? "{\"image\": \"" + baseString + "\", \"configure\":\"{\\\"side\\\":\\\"face\\\"}\"}"
                : "{\"image\": \"" + baseString + "\", \"configure\":\"{\\\"side\\\":\\\"back\\\"}\"}";
        // configure is a JSON object written as a string value, hence the escaped quotes; its side
        // is face for type 1 and back otherwise.
        ApiClient.postJsonString(url, ocrRequestJson, new IResponseCallback2() {
            @Override
            public void onStart() {
                LoadingView.setLoading(InPutIdCardActivity.this, true);
            }

            @Override
            public void onFinish(String content) {
                // The loading view is hidden before parsing, so it goes off for success and for
                // every failure path alike; onError hides it as well.
                LoadingView.setLoading(InPutIdCardActivity.this, false);
                Gson gson = new GsonBuilder().serializeNulls().create();
                try {
                    if (side==1){
                        // A null bean, as Gson returns for an empty body, is handled like an
                        // unsuccessful one.
                        mIdCardFaceBean = gson.fromJson(content, IdCardFaceBean.class);
                        if (mIdCardFaceBean == null || !mIdCardFaceBean.isSuccess()){
                            errorReset(side);
                            showToast("接口返回成功，个人信息页无法识别，请重新上传！");
                        }else{
                            showToast("照片识别成功");
                        }

                    }else {
                        mIdCardBackBean = gson.fromJson(content, IdCardBackBean.class);
                        if (mIdCardBackBean == null || !mIdCardBackBean.isSuccess()){
                            errorReset(side);
                            showToast("接口返回成功，国徽照片无法识别返回，请重新上传！");
                        }else{
                            showToast("国徽照片识别成功");
                        }
                    }
                    // Runs for both recognised and unrecognised replies, but not when parsing
                    // throws, since the exception skips it.
                    AppDataCache.getInstance().handleResponseCode(content);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse error resets the side the request was sent for.
                    errorReset(side);
                    showToast("照片无法识别，请重新上传！");
                }
            }

            @Override
            public void onError(Exception wrror) {
                Log.e("Sample","onError: "+side,wrror);
                // A network or transport failure resets the side just as a recognition failure
                // does, so the user must pick that side again.
                errorReset(side);
                showToast("照片无法识别，请重新上传！");
                LoadingView.setLoading(InPutIdCardActivity.this, false);
                wrror.printStackTrace();
            }
        });
    }

    /**
     * @Title: errorReset
     * @Description: 解析错误时让其恢复默认，清空本地图片
     */
    private void errorReset(int side) {
        // Resets only the given side: it shows the placeholder, deletes the local file and clears
        // that side's bean.
        if (side==1){
            // Glide.with rejects a destroyed activity, and this runs from the ID card recognition
            // response, which can arrive after the screen has closed. The file is still deleted.
            if (!isDestroyed()) {
                Glide.with(this)
                        .load(R.mipmap.idcard_p)
                        .into(cardpIv);
            }
            if (fileP_URL != null) {
                if (!fileP_URL.isEmpty()) {
                    ImageUtils.deleteFile(fileP_URL);
                }
            }
            // Clearing the bean makes uploadPic refuse to continue until this side is recognised
            // again.
            mIdCardFaceBean = null;
        }else {
            // As above: no image load once the screen has closed, but the file is still deleted.
            if (!isDestroyed()) {
                Glide.with(this)
                        .load(R.mipmap.idcard_n)
                        .into(cardnIv);
            }
            if (fileN_URL != null) {
                if (!fileN_URL.isEmpty()) {
                    ImageUtils.deleteFile(fileN_URL);
                }
            }
            mIdCardBackBean = null;
        }
    }

    @Override
    protected String getMtaPageId() {
        // Page identifier that BaseActivity asks for through this override.
        return "实名认证_上传图片";
    }
}
