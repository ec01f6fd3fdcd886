/*
 * Builds a scrolling home page of banners, grids, lists and a paged product grid, and fills each
 * section from its own HTTP request. LazyLoad binds the views once the fragment is inflated and
 * visible, then fires eight requests. Each request either replays a cached JSON body or asks the
 * server through OkHttp, parses the body with Gson and posts a Message whose what code picks the
 * section in the shared handler. That handler runs on the thread that created the fragment, so
 * every view change happens there and not on OkHttp's callback threads. Reaching the bottom of the
 * scroll view loads the next product page, pulling the header reloads everything from page one,
 * and a background thread moves the top carousel every five seconds until the view is destroyed.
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
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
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
 * 首页百货
 */
@NBSInstrumented
public class FragmentHome6 extends LazyFragment implements PullHeaderRefreshView.OnHeaderRefreshListener {
    /**
     * Set to the host activity the first time the view is built. The click handlers, adapters,
     * login check and token lookup all use it, so it is null until onCreateView has run.
     */
    private Context mContext;
    /**
     * Loads the three promotion images in the D_SUCCESS case. It is created in onCreateView and
     * created again on each LazyLoad that gets past its guard.
     */
    ImageManager imageManager;
    /**
     * Becomes true once the layout is inflated. LazyLoad returns early before that because
     * initfindview needs the layout.
     */
    private boolean isPrepared;
    /**
     * Set only when the hot-product request succeeds. Until then every LazyLoad call that passes
     * the other checks rebinds the views and resends all eight requests; afterwards LazyLoad
     * returns at once.
     */
    private boolean mHasLoadedOnce;
    /**
     * Recycled and cleared in onDestroyView whenever it holds a bitmap that is not yet recycled.
     */
    Bitmap bitmap;
    //刷新
    PullHeaderRefreshView mPullToRefreshView;
    /**
     * Hidden like the pull view until the product request answers. Its scroll, bottom and touch
     * callbacks drive the back-to-top button and paging.
     */
    MyScrollViewBottom scrollView;
    //返回头部
    private ImageView fab_up_slide;
    /**
     * The only what code mHandler0 acts on. The rotation thread sends it with sendEmptyMessage,
     * and stopADRotate removes any copies still queued.
     */
    private static final int TYPE_CHANGE_AD0 = 0;
    /**
     * Loading footer under the product grid. It is shown when the bottom is reached and hidden
     * once addMoreData's delayed task has sent the next request.
     */
    LinearLayout MainGridViewFooterLinear;
    //第一页
    RelativeLayout drawer_layout;
    LinearLayout llFrgement1;
    LinearLayout lin3, lin4, lin5, lin6, lin7, lin8;
    RelativeLayout lin7Wan;
    LinearLayout lin_scroll, linGrid;
    RelativeLayout linView7;
    /**
     * Loop guard for the rotation thread. startADRotate0 clears it before starting a thread, and
     * stopADRotate sets it.
     */
    private boolean isStopThread0 = false;
    /**
     * Page views for the top carousel, rebuilt by dealWithTheView0. startADRotate0 only rotates
     * when the list holds more than one view, and the page listener does nothing while it is null
     * or empty.
     */
    private List<View> ivList0;
    /**
     * Top carousel pager. The A result fills it, mHandler0 advances it, and swiping is locked when
     * there is only one entry.
     */
    NoScrollViewPager frgement1;
    CustormGridView frgement2;
    CustormListView frgement3;
    LinearLayout frgement4;
    CustormGridView frgement5;
    CustormListView frgement6;
    CustormListView fragment7;
    CustormGridView homeBuyGridview;
    /**
     * Section containers and the three promotion images, which the D_SUCCESS case fills and makes
     * clickable.
     */
    LinearLayout paryLin;
    RelativeLayout rlPartyBulletin;
    ImageView prayImg0, prayImg1, prayImg2;
    /**
     * Section adapters. A new adapter is created on each success, except for the product grid,
     * whose adapter is kept and fed through addDate.
     */
    HomeGriv2Adapter mHomeGriv2Adapter;
    HomeCarouselsListViewAdapter mHomeCarouselsListViewAdapter;
    HomeBaseGridviewAdapter mHomeBaseGridviewAdapter;
    HomeFoundListviewAdapter mHomeFoundListviewAdapter;
    HomeBuyGridviewAdapter mHomeBuyGridviewAdapter;
    /**
     * Current hot-product page, starting at 1. addMoreData increments it and a header refresh
     * resets it. addDate reads it when an answer arrives to choose between its page-1 path and its
     * later-page path.
     */
    private int page = 1;
    //加载圈
    RelativeLayout rlPgMain;

    /**
     * The running rotation thread, or null. The thread keeps looping only while it is still the
     * value held here, so setting the field to null retires it. A non-null value also stops
     * startADRotate0 from starting a second thread.
     */
    private Thread mThread0;
    /**
     * Inflated once and kept across view recreation. Both onCreateView and onDestroyView detach it
     * from any old parent so it can be returned again.
     */
    private View layout;
    /**
     * Kept so that a rebuilt carousel can remove the previous listener before adding a new one.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener0;

    /**
     * Reports whether an auth token is stored. With an empty token it builds a QuickLoginPpw
     * anchored to drawer_layout, gives it an empty dismiss listener and returns false, so the
     * caller skips its navigation. With a token it returns true and does nothing else. Its caller
     * is a click on a type-9 promotion, by which time drawer_layout has been bound.
     */
    public boolean isLoad(Context mContent) {
        boolean statis = true;
        if (ToolSP.get(mContent, "auth_token").equals("")) {
            QuickLoginPpw mQuickLoginPpw = new QuickLoginPpw(mContent, drawer_layout);
            mQuickLoginPpw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            statis = false;
        } else {
            statis = true;
        }
        return statis;
    }


    /**
     * Binds click targets for the three promotion images to the first three banner entries, in
     * order. The caller only gets here with more than two entries, since get(2) would throw
     * otherwise. Each listener reads its entry's r_type string when clicked and maps it to a
     * screen, usually passing target_id as the id extra. A type that matches no branch starts
     * nothing.
     */
    public void initOnView(List<Banner.DataBean> data) {


        // Held in a final local so the anonymous listener can capture it. A later initOnView call
        // replaces both the listener and the captured entry.
        final Banner.DataBean r_type = data.get(0);
        prayImg0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked on every click, not when binding. With no network the click shows a long
                // toast with the network_str text and navigates nowhere.
                if (ToolNetwork.isAvailable(getActivity())) {
                    Intent intent = new Intent();
                    // Type "1" opens ABSessionAty with the target id. For example, an entry with
                    // r_type "1" and target_id "42" starts ABSessionAty with id "42".
                    if (r_type.getR_type().equals("1")) {
                        intent.setClass(mContext, ABSessionAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("1") && !r_type.getRedirect_url().equals("")) {
                        intent.setClass(mContext, ABSessionAty.class);
                        intent.putExtra("id", r_type.getRedirect_url());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("17")) {
                        // Type "17" opens DetailedCategoryAty with no extras at all.
                        intent.setClass(mContext, DetailedCategoryAty.class);
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("2")) {

                    } else if (r_type.getR_type().equals("3")) {
                        // Type "3" opens WebBaseAty, passing redirect_url as url and the entry's
                        // title as title. It is the only mapping that uses the title.
                        intent.setClass(mContext, WebBaseAty.class);
                        intent.putExtra("url", r_type.getRedirect_url());
                        intent.putExtra("title", r_type.getTitle());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("4")) {
                        // Type "4" opens ShoppingDetailsAty with the target id.
                        intent.setClass(mContext, ShoppingDetailsAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);

                    } else if (r_type.getR_type().equals("7")) {
                        // Type "7" opens MarkSalesListAty with the target id.
                        intent.setClass(mContext, MarkSalesListAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);

                    } else if (r_type.getR_type().equals("8")) {
                        if (ToolSP.get(mContext, "auth_token").equals("")) {

                        } else {

                        }
                    } else if (r_type.getR_type().equals("9")) {
                        // Type "9" needs a login. When isLoad finds no stored token it returns
                        // false and no screen starts.
                        if (isLoad(mContext)) {
                            intent.setClass(mContext, FavorbleCouponAty.class);
                            intent.putExtra("id", r_type.getTarget_id());
                            mContext.startActivity(intent);
                        }
                    } else if (r_type.getR_type().equals("10")) {
                        // Type "10" opens CategoryAty with the target id.
                        intent.setClass(mContext, CategoryAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("11")) {
                        // Type "11" opens SearchAty without an id.
                        intent.setClass(mContext, SearchAty.class);
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("12")) {

                    } else if (r_type.getR_type().equals("13")) {
                        // Types "13" and "14" both open MonthlyFocusListAty with the target id;
                        // the two branches do the same thing.
                        intent.setClass(mContext, MonthlyFocusListAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("14")) {
                        intent.setClass(mContext, MonthlyFocusListAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("15")) {
                        // Type "15" opens BlacKHorseAty, and type "16" below opens ShoppersAty,
                        // each with the target id.
                        intent.setClass(mContext, BlacKHorseAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("16")) {
                        intent.setClass(mContext, ShoppersAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);
                    }
                } else {
                    ToolsToast.showLong(mContext.getResources().getString(R.string.network_str));
                }
            }
        });


        // The second image uses the same r_type mapping, bound to entry 1 of the list.
        final Banner.DataBean r_type1 = data.get(1);
        prayImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network check is repeated per listener, so each image fails on its own with
                // the same toast.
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

                        // Same as the first image: type "7" goes to MarkSalesListAty with this
                        // entry's target id.
                        intent.setClass(mContext, MarkSalesListAty.class);
                        intent.putExtra("id", r_type1.getTarget_id());
                        mContext.startActivity(intent);

                    } else if (r_type1.getR_type().equals("8")) {
                        if (ToolSP.get(mContext, "auth_token").equals("")) {

                        } else {

                        }
                    } else if (r_type1.getR_type().equals("9")) {
                        // As for the first image, a missing token stops the coupon screen from
                        // opening.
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
        });

        // The third image uses the same mapping, bound to entry 2, which is the last index the
        // caller's size check guarantees.
        final Banner.DataBean r_type2 = data.get(2);
        prayImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked at click time through the fragment's current activity.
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
                    } else if (r_type2.getR_type().equals("17")) {
                        intent.setClass(mContext, DetailedCategoryAty.class);
                        mContext.startActivity(intent);
                    } else if (r_type2.getR_type().equals("2")) {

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

                        } else {

                        }
                    } else if (r_type2.getR_type().equals("9")) {
                        // Type "9" again depends on isLoad returning true.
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
        });
    }


    /**
     * Feeds a page of hot products into the bottom grid. An empty list changes nothing, so an
     * empty later page leaves the grid as it was. The first non-empty result creates the adapter
     * and attaches it. After that the current page decides: page 1, as after a header refresh,
     * goes through clear(...), and any later page goes through setListAll(...). page is read when
     * the answer arrives, not when the request was sent.
     */
    public void addDate(List<HotProductsEntity.DataBean> myinvestList) {
        if (myinvestList.size() != 0) {
            if (mHomeBuyGridviewAdapter == null) {
                mHomeBuyGridviewAdapter = new HomeBuyGridviewAdapter(mContext, myinvestList);
                homeBuyGridview.setAdapter(mHomeBuyGridviewAdapter);
            } else {
                if (page == 1) {
                    mHomeBuyGridviewAdapter.clear(myinvestList);
                } else {
                    mHomeBuyGridviewAdapter.setListAll(myinvestList);
                }
            }
        }
    }

    /**
     * On the first call it inflates base_fragment, stores the activity as context, marks the
     * fragment prepared and lets LazyLoad decide whether to load. On later calls it reuses the
     * saved layout and only restarts carousel rotation, which onDestroyView stopped. In both cases
     * the layout is detached from any old parent before being returned, because Android rejects
     * adding a view that already has a parent.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (layout == null) {
            layout = inflater.inflate(R.layout.base_fragment, container, false);
            mContext = getActivity();
            imageManager = new ImageManager(mContext);
            isPrepared = true;
            LazyLoad();
        } else {
            startADRotate0();
        }
        ViewGroup parent = (ViewGroup) layout.getParent();
        if (parent != null) {
            parent.removeView(layout);
        }
        return layout;
    }

    /**
     * Runs the first full load. It returns at once unless the view is inflated, LazyFragment's
     * isVisible flag is true and no product page has loaded yet. Otherwise it binds the views,
     * resets the carousel page list and fires the eight section requests: carousel positions 34,
     * 35, 75, 76, 77 and 78, specials for position 88 with s_type 2, and product page page with 30
     * items.
     */
    @Override
    public void LazyLoad() {
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        // Names the page for GrowingIO before any section view is registered through trackBanner.
        GrowingIO.getInstance().setPageName(getActivity(), "首页百货");
        imageManager = new ImageManager(getActivity());
        initfindview();
        // Created before any request, so dealWithTheView0 always has a list to clear and fill. A
        // cached carousel answer is already queued on handler by the time postParams1 returns.
        ivList0 = new ArrayList<>();
        postParams1("34");
        postParams2("35");
        postParams3("75");
        postParams4("76");
        postParams5("77");
        postParams6("78");
        postParams7(88, 2);
        postParams8(page, 30);
        // Runs after initfindview because every listener it installs uses views looked up there.
        operation();
    }

    /**
     * 初始化控件
     */
    private void initfindview() {
        // Every later method assumes these fields are set from the saved layout. The pull view and
        // scroll view start hidden and appear only when the hot-product request answers, so the
        // loading circle stays in view until then.
        mPullToRefreshView = (PullHeaderRefreshView) layout.findViewById(R.id.main_pull_refresh_view);
        // The fragment itself receives header-pull callbacks through onHeaderRefresh.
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

    private void operation() {
        // Wires the scroll view: a scroll listener toggles the back-to-top button, the button
        // scrolls back, a bottom callback loads more products, and a touch listener flags when a
        // finger is lifted.
        scrollView.setOnScrollChangedListener(new MyScrollViewBottom.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                // Uses the vertical offset t only. For example, t = 999 hides the button and t =
                // 1000 shows it.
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
                // Hidden at once, without waiting for the scroll listener to hide it as the offset
                // drops under 1000 during the smooth scroll.
                fab_up_slide.setVisibility(View.GONE);
                scrollView.smoothScrollTo(0, 0);
            }
        });
        // down() is the callback this class treats as reaching the bottom: it shows the footer and
        // schedules the next page. Each call schedules its own page step.
        scrollView.onS(new TestOnScrollChanged() {
            @Override
            public void down() {
                super.down();
                MainGridViewFooterLinear.setVisibility(View.VISIBLE);
                addMoreData();
            }

            @Override
            public void up() {
                // Only the base behaviour runs on up().
                super.up();
            }
        });

        // Sets istouch on the custom scroll view when a finger lifts. Returning false leaves the
        // event to the scroll view, so scrolling still works.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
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
     * Loads the next product page after a one-second delay on mHandler. It first stores
     * onFooterRefresh = Refresh so postParams8 asks the server instead of replaying its cache,
     * then increments page and requests 30 items. From page 1 this requests p=2, and the next
     * bottom hit requests p=3. Two bottom callbacks within the delay each increment page, so two
     * new pages are requested.
     */
    private void addMoreData() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ToolSP.set(getActivity(), "onFooterRefresh", "Refresh");
                page++;
                postParams8(page, 30);
                // The footer is hidden as soon as the request is sent, not when its answer
                // arrives.
                MainGridViewFooterLinear.setVisibility(View.GONE);
            }
        }, 1000);
    }

    /**
     * Used only to delay addMoreData's work. It is created with the fragment, so its tasks run on
     * that thread's looper.
     */
    private Handler mHandler = new Handler();

    /**
     * Called when the header is pulled. After one second it clears the app cache through
     * ToolCacheFile, ends the refresh animation and resends all eight requests with the same
     * arguments as LazyLoad. Whether each request reaches the network depends on the cache entry
     * that its postParams method checks.
     */
    @Override
    public void onHeaderRefresh(PullHeaderRefreshView view) {
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                ToolCacheFile.clearAppCache();
                mPullToRefreshView.onHeaderRefreshComplete();
                postParams1("34");
                postParams2("35");
                postParams3("75");
                postParams4("76");
                postParams5("77");
                postParams6("78");
                postParams7(88, 2);
                // Reset before the product request so that both the p=1 query and addDate, which
                // reads page when the answer arrives, treat the answer as a fresh first page.
                page = 1;
                postParams8(page, 30);
            }
        }, 1000);
    }


    /**
     * Loads the top carousel for the given position and reports to handler either A_SUCCESS with a
     * parsed Banner or A_ERROR. A cached body under home6Params1 is replayed when present.
     * Otherwise the request goes out, and the body is cached only when its status is "200".
     * postParams2 to postParams7 repeat this sequence, each with its own cache key and message
     * codes.
     */
    private void postParams1(final String pos_id) {
        String url;
        // An empty stored domain falls back to the built-in host. A stored domain is joined
        // directly to the path, so it must end with a slash.
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "http://www.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
        }
        // A new client is built on every call. The request is a plain GET with the position in the
        // query string, for example pos_id=34.
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        final Call call = okHttpClient.newCall(request);
        // One Message per call, filled by whichever branch runs and sent once. Its what stays 0 if
        // the status is none of "200", "400" or "404", and handler ignores 0 through its default
        // case.
        final Message msg = new Message();
        // The network is skipped whenever the cache returns any string for this key, so a stored
        // body is reused until the cache drops it.
        if (MApplication.getAcache().getAsString("home6Params1") == null) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Transport failures arrive on an OkHttp thread. Sending through handler moves
                    // the view work onto the handler's thread.
                    msg.what = A_ERROR;
                    handler.sendMessage(msg);
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    // Reads the whole body as text. The status field inside the JSON decides
                    // success, not the HTTP status. getString also accepts a numeric status,
                    // turning 200 into "200".
                    final String htmlStr = response.body().string();
                    if (htmlStr != null) {
                        try {
                            JSONObject object = new JSONObject(htmlStr);
                            String status = object.getString("status");
                            if (status.equals("200")) {
                                Gson gson = new Gson();
                                Banner RootStr = gson.fromJson(htmlStr, Banner.class);
                                // Parsed before caching, so a body Gson rejects is never cached.
                                // The lifetime is 1*12*60*60 = 43200, which is twelve hours when
                                // read as seconds.
                                MApplication.getAcache().put("home6Params1", htmlStr, 1 * 12 * 60 * 60);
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
                    handler.sendMessage(msg);
                }
            });
        } else {
            // The cached text is checked and parsed like a fresh body. Its message is sent from
            // the calling thread, but handler still processes it later from its queue, after the
            // current call has returned.
            String getAcavceh = MApplication.getAcache().getAsString("home6Params1");
            if (getAcavceh != null) {
                try {
                    JSONObject object = new JSONObject(getAcavceh);
                    String status = object.getString("status");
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
            handler.sendMessage(msg);
        }
    }

    /**
     * The same cache-or-network flow as postParams1, for the icon grid at position 35, keyed
     * home6Params2 and reported as B_SUCCESS or B_ERROR.
     */
    private void postParams2(final String pos_id) {
        String url;
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "http://www.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        final Call call = okHttpClient.newCall(request);
        final Message msg = new Message();
        // Each section has its own cache key, so sections expire and refresh independently.
        if (MApplication.getAcache().getAsString("home6Params2") == null) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    msg.what = B_ERROR;
                    handler.sendMessage(msg);
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    final String htmlStr = response.body().string();
                    if (htmlStr != null) {
                        try {
                            JSONObject object = new JSONObject(htmlStr);
                            String status = object.getString("status");
                            if (status.equals("200")) {
                                // Here the body is cached before Gson parses it, so a body whose
                                // status is "200" but which Gson rejects is still cached while
                                // this call reports B_ERROR.
                                MApplication.getAcache().put("home6Params2", htmlStr, 1 * 12 * 60 * 60);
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
            // Cache replay path; the message is queued from the calling thread.
            String getAcavceh = MApplication.getAcache().getAsString("home6Params2");
            if (getAcavceh != null) {
                try {
                    JSONObject object = new JSONObject(getAcavceh);
                    String status = object.getString("status");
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
     * The same flow for the first carousel list, position 75, keyed home6Params3 and reported as
     * C_SUCCESS or C_ERROR. The handler fills frgement3 without checking for an empty list.
     */
    private void postParams3(final String pos_id) {
        String url;
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "http://www.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        final Call call = okHttpClient.newCall(request);
        final Message msg = new Message();
        if (MApplication.getAcache().getAsString("home6Params3") == null) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    msg.what = C_ERROR;
                    handler.sendMessage(msg);
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    final String htmlStr = response.body().string();
                    if (htmlStr != null) {
                        try {
                            JSONObject object = new JSONObject(htmlStr);
                            String status = object.getString("status");
                            if (status.equals("200")) {
                                // Cached before parsing, as in postParams2.
                                MApplication.getAcache().put("home6Params3", htmlStr, 1 * 12 * 60 * 60);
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
            String getAcavceh = MApplication.getAcache().getAsString("home6Params3");
            if (getAcavceh != null) {
                try {
                    JSONObject object = new JSONObject(getAcavceh);
                    String status = object.getString("status");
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
     * The same flow for the promotion images, position 76, keyed home6Params4 and reported as
     * D_SUCCESS or D_ERROR. The handler needs more than two entries to use this result.
     */
    private void postParams4(final String pos_id) {
        String url;
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "http://www.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        final Call call = okHttpClient.newCall(request);
        final Message msg = new Message();
        if (MApplication.getAcache().getAsString("home6Params4") == null) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    msg.what = D_ERROR;
                    handler.sendMessage(msg);
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    final String htmlStr = response.body().string();
                    if (htmlStr != null) {
                        try {
                            JSONObject object = new JSONObject(htmlStr);
                            String status = object.getString("status");
                            if (status.equals("200")) {
                                // Cached before parsing; the same 43200 lifetime as the other
                                // sections.
                                MApplication.getAcache().put("home6Params4", htmlStr, 1 * 12 * 60 * 60);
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
            String getAcavceh = MApplication.getAcache().getAsString("home6Params4");
            if (getAcavceh != null) {
                try {
                    JSONObject object = new JSONObject(getAcavceh);
                    String status = object.getString("status");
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
     * The same flow for the base grid, position 77, keyed home6Params5 and reported as E_SUCCESS
     * or E_ERROR.
     */
    private void postParams5(final String pos_id) {
        String url;
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "http://www.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        final Call call = okHttpClient.newCall(request);
        final Message msg = new Message();
        if (MApplication.getAcache().getAsString("home6Params5") == null) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    msg.what = E_ERROR;
                    handler.sendMessage(msg);
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    final String htmlStr = response.body().string();
                    if (htmlStr != null) {
                        try {
                            JSONObject object = new JSONObject(htmlStr);
                            String status = object.getString("status");
                            if (status.equals("200")) {
                                // Only a "200" body reaches the cache; the error statuses leave
                                // the key empty, so the next call asks the server again.
                                MApplication.getAcache().put("home6Params5", htmlStr, 1 * 12 * 60 * 60);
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
            String getAcavceh = MApplication.getAcache().getAsString("home6Params5");
            if (getAcavceh != null) {
                try {
                    JSONObject object = new JSONObject(getAcavceh);
                    String status = object.getString("status");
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
     * The same flow for the second carousel list, position 78, keyed home6Params6 and reported as
     * F_SUCCESS or F_ERROR.
     */
    private void postParams6(final String pos_id) {
        String url;
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "http://www.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        final Call call = okHttpClient.newCall(request);
        final Message msg = new Message();
        if (MApplication.getAcache().getAsString("home6Params6") == null) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    msg.what = F_ERROR;
                    handler.sendMessage(msg);
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    final String htmlStr = response.body().string();
                    if (htmlStr != null) {
                        try {
                            JSONObject object = new JSONObject(htmlStr);
                            String status = object.getString("status");
                            if (status.equals("200")) {
                                // Stored under this section's own key, so a refresh of one section
                                // never replays another section's body.
                                MApplication.getAcache().put("home6Params6", htmlStr, 1 * 12 * 60 * 60);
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
            String getAcavceh = MApplication.getAcache().getAsString("home6Params6");
            if (getAcavceh != null) {
                try {
                    JSONObject object = new JSONObject(getAcavceh);
                    String status = object.getString("status");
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
     * Loads specials from the main/specials path with both pos_id and s_type in the query; the
     * callers pass 88 and 2, giving pos_id=88&s_type=2. The body is parsed as Home67Entity instead
     * of Banner, cached under home6Params7, and reported as G_SUCCESS or G_ERROR. Unlike the
     * carousel loaders, it is public and takes ints.
     */
    public void postParams7(final int pos_id, final int s_type) {
        String url;
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "http://www.shop.example/appapi/main/specials?pos_id=" + pos_id + "&s_type=" + s_type;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/main/specials?pos_id=" + pos_id + "&s_type=" + s_type;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        final Call call = okHttpClient.newCall(request);
        final Message msg = new Message();
        if (MApplication.getAcache().getAsString("home6Params7") == null) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    msg.what = G_ERROR;
                    handler.sendMessage(msg);
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    final String htmlStr = response.body().string();
                    if (htmlStr != null) {
                        try {
                            JSONObject object = new JSONObject(htmlStr);
                            String status = object.getString("status");
                            if (status.equals("200")) {
                                // Cached before parsing, so a body Gson rejects is still replayed,
                                // and fails again, on later calls.
                                MApplication.getAcache().put("home6Params7", htmlStr, 1 * 12 * 60 * 60);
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
            String getAcavceh = MApplication.getAcache().getAsString("home6Params7");
            if (getAcavceh != null) {
                try {
                    JSONObject object = new JSONObject(getAcavceh);
                    String status = object.getString("status");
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
     * Loads page p of hot products with num items, category 6 fixed in the query, and sends the
     * stored auth_token as a header. It reports H_SUCCESS with a HotProductsEntity or H_ERROR.
     * With nothing cached it asks the server. With a cached body and onFooterRefresh set to
     * Refresh it also asks the server. Otherwise it replays the cached body. The cache holds only
     * the last successful page, whatever its number, so the replay branch ignores p.
     */
    public void postParams8(int p, int num) {
        String url;
        // Unlike the other loaders, the built-in fallback host here is reached over HTTPS.
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "https://www.shop.example/appapi/main/hot_products?p=" + p + "&cid=6&num=" + num;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/main/hot_products?p=" + p + "&cid=6&num=" + num;
        }
        final Message msg = new Message();
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        // The token is read through mContext and the domain through getActivity(); both are the
        // host activity once onCreateView has run.
        Request request = new Request.Builder()
                .get()
                .url(url).header("auth_token", ToolSP.get(mContext, "auth_token"))
                .build();
        final Call call = okHttpClient.newCall(request);
        if (MApplication.getAcache().getAsString("home6Params8") == null) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    msg.what = H_ERROR;
                    handler.sendMessage(msg);
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    final String htmlStr = response.body().string();
                    if (htmlStr != null) {
                        try {
                            JSONObject object = new JSONObject(htmlStr);
                            String status = object.getString("status");
                            if (status.equals("200")) {
                                MApplication.getAcache().put("home6Params8", htmlStr, 1 * 12 * 60 * 60);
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
        } else if (ToolSP.get(getActivity(), "onFooterRefresh").equals("Refresh")) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A failed page-1 request reports H_ERROR, which hides the product section. A
                    // failed later page sends nothing, so the grid keeps the items it already
                    // shows.
                    if (p == 1) {
                        msg.what = H_ERROR;
                        handler.sendMessage(msg);
                    }
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    final String htmlStr = response.body().string();
                    if (htmlStr != null) {
                        try {
                            JSONObject object = new JSONObject(htmlStr);
                            String status = object.getString("status");
                            if (status.equals("200")) {
                                // Each successful page overwrites home6Params8, so the cache ends
                                // up holding the most recent page fetched.
                                MApplication.getAcache().put("home6Params8", htmlStr, 1 * 12 * 60 * 60);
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
            // Replayed as H_SUCCESS; addDate then handles it according to the current page value.
            String getAcavceh = MApplication.getAcache().getAsString("home6Params8");
            if (getAcavceh != null) {
                try {
                    JSONObject object = new JSONObject(getAcavceh);
                    String status = object.getString("status");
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

    /**
     * Message codes for handler: one success code and one error code per request, A to F for the
     * six carousel positions, G for specials and H for hot products. They must stay distinct from
     * each other and from 0, which a message whose status matched none of the checked values still
     * carries.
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
     * Receives every request's result and updates the matching section. Each success case casts
     * msg.obj to the type its loader stored, so a code must only be sent with that type. Error
     * cases hide the section's views. Only the hot-product codes reveal the scroll view and pull
     * view, so the page stays behind the loading circle until that request answers, whatever the
     * other sections do.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Banner mBanner;
            HotProductsEntity mHotProductsEntity;
            switch (msg.what) {
                // A non-empty carousel is built by dealWithTheView0. An empty one hides the pager
                // and its dot row, the same as an error.
                case A_SUCCESS:
                    mBanner = (Banner) msg.obj;
                    if (mBanner.getData().size() != 0) {
                        dealWithTheView0(mBanner.getData());
                    } else {
                        frgement1.setVisibility(View.GONE);
                        llFrgement1.setVisibility(View.GONE);
                    }
                    break;
                case A_ERROR:
                    frgement1.setVisibility(View.GONE);
                    llFrgement1.setVisibility(View.GONE);
                    break;
                // The icon grid gets a fresh adapter on each success, so a refresh replaces its
                // contents. trackBanner runs even when the list is empty and the grid has been
                // hidden.
                case B_SUCCESS:
                    mBanner = (Banner) msg.obj;
                    List<String> icons = new ArrayList<>();
                    if (mBanner.getData().size() != 0) {
                        mHomeGriv2Adapter = new HomeGriv2Adapter(mContext, mBanner.getData());
                        frgement2.setAdapter(mHomeGriv2Adapter);
                    } else {
                        frgement2.setVisibility(View.GONE);
                    }
                    GrowingIO.getInstance().
                            trackBanner(frgement2, mBanner.getData());
                    break;
                case B_ERROR:
                    frgement2.setVisibility(View.GONE);
                    break;
                // No empty check here: an empty list is given to the adapter and the section stays
                // visible.
                case C_SUCCESS:
                    mBanner = (Banner) msg.obj;
                    mHomeCarouselsListViewAdapter = new HomeCarouselsListViewAdapter(mContext, mBanner.getData());
                    frgement3.setAdapter(mHomeCarouselsListViewAdapter);
                    GrowingIO.getInstance().
                            trackBanner(frgement3, mBanner.getData());
                    break;
                case C_ERROR:
                    lin3.setVisibility(View.GONE);
                    frgement3.setVisibility(View.GONE);
                    break;
                // Needs at least three entries for the three images and their click targets. For
                // example, a list of 3 fills all three images, while a list of 2 hides the section
                // and its header.
                case D_SUCCESS:
                    mBanner = (Banner) msg.obj;
                    if (mBanner.getData().size() > 2) {
                        imageManager.loadUrlImageto(mBanner.getData().get(0).getImage_path(), prayImg0);
                        imageManager.loadUrlImageto(mBanner.getData().get(1).getImage_path(), prayImg1);
                        imageManager.loadUrlImageto(mBanner.getData().get(2).getImage_path(), prayImg2);
                        initOnView(mBanner.getData());
                    } else {
                        lin4.setVisibility(View.GONE);
                        frgement4.setVisibility(View.GONE);
                    }
                    GrowingIO.getInstance().
                            trackBanner(frgement4, mBanner.getData());
                    break;
                case D_ERROR:
                    lin4.setVisibility(View.GONE);
                    frgement4.setVisibility(View.GONE);
                    break;
                // Like the C case, the base grid is filled without an empty check.
                case E_SUCCESS:
                    mBanner = (Banner) msg.obj;
                    mHomeBaseGridviewAdapter = new HomeBaseGridviewAdapter(mContext, mBanner.getData());
                    frgement5.setAdapter(mHomeBaseGridviewAdapter);
                    GrowingIO.getInstance().
                            trackBanner(frgement5, mBanner.getData());
                    break;
                case E_ERROR:
                    lin5.setVisibility(View.GONE);
                    frgement5.setVisibility(View.GONE);
                    break;
                // Reuses the mHomeCarouselsListViewAdapter field that the C case also sets, so
                // once both have arrived the field refers to whichever came last.
                case F_SUCCESS:
                    mBanner = (Banner) msg.obj;
                    mHomeCarouselsListViewAdapter = new HomeCarouselsListViewAdapter(mContext, mBanner.getData());
                    frgement6.setAdapter(mHomeCarouselsListViewAdapter);
                    GrowingIO.getInstance().
                            trackBanner(frgement6, mBanner.getData());
                    break;
                case F_ERROR:
                    lin6.setVisibility(View.GONE);
                    frgement6.setVisibility(View.GONE);
                    break;
                // An empty specials list leaves the list without a new adapter, yet linView7 is
                // still made visible.
                case G_SUCCESS:
                    Home67Entity mHome67Entity = (Home67Entity) msg.obj;
                    if (mHome67Entity.getData().size() != 0) {
                        mHomeFoundListviewAdapter = new HomeFoundListviewAdapter(mContext, mHome67Entity.getData());
                        if (mHomeFoundListviewAdapter != null) {
                            fragment7.setAdapter(mHomeFoundListviewAdapter);
                        }
                    }
                    linView7.setVisibility(View.VISIBLE);
                    GrowingIO.getInstance().
                            trackBanner(fragment7, mHome67Entity.getData());
                    break;
                case G_ERROR:
                    lin7.setVisibility(View.GONE);
                    fragment7.setVisibility(View.GONE);
                    linView7.setVisibility(View.GONE);
                    break;
                // Reveals the page: hides the loading circle and shows the pull view, scroll view
                // and product section. It then marks the fragment as loaded so later LazyLoad
                // calls return early, and passes the data to addDate, which chooses its path from
                // the current page.
                case H_SUCCESS:
                    mHotProductsEntity = (HotProductsEntity) msg.obj;
                    rlPgMain.setVisibility(View.GONE);
                    mPullToRefreshView.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.VISIBLE);
                    linGrid.setVisibility(View.VISIBLE);
                    lin8.setVisibility(View.VISIBLE);
                    homeBuyGridview.setVisibility(View.VISIBLE);
                    mHasLoadedOnce = true;
                    addDate(mHotProductsEntity.getData());
                    GrowingIO.getInstance().
                            trackBanner(homeBuyGridview, mHotProductsEntity.getData());
                    break;
                // The page is still revealed, but the product section and its header are hidden.
                // mHasLoadedOnce stays false, so the next LazyLoad call reloads every section.
                case H_ERROR:
                    rlPgMain.setVisibility(View.GONE);
                    mPullToRefreshView.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.VISIBLE);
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
     * Rebuilds the top carousel from banner entries. It asks HomeBannerAdapter for one view per
     * position, collects the views in ivList0 and gives that list to a HeaderAdAdapter on the
     * pager. A single entry locks swiping and gets no dots or rotation. Two or more entries get
     * one dot each, a page listener and rotation, and swiping is unlocked.
     */
    private void dealWithTheView0(List<Banner.DataBean> data) {
        // Cleared first so that a refreshed carousel does not keep the pages from the previous
        // answer.
        ivList0.clear();
        int size = data.size();
        HomeBannerAdapter adapter = new HomeBannerAdapter(mContext, data);
        GrowingIO.getInstance().
                trackBanner(frgement1, data);
        for (int i = 0; i < adapter.getCount(); i++) {
            ivList0.add(adapter.getView(i));
        }
        HeaderAdAdapter photoAdapter = new HeaderAdAdapter(mContext, ivList0);
        frgement1.setAdapter(photoAdapter);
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
     * Replaces the dot row with one dot per entry. Each dot is 10 dp square, and every dot after
     * the first sits 7 dp after the previous one. For three entries the dots start at 0, 17 and 34
     * dp and the row is 44 dp wide. The first dot starts enabled and the rest disabled; the page
     * listener moves the enabled state as pages change.
     */
    private void addIndicatorImageViews0(int size) {
        llFrgement1.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView iv = new ImageView(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ToolUnit.dip2px(10), ToolUnit.dip2px(10));
            if (i != 0) {
                lp.leftMargin = ToolUnit.dip2px(7);
            }
            iv.setLayoutParams(lp);
            iv.setBackgroundResource(R.drawable.xml_round_orange_grey);
            iv.setEnabled(false);
            if (i == 0) {
                iv.setEnabled(true);
            }
            llFrgement1.addView(iv);
        }
    }

    /**
     * Installs one page listener for the carousel, removing the earlier one so that repeated loads
     * do not stack listeners. On each selected page it disables every dot and enables the one at
     * page index modulo size; with three entries, page 4 enables dot 1. The dot row needs at least
     * size children, which addIndicatorImageViews0 provides when it runs first with the same size.
     */
    private void setViewPagerChangeListener0(final int size) {
        if (mPageChangeListener0 != null) {
            frgement1.removeOnPageChangeListener(mPageChangeListener0);
        }
        mPageChangeListener0 = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                if (ivList0 != null && ivList0.size() > 0) {
                    int newPosition = i % size;
                    for (int childIndex = 0; childIndex < size; childIndex++) {
                        llFrgement1.getChildAt(childIndex).setEnabled(false);
                        if (childIndex == newPosition) {
                            llFrgement1.getChildAt(childIndex).setEnabled(true);
                        }
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        };
        frgement1.addOnPageChangeListener(mPageChangeListener0);
    }

    /**
     * Starts the rotation thread only when the carousel has more than one page and no thread is
     * running, so the call from onCreateView does nothing if no carousel has loaded. The thread
     * sleeps five seconds, sends TYPE_CHANGE_AD0 to mHandler0 and repeats while isStopThread0 is
     * false and it is still the thread held in mThread0.
     */
    private void startADRotate0() {
        if (ivList0 != null && ivList0.size() > 1 && mThread0 == null) {
            isStopThread0 = false;
            mThread0 = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The identity check lets stopADRotate retire a thread by setting mThread0 to
                    // null, and stops an older thread once a newer one is held. A thread that is
                    // asleep when this happens still sends one message after waking, before it
                    // reaches the check again.
                    while (!isStopThread0 && mThread0 == Thread.currentThread()) {
                        // 什么都不干就睡五秒
                        try {
                            Thread.sleep(5000);
                        } catch (InterruptedException e) {
                            // An interrupt only cuts the sleep short; the message is still sent,
                            // and the loop condition decides whether to continue.
                            e.printStackTrace();
                        }
                        // 睡醒了就发消息 执行viewpager的翻页
                        mHandler0.sendEmptyMessage(TYPE_CHANGE_AD0);
                    }
                }
            });
            mThread0.start();
        }
    }

    /**
     * Turns each rotation message into a move to the next pager page on the handler's thread,
     * where view changes must run. It only adds one to the current item; the page listener maps
     * the growing index back to a dot with modulo.
     */
    private Handler mHandler0 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 前面负责通知轮播 这里负责轮播
            if (msg.what == TYPE_CHANGE_AD0) {
                frgement1.setCurrentItem(frgement1.getCurrentItem() + 1);
            }
        }
    };

    /**
     * 轮播广告停止
     */
    public void stopADRotate() {
        // Sets the stop flag and releases mThread0, so the running loop exits at its next check
        // and a later startADRotate0 can begin a new thread. It then drops any page-change message
        // still queued.
        isStopThread0 = true;
        mThread0 = null;
        if (mHandler0 != null && mHandler0.hasMessages(TYPE_CHANGE_AD0)) {
            mHandler0.removeMessages(TYPE_CHANGE_AD0);
        }
    }

    /**
     * Frees view-bound resources: it recycles the held bitmap if it is live, requests garbage
     * collection, clears Glide's memory cache and stops carousel rotation. The layout is detached
     * from its parent because it stays in the field and is returned again by the next
     * onCreateView, which restarts rotation.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        System.gc();
        Glide.get(getActivity()).clearMemory();
        stopADRotate();
        ViewGroup parent = (ViewGroup) layout.getParent();
        if (parent != null) {
            parent.removeView(layout);
        }
    }

    /**
     * Starts Umeng session and page timing under this page name. onPause ends them with the same
     * string, so the two names must match.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
        MobclickAgent.onPageStart("首页百货");
    }

    /**
     * Ends the Umeng page and session timing that onResume started.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
        MobclickAgent.onPageEnd("首页百货");
    }
}
