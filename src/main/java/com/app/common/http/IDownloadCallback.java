package com.app.common.http;

/**
 * Callback of a file download, on the main thread. onProgress gets the total size (-1 when the
 * server does not tell it), the bytes received so far and the chunk just written.
 */
public interface IDownloadCallback {

    void onStart();

    void onProgress(long totalSize, int current, byte[] content);

    void onError(Exception e);

    void onFinish();
}
