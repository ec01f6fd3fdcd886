/*
 * Shows a full-screen popup where the user types a redemption code and submits it. Submitting
 * builds a GET URL from the stored domain, or a fixed host when none is stored, and sends it
 * asynchronously with OkHttp along with the token read at construction. The JSON status of the
 * reply becomes a Message. The Handler created at the end of the constructor receives that Message
 * on the constructing thread: on success it toasts and dismisses, on error it shows the server's
 * msg. A long press on the input offers to paste clipboard text through a confirm dialog.
 */
package com.dranevia.dialog;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.dranevia.R;
import com.dranevia.entity.BaseCartEntity;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolsPhone;
import com.dranevia.tools.ToolsToast;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FavorbleConponPpw extends PopupWindow {
	private TextView next;
	private EditText opinion;
	/**
	 * Replaced at the end of the constructor. Requests start only from clicks, which arrive after
	 * the constructor returns, so responses reach the replacement.
	 */
	private Handler handler = new Handler();
	private RelativeLayout relati;
	/**
	 * Read once when the popup is built, so logging in while it is open does not change the header
	 * sent.
	 */
	String auth_token = "";
	/**
	 * Kept distinct from a new Message's default what of 0, so a Message that no branch fills
	 * matches neither case and is ignored.
	 */
	public static final int SUCCESS = 1000;
	public static final int ERROR = 1001;

	/**
	 * 兑换码
	 */
	public FavorbleConponPpw(final Context mContext, View parent) {
		View view = View.inflate(mContext, R.layout.dialog_choose_coupon, null);
		auth_token = ToolSP.get(mContext, "auth_token");
		view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.ppw_login_anim));
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		// A non-null background lets the PopupWindow react to outside touches and the back key for
		// dismissal.
		setBackgroundDrawable(new BitmapDrawable());
		setContentView(view);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		// These flags are set after showAtLocation; the update() call below applies them to the
		// already-shown window.
		setOutsideTouchable(true);
		setFocusable(true);
		next = (TextView) view.findViewById(R.id.feedback_next);
		opinion = (EditText) view.findViewById(R.id.opinion_feedback);
		relati = (RelativeLayout) view.findViewById(R.id.relati);
		opinion.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// The long press asks for confirmation first. The right button then copies the
				// clipboard text into the field, replacing what was typed.
				final AlertDialog dlg = new AlertDialog.Builder(mContext, R.style.ShareDialog).create();
				VdsAgent.showDialog(dlg);
				Window window = dlg.getWindow();
				window.setContentView(R.layout.dialog_binding);
				TextView teltes = (TextView) window.findViewById(R.id.teltes);
				TextView left = (TextView) window.findViewById(R.id.left);
				TextView right = (TextView) window.findViewById(R.id.right);
				teltes.setText("是否粘贴");
				left.setText("取消");
				right.setText("确定");
				right.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						ClipboardManager paste = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
						opinion.setText(paste.getText());
						dlg.dismiss();
					}
				});
				left.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						dlg.dismiss();
					}
				});
				// Returning false leaves the long press unconsumed, so the field's own long-click
				// handling also runs.
				return false;
			}
		});
		update();
		relati.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the relati view closes the popup without submitting.
				FavorbleConponPpw.this.dismiss();
			}
		});
		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only a completely empty field is rejected; a code of spaces is still sent.
				if (opinion.getText().toString().equals("")) {
					ToolsToast.showLong("请填写兑换码！");
				} else {
					String url = "";
					// An empty stored domain falls back to the fixed host. Otherwise the domain is
					// prefixed as is, so it must end with a slash for the appapi path to join
					// correctly.
					if (ToolSP.get(mContext,
							"domain").equals("")) {
						url = "https://www.store.example/appapi/mine/change_coupon?source=603&c_code=" + encodeParam(opinion.getText().toString());
						postParams(url);
					} else {
						url = ToolSP.get(mContext,
								"domain") + "appapi/mine/change_coupon?source=603&c_code=" + encodeParam(opinion.getText().toString());
						postParams(url);
					}
				}
			}
		});
		// Built without a Looper argument, so it binds to the constructing thread's looper.
		// handleMessage therefore runs there, not on the OkHttp callback thread.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
					case SUCCESS:
						ToolsToast.showLong("恭喜，兑换成功！");
						dismiss();
						break;
					case ERROR:
						BaseCartEntity entity = (BaseCartEntity) msg.obj;
						// no entity when the response could not be parsed
						if (entity != null) {
							ToolsToast.showLong(entity.getMsg());
						}
						break;
				}
			}
		};
	}

	/**
	 * Makes the code safe as a query value: for example "AB 12&x" becomes "AB+12%26x", so a space
	 * or ampersand cannot split the c_code parameter. Every Java platform must support UTF-8, so
	 * the catch only converts a checked exception.
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 兑换优惠券
	 */
	private void postParams(final String allUrl) {
		// A new client is made per submit. The request is a GET with auth_token and the app
		// version as headers, and enqueue returns at once, leaving the UI thread free.
		OkHttpClient okHttpClient = new OkHttpClient();
		FormBody.Builder formBody = new FormBody.Builder();
		Request request = new Request.Builder().get().url(allUrl).header("auth_token", auth_token).header("version", ToolsPhone.getVersion()).build();
		Call call = okHttpClient.newCall(request);
		call.enqueue(new okhttp3.Callback() {
			// A network failure posts no message, so the popup stays open with no toast.
			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				Message msg = new Message();
				// string() reads the whole body once. The text is then parsed twice: once for
				// status and once into BaseCartEntity.
				String htmlStr = response.body().string();
				if (htmlStr != null) {
					try {
						// A missing status or malformed JSON throws into the catch below, which
						// sends ERROR with no obj.
						String status = NBSJSONObjectInstrumentation.init(htmlStr).getString("status");
						Gson gson = new Gson();
						BaseCartEntity RootStr = gson.fromJson(htmlStr, BaseCartEntity.class);
						// 200 is success. 404, 401 and 400 each send ERROR with the parsed entity
						// so its msg can be shown. Any other status leaves what at 0.
						if (status.equals("200")) {
							msg.what = SUCCESS;
							msg.obj = RootStr;
						} else if (status.equals("404")) {
							msg.what = ERROR;
							msg.obj = RootStr;
						} else if (status.equals("401")) {
							msg.what = ERROR;
							msg.obj = RootStr;
						} else if (status.equals("400")) {
							msg.what = ERROR;
							msg.obj = RootStr;
						}
					} catch (Exception e) {
						msg.what = ERROR;
						e.printStackTrace();
					}
				}else{
					msg.what = ERROR;
				}
				// Hands the result from the OkHttp thread to the handler, which shows the toasts
				// and dismisses.
				handler.sendMessage(msg);
			}
		});
	}

}
