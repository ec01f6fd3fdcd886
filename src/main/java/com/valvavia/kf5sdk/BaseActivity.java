/*
 * Provides a FragmentActivity base that applies a shared SDK UI configuration and gives subclasses
 * loading, toast and button dialogs. onCreate must run first: it fetches that configuration, which
 * may be null, and caches its loading-dialog callback and theme. Each dialog helper then goes
 * either to a callback supplied by the configuration or, when none is set, to built-in ChatDialog
 * or ChatProgressDialogView instances created on first use and reused afterwards. Clicks from both
 * paths reach the left/right methods of OnDialogBtnClickCallBack, and onDestroy releases the SDK's
 * shared resources.
 */
package com.valvavia.kf5sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.kf5sdk.config.KF5ActivityUiConfig;
import com.kf5sdk.config.KF5SDKActivityUIManager;
import com.kf5sdk.config.api.DialogBtnClickCallBack;
import com.kf5sdk.config.api.HttpRequestLoadingDialogCallBack;
import com.kf5sdk.init.KF5SDKConfig;
import com.kf5sdk.view.ChatDialog;
import com.kf5sdk.view.ChatProgressDialogView;

import android.support.v4.app.FragmentActivity;

/**
 * Base activity for sdk UI
 */
public class BaseActivity extends FragmentActivity {

    protected static final String TAG = "KF5";

    /**
     * Read once in onCreate; null when no UI configuration has been registered, so every use is
     * null-checked.
     */
    protected KF5ActivityUiConfig kf5ActivityUiConfig;

    /**
     * Set to this in onCreate and used as the context for dialogs and toasts.
     */
    protected Activity activity;
    /**
     * The one-button and two-button dialogs are kept separately so each is built once and then
     * only reshown.
     */
    private ChatDialog chatDialogOneBtn;
    private ChatDialog chatDialogTwoBtn;
    private ChatProgressDialogView dialogView;

    /**
     * When non-null, replaces the built-in progress dialog in both showDialog and closeDialog.
     */
    private HttpRequestLoadingDialogCallBack httpRequestLoadingDialogCallBack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        kf5ActivityUiConfig = KF5SDKActivityUIManager.getKf5ActivityUiConfig();
        if (kf5ActivityUiConfig != null) {
            httpRequestLoadingDialogCallBack = kf5ActivityUiConfig.getHttpRequestLoadingDialogCallBack();
            // A theme id of 0 or below keeps the activity's default theme.
            if (kf5ActivityUiConfig.getThemeId() > 0) setTheme(kf5ActivityUiConfig.getThemeId());
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy of any subclass, not only the last SDK screen.
        KF5SDKConfig.INSTANCE.releaseResource();
    }

    protected void showDialog(String message) {

        // A custom loading callback takes over both start and finish, so the built-in dialog is
        // never created in that case.
        if (httpRequestLoadingDialogCallBack != null) {
            //用户自定义对话框
            httpRequestLoadingDialogCallBack.onHttpRequestStart(activity, message);
        } else {
            if (dialogView == null)
                dialogView = new ChatProgressDialogView(activity);
            // If the dialog is already visible, a second call leaves the current text unchanged
            // rather than replacing it.
            if (!dialogView.isShowing()) {
                dialogView.setText(message);
                dialogView.show();
            }
        }

    }

    protected void closeDialog() {
        if (httpRequestLoadingDialogCallBack != null) {
            //用户自定义对话框
            httpRequestLoadingDialogCallBack.onHttpRequestFinish(activity);
        } else {
            // Nothing to dismiss if showDialog never took the built-in path.
            if (dialogView != null) {
                dialogView.dismiss();
            }
        }
    }

    protected void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }


    /**
     * 显示带有一个按钮的对话框
     *
     * @param title                    标题
     * @param message                  信息
     * @param btnText                  按钮内容
     * @param onDialogBtnClickCallBack 回调
     */
    protected void showDialogWithOneBtn(final String title, final String message, final String btnText,  final OnDialogBtnClickCallBack onDialogBtnClickCallBack) {
        // A user-defined dialog callback takes priority over the built-in ChatDialog.
        if (kf5ActivityUiConfig != null && kf5ActivityUiConfig.getUserDefinedDialogCallBack() != null) {
            // The custom dialog always gets two buttons: a fixed cancel label on the left and
            // btnText on the right.
            kf5ActivityUiConfig.getUserDefinedDialogCallBack().onShowUserDefinedDialog(activity, title, message, "取消", btnText, new DialogBtnClickCallBack() {
                @Override
                public void onPositiveBtnClick() {
                    // Positive maps to the right callback and negative to the left, matching the
                    // two-button variant.
                    if (onDialogBtnClickCallBack != null)
                        onDialogBtnClickCallBack.onRightBtnClick();
                }

                @Override
                public void onNegativeBtnClick() {
                    if (onDialogBtnClickCallBack != null)
                        onDialogBtnClickCallBack.onLeftBtnClick();
                }
            });

        } else {
            // Title, message and listener are set only when the dialog is first built; later calls
            // show that same instance.
            if (chatDialogOneBtn == null) {
                chatDialogOneBtn = new ChatDialog(activity);
                chatDialogOneBtn
                        .setTitle(title)
                        .setMessage(message)
                        .setLeftButton(btnText,
                                new ChatDialog.onClickListener() {
                                    @Override
                                    public void onClick(ChatDialog dialog) {
                                        // The single button uses the left slot, so in the built-in
                                        // dialog only onLeftBtnClick is ever fired.
                                        dialog.dismiss();
                                        if (onDialogBtnClickCallBack != null)
                                            onDialogBtnClickCallBack.onLeftBtnClick();
                                    }
                                });
            }
            chatDialogOneBtn.show();
        }

    }

    /**
     * 显示带有两个按钮的对话框
     *
     * @param title                    标题
     * @param message                  信息
     * @param leftBtnText              左按钮
     * @param rightBtnText             右按钮
     * @param onDialogBtnClickCallBack 回调
     */
    protected void showDialogWithTwoBtn(final String title, final String message, final String leftBtnText, final String rightBtnText,  final OnDialogBtnClickCallBack onDialogBtnClickCallBack) {

        if (kf5ActivityUiConfig != null && kf5ActivityUiConfig.getUserDefinedDialogCallBack() != null) {
            // Left and right texts go straight through; the positive/negative mapping below
            // follows the one-button variant.
            kf5ActivityUiConfig.getUserDefinedDialogCallBack().onShowUserDefinedDialog(activity, title, message, leftBtnText, rightBtnText, new DialogBtnClickCallBack() {
                @Override
                public void onPositiveBtnClick() {
                    if (onDialogBtnClickCallBack != null)
                        onDialogBtnClickCallBack.onRightBtnClick();
                }

                @Override
                public void onNegativeBtnClick() {
                    if (onDialogBtnClickCallBack != null)
                        onDialogBtnClickCallBack.onLeftBtnClick();
                }
            });

        } else {
            // As with the one-button dialog, contents are set only on the first build.
            if (chatDialogTwoBtn == null) {
                chatDialogTwoBtn = new ChatDialog(activity);
                chatDialogTwoBtn
                        .setTitle(title)
                        .setMessage(message)
                        .setLeftButton(leftBtnText,
                                new ChatDialog.onClickListener() {
                                    @Override
                                    public void onClick(ChatDialog dialog) {
                                        // Dismissal happens before the callback, so the callback
                                        // may open another dialog without this one staying on
                                        // screen.
                                        dialog.dismiss();
                                        if (onDialogBtnClickCallBack != null)
                                            onDialogBtnClickCallBack.onLeftBtnClick();
                                    }
                                })
                        .setRightButton(rightBtnText,
                                new ChatDialog.onClickListener() {
                                    @Override
                                    public void onClick(ChatDialog dialog) {
                                        dialog.dismiss();
                                        if (onDialogBtnClickCallBack != null)
                                            onDialogBtnClickCallBack.onRightBtnClick();
                                    }
                                });
            }
            chatDialogTwoBtn.show();
        }

    }


    /**
     * Left and right name button positions; the custom-dialog path maps its negative button to
     * left and its positive button to right.
     */
    public interface OnDialogBtnClickCallBack {
        void onLeftBtnClick();

        void onRightBtnClick();
    }
}
