/*
 * Shows the account page. The layout is inflated and bound once, and the user profile is fetched
 * over HTTP when the view is first created and on every resume. The request runs on an OkHttp
 * thread and reports through handler, which fills the name, avatar, score and count badges on
 * SUCCESS or resets them to a logged-out look on ERROR. Row clicks reach onClick, which calls
 * isLoad first for most rows. With no stored auth_token, isLoad builds a quick-login popup whose
 * dismissal triggers another fetch.
 */
package com.dranevia.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.activity.ShoppingCartAty;
import com.dranevia.activity.WebBaseAty;
import com.dranevia.activity.my.AllSeeStateAty;
import com.dranevia.activity.my.CollectAty;
import com.dranevia.activity.my.FavorableAty;
import com.dranevia.activity.my.KeFuAty;
import com.dranevia.activity.my.MonthlyFocusAty;
import com.dranevia.activity.my.TopicAty;
import com.dranevia.activity.my.personal.UserInfoAty;
import com.dranevia.activity.my.settings.SettingAty;
import com.dranevia.base.BaseFragment;
import com.dranevia.dialog.QuickLoginPpw;
import com.dranevia.entity.UserInfoEntity;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.imageutils.RounImage;
import com.dranevia.tools.ToolLog;
import com.dranevia.tools.ToolSP;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class MyFragment extends BaseFragment {
    /**
     * Message codes passed from the network callback to handler. handleMessage ignores any other
     * what value.
     */
    public static final int SUCCESS = 1000;
    public static final int ERROR = 1001;
    @Bind(R.id.lin_favorable)
    LinearLayout linFavorable;
    @Bind(R.id.lin_collect)
    LinearLayout linCollect;
    @Bind(R.id.lin_monthly_focus)
    LinearLayout linMonthlyFocus;
    @Bind(R.id.lin_topic)
    LinearLayout linTopic;
    @Bind(R.id.lin_setting)
    LinearLayout linSetting;
    @Bind(R.id.my_payment)
    LinearLayout myPayment;
    @Bind(R.id.my_goods)
    LinearLayout myGoods;
    @Bind(R.id.my_stay)
    LinearLayout myStay;
    @Bind(R.id.my_all)
    LinearLayout myall;
    @Bind(R.id.uesr_head)
    RounImage uesrHead;
    @Bind(R.id.rel_user)
    RelativeLayout relUser;

    @Bind(R.id.ma_mane)
    TextView maMane;
    @Bind(R.id.ma_jifen)
    TextView maJifen;
    @Bind(R.id.my_evaluation)
    LinearLayout myEvaluation;
    @Bind(R.id.shopping_cart)
    LinearLayout shoppingCart;
    @Bind(R.id.laiyuan)
    TextView laiyuan;


    /**
     * Read only in onActivityResult, to hand SSO results back to Umeng.
     */
    private UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.login");
    /**
     * Created in onCreateView before the first fetch and used by handler for avatar images, so
     * handler relies on onCreateView having run.
     */
    ImageManager imageManager;
    /**
     * Cached root view. Once it is set, onCreateView returns it instead of inflating again, so the
     * fragment keeps one view tree and one set of bound fields.
     */
    private View layout;
    @Bind(R.id.my_far)
    LinearLayout myFar;
    @Bind(R.id.collect_tx)
    TextView collectTx;
    @Bind(R.id.monthly_focus_tx)
    TextView monthlyFocusTx;
    @Bind(R.id.topic_tx)
    TextView topicTx;
    @Bind(R.id.lin_kf)
    LinearLayout linKf;
    @Bind(R.id.payment_tx)
    TextView paymentTx;
    @Bind(R.id.delivery_tx)
    TextView deliveryTx;
    @Bind(R.id.goods_tx)
    TextView goodsTx;
    @Bind(R.id.receiving_tx)
    TextView receivingTx;
    @Bind(R.id.lin_question)
    LinearLayout linQuestion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On recreation the cached tree is returned as is, with no rebinding, no new ImageManager
        // and no fetch here, which leaves onResume to refresh the data.
        if (layout != null) {
            return layout;
        } else {
            layout = inflater.inflate(R.layout.frag_my, container, false);
            // Binding must come before the image load and the fetch, because both write to bound
            // fields such as uesrHead.
            ButterKnife.bind(this, layout);
            imageManager = new ImageManager(getActivity());
            imageManager.loadResImage(R.mipmap.touxiang, uesrHead);
            // On first creation this call and the one in onResume both run, so two requests are in
            // flight and the reply handled last sets the display.
            postParams();
            return layout;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the profile each time the fragment returns to the foreground, for example
        // after UserInfoAty closes.
        postParams();
    }

    /**
     * The binder gives each listed id a listener routed here. An id not matched by the switch does
     * nothing.
     */
    @OnClick({R.id.lin_topic, R.id.lin_collect, R.id.rel_user, R.id.lin_kf, R.id.lin_question, R.id.lin_setting,
            R.id.my_payment, R.id.my_goods, R.id.my_stay, R.id.my_evaluation, R.id.my_all, R.id.shopping_cart, R.id.lin_favorable, R.id.lin_monthly_focus})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_topic:   //我的话题
                // When isLoad returns false nothing is forwarded, and the login popup path takes
                // over instead.
                if (isLoad(getActivity())){
                    getOperation().forward(TopicAty.class);
                }
                break;
            case R.id.lin_collect:  //我的收藏
                if (isLoad(getActivity())){
                    getOperation().forward(CollectAty.class);
                }
                break;
            case R.id.rel_user:    //个人信息
                if (isLoad(getActivity())){
                    getOperation().forward(UserInfoAty.class);
                }
                break;
            case R.id.my_payment:
                if (isLoad(getActivity())){
                    // Each order row passes a different myall value and forwards to the same
                    // activity. The parameter must be added before forward so that it travels with
                    // that call.
                    getOperation().addParameter("myall","all");
                    getOperation().forward(AllSeeStateAty.class);
                }
                break;
            case R.id.my_goods:   //待收货
                if (isLoad(getActivity())){
                    getOperation().addParameter("myall","goods");
                    getOperation().forward(AllSeeStateAty.class);
                }
                break;
            case R.id.my_stay:
                if (isLoad(getActivity())){
                    getOperation().addParameter("myall","stay");
                    getOperation().forward(AllSeeStateAty.class);
                }
                break;
            case R.id.my_evaluation:   //待评价
                if (isLoad(getActivity())){
                    getOperation().addParameter("myall","evaluate");
                    getOperation().forward(AllSeeStateAty.class);
                }
                break;
            case R.id.my_all:
                if (isLoad(getActivity())){
                    getOperation().addParameter("myall","payment");
                    getOperation().forward(AllSeeStateAty.class);
                }
                break;
            case R.id.shopping_cart:   //购物车
                if (isLoad(getActivity())){
                    getOperation().forward(ShoppingCartAty.class);
                }
                break;
            case R.id.lin_favorable:  //我的优惠券
                if (isLoad(getActivity())){
                    getOperation().forward(FavorableAty.class);
                }
                break;
            case R.id.lin_monthly_focus:
                if (isLoad(getActivity())){
                    getOperation().forward(MonthlyFocusAty.class);
                }
                break;
            case R.id.lin_kf:
                getOperation().forward(KeFuAty.class);
                break;
            case R.id.lin_question:
                getOperation().addParameter("title","常见问题");
                getOperation().addParameter("url","http://www.shop.example/home/about/app_qa");
                getOperation().forward(WebBaseAty.class);
                break;
            case R.id.lin_setting: //设置
                getOperation().forward(SettingAty.class);
                break;
        }
    }

    /**
     * Treats an empty stored auth_token as logged out. In that case it returns false after
     * constructing a QuickLoginPpw anchored on myFar. Any non-empty token returns true without
     * checking it against the server. The popup's dismiss listener reruns postParams, so closing
     * the popup refreshes the header whether or not a login happened.
     */
    public boolean isLoad(Context mContent) {
        boolean isLogged = false;
        if (ToolSP.get(mContent, "auth_token").equals("")) {
            QuickLoginPpw mQuickLoginPpw = new QuickLoginPpw(getActivity(), myFar);
            mQuickLoginPpw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    postParams();
                }
            });
            isLogged = false;
        } else {
            isLogged = true;
        }
        return isLogged;
    }


    private void postParams() {
        String url = "https://www.shop.example/appapi/mine/get_userinfo";
        //新建一个OkHttpClient对象
        OkHttpClient okHttpClient = new OkHttpClient();
        // 创建一个FormBody
        FormBody.Builder formBody = new FormBody.Builder();
        // A GET request with the stored token in an auth_token header.
        Request request = new Request.Builder().get().url(url).header("auth_token", ToolSP.get(getActivity(), "auth_token")).build();
        //回调方式
        Call call = okHttpClient.newCall(request);
        // Both callbacks run on an OkHttp worker thread, so they only post to handler and never
        // touch views.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                // string() reads the whole body once. The same text then serves both the status
                // check and the Gson parse.
                final String htmlStr = response.body().string();

                ToolLog.d("loginlog" + htmlStr);
                if (htmlStr != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(htmlStr);
                        // getString throws when status is absent, and the catch turns that into
                        // ERROR.
                        String status = jsonObject.getString("status");

                        // Only status 200 yields SUCCESS, with the parsed UserInfoEntity in obj. A
                        // body with status 401, 404 or any other value maps to ERROR.
                        if (status.equals("200")) {
                            UserInfoEntity RootStr = new Gson().fromJson(htmlStr, UserInfoEntity.class);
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
                        // Malformed JSON or a Gson mismatch lands here and also reports ERROR.
                        e.printStackTrace();
                        msg.what = ERROR;

                    }
                } else {
                    msg.what = ERROR;
                }

                // 更新UI
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Created at field initialisation, so it is tied to the Looper of the thread that constructs
     * the fragment. All widget updates happen in handleMessage.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    final UserInfoEntity entity = (UserInfoEntity) msg.obj;

                    if (entity.getData().getNickname().equals("")) {
                        maMane.setText("无名氏");
                    } else {
                        maMane.setText(entity.getData().getNickname());
                    }

                    // An empty avatar keeps the image already shown, which is the default from
                    // onCreateView unless an earlier success replaced it.
                    if (!entity.getData().getAvatar().equals("")) {
                        imageManager.loadUrlImage(entity.getData().getAvatar(), uesrHead);
                    }
                    // Nothing in this class shows laiyuan again, not even a later ERROR.
                    laiyuan.setVisibility(View.GONE);
                    maJifen.setText("积分:" + entity.getData().getScore());
                    //我的收藏
                    if (entity.getData().getProd_total() > 0) {
                        collectTx.setVisibility(View.VISIBLE);
                        collectTx.setText(entity.getData().getProd_total() + "");
                    }else {
                        collectTx.setVisibility(View.GONE);
                    }
                    // Badges follow one rule: a positive count shows the number, and zero or less
                    // hides the badge. For example, a prod_total of 5 shows 5.
                    if (entity.getData().getCatalog_total() > 0) {
                        monthlyFocusTx.setVisibility(View.VISIBLE);
                        monthlyFocusTx.setText(entity.getData().getCatalog_total() + "");
                    }else {
                        monthlyFocusTx.setVisibility(View.GONE);
                    }
                    if (entity.getData().getTopic_total() > 0) {
                        topicTx.setVisibility(View.VISIBLE);
                        topicTx.setText(entity.getData().getTopic_total() + "");
                    }else {
                        topicTx.setVisibility(View.GONE);
                    }


                    // Order labels are never hidden. A positive count is appended in brackets, so
                    // a not_pay_total of 3 gives 待付款(3), while zero gives the bare label, and the
                    // else branches leave visibility unchanged.
                    if (entity.getData().getNot_pay_total() > 0) {
                        paymentTx.setVisibility(View.VISIBLE);
                        paymentTx.setText("待付款(" + entity.getData().getNot_pay_total() + ")");
                    }else {
                        paymentTx.setText("待付款");
                    }
                    if (entity.getData().getWait_total() > 0) {
                        deliveryTx.setVisibility(View.VISIBLE);
                        deliveryTx.setText("待发货(" + entity.getData().getWait_total() + ")");
                    }else {
                        deliveryTx.setText("待发货");
                    }
                    if (entity.getData().getAlready_total() > 0) {
                        goodsTx.setVisibility(View.VISIBLE);
                        goodsTx.setText("待收货(" + entity.getData().getAlready_total() + ")");
                    }else {
                        goodsTx.setText("待收货");
                    }
                    if (entity.getData().getFinish_total() > 0) {
                        receivingTx.setVisibility(View.VISIBLE);
                        receivingTx.setText("已收货(" + entity.getData().getFinish_total() + ")");
                    }else {
                        receivingTx.setText("已收货");
                    }

                    break;
                case ERROR:
                    // Restores the logged-out look: login prompt, default avatar, bare order
                    // labels, hidden badges and a zero score. This clears stale values from an
                    // earlier success.
                    maMane.setText("登录 | 注册");
                    imageManager.loadResImage(R.mipmap.touxiang, uesrHead);
                    receivingTx.setText("已收货");
                    goodsTx.setText("待收货");
                    deliveryTx.setText("待发货");
                    paymentTx.setText("待付款");
                    topicTx.setVisibility(View.GONE);
                    monthlyFocusTx.setVisibility(View.GONE);
                    collectTx.setVisibility(View.GONE);
                    maJifen.setText("积分:0");

                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Glide's clearMemory must be called on the main thread, so it is skipped otherwise. It
        // frees Glide's whole in-memory cache, not only this fragment's images.
        if (Util.isOnMainThread()) {
            Glide.get(getActivity()).clearMemory();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Looks up the Umeng SSO handler registered for this requestCode and forwards the result
        // to it. Results with no matching handler get only the superclass call above.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
}
