/*
 * Lets the user attach up to nine pictures, or one video with a cover picture, to a text post and
 * upload them for a community activity. Media comes from the camera screen or the image picker and
 * returns through onActivityResult. Pictures are compressed and their saved paths collected in
 * mImageList. A video is clipped, compressed and given an extracted cover frame, leaving the cover
 * as the only list entry, the video path in tempVideoUrl and ISVIDEO set. The submit button
 * uploads either the listed pictures or cover plus video, with the text and user parameters;
 * success opens a result screen whose return finishes this activity.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.bean.BaseBean;
import com.app.common.http.IResponseCallback2;
import com.app.common.util.ToastUtil;
import com.lcw.library.imagepicker.utils.VideoClipper;
import com.vincent.videocompressor.VideoCompress;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.ImgBean;
import lannovel.china.com.chinaresourceground.net.ApiClient;
import lannovel.china.com.chinaresourceground.ui.adapter.CommunitySubmitPhotoAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.base.RequestCallback;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.dialog.ConfirmChoosePhotoDialog;
import lannovel.china.com.chinaresourceground.ui.view.LoadingView;
import lannovel.china.com.chinaresourceground.utils.GlideImageLoader;
import lannovel.china.com.chinaresourceground.utils.ImageUtils;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;

public class CommunityActivitySubmitPhotoActivity extends BaseActivity {


    @BindView(R.id.back_iv)
    ImageView back_iv;

    @BindView(R.id.title_tv)
    TextView title_tv;


    @BindView(R.id.et_submit)
    EditText et_submit;

    @BindView(R.id.tv_submit_count)
    TextView tv_submit_count;

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.rl_community_photo)
    RecyclerView rl_community_photo;

    /**
     * Shows mImageList in the grid and reports select, delete and preview taps back through the
     * DealAction set in initData.
     */
    CommunitySubmitPhotoAdapter adapter;
    /**
     * Wraps the current picture list so the image viewer gets a Parcelable list with one titled
     * group.
     */
    ImgBean imgBean;
    private List<ImgBean> imgBeanList = new ArrayList<>();

    /**
     * Path of the cover frame in video mode, or of the last camera picture.
     */
    private String tempPicUrl = "";
    /**
     * Video file uploaded after the cover when ISVIDEO is true; clipVideo moves it from the
     * clipped file to the compressed one.
     */
    private String tempVideoUrl = "";

    @BindView(R.id.ll_submit_loading)
    LinearLayout ll_submit_loading;
    @BindView(R.id.tv_loading)
    TextView tv_loading;

    /**
     * Paths returned by the picker; clipVideo reads the source video from index 0 of this list.
     */
    private ArrayList<String> mImagePaths;
    private static final int REQUEST_SELECT_IMAGES_CODE = 0x01;

    private static final int REQUESTCODE_CAMERA = 210;
    private static final int REQUESTCODE_ALBUM = 211;

    /**
     * Serves as both the grid contents and the upload list: saved compressed picture paths, or in
     * video mode the single cover path.
     */
    private List<String> mImageList = new ArrayList<>();
    private String communityActivityId;
    /**
     * Set by videoManage and cleared only when delete empties the list or pictureManage fails with
     * an empty list.
     */
    private boolean ISVIDEO = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_activity_submit_photo);
        ButterKnife.bind(this);

        // Sent with the upload and forwarded to the success screen; it is null when the starting
        // intent has no such extra.
        communityActivityId = getIntent().getStringExtra("communityActivityId");

        initView();
        initData();
    }


    private void initView() {

        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommunityActivitySubmitPhotoActivity.this.finish();
            }
        });

        title_tv.setText("发布回顾");

        et_submit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter never shows more than 300; for example 320 characters still shows
                // "300/300". Every edit also recolours and re-enables the submit button.
                int length = editable.toString().length();
                if (length <= 300) {
                    tv_submit_count.setText(length + "/300");
                } else {
                    tv_submit_count.setText("300/300");
                }
                tv_submit.setBackgroundColor(getResources().getColor(R.color.text_black6));
                tv_submit.setClickable(true);
            }
        });
    }


    private void initData() {
        rl_community_photo.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new CommunitySubmitPhotoAdapter(getContext());
        adapter.setDealAction(new CommunitySubmitPhotoAdapter.DealAction() {
            @Override
            public void select(int index) {
                choosePic();
            }

            @Override
            public void delete(int index) {
                // The file is handed to ImageUtils.deleteFile before its entry is removed, so the
                // index must still be valid here. Emptying the list leaves video mode, which lets
                // the picker offer videos again because maxNum becomes 9.
                ImageUtils.deleteFile(mImageList.get(index));
                mImageList.remove(index);
                if (mImageList.size() == 0){
                    ISVIDEO = false;
                    adapter.setISVIDEO(false);
                }
                adapter.setPictureList(mImageList);
            }

            @Override
            public void lookPic(int index) {

                // In picture mode the viewer opens at the tapped index. In video mode the list
                // holds only the cover, so the preview gets that cover plus tempVideoUrl.
                if (!ISVIDEO) {
                    imgBean = new ImgBean();
                    imgBean.setTitle("图片");
                    imgBean.setImgList(mImageList);
                    imgBeanList.clear();
                    imgBeanList.add(imgBean);
                    ShareUtils.trackClickEvent(CommunityActivitySubmitPhotoActivity.this, "Community_Picture");
                    Intent intent = new Intent(CommunityActivitySubmitPhotoActivity.this, ImgDetailActivity.class);
                    intent.putExtra("position", index);
                    intent.putExtra("showIndicator", true);
                    intent.putParcelableArrayListExtra("imgDatas", (ArrayList<? extends Parcelable>) imgBeanList);
                    CommunityActivitySubmitPhotoActivity.this.startActivity(intent);
                } else {
                    Intent intent = new Intent(CommunityActivitySubmitPhotoActivity.this, VideoPreviewActivity.class);
                    intent.putExtra("video_path",tempVideoUrl);
                    intent.putExtra("pic_path",mImageList.get(0));
                    CommunityActivitySubmitPhotoActivity.this.startActivity(intent);
                }
            }
        });
        rl_community_photo.setAdapter(adapter);
        adapter.setPictureList(mImageList);
        tv_submit.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickOnce(View v) {
                // Nothing is uploaded and no request is made until at least one picture or cover
                // is held.
                if (mImageList == null || mImageList.size() == 0) {
                    ToastUtil.show(CommunityActivitySubmitPhotoActivity.this,"请您上传图片或视频后再发布哦~",Toast.LENGTH_SHORT);
                    return;
                }

                List<File> files = new ArrayList<>();
                // Video mode sends exactly two files, cover first and video second; picture mode
                // sends the files in list order.
                if (ISVIDEO){
                    files.add(new File(mImageList.get(0)));
                    files.add(new File(tempVideoUrl));
                }else {
                    files = new ArrayList<>();
                    for (int L = 0; L < mImageList.size(); L++) {
                        files.add(new File(mImageList.get(L)));
                    }

                }
                Map<String, Object> params = new HashMap<>();
                params.put("content", et_submit.getText());//心得内容
                // Assumes a logged-in user, since getUserInfo() is dereferenced directly for both
                // token and id.
                params.put("token", AppDataCache.getInstance().getUserInfo().getToken());//用户登录token
                params.put("customerId",AppDataCache.getInstance().getUserInfo().getUserId());//客户ID
                params.put("equipmentId",AppDataCache.getInstance().getDeviceId());


                params.put("communityActivityId", communityActivityId);//活动ID


                String url = "https://api.example/api/public/app/communityActivity/insertComment";


                // The loading view is turned on in onStart and off in both onFinish and onError.
                ApiClient.uploadFileWithParams(url, files, params, new IResponseCallback2() {
                    @Override
                    public void onStart() {
                        LoadingView.setLoading(CommunityActivitySubmitPhotoActivity.this, true);
                    }

                    @Override
                    public void onFinish(String response) {
                        LoadingView.setLoading(CommunityActivitySubmitPhotoActivity.this, false);
                        // An empty response or a result without success leaves the list and text
                        // untouched, so the user can press submit again.
                        if (!TextUtils.isEmpty(response)) {
                            BaseBean bean = JsonUtils.fromJson(response, BaseBean.class);
                            if (bean.success) {
                                et_submit.setText(null);
                                // Must run before clear(), because deletePictureList walks
                                // mImageList to find the files.
                                deletePictureList();
                                mImageList.clear();
                                adapter.setPictureList(mImageList);
                                Intent intent = new Intent(CommunityActivitySubmitPhotoActivity.this, CommunityActivityPublicSuccessActivity.class);
                                intent.putExtra("communityActivityId",communityActivityId);
                                // Request code 2 is caught at the top of onActivityResult, which
                                // finishes this screen when the success screen returns.
                                startActivityForResult(intent,2);
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        LoadingView.setLoading(CommunityActivitySubmitPhotoActivity.this, false);
                    }
                });

            }
        });

        tv_submit.setBackgroundColor(getResources().getColor(R.color.text_black6));

    }


    private void choosePic() {
        // The listener is registered before the dialog is built; the dialog then calls camera() or
        // gallery() on it.
        ConfirmChoosePhotoDialog.registerListener(new ConfirmChoosePhotoDialog.DlgListener() {
            @Override
            public void camera() {
                // Both choices use request code 10001 and ask for the same three permissions;
                // reject only shows a toast.
                getPermission(10001, new RequestCallback() {
                    @Override
                    public void resolve() {
                        Intent intent = new Intent(CommunityActivitySubmitPhotoActivity.this, CameraActivity.class);
                        CommunityActivitySubmitPhotoActivity.this.startActivityForResult(intent, REQUESTCODE_CAMERA);
                    }

                    @Override
                    public void reject() {
                        showToast("请开启相机及文件权限！");
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            @Override
            public void gallery() {
                getPermission(10001, new RequestCallback() {
                    @Override
                    public void resolve() {
                        mImagePaths = new ArrayList<>();
                        // This caps the total at 9. For example, with 4 pictures held, at most 5
                        // more can be picked. The flag passed to showVideo is true only when nothing is
                        // held yet.
                        int maxNum = 9 - mImageList.size();
                        // The picker's result comes back in onActivityResult under
                        // REQUEST_SELECT_IMAGES_CODE with the chosen paths in the "selectItems"
                        // extra.
                        com.lcw.library.imagepicker.ImagePicker.getInstance().setTitle("选择").showCamera(true).showImage(true).showVideo(maxNum == 9).
                                setMaxCount(maxNum).setSingleType(true).setImagePaths(mImagePaths).setImageLoader(new GlideImageLoader()).start(CommunityActivitySubmitPhotoActivity.this, REQUEST_SELECT_IMAGES_CODE);

                    }

                    @Override
                    public void reject() {
                        showToast("请开启文件权限！");
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
        ConfirmChoosePhotoDialog confirmChoosePhotoDialog = new ConfirmChoosePhotoDialog(CommunityActivitySubmitPhotoActivity.this);
        confirmChoosePhotoDialog.setOwnerActivity(CommunityActivitySubmitPhotoActivity.this);
        confirmChoosePhotoDialog.show();
        // The camera label is set after show() on the same dialog instance.
        confirmChoosePhotoDialog.setCameraString("拍摄");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 2 comes only from the success screen and finishes this activity whatever its result
        // code.
        if (requestCode == 2){
            finish();
            return;
        }

        if (requestCode == REQUEST_SELECT_IMAGES_CODE) {
            if (data == null) {
                return;
            }
            mImagePaths = data.getStringArrayListExtra("selectItems");
            if (mImagePaths == null) return;
            Log.i("mImagePaths", "mImagePaths：" + mImagePaths.toString());
            // The kind of selection is decided by the first path's extension alone, and
            // case-sensitively: ".jpg" or ".png" means pictures, ".mp4" means video, and any other
            // ending, such as ".JPG", goes to the format error branch.
            if (mImagePaths.get(0).endsWith(".jpg") || mImagePaths.get(0).endsWith(".png")) {
                // Every chosen picture must exist; one missing file discards the whole selection
                // before any is compressed.
                for (int L = 0; L < mImagePaths.size(); L++) {
                    File file = new File(mImagePaths.get(L));
                    if (!file.exists()) {
                        Log.i("printStackTrace", "printStackTrace：文件" + file + "不存在！");
                        ToastUtil.show(CommunityActivitySubmitPhotoActivity.this, "选中图片中包含无效图片，请重新选择！", Toast.LENGTH_SHORT);
                        mImagePaths.clear();
                        return;
                    }
                }
                picturesManage(mImagePaths);
            } else if (mImagePaths.get(0).endsWith(".mp4")){

                // A video is accepted only when nothing is held, so pictures and video never mix
                // in one post.
                if (mImageList.size() != 0) {
                    ToastUtil.show(CommunityActivitySubmitPhotoActivity.this, "视频和图片需要分开上传~", Toast.LENGTH_SHORT);
                    return;
                }

                // With several videos chosen a toast is shown, but processing continues with the
                // first one only.
                if (mImagePaths.size() > 1) {
                    ToastUtil.show(CommunityActivitySubmitPhotoActivity.this, "一次只能上传一条视频~", Toast.LENGTH_SHORT);
                }

                MediaMetadataRetriever retr = new MediaMetadataRetriever();
                retr.setDataSource(mImagePaths.get(0));// 本地视频的路径
                // Duration in milliseconds as a string; null means the file could not be read as a
                // video, so the selection is dropped.
                String time = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                try {
                    retr.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.i("longTime", "longTime：" + time);//如果要获取影片长度，直接用此变数即可
                if (time == null) {
                    ToastUtil.show(CommunityActivitySubmitPhotoActivity.this, "图片或视频格式有误~");
                    mImagePaths.clear();
                    return;
                }
                int num = Integer.parseInt(time);
                // The bound is 16000 - 1 = 15999, so a 15999 ms video is clipped at once while a
                // 16000 ms video first shows the dialog. Both paths end in clipVideo, which cuts
                // at the 15-second mark.
                if (num > 16000-1) {
                    CommonYesNoDialog dialog = new CommonYesNoDialog(CommunityActivitySubmitPhotoActivity.this);
                    dialog.setTitleString("提示");
                    dialog.setContentString("视频最长能上传15秒，超过15秒时将只上传前15秒。");
                    dialog.setPositiveString("确认");
                    dialog.setNegativeString("取消");
                    dialog.setDialogCallback(new CommonYesNoDialog.dialogDo() {
                        @Override
                        public void yesDo() {
                            dialog.dismiss();
                            clipVideo();
                        }

                        @Override
                        public void noDo() {
                            dialog.dismiss();
                            // Cancelling drops the picker result, so nothing is added to the list.
                            mImagePaths.clear();
                        }
                    });
                    dialog.show();
                } else {
                    clipVideo();
                }

            } else {
                ToastUtil.show(CommunityActivitySubmitPhotoActivity.this, "图片或视频格式有误~");
               if (mImagePaths != null)  mImagePaths.clear();
                return;
            }
        } else if (requestCode == REQUESTCODE_CAMERA) {
            if (data == null) {
                return;
            }
            // The camera screen reports photo or video through its result code; data is null when
            // it returns without a result.
            if (resultCode == CameraActivity.VIDEO_CODE) {
                if (mImageList.size() != 0) {
                    ToastUtil.show(CommunityActivitySubmitPhotoActivity.this, "视频和图片需要分开上传~", Toast.LENGTH_SHORT);
                    return;
                }

                // "path" carries the cover picture and "url" the video. videoManage runs first so
                // ISVIDEO is already true when pictureManage replaces the list with the cover.
                // With no video url the picture is added as an ordinary picture.
                tempPicUrl = data.getStringExtra("path");
                tempVideoUrl = data.getStringExtra("url");
                if (!TextUtils.isEmpty(tempVideoUrl)) videoManage();
                pictureManage(tempPicUrl);

            } else if (resultCode == CameraActivity.PICTURE_CODE) {
                tempPicUrl = data.getStringExtra("path");
                pictureManage(tempPicUrl);
            }
        }
    }

    private void clipVideo() {
        //保存视频的路径
        String videoPath = getPublicDirPath();
        // File names come from the current time in milliseconds so repeated clips do not overwrite
        // each other.
        String fileName = System.currentTimeMillis() + "2.mp4";
        VideoClipper clipper = new VideoClipper();
        clipper.setFilePath(mImagePaths.get(0));
        clipper.setWorkingPath(videoPath);
        clipper.setStartTime(0.0);
        // The clip window runs from 0 to 15000, matching the 15-second limit shown in the dialog.
        clipper.setEndTime(15000.0);
        clipper.setOutName(fileName);
        clipper.clip();
        tempVideoUrl = videoPath + fileName;

        // If clipping produced no file the original video is compressed instead.
        if (!new File(tempVideoUrl).isFile()){
            tempVideoUrl = mImagePaths.get(0);
        }

        String compressFileName = System.currentTimeMillis() + "_compress.mp4";
        // Compression reports back through the listener: onSuccess extracts the cover from the
        // compressed file, marks video mode and then puts the cover in the list, in that order.
        VideoCompress.compressVideoMedium(tempVideoUrl, getPublicDirPath() + compressFileName, new VideoCompress.CompressListener() {

            @Override
            public void onStart() {
                ll_submit_loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess() {
                ToastUtil.show(CommunityActivitySubmitPhotoActivity.this, "解析完成！", Toast.LENGTH_SHORT);
                tempVideoUrl = getPublicDirPath() + compressFileName;
                ll_submit_loading.setVisibility(View.GONE);
                getFirstPicture(tempVideoUrl);
                videoManage();
                pictureManage(tempPicUrl);


            }

            @Override
            public void onFail() {
                ll_submit_loading.setVisibility(View.GONE);
                ToastUtil.show(CommunityActivitySubmitPhotoActivity.this, "视频解析失败，请重新上传！", Toast.LENGTH_SHORT);
            }

            @Override
            public void onProgress(float percent) {
                // The percentage is truncated, so 42.7 is shown as "42%".
                tv_loading.setText((int) percent+"%");
            }
        });
    }

    private void getFirstPicture(String mUrl) {
        Log.i("tag", "tempVideoUrl：" + tempVideoUrl);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        FileOutputStream fos = null;
        // The cover name has one-second resolution, so two covers made in the same second share a
        // file name.
        String timestampName = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        retriever.setDataSource(mUrl);
        Bitmap bitmap = retriever.getFrameAtTime();
        try {
            fos = new FileOutputStream(new File(getPublicDirPath() + timestampName + ".jpg"));
            // Quality 10 keeps the cover JPEG small; the cover is later recompressed by
            // pictureManage anyway.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 10, fos);
            // Both paths change only after the output file opened; if opening fails they keep
            // their earlier values.
            tempPicUrl = getPublicDirPath() + timestampName + ".jpg";
            tempVideoUrl = mUrl;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // Closing the stream and releasing the retriever sit in separate try blocks so a failure
        // in one still lets the other run.
        try {
            if (fos != null) {
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void pictureManage(String path) {
        File file = new File(path);

        Uri pictureUri = Uri.fromFile(file);
        String publicDirPath = getPublicDirPath();
        String fileName = file.getName();
        String tempPath = publicDirPath + File.separator + publicDirPath;
        String savePath = "";
        try {
            // The file is read fully, compressed towards a limit of 100 * 1000 = 100,000 bytes,
            // written into the public directory under its own name, and saved again through
            // saveMybyte, whose returned path is what enters the list.
            byte[] res = ImageUtils.readStreamBytes(getContentResolver().openInputStream(Uri.parse(pictureUri.toString())));
            Log.e("InPutIdCardActivity", "压缩前文件大小 ：" + res.length);
            byte[] target = ImageUtils.compressBytesToLimit(res, 100 * 1000, tempPath);

            Log.e("InPutIdCardActivity", "压缩后文件大小 ：" + target.length);
            ImageUtils.writeBytesToFile(target, publicDirPath, fileName);
            savePath = saveMybyte(target, "1");

        } catch (Exception e) {
            e.printStackTrace();
            if (mImageList.size() == 0) ISVIDEO = false;
            return;
        }

        // In video mode the list is replaced so the cover becomes its only entry.
        if (ISVIDEO){
            mImageList.clear();
            adapter.setISVIDEO(ISVIDEO);
        }

        // Once nine entries are held further pictures are silently ignored.
        if (mImageList.size() < 9) mImageList.add(savePath);
        adapter.setPictureList(mImageList);
        Log.i("tag", "tempPicUrl：" + tempPath);

    }

    private void picturesManage(ArrayList<String> mImagePaths) {
        for (int K = 0; K < mImagePaths.size(); K++) {
            File file = new File(mImagePaths.get(K));
            String savePath = "";
            Log.i("FilePicture", "FilePicture：" + file);
            Uri pictureUri = Uri.fromFile(file);

            try {
                // Same read, compress and save steps as pictureManage, except that saveMybyte2
                // supplies the stored path.
                byte[] res = ImageUtils.readStreamBytes(getContentResolver().openInputStream(Uri.parse(pictureUri.toString())));
                Log.e("InPutIdCardActivity", "压缩前文件大小 ：" + res.length);
                byte[] target = ImageUtils.compressBytesToLimit(res, 100 * 1000, mImagePaths.get(K));
                Log.e("InPutIdCardActivity", "压缩后文件大小 ：" + target.length);
                ImageUtils.writeBytesToFile(target, getPublicDirPath(), file.getName());
                savePath = saveMybyte2(target, "1");

            } catch (Exception e) {
                Log.i("printStackTrace", "printStackTrace：转换为字节码出错");
                ToastUtil.show(CommunityActivitySubmitPhotoActivity.this, "选中图片中包含无效图片，请重新选择！", Toast.LENGTH_SHORT);
                mImagePaths.clear();
                e.printStackTrace();
            }
            // Entries whose save failed, or that would exceed nine, are skipped.
            if (!TextUtils.isEmpty(savePath) && mImageList.size() < 9) mImageList.add(savePath);
        }

        adapter.setPictureList(mImageList);
    }

    /**
     * Only sets video mode and logs the path; the created File object is not kept.
     */
    private void videoManage(){
        new File(tempVideoUrl);
        ISVIDEO = true;
        Log.i("tag", "tempVideoUrl：" + tempVideoUrl);
    }


    @Override
    protected void onDestroy() {
        // Files of every held path, cover included, go to deleteFile when the screen closes; after
        // a successful upload the list is already empty.
        deletePictureList();
        super.onDestroy();
    }

    private void deletePictureList(){
        // Only the files are removed; the list itself is left as it was, and callers clear it when
        // needed.
        for (int L = 0; L < mImageList.size(); L++) {
            ImageUtils.deleteFile(mImageList.get(L));
        }
    }
}
