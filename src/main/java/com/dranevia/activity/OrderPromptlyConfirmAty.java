/*
 * Runs the buy-now checkout for one product: it loads an order summary for the product id and
 * quantity from the intent extras, shows it, and then submits the order and starts an Alipay or
 * WeChat payment. Each network call runs on an OkHttp background thread and reports back only
 * through one Message to the main-thread handler, which does all view updates and writes the
 * shared fields order_sn and money. Calls must run in order: a successful summary fills addressId
 * and builds the hidden payment dialog, a successful submit stores order_sn and shows that dialog,
 * and the chosen payment type decides which payment-info request goes out.
 */
package com.dranevia.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.activity.my.personal.AddressListAty;
import com.dranevia.adapter.ConfirmOrderPromptiyAdapter;
import com.dranevia.base.BaseActivity;
import com.dranevia.entity.PayResult;
import com.dranevia.entity.PaymentEntity;
import com.dranevia.entity.OrderConfirmEntity;
import com.dranevia.entity.PromptiyOrderConfirmEntity;
import com.dranevia.entity.SubmitEntity;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolsSign;
import com.dranevia.tools.ToolsToast;
import com.dranevia.view.custormView.CustormListView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 立即购买：确认订单、提交订单并支付
 * extras: id 商品ID，num 购买数量
 */
public class OrderPromptlyConfirmAty extends BaseActivity {
    /**
     * ButterKnife fills these fields in onCreate, so no field below may be used before bind runs.
     */
    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_share)
    TextView baseShare;
    @Bind(R.id.rl_pg_main)
    RelativeLayout rlPgMain;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.yingfu)
    TextView yingfu;
    @Bind(R.id.confirm_jine)
    TextView confirmJine;
    @Bind(R.id.textview_zhifu)
    TextView textviewZhifu;
    @Bind(R.id.rl_carts)
    RelativeLayout rlCarts;
    @Bind(R.id.mycart_titleqq)
    View mycartTitleqq;
    @Bind(R.id.no_text)
    TextView noText;
    @Bind(R.id.addressname)
    TextView addressname;
    @Bind(R.id.addressphone)
    TextView addressphone;
    @Bind(R.id.addresscard)
    TextView addresscard;
    @Bind(R.id.top)
    RelativeLayout top;
    @Bind(R.id.addressaddre)
    TextView addressaddre;
    @Bind(R.id.aaaa)
    TextView aaaa;
    @Bind(R.id.rel)
    RelativeLayout rel;
    @Bind(R.id.rl_addess)
    RelativeLayout rlAddess;
    @Bind(R.id.jpview)
    View jpview;
    @Bind(R.id.japbaoyou)
    TextView japbaoyou;
    @Bind(R.id.rl_man_rb)
    RelativeLayout rlManRb;
    @Bind(R.id.confirm_list_rb)
    CustormListView confirmListRb;
    @Bind(R.id.jine)
    TextView jine;
    @Bind(R.id.alljin)
    TextView alljin;
    @Bind(R.id.rl_jine_rb)
    RelativeLayout rlJineRb;
    @Bind(R.id.baoshui)
    TextView baoshui;
    @Bind(R.id.jia_shui)
    TextView jiaShui;
    @Bind(R.id.shui_rl)
    RelativeLayout shuiRl;
    @Bind(R.id.jp_yun_view)
    View jpYunView;
    @Bind(R.id.jp_shopping)
    TextView jpShopping;
    @Bind(R.id.jp_shopping_jia)
    TextView jpShoppingJia;
    @Bind(R.id.jp_yun)
    RelativeLayout jpYun;
    @Bind(R.id.guanshui)
    TextView guanshui;
    @Bind(R.id.confirm_guansui)
    TextView confirmGuansui;
    @Bind(R.id.rl_guansui_rb)
    RelativeLayout rlGuansuiRb;
    @Bind(R.id.chak_img)
    ImageView chakImg;
    @Bind(R.id.tong)
    TextView tong;
    @Bind(R.id.confirm_zonge)
    TextView confirmZonge;
    @Bind(R.id.rl_zonghe)
    RelativeLayout rlZonghe;
    @Bind(R.id.acro)
    ScrollView acro;
    @Bind(R.id.rldatails)
    RelativeLayout rldatails;

    /*查询接口返回状态*/
    private static final int S_SUCCESS = 1000;
    /**
     * These codes serve as Message.what values on the handler, and the submit and payment requests
     * reuse S_ERROR for their failures, so every code must stay distinct.
     */
    private static final int S_ERROR = 1001;
    /*提交接口返回状态*/
    private static final int OK_SUCCESS = 1111;
    private static final int KC_ERROR = 1155;//库存不足
    /*支付接口返回状态*/
    private static final int ZF_SUCCESS = 1133;
    /**
     * Tags the raw Alipay result string that ZFBpay's worker thread posts back; it must differ
     * from every other code above.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Both come straight from the intent extras and are sent unchanged by the summary query and
     * the order submit.
     */
    private String prodId = "", num = "";
    /*收货地址Id*/
    private String addressId = "";
    /*是否同意用户协议*/
    private boolean isCheck = false;
    /*最终选择的支付方式*/
    private String payment_ = "";
    /**
     * order_sn is set when a submit succeeds and is read by the payment dialog and the failure
     * screen; money is the cart total from the summary response.
     */
    String order_sn = "", money = "";
    /**
     * Created in popupCameraDialog after each successful summary and shown only on OK_SUCCESS.
     */
    private Dialog mDig_OrderDialog;
    private IWXAPI api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_promptly_confirm_order);
        // Binding must come before the title and before confirmParams, because confirmParams
        // changes the visibility of bound views.
        ButterKnife.bind(this);
        baseTitle.setText("确认订单");
        prodId = getIntent().getStringExtra("id");
        num = getIntent().getStringExtra("num");
        confirmParams();
    }

    @OnClick({R.id.base_back, R.id.base_share, R.id.textview_zhifu, R.id.rel, R.id.chak_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.rel:
                // Request code 1 is sent, but onActivityResult checks only the result code, so any
                // child screen that returns result 1 with extras updates the address.
                Intent intent = new Intent(this, AddressListAty.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.chak_img:
                // Each tap flips the agreement flag and swaps the checkbox image to match it.
                isCheck = !isCheck;
                chakImg.setBackgroundResource(isCheck ? R.mipmap.check : R.mipmap.nocheck);
                break;
            case R.id.textview_zhifu:
                // Checks the agreement first and the address second, so a user who has neither
                // gets only the agreement prompt.
                if (!isCheck) {
                    ToolsToast.showShort("请阅读并同意《用户协议》");
                } else if (addressId.equals("")) {
                    ToolsToast.showShort("请选择地址");
                } else {
                    submitParams(addressId);
                }
                break;
        }
    }

    private void initData(PromptiyOrderConfirmEntity.DataBean data) {
        // The address fields are filled only when the ID-card number is non-empty; otherwise the
        // no-address placeholder stays visible.
        if (!data.getUser_address().getId_card().equals("")) {
            addressname.setText(data.getUser_address().getConsignee());
            addressphone.setText(data.getUser_address().getMobile());
            addresscard.setText(data.getUser_address().getId_card());
            addressaddre.setText(data.getUser_address().getAddress());
            noText.setVisibility(View.GONE);
        } else {
            noText.setVisibility(View.VISIBLE);
        }
        // Runs whether or not the address was shown, so a non-empty ua_id with an empty ID card
        // still passes the address check in onClick.
        addressId = data.getUser_address().getUa_id();
        japbaoyou.setText(data.getDiscount());
        confirmListRb.setAdapter(new ConfirmOrderPromptiyAdapter(this, data.getItems()));
        alljin.setText("￥" + data.getCart_prod_total_price());
        confirmZonge.setText("￥" + data.getCart_total_price());
        confirmJine.setText("￥" + data.getCart_total_price());
        // With tax "10", info "X" and minus_tax "5", this shows "￥10   (X￥-5)"; an empty info
        // shows just "￥10".
        if (!data.getCart_tax().getInfo().equals("")) {
            confirmGuansui.setText("￥" + data.getCart_tax().getTax() + "   (" + data.getCart_tax().getInfo() + "￥-" + data.getCart_tax().getMinus_tax() + ")");
        } else {
            confirmGuansui.setText("￥" + data.getCart_tax().getTax());
        }
        //运费：第一行保税，第二行直邮，名称为空时隐藏
        if (data.getCart_shipping().size() != 0) {
            // Whenever the list is non-empty, both index 0 and index 1 are read.
            OrderConfirmEntity.DataBean.CartShippingBean cn = data.getCart_shipping().get(0);
            OrderConfirmEntity.DataBean.CartShippingBean jp = data.getCart_shipping().get(1);
            if (!cn.getName().equals("")) {
                baoshui.setText(cn.getName());
                // With fee "8" and an empty info this shows "￥8"; any non-empty info is added in
                // parentheses after three spaces.
                jiaShui.setText("￥" + cn.getFee() + (cn.getInfo().equals("") ? "" : "   (" + cn.getInfo() + ")"));
            } else {
                shuiRl.setVisibility(View.GONE);
            }
            if (!jp.getName().equals("")) {
                jpShopping.setText(jp.getName());
                jpShoppingJia.setText("￥" + jp.getFee() + (jp.getInfo().equals("") ? "" : "   (" + jp.getInfo() + ")"));
            } else {
                // The row and its divider are hidden together so that no orphan separator is left.
                jpYun.setVisibility(View.GONE);
                jpYunView.setVisibility(View.GONE);
            }
        } else {
            shuiRl.setVisibility(View.GONE);
            jpYun.setVisibility(View.GONE);
            jpYunView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Overwrites the default address from initData with the picked one and hides the
        // placeholder so the filled fields show.
        if (resultCode == 1 && data != null && data.getExtras() != null) {
            Bundle bundle = data.getExtras();
            addressId = bundle.getString("addressId");
            addressname.setText(bundle.getString("addressName"));
            addressphone.setText(bundle.getString("addressMobile"));
            addresscard.setText(bundle.getString("addressIdcard"));
            addressaddre.setText(bundle.getString("addressAdress"));
            noText.setVisibility(View.GONE);
        }
    }

    /**
     * Created on the main thread when the activity is built, so handleMessage runs there, and the
     * OkHttp and Alipay worker threads touch views only by sending it messages.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj is the unparsed string from PayTask.pay, and PayResult extracts its
                    // status field for the comparisons below.
                    String resultStatus = new PayResult((String) msg.obj).getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On "9000" the success screen opens but this activity stays on the back
                        // stack.
                        startActivity(new Intent(OrderPromptlyConfirmAty.this, PaySuccessActivity.class));
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // "8000" only shows a toast: no screen opens and the activity stays open.
                        ToolsToast.showShort("支付结果确认中");
                    } else {
                        ToolsToast.showShort("支付失败");
                        // Any other status opens the failure screen with the order id and amount,
                        // then closes this checkout.
                        Intent intent = new Intent(OrderPromptlyConfirmAty.this, PayErrorActivity.class);
                        intent.putExtra("id", order_sn);
                        intent.putExtra("money", money);
                        startActivity(intent);
                        finish();
                    }
                    break;
                case S_SUCCESS:
                    PromptiyOrderConfirmEntity entity = (PromptiyOrderConfirmEntity) msg.obj;
                    rlPgMain.setVisibility(View.GONE);
                    acro.setVisibility(View.VISIBLE);
                    // money is set before the dialog is built so that the dialog shows the same
                    // total as the page.
                    money = entity.getData().getCart_total_price();
                    initData(entity.getData());
                    popupCameraDialog(money);
                    break;
                case S_ERROR:
                    // The progress view is visible only during the summary query, so a submit or
                    // payment error just hides it again before the message shows.
                    rlPgMain.setVisibility(View.GONE);
                    ToolsToast.showShort((String) msg.obj);
                    break;
                case OK_SUCCESS:
                    // The order id has to be stored before the dialog shows, because the dialog's
                    // pay button reads order_sn when it is tapped.
                    order_sn = ((SubmitEntity) msg.obj).getData().getOrder_id();
                    mDig_OrderDialog.show();
                    break;
                case KC_ERROR:
                    // The submit callback sends this code with no obj when the server status is
                    // "404".
                    ToolsToast.showLong("当前商品库存不足，请耐心等待...");
                    break;
                case ZF_SUCCESS:
                    PaymentEntity mPaymentEntity = (PaymentEntity) msg.obj;
                    // The branch depends on which field the server filled, not on payment_: an
                    // empty Alipay signature means WeChat prepay data is used.
                    if (mPaymentEntity.getData().getAlipay_signature().equals("")) {
                        weixinPay(mPaymentEntity.getData().getWechat_prepay());//微信
                    } else {
                        ZFBpay(mPaymentEntity.getData().getAlipay_signature());//支付宝
                    }
                    break;
            }
        }
    };

    /**
     * 确认订单
     */
    private void confirmParams() {
        // Shows the progress view and hides the content until S_SUCCESS or S_ERROR comes back.
        rlPgMain.setVisibility(View.VISIBLE);
        acro.setVisibility(View.GONE);
        // The values are concatenated into the query string as they are, with no URL encoding.
        String url = "https://www.shop.example/appapi/shop_cart/promptly_confirm_order?prod_id=" + prodId
                + "&buy_num=" + num + "&tp_type=1";
        Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token", ToolSP.get(this, "auth_token"))
                .build();
        // A new client is built for each call, and enqueue delivers the callback off the main
        // thread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // obtainMessage fills both what and obj in one step.
                handler.sendMessage(handler.obtainMessage(S_ERROR, "网络异常，请稍后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The message is created before parsing so that every path, including exceptions,
                // sends exactly one message.
                Message msg = new Message();
                // OkHttp lets a response body be read only once, so the string is kept and reused
                // for both the JSONObject check and Gson.
                String htmlStr = response.body().string();
                try {
                    JSONObject object = new JSONObject(htmlStr);
                    if (object.getString("status").equals("200")) {
                        msg.what = S_SUCCESS;
                        msg.obj = new Gson().fromJson(htmlStr, PromptiyOrderConfirmEntity.class);
                    } else {
                        msg.what = S_ERROR;
                        msg.obj = object.getString("msg");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = S_ERROR;
                    msg.obj = "数据加载失败";
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 提交订单
     */
    private void submitParams(String ua_id) {
        // Unlike the summary query, this POST shows no progress view while it runs.
        String url = "https://www.shop.example/appapi/shop_cart/promptly_submit_order";
        FormBody requestBody = new FormBody.Builder()
                .add("ua_id", ua_id)
                .add("prod_id", prodId)
                .add("buy_num", num)
                .add("tp_type", "1")
                .build();
        Request request = new Request.Builder().post(requestBody).url(url)
                .header("auth_token", ToolSP.get(this, "auth_token")).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendMessage(handler.obtainMessage(S_ERROR, "网络异常，订单提交失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                try {
                    String status = new JSONObject(htmlStr).getString("status");
                    // Status "200" becomes OK_SUCCESS with the parsed order, "404" becomes
                    // KC_ERROR, and anything else becomes S_ERROR carrying the server's "msg" or
                    // the fallback text.
                    if (status.equals("200")) {
                        msg.what = OK_SUCCESS;
                        msg.obj = new Gson().fromJson(htmlStr, SubmitEntity.class);
                    } else if (status.equals("404")) {
                        msg.what = KC_ERROR;
                    } else {
                        msg.what = S_ERROR;
                        // optString returns the fallback text when "msg" is missing, so the toast
                        // never gets a null.
                        msg.obj = new JSONObject(htmlStr).optString("msg", "订单提交失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = S_ERROR;
                    msg.obj = "订单提交失败";
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 请求订单支付信息
     */
    private void paymentParams(String order_sn, String op_type) {
        // op_type comes from the dialog: "1" after choosing Alipay and "2" after choosing WeChat.
        String url = "https://www.shop.example/appapi/shop_cart/order_payment";
        FormBody requestBody = new FormBody.Builder()
                .add("order_id", order_sn)
                .add("op_type", op_type)
                .add("op_source", "1")
                .build();
        Request request = new Request.Builder().post(requestBody).url(url)
                .header("auth_token", ToolSP.get(this, "auth_token")).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendMessage(handler.obtainMessage(S_ERROR, "网络异常，获取支付信息失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                try {
                    // On status "200" the parsed PaymentEntity goes to ZF_SUCCESS, which picks the
                    // SDK from the fields that were filled.
                    if (new JSONObject(htmlStr).getString("status").equals("200")) {
                        msg.what = ZF_SUCCESS;
                        msg.obj = new Gson().fromJson(htmlStr, PaymentEntity.class);
                    } else {
                        msg.what = S_ERROR;
                        msg.obj = new JSONObject(htmlStr).optString("msg", "获取支付信息失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = S_ERROR;
                    msg.obj = "获取支付信息失败";
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 支付方式选择框
     */
    private void popupCameraDialog(String totalprice) {
        // A fresh view and dialog are built on every successful summary, replacing the field's
        // earlier dialog.
        View mVi_dialogOrderView = View.inflate(this, R.layout.dialog_oeder_choose, null);
        mDig_OrderDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        mDig_OrderDialog.setContentView(mVi_dialogOrderView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window mWindow = mDig_OrderDialog.getWindow();
        mWindow.setWindowAnimations(R.style.photo_dialog_animstyle);
        WindowManager.LayoutParams mWl = mWindow.getAttributes();
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        mWl.x = 0;
        // Setting y to the full screen height pushes the window toward the bottom edge.
        mWl.y = outMetrics.heightPixels;
        mWl.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The attributes changed above take effect only once they are passed back to the dialog.
        mDig_OrderDialog.onWindowAttributesChanged(mWl);
        mDig_OrderDialog.setCanceledOnTouchOutside(true);
        final ImageView payment_zfb = (ImageView) mVi_dialogOrderView.findViewById(R.id.payment_zfb_img);
        final ImageView payment_weix = (ImageView) mVi_dialogOrderView.findViewById(R.id.weix_img);
        final ImageView payment_yl = (ImageView) mVi_dialogOrderView.findViewById(R.id.payment_yl_img);
        RelativeLayout payment_redpage = (RelativeLayout) mVi_dialogOrderView.findViewById(R.id.lin_payment_redpage);
        TextView payment_ok = (TextView) mVi_dialogOrderView.findViewById(R.id.payment_ok);
        TextView payment_jine = (TextView) mVi_dialogOrderView.findViewById(R.id.payment_jine);
        RelativeLayout lin_payment_zfb = (RelativeLayout) mVi_dialogOrderView.findViewById(R.id.lin_payment_zfb);
        RelativeLayout lin_weix = (RelativeLayout) mVi_dialogOrderView.findViewById(R.id.lin_weix);

        // Shows totalprice, the money value from the summary, with the currency sign before it.
        payment_jine.setText("￥" + totalprice);
        lin_payment_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each option marks its own image as checked, clears the other two and records its
                // key in payment_, so only one choice is active at a time.
                payment_zfb.setBackgroundResource(R.mipmap.check);
                payment_weix.setBackgroundResource(R.mipmap.nocheck);
                payment_yl.setBackgroundResource(R.mipmap.nocheck);
                payment_ = "payment_zfb";
            }
        });
        lin_weix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payment_zfb.setBackgroundResource(R.mipmap.nocheck);
                payment_weix.setBackgroundResource(R.mipmap.check);
                payment_yl.setBackgroundResource(R.mipmap.nocheck);
                payment_ = "payment_wx";
            }
        });
        payment_yl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payment_zfb.setBackgroundResource(R.mipmap.nocheck);
                payment_weix.setBackgroundResource(R.mipmap.nocheck);
                payment_yl.setBackgroundResource(R.mipmap.check);
                payment_ = "payment_yl";
            }
        });
        // Only dismisses the dialog, and the activity stays open.
        payment_redpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDig_OrderDialog.dismiss();
            }
        });
        payment_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no choice made, a toast shows and the dialog stays open; for any choice the
                // dialog is dismissed after the branch runs.
                if (payment_.equals("")) {
                    ToolsToast.showShort("请选择支付类型");
                } else {
                    if (payment_.equals("payment_zfb")) {
                        // Uses the order_sn stored by OK_SUCCESS, with op_type "1" for Alipay.
                        paymentParams(order_sn, "1");
                    } else if (payment_.equals("payment_wx")) {
                        // op_type "2" sends a WeChat payment-info request.
                        paymentParams(order_sn, "2");
                    } else {
                        ToolsToast.showShort("银联");
                    }
                    mDig_OrderDialog.dismiss();
                }
            }
        });
        // This control closes the checkout as well as the dialog.
        mVi_dialogOrderView.findViewById(R.id.dismiss_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDig_OrderDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * 微信支付
     */
    private void weixinPay(PaymentEntity.DataBean.WechatPrepayBean wechatPrepay) {
        // A new API instance is made on each call and kept in api.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");//应用ID
        PayReq req = new PayReq();
        req.appId = wechatPrepay.getAppid();
        req.partnerId = wechatPrepay.getPartnerid();
        req.prepayId = wechatPrepay.getPrepayid();
        req.nonceStr = wechatPrepay.getNonce_str();
        req.timeStamp = wechatPrepay.getTimestamp();
        // The package value is fixed, and the same string is passed into the signature below.
        req.packageValue = "Sign=WXPay";
        // The signature is computed on the device by ToolsSign from the prepay fields, so the
        // argument order must match what ToolsSign expects.
        req.sign = ToolsSign.sign(wechatPrepay.getAppid(), wechatPrepay.getNonce_str(), req.packageValue, wechatPrepay.getPartnerid(), wechatPrepay.getPrepayid(), wechatPrepay.getTimestamp());
        // This method does not handle the WeChat payment result.
        api.sendReq(req);
    }

    /**
     * 支付宝支付
     */
    public void ZFBpay(final String payInfo) {
        // PayTask.pay blocks until the user finishes, so it runs on a new worker thread, and its
        // result comes back to the main thread as an SDK_PAY_FLAG message.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The activity is passed in so that the Alipay SDK can show its payment screen on
                // top of it.
                PayTask alipay = new PayTask(OrderPromptlyConfirmAty.this);
                String result = alipay.pay(payInfo);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both analytics SDKs get matching resume and pause calls so they can track the time spent
        // on this screen.
        StatService.onResume(this);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
    }
}
