package com.app.common.http;

/**
 * Callback of a request whose response body is turned into an object by a parser first. All
 * methods run on the main thread; onFinish gets what the parser returned.
 */
public interface IResponseCallback {

    void onStart();

    void onFinish(Object data);

    void onError(Exception e);
}
