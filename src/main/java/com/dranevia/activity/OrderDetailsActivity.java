/*
 * Shows one order from the order number in extra "id". This covers the address, up to two
 * sub-orders (bonded cn and direct-mail gp), amounts, discounts, coupons and group-buy info, and
 * lets the user pay while the order is unpaid. Every request goes through getParams or postParams
 * to send, which adds the auth_token header and posts the raw JSON to the handler as either the ok
 * or the err code. The handler fills views on SUCCESS and closes the screen after a cancel or
 * receipt confirmation. On ZF_SUCCESS it starts Alipay or WeChat payment, choosing by whether an
 * Alipay signature came back. The payment dialog sets op_type, which the order_payment request
 * then sends.
 */
package com.dranevia.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dranevia.R;
import com.dranevia.adapter.OrderCnDetailsAdapter;
import com.dranevia.adapter.OrderDetailsDiscountAdapter;
import com.dranevia.adapter.OrderJapDetailsAdapter;
import com.dranevia.base.BaseActivity;
import com.dranevia.dialog.DialogUtils;
import com.dranevia.entity.BaseCartEntity;
import com.dranevia.entity.OrderDetailsEntity;
import com.dranevia.entity.PayResult;
import com.dranevia.entity.PaymentEntity;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolsSign;
import com.dranevia.tools.ToolsToast;
import com.dranevia.view.custormView.CustormListView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 订单详情（订单列表进入）：保税 cn / 直邮 jp 两个子订单、金额、优惠、拼团，待付款时可支付
 */
public class OrderDetailsActivity extends BaseActivity {

    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_share)
    TextView baseShare;
    @Bind(R.id.no_text_add)
    TextView noTextAdd;
    @Bind(R.id.order_name_text)
    TextView orderNameText;
    @Bind(R.id.order_phone_text)
    TextView orderPhoneText;
    @Bind(R.id.lin_order)
    LinearLayout linOrder;
    @Bind(R.id.textview_address)
    TextView textviewAddress;
    @Bind(R.id.lin_order_addess)
    RelativeLayout linOrderAddess;
    @Bind(R.id.shui)
    TextView cnshui;
    @Bind(R.id.order_exlistview)
    CustormListView orderExlistview;
    @Bind(R.id.order_date)
    TextView orderDate;
    @Bind(R.id.order_time)
    TextView orderTime;
    @Bind(R.id.lin_gender)
    LinearLayout linGender;
    @Bind(R.id.order_ok)
    TextView orderOk;
    @Bind(R.id.order_status)
    TextView orderStatus;
    @Bind(R.id.wuliu)
    LinearLayout wuliu;
    @Bind(R.id.order_logistics)
    TextView orderLogistics;
    @Bind(R.id.lin_order_logidtics)
    LinearLayout linOrderLogidtics;
    @Bind(R.id.order_text)
    TextView orderText;
    @Bind(R.id.lin_order_logidtics1)
    RelativeLayout linOrderLogidtics1;
    @Bind(R.id.cn_lin)
    LinearLayout cnLin;
    @Bind(R.id.jp_shui)
    TextView jpShui;
    @Bind(R.id.order_exlistview1)
    CustormListView orderExlistview1;
    @Bind(R.id.jp_order_date)
    TextView jpOrderDate;
    @Bind(R.id.jp_order_time)
    TextView jpOrderTime;
    @Bind(R.id.jp_lin_gender)
    LinearLayout jpLinGender;
    @Bind(R.id.jp_order_ok)
    TextView jpOrderOk;
    @Bind(R.id.jp_order_status)
    TextView jpOrderStatus;
    @Bind(R.id.wuliu1)
    LinearLayout wuliu1;
    @Bind(R.id.order_logistics1)
    TextView orderLogistics1;
    @Bind(R.id.lin_order_logidtics2)
    LinearLayout linOrderLogidtics2;
    @Bind(R.id.order_text1)
    TextView orderText1;
    @Bind(R.id.lin_order_logidtics11)
    RelativeLayout linOrderLogidtics11;
    @Bind(R.id.jp_lin)
    LinearLayout jpLin;
    @Bind(R.id.jine)
    TextView jine;
    @Bind(R.id.order_amount)
    TextView orderAmount;
    @Bind(R.id.baoshuiqu)
    TextView baoshuiqu;
    @Bind(R.id.jp_shopping)
    TextView jpShopping;
    @Bind(R.id.zhiyou)
    TextView zhiyou;
    @Bind(R.id.zhiyou_title)
    TextView zhiyouTitle;
    @Bind(R.id.zhiyou_pir)
    TextView zhiyouPir;
    @Bind(R.id.rl_jine_yun)
    LinearLayout rlJineYun;
    @Bind(R.id.guanshui)
    TextView guanshui;
    @Bind(R.id.order_tariffs)
    TextView orderTariffs;
    @Bind(R.id.discount)
    CustormListView discount;
    @Bind(R.id.you)
    TextView you;
    @Bind(R.id.you_title)
    TextView youTitle;
    @Bind(R.id.order_coupons)
    TextView orderCoupons;
    @Bind(R.id.rel_coupons)
    RelativeLayout relCoupons;
    @Bind(R.id.order_payment)
    TextView orderPayment;
    @Bind(R.id.yingfu)
    TextView yingfu;
    @Bind(R.id.confirm_jine)
    TextView confirmJine;
    @Bind(R.id.textview_zhifu)
    TextView textviewZhifu;
    @Bind(R.id.rl_carts)
    RelativeLayout rlCarts;
    @Bind(R.id.acro)
    ScrollView acro;
    @Bind(R.id.rl_pg_main)
    RelativeLayout rlPgMain;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.base_empty)
    TextView baseEmpty;
    @Bind(R.id.rl_lin)
    RelativeLayout rlLin;
    @Bind(R.id.jin_right)
    TextView jinRight;
    @Bind(R.id.shui_rl)
    RelativeLayout shuiRl;
    @Bind(R.id.jp_yun)
    TextView jpYun;
    @Bind(R.id.zhi_shui_rl)
    RelativeLayout zhiShuiRl;
    @Bind(R.id.confirm_title)
    TextView confirmTitle;
    @Bind(R.id.coupon_view)
    View couponView;
    @Bind(R.id.rl_order_pay)
    RelativeLayout rlOrderPay;
    @Bind(R.id.tuan_off)
    TextView tuanOff;
    @Bind(R.id.tuan_share)
    TextView tuanShare;
    @Bind(R.id.rl_tuan)
    RelativeLayout rlTuan;
    @Bind(R.id.textView)
    TextView textView;

    /**
     * Posted by the ZFBpay thread with the raw Alipay result string.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Paired codes: SUCCESS/ERROR for loading the detail, Q_SUCCESS/Q_ERROR for cancel and
     * confirm-receipt, and ZF_SUCCESS/ZF_ERROR for the payment request.
     */
    private static final int SUCCESS = 1000;
    private static final int ERROR = 1001;
    private static final int Q_SUCCESS = 1013;
    private static final int Q_ERROR = 1023;
    private static final int ZF_SUCCESS = 1133;
    private static final int ZF_ERROR = 1144;
    private String order_sn;
    /**
     * Null until the SUCCESS response is parsed. Click handlers and the payment dialog read it, so
     * they only work after loading.
     */
    private OrderDetailsEntity.DataBean data;
    /**
     * 支付方式：1 支付宝，2 微信
     */
    private String op_type = "1";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_order_details_activity);
        ButterKnife.bind(this);
        baseTitle.setText("订单详情");
        // On this screen baseShare acts as the cancel button. It stays hidden until initData
        // checks opt_cancel_status.
        baseShare.setVisibility(View.GONE);
        // These lists sit inside a ScrollView; making them non-focusable stops them from taking
        // focus when they fill.
        orderExlistview.setFocusable(false);
        orderExlistview1.setFocusable(false);
        discount.setFocusable(false);
        order_sn = getIntent().getStringExtra("id");
        // The progress view stays visible and the content hidden until the handler gets SUCCESS or
        // ERROR.
        confirmParams();
    }

    private void initData() {
        // 取消订单按钮由服务器的 opt_cancel_status 决定
        if ("2".equals(data.getOpt_cancel_status())) {
            // The button label comes from the server.
            baseShare.setText(data.getOpt_cancel());
            baseShare.setVisibility(View.VISIBLE);
        } else {
            baseShare.setVisibility(View.GONE);
        }
        // Whether an address exists is judged from id_card: an empty id_card shows the no-address
        // hint instead of consignee, phone and address.
        if (data.getId_card().equals("")) {//没有地址
            noTextAdd.setVisibility(View.VISIBLE);
            linOrder.setVisibility(View.GONE);
        } else {
            noTextAdd.setVisibility(View.GONE);
            linOrder.setVisibility(View.VISIBLE);
            orderNameText.setText(data.getConsignee());
            orderPhoneText.setText(data.getMobile());
            textviewAddress.setText(data.getAddress());
        }
        final OrderDetailsEntity.DataBean.CnBean cn = data.getCn();
        // A null cn means there is no bonded sub-order, so its section and tax row are hidden.
        if (cn != null) {//保税订单
            cnLin.setVisibility(View.VISIBLE);
            shuiRl.setVisibility(View.VISIBLE);
            // The same subOrder method fills the direct-mail block further down with the jp views,
            // so both sub-orders follow the same display rules.
            subOrder(cnshui, orderDate, orderTime, orderOk, orderStatus, orderLogistics, wuliu, linOrderLogidtics,
                    orderText, linOrderLogidtics1, cn.getOrder_type_status(), cn.getOrder_type(), cn.getSub_order_sn(), cn.getCtime(),
                    cn.getOpt_sign_status(), cn.getOpt_sign(), cn.getOrder_status(), cn.getTracking_desc(), cn.getOpt_receipt_status(), cn.getOpt_receipt());
            OrderCnDetailsAdapter cnAdapter = new OrderCnDetailsAdapter(this, cn.getProd_list(), orderExlistview);
            cnAdapter.addItemNum(cn.getProd_list().size());
            orderExlistview.setAdapter(cnAdapter);
            orderExlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes the same prod_list given to the adapter, and the
                    // product id is passed as "id".
                    getOperation().addParameter("id", cn.getProd_list().get(position).getProd_id());
                    getOperation().forward(ShoppingDetailsAty.class);
                }
            });
        } else {
            cnLin.setVisibility(View.GONE);
            shuiRl.setVisibility(View.GONE);
        }
        final OrderDetailsEntity.DataBean.GpBean gp = data.getGp();
        if (gp != null) {//直邮订单
            jpLin.setVisibility(View.VISIBLE);
            zhiShuiRl.setVisibility(View.VISIBLE);
            // The direct-mail shipping row is shown only when a gp sub-order exists.
            rlJineYun.setVisibility(View.VISIBLE);
            subOrder(jpShui, jpOrderDate, jpOrderTime, jpOrderOk, jpOrderStatus, orderLogistics1, wuliu1, linOrderLogidtics2,
                    orderText1, linOrderLogidtics11, gp.getOrder_type_status(), gp.getOrder_type(), gp.getSub_order_sn(), gp.getCtime(),
                    gp.getOpt_sign_status(), gp.getOpt_sign(), gp.getOrder_status(), gp.getTracking_desc(), gp.getOpt_receipt_status(), gp.getOpt_receipt());
            OrderJapDetailsAdapter jpAdapter = new OrderJapDetailsAdapter(this, gp.getProd_list(), orderExlistview1);
            jpAdapter.addItemNum(gp.getProd_list().size());
            orderExlistview1.setAdapter(jpAdapter);
            orderExlistview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    getOperation().addParameter("id", gp.getProd_list().get(position).getProd_id());
                    getOperation().forward(ShoppingDetailsAty.class);
                }
            });
        } else {
            jpLin.setVisibility(View.GONE);
            zhiShuiRl.setVisibility(View.GONE);
            rlJineYun.setVisibility(View.GONE);
        }
        // The total price count is shown with the server-supplied suffix text appended.
        orderAmount.setText("￥" + data.getProd_price_cnt() + data.getProd_price_text());
        baoshuiqu.setText("￥" + data.getKjt_shipping_fee());
        zhiyou.setText("￥" + data.getGp_shipping_fee());
        zhiyouPir.setText(data.getTransport_mode());
        jpYun.setText("￥" + data.getJp_jl_shipping_total());
        orderTariffs.setText("￥" + data.getTariff_fee());
        // A null or empty discount list hides the discount section.
        if (data.getDiscount_list() != null && data.getDiscount_list().size() != 0) {
            discount.setVisibility(View.VISIBLE);
            discount.setAdapter(new OrderDetailsDiscountAdapter(this, data.getDiscount_list()));
        } else {
            discount.setVisibility(View.GONE);
        }
        youTitle.setText("-￥" + data.getDiscount_amount_cnt());
        List<OrderDetailsEntity.DataBean.OrderCouponBean> coupons = data.getOrder_coupon();
        if (coupons != null && coupons.size() != 0) {
            StringBuilder sb = new StringBuilder();
            for (OrderDetailsEntity.DataBean.OrderCouponBean coupon : coupons) {
                // A newline is added before every entry except the first: coupons A at 10 and B at
                // 5 give "A -￥10" and "B -￥5" on two lines.
                sb.append(sb.length() == 0 ? "" : "\n").append(coupon.getSimple_title()).append(" -￥").append(coupon.getCouponPrice());
            }
            orderCoupons.setText(sb.toString());
            relCoupons.setVisibility(View.VISIBLE);
            couponView.setVisibility(View.VISIBLE);
        } else {
            relCoupons.setVisibility(View.GONE);
            couponView.setVisibility(View.GONE);
        }
        orderPayment.setText("￥" + data.getOrder_amount_cnt());
        confirmJine.setText("￥" + data.getOrder_amount_cnt());
        // The payment bar appears only when order_status is exactly "待付款".
        rlCarts.setVisibility(data.getOrder_status().equals("待付款") ? View.VISIBLE : View.GONE);
        // 拼团信息
        if (data.getGb_info().equals("")) {
            rlTuan.setVisibility(View.GONE);
        } else {
            rlTuan.setVisibility(View.VISIBLE);
            tuanOff.setText(data.getGb_info());
            // The invite button appears only when there is a share URL, even if group info is
            // shown.
            tuanShare.setVisibility(data.getGb_share_url().equals("") ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 一个子订单（保税或直邮）的各项：状态为 "2" 的文字才显示；没有物流描述时隐藏物流行
     */
    private void subOrder(TextView type, TextView date, TextView time, TextView sign, TextView status, TextView logistics,
                          View wuliuView, View logisticsRow, TextView receipt, View receiptRow, String typeStatus, String typeText,
                          String subSn, String ctime, String signStatus, String signText, String orderStatus, String trackingDesc,
                          String receiptStatus, String receiptText) {
        // The type label is changed only when status is "2"; otherwise the view keeps its existing
        // text.
        if (typeStatus.equals("2")) {
            type.setText(typeText);
        }
        date.setText("订单编号：" + subSn);
        time.setText(ctime);
        status.setText(orderStatus);
        // The sign label is visible only for status "2", but its text is set either way.
        sign.setVisibility(signStatus.equals("2") ? View.VISIBLE : View.GONE);
        sign.setText(signText);
        // An empty tracking description hides both the logistics header and the clickable row that
        // opens LogisticsTrackingAty.
        if (trackingDesc.equals("")) {
            wuliuView.setVisibility(View.GONE);
            logisticsRow.setVisibility(View.GONE);
        } else {
            wuliuView.setVisibility(View.VISIBLE);
            logisticsRow.setVisibility(View.VISIBLE);
            logistics.setText(trackingDesc);
        }
        // The receipt row holds the confirm-receipt button, shown only when receipt status is "2".
        if (receiptStatus.equals("2")) {
            receiptRow.setVisibility(View.VISIBLE);
            receipt.setText(receiptText);
        } else {
            receiptRow.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.base_back, R.id.base_share, R.id.lin_order_logidtics, R.id.order_text, R.id.lin_order_logidtics2,
            R.id.order_text1, R.id.textview_zhifu, R.id.tuan_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.base_share://取消订单
                DialogUtils.showThreeDialog(this, "确定要取消订单吗？", "取消", "确定", new DialogUtils.OnClickYesListener() {
                    @Override
                    public void onClickYes() {
                        // On Q_SUCCESS the handler finishes the activity; on Q_ERROR it shows the
                        // server msg.
                        postParams("appapi/my_order/order_cancel", new FormBody.Builder().add("order_id", data.getOrder_id()).build(), Q_SUCCESS, Q_ERROR);
                    }
                }, null);
                break;
            case R.id.lin_order_logidtics:
                // The tracking screen gets the sub-order number, not the parent order number. The
                // row is visible only when that sub-order exists and has a tracking description.
                getOperation().addParameter("id", data.getCn().getSub_order_sn());
                getOperation().forward(LogisticsTrackingAty.class);
                break;
            case R.id.lin_order_logidtics2:
                getOperation().addParameter("id", data.getGp().getSub_order_sn());
                getOperation().forward(LogisticsTrackingAty.class);
                break;
            case R.id.order_text://确认收货
                // Confirm-receipt uses the same Q codes as cancel, so success also closes the
                // screen.
                getParams("appapi/my_order/order_confirm_prod?order_sn=" + data.getCn().getSub_order_sn(), Q_SUCCESS, Q_ERROR);
                break;
            case R.id.order_text1:
                getParams("appapi/my_order/order_confirm_prod?order_sn=" + data.getGp().getSub_order_sn(), Q_SUCCESS, Q_ERROR);
                break;
            case R.id.textview_zhifu://支付
                payDialog();
                break;
            case R.id.tuan_share://邀请好友参团
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, data.getGb_info() + " " + data.getGb_share_url());
                startActivity(Intent.createChooser(intent, "邀请好友参团"));
                break;
        }
    }

    /**
     * 支付方式弹窗，默认支付宝
     */
    private void payDialog() {
        // Builds a bottom-anchored dialog that shows the amount and two payment choices.
        View view = View.inflate(this, R.layout.dialog_oeder_choose, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.photo_dialog_animstyle);
        // Outside taps do not close the dialog; only its own buttons or Back do.
        dialog.setCanceledOnTouchOutside(false);
        final ImageView zfb = (ImageView) view.findViewById(R.id.payment_zfb_img);
        final ImageView weix = (ImageView) view.findViewById(R.id.weix_img);
        ((TextView) view.findViewById(R.id.payment_jine)).setText("￥" + data.getOrder_amount_cnt());
        // Resets to Alipay each time the dialog opens, so a choice from an earlier dialog does not
        // carry over.
        op_type = "1";
        zfb.setBackgroundResource(R.mipmap.cart_select);
        weix.setBackgroundResource(R.mipmap.cart_select_normalx);
        // One listener handles all four views, and after any click both icons are redrawn from
        // op_type.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.lin_payment_zfb:
                        op_type = "1";
                        break;
                    case R.id.lin_weix:
                        op_type = "2";
                        break;
                    case R.id.payment_ok:
                        // Sends the chosen op_type with op_source "2". The request is sent before
                        // the dialog is dismissed, and the result comes back as ZF_SUCCESS or
                        // ZF_ERROR.
                        postParams("appapi/shop_cart/order_payment", new FormBody.Builder().add("order_id", data.getOrder_id())
                                .add("op_type", op_type).add("op_source", "2").build(), ZF_SUCCESS, ZF_ERROR);
                        dialog.dismiss();
                        break;
                    case R.id.dismiss_text:
                        dialog.dismiss();
                        break;
                }
                // Tapping WeChat sets op_type "2", so the Alipay icon turns unselected and the
                // WeChat icon turns selected.
                zfb.setBackgroundResource(op_type.equals("1") ? R.mipmap.cart_select : R.mipmap.cart_select_normalx);
                weix.setBackgroundResource(op_type.equals("2") ? R.mipmap.cart_select : R.mipmap.cart_select_normalx);
            }
        };
        view.findViewById(R.id.lin_payment_zfb).setOnClickListener(listener);
        view.findViewById(R.id.lin_weix).setOnClickListener(listener);
        view.findViewById(R.id.payment_ok).setOnClickListener(listener);
        view.findViewById(R.id.dismiss_text).setOnClickListener(listener);
        dialog.show();
    }

    /**
     * Runs on the main thread. Every message first hides the progress view, whatever its code.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            rlPgMain.setVisibility(View.GONE);
            switch (msg.what) {
                case SUCCESS:
                    acro.setVisibility(View.VISIBLE);
                    data = new Gson().fromJson((String) msg.obj, OrderDetailsEntity.class).getData();
                    initData();
                    break;
                case ERROR:
                    // ERROR comes only from loading the detail, and it shows the empty view
                    // instead of the content.
                    rlLin.setVisibility(View.VISIBLE);
                    acro.setVisibility(View.GONE);
                    baseEmpty.setText("您还没有订单");
                    break;
                case Q_SUCCESS://确认收货、取消订单成功
                    finish();
                    break;
                case Q_ERROR:
                case ZF_ERROR:
                    // obj is null when send posted an empty message after a network failure or an
                    // unparsable body, so no toast is shown then.
                    if (msg.obj != null) {
                        ToolsToast.showShort(new Gson().fromJson((String) msg.obj, BaseCartEntity.class).getMsg());
                    }
                    break;
                case ZF_SUCCESS:
                    PaymentEntity.DataBean pay = new Gson().fromJson((String) msg.obj, PaymentEntity.class).getData();
                    // An empty Alipay signature means the server prepared a WeChat payment;
                    // otherwise the signature string is handed to Alipay.
                    if (pay.getAlipay_signature().equals("")) {
                        weixinPay(pay.getWechat_prepay());
                    } else {
                        ZFBpay(pay.getAlipay_signature());
                    }
                    break;
                case SDK_PAY_FLAG:
                    String resultStatus = new PayResult((String) msg.obj).getResultStatus();
                    // "9000" opens PaySuccessActivity and closes this screen, "8000" shows that
                    // the result is still being confirmed, and any other status shows a failure
                    // toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        getOperation().forward(PaySuccessActivity.class);
                        finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToolsToast.showShort("支付结果确认中");
                    } else {
                        ToolsToast.showShort("支付失败");
                    }
                    break;
            }
        }
    };

    private void confirmParams() {
        rlPgMain.setVisibility(View.VISIBLE);
        acro.setVisibility(View.GONE);
        getParams("appapi/my_order/order_detail?order_sn=" + order_sn, SUCCESS, ERROR);
    }

    /**
     * The stored domain is used as a prefix and needs a trailing slash; when none is stored, the
     * default HTTPS host is used.
     */
    private String url(String path) {
        if (ToolSP.get(this, "domain").equals("")) {
            return "https://www.shop.example/" + path;
        }
        return ToolSP.get(this, "domain") + path;
    }

    private void getParams(String path, int ok, int err) {
        send(new Request.Builder().get().url(url(path)), ok, err);
    }

    private void postParams(String path, RequestBody body, int ok, int err) {
        send(new Request.Builder().post(body).url(url(path)), ok, err);
    }

    /**
     * status 为200时发 ok，否则发 err；obj 为返回的字符串，网络失败或无法解析时为 null
     */
    private void send(Request.Builder builder, final int ok, final int err) {
        // Every request carries the stored auth_token header.
        Request request = builder.header("auth_token", ToolSP.get(this, "auth_token")).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure posts err with no obj.
                handler.sendEmptyMessage(err);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String htmlStr = response.body().string();
                BaseCartEntity base = null;
                try {
                    // Gson returns null for an empty body and throws for malformed JSON; both
                    // cases end as err with no obj.
                    base = new Gson().fromJson(htmlStr, BaseCartEntity.class);
                } catch (JsonParseException e) {
                    base = null;
                }
                if (base == null) {
                    handler.sendEmptyMessage(err);
                    return;
                }
                // Status 200 posts ok and any other status posts err, both with the body attached
                // so the handler can show msg.
                handler.sendMessage(handler.obtainMessage(base.getStatus() == 200 ? ok : err, htmlStr));
            }
        });
    }

    /**
     * 微信支付
     */
    private void weixinPay(PaymentEntity.DataBean.WechatPrepayBean wechat_prepay) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        // Every PayReq field except packageValue comes from the server's prepay data.
        req.appId = wechat_prepay.getAppid();
        req.partnerId = wechat_prepay.getPartnerid();
        req.prepayId = wechat_prepay.getPrepayid();
        req.nonceStr = wechat_prepay.getNonce_str();
        req.timeStamp = wechat_prepay.getTimestamp();
        req.packageValue = "Sign=WXPay";
        // The signature is computed locally over the same appId, nonce, package, partner, prepay
        // id and timestamp placed in the request, so any change to one field must be matched here.
        req.sign = ToolsSign.sign(wechat_prepay.getAppid(), wechat_prepay.getNonce_str(),
                "Sign=WXPay", wechat_prepay.getPartnerid(), wechat_prepay.getPrepayid(), wechat_prepay.getTimestamp());
        api.sendReq(req);
    }

    /**
     * 支付宝支付，PayTask.pay 会阻塞，放在子线程
     */
    private void ZFBpay(final String payInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask(OrderDetailsActivity.this).pay(payInfo);
                // The result is posted to the handler so it is read and acted on back on the main
                // thread.
                handler.sendMessage(handler.obtainMessage(SDK_PAY_FLAG, result));
            }
        }).start();
    }
}
