// ImagePicker replacement (com.lcw.library.imagepicker is not served): how the picker has its images
// drawn; the app gives its own (GlideImageLoader).
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

public interface ImageLoader {

    /** Draws a grid thumbnail of the image at imagePath. */
    void loadImage(ImageView imageView, String imagePath);

    /** Draws the full preview of the image at imagePath. */
    void loadPreImage(ImageView imageView, String imagePath);

    /** Frees images held in memory. */
    void clearMemoryCache();
}
