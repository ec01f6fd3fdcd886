/* Stand-in for the KF5 help-centre SDK: replaces the top-right ("contact us") button action. */
package com.kf5sdk.config.api;

import android.app.Activity;

public interface HelpCenterTopRightBtnCallBack {
    void onTopRightBtnClick(Activity activity);
}
