/* Stand-in for the WeChat SDK: there is no WeChat here, so a pay request is not paid (sendReq answers false).
   Only tests may set paidForTests to have sendReq answer true. */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

    /** Set by test code only; false means requests are not paid. */
    public static volatile boolean paidForTests;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(BaseReq req) {
                return paidForTests;
            }
        };
    }
}
