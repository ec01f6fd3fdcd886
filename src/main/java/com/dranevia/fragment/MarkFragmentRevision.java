/*
 * Builds a home sales-ranking screen. onCreateView inflates and binds the layout once. It then
 * starts eight loads: six carousel sections (postParams1 to postParams6, one position id each),
 * one page of hot products (postParams8) and the category list (postParams10). Each load runs on
 * an OkHttp worker thread or parses a body kept in the MApplication.getAcache() cache for 12
 * hours. It turns the JSON status into a SUCCESS or ERROR code and posts it to the shared handler,
 * which fills or hides the matching section on the main thread. Scrolling to the bottom loads the
 * next product page, and pull-down refresh reloads the six carousel sections and page 1. A
 * background thread advances the top carousel every 5 seconds. The right drawer holding the
 * category list opens only through the two sidebar buttons.
 */
package com.dranevia.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.dranevia.adapter.HomeCarouselsListViewAdapter;
import com.dranevia.adapter.HomeGriv2Adapter;
import com.dranevia.adapter.HomeViewlsListViewAdapter;
import com.dranevia.adapter.MarkFragExListViewAdapter;
import com.dranevia.adapter.MarkUserAdapter;
import com.dranevia.base.BaseFragment;
import com.dranevia.dialog.QuickLoginPpw;
import com.dranevia.entity.Banner;
import com.dranevia.entity.ExListView;
import com.dranevia.entity.HotUserProductsEntity;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.tools.ToolCacheFile;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolUnit;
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

@NBSInstrumented
public class MarkFragmentRevision extends BaseFragment implements PullHeaderRefreshView.OnHeaderRefreshListener {
    /**
     * The inflated root is kept for the fragment's lifetime. When onCreateView runs again it
     * returns this same view, so binding and the first round of requests happen only once per
     * fragment instance.
     */
    private View layout;
    @Bind(R.id.rl_pg_main)
    RelativeLayout rlPgMain;
    /**
     * The top carousel pager. dealWithTheView0 enables or disables swiping on it depending on the
     * banner count, and mHandler0 advances it one page per rotation tick.
     */
    @Bind(R.id.frgement1)
    NoScrollViewPager frgement1;
    /**
     * Holds one indicator dot per banner. onPageSelected addresses the dots by child index, so
     * this layout must contain at least as many children as the current banner count.
     */
    @Bind(R.id.ll_frgement1)
    LinearLayout llFrgement1;
    @Bind(R.id.sidebar)
    ImageView sidebar;
    @Bind(R.id.lin_rl)
    LinearLayout linRl;
    @Bind(R.id.frgement2)
    CustormGridView frgement2;
    @Bind(R.id.frgement3)
    CustormListView frgement3;
    @Bind(R.id.pray_img0)
    ImageView prayImg0;
    @Bind(R.id.pray_img1)
    ImageView prayImg1;
    @Bind(R.id.pray_img2)
    ImageView prayImg2;
    @Bind(R.id.rl_party_bulletin)
    RelativeLayout rlPartyBulletin;
    @Bind(R.id.pary_lin)
    LinearLayout paryLin;
    @Bind(R.id.frgement4)
    LinearLayout frgement4;
    @Bind(R.id.frgement5)
    CustormGridView frgement5;
    @Bind(R.id.frgement6)
    CustormListView frgement6;
    @Bind(R.id.fragment7)
    CustormListView fragment7;
    @Bind(R.id.lin_grid)
    LinearLayout linGrid;
    @Bind(R.id.home_buy_gridview)
    CustormGridView homeBuyGridview;
    //监听ScrollView滚动到底部
    private MyScrollViewBottom scrollView;
    /**
     * Set to getActivity() in onCreateView. It is used for adapters, image loading and
     * startActivity in the click handlers.
     */
    private Context mContext;
    @Bind(R.id.main_pull_refresh_view)
    PullHeaderRefreshView mainPullRefreshView;
    @Bind(R.id.qidongduoxuan_textview)
    TextView qidongduoxuanTextview;
    @Bind(R.id.scolin)
    RelativeLayout scolin;
    @Bind(R.id.exListView)
    ExpandableListView exListView;
    @Bind(R.id.right_drawer)
    RelativeLayout rightDrawer;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.lin_3)
    LinearLayout lin3;
    @Bind(R.id.lin_4)
    LinearLayout lin4;
    @Bind(R.id.lin_5)
    LinearLayout lin5;
    @Bind(R.id.lin_6)
    LinearLayout lin6;
    @Bind(R.id.lin_7)
    LinearLayout lin7;
    @Bind(R.id.lin_8)
    LinearLayout lin8;
    @Bind(R.id.MainGridViewFooterLinear)
    LinearLayout MainGridViewFooterLinear;
    @Bind(R.id.lin_max)
    LinearLayout linMax;
    @Bind(R.id.lin_sidebar)
    RelativeLayout linSidebar;
    /**
     * Created only once, by the first successful category response.
     */
    MarkFragExListViewAdapter mMarkFragExListViewAdapter;
    /* 商品广告 */
    private List<View> ivList0;
    /**
     * volatile because the rotation thread reads it in its loop while stopADRotate writes it on
     * the main thread. Nothing in this class sets it back to false, so once stopped, rotation
     * cannot restart on this instance.
     */
    private volatile boolean isStopThread0 = false;
    /**
     * Non-null once rotation has started. startADRotate0 checks it so that at most one rotation
     * thread is started per instance. It is never cleared, so later carousel reloads leave the
     * running thread in place.
     */
    private Thread mThread0;
    private ViewPager.OnPageChangeListener mPageChangeListener0;
    /**
     * The only code used on mHandler0. Its value 0 therefore does not clash with the codes handled
     * by handler.
     */
    private static final int TYPE_CHANGE_AD0 = 0;
    /**
     * The current hot-products page. It is 1 on first load and after a header refresh, and each
     * bottom load increments it. addDate reads this field, not the request's page index, to choose
     * between mMarkUserAdapter.clear and setListAll.
     */
    private int page = 1;
    /**
     * Points at the latest instance created through onCreateView. onDestroy clears it only while
     * it still refers to that same instance, so destroying an older fragment does not clear a
     * newer one.
     */
    public static MarkFragmentRevision mMarkFragmentRevision;
    private ImageView fab_up_slide;
    /**
     * Updated only by DrawerLayoutStateListener. It turns true when the drawer has fully opened
     * and false when it has fully closed, not at the start of the animation.
     */
    private boolean isDirection_right = false; //抽屉是否打开
    MarkUserAdapter mMarkUserAdapter;
    ImageManager imageManager;
    /**
     * Recycled in onDestroyView if it is set and not yet recycled.
     */
    Bitmap bitmap;
    HomeBaseGridviewAdapter mHomeBaseGridviewAdapter;
    HomeViewlsListViewAdapter mHomeViewlsListViewAdapter;
    HomeGriv2Adapter mHomeGriv2Adapter;
    HomeCarouselsListViewAdapter mHomeCarouselsListViewAdapter;
    /**
     * Message codes for handler, one SUCCESS/ERROR pair per request. Each value must stay unique
     * within handler's switch. None of them is 0, so a message whose what is left at its default
     * of 0 matches no case and is ignored.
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
    private final int H_SUCCESS = 1181;
    private final int H_ERROR = 1188;
    private final int FIVE_LIST_SUCCESS = 1222;
    private final int FIVE_LIST_ERROR = 1221;
    /**
     * Handler() binds to the Looper of the thread that constructs the fragment. When that is the
     * main thread, the page change below runs there even though the rotation thread sends the
     * messages.
     */
    private Handler mHandler0 = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TYPE_CHANGE_AD0:
                    // Moves one page forward per tick. The indicator listener maps the new
                    // position back to a dot index modulo the banner count.
                    frgement1.setCurrentItem(frgement1.getCurrentItem() + 1);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A second call, for example after the view was destroyed and recreated, returns the
        // already-built view. It skips binding and all requests, so the sections keep whatever the
        // handler last set on them.
        if (layout != null) {
            return layout;
        } else {
            try {
                // attachToRoot is false because the fragment manager adds the returned view to
                // container itself.
                layout = inflater.inflate(R.layout.base_mark_fragment, container, false);
                mContext = getActivity();
                imageManager = new ImageManager(mContext);
                // Binding must come after inflation and before any use of the @Bind fields in the
                // lines below.
                ButterKnife.bind(this, layout);
                mMarkFragmentRevision = this;
                GrowingIO.getInstance().setPageName(getActivity(), "日本销量");
                mainPullRefreshView.setOnHeaderRefreshListener(this);
                // Until the hot products arrive, the pull view is hidden and rlPgMain is shown in
                // its place. Both H_SUCCESS and H_ERROR swap them back.
                mainPullRefreshView.setVisibility(View.GONE);
                rlPgMain.setVisibility(View.VISIBLE);
                ivList0 = new ArrayList<View>();
                // fragment7 and lin7 start hidden, and no code in this class shows them again.
                fragment7.setVisibility(View.GONE);
                lin7.setVisibility(View.GONE);
                drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
                // 锁定抽屉，禁止手势滑动打开
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                //右面板的滑动状态监听
                drawerLayout.setDrawerListener(new DrawerLayoutStateListener());
                // fab_up_slide and the scroll view are found by hand rather than bound.
                // operation() uses both, so it must run after these two lookups.
                fab_up_slide = (ImageView) layout.findViewById(R.id.fab_up_slide);
                scrollView = (MyScrollViewBottom) layout.findViewById(R.id.ScrollView);
                // The position ids passed here (39 and 79 to 83) pick the carousel for each
                // section. onHeaderRefresh sends the same ids again, so changing one means
                // changing it in both places.
                postParams1("39");
                postParams2("79");
                postParams3("80");
                postParams4("81");
                postParams5("82");
                postParams6("83");
                // The first page asks for 30 products. Bottom loads from addMoreData ask for 20
                // per page.
                postParams8(page, 30);

                // The category list is requested only here; onHeaderRefresh does not request it
                // again.
                postParams10();
                operation();
            } catch (Exception e) {
                e.fillInStackTrace();
            }
            return layout;
        }
    }

    /**
     * Wires the back-to-top button, bottom loading and touch tracking onto the scroll view. It is
     * called once, after the first round of requests has been started.
     */
    private void operation() {
        scrollView.setOnScrollChangedListener(new MyScrollViewBottom.OnScrollChangedListener() {

            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                // The button appears once the vertical offset t reaches 1000 px. For example, t =
                // 999 hides it and t = 1000 shows it.
                if (t >= 1000) {
                    fab_up_slide.setVisibility(View.VISIBLE);
                } else {
                    fab_up_slide.setVisibility(View.GONE);
                }
            }
        });

        fab_up_slide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the button at once instead of waiting for the scroll listener to see t
                // drop below 1000 during the smooth scroll.
                fab_up_slide.setVisibility(View.GONE);
                scrollView.smoothScrollTo(0, 0);
            }
        });

        // down() is called by the custom scroll view. Here it shows the loading footer and queues
        // the next page. up() adds nothing beyond the base class.
        scrollView.onS(new TestOnScrollChanged() {
            @Override
            public void down() {
                super.down();
                MainGridViewFooterLinear.setVisibility(View.VISIBLE);
                addMoreData();

            }

            @Override
            public void up() {
                super.up();

            }
        });

        //用来判断手指是否离开
        scrollView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // istouch is set to true on ACTION_UP and is read by MyScrollViewBottom. Returning
                // false lets the scroll view still handle every touch event itself.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollView.istouch = true;

                }
                return false;
            }
        });

    }

    // 滑动刷新调取网络接口（热卖商品）
    private void addMoreData() {
        // After a one-second delay it sets the footer flag, increments page and requests the next
        // 20 products. The flag is set before postParams8 runs so that postParams8 takes its
        // network branch even when a cached body exists. Nothing in this class clears the flag, so
        // once a bottom load has happened, every later postParams8 call with a cache entry present
        // also goes to the network.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                ToolSP.set(getActivity(), "onFooterRefresh", "Refresh");//滑动底部刷新标志
                page++;
                postParams8(page, 20);
            }
        }, 1000);

    }

    /**
     * A plain handler used only for the delayed bottom load in addMoreData.
     */
    private Handler mHandler = new Handler();

    @Override
    public void onHeaderRefresh(PullHeaderRefreshView view) {
        // Runs one second after the pull gesture. It calls ToolCacheFile.clearAppCache, then
        // reissues the six carousel requests and, with page reset to 1 first, the 30-product
        // request, so addDate treats the result as a first page. onHeaderRefreshComplete is called
        // right after the requests are issued, not when their responses arrive.
        mainPullRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                ToolCacheFile.clearAppCache();
                postParams1("39");
                postParams2("79");
                postParams3("80");
                postParams4("81");
                postParams5("82");
                postParams6("83");
                page = 1;
                postParams8(page, 30);
                // 更新完后调用该方法结束刷新
                mainPullRefreshView.onHeaderRefreshComplete();
            }
        }, 1000);

    }

    /**
     * Wired by the generated binder to both sidebar views. Any other id falls to default and does
     * nothing.
     */
    @OnClick({R.id.sidebar, R.id.lin_sidebar})
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.sidebar:
            case R.id.lin_sidebar:
                materialMenu();
                break;
        }
    }

    /**
     * Opens or closes the right drawer depending on isDirection_right. Because the flag changes
     * only when the drawer settles, a tap during the opening animation still sees false and calls
     * openDrawer again.
     */
    public void materialMenu() {
        if (!isDirection_right) {
            drawerLayout.openDrawer(rightDrawer);
        } else {
            drawerLayout.closeDrawer(rightDrawer);
        }
    }

    /**
     * Builds the category adapter only on the first successful response; later responses leave the
     * existing adapter and its data in place. Removing the group indicator drops the default
     * expand arrow, and setFocusable(false) stops the list from taking focus.
     */
    private void initExListView(ExListView mTreeListExList) {
        if (mMarkFragExListViewAdapter == null) {
            mMarkFragExListViewAdapter = new MarkFragExListViewAdapter(getActivity(), mTreeListExList.getData());
            exListView.setAdapter(mMarkFragExListViewAdapter);
            exListView.setGroupIndicator(null);
            exListView.setFocusable(false);
        }

    }

    /* 全部分类 */
    private void postParams10() {
        // Fetches the full category list with no caching. It posts FIVE_LIST_SUCCESS with the
        // parsed ExListView, or FIVE_LIST_ERROR, which the handler ignores.
        String url;
        // When a domain is stored, it replaces the default host and is joined directly to the
        // path, so it must end with a slash for the URL to be valid.
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "http://api.shop.example/appapi/common/catalogs";
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/common/catalogs";
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the callbacks on an OkHttp worker thread. That is why the result travels
        // through handler instead of touching views here.
        call.enqueue(new Callback() {
            // A network failure posts nothing, so the drawer list keeps its current state, with no
            // adapter if none was set before.
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // Created per response. A status other than 200, 400 or 404 leaves what at 0,
                // which handler ignores.
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject object = new JSONObject(htmlStr);
                        String status = object.getString("status");
                        if (status.equals("200")) {
                            Gson gson = new Gson();
                            ExListView HotweatherEntity = gson.fromJson(htmlStr, ExListView.class);
                            msg.obj = HotweatherEntity;
                            msg.what = FIVE_LIST_SUCCESS;
                        } else if (status.equals("400")) {
                            msg.what = FIVE_LIST_ERROR;
                        } else if (status.equals("404")) {
                            msg.what = FIVE_LIST_ERROR;
                        }
                    } catch (Exception e) {
                        msg.what = FIVE_LIST_ERROR;
                        e.printStackTrace();
                    }
                } else {
                    msg.what = FIVE_LIST_ERROR;
                }
                handler.sendMessage(msg);
            }
        });
    }

    /* 轮播图（第一部分） */
    private void postParams1(String pos_id) {
        // Loads the top carousel for pos_id. It uses the network when no homeMarkParams1 entry is
        // cached, and the cached body otherwise. It then posts A_SUCCESS with a parsed Banner, or
        // A_ERROR.
        String url;
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "http://api.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        // One Message is created before branching and captured by the callback, so each call sends
        // it at most once. The network-failure path sends nothing.
        final android.os.Message msg = new android.os.Message();
        // With a cache hit, the stored JSON is parsed synchronously on the calling thread. The
        // message is only queued, so during onCreateView it is handled after onCreateView has
        // returned.
        if (MApplication.getAcache().getAsString("homeMarkParams1") == null) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) throws IOException {
                    String htmlStr = response.body().string();
                    if (htmlStr != null) {
                        try {
                            JSONObject object = new JSONObject(htmlStr);
                            String status = object.getString("status");
                            if (status.equals("200")) {
                                Gson gson = new Gson();
                                // Here only a 200 body is cached, after it parses; postParams2 to
                                // postParams8 cache the body before checking its status. The
                                // lifetime 43200 is 12 hours in seconds (12 × 3600).
                                Banner RootStr = gson.fromJson(htmlStr, Banner.class);
                                //设置缓存12小时（720分钟）
                                MApplication.getAcache().put("homeMarkParams1", htmlStr, 43200);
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
            // The cached path repeats the network path's status handling, so a cached body yields
            // the same codes as a fresh one.
            String getAcavceh = MApplication.getAcache().getAsString("homeMarkParams1");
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

    /* 第二部分 */
    private void postParams2(String pos_id) {
        // Same flow as postParams1 for the second section, using key homeMarkParams2 and the B
        // codes. Its result is shown in the frgement2 grid through HomeGriv2Adapter.
        String url;
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "http://api.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        final android.os.Message msg = new android.os.Message();
        if (MApplication.getAcache().getAsString("homeMarkParams2") == null) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) throws IOException {
                    // The body is stored before its status is parsed. A 400, 404 or unparseable
                    // body is therefore also served from cache on later calls for 12 hours, giving
                    // B_ERROR each time until the entry expires.
                    String htmlStr = response.body().string();
                    //设置缓存12小时（720分钟）
                    MApplication.getAcache().put("homeMarkParams2", htmlStr, 43200);
                    if (htmlStr != null) {
                        try {
                            JSONObject object = new JSONObject(htmlStr);
                            String status = object.getString("status");
                            if (status.equals("200")) {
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
            String getAcavceh = MApplication.getAcache().getAsString("homeMarkParams2");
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

    /* 第三部分 */
    private void postParams3(String pos_id) {
        // The third section, using key homeMarkParams3 and the C codes. The body is cached before
        // parsing, as in postParams2.
        String url;
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "http://api.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        final android.os.Message msg = new android.os.Message();
        if (MApplication.getAcache().getAsString("homeMarkParams3") == null) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) throws IOException {
                    String htmlStr = response.body().string();
                    //设置缓存12小时（720分钟）
                    MApplication.getAcache().put("homeMarkParams3", htmlStr, 43200);
                    if (htmlStr != null) {
                        try {
                            JSONObject object = new JSONObject(htmlStr);
                            String status = object.getString("status");
                            if (status.equals("200")) {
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
            String getAcavceh = MApplication.getAcache().getAsString("homeMarkParams3");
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

    /* 第四部分 */
    private void postParams4(String pos_id) {
        // The fourth section's data, which feeds the three fixed images and their click targets.
        // It uses key homeMarkParams4 and the D codes, and caches the body before parsing.
        String url;
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "http://api.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        final android.os.Message msg = new android.os.Message();
        if (MApplication.getAcache().getAsString("homeMarkParams4") == null) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) throws IOException {
                    String htmlStr = response.body().string();
                    //设置缓存12小时（720分钟）
                    MApplication.getAcache().put("homeMarkParams4", htmlStr, 43200);
                    if (htmlStr != null) {
                        try {
                            JSONObject object = new JSONObject(htmlStr);
                            String status = object.getString("status");
                            if (status.equals("200")) {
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
            String getAcavceh = MApplication.getAcache().getAsString("homeMarkParams4");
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

    /* 第五部分 */
    private void postParams5(String pos_id) {
        // The fifth section's grid data, using key homeMarkParams5 and the E codes, with the same
        // caching as postParams2.
        String url;
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "http://api.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        final android.os.Message msg = new android.os.Message();
        if (MApplication.getAcache().getAsString("homeMarkParams5") == null) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) throws IOException {
                    String htmlStr = response.body().string();
                    //设置缓存12小时（720分钟）
                    MApplication.getAcache().put("homeMarkParams5", htmlStr, 43200);
                    if (htmlStr != null) {
                        try {
                            JSONObject object = new JSONObject(htmlStr);
                            String status = object.getString("status");
                            if (status.equals("200")) {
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
            String getAcavceh = MApplication.getAcache().getAsString("homeMarkParams5");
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

    /* 第六部分 */
    private void postParams6(String pos_id) {
        // The sixth section's list data, using key homeMarkParams6 and the F codes, with the same
        // caching as postParams2.
        String url;
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "http://api.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        final android.os.Message msg = new android.os.Message();
        if (MApplication.getAcache().getAsString("homeMarkParams6") == null) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) throws IOException {
                    String htmlStr = response.body().string();
                    //设置缓存12小时（720分钟）
                    MApplication.getAcache().put("homeMarkParams6", htmlStr, 43200);

                    if (htmlStr != null) {
                        try {
                            JSONObject object = new JSONObject(htmlStr);
                            String status = object.getString("status");
                            if (status.equals("200")) {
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
            String getAcavceh = MApplication.getAcache().getAsString("homeMarkParams6");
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

    /* 热卖商品（分页加载） */
    public void postParams8(int pageIndex, int num) {
        // Loads one page of hot products. It has three paths: with no cache entry, it requests and
        // caches; with a cache entry and the footer flag set to Refresh, it requests again;
        // otherwise it parses the cached body. It is public, and in this class it is called from
        // onCreateView, addMoreData and onHeaderRefresh.
        String url;
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "https://api.shop.example/appapi/wind_vane/hot_user_products?p=" + pageIndex + "&num=" + num;
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/wind_vane/hot_user_products?p=" + pageIndex + "&num=" + num;
        }
        final Message msg = new Message();
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        // Unlike the banner requests, this request sends the stored auth_token as a header.
        Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token", ToolSP.get(mContext, "auth_token"))
                .build();
        Call call = okHttpClient.newCall(request);
        // The key homeMarkParams8 does not include the page, so the cached body is whichever page
        // was fetched last. On the cache path, pageIndex and num play no part.
        if (MApplication.getAcache().getAsString("homeMarkParams8") == null) {
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, final okhttp3.Response response) throws IOException {
                    String htmlStr = response.body().string();
                    //设置缓存12小时（720分钟）
                    MApplication.getAcache().put("homeMarkParams8", htmlStr, 43200);
                    if (htmlStr != null) {
                        try {
                            JSONObject object = new JSONObject(htmlStr);
                            String status = object.getString("status");
                            if (status.equals("200")) {
                                Gson gson = new Gson();
                                HotUserProductsEntity RootStr = gson.fromJson(htmlStr, HotUserProductsEntity.class);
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

                // Only this path reports a network failure, as H_ERROR. That hides rlPgMain and
                // shows the pull view just as a server error would.
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.sendEmptyMessage(H_ERROR);
                }
            });
        } else if (ToolSP.get(getActivity(), "onFooterRefresh").equals("Refresh")) {
            // 滑动底部加载时不读缓存，重新请求
            call.enqueue(new Callback() {
                // Bottom loads land here once a cache entry exists. The new page still overwrites
                // the same cache key.
                @Override
                public void onResponse(Call call, final okhttp3.Response response) throws IOException {
                    String htmlStr = response.body().string();
                    //设置缓存12小时（720分钟）
                    MApplication.getAcache().put("homeMarkParams8", htmlStr, 43200);
                    if (htmlStr != null) {
                        try {
                            JSONObject object = new JSONObject(htmlStr);
                            String status = object.getString("status");
                            if (status.equals("200")) {
                                Gson gson = new Gson();
                                HotUserProductsEntity RootStr = gson.fromJson(htmlStr, HotUserProductsEntity.class);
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

                // A failure on this path sends nothing, so the footer shown by down() stays
                // visible; only H_SUCCESS hides it.
                @Override
                public void onFailure(Call call, IOException e) {

                }
            });
        } else {
            // Reached when a cache entry exists and the footer flag is not Refresh, for example on
            // first creation within 12 hours of an earlier load.
            String getAcavceh = MApplication.getAcache().getAsString("homeMarkParams8");
            if (getAcavceh != null) {
                try {
                    JSONObject object = new JSONObject(getAcavceh);
                    String status = object.getString("status");
                    if (status.equals("200")) {
                        Gson gson = new Gson();
                        HotUserProductsEntity RootStr = gson.fromJson(getAcavceh, HotUserProductsEntity.class);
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
     * Shared by every request and created on the constructing thread like mHandler0, so each case
     * changes views there. A success case fills its section. An error case hides the section, and
     * for most sections also its surrounding container.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case A_SUCCESS://第一部分
                    Banner mBanner = (Banner) msg.obj;
                    // An empty list hides both the pager and its dots, because dealWithTheView0
                    // needs at least one banner to build pages.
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
                case B_SUCCESS:
                    Banner mBanner2 = (Banner) msg.obj;
                    List<Banner.DataBean> dataBeans = new ArrayList<>();
                    if (mBanner2.getData().size() != 0) {
                        mHomeGriv2Adapter = new HomeGriv2Adapter(mContext, mBanner2.getData());
                        frgement2.setAdapter(mHomeGriv2Adapter);
                    } else {
                        frgement2.setVisibility(View.GONE);
                    }
                    // Tracking runs whether or not the list was empty.
                    GrowingIO.getInstance();
                    GrowingIO.trackBanner(frgement2, mBanner2.getData());
                    break;
                case B_ERROR:
                    frgement2.setVisibility(View.GONE);
                    break;
                case C_SUCCESS:
                    Banner mBanner3 = (Banner) msg.obj;
                    // The C, E and F cases have no empty-list check. An empty list sets an empty
                    // adapter, and the section's container stays visible.
                    mHomeViewlsListViewAdapter = new HomeViewlsListViewAdapter(mContext, mBanner3.getData());
                    frgement3.setAdapter(mHomeViewlsListViewAdapter);
                    GrowingIO.getInstance();
                    GrowingIO.trackBanner(frgement3, mBanner3.getData());
                    break;
                case C_ERROR:
                    lin3.setVisibility(View.GONE);
                    frgement3.setVisibility(View.GONE);
                    break;
                case D_SUCCESS:
                    Banner mBanner4 = (Banner) msg.obj;
                    // At least three entries are required because the three images and initOnView
                    // read indexes 0 to 2. With exactly 2 entries the whole fourth section is
                    // hidden, yet trackBanner still runs below.
                    if (mBanner4.getData().size() > 2) {
                        imageManager.loadUrlImageto(mBanner4.getData().get(0).getImage_path(), prayImg0);
                        imageManager.loadUrlImageto(mBanner4.getData().get(1).getImage_path(), prayImg1);
                        imageManager.loadUrlImageto(mBanner4.getData().get(2).getImage_path(), prayImg2);
                        initOnView(mBanner4.getData());
                    } else {
                        lin4.setVisibility(View.GONE);
                        frgement4.setVisibility(View.GONE);
                    }
                    GrowingIO.getInstance();
                    GrowingIO.trackBanner(prayImg0, mBanner4.getData());
                    break;
                case D_ERROR:
                    lin4.setVisibility(View.GONE);
                    frgement4.setVisibility(View.GONE);
                    break;
                case E_SUCCESS:
                    Banner mBanner5 = (Banner) msg.obj;
                    mHomeBaseGridviewAdapter = new HomeBaseGridviewAdapter(mContext, mBanner5.getData());
                    frgement5.setAdapter(mHomeBaseGridviewAdapter);
                    GrowingIO.getInstance();
                    GrowingIO.trackBanner(frgement5, mBanner5.getData());
                    break;
                case E_ERROR:
                    lin5.setVisibility(View.GONE);
                    frgement5.setVisibility(View.GONE);
                    break;
                case F_SUCCESS:
                    Banner mBanner6 = (Banner) msg.obj;
                    mHomeCarouselsListViewAdapter = new HomeCarouselsListViewAdapter(mContext, mBanner6.getData());
                    frgement6.setAdapter(mHomeCarouselsListViewAdapter);
                    GrowingIO.getInstance();
                    GrowingIO.trackBanner(frgement6, mBanner6.getData());
                    break;
                case F_ERROR:
                    lin6.setVisibility(View.GONE);
                    frgement6.setVisibility(View.GONE);
                    break;
                case FIVE_LIST_SUCCESS:
                    // Only the first successful result reaches the list; initExListView ignores
                    // later ones.
                    ExListView Hotweather4 = (ExListView) msg.obj;
                    initExListView(Hotweather4);
                    break;
                // A category error changes nothing on screen.
                case FIVE_LIST_ERROR:
                    break;
                case H_ERROR:
                    // Swaps rlPgMain for the pull view, as on success, and hides the product grid
                    // together with lin8 and linGrid. No case in this class makes them visible
                    // again after a later H_SUCCESS.
                    rlPgMain.setVisibility(View.GONE);
                    mainPullRefreshView.setVisibility(View.VISIBLE);
                    lin8.setVisibility(View.GONE);
                    homeBuyGridview.setVisibility(View.GONE);
                    linGrid.setVisibility(View.GONE);
                    break;
                case H_SUCCESS:
                    HotUserProductsEntity mHotProductsEntity = (HotUserProductsEntity) msg.obj;
                    // Hides the loading footer that a bottom load showed, then hands the products
                    // to addDate.
                    mainPullRefreshView.setVisibility(View.VISIBLE);
                    MainGridViewFooterLinear.setVisibility(View.GONE);
                    rlPgMain.setVisibility(View.GONE);
                    addDate(mHotProductsEntity.getData().getProducts());
                    GrowingIO.getInstance();
                    GrowingIO.trackBanner(homeBuyGridview, mHotProductsEntity.getData().getProducts());
                    break;
                default:
                    break;
            }
        }

    };

    /* 第四部分点击事件 */
    public void initOnView(List<Banner.DataBean> data) {
        Banner.DataBean r_type = data.get(0);
        prayImg0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Type "1" opens ABSessionAty with target_id as "id". Comparison is exact, so a
                // value such as "01" matches no branch and the click does nothing.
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
                } else if (r_type.getR_type().equals("3")) {
                    // Type "3" opens WebBaseAty, passing redirect_url as "url" and the entry's
                    // title as "title".
                    intent.setClass(mContext, WebBaseAty.class);
                    intent.putExtra("url", r_type.getRedirect_url());
                    intent.putExtra("title", r_type.getTitle());
                    mContext.startActivity(intent);
                } else if (r_type.getR_type().equals("4")) {
                    intent.setClass(mContext, ShoppingDetailsAty.class);
                    intent.putExtra("id", r_type.getTarget_id());
                    mContext.startActivity(intent);
                } else if (r_type.getR_type().equals("7")) {
                    intent.setClass(mContext, MarkSalesListAty.class);
                    intent.putExtra("id", r_type.getTarget_id());
                    mContext.startActivity(intent);
                } else if (r_type.getR_type().equals("8")) {
                    // Type "8" does nothing, whether or not a token is stored.
                    if (ToolSP.get(mContext, "auth_token").equals("")) {

                    }
                } else if (r_type.getR_type().equals("9")) {
                    //优惠券页，带跳转的id
                    if (ToolSP.get(mContext, "auth_token").equals("")) {
                        // With type "9" and no stored auth_token, a QuickLoginPpw is constructed
                        // with an empty dismiss listener and no screen opens. With a token,
                        // FavorbleCouponAty opens with target_id.
                        QuickLoginPpw mQuickLoginPpw = new QuickLoginPpw(mContext, drawerLayout);
                        mQuickLoginPpw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                            }
                        });
                    } else {
                        intent.setClass(mContext, FavorbleCouponAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);
                    }
                } else if (r_type.getR_type().equals("10")) {
                    intent.setClass(mContext, CategoryAty.class);
                    intent.putExtra("id", r_type.getTarget_id());
                    mContext.startActivity(intent);
                } else if (r_type.getR_type().equals("11")) {
                    intent.setClass(mContext, SearchAty.class);
                    mContext.startActivity(intent);
                } else if (r_type.getR_type().equals("12")) {
                } else if (r_type.getR_type().equals("13")) {
                    // Types "13" and "14" both open MonthlyFocusListAty with target_id. Type "12"
                    // does nothing, and any type not listed ignores the click.
                    intent.setClass(mContext, MonthlyFocusListAty.class);
                    intent.putExtra("id", r_type.getTarget_id());
                    mContext.startActivity(intent);
                } else if (r_type.getR_type().equals("14")) {
                    intent.setClass(mContext, MonthlyFocusListAty.class);
                    intent.putExtra("id", r_type.getTarget_id());
                    mContext.startActivity(intent);
                } else if (r_type.getR_type().equals("15")) {
                    intent.setClass(mContext, BlacKHorseAty.class);
                    intent.putExtra("id", r_type.getTarget_id());
                    mContext.startActivity(intent);
                } else if (r_type.getR_type().equals("16")) {
                    intent.setClass(mContext, ShoppersAty.class);
                    intent.putExtra("id", r_type.getTarget_id());
                    mContext.startActivity(intent);
                }
            }
        });
        // Same dispatch as for the first image, using the second entry.
        Banner.DataBean r_type1 = data.get(1);
        prayImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                    //优惠券页，带跳转的id
                    if (ToolSP.get(mContext, "auth_token").equals("")) {
                        QuickLoginPpw mQuickLoginPpw = new QuickLoginPpw(mContext, drawerLayout);
                        mQuickLoginPpw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                            }
                        });
                    } else {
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
            }
        });
        // Same dispatch again, using the third entry.
        Banner.DataBean r_type2 = data.get(2);
        prayImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                    }
                } else if (r_type2.getR_type().equals("9")) {
                    //优惠券页，带跳转的id
                    if (ToolSP.get(mContext, "auth_token").equals("")) {
                        QuickLoginPpw mQuickLoginPpw = new QuickLoginPpw(mContext, drawerLayout);
                        mQuickLoginPpw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                            }
                        });
                    } else {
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
            }
        });
    }

    /**
     * An empty page is ignored, so a bottom load that returns no products leaves the grid
     * unchanged. The page field decides the call: 1 goes to clear(myinvestList), and any later
     * page goes to setListAll(myinvestList).
     */
    public void addDate(List<HotUserProductsEntity.DataBean.ProductsBean> myinvestList) {
        //数据处理。如果集合size为0，就不需要处理
        if (myinvestList.size() != 0) {
            // The first non-empty page creates the adapter and attaches it; later pages reuse it.
            if (mMarkUserAdapter == null) {
                mMarkUserAdapter = new MarkUserAdapter(getActivity(), myinvestList);
                homeBuyGridview.setAdapter(mMarkUserAdapter);
            } else {
                if (page == 1) {
                    mMarkUserAdapter.clear(myinvestList);
                } else
                    mMarkUserAdapter.setListAll(myinvestList);
            }
        }
    }

    /* 轮播图（第一部分）显示 */
    private void dealWithTheView0(List<Banner.DataBean> data) {
        // ivList0 is cleared first so a reload rebuilds the pages instead of adding to them.
        // HomeBannerAdapter only produces one view per banner, and HeaderAdAdapter then serves
        // those views to the pager.
        ivList0.clear();
        int size = data.size();
        HomeBannerAdapter adapter = new HomeBannerAdapter(mContext, data);
        GrowingIO.getInstance();
        GrowingIO.trackBanner(frgement1, data);
        for (int i = 0; i < adapter.getCount(); i++) {
            View rgbview = adapter.getView(i);
            ivList0.add(rgbview);
        }
        HeaderAdAdapter photoAdapter = new HeaderAdAdapter(mContext, ivList0);
        frgement1.setAdapter(photoAdapter);
        // With a single banner, swiping is turned off and no dots, listener or rotation are added.
        // Any dots from an earlier, larger load are left in llFrgement1.
        if (size == 1) {
            frgement1.setNoScroll(true);
        } else {
            addIndicatorImageViews0(size);                                    //添加小圆点
            setViewPagerChangeListener0(size);                                //监听，使小圆点等同步变化
            startADRotate0();                                                 //开始轮播,大于1的时候才轮播
            frgement1.setNoScroll(false);                                     //允许滑动
        }
    }

    /**
     * Rebuilds the dots. It removes the old ones first, then adds size dots of 10 dp each, with a
     * 7 dp left margin on every dot after the first. For example, 3 banners give a row 3 × 10 + 2
     * × 7 = 44 dp wide. Only the first dot starts enabled, and the enabled state drives how the
     * background drawable looks.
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
            iv.setBackgroundResource(R.drawable.xml_round_orange_grey);        //有底色的小圆点
            iv.setEnabled(false);
            if (i == 0) {
                iv.setEnabled(true);
            }
            llFrgement1.addView(iv);
        }
    }

    //监听当前显示正确的图片
    private void setViewPagerChangeListener0(final int size) {
        // Removing the previous listener keeps repeated loads from stacking listeners that still
        // hold an old size.
        if (mPageChangeListener0 != null) {
            frgement1.removeOnPageChangeListener(mPageChangeListener0);
        }
        mPageChangeListener0 = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                if (ivList0 != null && ivList0.size() > 0) {
                    // The position is folded back with i % size; for example, with 3 banners page
                    // 4 lights dot 1. Every dot up to size is disabled and the matching one is
                    // re-enabled.
                    int newPosition = i % size;
                    for (int j = 0; j < size; j++) {
                        llFrgement1.getChildAt(j).setEnabled(false);   //没选中的小圆点
                        if (j == newPosition)
                            llFrgement1.getChildAt(j).setEnabled(true);//选中的小圆点
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        };
        frgement1.addOnPageChangeListener(mPageChangeListener0);
    }

    //开始轮播图切换
    private void startADRotate0() {
        // Starts only when there are at least two pages and no thread has been started yet on this
        // instance.
        if (ivList0 != null && ivList0.size() > 1 && mThread0 == null) {
            mThread0 = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (!isStopThread0) {
                        // SystemClock.sleep ignores interrupts, so the thread ends only by finding
                        // isStopThread0 set when it wakes.
                        SystemClock.sleep(5000);                             //每5秒滚动一次
                        mHandler0.sendEmptyMessage(TYPE_CHANGE_AD0);
                    }
                }
            });
            mThread0.start();
        }
    }

    /**
     * Sets the stop flag and removes ticks already queued. A thread that is asleep at that moment
     * can still send one more tick when it wakes.
     */
    public void stopADRotate() {
        isStopThread0 = true;
        if (mHandler0 != null && mHandler0.hasMessages(TYPE_CHANGE_AD0)) {
            mHandler0.removeMessages(TYPE_CHANGE_AD0);
        }
    }

    /**
     * layout is kept, so the next onCreateView returns this same view. ButterKnife.unbind is not
     * called, so the bound fields keep their views. The method recycles bitmap if it is set, then
     * asks for garbage collection and clears Glide's memory cache.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        System.gc();
        //Glide清理内存缓存
        Glide.get(getActivity()).clearMemory();
    }

    /**
     * Rotation stops only here, not in onDestroyView, so it keeps ticking while the fragment is
     * alive and its view is detached.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopADRotate();
        if (mMarkFragmentRevision == this) {
            mMarkFragmentRevision = null;
        }
    }

    /**
     * onPageStart here and onPageEnd in onPause use the same page name, which is how MobclickAgent
     * pairs the two calls.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
        MobclickAgent.onPageStart("销量榜页面");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
        MobclickAgent.onPageEnd("销量榜页面");
    }


    /**
     * Keeps isDirection_right matching the drawer's settled state; materialMenu reads it to decide
     * between opening and closing.
     */
    private class DrawerLayoutStateListener extends DrawerLayout.SimpleDrawerListener {
        @Override
        public void onDrawerOpened(View drawerView) {
            isDirection_right = true;
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            isDirection_right = false;
        }
    }

}
