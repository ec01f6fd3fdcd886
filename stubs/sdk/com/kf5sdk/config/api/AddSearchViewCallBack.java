/* Stand-in for the KF5 help-centre SDK: callback of a user-supplied search view. */
package com.kf5sdk.config.api;

import android.view.View;
import android.widget.EditText;

public interface AddSearchViewCallBack {
    void onAddView(View view, EditText etSearchContent);

    void onSearchDocument(String content);
}
