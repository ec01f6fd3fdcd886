/* Stand-in for the KF5 help-centre SDK: shows a user-defined dialog instead of the built-in one. */
package com.kf5sdk.config.api;

import android.app.Activity;

public interface UserDefinedDialogCallBack {
    void onShowUserDefinedDialog(Activity activity, String title, String message, String leftText, String rightText,
                                 DialogBtnClickCallBack callBack);
}
