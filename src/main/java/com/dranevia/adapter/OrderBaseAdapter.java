/*
 * Shows one row per order and handles payment, logistics and customer-service actions from each
 * row's buttons. getView fills a row, starts a group-buy lookup for its order and attaches click
 * handlers. Tapping pay builds the payment-method dialog; confirming it makes paymentParams post
 * the order on an OkHttp thread. Every network result becomes a Message for the shared handler,
 * which runs on the thread that built the adapter. The handler either records a group-buy count in
 * tgNums or starts WeChat or Alipay. Alipay's waiting call runs on a thread of its own and reports
 * back through the same handler.
 */
package com.dranevia.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.activity.LogisticsTrackingAty;
import com.dranevia.activity.OrderDetailsActivity;
import com.dranevia.entity.BaseCartEntity;
import com.dranevia.entity.GroupResultEntity;
import com.dranevia.entity.OrderListAllEntity;
import com.dranevia.entity.PayResult;
import com.dranevia.entity.PaymentEntity;
import com.dranevia.entity.SubmitEntity;
import com.dranevia.http.CrashUtil;
import com.dranevia.tools.ToolLog;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolUnit;
import com.dranevia.tools.ToolsPhone;
import com.dranevia.tools.ToolsSign;
import com.dranevia.tools.ToolsToast;
import com.dranevia.view.custormView.CustormListView;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Adapter for the order list. Each row shows the bonded (cn) and direct-mail (jp) sub-order
 * numbers, the products, and two buttons whose meaning depends on the order status. The payment
 * dialog and the chosen payment method live in fields shared by all rows, so they hold whatever
 * the last tapped row set; group-buy counts are kept per order id.
 */
public class OrderBaseAdapter extends BaseAdapter {
    private static final int WRITE_ElXTERNAL_STORAGE_REQUEST_CODE = 1;
    List<OrderListAllEntity.DataBean> data;
    private Context mContext;
    /**
     * Message codes for Alipay results. ZFBpay's worker thread sends SDK_PAY_FLAG with the raw
     * result string as obj.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * Client info for the customer-service chat. conversation overwrites its name and avatar on
     * every tap, so one map serves all rows.
     */
    HashMap<String, String> info;
    /**
     * The logistics choice sheet. popupSexDialog replaces it on each tap, so show is only valid
     * right after that call.
     */
    private Dialog mDig_SexDialog;
    private View mVi_dialogContentView;
    /**
     * mWl and mWindow are scratch fields shared by both dialog builders, and each builder
     * overwrites them.
     */
    private WindowManager.LayoutParams mWl;
    private Window mWindow;
    private View mVi_dialogOrderView;
    AllOrderListViewAdapter mAllOrderListViewAdapter;

    public static OrderBaseAdapter instance;

    /**
     * The handler tells results apart only by what, so every code in this class must be distinct
     * and non-zero. Zero is what a new Message starts with.
     */
    private static final int Q_SUCCESS = 1013;
    private static final int Q_ERROR = 1023;

    private static final int ZF_SUCCESS = 1133;
    private static final int ZF_ERROR = 1144;

    /**
     * Outcomes of shoppingParams. For these codes the order id travels in the Message's data
     * bundle, not in obj.
     */
    private final int S_SUCCESS = 1000;
    private final int S_ERROR = 1001;
    String money = "";
    /**
     * The last group-buy count received. Payment is decided per order from tgNums: an order with
     * no entry may pay until its own group-buy response reports "0".
     */
    String tg_num = "";
    /**
     * Maps an order id to the remaining group-buy count exactly as the server sent it. A later
     * response for the same order overwrites the earlier one, and an error response removes the
     * entry.
     */
    private final HashMap<String, String> tgNums = new HashMap<>();
    /**
     * Holds "payment_zfb" or "payment_wx". popupCameraDialog resets it to "payment_zfb" each time
     * it builds the dialog.
     */
    private String payment_ = "";
    private Dialog mDig_OrderDialog;
    private IWXAPI api;
    SubmitEntity mSubmitEntity;
    private Dialog mDig_upLoadImageDialog;
    /**
     * payError reads order_sn. The pay click in getView assigns only order_id and money among
     * these fields.
     */
    String order_sn = "";
    String order_id = "";
    String order_mon = "";

    /**
     * Keeps the caller's list by reference, so later edits to it appear after
     * notifyDataSetChanged. A null list counts as zero rows.
     */
    public OrderBaseAdapter(Context context, List<OrderListAllEntity.DataBean> data) {
        mContext = context;
        this.data = data;

        info = new HashMap<>();
    }

    /**
     * Opens order details with the order_sn field as "id" and the argument as "str". The row item
     * clicks send the same two extras, with "str" empty.
     */
    public void payError(String id) {
        Intent intent = new Intent(mContext, OrderDetailsActivity.class);
        intent.putExtra("id", order_sn);
        intent.putExtra("str", id);
        mContext.startActivity(intent);
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, and a reused convertView keeps its ViewHolder in its tag. Anything
        // not set below for every order carries over from the order the view last showed.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_order_base_itme, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final OrderListAllEntity.DataBean databean = data.get(position);
        // Starts a group-buy request every time a row is bound, scrolling included. Its answer
        // is stored under this order's id.
        shoppingParams(databean.getOrder_id());

        // A sub-order section is shown only when its number is non-empty. For example, an order
        // with only a bonded number hides the direct-mail section.
        if (!databean.getCn_order_sn().equals("")) {
            holder.relCn.setVisibility(View.VISIBLE);
        } else {
            holder.relCn.setVisibility(View.GONE);
        }
        if (!databean.getJp_order_sn().equals("")) {
            holder.relJp.setVisibility(View.VISIBLE);
        } else {
            holder.relJp.setVisibility(View.GONE);
        }
        holder.time.setText(databean.getConfirm_time());
        holder.orderCn.setText("保税订单：(" + databean.getCn_order_sn() + ")");
        holder.orderJp.setText("直邮订单：(" + databean.getJp_order_sn() + ")");
        holder.orderStatusCn.setText(databean.getCn_order_status());
        holder.orderStatusJp.setText(databean.getJp_order_status());

        holder.manoy.setText("￥" + databean.getPay_money() + "");

        // These are separate ifs matched against exact status strings. "Awaiting payment" shows
        // only the "pay" button. "Awaiting shipment" and "pending processing" show "view
        // logistics" plus the customer-service button. "Awaiting receipt" shows only "view
        // logistics". Completed, cancelled, closed, returned and invalid hide both buttons. Any
        // other status leaves both buttons as the recycled row had them.
        if (databean.getOrder_status().equals("待付款")) {
            holder.allOrderZf.setText("支付");
            holder.allOrderZf.setVisibility(View.VISIBLE);
            holder.allOrderCd.setVisibility(View.GONE);
        }

        if (databean.getOrder_status().equals("待发货")) {
            holder.manoy.setText("￥" + databean.getPay_money() + "");
            holder.allOrderZf.setVisibility(View.VISIBLE);
            holder.allOrderCd.setVisibility(View.VISIBLE);
            holder.allOrderZf.setText("查看物流");
        }
        if (databean.getOrder_status().equals("待收货")) {
            holder.allOrderZf.setVisibility(View.VISIBLE);
            holder.allOrderCd.setVisibility(View.GONE);
            holder.allOrderZf.setText("查看物流");
        }
        if (databean.getOrder_status().equals("待处理")) {
            holder.allOrderCd.setVisibility(View.VISIBLE);
            holder.allOrderZf.setVisibility(View.VISIBLE);
            holder.allOrderZf.setText("查看物流");
        }
        if (databean.getOrder_status().equals("交易完成")) {
            holder.allOrderZf.setVisibility(View.GONE);
            holder.allOrderCd.setVisibility(View.GONE);
        }
        if (databean.getOrder_status().equals("已取消")) {
            holder.allOrderZf.setVisibility(View.GONE);
            holder.allOrderCd.setVisibility(View.GONE);
        }
        if (databean.getOrder_status().equals("交易关闭")) {
            holder.allOrderZf.setVisibility(View.GONE);
            holder.allOrderCd.setVisibility(View.GONE);

        }
        if (databean.getOrder_status().equals("退货")) {
            holder.allOrderZf.setVisibility(View.GONE);
            holder.allOrderCd.setVisibility(View.GONE);

        }
        if (databean.getOrder_status().equals("无效")) {
            holder.allOrderZf.setVisibility(View.GONE);
            holder.allOrderCd.setVisibility(View.GONE);

        }

        // An empty group-buy text hides the label, so rows without a group buy show nothing there.
        if (databean.getGb_info().equals("")) {
            holder.tuan.setVisibility(View.GONE);
        } else {
            holder.tuan.setText(databean.getGb_info());
            holder.tuan.setVisibility(View.VISIBLE);
        }

        // Making the nested adapter views non-focusable keeps them from taking focus away from the
        // outer list row.
        holder.allOrdreGridview.setFocusable(false);
        holder.listviewOrder.setFocusable(false);
        // More than one product uses a single-row horizontal grid. Zero or one product uses the
        // vertical list.
        if (databean.getNew_prod_list().size() > 1) {
            holder.allOrdreGridview.setVisibility(View.VISIBLE);
            holder.listviewOrder.setVisibility(View.GONE);
            // Width is the product count times dip2px(160), so 4 products give 4 × dip2px(160);
            // height is dip2px(mContext, 120). numColumns equals the count, which keeps all
            // products on one row. NO_STRETCH holds each column at its set width, with dip2px(25)
            // between columns.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(databean.getNew_prod_list().size() * ToolUnit.dip2px(160),
                    ToolUnit.dip2px(mContext, 120));
            holder.allOrdreGridview.setLayoutParams(params);
            holder.allOrdreGridview.setColumnWidth(ToolUnit.dip2px(mContext, 120));
            holder.allOrdreGridview.setHorizontalSpacing(ToolUnit.dip2px(25));
            holder.allOrdreGridview.setStretchMode(GridView.NO_STRETCH);
            holder.allOrdreGridview.setNumColumns(databean.getNew_prod_list().size());
            // A new grid adapter is made on every bind, because a recycled view may hold another
            // order's products.
            AllOrderGridViewAdapter mAllOrderGridViewAdapter = new AllOrderGridViewAdapter(mContext, databean.getNew_prod_list());
            holder.allOrdreGridview.setAdapter(mAllOrderGridViewAdapter);
            // Any product cell opens the whole order's details; the tapped position is not used.
            holder.allOrdreGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                    intent.putExtra("str", "");
                    intent.putExtra("id", databean.getOrder_sn());
                    mContext.startActivity(intent);
                }
            });
        } else {
            // The field is overwritten on each bind, so it only holds the adapter of the row bound
            // most recently.
            mAllOrderListViewAdapter = new AllOrderListViewAdapter(mContext, databean.getNew_prod_list());
            holder.listviewOrder.setAdapter(mAllOrderListViewAdapter);
            holder.listviewOrder.setDivider(new ColorDrawable(mContext.getResources().getColor(R.color.divider_2)));
            // setDividerHeight takes pixels, so the divider is 2 pixels on every screen density.
            holder.listviewOrder.setDividerHeight(2);
            holder.allOrdreGridview.setVisibility(View.GONE);
            holder.listviewOrder.setVisibility(View.VISIBLE);

            holder.listviewOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                    intent.putExtra("id", databean.getOrder_sn());
                    intent.putExtra("str", "");
                    mContext.startActivity(intent);
                }
            });
        }

        // Handlers are recreated on every bind and capture this row's databean, so a recycled view
        // always acts on the order it currently shows. The status is read again at click time from
        // that same bean.
        holder.allOrderZf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (databean.getOrder_status().equals("待付款")) {
                    // popupCameraDialog must run before the show below because it replaces
                    // mDig_OrderDialog. It receives the order id, which paymentParams later sends
                    // as the "order_id" form field. The dialog is built even when the full-group
                    // check then refuses payment.
                    popupCameraDialog(databean.getOrder_id(), databean.getPay_money());
                    order_id = databean.getOrder_id();
                    money = databean.getPay_money();
                    // "0" means the group is full and payment is refused. The count comes from
                    // this order's group-buy response.
                    if (!"0".equals(tgNums.get(databean.getOrder_id()))) {
                        mDig_OrderDialog.show();
                    } else {
                        ToolsToast.showLong("该团已满，无法支付");
                    }


                } else {
                    // If either sub-order number is empty, tracking opens straight away for the
                    // main order number; this includes the case where both are empty. Only when
                    // both numbers exist does a sheet let the user pick the bonded or the
                    // direct-mail number.
                    if (databean.getCn_order_sn().equals("") || databean.getJp_order_sn().equals("")) {
                        Intent intent = new Intent(mContext, LogisticsTrackingAty.class);
                        intent.putExtra("id", databean.getOrder_sn());
                        mContext.startActivity(intent);
                    } else {
                        // Same ordering rule as for payment: the sheet must be built into
                        // mDig_SexDialog before show.
                        popupSexDialog(databean.getCn_order_sn(), databean.getJp_order_sn());
                        mDig_SexDialog.show();
                    }
                }


            }
        });
        // This button opens customer service whatever the status. getView only makes it visible
        // for awaiting shipment and pending processing.
        holder.allOrderCd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               conversation();
            }
        });
        return convertView;
    }


    /**
     * 客服
     */
    private void conversation() {
        // Name and avatar come from stored preferences and are written into the shared map on
        // every tap before the chat intent is built.
        info.put("name", ToolSP.get(mContext,"userName"));
        info.put("avatar", ToolSP.get(mContext,"userAvatar"));

        Intent intent = new MQIntentBuilder(mContext).setClientInfo(info).build();
        mContext.startActivity(intent);
    }


    /**
     * 支付方式
     */
    private void popupCameraDialog(String order_sn, String pay_money) {
        // Builds a new dialog on each call and stores it in mDig_OrderDialog. The previous dialog
        // and its listeners are not reused.
        mVi_dialogOrderView = View.inflate(mContext, R.layout.dialog_oeder_choose, null);
        mDig_OrderDialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        mDig_OrderDialog.setContentView(mVi_dialogOrderView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mWindow = mDig_OrderDialog.getWindow();
        mWindow.setWindowAnimations(R.style.photo_dialog_animstyle);
        mWl = mWindow.getAttributes();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // x is 0 and y is the screen height in pixels taken from the default display; for example,
        // a 1920-pixel-tall screen gives y = 1920. Width fills the screen and height wraps the
        // content.
        mWl.x = 0;
        mWl.y = outMetrics.heightPixels;
        mWl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mWl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mDig_OrderDialog.onWindowAttributesChanged(mWl);
        // Taps outside do not close it; the cancel text or the confirm button does.
        mDig_OrderDialog.setCanceledOnTouchOutside(false);

        final ImageView payment_zfb = (ImageView) mVi_dialogOrderView.findViewById(R.id.payment_zfb_img);
        final ImageView payment_weix = (ImageView) mVi_dialogOrderView.findViewById(R.id.weix_img);
        final ImageView payment_yl = (ImageView) mVi_dialogOrderView.findViewById(R.id.payment_yl_img);

        RelativeLayout lin_weix = (RelativeLayout) mVi_dialogOrderView.findViewById(R.id.lin_weix);
        RelativeLayout lin_payment_zfb = (RelativeLayout) mVi_dialogOrderView.findViewById(R.id.lin_payment_zfb);
        TextView payment_ok = (TextView) mVi_dialogOrderView.findViewById(R.id.payment_ok);

        final TextView payment_jine = (TextView) mVi_dialogOrderView.findViewById(R.id.payment_jine);
        payment_jine.setText("￥" + pay_money);

        // Alipay is preselected both visually and in payment_, so confirming without tapping a row
        // pays with Alipay. The UnionPay image is only reset when one of the two rows is tapped.
        payment_zfb.setBackgroundResource(R.mipmap.cart_select);
        payment_weix.setBackgroundResource(R.mipmap.cart_select_normalx);

        payment_ = "payment_zfb";
        lin_payment_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payment_zfb.setBackgroundResource(R.mipmap.cart_select);
                payment_weix.setBackgroundResource(R.mipmap.cart_select_normalx);
                payment_yl.setBackgroundResource(R.mipmap.cart_select_normalx);
                payment_ = "payment_zfb";
            }
        });
        lin_weix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payment_zfb.setBackgroundResource(R.mipmap.cart_select_normalx);
                payment_weix.setBackgroundResource(R.mipmap.cart_select);
                payment_yl.setBackgroundResource(R.mipmap.cart_select_normalx);
                payment_ = "payment_wx";
            }
        });

        payment_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Here order_sn is this method's parameter, which holds the order id passed from
                // getView. Any payment_ value other than the two shown only shows a UnionPay toast
                // and sends nothing. The dialog closes as soon as the request is queued, before
                // any answer arrives.
                if (payment_.equals("payment_zfb")) {
                    paymentParams(order_sn, "1", "2");
                } else if (payment_.equals("payment_wx")) {
                    paymentParams(order_sn, "2", "2");
                } else {
                    ToolsToast.showShort("银联");
                }
                mDig_OrderDialog.dismiss();
            }
        });
        // 取消按钮
        mVi_dialogOrderView.findViewById(R.id.dismiss_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //销毁弹出框
                mDig_OrderDialog.dismiss();
            }
        });
    }


    /**
     * 订单支付
     */
    private void paymentParams(String order_sn, String type, String op_source) {
        // The stored domain is used as a prefix, with the path appended directly, so it needs a
        // trailing slash: domain "X/" gives "X/appapi/shop_cart/order_payment". An empty domain
        // falls back to the built-in host.
        String url = null;
        if (ToolSP.get(mContext, "domain").equals("")) {
            url = "https://www.shop.example/appapi/shop_cart/order_payment";
        } else {
            url = ToolSP.get(mContext, "domain") + "appapi/shop_cart/order_payment";
        }
        /**创建okHttpclient对象*/
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("order_id", order_sn);
        builder.add("op_type", type);//1支付宝，2微信
        builder.add("op_source", op_source);

        RequestBody requestBody = builder.build();

        final Request request = new Request.Builder()
                .post(requestBody)
                .url(url).header("auth_token", ToolSP.get(mContext, "auth_token"))
                .build();
        Call call = okHttpClient.newCall(request);
        // Both callbacks run on an OkHttp worker thread, so every UI effect below goes through the
        // handler.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call arg0, IOException arg1) {
                // A transport failure, where no response arrives at all, shows the same failure
                // toast as a bad status.
                showPayFailed();
            }

            @Override
            public void onResponse(Call arg0, Response arg1) throws IOException {
                // A new Message has what 0, and only the branches below change it. Zero therefore
                // marks "no usable answer" and leads to showPayFailed instead of a handler
                // message.
                Message msg = new Message();
                // string() reads the whole body once; the same text is then parsed twice, first
                // for the status and then by Gson into the entity class.
                String htmlStr = arg1.body().string();
                if (htmlStr != null) {
                    Gson gson = null;

                    try {
                        JSONObject obj = new JSONObject(htmlStr);
                        String status = obj.getString("status");
                        // status is a string field inside the JSON body, not the HTTP code. 200
                        // carries payment data; 400, 402 and 404 carry a message for a toast. Any
                        // other status, or a parse exception, shows a payment failure toast.
                        if (status.equals("200")) {
                            gson = new Gson();
                            PaymentEntity RootStr = gson.fromJson(htmlStr, PaymentEntity.class);
                            msg.what = ZF_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            gson = new Gson();
                            BaseCartEntity BaseStr = gson.fromJson(htmlStr, BaseCartEntity.class);
                            msg.obj = BaseStr;
                            msg.what = ZF_ERROR;
                        } else if (status.equals("404")) {
                            gson = new Gson();
                            BaseCartEntity BaseStr = gson.fromJson(htmlStr, BaseCartEntity.class);
                            msg.obj = BaseStr;
                            msg.what = ZF_ERROR;
                        } else if (status.equals("402")) {
                            gson = new Gson();
                            BaseCartEntity BaseStr = gson.fromJson(htmlStr, BaseCartEntity.class);
                            msg.obj = BaseStr;
                            msg.what = ZF_ERROR;
                        }
                    } catch (Exception e) {
                        // After an exception, what stays 0, so the user sees the failure toast.
                        CrashUtil.Exception2String(e);
                        e.printStackTrace();
                    }
                } else {
                    msg.what = ZF_ERROR;
                }
                if (msg.what == 0) {
                    showPayFailed();
                } else {
                    handler.sendMessage(msg);
                }
            }
        });
    }

    private void showPayFailed() {
        // Posting to the handler makes the toast run on the handler's thread instead of the OkHttp
        // thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToolsToast.showShort("支付失败");
            }
        });
    }

    /**
     * 微信支付
     */
    private void weixinPay(PaymentEntity.DataBean.WechatPrepayBean wechat_prepay) {
        // A new API object is created for each payment.
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        req.appId = wechat_prepay.getAppid();
        req.partnerId = wechat_prepay.getPartnerid();
        req.prepayId = wechat_prepay.getPrepayid();
        req.nonceStr = wechat_prepay.getNonce_str();
        req.timeStamp = wechat_prepay.getTimestamp();
        // packageValue is the fixed "Sign=WXPay". The signature covers appid, nonce, package,
        // partner id, prepay id and timestamp, taken from the same getters that fill req, so the
        // signed values and the sent values match.
        req.packageValue = "Sign=WXPay";
        req.sign = ToolsSign.sign(wechat_prepay.getAppid(), wechat_prepay.getNonce_str(),
                "Sign=WXPay", wechat_prepay.getPartnerid(), wechat_prepay.getPrepayid(), wechat_prepay.getTimestamp());
        // sendReq hands the request to WeChat, and nothing here waits for or handles its outcome.
        api.sendReq(req);
    }


    /**
     * Handler() binds to the Looper of the thread that creates the adapter. Construct the adapter
     * on the main thread so the toasts and notifyDataSetChanged in here run there.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult splits Alipay's raw result string; only its resultStatus is used.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = payResult.getResultStatus();
                    ToolLog.d("resultStatus" + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功 判断resultStatus 为非"9000"则代表可能支付失败
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。

                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToolsToast.showShort("支付结果确认中");
                        } else {
                            ToolsToast.showShort("支付失败");
                        }
                    }
                    break;
                }

                case SDK_CHECK_FLAG: {
                    ToolsToast.showShort("检查结果为：" + msg.obj);
                    break;
                }

                case S_SUCCESS: {
                    GroupResultEntity mGroupResultEntity = (GroupResultEntity) msg.obj;
                    // Stores the remaining group-buy count; "0" later blocks payment for that order.
                    tg_num = mGroupResultEntity.getData().getDiff_gb_num();
                    tgNums.put(msg.getData().getString("order_id"), tg_num);
                    break;
                }
                // Removing the entry lets that order pay again until a later response reports "0".
                case S_ERROR:
                    tgNums.remove(msg.getData().getString("order_id"));
                    break;
                // Refreshes every row. Rebinding the visible rows calls getView, which starts new
                // group-buy lookups for them.
                case Q_SUCCESS: {
                    notifyDataSetChanged();
                    break;
                }
                case Q_ERROR:
                    BaseCartEntity baseCartEntity = (BaseCartEntity) msg.obj;
                    ToolsToast.showLong(baseCartEntity.getMsg().toString());
                    break;
                // An empty Alipay signature selects WeChat with the prepay block. Any other value
                // is passed to Alipay as the order string.
                case ZF_SUCCESS: {
                    PaymentEntity mPaymentEntity = (PaymentEntity) msg.obj;
                    if (mPaymentEntity.getData().getAlipay_signature().equals("")) {
                        weixinPay(mPaymentEntity.getData().getWechat_prepay());
                    } else {
                        ZFBpay(mPaymentEntity.getData().getAlipay_signature());
                    }
                    break;
                }
                case ZF_ERROR:
                    BaseCartEntity baseCartEntity1 = (BaseCartEntity) msg.obj;
                    ToolsToast.showLong(baseCartEntity1.getMsg().toString());
                    break;
            }
        }

        ;
    };

    /**
     * 调用支付宝支付接口
     */
    public void ZFBpay(final String payInfo) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) mContext);
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Caches one row's views in the convertView tag so that recycled rows skip the view lookups.
     * The fields are package-private so the binder class in this package can assign them.
     */
    static class ViewHolder {

        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.listview_order)
        CustormListView listviewOrder;
        @Bind(R.id.all_ordre_gridview)
        GridView allOrdreGridview;
        @Bind(R.id.order_cn)
        TextView orderCn;
        @Bind(R.id.order_status_cn)
        TextView orderStatusCn;
        @Bind(R.id.rel_cn)
        RelativeLayout relCn;
        @Bind(R.id.order_jp)
        TextView orderJp;
        @Bind(R.id.order_status_jp)
        TextView orderStatusJp;
        @Bind(R.id.rel_jp)
        RelativeLayout relJp;
        @Bind(R.id.jine)
        TextView jine;
        @Bind(R.id.manoy)
        TextView manoy;
        @Bind(R.id.rl_order_gone)
        RelativeLayout rlOrderGone;
        @Bind(R.id.all_order_zf)
        TextView allOrderZf;
        @Bind(R.id.all_order_cd)
        TextView allOrderCd;
        @Bind(R.id.tuan)
        TextView tuan;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * 物流选择
     */
    private void popupSexDialog(String njc, String njp) {
        // Builds a new sheet on each call, and taps outside close it. The two buttons get new
        // labels here: bonded goods logistics and direct-mail goods logistics. Their handlers
        // capture njc and njp.
        mVi_dialogContentView = View.inflate(mContext, R.layout.dialog_sex, null);
        mDig_SexDialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        mDig_SexDialog.setContentView(mVi_dialogContentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mWindow = mDig_SexDialog.getWindow();
        Button llNam = (Button) mVi_dialogContentView.findViewById(R.id.ll_nan);
        Button llNv = (Button) mVi_dialogContentView.findViewById(R.id.ll_nv);
        mWindow.setWindowAnimations(R.style.photo_dialog_animstyle);
        mWl = mWindow.getAttributes();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Same placement as the payment dialog: x 0, y equal to the screen height in pixels, full
        // width and content height.
        mWl.x = 0;
        mWl.y = outMetrics.heightPixels;
        mWl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mWl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mDig_SexDialog.onWindowAttributesChanged(mWl);
        mDig_SexDialog.setCanceledOnTouchOutside(true);

        llNam.setText("保税商品物流");
        llNv.setText("直邮商品物流");
        // 保税物流
        llNam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each choice opens tracking with that sub-order number and then closes the sheet.
                Intent intent = new Intent(mContext, LogisticsTrackingAty.class);
                intent.putExtra("id", njc);
                mContext.startActivity(intent);
                mDig_SexDialog.dismiss();
            }
        });
        // 直邮物流
        llNv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LogisticsTrackingAty.class);
                intent.putExtra("id", njp);
                mContext.startActivity(intent);
                mDig_SexDialog.dismiss();
            }
        });
        // 取消
        mVi_dialogContentView.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDig_SexDialog.dismiss();
            }
        });
    }


    /**
     * 拼团结果
     */
    public void shoppingParams(String order_id) {
        // The order id goes into the query string, and the domain rule is the same as in
        // paymentParams, so a stored domain needs a trailing slash.
        String url = null;
        if (ToolSP.get(mContext, "domain").equals("")) {
            url = "https://www.shop.example/appapi/my_order/group_buy_result?order_id=" + order_id;
        } else {
            url = ToolSP.get(mContext, "domain") + "appapi/my_order/group_buy_result?order_id=" + order_id;
        }
        /**创建okHttpclient对象*/
        OkHttpClient okHttpClient = new OkHttpClient();
        new FormBody.Builder();

        final Request request = new Request.Builder()
                .get()
                .url(url).header("auth_token", ToolSP.get(mContext, "auth_token")).header("version", ToolsPhone.getVersion())
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call arg0, IOException arg1) {

            }

            @Override
            public void onResponse(Call arg0, Response arg1) throws IOException {
                Message msg = new Message();
                String htmlStr = arg1.body().string();
                if (htmlStr != null) {
                    Gson gson = null;

                    try {
                        JSONObject obj = new JSONObject(htmlStr);
                        String status = obj.getString("status");
                        // Status 200 yields S_SUCCESS; 400, 404, a parse exception or a null body
                        // yield S_ERROR. Any other status leaves what at 0, and the handler has no
                        // case for 0, so that order's entry is left unchanged.
                        if (status.equals("200")) {
                            gson = new Gson();
                            GroupResultEntity RootStr = gson.fromJson(htmlStr, GroupResultEntity.class);
                            msg.what = S_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = S_ERROR;
                        } else if (status.equals("404")) {
                            msg.what = S_ERROR;
                        }
                    } catch (Exception e) {
                        msg.what = S_ERROR;
                        CrashUtil.Exception2String(e);
                        e.printStackTrace();
                    }
                } else {
                    msg.what = S_ERROR;
                }
                // The captured order_id parameter is attached to every message, so lookups for
                // different rows that finish out of order still update the right tgNums entry.
                msg.getData().putString("order_id", order_id);
                handler.sendMessage(msg);
            }
        });
    }
}
