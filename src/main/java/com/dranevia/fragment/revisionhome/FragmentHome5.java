/*
 * Builds a scrolling home screen inside a lazily loaded fragment from six banner sections, one
 * specials list and a paged hot-products grid. Each postParamsN method either parses a cached body
 * or sends a GET through OkHttp. It then sends one Message to handler with that section's success
 * or error code, and handler fills or hides the section on the thread that owns handler. LazyLoad
 * runs once the view is prepared and visible: it finds the views, starts all eight requests and
 * wires the scroll listeners. Reaching the bottom loads the next page, and the pull header
 * re-requests every section. The top banner pager is advanced by a background thread that posts to
 * mHandler0; dealWithTheView0 starts it and onDestroyView stops it.
 */
package com.dranevia.fragment.revisionhome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.growingio.android.sdk.collection.GrowingIO;
import com.dranevia.MApplication;
import com.dranevia.R;
import com.dranevia.activity.ABSessionAty;
import com.dranevia.activity.BlacKHorseAty;
import com.dranevia.activity.CategoryAty;
import com.dranevia.activity.DetailedCategoryAty;
import com.dranevia.activity.MarkSalesListAty;
import com.dranevia.activity.MonthlyFocusListAty;
import com.dranevia.activity.SearchAty;
import com.dranevia.activity.ShoppersAty;
import com.dranevia.activity.ShoppingDetailsAty;
import com.dranevia.activity.WebBaseAty;
import com.dranevia.activity.my.FavorbleCouponAty;
import com.dranevia.adapter.HeaderAdAdapter;
import com.dranevia.adapter.HomeBannerAdapter;
import com.dranevia.adapter.HomeBaseGridviewAdapter;
import com.dranevia.adapter.HomeBuyGridviewAdapter;
import com.dranevia.adapter.HomeCarouselsListViewAdapter;
import com.dranevia.adapter.HomeFoundListviewAdapter;
import com.dranevia.adapter.HomeGriv2Adapter;
import com.dranevia.base.LazyFragment;
import com.dranevia.dialog.QuickLoginPpw;
import com.dranevia.entity.Banner;
import com.dranevia.entity.Home67Entity;
import com.dranevia.entity.HotProductsEntity;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.tools.ToolCacheFile;
import com.dranevia.tools.ToolNetwork;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolUnit;
import com.dranevia.tools.ToolsToast;
import com.dranevia.view.MyScrollViewBottom;
import com.dranevia.view.NoScrollViewPager;
import com.dranevia.view.TestOnScrollChanged;
import com.dranevia.view.custormView.CustormGridView;
import com.dranevia.view.custormView.CustormListView;
import com.dranevia.view.smoothlistview.PullHeaderRefreshView;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 首页5
 */
public class FragmentHome5 extends LazyFragment implements PullHeaderRefreshView.OnHeaderRefreshListener {


    /**
     * Top banner pager, filled by dealWithTheView0 on A_SUCCESS and moved one page at a time by
     * mHandler0 while the rotation thread runs.
     */
    NoScrollViewPager frgement1;
    CustormGridView frgement2;
    CustormListView frgement3;
    /**
     * The three fixed images of the D section. They get their pictures and click targets only when
     * that section returns at least three items.
     */
    ImageView prayImg0, prayImg1, prayImg2;
    CustormGridView frgement5;
    CustormListView frgement6;
    LinearLayout lin4 , lin5 , lin6;
    LinearLayout lin_scroll;
    CustormListView fragment7;
    RelativeLayout lin7Wan;
    LinearLayout frgement4;
    /**
     * Used only to delay the load-more request in addMoreData. A Handler created without a Looper
     * binds to the thread that constructs the fragment.
     */
    private Handler mHandler = new Handler();
    CustormGridView homeBuyGridview;
    LinearLayout linGrid;
    RelativeLayout linView7;
    LinearLayout llFrgement1, paryLin, lin3, lin7, lin8;
    RelativeLayout rlPartyBulletin, rlPgMain;
    RelativeLayout drawer_layout;
    private ImageView fab_up_slide;
    Bitmap bitmap;
    /**
     * Read by the rotation loop on every pass. stopADRotate sets it to true, and startADRotate0
     * clears it before it starts a new thread.
     */
    private boolean isStopThread0 = false;
    /**
     * Hidden by initfindview and shown again only by the H_SUCCESS or H_ERROR branch of handler.
     */
    PullHeaderRefreshView mPullToRefreshView;

    /**
     * The only message code mHandler0 acts on. stopADRotate removes any pending copies of it from
     * the queue.
     */
    private final static int TYPE_CHANGE_AD0 = 0;

    /**
     * Receives the rotation thread's messages so the pager is changed on the handler's own thread
     * and not on the background thread.
     */
    private Handler mHandler0 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == TYPE_CHANGE_AD0) {
                // Each message moves the pager one page past its current item. Whether the adapter
                // wraps past the last view is up to HeaderAdAdapter.
                frgement1.setCurrentItem(frgement1.getCurrentItem() + 1);
            }
        }
    };
    /**
     * Made visible by the down() callback set in operation and hidden again by the delayed
     * runnable in addMoreData once the next page is requested.
     */
    LinearLayout MainGridViewFooterLinear;//下拉时的view
    MyScrollViewBottom scrollView;
    /**
     * mHomeBuyGridviewAdapter is created once by addDate and then reused for every later page. The
     * other adapters are rebuilt on each successful response for their section.
     */
    HomeBuyGridviewAdapter mHomeBuyGridviewAdapter;
    HomeBaseGridviewAdapter mHomeBaseGridviewAdapter;
    HomeGriv2Adapter mHomeGriv2Adapter;
    HomeFoundListviewAdapter mHomeFoundListviewAdapter;
    HomeCarouselsListViewAdapter mHomeCarouselsListViewAdapter;
    ImageManager imageManager;

    /**
     * Set in onCreateView just before the first LazyLoad, so LazyLoad does nothing until the
     * layout exists to find views in.
     */
    private boolean isPrepared;

    /**
     * Only the H_SUCCESS branch sets this. Until the hot-products request succeeds, a later
     * LazyLoad call runs the whole load again.
     */
    private boolean mHasLoadedOnce;


    /**
     * Returns true when a non-empty auth_token is stored. Otherwise it builds a QuickLoginPpw
     * anchored on drawer_layout and returns false, so the caller opens its screen only for a
     * stored token.
     */
    public boolean isLoad(Context mContent) {

        boolean isLoad;
        // An empty stored token is treated as signed out. The same key supplies the auth_token
        // header in postParams8.
        if (ToolSP.get(mContent, "auth_token").equals("")) {
            // The dismiss listener set below does nothing, so closing the popup does not retry the
            // click that called isLoad.
            QuickLoginPpw mQuickLoginPpw = new QuickLoginPpw(mContent, drawer_layout);
            mQuickLoginPpw.setOnDismissListener(new PopupWindow.OnDismissListener() {// 隐藏时的处理
                @Override
                public void onDismiss() {

                }
            });
            isLoad = false;
        } else {
            isLoad = true;
        }
        return isLoad;
    }

    /**
     * The inflated root, kept for the life of the fragment object. onCreateView reuses it instead
     * of inflating again, and every findViewById in initfindview searches it.
     */
    private View layout;
    private Context mContext;

    /**
     * Hot-products page number, starting at 1. addMoreData increments it before each load-more
     * request, and onHeaderRefresh resets it to 1 before it requests again.
     */
    private int page = 1;

    /**
     * Each section has its own success and error pair, and all sixteen values differ, so one
     * handler can tell the sections apart. Example: postParams3 reports C_SUCCESS (1131) or
     * C_ERROR (1133).
     */
    private final int A_SUCCESS = 1111;
    private final int A_ERROR = 1112;
    private final int B_SUCCESS = 1121;
    private final int B_ERROR = 1122;
    private final int C_SUCCESS = 1131;
    private final int C_ERROR = 1133;
    private final int D_SUCCESS = 1141;
    private final int D_ERROR = 1144;
    private final int E_SUCCESS = 1151;
    private final int E_ERROR = 1155;
    private final int F_SUCCESS = 1161;
    private final int F_ERROR = 1166;
    private final int G_SUCCESS = 1171;
    private final int G_ERROR = 1177;
    private final int H_SUCCESS = 1181;
    private final int H_ERROR = 1188;

    /**
     * Reached by every postParamsN, both from OkHttp callback threads and straight from the cache
     * path. Views are touched only here on the handler's thread. Each case either fills a section
     * or sets it GONE.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The banner section is hidden on an empty data list as well as on error, so an
                // empty response looks the same as a failed one.
                case A_SUCCESS:
                    Banner mBanner1 = (Banner) msg.obj;
                    // Only a non-empty list reaches dealWithTheView0. Example: one banner builds
                    // the pager with no indicators, while three banners also add dots and start
                    // rotation.
                    if (mBanner1.getData().size() != 0) {
                        dealWithTheView0(mBanner1.getData());
                    } else {
                        frgement1.setVisibility(View.GONE);
                        llFrgement1.setVisibility(View.GONE);
                    }

                    break;
                case A_ERROR:
                    frgement1.setVisibility(View.GONE);
                    llFrgement1.setVisibility(View.GONE);
                    break;
                case B_SUCCESS:
                    Banner mBanner = (Banner) msg.obj;
                    // An empty list hides only the grid. The tracking call below still runs with
                    // that empty list.
                    if (mBanner.getData().size() != 0) {
                        mHomeGriv2Adapter = new HomeGriv2Adapter(mContext, mBanner.getData());
                        frgement2.setAdapter(mHomeGriv2Adapter);
                    } else {
                        frgement2.setVisibility(View.GONE);
                    }
                    GrowingIO.getInstance().trackBanner(frgement2, mBanner.getData());
                    break;

                case B_ERROR:
                    frgement2.setVisibility(View.GONE);
                    break;
                // No size check here: an empty list gets an adapter with no rows, and the section
                // stays visible.
                case C_SUCCESS:
                    Banner mBanner3 = (Banner) msg.obj;
                    mHomeCarouselsListViewAdapter = new HomeCarouselsListViewAdapter(mContext, mBanner3.getData());
                    frgement3.setAdapter(mHomeCarouselsListViewAdapter);
                    GrowingIO.getInstance().trackBanner(frgement3, mBanner3.getData());
                    break;
                case C_ERROR:
                    lin3.setVisibility(View.GONE);
                    frgement3.setVisibility(View.GONE);
                    break;
                // The three fixed images need at least three items, because initOnView reads
                // indexes 0, 1 and 2. Example: a response with two items hides lin4 and frgement4
                // instead.
                case D_SUCCESS:
                    Banner mBanner4 = (Banner) msg.obj;
                    if (mBanner4.getData().size() > 2) {
                        // Only the first three items are shown; any items past index 2 are not
                        // shown.
                        imageManager.loadUrlImageto(mBanner4.getData().get(0).getImage_path(), prayImg0);
                        imageManager.loadUrlImageto(mBanner4.getData().get(1).getImage_path(), prayImg1);
                        imageManager.loadUrlImageto(mBanner4.getData().get(2).getImage_path(), prayImg2);
                        initOnView(mBanner4.getData());
                    } else {
                        lin4.setVisibility(View.GONE);
                        frgement4.setVisibility(View.GONE);
                    }
                    GrowingIO.getInstance().trackBanner(frgement4, mBanner4.getData());
                    break;
                case D_ERROR:
                    lin4.setVisibility(View.GONE);
                    frgement4.setVisibility(View.GONE);
                    break;
                // Like the C section, an empty list still gets an adapter, and the section stays
                // visible.
                case E_SUCCESS:
                    Banner mBanner5 = (Banner) msg.obj;
                    mHomeBaseGridviewAdapter = new HomeBaseGridviewAdapter(mContext, mBanner5.getData());
                    frgement5.setAdapter(mHomeBaseGridviewAdapter);
                    GrowingIO.getInstance().trackBanner(frgement5, mBanner5.getData());
                    break;
                case E_ERROR:
                    lin5.setVisibility(View.GONE);
                    frgement5.setVisibility(View.GONE);
                    break;
                // This assigns mHomeCarouselsListViewAdapter again, so the field then refers to
                // the F section's adapter. frgement3 keeps the adapter it was given in C_SUCCESS.
                case F_SUCCESS:
                    Banner mBanner6 = (Banner) msg.obj;
                    mHomeCarouselsListViewAdapter = new HomeCarouselsListViewAdapter(mContext, mBanner6.getData());
                    frgement6.setAdapter(mHomeCarouselsListViewAdapter);
                    GrowingIO.getInstance().trackBanner(frgement6, mBanner6.getData());
                    break;
                case F_ERROR:
                    lin6.setVisibility(View.GONE);
                    frgement6.setVisibility(View.GONE);
                    break;
                case G_SUCCESS:
                    Home67Entity mHome67Entity1 = (Home67Entity) msg.obj;
                    // An empty specials list sets no adapter, but linView7 below is still made
                    // visible.
                    if (mHome67Entity1.getData().size() != 0) {
                        mHomeFoundListviewAdapter = new HomeFoundListviewAdapter(mContext, mHome67Entity1.getData());
                        if (mHomeFoundListviewAdapter != null) {
                            fragment7.setAdapter(mHomeFoundListviewAdapter);
                        }
                    }
                    // linView7 is shown here and hidden only by G_ERROR, so any successful
                    // response, even an empty one, shows the container.
                    linView7.setVisibility(View.VISIBLE);
                    GrowingIO.getInstance().trackBanner(fragment7, mHome67Entity1.getData());

                    break;
                case G_ERROR:
                    lin7.setVisibility(View.GONE);
                    fragment7.setVisibility(View.GONE);
                    linView7.setVisibility(View.GONE);
                    break;
                case H_SUCCESS:
                    // Cast to HotProductsEntity because postParams8 puts that type in msg.obj for
                    // H_SUCCESS; every other code for this request leaves obj unset.
                    HotProductsEntity mHotProductsEntity = (HotProductsEntity) msg.obj;
                    // initfindview hides the pull-to-refresh view and the scroll view, and this
                    // branch or H_ERROR shows them again. If this request never answers, the
                    // sections above stay hidden even when they loaded.
                    rlPgMain.setVisibility(View.GONE);
                    mPullToRefreshView.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.VISIBLE);
                    linGrid.setVisibility(View.VISIBLE);
                    lin8.setVisibility(View.VISIBLE);
                    homeBuyGridview.setVisibility(View.VISIBLE);
                    // Marks the first load as done, so LazyLoad returns at once on later
                    // visibility changes.
                    mHasLoadedOnce = true;
                    // Appended or replaced by addDate depending on page, as described there.
                    addDate(mHotProductsEntity.getData());
                    GrowingIO.getInstance().trackBanner(homeBuyGridview, mHotProductsEntity.getData());
                    break;
                // Like the success branch, this reveals the scroll view and hides the loading
                // view.
                case H_ERROR:
                    rlPgMain.setVisibility(View.GONE);
                    mPullToRefreshView.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.VISIBLE);
                    // The hot-products area is hidden, while the other sections keep whatever
                    // their own messages set.
                    lin8.setVisibility(View.GONE);
                    homeBuyGridview.setVisibility(View.GONE);
                    linGrid.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Precondition: data holds at least three items, which D_SUCCESS checks. Each image gets its
     * own listener that captures the item at the same index, so the three taps do not share state.
     * A tap with a matching r_type starts an activity.
     */
    public void initOnView(List<Banner.DataBean> data) {
        final Banner.DataBean r_type0 = data.get(0);
        prayImg0.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a connection no activity starts, and a long toast with the
                        // network message is shown instead.
                        if (ToolNetwork.isAvailable(getActivity())) {
                            Intent intent = new Intent();
                            // The r_type string chooses the target activity. 1, 4, 7, 10, 13, 14,
                            // 15 and 16 pass target_id as "id"; 3 passes redirect_url and title to
                            // WebBaseAty; 17 and 11 open their screen with no extras. Example:
                            // r_type "4" with target_id "55" opens ShoppingDetailsAty with id
                            // "55".
                            if (r_type0.getR_type().equals("1")) {
                                intent.setClass(mContext, ABSessionAty.class);
                                intent.putExtra("id", r_type0.getTarget_id());
                                mContext.startActivity(intent);
                            } else if (r_type0.getR_type().equals("1") && !r_type0.getRedirect_url().equals("")) {
                                intent.setClass(mContext, ABSessionAty.class);
                                intent.putExtra("id", r_type0.getRedirect_url());
                                mContext.startActivity(intent);
                            } else if (r_type0.getR_type().equals("17")) {
                                intent.setClass(mContext, DetailedCategoryAty.class);
                                mContext.startActivity(intent);
                            } else if (r_type0.getR_type().equals("2")) {
                            } else if (r_type0.getR_type().equals("3")) {
                                intent.setClass(mContext, WebBaseAty.class);
                                intent.putExtra("url", r_type0.getRedirect_url());
                                intent.putExtra("title", r_type0.getTitle());
                                mContext.startActivity(intent);
                            } else if (r_type0.getR_type().equals("4")) {
                                intent.setClass(mContext, ShoppingDetailsAty.class);
                                intent.putExtra("id", r_type0.getTarget_id());
                                mContext.startActivity(intent);
                            } else if (r_type0.getR_type().equals("7")) {
                                intent.setClass(mContext, MarkSalesListAty.class);
                                intent.putExtra("id", r_type0.getTarget_id());
                                mContext.startActivity(intent);
                            } else if (r_type0.getR_type().equals("8")) {
                                if (ToolSP.get(mContext, "auth_token").equals("")) {
                                }
                            } else if (r_type0.getR_type().equals("9")) {
                                // The coupon screen needs a stored token. Without one, isLoad
                                // builds the quick-login popup and nothing is started.
                                if (isLoad(mContext)) {
                                    intent.setClass(mContext, FavorbleCouponAty.class);
                                    intent.putExtra("id", r_type0.getTarget_id());
                                    mContext.startActivity(intent);
                                }
                            } else if (r_type0.getR_type().equals("10")) {
                                intent.setClass(mContext, CategoryAty.class);
                                intent.putExtra("id", r_type0.getTarget_id());
                                mContext.startActivity(intent);
                            } else if (r_type0.getR_type().equals("11")) {
                                intent.setClass(mContext, SearchAty.class);
                                mContext.startActivity(intent);
                            } else if (r_type0.getR_type().equals("12")) {
                            } else if (r_type0.getR_type().equals("13")) {
                                // Types 13 and 14 open the same MonthlyFocusListAty with the same
                                // extra.
                                intent.setClass(mContext, MonthlyFocusListAty.class);
                                intent.putExtra("id", r_type0.getTarget_id());
                                mContext.startActivity(intent);
                            } else if (r_type0.getR_type().equals("14")) {
                                intent.setClass(mContext, MonthlyFocusListAty.class);
                                intent.putExtra("id", r_type0.getTarget_id());
                                mContext.startActivity(intent);
                            } else if (r_type0.getR_type().equals("15")) {
                                intent.setClass(mContext, BlacKHorseAty.class);
                                intent.putExtra("id", r_type0.getTarget_id());
                                mContext.startActivity(intent);
                            } else if (r_type0.getR_type().equals("16")) {
                                intent.setClass(mContext, ShoppersAty.class);
                                intent.putExtra("id", r_type0.getTarget_id());
                                mContext.startActivity(intent);
                            }
                        } else {
                            // Reached only when ToolNetwork reports no connection. The text comes
                            // from the network_str string resource.
                            ToolsToast.showLong(mContext.getResources().getString(R.string.network_str));
                        }
                    }
                }
        );
        // Same dispatch as the first image, applied to the item at index 1.
        final Banner.DataBean r_type1 = data.get(1);
        prayImg1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ToolNetwork.isAvailable(getActivity())) {
                            Intent intent = new Intent();
                            if (r_type1.getR_type().equals("1")) {
                                intent.setClass(mContext, ABSessionAty.class);
                                intent.putExtra("id", r_type1.getTarget_id());
                                mContext.startActivity(intent);
                            } else if (r_type1.getR_type().equals("1") && !r_type1.getRedirect_url().equals("")) {
                                intent.setClass(mContext, ABSessionAty.class);
                                intent.putExtra("id", r_type1.getRedirect_url());
                                mContext.startActivity(intent);
                            } else if (r_type1.getR_type().equals("17")) {
                                intent.setClass(mContext, DetailedCategoryAty.class);
                                mContext.startActivity(intent);
                            } else if (r_type1.getR_type().equals("2")) {
                            } else if (r_type1.getR_type().equals("3")) {
                                intent.setClass(mContext, WebBaseAty.class);
                                intent.putExtra("url", r_type1.getRedirect_url());
                                intent.putExtra("title", r_type1.getTitle());
                                mContext.startActivity(intent);
                            } else if (r_type1.getR_type().equals("4")) {
                                intent.setClass(mContext, ShoppingDetailsAty.class);
                                intent.putExtra("id", r_type1.getTarget_id());
                                mContext.startActivity(intent);
                            } else if (r_type1.getR_type().equals("7")) {
                                intent.setClass(mContext, MarkSalesListAty.class);
                                intent.putExtra("id", r_type1.getTarget_id());
                                mContext.startActivity(intent);
                            } else if (r_type1.getR_type().equals("8")) {
                                if (ToolSP.get(mContext, "auth_token").equals("")) {
                                }
                            } else if (r_type1.getR_type().equals("9")) {
                                if (isLoad(mContext)) {
                                    intent.setClass(mContext, FavorbleCouponAty.class);
                                    intent.putExtra("id", r_type1.getTarget_id());
                                    mContext.startActivity(intent);
                                }
                            } else if (r_type1.getR_type().equals("10")) {
                                intent.setClass(mContext, CategoryAty.class);
                                intent.putExtra("id", r_type1.getTarget_id());
                                mContext.startActivity(intent);
                            } else if (r_type1.getR_type().equals("11")) {
                                intent.setClass(mContext, SearchAty.class);
                                mContext.startActivity(intent);
                            } else if (r_type1.getR_type().equals("12")) {
                            } else if (r_type1.getR_type().equals("13")) {
                                intent.setClass(mContext, MonthlyFocusListAty.class);
                                intent.putExtra("id", r_type1.getTarget_id());
                                mContext.startActivity(intent);
                            } else if (r_type1.getR_type().equals("14")) {
                                intent.setClass(mContext, MonthlyFocusListAty.class);
                                intent.putExtra("id", r_type1.getTarget_id());
                                mContext.startActivity(intent);
                            } else if (r_type1.getR_type().equals("15")) {
                                intent.setClass(mContext, BlacKHorseAty.class);
                                intent.putExtra("id", r_type1.getTarget_id());
                                mContext.startActivity(intent);
                            } else if (r_type1.getR_type().equals("16")) {
                                intent.setClass(mContext, ShoppersAty.class);
                                intent.putExtra("id", r_type1.getTarget_id());
                                mContext.startActivity(intent);
                            }
                        } else {
                            ToolsToast.showLong(mContext.getResources().getString(R.string.network_str));
                        }
                    }
                }
        );
        // Same dispatch for the item at index 2. Here 2 is tested before 17, but since each branch
        // compares a different value, the order does not change which screen opens.
        final Banner.DataBean r_type2 = data.get(2);
        prayImg2.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ToolNetwork.isAvailable(getActivity())) {
                            Intent intent = new Intent();
                            if (r_type2.getR_type().equals("1")) {
                                intent.setClass(mContext, ABSessionAty.class);
                                intent.putExtra("id", r_type2.getTarget_id());
                                mContext.startActivity(intent);
                            } else if (r_type2.getR_type().equals("1") && !r_type2.getRedirect_url().equals("")) {
                                intent.setClass(mContext, ABSessionAty.class);
                                intent.putExtra("id", r_type2.getRedirect_url());
                                mContext.startActivity(intent);
                            } else if (r_type2.getR_type().equals("2")) {
                            } else if (r_type2.getR_type().equals("17")) {
                                intent.setClass(mContext, DetailedCategoryAty.class);
                                mContext.startActivity(intent);
                            } else if (r_type2.getR_type().equals("3")) {
                                intent.setClass(mContext, WebBaseAty.class);
                                intent.putExtra("url", r_type2.getRedirect_url());
                                intent.putExtra("title", r_type2.getTitle());
                                mContext.startActivity(intent);
                            } else if (r_type2.getR_type().equals("4")) {
                                intent.setClass(mContext, ShoppingDetailsAty.class);
                                intent.putExtra("id", r_type2.getTarget_id());
                                mContext.startActivity(intent);
                            } else if (r_type2.getR_type().equals("7")) {
                                intent.setClass(mContext, MarkSalesListAty.class);
                                intent.putExtra("id", r_type2.getTarget_id());
                                mContext.startActivity(intent);
                            } else if (r_type2.getR_type().equals("8")) {
                                if (ToolSP.get(mContext, "auth_token").equals("")) {
                                }
                            } else if (r_type2.getR_type().equals("9")) {
                                if (isLoad(mContext)) {
                                    intent.setClass(mContext, FavorbleCouponAty.class);
                                    intent.putExtra("id", r_type2.getTarget_id());
                                    mContext.startActivity(intent);
                                }
                            } else if (r_type2.getR_type().equals("10")) {
                                intent.setClass(mContext, CategoryAty.class);
                                intent.putExtra("id", r_type2.getTarget_id());
                                mContext.startActivity(intent);
                            } else if (r_type2.getR_type().equals("11")) {
                                intent.setClass(mContext, SearchAty.class);
                                mContext.startActivity(intent);
                            } else if (r_type2.getR_type().equals("12")) {
                            } else if (r_type2.getR_type().equals("13")) {
                                intent.setClass(mContext, MonthlyFocusListAty.class);
                                intent.putExtra("id", r_type2.getTarget_id());
                                mContext.startActivity(intent);
                            } else if (r_type2.getR_type().equals("14")) {
                                intent.setClass(mContext, MonthlyFocusListAty.class);
                                intent.putExtra("id", r_type2.getTarget_id());
                                mContext.startActivity(intent);
                            } else if (r_type2.getR_type().equals("15")) {
                                intent.setClass(mContext, BlacKHorseAty.class);
                                intent.putExtra("id", r_type2.getTarget_id());
                                mContext.startActivity(intent);
                            } else if (r_type2.getR_type().equals("16")) {
                                intent.setClass(mContext, ShoppersAty.class);
                                intent.putExtra("id", r_type2.getTarget_id());
                                mContext.startActivity(intent);
                            }
                        } else {
                            ToolsToast.showLong(mContext.getResources().getString(R.string.network_str));
                        }
                    }
                }
        );
    }

    /**
     * An empty page changes nothing, so the grid keeps its current items. The first non-empty
     * result creates the adapter. After that, page 1 passes the list to clear and any later page
     * passes it to setListAll. Example: a refresh sets page to 1 and takes the clear path, while
     * the second load-more (page 3) takes setListAll.
     */
    public void addDate(List<HotProductsEntity.DataBean> myinvestList) {
        if (myinvestList.size() != 0) {
            if (mHomeBuyGridviewAdapter == null) {
                mHomeBuyGridviewAdapter = new HomeBuyGridviewAdapter(mContext, myinvestList);
                homeBuyGridview.setAdapter(mHomeBuyGridviewAdapter);
            } else {
                // page is read when the response is handled, not when it was requested, so a
                // change to page in between decides which path runs.
                if (page == 1) {
                    mHomeBuyGridviewAdapter.clear(myinvestList);
                } else {
                    mHomeBuyGridviewAdapter.setListAll(myinvestList);
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout is kept in a field and reused. Only the first onCreateView inflates
        // it and starts LazyLoad; a later one restarts the banner rotation.
        if (layout == null) {
            // Inflated with attachToRoot false so the view can be returned here; the parent check
            // below removes it from any earlier parent.
            layout = inflater.inflate(R.layout.base_fragment, container, false);
            // The activity is kept as the context for adapters, toasts and startActivity calls in
            // the click listeners.
            mContext = getActivity();
            imageManager = new ImageManager(mContext);
            // isPrepared must be true before LazyLoad is called, or LazyLoad returns without
            // loading.
            isPrepared = true;
            LazyLoad();
        } else {
            // A reused layout already holds the banner views, so only the rotation thread is
            // restarted. startADRotate0 does nothing unless ivList0 has more than one view and no
            // thread is running.
            startADRotate0();
        }
        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) layout.getParent();
        if (parent != null) {
            parent.removeView(layout);
        }
        return layout;
    }


    @Override
    public void LazyLoad() {
        // All three must hold for a load: the view was created, the inherited isVisible flag is
        // set, and the hot products have not loaded yet. Example: if the hot-products request
        // failed, the next call runs initfindview and all eight requests again.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        // Gives the analytics SDK this screen's page name. onResume and onPause use the same name
        // for the page start and end events.
        GrowingIO.getInstance().setPageName(getActivity(), "首页箱包");
        imageManager = new ImageManager(getActivity());
        // The views must be found before any request starts, because the cache path of each
        // postParamsN sends its message at once and handler reads these fields.
        initfindview();
        // Created before postParams1 so that dealWithTheView0 and startADRotate0 find a list
        // rather than null.
        ivList0 = new ArrayList<View>();
        // The banner requests differ only by pos_id, which each one sends unchanged as the pos_id
        // query parameter.
        postParams1("29");
        postParams2("30");
        postParams3("71");
        postParams4("72");
        postParams5("73");
        postParams6("74");
        // The specials request sends pos_id and s_type as query parameters to a different
        // endpoint, and its result is parsed as Home67Entity.
        postParams7(87, 2);
        // The first page and load-more both ask for 30 items.
        postParams8(page, 30);
        // The listeners are set after initfindview so that scrollView and fab_up_slide are not
        // null.
        operation();
    }

    /**
     * Resolves every view from layout. The pull view and scroll view start hidden, so only the
     * H_SUCCESS or H_ERROR branch reveals the content.
     */
    private void initfindview() {
        mPullToRefreshView = (PullHeaderRefreshView) layout.findViewById(R.id.main_pull_refresh_view);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setVisibility(View.GONE);
        fab_up_slide = (ImageView) layout.findViewById(R.id.fab_up_slide);
        rlPgMain = (RelativeLayout) layout.findViewById(R.id.rl_pg_main);
        lin3 = (LinearLayout) layout.findViewById(R.id.lin_3);
        lin5 = (LinearLayout) layout.findViewById(R.id.lin_5);
        lin6 = (LinearLayout) layout.findViewById(R.id.lin_6);
        lin7 = (LinearLayout) layout.findViewById(R.id.lin_7);
        lin8 = (LinearLayout) layout.findViewById(R.id.lin_8);
        lin7Wan = (RelativeLayout) layout.findViewById(R.id.lin_7_wan);
        MainGridViewFooterLinear = (LinearLayout) layout.findViewById(R.id.MainGridViewFooterLinear);
        scrollView = (MyScrollViewBottom) layout.findViewById(R.id.ScrollView);
        scrollView.setVisibility(View.GONE);
        frgement1 = (NoScrollViewPager) layout.findViewById(R.id.frgement1);
        drawer_layout = (RelativeLayout) layout.findViewById(R.id.drawer_layout);
        llFrgement1 = (LinearLayout) layout.findViewById(R.id.ll_frgement1);
        frgement2 = (CustormGridView) layout.findViewById(R.id.frgement2);
        frgement3 = (CustormListView) layout.findViewById(R.id.frgement3);
        prayImg0 = (ImageView) layout.findViewById(R.id.pray_img0);
        prayImg1 = (ImageView) layout.findViewById(R.id.pray_img1);
        prayImg2 = (ImageView) layout.findViewById(R.id.pray_img2);
        rlPartyBulletin = (RelativeLayout) layout.findViewById(R.id.rl_party_bulletin);
        paryLin = (LinearLayout) layout.findViewById(R.id.pary_lin);
        lin4 = (LinearLayout) layout.findViewById(R.id.lin_4);
        frgement4 = (LinearLayout) layout.findViewById(R.id.frgement4);
        frgement5 = (CustormGridView) layout.findViewById(R.id.frgement5);
        frgement6 = (CustormListView) layout.findViewById(R.id.frgement6);
        linView7 = (RelativeLayout) layout.findViewById(R.id.lin_view7);
        fragment7 = (CustormListView) layout.findViewById(R.id.fragment7);
        linGrid = (LinearLayout) layout.findViewById(R.id.lin_grid);
        lin_scroll = (LinearLayout) layout.findViewById(R.id.lin_scroll);
        homeBuyGridview = (CustormGridView) layout.findViewById(R.id.home_buy_gridview);
    }

    /**
     * Wires the back-to-top button, the bottom-reached callback that loads the next page, and the
     * touch flag read by MyScrollViewBottom.
     */
    private void operation() {

        scrollView.setOnScrollChangedListener(new MyScrollViewBottom.OnScrollChangedListener() {

            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                // The button shows once the vertical offset t reaches 1000 and hides below it.
                // Example: t = 999 hides it and t = 1000 shows it.
                if (t >= 1000) {
                    fab_up_slide.setVisibility(View.VISIBLE);
                } else {
                    fab_up_slide.setVisibility(View.GONE);
                }
            }
        });
        fab_up_slide.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Hidden straight away, since smoothScrollTo moves back toward 0 and the scroll
                // listener will hide it anyway once t drops below 1000.
                fab_up_slide.setVisibility(View.GONE);
                scrollView.smoothScrollTo(0, 0);
            }
        });

        // The down() callback starts a page load each time it fires; up() only calls its super
        // method.
        scrollView.onS(new TestOnScrollChanged() {

            @Override
            public void down() {
                super.down();
                // The footer stays visible until the runnable in addMoreData runs 1000 ms later.
                MainGridViewFooterLinear.setVisibility(View.VISIBLE);
                addMoreData();
            }

            @Override
            public void up() {
                super.up();
            }
        });

        // Sets istouch on MyScrollViewBottom when a finger lifts. Returning false lets the scroll
        // view still handle every touch event itself.
        scrollView.setOnTouchListener(

                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            scrollView.istouch = true;
                        }
                        return false;
                    }
                });
    }

    /**
     * 加载更多 ，数据显示
     */
    private void addMoreData() {
        // After 1000 ms the flag is set before page is increased, so the postParams8 call on the
        // next line skips the cache. Later pages ask for 30 items, as the first load does.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The stored flag makes postParams8 go to the network even when a cached page
                // exists.
                ToolSP.set(getActivity(), "onFooterRefresh", "Refresh");
                // Example: after the first load page is 1, so the first load-more asks for p=2 and
                // num=30, and the next one asks for p=3.
                page++;
                postParams8(page, 30);
                // The footer is hidden as soon as the request is sent, not when its response
                // arrives.
                MainGridViewFooterLinear.setVisibility(View.GONE);
            }
        }, 1000);
    }

    /**
     * After 1000 ms this re-requests every section, and the hot products start again from page 1
     * with num 30.
     */
    @Override
    public void onHeaderRefresh(PullHeaderRefreshView view) {
        // Delayed on the pull view itself, so the runnable runs on the UI thread about 1000 ms
        // after the pull.
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clears the app cache through ToolCacheFile before any request is made again.
                ToolCacheFile.clearAppCache();
                // The refresh header is closed before the requests are sent, so the user does not
                // wait on the network with the header open.
                mPullToRefreshView.onHeaderRefreshComplete();
                postParams1("29");
                postParams2("30");
                postParams3("71");
                postParams4("72");
                postParams5("73");
                postParams6("74");
                postParams7(87, 2);
                // Set back to 1 before postParams8 so that addDate, when the response arrives,
                // takes the clear path rather than appending.
                page = 1;
                postParams8(page, 30);
            }
        }, 1000);
    }

    /**
     * Fetches the top banner section for pos_id. A cached body under home5Params1 is parsed at
     * once on the calling thread. Otherwise a GET is queued and the result is parsed on an OkHttp
     * thread. Either way, exactly one message with A_SUCCESS or A_ERROR, or with what left at 0,
     * goes to handler.
     */
    private void postParams1(String pos_id) {
        String url = null;
        // With no stored domain a fixed default host is used. A stored domain is joined straight
        // to "appapi/...", so it must end with a slash to form a separate path.
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "https://www.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
        }
        // A new client and Call are built on every call, even when the cache path below never runs
        // the Call.
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formEncodingBuilder = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        // One Message per call, filled in by whichever branch runs and sent once. A Message must
        // not be sent twice.
        final Message msg = new Message();
        // A cached body skips the network entirely, and only a body with status "200" is ever
        // stored under this key.
        if (MApplication.getAcache().getAsString("home5Params1") == null) {
            call.enqueue(new Callback() {

                // A transport failure sends the error message, so this section is hidden.
                @Override
                public void onFailure(Call call, IOException e) {
                    msg.what = A_ERROR;
                    handler.sendMessage(msg);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    // The body is read in full on the callback thread; no view is touched here,
                    // only the message sent to handler.
                    final String htmlStr = response.body().string();
                    if (htmlStr != null) {
                        try {
                            JSONObject result = new JSONObject(htmlStr);
                            String status = result.getString("status");
                            // The status field is read as a string from the JSON body, so the HTTP
                            // code of the response is not checked here.
                            if (status.equals("200")) {
                                // Stored with 43200 as the lifetime argument to the cache put,
                                // before parsing, so the next postParams1 reads it without a
                                // request.
                                MApplication.getAcache().put("home5Params1", htmlStr, 43200);
                                Gson gson = new Gson();
                                Banner RootStr = gson.fromJson(htmlStr, Banner.class);
                                msg.what = A_SUCCESS;
                                msg.obj = RootStr;
                            } else if (status.equals("400")) {
                                msg.what = A_ERROR;
                            } else if (status.equals("404")) {
                                msg.what = A_ERROR;
                            }
                        } catch (Exception e) {
                            msg.what = A_ERROR;
                            e.printStackTrace();
                        }
                    } else {
                        msg.what = A_ERROR;
                    }
                    // The message is sent whatever the outcome, so handler is reached once per
                    // response.
                    handler.sendMessage(msg);
                }
            });
        } else {
            // The body is read from the cache a second time, so this null check covers an entry
            // that expired between the two reads.
            String getAcavceh = MApplication.getAcache().getAsString("home5Params1");
            if (null != getAcavceh) {
                try {
                    JSONObject result = new JSONObject(getAcavceh);
                    String status = result.getString("status");
                    if (status.equals("200")) {
                        Gson gson = new Gson();
                        Banner RootStr = gson.fromJson(getAcavceh, Banner.class);
                        msg.what = A_SUCCESS;
                        msg.obj = RootStr;
                    } else if (status.equals("400")) {
                        msg.what = A_ERROR;
                    } else if (status.equals("404")) {
                        msg.what = A_ERROR;
                    }
                } catch (Exception e) {
                    msg.what = A_ERROR;
                    e.printStackTrace();
                }

            } else {
                msg.what = A_ERROR;
            }
            // Sent synchronously from postParams1, but it is handled only when handler's thread
            // next takes it from the queue, after the caller returns.
            handler.sendMessage(msg);
        }

    }

    /**
     * Same flow as postParams1, under cache key home5Params2, with B_SUCCESS or B_ERROR feeding
     * the frgement2 grid.
     */
    private void postParams2(String pos_id) {
        String url = null;
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "https://www.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formEncodingBuilder = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        final Message msg = new Message();
        if (MApplication.getAcache().getAsString("home5Params2") == null) {
            call.enqueue(new Callback() {

                // Transport failures hide frgement2 through B_ERROR.
                @Override
                public void onFailure(Call call, IOException e) {
                    msg.what = B_ERROR;
                    handler.sendMessage(msg);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    final String htmlStr = response.body().string();
                    if (htmlStr != null) {
                        try {
                            JSONObject result = new JSONObject(htmlStr);
                            String status = result.getString("status");
                            if (status.equals("200")) {
                                MApplication.getAcache().put("home5Params2", htmlStr, 43200);
                                Gson gson = new Gson();
                                Banner RootStr = gson.fromJson(htmlStr, Banner.class);
                                msg.what = B_SUCCESS;
                                msg.obj = RootStr;
                            } else if (status.equals("400")) {
                                msg.what = B_ERROR;
                            } else if (status.equals("404")) {
                                msg.what = B_ERROR;
                            }
                        } catch (Exception e) {
                            msg.what = B_ERROR;
                            e.printStackTrace();
                        }
                    } else {
                        msg.what = B_ERROR;
                    }
                    handler.sendMessage(msg);
                }
            });
        } else {
            String getAcavceh = MApplication.getAcache().getAsString("home5Params2");
            if (null != getAcavceh) {
                try {
                    JSONObject result = new JSONObject(getAcavceh);
                    String status = result.getString("status");
                    if (status.equals("200")) {
                        Gson gson = new Gson();
                        Banner RootStr = gson.fromJson(getAcavceh, Banner.class);
                        msg.what = B_SUCCESS;
                        msg.obj = RootStr;
                    } else if (status.equals("400")) {
                        msg.what = B_ERROR;
                    } else if (status.equals("404")) {
                        msg.what = B_ERROR;
                    }
                } catch (Exception e) {
                    msg.what = B_ERROR;
                    e.printStackTrace();
                }

            } else {
                msg.what = B_ERROR;
            }
            handler.sendMessage(msg);
        }

    }

    /**
     * Same flow under cache key home5Params3, with C_SUCCESS or C_ERROR feeding the frgement3
     * list.
     */
    private void postParams3(String pos_id) {
        String url = null;
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "https://www.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formEncodingBuilder = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        final Message msg = new Message();
        if (MApplication.getAcache().getAsString("home5Params3") == null) {
            call.enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    msg.what = C_ERROR;
                    handler.sendMessage(msg);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    final String htmlStr = response.body().string();
                    if (htmlStr != null) {
                        try {
                            JSONObject result = new JSONObject(htmlStr);
                            String status = result.getString("status");
                            if (status.equals("200")) {
                                MApplication.getAcache().put("home5Params3", htmlStr, 43200);
                                Gson gson = new Gson();
                                Banner RootStr = gson.fromJson(htmlStr, Banner.class);
                                msg.what = C_SUCCESS;
                                msg.obj = RootStr;
                            } else if (status.equals("400")) {
                                msg.what = C_ERROR;
                            } else if (status.equals("404")) {
                                msg.what = C_ERROR;
                            }
                        } catch (Exception e) {
                            msg.what = C_ERROR;
                            e.printStackTrace();
                        }
                    } else {
                        msg.what = C_ERROR;
                    }
                    handler.sendMessage(msg);
                }
            });
        } else {
            String getAcavceh = MApplication.getAcache().getAsString("home5Params3");
            if (null != getAcavceh) {
                try {
                    JSONObject result = new JSONObject(getAcavceh);
                    String status = result.getString("status");
                    if (status.equals("200")) {
                        Gson gson = new Gson();
                        Banner RootStr = gson.fromJson(getAcavceh, Banner.class);
                        msg.what = C_SUCCESS;
                        msg.obj = RootStr;
                    } else if (status.equals("400")) {
                        msg.what = C_ERROR;
                    } else if (status.equals("404")) {
                        msg.what = C_ERROR;
                    }
                } catch (Exception e) {
                    msg.what = C_ERROR;
                    e.printStackTrace();
                }

            } else {
                msg.what = C_ERROR;
            }
            handler.sendMessage(msg);
        }

    }

    /**
     * Same flow under cache key home5Params4, with D_SUCCESS or D_ERROR feeding the three fixed
     * images.
     */
    private void postParams4(String pos_id) {
        String url = null;
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "https://www.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formEncodingBuilder = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        final Message msg = new Message();
        if (MApplication.getAcache().getAsString("home5Params4") == null) {
            call.enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    msg.what = D_ERROR;
                    handler.sendMessage(msg);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    final String htmlStr = response.body().string();
                    if (htmlStr != null) {
                        try {
                            JSONObject result = new JSONObject(htmlStr);
                            String status = result.getString("status");
                            if (status.equals("200")) {
                                MApplication.getAcache().put("home5Params4", htmlStr, 43200);
                                Gson gson = new Gson();
                                Banner RootStr = gson.fromJson(htmlStr, Banner.class);
                                msg.what = D_SUCCESS;
                                msg.obj = RootStr;
                            } else if (status.equals("400")) {
                                msg.what = D_ERROR;
                            } else if (status.equals("404")) {
                                msg.what = D_ERROR;
                            }
                        } catch (Exception e) {
                            msg.what = D_ERROR;
                            e.printStackTrace();
                        }
                    } else {
                        msg.what = D_ERROR;
                    }
                    handler.sendMessage(msg);
                }
            });
        } else {
            String getAcavceh = MApplication.getAcache().getAsString("home5Params4");
            if (null != getAcavceh) {
                try {
                    JSONObject result = new JSONObject(getAcavceh);
                    String status = result.getString("status");
                    if (status.equals("200")) {
                        Gson gson = new Gson();
                        Banner RootStr = gson.fromJson(getAcavceh, Banner.class);
                        msg.what = D_SUCCESS;
                        msg.obj = RootStr;
                    } else if (status.equals("400")) {
                        msg.what = D_ERROR;
                    } else if (status.equals("404")) {
                        msg.what = D_ERROR;
                    }
                } catch (Exception e) {
                    msg.what = D_ERROR;
                    e.printStackTrace();
                }

            } else {
                msg.what = D_ERROR;
            }
            handler.sendMessage(msg);
        }

    }

    /**
     * Same flow under cache key home5Params5, with E_SUCCESS or E_ERROR feeding the frgement5
     * grid.
     */
    private void postParams5(String pos_id) {
        String url = null;
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "https://www.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formEncodingBuilder = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        final Message msg = new Message();
        if (MApplication.getAcache().getAsString("home5Params5") == null) {
            call.enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    msg.what = E_ERROR;
                    handler.sendMessage(msg);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    final String htmlStr = response.body().string();
                    if (htmlStr != null) {
                        try {
                            JSONObject result = new JSONObject(htmlStr);
                            String status = result.getString("status");
                            if (status.equals("200")) {
                                MApplication.getAcache().put("home5Params5", htmlStr, 43200);
                                Gson gson = new Gson();
                                Banner RootStr = gson.fromJson(htmlStr, Banner.class);
                                msg.what = E_SUCCESS;
                                msg.obj = RootStr;
                            } else if (status.equals("400")) {
                                msg.what = E_ERROR;
                            } else if (status.equals("404")) {
                                msg.what = E_ERROR;
                            }
                        } catch (Exception e) {
                            msg.what = E_ERROR;
                            e.printStackTrace();
                        }
                    } else {
                        msg.what = E_ERROR;
                    }
                    handler.sendMessage(msg);
                }
            });
        } else {
            String getAcavceh = MApplication.getAcache().getAsString("home5Params5");
            if (null != getAcavceh) {
                try {
                    JSONObject result = new JSONObject(getAcavceh);
                    String status = result.getString("status");
                    if (status.equals("200")) {
                        Gson gson = new Gson();
                        Banner RootStr = gson.fromJson(getAcavceh, Banner.class);
                        msg.what = E_SUCCESS;
                        msg.obj = RootStr;
                    } else if (status.equals("400")) {
                        msg.what = E_ERROR;
                    } else if (status.equals("404")) {
                        msg.what = E_ERROR;
                    }
                } catch (Exception e) {
                    msg.what = E_ERROR;
                    e.printStackTrace();
                }

            } else {
                msg.what = E_ERROR;
            }
            handler.sendMessage(msg);
        }

    }

    /**
     * Same flow under cache key home5Params6, with F_SUCCESS or F_ERROR feeding the frgement6
     * list.
     */
    private void postParams6(String pos_id) {
        String url = null;
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "https://www.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formEncodingBuilder = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        final Message msg = new Message();
        if (MApplication.getAcache().getAsString("home5Params6") == null) {
            call.enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    msg.what = F_ERROR;
                    handler.sendMessage(msg);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    final String htmlStr = response.body().string();
                    if (htmlStr != null) {
                        try {
                            JSONObject result = new JSONObject(htmlStr);
                            String status = result.getString("status");
                            if (status.equals("200")) {
                                MApplication.getAcache().put("home5Params6", htmlStr, 43200);
                                Gson gson = new Gson();
                                Banner RootStr = gson.fromJson(htmlStr, Banner.class);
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
        } else {
            String getAcavceh = MApplication.getAcache().getAsString("home5Params6");
            if (null != getAcavceh) {
                try {
                    JSONObject result = new JSONObject(getAcavceh);
                    String status = result.getString("status");
                    if (status.equals("200")) {
                        Gson gson = new Gson();
                        Banner RootStr = gson.fromJson(getAcavceh, Banner.class);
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

    }

    /**
     * Queries the specials endpoint with pos_id and s_type and parses the body as Home67Entity. It
     * uses cache key home5Params7 and sends G_SUCCESS or G_ERROR, with the same cache-first flow
     * as the banner methods.
     */
    public void postParams7(final int pos_id, int s_type) {
        String url = null;
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "https://www.shop.example/appapi/main/specials?pos_id=" + pos_id + "&s_type=" + s_type;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/main/specials?pos_id=" + pos_id + "&s_type=" + s_type;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formEncodingBuilder = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        final Message msg = new Message();
        if (MApplication.getAcache().getAsString("home5Params7") == null) {
            call.enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    msg.what = G_ERROR;
                    handler.sendMessage(msg);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    final String htmlStr = response.body().string();
                    if (htmlStr != null) {
                        try {
                            JSONObject result = new JSONObject(htmlStr);
                            String status = result.getString("status");
                            if (status.equals("200")) {
                                MApplication.getAcache().put("home5Params7", htmlStr, 43200);
                                Gson gson = new Gson();
                                Home67Entity RootStr = gson.fromJson(htmlStr, Home67Entity.class);
                                msg.what = G_SUCCESS;
                                msg.obj = RootStr;
                            } else if (status.equals("400")) {
                                msg.what = G_ERROR;
                            } else if (status.equals("404")) {
                                msg.what = G_ERROR;
                            }
                        } catch (Exception e) {
                            msg.what = G_ERROR;
                            e.printStackTrace();
                        }
                    } else {
                        msg.what = G_ERROR;
                    }
                    handler.sendMessage(msg);
                }
            });
        } else {
            String getAcavceh = MApplication.getAcache().getAsString("home5Params7");
            if (null != getAcavceh) {
                try {
                    JSONObject result = new JSONObject(getAcavceh);
                    String status = result.getString("status");
                    if (status.equals("200")) {
                        Gson gson = new Gson();
                        Home67Entity RootStr = gson.fromJson(getAcavceh, Home67Entity.class);
                        msg.what = G_SUCCESS;
                        msg.obj = RootStr;
                    } else if (status.equals("400")) {
                        msg.what = G_ERROR;
                    } else if (status.equals("404")) {
                        msg.what = G_ERROR;
                    }
                } catch (Exception e) {
                    msg.what = G_ERROR;
                    e.printStackTrace();
                }

            } else {
                msg.what = G_ERROR;
            }
            handler.sendMessage(msg);
        }

    }

    /**
     * Fetches one page of hot products for the fixed category cid 5 with num items per page.
     * Unlike the banner methods, an existing cache entry is bypassed when the onFooterRefresh flag
     * equals "Refresh". Results reach handler as H_SUCCESS or H_ERROR.
     */
    public void postParams8(int pageNum, int num) {
        String url = null;
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            // Example: pageNum 2 and num 30 give p=2&cid=5&num=30 on whichever host is chosen.
            url = "https://www.shop.example/appapi/main/hot_products?p=" + pageNum + "&cid=" + "5" + "&num=" + num;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/main/hot_products?p=" + pageNum + "&cid=" + "5" + "&num=" + num;
        }
        final Message msg = new Message();
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formEncodingBuilder = new FormBody.Builder();
        // Only this request sends the stored auth_token as a header; an empty stored value is sent
        // as an empty header.
        Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token", ToolSP.get(mContext, "auth_token"))
                .build();
        Call call = okHttpClient.newCall(request);
        // Three paths: no cache entry goes to the network; a cache entry with the flag set also
        // goes to the network; a cache entry without the flag returns the stored body, whatever
        // pageNum was asked for.
        if (MApplication.getAcache().getAsString("home5Params8") == null) {
            call.enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    msg.what = H_ERROR;
                    handler.sendMessage(msg);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    final String htmlStr = response.body().string();
                    // Only a 200 body is stored, so a 400 or 404 body is not returned from cache
                    // on later calls.
                    if (htmlStr != null) {
                        try {
                            JSONObject result = new JSONObject(htmlStr);
                            String status = result.getString("status");
                            if (status.equals("200")) {
                                MApplication.getAcache().put("home5Params8", htmlStr, 43200);
                                Gson gson = new Gson();
                                HotProductsEntity RootStr = gson.fromJson(htmlStr, HotProductsEntity.class);
                                msg.what = H_SUCCESS;
                                msg.obj = RootStr;
                            } else if (status.equals("400")) {
                                msg.what = H_ERROR;
                            } else if (status.equals("404")) {
                                msg.what = H_ERROR;
                            }
                        } catch (Exception e) {
                            msg.what = H_ERROR;
                            e.printStackTrace();
                        }
                    } else {
                        msg.what = H_ERROR;
                    }
                    handler.sendMessage(msg);
                }
            });
        } else {
            // addMoreData writes this flag before it calls here. Nothing shown here clears it, so
            // once set it keeps choosing the network path.
            if (ToolSP.get(getActivity(), "onFooterRefresh").equals("Refresh")) {
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A failed load-more (pageNum above 1) sends no message, so the grid and
                        // its visibility stay as they are. A failed first page hides the grid
                        // through H_ERROR.
                        if (pageNum == 1) {
                            msg.what = H_ERROR;
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        // This is the same parsing as the uncached path, and a 200 response
                        // replaces the stored body.
                        final String htmlStr = response.body().string();
                        if (htmlStr != null) {
                            try {
                                JSONObject result = new JSONObject(htmlStr);
                                String status = result.getString("status");
                                if (status.equals("200")) {
                                    MApplication.getAcache().put("home5Params8", htmlStr, 43200);
                                    Gson gson = new Gson();
                                    HotProductsEntity RootStr = gson.fromJson(htmlStr, HotProductsEntity.class);
                                    msg.what = H_SUCCESS;
                                    msg.obj = RootStr;
                                } else if (status.equals("400")) {
                                    msg.what = H_ERROR;
                                } else if (status.equals("404")) {
                                    msg.what = H_ERROR;
                                }
                            } catch (Exception e) {
                                msg.what = H_ERROR;
                                e.printStackTrace();
                            }
                        } else {
                            msg.what = H_ERROR;
                        }
                        handler.sendMessage(msg);
                    }
                });
            } else {
                // Parses the stored body on the calling thread. The message goes into handler's
                // queue before this method returns.
                String getAcavceh = MApplication.getAcache().getAsString("home5Params8");
                if (null != getAcavceh) {
                    try {
                        JSONObject result = new JSONObject(getAcavceh);
                        String status = result.getString("status");
                        if (status.equals("200")) {
                            Gson gson = new Gson();
                            HotProductsEntity RootStr = gson.fromJson(getAcavceh, HotProductsEntity.class);
                            msg.what = H_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = H_ERROR;
                        } else if (status.equals("404")) {
                            msg.what = H_ERROR;
                        }
                    } catch (Exception e) {
                        msg.what = H_ERROR;
                        e.printStackTrace();
                    }

                } else {
                    msg.what = H_ERROR;
                }
                handler.sendMessage(msg);
            }

        }

    }


    //*****************首页banner数据处理和显示*****************

    private List<View> ivList0;

    /**
     * The one running rotation thread, or null. Comparing it with Thread.currentThread() in the
     * loop lets a thread stop once stopADRotate nulls this field.
     */
    private Thread mThread0;

    /**
     * Kept so the next banner load can remove the old listener before adding a new one. Otherwise
     * each reload would add another listener to the pager.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener0;

    /**
     * Builds one page view per banner through HomeBannerAdapter.getView, collects them in ivList0
     * and wraps them in HeaderAdAdapter for the pager. A single banner disables swiping. Two or
     * more get indicator dots, the page listener and rotation.
     */
    private void dealWithTheView0(List<Banner.DataBean> data) {

        // Emptied first, so a refresh replaces the earlier pages instead of adding to them.
        ivList0.clear();
        int size = data.size();
        HomeBannerAdapter adapter = new HomeBannerAdapter(mContext, data);
        GrowingIO.getInstance().trackBanner(frgement1, data);
        // The loop bound is the adapter's count, not size. The dots and the modulo in
        // onPageSelected use size, so the two are expected to match.
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i);
            ivList0.add(view);
        }
        HeaderAdAdapter photoAdapter = new HeaderAdAdapter(mContext, ivList0);
        frgement1.setAdapter(photoAdapter);
        // With one banner there is nothing to rotate or point to, so no dots or listener are added
        // and startADRotate0 is not called from here.
        if (size == 1) {
            frgement1.setNoScroll(true);
        } else {
            addIndicatorImageViews0(size);
            setViewPagerChangeListener0(size);
            startADRotate0();
            frgement1.setNoScroll(false);
        }
    }

    /**
     * 为轮播图添加指示器
     */
    private void addIndicatorImageViews0(int size) {
        // Clears the dots of any earlier load so the dot count equals the current size.
        llFrgement1.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView iv = new ImageView(mContext);
            // Each dot is 10 dp square, and every dot after the first gets a 7 dp left margin.
            // Example: three dots take 10 + 17 + 17 = 44 dp of width.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ToolUnit.dip2px(10), ToolUnit.dip2px(10));
            if (i != 0) {
                lp.leftMargin = ToolUnit.dip2px(7);
            }
            iv.setLayoutParams(lp);
            iv.setBackgroundResource(R.drawable.xml_round_orange_grey);
            // Only the first dot starts enabled; the enabled state marks the current page for the
            // xml_round_orange_grey background.
            iv.setEnabled(false);
            if (i == 0) {
                iv.setEnabled(true);
            }
            llFrgement1.addView(iv);
        }
    }

    /**
     * Keeps the dots in step with the pager. size is captured when the listener is built, so a
     * later load with a different count builds a new listener.
     */
    private void setViewPagerChangeListener0(final int size) {
        if (mPageChangeListener0 != null) {
            frgement1.removeOnPageChangeListener(mPageChangeListener0);
        }
        mPageChangeListener0 = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Guards against a page event arriving after ivList0 was emptied or before it was
                // filled.
                if (ivList0 == null || ivList0.size() <= 0) {
                    return;
                }
                // Maps the pager position onto a dot index. Example: with four banners, position 6
                // selects dot 6 % 4 = 2.
                int newPosition = position % size;
                // 把当前点对应的引导图片设为当前引导页
                for (int i = 0; i < size; i++) {
                    // Every dot is disabled first and then the matching one enabled, so exactly
                    // one dot stays enabled after each selection.
                    llFrgement1.getChildAt(i).setEnabled(false);
                    if (i == newPosition) {
                        llFrgement1.getChildAt(i).setEnabled(true);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        frgement1.addOnPageChangeListener(mPageChangeListener0);
    }

    /**
     * Called after the banner is built and again when onCreateView reuses the layout. It needs
     * ivList0 to hold at least two pages.
     */
    private void startADRotate0() {
        // The null check on mThread0 lets at most one rotation thread run until stopADRotate.
        // Later banner loads reuse the running thread.
        if (ivList0 != null && ivList0.size() > 1 && mThread0 == null) {
            // Cleared before the new thread starts; otherwise a stop flag left by stopADRotate
            // would end the new loop at its first check.
            isStopThread0 = false;
            mThread0 = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Every 5000 ms the thread posts TYPE_CHANGE_AD0 to mHandler0, which moves the
                    // pager forward one page on the thread that owns mHandler0. The loop keeps
                    // going while isStopThread0 is false and it is still mThread0.
                    while (!isStopThread0 && mThread0 == Thread.currentThread()) {
                        try {
                            // The thread waits first, so the first page change comes about 5000 ms
                            // after the start. An interrupt only prints its trace and the loop
                            // goes on.
                            Thread.sleep(5000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        mHandler0.sendEmptyMessage(TYPE_CHANGE_AD0);
                    }
                }
            });
            mThread0.start();
        }
    }

    /**
     * 停止图片轮播
     */
    public void stopADRotate() {
        // The flag and the nulled field both end the loop, and nulling mThread0 also lets the next
        // startADRotate0 create a fresh thread.
        isStopThread0 = true;
        mThread0 = null;
        // Drops page-change messages already queued, so a posted step does not move the pager
        // after rotation was stopped.
        if (mHandler0 != null && mHandler0.hasMessages(TYPE_CHANGE_AD0)) {
            mHandler0.removeMessages(TYPE_CHANGE_AD0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // bitmap is recycled only when it is set and not yet recycled, and then cleared so a later
        // call does not recycle it twice.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        // Asks the runtime for a collection; the VM may treat this only as a hint.
        System.gc();
        // Clears Glide's in-memory image cache. Glide requires this call on the main thread, as
        // onDestroyView is.
        Glide.get(getActivity()).clearMemory();//清理内存缓存
        // Rotation stops with the view. onCreateView restarts it when the kept layout is attached
        // again.
        stopADRotate();
        // The kept layout is detached from its parent so that the next onCreateView can return it
        // without a parent already set.
        ViewGroup parent = (ViewGroup) layout.getParent();
        if (parent != null) {
            parent.removeView(layout);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics session and page start are paired with the calls in onPause, under the
        // same page name.
        MobclickAgent.onResume(getActivity());
        MobclickAgent.onPageStart("首页箱包");
    }

    @Override
    public void onPause() {
        // The page end uses the same name as onResume, so each visible period is recorded as one
        // page view.
        super.onPause();
        MobclickAgent.onPause(getActivity());
        MobclickAgent.onPageEnd("首页箱包");
    }
}
