/*
 * Lets the user take a photo or pick one from the gallery through a choice dialog, checking
 * permissions before launching either, and turns the result into a compressed JPEG under the temp
 * directory. showPicker stamps fresh tempPath and cameraPath names that the capture intent and
 * handleResult later read, so the activity must pass its onActivityResult data to handleResult on
 * the same instance. Both flows read the image through the content resolver, compress it with
 * ImageUtils using a 100000 limit, and write the bytes to the temp directory.
 */
package lannovel.china.com.chinaresourceground.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.base.RequestCallback;
import lannovel.china.com.chinaresourceground.ui.dialog.ConfirmChoosePhotoDialog;

/**
 * 选择本地文件或者调用相机图片
 * Android 兼容处理
 */

public class PhotoPicker {
    /**
     * handleResult tells the two flows apart by these request codes.
     */
    public static final int REQUEST_GALLERY = 211;
    private static final int REQUEST_CAMERA = 210;
    private static final int MODE_CAMERA = 0;
    private static final int MODE_GALLERY = 1;
    private final BaseActivity activity;
    private byte[] imageBytes = null;
    private String tempPath = "";
    /**
     * Both are set by generateFilePaths on each showPicker and are empty before it; the camera
     * writes to cameraPath, and the gallery copy is written at tempPath.
     */
    private String cameraPath = "";

    public PhotoPicker(BaseActivity activity) {
        this.activity = activity;
    }

    public void showPicker() {
        generateFilePaths();
        // The listener is registered through a static method on the dialog class before the dialog
        // is created.
        ConfirmChoosePhotoDialog.registerListener(new ConfirmChoosePhotoDialog.DlgListener() {
            @Override
            public void camera() {
                // The camera flow needs storage read and write as well as CAMERA; the launched
                // intent writes the photo to cameraPath.
                requestPermission(MODE_CAMERA, new RequestCallback() {
                    @Override
                    public void resolve() {
                        activity.startActivityForResult(buildCaptureIntent(), REQUEST_CAMERA);
                    }

                    @Override
                    public void reject() {
                        activity.showToast("请开启相机及文件读写权限");
                    }
                });
            }

            @Override
            public void gallery() {
                requestPermission(MODE_GALLERY, new RequestCallback() {
                    @Override
                    public void resolve() {
                        Intent in = new Intent(Intent.ACTION_PICK, null);
                        // Only JPEG images are offered, and the pick comes back under
                        // REQUEST_GALLERY.
                        in.setType("image/jpeg");
                        activity.startActivityForResult(in, REQUEST_GALLERY);
                    }

                    @Override
                    public void reject() {
                        activity.showToast("请开启读取相册权限");
                    }
                });
            }
        });

        ConfirmChoosePhotoDialog dlg = new ConfirmChoosePhotoDialog(activity);
        dlg.setOwnerActivity(activity);
        dlg.show();
    }

    /**
     * A camera result needs RESULT_OK, while a gallery result only needs non-null data; any other
     * request code gives "", so the activity can pass every result here.
     */
    public String handleResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            // Returns the camera path, not the compressed copy written under getTempDirPath().
            return compressCameraFile(cameraPath);
        } else if (requestCode == REQUEST_GALLERY && data != null) {
            return compressGalleryFile(data);
        }
        return "";
    }

    private String[] permissionsFor(int mode) {
        if (mode == MODE_CAMERA) {
            return new String[]{
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        } else {
            return new String[]{
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }
    }

    /**
     * Calls callback.resolve synchronously and returns true when every permission is already held;
     * otherwise it hands mode, callback and permissions to activity.getPermission and returns
     * false.
     */
    private boolean requestPermission(int mode, RequestCallback callback) {
        if (activity.checkPermission(permissionsFor(mode))) {
            callback.resolve();
            return true;
        } else {
            activity.getPermission(mode, callback, permissionsFor(mode));
            return false;
        }
    }

    private void generateFilePaths() {
        // The timestamp is to the second, so two pickers opened within one second share a name.
        String fileName = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date()) + ".jpg";
        tempPath = AppDataCache.getInstance().getTempDirPath() + fileName;
        cameraPath = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + fileName;
    }

    /**
     * 兼容Android的Camera
     */
    private Intent buildCaptureIntent() {
        File file = new File(cameraPath);
        Uri uri;
        int currentVersion = Build.VERSION.SDK_INT;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (currentVersion < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else if (currentVersion >= Build.VERSION_CODES.Q) {
            // From Android 10 MediaStore ignores DATA, and from 11 refuses it, so the photo would
            // not reach cameraPath. The camera is handed cameraPath through the file provider.
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Lets the camera app write through the provider URI.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            // For Android N through P, a MediaStore row whose DATA points at cameraPath gives the
            // camera a content URI that writes to that file.
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            uri = activity.getContentResolver().
                    insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        return intent;
    }

    /**
     * Reads the photo through a file URI, compresses it and writes the copy to the temp directory
     * under the camera file's name; failures are only printed, and imagePath is still returned.
     */
    private String compressCameraFile(String imagePath) {
        File file = new File(imagePath);
        Uri uri = Uri.fromFile(file);
        try {
            InputStream in = activity.getContentResolver().openInputStream(
                    Uri.parse(uri.toString()));
            imageBytes = ImageUtils.readStreamBytes(in);
            // Sizes before and after compression go to the log.
            Log.e("InPutIdCardActivity", "压缩前文件大小 ：" + imageBytes.length);
            imageBytes = ImageUtils.compressBytesToLimit(imageBytes, 100000, tempPath);
            Log.e("InPutIdCardActivity", "压缩后文件大小 ：" + imageBytes.length);
            ImageUtils.writeBytesToFile(imageBytes, AppDataCache.getInstance().getTempDirPath(),
                    file.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imagePath;
    }

    private String compressGalleryFile(Intent data) {
        File file = new File(tempPath);
        // A null data URI fails at uri.toString inside the try, so it also gives "".
        Uri uri = data.getData();
        try {
            InputStream in = activity.getContentResolver().openInputStream(
                    Uri.parse(uri.toString()));
            // The result goes to tempPath's directory under its name. An empty string is returned
            // if reading or writing failed.
            imageBytes = ImageUtils.readStreamBytes(in);
            imageBytes = ImageUtils.compressBytesToLimit(imageBytes, 100000, tempPath);
            ImageUtils.writeBytesToFile(imageBytes, file.getParent(), file.getName());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return tempPath;
    }
}
