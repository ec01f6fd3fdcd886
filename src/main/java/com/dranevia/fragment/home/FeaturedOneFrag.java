/*
 * Builds a scrolling home screen from nine remote feeds and keeps it updated. The feeds are three
 * banner positions, a flash-sale carousel, a topic block, a three-card wind-vane section, two
 * special lists and a paged hot-product grid. Each request runs off the main thread, through
 * OkHttp's enqueue or, for flash sales, a plain Thread. It turns its reply into a Message whose
 * what code tells the shared handler which views to fill or hide. Two auto-rotating pagers share
 * one scheme: a dealWithTheView method builds the pages and dots, a listener keeps the selected
 * dot in step, and a worker thread posts a page advance to its own Handler every 5 seconds.
 * Pull-down reloads every feed and resets page to 1; pull-up asks for the next hot-product page,
 * and restorePage0 rolls page back when that fetch fails.
 */
package com.dranevia.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.activity.BlacKHorseAty;
import com.dranevia.activity.MonthlyFocusListAty;
import com.dranevia.activity.ShoppingDetailsAty;
import com.dranevia.activity.TopicDeailsAty;
import com.dranevia.adapter.HeaderAdAdapter;
import com.dranevia.adapter.HomeBannerAdapter;
import com.dranevia.adapter.HomeBuyGridviewAdapter;
import com.dranevia.adapter.HomeCarouselsListViewAdapter;
import com.dranevia.adapter.HomeFoundListviewAdapter;
import com.dranevia.adapter.HomeGriv2Adapter;
import com.dranevia.adapter.HomeHotweatrherGridviewAdapter;
import com.dranevia.adapter.HomeHotweatrherListviewAdapter;
import com.dranevia.adapter.HomeOneDiscussGridviewAdapter;
import com.dranevia.adapter.HomeSalesAdapter;
import com.dranevia.adapter.HomeSevenListviewAdapter;
import com.dranevia.base.BaseFragment;
import com.dranevia.entity.Banner;
import com.dranevia.entity.Home67Entity;
import com.dranevia.entity.HomeSalseEntity;
import com.dranevia.entity.HometypeEntity;
import com.dranevia.entity.HotProductsEntity;
import com.dranevia.entity.TopicPostsEntity;
import com.dranevia.entity.WindVanesEntity;
import com.dranevia.http.HttpUrl;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.tools.ToolDate;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolUnit;
import com.dranevia.view.NoScrollViewPager;
import com.dranevia.view.SmoothListView.PullToRefreshView;
import com.dranevia.view.custormView.CustormGridView;
import com.dranevia.view.custormView.CustormListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 首页的主界面
 */
public class FeaturedOneFrag extends BaseFragment implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    /**
     * Flash-sale pager, filled by dealWithTheView and advanced by mThread through mHandler.
     * Swiping is switched off when only one sale is shown.
     */
    private NoScrollViewPager vpAd;

    /**
     * Pull container for the whole screen; this fragment is registered as both its header (reload
     * all) and footer (next page) listener.
     */
    private PullToRefreshView mPullToRefreshView;

    /**
     * Inflated root kept after the view is destroyed. onCreateView returns it on later calls, so
     * the views, adapters and loaded data survive and no request is sent again.
     */
    private View mView;
    private LayoutInflater inflater;
    List<HometypeEntity.ItemsBean> beans;
    /**
     * Pages of vpAd, rebuilt on each flash-sale success. Its size also decides whether
     * startADRotate runs: one page or none means no rotation.
     */
    private List<View> ivList;
    /**
     * Dot row under vpAd, one dot per sale; the dot whose index matches the shown page is the
     * enabled one.
     */
    private LinearLayout llIndexContainer;

    private CustormListView carouselsList;
    private View view4;
    private CustormGridView homeHotweatrherGridview;
    private CustormGridView homeDiscussGridview;
    private CustormGridView homeBuyGridview;
    private CustormGridView mGridView;
    private ImageView orderItmeImg;
    private TextView homeHotweatrherTitle;
    private TextView homeHotweatrherContent;
    private ImageView homeitmeimg;
    private ImageView cover;
    private LinearLayout lin_view;
    private LinearLayout lin_view7;
    private CustormListView homeSevenListview;
    private View view6;
    private CustormListView homeFoundListview;//发现
    private TextView title_topic;
    private LinearLayout title_lin;
    private LinearLayout lin_home;
    private LinearLayout lin_view8;
    private View view8;
    private View view7;
    /**
     * Created in onCreateView and used for the topic cover, the overlay image and the three
     * wind-vane images.
     */
    ImageManager imageManager;
    /**
     * Set to the host activity in onCreateView. Every adapter, Intent and startActivity call, and
     * the token lookups in topicposts and delParams, read it, so it must be set before any request
     * is sent.
     */
    private Context mContext;
    private ImageView orderItmeImg1;
    private ImageView orderItmeImg2;
    private LinearLayout linRemen;
    private LinearLayout linRemen1;
    private LinearLayout linRemen2;
    private TextView homeHotweatrherTitle1;
    private TextView homeHotweatrherContent1;
    private TextView homeHotweatrherTitle2;
    private RelativeLayout rel;
    private TextView homeHotweatrherContent2;
    private RelativeLayout rl_rl_6;
    /**
     * Divider shown and hidden together with vpAd and its dots.
     */
    private View view_vp;
    /**
     * Cover over the screen that mHandler1 hides 2.5 s after the first inflation, whether or not
     * any request has answered by then.
     */
    private RelativeLayout rl_pg_main;

    //专题帖子
    public static final int TOPOC_P_SERROR = 1661;
    public static final int TOPOC_P_SSUCCESS = 1666;
    /**
     * The CAR_ codes come from postParams2 (four-cell grid) and SUCCESS/ERROR from postParams1
     * (top pager). Every what code here must differ from the others, because they share one switch
     * in handler.
     */
    public static final int CAR_ERROR = 1221;
    public static final int CAR_SUCCESS = 1222;
    public static final int SUCCESS = 1013;
    public static final int ERROR = 1014;
    //闪购
    public static final int S_SUCCESS = 1011;
    public static final int S_ERROR = 1012;


    //热卖
    public static final int DJ_ERROR = 1441;
    /**
     * DJ_ codes come from delParams (hot-product grid), DJQQ_ from specials1 and DJQ_ from
     * specials.
     */
    public static final int DJ_SUCCESS = 1444;
    public static final int DJQQ_ERROR = 1521;
    public static final int DJQQ_SUCCESS = 1520;
    public static final int DJQ_ERROR = 1771;
    public static final int DJQ_SUCCESS = 1777;


    //风向标
    public static final int FIVE_SUCCESS = 1111;
    /**
     * FIVE_ codes come from windvanes; its one reply fills all three wind-vane cards.
     */
    public static final int FIVE_ERROR = 1112;
    public static final int SIX_SUCCESS = 1555;
    public static final int SIX_ERROR = 1551;
    //轮播图
    public static final int DA_SUCCESS = 1333;
    /**
     * DA_ codes come from postParams4 (banner list above view4).
     */
    public static final int DA_ERROR = 1331;

    /**
     * One-based hot-product page. Header refresh resets it to 1, footer refresh adds one,
     * restorePage0 takes one back after a failed load, and addDate reads it to choose between
     * replacing and appending.
     */
    private int page = 1;
    /**
     * Dot row under ViewPager_one, the counterpart of llIndexContainer for the top pager.
     */
    private LinearLayout homeMan_one;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reached when the fragment comes back after onDestroyView stopped both rotation threads.
        // Both start methods return at once if their pager has one page or fewer, or a thread is
        // already running, so calling them here cannot start a second rotation.
        if (mView != null) {
            startADRotate0();
            startADRotate();
            return mView;
        }
        mView = inflater.inflate(R.layout.frag_home_one_to, container, false);
        mContext = getActivity();
        imageManager = new ImageManager(getActivity());
        // Both page lists must exist before any banner or sale message arrives, because the
        // dealWithTheView methods clear and refill them.
        ivList = new ArrayList<>();
        ivList0 = new ArrayList<>();
        rl_pg_main = (RelativeLayout) mView.findViewById(R.id.rl_pg_main);
        // Queues the hide of rl_pg_main through mRunnable and mHandler1, 2500 ms from now.
        mHandler1.postDelayed(mRunnable, 2500);
        mPullToRefreshView = (PullToRefreshView) mView.findViewById(R.id.main_pull_refresh_view);
        ViewPager_one = (NoScrollViewPager) mView.findViewById(R.id.vp_ad_one);
        homeMan_one = (LinearLayout) mView.findViewById(R.id.ll_index_container_one);
        mGridView = (CustormGridView) mView.findViewById(R.id.img_gv);
        vpAd = (NoScrollViewPager) mView.findViewById(R.id.vp_ad);
        view_vp = mView.findViewById(R.id.view_vp);
        llIndexContainer = (LinearLayout) mView.findViewById(R.id.ll_index_container);
        carouselsList = (CustormListView) mView.findViewById(R.id.carousels_list);
        view4 = mView.findViewById(R.id.view4);
        homeHotweatrherGridview = (CustormGridView) mView.findViewById(R.id.home_hotweatrher_gridview);
        lin_view = (LinearLayout) mView.findViewById(R.id.lin_view);
        orderItmeImg = (ImageView) mView.findViewById(R.id.order_itme_img);
        homeHotweatrherTitle = (TextView) mView.findViewById(R.id.home_hotweatrher_title);
        linRemen = (LinearLayout) mView.findViewById(R.id.lin_remen);
        homeHotweatrherContent = (TextView) mView.findViewById(R.id.home_hotweatrher_content);
        orderItmeImg1 = (ImageView) mView.findViewById(R.id.order_itme_img1);
        homeHotweatrherTitle1 = (TextView) mView.findViewById(R.id.home_hotweatrher_title1);
        linRemen1 = (LinearLayout) mView.findViewById(R.id.lin_remen1);
        homeHotweatrherContent1 = (TextView) mView.findViewById(R.id.home_hotweatrher_content1);
        orderItmeImg2 = (ImageView) mView.findViewById(R.id.order_itme_img2);
        homeHotweatrherTitle2 = (TextView) mView.findViewById(R.id.home_hotweatrher_title2);
        linRemen2 = (LinearLayout) mView.findViewById(R.id.lin_remen2);
        rel = (RelativeLayout) mView.findViewById(R.id.rel);
        homeHotweatrherContent2 = (TextView) mView.findViewById(R.id.home_hotweatrher_content2);
        homeDiscussGridview = (CustormGridView) mView.findViewById(R.id.home_discuss_gridview);
        homeitmeimg = (ImageView) mView.findViewById(R.id.home_itme_img);
        cover = (ImageView) mView.findViewById(R.id.img_hone);
        title_topic = (TextView) mView.findViewById(R.id.title_topic);
        title_lin = (LinearLayout) mView.findViewById(R.id.title_lin);
        view6 = mView.findViewById(R.id.view6);
        lin_home = (LinearLayout) mView.findViewById(R.id.lin_home);
        rl_rl_6 = (RelativeLayout) mView.findViewById(R.id.rl_rl_6);
        homeFoundListview = (CustormListView) mView.findViewById(R.id.home_found_listview);
        view7 = mView.findViewById(R.id.view7);
        lin_view7 = (LinearLayout) mView.findViewById(R.id.lin_view7);
        homeSevenListview = (CustormListView) mView.findViewById(R.id.home_seven_listview);
        view8 = mView.findViewById(R.id.view8);
        lin_view8 = (LinearLayout) mView.findViewById(R.id.lin_view8);
        homeBuyGridview = (CustormGridView) mView.findViewById(R.id.home_buy_gridview);
        // All nine requests are in flight at once and may answer in any order. Each success or
        // error case in handler touches only its own views, so the order of arrival does not
        // matter.
        postParams1();
        postParams2();
        salseRequest();
        postParams4();
        topicposts();
        windvanes();
        specials(6, 2);
        specials1(7, 1);
        delParams(page, 10);
        // The topic block parts start hidden. The topic success case shows the outer rl_rl_6 and
        // view6 once data arrives, and the error case hides the whole block.
        title_lin.setVisibility(View.GONE);
        homeitmeimg.setVisibility(View.GONE);
        cover.setVisibility(View.GONE);
        lin_home.setVisibility(View.GONE);
        homeDiscussGridview.setVisibility(View.GONE);
        homeSevenListview.setFocusable(false);
        homeFoundListview.setFocusable(false);
        homeHotweatrherGridview.setFocusable(false);
        mPullToRefreshView.setFocusable(false);
        homeBuyGridview.setFocusable(false);
        // The fragment handles both pull directions itself; see onHeaderRefresh and
        // onFooterRefresh.
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        // Stamps the header label with the time the screen was first built.
        mPullToRefreshView.onHeaderRefreshComplete("更新于:" + ToolDate.currentTime());
        return mView;
    }


    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        mPullToRefreshView.postDelayed(new Runnable() {

            @Override
            public void run() {
                mPullToRefreshView.onHeaderRefreshComplete("更新于:" + ToolDate.currentTime());
                mPullToRefreshView.onHeaderRefreshComplete();
                postParams1();
                postParams2();
                salseRequest();
                postParams4();
                topicposts();
                windvanes();
                specials(6, 2);
                specials1(7, 1);
                // Reset before delParams so the reply reaches addDate with page 1 and takes the
                // replace path. restorePage0 also never steps back from 1, because it needs p > 1.
                page = 1;
                delParams(page, 10);
            }
        }, 2000);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        mPullToRefreshView.postDelayed(new Runnable() {

            @Override
            public void run() {
                page += 1;
                delParams(page, 10);
                mPullToRefreshView.onFooterRefreshComplete();
            }
        }, 2000);
    }


    /**
     * Adapters kept as fields. mHomeBuyGridviewAdapter lives across pages so addDate can add to
     * it; the others are built fresh on each successful reply.
     */
    HomeGriv2Adapter mHomeGriv2Adapter;
    HomeOneDiscussGridviewAdapter mHomeDiscussGridviewAdapter;
    HomeBuyGridviewAdapter mHomeBuyGridviewAdapter;
    HomeCarouselsListViewAdapter mHomeCarouselsListViewAdapter;
    HomeFoundListviewAdapter mHomeFoundListviewAdapter;
    HomeSevenListviewAdapter mHomeSevenListviewAdapter;
    HomeHotweatrherGridviewAdapter mHomeHotweatrherGridviewAdapter;
    HomeHotweatrherListviewAdapter mHomeHotweatrherListiewAdapter;


    /**
     * Loads banner position 2 for the grid in mGridView, reporting through CAR_SUCCESS or
     * CAR_ERROR.
     */
    private void postParams2() {
        String url = "http://www.shop-api.example/appapi/banner/carousels?pos_id=2";
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        Request request = new Request.Builder().get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        // OkHttp runs these callbacks on its own worker thread, so no view is touched here; the
        // result travels to handler as a Message.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(CAR_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                // The body is read once and parsed twice: JSONObject pulls "status", and Gson maps
                // the whole body to Banner. A body that is not JSON or has no "status" throws into
                // the catch, which turns it into CAR_ERROR.
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject josnRootStr = new JSONObject(htmlStr);
                        String status = josnRootStr.getString("status");
                        Gson gson = new Gson();
                        Banner RootStr = gson.fromJson(htmlStr, Banner.class);
                        // Status is compared as a string. "200" attaches the parsed Banner as obj,
                        // while "400" and "404" send the error code with no obj.
                        if (status.equals("200")) {
                            msg.what = CAR_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = CAR_ERROR;
                        } else if (status.equals("404")) {
                            msg.what = CAR_ERROR;
                        }
                    } catch (Exception e) {
                        msg.what = CAR_ERROR;
                        e.printStackTrace();
                    }
                } else {
                    msg.what = CAR_ERROR;
                }
                handler.sendMessage(msg);

            }
        });
    }


    /**
     * Loads banner position 4 for carouselsList, using the same parse steps as postParams2 but
     * reporting DA_SUCCESS or DA_ERROR.
     */
    private void postParams4() {
        String url = "http://www.shop-api.example/appapi/banner/carousels?pos_id=4";
        OkHttpClient okHttpClient = new OkHttpClient();
        final FormBody.Builder formBuilder = new FormBody.Builder();
        Request request = new Request.Builder().get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(DA_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject josnRootStr = new JSONObject(htmlStr);
                        String status = josnRootStr.getString("status");
                        Gson gson = new Gson();
                        Banner RootStr = gson.fromJson(htmlStr, Banner.class);
                        if (status.equals("200")) {
                            msg.what = DA_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = DA_ERROR;
                        } else if (status.equals("404")) {
                            msg.what = DA_ERROR;
                        }
                    } catch (Exception e) {
                        msg.what = DA_ERROR;
                        e.printStackTrace();
                    }
                } else {
                    msg.what = DA_ERROR;
                }
                handler.sendMessage(msg);

            }
        });
    }


    /**
     * Loads banner position 1, which feeds the auto-rotating top pager ViewPager_one through
     * SUCCESS. On ERROR the handler changes nothing, so any banners already shown stay.
     */
    private void postParams1() {
        String url = "http://www.shop-api.example/appapi/banner/carousels?pos_id=1";
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        Request request = new Request.Builder().get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject josnRootStr = new JSONObject(htmlStr);
                        String status = josnRootStr.getString("status");
                        Gson gson = new Gson();
                        Banner RootStr = gson.fromJson(htmlStr, Banner.class);
                        if (status.equals("200")) {
                            msg.what = SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = ERROR;
                        } else if (status.equals("404")) {
                            msg.what = ERROR;
                        }
                    } catch (Exception e) {
                        msg.what = ERROR;
                        e.printStackTrace();
                    }
                } else {
                    msg.what = CAR_ERROR;
                }
                handler.sendMessage(msg);

            }
        });
    }


    //风向标
    private void windvanes() {
        // Loads the wind-vane section. One reply holds three cards (jp, cn and black), which the
        // FIVE_SUCCESS case spreads over lin_view, linRemen1 and linRemen2.
        String url = "http://www.shop-api.example/appapi/main/wind_vanes?pos_id=51";
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        Request request = new Request.Builder().get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(FIVE_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject josnRootStr = new JSONObject(htmlStr);
                        String status = josnRootStr.getString("status");
                        Gson gson = new Gson();
                        final WindVanesEntity RootStr = gson.fromJson(htmlStr, WindVanesEntity.class);
                        if (status.equals("200")) {
                            msg.what = FIVE_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = FIVE_ERROR;
                        } else if (status.equals("404")) {
                            msg.what = FIVE_ERROR;
                        }
                    } catch (Exception e) {
                        msg.what = FIVE_ERROR;
                        e.printStackTrace();
                    }
                } else {
                    msg.what = FIVE_ERROR;
                }
                handler.sendMessage(msg);

            }
        });
    }

    //专题帖子
    private void topicposts() {
        // Loads the featured topic and its posts, sending the auth_token stored through ToolSP as
        // a request header.
        String url = "https://www.shop-api.example/appapi/main/topic_posts?pos_id=5";
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        Request request = new Request.Builder().get()
                .url(url)
                .header("auth_token", ToolSP.get(mContext, "auth_token"))
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(TOPOC_P_SERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject josnRootStr = new JSONObject(htmlStr);
                        String status = josnRootStr.getString("status");
                        Gson gson = new Gson();
                        final TopicPostsEntity RootStr = gson.fromJson(htmlStr, TopicPostsEntity.class);

                        if (status.equals("200")) {
                            msg.what = TOPOC_P_SSUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = TOPOC_P_SERROR;
                        } else if (status.equals("404")) {
                            msg.what = TOPOC_P_SERROR;
                        }
                    } catch (Exception e) {
                        msg.what = TOPOC_P_SERROR;
                        e.printStackTrace();
                    }
                } else {
                    msg.what = TOPOC_P_SERROR;
                }
                handler.sendMessage(msg);

            }
        });
    }


    /**
     * Loads flash sales with the blocking HttpUrl.doGet on a new thread rather than through
     * OkHttp. An empty reply string counts as failure. Any exception, including one from a null
     * reply, is caught and reported as S_ERROR, so handler gets exactly one message.
     */
    public void salseRequest() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                Message msg = new Message();
                try {
                    String json = HttpUrl.doGet("http://www.shop-api.example/appapi/main/flash_sales?pos_id=3");
                    if (!json.equals("")) {
                        Gson gson = new Gson();
                        HomeSalseEntity HomeSalse = gson.fromJson(json, HomeSalseEntity.class);
                        // Here the status is read as an int from the parsed entity, not as a
                        // string from JSONObject as in the OkHttp requests.
                        if (HomeSalse.getStatus() == 200) {
                            msg.obj = HomeSalse;
                            msg.what = S_SUCCESS;
                        } else {
                            msg.what = S_ERROR;
                        }
                    } else {
                        msg.what = S_ERROR;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = S_ERROR;
                }
                handler.sendMessage(msg);
            }
        }).start();
    }


    /**
     * Pages of ViewPager_one, rebuilt on each banner success; the same role ivList plays for vpAd.
     */
    private List<View> ivList0;
    private NoScrollViewPager ViewPager_one;
    /**
     * Moves ViewPager_one on by one page for each TYPE_CHANGE_AD0 that the rotation thread sends.
     * The pager is changed on this handler's looper thread, not on the sleeping worker.
     */
    private Handler mHandler0 = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == TYPE_CHANGE_AD0) {
                ViewPager_one.setCurrentItem(ViewPager_one.getCurrentItem() + 1);
            }
        }

    };

    /**
     * ViewPager选中的类型：自动滚动
     */
    private static final int TYPE_CHANGE_AD0 = 0;
    /**
     * The live rotation thread for ViewPager_one. The loop in startADRotate0 exits once this no
     * longer points at it, so after a stop and a quick restart only the newest thread keeps
     * posting.
     */
    private volatile Thread mThread0;
    /**
     * Written on the UI side and read by the worker; volatile makes the write visible to the loop
     * without locking.
     */
    private volatile boolean isStopThread0 = false;
    /**
     * Kept so setViewPagerChangeListener0 can remove the previous listener before adding a new
     * one. Otherwise each refresh would stack another listener holding an older size.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener0;


    /**
     * Rebuilds the top pager from banner data; the SUCCESS case only calls it with a non-empty
     * list. Each banner becomes a page view from HomeBannerAdapter, and the views are handed to
     * HeaderAdAdapter.
     */
    private void dealWithTheView0(List<Banner.DataBean> list) {


        ivList0.clear();
        int size0 = list.size();
        HomeBannerAdapter adapter0 = new HomeBannerAdapter(mContext, list);

        for (int i = 0; i < adapter0.getCount(); i++) {// 增加ImageView到ivList0列表
            View view0 = adapter0.getView(i);
            ivList0.add(view0);
        }
        HeaderAdAdapter photoAdapter0 = new HeaderAdAdapter(mContext, ivList0);
        ViewPager_one.setAdapter(photoAdapter0);
        // With a single banner there is nothing to rotate: swiping is disabled, the dots are
        // removed and any running rotation is stopped. With two or more, dots, the listener and
        // the rotation are set up, and swiping is allowed again after an earlier single-banner
        // load.
        if (size0 == 1) {
            ViewPager_one.setNoScroll(true);
            homeMan_one.removeAllViews();
            stopADRotate0();
        } else {
            addIndicatorImageViews0(size0);
            setViewPagerChangeListener0(size0);
            startADRotate0();
            ViewPager_one.setNoScroll(false);
        }

    }

    /**
     * 添加显示广告位置的ImageView
     *
     * @param size
     */
    private void addIndicatorImageViews0(int size) {
        // Old dots are removed first, so a refresh with fewer banners leaves no extra dots.
        // Example: size 3 gives three 10 dp dots; the second and third get a 7 dp left margin, and
        // only the first starts enabled because page 0 is shown first.
        homeMan_one.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView iv = new ImageView(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ToolUnit.dipTopx(10), ToolUnit.dipTopx(10));
            if (i != 0) {// 第一个不需要左边距
                lp.leftMargin = ToolUnit.dipTopx(7);
            }
            iv.setLayoutParams(lp);
            iv.setBackgroundResource(R.drawable.xml_round_orange_grey);
            iv.setEnabled(false);
            if (i == 0)
                iv.setEnabled(true);
            homeMan_one.addView(iv);
        }
    }


    /**
     * Replaces the top pager's page listener with one that marks the dot for the selected page.
     * size is captured per call, which is why the older listener must be removed.
     */
    private void setViewPagerChangeListener0(final int size) {
        if (mPageChangeListener0 != null) {
            ViewPager_one.removeOnPageChangeListener(mPageChangeListener0);
        }
        mPageChangeListener0 = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (ivList0 != null && ivList0.size() > 0) {
                    // Folds the pager position back into the dot range. Example: size 3 and
                    // position 7 give dot 1, so positions past the last banner still light the
                    // right dot.
                    int newPosition = position % size;
                    for (int i = 0; i < size; i++) {
                        homeMan_one.getChildAt(i).setEnabled(false);
                        if (i == newPosition) {
                            homeMan_one.getChildAt(i).setEnabled(true);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        ViewPager_one.addOnPageChangeListener(mPageChangeListener0);
    }


    /**
     * Starts the 5 s rotation for the top pager. It does nothing if there are fewer than two pages
     * or a rotation thread already exists, so repeated calls start at most one thread.
     */
    private void startADRotate0() {
        if (ivList0 == null || ivList0.size() <= 1 || mThread0 != null) {
            return;
        }
        isStopThread0 = false;
        mThread0 = new Thread(new Runnable() {
            @Override
            public void run() {
                // Both the stop flag and thread identity are checked before and after the sleep. A
                // stop or a replacement during the 5 s wait then ends this thread without sending
                // one last page change.
                while (!isStopThread0 && mThread0 == Thread.currentThread()) {
                    SystemClock.sleep(5 * 1000);
                    if (!isStopThread0 && mThread0 == Thread.currentThread()) {
                        mHandler0.sendEmptyMessage(TYPE_CHANGE_AD0);
                    }
                }
            }
        });
        mThread0.start();

    }

    /**
     * Does not interrupt the worker. Setting the flag and clearing the reference makes the loop
     * exit after its current sleep at the latest.
     */
    private void stopADRotate0() {
        isStopThread0 = true;
        mThread0 = null;
    }

    /**
     * Rotation thread, stop flag and page listener for vpAd, with the same roles as mThread0,
     * isStopThread0 and mPageChangeListener0 for the top pager.
     */
    private volatile Thread mThread;
    private volatile boolean isStopThread = false;
    private ViewPager.OnPageChangeListener mPageChangeListener;

    /**
     * 处理广告显示
     *
     * @param list 广告信息列表
     */
    private void dealWithTheView(List<HomeSalseEntity.DataBean> list) {


        // Same steps as dealWithTheView0, but for flash sales: HomeSalesAdapter builds the pages
        // and the dots go into llIndexContainer. The S_SUCCESS case only calls it with a non-empty
        // list.
        ivList.clear();
        int size = list.size();
        HomeSalesAdapter adapter = new HomeSalesAdapter(mContext, list);

        for (int i = 0; i < adapter.getCount(); i++) {// 增加ImageView到ivList列表
            View view = adapter.getView(i);
            ivList.add(view);
        }
        HeaderAdAdapter photoAdapter = new HeaderAdAdapter(mContext, ivList);
        vpAd.setAdapter(photoAdapter);
        if (size == 1) {
            vpAd.setNoScroll(true);
            llIndexContainer.removeAllViews();
            stopADRotate();
        } else {
            addIndicatorImageViews(size);
            setViewPagerChangeListener(size);
            startADRotate();
            vpAd.setNoScroll(false);
        }
    }

    /**
     * 添加显示广告位置的ImageView
     *
     * @param size
     */
    private void addIndicatorImageViews(int size) {
        // Same dot layout as addIndicatorImageViews0 (10 dp dots, 7 dp gaps, first enabled), drawn
        // with the xml_round_orange_grey_s background.
        llIndexContainer.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView iv = new ImageView(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ToolUnit.dipTopx(10), ToolUnit.dipTopx(10));
            if (i != 0) {// 第一个不需要左边距
                lp.leftMargin = ToolUnit.dipTopx(7);
            }
            iv.setLayoutParams(lp);
            iv.setBackgroundResource(R.drawable.xml_round_orange_grey_s);
            iv.setEnabled(false);
            if (i == 0)
                iv.setEnabled(true);
            llIndexContainer.addView(iv);
        }
    }

    /**
     * 设置改变监听
     *
     * @param size
     */
    private void setViewPagerChangeListener(final int size) {
        // Removes the old listener before adding the new one, for the same reason as
        // setViewPagerChangeListener0. The new listener maps position % size to a dot in
        // llIndexContainer.
        if (mPageChangeListener != null) {
            vpAd.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                if (ivList != null && ivList.size() > 0) {
                    int newPosition = position % size;
                    for (int i = 0; i < size; i++) {
                        llIndexContainer.getChildAt(i).setEnabled(false);
                        if (i == newPosition) {
                            llIndexContainer.getChildAt(i).setEnabled(true);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        };
        vpAd.addOnPageChangeListener(mPageChangeListener);
    }

    /**
     * 开始轮播图切换
     */
    private void startADRotate() {
        // Guard shared with startADRotate0: fewer than two sales or a live thread means no new
        // rotation. The worker sends TYPE_CHANGE_AD to mHandler every 5 s until stopped or
        // replaced.
        if (ivList == null || ivList.size() <= 1 || mThread != null) {
            return;
        }
        isStopThread = false;
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!isStopThread && mThread == Thread.currentThread()) {
                    SystemClock.sleep(5 * 1000);
                    if (!isStopThread && mThread == Thread.currentThread()) {
                        mHandler.sendEmptyMessage(TYPE_CHANGE_AD);
                    }
                }
            }
        });
        mThread.start();

    }

    /**
     * Lets the vpAd rotation thread exit after its current sleep. A later startADRotate sees
     * mThread as null and may start a fresh thread.
     */
    private void stopADRotate() {
        isStopThread = true;
        mThread = null;
    }

    /**
     * ViewPager选中的类型：自动滚动
     */
    private static final int TYPE_CHANGE_AD = 0;
    /**
     * Advances vpAd by one page per TYPE_CHANGE_AD. Sharing the value 0 with TYPE_CHANGE_AD0
     * causes no mix-up, because each code goes to a different Handler.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == TYPE_CHANGE_AD) {
                vpAd.setCurrentItem(vpAd.getCurrentItem() + 1);
            }
        }

    };


    //热卖商品
    public void delParams(final int pageIndex, int num) {
        String token = ToolSP.get(mContext, "auth_token");
        // Builds the page query. Example: pageIndex 2 and num 10 give p=2&cid=1&num=10.
        String url = "https://www.shop-api.example/appapi/main/hot_products?" + "p=" + pageIndex + "&cid=1&" + "num=" + num;
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        Request request = new Request.Builder().get()
                .url(url)
                .header("auth_token", ToolSP.get(mContext, "auth_token"))
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(DJ_ERROR);
                // A network failure on a page beyond 1 steps page back, so the next pull-up asks
                // for the same page again instead of skipping it.
                restorePage0(pageIndex);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject josnRootStr = new JSONObject(htmlStr);
                        String status = josnRootStr.getString("status");
                        Gson gson = new Gson();
                        // Unlike the banner requests, the entity is parsed only on "200". A
                        // malformed 200 body therefore ends in the catch, which reports DJ_ERROR
                        // and also rolls the page back.
                        if (status.equals("200")) {
                            final HotProductsEntity RootStr = gson.fromJson(htmlStr, HotProductsEntity.class);
                            msg.what = DJ_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = DJ_ERROR;
                        } else if (status.equals("404")) {
                            msg.what = DJ_ERROR;
                        }
                    } catch (Exception e) {
                        msg.what = DJ_ERROR;
                        e.printStackTrace();
                        restorePage0(pageIndex);
                    }
                } else {
                    msg.what = DJ_ERROR;
                }
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * Posted to handler so page is only changed on the thread that runs the refresh runnables and
     * addDate. It steps back only if page still equals the failed page and that page is above 1.
     * Example: pull-up sets page to 3 and the load fails, so page becomes 2; if a pull-down has
     * meanwhile reset page to 1, nothing changes.
     */
    private void restorePage0(final int p) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (page == p && p > 1) {
                    page--;
                }
            }
        });
    }


    /**
     * Loads a specials list for a position and type. onCreateView and onHeaderRefresh call it with
     * (6, 2), and its DJQ_ codes fill homeFoundListview.
     */
    public void specials(int pos_id, int s_type) {
        String url = "http://www.shop-api.example/appapi/main/specials?" + "pos_id=" + pos_id + "&" + "s_type=" + s_type;
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        Request request = new Request.Builder().get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(DJQ_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject josnRootStr = new JSONObject(htmlStr);
                        String status = josnRootStr.getString("status");
                        Gson gson = new Gson();
                        if (status.equals("200")) {
                            Home67Entity RootStr = gson.fromJson(htmlStr, Home67Entity.class);
                            msg.what = DJQ_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = DJQ_ERROR;
                        } else if (status.equals("404")) {
                            msg.what = DJQ_ERROR;
                        }
                    } catch (Exception e) {
                        msg.what = DJQ_ERROR;
                        e.printStackTrace();
                    }
                } else {
                    msg.what = DJQ_ERROR;
                }
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * Same request as specials, but reported with DJQQ_ codes. It is called with (7, 1) and fills
     * homeSevenListview.
     */
    public void specials1(int pos_id, int s_type) {
        String url = "http://www.shop-api.example/appapi/main/specials?" + "pos_id=" + pos_id + "&" + "s_type=" + s_type;
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        Request request = new Request.Builder().get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(DJQQ_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject josnRootStr = new JSONObject(htmlStr);
                        String status = josnRootStr.getString("status");
                        Gson gson = new Gson();
                        if (status.equals("200")) {
                            Home67Entity RootStr = gson.fromJson(htmlStr, Home67Entity.class);
                            msg.what = DJQQ_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = DJQQ_ERROR;
                        } else if (status.equals("404")) {
                            msg.what = DJQQ_ERROR;
                        }
                    } catch (Exception e) {
                        msg.what = DJQQ_ERROR;
                        e.printStackTrace();
                    }
                } else {
                    msg.what = DJQQ_ERROR;
                }
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * Single switch that every request reports to; all view changes for the feeds happen here.
     * Success cases cast obj to the entity their request attached, so a code must always arrive
     * with the matching object type.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case S_SUCCESS:

                    HomeSalseEntity mSalse = (HomeSalseEntity) msg.obj;
                    // Empty sales data hides the pager, its divider and its dots, the same result
                    // as S_ERROR.
                    if (mSalse.getData().size() != 0) {

                        dealWithTheView(mSalse.getData());
                        vpAd.setVisibility(View.VISIBLE);
                        view_vp.setVisibility(View.VISIBLE);
                        llIndexContainer.setVisibility(View.VISIBLE);
                    } else {
                        view_vp.setVisibility(View.GONE);
                        llIndexContainer.setVisibility(View.GONE);
                        vpAd.setVisibility(View.GONE);
                    }
                    break;
                case S_ERROR:
                    view_vp.setVisibility(View.GONE);
                    llIndexContainer.setVisibility(View.GONE);
                    vpAd.setVisibility(View.GONE);
                    break;
                // A failed topic load hides the whole topic block, including the parts
                // onCreateView had already hidden.
                case TOPOC_P_SERROR:
                    rl_rl_6.setVisibility(View.GONE);
                    title_lin.setVisibility(View.GONE);
                    homeitmeimg.setVisibility(View.GONE);
                    cover.setVisibility(View.GONE);
                    lin_home.setVisibility(View.GONE);
                    view6.setVisibility(View.GONE);
                    homeDiscussGridview.setVisibility(View.GONE);
                    break;

                case SUCCESS:

                    final Banner mBanner1 = (Banner) msg.obj;
                    // An empty banner list hides the top pager and its dots instead of building an
                    // empty pager.
                    if (mBanner1.getData().size() != 0) {

                        dealWithTheView0(mBanner1.getData());
                    } else {
                        ViewPager_one.setVisibility(View.GONE);
                        homeMan_one.setVisibility(View.GONE);
                    }
                    break;
                // CAR_ERROR, ERROR and DJ_ERROR change no view, so whatever the last successful
                // load showed stays on screen.
                case CAR_ERROR:
                    break;
                case TOPOC_P_SSUCCESS:
                    final TopicPostsEntity topicentity = (TopicPostsEntity) msg.obj;
                    // Builds the posts grid from the reply. The topic image goes into homeitmeimg
                    // and the mengban resource into cover, which sits on top of it.
                    mHomeDiscussGridviewAdapter = new HomeOneDiscussGridviewAdapter(mContext, topicentity.getData().getPosts());
                    if (mHomeDiscussGridviewAdapter != null) {
                        imageManager.loadUrlImage(topicentity.getData().getTopic().getImage_path(), homeitmeimg);
                        imageManager.loadResImage(R.mipmap.mengban, cover);
                        // An empty topic title hides the title row rather than showing a blank
                        // label.
                        if (!topicentity.getData().getTopic().getTitle().equals("")) {
                            title_topic.setText(topicentity.getData().getTopic().getTitle());
                        } else {
                            title_lin.setVisibility(View.GONE);
                        }
                        rl_rl_6.setVisibility(View.VISIBLE);
                        view6.setVisibility(View.VISIBLE);
                        homeDiscussGridview.setAdapter(mHomeDiscussGridviewAdapter);
                        // The click opens topic details with the topic id captured from this
                        // reply. A later refresh sets a new listener with the new id.
                        cover.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, TopicDeailsAty.class);
                                intent.putExtra("id", topicentity.getData().getTopic().getTopic_id());
                                mContext.startActivity(intent);
                            }
                        });
                    }
                    break;

                case CAR_SUCCESS:
                    final Banner mBanner = (Banner) msg.obj;
                    final List<Banner.DataBean> myDataset = new ArrayList<>();
                    if (mBanner.getData() != null) {
                        // The grid takes at most four banners. Example: 6 banners give the first
                        // 4, while 3 banners are used as they are. A null list hides the grid.
                        if (mBanner.getData().size() > 4) {
                            for (int i = 0; i < 4; i++) {
                                myDataset.add(mBanner.getData().get(i));
                            }
                            mHomeGriv2Adapter = new HomeGriv2Adapter(mContext, myDataset);
                        } else {
                            mHomeGriv2Adapter = new HomeGriv2Adapter(mContext, mBanner.getData());
                        }
                        mGridView.setAdapter(mHomeGriv2Adapter);
                    } else {
                        mGridView.setVisibility(View.GONE);
                    }

                    break;
                case DA_SUCCESS:
                    Banner mBanner4 = (Banner) msg.obj;
                    // The whole pos_id=4 list goes to carouselsList, and the list and its divider
                    // are shown again after any earlier DA_ERROR.
                    mHomeCarouselsListViewAdapter = new HomeCarouselsListViewAdapter(mContext, mBanner4.getData());
                    carouselsList.setAdapter(mHomeCarouselsListViewAdapter);
                    carouselsList.setVisibility(View.VISIBLE);
                    view4.setVisibility(View.VISIBLE);
                    break;
                case DA_ERROR:
                    carouselsList.setVisibility(View.GONE);
                    view4.setVisibility(View.GONE);
                    break;
                case ERROR:
                    break;
                case DJ_SUCCESS:
                    HotProductsEntity mHotProductsEntity = (HotProductsEntity) msg.obj;
                    // Hot-product pages go to addDate, which decides from page whether to replace
                    // or add.
                    addDate(mHotProductsEntity.getData());
                    break;
                case DJ_ERROR:
                    break;
                case FIVE_SUCCESS:
                    // Fills the three wind-vane cards from one reply. The jp card is always filled
                    // and clickable; the cn and black cards are each shown only when both their
                    // title and image path are non-empty.
                    final WindVanesEntity Hotweather = (WindVanesEntity) msg.obj;
                    lin_view.setVisibility(View.VISIBLE);
                    imageManager.loadUrlImage(Hotweather.getData().getJp_wind_vane().getImage_path(), orderItmeImg);
                    homeHotweatrherTitle.setText(Hotweather.getData().getJp_wind_vane().getTitle());
                    homeHotweatrherContent.setText(Hotweather.getData().getJp_wind_vane().getIntro());
                    final List<WindVanesEntity.DataBean.JpWindVaneBean.ProdsBean> GridData = Hotweather.getData().getJp_wind_vane().getProds();
                    linRemen.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent in = new Intent(mContext, MonthlyFocusListAty.class);
                            in.putExtra("id", Hotweather.getData().getJp_wind_vane().getWv_id());
                            mContext.startActivity(in);
                        }
                    });
                    // At most three products are shown. Example: 5 products give indices 0 to 2; 2
                    // products are used as the full list.
                    List<WindVanesEntity.DataBean.JpWindVaneBean.ProdsBean> GridDataDb = new ArrayList<>();
                    if (Hotweather.getData().getJp_wind_vane().getProds().size() > 0) {
                        // 最多显示前三个商品
                        if (Hotweather.getData().getJp_wind_vane().getProds().size() > 2) {
                            for (int i = 0; i <= 2; i++) {
                                GridDataDb.add(Hotweather.getData().getJp_wind_vane().getProds().get(i));
                            }
                            mHomeHotweatrherGridviewAdapter = new HomeHotweatrherGridviewAdapter(mContext, GridDataDb);
                        } else {
                            mHomeHotweatrherGridviewAdapter = new HomeHotweatrherGridviewAdapter(mContext, GridData);
                        }

                        homeHotweatrherGridview.setAdapter(mHomeHotweatrherGridviewAdapter);
                        homeHotweatrherGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                Intent in = new Intent(mContext, ShoppingDetailsAty.class);
                                // The clicked position i indexes the full product list. This
                                // matches the shown cell, because the grid holds the first three
                                // products in the same order.
                                in.putExtra("id", Hotweather.getData().getJp_wind_vane().getProds().get(i).getProd_id());
                                mContext.startActivity(in);
                            }
                        });
                    }
                    // The cn card needs both a title and an image path; otherwise linRemen1 is
                    // hidden.
                    if (!Hotweather.getData().getCn_wind_vane().getTitle().equals("") && !Hotweather.getData().getCn_wind_vane().getImage_path().equals("")) {
                        imageManager.loadUrlImage(Hotweather.getData().getCn_wind_vane().getImage_path(), orderItmeImg1);
                        homeHotweatrherTitle1.setText(Hotweather.getData().getCn_wind_vane().getTitle());
                        homeHotweatrherContent1.setText(Hotweather.getData().getCn_wind_vane().getIntro());
                    } else {
                        linRemen1.setVisibility(View.GONE);
                    }
                    // Set even when linRemen1 was just hidden. It opens the focus list for the cn
                    // card's wv_id.
                    linRemen1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent in = new Intent(mContext, MonthlyFocusListAty.class);
                            in.putExtra("id", Hotweather.getData().getCn_wind_vane().getWv_id());
                            mContext.startActivity(in);
                        }
                    });

                    // The black card is shown and made clickable only with both a title and an
                    // image; it opens BlacKHorseAty instead of the focus list.
                    if (!Hotweather.getData().getBlack_wind_vane().getTitle().equals("") && !Hotweather.getData().getBlack_wind_vane().getImage_path().equals("")) {
                        imageManager.loadUrlImage(Hotweather.getData().getBlack_wind_vane().getImage_path(), orderItmeImg2);
                        homeHotweatrherTitle2.setText(Hotweather.getData().getBlack_wind_vane().getTitle());
                        homeHotweatrherContent2.setText(Hotweather.getData().getBlack_wind_vane().getIntro());
                        linRemen2.setVisibility(View.VISIBLE);
                        linRemen2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent in = new Intent(mContext, BlacKHorseAty.class);
                                in.putExtra("id", Hotweather.getData().getBlack_wind_vane().getWv_id());
                                mContext.startActivity(in);
                            }
                        });
                    } else {
                        linRemen2.setVisibility(View.GONE);
                    }
                    break;
                case FIVE_ERROR:
                    // A failed load hides the jp card's container and the black card; linRemen1
                    // keeps its earlier state.
                    lin_view.setVisibility(View.GONE);
                    linRemen2.setVisibility(View.GONE);
                    break;
                case DJQQ_SUCCESS:
                    Home67Entity mHome67Entity = (Home67Entity) msg.obj;
                    // Empty data leaves the section as it was, neither shown nor hidden. Only
                    // DJQQ_ERROR hides view8 and lin_view8.
                    if (mHome67Entity.getData().size() != 0) {
                        mHomeSevenListviewAdapter = new HomeSevenListviewAdapter(mContext, mHome67Entity.getData());
                        if (mHomeSevenListviewAdapter != null) {
                            homeSevenListview.setAdapter(mHomeSevenListviewAdapter);
                        }
                        view8.setVisibility(View.VISIBLE);
                        lin_view8.setVisibility(View.VISIBLE);
                    }
                    break;
                case DJQQ_ERROR:
                    view8.setVisibility(View.GONE);
                    lin_view8.setVisibility(View.GONE);
                    break;
                case DJQ_SUCCESS:
                    Home67Entity mHome67Entity1 = (Home67Entity) msg.obj;
                    // Same pattern for the list from specials: data shows view7, lin_view7 and the
                    // list; empty data changes nothing.
                    if (mHome67Entity1.getData().size() != 0) {
                        mHomeFoundListviewAdapter = new HomeFoundListviewAdapter(mContext, mHome67Entity1.getData());
                        if (mHomeFoundListviewAdapter != null) {
                            homeFoundListview.setAdapter(mHomeFoundListviewAdapter);
                        }
                        view7.setVisibility(View.VISIBLE);
                        lin_view7.setVisibility(View.VISIBLE);
                        homeFoundListview.setVisibility(View.VISIBLE);
                    }
                    break;
                case DJQ_ERROR:
                    view7.setVisibility(View.GONE);
                    lin_view7.setVisibility(View.GONE);
                    homeFoundListview.setVisibility(View.GONE);
                    break;
            }
        }
    };
    /**
     * Ignores what and hides the cover; the only message it receives is the one mRunnable sends.
     */
    Handler mHandler1 = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            rl_pg_main.setVisibility(View.GONE);
        }
    };
    /**
     * Queued in onCreateView with a 2500 ms delay; running it is what removes the cover.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler1.sendEmptyMessage(1);
        }
    };


    /**
     * Turns one hot-product page into grid rows; a null list is ignored. The first page ever
     * loaded creates the adapter and attaches it to homeBuyGridview; later pages reuse that
     * adapter.
     */
    public void addDate(List<HotProductsEntity.DataBean> myinvestList) {
        if (myinvestList != null) {
            if (mHomeBuyGridviewAdapter == null) {
                mHomeBuyGridviewAdapter = new HomeBuyGridviewAdapter(mContext, myinvestList);
                homeBuyGridview.setAdapter(mHomeBuyGridviewAdapter);
            } else {
                // Page 1 comes from the first load or a header refresh and goes to clear. Any
                // later page goes to setListAll, which receives only the new page's rows.
                if (page == 1) {
                    mHomeBuyGridviewAdapter.clear(myinvestList);
                } else {
                    mHomeBuyGridviewAdapter.setListAll(myinvestList);
                }
            }
        }
    }

    /**
     * Stops both rotation threads, because the pagers leave the screen while mView is kept.
     * onCreateView restarts them when the cached view is shown again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopADRotate0();
        stopADRotate();
    }
}
