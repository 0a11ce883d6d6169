// CameraLibrary replacement (com.cjt2325.cameralibrary is not served): a click on one of the camera
// screen's side buttons.
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {

    void onClick();
}
