// Stand-in for the payment service's client (Alipay SDK PayTask): billing is a host service that is
// not rebuilt here. No payment is ever made: payV2 answers as the service answers a payment the user
// cancelled (resultStatus "6001"). Only a test's own call to setNextResultForTest may give one other
// answer, used by the next payV2 call only.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The service's status for a payment the user cancelled. */
    private static final String STATUS_CANCELLED = "6001";

    private static Map<String, String> sNextResult;

    private final Activity mActivity;

    public PayTask(Activity activity) {
        mActivity = activity;
    }

    /**
     * Blocks until the payment flow ends and returns its result map (resultStatus, result, memo).
     * Must not be called on the main thread, like the service's client.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // orderInfo and isShowPayLoading are ignored, and no payment screen opens; the real client
        // starts its payment flow from mActivity.
        Map<String, String> next = takeNextResult();
        if (next != null) {
            return next;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_CANCELLED);
        result.put("result", "");
        result.put("memo", "操作已经取消。");
        return result;
    }

    /** For tests only: the answer the next payV2 call gives instead of "cancelled". */
    public static synchronized void setNextResultForTest(Map<String, String> result) {
        sNextResult = result == null ? null : new HashMap<>(result);
    }

    private static synchronized Map<String, String> takeNextResult() {
        Map<String, String> next = sNextResult;
        sNextResult = null;
        return next;
    }
}
