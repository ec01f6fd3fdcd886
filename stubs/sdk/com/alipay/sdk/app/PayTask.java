/* Stand-in for the Alipay SDK: no payment is made, so pay answers "user cancelled" (resultStatus 6001, not paid).
   Only tests may set resultForTests (e.g. "resultStatus={9000};memo={};result={}") to have pay answer it instead. */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** Set by test code only; null means the stand-in answers unpaid. */
    public static volatile String resultForTests;

    private static final String UNPAID = "resultStatus={6001};memo={用户中途取消};result={}";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public String pay(String orderInfo) {
        return pay(orderInfo, true);
    }

    public String pay(String orderInfo, boolean showLoading) {
        String result = resultForTests;
        return result != null ? result : UNPAID;
    }
}
