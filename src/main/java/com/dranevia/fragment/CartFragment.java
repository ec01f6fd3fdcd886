/*
 * Shows the signed-in user's cart split into a cn group, a jp group and a list of failed goods,
 * plus a grid of recommended products, and handles selection toggles, the shipping rule page and
 * checkout. Each server call runs on an OkHttp worker thread, parses the JSON body with org.json
 * and Gson, and posts a Message whose what code tells the main-thread handler how to update views.
 * Whether an auth_token is stored decides between the login prompt and a cart load. Selection,
 * removal and quantity replies all trigger a fresh SendParams, so the screen is redrawn from
 * server state.
 */
package com.dranevia.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.growingio.android.sdk.collection.GrowingIO;
import com.dranevia.R;
import com.dranevia.activity.CartMoreAty;
import com.dranevia.activity.OrderConfirmAty;
import com.dranevia.activity.WebOrdinaryBaseAty;
import com.dranevia.adapter.CartGridviewAdapter;
import com.dranevia.adapter.ShoppingCartAdapter;
import com.dranevia.adapter.ShoppingCartFailureAdapter;
import com.dranevia.adapter.ShoppingCartJapanAdapter;
import com.dranevia.base.BaseFragment;
import com.dranevia.dialog.QuickLoginPpw;
import com.dranevia.entity.BaseCartEntity;
import com.dranevia.entity.CartFragEntity;
import com.dranevia.entity.ShoppingCartEntity;
import com.dranevia.tools.ToolDate;
import com.dranevia.tools.ToolNetwork;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolsPhone;
import com.dranevia.tools.ToolsToast;
import com.dranevia.view.custormview.CustomScrollView;
import com.dranevia.view.custormView.CustormGridView;
import com.dranevia.view.custormView.CustormListView;
import com.dranevia.view.smoothlistview.PullHeaderRefreshView;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Describe 购物车界面
 */
@NBSInstrumented
public class CartFragment extends BaseFragment implements PullHeaderRefreshView.OnHeaderRefreshListener {
    /**
     * Cached root view. onCreateView returns it unchanged when it is already set, so inflation,
     * binding and listener setup run only once per fragment instance.
     */
    private View layout;
    //    购物车返回按钮
    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    //    购物车标题
    @Bind(R.id.base_title)
    TextView baseTitle;
    //    购物车清空
    @Bind(R.id.base_share)
    TextView baseShare;
    //    购物车说明
    @Bind(R.id.cat_img)
    ImageView catImg;
    //    布局
    @Bind(R.id.base_inc)
    RelativeLayout baseInc;
    //    loding
    @Bind(R.id.rl_pg_main)
    RelativeLayout rlPgMain;
    //    空页面提示
    @Bind(R.id.base_empty)
    TextView baseEmpty;
    //    空页面布局
    @Bind(R.id.rl_lin)
    RelativeLayout rlLin;
    /**
     * Select toggle of the cn group. cnAll1 is its twin in the floating header, and every place in
     * this class that changes one icon also changes the other.
     */
    @Bind(R.id.cn_all)
    ImageView cnAll;
    @Bind(R.id.cn_title)
    TextView cnTitle;
    //    中文淘宝包邮
    @Bind(R.id.cn_baoyou)
    TextView cnBaoyou;
    //    中文淘宝布局
    @Bind(R.id.rl_man)
    RelativeLayout rlMan;
    //    中文淘宝浮动布局
    @Bind(R.id.rl_man1)
    RelativeLayout rlMan1;
    //    中文淘宝金额
    @Bind(R.id.cn_jin_all)
    TextView cnJinAll;
    //    中文淘宝金额布局
    @Bind(R.id.rl_jine)
    RelativeLayout rlJine;
    //    中文淘宝关税
    @Bind(R.id.cn_shui)
    TextView cnShui;
    //    中文淘宝关税布局
    @Bind(R.id.rl_guansui)
    RelativeLayout rlGuansui;
    //   中文淘宝优惠
    @Bind(R.id.rl_you)
    RelativeLayout rlYou;
    //    分割线
    @Bind(R.id.view_jp)
    View viewJp;
    //    日本亚马逊全选
    @Bind(R.id.jap_all)
    ImageView japAll;
    //    日本亚马逊标题
    @Bind(R.id.jap_title)
    TextView japTitle;
    //    日本亚马逊包邮
    @Bind(R.id.jap_baoyou)
    TextView japBaoyou;
    //    日本亚马逊布局
    @Bind(R.id.rl_man_rb)
    RelativeLayout rlManRb;
    //  相布局
    @Bind(R.id.rl_xiang)
    RelativeLayout rlXiang;
    //    日本亚马逊金额
    @Bind(R.id.jap_jin_all)
    TextView japJinAll;
    //    日本亚马逊金额布局
    @Bind(R.id.rl_jine_rb)
    RelativeLayout rlJineRb;
    //    日本亚马逊消费税
    @Bind(R.id.jap_shui)
    TextView japShui;
    //    日本亚马逊消费税布局
    @Bind(R.id.rl_guansui_rb)
    RelativeLayout rlGuansuiRb;
    //   日本亚马逊优惠
    @Bind(R.id.rl_you_rb)
    RelativeLayout rlYouRb;
    //    分割线
    @Bind(R.id.view_sx)
    View viewSx;
    //    失效布局
    @Bind(R.id.rl_man_sx)
    RelativeLayout rlManSx;
    //    失效宝贝
    @Bind(R.id.detele_shi)
    TextView deteleShi;
    //    失效宝贝删除布局
    @Bind(R.id.rl_man_delete)
    RelativeLayout rlManDelete;
    //    失效布局
    @Bind(R.id.rl_shix)
    RelativeLayout rlShix;
    //   车图标
    @Bind(R.id.image_che)
    ImageView imageChe;
    //    购物车空布局
    @Bind(R.id.none_shopping)
    RelativeLayout noneShopping;
    //    分割线
    @Bind(R.id.view)
    View mView;
    //    全选图标
    @Bind(R.id.check_all_image)
    ImageView checkAllImage;
    /**
     * Label beside the select-all icon; both branches of the select-all click set it to the same
     * text.
     */
    @Bind(R.id.text_all)
    TextView textAll;
    //    全选
    @Bind(R.id.linear_layout)
    LinearLayout linearLayout;
    //   合计
    @Bind(R.id.heji)
    TextView heji;
    //    合计金额
    @Bind(R.id.all_money)
    TextView allMoney;
    //    去结算
    @Bind(R.id.textview_qujiesuan)
    TextView textviewQujiesuan;
    //    去结算总布局
    @Bind(R.id.rl_carts)
    RelativeLayout rlCarts;
    //    登录弹出父局
    @Bind(R.id.ma_far)
    RelativeLayout maFar;
    /**
     * Shown on the login prompt and after any cart reply, and hidden while a logged-in cart load
     * is starting.
     */
    @Bind(R.id.no_view)
    View noView;
    @Bind(R.id.more_title)
    TextView moreTitle;
    @Bind(R.id.jiantou1)
    ImageView jiantou1;
    /**
     * Header of the recommendation grid. Its click listener is set by hand in onCreateView and in
     * the rl_wifi_ branch, and it is shown only when recommendations come back with items.
     */
    @Bind(R.id.rl_man_more)
    RelativeLayout rlManMore;
    @Bind(R.id.mone_gridview)
    CustormGridView moneGridview;
    /**
     * Container for the cart groups; it stays hidden until a FIVE_SUCCESS reply reveals it.
     */
    @Bind(R.id.lin_cart)
    LinearLayout linCart;
    /**
     * Hidden in onCreateView and first shown when the recommendation request succeeds.
     */
    @Bind(R.id.main_pull_refresh_view)
    PullHeaderRefreshView mainPullRefreshView;
    @Bind(R.id.cn_all1)
    ImageView cnAll1;
    @Bind(R.id.cn_title1)
    TextView cnTitle1;
    @Bind(R.id.jap_all1)
    ImageView japAll1;
    @Bind(R.id.jap_title1)
    TextView japTitle1;
    @Bind(R.id.rl_man_rb1)
    RelativeLayout rlManRb1;
    /**
     * Its scroll listener is replaced by initData on each cart load and by the FIVE_ERROR branch,
     * so only the latest listener decides which floating header is visible.
     */
    @Bind(R.id.scrollview)
    CustomScrollView scrollview;
    @Bind(R.id.cn_preferential)
    TextView cnPreferential;
    @Bind(R.id.jap_img)
    ImageView japImg;
    @Bind(R.id.jp_tax)
    TextView jpTax;
    @Bind(R.id.jp_preferential)
    TextView jpPreferential;
    @Bind(R.id.cn_preferential1)
    TextView cnPreferential1;
    @Bind(R.id.jap_img1)
    ImageView japImg1;
    @Bind(R.id.jp_tax1)
    TextView jpTax1;
    @Bind(R.id.jp_preferential1)
    TextView jpPreferential1;
    /**
     * lin_cn1, lin_jp1, lin_cn and lin_jp are group header rows whose taps run the same toggle as
     * the matching select icons.
     */
    @Bind(R.id.lin_cn1)
    LinearLayout linCn1;
    @Bind(R.id.lin_jp1)
    LinearLayout linJp1;
    @Bind(R.id.lin_cn)
    LinearLayout linCn;
    @Bind(R.id.lin_jp)
    LinearLayout linJp;
    /**
     * Holds the cn items; initData gives it a new adapter on every load that has cn items.
     */
    @Bind(R.id.shopping_carts_list)
    CustormListView shoppingCartsList;
    @Bind(R.id.shopping_carts_list_rb)
    CustormListView shoppingCartsListRb;
    @Bind(R.id.shopping_carts_list_sx)
    CustormListView shoppingCartsListSx;
    /**
     * Offline panel, shown when no network is found at view creation and hidden again by a
     * successful cart or recommendation reply.
     */
    @Bind(R.id.rl_wifi_)
    RelativeLayout rlWifi_;
    /**
     * Selection flags held as strings, with "1" meaning selected. onClick reads them to choose
     * between a select and a deselect request, and only setcheckcn, setcheckJP and setcheckAll
     * write them.
     */
    String strcn = "";
    String strjp = "";
    String strall = "";
    /**
     * Message codes for the recommendation reply. They share one switch with the public codes
     * further down, so all these values must stay distinct; duplicate case labels do not compile.
     */
    private final int F_SUCCESS = 0x489;
    private final int F_ERROR = 0x48E;
    /**
     * Adapters are rebuilt in initData on each load that has items for their group. The select
     * toggles in onClick call notifyDataSetChanged on them, so they rely on an earlier load having
     * created them.
     */
    ShoppingCartAdapter mShoppingCartAdapter;
    ShoppingCartJapanAdapter mShoppingCartJapanAdapter;
    ShoppingCartFailureAdapter mShoppingCartFailureAdapter;
    private boolean isSelect_all = true;
    /**
     * Cart total from the last successful load. The checkout click compares it with "0" to show a
     * toast instead of opening OrderConfirmAty; it starts empty, but checkout is not clickable
     * until the first FIVE_SUCCESS sets it.
     */
    String allMoneyStr = "";
    /**
     * Last parsed cart response, stored by the FIVE_SUCCESS branch.
     */
    ShoppingCartEntity Hotweather;
    /**
     * Static handle assigned in onCreateView to the instance that last created its view, through
     * which its public methods such as removeParams and numupdataParams can be reached.
     */
    public static CartFragment mCartFragment;
    CartGridviewAdapter mmCartGridviewAdapter;

    /**
     * Inflates and binds once, then either shows the login prompt or starts the cart load,
     * depending on the stored auth_token. In both cases it requests recommendations with
     * postParams6(1, 6). Without a network it sends no request and shows the offline panel. The
     * cart content and the pull-refresh area start hidden and are revealed by the handler as
     * replies arrive.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning the cached view skips rebinding, so the fields keep pointing at this same
        // hierarchy when the view is requested again.
        if (layout != null) {
            return layout;
        }
        layout = inflater.inflate(R.layout.frag_cart, container, false);
        // Must run before any field is touched below: it fills every @Bind field and attaches the
        // click listeners.
        ButterKnife.bind(this, layout);
        mainPullRefreshView.setOnHeaderRefreshListener(this);
        mCartFragment = this;
        rlShix.setVisibility(View.VISIBLE);
        GrowingIO.getInstance().setPageName(getActivity(), "购物车");
        baseTitle.setText("购物车");
        shoppingCartsListRb.setFocusable(false);
        shoppingCartsList.setFocusable(false);
        // These two lines must come after ButterKnife.bind, because setOnClickListener inside bind
        // makes both views clickable. They become clickable again in the FIVE_SUCCESS branch once
        // cart data exists.
        checkAllImage.setClickable(false);
        textviewQujiesuan.setClickable(false);
        shoppingCartsListSx.setFocusable(false);
        moneGridview.setFocusable(false);
        mainPullRefreshView.setVisibility(View.GONE);
        linCart.setVisibility(View.GONE);
        //设置监听
        if (ToolNetwork.isAvailable(getActivity())) {
            // An empty stored auth_token counts as logged out; the cart request is sent only when
            // a token is present.
            if (ToolSP.get(getActivity(), "auth_token").equals("")) {
                baseEmpty.setText("点击登录");
                rlLin.setVisibility(View.VISIBLE);
                linCart.setVisibility(View.GONE);
                rlCarts.setVisibility(View.GONE);
                mView.setVisibility(View.GONE);
                noView.setVisibility(View.VISIBLE);
                rlMan1.setVisibility(View.GONE);
                rlManRb1.setVisibility(View.GONE);
            } else {
                noView.setVisibility(View.GONE);
                SendParams();
            }
            // The recommendation request carries no auth headers, so it runs for logged-out users
            // too.
            postParams6(1, 6);
            // This listener is set by hand rather than through ButterKnife and opens CartMoreAty.
            rlManMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getOperation().forward(CartMoreAty.class);
                }
            });
        } else {
            // Offline: the loading spinner is hidden and the wifi panel shown; a tap on the panel
            // retries through the rl_wifi_ case in onClick.
            rlPgMain.setVisibility(View.GONE);
            rlWifi_.setVisibility(View.VISIBLE);
        }
        return layout;
    }

    private int getHight() {
        // Adds up the current heights of the cn header, cn list, cn amount and tax rows, the jp
        // divider and the jp header, for use as a threshold in initData. Heights read 0 before
        // layout, so the sum is 0 until the views are measured. Example: 40 + 300 + 30 + 30 + 1 +
        // 40 gives 441.
        int high01 = rlMan.getHeight();
        int high02 = shoppingCartsList.getHeight();
        int high03 = rlJine.getHeight();
        int high04 = rlGuansui.getHeight();
        int high05 = viewJp.getHeight();
        int high06 = rlManRb.getHeight();
        int all = high01 + high02 + high03 + high04 + high05 + high06;
        return all;
    }

    private int getHight1() {
        // Fixed threshold of 50 for the cn floating header. Since it is not 0, the cnh != 0 tests
        // in initData pass on every call.
        int high01 = 50;
        return high01;
    }

    /**
     * Waits one second on the refresh view's queue before completing the header and reloading. The
     * reload repeats the login check and the recommendation request, then makes the three item
     * lists non-focusable again.
     */
    @Override
    public void onHeaderRefresh(PullHeaderRefreshView view) {
        //延时一秒执行
        mainPullRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                //下拉更新，根据实际而来
                mainPullRefreshView.onHeaderRefreshComplete("更新于:" + ToolDate.currentTime());
                //停下头部刷新
                mainPullRefreshView.onHeaderRefreshComplete();
                //判断是否登录
                if (ToolSP.get(getActivity(), "auth_token").equals("")) {
                    baseEmpty.setText("点击登录");
                    rlLin.setVisibility(View.VISIBLE);
                    linCart.setVisibility(View.GONE);
                    rlCarts.setVisibility(View.GONE);
                    mView.setVisibility(View.GONE);
                    noView.setVisibility(View.VISIBLE);
                } else {
                    noView.setVisibility(View.GONE);
                    SendParams();
                }
                postParams6(1, 6);
                shoppingCartsListRb.setFocusable(false);
                shoppingCartsList.setFocusable(false);
                shoppingCartsListSx.setFocusable(false);
            }
        }, 1000);
    }

    /**
     * Repeats the login check each time the fragment starts. Unlike onCreateView, it does not
     * touch rlLin and does not request recommendations.
     */
    @Override
    public void onStart() {
        super.onStart();
        //判断是否登录
        if (ToolSP.get(getActivity(), "auth_token").equals("")) {
            baseEmpty.setText("点击登录");
            linCart.setVisibility(View.GONE);
            rlCarts.setVisibility(View.GONE);
            mView.setVisibility(View.GONE);
            noView.setVisibility(View.VISIBLE);
            rlMan1.setVisibility(View.GONE);
            rlManRb1.setVisibility(View.GONE);
        } else {
            noView.setVisibility(View.GONE);
            SendParams();
        }
    }

    /**
     * 设置数据
     *
     * @param hotweather 获取到的数据
     */
    public void initData(ShoppingCartEntity.DataBean hotweather) {
        // Picks the scroll listener from which groups have items, sets the select-all icon and the
        // checkout label, fills or hides the cn group, the jp group and the failed goods, and
        // finally sets the total. It runs on the main thread through the handler, and getItems()
        // and getFailure_goods() must return non-null lists for the size checks. This first case
        // covers only cn items: rlMan1 shows once t reaches 50, and rlManRb1 is kept hidden.
        if (hotweather.getCn().getItems().size() != 0 && hotweather.getJp().getItems().size() == 0) {
            scrollview.setOnScrollChangedListener(new CustomScrollView.OnScrollChangedListener() {
                public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                    int cnh = getHight1();
                    if (cnh != 0 && t >= cnh) {
                        rlMan1.setVisibility(View.VISIBLE);
                    } else {
                        rlMan1.setVisibility(View.GONE);
                        rlManRb1.setVisibility(View.GONE);
                    }
                }
            });
        } else if (hotweather.getJp().getItems().size() != 0 && hotweather.getCn().getItems().size() == 0) {
            scrollview.setOnScrollChangedListener(new CustomScrollView.OnScrollChangedListener() {
                @Override
                public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                    int h = 50;
                    if (h != 0 && t >= h) {
                        rlMan1.setVisibility(View.GONE);
                        rlManRb1.setVisibility(View.VISIBLE);
                    } else {
                        rlManRb1.setVisibility(View.GONE);
                    }
                }
            });
        } else if (hotweather.getCn().getItems().size() == 0 && hotweather.getJp().getItems().size() == 0) {
            scrollview.setOnScrollChangedListener(new CustomScrollView.OnScrollChangedListener() {
                public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                    rlMan1.setVisibility(View.GONE);
                    rlManRb1.setVisibility(View.GONE);
                }
            });
        } else {
            scrollview.setOnScrollChangedListener(new CustomScrollView.OnScrollChangedListener() {
                public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                    int h = getHight();
                    int cnh = getHight1();
                    if (cnh != 0 && t >= cnh) {
                        rlMan1.setVisibility(View.VISIBLE);
                    } else {
                        rlMan1.setVisibility(View.GONE);
                        rlManRb1.setVisibility(View.GONE);
                    }
                    if (h > 50 && t >= h) {
                        rlMan1.setVisibility(View.GONE);
                        rlManRb1.setVisibility(View.VISIBLE);
                    } else {
                        rlManRb1.setVisibility(View.GONE);
                    }
                }
            });

        }
        rlManDelete.setVisibility(View.GONE);
        // setcheckAll stores chk_all in strall for the next select-all tap and shows the selected
        // icon only for "1".
        setcheckAll(hotweather.getChk_all());
        // cart_prod_num is compared as a string: "0" gives the bare label, and any other value is
        // appended, so "3" gives 结算(3).
        if (hotweather.getCart_prod_num().equals("0")) {
            textviewQujiesuan.setText("结算");
        } else {
            textviewQujiesuan.setText("结算(" + hotweather.getCart_prod_num() + ")");
        }
/**
 * 显示商品 中文
 * */
        if (hotweather.getCn().getItems().size() != 0) {
            // The coupon hint shows only when the response sets is_show_coupon to "1" and the cn
            // amount is not "0". The inline copy and the floating-header copy always change
            // together.
            if (hotweather.getIs_show_coupon().equals("1")) {//是否显示优惠券 0 否 1是
                if (!hotweather.getCn().getCoupon_amount().equals("0")) {
                    cnPreferential.setText("可优惠" + hotweather.getCn().getCoupon_amount() + "元");
                    cnPreferential1.setText("可优惠" + hotweather.getCn().getCoupon_amount() + "元");
                    cnPreferential.setVisibility(View.VISIBLE);
                    cnPreferential1.setVisibility(View.VISIBLE);
                } else {
                    cnPreferential.setVisibility(View.GONE);
                    cnPreferential1.setVisibility(View.GONE);
                }
            } else {
                cnPreferential.setVisibility(View.GONE);
                cnPreferential1.setVisibility(View.GONE);
            }
            rlMan.setVisibility(View.VISIBLE);
            rlJine.setVisibility(View.VISIBLE);
            rlGuansui.setVisibility(View.VISIBLE);
            shoppingCartsList.setVisibility(View.VISIBLE);
            // Titles, discount text and prices are shown as the server sends them; the prices get
            // only a ￥ prefix and no local formatting.
            cnBaoyou.setText(hotweather.getCn().getDiscount());
            cnTitle.setText(hotweather.getCn().getTitle());
            cnJinAll.setText("￥" + hotweather.getCn().getProd_total_price());
            cnShui.setText("￥" + hotweather.getCn().getTotal_tax_price());
            // A new adapter is built on each load instead of updating the old one, so each reload
            // replaces the list contents wholesale.
            mShoppingCartAdapter = new ShoppingCartAdapter(getActivity(), hotweather.getCn().getItems());
            shoppingCartsList.setAdapter(mShoppingCartAdapter);
            shoppingCartsList.setDivider(new ColorDrawable(getResources().getColor(R.color.font_black_7)));
            shoppingCartsList.setDividerHeight(1);
        } else {
            // With no cn items the floating cn header is hidden too, so it cannot stay on screen
            // over an empty group.
            rlMan1.setVisibility(View.GONE);
            rlMan.setVisibility(View.GONE);
            rlJine.setVisibility(View.GONE);
            rlGuansui.setVisibility(View.GONE);
            shoppingCartsList.setVisibility(View.GONE);
        }
/**
 * 显示商品 日本
 * */
        if (hotweather.getJp().getItems().size() != 0) {
            // For jp, the same coupon flag also gates the shipping-fee hint. When is_show_coupon
            // is not "1", the fee text and its icons are hidden even if a fee is present.
            if (hotweather.getIs_show_coupon().equals("1")) {//是否显示优惠券 0 否 1是
                if (!hotweather.getJp().getCoupon_amount().equals("0")) {
                    jpPreferential.setText("  可优惠" + hotweather.getJp().getCoupon_amount() + "元");
                    jpPreferential1.setText("  可优惠" + hotweather.getJp().getCoupon_amount() + "元");
                    jpPreferential.setVisibility(View.VISIBLE);
                    jpPreferential1.setVisibility(View.VISIBLE);
                } else {
                    jpPreferential.setVisibility(View.GONE);
                    jpPreferential1.setVisibility(View.GONE);
                }
                // A fee of "0" hides the fee text and icons. Otherwise the text and icons become
                // tap targets that onClick sends to the shipping rule page.
                if (!hotweather.getJp().getShipping_fee().equals("0")) {
                    jpTax.setText("预计运费" + hotweather.getJp().getShipping_fee() + "元");
                    jpTax1.setText("预计运费" + hotweather.getJp().getShipping_fee() + "元");
                    jpTax.setVisibility(View.VISIBLE);
                    jpTax1.setVisibility(View.VISIBLE);
                    japImg1.setVisibility(View.VISIBLE);
                    japImg.setVisibility(View.VISIBLE);
                } else {
                    jpTax.setVisibility(View.GONE);
                    jpTax1.setVisibility(View.GONE);
                    japImg1.setVisibility(View.GONE);
                    japImg.setVisibility(View.GONE);
                }
            } else {
                jpTax.setVisibility(View.GONE);
                jpPreferential.setVisibility(View.GONE);
                jpTax1.setVisibility(View.GONE);
                jpPreferential1.setVisibility(View.GONE);
                japImg1.setVisibility(View.GONE);
                japImg.setVisibility(View.GONE);
            }
            rlManRb.setVisibility(View.VISIBLE);
            rlJineRb.setVisibility(View.VISIBLE);
            rlGuansuiRb.setVisibility(View.VISIBLE);
            shoppingCartsListRb.setVisibility(View.VISIBLE);
            viewJp.setVisibility(View.VISIBLE);
            japBaoyou.setText(hotweather.getJp().getDiscount());
            japTitle.setText(hotweather.getJp().getTitle());
            japJinAll.setText("￥" + hotweather.getJp().getProd_total_price());
            japShui.setText("￥" + hotweather.getJp().getTotal_tax_price());
            mShoppingCartJapanAdapter = new ShoppingCartJapanAdapter(getActivity(), hotweather.getJp().getItems());
            shoppingCartsListRb.setAdapter(mShoppingCartJapanAdapter);
        } else {
            rlManRb.setVisibility(View.GONE);
            shoppingCartsListRb.setVisibility(View.GONE);
            rlJineRb.setVisibility(View.GONE);
            rlGuansuiRb.setVisibility(View.GONE);
            viewJp.setVisibility(View.GONE);
        }
        /**
         * 显示失效
         * */
        if (hotweather.getFailure_goods().size() != 0) {
            mShoppingCartFailureAdapter = new ShoppingCartFailureAdapter(getActivity(), hotweather.getFailure_goods());
            shoppingCartsListSx.setAdapter(mShoppingCartFailureAdapter);
            rlManSx.setVisibility(View.VISIBLE);
            shoppingCartsListSx.setVisibility(View.VISIBLE);
            viewSx.setVisibility(View.VISIBLE);
        } else {
            rlManSx.setVisibility(View.GONE);
            rlManDelete.setVisibility(View.GONE);
            shoppingCartsListSx.setVisibility(View.GONE);
            viewSx.setVisibility(View.GONE);
        }
        // The total is shown as the server sends it; the handler keeps the same value in
        // allMoneyStr for the checkout check.
        allMoney.setText("￥" + hotweather.getCart_total_price());
    }

    /**
     * 设置全部
     *
     * @param all
     */
    public void setcheckAll(String all) {
        // Stores the flag and swaps the icon; any value other than "1", including "", shows the
        // unselected icon. The argument must not be null, because equals is called on it.
        strall = all;
        if (strall.equals("1")) {
            checkAllImage.setBackgroundResource(R.mipmap.cart_select);
        } else {
            checkAllImage.setBackgroundResource(R.mipmap.cart_select_normalx);
        }
    }

    /**
     * 设置日本
     *
     * @param jp
     */
    public void setcheckJP(String jp) {
        // Same rule as setcheckAll for the jp group, changing both copies of the icon so the
        // inline and floating headers agree.
        strjp = jp;
        if (strjp.equals("1")) {
            japAll.setBackgroundResource(R.mipmap.cart_select);
            japAll1.setBackgroundResource(R.mipmap.cart_select);
        } else {
            japAll.setBackgroundResource(R.mipmap.cart_select_normalx);
            japAll1.setBackgroundResource(R.mipmap.cart_select_normalx);
        }
    }

    /**
     * 设置中国
     *
     * @param cn
     */
    public void setcheckcn(String cn) {
        // Same rule for the cn group; strcn is what the cn toggle in onClick reads on its next
        // tap.
        strcn = cn;
        if (strcn.equals("1")) {
            cnAll.setBackgroundResource(R.mipmap.cart_select);
            cnAll1.setBackgroundResource(R.mipmap.cart_select);
        } else {
            cnAll.setBackgroundResource(R.mipmap.cart_select_normalx);
            cnAll1.setBackgroundResource(R.mipmap.cart_select_normalx);
        }
    }

    /**
     * One handler for every id in the annotation, reached through the debouncing listeners that
     * the view binder attaches. The toggles change icons at once, before the server replies, and
     * the reply then reloads the cart. cat_img has no case here and falls through to default.
     */
    @OnClick({R.id.lin_cn, R.id.cn_all1, R.id.cn_all, R.id.base_back, R.id.cat_img, R.id.rl_lin, R.id.lin_jp, R.id.jap_all, R.id.jap_all1, R.id.lin_cn1, R.id.lin_jp1, R.id.linear_layout, R.id.check_all_image, R.id.textview_qujiesuan, R.id.jap_img, R.id.jp_tax, R.id.jap_img1, R.id.jp_tax1, R.id.rl_wifi_})
    public void onClick(View view) {
        switch (view.getId()) {
            // Finishes the host activity rather than popping the fragment.
            case R.id.base_back://点击退出
                getActivity().finish();
                break;
            // Retry from the offline panel repeats the online branch of onCreateView without
            // checking the network first. A successful cart or recommendation reply hides the
            // panel.
            case R.id.rl_wifi_:
                //判断是否登录
                if (ToolSP.get(getActivity(), "auth_token").equals("")) {
                    baseEmpty.setText("点击登录");
                    rlLin.setVisibility(View.VISIBLE);
                    linCart.setVisibility(View.GONE);
                    rlCarts.setVisibility(View.GONE);
                    mView.setVisibility(View.GONE);
                    noView.setVisibility(View.VISIBLE);
                } else {
                    noView.setVisibility(View.GONE);
                    SendParams();
                }
                postParams6(1, 6);
                rlManMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getOperation().forward(CartMoreAty.class);
                    }
                });
                break;
            // Opens the quick login popup only when no token is stored; with a token the tap does
            // nothing. On dismiss the cart is requested with whatever token is stored by then,
            // whether or not a login happened.
            case R.id.rl_lin://判断是否登录
                if (ToolSP.get(getActivity(), "auth_token").equals("")) {
                    QuickLoginPpw mQuickLoginPpw = new QuickLoginPpw(getActivity(), maFar);
                    mQuickLoginPpw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            SendParams();
                        }
                    });
                }
                break;
            case R.id.lin_cn1://点击全选中国
            case R.id.lin_cn://点击全选中国
            case R.id.cn_all://中国淘宝全选
            case R.id.cn_all1://中国淘宝全选
                // The current strcn decides the request: "1" sends is_selected "2", anything else
                // sends "1", with prod_id "0" and selected_type "cn" for the whole group. strcn
                // itself changes only through setcheckcn.
                if (strcn.equals("1")) {
                    selectedParams("0", "cn", "2");
                    cnAll.setBackgroundResource(R.mipmap.cart_select_normalx);
                    cnAll1.setBackgroundResource(R.mipmap.cart_select_normalx);
                    mShoppingCartAdapter.notifyDataSetChanged();
                } else {
                    selectedParams("0", "cn", "1");
                    cnAll.setBackgroundResource(R.mipmap.cart_select);
                    cnAll1.setBackgroundResource(R.mipmap.cart_select);
                    mShoppingCartAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.lin_jp://点击全选亚马逊
            case R.id.lin_jp1://点击全选亚马逊
            case R.id.jap_all://日本亚马逊全选
            case R.id.jap_all1://日本亚马逊全选
                // The jp group toggle works the same way, driven by strjp and selected_type "jp".
                if (strjp.equals("1")) {
                    selectedParams("0", "jp", "2");
                    japAll.setBackgroundResource(R.mipmap.cart_select_normalx);
                    japAll1.setBackgroundResource(R.mipmap.cart_select_normalx);
                    mShoppingCartJapanAdapter.notifyDataSetChanged();
                } else {
                    selectedParams("0", "jp", "1");
                    japAll.setBackgroundResource(R.mipmap.cart_select);
                    japAll1.setBackgroundResource(R.mipmap.cart_select);
                    mShoppingCartJapanAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.linear_layout://点击全选
            case R.id.check_all_image://全选图标
                // strall holds the chk_all of the last load. The tap flips all five icons locally
                // and sends selected_type "all". The DF_* reply then triggers SendParams, whose
                // initData calls setcheckAll, and that is what updates strall.
                if (strall.equals("1")) {
                    checkAllImage.setBackgroundResource(R.mipmap.cart_select_normalx);
                    cnAll.setBackgroundResource(R.mipmap.cart_select_normalx);
                    japAll.setBackgroundResource(R.mipmap.cart_select_normalx);
                    cnAll1.setBackgroundResource(R.mipmap.cart_select_normalx);
                    japAll1.setBackgroundResource(R.mipmap.cart_select_normalx);
                    textAll.setText("全选");
                    selectedParams("0", "all", "2");
                } else {
                    checkAllImage.setBackgroundResource(R.mipmap.cart_select);
                    cnAll.setBackgroundResource(R.mipmap.cart_select);
                    japAll.setBackgroundResource(R.mipmap.cart_select);
                    cnAll1.setBackgroundResource(R.mipmap.cart_select);
                    japAll1.setBackgroundResource(R.mipmap.cart_select);
                    selectedParams("0", "all", "1");
                    textAll.setText("全选");
                }
                break;
            case R.id.textview_qujiesuan://去结算
                // An allMoneyStr of "0" shows a toast and stays on the page; any other value opens
                // the order confirmation screen.
                if (allMoneyStr.equals("0")) {
                    ToolsToast.showShort("请至少选择一件商品");
                } else {
                    getOperation().forward(OrderConfirmAty.class);
                }
                break;
            case R.id.jap_img://跳转到运费规则
            case R.id.jp_tax://跳转到运费规则
            case R.id.jap_img1://跳转到运费规则气泡
            case R.id.jp_tax1://跳转到运费规则气泡
                // Title and url must be added before forward so the web activity receives them.
                getOperation().addParameter("title", "运费规则");
                getOperation().addParameter("url", "http://www.store.example/mhome/app/shopping_cart_desc");
                getOperation().forward(WebOrdinaryBaseAty.class);
                break;
            default:
                break;
        }
    }

    /**
     * Describe  获取购物车数据
     */
    public void SendParams() {
        // Loads the cart. It shows the spinner, builds the URL from the stored domain or the
        // default host, and sends a GET with the auth_token and version headers. The reply comes
        // on an OkHttp worker thread, so the callback only parses the body and posts a Message to
        // the handler, which updates the views.
        rlPgMain.setVisibility(View.VISIBLE);
        String url = "";
        // A stored domain must end with a slash, because the path is appended to it directly.
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "https://www.store.example/appapi/shop_cart/my_cart";
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/shop_cart/my_cart";
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        //创建GET请求，并将url添加到请求中
        final Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token", ToolSP.get(getActivity(), "auth_token"))
                .header("version", ToolsPhone.getVersion())
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue returns at once; both callbacks run off the main thread and must not touch
        // views.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failure is reported as FIVE_ERROR, so the user sees the login or
                // empty-cart text.
                handler.sendEmptyMessage(FIVE_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // what starts at 0 and stays 0 when the body is not JSON or the status is none of
                // the listed codes. The handler then only hides the spinner.
                Message msg = new Message();
                // string() reads the whole body and closes it, so the body can be read only once.
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(htmlStr);
                        // getString throws when status is missing; the exception is caught below
                        // and what is left at 0.
                        String status = jsonObject.getString("status");
                        if (status.equals("200")) {
                            Gson gson = new Gson();
                            // Gson maps the whole body, and the handler reads the cart from
                            // getData().
                            ShoppingCartEntity RootStr = gson.fromJson(htmlStr, ShoppingCartEntity.class);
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
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Describe 删除商品
     */
    public void removeParams(String prod_id) {
        // Removes one product by posting prod_id as a form field. Status 200 becomes DF_SUCCESS
        // and 400 or 404 becomes DF_ERROR, and the handler reloads the cart for both. A network
        // failure is ignored in onFailure, so no reload follows it.
        String url = "";
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "https://www.store.example/appapi/shop_cart/cart_product_remove";
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/shop_cart/cart_product_remove";
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("prod_id", prod_id);
        RequestBody requestBody = builder.build();
        //创建 请求，并将url添加到请求中
        final Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .header("auth_token", ToolSP.get(getActivity(), "auth_token"))
                .header("version", ToolsPhone.getVersion())
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(htmlStr);
                        String status = jsonObject.getString("status");
                        if (status.equals("200")) {
                            Gson gson = new Gson();
                            BaseCartEntity RootStr = gson.fromJson(htmlStr, BaseCartEntity.class);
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

    /**
     * Describe 按钮选中接口
     */
    public void selectedParams(String prod_id, String selected_type, String is_selected) {
        // Posts a selection change. onClick passes prod_id "0" with selected_type "cn", "jp" or
        // "all" to address whole groups, and is_selected "1" to select or "2" to deselect. Replies
        // use the same DF_* codes as removeParams, so the handler treats both alike and reloads.
        String url = "";
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "https://www.store.example/appapi/shop_cart/cart_selected";
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/shop_cart/cart_selected";
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("prod_id", prod_id);
        builder.add("selected_type", selected_type);
        builder.add("is_selected", is_selected);
        RequestBody requestBody = builder.build();
        //创建 请求，并将url添加到请求中
        final Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .header("auth_token", ToolSP.get(getActivity(), "auth_token"))
                .header("version", ToolsPhone.getVersion())
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(htmlStr);
                        String status = jsonObject.getString("status");
                        if (status.equals("200")) {
                            Gson gson = new Gson();
                            BaseCartEntity RootStr = gson.fromJson(htmlStr, BaseCartEntity.class);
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

    /**
     * Describe 更新商品数量接口
     */
    public void numupdataParams(String prod_id, int buy_num) {
        // Posts a new quantity for one product, with buy_num sent as its decimal string, so 3
        // becomes "3". Replies map to DFF_SUCCESS or DFF_ERROR, and the handler reloads the cart
        // for either.
        String url = "";
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "https://www.store.example/appapi/shop_cart/change_product_num";
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/shop_cart/change_product_num";
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("prod_id", prod_id);
        builder.add("buy_num", buy_num + "");
        RequestBody requestBody = builder.build();
        //创建 请求，并将url添加到请求中
        final Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .header("auth_token", ToolSP.get(getActivity(), "auth_token"))
                .header("version", ToolsPhone.getVersion())
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(htmlStr);
                        String status = jsonObject.getString("status");
                        if (status.equals("200")) {
                            Gson gson = new Gson();
                            BaseCartEntity RootStr = gson.fromJson(htmlStr, BaseCartEntity.class);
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

    /**
     * Desc 使用okhttp get请求推荐商品
     *
     * @param p 页码
     * @param c 结果数量
     */
    private void postParams6(int p, int c) {
        // Fetches recommended products without auth headers; p and c are put into the query
        // string, so (1, 6) adds p=1&c=6.
        String url = "";
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "http://www.store.example/appapi/Shop_cart/recommend_product_list?" + "p=" + p + "&c=" + c;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/Shop_cart/recommend_product_list?" + "p=" + p + "&c=" + c;
        }

        OkHttpClient okHttpClient = new OkHttpClient();
        // Created once, outside the callback, and final so the inner class can fill it before
        // sending it from the worker thread.
        final Message msg = new Message();
        //创建GET请求，并将url添加到请求中
        final Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(htmlStr);
                        String status = jsonObject.getString("status");
                        Gson gson = new Gson();
                        // The body is parsed before status is checked, but it is attached to the
                        // message only for status 200. A parse failure sets F_ERROR here, unlike
                        // the cart calls.
                        CartFragEntity RootStr = gson.fromJson(htmlStr, CartFragEntity.class);
                        if (status.equals("200")) {
                            msg.what = F_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = F_ERROR;
                        } else if (status.equals("404")) {
                            msg.what = F_ERROR;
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


    private Handler handler = new Handler() {
        // Handles every network reply on the thread that created the fragment. It returns early
        // once the fragment is no longer added, so late replies do not touch views. Otherwise it
        // hides the spinner first for every code, including 0.
        @Override
        public void handleMessage(Message msg) {
            if (!isAdded()) {
                return;
            }
            rlPgMain.setVisibility(View.GONE);
            super.handleMessage(msg);
            switch (msg.what) {
                // Shows the pull-refresh area, then either fills the grid and its title or hides
                // the recommendation header and grid when the list is empty.
                case F_SUCCESS:
                    CartFragEntity cartFragEntity = (CartFragEntity) msg.obj;
                    rlWifi_.setVisibility(View.GONE);
                    rlPgMain.setVisibility(View.GONE);
                    mainPullRefreshView.setVisibility(View.VISIBLE);
                    if (cartFragEntity.getData().getProd_lists().size() != 0) {
                        mmCartGridviewAdapter = new CartGridviewAdapter(getActivity(), cartFragEntity.getData().getProd_lists());
                        moneGridview.setAdapter(mmCartGridviewAdapter);
                        moreTitle.setText(cartFragEntity.getData().getJg_title());
                        rlManMore.setVisibility(View.VISIBLE);
                    } else {
                        rlManMore.setVisibility(View.GONE);
                        moneGridview.setVisibility(View.GONE);
                    }
                    break;
                case F_ERROR:
                    rlManMore.setVisibility(View.GONE);
                    moneGridview.setVisibility(View.GONE);
                    break;
                // Re-enables the two views disabled in onCreateView and stores the response and
                // its total for the checkout check. It then redraws through initData and reveals
                // the cart layout.
                case FIVE_SUCCESS:
                    checkAllImage.setClickable(true);
                    Hotweather = (ShoppingCartEntity) msg.obj;
                    allMoneyStr = Hotweather.getData().getCart_total_price();
                    textviewQujiesuan.setClickable(true);
                    initData(Hotweather.getData());
                    rlCarts.setVisibility(View.VISIBLE);
                    mView.setVisibility(View.VISIBLE);
                    linCart.setVisibility(View.VISIBLE);
                    rlLin.setVisibility(View.GONE);
                    rlWifi_.setVisibility(View.GONE);
                    noView.setVisibility(View.VISIBLE);
                    break;
                // Reached on network failure or a 400, 401 or 404 status. The text depends on
                // whether a token is stored, and the scroll listener is swapped so neither
                // floating header appears over the empty state.
                case FIVE_ERROR:
                    rlLin.setVisibility(View.VISIBLE);
                    linCart.setVisibility(View.GONE);
                    if (ToolSP.get(getActivity(), "auth_token").equals("")) {
                        baseEmpty.setText("点击登录");
                    } else {
                        baseEmpty.setText("您还未添加商品");
                    }
                    scrollview.setOnScrollChangedListener(new CustomScrollView.OnScrollChangedListener() {
                        public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                            rlMan1.setVisibility(View.GONE);
                            rlManRb1.setVisibility(View.GONE);
                        }
                    });
                    rlCarts.setVisibility(View.GONE);
                    mView.setVisibility(View.GONE);
                    noView.setVisibility(View.VISIBLE);
                    break;
                // All four change replies reload the cart whether they succeeded or not, so
                // selection, counts and totals come from the server rather than from the icon
                // changes made in onClick.
                case DFF_SUCCESS://合计
                    SendParams();
                    break;
                case DFF_ERROR://合计
                    SendParams();
                    break;
                case DF_SUCCESS:
                    SendParams();
                    break;
                case DF_ERROR:
                    SendParams();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Public reply codes switched on in the handler together with F_SUCCESS and F_ERROR; every
     * value must differ from the rest.
     */
    public static final int DF_SUCCESS = 0x3FE;
    public static final int DF_ERROR = 0x3FF;
    public static final int DFF_SUCCESS = 0x405;
    public static final int DFF_ERROR = 0x400;
    public static final int FIVE_SUCCESS = 0x3F7;
    //    401 404 400
    public static final int FIVE_ERROR = 0x45B;

    /**
     * Recycled in onDestroy when set and not yet recycled.
     */
    Bitmap bitmap = null;

    /**
     * Recycles the bitmap if one is held, then calls System.gc, which only asks the runtime to
     * collect and does not guarantee that it will.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //  判断bitmap数据是否存在，存在的话通过recycle回收内存
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        //  请求系统回收内存
        System.gc();

    }

    /**
     * Runs the same login check as onStart and then starts the analytics page. onPause ends the
     * same page name, so the two names must match for the page time to pair up.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (ToolSP.get(getActivity(), "auth_token").equals("")) {
            baseEmpty.setText("点击登录");
            linCart.setVisibility(View.GONE);
            rlCarts.setVisibility(View.GONE);
            mView.setVisibility(View.GONE);
            noView.setVisibility(View.VISIBLE);
            rlMan1.setVisibility(View.GONE);
            rlManRb1.setVisibility(View.GONE);
        } else {
            noView.setVisibility(View.GONE);
            SendParams();
        }
        MobclickAgent.onResume(getActivity());
        MobclickAgent.onPageStart("购物车页面");
        StatService.onPageStart(getActivity(), "购物车页面");
    }

    /**
     * Ends the analytics page begun in onResume, using the same page name.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
        MobclickAgent.onPageEnd("购物车页面");
        StatService.onPageEnd(getActivity(), "购物车页面");
    }
}
