/* Stand-in for the KF5 help-centre SDK: button callback of a user-defined dialog. */
package com.kf5sdk.config.api;

public interface DialogBtnClickCallBack {
    void onPositiveBtnClick();

    void onNegativeBtnClick();
}
