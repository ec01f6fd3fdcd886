/*
 * Runs the shop's personal page. It inflates one layout, binds its views and fills them from one
 * of two server calls, chosen by whether an auth_token is stored in ToolSP. postParams (logged in)
 * and postParamsNo (guest) queue an OkHttp GET, check the JSON status on OkHttp's thread and post
 * a Message to handler. handler updates views on the main thread and stores the share, hotline and
 * follow values that onClick and the customer-service dialog use later. Most onClick rows first
 * check the network and then isLoad, which shows a quick-login popup and reloads when it closes.
 * The dialog built in popupCameraDialog offers a phone call or a chat, each behind a runtime
 * permission request answered in onRequestPermissionsResult.
 */
package com.dranevia.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.growingio.android.sdk.collection.GrowingIO;
import com.dranevia.MApplication;
import com.dranevia.R;
import com.dranevia.activity.ShoppingCartAty;
import com.dranevia.activity.WebBaseAty;
import com.dranevia.activity.my.AllSeeStateAty;
import com.dranevia.activity.my.CollectAty;
import com.dranevia.activity.my.FavorbleCouponAty;
import com.dranevia.activity.my.settings.FeedbackAty;
import com.dranevia.activity.my.MonthlyFocusAty;
import com.dranevia.activity.my.personal.AddressListAty;
import com.dranevia.activity.my.personal.UserInfoAty;
import com.dranevia.base.BaseFragment;
import com.dranevia.dialog.DialogUtils;
import com.dranevia.dialog.QuickLoginPpw;
import com.dranevia.entity.UserInfoEntity;
import com.dranevia.entity.UserInfoNoEntity;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.imageutils.ImageViewUtils;
import com.dranevia.imageutils.RounImage;
import com.dranevia.shareutil.ShareViewNew;
import com.dranevia.tools.MethodsCompat;
import com.dranevia.tools.ToolCacheFile;
import com.dranevia.tools.ToolNetwork;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolsPhone;
import com.dranevia.tools.ToolsToast;
import com.meiqia.core.MQManager;
import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnGetMessageListCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.meiqia.meiqiasdk.util.MQUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 类描述：我的页面
 */
@NBSInstrumented
public class MyFragmentRevision extends BaseFragment {
    /**
     * Loading overlay. Each request method makes it visible, handler hides it on every message it
     * receives, and it is hidden at once when no network is available.
     */
    @Bind(R.id.rl_pg_main)
    RelativeLayout rlPgMain;
    @Bind(R.id.uesr_head)
    RounImage uesrHead;
    @Bind(R.id.ma_mane)
    TextView maMane;
    @Bind(R.id.laiyuan)
    TextView laiyuan;
    @Bind(R.id.ma_jifen)
    TextView maJifen;
    /**
     * relUser is the profile header. A tap opens user info after the network and login checks.
     */
    @Bind(R.id.rel_user)
    RelativeLayout relUser;
    @Bind(R.id.my_payment)
    LinearLayout myPayment;
    @Bind(R.id.goods_img)
    ImageView goodsImg;
    @Bind(R.id.payment_tx)
    TextView paymentTx;
    @Bind(R.id.my_goods)
    LinearLayout myGoods;
    @Bind(R.id.stay_img)
    ImageView stayImg;
    @Bind(R.id.delivery_tx)
    TextView deliveryTx;
    @Bind(R.id.my_stay)
    LinearLayout myStay;
    @Bind(R.id.evaluation)
    ImageView evaluation;
    @Bind(R.id.goods_tx)
    TextView goodsTx;
    @Bind(R.id.my_evaluation)
    LinearLayout myEvaluation;
    @Bind(R.id.all_img)
    ImageView allImg;
    @Bind(R.id.receiving_tx)
    TextView receivingTx;
    @Bind(R.id.my_all)
    LinearLayout myAll;
    @Bind(R.id.bv_payment)
    RelativeLayout bvPayment;
    @Bind(R.id.payment_ti_tx)
    TextView paymentTiTx;
    @Bind(R.id.bv_send)
    RelativeLayout bvSend;
    @Bind(R.id.delivery_ti_tx)
    TextView deliveryTiTx;
    @Bind(R.id.bv_stay)
    RelativeLayout bvStay;
    @Bind(R.id.goods_ti_tx)
    TextView goodsTiTx;
    @Bind(R.id.bv_goods)
    RelativeLayout bvGoods;
    @Bind(R.id.receiving_ti_tx)
    TextView receivingTiTx;
    @Bind(R.id.bv_return)
    RelativeLayout bvReturn;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.share_title)
    TextView shareTitle;
    @Bind(R.id.share_right)
    TextView shareRight;
    @Bind(R.id.jiantou)
    ImageView jiantou;
    @Bind(R.id.lin_share)
    RelativeLayout linShare;
    @Bind(R.id.textView2)
    TextView textView2;
    @Bind(R.id.share_you_text)
    TextView shareYouText;
    @Bind(R.id.lin_favorable)
    LinearLayout linFavorable;
    @Bind(R.id.lin_adderss)
    LinearLayout linAdderss;
    @Bind(R.id.imgkf)
    ImageView imgkf;
    /**
     * iconRed is the unread-message badge on this page. icon_red below is a separate badge inside
     * the customer-service dialog.
     */
    @Bind(R.id.text_kf)
    TextView textKf;
    @Bind(R.id.icon_red)
    ImageView iconRed;
    ImageView icon_red;
    @Bind(R.id.kf_title)
    TextView kfTitle;
    @Bind(R.id.jiantou1)
    ImageView jiantou1;
    @Bind(R.id.lin_kf)
    RelativeLayout linKf;
    @Bind(R.id.collect_tx)
    TextView collectTx;
    @Bind(R.id.lin_collect)
    LinearLayout linCollect;
    @Bind(R.id.monthly_focus_tx)
    TextView monthlyFocusTx;
    @Bind(R.id.lin_monthly_focus)
    LinearLayout linMonthlyFocus;
    @Bind(R.id.text_cache)
    TextView textCache;
    @Bind(R.id.lin_cache)
    LinearLayout linCache;
    @Bind(R.id.lin_feed)
    LinearLayout linFeed;
    @Bind(R.id.lin_evaluate)
    LinearLayout linEvaluate;
    @Bind(R.id.lin_attention)
    LinearLayout linAttention;
    @Bind(R.id.srtting_version)
    TextView srttingVersion;
    @Bind(R.id.my_far)
    RelativeLayout myFar;
    /**
     * Share values copied from the logged-in response in handler's SUCCESS case and passed to
     * ShareViewNew. They remain empty strings until that response arrives.
     */
    String Share_val = "";
    String ShareImg = "";
    String Sharecontent = "";
    String ShareUrl = "";
    /**
     * RuleUrl and bottom_text are set by both the SUCCESS and N_SUCCESS cases, so sharing has rule
     * data even for guests.
     */
    String RuleUrl = "";
    String ShareTitle = "";
    /**
     * Service hotline from either response. call() dials it and ll_phone1 in the dialog displays
     * it.
     */
    String Phone = "";
    private String bottom_text = "";
    /**
     * follow is the page URL opened by the lin_attention row. An empty value hides that row in
     * both success cases.
     */
    private String follow = "";
    /**
     * ytp_unionid and userName feed setGrowingIOCS. Both stay empty until a SUCCESS response fills
     * them.
     */
    private String ytp_unionid = "";

    private String userName = "";
    private Context mContext;
    /**
     * The two request codes differ so that onRequestPermissionsResult can tell the call-permission
     * request (8) from the storage-and-audio request (1).
     */
    private static final int REQUESTCODE = 8;
    /**
     * Client details (name, avatar) passed to the chat screen in conversation(). The map is
     * created in onCreateView and filled only on SUCCESS.
     */
    HashMap<String, String> info;
    /**
     * ll_phone1 is found inside the dialog layout by popupCameraDialog and written by handler,
     * which is why the dialog is built before any response can be handled.
     */
    TextView ll_phone1;
    private Dialog mDig_upLoadImageDialog;
    private View mVi_dialogContentView;
    private Window mWindow;
    private WindowManager.LayoutParams mWl;
    String PassWord = "";
    String mobile = "";

    /**
     * Running byte total across the files, cache and, where supported, external cache directories.
     * It is only added to past onCreateView's early return, which runs once per fragment instance,
     * so the directories are not counted twice.
     */
    long fileSize = 0;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;
    /**
     * cacheSize holds the formatted total shown in textCache. After the user clears the cache,
     * textCache is reset to "0KB".
     */
    String cacheSize = "0KB";
    String cacheSize1 = "0KB";
    ImageManager imageManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Cached root view. Later onCreateView calls return it directly, so view binding, dialog setup
     * and the cache sum happen once per fragment instance.
     */
    private View layout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // When the view is rebuilt, for example after returning from the back stack, the same
        // layout is returned with its bound fields and listeners intact.
        if (layout != null) {
            return layout;
        }
        layout = inflater.inflate(R.layout.frag_my_revision, container, false);
        // mContext is the host activity and is used later for ToolSP writes, toasts and bitmap
        // loading in handler.
        mContext = getActivity();
        info = new HashMap<String, String>();
        String l_getToken = ToolSP.get(getActivity(), "auth_token");
        // Binding must come before any use of maMane, rlPgMain and the other fields below, or they
        // would still be null.
        ButterKnife.bind(this, layout);
        GrowingIO.getInstance().setPageName(getActivity(), "我的页面");
        imageManager = new ImageManager(getActivity());
        setGrowingIOCS();
        // A stored token selects the logged-in fetch. An empty one sets the guest labels and
        // avatar, then fetches global info. With no network only the overlay is hidden and nothing
        // is requested.
        if (ToolNetwork.isAvailable(getActivity())) {
            if (!l_getToken.equals("")) {
                postParams();
            } else {
                maMane.setText("点击登录");
                maJifen.setText("领取新人礼");
                shareYouText.setVisibility(View.GONE);
                uesrHead.setImageBitmap(ImageViewUtils.readBitMap(mContext, R.mipmap.touxiang));
                monthlyFocusTx.setVisibility(View.GONE);
                collectTx.setVisibility(View.GONE);
                postParamsNo();
            }
        } else {
            rlPgMain.setVisibility(View.GONE);
        }
        // The version label is the letter V followed by ToolsPhone.getVersion(), for example "V" +
        // "2.1" gives "V2.1".
        srttingVersion.setText("V" + ToolsPhone.getVersion());
        File filesDir = getActivity().getFilesDir();
        File cacheDir = getActivity().getCacheDir();
        fileSize += ToolCacheFile.getDirSize(filesDir);
        fileSize += ToolCacheFile.getDirSize(cacheDir);
        // The external cache directory is counted only when MApplication.isMethodsCompat accepts
        // the FROYO level.
        if (MApplication.isMethodsCompat(android.os.Build.VERSION_CODES.FROYO)) {
            File externalCacheDir = MethodsCompat.getExternalCacheDir(getActivity());
            fileSize += ToolCacheFile.getDirSize(externalCacheDir);
        }
        // formatFileSize gives the text shown in textCache, while formatSize fills cacheSize1.
        cacheSize = ToolCacheFile.formatFileSize(fileSize);
        cacheSize1 = ToolCacheFile.formatSize(fileSize);
        textCache.setText(cacheSize);
        // The dialog is built here, before onCreateView returns, so ll_phone1 and icon_red exist
        // by the time handler or onResume write to them.
        popupCameraDialog();
        return layout;
    }

    /**
     * Re-reads the token on each start, so returning from login or another screen reloads the page
     * with the matching request. Unlike onCreateView, its guest branch leaves shareYouText
     * unchanged.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (ToolNetwork.isAvailable(getActivity())) {
            String l_getToken = ToolSP.get(getActivity(), "auth_token");
            if (!l_getToken.equals("")) {
                postParams();
            } else {
                maMane.setText("点击登录");
                maJifen.setText("领取新人礼");
                uesrHead.setImageBitmap(ImageViewUtils.readBitMap(mContext, R.mipmap.touxiang));
                monthlyFocusTx.setVisibility(View.GONE);
                collectTx.setVisibility(View.GONE);
                postParamsNo();
            }
        } else {
            rlPgMain.setVisibility(View.GONE);
        }
    }

    //请求网络方法
    private void postParams() {
        rlPgMain.setVisibility(View.VISIBLE);
        String l_url = "";
        // A stored "domain" replaces the default host. The path is appended directly, so the
        // stored value needs a trailing slash for the URL to join correctly.
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            l_url = "https://www.shop.example/appapi/mine/get_userinfo";
        } else {
            l_url = ToolSP.get(getActivity(), "domain") + "appapi/mine/get_userinfo";
        }
        //创建okHttpClient对象
        OkHttpClient mOkHttpClient = new OkHttpClient();
        FormBody.Builder body = new FormBody.Builder();
        final Request request = new Request.Builder()
                .get()
                .url(l_url)
                .header("auth_token", ToolSP.get(getActivity(), "auth_token"))
                .build();//创建Request
        Call call = mOkHttpClient.newCall(request);
        // The callbacks run on an OkHttp worker thread. They never touch views and only post to
        // handler, which runs on the main thread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure maps to ERROR, which resets the page to its logged-out look.
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Each path below sets msg.what, and the single sendMessage at the end posts it in
                // every outcome, including parse exceptions.
                final Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        // The status field is read as a string. Only "200" is parsed into an
                        // entity; "404", "401" and any other value all become ERROR. A body with
                        // no status key throws and is also sent as ERROR.
                        String status = NBSJSONObjectInstrumentation.init(htmlStr).getString("status");
                        if (status.equals("200")) {
                            Gson gson = new Gson();
                            UserInfoEntity RootStr = gson.fromJson(htmlStr, UserInfoEntity.class);
                            msg.what = SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("404")) {
                            msg.what = ERROR;
                        } else if (status.equals("401")) {
                            msg.what = ERROR;
                        } else {
                            msg.what = ERROR;
                        }
                    } catch (Exception e) {
                        msg.what = ERROR;
                        e.printStackTrace();
                    }
                } else {
                    msg.what = ERROR;
                }
                // msg.obj is non-null only in the SUCCESS case, which is the only case that casts
                // it.
                handler.sendMessage(msg);
            }
        });
    }

    //请求网络方法
    private void postParamsNo() {
        rlPgMain.setVisibility(View.VISIBLE);
        String l_url = "";
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            l_url = "http://www.shop.example/appapi/mine/global_info";
        } else {
            l_url = ToolSP.get(getActivity(), "domain") + "appapi/mine/global_info";
        }
        //创建okHttpClient对象
        OkHttpClient mOkHttpClient = new OkHttpClient();
        FormBody.Builder body = new FormBody.Builder();
        final Request request = new Request.Builder()
                .get()
                .url(l_url)
                .build();//创建Request
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final Message msg = new Message();
                String htmlStr = response.body().string();
                // As in postParams, only a status of "200" is parsed, and any other status or a
                // parse exception becomes N_ERROR.
                if (htmlStr != null) {
                    try {
                        String status = NBSJSONObjectInstrumentation.init(htmlStr).getString("status");
                        if (status.equals("200")) {
                            Gson gson = new Gson();
                            UserInfoNoEntity RootStr = gson.fromJson(htmlStr, UserInfoNoEntity.class);
                            msg.what = N_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("404")) {
                            msg.what = N_ERROR;
                        } else if (status.equals("401")) {
                            msg.what = N_ERROR;
                        } else {
                            msg.what = N_ERROR;
                        }
                    } catch (Exception e) {
                        msg.what = N_ERROR;
                        e.printStackTrace();
                    }
                } else {
                    msg.what = N_ERROR;
                }
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * Pushes the current user id and name into GrowingIO custom slots 1 and 3. It runs first with
     * empty strings during onCreateView and again after SUCCESS fills both fields.
     */
    private void setGrowingIOCS() {
        GrowingIO growingIO = GrowingIO.getInstance();
        growingIO.setCS1("user_id", ytp_unionid);
        growingIO.setCS3("user_name", userName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Message codes for handler: 1000 and 1001 for logged-in results, 1010 and 1011 for guest
     * results.
     */
    public static final int SUCCESS = 1000;
    public static final int ERROR = 1001;
    public static final int N_SUCCESS = 1010;
    public static final int N_ERROR = 1011;

    /**
     * Created on the thread that builds the fragment, normally the main thread, so handleMessage
     * may update views. It hides the loading overlay before switching, whatever the code.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            rlPgMain.setVisibility(View.GONE);
            switch (msg.what) {
                // A logged-in failure resets the page to the guest look and hides every count
                // badge and the coupon text. The fields already stored from an earlier success are
                // kept.
                case ERROR:
                    maMane.setText("点击登录");
                    maJifen.setText("领取新人礼");
                    deliveryTiTx.setVisibility(View.GONE);
                    receivingTiTx.setVisibility(View.GONE);
                    goodsTiTx.setVisibility(View.GONE);
                    shareYouText.setVisibility(View.GONE);
                    paymentTiTx.setVisibility(View.GONE);
                    uesrHead.setImageBitmap(ImageViewUtils.readBitMap(mContext, R.mipmap.touxiang));
                    monthlyFocusTx.setVisibility(View.GONE);
                    collectTx.setVisibility(View.GONE);
                    break;
                case N_ERROR:
                    maMane.setText("点击登录");
                    maJifen.setText("领取新人礼");
                    deliveryTiTx.setVisibility(View.GONE);
                    receivingTiTx.setVisibility(View.GONE);
                    goodsTiTx.setVisibility(View.GONE);
                    paymentTiTx.setVisibility(View.GONE);
                    shareYouText.setVisibility(View.GONE);
                    uesrHead.setImageBitmap(ImageViewUtils.readBitMap(mContext, R.mipmap.touxiang));
                    monthlyFocusTx.setVisibility(View.GONE);
                    collectTx.setVisibility(View.GONE);
                    break;
                // Logged-in data. The password, nickname and a non-empty avatar are written to
                // ToolSP for other screens to read, and name and avatar go into info for the chat
                // client.
                case SUCCESS:
                    UserInfoEntity entity = (UserInfoEntity) msg.obj;
                    MQConfig.isShowClientAvatar = true;
                    PassWord = entity.getData().getPassword();
                    mobile = entity.getData().getMobile();
                    ToolSP.set(mContext, "password", PassWord);
                    userName = entity.getData().getNickname();
                    maMane.setText(userName);
                    ToolSP.set(getActivity(), "userName", userName);
                    info.put("name", userName);
                    // An empty avatar leaves the current head image and stored avatar unchanged
                    // instead of loading a blank URL.
                    if (!entity.getData().getAvatar().equals("")) {
                        ToolSP.set(getActivity(), "userAvatar", entity.getData().getAvatar());
                        imageManager.loadCircleImage(entity.getData().getAvatar(), uesrHead);
                        info.put("avatar", entity.getData().getAvatar());
                    }
                    // An empty mobile number shows the WeChat-login label, and any other value
                    // shows the phone-login label.
                    if (mobile.equals("")) {
                        maJifen.setText("微信登录");
                    } else {
                        maJifen.setText("手机登录");
                    }
                    laiyuan.setVisibility(View.GONE);
                    //"待支付状态显示"
                    if (entity.getData().getNot_pay_total() > 0) {
                        paymentTiTx.setVisibility(View.VISIBLE);
                        paymentTiTx.setText(entity.getData().getNot_pay_total() + "");
                    } else {
                        paymentTiTx.setVisibility(View.GONE);
                    }
                    //"待发货状态显示"
                    if (entity.getData().getWait_total() > 0) {
                        deliveryTiTx.setVisibility(View.VISIBLE);
                        deliveryTiTx.setText(entity.getData().getWait_total() + "");
                    } else {
                        deliveryTiTx.setVisibility(View.GONE);
                    }
                    //"待收货状态显示"
                    if (entity.getData().getAlready_total() > 0) {
                        goodsTiTx.setVisibility(View.VISIBLE);
                        goodsTiTx.setText(entity.getData().getAlready_total() + "");
                    } else {
                        goodsTiTx.setVisibility(View.GONE);
                    }
                    //"待评价状态显示"
                    if (entity.getData().getFinish_total() > 0) {
                        receivingTiTx.setVisibility(View.VISIBLE);
                        receivingTiTx.setText(entity.getData().getFinish_total() + "");
                    } else {
                        receivingTiTx.setVisibility(View.GONE);
                    }
                    // An empty share value hides the whole share row. Otherwise only its title is
                    // set here, and shareRight receives the value a few steps below in either
                    // case.
                    if (entity.getData().getApp_share().getShare_val().equals("")) {
                        linShare.setVisibility(View.GONE);
                    } else {
                        shareTitle.setText(entity.getData().getApp_share().getShare_key());
                    }
                    // coupons_total is compared as the string "0". A value such as "2" shows
                    // "2张可用", and "0" hides the text.
                    if (entity.getData().getCoupons_total().equals("0")) {
                        shareYouText.setVisibility(View.GONE);
                    } else {
                        shareYouText.setVisibility(View.VISIBLE);
                        shareYouText.setText(entity.getData().getCoupons_total() + "张可用");
                    }
                    Share_val = entity.getData().getApp_share().getShare_val();
                    ShareImg = entity.getData().getApp_share().getImg_url();
                    ShareTitle = entity.getData().getApp_share().getTitle();
                    Sharecontent = entity.getData().getApp_share().getDesc();
                    ShareUrl = entity.getData().getApp_share().getUrl();
                    shareRight.setText(entity.getData().getApp_share().getShare_val());
                    kfTitle.setText(entity.getData().getKf_status());
                    Phone = entity.getData().getService_hotline();//客服电话
                    RuleUrl = entity.getData().getApp_share().getRule_rul();
                    bottom_text = entity.getData().getApp_share().getBottom_text();
                    follow = entity.getData().getApp_share().getFollow();
                    ytp_unionid = entity.getData().getYtp_unionid();
                    // The analytics slots are refreshed only after ytp_unionid and userName have
                    // been updated above.
                    setGrowingIOCS();
                    if (follow.equals("")) {
                        linAttention.setVisibility(View.GONE);
                    } else {
                        linAttention.setVisibility(View.VISIBLE);
                    }
                    // On SUCCESS the dialog shows the bare hotline number, while N_SUCCESS wraps
                    // it in parentheses.
                    ll_phone1.setText(Phone);
                    break;
                // Guest data fills only the share labels, service status, hotline, rule and follow
                // values. All counters and the coupon text are hidden.
                case N_SUCCESS:
                    UserInfoNoEntity entityno = (UserInfoNoEntity) msg.obj;
                    shareTitle.setText(entityno.getData().getApp_share().getShare_key());
                    shareRight.setText(entityno.getData().getApp_share().getShare_val());
                    kfTitle.setText(entityno.getData().getKf_status());
                    Phone = entityno.getData().getService_hotline();//客服电话
                    RuleUrl = entityno.getData().getApp_share().getRule_rul();
                    bottom_text = entityno.getData().getApp_share().getBottom_text();
                    follow = entityno.getData().getApp_share().getFollow();
                    if (follow.equals("")) {
                        linAttention.setVisibility(View.GONE);
                    } else {
                        linAttention.setVisibility(View.VISIBLE);
                    }
                    deliveryTiTx.setVisibility(View.GONE);
                    receivingTiTx.setVisibility(View.GONE);
                    goodsTiTx.setVisibility(View.GONE);
                    shareYouText.setVisibility(View.GONE);
                    paymentTiTx.setVisibility(View.GONE);
                    ll_phone1.setText("(" + Phone + ")");
                    break;
            }
        }
    };

    /**
     * Shared tap handler for the listed ids. The binder also routes each of these ids here, so the
     * switch needs a case for every row that should react.
     */
    @OnClick({R.id.lin_share, R.id.lin_cache, R.id.lin_feed, R.id.lin_evaluate, R.id.lin_cart, R.id.lin_collect,
            R.id.rel_user, R.id.my_payment, R.id.my_goods, R.id.my_stay, R.id.lin_favorable,
            R.id.my_evaluation, R.id.my_all, R.id.lin_adderss, R.id.lin_kf,
            R.id.lin_monthly_focus, R.id.lin_attention})
    public void onClick(View v) {
        switch (v.getId()) {
            // Sharing needs both network and a stored token. It passes whatever share values the
            // last response left, which are empty strings if no SUCCESS has arrived.
            case R.id.lin_share://分享好友
                if (ToolNetwork.isAvailable(getActivity())) {
                    if (isLoad(getActivity())) {
                        ShareViewNew g_ShareUtil = new ShareViewNew(getActivity());
                        g_ShareUtil.postShare(bottom_text, RuleUrl, ShareImg, Sharecontent, ShareUrl, ShareTitle);
                    }
                } else {
                    ToolsToast.TextToast(mContext, mContext.getResources().getString(R.string.network_str));
                }
                break;
            case R.id.lin_cache://清理缓存
                // Asks for confirmation first. listenerYesunwrap clears the cache, and
                // listenerNounwrap does nothing.
                DialogUtils.showThreeDialog(getActivity(), "您确定要清除缓存吗？", "取消", "确定", listenerYesunwrap, listenerNounwrap);
                break;
            case R.id.lin_feed://意见反馈
                getOperation().forward(FeedbackAty.class);
                break;
            case R.id.lin_evaluate://为最爱好评
                // Opens the store page for this app's package id. If no app handles market: URIs,
                // startActivity throws ActivityNotFoundException, which is caught to show a toast.
                Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(it);
                } catch (ActivityNotFoundException e) {
                    ToolsToast.showShort("没有安装应用商店!");
                }
                break;
            case R.id.lin_cart://购物车
                // The cart needs a login but no network check.
                if (isLoad(getActivity())) {
                    Intent intentcart = new Intent(getActivity(), ShoppingCartAty.class);
                    startActivity(intentcart);
                }
                break;
            case R.id.lin_collect://我的收藏
                if (ToolNetwork.isAvailable(getActivity())) {
                    if (isLoad(getActivity())) {
                        getOperation().forward(CollectAty.class);
                    }
                } else {
                    ToolsToast.TextToast(mContext, mContext.getResources().getString(R.string.network_str));
                }
                break;
            case R.id.rel_user://个人信息内容
                if (ToolNetwork.isAvailable(getActivity())) {
                    if (isLoad(getActivity())) {
                        getOperation().forward(UserInfoAty.class);
                    }
                } else {
                    ToolsToast.TextToast(mContext, mContext.getResources().getString(R.string.network_str));
                }
                break;
            // Order-status rows each pass their own "myall" value to AllSeeStateAty, then call
            // onBackPressed and finish on the host activity, so that activity is gone when the
            // order screen closes.
            case R.id.my_payment:
                if (ToolNetwork.isAvailable(getActivity())) {
                    if (isLoad(getActivity())) {
                        getOperation().addParameter("myall", "all");
                        getOperation().forward(AllSeeStateAty.class);
                        getActivity().onBackPressed();
                        getActivity().finish();
                    }
                } else {
                    ToolsToast.TextToast(mContext, mContext.getResources().getString(R.string.network_str));
                }
                break;
            case R.id.my_goods:
                if (ToolNetwork.isAvailable(getActivity())) {
                    if (isLoad(getActivity())) {
                        getOperation().addParameter("myall", "goods");
                        getOperation().forward(AllSeeStateAty.class);
                        getActivity().onBackPressed();
                        getActivity().finish();
                    }
                } else {
                    ToolsToast.TextToast(mContext, mContext.getResources().getString(R.string.network_str));
                }
                break;
            case R.id.my_stay:
                if (ToolNetwork.isAvailable(getActivity())) {
                    if (isLoad(getActivity())) {
                        getOperation().addParameter("myall", "stay");
                        getOperation().forward(AllSeeStateAty.class);
                        getActivity().onBackPressed();
                        getActivity().finish();
                    }
                } else {
                    ToolsToast.TextToast(mContext, mContext.getResources().getString(R.string.network_str));
                }
                break;
            case R.id.my_evaluation:
                if (ToolNetwork.isAvailable(getActivity())) {
                    if (isLoad(getActivity())) {
                        getOperation().addParameter("myall", "evaluate");
                        getOperation().forward(AllSeeStateAty.class);
                        getActivity().onBackPressed();
                        getActivity().finish();
                    }
                } else {
                    ToolsToast.TextToast(mContext, mContext.getResources().getString(R.string.network_str));
                }
                break;
            case R.id.my_all:
                if (ToolNetwork.isAvailable(getActivity())) {
                    if (isLoad(getActivity())) {
                        getOperation().addParameter("myall", "payment");
                        getOperation().forward(AllSeeStateAty.class);
                        getActivity().onBackPressed();
                        getActivity().finish();
                    }
                } else {
                    ToolsToast.TextToast(mContext, mContext.getResources().getString(R.string.network_str));
                }
                break;
            case R.id.lin_favorable://优惠券
                if (ToolNetwork.isAvailable(getActivity())) {
                    if (isLoad(getActivity())) {
                        getOperation().forward(FavorbleCouponAty.class);
                    }
                } else {
                    ToolsToast.TextToast(mContext, mContext.getResources().getString(R.string.network_str));
                }
                break;
            case R.id.lin_adderss://我的收货地址
                if (ToolNetwork.isAvailable(getActivity())) {
                    if (isLoad(getActivity())) {
                        // The address list is opened with flag "1".
                        getOperation().addParameter("flag", "1");
                        getOperation().forward(AddressListAty.class);
                    }
                } else {
                    ToolsToast.TextToast(mContext, mContext.getResources().getString(R.string.network_str));
                }
                break;
            case R.id.lin_kf://客服
                // The customer-service dialog opens without network or login checks. It was built
                // once in popupCameraDialog.
                mDig_upLoadImageDialog.show();
                break;
            case R.id.lin_monthly_focus://每月焦点
                if (ToolNetwork.isAvailable(getActivity())) {
                    if (isLoad(getActivity())) {
                        getOperation().forward(MonthlyFocusAty.class);
                    }
                } else {
                    ToolsToast.TextToast(mContext, mContext.getResources().getString(R.string.network_str));
                }
                break;
            case R.id.lin_attention://关注
                // Opens the follow URL in a web screen. This row is only visible when follow is
                // non-empty, and no login or network check is made.
                getOperation().addParameter("title", "关注");
                getOperation().addParameter("url", follow);
                getOperation().forward(WebBaseAty.class);
                break;
        }
    }

    /**
     * Builds the customer-service dialog once: full width, wrap-content height, the animation
     * style set, and dismissal on an outside touch. Its buttons start a chat, start a phone call
     * or cancel.
     */
    private void popupCameraDialog() {
        mVi_dialogContentView = View.inflate(getActivity(), R.layout.dialog_kf_choose, null);
        mDig_upLoadImageDialog = new Dialog(getActivity(), R.style.transparentFrameWindowStyle);
        mDig_upLoadImageDialog.setContentView(mVi_dialogContentView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mWindow = mDig_upLoadImageDialog.getWindow();
        mWindow.setWindowAnimations(R.style.photo_dialog_animstyle);
        mWl = mWindow.getAttributes();
        Display display = ((WindowManager) getActivity()
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        mWl.x = 0;
        // y is set to the screen height in pixels, for example 1920 on a screen 1920 pixels tall.
        mWl.y = outMetrics.heightPixels;
        mWl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mWl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The edited attributes take effect only once handed back to the dialog here.
        mDig_upLoadImageDialog.onWindowAttributesChanged(mWl);
        mDig_upLoadImageDialog.setCanceledOnTouchOutside(true);
        TextView tv_phone = (TextView) mVi_dialogContentView
                .findViewById(R.id.ll_phone);
        ll_phone1 = (TextView) mVi_dialogContentView
                .findViewById(R.id.ll_phone1);
        RelativeLayout kf_rl = (RelativeLayout) mVi_dialogContentView.findViewById(R.id.kf_rl);
        RelativeLayout kf_rl_ = (RelativeLayout) mVi_dialogContentView.findViewById(R.id.kf_rl_);
        Button ll_cancel = (Button) mVi_dialogContentView
                .findViewById(R.id.ll_cancel);
        icon_red = (ImageView) mVi_dialogContentView.findViewById(R.id.icon_red1);
        // The chat option checks permissions through conversationWrapper and closes the dialog
        // straight away, whatever the permission outcome.
        kf_rl_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conversationWrapper();
                mDig_upLoadImageDialog.dismiss();
            }
        });
        kf_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without CALL_PHONE, a user who denied it before sees a dialog linking to the app
                // settings; otherwise the permission is requested with REQUESTCODE. If it is
                // already granted, the call starts at once. The dialog is dismissed in every
                // branch.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    //当前应用没有拨打电话权限，需要用户授予
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CALL_PHONE)) {
                        new AlertDialog.Builder(getActivity()).setMessage("app需要开启权限才能使用此功能").setPositiveButton("设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                                startActivity(intent);
                            }
                        }).setNegativeButton("取消", null).create().show();
                    } else {
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUESTCODE);
                    }
                } else {
                    call();//打电话
                }
                mDig_upLoadImageDialog.dismiss();
            }
        });
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mDig_upLoadImageDialog.dismiss();
            }
        });
    }

    //打电话
    private void call() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + Phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked, but RECORD_AUDIO is requested in the same request,
     * and both answers return under WRITE_EXTERNAL_STORAGE_REQUEST_CODE.
     */
    private void conversationWrapper() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        } else {
            conversation();
        }
    }

    /**
     * Opens the chat screen with info as client details. Name and avatar are present only after a
     * SUCCESS response.
     */
    private void conversation() {
        Intent intent = new MQIntentBuilder(getActivity()).setClientInfo(info).build();
        startActivity(intent);
    }

    //请求权限的回调
    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case WRITE_EXTERNAL_STORAGE_REQUEST_CODE://申请WRITE_EXTERNAL_STORAGE权限的申请码
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    conversationWrapper();
                } else {
                    MQUtils.show(getActivity(), R.string.mq_sdcard_no_permission);
                }
                break;
            // A refused call permission ends silently with no message.
            case REQUESTCODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    call();
                }
                break;
        }
    }

    /**
     * 清理缓存
     */
    private DialogUtils.OnClickYesListener listenerYesunwrap = new DialogUtils.OnClickYesListener() {
        @Override
        public void onClickYes() {
            ToolCacheFile.clearAppCache();
            textCache.setText("0KB");
        }
    };
    /**
     * 取消清理缓存
     */
    private DialogUtils.OnClickNoListener listenerNounwrap = new DialogUtils.OnClickNoListener() {
        @Override
        public void onClickNo() {
        }
    };

    /**
     * Returns true when an auth_token is stored. Otherwise it opens a QuickLoginPpw anchored to
     * myFar and returns false, so the caller does nothing more. When that popup is dismissed,
     * postParams reloads the page whether or not a login succeeded.
     */
    public boolean isLoad(Context mContent) {
        if (ToolSP.get(mContent, "auth_token").equals("")) {
            QuickLoginPpw mQuickLoginPpw = new QuickLoginPpw(getActivity(), myFar);
            mQuickLoginPpw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    postParams();
                }
            });
            return false;
        } else {
            return true;
        }
    }

    /**
     * Passes activity results on to the Umeng share API so it can finish share flows that it
     * started.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks MQManager for unread chat messages. Any unread message shows both the page badge
        // and the dialog badge, none hides both, and a failure leaves them as they are.
        MQManager.getInstance(getActivity()).getUnreadMessages(new OnGetMessageListCallback() {
            @Override
            public void onSuccess(List<MQMessage> messageList) {
                if (messageList.size() > 0) {
                    iconRed.setVisibility(View.VISIBLE);
                    icon_red.setVisibility(View.VISIBLE);
                } else {
                    iconRed.setVisibility(View.GONE);
                    icon_red.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
        // Umeng page tracking is started here and ended in onPause under the same page name, so
        // the two calls must stay paired.
        MobclickAgent.onResume(getActivity());
        MobclickAgent.onPageStart("我的页面");
    }

    @Override
    public void onPause() {
        // Ends the Umeng session and page timing started in onResume.
        super.onPause();
        MobclickAgent.onPause(getActivity());
        MobclickAgent.onPageEnd("我的页面");
    }
}
