/*
 * Holds app-level helpers: read the UMENG_CHANNEL meta-data value from the manifest, check whether
 * one package is installed, and focus an EditText while opening the soft keyboard.
 */
package com.dranevia.tools;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dranevia.MApplication;

import java.util.List;

/**
 * 应用相关工具
 */
public class ToolsApp {

    /**
     * 清单中 meta-data UMENG_CHANNEL 的值（渠道名），读不到时为 ""
     */
    public static String getPackageUmeng() {
        // The application instance is used, so this can be called without a context.
        Context context = MApplication.getInstance();
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the application element has no meta-data, and then the result
            // is "".
            if (appInfo.metaData != null) {
                String channel = appInfo.metaData.getString("UMENG_CHANNEL");
                if (channel != null) {
                    return channel;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // This app's own package name is looked up, so this branch only logs the stack trace
            // and falls through to "".
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 是否安装了微信
     */
    public static boolean isWeixinAvilible(Context context) {
        // All installed packages are listed and searched one by one for an exact package-name
        // match.
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        if (pinfo != null) {
            for (PackageInfo info : pinfo) {
                if ("com.tencent.mm".equals(info.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 输入框获得焦点并弹出软键盘
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // The field is made focusable in both modes before requestFocus, because requestFocus does
        // nothing on a view that cannot take focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The window's soft input mode is set to visible as well, so the keyboard can still open
        // if the direct request below does not show it.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT asks for the keyboard without forcing it open.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
