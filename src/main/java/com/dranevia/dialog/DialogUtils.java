/*
 * Builds and shows small dialogs in the ShareDialog style, each from a fixed layout. Each static
 * method creates an AlertDialog, passes it to VdsAgent.showDialog, and only then sets the window
 * content. Buttons are found in the dialog, and their clicks run the optional listeners from the
 * nested interfaces before dismissing. The methods return nothing and keep no reference to the
 * dialog, so callers learn the outcome only through those callbacks. showTwoDialogto instead
 * branches on whether a login token is stored.
 */
package com.dranevia.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dranevia.R;
import com.dranevia.imageutils.RoundedImageView;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolsToast;

public class DialogUtils {
	/**
	 * Set only by the one-argument constructor; the static methods take their own Context instead.
	 */
	private Context mContext;
	public DialogUtils() {
	}
	public DialogUtils(Context context) {
		mContext=context;
	}

	public static void showTwoDialogto(final Context context, RelativeLayout mTabHost) {
		final AlertDialog dlg = new AlertDialog.Builder(context, R.style.ShareDialog).create();
		VdsAgent.showDialog(dlg);
		// The content is set after VdsAgent.showDialog because an AlertDialog installs its own
		// layout when first shown. A view set before showing would be replaced, and every method
		// below keeps this order.
		dlg.getWindow().setContentView(R.layout.dialog_single_confirm2);
		RoundedImageView view = (RoundedImageView) dlg.findViewById(R.id.acty);
		TextView receive = (TextView) dlg.findViewById(R.id.receive);
		TextView later = (TextView) dlg.findViewById(R.id.later);
		receive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//领取
				if (ToolSP.get(context, "auth_token").equals("")) {
					// An empty stored auth_token sends the user to a quick-login popup anchored to
					// mTabHost. The success toast is shown when that popup is dismissed, not
					// immediately.
					QuickLoginPpw mQuickLoginPpw = new QuickLoginPpw(context, mTabHost);
					mQuickLoginPpw.setOnDismissListener(new PopupWindow.OnDismissListener() {
						@Override
						public void onDismiss() {
							ToolsToast.showLong("领取成功");
						}
					});
				} else {
					ToolsToast.showLong("领取成功");
				}
				// Runs in both branches, so this dialog closes right after the click.
				dlg.dismiss();
			}
		});
		later.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dlg.dismiss();
			}
		});
	}

	/**
	 * One-button dialog: text fills the message view and sure labels the button. A click calls
	 * listenerYes when it is non-null, then dismisses.
	 */
	public static void showTwoDialog(final Context context, String text, String sure, final OnClickYesListener listenerYes) {
		final AlertDialog dlg = new AlertDialog.Builder(context, R.style.ShareDialog).create();
		VdsAgent.showDialog(dlg);
		dlg.getWindow().setContentView(R.layout.dialog_single_confirm);
		TextView teltes = (TextView) dlg.findViewById(R.id.tetle);
		TextView tv_sure = (TextView) dlg.findViewById(R.id.tv_sure);
		teltes.setText(text);
		tv_sure.setText(sure);
		tv_sure.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("SdCardPath")
			@Override
			public void onClick(View view) {
				//确定
				if (listenerYes != null) {
					listenerYes.onClickYes();
				}
				dlg.dismiss();
			}
		});
		// A back press can also close the dialog, and that path calls no listener, so callers
		// cannot rely on onClickYes running.
		dlg.setCancelable(true);
	}


	/**
	 * Two-button dialog on the dialog_binding layout. The left view shows yes and reports through
	 * listenerNo; the right view shows no and reports through listenerYes. A null listener makes
	 * its button only dismiss.
	 */
	public static void showThreeDialog(final Context context, String text, String yes, String no,
	                                   final OnClickYesListener listenerYes, final OnClickNoListener listenerNo) {
		final AlertDialog dlg = new AlertDialog.Builder(context, R.style.ShareDialog).create();
		VdsAgent.showDialog(dlg);
		Window window = dlg.getWindow();
		window.setContentView(R.layout.dialog_binding);
		TextView teltes = (TextView) window.findViewById(R.id.teltes);
		TextView left = (TextView) window.findViewById(R.id.left);
		TextView right = (TextView) window.findViewById(R.id.right);
		teltes.setText(text);
		left.setText(yes);
		right.setText(no);
		left.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("SdCardPath")
			@Override
			public void onClick(View view) {
				//left
				if (listenerNo != null) {
					listenerNo.onClickNo();
				}
				dlg.dismiss();
			}
		});
		right.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("SdCardPath")
			@Override
			public void onClick(View view) {
				//right
				if (listenerYes != null) {
					listenerYes.onClickYes();
				}
				dlg.dismiss();
			}
		});
		// Cancelling by back press dismisses without calling either listener.
		dlg.setCancelable(true);
	}

	//订单管理
	public static void showThreeDialogorder(final Context context, String text, String yes, String no,
	                                        final OnClickYesListener listenerYes, final OnClickNoListener listenerNo) {
		// Same wiring and the same button-to-listener mapping as showThreeDialog; only the layout
		// differs (dialog_binding_order).
		final AlertDialog dlg = new AlertDialog.Builder(context, R.style.ShareDialog).create();
		VdsAgent.showDialog(dlg);
		Window window = dlg.getWindow();
		window.setContentView(R.layout.dialog_binding_order);
		TextView teltes = (TextView) window.findViewById(R.id.teltes);
		TextView left = (TextView) window.findViewById(R.id.left);
		TextView right = (TextView) window.findViewById(R.id.right);
		teltes.setText(text);
		left.setText(yes);
		right.setText(no);
		left.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("SdCardPath")
			@Override
			public void onClick(View view) {
				//left
				if (listenerNo != null) {
					listenerNo.onClickNo();
				}
				dlg.dismiss();
			}
		});
		right.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("SdCardPath")
			@Override
			public void onClick(View view) {
				//right
				if (listenerYes != null) {
					listenerYes.onClickYes();
				}
				dlg.dismiss();
			}
		});
		dlg.setCancelable(true);
	}

	/**
	 * Callback types for the buttons above; each is called before its dialog is dismissed.
	 */
	public interface OnClickYesListener {
		void onClickYes();
	}

	public interface OnClickNoListener {
		void onClickNo();
	}

	public interface OnClickOtherListener {
		void onClickOther();
	}

	/**
	 * 网络连接不可用的时候提示对话框
	 */
	public static void showNoNetWorkDlg(Context context) {
		// No views are looked up and no handlers are attached here, so closing depends on the
		// AlertDialog's default cancel behaviour, such as the back key.
		AlertDialog dlg = new AlertDialog.Builder(context, R.style.ShareDialog).create();
		VdsAgent.showDialog(dlg);
		Window window = dlg.getWindow();
		window.setContentView(R.layout.dialog_network);
	}

}
