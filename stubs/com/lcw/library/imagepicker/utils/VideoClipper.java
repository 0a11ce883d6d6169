// Stand-in for the video clip helper shipped with ImagePicker (obfuscated in the code, real name
// unknown; com.lcw.library.imagepicker is not served, and cutting a video needs the device's media
// codecs, not available here): takes the source, the time range and the output place, and clip()
// writes no file, so callers keep the uncut source.
package com.lcw.library.imagepicker.utils;

import android.util.Log;

public class VideoClipper {

    private String filePath;
    private String workingPath;
    private String outName;
    private double startTime;
    private double endTime;

    /** The video to cut. */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /** The folder the cut video goes to. */
    public void setWorkingPath(String workingPath) {
        this.workingPath = workingPath;
    }

    /** Start of the kept part, in milliseconds. */
    public void setStartTime(double startTime) {
        this.startTime = startTime;
    }

    /** End of the kept part, in milliseconds. */
    public void setEndTime(double endTime) {
        this.endTime = endTime;
    }

    /** The cut video's file name in the working path. */
    public void setOutName(String outName) {
        this.outName = outName;
    }

    public void clip() {
        Log.i("VideoClipper", "stand-in: " + filePath + " not cut (" + startTime + "-" + endTime
                + "), no " + workingPath + outName + " written");
    }
}
