/* Stand-in for the KF5 help-centre SDK: supplies a custom search view to the help-centre screens. */
package com.kf5sdk.config.api;

import android.app.Activity;

public interface HelpCenterAddSearchViewCallBack {
    void addUserFieldSearchView(Activity activity, AddSearchViewCallBack callBack);
}
