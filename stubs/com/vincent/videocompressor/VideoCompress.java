// Stand-in for VideoCompressor (com.vincent.videocompressor is not served, and re-encoding video needs
// the device's media codecs, not available here): "compressing" copies the source to the destination
// unchanged, on a background thread, and reports progress and the outcome on the main thread.
package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompress {

    public interface CompressListener {

        void onStart();

        void onSuccess();

        void onFail();

        /** @param percent 0 to 100 */
        void onProgress(float percent);
    }

    /**
     * Writes srcPath to destPath at medium quality; here the copy is unchanged. onStart runs before
     * this returns; onProgress and then onSuccess or onFail follow on the main thread.
     */
    public static void compressVideoMedium(final String srcPath, final String destPath,
                                           final CompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean ok = copy(srcPath, destPath, main, listener);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            listener.onSuccess();
                        } else {
                            listener.onFail();
                        }
                    }
                });
            }
        }, "VideoCompress").start();
    }

    private static boolean copy(String srcPath, String destPath, Handler main, final CompressListener listener) {
        File src = new File(srcPath);
        if (!src.isFile()) {
            Log.e("VideoCompress", "no source " + srcPath);
            return false;
        }
        long total = Math.max(1, src.length());
        long done = 0;
        int lastPercent = -1;
        boolean ok = false;
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(destPath);
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                final int percent = (int) (done * 100 / total);
                if (percent != lastPercent) {
                    lastPercent = percent;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(percent);
                        }
                    });
                }
            }
            out.flush();
            ok = true;
        } catch (IOException e) {
            Log.e("VideoCompress", "copy to " + destPath + " failed", e);
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
        if (!ok) {
            new File(destPath).delete();
        }
        return ok;
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
