/*
 * Runs the order-confirmation screen. On creation it requests the cart with transport type 1,
 * builds the transport choice dialog and fetches the user's profile. Each network call is queued
 * with OkHttp, and its callback, which runs off the main thread, only packs a status code and a
 * parsed entity into a Message for the shared handler; the handler does all view updates on the
 * main thread. A successful cart load fills the screen and builds the payment dialog. The pay
 * button then submits the order, a successful submit opens that dialog, the chosen method requests
 * payment data, and the handler passes that data to the WeChat or Alipay SDK.
 */
package com.dranevia.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.activity.my.personal.AddressListAty;
import com.dranevia.adapter.ConfirmOrderCNAdapter;
import com.dranevia.adapter.ConfirmOrderDiscountAdapter;
import com.dranevia.adapter.ConfirmOrderFreightAdapter;
import com.dranevia.adapter.ConfirmOrderJapAdapter;
import com.dranevia.base.BaseActivity;
import com.dranevia.entity.OrderConfirmEntity;
import com.dranevia.entity.PayResult;
import com.dranevia.entity.PaymentEntity;
import com.dranevia.entity.SubmitEntity;
import com.dranevia.entity.UserInfoEntity;
import com.dranevia.http.CrashUtil;
import com.dranevia.tools.ToolLog;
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
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Most views are injected by ButterKnife in onCreate. They stay package-private because the
 * generated binder assigns them directly.
 */
public class OrderConfirmAty extends BaseActivity {
    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_share)
    TextView baseShare;
    @Bind(R.id.rl_pg_main)
    RelativeLayout rlPgMain;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.base_empty)
    TextView baseEmpty;
    @Bind(R.id.rl_lin)
    RelativeLayout rlLin;

    /**
     * This is the header of the first product group; initData shows and hides it together with
     * that group's list.
     */
    @Bind(R.id.mycart_titleqq)
    View mycartTitleqq;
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
    @Bind(R.id.rel)
    RelativeLayout rel;
    @Bind(R.id.rl_addess)
    RelativeLayout rlAddess;
    @Bind(R.id.cnbaoyou)
    TextView cnbaoyou;
    @Bind(R.id.cntitle)
    TextView cntitle;
    @Bind(R.id.rl_man)
    RelativeLayout rlMan;
    @Bind(R.id.rl_cn_xiang)
    RelativeLayout rlCnXiang;
    /**
     * This is the list of the first product group; initData attaches an expand footer when the
     * group has more than one item.
     */
    @Bind(R.id.confirm_list)
    CustormListView confirmList;
    @Bind(R.id.japbaoyou)
    TextView japbaoyou;
    @Bind(R.id.japtitle)
    TextView japtitle;
    @Bind(R.id.rl_man_rb)
    RelativeLayout rlManRb;
    @Bind(R.id.rl_xiang)
    RelativeLayout rlXiang;
    /**
     * This is the list of the second product group, with its own footer and adapter.
     */
    @Bind(R.id.confirm_list_rb)
    CustormListView confirmListRb;
    @Bind(R.id.alljin)
    TextView alljin;
    @Bind(R.id.rl_jine_rb)
    RelativeLayout rlJineRb;
    @Bind(R.id.zonghe)
    TextView zonghe;
    @Bind(R.id.baoshui)
    TextView baoshui;
    @Bind(R.id.jia_shui)
    TextView jiaShui;
    @Bind(R.id.shui_rl)
    RelativeLayout shuiRl;
    @Bind(R.id.zhiyou)
    TextView zhiyou;
    @Bind(R.id.zhiyou_jia)
    TextView zhiyouJia;
    /**
     * This label shows the current transport mode. It is set from tranship after each cart load,
     * and a click opens the transport dialog.
     */
    @Bind(R.id.zhuan)
    TextView zhuan;
    @Bind(R.id.zhi_shui_rl)
    RelativeLayout zhiShuiRl;
    @Bind(R.id.rl_jine_yun)
    LinearLayout rlJineYun;
    @Bind(R.id.confirm_guansui)
    TextView confirmGuansui;
    @Bind(R.id.rl_guansui_rb)
    RelativeLayout rlGuansuiRb;
    @Bind(R.id.huodong)
    TextView huodong;
    /**
     * This list of discounts is filled only when the cart reply has any.
     */
    @Bind(R.id.discount)
    CustormListView discount;
    @Bind(R.id.rl_jine_sui)
    LinearLayout rlJineSui;
    @Bind(R.id.rl_you_rb)
    RelativeLayout rlYouRb;
    @Bind(R.id.confirm_zonge)
    TextView confirmZonge;
    @Bind(R.id.rl_zonghe)
    RelativeLayout rlZonghe;
    @Bind(R.id.rl_xiangq)
    LinearLayout rlXiangq;
    @Bind(R.id.confirm_count)
    TextView confirmCount;
    @Bind(R.id.confirm_jine)
    TextView confirmJine;
    @Bind(R.id.rl_jijian)
    RelativeLayout rlJijian;
    @Bind(R.id.rldatails)
    RelativeLayout rlDatails;
    /**
     * This scroll container holds the whole order. It is hidden while a cart request runs, and
     * rlPgMain is shown in its place.
     */
    @Bind(R.id.acro)
    ScrollView acro;
    @Bind(R.id.view)
    View view;
    /**
     * The pay button refuses to submit while this agreement box is unchecked.
     */
    @Bind(R.id.check_all_image)
    CheckBox checkAllImage;
    @Bind(R.id.linear_layout)
    LinearLayout linearLayout;
    @Bind(R.id.textview_zhifu)
    TextView textviewZhifu;
    @Bind(R.id.rl_carts)
    RelativeLayout rlCarts;
    @Bind(R.id.no_text)
    TextView noText;

    /**
     * 收货地址Id
     */
    private String addressId;
    /**
     * 订单确认信息实体
     */
    OrderConfirmEntity entity;
    /**
     * 微信支付接口
     */
    private IWXAPI api;

    private ProgressDialog mLoadingDialog = null;

    private List<String> list;

    /*查询接口返回状态*/
    private static final int S_SUCCESS = 1000; //成功
    /**
     * These message codes need only differ from every other what value that the handler switches
     * on, so that one handler can dispatch all replies.
     */
    private static final int S_ERROR = 1001;//没有订单


    /*提交接口返回状态*/
    private static final int OK_SUCCESS = 1111; //成功
    private static final int OK_ERROR = 1112;//错误

    private static final int KC_ERROR = 1155;//库存不足

    /*支付接口返回状态*/
    private static final int ZF_SUCCESS = 1133; //成功
    private static final int ZF_ERROR = 1144;//错误

    /*获取个人信息接口返回状态*/
    public static final int USER_SUCCESS = 1033;//获取个人信息接口返回成功
    /**
     * The handler has no case for USER_ERROR, so a failed profile fetch changes nothing on screen.
     */
    public static final int USER_ERROR = 1044;

    /**
     * Alipay results come back with what set to 1 and are read by the SDK_PAY_FLAG branch. The
     * values 1 and 2 do not clash with the four-digit codes above.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    private Handler mHandleryl = null;
    private static final String TN_URL_01 = "http://101.231.204.84:8091/sim/getacptn";
    private final String mMode = "01";



    /*最终选择的支付方式*/
    private String payment_ = "";
    /*最终选择的运输方式*/
    private String tranship = "";


    /**
     * These are the footer rows for the two product lists, inflated once in onCreate. Each has an
     * arrow icon, a clickable row and a text with the item count.
     */
    private View footView_cn, footView_jap;
    private ImageView ivDown_cn, ivDown_jap;
    private TextView muncn, munjp;

    /**
     * These hold the window settings, root views and dialogs: the fields without a suffix belong
     * to the payment dialog, and those ending in 1 to the transport dialog.
     */
    private WindowManager.LayoutParams mWl, mWl1;
    private Window mWindow, mWindow1;
    private View mVi_dialogOrderView, mVi_dialogOrderView1;
    private Dialog mDig_OrderDialog, mDig_OrderDialog1;
    private LinearLayout lin_foot_cn, lin_foot_jap;
    /**
     * The adapters are created again on every successful cart load. The footer listeners read
     * these fields at click time, so they use the latest adapter.
     */
    ConfirmOrderCNAdapter mConfirmOrderCNAdapter;
    ConfirmOrderJapAdapter mConfirmOrderJapAdapter;
    ConfirmOrderFreightAdapter mConfirmOrderFreightAdapter;
    ConfirmOrderDiscountAdapter mConfirmOrderDiscountAdapter;
    /**
     * This is the reply of the last successful submit; its order id is copied into order_sn.
     */
    SubmitEntity mSubmitEntity;


    /**
     * kf_phone comes from the profile reply. order_sn comes from the submit reply and is sent with
     * payment requests and to the error screen. totalprice and money both hold the cart total from
     * the last load.
     */
    String kf_phone = "", order_sn = "", totalprice = "", money = "";

    public static OrderConfirmAty OrderConfirmAty_2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.aty_confirm_order);
        // Binding must follow setContentView, because every lookup in the binder is required.
        ButterKnife.bind(this);
        baseTitle.setText("确认订单");

        // The agreement starts unchecked, so the user must tap it once before paying.
        checkAllImage.setChecked(false);
        // The footers are inflated with no parent and attached later by initData. Both layouts use
        // the id mun, so each lookup is scoped to its own footer view.
        footView_cn = getLayoutInflater().inflate(R.layout.order_view_foot_cn, null);
        ivDown_cn = (ImageView) footView_cn.findViewById(R.id.iv_down_cn);
        lin_foot_cn = (LinearLayout) footView_cn.findViewById(R.id.lin_foot_cn);
        muncn = (TextView) footView_cn.findViewById(R.id.mun);
        footView_jap = getLayoutInflater().inflate(R.layout.order_view_foot_jap, null);
        ivDown_jap = (ImageView) footView_jap.findViewById(R.id.iv_down_jap);
        lin_foot_jap = (LinearLayout) footView_jap.findViewById(R.id.lin_foot_jap);
        munjp = (TextView) footView_jap.findViewById(R.id.mun);
        // confirmParams only queues a request, so transportDialog and postParams run before any
        // reply arrives. The transport dialog therefore exists before the zhuan label can be
        // clicked. Type "1" is the same value the pay button sends when no mode is chosen.
        confirmParams("1");
/*选择转运方式*/
        transportDialog();


        /*获取个人信息*/
        postParams();



    }
    /**
     * Opens the payment-failure screen with the order id and the cart total, then closes this
     * screen. The Alipay branch of the handler calls it when the result is neither success nor
     * pending.
     */
    public void payError(){

        Intent intent1 = new Intent(OrderConfirmAty.this,PayErrorActivity.class);
        intent1.putExtra("id", order_sn);
        intent1.putExtra("money", money);
        startActivity(intent1);
        finish();
    }

    /**
     * This is the single click entry for the five bound views, told apart by id.
     */
    @OnClick({R.id.rel, R.id.base_back, R.id.zhuan, R.id.rl_carts, R.id.textview_zhifu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel:
                Intent intent = new Intent(this, AddressListAty.class);
                // The request code is 1. onActivityResult reads the picked address only when the
                // picker returns result code 1.
                startActivityForResult(intent, 1);
                break;
            case R.id.base_back:
                finish();
                break;
            case R.id.zhuan:
                // The transport dialog is built in onCreate, so it already exists here.
                mDig_OrderDialog1.show();
                break;
            case R.id.rl_carts:
                // Tapping the agreement row flips the checkbox either way.
                if (!checkAllImage.isChecked()) {
                    checkAllImage.setChecked(true);
                } else {
                    checkAllImage.setChecked(false);
                }
                break;
            case R.id.textview_zhifu:
                // The checks run in order: the agreement must be ticked, then an address id must
                // be known, and only then is the order submitted.
                if (!checkAllImage.isChecked()) {
                    ToolsToast.showShort("请阅读并同意《洋桃派用户协议》");
                } else {
                    // addressId comes from the cart reply or from the address picker.
                    if (!TextUtils.isEmpty(addressId)) {
                        // tranship maps to tp_type: an empty value or "z_img_o" gives "1", and any
                        // other value gives "2". This matches the mapping the transport dialog
                        // uses for the cart query.
                        if (tranship.equals("")) {
                            submitParams(addressId, "1");
                        } else {
                            if (tranship.equals("z_img_o")) {
                                submitParams(addressId, "1");
                            } else {
                                submitParams(addressId, "2");
                            }
                        }
                    } else {
                        ToolsToast.showShort("请选择地址");
                    }
                }
                break;
        }
    }

    /**
     * 获取用户信息
     */
    private void postParams() {
        String url = "https://www.shop.example/appapi/mine/get_userinfo";
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        // The request is a GET with the stored auth token as a header.
        Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token", ToolSP.get(this, "auth_token"))
                .build();

        Call call = okHttpClient.newCall(request);
        // The callbacks run on an OkHttp worker thread, so results go to the handler instead of
        // touching views here.
        call.enqueue(new Callback() {
            // A network failure posts nothing, so kf_phone keeps its empty value.
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                // string() reads the whole body and closes it, so it can be called only once per
                // response.
                String htmlStr = response.body().string();
                ToolLog.d("loginlog" + htmlStr);
                if (htmlStr != null) {
                    try {
                        JSONObject object = new JSONObject(htmlStr);
                        String status = object.getString("status");

                        // Only status 200 is parsed into UserInfoEntity; every other status maps
                        // to USER_ERROR.
                        if (status.equals("200")) {
                            UserInfoEntity RootStr = new Gson().fromJson(htmlStr, UserInfoEntity.class);
                            msg.what = USER_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("404")) {
                            msg.what = USER_ERROR;

                        } else if (status.equals("401")) {
                            msg.what = USER_ERROR;

                        } else {
                            msg.what = USER_ERROR;
                        }
                    } catch (Exception e) {
                        // A parse failure leaves msg.what at 0, and the handler's default branch
                        // ignores that.
                        e.printStackTrace();
                    }
                } else {
                    msg.what = USER_ERROR;
                }
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * Fills the screen from a cart reply: footers, address, totals, tax, shipping rows, discounts
     * and the two product groups. It runs on the main thread from the S_SUCCESS branch.
     */
    private void initData(final OrderConfirmEntity.DataBean data) {
        if (data.getCn().getItems().size() > 1) {
            // getFooterViewsCount keeps the same footer from being added twice when the cart is
            // reloaded after a transport change.
            if (confirmList.getFooterViewsCount() == 0) confirmList.addFooterView(footView_cn);
            muncn.setText("显示全部商品(共" + data.getCn().getCart_prod_num() + "件)");
            // Each load resets the count text and sets the arrow to the down icon.
            ivDown_cn.setImageDrawable(getResources().getDrawable(R.mipmap.icon_down));
        }
        if (data.getJp().getItems().size() > 1) {
            if (confirmListRb.getFooterViewsCount() == 0) confirmListRb.addFooterView(footView_jap);
            munjp.setText("显示全部商品(共" + data.getJp().getCart_prod_num() + "件)");
            ivDown_jap.setImageDrawable(getResources().getDrawable(R.mipmap.icon_down));
        }

        // An empty id card number counts as no usable address. The address fields are left as they
        // are and noText is shown instead.
        if (!data.getUser_address().getId_card().equals("")) {
            addressname.setText(data.getUser_address().getConsignee());
            addressphone.setText(data.getUser_address().getMobile());
            addresscard.setText(data.getUser_address().getId_card());
            addressaddre.setText(data.getUser_address().getAddress());
        } else {
            noText.setVisibility(View.VISIBLE);
        }


        // These lines show the product total, the grand total and the item count. confirmJine
        // shows the grand total without the currency sign.
        alljin.setText("￥" + data.getCart_prod_total_price());
        confirmZonge.setText("￥" + data.getCart_total_price());
        confirmJine.setText(data.getCart_total_price());
        confirmCount.setText("共" + data.getCart_prod_num() + "件商品");

        // When tax info is present, the line shows the tax, then the info and the deducted amount
        // in brackets. For example, tax 12, info X and minus_tax 5 give ￥12   (X￥-5).
        if (!data.getCart_tax().getInfo().equals("")) {
            confirmGuansui.setText("￥" + data.getCart_tax().getTax() + "   (" + data.getCart_tax().getInfo() + "￥-" + data.getCart_tax().getMinus_tax() + ")");
        } else {
            confirmGuansui.setText("￥" + data.getCart_tax().getTax());
        }

        // Shipping entries are read by position: the first fills the shuiRl row and the second the
        // zhiShuiRl row. Each row is hidden when its name is empty, and its info appears in
        // brackets after the fee when present.
        if (data.getCart_shipping().size() != 0) {
            rlJineYun.setVisibility(View.VISIBLE);
            if (!data.getCart_shipping().get(0).getName().equals("")) {
                shuiRl.setVisibility(View.VISIBLE);
                baoshui.setText(data.getCart_shipping().get(0).getName());
                if (data.getCart_shipping().get(0).getInfo().equals("")) {
                    jiaShui.setText("￥" + data.getCart_shipping().get(0).getFee());
                } else {
                    jiaShui.setText("￥" + data.getCart_shipping().get(0).getFee() + "   (" + data.getCart_shipping().get(0).getInfo() + ")");
                }
            } else {
                shuiRl.setVisibility(View.GONE);
            }

            if (!data.getCart_shipping().get(1).getName().equals("")) {
                zhiShuiRl.setVisibility(View.VISIBLE);
                zhiyou.setText(data.getCart_shipping().get(1).getName());
                if (data.getCart_shipping().get(1).getInfo().equals("")) {
                    zhiyouJia.setText("￥" + data.getCart_shipping().get(1).getFee());
                } else {
                    zhiyouJia.setText("￥" + data.getCart_shipping().get(1).getFee() + "   (" + data.getCart_shipping().get(1).getInfo() + ")");
                }
            } else {
                zhiShuiRl.setVisibility(View.GONE);
            }

        } else {
            rlJineYun.setVisibility(View.GONE);
        }

        // The discount block and its adapter appear only when the reply has discounts.
        if (data.getCart_discount().size() != 0) {
            rlJineSui.setVisibility(View.VISIBLE);
            mConfirmOrderDiscountAdapter = new ConfirmOrderDiscountAdapter(this, data.getCart_discount());
            discount.setAdapter(mConfirmOrderDiscountAdapter);

        } else {
            rlJineSui.setVisibility(View.GONE);
        }


        // Each product group shows its header, discount text, title and list only when it has
        // items; otherwise those rows are hidden.
        if (data.getCn().getItems().size() != 0) {
            rlMan.setVisibility(View.VISIBLE);
            confirmList.setVisibility(View.VISIBLE);
            mycartTitleqq.setVisibility(View.VISIBLE);
            cnbaoyou.setText(data.getCn().getDiscount());
            cntitle.setText(data.getCn().getTitle());
            mConfirmOrderCNAdapter = new ConfirmOrderCNAdapter(this, data.getCn().getItems());
            confirmList.setAdapter(mConfirmOrderCNAdapter);
        } else {
            rlMan.setVisibility(View.GONE);
            confirmList.setVisibility(View.GONE);
            mycartTitleqq.setVisibility(View.GONE);
        }

        // For the second group, rlJineRb is hidden along with its header when the group has no
        // items.
        if (data.getJp().getItems().size() != 0) {
            rlManRb.setVisibility(View.VISIBLE);
            rlJineRb.setVisibility(View.VISIBLE);
            japbaoyou.setText(data.getJp().getDiscount());
            japtitle.setText(data.getJp().getTitle());
            mConfirmOrderJapAdapter = new ConfirmOrderJapAdapter(this, data.getJp().getItems());
            confirmListRb.setAdapter(mConfirmOrderJapAdapter);
        } else {
            rlManRb.setVisibility(View.GONE);
            rlJineRb.setVisibility(View.GONE);
        }


    }


    /**
     * Makes the first group's footer row toggle the list. When the adapter reports exactly one
     * row, it is given the full item count and the arrow points up; otherwise it is given 1 and
     * the arrow points down. On a first load the footer is attached only for more than one item,
     * and the adapter exists for any item, so a clickable footer has an adapter.
     */
    private void initEventCN(final OrderConfirmEntity.DataBean data) {
        lin_foot_cn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, with 4 items and the adapter showing 1 row, a click calls
                // addItemNum(4) and shows the up arrow. If the adapter then reports more than one
                // row, the next click calls addItemNum(1) and shows the down arrow.
                if (mConfirmOrderCNAdapter.getCount() == 1) {
                    mConfirmOrderCNAdapter.addItemNum(data.getCn().getItems().size());
                    ivDown_cn.setImageDrawable(getResources().getDrawable(R.mipmap.icon_up));
                    mConfirmOrderCNAdapter.notifyDataSetChanged();
                } else {
                    mConfirmOrderCNAdapter.addItemNum(1);
                    ivDown_cn.setImageDrawable(getResources().getDrawable(R.mipmap.icon_down));
                    mConfirmOrderCNAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * This is the same toggle for the second group's footer, using its own adapter, arrow and item
     * count.
     */
    private void initEventjap(final OrderConfirmEntity.DataBean data) {
        lin_foot_jap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mConfirmOrderJapAdapter.getCount() == 1) {
                    mConfirmOrderJapAdapter.addItemNum(data.getJp().getItems().size());
                    ivDown_jap.setImageDrawable(getResources().getDrawable(R.mipmap.icon_up));
                    mConfirmOrderJapAdapter.notifyDataSetChanged();
                } else {
                    mConfirmOrderJapAdapter.addItemNum(1);
                    ivDown_jap.setImageDrawable(getResources().getDrawable(R.mipmap.icon_down));
                    mConfirmOrderJapAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * 确认订单
     */
    public void confirmParams(String tp_type) {
        // The progress area is shown and the order hidden until the handler receives S_SUCCESS or
        // S_ERROR.
        rlPgMain.setVisibility(View.VISIBLE);
        acro.setVisibility(View.GONE);
        // tp_type goes in the query string. The value is "1" or "2", following the transport
        // choice.
        String url = "https://www.shop.example/appapi/shop_cart/confirm_order?tp_type=" + tp_type;
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token", ToolSP.get(this, "auth_token"))
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure shows the empty state through S_ERROR.
                handler.sendEmptyMessage(S_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();

                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject object = new JSONObject(htmlStr);
                        String status = object.getString("status");
                        ToolLog.d(htmlStr);
                        // Only status 200 is parsed. Any other status, an exception while parsing,
                        // or a null body becomes S_ERROR, so the screen falls back to the empty
                        // state.
                        if (status.equals("200")) {
                            OrderConfirmEntity RootStr = new Gson().fromJson(htmlStr, OrderConfirmEntity.class);
                            msg.what = S_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = S_ERROR;
                        } else if (status.equals("404")) {
                            msg.what = S_ERROR;
                        } else {
                            msg.what = S_ERROR;
                        }
                    } catch (Exception e) {
                        msg.what = S_ERROR;
                        String str = CrashUtil.Exception2String(e);
                        ToolLog.d("报错信息：" + str);
                        e.printStackTrace();
                    }
                } else {
                    msg.what = S_ERROR;

                }
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * 提交订单
     */
    public void submitParams(String ua_id, String tp_type) {
        // Status 404 from this endpoint means out of stock (KC_ERROR). Status 400, a failed call
        // or an unreadable reply becomes OK_ERROR, which shows a failure toast.
        String url = "https://www.shop.example/appapi/shop_cart/submit_order";
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        // ua_id carries the address id and tp_type the transport type, both as form fields in a
        // POST.
        builder.add("ua_id", ua_id);
        builder.add("tp_type", tp_type);
        RequestBody requestBody = builder.build();
        Request request = new Request.Builder()
                .post(requestBody)
                .url(url)
                .header("auth_token", ToolSP.get(this, "auth_token"))
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(OK_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();

                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject object = new JSONObject(htmlStr);
                        String status = object.getString("status");
                        ToolLog.d(htmlStr);
                        // Status 200 parses the new order. A status other than 200, 400 or 404
                        // leaves msg.what at 0, which the handler ignores.
                        if (status.equals("200")) {
                            SubmitEntity RootStr = new Gson().fromJson(htmlStr, SubmitEntity.class);
                            msg.what = OK_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = OK_ERROR;
                        } else if (status.equals("404")) {
                            msg.what = KC_ERROR;
                        }
                    } catch (Exception e) {
                        String str = CrashUtil.Exception2String(e);
                        ToolLog.d("报错信息：" + str);
                        e.printStackTrace();
                        msg.what = OK_ERROR;
                    }
                } else {
                    msg.what = OK_ERROR;

                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 请求订单支付信息
     */
    public void paymentParams(String order_sn, String op_type, String op_source) {
        String url = "https://www.shop.example/appapi/shop_cart/order_payment";
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        // The order id is sent as order_id. The payment dialog sends op_type "1" for the Alipay
        // choice and "2" for WeChat, and both of its calls send op_source "1".
        builder.add("order_id", order_sn);
        builder.add("op_type", op_type);
        builder.add("op_source", op_source);

        RequestBody requestBody = builder.build();
        Request request = new Request.Builder()
                .post(requestBody)
                .url(url)
                .header("auth_token", ToolSP.get(this, "auth_token"))
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(ZF_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();

                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject object = new JSONObject(htmlStr);
                        String status = object.getString("status");
                        ToolLog.d(htmlStr);
                        // There is no separate code for 404: statuses 400 and 404, network
                        // failures and parse errors all become ZF_ERROR. Any other status leaves
                        // msg.what at 0.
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
                        String str = CrashUtil.Exception2String(e);
                        ToolLog.d("报错信息：" + str);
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
     * Builds the payment-method dialog for the given total but does not show it; OK_SUCCESS shows
     * it after an order is submitted. It is rebuilt on every cart load, replacing the earlier
     * dialog and its listeners, while payment_ keeps the last choice across rebuilds.
     */
    private void popupCameraDialog(String totalprice) {
        mVi_dialogOrderView = View.inflate(this, R.layout.dialog_oeder_choose, null);
        mDig_OrderDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        mDig_OrderDialog.setContentView(mVi_dialogOrderView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The window is placed at x 0 with its y offset set to the display height in pixels, at
        // full width and wrapped height, using the photo_dialog_animstyle animation.
        mWindow = mDig_OrderDialog.getWindow();
        mWindow.setWindowAnimations(R.style.photo_dialog_animstyle);
        mWl = mWindow.getAttributes();
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        mWl.x = 0;
        mWl.y = outMetrics.heightPixels;
        mWl.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDig_OrderDialog.onWindowAttributesChanged(mWl);
        mDig_OrderDialog.setCanceledOnTouchOutside(true); // 设置window外可点击
        final ImageView payment_zfb = (ImageView) mVi_dialogOrderView.findViewById(R.id.payment_zfb_img);
        final ImageView payment_weix = (ImageView) mVi_dialogOrderView.findViewById(R.id.weix_img);
        final ImageView payment_yl = (ImageView) mVi_dialogOrderView.findViewById(R.id.payment_yl_img);
        RelativeLayout payment_redpage = (RelativeLayout) mVi_dialogOrderView.findViewById(R.id.lin_payment_redpage);
        TextView payment_ok = (TextView) mVi_dialogOrderView.findViewById(R.id.payment_ok);
        TextView payment_jine = (TextView) mVi_dialogOrderView.findViewById(R.id.payment_jine);
        RelativeLayout lin_payment_zfb = (RelativeLayout) mVi_dialogOrderView.findViewById(R.id.lin_payment_zfb);
        RelativeLayout lin_weix = (RelativeLayout) mVi_dialogOrderView.findViewById(R.id.lin_weix);

        payment_jine.setText("￥" + totalprice);
        // Each of the three choices marks its own icon as checked, clears the other two and
        // records the method in payment_.
        lin_payment_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        // The third choice listens on its icon, not on a surrounding row.
        payment_yl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payment_zfb.setBackgroundResource(R.mipmap.nocheck);
                payment_weix.setBackgroundResource(R.mipmap.nocheck);
                payment_yl.setBackgroundResource(R.mipmap.check);
                payment_ = "payment_yl";
            }
        });

        // Tapping this row closes the dialog without requesting payment.
        payment_redpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDig_OrderDialog.dismiss();
            }
        });
        // With payment_ empty, a toast is shown and the dialog stays open. The Alipay choice
        // requests payment with op_type "1" and WeChat with "2", while the third choice only shows
        // a toast and sends no request. In all three cases the dialog then closes.
        payment_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (payment_.equals("")) {
                    ToolsToast.showShort("请选择支付类型");
                } else {
                    if (payment_.equals("payment_zfb")) {
                        paymentParams(order_sn, "1", "1");
                    } else if (payment_.equals("payment_wx")) {
                        paymentParams(order_sn, "2", "1");
                    } else {
                        ToolsToast.showShort("银联");
                    }
                    mDig_OrderDialog.dismiss();
                }
            }
        });

        // Cancel closes the dialog and also finishes this screen.
        mVi_dialogOrderView.findViewById(R.id.dismiss_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDig_OrderDialog.dismiss();
                finish();
            }
        });
    }


    /**
     * Builds the transport-mode dialog once, from onCreate; the zhuan label shows it. Picking a
     * mode stores it in tranship. Confirming reloads the cart with tp_type "1" for z_img_o or "2"
     * otherwise, so the totals and shipping follow the chosen mode.
     */
    private void transportDialog() {
        mVi_dialogOrderView1 = View.inflate(this, R.layout.dialog_transport_choose, null);
        mDig_OrderDialog1 = new Dialog(this, R.style.transparentFrameWindowStyle);
        mDig_OrderDialog1.setContentView(mVi_dialogOrderView1, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mWindow1 = mDig_OrderDialog1.getWindow();
        mWindow1.setWindowAnimations(R.style.photo_dialog_animstyle);
        mWl1 = mWindow1.getAttributes();
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        mWl1.x = 0;
        mWl1.y = outMetrics.heightPixels;
        mWl1.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWl1.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDig_OrderDialog1.onWindowAttributesChanged(mWl1);
        mDig_OrderDialog1.setCanceledOnTouchOutside(true); // 设置window外可点击
        final ImageView z_img_o = (ImageView) mVi_dialogOrderView1.findViewById(R.id.z_img_o);
        final ImageView z_img_t = (ImageView) mVi_dialogOrderView1.findViewById(R.id.z_img_t);
        RelativeLayout bootnom_rel = (RelativeLayout) mVi_dialogOrderView1.findViewById(R.id.bootnom_rel);
        TextView dismiss_text = (TextView) mVi_dialogOrderView1.findViewById(R.id.dismiss_text);
        RelativeLayout lin_zhuan = (RelativeLayout) mVi_dialogOrderView1.findViewById(R.id.lin_zhuan);
        RelativeLayout lin_ems = (RelativeLayout) mVi_dialogOrderView1.findViewById(R.id.lin_ems);
        // Each mode row checks its own icon, clears the other one and records its key in tranship.
        lin_zhuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                z_img_o.setBackgroundResource(R.mipmap.check);
                z_img_t.setBackgroundResource(R.mipmap.nocheck);
                tranship = "z_img_o";
            }
        });
        lin_ems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                z_img_o.setBackgroundResource(R.mipmap.nocheck);
                z_img_t.setBackgroundResource(R.mipmap.check);
                tranship = "z_img_t";
            }
        });
        // Confirm needs a choice; with none, a toast is shown and the dialog stays open.
        bootnom_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tranship.equals("")) {
                    ToolsToast.showShort("请选择转运类型");
                } else {
                    if (tranship.equals("z_img_o")) {
                        confirmParams("1");
                    } else {
                        confirmParams("2");
                    }
                    mDig_OrderDialog1.dismiss();
                }
            }
        });
        // Cancel closes the dialog without reloading the cart.
        dismiss_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDig_OrderDialog1.dismiss();

            }
        });
    }

    /**
     * 微信支付
     */
    private void weixinPay(PaymentEntity.DataBean.WechatPrepayBean wechatPrepay) {

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");//应用ID
        // The WeChat pay request is built from the server's prepay data with the fixed
        // "Sign=WXPay" package. The signature is computed on the device by ToolsSign over appid,
        // nonce, package, partner id, prepay id and timestamp.
        PayReq req = new PayReq();
        req.appId = wechatPrepay.getAppid();
        req.partnerId = wechatPrepay.getPartnerid();
        req.prepayId = wechatPrepay.getPrepayid();
        req.nonceStr = wechatPrepay.getNonce_str();
        req.timeStamp = wechatPrepay.getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = ToolsSign.sign(wechatPrepay.getAppid(), wechatPrepay.getNonce_str(), req.packageValue, wechatPrepay.getPartnerid(), wechatPrepay.getPrepayid(), wechatPrepay.getTimestamp());
        // No WeChat result comes back through this screen's handler.
        api.sendReq(req);
    }


    /**
     * Runs the Alipay PayTask on a new thread, because pay() blocks until the payment flow ends.
     * The raw result string is then posted to the handler as SDK_PAY_FLAG.
     */
    public void ZFBpay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(OrderConfirmAty.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    public static final int PLUGIN_NOT_INSTALLED = -1;
    public static final int PLUGIN_NEED_UPGRADE = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only replies that carry extras are read. Result code 1 from the address picker supplies
        // the address id and the four shown fields and hides noText; other codes are ignored.
        if (data != null) {

            if (data == null) {
                return;
            }

            Bundle bundle = null;
            if ((data == null) || (data.getExtras() == null)) {
                return;
            }

            if (resultCode == 1) {
                bundle = data.getExtras();
                addressId = bundle.getString("addressId");
                addressname.setText(bundle.getString("addressName"));
                addressphone.setText(bundle.getString("addressMobile"));
                addresscard.setText(bundle.getString("addressIdcard"));
                addressaddre.setText(bundle.getString("addressAdress"));
                noText.setVisibility(View.GONE);
            }

        }
    }


    /**
     * The handler is created on the main thread while the activity is constructed, so
     * handleMessage runs there. Every network callback and the Alipay thread report through it.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // PayResult parses the Alipay string. "9000" opens the success screen and
                    // "8000" only shows a pending toast. Any other status shows a failure toast
                    // and moves to the error screen through payError.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    ToolLog.d("resultStatus" + resultStatus);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Intent intent = new Intent(OrderConfirmAty.this, PaySuccessActivity.class);
                        startActivity(intent);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToolsToast.showShort("支付结果确认中");
                    } else {
                       ToolsToast.showShort("支付失败");
                        payError();
                    }
                    break;
                case SDK_CHECK_FLAG:
                    ToolsToast.showShort("检查结果为：" + msg.obj);
                    break;

                // The order of steps matters. totalprice is set before popupCameraDialog uses it.
                // initData runs before addressId is overwritten with the cart's ua_id, so the
                // cart's address id replaces any id picked earlier.
                case S_SUCCESS:
                    entity = (OrderConfirmEntity) msg.obj;
                    rlPgMain.setVisibility(View.GONE);
                    acro.setVisibility(View.VISIBLE);

                    totalprice = entity.getData().getCart_total_price();
                    money = entity.getData().getCart_total_price();
                    initData(entity.getData());//显示数据
                    addressId = entity.getData().getUser_address().getUa_id();

                    /*CN订单信息和点击事件*/
                    initEventCN(entity.getData());

                    /*JP订单信息和点击事件*/
                    initEventjap(entity.getData());

                    // OK_SUCCESS shows mDig_OrderDialog, and that dialog exists only once this
                    // branch has run.
                    popupCameraDialog(totalprice);

                    // The label follows tranship: an empty value or z_img_o shows the economy
                    // label, and z_img_t shows the EMS label.
                    if (tranship.equals("")) {
                        zhuan.setText("经济模式");
                    } else {
                        if (tranship.equals("z_img_o")) {
                            zhuan.setText("经济模式");
                        } else {
                            zhuan.setText("EMS模式");
                        }
                    }

                    break;

                // In the empty state, the progress area and the order are hidden, the message is
                // shown, and the agreement row and divider are hidden.
                case S_ERROR:
                    rlPgMain.setVisibility(View.GONE);
                    rlLin.setVisibility(View.VISIBLE);
                    acro.setVisibility(View.GONE);
                    baseEmpty.setText("您还没有订单");
                    rlCarts.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    break;

                case USER_SUCCESS:
                    // This local entity shadows the field of the same name; only the mobile number
                    // is kept.
                    UserInfoEntity entity = (UserInfoEntity) msg.obj;
                    kf_phone = entity.getData().getMobile();
                    break;


                case OK_SUCCESS:
                    mSubmitEntity = (SubmitEntity) msg.obj;
                    // The new order id is stored before the dialog opens, because the payment
                    // buttons read order_sn.
                    order_sn = mSubmitEntity.getData().getOrder_id();
                    mDig_OrderDialog.show();

                    break;

                case KC_ERROR:
                    ToolsToast.showLong("当前商品库存不足，请耐心等待...");
                    break;
                case OK_ERROR:
                    ToolsToast.showShort("订单提交失败");
                    break;
                case ZF_ERROR:
                    ToolsToast.showShort("获取支付信息失败");
                    break;
                case ZF_SUCCESS:
                    PaymentEntity mPaymentEntity = (PaymentEntity) msg.obj;
                    // An empty Alipay signature is taken to mean WeChat, so the channel follows
                    // the reply rather than reading payment_.
                    if (mPaymentEntity.getData().getAlipay_signature().equals("")) {
                        weixinPay(mPaymentEntity.getData().getWechat_prepay());//微信
                    } else {
                        ZFBpay(mPaymentEntity.getData().getAlipay_signature());//支付宝
                    }
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Glide's clearMemory must run on the main thread, so it is skipped on any other thread.
        if (Util.isOnMainThread()) {
            Glide.get(getApplicationContext()).clearMemory();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both analytics SDKs get paired resume and pause calls for this page.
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
