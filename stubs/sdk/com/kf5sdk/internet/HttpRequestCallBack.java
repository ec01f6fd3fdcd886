/* Stand-in for the KF5 help-centre SDK: answer of a help-centre request (called on a background thread). */
package com.kf5sdk.internet;

public interface HttpRequestCallBack {
    void onSuccess(String result);

    void onFailure(String result);
}
