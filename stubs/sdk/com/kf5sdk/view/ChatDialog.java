/* Stand-in for the KF5 help-centre SDK: a message dialog with a left and/or right button. */
package com.kf5sdk.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class ChatDialog {

    private final Activity activity;
    private String title;
    private String message;
    private String leftText;
    private String rightText;
    private onClickListener leftListener;
    private onClickListener rightListener;
    private AlertDialog dialog;

    public ChatDialog(Activity activity) {
        this.activity = activity;
    }

    public ChatDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ChatDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public ChatDialog setLeftButton(String text, onClickListener listener) {
        this.leftText = text;
        this.leftListener = listener;
        return this;
    }

    public ChatDialog setRightButton(String text, onClickListener listener) {
        this.rightText = text;
        this.rightListener = listener;
        return this;
    }

    public void show() {
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                    .setCancelable(false);
            if (leftText != null) {
                builder.setNegativeButton(leftText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (leftListener != null) leftListener.onClick(ChatDialog.this);
                    }
                });
            }
            if (rightText != null) {
                builder.setPositiveButton(rightText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (rightListener != null) rightListener.onClick(ChatDialog.this);
                    }
                });
            }
            dialog = builder.create();
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface onClickListener {
        void onClick(ChatDialog dialog);
    }
}
