package com.app.common.http;

import android.graphics.Bitmap;

/**
 * Callback of a request whose response is a picture, on the main thread. onFinish gets null when
 * the body is not an image.
 */
public interface IDownloadImgCallback {

    void onStart();

    void onFinish(Bitmap bitmap);

    void onError(Exception e);
}
