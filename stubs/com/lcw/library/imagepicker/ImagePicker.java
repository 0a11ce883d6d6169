// Stand-in for ImagePicker (com.lcw.library.imagepicker is not served, and its picker screens need the
// device's media store, not available here): takes the same settings, and start() opens no picker,
// so the caller gets no pick back.
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.util.Log;

import com.lcw.library.imagepicker.utils.ImageLoader;

import java.util.ArrayList;

public class ImagePicker {

    private static ImagePicker instance;

    private String title;
    private boolean showCamera;
    private boolean showImage = true;
    private boolean showVideo = true;
    private int maxCount = 1;
    private boolean singleType;
    private ArrayList<String> imagePaths;
    private ImageLoader imageLoader;

    private ImagePicker() {
    }

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /**
     * Whether one pick holds only pictures or only videos.
     */
    public ImagePicker setSingleType(boolean singleType) {
        this.singleType = singleType;
        return this;
    }

    /**
     * The paths already picked, shown as selected.
     */
    public ImagePicker setImagePaths(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * Would open the picker for a result under requestCode (the picked paths in the
     * "selectItems" string-list extra); nothing is opened here.
     */
    public void start(Activity activity, int requestCode) {
        Log.i("ImagePicker", "stand-in: no picker here, request " + requestCode + " gets no pick");
    }
}
