/*
 * Shows the cart for the stored auth token in three sections (domestic cn, Japan jp and failed
 * goods) and sends selection, removal and quantity changes to the shop API. onCreate binds the
 * views, keeps checkout unclickable and calls SendParams, which shows a loading overlay and
 * fetches the cart with OkHttp. Network callbacks only build a Message and post it to handler,
 * which runs on the main thread, removes the overlay, then fills the sections through initData,
 * shows the empty state or fetches again. Successful changes trigger a refetch, so the lists are
 * rebuilt from the server each time.
 */
package com.dranevia.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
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
import com.dranevia.adapter.ShoppingToCartAdapter;
import com.dranevia.adapter.ShoppingToCartFailureAdapter;
import com.dranevia.adapter.ShoppingCartJapanAdapter;
import com.dranevia.base.BaseActivity;
import com.dranevia.entity.BaseCartEntity;
import com.dranevia.entity.ShoppingCartEntity;
import com.dranevia.tools.ToolLog;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolsToast;
import com.dranevia.view.custormView.CustormListView;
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
 * <pre>
 *     desc : 用于获取购物车信息
 * </pre>
 */

public class ShoppingCartAty extends BaseActivity {
    @Bind(R.id.cat_img)
    ImageView catImg;
    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_share)
    TextView baseShare;
    @Bind(R.id.mycart_titleqq)
    View mycartTitleqq;
    @Bind(R.id.rl_man)
    RelativeLayout rlMan;
    @Bind(R.id.rl_jine)
    RelativeLayout rlJine;
    @Bind(R.id.rl_guansui)
    RelativeLayout rlGuansui;

    /**
     * Adapters for the cn, jp and failed-goods lists. initData creates each one only when its list
     * is non-empty and replaces it on every reload, so any of them may still be null; onClick
     * null-checks the Japan adapter for that reason.
     */
    ShoppingToCartAdapter mShoppingCartAdapter;
    ShoppingCartJapanAdapter mShoppingCartJapanAdapter;
    ShoppingToCartFailureAdapter mShoppingCartFailureAdapter;
    @Bind(R.id.rl_you)
    RelativeLayout rlYou;
    @Bind(R.id.rl_man_rb)
    RelativeLayout rlManRb;
    @Bind(R.id.jap_baoyou)
    TextView japBaoyou;
    @Bind(R.id.jap_jin_all)
    TextView japJinAll;
    @Bind(R.id.jap_shui)
    TextView japShui;
    @Bind(R.id.jap_title)
    TextView japTitle;
    @Bind(R.id.rl_xiang)
    RelativeLayout rlXiang;
    @Bind(R.id.view_jp)
    View viewJp;
    @Bind(R.id.shopping_carts_list_rb)
    CustormListView shoppingCartsListRb;
    @Bind(R.id.rl_jine_rb)
    RelativeLayout rlJineRb;
    @Bind(R.id.rl_guansui_rb)
    RelativeLayout rlGuansuiRb;
    @Bind(R.id.rl_you_rb)
    RelativeLayout rlYouRb;
    @Bind(R.id.check_all_image)
    ImageView checkAllImage;
    @Bind(R.id.linear_layout)
    LinearLayout linearLayout;
    @Bind(R.id.heji)
    TextView heji;
    @Bind(R.id.all_money)
    TextView allMoney;
    @Bind(R.id.textview_qujiesuan)
    TextView textviewQujiesuan;
    @Bind(R.id.rl_carts)
    RelativeLayout rlCarts;
    @Bind(R.id.base_empty)
    TextView baseEmpty;
    @Bind(R.id.rl_lin)
    RelativeLayout rlLin;
    @Bind(R.id.image_che)
    ImageView imageChe;
    @Bind(R.id.none_shopping)
    RelativeLayout noneShopping;
    @Bind(R.id.base_inc)
    RelativeLayout baseInc;
    @Bind(R.id.cn_baoyou)
    TextView cnBaoyou;
    @Bind(R.id.cn_jin_all)
    TextView cnJinAll;
    @Bind(R.id.cn_shui)
    TextView cnShui;
    @Bind(R.id.cn_title)
    TextView cnTitle;
    @Bind(R.id.shopping_carts_list)
    CustormListView shoppingCartsList;
    @Bind(R.id.cn_all)
    ImageView cnAll;
    @Bind(R.id.jap_all)
    ImageView japAll;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.rl_pg_main)
    RelativeLayout rlPgMain;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.rl_shix)
    RelativeLayout rlShix;
    @Bind(R.id.rl_man_sx)
    RelativeLayout rlManSx;
    @Bind(R.id.shopping_carts_list_sx)
    CustormListView shoppingCartsListSx;
    @Bind(R.id.rl_man_delete)
    RelativeLayout rlManDelete;
    @Bind(R.id.view_sx)
    View viewSx;
    @Bind(R.id.detele_shi)
    TextView deteleShi;
    @Bind(R.id.text_all)
    TextView textAll;
    /**
     * In onClick, the parameter of the same name hides this field; handler's FIVE_ERROR branch
     * uses the field.
     */
    @Bind(R.id.view)
    View view;
    /**
     * The last cart that loaded with status 200. It is null until then and replaced on each later
     * success, and onClick reads it to tell whether the domestic adapter exists.
     */
    ShoppingCartEntity Hotweather;
    /**
     * Message codes for handler: FIVE_* come from SendParams, DF_* from removeParams and
     * selectedParams, and DFF_* from numupdataParams. A Message left at the default what of 0
     * matches none of them, and DF_ERROR has no case either, so both only get handler's common
     * reset.
     */
    public static final int DF_SUCCESS = 1022;
    public static final int DF_ERROR = 1023;
    public static final int DFF_SUCCESS = 1029;
    public static final int DFF_ERROR = 1024;
    public static final int FIVE_SUCCESS = 1015;
    public static final int FIVE_ERROR = 1115;
    /**
     * One flag serves all three toggles (linear_layout, cn_all, jap_all), and each tap reads and
     * flips it whichever toggle set it last. Starting from false, tapping cn_all sends cn/1 and
     * sets the flag true; tapping jap_all next then sends jp/2, unselecting Japan.
     */
    private boolean isSelect_all;//全选标示符
    /**
     * The cart total as the server sends it, set in initData. Checkout compares it as a string, so
     * only exactly "0" counts as nothing selected. It stays "" until the first load, while
     * checkout is still unclickable.
     */
    String allMoneyStr = "";

    /**
     * The views must be bound before any field is used, and SendParams comes last because it
     * changes rlPgMain and scrollview.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_shopping_cart);
        ButterKnife.bind(this);
        // This section is hidden on entry, and no other line in this class touches rlShix.
        rlShix.setVisibility(View.GONE);
        baseTitle.setText("购物车");
        shoppingCartsListRb.setFocusable(false);//让listview失效
        shoppingCartsList.setFocusable(false);//让listview失效
        // checkAllImage becomes clickable once handler gets any message; textviewQujiesuan becomes
        // clickable only on FIVE_SUCCESS.
        checkAllImage.setClickable(false);
        // Binding set a click listener on this view, which marked it clickable, so this line must
        // follow ButterKnife.bind to have any effect.
        textviewQujiesuan.setClickable(false);
        SendParams();

    }

    //设置全选背景色
    public void setcheckAll(String value) {
        // Only the exact string "1" shows the checked image; "0", "2" or "" show unchecked, and a
        // null value throws. None of these three setters change isSelect_all, so the next toggle
        // tap still follows the flag.
        if (value.equals("1")) {
            checkAllImage.setBackgroundResource(R.mipmap.check);
        } else {
            checkAllImage.setBackgroundResource(R.mipmap.nocheck);
        }

    }

    //  设置日本选择背景色
    public void setcheckJP(String value) {
        // Same rule as setcheckAll, applied to the Japan toggle image.
        if (value.equals("1")) {
            japAll.setBackgroundResource(R.mipmap.check);
        } else {
            japAll.setBackgroundResource(R.mipmap.nocheck);
        }
    }

    //    设置国内
    public void setcheckcn(String value) {
        // Same rule as setcheckAll, applied to the domestic toggle image.
        if (value.equals("1")) {
            cnAll.setBackgroundResource(R.mipmap.check);
        } else {
            cnAll.setBackgroundResource(R.mipmap.nocheck);
        }
    }

    /**
     * Handles the seven ids listed, the same seven the binder wires to this method, so the
     * annotation and the binder have to agree. Selection taps update the images at once; the
     * server's answer comes later, and a success reloads the whole cart.
     */
    @OnClick({R.id.base_back, R.id.linear_layout, R.id.cat_img, R.id.cn_all, R.id.textview_qujiesuan, R.id.jap_all, R.id.rl_lin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.rl_lin:
                getOperation().forward(MainAty.class);
                break;
            case R.id.linear_layout:
                // When the flag is set, this tap clears all three images, sets the label back and
                // sends type all with 2; otherwise it checks all three and sends 1. The adapters
                // are notified right away, before the request returns, and the reload after
                // DF_SUCCESS replaces them.
                if (isSelect_all) {
                    isSelect_all = false;
                    checkAllImage.setBackgroundResource(R.mipmap.nocheck);
                    cnAll.setBackgroundResource(R.mipmap.nocheck);
                    japAll.setBackgroundResource(R.mipmap.nocheck);
                    textAll.setText("全选");
                    selectedParams("0", "all", "2");
                    if (mShoppingCartJapanAdapter != null) {
                        mShoppingCartJapanAdapter.notifyDataSetChanged();
                    }
                    // The domestic adapter is only created when that list is non-empty, so this
                    // size check (on a loaded cart) guards its use.
                    if (Hotweather != null && Hotweather.getData().getCn().getItems().size() != 0) {
                        mShoppingCartAdapter.notifyDataSetChanged();
                    }
                } else {
                    isSelect_all = true;
                    checkAllImage.setBackgroundResource(R.mipmap.check);
                    cnAll.setBackgroundResource(R.mipmap.check);
                    japAll.setBackgroundResource(R.mipmap.check);
                    selectedParams("0", "all", "1");
                    textAll.setText("全不选");
                    if (Hotweather != null && Hotweather.getData().getCn().getItems().size() != 0) {
                        mShoppingCartAdapter.notifyDataSetChanged();
                    }
                    if (mShoppingCartJapanAdapter != null) {
                        mShoppingCartJapanAdapter.notifyDataSetChanged();
                    }

                }
                break;
            case R.id.cat_img:
                getOperation().forward(CartCollectAty.class);
                break;
            case R.id.cn_all:
                // Flips the shared flag and the cn image only. checkAllImage and textAll keep
                // their state, and only the Japan adapter is notified here.
                if (isSelect_all) {
                    isSelect_all = false;
                    selectedParams("0", "cn", "2");
                    cnAll.setBackgroundResource(R.mipmap.nocheck);
                    if (mShoppingCartJapanAdapter != null) {
                        mShoppingCartJapanAdapter.notifyDataSetChanged();
                    }

                } else {
                    isSelect_all = true;
                    selectedParams("0", "cn", "1");
                    cnAll.setBackgroundResource(R.mipmap.check);
                    if (mShoppingCartJapanAdapter != null) {
                        mShoppingCartJapanAdapter.notifyDataSetChanged();
                    }

                }
                break;
            case R.id.jap_all:
                // Same as the cn case, using type jp and the jap_all image.
                if (isSelect_all) {
                    isSelect_all = false;
                    selectedParams("0", "jp", "2");
                    japAll.setBackgroundResource(R.mipmap.nocheck);
                    if (mShoppingCartJapanAdapter != null) {
                        mShoppingCartJapanAdapter.notifyDataSetChanged();
                    }

                } else {
                    isSelect_all = true;
                    selectedParams("0", "jp", "1");
                    japAll.setBackgroundResource(R.mipmap.check);
                    if (mShoppingCartJapanAdapter != null) {
                        mShoppingCartJapanAdapter.notifyDataSetChanged();
                    }

                }
                break;
            case R.id.textview_qujiesuan:
                // Can only run after a FIVE_SUCCESS, because checkout stays unclickable until
                // then. The string "0" stops it with a toast, and any other value opens order
                // confirmation.
                if (allMoneyStr.equals("0")) {
                    ToolsToast.showShort("请至少选择一件商品");

                } else {
                    getOperation().forward(OrderConfirmAty.class);
                }
                break;
        }
    }

    /**
     * 购物车数据更新
     */
    private Handler handler = new Handler() {
        // Runs on the main thread, because the handler takes the looper of the thread that builds
        // the activity. The three lines before the switch run for every message, so even a what of
        // 0 or DF_ERROR removes the overlay and shows the scroll view.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            rlPgMain.setVisibility(View.GONE);
            scrollview.setVisibility(View.VISIBLE);
            checkAllImage.setClickable(true);
            switch (msg.what) {
                case FIVE_SUCCESS:
                    // Stored before initData, so later onClick checks see the new cart.
                    Hotweather = (ShoppingCartEntity) msg.obj;
                    textviewQujiesuan.setClickable(true);
                    initData(Hotweather.getData());
                    break;
                case FIVE_ERROR:
                    // Empty-cart state, used for statuses 400, 401 and 404 and for a failed request.
                    rlLin.setVisibility(View.VISIBLE);
                    // Hides the scroll view that was shown a few lines above, leaving rlLin with
                    // the empty message; rlCarts and the view field are hidden too.
                    scrollview.setVisibility(View.GONE);
                    baseEmpty.setText("您还未添加商品");
                    rlCarts.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    break;
                // DF_SUCCESS and both DFF codes refetch, which puts the overlay back up until the
                // next FIVE message arrives.
                case DF_SUCCESS:
                    SendParams();
                    break;
                case DFF_SUCCESS:
                    SendParams();
                    break;
                case DFF_ERROR:
                    SendParams();
                    break;


            }
        }
    };


    /**
     * Fills the three sections independently: a non-empty list gets its header texts and a new
     * adapter, and an empty one has its rows hidden. Prices get a "￥" prefix, so a
     * prod_total_price of "120.00" shows as "￥120.00". With cn empty and jp non-empty, only the
     * Japan section is filled.
     */
    private void initData(ShoppingCartEntity.DataBean hotweather) {
        if (hotweather.getCn().getItems().size() != 0) {


            cnBaoyou.setText(hotweather.getCn().getDiscount());
            cnTitle.setText(hotweather.getCn().getTitle());
            cnJinAll.setText("￥" + hotweather.getCn().getProd_total_price());
            cnShui.setText("￥" + hotweather.getCn().getTotal_tax_price());
            // Besides the items, the cn adapter receives the cnAll toggle image.
            mShoppingCartAdapter = new ShoppingToCartAdapter(ShoppingCartAty.this, cnAll, hotweather.getCn().getItems());
            shoppingCartsList.setAdapter(mShoppingCartAdapter);
            // The cn list alone gets a 1-pixel divider in the divider_2 colour.
            shoppingCartsList.setDivider(
                    new ColorDrawable(getResources().getColor(R.color.divider_2)));
            shoppingCartsList.setDividerHeight(1);

        } else {
            rlMan.setVisibility(View.GONE);
            rlJine.setVisibility(View.GONE);
            rlGuansui.setVisibility(View.GONE);
            shoppingCartsList.setVisibility(View.GONE);
            mycartTitleqq.setVisibility(View.GONE);
        }
        if (hotweather.getJp().getItems().size() != 0) {
//日本数据
            japBaoyou.setText(hotweather.getJp().getDiscount());
            japTitle.setText(hotweather.getJp().getTitle());
            japJinAll.setText("￥" + hotweather.getJp().getProd_total_price());
            japShui.setText("￥" + hotweather.getJp().getTotal_tax_price());
            mShoppingCartJapanAdapter = new ShoppingCartJapanAdapter(ShoppingCartAty.this, hotweather.getJp().getItems());
            shoppingCartsListRb.setAdapter(mShoppingCartJapanAdapter);
        } else {
            rlManRb.setVisibility(View.GONE);
            rlJineRb.setVisibility(View.GONE);
            rlGuansuiRb.setVisibility(View.GONE);
            shoppingCartsListRb.setVisibility(View.GONE);
            viewJp.setVisibility(View.GONE);
        }

        if (hotweather.getFailure_goods().size()!=0){
            mShoppingCartFailureAdapter = new ShoppingToCartFailureAdapter(ShoppingCartAty.this, hotweather.getFailure_goods());
            shoppingCartsListSx.setAdapter(mShoppingCartFailureAdapter);
        }else{
            rlManSx.setVisibility(View.GONE);
            rlManDelete.setVisibility(View.GONE);
            shoppingCartsListSx.setVisibility(View.GONE);
            viewSx.setVisibility(View.GONE);
        }
        // The bottom total, which checkout also checks, is the server's figure and is not summed
        // from the items here.
        allMoneyStr = hotweather.getCart_total_price();
        allMoney.setText("￥" + allMoneyStr);
    }

    /**
     * Shows the loading overlay and fetches the cart with the stored auth_token header. 200 maps
     * to FIVE_SUCCESS; 400, 401, 404 and a failed request map to FIVE_ERROR. Any other status,
     * or a parse exception, leaves msg.what at 0, which matches no case, so the handler only
     * clears the overlay.
     */
    public void SendParams() {
        // The overlay goes up before the request, and handler takes it down on whatever message
        // arrives; both callbacks below send one.
        rlPgMain.setVisibility(View.VISIBLE);
        scrollview.setVisibility(View.GONE);
        String url = "https://www.shop.example/appapi/shop_cart/my_cart";
        ToolLog.d("carturl" + url);
        // A new client is built for each call, as in the other request methods here.
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token", ToolSP.get(ShoppingCartAty.this, "auth_token"))
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the callbacks on an OkHttp background thread, so they touch no views and
        // hand their result to handler instead.
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(FIVE_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A new Message starts with what 0, and it stays 0 when the status is not one of
                // the mapped values or when parsing throws.
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        String status;
                        JSONObject jsonArray = new JSONObject(htmlStr);
                        // org.json's getString turns a numeric status into text, so both 200 and
                        // "200" equal "200". A body that is not a JSON object, or that has no
                        // status, throws and is caught below.
                        status = jsonArray.getString("status");
                        if (status.equals("200")) {
                            // The body is parsed a second time with Gson into the full cart
                            // entity, which handler reads from msg.obj.
                            ShoppingCartEntity RootStr = new Gson().fromJson(htmlStr, ShoppingCartEntity.class);
                            msg.what = FIVE_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = FIVE_ERROR;
                        } else if (status.equals("401")) {
                            msg.what = FIVE_ERROR;

                        } else if (status.equals("404")) {
                            msg.what = FIVE_ERROR;

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    msg.what = FIVE_ERROR;


                }
                // Sent in every case, so each response that reaches this callback produces one
                // handler message.
                handler.sendMessage(msg);

            }
        });

    }

    /**
     * 删除商品
     *
     * @param prod_id
     */
    public void removeParams(String prod_id) {

        // Posts prod_id as a form field. No overlay is shown and onFailure sends nothing, so a
        // network failure changes nothing on screen. A 200 posts DF_SUCCESS, which reloads the
        // cart; 400 and 404 post DF_ERROR, which only gets handler's common reset.
        String url = "https://www.shop.example/appapi/shop_cart/cart_product_remove";

        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        FormBody requestBody = builder.
                add("prod_id", prod_id).
                // 设置参数
                        build();
        final Request request = new Request.Builder().url(url).post(requestBody).
                // 传递请求体
                        header("auth_token", ToolSP.get(ShoppingCartAty.this, "auth_token")).build();
        // 创建Request 对象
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
                        String status;
                        JSONObject jsonArray = new JSONObject(htmlStr);
                        status = jsonArray.getString("status");
                        if (status.equals("200")) {
                            BaseCartEntity RootStr = new Gson().fromJson(htmlStr, BaseCartEntity.class);
                            msg.what = DF_SUCCESS;
                            // The parsed entity travels in msg.obj, but handler's DF_SUCCESS case
                            // only refetches and does not read it.
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = DF_ERROR;

                        } else if (status.equals("404")) {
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
     * 购物车选中和未选中
     *
     * @param prod_id        /商品ID
     * @param selected_type  选中类型(cn[国内], jp[日本], all[全部]
     * @param is_selected“[1 选中, 2 未选中]
     */
    public void selectedParams(String prod_id, String selected_type, String is_selected) {
        // Uses the same DF codes as removeParams, so the handler cannot tell the two apart; both
        // reload on success. This class always passes prod_id "0" together with type "all", "cn"
        // or "jp".
        String url = "https://www.shop.example/appapi/shop_cart/cart_selected";
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        // Sends the three values as form fields; for example, the cn toggle turning on sends
        // prod_id "0", selected_type "cn" and is_selected "1".
        FormBody requestBody = builder.add("prod_id", prod_id).
                add("selected_type", selected_type).// 设置参数
                        add("is_selected", is_selected).build();
        final Request request = new Request.Builder().url(url).post(requestBody).// 传递请求体
                header("auth_token", ToolSP.get(ShoppingCartAty.this, "auth_token")).build();
        // 创建Request 对象
        ToolLog.d("urequestrl"+request);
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
                        String status;
                        JSONObject jsonArray = new JSONObject(htmlStr);
                        status = jsonArray.getString("status");
                        if (status.equals("200")) {
                            BaseCartEntity RootStr = new Gson().fromJson(htmlStr, BaseCartEntity.class);
                            msg.what = DF_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = DF_ERROR;

                        } else if (status.equals("404")) {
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

    //更新数量
    public void numupdataParams(String prod_id, int buy_num) {
        // Posts prod_id and buy_num. "" + buy_num turns 3 into "3", and no range check is made
        // here, so 0 or a negative count is sent as is.
        String url = "https://www.shop.example/appapi/shop_cart/change_product_num";
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        FormBody requestBody = builder.add("prod_id", prod_id).
                add("buy_num", "" + buy_num).// 设置参数
                        build();
        final Request request = new Request.Builder().url(url).post(requestBody).// 传递请求体
                header("auth_token", ToolSP.get(ShoppingCartAty.this, "auth_token")).build();
        // 创建Request 对象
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
                        String status;
                        JSONObject jsonArray = new JSONObject(htmlStr);
                        status = jsonArray.getString("status");
                        if (status.equals("200")) {
                            BaseCartEntity RootStr = new Gson().fromJson(htmlStr, BaseCartEntity.class);
                            msg.what = DFF_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = DFF_ERROR;

                        } else if (status.equals("404")) {
                            msg.what = DFF_ERROR;

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    msg.what = DFF_ERROR;


                }
                handler.sendMessage(msg);

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Glide's clearMemory must be called on the main thread, hence the check; it clears
        // Glide's in-memory cache for the whole app, not only this screen's images.
        if (Util.isOnMainThread()) {
            Glide.get(this.getApplicationContext()).clearMemory();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Both analytics SDKs are resumed here and paused in onPause, and the two pairs must stay
        // matched for their session timing.
        StatService.onResume(this);
        MobclickAgent.onResume(this); // 统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this); // 统计时长
    }
}
