/*
 * Builds a scrolling home screen from eight sections, each filled by its own HTTP request, and
 * pages a product grid as the user reaches the bottom. The layout is inflated once and kept.
 * LazyLoad binds the views, queues the eight postParams requests and then wires up scrolling; only
 * a successful product answer sets the flag that stops it from running again. Each request first
 * looks in the application cache under its home4ParamsN key and otherwise calls the server with
 * OkHttp, then hands a parsed entity or an error code to the shared main-thread handler, which
 * fills or hides that section. The first section is a banner pager that a background thread
 * advances every five seconds through a second handler, with indicator dots following the page;
 * pull-to-refresh reissues all eight requests and resets paging to page 1.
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
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * initfindview registers this fragment with the pull view, so onHeaderRefresh below is where
 * pull-to-refresh enters; the first load comes through the LazyLoad override of LazyFragment once
 * the view exists and the fragment is visible.
 */
public class FragmentHome4 extends LazyFragment implements PullHeaderRefreshView.OnHeaderRefreshListener {
    /**
     * Banner pager for section A; its pages are the views built from the pos_id 24 response, and
     * mHandler0 moves it forward while rotation runs.
     */
    NoScrollViewPager frgement1;
    RelativeLayout drawer_layout;
    RelativeLayout rlPgMain;
    /**
     * Row holding one indicator dot per banner, rebuilt on every banner load with more than one
     * entry.
     */
    LinearLayout llFrgement1;
    /**
     * initfindview hides this view, and only an answer to the product request (section H), success
     * or error, makes it visible again.
     */
    PullHeaderRefreshView mPullToRefreshView;
    /**
     * Inflated once and kept after onDestroyView, so later onCreateView calls return the same view
     * tree with its adapters and listeners still attached.
     */
    private View layout;
    CustormGridView frgement2;
    CustormListView frgement3;
    LinearLayout lin3;
    LinearLayout lin4;
    LinearLayout paryLin;
    /**
     * The hosting activity, captured in onCreateView; adapters, image loading and every
     * startActivity call in the click handlers go through it.
     */
    private Context mContext;
    ImageManager imageManager;
    HomeGriv2Adapter mHomeGriv2Adapter;
    /**
     * Shared by sections C and F: each success stores a new adapter in this field, so it ends up
     * holding whichever of the two was handled last.
     */
    HomeCarouselsListViewAdapter mHomeCarouselsListViewAdapter;
    LinearLayout lin5;
    LinearLayout lin6;
    LinearLayout lin7;
    LinearLayout lin8;
    HomeBaseGridviewAdapter mHomeBaseGridviewAdapter;
    HomeFoundListviewAdapter mHomeFoundListviewAdapter;
    /**
     * Created from the first non-empty product page and reused afterwards, so later pages go into
     * the same adapter instead of replacing it.
     */
    HomeBuyGridviewAdapter mHomeBuyGridviewAdapter;
    LinearLayout lin_scroll;
    RelativeLayout lin7Wan;
    CustormGridView homeBuyGridview;
    /**
     * Back-to-top button, shown once the scroll offset reaches 1000 and hidden below that or after
     * a tap.
     */
    private ImageView fab_up_slide;
    /**
     * 第几页
     */
    private int page = 1;
    /**
     * Load-more footer, shown when the scroll view reports down() and hidden as soon as the next
     * page request has been queued, not when its answer arrives.
     */
    LinearLayout MainGridViewFooterLinear;
    RelativeLayout linView7;
    LinearLayout frgement4;
    CustormGridView frgement5;
    CustormListView frgement6;
    CustormListView fragment7;
    LinearLayout linGrid;
    /**
     * The three images of section D, filled from the first three entries of the pos_id 68 response
     * and wired to clicks by initOnView.
     */
    ImageView prayImg0;
    ImageView prayImg1;
    ImageView prayImg2;
    RelativeLayout rlPartyBulletin;
    /**
     * The content scroll view; it starts hidden, either H outcome reveals it, and operation()
     * wires its scroll, bottom and touch callbacks.
     */
    MyScrollViewBottom scrollView;
    Bitmap bitmap;
    /**
     * Used only to delay the load-more step by 1000 ms; a no-argument Handler posts to the looper
     * of the thread that constructed the fragment.
     */
    private Handler mHandler = new Handler();
    /**
     * 视图是否已创建，LazyLoad 只在视图创建之后才加载数据
     */
    private boolean isPrepared;

    /**
     * 标志位，标志已经初始化完成，避免重复加载数据
     * 是否第一次加载数据
     */
    private boolean mHasLoadedOnce;

    /**
     * Returns true when a non-empty auth_token is stored; otherwise it builds a QuickLoginPpw on
     * drawer_layout and returns false. Only the type 9 click branches in initOnView call it, and
     * on false they open nothing.
     */
    public boolean isLoad(Context mContent) {
        boolean isLoad = true;
        // The value from ToolSP.get is compared with equals directly, so this needs get to return
        // a non-null string even for a key that was never set.
        if (ToolSP.get(mContent, "auth_token").equals("")) {
            isLoad = false;
            QuickLoginPpw mQuickLoginPpw = new QuickLoginPpw(mContent, drawer_layout);
            mQuickLoginPpw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }
        return isLoad;
    }

    /**
     * Inflates base_fragment on the first call and reuses the saved layout afterwards; in both
     * cases the layout is detached from any earlier parent before it is returned.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (layout == null) {
            layout = inflater.inflate(R.layout.base_fragment, container, false);
            mContext = getActivity();
            imageManager = new ImageManager(mContext);
            // isPrepared has to be set before LazyLoad, whose first guard returns at once while it
            // is false; even on this path LazyLoad still returns early if the fragment is not yet
            // visible.
            isPrepared = true;
            LazyLoad();
        } else {
            // Reuse path: onDestroyView stopped the rotation, so it is restarted here;
            // startADRotate0 does nothing unless ivList0 holds more than one banner view and no
            // rotation thread exists.
            startADRotate0();
        }
        // A view can have only one parent, and adding a view that is still attached elsewhere
        // throws IllegalStateException, so the reused layout is detached before the container adds
        // it again.
        ViewGroup parent = (ViewGroup) layout.getParent();
        if (parent != null) {
            parent.removeView(layout);
        }
        return layout;
    }

    /**
     * Runs the one-time load: binds views, queues the eight section requests and then wires
     * scrolling. Together the three flags let it run only after onCreateView, only while visible,
     * and only until the first product answer has succeeded.
     */
    @Override
    public void LazyLoad() {
        // mHasLoadedOnce is set only in the H_SUCCESS case, so if the product request failed, a
        // later call repeats the whole sequence, every section request included.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        // Names the page for GrowingIO before any section registers its views through trackBanner.
        GrowingIO.getInstance().setPageName(getActivity(), "首页健康");
        // A fresh ImageManager replaces the one from onCreateView; the D_SUCCESS case loads the
        // three pray images through it.
        imageManager = new ImageManager(getActivity());
        // Views must be bound before any result message is handled, because every handler case
        // reads these fields.
        initfindview();
        // Has to exist before an A_SUCCESS message is handled, since dealWithTheView0 clears and
        // fills it and startADRotate0 reads its size.
        ivList0 = new ArrayList<>();
        // Sections A to F share one carousels endpoint and differ only in pos_id: 24, 25, 67, 68,
        // 69 and 70 in that order.
        postParams1("24");
        postParams2("25");
        postParams3("67");
        postParams4("68");
        postParams5("69");
        postParams6("70");
        // Section G uses the specials endpoint with pos_id 86 and s_type 2.
        postParams7(86, 2);
        // Section H starts at page 1 with 30 items per page; its answer is what reveals the
        // content views that initfindview hid.
        postParams8(page, 30);
        // Listeners are attached after the requests are queued; the scroll view stays hidden until
        // an H message arrives, so no scroll event can come earlier.
        operation();

    }

    /**
     * Binds every view field from the inflated layout and hides the pull view and the scroll view,
     * which stay hidden until an H case makes them visible. The numbered markers group the views
     * by sections 1 to 8, matching handler codes A to H.
     */
    private void initfindview() {
        mPullToRefreshView = (PullHeaderRefreshView) layout.findViewById(R.id.main_pull_refresh_view);
        // Registering here is what routes pull gestures into onHeaderRefresh.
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
        //===1===
        frgement1 = (NoScrollViewPager) layout.findViewById(R.id.frgement1);
        // drawer_layout is also the view handed to QuickLoginPpw in isLoad.
        drawer_layout = (RelativeLayout) layout.findViewById(R.id.drawer_layout);
        llFrgement1 = (LinearLayout) layout.findViewById(R.id.ll_frgement1);
        //===2===
        frgement2 = (CustormGridView) layout.findViewById(R.id.frgement2);
        //===3===
        frgement3 = (CustormListView) layout.findViewById(R.id.frgement3);
        //===4===
        prayImg0 = (ImageView) layout.findViewById(R.id.pray_img0);
        prayImg1 = (ImageView) layout.findViewById(R.id.pray_img1);
        prayImg2 = (ImageView) layout.findViewById(R.id.pray_img2);
        rlPartyBulletin = (RelativeLayout) layout.findViewById(R.id.rl_party_bulletin);
        paryLin = (LinearLayout) layout.findViewById(R.id.pary_lin);
        lin4 = (LinearLayout) layout.findViewById(R.id.lin_4);
        frgement4 = (LinearLayout) layout.findViewById(R.id.frgement4);
        //===5===
        frgement5 = (CustormGridView) layout.findViewById(R.id.frgement5);
        //===6===
        frgement6 = (CustormListView) layout.findViewById(R.id.frgement6);
        //===7===
        linView7 = (RelativeLayout) layout.findViewById(R.id.lin_view7);
        fragment7 = (CustormListView) layout.findViewById(R.id.fragment7);
        //===8===
        linGrid = (LinearLayout) layout.findViewById(R.id.lin_grid);
        lin_scroll = (LinearLayout) layout.findViewById(R.id.lin_scroll);
        // The paged product grid that addDate fills.
        homeBuyGridview = (CustormGridView) layout.findViewById(R.id.home_buy_gridview);

    }

    /**
     * ==操作==
     */
    private void operation() {
        // Sets the back-to-top button from the vertical offset t alone: t = 1200 shows it and t =
        // 300 hides it; the horizontal values are ignored.
        scrollView.setOnScrollChangedListener(new MyScrollViewBottom.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                if (t >= 1000) {
                    //Scroll down  状态
                    fab_up_slide.setVisibility(View.VISIBLE);
                } else {
                    // Scroll up 状态
                    fab_up_slide.setVisibility(View.GONE);
                }
            }
        });
        fab_up_slide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回顶部
                fab_up_slide.setVisibility(View.GONE);
                // After the smooth scroll, t falls below 1000, so the scroll listener keeps the
                // button hidden as well.
                scrollView.smoothScrollTo(0, 0);
            }
        });
        // Registers the bottom callback on the custom scroll view: down() shows the footer and
        // queues the next product page, while up() adds nothing beyond the base behaviour.
        scrollView.onS(new TestOnScrollChanged() {
            @Override
            public void down() {
                super.down();
                MainGridViewFooterLinear.setVisibility(View.VISIBLE);
                // Every down() call queues its own delayed load, so two calls within 1000 ms
                // request two pages in a row, moving page from 1 to 2 and then to 3.
                addMoreData();
            }

            @Override
            public void up() {
                super.up();
            }
        });

        // Sets scrollView.istouch when the finger lifts; returning false leaves the event
        // unconsumed, so the scroll view still scrolls normally.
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
     * 加载更多数据 商品列表上拉分页
     */
    private void addMoreData() {
        // Waits 1000 ms on mHandler and then advances paging. The flag is written first because
        // postParams8 reads it to decide whether a cached product page may be served instead of
        // calling the server.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Nothing in this class sets onFooterRefresh back, so once it is written every
                // later postParams8 call goes to the network even when a cached copy exists.
                ToolSP.set(getActivity(), "onFooterRefresh", "Refresh");
                // page is incremented before the request, so from the initial page 1 the first
                // load-more asks for p=2; addDate later reads the same field to choose between
                // replacing and appending.
                page++;
                postParams8(page, 30);
                // The footer hides right after the request is queued; the products arrive later
                // through the H handler cases.
                MainGridViewFooterLinear.setVisibility(View.GONE);
            }
        }, 1000);
    }

    /**
     * Called by the pull view. After a 1000 ms delay it clears the app cache, ends the refresh
     * animation and reissues all eight requests.
     */
    @Override
    public void onHeaderRefresh(PullHeaderRefreshView view) {
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // postParams1 to 7 still check MApplication.getAcache() first, so they reach the
                // server only when their home4Params keys are absent after this call.
                ToolCacheFile.clearAppCache();
                //多少秒后设置已经刷新完成
                mPullToRefreshView.onHeaderRefreshComplete();
                postParams1("24");
                postParams2("25");
                postParams3("67");
                postParams4("68");
                postParams5("69");
                postParams6("70");
                postParams7(86, 2);
                // Reset before postParams8 so the request asks for p=1 and, when the answer is
                // handled, addDate takes the replace branch instead of appending.
                page = 1;
                postParams8(page, 30);
            }
        }, 1000);
    }


    /**
     * ===postParams1===
     */
    private void postParams1(String pos_id) {
        // Loads section A. Results reach the UI only through handler: A_SUCCESS carries the parsed
        // Banner in msg.obj, and A_ERROR carries nothing.
        String url = "";
        // The stored domain goes directly in front of the path with no separator, so a saved value
        // must end with a slash; an empty value selects the built-in host.
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "http://www.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        // A plain GET with pos_id in the query string.
        Request request = new Request.Builder().get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);

        // One Message per call, filled in and sent by whichever branch or callback finishes the
        // work.
        final Message msg = new Message();
        // A cached response string under home4Params1 skips the network completely; the Call built
        // above is then never executed.
        if (MApplication.getAcache().getAsString("home4Params1") == null) {
            // enqueue runs the callbacks on an OkHttp worker thread, so the result is handed to
            // handler instead of being applied to views here.
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Network failures such as no connectivity or a timeout become A_ERROR, which
                    // hides the banner and its dots.
                    msg.what = A_ERROR;
                    handler.sendMessage(msg);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Reading the body as a string consumes it. A read error here is thrown out of
                    // onResponse instead of reaching the catch below, and then handler receives
                    // nothing for this call.
                    final String htmlStr = response.body().string();
                    if (htmlStr != null) {
                        try {
                            JSONObject mJSONObject = new JSONObject(htmlStr);
                            // JSONObject.getString converts the value to a string, so a numeric
                            // status 200 and the string "200" both match; a missing status throws
                            // and ends in the catch as A_ERROR.
                            String status = mJSONObject.getString("status");
                            if (status.equals("200")) {
                                // 解析json串
                                Gson gson = new Gson();
                                Banner RootStr = gson.fromJson(htmlStr, Banner.class);
                                // Only status 200 bodies are cached. They are stored as the raw
                                // string, not the parsed object, with a lifetime argument of
                                // 60*60*12 = 43200, and the cache path parses them again.
                                MApplication.getAcache().put("home4Params1", htmlStr, 60 * 60 * 12);
                                msg.what = A_SUCCESS;
                                msg.obj = RootStr;
                            } else if (status.equals("400")) {
                                msg.what = A_ERROR;
                            } else if (status.equals("404")) {
                                msg.what = A_ERROR;
                            }
                        } catch (Exception e) {
                            // Malformed JSON or a Gson mapping failure also ends as A_ERROR.
                            msg.what = A_ERROR;
                            e.printStackTrace();
                        }
                    } else {
                        msg.what = A_ERROR;
                    }
                    handler.sendMessage(msg);
                }
            });
        } else {//缓存不为NUll
            // Cache path: the same status check and parse as the network path, run at once on the
            // calling thread.
            String getAcavceh = MApplication.getAcache().getAsString("home4Params1");
            if (getAcavceh != null) {
                try {
                    JSONObject mJSONObject = new JSONObject(getAcavceh);
                    String status = mJSONObject.getString("status");
                    // Stored strings already passed the 200 check before caching, so this path
                    // normally gives A_SUCCESS.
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
            // sendMessage only queues the result; handleMessage runs later on handler's looper,
            // after the calling method returns when both are on the main thread.
            handler.sendMessage(msg);
        }
    }

    /**
     * ===postParams2===
     */
    private void postParams2(String pos_id) {
        // Section B: the same flow as postParams1, with cache key home4Params2 and codes B_SUCCESS
        // and B_ERROR; the handler puts the result into the frgement2 grid.
        String url = "";
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "http://www.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        Request request = new Request.Builder().get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);

        final Message msg = new Message();
        if (MApplication.getAcache().getAsString("home4Params2") == null) {
            call.enqueue(new okhttp3.Callback() {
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
                            JSONObject mJSONObject = new JSONObject(htmlStr);
                            String status = mJSONObject.getString("status");
                            if (status.equals("200")) {
                                // 解析json串
                                Gson gson = new Gson();
                                Banner RootStr = gson.fromJson(htmlStr, Banner.class);
                                // B_ERROR hides only frgement2 itself; unlike C, E and F, no
                                // surrounding row is hidden with it.
                                MApplication.getAcache().put("home4Params2", htmlStr, 60 * 60 * 12);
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
        } else {//缓存不为NUll
            String getAcavceh = MApplication.getAcache().getAsString("home4Params2");
            if (getAcavceh != null) {
                try {
                    JSONObject mJSONObject = new JSONObject(getAcavceh);
                    String status = mJSONObject.getString("status");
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
     * ===postParams3===
     */
    private void postParams3(String pos_id) {
        // Section C: cache key home4Params3 and codes C_SUCCESS and C_ERROR; results fill the
        // frgement3 list, and an error also hides lin3.
        String url = "";
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "http://www.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        Request request = new Request.Builder().get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);

        final Message msg = new Message();
        if (MApplication.getAcache().getAsString("home4Params3") == null) {
            call.enqueue(new okhttp3.Callback() {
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
                            JSONObject mJSONObject = new JSONObject(htmlStr);
                            String status = mJSONObject.getString("status");
                            if (status.equals("200")) {
                                // 解析json串
                                Gson gson = new Gson();
                                Banner RootStr = gson.fromJson(htmlStr, Banner.class);
                                MApplication.getAcache().put("home4Params3", htmlStr, 60 * 60 * 12);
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
        } else {//缓存不为NUll
            String getAcavceh = MApplication.getAcache().getAsString("home4Params3");
            if (getAcavceh != null) {
                try {
                    JSONObject mJSONObject = new JSONObject(getAcavceh);
                    String status = mJSONObject.getString("status");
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
     * ===postParams4===
     */
    private void postParams4(String pos_id) {
        // Section D: cache key home4Params4 and codes D_SUCCESS and D_ERROR; results drive the
        // three pray images, which need at least three entries.
        String url = "";
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "http://www.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        Request request = new Request.Builder().get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);

        final Message msg = new Message();
        if (MApplication.getAcache().getAsString("home4Params4") == null) {
            call.enqueue(new okhttp3.Callback() {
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
                            JSONObject mJSONObject = new JSONObject(htmlStr);
                            String status = mJSONObject.getString("status");
                            if (status.equals("200")) {
                                // 解析json串
                                Gson gson = new Gson();
                                Banner RootStr = gson.fromJson(htmlStr, Banner.class);
                                MApplication.getAcache().put("home4Params4", htmlStr, 60 * 60 * 12);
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
        } else {//缓存不为NUll
            String getAcavceh = MApplication.getAcache().getAsString("home4Params4");
            if (getAcavceh != null) {
                try {
                    JSONObject mJSONObject = new JSONObject(getAcavceh);
                    String status = mJSONObject.getString("status");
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
     * ===postParams5===
     */
    private void postParams5(String pos_id) {
        // Section E: cache key home4Params5 and codes E_SUCCESS and E_ERROR, filling the frgement5
        // grid; an error also hides lin5.
        String url = "";
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "http://www.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        Request request = new Request.Builder().get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);

        final Message msg = new Message();
        if (MApplication.getAcache().getAsString("home4Params5") == null) {
            call.enqueue(new okhttp3.Callback() {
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
                            JSONObject mJSONObject = new JSONObject(htmlStr);
                            String status = mJSONObject.getString("status");
                            if (status.equals("200")) {
                                // 解析json串
                                Gson gson = new Gson();
                                Banner RootStr = gson.fromJson(htmlStr, Banner.class);
                                MApplication.getAcache().put("home4Params5", htmlStr, 60 * 60 * 12);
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
        } else {//缓存不为NUll
            String getAcavceh = MApplication.getAcache().getAsString("home4Params5");
            if (getAcavceh != null) {
                try {
                    JSONObject mJSONObject = new JSONObject(getAcavceh);
                    String status = mJSONObject.getString("status");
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
     * ===postParams6===
     */
    private void postParams6(String pos_id) {
        // Section F: cache key home4Params6 and codes F_SUCCESS and F_ERROR, filling the frgement6
        // list; an error also hides lin6.
        String url = "";
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "http://www.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        Request request = new Request.Builder().get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);

        final Message msg = new Message();
        if (MApplication.getAcache().getAsString("home4Params6") == null) {
            call.enqueue(new okhttp3.Callback() {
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
                            JSONObject mJSONObject = new JSONObject(htmlStr);
                            String status = mJSONObject.getString("status");
                            if (status.equals("200")) {
                                // 解析json串
                                Gson gson = new Gson();
                                Banner RootStr = gson.fromJson(htmlStr, Banner.class);
                                MApplication.getAcache().put("home4Params6", htmlStr, 60 * 60 * 12);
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
        } else {//缓存不为NUll
            String getAcavceh = MApplication.getAcache().getAsString("home4Params6");
            if (getAcavceh != null) {
                try {
                    JSONObject mJSONObject = new JSONObject(getAcavceh);
                    String status = mJSONObject.getString("status");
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
     * ===postParams7===
     */
    public void postParams7(int pos_id, int s_type) {
        // Section G differs from A to F in its endpoint, which takes pos_id and s_type, and in
        // parsing into Home67Entity; caching under home4Params7 and status handling work the same
        // way.
        String url = "";
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            // Both ints are appended as text: (86, 2) gives pos_id=86&s_type=2.
            url = "http://www.shop.example/appapi/main/specials?pos_id=" + pos_id + "&s_type=" + s_type;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/main/specials?pos_id=" + pos_id + "&s_type=" + s_type;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        Request request = new Request.Builder().get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);

        final Message msg = new Message();
        if (MApplication.getAcache().getAsString("home4Params7") == null) {
            call.enqueue(new okhttp3.Callback() {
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
                            JSONObject mJSONObject = new JSONObject(htmlStr);
                            String status = mJSONObject.getString("status");
                            if (status.equals("200")) {
                                // 解析json串
                                Gson gson = new Gson();
                                // The data list of the Home67Entity feeds HomeFoundListviewAdapter
                                // in the G_SUCCESS case.
                                Home67Entity RootStr = gson.fromJson(htmlStr, Home67Entity.class);
                                MApplication.getAcache().put("home4Params7", htmlStr, 60 * 60 * 12);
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
        } else {//缓存不为NUll
            String getAcavceh = MApplication.getAcache().getAsString("home4Params7");
            if (getAcavceh != null) {
                try {
                    JSONObject mJSONObject = new JSONObject(getAcavceh);
                    String status = mJSONObject.getString("status");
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
     * ===postParams8===
     */
    public void postParams8(final int p, final int num) {
        // Fetches one page of products, with p as the page number, num as the page size and cid
        // fixed at 4. Unlike A to G it sends the stored auth token, and when a cached copy exists
        // the onFooterRefresh flag decides between cache and network.
        String url = "";
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "https://www.shop.example/appapi/main/hot_products?p=" + p + "&cid=4&num=" + num;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/main/hot_products?p=" + p + "&cid=4&num=" + num;
        }
        final Message msg = new Message();
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        // The header value is read through mContext, which onCreateView sets before LazyLoad can
        // get past its guard; an empty stored token goes out as an empty header value.
        Request request = new Request.Builder().get()
                .url(url)
                .header("auth_token", ToolSP.get(mContext, "auth_token"))
                .build();
        Call call = okHttpClient.newCall(request);
        // Three routes: with no cached copy the request goes to the network; with a cached copy
        // and onFooterRefresh equal to Refresh it also goes to the network; in every other case
        // the cached copy is used.
        if (MApplication.getAcache().getAsString("home4Params8") == null) {
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Only a page 1 failure is reported. For a later page no message is sent, so
                    // the grid keeps what it shows and page keeps its incremented value.
                    if (p == 1) {
                        msg.what = H_ERROR;
                        handler.sendMessage(msg);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String htmlStr = response.body().string();
                    if (htmlStr != null) {
                        try {
                            JSONObject mJSONObject = new JSONObject(htmlStr);
                            String status = mJSONObject.getString("status");
                            if (status.equals("200")) {
                                // 解析json串
                                Gson gson = new Gson();
                                HotProductsEntity RootStr = gson.fromJson(htmlStr, HotProductsEntity.class);
                                // Every page is stored under the single key home4Params8, so the
                                // cached copy is whichever page answered last.
                                MApplication.getAcache().put("home4Params8", htmlStr, 60 * 60 * 12);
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
            // addMoreData sets this flag; once it is set, a cached copy no longer holds the
            // request back.
            if (ToolSP.get(getActivity(), "onFooterRefresh").equals("Refresh")) {
                call.enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (p == 1) {
                            msg.what = H_ERROR;
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final String htmlStr = response.body().string();
                        if (htmlStr != null) {
                            try {
                                JSONObject mJSONObject = new JSONObject(htmlStr);
                                String status = mJSONObject.getString("status");
                                if (status.equals("200")) {
                                    // 解析json串
                                    Gson gson = new Gson();
                                    HotProductsEntity RootStr = gson.fromJson(htmlStr, HotProductsEntity.class);
                                    MApplication.getAcache().put("home4Params8", htmlStr, 60 * 60 * 12);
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
            } else {//缓存不为NUll
                // The cached copy is returned whatever p was asked for; with page at 1, addDate
                // then replaces the grid with that cached page.
                String getAcavceh = MApplication.getAcache().getAsString("home4Params8");
                if (getAcavceh != null) {
                    try {
                        JSONObject mJSONObject = new JSONObject(getAcavceh);
                        String status = mJSONObject.getString("status");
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

    /**
     * === Banner定义一些常量===
     */
    private static final int TYPE_CHANGE_AD0 = 0;
    /**
     * Receives the rotation thread's ticks on the thread that constructed the fragment and moves
     * the banner forward one page for each TYPE_CHANGE_AD0.
     */
    private Handler mHandler0 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The index is not wrapped here; onPageSelected maps any position back to a dot with
            // position % size.
            switch (msg.what) {
                case TYPE_CHANGE_AD0:
                    //切换轮播图
                    frgement1.setCurrentItem(frgement1.getCurrentItem() + 1);
                    break;
            }
        }
    };

    /**
     * The current rotation thread, or null when none runs. startADRotate0 will not start another
     * while it is set, and a running thread exits once this no longer refers to it.
     */
    private Thread mThread0;
    /**
     * Stop request read by the rotation loop. startADRotate0 clears it before starting a thread,
     * so the identity check against mThread0 is what ends an older thread.
     */
    private boolean isStopThread0 = false;

    /**
     * ===Banner初始化布局===
     */
    private void dealWithTheView0(List<Banner.DataBean> data) {
        // Rebuilds section A from a non-empty list: HomeBannerAdapter makes one view per entry,
        // the views go into ivList0, and HeaderAdAdapter pages them. ivList0 is cleared first so
        // that a refresh replaces the banners instead of adding to them.
        ivList0.clear();
        int size = data.size();
        HomeBannerAdapter adapter = new HomeBannerAdapter(mContext, data);
        // Registers the pager and its entries with GrowingIO banner tracking.
        GrowingIO.getInstance().trackBanner(frgement1, data);
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i);
            ivList0.add(view);
        }

        HeaderAdAdapter photoAdapter = new HeaderAdAdapter(mContext, ivList0);
        frgement1.setAdapter(photoAdapter);
        // A single banner gets no dots, no page listener and no rotation, and swiping is turned
        // off; two or more get all three, and swiping stays on.
        if (size == 1) {
            frgement1.setNoScroll(true);
        } else {
            // The dots are added before the listener exists, so onPageSelected finds a child at
            // every index below size.
            addIndicatorImageViews0(size);
            setViewPagerChangeListener0(size);
            startADRotate0();
            frgement1.setNoScroll(false);
        }
    }

    /**
     * Rebuilds one dot per banner: 10 dp squares with a 7 dp gap before every dot except the
     * first, so 3 banners take 3*10 + 2*7 = 44 dp. Only the first dot starts enabled, matching
     * page 0.
     */
    private void addIndicatorImageViews0(int size) {
        // Clears the dots of an earlier load so that a refresh does not append a second set.
        llFrgement1.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView iv = new ImageView(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ToolUnit.dip2px(10), ToolUnit.dip2px(10));
            if (i != 0) {
                lp.leftMargin = ToolUnit.dip2px(7);
            }
            iv.setLayoutParams(lp);
            iv.setBackgroundResource(R.drawable.xml_round_orange_grey);
            // The enabled state is what marks the current page's dot; onPageSelected moves it.
            iv.setEnabled(false);
            if (i == 0) {
                iv.setEnabled(true);
            }
            llFrgement1.addView(iv);
        }
    }

    /**
     * Kept so the next setup can remove it; without the removal, a refresh would leave an older
     * listener running with an outdated size.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener0;

    private void setViewPagerChangeListener0(final int size) {
        if (mPageChangeListener0 != null) {
            frgement1.removeOnPageChangeListener(mPageChangeListener0);
        }
        mPageChangeListener0 = new ViewPager.OnPageChangeListener() {

            //当页面被滚动的时候回调
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            //当页面被选中的时候调用
            @Override
            public void onPageSelected(int position) {
                if (ivList0 != null && ivList0.size() > 0) {
                    // Positions beyond the banner count fold back onto a dot: with size 3,
                    // position 7 gives 7 % 3 = 1, which enables the second dot and disables the
                    // others.
                    int newPosition = position % size;
                    for (int j = 0; j < size; j++) {
                        llFrgement1.getChildAt(j).setEnabled(false);
                        if (j == newPosition) {
                            llFrgement1.getChildAt(j).setEnabled(true);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }
        };
        frgement1.addOnPageChangeListener(mPageChangeListener0);
    }

    /**
     * 启动轮播
     */
    private void startADRotate0() {
        // Starts at most one thread, and only when at least two banner views exist; a call while
        // one is running, such as after a refresh, leaves that thread as it is.
        if (ivList0 != null && ivList0.size() > 1 && mThread0 == null) {
            isStopThread0 = false;
            mThread0 = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Checks both the stop flag and that it is still the registered thread, so
                    // stopADRotate followed by a new start cannot leave two threads ticking.
                    while (!isStopThread0 && mThread0 == Thread.currentThread()) {
                        try {
                            // Sleeps 5000 ms per tick. An interrupt is only printed, and the tick
                            // is still sent afterwards; a thread stopped during its sleep also
                            // sends one last tick before the loop check ends it.
                            Thread.sleep(5000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // The tick goes to mHandler0 because the pager has to be changed on the UI
                        // thread, not on this background thread.
                        mHandler0.sendEmptyMessage(TYPE_CHANGE_AD0);
                    }
                }
            });
            mThread0.start();
        }
    }

    /**
     * ===停止轮播===
     */
    public void stopADRotate() {
        // Called from onDestroyView. The flag and the cleared reference end the loop after its
        // current sleep, and ticks already queued are dropped.
        isStopThread0 = true;
        mThread0 = null;
        if (mHandler0 != null && mHandler0.hasMessages(TYPE_CHANGE_AD0)) {
            mHandler0.removeMessages(TYPE_CHANGE_AD0);
        }
    }

    /**
     * Banner page views for section A; LazyLoad creates the list, dealWithTheView0 refills it, and
     * startADRotate0 and onPageSelected read it.
     */
    private List<View> ivList0;
    /**
     * Message codes for handler: letters A to H match postParams1 to postParams8, each with one
     * success and one error code. None of them is 0, the value an unrecognised status leaves in
     * msg.what.
     */
    private final int
            A_SUCCESS = 1111,
            A_ERROR = 1112,
            B_SUCCESS = 1121,
            B_ERROR = 1122,
            C_SUCCESS = 1131,
            C_ERROR = 1133,
            D_SUCCESS = 1141,
            D_ERROR = 1144,
            E_SUCCESS = 1151,
            E_ERROR = 1155,
            F_SUCCESS = 1161,
            F_ERROR = 1166,
            G_SUCCESS = 1171,
            G_ERROR = 1177,
            H_SUCCESS = 1181,
            H_ERROR = 1188;
    /**
     * Applies each section result on its looper: success codes fill a section from msg.obj and
     * error codes hide it. Each case casts msg.obj to the entity type its postParams method
     * parsed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case A_SUCCESS://1111
                    Banner mBanner1 = (Banner) msg.obj;
                    // An empty banner list is handled like A_ERROR: the pager and the dot row are
                    // both hidden.
                    if (mBanner1.getData().size() != 0) {
                        dealWithTheView0(mBanner1.getData());
                    } else {
                        frgement1.setVisibility(View.GONE);
                        llFrgement1.setVisibility(View.GONE);
                    }
                    break;
                case A_ERROR://1112
                    // On error dealWithTheView0 never runs, so no dots are built and no rotation
                    // starts.
                    frgement1.setVisibility(View.GONE);
                    llFrgement1.setVisibility(View.GONE);
                    break;
                case B_SUCCESS://1121
                    Banner mBanner = (Banner) msg.obj;
                    List<Banner.DataBean> mMainData = new ArrayList<>();
                    // An empty list hides the grid; the GrowingIO tracking below runs in both
                    // cases.
                    if (mBanner.getData().size() != 0) {
                        mHomeGriv2Adapter = new HomeGriv2Adapter(mContext, mBanner.getData());
                        frgement2.setAdapter(mHomeGriv2Adapter);
                    } else {
                        frgement2.setVisibility(View.GONE);
                    }
                    GrowingIO.getInstance().trackBanner(frgement2, mBanner.getData());
                    break;
                case B_ERROR://1122
                    frgement2.setVisibility(View.GONE);
                    break;
                case C_SUCCESS://1131
                    Banner mBanner3 = (Banner) msg.obj;
                    // There is no emptiness check here: an empty list still gets an adapter, and
                    // lin3 stays visible.
                    mHomeCarouselsListViewAdapter = new HomeCarouselsListViewAdapter(mContext, mBanner3.getData());
                    frgement3.setAdapter(mHomeCarouselsListViewAdapter);
                    GrowingIO.getInstance().trackBanner(frgement3, mBanner3.getData());
                    break;
                case C_ERROR://1133
                    lin3.setVisibility(View.GONE);
                    frgement3.setVisibility(View.GONE);
                    break;
                case D_SUCCESS://1141
                    Banner mBanner4 = (Banner) msg.obj;
                    // At least three entries are needed, since exactly three images are loaded and
                    // initOnView reads indexes 0 to 2. With 2 entries the whole section is hidden;
                    // with 5 entries the last two are ignored.
                    if (mBanner4.getData().size() > 2) {
                        imageManager.loadUrlImageto(mBanner4.getData().get(0).getImage_path(), prayImg0);
                        imageManager.loadUrlImageto(mBanner4.getData().get(1).getImage_path(), prayImg1);
                        imageManager.loadUrlImageto(mBanner4.getData().get(2).getImage_path(), prayImg2);
                        // Binds the click routing for the same three entries whose images were
                        // just loaded.
                        initOnView(mBanner4.getData());
                    } else {
                        lin4.setVisibility(View.GONE);
                        frgement4.setVisibility(View.GONE);
                    }
                    // Tracking runs even when the section was hidden for having fewer than three
                    // entries.
                    GrowingIO.getInstance().trackBanner(frgement4, mBanner4.getData());
                    break;
                case D_ERROR://1144
                    lin4.setVisibility(View.GONE);
                    frgement4.setVisibility(View.GONE);
                    break;
                case E_SUCCESS://1151
                    Banner mBanner5 = (Banner) msg.obj;
                    mHomeBaseGridviewAdapter = new HomeBaseGridviewAdapter(mContext, mBanner5.getData());
                    frgement5.setAdapter(mHomeBaseGridviewAdapter);
                    GrowingIO.getInstance().trackBanner(frgement5, mBanner5.getData());
                    break;
                case E_ERROR://1155
                    lin5.setVisibility(View.GONE);
                    frgement5.setVisibility(View.GONE);
                    break;
                case F_SUCCESS://1161
                    Banner mBanner6 = (Banner) msg.obj;
                    // Overwrites the adapter field that C_SUCCESS set; frgement3 keeps its own
                    // adapter, and only the field changes.
                    mHomeCarouselsListViewAdapter = new HomeCarouselsListViewAdapter(mContext, mBanner6.getData());
                    frgement6.setAdapter(mHomeCarouselsListViewAdapter);
                    GrowingIO.getInstance().trackBanner(frgement6, mBanner6.getData());
                    break;
                case F_ERROR://1166
                    lin6.setVisibility(View.GONE);
                    frgement6.setVisibility(View.GONE);
                    break;
                case G_SUCCESS://1171
                    Home67Entity mHome67Entity = (Home67Entity) msg.obj;
                    // An empty G list leaves fragment7 without a new adapter, but linView7 is
                    // still shown below.
                    if (mHome67Entity.getData().size() != 0) {
                        mHomeFoundListviewAdapter = new HomeFoundListviewAdapter(mContext, mHome67Entity.getData());
                        if (mHomeFoundListviewAdapter != null) {
                            fragment7.setAdapter(mHomeFoundListviewAdapter);
                        }
                    }
                    linView7.setVisibility(View.VISIBLE);
                    GrowingIO.getInstance().trackBanner(fragment7, mHome67Entity.getData());
                    break;
                case G_ERROR://1177
                    lin7.setVisibility(View.GONE);
                    fragment7.setVisibility(View.GONE);//不可见
                    linView7.setVisibility(View.GONE);
                    break;
                case H_SUCCESS://1181
                    HotProductsEntity mHotProductsEntity = (HotProductsEntity) msg.obj;
                    // Either H outcome ends the initial hidden state: rl_pg_main is hidden and the
                    // pull and scroll views are shown. On success the product rows are shown as
                    // well and the first load is marked done.
                    rlPgMain.setVisibility(View.GONE);
                    mPullToRefreshView.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.VISIBLE);
                    linGrid.setVisibility(View.VISIBLE);//可见
                    lin8.setVisibility(View.VISIBLE);
                    homeBuyGridview.setVisibility(View.VISIBLE);
                    // The only place this flag is set, so LazyLoad's run-once guard depends on a
                    // successful product answer.
                    mHasLoadedOnce = true;
                    // addDate reads the page field to decide between replacing and appending.
                    addDate(mHotProductsEntity.getData());
                    GrowingIO.getInstance().trackBanner(homeBuyGridview, mHotProductsEntity.getData());
                    break;
                case H_ERROR://1188
                    // The other sections are still revealed, but every product grid view is
                    // hidden. This is also reached on a later page when the server answers 400 or
                    // 404 or the body fails to parse, and then the grid already on screen is
                    // hidden too.
                    rlPgMain.setVisibility(View.GONE);
                    mPullToRefreshView.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.VISIBLE);
                    lin8.setVisibility(View.GONE);
                    homeBuyGridview.setVisibility(View.GONE);//不可见
                    linGrid.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Attaches one click handler to each of the three pray images, bound to data entries 0, 1 and
     * 2 in that order. Each handler first checks connectivity, then picks a target screen from the
     * entry's r_type string and, for most types, passes target_id as the id extra.
     */
    public void initOnView(List<Banner.DataBean> data) {
        // Captured as final so the handler reads this entry at tap time, independent of what data
        // holds later.
        final Banner.DataBean r_type = data.get(0);
        prayImg0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a network the tap only shows the network_str toast, and no screen opens.
                if (ToolNetwork.isAvailable(getActivity())) {
                    Intent intent = new Intent();
                    // r_type is a string code tested from top to bottom, and a code that matches
                    // no branch makes the tap do nothing. Example: r_type "4" opens
                    // ShoppingDetailsAty with target_id as the id extra.
                    if (r_type.getR_type().equals("1")) {//文章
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
                    } else if (r_type.getR_type().equals("2")) {//活动

                    } else if (r_type.getR_type().equals("3")) {//跳转链接
                        // Type 3 passes redirect_url and title to WebBaseAty, not target_id.
                        intent.setClass(mContext, WebBaseAty.class);
                        intent.putExtra("url", r_type.getRedirect_url());
                        intent.putExtra("title", r_type.getTitle());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("4")) {//商品
                        intent.setClass(mContext, ShoppingDetailsAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("7")) {//品牌
                        intent.setClass(mContext, MarkSalesListAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("8")) {//优惠券
                        if (!ToolSP.get(mContext, "auth_token").equals("")) {
                        }
                    } else if (r_type.getR_type().equals("9")) {// 需要登录
                        // Type 9 opens FavorbleCouponAty only when a token is stored; otherwise
                        // isLoad returns false and nothing opens.
                        if (isLoad(mContext)) {
                            intent.setClass(mContext, FavorbleCouponAty.class);
                            intent.putExtra("id", r_type.getTarget_id());
                            mContext.startActivity(intent);
                        }
                    } else if (r_type.getR_type().equals("10")) {// 分类
                        intent.setClass(mContext, CategoryAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("11")) {// 搜索
                        intent.setClass(mContext, SearchAty.class);
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("12")) {
                    } else if (r_type.getR_type().equals("13")) {//最新上市
                        // Types 13 and 14 open the same MonthlyFocusListAty with target_id, so the
                        // intent carries nothing that tells which of the two was tapped.
                        intent.setClass(mContext, MonthlyFocusListAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("14")) {//大众关注
                        intent.setClass(mContext, MonthlyFocusListAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("15")) {//黑马推荐
                        intent.setClass(mContext, BlacKHorseAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("16")) {//购物达人
                        intent.setClass(mContext, ShoppersAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);
                    }
                } else {
                    ToolsToast.showLong(mContext.getResources().getString(R.string.network_str));
                }
            }
        });
        // Same routing as the first image, bound to entry 1.
        final Banner.DataBean r_type1 = data.get(1);
        prayImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ToolNetwork.isAvailable(getActivity())) {
                    Intent intent = new Intent();
                    if (r_type1.getR_type().equals("1")) {//文章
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
                    } else if (r_type1.getR_type().equals("2")) {//活动

                    } else if (r_type1.getR_type().equals("3")) {//跳转链接
                        intent.setClass(mContext, WebBaseAty.class);
                        intent.putExtra("url", r_type1.getRedirect_url());
                        intent.putExtra("title", r_type1.getTitle());
                        mContext.startActivity(intent);
                    } else if (r_type1.getR_type().equals("4")) {//商品
                        intent.setClass(mContext, ShoppingDetailsAty.class);
                        intent.putExtra("id", r_type1.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type1.getR_type().equals("7")) {//品牌
                        intent.setClass(mContext, MarkSalesListAty.class);
                        intent.putExtra("id", r_type1.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type1.getR_type().equals("8")) {//优惠券
                        if (!ToolSP.get(mContext, "auth_token").equals("")) {
                        }
                    } else if (r_type1.getR_type().equals("9")) {// 需要登录
                        if (isLoad(mContext)) {
                            intent.setClass(mContext, FavorbleCouponAty.class);
                            intent.putExtra("id", r_type1.getTarget_id());
                            mContext.startActivity(intent);
                        }
                    } else if (r_type1.getR_type().equals("10")) {// 分类
                        intent.setClass(mContext, CategoryAty.class);
                        intent.putExtra("id", r_type1.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type1.getR_type().equals("11")) {// 搜索
                        intent.setClass(mContext, SearchAty.class);
                        mContext.startActivity(intent);
                    } else if (r_type1.getR_type().equals("12")) {
                    } else if (r_type1.getR_type().equals("13")) {//最新上市
                        intent.setClass(mContext, MonthlyFocusListAty.class);
                        intent.putExtra("id", r_type1.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type1.getR_type().equals("14")) {//大众关注
                        intent.setClass(mContext, MonthlyFocusListAty.class);
                        intent.putExtra("id", r_type1.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type1.getR_type().equals("15")) {//黑马推荐
                        intent.setClass(mContext, BlacKHorseAty.class);
                        intent.putExtra("id", r_type1.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type1.getR_type().equals("16")) {//购物达人
                        intent.setClass(mContext, ShoppersAty.class);
                        intent.putExtra("id", r_type1.getTarget_id());
                        mContext.startActivity(intent);
                    }
                } else {
                    ToolsToast.showLong(mContext.getResources().getString(R.string.network_str));
                }
            }
        });

        // Same routing again, bound to entry 2, which D_SUCCESS already made sure exists.
        final Banner.DataBean r_type2 = data.get(2);
        prayImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ToolNetwork.isAvailable(getActivity())) {
                    Intent intent = new Intent();
                    if (r_type2.getR_type().equals("1")) {//文章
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
                    } else if (r_type2.getR_type().equals("2")) {//活动

                    } else if (r_type2.getR_type().equals("3")) {//跳转链接
                        intent.setClass(mContext, WebBaseAty.class);
                        intent.putExtra("url", r_type2.getRedirect_url());
                        intent.putExtra("title", r_type2.getTitle());
                        mContext.startActivity(intent);
                    } else if (r_type2.getR_type().equals("4")) {//商品
                        intent.setClass(mContext, ShoppingDetailsAty.class);
                        intent.putExtra("id", r_type2.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type2.getR_type().equals("7")) {//品牌
                        intent.setClass(mContext, MarkSalesListAty.class);
                        intent.putExtra("id", r_type2.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type2.getR_type().equals("8")) {//优惠券
                        if (!ToolSP.get(mContext, "auth_token").equals("")) {
                        }
                    } else if (r_type2.getR_type().equals("9")) {// 需要登录
                        if (isLoad(mContext)) {
                            intent.setClass(mContext, FavorbleCouponAty.class);
                            intent.putExtra("id", r_type2.getTarget_id());
                            mContext.startActivity(intent);
                        }
                    } else if (r_type2.getR_type().equals("10")) {// 分类
                        intent.setClass(mContext, CategoryAty.class);
                        intent.putExtra("id", r_type2.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type2.getR_type().equals("11")) {// 搜索
                        intent.setClass(mContext, SearchAty.class);
                        mContext.startActivity(intent);
                    } else if (r_type2.getR_type().equals("12")) {
                    } else if (r_type2.getR_type().equals("13")) {//最新上市
                        intent.setClass(mContext, MonthlyFocusListAty.class);
                        intent.putExtra("id", r_type2.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type2.getR_type().equals("14")) {//大众关注
                        intent.setClass(mContext, MonthlyFocusListAty.class);
                        intent.putExtra("id", r_type2.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type2.getR_type().equals("15")) {//黑马推荐
                        intent.setClass(mContext, BlacKHorseAty.class);
                        intent.putExtra("id", r_type2.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type2.getR_type().equals("16")) {//购物达人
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
     * ===addDate===
     */
    public void addDate(List<HotProductsEntity.DataBean> myinvestList) {
        // Puts one product page into the grid. An empty page changes nothing, although page has
        // already been advanced, so after an empty page 2 the next load-more asks for page 3.
        if (myinvestList.size() != 0) {
            // The first non-empty page creates the adapter, and later pages reuse it.
            if (mHomeBuyGridviewAdapter == null) {
                mHomeBuyGridviewAdapter = new HomeBuyGridviewAdapter(mContext, myinvestList);
                homeBuyGridview.setAdapter(mHomeBuyGridviewAdapter);
            } else {
                // Branches on the page field, not on the p the request used: after a pull page is
                // 1 and the list goes through clear(...); otherwise it goes through
                // setListAll(...).
                if (page == 1) {
                    mHomeBuyGridviewAdapter.clear(myinvestList);
                } else {
                    mHomeBuyGridviewAdapter.setListAll(myinvestList);
                }
            }
        }
    }


    @Override
    public void onDestroyView() {
        // Releases what this view used while keeping layout for reuse: the bitmap if one is set,
        // Glide's memory cache and the banner rotation. It then detaches layout so onCreateView
        // can hand it to a new container.
        super.onDestroyView();
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();// bitmap不为null,先回收啊
            bitmap = null;
        }
        // System.gc only requests a collection; Glide.get then clears Glide's memory cache using
        // the activity, which is still attached during onDestroyView.
        System.gc();
        Glide.get(getActivity()).clearMemory();
        // Stopping here pairs with the restart in the reuse branch of onCreateView.
        stopADRotate();
        ViewGroup parent = (ViewGroup) layout.getParent();
        if (parent != null) {
            parent.removeView(layout);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng analytics session and page tracking; onPageStart uses the same page name as
        // onPageEnd in onPause so the two calls pair up.
        MobclickAgent.onResume(getActivity());
        MobclickAgent.onPageStart("首页健康");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page started in onResume under the same name, alongside the session pause call.
        MobclickAgent.onPause(getActivity());
        MobclickAgent.onPageEnd("首页健康");
    }

}
