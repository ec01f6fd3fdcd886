/* Stand-in for the KF5 help-centre SDK: toast and soft-keyboard helpers. */
package com.kf5sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

public class Utils {

    public static void showMessageToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static void showIDToast(Activity activity, String layoutName, String idName, String viewType) {
        showMessageToast(activity, "名为：" + layoutName + "的布局文件中不存在id为" + idName + "的" + viewType + "控件!\n请检查您的代码");
    }

    public static void hideSoftInput(Activity activity, EditText editText) {
        View view = editText != null ? editText : activity.getCurrentFocus();
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInput(Activity activity, EditText editText) {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
