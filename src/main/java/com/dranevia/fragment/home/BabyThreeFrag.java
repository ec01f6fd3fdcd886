/*
 * Builds a scrolling home page from several HTTP requests: a rotating banner, two image grids, a
 * discussion grid and a paged hot-products grid, each refreshed by pull gestures. onCreateView
 * inflates the layout once, looks up the views and sends five OkHttp requests. Each callback runs
 * off the main thread, turns the JSON reply into an entity and sends handler a Message carrying
 * that section's success or error code; handler then fills or hides the section. dealWithTheView0
 * rebuilds the banner with page dots, a page listener and a background thread that moves the pager
 * every five seconds through mHandler0. The shared page field ties header refresh, footer paging,
 * restorePage0 and addDate together, and onDestroyView stops the rotation and drops pending
 * messages.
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
 * Implements both refresh listener interfaces itself, so the same instance receives the header and
 * footer pulls registered in onCreateView.
 */
public class BabyThreeFrag extends BaseFragment implements PullToRefreshView.OnHeaderRefreshListener,PullToRefreshView.OnFooterRefreshListener {

    /**
     * The only message code mHandler0 acts on; the rotation thread sends it to advance the pager
     * by one page.
     */
    private static final int TYPE_CHANGE_AD0 = 0;

    /**
     * Banner pager; setNoScroll turns swiping off when there is a single banner and back on when
     * there are more.
     */
    NoScrollViewPager ViewPager_one;

    /**
     * Holds one indicator dot per banner; onPageSelected indexes its children by banner position,
     * so its child count must match the size that listener was built with.
     */
    LinearLayout homeMan_one;

    List<HometypeEntity.ItemsBean> beans;

    /**
     * Page views for the banner pager, rebuilt by dealWithTheView0; startADRotate0 starts a thread
     * only when this holds more than one view.
     */
    private List<View> ivList0;

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the fragment; the rotation thread sends to it so the pager is changed on that
     * thread rather than its own.
     */
    private Handler mHandler0 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TYPE_CHANGE_AD0:
                    // The page listener registered by setViewPagerChangeListener0 then moves the
                    // lit dot to the new page.
                    ViewPager_one.setCurrentItem(ViewPager_one.getCurrentItem() + 1);
                    break;
            }
        }
    };
    /**
     * The rotation loop keeps running until this flag is true or mThread0 no longer refers to it.
     */
    private volatile boolean isStopThread0 = false;
    /**
     * The running rotation thread, or null when none; volatile so the loop's identity check sees
     * the change made by stopADRotate0.
     */
    private volatile Thread mThread0;
    /**
     * Set from getActivity in onCreateView before any request is sent, because the adapters built
     * in handler take it.
     */
    private Context mContext;
    ImageManager imageManager;
    CustormGridView mGridView;
    CustormGridView mGridView2;
    CustormGridView homeDiscussGridview;
    CustormGridView homeBuyGridview;
    LinearLayout lin_grid1;
    LinearLayout lin_home;
    LinearLayout lin_grid;

    HomeGriv2Adapter mHomeGriv2Adapter;
    ChannelImteGridAdapter mChannelImteAdapter;
    HomeDiscussGridviewAdapter mHomeDiscussGridviewAdapter;
    HomeBuyGridviewAdapter mHomeBuyGridviewAdapter;
    View view;
    View view1;
    private PullToRefreshView mPullToRefreshView;
    private View mView;
    private LayoutInflater inflater;
    /**
     * Current hot-products page, starting at 1; it is changed only in the delayed refresh
     * runnables and in restorePage0, and addDate reads it to choose between its two update calls.
     */
    private int page = 1;
    /**
     * Message codes for handler; each request has its own success and error pair, so one handler
     * can tell which section a reply belongs to.
     */
    public final static int FIVE_SUCCESS = 1111;
    public final static int FIVE_ERROR = 1112;
    public final static int SUCCESS = 1013;
    public final static int ERROR = 1014;
    public final static int CAR_ERROR = 1221;
    public final static int CAR_SUCCESS = 1222;
    public final static int TOPOC_P_SERROR = 1661;
    public final static int TOPOC_P_SSUCCESS = 1666;
    public final static int DJ_ERROR = 1441;
    public final static int DJ_SUCCESS = 1444;
    /**
     * Receives every request result on its looper thread and applies it to the views; for success
     * codes msg.obj carries the parsed entity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Banner mBanner;

            switch (msg.what) {
                case SUCCESS://banner
                    mBanner = (Banner) msg.obj;
                    // An empty banner list hides both the pager and the dot row, so
                    // dealWithTheView0 only ever runs with at least one banner.
                    if (mBanner.getData().size() != 0) {
                        dealWithTheView0(mBanner.getData());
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

                    mBanner = (Banner) msg.obj;
                    if (mBanner.getData().size() != 0) {
                        mChannelImteAdapter = new ChannelImteGridAdapter(mContext, mBanner.getData());
                        mGridView2.setAdapter(mChannelImteAdapter);
                    } else {
                        mGridView2.setVisibility(View.GONE);
                        // Hides the grid together with view and lin_grid, so nothing of this
                        // section stays on screen.
                        view.setVisibility(View.GONE);
                        lin_grid.setVisibility(View.GONE);
                    }


                    break;
                case FIVE_ERROR:
                    mGridView2.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    lin_grid.setVisibility(View.GONE);
                    break;
                case CAR_ERROR:
                    mGridView.setVisibility(View.GONE);
                    break;
                case CAR_SUCCESS:
                    mBanner = (Banner) msg.obj;

                    List<Banner.DataBean> myDataset = new ArrayList<Banner.DataBean>();

                    // A null list hides the grid instead of setting an adapter.
                    if (mBanner.getData() != null) {
                        // At most eight items are shown: with 12 items, indices 0 to 7 are copied
                        // into myDataset and the rest dropped; with 8 or fewer the list is passed
                        // on unchanged.
                        if(mBanner.getData().size()>8){

                            for (int i =0;i<8;i++){
                                myDataset.add(mBanner.getData().get(i));
                            }

                            mHomeGriv2Adapter = new HomeGriv2Adapter(mContext, myDataset);

                        }else {
                            mHomeGriv2Adapter = new HomeGriv2Adapter(mContext, mBanner.getData());
                        }
                        mGridView.setAdapter(mHomeGriv2Adapter);
                    } else {
                        mGridView.setVisibility(View.GONE);
                    }



                    break;
                case TOPOC_P_SERROR:
                    view1.setVisibility(View.GONE);
                    lin_home.setVisibility(View.GONE);
                    homeDiscussGridview.setVisibility(View.GONE);
                    break;
                case TOPOC_P_SSUCCESS:

                    TopicBaseEntity topicentity = (TopicBaseEntity) msg.obj;

                    // An empty post list hides view1, lin_home and the grid together.
                    if (topicentity.getData().getPosts().size() != 0) {
                        mHomeDiscussGridviewAdapter = new HomeDiscussGridviewAdapter(mContext, topicentity.getData().getPosts());
                        homeDiscussGridview.setAdapter(mHomeDiscussGridviewAdapter);
                    } else {
                        view1.setVisibility(View.GONE);
                        lin_home.setVisibility(View.GONE);
                        homeDiscussGridview.setVisibility(View.GONE);
                    }
                    break;
                case DJ_ERROR:
                    homeBuyGridview.setVisibility(View.GONE);
                    break;
                case DJ_SUCCESS:
                    HotProductsEntity mHotProductsEntity = (HotProductsEntity) msg.obj;
                    // addDate decides replace or append from the current page field, not from the
                    // page the reply was requested for.
                    addDate(mHotProductsEntity.getData());

                    break;

            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // When the view is created again, the cached mView comes back with its listeners and
        // loaded data, and no new requests are sent; only the banner rotation, which onDestroyView
        // stopped, is restarted.
        if (mView != null) {
            startADRotate0();
            return mView;
        }
        mView = inflater.inflate(R.layout.frag_home_one_text, container, false);
        mPullToRefreshView = (PullToRefreshView) mView.findViewById(R.id.main_pull_refresh_view);
        // Assigned before the requests go out, since their results are turned into adapters that
        // need it.
        mContext = getActivity();
        imageManager = new ImageManager(mContext);
        ivList0 = new ArrayList<>();
        ViewPager_one = (NoScrollViewPager) mView.findViewById(R.id.vp_ad_one);
        homeMan_one = (LinearLayout) mView.findViewById(R.id.ll_index_container_one);
        mGridView = (CustormGridView) mView.findViewById(R.id.img_gv_2);
        mGridView2 = (CustormGridView) mView.findViewById(R.id.img_gv);
        view = mView.findViewById(R.id.view);
        lin_grid =(LinearLayout) mView.findViewById(R.id.lin_grid);
        homeDiscussGridview = (CustormGridView) mView.findViewById(R.id.home_discuss_gridview);
        view1 = mView.findViewById(R.id.view1);
        lin_home =(LinearLayout) mView.findViewById(R.id.lin_home);
        homeBuyGridview = (CustormGridView) mView.findViewById(R.id.home_buy_gridview);
        lin_grid1 =(LinearLayout) mView.findViewById(R.id.lin_grid1);

        // Every view field is assigned above before these requests are queued; replies reach the
        // views only through handler messages, never from the network threads.
        postParams1("19");
        postParams2("20");
       postParams3("21");
        topicposts4("22");
        // The hot-products list starts at page 1 with 10 items per page.
        delParams(page,10);

        // The grids are made non-focusable so they do not take focus inside the scrolling page.
        mGridView.setFocusable(false);
        mGridView2.setFocusable(false);
        homeDiscussGridview.setFocusable(false);
        homeBuyGridview.setFocusable(false);

        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        // Sets the initial last-updated label shown by the pull header.
        mPullToRefreshView.setLastUpdated("更新于:" + ToolDate.currentTime());
        return mView;
    }
    /**
     * 添加热品数据,第一页时替换,否则追加
     */

    public void addDate(List<HotProductsEntity.DataBean> myinvestList) {

        // A null list leaves the grid as it is. The first non-null result creates the adapter with
        // that list whatever the page; later results go to clear on page 1 and to setListAll on
        // any other page.
        if(myinvestList != null){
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
    public void onHeaderRefresh(PullToRefreshView view) {
        // The 2000 ms delay is fixed; the header closes before the reloads are sent, so it never
        // waits for a reply.
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPullToRefreshView.onHeaderRefreshComplete("更新于:" + ToolDate.currentTime());
                mPullToRefreshView.onHeaderRefreshComplete();
                postParams1("19");
                postParams2("20");
                postParams3("21");
                topicposts4("22");
                // page is reset before delParams, so the request asks for page 1 and addDate,
                // seeing page 1, takes its first-page path.
                page = 1;
                delParams( page,10);
            }
        }, 2000);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The page advances before the request is sent. A page whose request fails is
                // moved back, so the next pull asks for it again.
                page++;
                delParams( page,10);
                // The footer is released right after the request is queued, not when the reply
                // arrives.
                mPullToRefreshView.onFooterRefreshComplete();
            }
        }, 2000);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * 初始化顶部广告轮播图
     */
    private void dealWithTheView0(List<Banner.DataBean> list) {

        // Old page views are cleared first, so a reload after a header refresh does not add to the
        // previous banners.
        ivList0.clear();

        //获取广告数量
        int size = list.size();

        //设置适配器和viewpager配置广告显示
        HomeBannerAdapter adapter = new HomeBannerAdapter(mContext, list);

        // Each page view comes from HomeBannerAdapter.getView and is handed to HeaderAdAdapter,
        // which serves them to the pager.
        for (int i = 0; i < adapter.getCount(); i++) {
            ivList0.add(adapter.getView(i));
        }
        HeaderAdAdapter photoAdapter = new HeaderAdAdapter(mContext, ivList0);
        ViewPager_one.setAdapter(photoAdapter);


        // With one banner there is nothing to rotate: swiping is turned off, the dots are removed,
        // and stopping the rotation also clears mThread0 so a later reload with more banners can
        // start a new thread.
        if (size == 1) {
            ViewPager_one.setNoScroll(true);
            homeMan_one.removeAllViews();
            stopADRotate0();
        } else {

            // Dots are built before the listener, since the listener indexes homeMan_one's
            // children by position modulo size.
            addIndicatorImageViews0(size);
            setViewPagerChangeListener0(size);

            //开线程控制viewpager的滚动
            startADRotate0();
            ViewPager_one.setNoScroll(false);
        }
    }

    //添加轮播图片数的指示器imageviews
    private void addIndicatorImageViews0(int size) {

        // Old dots are removed first so their count matches size; with 4 banners there are exactly
        // 4 dots after this loop.
        homeMan_one.removeAllViews();
        for (int i = 0; i < size; i++) {

            ImageView iv = new ImageView(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ToolUnit.dipTopx(10), ToolUnit.dipTopx(10));
            // Dots are 10 dp square and every dot but the first gets a 7 dp left margin, so the
            // space falls only between dots: 3 dots take 3 × 10 + 2 × 7 = 44 dp.
            if (i != 0) {
                lp.leftMargin = ToolUnit.dipTopx(7);
            }
            iv.setLayoutParams(lp);
            iv.setBackgroundResource(R.drawable.xml_round_orange_grey);
            // Only the first dot starts enabled, matching the pager at page 0; onPageSelected
            // moves the enabled state afterwards.
            iv.setEnabled(false);
            if (i == 0) {
                iv.setEnabled(true);
            }
            homeMan_one.addView(iv);
        }
    }

    //设置viewpager滑动监听事件
    private ViewPager.OnPageChangeListener mPageChangeListener0;

    private void setViewPagerChangeListener0(final int size) {

        // The previous listener is removed so reloads do not stack listeners built with an old
        // size: if the banners went from 5 to 3, an old listener with size 5 would ask for dot 3
        // or 4 in a row that holds only 3.
        if (mPageChangeListener0 != null) {
            ViewPager_one.removeOnPageChangeListener(mPageChangeListener0);
        }
        mPageChangeListener0 = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (ivList0 != null && ivList0.size() > 0) {
                    // Pager positions map onto dots by modulo: with 3 banners, position 7 gives 7
                    // % 3 = 1, which lights the second dot.
                    int newPosition = position % size;
                    // Every dot is disabled and only the matching one enabled again, so exactly
                    // one dot is lit after each page change.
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

    /**********************轮播的banner*********************/

    //广告自动轮播
    private void startADRotate0() {
        // At most one rotation thread is started. Once mThread0 is set, later reloads reuse the
        // running thread until stopADRotate0 clears it.
        if (ivList0 != null && ivList0.size() > 1 && mThread0 == null) {
            // The flag is reset before starting, because stopADRotate0 leaves it true.
            isStopThread0 = false;
            mThread0 = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The flag is shared between threads. A stopped thread that is still asleep
                    // when a new thread resets the flag to false would carry on if only the flag
                    // were checked, but mThread0 no longer refers to it, so it exits.
                    while (!isStopThread0 && mThread0 == Thread.currentThread()) {
                        SystemClock.sleep(5000);
                        // Checked again after the 5 s sleep, so a stop issued during the sleep
                        // sends no further page change.
                        if (!isStopThread0 && mThread0 == Thread.currentThread()) {
                            mHandler0.sendEmptyMessage(TYPE_CHANGE_AD0);
                        }
                    }
                }
            });
            mThread0.start();
        }
    }

    /*****
     * 获取轮播广告
     **********/

    private void postParams1(String pos_id) {

        // Fetches the top banner list; results reach handler as SUCCESS with the parsed Banner, or
        // as ERROR.
        String url = "http://www.shop.example/appapi/banner/carousels" + "?" + "pos_id=" + pos_id;
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        Request req = new Request.Builder()
                .get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(req);
        // OkHttp runs this callback on a background thread, so it only builds a Message and leaves
        // all view work to handler.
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
                        JSONObject ej = new JSONObject(htmlStr);
                        // getString throws when the reply has no status field, and the catch turns
                        // that into an error code. A status other than 200, 400 or 404 leaves
                        // msg.what at 0, which handler has no case for, so that message changes
                        // nothing; the other requests behave the same way.
                        String status = ej.getString("status");
                        Banner RootStr = new Gson().fromJson(htmlStr, Banner.class);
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

    private void postParams2(String pos_id) {

        // Same request shape as postParams1 for another position; its results use CAR_SUCCESS and
        // CAR_ERROR and fill mGridView.
        String url = "http://www.shop.example/appapi/banner/carousels" + "?" + "pos_id=" + pos_id;
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        Request req = new Request.Builder()
                .get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(req);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure hides mGridView through CAR_ERROR.
                handler.sendEmptyMessage(CAR_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {

                    try {
                        JSONObject ej = new JSONObject(htmlStr);
                        String status = ej.getString("status");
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


    private void postParams3(String pos_id) {

        // Same request shape again; its results use FIVE_SUCCESS and FIVE_ERROR and fill
        // mGridView2.
        String url = "http://www.shop.example/appapi/banner/carousels" + "?" + "pos_id=" + pos_id;
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        Request req = new Request.Builder()
                .get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(req);
        call.enqueue(new Callback() {
            // A network failure sends no message, so the section stays as it was laid out or last
            // loaded.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {

                    try {
                        JSONObject ej = new JSONObject(htmlStr);
                        String status = ej.getString("status");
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

    /*****
     * 最新用户评论默认数据
     **********/

    public void topicposts4() {


        // Reads topicposts.txt from assets on a new thread and parses it as TopicPostsEntity; an
        // empty file or any read or parse exception gives TOPOC_P_SERROR.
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

    /*****
     * 最新用户评论数据
     **********/

    private void topicposts4(String pos_id) {

        // Fetches discussion posts; results reach handler as TOPOC_P_SSUCCESS with a
        // TopicBaseEntity, which handler reads through getData().getPosts().
        String url = "https://www.shop.example/appapi/channel/posts" + "?" + "pos_id=" + pos_id;
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        Request req = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token","")
                .build();
        Call call = okHttpClient.newCall(req);
        call.enqueue(new Callback() {
            // As in postParams3, a network failure sends nothing and the discussion grid keeps its
            // current state.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {

                    try {
                        JSONObject ej = new JSONObject(htmlStr);
                        String status = ej.getString("status");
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

    /*****
     * 获取热品推荐
     **********/

    public void delParams(final int p,int   num) {

        // Requests page p of hot products with num items per page; p is final so the callbacks can
        // tell restorePage0 which page failed.
        String url = "https://www.shop.example/appapi/main/hot_products" + "?" + "p=" + p + "&cid=3" + "&num=" + num;
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        Request req = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token", "")
                .build();
        Call call = okHttpClient.newCall(req);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure moves the page counter back through restorePage0; no message
                // is sent, so the grid keeps what it shows.
                restorePage0(p);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject ej = new JSONObject(htmlStr);
                        String status = ej.getString("status");

                        // Here the reply is parsed into an entity only when the status is 200. A
                        // 400 or 404 hides the grid through DJ_ERROR and leaves page where it is.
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
                        e.printStackTrace();
                        // A malformed reply also moves the page back; msg.what stays 0, so the
                        // message sent afterwards is ignored by handler.
                        restorePage0(p);
                    }
                } else {
                    msg.what = DJ_ERROR;
                }
                handler.sendMessage(msg);

            }
        });
    }


    private void restorePage0(final int p) {
        // Posted to handler so page is changed on the same thread as the refresh runnables that
        // also change it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Only undoes the advance it belongs to. If page 3 fails while page is still 3,
                // page becomes 2 and the next footer pull asks for 3 again. If a header refresh
                // has set page to 1 in the meantime, p no longer matches and nothing changes. Page
                // 1 is never moved back.
                if (page == p && p > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Both are cleared: the flag ends the current thread's loop, and the null reference lets
     * startADRotate0 create a new thread later.
     */
    private void stopADRotate0() {
        isStopThread0 = true;
        mThread0 = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Rotation stops here and is restarted by onCreateView when the cached view is returned.
        stopADRotate0();
        // Clearing handler drops replies and restorePage0 runnables not yet delivered, so none of
        // them reach the views after this point. Glide's clearMemory must run on the main thread,
        // which is why it sits behind this check.
        if(Util.isOnMainThread()){
            handler.removeCallbacksAndMessages(null);
            Glide.get(getActivity()).clearMemory();
        }
    }

}
