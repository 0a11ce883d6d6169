// JsBridge replacement (com.github.lzyzsd.jsbridge is not served): a Java handler that a page calls by
// name through BridgeWebView; it answers through the CallBackFunction it is given.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    /**
     * @param data     what the page sent ("" when it sent nothing)
     * @param function answers the page; may be called later and from any thread
     */
    void handler(String data, CallBackFunction function);
}
