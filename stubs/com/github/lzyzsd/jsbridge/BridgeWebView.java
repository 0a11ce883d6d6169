// JsBridge replacement (com.github.lzyzsd.jsbridge is not served): a WebView with a two-way bridge.
// Page -> Java: the page calls WebViewJavascriptBridge.callHandler(name, data, callback); the Java
// BridgeHandler registered under that name runs on the main thread and its onCallBack(data) reaches
// the page's callback. Java -> page: callHandler(name, data, callBack) runs the handler that the page
// registered with WebViewJavascriptBridge.registerHandler(name, function(data, respond)).
// The page side is a small script that BridgeWebViewClient injects when a page has finished loading;
// the page is told by a "WebViewJavascriptBridgeReady" document event. Calls made from Java before
// that wait and go out once the script is in.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {

    private static final String TAG = "BridgeWebView";
    static final String NATIVE_OBJECT = "WebViewJavascriptBridgeNative";

    private static final String BRIDGE_SCRIPT = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},seq=0,defaultHandler=null;"
            + "function str(d){return d==null?'':(typeof d==='string'?d:JSON.stringify(d));}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){defaultHandler=h;},"
            + "registerHandler:function(name,h){handlers[name]=h;},"
            + "callHandler:function(name,data,cb){var id='';"
            + "if(cb){id='cb_'+(++seq)+'_'+new Date().getTime();callbacks[id]=cb;}"
            + NATIVE_OBJECT + ".send(name,str(data),id);},"
            + "_handleResponse:function(id,data){var cb=callbacks[id];if(cb){delete callbacks[id];cb(data);}},"
            + "_handleMessageFromNative:function(json){var m=JSON.parse(json);"
            + "var respond=function(d){if(m.callbackId){" + NATIVE_OBJECT + ".response(m.callbackId,str(d));}};"
            + "var h=handlers[m.handlerName]||defaultHandler;if(h){h(m.data,respond);}else{respond('');}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);})();";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final List<String> pendingScripts = new ArrayList<>();
    private boolean bridgeReady;
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeBridge(), NATIVE_OBJECT);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /**
     * The page calls this handler by name; a later registration under the same name replaces it.
     */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    /**
     * Runs the page's handler registered under handlerName with data; its answer reaches callBack
     * (on the main thread). Before the page is ready the call waits for it.
     */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data == null ? "" : data);
            if (callBack != null) {
                String callbackId = "java_cb_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            Log.e(TAG, "callHandler " + handlerName, e);
            return;
        }
        String script = "WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(message.toString()) + ");";
        if (bridgeReady) {
            runScript(script);
        } else {
            pendingScripts.add(script);
        }
    }

    void onBridgePageStarted() {
        bridgeReady = false;
    }

    void onBridgePageFinished() {
        runScript(BRIDGE_SCRIPT);
        bridgeReady = true;
        List<String> scripts = new ArrayList<>(pendingScripts);
        pendingScripts.clear();
        for (String script : scripts) {
            runScript(script);
        }
    }

    private void runScript(final String script) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    runScript(script);
                }
            });
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            evaluateJavascript(script, null);
        } else {
            loadUrl("javascript:" + script);
        }
    }

    private void handleFromPage(String handlerName, String data, final String callbackId) {
        BridgeHandler handler = messageHandlers.get(handlerName);
        if (handler == null) {
            Log.w(TAG, "no handler registered for " + handlerName);
            return;
        }
        handler.handler(data == null ? "" : data, new CallBackFunction() {
            @Override
            public void onCallBack(String responseData) {
                if (callbackId == null || callbackId.length() == 0) {
                    return;
                }
                runScript("WebViewJavascriptBridge._handleResponse(" + JSONObject.quote(callbackId)
                        + "," + JSONObject.quote(responseData == null ? "" : responseData) + ");");
            }
        });
    }

    private void handleResponseFromPage(String callbackId, String data) {
        CallBackFunction callBack = responseCallbacks.remove(callbackId);
        if (callBack != null) {
            callBack.onCallBack(data);
        }
    }

    /**
     * What the page script calls. WebView calls these on a background thread, so each call moves
     * to the main thread. Public so that the WebView can reach its methods.
     */
    public class NativeBridge {

        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleFromPage(handlerName, data, callbackId);
                }
            });
        }

        @JavascriptInterface
        public void response(final String callbackId, final String data) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleResponseFromPage(callbackId, data);
                }
            });
        }
    }
}
