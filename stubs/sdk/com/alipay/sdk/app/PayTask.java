/* Stand-in for the Alipay SDK: no payment is made, so pay answers "user cancelled" (resultStatus 6001, not paid).
   Only tests may set resultForTests (e.g. "resultStatus={9000};memo={};result={}") to have pay answer it instead;
   a paid answer first sends the order string's notify_url the payment notice, as Alipay's server does. */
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
        java.util.regex.Matcher notify = java.util.regex.Pattern.compile("notify_url=\"([^\"]+)\"").matcher(orderInfo);
        if (result != null && result.contains("{9000}") && notify.find()) {
            try {
                new java.net.URL(notify.group(1)).openStream().close();
            } catch (java.io.IOException ignored) {
                // the notice is the server's side; the app still gets the SDK's answer
            }
        }
        return result != null ? result : UNPAID;
    }
}
