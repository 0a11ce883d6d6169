package com.app.common.http;

/**
 * Callback of a request whose response body is handed over as it came. All methods run on the
 * main thread: onStart before the request, then either onFinish with the body or onError.
 */
public interface IResponseCallback2 {

    void onStart();

    void onFinish(String response);

    void onError(Exception e);
}
