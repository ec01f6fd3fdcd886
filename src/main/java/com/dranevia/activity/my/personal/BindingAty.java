/*
 * Shows, for three external accounts, whether a token is stored locally and lets the user bind or
 * unbind each one. onCreate labels each row by testing its preference entry against "". A tap on a
 * row without a token sends the bind request (action 101) at once; a tap on a row with a token
 * stores its type in wxtx and asks for confirmation before sending the unbind request (action
 * 102). Both requests post a Message to the handler, which on unbind success deletes the local
 * token and relabels the row, and on bind success shows a dialog that closes the screen. Types
 * 501, 502 and 503 pair with unionid_token, weibo_token and QQ_token throughout.
 */
package com.dranevia.activity.my.personal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.base.BaseActivity;
import com.dranevia.dialog.DialogUtils;
import com.dranevia.entity.BaseEntity;
import com.dranevia.tools.ToolSP;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 账号绑定
 */

public class BindingAty extends BaseActivity {


    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_share)
    TextView baseShare;
    @Bind(R.id.wx_text_h)
    TextView wxTextH;
    @Bind(R.id.wx_text_b)
    TextView wxTextB;
    @Bind(R.id.lin_weixin_binding)
    LinearLayout linWeixinBinding;
    @Bind(R.id.sina_text_h)
    TextView sinaTextH;
    @Bind(R.id.sina_text_b)
    TextView sinaTextB;
    @Bind(R.id.lin_sina_binding)
    LinearLayout linSinaBinding;
    @Bind(R.id.qq_text_h)
    TextView qqTextH;
    @Bind(R.id.qq_text_b)
    TextView qqTextB;
    @Bind(R.id.lin_qq_binding)
    LinearLayout linQqBinding;
    /**
     * Holds the type of the row awaiting unbind as "501", "502" or "503" for all three rows. It is
     * read when the confirm button sends the request and again when the success reply clears the
     * token, so it must not change in between.
     */
    String wxtx;
    String sinatx;
    String QQtx;
    String ss;
    /**
     * These codes are handled only by this activity's handler; the unbind request posts the
     * literals 1000 and 1001 instead.
     */
    public static final int DF_SUCCESS = 1022;
    public static final int DF_ERROR = 1023;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_binding);
        ButterKnife.bind(this);
        mApplication.addActivity(this);
        baseTitle.setText("账号绑定");
        // A row shows the bind label when its stored token equals "" and the unbind label
        // otherwise; onClick repeats the same test to choose the action.
        if (ToolSP.get(BindingAty.this, "weibo_token").equals("")) {
            sinaTextB.setText("绑定");
        } else {
            sinaTextB.setText("解绑");
        }
        if (ToolSP.get(BindingAty.this, "QQ_token").equals("")) {
            qqTextB.setText("绑定");
        } else {
            qqTextB.setText("解绑");
        }
        if (ToolSP.get(BindingAty.this, "unionid_token").equals("")) {
            wxTextB.setText("绑定");
        } else {
            wxTextB.setText("解绑");
        }

    }

    @OnClick({R.id.base_back, R.id.lin_weixin_binding, R.id.lin_sina_binding, R.id.lin_qq_binding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.lin_weixin_binding:
                // The same test as in onCreate chooses between binding right away and confirming
                // an unbind.
                if (ToolSP.get(BindingAty.this, "unionid_token").equals("")) {
                    // 未保存令牌时进行绑定
                    // type=501 type=502 type=503
                    delParams(501);
                } else {
                    wxtx = "501";
                    // wxtx is written before the dialog opens because the confirm listener reads
                    // it to pick the type to unbind.
                    DialogUtils.showThreeDialog(BindingAty.this, "确定解绑该账号吗？", "取消", "确定", listenerYesRequest, listenerNounwrap);
                }
                break;
            case R.id.lin_sina_binding:
                if (ToolSP.get(BindingAty.this, "weibo_token").equals("")) {
                    // 未保存令牌时进行绑定
                    // type=501 type=502 type=503
                    delParams(502);
                } else {
                    wxtx = "502";
                    DialogUtils.showThreeDialog(BindingAty.this, "确定解绑该账号吗？", "取消", "确定", listenerYesRequest, listenerNounwrap);
                }
                break;
            case R.id.lin_qq_binding:
                if (ToolSP.get(BindingAty.this, "QQ_token").equals("")) {
                    // 未保存令牌时进行绑定
                    // type=501 type=502 type=503
                    delParams(503);
                } else {
                    wxtx = "503";
                    DialogUtils.showThreeDialog(BindingAty.this, "确定解绑该账号吗？", "取消", "确定", listenerYesRequest, listenerNounwrap);
                }
                break;
        }
    }

    /**
     * 绑定
     */
    public void delParams(int type) {
        // type=501 type=502 type=503
        String url = "https://www.shop.example/appapi/mine/bind_account?type=" + type + "&action=101";
        // Sends action=101 with the given type; the reply is parsed like the unbind reply but
        // posts DF_SUCCESS or DF_ERROR.
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token",
                        ToolSP.get(BindingAty.this, "auth_token"))
                .build();
        Call call = okHttpClient.newCall(request);

        // The callback runs off the main thread, so it only parses and posts, leaving all view and
        // dialog work to the handler.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }


            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(htmlStr);
                        String status = jsonObject.getString("status");
                        // Status "200" posts DF_SUCCESS with the parsed BaseEntity and "400" posts
                        // DF_ERROR; with any other status or a parse error, what stays 0.
                        if (status.equals("200")) {
                            Gson gson = new Gson();
                            BaseEntity RootStr = gson.fromJson(htmlStr, BaseEntity.class);
                            msg.what = DF_SUCCESS;
                            msg.obj = RootStr;
                        }else if (status.equals("400")){
                            msg.what = DF_ERROR;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    msg.what = DF_ERROR;
                }
                handler.sendMessage(msg);
            }
        });

    }

    /**
     * 解绑
     */
    public void unwrapParams(int type) {
        // type=501 type=502 type=503
        String url = "https://www.shop.example/appapi/mine/bind_account?type=" + type + "&action=102";
        // Sends action=102 for the given type and posts 1000 on status "200", which the handler
        // turns into clearing the local token.
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token",
                        ToolSP.get(BindingAty.this, "auth_token"))
                .build();
        Call call = okHttpClient.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(htmlStr);
                        String status = jsonObject.getString("status");
                        if (status.equals("200")) {
                            Gson gson = new Gson();
                            BaseEntity RootStr = gson.fromJson(htmlStr, BaseEntity.class);
                            // The parsed reply is attached, but the handler uses only what and
                            // relies on wxtx to know which row was unbound.
                            msg.what = 1000;
                            msg.obj = RootStr;
                        }else if (status.equals("400")){
                            msg.what = 1001;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    msg.what = 1001;
                }
                handler.sendMessage(msg);
            }
        });

    }

    // 取消
    private DialogUtils.OnClickNoListener listenerNounwrap = new DialogUtils.OnClickNoListener() {
        // Cancelling sends no request and leaves wxtx set until the next unbind tap overwrites it.
        @Override
        public void onClickNo() {
        }
    };

    // 确定解绑后才发解绑请求
    private DialogUtils.OnClickYesListener listenerYesRequest = new DialogUtils.OnClickYesListener() {
        @Override
        public void onClickYes() {
            // parseInt turns wxtx back into 501, 502 or 503; wxtx is always set here because this
            // dialog opens only after onClick writes it.
            unwrapParams(Integer.parseInt(wxtx));
        }
    };

    // 解绑成功，清除本地令牌
    private DialogUtils.OnClickYesListener listenerYesunwrap = new DialogUtils.OnClickYesListener() {
        // Run by the handler after a successful unbind, not by a dialog button. It deletes the
        // token matching wxtx and resets that row's label; for example, "502" deletes weibo_token
        // and relabels sinaTextB.
        @Override
        public void onClickYes() {
            if (wxtx.equals("501")) {
                ToolSP.delete(BindingAty.this, "unionid_token");
                wxTextB.setText("绑定");
            } else if (wxtx.equals("502")) {
                ToolSP.delete(BindingAty.this, "weibo_token");
                sinaTextB.setText("绑定");
            } else if (wxtx.equals("503")) {
                ToolSP.delete(BindingAty.this, "QQ_token");
                qqTextB.setText("绑定");
            }
        }
    };

    // 绑定成功后关闭界面
    private DialogUtils.OnClickYesListener listenerYes = new DialogUtils.OnClickYesListener() {
        @Override
        public void onClickYes() {
            // Closes the screen after the bind success dialog is confirmed; onCreate rebuilds the
            // labels the next time it opens.
            BindingAty.this.finish();
        }
    };


    /**
     * Created on the main thread with the activity, so messages from the network callbacks are
     * handled there and may update views and show dialogs.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 解绑请求成功，清除本地令牌
                case 1000:
                    // Calls the token-clearing listener directly instead of showing another
                    // dialog.
                    listenerYesunwrap.onClickYes();
                    break;

                case DF_SUCCESS:
                    // Bind success stores no token here; confirming the dialog closes the screen.
                    DialogUtils.showTwoDialog(BindingAty.this, "绑定成功", "确定", listenerYes);
                    break;
            }
        }
    };
}
