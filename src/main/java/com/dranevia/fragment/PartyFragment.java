/*
 * Builds a feed screen from four server requests: a banner carousel, a hot-posts panel of up to
 * three images, a single-row hot-topics grid and a paged post list. Each request parses its JSON
 * off the UI thread and sends the result to `handler` as a message code. `handler` then fills or
 * hides the matching section. `onCreateView` inflates the layout once, looks up the views, fires
 * all four requests and wires pull-to-refresh. A header pull repeats the requests with `page`
 * reset to 1, and a footer pull asks for the next page of 8 posts. A background thread advances
 * the carousel every 5 seconds until `onDestroy` sets its stop flag.
 */
package com.dranevia.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.activity.PostsDeailsAty;
import com.dranevia.activity.SearchAty;
import com.dranevia.activity.SendPostAty;
import com.dranevia.activity.ShoppingDetailsAty;
import com.dranevia.activity.TopicDeailsAty;
import com.dranevia.adapter.HeaderAdAdapter;
import com.dranevia.adapter.HomeBannerAdapter;
import com.dranevia.adapter.PartyHorizontalAdapter;
import com.dranevia.adapter.TopicDeailListAdapter;
import com.dranevia.adapter.TopicDeailListTowAdapter;
import com.dranevia.base.BaseFragment;
import com.dranevia.dialog.QuickLoginPpw;
import com.dranevia.effect.GoodView;
import com.dranevia.entity.Banner;
import com.dranevia.entity.BaseTotalEntity;
import com.dranevia.entity.HometypeEntity;
import com.dranevia.entity.HotTopicsEntity;
import com.dranevia.entity.PartyHotListEntity;
import com.dranevia.entity.TopicPostDetailEntity;
import com.dranevia.http.CrashUtil;
import com.dranevia.http.HttpUrl;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.imageutils.RounImage;
import com.dranevia.tools.ToolDate;
import com.dranevia.tools.ToolNetwork;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolUnit;
import com.dranevia.tools.ToolsPhone;
import com.dranevia.view.NoScrollViewPager;
import com.dranevia.view.SmoothListView.PullToRefreshView;
import com.dranevia.view.Utility;
import com.dranevia.view.custormView.CustormGridView;
import com.dranevia.view.custormView.CustormListView;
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
 * The fragment is its own header and footer refresh listener. The `page` field is shared between
 * the refresh callbacks, `addDate` and the failure path of `postsflowParams`, so those four places
 * must agree on its meaning.
 */
@NBSInstrumented
public class PartyFragment extends BaseFragment implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    /**
     * Set to the hosting activity in `onCreateView`. Adapters, intents, `ImageManager` and the
     * auth-token lookup in `postsflowParams` all read it, so it must be assigned before any of
     * them run.
     */
    private Context mContext;
    private PullToRefreshView mPullToRefreshView;
    private ScrollView mScrollView;
    /**
     * The current page of the post list, starting at 1. A footer refresh increments it before
     * requesting and a header refresh resets it to 1. A failed request steps it back, and
     * `addDate` replaces the list when it is 1 and appends otherwise.
     */
    private int page = 1;
    ImageView sidebar;
    RelativeLayout partyRl;
    /**
     * The banner carousel. `mHandler0` moves it forward one page per rotation tick.
     */
    public NoScrollViewPager ViewPager_one;
    /**
     * Holds one indicator dot per banner. Only the dot for the current page is enabled.
     */
    public LinearLayout homeMan_one;
    ImageView party0Img;
    ImageView party1Img;
    ImageView party2Img;
    RelativeLayout rlPartyBulletin;
    View content;
    LinearLayout pary_lin;
    CustormGridView horizonListview;
    LinearLayout texta;
    CustormListView japSalesGv;
    RelativeLayout rl_pg_main;
    ImageManager imageManager;
    GoodView mGoodView;
    /**
     * The root view kept after the first inflation. Later `onCreateView` calls return it
     * unchanged, so views are not looked up again and requests are not re-sent.
     */
    private View convertView;
    /**
     * The carousel rotation thread. It is created at most once because `startADRotate0` only
     * builds it while this is null.
     */
    private Thread mThread0;
    /**
     * Written on the UI thread in `onDestroy` and read in the rotation loop on another thread, so
     * it is volatile to make the write visible to the loop.
     */
    private volatile boolean isStopThread0 = false;
    private static final int TYPE_CHANGE_AD0 = 0;
    /**
     * The page views of the carousel, rebuilt from `HomeBannerAdapter` on each banner success.
     * `startADRotate0` and the page listener check its size before acting.
     */
    private List<View> ivList0;
    private static final int TYPE_CHANGE_AD = 0;
    PartyHorizontalAdapter mPartyHorizontalAdapter;
    PartyTopicAdapter mPartyTopicAdapter;
    private List<HometypeEntity.ItemsBean> mDatas;
    /**
     * Message codes, paired by source. `S_` is the post list, plain `SUCCESS`/`ERROR` is the
     * banner, `CAR_` is hot topics, `DA_` is the hot-posts panel and `Z_` is like/unlike.
     */
    public static final int S_SUCCESS = 1011;
    public static final int S_ERROR = 1012;
    public static final int ERROR = 1014;
    public static final int SUCCESS = 1013;
    public static final int CAR_SUCCESS = 1222;
    public static final int CAR_ERROR = 1221;
    public static final int DA_ERROR = 1331;
    public static final int DA_SUCCESS = 1333;
    public static final int FIVE_SUCCESS = 1111;
    public static final int FIVE_ERROR = 1112;
    public static final int Z_SUCCESS = 1113;
    public static final int Z_ERROR = 1114;
    String Is_like = "";
    /**
     * Receives only the rotation thread's ticks. Each tick moves the carousel one page forward.
     */
    private Handler mHandler0 = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TYPE_CHANGE_AD0:
                    // The index keeps growing with each tick. `onPageSelected` maps it back onto
                    // the dots with `i % size`.
                    ViewPager_one.setCurrentItem(ViewPager_one.getCurrentItem() + 1);
                    break;
            }
        }
    };
    /**
     * Created in a field initializer, so it runs on the looper of the thread that constructs the
     * fragment. All network callbacks and worker threads report here, so view changes happen on
     * that thread and not on the OkHttp or worker threads.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case S_SUCCESS:
                    TopicPostDetailEntity mTopicPostDetailEntity = (TopicPostDetailEntity) msg.obj;
                    // `addDate` uses the current `page` to decide whether these posts replace or
                    // extend the list.
                    addDate(mTopicPostDetailEntity.getData().getTz());
                    break;
                case SUCCESS:
                    Banner mBanner1 = (Banner) msg.obj;
                    // An empty banner list leaves the carousel as it was, whereas `ERROR` hides
                    // both the pager and its dots.
                    if (mBanner1.getData().size() != 0) {
                        dealWithTheView0(mBanner1.getData());
                    }
                    break;
                case ERROR:
                    ViewPager_one.setVisibility(View.GONE);
                    homeMan_one.setVisibility(View.GONE);
                    break;
                case CAR_SUCCESS:
                    // Final because the item-click listener below reads it after this message is
                    // handled.
                    final HotTopicsEntity mHotTopicsEntity = (HotTopicsEntity) msg.obj;
                    if (mHotTopicsEntity.getData().size() != 0) {
                        int size = mHotTopicsEntity.getData().size();
                        // The grid is made `count × 160dp` wide so every topic fits in one row and
                        // the parent can scroll it sideways. For example, 5 topics give 800dp,
                        // holding five 120dp columns with four 20dp gaps (680dp).
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ToolUnit.dip2px(160) * mHotTopicsEntity.getData().size(),
                                ToolUnit.dip2px(mContext, 140));
                        horizonListview.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
                        horizonListview.setColumnWidth(ToolUnit.dip2px(mContext, 120));// 设置列表项宽
                        horizonListview.setHorizontalSpacing(ToolUnit.dip2px(mContext, 20)); // 设置列表项水平间距
                        horizonListview.setStretchMode(GridView.NO_STRETCH);
                        // One column per topic keeps all items on a single row.
                        horizonListview.setNumColumns(size); // 设置列数量=列表集合数
                        mPartyHorizontalAdapter = new PartyHorizontalAdapter(mContext, mHotTopicsEntity.getData(), horizonListview);
                        horizonListview.setAdapter(mPartyHorizontalAdapter);
                    } else {
                        // No topics hides the grid and its heading container, but leaves `content`
                        // visible (only `CAR_ERROR` hides that).
                        horizonListview.setVisibility(View.GONE);
                        texta.setVisibility(View.GONE);
                    }
                    // `position` indexes the same list that was handed to
                    // `PartyHorizontalAdapter`, so a click opens the matching topic by its
                    // `topic_id`.
                    horizonListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(mContext, TopicDeailsAty.class);
                            intent.putExtra("id", mHotTopicsEntity.getData().get(position).getTopic_id());
                            mContext.startActivity(intent);
                        }
                    });
                    break;
                case CAR_ERROR:
                    horizonListview.setVisibility(View.GONE);
                    texta.setVisibility(View.GONE);
                    // A request error also hides the `content` view, unlike the empty-list case
                    // above.
                    content.setVisibility(View.GONE);
                    break;
                case DA_ERROR:
                    pary_lin.setVisibility(View.GONE);
                    break;
                case DA_SUCCESS:
                    final PartyHotListEntity PartyHotList = (PartyHotListEntity) msg.obj;
                    // A null data block changes nothing, so the panel stays hidden as
                    // `onCreateView` and the header refresh left it.
                    if (PartyHotList.getData() != null) {
                        pary_lin.setVisibility(View.VISIBLE);
                        // Each of the three lists only ever contributes its first element. A
                        // non-empty list loads that element's image into one of the panel images,
                        // and an empty one hides its image.
                        if (PartyHotList.getData().getSy().size() != 0) {
                            imageManager.loadUrlImageto(PartyHotList.getData().getSy().get(0).getImage_path(), party0Img);
                            party0Img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The click forwards `pos_id` of the first entry as the "id"
                                    // parameter to `TopicDeailsAty`.
                                    getOperation().addParameter("id", PartyHotList.getData().getSy().get(0).getPos_id());
                                    getOperation().forward(TopicDeailsAty.class);
                                }
                            });
                        } else {
                            party0Img.setVisibility(View.GONE);
                        }
                        if (PartyHotList.getData().getWxm().size() != 0) {
                            imageManager.loadUrlImageto(PartyHotList.getData().getWxm().get(0).getImage_path(), party2Img);
                            party1Img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                        } else {
                            party2Img.setVisibility(View.GONE);
                        }
                        if (PartyHotList.getData().getRqsd().size() != 0) {
                            imageManager.loadUrlImageto(PartyHotList.getData().getRqsd().get(0).getImage_path(), party1Img);
                            party1Img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getOperation().addParameter("id", PartyHotList.getData().getRqsd().get(0).getPos_id());
                                    getOperation().forward(TopicDeailsAty.class);
                                }
                            });
                        } else {
                            party1Img.setVisibility(View.GONE);
                        }
                        // When all three lists are empty, the panel shown just above is hidden
                        // again.
                        if (PartyHotList.getData().getSy().size() == 0 && PartyHotList.getData().getWxm().size() == 0 && PartyHotList.getData().getRqsd().size() == 0) {
                            pary_lin.setVisibility(View.GONE);
                        }
                    }
                    break;
            }

        }
    };
    /**
     * Posted 4500 ms after the view is created. It hides `rl_pg_main` through `mHandler1`.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler1.sendEmptyMessage(1);
        }
    };
    /**
     * Any message hides `rl_pg_main`; `msg.what` is not checked.
     */
    Handler mHandler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            rl_pg_main.setVisibility(View.GONE);
        }
    };

    /**
     * The first non-null batch creates the adapter, and the list view's height is then set from
     * its children because it sits inside a `ScrollView`. Later batches replace the data on page 1
     * or append to it. A null list is ignored.
     */
    public void addDate(final List<TopicPostDetailEntity.DataBean.TzBean> myinvestList) {
        if (myinvestList != null) {
            if (mPartyTopicAdapter == null) {
                mPartyTopicAdapter = new PartyTopicAdapter(mContext, myinvestList);
                japSalesGv.setAdapter(mPartyTopicAdapter);
                Utility.setListViewHeightBasedOnChildren(japSalesGv);
            } else {
                // For example, after pages 1–3 are loaded (24 posts), a header refresh sets `page`
                // to 1, and the reply replaces all 24 with the new 8.
                if (page == 1) {
                    mPartyTopicAdapter.clear(myinvestList);
                } else {
                    //将数据追加到adapter
                    mPartyTopicAdapter.setListAll(myinvestList);
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A second call, for instance after the view is destroyed and recreated, gets the same
        // tree without rebinding or re-requesting.
        if (convertView != null)
            return convertView;
        convertView = inflater.inflate(R.layout.frag_party, container, false);
        // Binds the `@OnClick` handler below to the sidebar, search box and ad views.
        ButterKnife.bind(this, convertView);
        // Must come before the requests below, since `postsflowParams` reads the auth token with
        // `mContext`.
        mContext = getActivity();
        imageManager = new ImageManager(mContext);
        mGoodView = new GoodView(mContext);
        ivList0 = new ArrayList<>();
        rl_pg_main = (RelativeLayout) convertView.findViewById(R.id.rl_pg_main);
        // `rl_pg_main` is hidden after a fixed 4500 ms, whatever the state of the requests.
        mHandler1.postDelayed(mRunnable, 4500);
        mPullToRefreshView = (PullToRefreshView) convertView.findViewById(R.id.main_pull_refresh_view);
        mScrollView = (ScrollView) convertView.findViewById(R.id.ScrollView);
        partyRl = (RelativeLayout) convertView.findViewById(R.id.party_rl);
        ViewPager_one = (NoScrollViewPager) convertView.findViewById(R.id.vp_ad_one);
        homeMan_one = (LinearLayout) convertView.findViewById(R.id.ll_index_container_one);
        party0Img = (ImageView) convertView.findViewById(R.id.pray_img0);
        party1Img = (ImageView) convertView.findViewById(R.id.pray_img1);
        party2Img = (ImageView) convertView.findViewById(R.id.pray_img2);
        pary_lin = (LinearLayout) convertView.findViewById(R.id.pary_lin);
        rlPartyBulletin = (RelativeLayout) convertView.findViewById(R.id.rl_party_bulletin);
        content = convertView.findViewById(R.id.content);
        // The hot-posts panel stays hidden until a `DA_SUCCESS` with data makes it visible.
        pary_lin.setVisibility(View.GONE);
        horizonListview = (CustormGridView) convertView.findViewById(R.id.home_party_horizon_listview);
        texta = (LinearLayout) convertView.findViewById(R.id.texta);
        japSalesGv = (CustormListView) convertView.findViewById(R.id.top_list);
        sidebar = (ImageView) convertView.findViewById(R.id.sidebar);

        // The four requests run concurrently, so their results reach `handler` in no fixed order.
        // Each section only depends on its own message.
        postParams1();
        hotListRequest();
        hottopicsParams();
        postsflowParams(page, 8);
        // The nested grid, list and scroll view are kept unfocusable so that none of them grabs
        // focus and makes the `ScrollView` jump away from the top.
        horizonListview.setFocusable(false);
        japSalesGv.setFocusable(false);
        mScrollView.setFocusable(false);
        mPullToRefreshView.setFocusable(false);
        //设置下拉刷新监听器
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        // Sets the initial "updated at" label to the current time before any pull happens.
        mPullToRefreshView.onHeaderRefreshComplete("更新于:" + ToolDate.currentTime());
        return convertView;
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Reloading starts 2000 ms after the pull. The refresh is marked complete before the new
        // data arrives.
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPullToRefreshView.onHeaderRefreshComplete("更新于:" + ToolDate.currentTime());
                //设置顶部刷新完成
                mPullToRefreshView.onHeaderRefreshComplete();
                postParams1();
                // Hidden first so the panel reappears only if the new hot-posts reply has data.
                pary_lin.setVisibility(View.GONE);
                hotListRequest();
                hottopicsParams();
                // `page` must be reset before the request, so that `addDate` replaces the
                // accumulated posts instead of appending to them.
                page = 1;
                postsflowParams(page, 8);
            }
        }, 2000);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // `page` moves forward before the request. If the request fails, its failure
                // callback steps `page` back. For example, from page 3 the footer requests p=4,
                // and a failure returns `page` to 3.
                page = page + 1;
                postsflowParams(page, 8);
                // 加载完后调用该方法
                mPullToRefreshView.onFooterRefreshComplete();
            }
        }, 2000);
    }

    @OnClick({R.id.sidebar, R.id.home_edtext, R.id.img_ad})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sidebar:
                // A non-empty stored `auth_token` counts as logged in. Without one, the
                // quick-login popup is opened, anchored on `partyRl`.
                if (!ToolSP.get(getActivity(), "auth_token").equals("")) {
                    getOperation().addParameter("id", "0");
                    getOperation().forward(SendPostAty.class);
                } else {
                    new QuickLoginPpw(getActivity(), partyRl);
                }
                break;
            case R.id.home_edtext:
                getOperation().forward(SearchAty.class);
                break;
            case R.id.img_ad:
                break;
        }
    }

    /**
     * Builds one page view per banner via `HomeBannerAdapter.getView` and wraps them in
     * `HeaderAdAdapter`. A single banner disables swiping and gets no dots or rotation. Two or
     * more get dots, a page listener and the rotation thread.
     */
    private void dealWithTheView0(final List<Banner.DataBean> data) {
        // Cleared so that a banner reply after a header refresh replaces the pages instead of
        // adding to them.
        ivList0.clear();
        int size = data.size();
        HomeBannerAdapter adapter = new HomeBannerAdapter(mContext, data);
        for (int i = 0; i < adapter.getCount(); i++) {
            ivList0.add(adapter.getView(i));
        }
        HeaderAdAdapter photoAdapter = new HeaderAdAdapter(mContext, ivList0);
        ViewPager_one.setAdapter(photoAdapter);
        if (size == 1) {
            ViewPager_one.setNoScroll(true);
        } else {
            // 添加底部指示器
            addIndicatorImageViews0(size);
            // 设置ViewPager的滑动监听
            setViewPagerChangeListener0(size);
            // Only the first multi-banner reply starts the thread. Later replies reuse the thread
            // already running.
            startADRotate0();
            ViewPager_one.setNoScroll(false);
        }
    }

    /**
     * Draws `size` dots, each 10dp square, with a 7dp left margin from the second dot on. Old dots
     * are removed first so a refresh does not duplicate them. Only the first dot starts enabled,
     * matching page 0.
     */
    private void addIndicatorImageViews0(int size) {
        homeMan_one.removeAllViews();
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
            homeMan_one.addView(iv);
        }
    }

    /**
     * Removes earlier listeners so that repeated banner replies do not stack listeners holding an
     * old `size`.
     */
    private void setViewPagerChangeListener0(final int size) {
        ViewPager_one.clearOnPageChangeListeners();
        ViewPager_one.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                if (ivList0 == null || ivList0.size() <= 0) {
                    return;
                }
                // Maps the ever-growing page index onto a dot. For example, with 3 banners, page 7
                // lights dot 1.
                int newPosition = i % size;
                for (int j = 0; j < size; j++) {
                    homeMan_one.getChildAt(j).setEnabled(false);
                    if (j == newPosition) {
                        homeMan_one.getChildAt(j).setEnabled(true);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int position, float arg1, int arg2) {
            }
        });
    }

    /**
     * Rotation needs more than one page and at most one thread. The null check means a stopped or
     * running thread is never replaced.
     */
    private void startADRotate0() {
        if (ivList0 != null && ivList0.size() > 1) {
            if (mThread0 == null) {
                mThread0 = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        while (!isStopThread0) {
                            // Sleeps before each tick. The stop flag is checked only between
                            // ticks, so one more tick can arrive after `onDestroy`.
                            SystemClock.sleep(5000);
                            mHandler0.sendEmptyMessage(TYPE_CHANGE_AD0);
                        }
                    }
                });
                mThread0.start();
            }
        }
    }

    /**
     * Requests the banner list from the stored domain, or from the default host when none is
     * stored. Nothing is sent while the network is unavailable, which leaves the carousel as it
     * was.
     */
    private void postParams1() {
        String URL = "";
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            URL = "http://www.appserver.example/appapi/banner/carousels?pos_id=45";
        } else {
            URL = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=45";
        }
        // One `Message` per request, filled in on the OkHttp thread and sent once at the end of
        // `onResponse`.
        final Message msg = new Message();
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (ToolNetwork.isAvailable(getActivity())) {
            Request request = new Request.Builder()
                    .get()
                    .url(URL)
                    .build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A transport failure hides the carousel and its dots through `ERROR`.
                    handler.sendEmptyMessage(ERROR);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String htmlStr = response.body().string();
                    if (htmlStr != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(htmlStr);
                            // The status is read as a string. Any value other than "200", "400" or
                            // "404" leaves `msg.what` at 0, which `handler` has no case for, so
                            // nothing changes on screen.
                            String status = jsonObject.getString("status");
                            Gson GSON = new Gson();
                            // The body is parsed into a `Banner` before the status check, so a
                            // body that `Gson` cannot map lands in the catch block as `ERROR`.
                            Banner RootStr = GSON.fromJson(htmlStr, Banner.class);
                            if (status.equals("200")) {
                                msg.what = SUCCESS;
                                msg.obj = RootStr;
                            } else if (status.equals("400")) {
                                msg.what = ERROR;
                            } else if (status.equals("404")) {
                                msg.what = ERROR;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            msg.what = ERROR;
                        }
                    } else {
                        msg.what = ERROR;
                    }
                    handler.sendMessage(msg);
                }
            });
        }
    }

    /**
     * Unlike the other requests, this one uses a plain thread and the blocking `HttpUrl.doGet`,
     * with no network-availability check. An empty body, a status other than the integer 200, or
     * any exception yields `DA_ERROR`, which hides the panel.
     */
    public void hotListRequest() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String URL = "";
                final Message msg = new Message();
                String data = "";
                try {
                    // `getActivity()` is called from the worker thread here. Any exception it or
                    // `ToolSP` throws is caught below and reported as `DA_ERROR`.
                    if (ToolSP.get(getActivity(), "domain").equals("")) {
                        URL = "http://www.appserver.example/appapi/party/hot_posts_list";
                    } else {
                        URL = ToolSP.get(getActivity(), "domain") + "appapi/party/hot_posts_list";
                    }
                    data = HttpUrl.doGet(URL);
                    if (!data.equals("")) {
                        Gson GSON = new Gson();
                        PartyHotListEntity PartyHotList = GSON.fromJson(data, PartyHotListEntity.class);
                        if (PartyHotList.getStatus() == 200) {
                            msg.obj = PartyHotList;
                            msg.what = DA_SUCCESS;
                        } else {
                            msg.what = DA_ERROR;
                        }
                    } else {
                        msg.what = DA_ERROR;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = DA_ERROR;
                }
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Requests page `p` with `c` posts per page, sending the stored auth token and the app version
     * as headers. For example, `p=2`, `c=8` appends `posts_flow_list?p=2&c=8` to the domain.
     */
    public void postsflowParams(final int p, int c) {
        String URL = "";
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            URL = "https://www.appserver.example/appapi/party/posts_flow_list?p=" + p + "&c=" + c;
        } else {
            URL = ToolSP.get(getActivity(), "domain") + "appapi/party/posts_flow_list?p=" + p + "&c=" + c;
        }
        final Message msg = new Message();
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (ToolNetwork.isAvailable(getActivity())) {
            Request request = new Request.Builder()
                    .get()
                    .url(URL)
                    .header("auth_token", ToolSP.get(mContext, "auth_token"))
                    .header("version", ToolsPhone.getVersion())
                    .build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Posted to `handler` so that `page` is only changed on its thread. `page` is
                    // stepped back only if it still equals `p`: a header refresh that reset `page`
                    // to 1 in the meantime is not undone, and a failed page 1 never drops to 0.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (p > 1 && page == p) {
                                page = p - 1;
                            }
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String htmlStr = response.body().string();
                    if (htmlStr != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(htmlStr);
                            String status = jsonObject.getString("status");
                            // Only a "200" reply is parsed and shown. Other outcomes send
                            // `S_ERROR`, which leaves the list as it is.
                            if (status.equals("200")) {
                                Gson GSON = new Gson();
                                TopicPostDetailEntity RootStr = GSON.fromJson(htmlStr, TopicPostDetailEntity.class);
                                msg.what = S_SUCCESS;
                                msg.obj = RootStr;
                            } else if (status.equals("400")) {
                                msg.what = S_ERROR;
                            } else if (status.equals("404")) {
                                msg.what = S_ERROR;
                            }
                        } catch (Exception e) {
                            CrashUtil.Exception2String(e);
                            e.printStackTrace();
                            msg.what = S_ERROR;
                        }
                    } else {
                        msg.what = S_ERROR;
                    }
                    handler.sendMessage(msg);
                }
            });
        }
    }

    /**
     * Requests the hot-topic list. A transport failure does nothing, so the grid keeps whatever it
     * showed before.
     */
    public void hottopicsParams() {
        String URL = "";
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            URL = "http://www.appserver.example/appapi/party/hot_topics_list";
        } else {
            URL = ToolSP.get(getActivity(), "domain") + "appapi/party/hot_topics_list";
        }
        final Message msg = new Message();
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (ToolNetwork.isAvailable(getActivity())) {
            Request request = new Request.Builder()
                    .get()
                    .url(URL)
                    .build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String htmlStr = response.body().string();
                    if (htmlStr != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(htmlStr);
                            String status = jsonObject.getString("status");
                            // Only "200" is mapped to `HotTopicsEntity`. "400", "404", a parse
                            // error or a null body send `CAR_ERROR`, which hides the grid, its
                            // heading and `content`.
                            if (status.equals("200")) {
                                Gson GSON = new Gson();
                                HotTopicsEntity RootStr = GSON.fromJson(htmlStr, HotTopicsEntity.class);
                                msg.what = CAR_SUCCESS;
                                msg.obj = RootStr;
                            } else if (status.equals("400")) {
                                msg.what = CAR_ERROR;
                            } else if (status.equals("404")) {
                                msg.what = CAR_ERROR;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            msg.what = CAR_ERROR;
                        }
                    } else {
                        msg.what = CAR_ERROR;
                    }
                    handler.sendMessage(msg);
                }
            });
        }
    }

    /**
     * Sends the like request for a post, with `related_id` as the post id. It runs without a
     * network check, and the caller has already flipped the local like flag and icon. The reply is
     * forwarded to `handler` as a `Z_` code.
     */
    public void AddParams(final String related_id) {
        String URL = "";
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            URL = "https://www.appserver.example/appapi/mine/collection?type=5&action=101&related_id=" + related_id;
        } else {
            URL = ToolSP.get(getActivity(), "domain") + "appapi/mine/collection?type=5&action=101&related_id=" + related_id;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(URL)
                .header("auth_token", ToolSP.get(mContext, "auth_token"))
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Built per response so that concurrent like clicks do not share a message.
                final Message msg = new Message();
                final String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(htmlStr);
                        String status = jsonObject.getString("status");
                        if (status.equals("200")) {
                            Gson GSON = new Gson();
                            BaseTotalEntity RootStr = GSON.fromJson(htmlStr, BaseTotalEntity.class);
                            msg.what = Z_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = Z_ERROR;
                        } else if (status.equals("401")) {
                            msg.what = Z_ERROR;
                        }
                    } catch (Exception e) {
                        // A parse failure leaves `msg.what` at 0, which is still sent to
                        // `handler`.
                        e.printStackTrace();
                    }
                } else {
                    msg.what = Z_ERROR;
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Mirrors `AddParams` with a different action value for removing the like. It reads the token
     * through `getActivity()`, and only "400" is mapped to `Z_ERROR`.
     */
    public void DelParams(final String related_id) {
        String URL = "";
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            URL = "https://www.appserver.example/appapi/mine/collection?type=5&action=102&related_id=" + related_id;
        } else {
            URL = ToolSP.get(getActivity(), "domain") + "appapi/mine/collection?type=5&action=102&related_id=" + related_id;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(URL)
                .header("auth_token", ToolSP.get(getActivity(), "auth_token"))
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final Message msg = new Message();
                final String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(htmlStr);
                        String status = jsonObject.getString("status");
                        if (status.equals("200")) {
                            Gson GSON = new Gson();
                            BaseTotalEntity RootStr = GSON.fromJson(htmlStr, BaseTotalEntity.class);
                            msg.what = Z_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = Z_ERROR;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    msg.what = Z_ERROR;
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * An inner class, so rows can call the fragment's `AddParams`, `DelParams`, `getActivity` and
     * `partyRl`. It keeps the very list it was built with, and `clear`/`setListAll` change that
     * list in place.
     */
    class PartyTopicAdapter extends BaseAdapter {
        /**
         * Shared across `getView` calls and reassigned at the top of each one. Listeners capture
         * `finalHolder` instead, so a later row binding cannot redirect them.
         */
        ViewHolder holder = null;
        private Context mContext;

        private List<TopicPostDetailEntity.DataBean.TzBean> mDatas;

        class ViewHolder {
            @Bind(R.id.topic_zhiding)
            TextView topiczhiding;
            @Bind(R.id.topic_itme_img)
            RounImage topicItmeImg;
            @Bind(R.id.topic_itme_title)
            TextView topicItmeTitle;
            @Bind(R.id.topic_itme_time)
            TextView topicItmeTime;
            @Bind(R.id.topic_title)
            TextView topicTitle;
            @Bind(R.id.topic_itme_big)
            ImageView topicItmeBig;
            @Bind(R.id.topic_listview)
            CustormListView topicListview;
            @Bind(R.id.topic_itme_listview)
            CustormListView topicItmeListview;
            @Bind(R.id.zan_img)
            ImageView zanImg;
            @Bind(R.id.lin_zan)
            LinearLayout linZan;
            @Bind(R.id.zan_count)
            TextView zanCount;
            @Bind(R.id.pinglun_img)
            ImageView pinglunImg;
            @Bind(R.id.pinglun_count)
            TextView pinglunCount;
            @Bind(R.id.share)
            ImageView share;
            @Bind(R.id.lin_topic)
            LinearLayout linTopic;

            ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }
        }

        /**
         * Replaced each time a row with comments is bound, so it only refers to the most recently
         * bound row.
         */
        private TopicDeailListTowAdapter mTopicDeailListTowAdapter;

        public PartyTopicAdapter(Context adapterContext, List<TopicPostDetailEntity.DataBean.TzBean> adList) {
            mContext = adapterContext;
            this.mDatas = adList;
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Appends and redraws in one step. This is used for page 2 onward.
         */
        public void setListAll(final List<TopicPostDetailEntity.DataBean.TzBean> list) {
            mDatas.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * Empties and refills the list, so the view redraws once with only the new page. This is
         * used for page 1.
         */
        public void clear(final List<TopicPostDetailEntity.DataBean.TzBean> list2) {
            mDatas.clear();
            setListAll(list2);
        }

        @Override
        public View getView(final int i, View convertView, ViewGroup parent) {
            // Reuses recycled row views. The holder is stored in the tag so the `findViewById`
            // work happens once per inflated row.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_party_topic_itme, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final TopicPostDetailEntity.DataBean.TzBean imgList = mDatas.get(i);
            // One `ImageManager` per binding, also captured by the like listener to swap the heart
            // icon.
            final ImageManager image = new ImageManager(mContext);
            // An empty `image_path` hides the large image. It is set back to `VISIBLE` otherwise,
            // because a recycled row may arrive hidden.
            if (imgList.getImage_path().equals("")) {
                holder.topicItmeBig.setVisibility(View.GONE);
            } else {
                holder.topicItmeBig.setVisibility(View.VISIBLE);
                image.loadUrlImage(imgList.getImage_path(), holder.topicItmeBig);
            }
            image.loadUrlImage(imgList.getAvatar(), holder.topicItmeImg);
            // `is_top` "0" hides the pinned badge. Any other value shows it and indents the
            // content's first line by three ideographic spaces.
            if (imgList.getIs_top().equals("0")) {
                holder.topiczhiding.setVisibility(View.GONE);
                holder.topicTitle.setText(Html.fromHtml(imgList.getContent()));
            } else {
                holder.topiczhiding.setVisibility(View.VISIBLE);
                holder.topicTitle.setText(TextUtils.concat("　　　", Html.fromHtml(imgList.getContent())));
            }
            holder.topicItmeTitle.setText(imgList.getNickname());
            holder.topicItmeTime.setText(imgList.getCtime());
            // Concatenating with an empty string passes a `String`, so `setText` never receives an
            // int that it would treat as a resource id.
            holder.zanCount.setText(imgList.getPraise_cnt() + "");
            holder.pinglunCount.setText(imgList.getComments_cnt() + "");
            // "1" shows the filled heart; anything else shows the empty one.
            if (imgList.getIs_like().equals("1")) {
                image.loadResImage(R.mipmap.hongxin, holder.zanImg);
            } else {
                image.loadResImage(R.mipmap.like_no, holder.zanImg);
            }
            // Attached products show as a nested list sized to its content. A tap opens
            // `ShoppingDetailsAty` with that product's `prod_id`.
            if (imgList.getProd_info().size() != 0) {
                TopicDeailListAdapter mTopicDeailListAdapter = new
                        TopicDeailListAdapter(mContext, imgList.getProd_info());
                holder.topicListview.setVisibility(View.VISIBLE);
                holder.topicListview.setAdapter(mTopicDeailListAdapter);
                Utility.setListViewHeightBasedOnChildren(holder.topicListview);
                // A 2px divider is drawn in the `divider_2` color.
                holder.topicListview.setDivider(new ColorDrawable(mContext.getResources().getColor(R.color.divider_2)));
                holder.topicListview.setDividerHeight(2);
                holder.topicListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(mContext, ShoppingDetailsAty.class);
                        intent.putExtra("id", imgList.getProd_info().get(position).getProd_id());
                        mContext.startActivity(intent);
                    }
                });
            } else {
                holder.topicListview.setVisibility(View.GONE);
            }
            // Comments get their own nested list, sized to its children. A row with none hides the
            // list so a recycled view does not show another post's comments.
            if (imgList.getComments_list().size() != 0) {
                mTopicDeailListTowAdapter = new
                        TopicDeailListTowAdapter(mContext, imgList.getComments_list());
                holder.topicItmeListview.setVisibility(View.VISIBLE);
                holder.topicItmeListview.setAdapter(mTopicDeailListTowAdapter);
                Utility.setListViewHeightBasedOnChildren(holder.topicItmeListview);
                holder.topicItmeListview.setDivider(new ColorDrawable(mContext.getResources().getColor(R.color.divider_2)));
                holder.topicItmeListview.setDividerHeight(2);
            } else {
                holder.topicItmeListview.setVisibility(View.GONE);
            }
            // Copied into a final local because the `holder` field is reassigned by later
            // `getView` calls. The listener must keep this row's heart image.
            final ViewHolder finalHolder = holder;
            holder.linZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Requires a stored token, otherwise it shows the quick-login popup. The flag
                    // and icon flip at once, before the server replies, and the like count text is
                    // not changed.
                    if (!ToolSP.get(getActivity(), "auth_token").equals("")) {
                        if (imgList.getIs_like().equals("1")) {
                            imgList.setIs_like("0");
                            DelParams(imgList.getId());
                            image.loadResImage(R.mipmap.like_no, finalHolder.zanImg);
                        } else {
                            AddParams(imgList.getId());
                            imgList.setIs_like("1");
                            image.loadResImage(R.mipmap.hongxin, finalHolder.zanImg);

                        }
                    } else {
                        new QuickLoginPpw(getActivity(), partyRl);
                    }
                }
            });
            // The comment icon, the whole row and the title each open `PostsDeailsAty` with the
            // post id.
            holder.pinglunImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PostsDeailsAty.class);
                    intent.putExtra("id", imgList.getId());
                    mContext.startActivity(intent);
                }
            });
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PostsDeailsAty.class);
                    intent.putExtra("id", imgList.getId());
                    mContext.startActivity(intent);
                }
            });
            holder.topicTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PostsDeailsAty.class);
                    intent.putExtra("id", imgList.getId());
                    mContext.startActivity(intent);
                }
            });
            return convertView;
        }
    }

    /**
     * Stops the rotation loop through the volatile flag. The thread ends after its current sleep.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isStopThread0 = true;
    }

    /**
     * Glide's `clearMemory` is only called here when on the main thread, which Glide requires for
     * that call.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //释放内存
        if (Util.isOnMainThread()) {
            Glide.get(getActivity()).clearMemory();
        }
    }

    /**
     * Starts the page's analytics session. `onPause` ends it with the same page name, so the two
     * calls must stay paired.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
        MobclickAgent.onPageStart("派对页面");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
        MobclickAgent.onPageEnd("派对页面");
    }
}
