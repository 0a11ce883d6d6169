// CameraLibrary replacement (com.cjt2325.cameralibrary is not served): told when the camera fails or
// recording lacks the audio permission.
package com.cjt2325.cameralibrary.listener;

public interface ErrorListener {

    void onError();

    void AudioPermissionError();
}
