/*
 * Offers a retry of an order's payment. onCreate reads the order id and amount from the intent and
 * prepares a bottom dialog; the continue button shows it, the user picks Alipay or WeChat, and
 * confirming posts the order to the payment endpoint. The OkHttp callback runs off the main thread
 * and reports through the shared handler. On success the handler starts either the Alipay task on
 * a worker thread or a WeChat request, and it then acts on the Alipay result status. The payment
 * choice lives in payment_, and the activity finishes itself whenever it is paused.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.activity.my.AllSeeStateAty;
import com.dranevia.base.BaseActivity;
import com.dranevia.dialog.QuickLoginPpw;
import com.dranevia.entity.PayResult;
import com.dranevia.entity.PaymentEntity;
import com.dranevia.entity.SubmitEntity;
import com.dranevia.http.CrashUtil;
import com.dranevia.tools.ToolLog;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolsSign;
import com.dranevia.tools.ToolsToast;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class PayErrorActivity extends BaseActivity {
    /**
     * The bound fields are package-private because the generated binder assigns them directly; a
     * private field would break that binder.
     */
    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_share)
    TextView baseShare;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.order)
    TextView order;
    @Bind(R.id.continueon)
    TextView continueon;
    @Bind(R.id.mark_rl)
    RelativeLayout markRl;
    /**
     * Order id from the intent's "id" extra. It is passed as order_sn to the dialog and reused
     * when the dialog is rebuilt after a failed Alipay payment.
     */
    String id = "";
    SubmitEntity mSubmitEntity;

    private Context mContext;
    private Dialog mDig_OrderDialog;
    private View mVi_dialogOrderView;
    private Window mWindow;
    private WindowManager.LayoutParams mWl;
    /**
     * Current choice in the dialog: "payment_zfb", "payment_wx" or "payment_yl". It stays empty
     * until an option is tapped, and the confirm button reads it to pick the op_type.
     */
    private String payment_ = "";
    private IWXAPI api;
    /**
     * Distinct what codes that the shared handler switches on.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    private static final int OK_SUCCESS = 1111;
    private static final int OK_ERROR = 1112;
    private static final int ZF_SUCCESS = 1133;
    private static final int ZF_ERROR = 1144;
    /**
     * Amount from the "money" extra, shown in the dialog after a currency sign; an empty amount
     * disables the continue button.
     */
    String money = "";
    String order_sn = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_pay_error);
        ButterKnife.bind(this);
        this.mContext = this;
        baseTitle.setText("支付失败");
        if (!getIntent().getExtras().equals("")) {
            id = getIntent().getStringExtra("id");
            money = getIntent().getStringExtra("money");
            // The dialog is built here once but shown only when continue is tapped.
            popupCameraDialog(id, money);
            if (money.equals("")) {
                // This runs after ButterKnife.bind, so the click listener attached during binding
                // does not turn clickability back on; with an empty money, a tap on continue does
                // nothing.
                continueon.setClickable(false);
            }
        }


    }

    /**
     * Single handler for the three bound views, told apart by id.
     */
    @OnClick({R.id.base_back, R.id.continueon, R.id.order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order:
                // Opens the order list with an empty "myall" parameter.
                getOperation().addParameter("myall", "");
                getOperation().forward(AllSeeStateAty.class);
                break;
            case R.id.base_back:
                // A non-empty stored auth_token counts as logged in and leads to the shopping
                // cart; otherwise the quick-login popup is shown anchored on markRl.
                if (!ToolSP.get(PayErrorActivity.this, "auth_token").equals("")) {
                    getOperation().forward(ShoppingCartAty.class);
                } else {
                    new QuickLoginPpw(PayErrorActivity.this, markRl);
                }

                break;
            case R.id.continueon:

                // Shows whichever dialog mDig_OrderDialog currently holds: the one built in
                // onCreate, or the rebuilt one after a failed Alipay payment, since
                // popupCameraDialog replaces the field.
                mDig_OrderDialog.show();

                break;
        }
    }

    /**
     * Builds, without showing, the payment-method dialog for one order and stores it in
     * mDig_OrderDialog; each call inflates a fresh view and replaces the earlier dialog. The three
     * method images act as a radio group through payment_, and confirm maps the choice to an
     * op_type before dismissing.
     */
    private void popupCameraDialog(final String order_sn, String pay_money) {
        mVi_dialogOrderView = View.inflate(mContext, R.layout.dialog_oeder_choose, null);
        mDig_OrderDialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        mDig_OrderDialog.setContentView(mVi_dialogOrderView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 获取当前Activity所在的窗体
        mWindow = mDig_OrderDialog.getWindow();
        // 设置Dialog从窗体底部弹出
        mWindow.setWindowAnimations(R.style.photo_dialog_animstyle);
        // 获得窗体的属性
        mWl = mWindow.getAttributes();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        mWl.x = 0;
        // y is set to the screen height in pixels, with full width and wrapped height, so the
        // window sits at the bottom edge; onWindowAttributesChanged applies the edited attributes.
        mWl.y = outMetrics.heightPixels;
        mWl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mWl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mDig_OrderDialog.onWindowAttributesChanged(mWl);
        // Only the explicit close controls dismiss the dialog.
        mDig_OrderDialog.setCanceledOnTouchOutside(false);

        final ImageView payment_zfb = (ImageView) mVi_dialogOrderView.findViewById(R.id.payment_zfb_img);
        final ImageView payment_weix = (ImageView) mVi_dialogOrderView.findViewById(R.id.weix_img);
        final ImageView payment_yl = (ImageView) mVi_dialogOrderView.findViewById(R.id.payment_yl_img);

        RelativeLayout payment_redpage = (RelativeLayout) mVi_dialogOrderView.findViewById(R.id.lin_payment_redpage);
        TextView payment_ok = (TextView) mVi_dialogOrderView.findViewById(R.id.payment_ok);
        TextView payment_jine = (TextView) mVi_dialogOrderView.findViewById(R.id.payment_jine);
        payment_jine.setText("￥" + pay_money);

        payment_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option sets its own image to check and the other two to nocheck, keeping a
                // single visible selection in step with payment_.
                payment_zfb.setBackgroundResource(R.mipmap.check);
                payment_weix.setBackgroundResource(R.mipmap.nocheck);
                payment_yl.setBackgroundResource(R.mipmap.nocheck);
                payment_ = "payment_zfb";
            }
        });
        payment_weix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payment_zfb.setBackgroundResource(R.mipmap.nocheck);
                payment_weix.setBackgroundResource(R.mipmap.check);
                payment_yl.setBackgroundResource(R.mipmap.nocheck);
                payment_ = "payment_wx";
            }
        });
        payment_yl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payment_zfb.setBackgroundResource(R.mipmap.nocheck);
                payment_weix.setBackgroundResource(R.mipmap.nocheck);
                payment_yl.setBackgroundResource(R.mipmap.check);
                payment_ = "payment_yl";
            }
        });
        // The payment_redpage row only closes the dialog.
        payment_redpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDig_OrderDialog.dismiss();
            }
        });

        payment_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing chosen, a toast asks for a type. Either way the dialog is dismissed
                // below, so the user must tap continue again.
                if (payment_.equals("")) {
                    ToolsToast.showShort("请选择支付类型");
                } else {
                    if (payment_.equals("payment_zfb")) {
                        // Alipay sends op_type "1" and WeChat sends "2", both with op_source "2";
                        // the third option only shows a toast and sends no request.
                        paymentParams(order_sn, "1", "2");
                    } else if (payment_.equals("payment_wx")) {
                        paymentParams(order_sn, "2", "2");
                    } else {
                        ToolsToast.showShort("银联");
                    }
                }
                mDig_OrderDialog.dismiss();
            }
        });
        mVi_dialogOrderView.findViewById(R.id.dismiss_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDig_OrderDialog.dismiss();
            }
        });
    }

    /**
     * Posts order_id, op_type and op_source as a form, with the stored auth_token as a header, and
     * returns at once; the outcome arrives later through the handler. A new OkHttpClient is
     * created for each call.
     */
    private void paymentParams(String order_sn, String opType, String op_source) {
        String url = "https://api.shop.example/appapi/shop_cart/order_payment";
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("order_id", order_sn);
        builder.add("op_type", opType);
        builder.add("op_source", op_source);
        //创建一个Request
        RequestBody requestBody = builder.build();
        Request request = new Request.Builder()
                .post(requestBody)
                .url(url)
                .header("auth_token", ToolSP.get(PayErrorActivity.this, "auth_token"))
                .build();
        Call call = okHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure or a cancelled call ends as ZF_ERROR, which shows the same
                // toast as a rejected payment.
                handler.sendEmptyMessage(ZF_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // what stays 0 when the status is not 200, 400 or 404. Parsing errors use ZF_ERROR.
                // ZF_ERROR shows a failure toast, and 0 falls to the handler's default case.
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {

                    try {
                        // The body must be a JSON object carrying status. For example,
                        // {"status":"200",...} becomes a PaymentEntity under ZF_SUCCESS, while a
                        // non-JSON body throws and is caught below.
                        String status = new JSONObject(htmlStr).getString("status");
                        ToolLog.d(htmlStr);
                        if (status.equals("200")) {
                            PaymentEntity RootStr = new Gson().fromJson(htmlStr, PaymentEntity.class);
                            msg.what = ZF_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = ZF_ERROR;
                        } else if (status.equals("404")) {
                            msg.what = ZF_ERROR;
                        }

                    } catch (Exception e) {
                        String errorInfo = CrashUtil.Exception2String(e);
                        ToolLog.d("报错信息：" + errorInfo);
                        e.printStackTrace();
                        msg.what = ZF_ERROR;
                    }
                } else {
                    msg.what = ZF_ERROR;
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Builds a WeChat PayReq from the server's prepay fields and signs it locally via ToolsSign
     * over appid, nonce, package value, partner id, prepay id and timestamp. It then hands the
     * request to the WeChat app; nothing from this call comes back through the handler.
     */
    private void weixinPay(PaymentEntity.DataBean.WechatPrepayBean wechat_prepay) {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        req.appId = wechat_prepay.getAppid();
        req.partnerId = wechat_prepay.getPartnerid();
        req.prepayId = wechat_prepay.getPrepayid();
        req.nonceStr = wechat_prepay.getNonce_str();
        req.timeStamp = wechat_prepay.getTimestamp();
        // The package value is the fixed "Sign=WXPay", and the same literal goes into the
        // signature so the two match.
        req.packageValue = "Sign=WXPay";
        req.sign = ToolsSign.sign(wechat_prepay.getAppid(), wechat_prepay.getNonce_str(), "Sign=WXPay", wechat_prepay.getPartnerid(), wechat_prepay.getPrepayid(), wechat_prepay.getTimestamp());
        api.sendReq(req);
    }

    /**
     * PayTask.pay blocks until Alipay returns, hence the worker thread. The raw result string
     * comes back under SDK_PAY_FLAG.
     */
    public void ZFBpay(final String payInfo) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // The PayTask is given this activity.
                PayTask alipay = new PayTask(PayErrorActivity.this);

                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created on the main thread during construction, so with the no-argument constructor it
     * handles messages on the main looper. Both the OkHttp callback and the Alipay thread post
     * here, so all view and dialog work happens on the UI thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ZF_SUCCESS:
                    PaymentEntity mPaymentEntity = (PaymentEntity) msg.obj;
                    // An empty Alipay signature means the server prepared a WeChat payment; any
                    // other value is passed to Alipay as the order string.
                    if (mPaymentEntity.getData().getAlipay_signature().equals("")) {
                        weixinPay(mPaymentEntity.getData().getWechat_prepay());//微信支付
                    } else {
                        ZFBpay(mPaymentEntity.getData().getAlipay_signature());//支付宝
                    }

                    break;
                case SDK_PAY_FLAG: {
                    // PayResult parses the raw string returned by PayTask.pay.
                    PayResult payResult = new PayResult((String) msg.obj);

                    String resultStatus = payResult.getResultStatus();
                    ToolLog.d("resultStatus" + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功跳转
                        Intent intent = new Intent(mContext, PaySuccessActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToolsToast.showShort("支付结果确认中");

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            ToolsToast.showShort("支付失败");
                            // After a failure, the dialog is rebuilt for the same id and money,
                            // ready for the next tap on continue; it is not shown here.
                            popupCameraDialog(id, money);
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    ToolsToast.showShort("检查结果为：" + msg.obj);
                    break;
                }
                case ZF_ERROR:
                    // This is also the path for the 400 and 404 statuses and for parse errors.
                    ToolsToast.showShort("支付失败");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Both analytics SDKs are told the screen resumed; these calls pair with the ones in
        // onPause.
        StatService.onResume(this);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
        // The activity finishes every time it is paused, so switching to another screen or app
        // ends it and it is not kept in the back stack.
        finish();
    }
}
