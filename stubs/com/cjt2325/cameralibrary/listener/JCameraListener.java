// CameraLibrary replacement (com.cjt2325.cameralibrary is not served): receives a taken picture or a
// recorded video (its file path and first frame).
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {

    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);
}
