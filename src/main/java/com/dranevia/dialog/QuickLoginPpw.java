/*
 * Shows a full-screen login popup that offers WeChat sign-in and, when enabled, a link to code
 * login, and runs the network calls behind it. On construction it shows itself, wires its buttons
 * and starts an app-update check. That reply decides whether the phone-login row is visible and
 * whether a phone-binding screen may follow a login. A WeChat tap asks UMShareAPI for the user's
 * profile, authListener forwards it to unionLogin, and a successful reply stores the tokens and
 * triggers getuiRequest. OkHttp callbacks run off the main thread and report through handler,
 * which hides the progress overlay and then acts on msg.what.
 */
package com.dranevia.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.activity.my.personal.CodeLoginAty;
import com.dranevia.activity.my.personal.WxBinDingPhoneAty;
import com.dranevia.entity.BaseCartEntity;
import com.dranevia.entity.LoginEntity;
import com.dranevia.entity.VersionEntity;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolsApp;
import com.dranevia.tools.ToolsPhone;
import com.dranevia.tools.ToolsToast;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class QuickLoginPpw extends PopupWindow {

    /**
     * Message codes for the login reply; they share one handler switch with the two update-check
     * codes, so all four values must stay distinct.
     */
    public static final int SUCCESS = 1000;
    private static final int F_SUCCESS = 1161;
    private static final int F_ERROR = 1166;
    public static final int ERROR = 1001;
    /**
     * rlpg is the progress overlay: it becomes visible when an authorization result arrives and is
     * hidden by the next message the handler processes.
     */
    private RelativeLayout linLogin,close1,linquick,rlpg;
    private RelativeLayout linbutwx;
    private Context context;
    /**
     * The constructor replaces this with the handler that does the work, so this first instance is
     * only in place before that assignment.
     */
    private Handler handler = new Handler();
    String share_media="";
    /**
     * Channel name from ToolsApp, sent as the channel field of the login request.
     */
    String msgappInfo = "";
    String phone = "";
    /**
     * Update-check flag where "1" turns on the phone features; it stays "" until an F_SUCCESS
     * message sets it.
     */
    String binding_phone = "";
    /**
     * mContext must be an Activity, because the WeChat click casts it to one for UMShareAPI. The
     * popup is shown at once at full size, focusable, with outside touches disabled so touching
     * outside the content does not dismiss it.
     */
    public QuickLoginPpw(Context mContext, View parent) {

        View view = View.inflate(mContext, R.layout.ppw_quick_login, null);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.ppw_login_anim));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setContentView(view);
        this.context = mContext;
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        close1 = (RelativeLayout) view.findViewById(R.id.close1);
        linLogin = (RelativeLayout) view.findViewById(R.id.lin_phone);
        linbutwx = (RelativeLayout) view.findViewById(R.id.lin_butwx);
        linquick = (RelativeLayout) view.findViewById(R.id.rl_quick);
        rlpg = (RelativeLayout) view.findViewById(R.id.rl_pg_main);
        update();
        msgappInfo = ToolsApp.getPackageUmeng();
        close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        linquick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        UMShareConfig config = new UMShareConfig();
        // Makes every getPlatformInfo call go through authorization before the profile is returned
        // to authListener.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(context).setShareConfig(config);
        linbutwx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the WeChat app installed, nothing is requested and a toast is shown
                // instead.
                if (ToolsApp.isWeixinAvilible(mContext)) {
                    share_media="weixin";
                    UMShareAPI.get(mContext).getPlatformInfo((Activity) mContext, SHARE_MEDIA.WEIXIN, authListener);
                } else {
                    ToolsToast.showLong("请安装微信客户端");
                }
            }
        });
        linLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CodeLoginAty.class);
                context.startActivity(intent);
                dismiss();
            }
        });
        // Starts from the value saved by an earlier update check; the F_SUCCESS reply below may
        // change it while the popup is open.
        if (ToolSP.get(mContext, "phoneShow").equals("1")) {
            linLogin.setVisibility(View.VISIBLE);
        } else {
            linLogin.setVisibility(View.GONE);
        }
        // Created on the constructor's thread, which therefore needs a Looper, normally the main
        // thread. OkHttp callbacks post here so view and preference changes run on that thread.
        // Every message first hides the overlay, including messages whose what is left at 0 and so
        // match no case.
        handler = new Handler() {
            @Override
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                rlpg.setVisibility(View.GONE);
                switch (msg.what) {
                    case SUCCESS:
                        LoginEntity entity = (LoginEntity) msg.obj;
                        phone = entity.getData().getMobile();
                        ToolSP.set(mContext, "unionid_token", entity.getData().getUnionid());
                        ToolSP.set(mContext, "auth_token", entity.getData().getAuth_token());
                        ToolSP.set(mContext, "userId", entity.getData().getId());
                        // Registers the device id saved under clientid using the new auth token;
                        // the reply only posts an empty message.
                        getuiRequest("603", ToolSP.get(mContext, "clientid"), entity.getData().getAuth_token());
                        // The flag reflects the update check if that reply has come in, otherwise it is
                        // still "".
                        if(binding_phone.equals("1")){
                            initView();
                        }
                        dismiss();
                        break;
                    case ERROR:
                        ToolsToast.showShort("微信登录失败");
                        dismiss();
                        break;
                    // A failed update check changes nothing, so the saved phoneShow value stays in
                    // effect.
                    case F_ERROR:

                        break;
                    case F_SUCCESS:
                        VersionEntity version = (VersionEntity) msg.obj;
                        // Example: a reply with is_show_binding_phone "1" saves "1" under
                        // phoneShow, shows linLogin now, and lets a later SUCCESS open the binding
                        // screen.
                        binding_phone = version.getData().getIs_show_binding_phone();
                        ToolSP.set(context, "phoneShow", binding_phone);
                        linLogin.setVisibility(binding_phone.equals("1") ? View.VISIBLE : View.GONE);
                        break;
                }
            }
        };
        // Sent once the handler that reads the reply is in place.
        sendVersionUpdateRequest();
    }
    /**第三方登录回调*/
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The profile map must contain unionid, openid, screen_name, gender and
            // profile_image_url. The fixed arguments are type 501, an empty birthday and source
            // 603.
            rlpg.setVisibility(View.VISIBLE);
            unionLogin(data.get("unionid").toString(), data.get("openid").toString(), "501",
                    data.get("screen_name").toString(), "", data.get("gender").toString(),
                    data.get("profile_image_url").toString(), "603", msgappInfo);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            rlpg.setVisibility(View.GONE);
            ToolsToast.showShort("微信登录失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            rlpg.setVisibility(View.GONE);
            ToolsToast.showShort("微信登录失败");
        }
    };
    SharedPreferences sharedataStart;
    SharedPreferences.Editor editor;
    /**
     * Opens the phone-binding screen only while the stored wxphone flag is true. The flag defaults
     * to true and is set to false after the first launch. Example: the first login with
     * binding_phone "1" opens WxBinDingPhoneAty, and later logins skip it.
     */
    private void initView() {
        sharedataStart = context.getSharedPreferences("wxbindingphone", Context.MODE_PRIVATE);
        Boolean isSouponStart = sharedataStart.getBoolean("wxphone", true);
        if (isSouponStart) {
            Intent intent = new Intent(context, WxBinDingPhoneAty.class);
            context.startActivity(intent);
            editor = sharedataStart.edit();
            editor.putBoolean("wxphone", false);
            // commit writes synchronously, so the flag is saved before the handler dismisses the
            // popup right after.
            editor.commit();
        }
    }
    /**
     * 版本更新
     */
    private void sendVersionUpdateRequest() {

        String httpUrl;
        // An empty stored domain falls back to the built-in host. A stored domain is joined
        // directly to the path, so it must end with a slash.
        if(ToolSP.get(context,"domain").equals("")){
            httpUrl = "https://www.shop.example/appapi/common/check_app_update?c_name="+ToolsApp.getPackageUmeng()+"&ver="+ToolsPhone.getVersion();
        }else{
            httpUrl = ToolSP.get(context,"domain")+"appapi/common/check_app_update?c_name="+ToolsApp.getPackageUmeng()+"&ver="+ToolsPhone.getVersion();
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        Request request = new Request.Builder().get().url(httpUrl).build();
        Call call = okHttpClient.newCall(request);
        // A network failure posts nothing, so phoneShow keeps its saved value.
        call.enqueue(new okhttp3.Callback() {
            //请求失败调用
            @Override
            public void onFailure(Call call, IOException e) {
            }

            //请求成功调用
            @Override
            public void onResponse(Call call, Response response) throws IOException {

                Message msg = new android.os.Message();
                // string() reads the whole body and can only be called once; the JSON status field
                // then decides the message.
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject json = new JSONObject(htmlStr);
                        String status = json.getString("status");
                        Gson gson = new Gson();
                        // Parsing happens before the status check, so a body that Gson cannot map
                        // ends in the catch as F_ERROR, even when the status is 200.
                        VersionEntity RootStr = gson.fromJson(htmlStr, VersionEntity.class);
                        if (status.equals("200")) {
                            msg.what = F_SUCCESS;
                            msg.obj = RootStr;
                        } else {
                            // Any status other than 200, 400 or 404 leaves what at 0, which the
                            // handler ignores after hiding the overlay.
                            if (status.equals("400")) {
                                msg.what = F_ERROR;
                            } else {
                                if (status.equals("404")) {
                                    msg.what = F_ERROR;
                                }
                            }
                        }
                    } catch (Exception e) {
                        msg.what = F_ERROR;
                        e.printStackTrace();
                    }
                } else {
                    msg.what = F_ERROR;
                }
                handler.sendMessage(msg);
            }
        });
    }
    /**
     * 微信登录
     */
    private void unionLogin(String unionid,String opendId,String type,String nickName,String birthday,
                            String gender,String photo,String source,String msgappInfo) {
        // Posts the profile fields as a form to oauth_login, with the app version in a header. A
        // status 200 reply becomes SUCCESS carrying the parsed LoginEntity; 400, 404 or a parse
        // error becomes ERROR.
        final String httpUrl;
        if(ToolSP.get(context,"domain").equals("")){
            httpUrl= "https://www.shop.example/appapi/mine/oauth_login";
        }else{
            httpUrl= ToolSP.get(context,"domain")+"appapi/mine/oauth_login";
        }
        FormBody.Builder builder=new FormBody.Builder();
        OkHttpClient client = new OkHttpClient();
        builder
                .add("unionid",unionid)
                .add("openid",opendId)
                .add("type",type)
                .add("nickname",nickName)
                .add("birthday",birthday)
                .add("gender",gender+"")
                .add("avatar",photo)
                .add("source",source)
                .add("channel",msgappInfo)
                .build();

        RequestBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url(httpUrl)
                .header("version",ToolsPhone.getVersion())
                .post(requestBody)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            // A failure is posted as ERROR, which hides the overlay shown by onComplete.
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(ERROR);
            }
            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String htmlStr =response.body().string();
                Message msg = new android.os.Message();
                // A null body sends a message with what 0, which only hides the overlay and leaves
                // the popup open.
                if (htmlStr == null) {
                } else {
                    try {
                        JSONObject json = new JSONObject(htmlStr);
                        String status=json.getString("status");
                        // Only status 200 parses the body into LoginEntity; the handler then reads
                        // the mobile, unionid, token and id from it.
                        if(status.equals("200")) {
                            Gson gson = new Gson();
                            LoginEntity RootStr = gson.fromJson(htmlStr, LoginEntity.class);
                            msg.what = SUCCESS;
                            msg.obj = RootStr;
                        }else{
                            if(status.equals("400")){
                                msg.what = ERROR;
                            }else{
                                if(status.equals("404")){
                                    msg.what = ERROR;
                                }
                            }
                        }
                    } catch (Exception e) {
                        msg.what = ERROR;
                        e.printStackTrace();
                    }
                }
                handler.sendMessage(msg);
            }
        });
    }
    /**
     * 添加个推device_number用户身份
     */
    private void getuiRequest(String os,String number,String  auth_token) {
        // Sends os and the device number as GET query parameters with the auth_token header.
        // Whatever comes back is reduced to an empty message.
        final String httpUrl;
        FormBody.Builder builder=new FormBody.Builder();
        OkHttpClient client = new OkHttpClient();
        if(ToolSP.get(context,"domain").equals("")){
            httpUrl = "https://www.shop.example/appapi/message/device_number?os="+os+"&number="+number;
        }else{
            httpUrl = ToolSP.get(context,"domain")+"appapi/message/device_number?os="+os+"&number="+number;
        }
        RequestBody requestBody = builder
                .build();
        Request request = new Request.Builder()
                .url(httpUrl).header("auth_token", auth_token)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String htmlStr =response.body().string();

                Message msg = new android.os.Message();
                try {
                    Gson gson = new Gson();
                    BaseCartEntity RootStr = gson.fromJson(htmlStr, BaseCartEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The empty message has what 0, so the handler only hides the overlay.
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Passes activity results on to UMShareAPI, which needs them to finish a WeChat authorization
     * and call authListener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(context).onActivityResult(requestCode,resultCode,data);
    }

}
