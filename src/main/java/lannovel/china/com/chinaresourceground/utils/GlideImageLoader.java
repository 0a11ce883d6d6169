/*
 * Draws the image picker's pictures with Glide: thumbnails are center-cropped to fill their view,
 * and previews are fit-centered so the whole picture shows.
 */
package lannovel.china.com.chinaresourceground.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.utils.ImageLoader;

import lannovel.china.com.chinaresourceground.MyApplication;

/**
 * Draws the image picker's thumbnails and previews with Glide.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).centerCrop().into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).fitCenter().into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // Glide.get returns the process-wide Glide instance, so this drops the decoded images held
        // in memory for every screen, not just the picker's.
        Glide.get(MyApplication.getApplication()).clearMemory();
    }
}
