// CameraLibrary replacement (com.cjt2325.cameralibrary is not served): names the device.
package com.cjt2325.cameralibrary.util;

import android.os.Build;

public class DeviceUtil {

    public static String getDeviceModel() {
        return "DeviceModel = " + Build.MANUFACTURER + " " + Build.MODEL;
    }
}
