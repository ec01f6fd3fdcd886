/*
 * Builds a home-page fragment with an auto-rotating image carousel, two image grids, a discussion
 * grid and a paged product grid inside a pull-to-refresh container. onCreateView fires five
 * asynchronous requests. Each OkHttp callback parses the JSON reply off the main thread and sends
 * a Message to handler, which sets adapters and visibility on its own thread. Pulling down
 * re-sends all five requests and resets page to 1, while pulling up asks for the next product
 * page. A background thread posts a tick to mHandler0 every five seconds to advance the carousel,
 * and onDestroyView stops it.
 */
package com.dranevia.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.adapter.ChannelImteGridAdapter;
import com.dranevia.adapter.HeaderAdAdapter;
import com.dranevia.adapter.HomeBannerAdapter;
import com.dranevia.adapter.HomeBuyGridviewAdapter;
import com.dranevia.adapter.HomeDiscussGridviewAdapter;
import com.dranevia.adapter.HomeGriv2Adapter;
import com.dranevia.base.BaseFragment;
import com.dranevia.entity.Banner;
import com.dranevia.entity.HometypeEntity;
import com.dranevia.entity.HotProductsEntity;
import com.dranevia.entity.TopicBaseEntity;
import com.dranevia.entity.TopicPostsEntity;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.tools.ToolDate;
import com.dranevia.tools.ToolUnit;
import com.dranevia.tools.ToolsFile;
import com.dranevia.view.NoScrollViewPager;
import com.dranevia.view.SmoothListView.PullToRefreshView;
import com.dranevia.view.custormView.CustormGridView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Registers itself with mPullToRefreshView for both pull directions in onCreateView;
 * onHeaderRefresh and onFooterRefresh below are those callbacks.
 */
public class SearsFiveFrag extends BaseFragment implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    public static final int SUCCESS = 1013;//加载轮播图1
    public static final int ERROR = 1014;//加载轮播图1
    /**
     * Message codes for handler.what, in success/error pairs: SUCCESS/ERROR for the carousel,
     * FIVE_* for mGridView2, CAR_* for mGridView, DJ_* for the product grid and TOPOC_P_* for the
     * discussion grid.
     */
    public static final int FIVE_SUCCESS = 1111;
    public static final int FIVE_ERROR = 1112;
    public static final int CAR_SUCCESS = 1222;
    public static final int CAR_ERROR = 1221;
    public static final int DJ_SUCCESS = 1444;
    public static final int DJ_ERROR = 1441;
    public static final int TOPOC_P_SSUCCESS = 1666;
    public static final int TOPOC_P_SERROR = 1661;
    NoScrollViewPager ViewPager_one;
    CustormGridView mGridView2;
    CustormGridView homeBuyGridview;
    CustormGridView homeDiscussGridview;
    /**
     * 轮播图指示点容器
     */
    LinearLayout homeMan_one;
    CustormGridView mGridView;
    View view;
    View view1;
    LinearLayout lin_grid;
    LinearLayout lin_grid1;
    LinearLayout lin_home;
    List<HometypeEntity.ItemsBean> beans;
    /**
     * Current product page, passed to delParams by every caller shown here. A header refresh
     * resets it to 1, a footer refresh raises it, and restorePage0 lowers it again when that page
     * fails. addDate reads it to decide which adapter method receives the rows.
     */
    private int page = 1;
    private Context mContext;
    private View mView;
    private LayoutInflater inflater;
    private PullToRefreshView mPullToRefreshView;
    ImageManager imageManager;
    ChannelImteGridAdapter mChannelImteAdapter;
    HomeBuyGridviewAdapter mHomeBuyGridviewAdapter;
    HomeGriv2Adapter mHomeGriv2Adapter;
    HomeDiscussGridviewAdapter mHomeDiscussGridviewAdapter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in mView. When the fragment's view is recreated, the same
        // tree is returned, so the requests below are not sent again and the existing adapters
        // stay in place. The rotation stopped in onDestroyView is started again.
        if (mView != null) {
            startADRotate0();
            return mView;
        } else {
            // Reached while mView is still null: inflates the layout, finds every section and
            // fires the initial requests. Results arrive later through handler, so the view fields
            // are assigned before the requests are sent.
            mView = inflater.inflate(R.layout.frag_home_one_text, container, false);
            mPullToRefreshView = (PullToRefreshView) mView.findViewById(R.id.main_pull_refresh_view);
            mContext = getActivity();
            imageManager = new ImageManager(mContext);
            // ivList0 must exist before a SUCCESS message reaches dealWithTheView0, which clears
            // and refills it.
            ivList0 = new ArrayList<>();
            ViewPager_one = (NoScrollViewPager) mView.findViewById(R.id.vp_ad_one);
            homeMan_one = (LinearLayout) mView.findViewById(R.id.ll_index_container_one);
            mGridView = (CustormGridView) mView.findViewById(R.id.img_gv_2);
            mGridView2 = (CustormGridView) mView.findViewById(R.id.img_gv);
            view = mView.findViewById(R.id.view);
            lin_grid = (LinearLayout) mView.findViewById(R.id.lin_grid);
            homeDiscussGridview = (CustormGridView) mView.findViewById(R.id.home_discuss_gridview);
            view1 = mView.findViewById(R.id.view1);
            lin_home = (LinearLayout) mView.findViewById(R.id.lin_home);
            homeBuyGridview = (CustormGridView) mView.findViewById(R.id.home_buy_gridview);
            lin_grid1 = (LinearLayout) mView.findViewById(R.id.lin_grid1);
            // The three carousel calls hit the same endpoint with different pos_id values; their
            // callbacks route each reply by message code: 29 to the carousel, 30 to mGridView, 31
            // to mGridView2, and 32 goes to the discussion grid.
            postParams1("29");
            postParams2("30");
            postParams3("31");
            topicposts4("32");
            // Requests the first page of ten products; page is still 1 at this point.
            delParams(page, 10);
            mGridView.setFocusable(false);
            mGridView2.setFocusable(false);
            homeDiscussGridview.setFocusable(false);
            homeBuyGridview.setFocusable(false);
            mPullToRefreshView.setOnHeaderRefreshListener(this);
            mPullToRefreshView.setOnFooterRefreshListener(this);
            mPullToRefreshView.setLastUpdated("更新于:" + ToolDate.currentTime());
            return mView;
        }
    }

    /**
     * Feeds a product page into the grid. The first non-null list creates the adapter; later lists
     * go to clear while page is 1 and to setListAll for higher pages. It reads the field page at
     * the moment the message is handled, not the page the request was sent for. A null list is
     * ignored and the grid keeps its rows.
     */
    public void addDate(List<HotProductsEntity.DataBean> myinvestList) {
        if (myinvestList != null) {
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
    @Override
    public void onHeaderRefresh(final PullToRefreshView view) {
        // Waits 2000 ms, then closes the refresh header before sending the requests, so the header
        // is hidden while the new data is still loading.
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPullToRefreshView.onHeaderRefreshComplete("更新于:" + ToolDate.currentTime());
                mPullToRefreshView.onHeaderRefreshComplete();
                postParams1("29");
                postParams2("30");
                postParams3("31");
                topicposts4("32");
                // page is reset before delParams so the request asks for p=1 and addDate takes the
                // page-1 branch when the result arrives.
                page = 1;
                delParams(page, 10);
            }
        }, 2000);
    }

    @Override
    public void onFooterRefresh(final PullToRefreshView view) {
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // page is raised before the request, e.g. from 1 to 2 on the first pull-up; if
                // page 2 then fails, restorePage0 sets it back to 1 so the next pull-up asks for
                // page 2 again.
                page++;
                delParams(page, 10);
                mPullToRefreshView.onFooterRefreshComplete();
            }
        }, 2000);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * what value of the carousel tick; it is used only with mHandler0, so it may share a value
     * with nothing in handler's codes.
     */
    private static final int TYPE_CHANGE_AD0 = 0;
    private List<View> ivList0;// 图片资源的数组
    /**
     * The running rotation thread, or null. Volatile because the main thread writes it in start
     * and stop while the rotation thread reads it on each loop to learn whether it is still the
     * current one.
     */
    private volatile Thread mThread0;
    /** 是否停止轮播线程  */
    private volatile boolean isStopThread0 = false;
    /**
     * Kept so a reload of the carousel can detach the previous listener before adding a new one.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener0;

    /**
     * Receives the request results. Created with the no-argument constructor, it runs on the
     * looper of the thread that created the fragment, so the OkHttp callbacks hand their results
     * here instead of changing views from their background threads.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS://轮播广告
                    Banner mBanner1 = (Banner) msg.obj;
                    // An empty carousel list hides both the pager and the dot row; a non-empty one
                    // shows them and rebuilds the pages.
                    if (mBanner1.getData().size() != 0) {
                        ViewPager_one.setVisibility(View.VISIBLE);
                        homeMan_one.setVisibility(View.VISIBLE);
                        dealWithTheView0(mBanner1.getData());
                    } else {
                        ViewPager_one.setVisibility(View.GONE);
                        homeMan_one.setVisibility(View.GONE);
                    }
                    break;
                case ERROR:
                    ViewPager_one.setVisibility(View.GONE);
                    homeMan_one.setVisibility(View.GONE);
                    break;
                case FIVE_SUCCESS:
                    Banner mBanner3 = (Banner) msg.obj;
                    if (mBanner3.getData().size() != 0) {
                        // A new adapter replaces the old one on each successful reply, so after a
                        // header refresh the grid shows only the fresh list.
                        mChannelImteAdapter = new ChannelImteGridAdapter(mContext, mBanner3.getData());
                        mGridView2.setAdapter(mChannelImteAdapter);
                        mGridView2.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                        lin_grid.setVisibility(View.VISIBLE);
                    } else {
                        mGridView2.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                        lin_grid.setVisibility(View.GONE);
                    }
                    break;
                case FIVE_ERROR:
                    mGridView2.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    lin_grid.setVisibility(View.GONE);
                    break;
                case DJ_SUCCESS:
                    HotProductsEntity mHotProductsEntity = (HotProductsEntity) msg.obj;
                    // The product grid is made visible even when getData returns null, because
                    // addDate then leaves its rows unchanged.
                    addDate(mHotProductsEntity.getData());
                    homeBuyGridview.setVisibility(View.VISIBLE);
                    break;
                case DJ_ERROR:
                    // arg1 carries the page the failed request asked for. Only a failure of page 1
                    // hides the grid; a failed later page leaves the rows already shown in place.
                    if (msg.arg1 == 1) {
                        homeBuyGridview.setVisibility(View.GONE);
                    }
                    break;
                case TOPOC_P_SSUCCESS:
                    TopicBaseEntity topicentity = (TopicBaseEntity) msg.obj;
                    if (topicentity.getData().getPosts().size() != 0) {
                        mHomeDiscussGridviewAdapter = new HomeDiscussGridviewAdapter(mContext, topicentity.getData().getPosts());
                        homeDiscussGridview.setAdapter(mHomeDiscussGridviewAdapter);
                        view1.setVisibility(View.VISIBLE);
                        lin_home.setVisibility(View.VISIBLE);
                        homeDiscussGridview.setVisibility(View.VISIBLE);
                    } else {
                        view1.setVisibility(View.GONE);
                        lin_home.setVisibility(View.GONE);
                        homeDiscussGridview.setVisibility(View.GONE);
                    }
                    break;
                case TOPOC_P_SERROR:
                    view1.setVisibility(View.GONE);
                    lin_home.setVisibility(View.GONE);
                    homeDiscussGridview.setVisibility(View.GONE);
                    break;
                case CAR_SUCCESS:
                    Banner mBanner = (Banner) msg.obj;
                    List<Banner.DataBean> myDataset = new ArrayList<Banner.DataBean>();
                    if (mBanner.getData() != null) {
                        // At most eight entries are shown: with 12 items, indices 0 to 7 are
                        // copied into myDataset; with 5 items the original list is passed
                        // directly. A null list hides the grid.
                        if (mBanner.getData().size() > 8) {
                            for (int i = 0; i < 8; i++) {
                                myDataset.add(mBanner.getData().get(i));
                            }
                            mHomeGriv2Adapter = new HomeGriv2Adapter(mContext, myDataset);
                        } else {
                            mHomeGriv2Adapter = new HomeGriv2Adapter(mContext, mBanner.getData());
                        }
                        mGridView.setAdapter(mHomeGriv2Adapter);
                        mGridView.setVisibility(View.VISIBLE);
                    } else {
                        mGridView.setVisibility(View.GONE);
                    }
                    break;
                case CAR_ERROR:
                    mGridView.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Rotation must stop here because mView is kept and reused; onCreateView starts it again
        // when the cached view is returned.
        stopADRotate0();
        // Pending result messages are dropped and Glide's memory cache is cleared only on the main
        // thread, which Glide's clearMemory requires.
        if (Util.isOnMainThread()) {
            handler.removeCallbacksAndMessages(null);
            Glide.get(getActivity()).clearMemory();
        }
    }

    /**
     * Rebuilds the carousel from a fresh list. ivList0 is emptied and refilled with one view per
     * entry taken from HomeBannerAdapter.getView, then wrapped in a new HeaderAdAdapter;
     * startADRotate0 checks this same list for more than one page.
     */
    private void dealWithTheView0(List<Banner.DataBean> list) {
        ivList0.clear();
        int size = list.size();
        HomeBannerAdapter adapter = new HomeBannerAdapter(mContext, list);
        for (int i = 0; i < adapter.getCount(); i++) {
            ivList0.add(adapter.getView(i));
        }
        HeaderAdAdapter photoAdapter = new HeaderAdAdapter(mContext, ivList0);
        ViewPager_one.setAdapter(photoAdapter);
        // With a single entry there is nothing to rotate: swiping is disabled, dots are removed
        // and any running rotation thread is told to stop. With two or more, dots and the page
        // listener are rebuilt for the new size before rotation starts.
        if (size == 1) {
            ViewPager_one.setNoScroll(true);
            homeMan_one.removeAllViews();
            stopADRotate0();
        } else {
            addIndicatorImageViews0(size);
            setViewPagerChangeListener0(size);
            startADRotate0();
            ViewPager_one.setNoScroll(false);
        }
    }

    // 每次刷新前清空指示点容器后重新添加
    private void addIndicatorImageViews0(int size) {
        homeMan_one.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView iv = new ImageView(mContext);
            // Each dot is 10 dp square and every dot but the first gets a 7 dp left margin, so
            // three dots take 10+7+10+7+10 = 44 dp. Only the first starts enabled, matching page
            // 0.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ToolUnit.dipTopx(10), ToolUnit.dipTopx(10));
            if (i != 0) {
                lp.leftMargin = ToolUnit.dipTopx(7);
            }
            iv.setLayoutParams(lp);
            iv.setBackgroundResource(R.drawable.xml_round_orange_grey);
            iv.setEnabled(false);
            if (i == 0) {
                iv.setEnabled(true);
            }
            homeMan_one.addView(iv);
        }
    }

    private void setViewPagerChangeListener0(final int size) {
        // Removing the previous listener keeps a single listener attached; an old one would still
        // use the earlier size and could address dots that no longer exist.
        if (mPageChangeListener0 != null) {
            ViewPager_one.removeOnPageChangeListener(mPageChangeListener0);
        }
        mPageChangeListener0 = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (ivList0 != null && ivList0.size() > 0) {
                    // Maps the pager position into 0..size-1 and enables just that dot: with size
                    // 3, position 7 gives 7 % 3 = 1, so the second dot is enabled and the others
                    // disabled.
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
            public void onPageScrolled(int position, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        };
        ViewPager_one.addOnPageChangeListener(mPageChangeListener0);

    }

    /**
     * Starts rotation only when there are at least two pages and no thread is registered, so
     * calling it while one runs does nothing. isStopThread0 is cleared first because an earlier
     * stopADRotate0 left it true.
     */
    private void startADRotate0() {
        // 判断是否需要滚动
        if (ivList0 != null && ivList0.size() > 1 && mThread0 == null) {
            isStopThread0 = false;
            mThread0 = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The thread ticks every 5000 ms until isStopThread0 becomes true or mThread0
                    // no longer refers to it. It only posts a message; the page change itself
                    // happens on mHandler0.
                    while (!isStopThread0 && mThread0 == Thread.currentThread()) {
                        SystemClock.sleep(5000);
                        // Checked again after the sleep so a stop during the five seconds sends no
                        // further tick. The identity test also ends an old thread whose stop was
                        // followed by a new start: isStopThread0 is false again, but mThread0 now
                        // names the newer thread.
                        if (!isStopThread0 && mThread0 == Thread.currentThread()) {
                            mHandler0.sendEmptyMessage(TYPE_CHANGE_AD0);
                        }
                    }
                }
            });
            mThread0.start();
        }
    }

    /**
     * Stopping is cooperative: it sets the flag and drops the reference, and the thread notices on
     * its next check, at most one sleep later, and exits without posting.
     */
    private void stopADRotate0() {
        isStopThread0 = true;
        mThread0 = null;
    }


    private Handler mHandler0 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == TYPE_CHANGE_AD0) {
                // Each tick moves one page forward from the current item; the page listener then
                // updates the dots.
                ViewPager_one.setCurrentItem(ViewPager_one.getCurrentItem() + 1);
            }
        }
    };

    /**
     * Fetches the carousel for pos_id and reports to handler with SUCCESS or ERROR. The callback
     * runs on an OkHttp background thread, so it builds a Message for handler rather than touching
     * views.
     */
    private void postParams1(String pos_id) {

        final String url = "http://www.shop-api.example/appapi/banner/carousels?pos_id=" + pos_id;
        //创建okHttpClient对象
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBody = new FormBody.Builder();
        //创建请求
        Request request = new Request.Builder()
                .get()//默认就是GET请求，可以不写
                .url(url)//普通请求：请求的url
                .build();
        //创建call
        Call call = okHttpClient.newCall(request);
//异步请求，回调到子线程
        call.enqueue(new Callback() {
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
                        // getString throws when the reply has no status field, and Gson throws on
                        // a body that does not fit Banner; both land in the catch and become
                        // ERROR. Gson parses before the status test, so a body that does not fit
                        // Banner becomes ERROR whatever its status.
                        JSONObject object = new JSONObject(htmlStr);
                        String status = object.getString("status");
                        Banner RootStr = new Gson().fromJson(htmlStr, Banner.class);
                        // status is compared as text; getString converts a numeric status such as
                        // 200 to the string "200", so both forms match.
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

    /**
     * Same flow as postParams1, but results are tagged CAR_SUCCESS or CAR_ERROR and so fill
     * mGridView, which shows at most eight items.
     */
    private void postParams2(String pos_id) {

        final String url = "http://www.shop-api.example/appapi/banner/carousels?pos_id=" + pos_id;
        //创建okHttpClient对象
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBody = new FormBody.Builder();
        //创建请求
        Request request = new Request.Builder()
                .get()//默认就是GET请求，可以不写
                .url(url)//普通请求：请求的url
                .build();
        //创建call
        Call call = okHttpClient.newCall(request);
//异步请求，回调到子线程
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(CAR_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject object = new JSONObject(htmlStr);
                        String status = object.getString("status");
                        Banner RootStr = new Gson().fromJson(htmlStr, Banner.class);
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
     * Same flow again with FIVE_SUCCESS or FIVE_ERROR, filling mGridView2 together with the view
     * and lin_grid around it.
     */
    private void postParams3(String pos_id) {

        final String url = "http://www.shop-api.example/appapi/banner/carousels?pos_id=" + pos_id;
        //创建okHttpClient对象
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBody = new FormBody.Builder();
        //创建请求
        Request request = new Request.Builder()
                .get()//默认就是GET请求，可以不写
                .url(url)//普通请求：请求的url
                .build();
        //创建call
        Call call = okHttpClient.newCall(request);
//异步请求，回调到子线程
        call.enqueue(new Callback() {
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
                        JSONObject object = new JSONObject(htmlStr);
                        String status = object.getString("status");
                        Banner RootStr = new Gson().fromJson(htmlStr, Banner.class);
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

    /**
     * Loads discussion data from the bundled asset topicposts.txt instead of the network. File
     * reading and JSON parsing run on a new thread, and the result reaches the views through
     * handler; empty text or any exception yields TOPOC_P_SERROR.
     */
    public void topicposts4() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    String json = ToolsFile.getStringFormAsset(mContext, "topicposts.txt");
                    if (!json.equals("")) {
                        TopicPostsEntity mBanner = new Gson().fromJson(json, TopicPostsEntity.class);
                        msg.obj = mBanner;
                        msg.what = TOPOC_P_SSUCCESS;
                    } else {
                        msg.what = TOPOC_P_SERROR;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = TOPOC_P_SERROR;
                }
                handler.sendMessage(msg);
            }
        }).start();


    }

    /**
     * Fetches discussion posts for pos_id from the channel endpoint and reports TOPOC_P_SSUCCESS
     * with a TopicBaseEntity, whose getData().getPosts() handler reads, or TOPOC_P_SERROR.
     */
    private void topicposts4(String pos_id) {

        final String url = "https://www.shop-api.example/appapi/channel/posts?pos_id=" + pos_id;
        //创建okHttpClient对象
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBody = new FormBody.Builder();
        //创建请求
        Request request = new Request.Builder()
                .get()//默认就是GET请求，可以不写
                .url(url)//普通请求：请求的url
                .header("auth_token","")
                .build();
        //创建call
        Call call = okHttpClient.newCall(request);
//异步请求，回调到子线程
        call.enqueue(new Callback() {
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
                        JSONObject object = new JSONObject(htmlStr);
                        String status = object.getString("status");
                        TopicBaseEntity RootStr = new Gson().fromJson(htmlStr, TopicBaseEntity.class);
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
     * Requests page p of hot products, num per page. Unlike the carousel calls, each message
     * carries p in arg1 so handler can tell a first-page failure from a later one, and a network
     * failure or unparsable reply calls restorePage0 to undo a footer refresh's page increment.
     * Gson runs only for status 200.
     */
    public void delParams(final int p, int num) {

        final String url = "https://www.shop-api.example/appapi/main/hot_products?p=" + p + "&cid=5&num=" + num;
        //创建okHttpClient对象
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBody = new FormBody.Builder();
        //创建请求
        Request request = new Request.Builder()
                .get()//默认就是GET请求，可以不写
                .url(url)//普通请求：请求的url
                .header("auth_token","")
                .build();
        //创建call
        Call call = okHttpClient.newCall(request);
//异步请求，回调到子线程
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // obtainMessage puts p in arg1, matching the arg1 set on the response path.
                handler.sendMessage(handler.obtainMessage(DJ_ERROR, p, 0));
                restorePage0(p);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                msg.arg1 = p;
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject object = new JSONObject(htmlStr);
                        String status = object.getString("status");
                        if (status.equals("200")) {
                            HotProductsEntity RootStr = new Gson().fromJson(htmlStr, HotProductsEntity.class);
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
                        restorePage0(p);
                    }
                } else {
                    msg.what = DJ_ERROR;
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Posted to handler so page is changed on handler's thread rather than on the OkHttp callback
     * thread. It lowers page only if page still equals p and p is above 1: a failed page 3 turns
     * page from 3 back to 2, but if a header refresh has already reset page to 1 it stays 1.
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
}
