/*
 * Shows one order's details. onCreate reads the order number from the "id" intent extra, and
 * confirmParams fetches the order with OkHttp. Each network callback parses the JSON, turns its
 * status field into a Message and posts it to handler, which runs on the main thread, hides the
 * progress overlay and either fills the screen through initData and the two initEvent methods or
 * shows the empty state. initData fills two parallel sections, one from getCn() and one from
 * getGp(), each with its own product list, collapsible footer and logistics row. The cancel and
 * confirm actions report back through the same handler, where Q_SUCCESS closes the screen.
 */
package com.dranevia.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.adapter.OrderCnDetailsAdapter;
import com.dranevia.adapter.OrderDetailsDiscountAdapter;
import com.dranevia.adapter.OrderJapDetailsAdapter;
import com.dranevia.base.BaseActivity;
import com.dranevia.dialog.DialogUtils;
import com.dranevia.entity.BaseCartEntity;
import com.dranevia.entity.OrderDetailsEntity;
import com.dranevia.http.CrashUtil;
import com.dranevia.tools.ToolLog;
import com.dranevia.tools.ToolSP;
import com.dranevia.view.custormView.CustormListView;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 订单详情页
 */

public class OrderDetailsAty extends BaseActivity {

    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_share)
    TextView baseShare;
    @Bind(R.id.order_ok)
    TextView orderOk;
    @Bind(R.id.order_name_text)
    TextView orderNameText;
    @Bind(R.id.order_phone_text)
    TextView orderPhoneText;
    @Bind(R.id.order_sheng_text)
    TextView orderShengText;
    @Bind(R.id.lin_order)
    LinearLayout linOrder;
    @Bind(R.id.textview_address)
    TextView textviewAddress;
    @Bind(R.id.lin_order_addess)
    RelativeLayout linOrderAddess;
    @Bind(R.id.order_date)
    TextView orderDate;
    @Bind(R.id.order_time)
    TextView orderTime;
    @Bind(R.id.order_details)
    TextView orderDetails;
    @Bind(R.id.order_exlistview)
    CustormListView orderExlistview;
    @Bind(R.id.order_amount)
    TextView orderAmount;
    @Bind(R.id.zonghe)
    TextView zonghe;
    @Bind(R.id.baoshuiqu)
    TextView baoshuiqu;
    @Bind(R.id.zhiyou)
    TextView zhiyou;
    @Bind(R.id.rl_jine_yun)
    LinearLayout rlJineYun;
    @Bind(R.id.order_freight)
    TextView orderFreight;
    @Bind(R.id.order_tariffs)
    TextView orderTariffs;
    @Bind(R.id.order_coupons)
    TextView orderCoupons;
    @Bind(R.id.order_envelope)
    TextView orderEnvelope;
    @Bind(R.id.order_money)
    TextView orderMoney;
    @Bind(R.id.order_payment)
    TextView orderPayment;
    @Bind(R.id.huodong)
    TextView huodong;
    @Bind(R.id.discount)
    CustormListView discount;
    @Bind(R.id.rl_jine_sui)
    LinearLayout rlJineSui;
    @Bind(R.id.lin_order_details)
    LinearLayout linOrderDetails;
    @Bind(R.id.bao)
    TextView bao;
    @Bind(R.id.shui)
    TextView shui;
    @Bind(R.id.type)
    TextView type;
    @Bind(R.id.mun)
    TextView mun;
    @Bind(R.id.iv_down)
    ImageView ivDown;
    @Bind(R.id.order_view_foot)
    LinearLayout orderViewFoot;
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
    @Bind(R.id.bao1)
    TextView bao1;
    @Bind(R.id.shui1)
    TextView shui1;
    @Bind(R.id.type1)
    TextView type1;
    @Bind(R.id.order_exlistview1)
    CustormListView orderExlistview1;
    @Bind(R.id.mun1)
    TextView mun1;
    @Bind(R.id.iv_down1)
    ImageView ivDown1;
    @Bind(R.id.order_view_foot1)
    LinearLayout orderViewFoot1;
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
    /**
     * Progress overlay, shown by confirmParams while the detail request runs; handler hides it
     * before acting on any message.
     */
    @Bind(R.id.rl_pg_main)//loding
            RelativeLayout rlPgMain;
    @Bind(R.id.scollview)
    ScrollView scrollview;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.base_empty)
    TextView baseEmpty;
    @Bind(R.id.rl_lin)
    RelativeLayout rlLin;
    @Bind(R.id.cn_lin)
    LinearLayout cnLin;
    @Bind(R.id.jp_lin)
    LinearLayout jpLin;
    @Bind(R.id.no_text_add)
    TextView noTextAdd;

    /**
     * Message codes for the confirm and cancel requests. Only Q_SUCCESS has a branch in handler,
     * and that branch finishes the activity.
     */
    private static final int Q_SUCCESS = 1013;
    private static final int Q_ERROR = 1023;


    /**
     * Message codes for the detail request, both handled in handler.
     */
    private static final int SUCCESS = 1000;
    private static final int ERROR = 1001;
    /**
     * Order number from the launching intent; it is sent in the detail request's query string.
     */
    String order_sn;
    /**
     * Footer views and their parts are inflated afresh in initData; the initEvent methods attach
     * listeners to lin_foot_cn and lin_foot_jap, so they must run after initData.
     */
    private View footView_cn;
    private View footView_jap;
    private ImageView ivDown_cn;
    private ImageView ivDown_jap;
    private TextView muncn;
    private TextView munjp;
    private LinearLayout lin_foot_cn;
    private LinearLayout lin_foot_jap;
    /**
     * Sub-order numbers of the two sections, set by initData and passed by onClick to
     * confirmprodParams. They stay null until a load succeeds and its section is present.
     */
    private String order_CnID;
    private String order_jpID;

    /**
     * Last successfully parsed order. handler sets it before calling initData, and initData reads
     * some flags from this field rather than from its parameter.
     */
    OrderDetailsEntity mBanner;
    OrderCnDetailsAdapter mOrderDetailsAdapter;
    OrderDetailsDiscountAdapter mConfirmOrderDiscountAdapter;
    OrderJapDetailsAdapter mOrderJapDetailsAdapter;
    /**
     * Order id that the cancel dialog's confirm callback passes to cancelParams; it is set only
     * when the detail load succeeds.
     */
    private String order_All;

    /**
     * Binds the views, sets the title to "order details" and the share button text to "cancel
     * order", then starts loading. Both product lists are made non-focusable so they do not take
     * focus from the surrounding scroll view when filled.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_order_details);
        ButterKnife.bind(this);
        baseTitle.setText("订单详情");
        baseShare.setText("取消订单");
        baseShare.setTextColor(getResources().getColor(R.color.white));
        orderExlistview.setFocusable(false);
        orderExlistview1.setFocusable(false);
        // A missing extra gives null here, and string concatenation then puts the text "null" into
        // the request URL.
        order_sn = getIntent().getStringExtra("id");
        confirmParams(order_sn);
    }

    /**
     * Fills the whole screen from one parsed order. It inflates both footers, sets the status,
     * address, dates and amounts, then builds each section only when its getCn()/getGp() object is
     * non-null and hides that section's container otherwise. It must run on the main thread after
     * mBanner is set.
     */
    private void initData(final OrderDetailsEntity data) {
        footView_cn = getLayoutInflater().inflate(R.layout.order_view_foot_cn, null);
        ivDown_cn = (ImageView) footView_cn.findViewById(R.id.iv_down_cn);
        lin_foot_cn = (LinearLayout) footView_cn.findViewById(R.id.lin_foot_cn);
        // Both footers look up their count text by the same id R.id.mun, but each search stays
        // inside its own inflated tree, so neither returns the activity's bound mun view.
        muncn = (TextView) footView_cn.findViewById(R.id.mun);
        footView_jap = getLayoutInflater().inflate(R.layout.order_view_foot_jap, null);
        ivDown_jap = (ImageView) footView_jap.findViewById(R.id.iv_down_jap);
        lin_foot_jap = (LinearLayout) footView_jap.findViewById(R.id.lin_foot_jap);
        munjp = (TextView) footView_jap.findViewById(R.id.mun);
        orderOk.setText(data.getData().getOrder_status());
        // The cancel button is shown only when the status text contains 付款. Any other status hides
        // it.
        if(data.getData().getOrder_status().contains("付款")){
            baseShare.setVisibility(View.VISIBLE);
        }else {
            baseShare.setVisibility(View.GONE);
        }
        // An empty id-card string is treated as having no address: the placeholder is shown and
        // the four address fields are cleared. getId_card must not be null here.
        if (!data.getData().getId_card().equals("")) {
            orderNameText.setText(data.getData().getConsignee());
            orderPhoneText.setText(data.getData().getMobile());
            orderShengText.setText(data.getData().getId_card());
            textviewAddress.setText(data.getData().getAddress());
        }else {
            //没有地址
            noTextAdd.setVisibility(View.VISIBLE);
            orderNameText.setText("");
            orderPhoneText.setText("");
            orderShengText.setText("");
            textviewAddress.setText("");

        }

        orderDate.setText("订单单号：\n" + data.getData().getOrder_sn());
        orderTime.setText(data.getData().getCtime());
        // An order_num_status of 2 or more shows the order_sub text. Lower values hide the whole
        // details row; for example, 1 hides it.
        if (mBanner.getData().getOrder_num_status() >=2) {
            orderDetails.setText(data.getData().getOrder_sub());
        } else {
            linOrderDetails.setVisibility(View.GONE);
        }

        // The count and its text are joined straight after the currency sign with no separator:
        // 120 and "abc" show as ￥120abc.
        orderAmount.setText("￥" + data.getData().getProd_price_cnt() + data.getData().getProd_price_text());
        zhiyou.setText("￥" + data.getData().getGp_shipping_fee());
        baoshuiqu.setText("￥" + data.getData().getKjt_shipping_fee() + "(免邮费)");
                // An empty discount list hides the discount row instead of setting an adapter. The
                // list itself must be non-null.
                if (mBanner.getData().getDiscount_list().size() != 0) {
                    mConfirmOrderDiscountAdapter = new OrderDetailsDiscountAdapter(this, data.getData().getDiscount_list());
                    discount.setAdapter(mConfirmOrderDiscountAdapter);
                } else {
                    rlJineSui.setVisibility(View.GONE);
                }
        orderTariffs.setText("￥" + data.getData().getTariff_fee()+"(关税优惠活动)");
        orderPayment.setText("￥" + data.getData().getOrder_amount_cnt());
        if (data.getData().getCn() != null) {

            // Each of these three rows is filled only when its status string equals "2". Otherwise
            // shui and type keep their layout text, while the receipt row is hidden entirely.
            if (data.getData().getCn().getOrder_type_status().equals("2")) {
                shui.setText(data.getData().getCn().getOrder_type());
            }
            if (data.getData().getCn().getOpt_sign_status().equals("2")) {
                type.setText(data.getData().getCn().getOpt_sign());
            }
            if (data.getData().getCn().getOpt_receipt_status().equals("2")) {
                orderText.setText(data.getData().getCn().getOpt_receipt());
            } else {
                linOrderLogidtics1.setVisibility(View.GONE);
            }

            bao.setText(data.getData().getCn().getSub_order_sn());
            // A non-empty tracking description makes the row open LogisticsTrackingAty with the
            // whole order number, not the sub-order number. An empty one hides both the row and
            // its wuliu container.
            if (!mBanner.getData().getCn().getTracking_desc().equals("")) {
                orderLogistics.setText(data.getData().getCn().getTracking_desc());
                linOrderLogidtics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getOperation().addParameter("id", data.getData().getOrder_sn());
                        getOperation().forward(LogisticsTrackingAty.class);
                    }
                });
            } else {
                linOrderLogidtics.setVisibility(View.GONE);
                wuliu.setVisibility(View.GONE);
            }
            order_CnID = data.getData().getCn().getSub_order_sn();
            // The adapter takes the product list and the list view it serves; the divider is then
            // set to the divider_2 colour at a height of 2 pixels.
            mOrderDetailsAdapter = new OrderCnDetailsAdapter(this, data.getData().getCn().getProd_list(), orderExlistview);
            orderExlistview.setAdapter(mOrderDetailsAdapter);
            orderExlistview.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_2)));
            orderExlistview.setDividerHeight(2);
                    orderExlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The tapped row's position indexes directly into the product list to
                            // find the product id that opens ShoppingDetailsAty.
                            getOperation().addParameter("id",data.getData().getCn().getProd_list().get(position).getProd_id());
                            getOperation().forward(ShoppingDetailsAty.class);
                        }
                    });
            // The footer is added only for more than one product. With 3 products it reads
            // 显示全部商品(共N件), where N comes from getProd_cnt, not from the list size.
            if (data.getData().getCn().getProd_list().size() > 1) {
                orderExlistview.addFooterView(footView_cn);
                muncn.setText("显示全部商品(共" + data.getData().getCn().getProd_cnt() + "件)");
            }
            // Sets the footer's starting icon; the footer's click listener changes it later.
            ivDown_cn.setImageDrawable(getResources().getDrawable(R.mipmap.icon_down));
        } else {
            cnLin.setVisibility(View.GONE);
        }
        // Mirrors the first section for getGp(), writing to the views with the 1 and 11 suffixes,
        // and hides jpLin when the object is null.
        if (data.getData().getGp() != null) {
            if (data.getData().getGp().getOrder_type_status().equals("2")) {
                shui1.setText(data.getData().getGp().getOrder_type());
            }
            if (data.getData().getGp().getOpt_sign_status().equals("2")) {
                type1.setText(data.getData().getGp().getOpt_sign());
            }
            if (data.getData().getGp().getOpt_receipt_status().equals("2")) {
                orderText1.setText(data.getData().getGp().getOpt_receipt());
            } else {
                linOrderLogidtics11.setVisibility(View.GONE);
            }
            bao1.setText(data.getData().getGp().getSub_order_sn());
            if (!data.getData().getGp().getTracking_desc().equals("")) {
                orderLogistics1.setText(data.getData().getGp().getTracking_desc());
                linOrderLogidtics2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getOperation().addParameter("id", data.getData().getOrder_sn());
                        getOperation().forward(LogisticsTrackingAty.class);
                    }
                });
            } else {
                linOrderLogidtics2.setVisibility(View.GONE);
                wuliu1.setVisibility(View.GONE);
            }
            // Stored so the second order-text button can confirm this sub-order.
            order_jpID = data.getData().getGp().getSub_order_sn();
            mOrderJapDetailsAdapter = new OrderJapDetailsAdapter(this, data.getData().getGp().getProd_list(), orderExlistview);
            orderExlistview1.setAdapter(mOrderJapDetailsAdapter);
            orderExlistview1.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_2)));
            orderExlistview1.setDividerHeight(2);
                    orderExlistview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            getOperation().addParameter("id",data.getData().getGp().getProd_list().get(position).getProd_id());
                            getOperation().forward(ShoppingDetailsAty.class);
                        }
                    });
            // As in the first section, the footer appears only when the list holds more than one
            // product.
            if (data.getData().getGp().getProd_list().size() > 1) {
                orderExlistview1.addFooterView(footView_jap);
                munjp.setText("显示全部商品(共" + data.getData().getGp().getProd_cnt() + "件)");
            }
            ivDown_jap.setImageDrawable(getResources().getDrawable(R.mipmap.icon_down));
        } else {
            jpLin.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the first section's footer toggle its list length. When the adapter's getCount is
     * exactly 1, addItemNum receives the full list size (for example 4) and the icon becomes
     * icon_down. Any other count passes 1 and sets icon_up. notifyDataSetChanged then redraws the
     * list. The listener only fires if initData added the footer, which needs more than one
     * product.
     */
    private void initEventCN(final  OrderDetailsEntity.DataBean data) {
        //cn
        lin_foot_cn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOrderDetailsAdapter.getCount() == 1) {
                    mOrderDetailsAdapter.addItemNum(data.getCn().getProd_list().size());
                    ivDown_cn.setImageDrawable(getResources().getDrawable(R.mipmap.icon_down));
                    mOrderDetailsAdapter.notifyDataSetChanged();
                } else {
                    mOrderDetailsAdapter.addItemNum(1);
                    ivDown_cn.setImageDrawable(getResources().getDrawable(R.mipmap.icon_up));
                    mOrderDetailsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Same toggle for the second section, driven by mOrderJapDetailsAdapter and the getGp()
     * product list.
     */
    private void initEventjap(final   OrderDetailsEntity.DataBean data) {
        lin_foot_jap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOrderJapDetailsAdapter.getCount() == 1) {
                    mOrderJapDetailsAdapter.addItemNum(data.getGp().getProd_list().size());
                    ivDown_jap.setImageDrawable(getResources().getDrawable(R.mipmap.icon_down));
                    mOrderJapDetailsAdapter.notifyDataSetChanged();
                } else {
                    mOrderJapDetailsAdapter.addItemNum(1);
                    ivDown_jap.setImageDrawable(getResources().getDrawable(R.mipmap.icon_up));
                    mOrderJapDetailsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Shows the progress overlay and hides the content, then sends a GET with the order number in
     * the query and the auth_token header read from ToolSP. Callbacks run on an OkHttp background
     * thread, so they only build a Message and post it to handler instead of touching views.
     */
    public void confirmParams(String order_sn) {
        rlPgMain.setVisibility(View.VISIBLE);
        scrollview.setVisibility(View.GONE);
        String url = "https://www.shop.example/appapi/my_order/order_detail?order_sn=" + order_sn;
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        Request request = new Request.Builder().get().url(url).header("auth_token", ToolSP.get(this, "auth_token")).build();
        okhttp3.Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // A network failure posts ERROR, which shows the empty state.
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                // If the status is none of 200, 400 or 404, or parsing throws, what stays 0.
                // handler then only hides the progress overlay and shows the scroll view.
                Message msg = new Message();
                // string() reads the entire body once; the same text is parsed twice below, first
                // for status and then by Gson.
                String htmlStr = response.body().string();
                ToolLog.d("订单详情" + htmlStr);
                if (htmlStr != null) {
                    try {
                        JSONObject object = new JSONObject(htmlStr);
                        String status = object.getString("status");
                        // Status is compared as text; getString also returns a numeric JSON status
                        // as its string form, so 200 matches in either form.
                        if (status.equals("200")) {
                            OrderDetailsEntity RootStr = new Gson().fromJson(htmlStr, OrderDetailsEntity.class);
                            msg.what = SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = ERROR;
                        } else if (status.equals("404")) {
                            msg.what = ERROR;
                          }
                    } catch (Exception e) {
                        String str = CrashUtil.Exception2String(e);
                        ToolLog.d("报错信息：" + str);
                        e.printStackTrace();
                    }
                } else {
                    msg.what = ERROR;
                }
                // Posted on every path that reaches here, so the progress overlay is always hidden
                // afterwards.
                handler.sendMessage(msg);
            }
        });

    }

    /**
     * Built with the default constructor on the main thread, so it uses that thread's Looper and
     * can change views. Every message, whatever its code, first hides the progress overlay and
     * shows the scroll view.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            rlPgMain.setVisibility(View.GONE);
            scrollview.setVisibility(View.VISIBLE);

            switch (msg.what) {
                case SUCCESS:
                    // mBanner must be assigned before initData runs, because initData reads its
                    // flags from the field rather than from its argument.
                    mBanner = (OrderDetailsEntity) msg.obj;
                    order_All =mBanner.getData().getOrder_id();
                    initData(mBanner);
                    initEventCN(mBanner.getData());
                    initEventjap(mBanner.getData());
                    break;
                case ERROR:
                    // A failed load hides the content again and shows the empty view with the text
                    // 您还没有订单.
                    rlLin.setVisibility(View.VISIBLE);
                    scrollview.setVisibility(View.GONE);
                    baseEmpty.setText("您还没有订单");
                    break;
                // Reached after a successful confirm or cancel; closing the screen is the only
                // response.
                case Q_SUCCESS:
                    finish();
                    break;
            }
        }
    };

    /**
     * Uses the same request pattern as confirmParams for one sub-order's confirm endpoint. It
     * hides the overlay at once rather than showing it, and it reports with the Q_ codes, so only
     * a 200 reply has a visible effect.
     */
    public void confirmprodParams(String order_sn) {
        rlPgMain.setVisibility(View.GONE);
        scrollview.setVisibility(View.VISIBLE);
        String url = "https://www.shop.example/appapi/my_order/order_confirm_prod?order_sn=" + order_sn;
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        Request request = new Request.Builder().get().url(url).header("auth_token", ToolSP.get(this, "auth_token")).build();
        okhttp3.Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject object = new JSONObject(htmlStr);
                        final String status = object.getString("status");
                        ToolLog.d(htmlStr);
                        if (status.equals("200")) {
                            OrderDetailsEntity RootStr = new Gson().fromJson(htmlStr, OrderDetailsEntity.class);
                            msg.what = Q_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = Q_ERROR;
                        } else if (status.equals("404")) {
                            msg.what = Q_ERROR;
                        }
                    } catch (Exception e) {
                        String str = CrashUtil.Exception2String(e);
                        ToolLog.d("报错信息：" + str);
                        e.printStackTrace();
                    }
                } else {
                    msg.what = Q_ERROR;
                }
                handler.sendMessage(msg);
            }
        });

    }
    /**
     * Posts order_id as a form field to the cancel endpoint. The parameter is named order_sn, but
     * the dialog passes order_All, the order id. A 200 reply finishes the activity through
     * Q_SUCCESS.
     */
    public void cancelParams(String order_sn) {
        String url = "https://www.shop.example/appapi/my_order/order_cancel";
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("order_id", order_sn);
        RequestBody requestBody = builder.build();
        Request request = new Request.Builder().post(requestBody).url(url).header("auth_token", ToolSP.get(this, "auth_token")).build();
        okhttp3.Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject object = new JSONObject(htmlStr);
                        final String status = object.getString("status");
                        ToolLog.d(htmlStr);
                        if (status.equals("200")) {
                            BaseCartEntity RootStr = new Gson().fromJson(htmlStr, BaseCartEntity.class);
                            msg.what = Q_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = Q_ERROR;
                        } else if (status.equals("404")) {
                            msg.what = Q_ERROR;
                        }
                    } catch (Exception e) {
                        String str = CrashUtil.Exception2String(e);
                        ToolLog.d("报错信息：" + str);
                        e.printStackTrace();
                    }
                } else {
                    msg.what = Q_ERROR;
                }
                handler.sendMessage(msg);
            }
        });

    }
    /**
     * Click target for the four views given listeners at binding, chosen by view id.
     */
    @OnClick({R.id.base_back, R.id.base_share, R.id.order_text, R.id.order_text1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.base_share:
                // Asks for confirmation first; only the confirm callback, listenerYes, sends the
                // cancel request.
                DialogUtils.showThreeDialog(this, "确定要取消订单吗？", "取消", "确定", listenerYes, listenerNounwrap);

                break;
            case R.id.order_text:
                // Confirms the first section's sub-order, using the number stored by initData.
                confirmprodParams(order_CnID);
                break;
            case R.id.order_text1:
                confirmprodParams(order_jpID);
                break;
        }
    }

    /**
     * Confirm callback of the cancel dialog.
     */
    private DialogUtils.OnClickYesListener listenerYes = new DialogUtils.OnClickYesListener() {
        /**
         * 确定 回调事件
         */
        @Override
        public void onClickYes() {
            cancelParams(order_All);
        }
    };

    /**
     * The dialog's cancel button needs no action; the dialog is simply left.
     */
    private DialogUtils.OnClickNoListener listenerNounwrap = new DialogUtils.OnClickNoListener() {
        /**
         * 取消 回调事件
         */
        @Override
        public void onClickNo() {
        }

    };

    /**
     * Glide's clearMemory has to run on the main thread, so the call is guarded by
     * Util.isOnMainThread.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //Glide 内存回收
        if (Util.isOnMainThread()) {
            Glide.get(getApplicationContext()).clearMemory();
        }
    }

    /**
     * Resume and pause are reported in matching pairs to both analytics services, StatService and
     * MobclickAgent.
     */
    @Override
    public void onResume() {
        super.onResume();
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
