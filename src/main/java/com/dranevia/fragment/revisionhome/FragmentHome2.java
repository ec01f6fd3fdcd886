/*
 * Builds a home screen that loads lazily and fills eight sections from server JSON: six banner
 * slots, a specials list and a paged hot-product grid. LazyLoad and pull-to-refresh call
 * postParams1 through postParams8. Each call either fetches over OkHttp or parses a cached copy of
 * its last successful response, then posts a message with its own section code to the main-thread
 * handler. That handler binds adapters, fills images or hides the section. A background thread
 * advances the top banner pager every five seconds through a second handler, and a page listener
 * keeps the dot indicators in step. Scrolling to the bottom loads the next product page, and the
 * hot-product result is what swaps the loading view for the content.
 */
package com.dranevia.fragment.revisionhome;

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
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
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
import com.dranevia.tools.ToolLog;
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
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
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
 * 首页,美妆首页
 */
@NBSInstrumented
public class FragmentHome2 extends LazyFragment implements PullHeaderRefreshView.OnHeaderRefreshListener {
    /**
     * Loads the three fixed section-D images; created in onCreateView and created again with the
     * current activity in LazyLoad.
     */
    ImageManager imageManager;
    RelativeLayout drawer_layout;
    /**
     * List for the specials section filled from postParams7; linView7 is its container, shown on a
     * G success and hidden on a G error.
     */
    CustormListView fragment7;
    RelativeLayout linView7;
    LinearLayout paryLin;
    LinearLayout lin6;
    LinearLayout lin5;
    LinearLayout lin3;
    LinearLayout lin4;
    LinearLayout lin7;
    LinearLayout lin8;
    RelativeLayout lin7Wan;
    /**
     * Product grid for postParams8; its adapter is created on the first non-empty page and then
     * reused, so later pages extend it rather than replace it.
     */
    CustormGridView homeBuyGridview;
    HomeBuyGridviewAdapter mHomeBuyGridviewAdapter;
    /**
     * Scroll container for the whole page; it stays hidden until the hot-product request answers,
     * and its listeners drive the back-to-top button and paging.
     */
    MyScrollViewBottom scrollView;
    /**
     * Footer made visible when the bottom is reached and hidden again once the next page request
     * has been issued.
     */
    LinearLayout MainGridViewFooterLinear;
    CustormGridView frgement2;
    CustormListView frgement3;
    /**
     * Holds the dot indicators for the top banner pager; the dots are rebuilt on each banner load
     * with one dot per entry.
     */
    LinearLayout llFrgement1;
    /**
     * The three fixed section-D images; initOnView binds each one to the matching banner entry, 0
     * to 2, when a D result arrives.
     */
    ImageView prayImg0, prayImg1, prayImg2;
    RelativeLayout rlPartyBulletin;
    LinearLayout lin_scroll;
    LinearLayout linGrid;
    LinearLayout frgement4;
    CustormGridView frgement5;
    CustormListView frgement6;
    /**
     * Adapters built fresh for each successful result; the carousel list adapter field is shared
     * by sections C and F.
     */
    HomeGriv2Adapter mHomeGriv2Adapter;
    HomeCarouselsListViewAdapter mHomeCarouselsListViewAdapter;
    HomeFoundListviewAdapter mHomeFoundListviewAdapter;
    private ImageView fab_up_slide;
    HomeBaseGridviewAdapter mHomeBaseGridviewAdapter;
    Bitmap bitmap;
    /**
     * Kept across view recreations: onCreateView inflates it only once and afterwards just
     * detaches it from its old parent, so loaded content survives.
     */
    private View layout;//总布局
    PullHeaderRefreshView mPullToRefreshView;
    RelativeLayout rlPgMain;
    /**
     * Becomes true once the layout is inflated; LazyLoad returns early before then because
     * initfindview needs the layout.
     */
    private boolean isPrepared;
    /**
     * Set only by a successful hot-product result, so if that request fails a later LazyLoad call
     * runs all eight requests again.
     */
    private boolean mHasLoadedOnce;
    /**
     * Activity captured in onCreateView; used as the context for adapters, dots, auth-token reads
     * and starting activities from banner clicks.
     */
    private Context mContext;
    /**
     * Top banner pager. Each rotation tick moves it forward by one item, and the indicator shows
     * that index modulo the banner count.
     */
    NoScrollViewPager frgement1;
    /**
     * Page views for the top banner, created in LazyLoad and refilled by dealWithTheView0; its
     * size decides whether the rotation thread may start.
     */
    private List<View> ivList0;
    private boolean isStopThread0 = false;//首页广告
    /**
     * Current rotation thread, or null when none runs; a thread keeps looping only while it is
     * still the one referenced here.
     */
    private Thread mThread0;
    /**
     * Main-thread handler used only to delay the next-page load in addMoreData by one second.
     */
    private Handler mHandler = new Handler();
    /**
     * Created without a Looper argument, so it runs on the thread that constructs the fragment,
     * the main thread, and the rotation thread's ticks move the pager there.
     */
    private Handler mHandler0 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only rotation ticks are handled: each moves the pager forward one item, and the page
            // listener maps the new index to a dot.
            if (msg.what == TYPE_CHANGE_AD0) {
                //首页广告
                frgement1.setCurrentItem(frgement1.getCurrentItem() + 1);
            }
        }
    };
    /**
     * What-code for rotation ticks; stopADRotate removes pending ticks by this code.
     */
    private static final int TYPE_CHANGE_AD0 = 0;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // First call inflates the layout and starts loading; later calls reuse the same view tree,
        // so data already bound stays on screen.
        if (layout == null) {
            layout = inflater.inflate(R.layout.base_fragment, container, false);
            // Must be set before LazyLoad, because postParams8 reads the auth token through
            // mContext and the handler builds adapters with it.
            mContext = getActivity();
            imageManager = new ImageManager(mContext);
            // LazyLoad checks this flag, so it has to be true before the call just below.
            isPrepared = true;
            /**
             * 初始化的时候去调用LazyLoad()方法
             */
            LazyLoad();
        } else {
            // Reattach path: onDestroyView stopped rotation and cleared mThread0, so this restarts
            // it when the banner has more than one page.
            startADRotate0();
        }
        // A view can have only one parent; removing it from the old container lets the framework
        // attach it again without an IllegalStateException.
        ViewGroup parent = (ViewGroup) layout.getParent();
        if (parent != null) {
            parent.removeView(layout);
        }
        return layout;
    }

    @Override
    public void LazyLoad() {
        // Needs an inflated layout, a visible fragment (flag kept by the base class) and no
        // earlier hot-product success; any missing condition skips the whole load.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        // Names the page for analytics tracking.
        GrowingIO.getInstance().setPageName(getActivity(), "首页美妆");
        imageManager = new ImageManager(getActivity());
        // Views are bound before any request, since every result, cached or fetched, is applied to
        // these fields by the handler.
        initfindview();
        // Must exist before the A result reaches dealWithTheView0, which clears and refills it.
        ivList0 = new ArrayList<>();
        // Each call owns one section and reports with its own pair of codes; the strings are slot
        // ids sent to the server as pos_id.
        postParams1("14");
        postParams2("15");
        postParams3("58");
        postParams4("59");
        postParams5("60");
        postParams6("61");
        // Specials list, slot 62 with s_type 2.
        postParams7(62, 2);
        // First product page, 30 items per page.
        postParams8(page, 30);
        // Listeners are attached after the requests but before any result is handled, because
        // results are queued to the main thread this method runs on.
        operation();
    }

    /**
     * Binds every view field from the retained layout; the refresh view and scroll view start
     * hidden and the hot-product result reveals them.
     */
    private void initfindview() {
        mPullToRefreshView = layout.findViewById(R.id.main_pull_refresh_view);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setVisibility(View.GONE);
        fab_up_slide = layout.findViewById(R.id.fab_up_slide);
        rlPgMain = layout.findViewById(R.id.rl_pg_main);
        lin3 = layout.findViewById(R.id.lin_3);
        lin5 = layout.findViewById(R.id.lin_5);
        lin6 = layout.findViewById(R.id.lin_6);
        lin7 = layout.findViewById(R.id.lin_7);
        lin8 = layout.findViewById(R.id.lin_8);
        lin7Wan = layout.findViewById(R.id.lin_7_wan);
        MainGridViewFooterLinear = layout.findViewById(R.id.MainGridViewFooterLinear);
        scrollView = layout.findViewById(R.id.ScrollView);
        scrollView.setVisibility(View.GONE);
        frgement1 = layout.findViewById(R.id.frgement1);
        drawer_layout = layout.findViewById(R.id.drawer_layout);
        llFrgement1 = layout.findViewById(R.id.ll_frgement1);
        frgement2 = layout.findViewById(R.id.frgement2);
        frgement3 = layout.findViewById(R.id.frgement3);
        prayImg0 = layout.findViewById(R.id.pray_img0);
        prayImg1 = layout.findViewById(R.id.pray_img1);
        prayImg2 = layout.findViewById(R.id.pray_img2);
        rlPartyBulletin = layout.findViewById(R.id.rl_party_bulletin);
        paryLin = layout.findViewById(R.id.pary_lin);
        lin4 = layout.findViewById(R.id.lin_4);
        frgement4 = layout.findViewById(R.id.frgement4);
        frgement5 = layout.findViewById(R.id.frgement5);
        frgement6 = layout.findViewById(R.id.frgement6);
        linView7 = layout.findViewById(R.id.lin_view7);
        fragment7 = layout.findViewById(R.id.fragment7);
        linGrid = layout.findViewById(R.id.lin_grid);
        lin_scroll = layout.findViewById(R.id.lin_scroll);
        homeBuyGridview = layout.findViewById(R.id.home_buy_gridview);
    }

    private void operation() {
        // Shows the back-to-top button once scrolled at least 1000 pixels down; t of 999 hides it
        // and t of 1000 shows it.
        scrollView.setOnScrollChangedListener(new MyScrollViewBottom.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                if (t >= 1000) {
                    fab_up_slide.setVisibility(View.VISIBLE);
                } else {
                    fab_up_slide.setVisibility(View.GONE);
                }
            }
        });
        // Back-to-top click hides the button at once and scrolls smoothly to the top; the scroll
        // listener keeps it hidden below 1000.
        fab_up_slide.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                fab_up_slide.setVisibility(View.GONE);
                scrollView.smoothScrollTo(0, 0);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        //滚动监听，加载更多
        scrollView.onS(new TestOnScrollChanged() {

            // Called by the scroll view's bottom detection: shows the footer, then schedules the
            // next product page.
            @Override
            public void down() {
                super.down();
                MainGridViewFooterLinear.setVisibility(View.VISIBLE);
                addMoreData();
            }

            // Upward scrolling adds nothing beyond the base behaviour.
            @Override
            public void up() {
                super.up();
            }
        });
        //滚动监听
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Marks that the finger was lifted on the scroll view, a flag the custom scroll
                // view keeps.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollView.istouch = true;
                }
                // Returning false leaves the event to the ScrollView, so normal scrolling still
                // happens.
                return false;
            }
        });
    }

    /**
     * Current product page, starting at 1. addMoreData increments it and pull-to-refresh resets
     * it; addDate reads it when a result is handled, to choose between replacing and extending.
     */
    private int page = 1;

    /**
     * Waits one second on the main thread, then flags a footer refresh and requests the next page.
     * Each bottom hit schedules its own increment, so two quick hits request pages 2 and 3.
     */
    private void addMoreData() {

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Written before the request so the check inside postParams8 sees it and bypasses
                // the cached copy.
                ToolSP.set(getActivity(), "onFooterRefresh", "Refresh");
                page++;
                postParams8(page, 30);
                // The footer hides right after the request is issued, not when the page arrives.
                MainGridViewFooterLinear.setVisibility(View.GONE);
            }
        }, 1000);

    }

    @Override
    public void onHeaderRefresh(PullHeaderRefreshView view) {
        // After a one-second delay, calls the app cache clearing, closes the header and sends all
        // eight requests again.
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                //加缓存清空代码
                ToolCacheFile.clearAppCache();
                mPullToRefreshView.onHeaderRefreshComplete();
                postParams1("14");
                postParams2("15");
                postParams3("58");
                postParams4("59");
                postParams5("60");
                postParams6("61");
                postParams7(62, 2);
                // Reset before postParams8, so addDate treats the response as page 1 and replaces
                // the grid contents.
                page = 1;
                postParams8(page, 30);
            }
        }, 1000);
    }

    /**
     * Loads the top banner slot. When home2Params1 is cached, that body is parsed and no request
     * is sent; otherwise the GET runs, and a status-200 body is parsed into a Banner and cached.
     * The result reaches the handler as A_SUCCESS with the Banner, or as A_ERROR.
     */
    private void postParams1(String pos_id) {
        //判断是否是第一次拿
        String url;
        // An empty stored domain selects the built-in host; otherwise the stored value is prefixed
        // directly to the path, so it must end with a slash.
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "http://www.store.example/appapi/banner/carousels?pos_id=" + pos_id;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        // Plain GET; the call is built even when the cached branch below never sends it.
        Request request = new Request.Builder().get().url(url).build();
        Call call = okHttpClient.newCall(request);
        // One message per call, filled by whichever branch runs and then sent once from that
        // branch.
        final Message msg = new Message();
        // A cache hit skips the network entirely.
        if (MApplication.getAcache().getAsString("home2Params1") == null) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Network failure: the handler hides the pager and its dots.
                    msg.what = A_ERROR;
                    // OkHttp callbacks run on a worker thread; sendMessage passes the result to
                    // the main thread, where views may be touched.
                    handler.sendMessage(msg);
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Whole body read as text; the same string is cached unchanged on success.
                    String htmlStr = response.body().string();
                    Banner RootStr;
                    if (htmlStr != null) {
                        try {
                            JSONObject init = NBSJSONObjectInstrumentation.init(htmlStr);
                            // JSONObject.getString turns a numeric status into text as well, so
                            // 200 and "200" both match; a missing status throws and ends in the
                            // catch as an error.
                            String status = init.getString("status");
                            if (status.equals("200")) {
                                Gson gson = new Gson();
                                RootStr = NBSGsonInstrumentation.fromJson(gson, htmlStr, Banner.class);
                                msg.what = A_SUCCESS;
                                msg.obj = RootStr;
                                // Only a status-200 body is cached, under a key per section and
                                // with lifetime argument 43200.
                                MApplication.getAcache().put("home2Params1", htmlStr, 43200);
                            } else if (status.equals("400")) {
                                msg.what = A_ERROR;
                            } else {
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
            // Cached path: parsing happens on the calling thread, and the message is still applied
            // later through the handler's queue.
            String getAcavceh = MApplication.getAcache().getAsString("home2Params1");
            Banner RootStr;
            if (getAcavceh != null) {
                try {
                    JSONObject init = NBSJSONObjectInstrumentation.init(getAcavceh);
                    String status = init.getString("status");
                    // A cached status other than 200, 400 or 404 leaves what at 0, which matches
                    // no handler case, so the section stays as it is.
                    if (status.equals("200")) {
                        Gson gson = new Gson();
                        RootStr = NBSGsonInstrumentation.fromJson(gson, getAcavceh, Banner.class);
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
     * Same cache-or-fetch flow as postParams1 for the icon grid slot; reports B codes and caches
     * under home2Params2.
     */
    private void postParams2(String pos_id) {
        //判断是否是第一次拿
        String url;
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "http://www.store.example/appapi/banner/carousels?pos_id=" + pos_id;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        Request request = new Request.Builder().get().url(url).build();
        Call call = okHttpClient.newCall(request);
        final Message msg = new Message();
        if (MApplication.getAcache().getAsString("home2Params2") == null) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    msg.what = B_ERROR;
                    handler.sendMessage(msg);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String htmlStr = response.body().string();
                    Banner RootStr;
                    if (htmlStr != null) {
                        try {
                            JSONObject init = NBSJSONObjectInstrumentation.init(htmlStr);
                            String status = init.getString("status");
                            if (status.equals("200")) {
                                Gson gson = new Gson();
                                RootStr = NBSGsonInstrumentation.fromJson(gson, htmlStr, Banner.class);
                                msg.what = B_SUCCESS;
                                msg.obj = RootStr;
                                // Caching here means later loads of this slot use this body
                                // without a request.
                                MApplication.getAcache().put("home2Params2", htmlStr, 43200);
                            } else if (status.equals("400")) {
                                msg.what = B_ERROR;
                            } else {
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
            String getAcavceh = MApplication.getAcache().getAsString("home2Params2");
            Banner RootStr;
            if (getAcavceh != null) {
                try {
                    JSONObject init = NBSJSONObjectInstrumentation.init(getAcavceh);
                    String status = init.getString("status");
                    if (status.equals("200")) {
                        Gson gson = new Gson();
                        RootStr = NBSGsonInstrumentation.fromJson(gson, getAcavceh, Banner.class);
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
     * Same flow for the list slot shown in frgement3; reports C codes and caches under
     * home2Params3.
     */
    private void postParams3(String pos_id) {
        //判断是否是第一次拿
        String url;
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "http://www.store.example/appapi/banner/carousels?pos_id=" + pos_id;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        Request request = new Request.Builder().get().url(url).build();
        Call call = okHttpClient.newCall(request);
        final Message msg = new Message();
        if (MApplication.getAcache().getAsString("home2Params3") == null) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    msg.what = C_ERROR;
                    handler.sendMessage(msg);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String htmlStr = response.body().string();
                    Banner RootStr;
                    if (htmlStr != null) {
                        try {
                            JSONObject init = NBSJSONObjectInstrumentation.init(htmlStr);
                            String status = init.getString("status");
                            if (status.equals("200")) {
                                Gson gson = new Gson();
                                RootStr = NBSGsonInstrumentation.fromJson(gson, htmlStr, Banner.class);
                                msg.what = C_SUCCESS;
                                msg.obj = RootStr;
                                // Stores the raw body for the next load of this slot.
                                MApplication.getAcache().put("home2Params3", htmlStr, 43200);
                            } else if (status.equals("400")) {
                                msg.what = C_ERROR;
                            } else {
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
            String getAcavceh = MApplication.getAcache().getAsString("home2Params3");
            Banner RootStr;
            if (getAcavceh != null) {
                try {
                    JSONObject init = NBSJSONObjectInstrumentation.init(getAcavceh);
                    String status = init.getString("status");
                    if (status.equals("200")) {
                        Gson gson = new Gson();
                        RootStr = NBSGsonInstrumentation.fromJson(gson, getAcavceh, Banner.class);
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
     * Same flow for the three-image slot; reports D codes and caches under home2Params4. The
     * handler needs at least three entries to show it.
     */
    private void postParams4(String pos_id) {
        //判断是否是第一次拿
        String url;
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "http://www.store.example/appapi/banner/carousels?pos_id=" + pos_id;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        Request request = new Request.Builder().get().url(url).build();
        Call call = okHttpClient.newCall(request);
        final Message msg = new Message();
        if (MApplication.getAcache().getAsString("home2Params4") == null) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    msg.what = D_ERROR;
                    handler.sendMessage(msg);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String htmlStr = response.body().string();
                    Banner RootStr;
                    if (htmlStr != null) {
                        try {
                            JSONObject init = NBSJSONObjectInstrumentation.init(htmlStr);
                            String status = init.getString("status");
                            if (status.equals("200")) {
                                Gson gson = new Gson();
                                RootStr = NBSGsonInstrumentation.fromJson(gson, htmlStr, Banner.class);
                                msg.what = D_SUCCESS;
                                msg.obj = RootStr;
                                // Cached for the next load of this slot.
                                MApplication.getAcache().put("home2Params4", htmlStr, 43200);
                            } else if (status.equals("400")) {
                                msg.what = D_ERROR;
                            } else {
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
            String getAcavceh = MApplication.getAcache().getAsString("home2Params4");
            Banner RootStr;
            if (getAcavceh != null) {
                try {
                    JSONObject init = NBSJSONObjectInstrumentation.init(getAcavceh);
                    String status = init.getString("status");
                    if (status.equals("200")) {
                        Gson gson = new Gson();
                        RootStr = NBSGsonInstrumentation.fromJson(gson, getAcavceh, Banner.class);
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
     * Same flow for the grid slot frgement5; reports E codes and caches under home2Params5.
     */
    private void postParams5(String pos_id) {
        //判断是否是第一次拿
        String url;
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "http://www.store.example/appapi/banner/carousels?pos_id=" + pos_id;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        Request request = new Request.Builder().get().url(url).build();
        Call call = okHttpClient.newCall(request);
        final Message msg = new Message();
        if (MApplication.getAcache().getAsString("home2Params5") == null) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    msg.what = E_ERROR;
                    handler.sendMessage(msg);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String htmlStr = response.body().string();
                    Banner RootStr;
                    if (htmlStr != null) {
                        try {
                            JSONObject init = NBSJSONObjectInstrumentation.init(htmlStr);
                            String status = init.getString("status");
                            if (status.equals("200")) {
                                Gson gson = new Gson();
                                RootStr = NBSGsonInstrumentation.fromJson(gson, htmlStr, Banner.class);
                                msg.what = E_SUCCESS;
                                msg.obj = RootStr;
                                MApplication.getAcache().put("home2Params5", htmlStr, 43200);
                            } else if (status.equals("400")) {
                                msg.what = E_ERROR;
                            } else {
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
            String getAcavceh = MApplication.getAcache().getAsString("home2Params5");
            Banner RootStr;
            if (getAcavceh != null) {
                try {
                    JSONObject init = NBSJSONObjectInstrumentation.init(getAcavceh);
                    String status = init.getString("status");
                    if (status.equals("200")) {
                        Gson gson = new Gson();
                        RootStr = NBSGsonInstrumentation.fromJson(gson, getAcavceh, Banner.class);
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
     * Same flow for the list slot frgement6; reports F codes and caches under home2Params6.
     */
    private void postParams6(String pos_id) {
        //判断是否是第一次拿
        String url;
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "http://www.store.example/appapi/banner/carousels?pos_id=" + pos_id;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        Request request = new Request.Builder().get().url(url).build();
        Call call = okHttpClient.newCall(request);
        final Message msg = new Message();
        if (MApplication.getAcache().getAsString("home2Params6") == null) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    msg.what = F_ERROR;
                    handler.sendMessage(msg);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String htmlStr = response.body().string();
                    Banner RootStr;
                    if (htmlStr != null) {
                        try {
                            JSONObject init = NBSJSONObjectInstrumentation.init(htmlStr);
                            String status = init.getString("status");
                            if (status.equals("200")) {
                                Gson gson = new Gson();
                                RootStr = NBSGsonInstrumentation.fromJson(gson, htmlStr, Banner.class);
                                msg.what = F_SUCCESS;
                                msg.obj = RootStr;
                                MApplication.getAcache().put("home2Params6", htmlStr, 43200);
                            } else if (status.equals("400")) {
                                msg.what = F_ERROR;
                            } else {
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
            String getAcavceh = MApplication.getAcache().getAsString("home2Params6");
            Banner RootStr;
            if (getAcavceh != null) {
                try {
                    JSONObject init = NBSJSONObjectInstrumentation.init(getAcavceh);
                    String status = init.getString("status");
                    if (status.equals("200")) {
                        Gson gson = new Gson();
                        RootStr = NBSGsonInstrumentation.fromJson(gson, getAcavceh, Banner.class);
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
     * Same cache-or-fetch flow against the specials endpoint, with pos_id and s_type in the query;
     * parses Home67Entity and reports G codes under home2Params7.
     */
    public void postParams7(int pos_id, int s_type) {
        //判断是否是第一次拿
        String url;
        // Domain choice follows the same rule as the banner requests: empty means the built-in
        // host.
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "http://www.store.example/appapi/main/specials?pos_id=" + pos_id + "&s_type=" + s_type;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/main/specials?pos_id=" + pos_id + "&s_type=" + s_type;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        Request request = new Request.Builder().get().url(url).build();
        Call call = okHttpClient.newCall(request);
        final Message msg = new Message();
        if (MApplication.getAcache().getAsString("home2Params7") == null) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    msg.what = G_ERROR;
                    handler.sendMessage(msg);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String htmlStr = response.body().string();
                    Home67Entity RootStr;
                    if (htmlStr != null) {
                        try {
                            JSONObject init = NBSJSONObjectInstrumentation.init(htmlStr);
                            String status = init.getString("status");
                            if (status.equals("200")) {
                                Gson gson = new Gson();
                                // The specials body maps to Home67Entity rather than Banner.
                                RootStr = NBSGsonInstrumentation.fromJson(gson, htmlStr, Home67Entity.class);
                                msg.what = G_SUCCESS;
                                msg.obj = RootStr;
                                MApplication.getAcache().put("home2Params7", htmlStr, 43200);
                            } else if (status.equals("400")) {
                                msg.what = G_ERROR;
                            } else {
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
            String getAcavceh = MApplication.getAcache().getAsString("home2Params7");
            Home67Entity RootStr;
            if (getAcavceh != null) {
                try {
                    JSONObject init = NBSJSONObjectInstrumentation.init(getAcavceh);
                    String status = init.getString("status");
                    if (status.equals("200")) {
                        Gson gson = new Gson();
                        RootStr = NBSGsonInstrumentation.fromJson(gson, getAcavceh, Home67Entity.class);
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
     * Loads one product page of num items. With no cached copy it fetches; with a cached copy plus
     * the footer-refresh flag it still fetches; otherwise it shows the cached body. The cache key
     * ignores p, so it holds the latest fetched page, whatever its number.
     */
    public void postParams8(int p, int num) {
        //判断是否是第一次拿
        String url;
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "https://www.store.example/appapi/main/hot_products?p=" + p + "&cid=2&num=" + num;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/main/hot_products?p=" + p + "&cid=2&num=" + num;
        }
        final Message msg = new Message();
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        // The request carries the stored auth token as a header, read through mContext, which
        // onCreateView sets before any call.
        Request request = new Request.Builder().get().url(url).header("auth_token", ToolSP.get(mContext, "auth_token")).build();
        Call call = okHttpClient.newCall(request);
        // First load with an empty cache always goes to the network.
        if (MApplication.getAcache().getAsString("home2Params8") == null) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    msg.what = H_ERROR;
                    handler.sendMessage(msg);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String htmlStr = response.body().string();
                    HotProductsEntity RootStr;
                    if (htmlStr != null) {
                        try {
                            JSONObject init = NBSJSONObjectInstrumentation.init(htmlStr);
                            String status = init.getString("status");
                            if (status.equals("200")) {
                                Gson gson = new Gson();
                                RootStr = NBSGsonInstrumentation.fromJson(gson, htmlStr, HotProductsEntity.class);
                                msg.what = H_SUCCESS;
                                msg.obj = RootStr;
                                MApplication.getAcache().put("home2Params8", htmlStr, 43200);
                            } else if (status.equals("400")) {
                                msg.what = H_ERROR;
                            } else {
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
            // addMoreData sets this flag and nothing in this class clears it, so after the first
            // bottom load every call, including page 1 from pull-to-refresh, goes to the network.
            if (ToolSP.get(getActivity(), "onFooterRefresh").equals("Refresh")) {
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Only a failed first page reports an error; a failed later page sends
                        // nothing, so the grid already shown stays in place.
                        if (p == 1) {
                            msg.what = H_ERROR;
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String htmlStr = response.body().string();
                        HotProductsEntity RootStr;
                        if (htmlStr != null) {
                            try {
                                JSONObject init = NBSJSONObjectInstrumentation.init(htmlStr);
                                String status = init.getString("status");
                                if (status.equals("200")) {
                                    Gson gson = new Gson();
                                    RootStr = NBSGsonInstrumentation.fromJson(gson, htmlStr, HotProductsEntity.class);
                                    msg.what = H_SUCCESS;
                                    msg.obj = RootStr;
                                    // Each fetched page overwrites the cached copy, so page 3
                                    // replaces page 2.
                                    MApplication.getAcache().put("home2Params8", htmlStr, 43200);
                                } else if (status.equals("400")) {
                                    msg.what = H_ERROR;
                                } else {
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
                // Without the flag, the cached body is used whatever page was asked for; this is
                // the path a revisit takes before any bottom load.
                String getAcavceh = MApplication.getAcache().getAsString("home2Params8");
                HotProductsEntity RootStr;
                if (getAcavceh != null) {
                    try {
                        JSONObject init = NBSJSONObjectInstrumentation.init(getAcavceh);
                        String status = init.getString("status");
                        if (status.equals("200")) {
                            Gson gson = new Gson();
                            RootStr = NBSGsonInstrumentation.fromJson(gson, getAcavceh, HotProductsEntity.class);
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

    //成功标识
    private final int A_SUCCESS = 1111;
    /**
     * Codes come in success and error pairs, A to H for postParams1 to postParams8; all sixteen
     * differ, and as final fields with literal values they are constants usable as case labels.
     */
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
     * Applies every section result on the main thread. Success cases bind a fresh adapter or fill
     * images; error cases hide the section and, where one exists, its container.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case A_SUCCESS:
                    Banner mBanner1 = (Banner) msg.obj;
                    // An empty banner list hides the pager and dots just as an error does.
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
                    List<Banner.DataBean> mDataBeans = new ArrayList<>();
                    if (mBanner.getData().size() != 0) {
                        // A fresh adapter on each result replaces the previous one after a
                        // refresh.
                        mHomeGriv2Adapter = new HomeGriv2Adapter(mContext, mBanner.getData());
                        frgement2.setAdapter(mHomeGriv2Adapter);
                    } else {
                        frgement2.setVisibility(View.GONE);
                    }
                    // Tracking runs even when the list was empty and the grid hidden.
                    GrowingIO.getInstance().trackBanner(frgement2, mBanner.getData());
                    break;
                case B_ERROR:
                    frgement2.setVisibility(View.GONE);
                    break;
                case C_SUCCESS:
                    Banner mBanner3 = (Banner) msg.obj;
                    // C and F both assign mHomeCarouselsListViewAdapter, so the field ends up
                    // pointing at whichever of the two arrived last.
                    mHomeCarouselsListViewAdapter = new HomeCarouselsListViewAdapter(mContext, mBanner3.getData());
                    frgement3.setAdapter(mHomeCarouselsListViewAdapter);
                    GrowingIO.getInstance().trackBanner(frgement3, mBanner3.getData());
                    break;
                case C_ERROR:
                    lin3.setVisibility(View.GONE);
                    frgement3.setVisibility(View.GONE);
                    break;
                case D_SUCCESS:
                    Banner mBanner4 = (Banner) msg.obj;
                    // Needs at least three entries because indexes 0 to 2 are read here and in
                    // initOnView; with two or fewer the section and its header are hidden.
                    if (mBanner4.getData().size() > 2) {
                        imageManager.loadUrlImageto(mBanner4.getData().get(0).getImage_path(), prayImg0);
                        imageManager.loadUrlImageto(mBanner4.getData().get(1).getImage_path(), prayImg1);
                        imageManager.loadUrlImageto(mBanner4.getData().get(2).getImage_path(), prayImg2);
                        // Click routes are rebound on every D success, so they follow the latest
                        // data.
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
                    Home67Entity mHome67Entity = (Home67Entity) msg.obj;
                    // With an empty list no adapter is set, but the container is still shown.
                    if (mHome67Entity.getData().size() != 0) {
                        mHomeFoundListviewAdapter = new HomeFoundListviewAdapter(mContext, mHome67Entity.getData());
                        if (mHomeFoundListviewAdapter != null) {
                            fragment7.setAdapter(mHomeFoundListviewAdapter);
                        }
                    }
                    linView7.setVisibility(View.VISIBLE);
                    GrowingIO.getInstance().trackBanner(fragment7, mHome67Entity.getData());
                    break;
                case G_ERROR:
                    lin7.setVisibility(View.GONE);
                    fragment7.setVisibility(View.GONE);
                    linView7.setVisibility(View.GONE);
                    break;
                case H_SUCCESS:
                    HotProductsEntity mHotProductsEntity = (HotProductsEntity) msg.obj;
                    // The hot-product result ends the loading state: the progress view goes, and
                    // the refresh and scroll views, hidden since initfindview, appear.
                    rlPgMain.setVisibility(View.GONE);
                    mPullToRefreshView.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.VISIBLE);
                    linGrid.setVisibility(View.VISIBLE);
                    lin8.setVisibility(View.VISIBLE);
                    homeBuyGridview.setVisibility(View.VISIBLE);
                    // From now on LazyLoad returns early.
                    mHasLoadedOnce = true;
                    // Page 1 replaces the grid contents and later pages extend it.
                    addDate(mHotProductsEntity.getData());
                    GrowingIO.getInstance().trackBanner(homeBuyGridview, mHotProductsEntity.getData());
                    break;
                case H_ERROR:
                    // An error also ends loading: the other sections become visible while the
                    // product grid and its header are hidden.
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
     * Empty pages are ignored entirely. The first non-empty page creates and sets the adapter;
     * after that, page 1 goes through clear and later pages through setListAll.
     */
    public void addDate(List<HotProductsEntity.DataBean> myinvestList) {
        if (myinvestList.size() != 0) {
            if (mHomeBuyGridviewAdapter == null) {
                mHomeBuyGridviewAdapter = new HomeBuyGridviewAdapter(mContext, myinvestList);
                homeBuyGridview.setAdapter(mHomeBuyGridviewAdapter);
            } else {
                // page is read when the message is handled, so it reflects the latest increment or
                // reset.
                if (page == 1) {
                    mHomeBuyGridviewAdapter.clear(myinvestList);
                } else {
                    mHomeBuyGridviewAdapter.setListAll(myinvestList);
                }
            }
        }
    }


    //首页轮播图

    private void dealWithTheView0(List<Banner.DataBean> mHomeBanberJson) {
        // Clearing first keeps page views from a previous load from piling up after a refresh.
        ivList0.clear();
        int size = mHomeBanberJson.size();
        HomeBannerAdapter bannerAdapter = new HomeBannerAdapter(mContext, mHomeBanberJson);
        GrowingIO.getInstance().trackBanner(frgement1, mHomeBanberJson);
        // Builds one view per banner entry from HomeBannerAdapter; HeaderAdAdapter then pages over
        // these ready views.
        for (int i = 0; i < bannerAdapter.getCount(); i++) {
            ivList0.add(bannerAdapter.getView(i));
        }
        HeaderAdAdapter photoAdapter = new HeaderAdAdapter(mContext, ivList0);
        frgement1.setAdapter(photoAdapter);
        // A single banner turns off swiping and gets no dots or rotation; startADRotate0 would
        // also refuse a single page.
        if (size == 1) {
            frgement1.setNoScroll(true);
        } else {
            // Dots, listener and rotation all use size, the number of banner entries.
            addIndicatorImageViews0(size);
            setViewPagerChangeListener0(size);
            startADRotate0();
            frgement1.setNoScroll(false);
        }
    }

    /**
     * Builds one 10 dp dot per banner, 7 dp apart, with no left margin on the first. Only the
     * first starts enabled, marking the current page.
     */
    private void addIndicatorImageViews0(int size) {
        // Removes dots from an earlier load before adding the new set.
        llFrgement1.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView iv = new ImageView(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ToolUnit
                    .dip2px(10), ToolUnit.dip2px(10));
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
     * Kept so the next banner load can detach it before adding a listener with the new size.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener0;

    private void setViewPagerChangeListener0(final int size) {
        // Without this removal each refresh would add one more listener, each holding an old size.
        if (mPageChangeListener0 != null) {
            frgement1.removeOnPageChangeListener(mPageChangeListener0);
        }
        mPageChangeListener0 = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                NBSEventTraceEngine.onPageSelectedEnter(i, this);
                if (ivList0 != null && ivList0.size() > 0) {
                    // The pager index keeps growing as rotation adds one each tick; the modulo
                    // maps it back, so index 7 with 3 banners lights dot 1.
                    int newPosition = (i) % size;
                    for (int i1 = 0; i1 < size; i1++) {
                        // Disables every dot, then enables only the selected one.
                        llFrgement1.getChildAt(i1).setEnabled(false);
                        if (i1 == newPosition) {
                            llFrgement1.getChildAt(i1).setEnabled(true);
                        }
                    }
                }
                NBSEventTraceEngine.onPageSelectedExit();
            }


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }
        };
        frgement1.addOnPageChangeListener(mPageChangeListener0);
    }

    /**
     * Starts a rotation thread only with at least two pages and none already running, so repeated
     * calls never start two threads.
     */
    private void startADRotate0() {
        if (ivList0 != null && ivList0.size() > 1 && mThread0 == null) {
            // Cleared so a thread started after stopADRotate is not ended at once.
            isStopThread0 = false;
            mThread0 = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The identity check also ends an old thread once stopADRotate clears
                    // mThread0, even if a new thread starts before the old one wakes.
                    while (!isStopThread0 && mThread0 == Thread.currentThread()) {
                        ToolLog.d("isStopThread0" + isStopThread0);
                        try {
                            // Waits five seconds per tick; an interrupt only shortens the wait.
                            Thread.sleep(5000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // The thread never touches views; mHandler0 moves the pager on the main
                        // thread.
                        mHandler0.sendEmptyMessage(TYPE_CHANGE_AD0);
                    }
                }
            });
            mThread0.start();
        }
    }

    /**
     * Ends rotation by setting the stop flag and clearing mThread0, then drops queued ticks so
     * none is applied after stopping.
     */
    public void stopADRotate() {
        isStopThread0 = true;
        mThread0 = null;
        if (mHandler0 != null && mHandler0.hasMessages(TYPE_CHANGE_AD0)) {
            mHandler0.removeMessages(TYPE_CHANGE_AD0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 释放掉
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle(); // 回收图片所占的内存
            bitmap = null;
        }
        System.gc();
        // Clears the image library's memory cache when the view goes away.
        Glide.get(getActivity()).clearMemory();
        // Stopping here clears mThread0, which lets onCreateView restart rotation when the
        // retained layout is shown again.
        stopADRotate();
        // Detaches the retained layout so the next onCreateView can return it.
        ViewGroup parent = (ViewGroup) layout.getParent();
        if (parent != null) {
            parent.removeView(layout);
        }
    }

    // 未登录时弹出快捷登录窗口并返回false
    public boolean isLoad(Context mContent) {
        // Returns true when an auth token is stored. An empty token builds the quick-login popup
        // anchored to drawer_layout and returns false, so the caller skips its action.
        boolean isLoad = true;

        if (ToolSP.get(mContent, "auth_token").equals("")) {
            QuickLoginPpw mQuickLoginPpw = new QuickLoginPpw(mContent, drawer_layout);
            mQuickLoginPpw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            isLoad = false;
        }

        return isLoad;
    }

    /**
     * Wires the three section-D images to routes from entries 0, 1 and 2; the caller guarantees at
     * least three. Each click checks the network first and shows a toast when offline. The entry's
     * r_type picks the target screen, mostly passing target_id as id; type 3 opens a web page with
     * the redirect URL and title, type 17 opens the detailed category with no extra, and type 9
     * opens coupons only after isLoad passes. Types not listed do nothing.
     */
    public void initOnView(final List<Banner.DataBean> mDataBeans) {
        // Entries are captured when bound; a later D result binds new listeners with new entries.
        final Banner.DataBean r_type = mDataBeans.get(0);
        prayImg0.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                // Offline clicks go to the toast branch instead of opening anything.
                if (ToolNetwork.isAvailable(getActivity())) {
                    Intent intent = new Intent();
                    if (r_type.getR_type().equals("1")) {
                        intent.setClass(mContext, ABSessionAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("1") && !r_type.getRedirect_url().equals("")) {
                        intent.setClass(mContext, ABSessionAty.class);
                        intent.putExtra("id", r_type.getRedirect_url());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("17")) {
                        intent.setClass(mContext, DetailedCategoryAty.class);
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("2")) {
                        //不做操作
                    } else if (r_type.getR_type().equals("3")) {
                        intent.setClass(mContext, WebBaseAty.class);
                        intent.putExtra("url", r_type.getRedirect_url());
                        intent.putExtra("title", r_type.getTitle());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("4")) {//商品
                        intent.setClass(mContext, ShoppingDetailsAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("5")) {
                    } else if (r_type.getR_type().equals("7")) {//专场
                        intent.setClass(mContext, MarkSalesListAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("8")) {
                        if (ToolSP.get(mContext, "auth_token").equals("")) {
                        }
                    } else if (r_type.getR_type().equals("9")) {//优惠券
                        // The coupon route needs a login; without a token the quick-login popup is
                        // built instead.
                        if (isLoad(mContext)) {
                            intent.setClass(mContext, FavorbleCouponAty.class);
                            intent.putExtra("id", r_type.getTarget_id());
                            mContext.startActivity(intent);
                        }
                    } else if (r_type.getR_type().equals("10")) {//分类
                        intent.setClass(mContext, CategoryAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("11")) {//搜索
                        intent.setClass(mContext, SearchAty.class);
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("12")) {
                    } else if (r_type.getR_type().equals("13")) {
                        // Types 13 and 14 both open the same list screen with the target id.
                        intent.setClass(mContext, MonthlyFocusListAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("14")) {
                        intent.setClass(mContext, MonthlyFocusListAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("15")) {//黑马
                        intent.setClass(mContext, BlacKHorseAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("16")) {//买手
                        intent.setClass(mContext, ShoppersAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);
                    }
                } else {
                    // Offline message taken from the network string resource.
                    ToolsToast.showLong(mContext.getResources().getString(R.string.network_str));
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Second image: same routing, using entry 1.
        final Banner.DataBean r_type1 = mDataBeans.get(1);
        prayImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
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
                    } else if (r_type1.getR_type().equals("2")) {
                        //不做操作
                    } else if (r_type1.getR_type().equals("17")) {
                        intent.setClass(mContext, DetailedCategoryAty.class);
                        mContext.startActivity(intent);
                    } else if (r_type1.getR_type().equals("3")) {
                        intent.setClass(mContext, WebBaseAty.class);
                        intent.putExtra("url", r_type1.getRedirect_url());
                        intent.putExtra("title", r_type1.getTitle());
                        mContext.startActivity(intent);
                    } else if (r_type1.getR_type().equals("4")) {//商品
                        intent.setClass(mContext, ShoppingDetailsAty.class);
                        intent.putExtra("id", r_type1.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type1.getR_type().equals("7")) {//专场
                        intent.setClass(mContext, MarkSalesListAty.class);
                        intent.putExtra("id", r_type1.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type1.getR_type().equals("8")) {
                        if (ToolSP.get(mContext, "auth_token").equals("")) {
                        }
                    } else if (r_type1.getR_type().equals("9")) {//优惠券
                        // Same login gate for the coupon route of entry 1.
                        if (isLoad(mContext)) {
                            intent.setClass(mContext, FavorbleCouponAty.class);
                            intent.putExtra("id", r_type1.getTarget_id());
                            mContext.startActivity(intent);
                        }
                    } else if (r_type1.getR_type().equals("10")) {//分类
                        intent.setClass(mContext, CategoryAty.class);
                        intent.putExtra("id", r_type1.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type1.getR_type().equals("11")) {//搜索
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
                    } else if (r_type1.getR_type().equals("15")) {//黑马
                        intent.setClass(mContext, BlacKHorseAty.class);
                        intent.putExtra("id", r_type1.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type1.getR_type().equals("16")) {//买手
                        intent.setClass(mContext, ShoppersAty.class);
                        intent.putExtra("id", r_type1.getTarget_id());
                        mContext.startActivity(intent);
                    }
                } else {
                    ToolsToast.showLong(mContext.getResources().getString(R.string.network_str));
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Third image: same routing, using entry 2.
        final Banner.DataBean r_type2 = mDataBeans.get(2);
        prayImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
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
                        //不做操作
                    } else if (r_type2.getR_type().equals("17")) {
                        intent.setClass(mContext, DetailedCategoryAty.class);
                        mContext.startActivity(intent);
                    } else if (r_type2.getR_type().equals("3")) {
                        intent.setClass(mContext, WebBaseAty.class);
                        intent.putExtra("url", r_type2.getRedirect_url());
                        intent.putExtra("title", r_type2.getTitle());
                        mContext.startActivity(intent);
                    } else if (r_type2.getR_type().equals("4")) {//商品
                        intent.setClass(mContext, ShoppingDetailsAty.class);
                        intent.putExtra("id", r_type2.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type2.getR_type().equals("7")) {//专场
                        intent.setClass(mContext, MarkSalesListAty.class);
                        intent.putExtra("id", r_type2.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type2.getR_type().equals("8")) {
                        if (ToolSP.get(mContext, "auth_token").equals("")) {
                        }
                    } else if (r_type2.getR_type().equals("9")) {//优惠券
                        // Same login gate for the coupon route of entry 2.
                        if (isLoad(mContext)) {
                            intent.setClass(mContext, FavorbleCouponAty.class);
                            intent.putExtra("id", r_type2.getTarget_id());
                            mContext.startActivity(intent);
                        }
                    } else if (r_type2.getR_type().equals("10")) {//分类
                        intent.setClass(mContext, CategoryAty.class);
                        intent.putExtra("id", r_type2.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type2.getR_type().equals("11")) {//搜索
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
                    } else if (r_type2.getR_type().equals("15")) {//黑马
                        intent.setClass(mContext, BlacKHorseAty.class);
                        intent.putExtra("id", r_type2.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type2.getR_type().equals("16")) {//买手
                        intent.setClass(mContext, ShoppersAty.class);
                        intent.putExtra("id", r_type2.getTarget_id());
                        mContext.startActivity(intent);
                    }
                } else {
                    ToolsToast.showLong(mContext.getResources().getString(R.string.network_str));
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Starts the analytics session and page timing; onPause ends both with the same page name, so
     * the calls stay paired.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
        MobclickAgent.onPageStart("首页美妆");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the session and page timing that onResume began.
        MobclickAgent.onPause(getActivity());
        MobclickAgent.onPageEnd("首页美妆");
    }
}
