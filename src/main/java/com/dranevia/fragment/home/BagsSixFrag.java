/*
 * Shows a home page of product sections: an auto-rotating banner carousel, a grid capped at eight
 * items, a channel grid, a discussion grid and a paged hot-products grid. onCreateView inflates
 * the layout once and starts five asynchronous OkHttp GET requests. Each callback parses the JSON
 * on an OkHttp worker thread and sends a coded Message to handler, which fills or hides the
 * matching section on the main thread. Pull-down refresh repeats every request with page reset to
 * 1, and pull-up moves page forward and fetches the next batch, stepping page back if that fetch
 * fails. A background thread posts to mHandler0 every five seconds to advance the carousel until
 * onDestroy sets isStopThread0.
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
import com.dranevia.imageutils.ImageManager;
import com.dranevia.tools.ToolDate;
import com.dranevia.tools.ToolUnit;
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
 * 首页商品
 */

public class BagsSixFrag extends BaseFragment implements PullToRefreshView.OnHeaderRefreshListener,PullToRefreshView.OnFooterRefreshListener {
    //banner
    NoScrollViewPager ViewPager_one;
    private Context mContext;
    /**
     * One page view per banner item, rebuilt by dealWithTheView0; the rotate thread and page
     * listener treat its size as the banner count.
     */
    private List<View> ivList0;
    LinearLayout homeMan_one;
    private View mView;
    /**
     * Created in onCreateView.
     */
    ImageManager imageManager;
    CustormGridView mGridView,mGridView2,homeDiscussGridview,homeBuyGridview;
    HomeDiscussGridviewAdapter mHomeDiscussGridviewAdapter;
    LinearLayout lin_grid,lin_home,lin_grid1;
    View view,view1;
    List<HometypeEntity.ItemsBean> beans;
    HomeGriv2Adapter mHomeGriv2Adapter;
    ChannelImteGridAdapter mChannelImteAdapter;
    HomeBuyGridviewAdapter mHomeBuyGridviewAdapter;
    private PullToRefreshView mPullToRefreshView;
    private LayoutInflater inflater;
    /**
     * Message codes come in success/error pairs, one pair per request: ERROR/SUCCESS for the
     * carousel, CAR_* for the eight-item grid, FIVE_* for the channel grid, TOPOC_P_* for
     * discussions and DJ_* for hot products.
     */
    public static  final int ERROR=1014;
    public static final int SUCCESS=1013;
    public static final int FIVE_SUCCESS=1111;
    public static final int FIVE_ERROR=1112;
    public static final int CAR_SUCCESS=1222;
    public static final int CAR_ERROR=1221;
    public static final int DJ_SUCCESS=1444;
    public static final int DJ_ERROR=1441;
    public static final int TOPOC_P_SERROR=1661;
    public static final int TOPOC_P_SSUCCESS=1666;
    /**
     * 1-based page of hot products; written only on the main thread (refresh runnables and
     * restorePage0) so it is not racy with the handler.
     */
    private int page=1;
    /******轮播广告切换线程***/
    private volatile Thread mThread0;
    /***切换广告的消息***/
    private static final int TYPE_CHANGE_AD0=0;

    /**
     * Written on the main thread in onDestroy and read by the rotate thread, hence volatile so the
     * loop sees the stop.
     */
    private volatile boolean isStopThread0 = false;

    /**
     * Kept so the previous listener can be removed before a new one is added when the carousel is
     * rebuilt.
     */
    private ViewPager.OnPageChangeListener mPageListener0;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment, so the
     * page advance runs there rather than on the rotate thread.
     */
    private Handler mHandler0 = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if(msg.what == TYPE_CHANGE_AD0)
            {
                // Moves one page forward each tick; setViewPagerChangeListener0 maps the new
                // position back to a dot with a modulo.
                ViewPager_one.setCurrentItem(ViewPager_one.getCurrentItem() + 1);
            }
        }

    };
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so when the fragment's view is recreated the old tree is
        // returned and no requests are repeated.
        if(mView!=null){
        }else{
            mView = inflater.inflate(R.layout.frag_home_one_text, container, false);
            mPullToRefreshView=(PullToRefreshView)mView. findViewById(R.id.main_pull_refresh_view);
            // The Context must be set before the requests below, because their handler cases pass
            // mContext to the adapters they build.
            mContext=getActivity();
            /**广告图*/
            imageManager=new ImageManager(mContext);
            ivList0=new ArrayList<>();
            ViewPager_one=(NoScrollViewPager)mView.findViewById(R.id.vp_ad_one);
            homeMan_one=(LinearLayout)mView.findViewById(R.id.ll_index_container_one);
            mGridView=(CustormGridView)mView.findViewById(R.id.img_gv_2);
            mGridView2=(CustormGridView)mView.findViewById(R.id.img_gv);
            view=mView.findViewById(R.id.view);
            lin_grid=(LinearLayout)mView.findViewById(R.id.lin_grid);
            homeDiscussGridview=(CustormGridView)mView.findViewById(R.id.home_discuss_gridview);
            view1=mView.findViewById(R.id.view1);
            lin_home=(LinearLayout)mView.findViewById(R.id.lin_home);
            homeBuyGridview=(CustormGridView)mView.findViewById(R.id.home_buy_gridview);
            lin_grid1=(LinearLayout)mView.findViewById(R.id.lin_grid1);

            // The five requests run in parallel, so the sections may fill in any order; each
            // touches only its own views.
            postParams1("34");
            postParams2("35");
            postParams3("36");
            topicposts4("37");
            delParams(page,10);

            // Non-focusable grids keep the grids from taking focus and shifting the scroll
            // position of the enclosing pull-to-refresh view when data arrives.
            mGridView.setFocusable(false);
            mGridView2.setFocusable(false);
            homeDiscussGridview.setFocusable(false);
            homeBuyGridview.setFocusable(false);
            mPullToRefreshView.setOnHeaderRefreshListener (this);
            mPullToRefreshView.setOnFooterRefreshListener (this);
            mPullToRefreshView.setLastUpdated("更新于:"+ ToolDate.currentTime());
        }
        return mView;
    }

    /**
     * Creates the hot-products adapter on first data; later, page 1 (a refresh) hands the list to
     * clear and later pages hand it to setListAll, so the page value must be set before the
     * response arrives. A null list is ignored.
     */
    public void addDate(List<HotProductsEntity.DataBean> myinvestList){
        if(myinvestList!=null){
            if(mHomeBuyGridviewAdapter==null){
                mHomeBuyGridviewAdapter=new HomeBuyGridviewAdapter(mContext,myinvestList);
                homeBuyGridview.setAdapter(mHomeBuyGridviewAdapter);
            }else{
                if(page==1){
                    mHomeBuyGridviewAdapter.clear(myinvestList);
                }else{
                    mHomeBuyGridviewAdapter.setListAll(myinvestList);
                }
            }
        }
    }


    /**
     * Runs on the main thread and is the only place the request results touch views; each case
     * either installs an adapter or hides the section and its header and divider views.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case ERROR:
                    ViewPager_one.setVisibility(View.GONE);
                    homeMan_one.setVisibility(View.GONE);
                    break;
                case SUCCESS:
                    Banner mBanner1=( Banner)msg.obj;
                    // An empty banner list hides the carousel and its dot row, the same as a
                    // failed request.
                    if(mBanner1.getData().size()!=0){
                        dealWithTheView0(mBanner1.getData());
                    }else{
                        ViewPager_one.setVisibility(View.GONE);
                        homeMan_one.setVisibility(View.GONE);
                    }
                    break;
                case CAR_ERROR:
                    mGridView.setVisibility(View.GONE);
                    break;
                case CAR_SUCCESS:
                    Banner mBanner=( Banner)msg.obj;
                    List<Banner.DataBean> myDataset = new ArrayList<>();
                    if(mBanner.getData()!=null){
                        // The grid shows at most eight items: with 12 items only indices 0..7 are
                        // copied into myDataset; with 8 or fewer the full list is used directly.
                        if(mBanner.getData().size()>8){
                            for (int i=0;i<8;i++){
                                myDataset.add(mBanner.getData().get(i));
                            }
                            mHomeGriv2Adapter=new HomeGriv2Adapter(mContext,myDataset);
                        }else{
                            mHomeGriv2Adapter=new HomeGriv2Adapter(mContext,mBanner.getData());
                        }
                        mGridView.setAdapter(mHomeGriv2Adapter);
                    }else{
                        mGridView.setVisibility(View.GONE);
                    }
                    break;
                case FIVE_ERROR:
                    mGridView2.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    lin_grid.setVisibility(View.GONE);
                    break;
                case FIVE_SUCCESS:
                    Banner mBanner3=( Banner)msg.obj;
                    if(mBanner3.getData().size()!=0){
                        mChannelImteAdapter=new ChannelImteGridAdapter(mContext,mBanner3.getData());
                        mGridView2.setAdapter(mChannelImteAdapter);
                    }else{
                        mGridView2.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                        lin_grid.setVisibility(View.GONE);
                    }
                    break;
                case TOPOC_P_SSUCCESS:
                    TopicBaseEntity topicentity=(TopicBaseEntity) msg.obj;
                    // Reads getData().getPosts() without null checks, so the parsed entity must
                    // contain the data object when status was 200.
                    if(topicentity.getData().getPosts().size()!=0){
                        mHomeDiscussGridviewAdapter=new HomeDiscussGridviewAdapter(mContext,topicentity.getData().getPosts());
                        homeDiscussGridview.setAdapter(mHomeDiscussGridviewAdapter);
                    }else{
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
                    HotProductsEntity mHotProductsEntity=(HotProductsEntity) msg.obj;
                    // Hands the parsed list to addDate, which decides between creating, resetting
                    // or extending the adapter based on page.
                    addDate(mHotProductsEntity.getData());
                    break;
                case DJ_ERROR:
                    homeBuyGridview.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Waits two seconds before finishing the header animation and reissuing requests.
        mPullToRefreshView.postDelayed(new Runnable() {

            @Override
            public void run() {
                // The first call sets the new timestamp label; the second ends the refresh state.
                mPullToRefreshView.onHeaderRefreshComplete ("更新于:"+ ToolDate.currentTime());
                //更新完成调该方法
                mPullToRefreshView.onHeaderRefreshComplete ();
                postParams1("34");
                postParams2("35");
                postParams3("36");
                topicposts4("37");
                // page must be reset before delParams so that the response reaches addDate with
                // page 1 and replaces the list instead of extending it.
                page = 1;
                delParams(page,10);
            }
        }, 2000);
    }
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Waits three seconds, then requests the next page; the footer is marked complete right
        // after the request is queued, not when data arrives.
        mPullToRefreshView.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Incremented first so the request asks for the new page; restorePage0 undoes this
                // if the request fails.
                page+=1;
                delParams(page,10);
                mPullToRefreshView.onFooterRefreshComplete();
            }
        },3000);
    }




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /***处理视图***/
    private void dealWithTheView0(final List<Banner.DataBean> list) {
        // Clearing first lets a refresh rebuild the pages without keeping views from the earlier
        // banner list.
        ivList0.clear();
        int size = list.size();
        HomeBannerAdapter adapter = new HomeBannerAdapter(mContext,list);

        // Each banner item becomes a View via HomeBannerAdapter.getView, and HeaderAdAdapter pages
        // through these prebuilt views.
        for (int i = 0; i < adapter.getCount(); ++i) {
            ivList0.add(adapter.getView(i));
        }

        HeaderAdAdapter photoAdapter = new HeaderAdAdapter(mContext,ivList0);
        ViewPager_one.setAdapter(photoAdapter);

       // With one banner there is nothing to rotate: swiping is disabled, dots are removed, and
       // nulling mThread0 makes a running rotate loop fail its mThread0 == currentThread check and
       // exit.
       if (size ==1){
           ViewPager_one.setNoScroll(true);
           homeMan_one.removeAllViews();
           mThread0 = null;
       }else{
             // Order matters: dots must exist before the listener indexes them, and the rotate
             // thread should start only once both are in place.
             addIndicatorImageViews0(size);
             setViewPagerChangeListener0(size);
             startADRotate0();
            ViewPager_one.setNoScroll(false);
       }


    }

    //小点
    private void addIndicatorImageViews0(int size) {
        // Removing old dots keeps the count equal to size after a refresh with a different banner
        // count.
        homeMan_one.removeAllViews();
        for (int i=0;i<size;i++) {
            ImageView iv = new ImageView(mContext);
            // Each dot is 10dp square; every dot but the first gets a 7dp left gap, so 3 dots span
            // 10+17+17 = 44dp.
            LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(ToolUnit.dipTopx(10), ToolUnit.dipTopx(10));
            if (i!=0) {
                lp.leftMargin = ToolUnit.dipTopx(7);
            }
            iv.setLayoutParams(lp);
            iv.setBackgroundResource(R.drawable.xml_round_orange_grey);
            iv.setEnabled(false);
            // Only the first dot starts enabled, matching the first page; the enabled state marks
            // the current dot.
            if (i==0) {
                iv.setEnabled(true);
            }
            homeMan_one.addView(iv);
        }
    }

    /**
     * 添加ViewPager滑动监听事件，在该监听事件中，实现改变原点图片内容
     */
    private void setViewPagerChangeListener0(final int size){
        // Without this removal every rebuild would add another listener, each updating dots with
        // its own stale size.
        if (mPageListener0 != null) ViewPager_one.removeOnPageChangeListener(mPageListener0);
        mPageListener0 = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (ivList0 == null || ivList0.size() <= 0) return;
                // The modulo maps any page position to a dot index in 0..size-1; with 4 banners,
                // position 6 selects dot 2.
                int newPosition = position % size;
                int childCount = size;
                // Disables every dot and re-enables only the selected one, so exactly one dot is
                // enabled after each page change.
                for (int i = 0; i < childCount; i++) {
                    homeMan_one.getChildAt(i).setEnabled(false);
                    if(i == newPosition) homeMan_one.getChildAt(i).setEnabled(true);
                }
            }

            @Override
            public void onPageScrolled(int position, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        };
        ViewPager_one.addOnPageChangeListener(mPageListener0);

    }

    /**开启线程切换Ad*/
    private void startADRotate0(){
        // Returns early when there are fewer than two pages or a thread is already running, so
        // repeated refreshes keep a single rotate thread.
        if(ivList0 == null || ivList0.size() <= 1 || mThread0 != null) return;
        mThread0 = new Thread(new Runnable() {

            @Override
            public void run() {
                // The loop ends either when onDestroy sets isStopThread0 or when mThread0 is
                // replaced or nulled, which lets dealWithTheView0 stop it without interrupting.
                while(!isStopThread0 && mThread0 == Thread.currentThread()){
                    // Sleeps five seconds between page advances; the first advance happens five
                    // seconds after start.
                    SystemClock.sleep(5000);
                    mHandler0.sendEmptyMessage(TYPE_CHANGE_AD0);
                }
            }
        });
        mThread0.start();
    }


    /**
     * Fetches the carousel for the given position id; on failure the carousel and dots are hidden
     * through ERROR.
     */
    private void postParams1(String pos_id) {
        //第一步：创建OKHttpClient对象
        String url="http://www.shop-api.example/appapi/banner/carousels?pos_id="+pos_id;
        // A new client is built for every call, so each request holds its own connection pool and
        // dispatcher.
        OkHttpClient okHttpClient = new OkHttpClient();
        //第二步：创建Request对象
        FormBody.Builder formBody = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        //第三步：创建Call对象
        Call call = okHttpClient.newCall(request);
        //第四步请求回调加入队列
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call arg0, IOException arg1) {
                // onFailure runs on an OkHttp thread, so it only sends a code and leaves the view
                // changes to handler.
                handler.sendEmptyMessage(ERROR);
            }
            @Override
            public void onResponse(Call arg0, Response arg1) throws IOException {
                Message msg=new Message();
                // The body can be read only once; the same string feeds both the status check and
                // the Gson parse.
                String htmlStr= arg1.body().string();
                if(htmlStr!=null){
                    try {
                        // The status field is read as a string, so a numeric JSON status is
                        // converted and compared against "200", "400" and "404".
                        JSONObject jo=new JSONObject(htmlStr);
                        String status=jo.getString("status");
                        // Parsing happens before the status check, so a body Gson cannot map to
                        // Banner falls into the catch and is reported as ERROR even if status is
                        // 200.
                        Banner RootStr=new Gson().fromJson(htmlStr, Banner.class);
                        if(status.equals("200")){
                            msg.what=SUCCESS;
                            msg.obj=RootStr;
                        }else if(status.equals("400")) {
                            msg.what=ERROR;
                        }else if(status.equals("404")){
                            msg.what=ERROR;
                        }
                    } catch (Exception e) {
                        msg.what=ERROR;
                        e.printStackTrace();
                    }
                }else{
                    msg.what=CAR_ERROR;
                }
                // The message is always sent from this callback, so handler sees the result on the
                // main thread.
                handler.sendMessage(msg);
            }
        });
    }



    /**
     * Same request pattern as postParams1, but its results go to the eight-item grid through the
     * CAR_* codes.
     */
    private void postParams2(String pos_id) {
        //第一步：创建OKHttpClient对象
        String url="http://www.shop-api.example/appapi/banner/carousels?pos_id="+pos_id;
        OkHttpClient okHttpClient = new OkHttpClient();
        //第二步：创建Request对象
        FormBody.Builder formBody = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        //第三步：创建Call对象
        Call call = okHttpClient.newCall(request);
        //第四步请求回调加入队列
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call arg0, IOException arg1) {
                // A network failure hides the eight-item grid.
                handler.sendEmptyMessage(CAR_ERROR);
            }
            @Override
            public void onResponse(Call arg0, Response arg1) throws IOException {
                Message msg=new Message();
                String htmlStr= arg1.body().string();
                if(htmlStr!=null){
                    try {
                        JSONObject jo=new JSONObject(htmlStr);
                        String status=jo.getString("status");
                        // As in postParams1, a parse failure is caught and reported as CAR_ERROR.
                        Banner RootStr=new Gson().fromJson(htmlStr, Banner.class);
                        if(status.equals("200")){
                            msg.what=CAR_SUCCESS;
                            msg.obj=RootStr;
                        }else if(status.equals("400")) {
                            msg.what=CAR_ERROR;
                        }else if(status.equals("404")){
                            msg.what=CAR_ERROR;
                        }
                    } catch (Exception e) {
                        msg.what=CAR_ERROR;
                        e.printStackTrace();
                    }
                }else{
                    msg.what=CAR_ERROR;
                }
                handler.sendMessage(msg);
            }
        });
    }




    /**
     * Same request pattern for the channel grid, reporting through the FIVE_* codes; on a network
     * failure no message is sent, so the section keeps its current state.
     */
    private void postParams3(String pos_id) {
        //第一步：创建OKHttpClient对象
        String url="http://www.shop-api.example/appapi/banner/carousels?pos_id="+pos_id;
        OkHttpClient okHttpClient = new OkHttpClient();
        //第二步：创建Request对象
        FormBody.Builder formBody = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        //第三步：创建Call对象
        Call call = okHttpClient.newCall(request);
        //第四步请求回调加入队列
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call arg0, IOException arg1) {
            }
            @Override
            public void onResponse(Call arg0, Response arg1) throws IOException {
                Message msg=new Message();
                String htmlStr= arg1.body().string();
                if(htmlStr!=null){
                    try {
                        JSONObject jo=new JSONObject(htmlStr);
                        String status=jo.getString("status");
                        // A parse failure or a 400/404 status leads to FIVE_ERROR, which hides the
                        // grid together with its divider and header row.
                        Banner RootStr=new Gson().fromJson(htmlStr, Banner.class);
                        if(status.equals("200")){
                            msg.what=FIVE_SUCCESS;
                            msg.obj=RootStr;
                        }else if(status.equals("400")) {
                            msg.what=FIVE_ERROR;
                        }else if(status.equals("404")){
                            msg.what=FIVE_ERROR;
                        }
                    } catch (Exception e) {
                        msg.what=FIVE_ERROR;
                        e.printStackTrace();
                    }
                }else{
                    msg.what=FIVE_ERROR;
                }
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * Fetches discussion posts from the channel endpoint and parses them into TopicBaseEntity;
     * results arrive through the TOPOC_P_* codes.
     */
    private void topicposts4(String pos_id) {
        //第一步：创建OKHttpClient对象
        String url="https://www.shop-api.example/appapi/channel/posts?pos_id="+pos_id;
        OkHttpClient okHttpClient = new OkHttpClient();
        //第二步：创建Request对象
        FormBody.Builder formBody = new FormBody.Builder();
        // Sends an auth_token header along with the GET request.
        Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token", "")
                .build();
        //第三步：创建Call对象
        Call call = okHttpClient.newCall(request);
        //第四步请求回调加入队列
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call arg0, IOException arg1) {
            }
            @Override
            public void onResponse(Call arg0, Response arg1) throws IOException {
                Message msg=new Message();
                String htmlStr= arg1.body().string();
                if(htmlStr!=null){
                    try {
                        JSONObject jo=new JSONObject(htmlStr);
                        String status=jo.getString("status");
                        // Parsed before the status check, so a body that does not fit
                        // TopicBaseEntity is reported as TOPOC_P_SERROR.
                        TopicBaseEntity RootStr=new Gson().fromJson(htmlStr, TopicBaseEntity.class);
                        if(status.equals("200")){
                            msg.what=TOPOC_P_SSUCCESS;
                            msg.obj=RootStr;
                        }else if(status.equals("400")){
                            msg.what=TOPOC_P_SERROR;
                        }else if(status.equals("404")){
                            msg.what=TOPOC_P_SERROR;
                        }
                    } catch (Exception e) {
                        msg.what=TOPOC_P_SERROR;
                        e.printStackTrace();
                    }
                }else{
                    msg.what=TOPOC_P_SERROR;
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Requests page p of hot products with num items per page; p is final so the callbacks can
     * pass it to restorePage0.
     */
    public void delParams(final int p,int num) {
        //第一步：创建OKHttpClient对象
        String url="https://www.shop-api.example/appapi/main/hot_products?p="+p+"&cid=6&num="+num;
        OkHttpClient okHttpClient = new OkHttpClient();
        //第二步：创建Request对象
        FormBody.Builder formBody = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token", "")
                .build();
        //第三步：创建Call对象
        Call call = okHttpClient.newCall(request);
        //第四步请求回调加入队列
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call arg0, IOException arg1) {
                // A network failure leaves the grid as it is and only rolls page back.
                restorePage0(p);
            }
            @Override
            public void onResponse(Call arg0, Response arg1) throws IOException {
                Message msg=new Message();
                String htmlStr= arg1.body().string();
                if(htmlStr!=null){
                    try {
                        JSONObject jo=new JSONObject(htmlStr);
                        String status=jo.getString("status");
                        // Unlike the other requests, Gson parses the body only when the status is
                        // 200, so an error body need not match HotProductsEntity.
                        if(status.equals("200")){
                            HotProductsEntity RootStr=new Gson().fromJson(htmlStr, HotProductsEntity.class);
                            msg.what=DJ_SUCCESS;
                            msg.obj=RootStr;
                        }else if(status.equals("400")){
                            msg.what=DJ_ERROR;
                        }else if(status.equals("404")){
                            msg.what=DJ_ERROR;
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        // A parse failure rolls page back so that the next pull-up asks for the
                        // same page again.
                        restorePage0(p);
                    }
                } else{
                    msg.what=DJ_ERROR;
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Posted to handler so page is changed on the main thread like every other write to it.
     */
    private void restorePage0(final int p) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Steps back only if no later refresh has changed page and p is past the first
                // page: if page 3 fails while page is still 3, page becomes 2 and the next pull-up
                // retries 3; page 1 is never decreased.
                if (page == p && p > 1) {
                    page--;
                }
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing runs only on the main thread; it drops pending result messages so none reach
        // the views of a destroyed view hierarchy, and frees Glide's memory cache.
        if (Util.isOnMainThread()) {
            handler.removeCallbacksAndMessages(null);
            Glide.get(getActivity()).clearMemory();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the rotate loop after its current sleep and removes any pending page advances, so
        // no tick reaches the ViewPager after the fragment is destroyed.
        isStopThread0 = true;
        mHandler0.removeCallbacksAndMessages(null);
    }

}
