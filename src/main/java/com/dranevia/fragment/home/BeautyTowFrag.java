/*
 * Builds a home-screen page from a pull-to-refresh layout. It shows a rotating banner pager with
 * dot indicators, a brand grid, a channel grid, a discussion grid, and a paged grid of hot
 * products. onCreateView inflates the layout once and starts four banner/topic GET requests and
 * the first product page. Each OkHttp callback runs off the main thread, so it packs its result
 * into a Message with a distinct what code and sends it to handler. That handler fills or hides
 * the matching section on the thread that created the fragment. The page field is shared by the
 * refresh listeners, delParams and addDate to decide whether product results replace or extend the
 * grid.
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
import android.widget.RelativeLayout;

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
 * 首页  美尚风流
 */

public class BeautyTowFrag extends BaseFragment implements
        PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterRefreshListener {

    /**
     * 图片轮播
     **/
    private static final int TYPE_CHANGE_AD0 = 0;
    /**
     * Banner pager whose swiping is turned off when only one banner arrives; the rotation thread
     * advances it through mHandler0.
     */
    NoScrollViewPager ViewPager_one;
    LinearLayout homeMan_one;
    /**
     * Current rotation worker. Its loop runs only while this field still points at it, so setting
     * it to null or replacing it stops the old worker after its next wake-up.
     */
    private volatile Thread mThread0;
    /**
     * Page views built from the banner adapter for the pager. The page listener treats an empty
     * list as nothing to sync, and rotation needs more than one entry.
     */
    private List<View> ivList0;
    /**
     * Set on destroy. It is read by both the rotation thread and mHandler0, so it is volatile,
     * which lets the worker thread see the change.
     */
    private volatile boolean isStopThread0 = false;
    ImageManager imageManager;
    private Context mContext;
    private View mView;
    private PullToRefreshView mPullToRefreshView;
    CustormGridView mGridView;
    HomeGriv2Adapter mHomeGriv2Adapter;

    List<HometypeEntity.ItemsBean> beans;

    CustormGridView homeDiscussGridview;
    HomeDiscussGridviewAdapter mHomeDiscussGridviewAdapter;
    CustormGridView mGridView2;

    CustormGridView homeBuyGridview;
    HomeBuyGridviewAdapter mHomeBuyGridviewAdapter;

    ChannelImteGridAdapter mChannelImteAdapter;
    View view;
    LinearLayout lin_grid;
    View view1;
    LinearLayout lin_home;
    LinearLayout lin_grid1;

    /**
     * 1-based product page number sent to the hot-products request. It is reset to 1 on header
     * refresh, incremented on footer load, and stepped back when a later page fails.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view re-creation, so a cached root is returned as is
        // and no requests are sent again; only the first inflate wires views and starts loading.
        if (mView != null) {
            return mView;
        } else {
            mView = inflater.inflate(R.layout.frag_home_one_text, container, false);
            rl_pg_main = (RelativeLayout) mView.findViewById(R.id.rl_pg_main);
            // The loading mask hides itself after 2500 ms whether or not any request has finished,
            // via mRunnable and then mHandler1.
            mHandler1.postDelayed(mRunnable, 2500);//延时隐藏加载遮罩
            mPullToRefreshView = (PullToRefreshView) mView.findViewById(R.id.main_pull_refresh_view);
            mContext = getActivity();
            imageManager = new ImageManager(mContext);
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
            // The three banner requests differ only in pos_id and in the what codes their results
            // carry, which is how the single handler knows which section to fill.
            postParams1("14");
            postParams2("15");
            postParams3("16");
            topicposts4("17");
            // First product page, 10 items. page is 1 here, so addDate creates the adapter instead
            // of appending.
            delParams(page, 10);
            // The grids are not focusable, probably so they do not take focus and scroll the
            // enclosing pull-to-refresh view.
            mGridView.setFocusable(false);
            mGridView2.setFocusable(false);
            homeDiscussGridview.setFocusable(false);
            homeBuyGridview.setFocusable(false);
            mPullToRefreshView.setOnHeaderRefreshListener(this);
            mPullToRefreshView.setOnFooterRefreshListener(this);
            // Seeds the header's last-updated label with the current time before any pull has
            // happened.
            mPullToRefreshView.onHeaderRefreshComplete("更新于:" + ToolDate.currentTime());
            return mView;
        }

    }

    /**
     * Shows one page of hot products. The first non-null result creates the adapter. After that,
     * page 1 results go to clear (header refresh) and later pages go to setListAll. For example,
     * pull-down sets page=1, so results are passed to clear; a footer load with page=2 passes them
     * to setListAll. A null list leaves the grid untouched.
     */
    public void addDate(List<HotProductsEntity.DataBean> myinvestList) {
        if (myinvestList != null) {
            if (mHomeBuyGridviewAdapter == null) {
                mHomeBuyGridviewAdapter = new HomeBuyGridviewAdapter(mContext, myinvestList);
                homeBuyGridview.setAdapter(mHomeBuyGridviewAdapter);
            } else {
                // Reads the shared page field at delivery time, not the pageIndex the request was
                // made with.
                if (page == 1) {
                    mHomeBuyGridviewAdapter.clear(myinvestList);
                } else {
                    mHomeBuyGridviewAdapter.setListAll(myinvestList);
                }
            }
        }

    }

    /**
     * 刷新监听
     */

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // The reload starts 2000 ms after the pull. The header is marked complete before the
        // requests go out, so the spinner does not wait for the network.
        mPullToRefreshView.postDelayed(new Runnable() {

            @Override
            public void run() {
                mPullToRefreshView.onHeaderRefreshComplete("更新于:" + ToolDate.currentTime());
                mPullToRefreshView.onHeaderRefreshComplete();
                postParams1("14");
                postParams2("15");
                postParams3("16");
                topicposts4("17");
                // Reset before delParams so the new first page is passed to clear in addDate
                // instead of being appended.
                page = 1;
                delParams(page, 10);
            }
        }, 2000);

    }

    /**
     * 加载监听
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        mPullToRefreshView.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Incremented before the request. If that request fails, delParams rolls page
                // back, so the next pull asks for the same page again.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the rotation loop and drops any queued advance message, so the pager is not moved
        // after the fragment is gone.
        isStopThread0 = true;
        mHandler0.removeCallbacksAndMessages(null);
    }

    /**
     * 处理图片轮播器
     */
    private void dealWithTheView0(List<Banner.DataBean> list) {
        // Rebuilds the banner pages from scratch on every successful banner response, including
        // refreshes.
        ivList0.clear();
        final int size = list.size();
        HomeBannerAdapter mHomeBannerAdapter = new HomeBannerAdapter(mContext, list);
        // Each page view comes from HomeBannerAdapter.getView, and HeaderAdAdapter then serves
        // those views to the pager.
        for (int i = 0; i < mHomeBannerAdapter.getCount(); i++) {
            ivList0.add(mHomeBannerAdapter.getView(i));
        }
        HeaderAdAdapter photoAdapter = new HeaderAdAdapter(mContext, ivList0);
        ViewPager_one.setAdapter(photoAdapter);
        // One banner: swiping is disabled, the dots are removed, and mThread0 is cleared so any
        // earlier rotation worker exits its loop.
        if (size == 1) {//只有一条数据时，不给Vp滑动
            ViewPager_one.setNoScroll(true);
            homeMan_one.removeAllViews();
            // Clearing the field is what ends a running worker; its loop checks mThread0 ==
            // Thread.currentThread().
            mThread0 = null;
        } else {//多条数据时，给Vp滑动
            // 动态创建图片索引
            addIndicatorImageViews0(size);
            setViewPagerChangeListener0(size);
            //开启轮播
            startADRotate0();
            ViewPager_one.setNoScroll(false);
        }
    }

    /**
     * 动态创建图片索引
     */
    private void addIndicatorImageViews0(int size) {
        // Clears old dots first so a refresh does not stack a second row of indicators.
        homeMan_one.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView iv = new ImageView(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ToolUnit.dipTopx(10), ToolUnit.dipTopx(10));
            // Dots are 10 dp square, with a 7 dp gap before every dot except the first.
            if (i != 0) {
                // 第一个之外的指示点设置左间距
                lp.leftMargin = ToolUnit.dipTopx(7);
            }
            iv.setLayoutParams(lp);
            iv.setBackgroundResource(R.drawable.xml_round_orange_grey);
            // Only the first dot starts enabled; the shared drawable is expected to show enabled
            // and disabled states differently.
            iv.setEnabled(false);
            if (i == 0) iv.setEnabled(true);
            homeMan_one.addView(iv);
        }
    }

    /**
     * 设置图片滚动监听
     */
    private void setViewPagerChangeListener0(final int size) {
        // Removes the listener from a previous load so only one listener, with the current size,
        // drives the dots.
        ViewPager_one.clearOnPageChangeListeners();
        ViewPager_one.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (ivList0 == null || ivList0.size() <= 0)
                    return;
                // Maps a pager position onto a dot index. For example, with size 3, position 4
                // becomes 1, so the second dot is enabled and the others disabled.
                position %= size;
                for (int i = 0; i < size; i++) {
                    homeMan_one.getChildAt(i).setEnabled(false);
                    if (i == position) {
                        homeMan_one.getChildAt(i).setEnabled(true);
                    }
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 开启图片轮播
     */
    private void startADRotate0() {
        // Starts at most one worker: it returns when there are fewer than two pages or a worker is
        // already recorded. This means a refresh with several banners keeps the existing worker.
        if (ivList0 == null || ivList0.size() <= 1 || mThread0 != null)
            return;
        // 广告栏开启子线程处理广告栏轮播 动画
        mThread0 = new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs until destroy sets the flag or mThread0 is replaced or nulled; each pass
                // sleeps first, so the first advance comes 5 s after start.
                while (!isStopThread0 && mThread0 == Thread.currentThread()) {
                    // The 5000 ms pause is how long each banner stays on screen before the pager
                    // moves on.
                    SystemClock.sleep(5000); // 休眠是为了给用户手机看图片的间隔
                    mHandler0.sendEmptyMessage(TYPE_CHANGE_AD0);
                }
            }
        });
        mThread0.start();
    }

    /**
     * Runs on the thread that created the fragment and moves the pager one page forward for each
     * message from the rotation worker.
     */
    private Handler mHandler0 = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // The stop flag is checked again here because a message may already be queued when
            // destroy runs.
            if (msg.what == TYPE_CHANGE_AD0 && !isStopThread0) {
                ViewPager_one.setCurrentItem(ViewPager_one.getCurrentItem()
                        + 1);
            }
        }

    };

    /**
     * 注销
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Handler and Glide cleanup is done only on the main thread. It drops pending network
        // results for the destroyed view and clears Glide's memory cache.
        if (Util.isOnMainThread()) {
            handler.removeCallbacksAndMessages(null);
            Glide.get(getActivity()).clearMemory();
        }
    }

    /**
     * Message codes for the first banner section; every section uses its own pair so the shared
     * handler can tell results apart.
     */
    public static final int SUCCESS = 1013;
    public static final int ERROR = 1014;
    /**
     * Loads the banners for one position id with a GET request and sends SUCCESS with the parsed
     * Banner only when the JSON status field is "200". The 400, 404 and parse-failure cases send
     * ERROR, which hides the pager and dots.
     */
    private void postParams1(String pos_id ) {
        String url = "http://www.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
        //创建一个Request
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBody = new FormBody.Builder();
        final Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        // enqueue runs the call asynchronously, and both callbacks run on an OkHttp worker thread,
        // so views are touched only through handler.
        Call call = okHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //回调的方法执行在子线程。
                Message msg = new Message();
                String htmlStr = response.body().string();
                // The whole body is read as a string and parsed twice: once as a JSONObject to
                // read status, and once with Gson into the Banner entity.
                if (htmlStr != null) {
                    try {
                        JSONObject mJson = new JSONObject(htmlStr);
                        String status = mJson.getString("status");
                        Gson gson = new Gson();
                        // Gson parsing happens before the status check, so a body that fails to
                        // map also ends up in the catch branch.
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

    /**
     * Message codes for the brand grid loaded by postParams2.
     */
    public static final int CAR_ERROR = 1221;
    public static final int CAR_SUCCESS = 1222;

    /**
     * Same GET-and-parse flow as postParams1, but results carry CAR_SUCCESS or CAR_ERROR and fill
     * the brand grid. A network failure also sends CAR_ERROR, which hides that grid.
     */
    private void postParams2(String pos_id ) {
        String url = "http://www.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
        //创建一个Request
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBody = new FormBody.Builder();
        final Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(CAR_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //回调的方法执行在子线程。
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject mJson = new JSONObject(htmlStr);
                        String status = mJson.getString("status");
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
     * Message codes for the channel grid loaded by postParams3.
     */
    public static final int FIVE_SUCCESS = 1111;
    public static final int FIVE_ERROR = 1112;

    /**
     * Same flow again for the channel grid with FIVE_SUCCESS or FIVE_ERROR. onFailure sends
     * nothing here, so on a network failure the grid keeps whatever it last showed.
     */
    private void postParams3(String pos_id ) {
        String url = "http://www.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
        //创建一个Request
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBody = new FormBody.Builder();
        final Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //回调的方法执行在子线程。
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject mJson = new JSONObject(htmlStr);
                        String status = mJson.getString("status");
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
     * Message codes for the discussion grid, shared by both topicposts4 variants.
     */
    public static final int TOPOC_P_SSUCCESS = 1666;
    public static final int TOPOC_P_SERROR = 1661;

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
     * Fetches channel posts for a position id over HTTPS and parses them into TopicBaseEntity. On
     * status "200" the handler receives TOPOC_P_SSUCCESS with that entity; 400, 404 and parse
     * failures hide the discussion section. Network failure sends no message.
     */
    private void topicposts4(String pos_id ) {
        String url = "https://www.shop.example/appapi/channel/posts?pos_id=" + pos_id;
        //创建一个Request
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBody = new FormBody.Builder();
        final Request request = new Request.Builder()
                .get()
                .url(url)
                .header( "auth_token","")

                .build();
        Call call = okHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //回调的方法执行在子线程。
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject mJson = new JSONObject(htmlStr);
                        String status = mJson.getString("status");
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
     * Requests one page of hot products (category 2, num items per page). pageIndex is captured so
     * that a failed request can undo the page step that caused it. Only a "200" status is parsed
     * into HotProductsEntity and sent as DJ_SUCCESS.
     */
    public void delParams(final int pageIndex, int num) {
        String url = "https://www.shop.example/appapi/main/hot_products?p=" + pageIndex + "&cid=2&num=" + num;
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBody = new FormBody.Builder();
        final Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token", "")

                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The rollback is posted to handler so page is changed on the same thread as the
                // refresh listeners and addDate.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Steps back only if page still equals this request's page and is above 1.
                        // For example, a failed request for page 3 while page is 3 sets it to 2; a
                        // stale failure for page 2 after a refresh reset to 1 changes nothing.
                        if (page == pageIndex && page > 1) {
                            page--;
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject mJson = new JSONObject(htmlStr);
                        String status = mJson.getString("status");
                        // Unlike the banner requests, Gson runs only after the status check, so
                        // other statuses skip entity parsing.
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
                        e.printStackTrace();
                        // A parse failure gets the same conditional page rollback as a network
                        // failure.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (page == pageIndex && page > 1) {
                                    page--;
                                }
                            }
                        });
                    }
                } else {
                    msg.what = DJ_ERROR;
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Message codes for the hot-products grid; DJ_ERROR hides it.
     */
    public static final int DJ_ERROR = 1441;
    public static final int DJ_SUCCESS = 1444;

    /**
     * Main-thread dispatcher for every network result. It casts msg.obj to the entity type that
     * goes with each what code and either fills a section or hides its views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                /**精彩推荐**/
                case SUCCESS:
                    Banner mBanner1 = (Banner) msg.obj;
                    // An empty banner list hides both the pager and the dot row, the same as an
                    // error.
                    if (mBanner1.getData().size() != 0) {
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

                /**精彩推荐**/

                /**推荐品牌 **/
                case CAR_SUCCESS:
                    Banner mBanner = (Banner) msg.obj;
                    // Holds a trimmed copy when the response has more than 8 brands; the original
                    // list is used when there are 8 or fewer.
                    List<Banner.DataBean> myDataset = new ArrayList<>();
                    if (mBanner.getData() != null) {
                        // The brand grid shows at most 8 entries. For example, 11 returned brands
                        // become the first 8 in their original order.
                        if (mBanner.getData().size() > 8) {
                            for (int i = 0; i < 8; i++) {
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
                case CAR_ERROR:
                    mGridView.setVisibility(View.GONE);
                    break;
                /**推荐品牌 **/

                case FIVE_SUCCESS:
                    Banner mBanner3 = (Banner) msg.obj;
                    // An empty channel list hides the grid along with its divider and container,
                    // so no empty heading is left on screen.
                    if (mBanner3.getData().size() != 0) {
                        mChannelImteAdapter = new ChannelImteGridAdapter(mContext, mBanner3.getData());
                        mGridView2.setAdapter(mChannelImteAdapter);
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


                case TOPOC_P_SSUCCESS:
                    TopicBaseEntity topicentity = (TopicBaseEntity) msg.obj;
                    // Checks the post list inside data; an empty list hides the divider, the
                    // container and the grid together.
                    if (topicentity.getData().getPosts().size() != 0) {
                        mHomeDiscussGridviewAdapter = new HomeDiscussGridviewAdapter(mContext, topicentity.getData().getPosts());
                        homeDiscussGridview.setAdapter(mHomeDiscussGridviewAdapter);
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
                case DJ_SUCCESS:
                    HotProductsEntity mHotProductsEntity = (HotProductsEntity) msg.obj;
                    // Pagination is handled in addDate, which decides between creating the
                    // adapter, passing results to clear, or passing them to setListAll.
                    addDate(mHotProductsEntity.getData());

                    break;
                case DJ_ERROR:
                    homeBuyGridview.setVisibility(View.GONE);
                    break;


            }
        }
    };

    /**
     * Loading mask covering the page; it is hidden by mHandler1 once the delay from onCreateView
     * ends.
     */
    private RelativeLayout rl_pg_main;
    /**
     * Posted with a 2500 ms delay in onCreateView; it only sends a message so that the hiding
     * happens in mHandler1.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler1.sendEmptyMessage(1);
        }
    };


    /**
     * Hides the loading mask on any message it receives; the what value is not checked.
     */
    Handler mHandler1 = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            rl_pg_main.setVisibility(View.GONE);
        }
    };

}
