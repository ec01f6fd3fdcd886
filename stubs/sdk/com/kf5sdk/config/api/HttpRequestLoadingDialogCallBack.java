/* Stand-in for the KF5 help-centre SDK: shows/hides a user-defined loading dialog around requests. */
package com.kf5sdk.config.api;

import android.app.Activity;

public interface HttpRequestLoadingDialogCallBack {
    void onHttpRequestStart(Activity activity, String message);

    void onHttpRequestFinish(Activity activity);
}
