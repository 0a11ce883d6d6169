// Stand-in for the Alipay SDK's PayTask (a billing client: no Alipay app or service is here, and the
// served SDK needs androidx): every payment answers unpaid, as when the user cancels in Alipay
// (resultStatus 6001). Nothing can make it answer paid.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

public class PayTask {

    private static final String CANCELLED = "resultStatus={6001};memo={用户取消};result={}";

    public PayTask(Activity activity) {
    }

    /**
     * Pays orderInfo (the signed order string from the server). Blocks until Alipay answers, so
     * callers run it off the main thread.
     *
     * @return the result as "resultStatus={..};memo={..};result={..}"; here always 6001 (cancelled)
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        Log.i("PayTask", "stand-in: no Alipay here, payment not made");
        return CANCELLED;
    }
}
