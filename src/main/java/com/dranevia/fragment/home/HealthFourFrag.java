/*
 * Builds a home screen from five sections: an auto-rotating banner pager, an icon grid of at most
 * eight entries, a second grid with a header row, a topic-post grid, and a paged grid of hot
 * products. Each section is filled by an OkHttp request that runs in the background and posts a
 * Message to the shared handler, which shows or hides that section's views by the message code.
 * The banner pager rotates from a background thread that sends page-advance messages to mHandler0.
 * Pull-down refresh reloads every section and resets paging. Pull-up refresh loads the next
 * product page and rolls the page counter back when that request fails.
 */
package com.dranevia.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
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
 * 首页fragment
 */

public class HealthFourFrag extends BaseFragment implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    /**
     * Message codes for the shared handler, one success/error pair per section. They must stay
     * distinct because a single switch in handler dispatches on them. Any other value, including
     * the 0 a response leaves when its status is unmatched, falls through without touching the
     * views.
     */
    public static final int FIVE_SUCCESS = 1111;
    public static final int FIVE_ERROR = 1112;
    private Context mContext;
    // 广告图片
    ImageManager imageManager;
    private LayoutInflater inflater;
    /**
     * Holds one page view per banner entry, built in dealWithTheView0. Its size decides whether
     * startADRotate0 starts rotation, and the page listener checks it before moving the indicator
     * dots.
     */
    private List<View> ivList0; // 存放ImageView数据的集合
    NoScrollViewPager ViewPager_one;
    LinearLayout homeMan_one;
    private View mView;
    /**
     * Identifies the current rotation thread. Nulling it makes a running thread leave its loop,
     * since the loop compares this field with itself. Volatile so the background thread sees
     * changes made on the main thread.
     */
    private volatile Thread mThread0; // 广告图片轮播
    /**
     * Stop flag read by the rotation thread after each 5-second sleep; volatile for the same
     * cross-thread visibility.
     */
    private volatile boolean isStopThread0 = false;
    /**
     * Kept so the listener from an earlier banner load can be removed before a new one is added.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener0;
    public static final int SUCCESS = 1013;
    public static final int ERROR = 1014;
    /**
     * Only message code for mHandler0; it lives on a separate handler from the section codes, so
     * its value does not clash with them.
     */
    private static final int TYPE_CHANGE_AD0 = 0;
    LinearLayout lin_grid;
    LinearLayout lin_grid1;
    public static final int DJ_SUCCESS = 1444;
    public static final int DJ_ERROR = 1441;
    public static final int CAR_SUCCESS = 1222;
    public static final int CAR_ERROR = 1221;
    private PullToRefreshView mPullToRefreshView;
    CustormGridView mGridView;
    CustormGridView mGridView2;
    CustormGridView homeDiscussGridview;
    CustormGridView homeBuyGridview;
    HomeGriv2Adapter mHomeGriv2Adapter;
    List<HometypeEntity.ItemsBean> beans;
    ChannelImteGridAdapter mChannelImteAdapter;
    HomeDiscussGridviewAdapter mHomeDiscussGridviewAdapter;
    HomeBuyGridviewAdapter mHomeBuyGridviewAdapter;
    View view;
    View view1;
    LinearLayout lin_home;
    public static final int TOPOC_P_SERROR = 1661;
    public static final int TOPOC_P_SSUCCESS = 1666;
    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment keeps its inflated view across view re-creation. onDestroyView stops
        // rotation, so reusing the cached view restarts it and skips inflation and the network
        // requests.
        if (mView != null) {
            startADRotate0();
            return mView;
        }
        // First creation only: inflate, look up views, start every section's request, then wire up
        // pull-to-refresh.
        mView = inflater.inflate(R.layout.frag_home_one_text, container, false);
        mPullToRefreshView = (PullToRefreshView) mView.findViewById(R.id.main_pull_refresh_view);
        // All adapters and ImageManager use the hosting activity as their context.
        mContext = getActivity();
        imageManager = new ImageManager(mContext);
        ivList0 = new ArrayList<View>();
        // 获取控件
        ViewPager_one = (NoScrollViewPager) mView.findViewById(R.id.vp_ad_one);
        homeMan_one = (LinearLayout) mView.findViewById(R.id.ll_index_container_one);
        mGridView = (CustormGridView) mView.findViewById(R.id.img_gv_2);
        mGridView2 = (CustormGridView) mView.findViewById(R.id.img_gv);
        view = mView.findViewById(R.id.view);
        lin_grid = (LinearLayout) mView.findViewById(R.id.lin_grid);
        homeDiscussGridview = (CustormGridView) mView.findViewById(R.id.home_discuss_gridview);
        view1 = mView.findViewById(R.id.view1);
        lin_home= (LinearLayout) mView.findViewById(R.id.lin_home);
        homeBuyGridview= (CustormGridView) mView.findViewById(R.id.home_buy_gridview);
        lin_grid1 = (LinearLayout) mView.findViewById(R.id.lin_grid1);
        // The requests run in parallel, and their responses can reach handler in any order. Each
        // message touches only its own section's views, so the order does not matter. Product
        // paging starts from page, which is 1 here.
        postParams1("24");
        postParams2("25");
        postParams3("26");
        topicposts4("27");
        delParams(page, 10);
        mGridView.setFocusable(false);
        mGridView2.setFocusable(false);
        homeDiscussGridview.setFocusable(false);
        homeBuyGridview.setFocusable(false);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        // Shows the current time as the last-update label before any refresh has happened.
        mPullToRefreshView.setLastUpdated("更新于:" + ToolDate.currentTime());
        return mView;
    }
    /**
     * Current product page. It only changes on the main thread: the refresh runnables set it, and
     * restorePage0 posts its rollback to handler. addDate reads it when deciding whether to
     * replace or extend the product list.
     */
    private int page = 1;
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPullToRefreshView.onHeaderRefreshComplete("更新于:" + ToolDate.currentTime());
                mPullToRefreshView.onHeaderRefreshComplete();
                postParams1("24");
                postParams2("25");
                postParams3("26");
                topicposts4("27");
                // Reset before delParams so that addDate sees page == 1 when the first page comes
                // back and replaces the list instead of extending it.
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
                // Incremented before the request. If that request fails, restorePage0 brings the
                // counter back down so the same page is requested next time.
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
     * Created on the main thread, so it runs on the main looper, where touching ViewPager_one is
     * allowed. The rotation thread only sends messages to it.
     */
    private Handler mHandler0 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == TYPE_CHANGE_AD0) {
                // Moves one page forward per tick. The page listener maps the growing position
                // back onto the dots with position % size.
                ViewPager_one.setCurrentItem(ViewPager_one.getCurrentItem() + 1);
            }
        }

        ;
    };
    /**
     * Applies every section response on the main thread. Success codes carry the parsed entity in
     * msg.obj; error codes hide the section's views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    // A banner list with no entries hides the pager and the dot row just as an
                    // error does. Otherwise the pager is rebuilt from the new list.
                    Banner mBanner = (Banner) msg.obj;
                    if (mBanner.getData().size() != 0) {
                        ViewPager_one.setVisibility(View.VISIBLE);
                        homeMan_one.setVisibility(View.VISIBLE);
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
                case DJ_SUCCESS:
                    HotProductsEntity mHotProductsEntity = (HotProductsEntity) msg.obj;
                    addDate(mHotProductsEntity.getData());
                    homeBuyGridview.setVisibility(View.VISIBLE);
                    break;
                case DJ_ERROR:
                    // arg1 carries the page number of the failed request. Only a failure on page 1
                    // hides the product grid, so a failed later page leaves already-loaded
                    // products visible.
                    if (msg.arg1 == 1) {
                        homeBuyGridview.setVisibility(View.GONE);
                    }
                    break;
                case CAR_SUCCESS:
                    Banner mBanner1 = (Banner) msg.obj;
                    // Caps the grid at eight entries. For example, with 11 entries the loop copies
                    // indices 0 to 7 and the rest are not shown; with 8 or fewer the list is
                    // passed as it is.
                    List<Banner.DataBean> myDataset = new ArrayList<>();
                    if (mBanner1.getData() != null) {
                        if (mBanner1.getData().size() > 8) {
                            for (int i = 0; i < 8; i++) {
                                myDataset.add(mBanner1.getData().get(i));
                            }
                            mHomeGriv2Adapter = new HomeGriv2Adapter(mContext, myDataset);
                        } else {
                            mHomeGriv2Adapter = new HomeGriv2Adapter(mContext, mBanner1.getData());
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
                case FIVE_SUCCESS:
                    Banner mBanner3 = (Banner) msg.obj;
                    // An empty list hides the grid together with its divider view and header row,
                    // keeping all three in the same state.
                    if (mBanner3.getData().size() != 0) {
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
                case TOPOC_P_SERROR:
                    view1.setVisibility(View.GONE);
                    lin_home.setVisibility(View.GONE);
                    homeDiscussGridview.setVisibility(View.GONE);
                    break;
                case TOPOC_P_SSUCCESS:
                    TopicBaseEntity topicentity = (TopicBaseEntity) msg.obj;
                    // The topic grid, its divider view1 and its container lin_home are shown or
                    // hidden together, depending on whether any posts came back.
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
            }
        }
    };

    /**
     * 处理广告栏显示
     *
     * @param list
     */
    private void dealWithTheView0(List<Banner.DataBean> list) {
        // Cleared first so a refresh replaces the old pages rather than appending to them.
        ivList0.clear();
        // 获取数据的总数
        final int size = list.size();
        HomeBannerAdapter adapter = new HomeBannerAdapter(mContext, list);
        // Each page view comes from HomeBannerAdapter.getView for one index. HeaderAdAdapter then
        // serves these prebuilt views to the pager.
        for (int i = 0; i < adapter.getCount(); i++) {
            ivList0.add(adapter.getView(i));
        }
        HeaderAdAdapter photoAdapter = new HeaderAdAdapter(mContext, ivList0);
        ViewPager_one.setAdapter(photoAdapter);
        // A single banner gets no swiping, no dots and no rotation. Two or more get one dot per
        // entry, a fresh page listener and a running rotation thread. For example, size 3 gives
        // three dots with the first selected.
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

    /**
     * 广告栏动态显示小圆圈，数量跟图片数据数量一致
     *
     * @param size
     */
    private void addIndicatorImageViews0(int size) {
        // Removes the dots from a previous load, so after a refresh the number of dots matches the
        // new list size.
        homeMan_one.removeAllViews();
        for (int i = 0; i < size; i++) {
            // 动态创建ImageView并设置背景
            ImageView iv = new ImageView(mContext);
            // Each dot is 10×10 dp, converted to pixels. Every dot after the first gets a 7 dp
            // left margin, so none appears before the first dot.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ToolUnit.dipTopx(10), ToolUnit.dipTopx(10));
            if (i != 0) {
                lp.leftMargin = ToolUnit.dipTopx(7);
            }
            iv.setLayoutParams(lp);
            iv.setBackgroundResource(R.drawable.xml_round_orange_grey);
            // The enabled state marks the selected dot. Only index 0 starts enabled, matching the
            // pager's first page.
            iv.setEnabled(false);
            if (i == 0) {
                iv.setEnabled(true);
            }
            // 然后添加到布局
            homeMan_one.addView(iv);
        }
    }

    /**
     * 设置广告栏滑动监听器
     *
     * @param size
     */
    private void setViewPagerChangeListener0(final int size) {
        // Without this removal every refresh would add one more listener, and the older ones would
        // keep dividing by a stale size.
        if (mPageChangeListener0 != null) {
            ViewPager_one.removeOnPageChangeListener(mPageChangeListener0);
        }
        mPageChangeListener0 = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (ivList0 != null && ivList0.size() > 0) {
                    // Turns a pager position into a dot index. For example, with size 3, position
                    // 4 gives 4 % 3 = 1, so only the second dot is enabled.
                    position = position % size;
                    for (int i = 0; i < size; i++) {// 广告滑到哪张就将对应的小圆点设为选中状态
                        homeMan_one.getChildAt(i).setEnabled(false);
                        if (i == position) {
                            homeMan_one.getChildAt(i).setEnabled(true);
                        }
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        };
        ViewPager_one.addOnPageChangeListener(mPageChangeListener0);
    }

    /**
     * 启动子线程开启广告轮播即通过handler发送翻页信息
     */
    private void startADRotate0() {
        // Rotation needs at least two pages. Because mThread0 is checked, refreshes reuse the
        // running thread until stopADRotate0 clears it. It posts every 5000 ms until it is
        // stopped, so the first page change comes 5 s after start.
        if (ivList0 == null || ivList0.size() <= 1) return;
        // A new thread is made only when none is running. The flag is cleared first, so a start
        // after stopADRotate0 is not stopped at once by the old true value.
        if (mThread0 == null) {
            isStopThread0 = false;
            mThread0 = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The identity check lets an older thread exit after stop-then-start: it wakes
                    // from its sleep, sees mThread0 pointing at the newer thread and leaves. That
                    // keeps two threads from advancing the pager together.
                    while (!isStopThread0 && mThread0 == Thread.currentThread()) {
                        SystemClock.sleep(5000);
                        if (!isStopThread0 && mThread0 == Thread.currentThread()) {
                            mHandler0.sendEmptyMessage(TYPE_CHANGE_AD0);
                        }
                    }
                }
            });
            mThread0.start();
        }
    }

    /*
  请求网络
  轮播图
   */
    private void postParams1(String pos_id) {
        // Banner request for the top pager. The pos_id argument selects the slot; onCreateView and
        // onHeaderRefresh pass 24.
        final String url = "http://www.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder params = new FormBody.Builder();
        final Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {

            // A transport failure posts ERROR, so the banner is hidden as for a server error.
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String htmlStr;
                Message msg = new Message();
                // string() reads the whole response body as text, so it can be consumed only once.
                // The parsed text is used both for the status check and for Gson.
                if ((htmlStr = response.body().string()) != null) {
                    try {
                        // The status field is read as a string from the JSON body. A body that is
                        // not JSON, or has no status, throws into the catch and becomes ERROR.
                        String status = new JSONObject(htmlStr).getString("status");
                        Gson gson = new Gson();
                        // Parsed before the status is checked, so a body that fails Gson mapping
                        // also ends in the catch, whatever its status.
                        Banner RootStr = gson.fromJson(htmlStr, Banner.class);
                        // Only "200" passes the entity on. "400" and "404" map to ERROR, and any
                        // other status leaves what at 0, which handler ignores, so the banner
                        // keeps its previous state.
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
     * banner
     *
     * @param pos_id
     */
    private void postParams2(String pos_id) {
        // Same request and status handling as postParams1, but mapped to the CAR codes that drive
        // the capped icon grid (slot 25).
        final String url = "http://www.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder params = new FormBody.Builder();
        final Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                handler.sendEmptyMessage(CAR_ERROR);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String htmlStr;
                Message msg = new Message();
                if ((htmlStr = response.body().string()) != null) {
                    try {
                        String status = new JSONObject(htmlStr).getString("status");
                        Gson gson = new Gson();
                        Banner RootStr = gson.fromJson(htmlStr, Banner.class);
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
     *五宫格
     * @param pos_id
     */
    private void postParams3(String pos_id) {
        // Same request pattern, mapped to the FIVE codes for the grid with the header row (slot
        // 26).
        final String url = "http://www.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder params = new FormBody.Builder();
        final Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                handler.sendEmptyMessage(FIVE_ERROR);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String htmlStr;
                Message msg = new Message();
                if ((htmlStr = response.body().string()) != null) {
                    try {
                        String status = new JSONObject(htmlStr).getString("status");
                        Gson gson = new Gson();
                        Banner RootStr = gson.fromJson(htmlStr, Banner.class);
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
     * Reads topic posts from the bundled asset topicposts.txt on a new thread instead of the
     * network. An empty or unreadable file posts TOPOC_P_SERROR to handler.
     */
    public void topicposts4() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    String json = ToolsFile.getStringFormAsset(mContext, "topicposts.txt");
                    if (!json.equals("")) {
                        Gson gson = new Gson();
                        TopicPostsEntity mBanner = gson.fromJson(json, TopicPostsEntity.class);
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
     * 话题帖子
     *
     * @param pos_id
     */
    private void topicposts4(String pos_id) {
        // Topic post request for slot 27, sent over HTTPS with an auth_token header. The response
        // is mapped onto TopicBaseEntity, whose data holds the posts list used by the handler.
        final String url = "https://www.shop.example/appapi/channel/posts?pos_id=" + pos_id;
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder params = new FormBody.Builder();
        final Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token", "")
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                handler.sendEmptyMessage(TOPOC_P_SERROR);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String htmlStr;
                Message msg = new Message();
                if ((htmlStr = response.body().string()) != null) {
                    try {
                        String status = new JSONObject(htmlStr).getString("status");
                        Gson gson = new Gson();
                        TopicBaseEntity RootStr = gson.fromJson(htmlStr, TopicBaseEntity.class);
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
     * 调用推荐接口
     */
    public void delParams(final int p, int num) {
        // Product page request. p is the 1-based page number and num the page size (10 at both
        // call sites); the category cid is fixed at 4.
        final String url = "https://www.shop.example/appapi/main/hot_products?p=" + p + "&cid=4&num=" + num;
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder params = new FormBody.Builder();
        final Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token", "")
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // obtainMessage puts p in arg1, which the DJ_ERROR case checks. The page counter
                // is then rolled back, so a retry asks for the same page again.
                handler.sendMessage(handler.obtainMessage(DJ_ERROR, p, 0));
                restorePage0(p);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String htmlStr;
                Message msg = new Message();
                // Set before parsing, so every outcome, success or error, carries the page number
                // the response belongs to.
                msg.arg1 = p;
                if ((htmlStr = response.body().string()) != null) {
                    try {
                        String status = new JSONObject(htmlStr).getString("status");
                        // Unlike the banner requests, Gson maps the body only when the status is
                        // "200", so an error body is never parsed into a product entity.
                        if (status.equals("200")) {
                            Gson gson = new Gson();
                            HotProductsEntity RootStr = gson.fromJson(htmlStr, HotProductsEntity.class);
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
                        // The page counter is rolled back only on a transport failure or a parse
                        // exception. A "400" or "404" status posts DJ_ERROR but leaves page as it
                        // is.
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
     * The first non-null list creates the adapter and attaches it to the grid. After that, page 1
     * goes through clear and later pages through setListAll. A null list leaves the grid
     * unchanged.
     */
    public void addDate(List<HotProductsEntity.DataBean> myinvestList) {
        if (myinvestList != null) {
            if (mHomeBuyGridviewAdapter == null) {
                mHomeBuyGridviewAdapter = new HomeBuyGridviewAdapter(mContext, myinvestList);
                homeBuyGridview.setAdapter(mHomeBuyGridviewAdapter);
            } else {
                // Reads the field page at the time the message is handled, not the page carried in
                // the message. page is changed only on the main thread, so this is the value set
                // by the latest refresh.
                if (page == 1) {
                    mHomeBuyGridviewAdapter.clear(myinvestList);
                } else {
                    mHomeBuyGridviewAdapter.setListAll(myinvestList);
                }
            }
        }
    }

    private void restorePage0(final int p) {
        // Posted to handler so the decrement runs on the main thread, like the refresh runnables
        // that change page, instead of on OkHttp's callback thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Decrements only if no newer refresh has changed page and the page is above 1.
                // For example, a failed page 3 while page is still 3 gives 2, so the next pull-up
                // requests 3 again. Page 1 is never lowered to 0.
                if (page == p && p > 1) {
                    page--;
                }
            }
        });
    }

    private void stopADRotate0() {
        // Raising the flag and nulling the reference together make the running thread exit after
        // its current sleep, without interrupting it.
        isStopThread0 = true;
        mThread0 = null;
    }

    @Override
    public void onDestroyView() {
        // Rotation stops with the view. onCreateView restarts it if the cached view is reused.
        super.onDestroyView();
        stopADRotate0();
        // Glide's clearMemory must be called on the main thread, so both cleanups are skipped
        // elsewhere. removeCallbacksAndMessages(null) drops every section message still queued, so
        // none is applied to the torn-down view.
        if (Util.isOnMainThread()) {
            handler.removeCallbacksAndMessages(null);
            Glide.get(getActivity()).clearMemory();
        }
    }
}
