/* Stand-in for the KF5 help-centre SDK: a loading dialog with a message. */
package com.kf5sdk.view;

import android.app.Activity;
import android.app.ProgressDialog;

public class ChatProgressDialogView {

    private final ProgressDialog dialog;

    public ChatProgressDialogView(Activity activity) {
        dialog = new ProgressDialog(activity);
        dialog.setCancelable(false);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void setText(String text) {
        dialog.setMessage(text);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
