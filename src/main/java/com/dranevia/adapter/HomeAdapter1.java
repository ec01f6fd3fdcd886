/*
 * Backs a home-screen list whose first nine rows each show a different block: a banner pager, a
 * small banner grid, a flash-sale pager, a carousel list, three wind-vane cards with a product
 * grid, a topic block that binding hides, two special-offer lists and a hot-product grid, with
 * every later row reusing the grid type. getView inflates or recycles a row and then starts that
 * row's network request. The OkHttp callbacks and one worker thread turn each JSON reply into a
 * Message carrying a success or error code and send it to the single shared handler. That handler
 * fills or hides views through the holder fields that getView last set. The two pager rows also
 * start a background thread that posts a page advance every five seconds until the hosting
 * Activity finishes.
 */
package com.dranevia.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.activity.BlacKHorseAty;
import com.dranevia.activity.MonthlyFocusListAty;
import com.dranevia.activity.ShoppingDetailsAty;
import com.dranevia.activity.TopicDeailsAty;
import com.dranevia.entity.Banner;
import com.dranevia.entity.Home67Entity;
import com.dranevia.entity.HomeSalseEntity;
import com.dranevia.entity.HometypeEntity;
import com.dranevia.entity.HotProductsEntity;
import com.dranevia.entity.TopicPostsEntity;
import com.dranevia.entity.WindVanesEntity;
import com.dranevia.http.HttpUrl;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolUnit;
import com.dranevia.tools.ToolsToast;
import com.dranevia.view.AutoLoadListener;
import com.dranevia.view.NoScrollViewPager;
import com.dranevia.view.SmoothListView.XListView;
import com.dranevia.view.custormView.CustormGridView;
import com.dranevia.view.custormView.CustormListView;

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
 * Uses beans only for the row count and getItem; every row's content comes from the network
 * requests started in getView, not from the beans.
 */
public class HomeAdapter1 extends BaseAdapter {

    /**
     * Its size alone decides how many rows exist. For example, 12 items give rows 0 to 8 with
     * their own types and rows 9 to 11 as extra grid rows, while 5 items leave the blocks of rows
     * 5 to 8 unshown.
     */
    List<HometypeEntity.ItemsBean> beans;

    private LayoutInflater inflater;

    private Context mContext;

    /**
     * One holder field per row type, reassigned on every getView for that type. The handler and
     * the pager helpers read these fields when a reply or tick arrives, so they act on the row
     * view bound most recently for each type.
     */
    viewHolder0 holder0 = null;
    viewHolder1 holder1 = null;
    viewHolder2 holder2 = null;
    viewHolder3 holder3 = null;
    viewHolder4 holder4 = null;
    viewHolder5 holder5 = null;
    viewHolder6 holder6 = null;
    viewHolder7 holder7 = null;
    viewHolder8 holder8 = null;

    /**
     * Child adapters rebuilt by the handler on each successful reply and attached to the inner
     * list or grid of the matching row.
     */
    HomeFoundListviewAdapter mHomeFoundListviewAdapter;
    HomeSevenListviewAdapter mHomeSevenListviewAdapter;
    HomeDiscussGridviewAdapter mHomeDiscussGridviewAdapter;

    HomeHotweatrherGridviewAdapter mHomeHotweatrherGridviewAdapter;
    HomeHotweatrherListviewAdapter mHomeHotweatrherListiewAdapter;
    /**
     * Both codes are 0. startADRotate0 sends TYPE_CHANGE_AD to mHandler0, which tests
     * TYPE_CHANGE_AD0, so the two must keep the same value for the row-0 pager to advance.
     */
    private static final int TYPE_CHANGE_AD = 0;
    private static final int TYPE_CHANGE_AD0 = 0;
    /**
     * Row type ids that equal the row position for positions 0 to 8. getViewTypeCount derives its
     * count from TYPE_8, so a new type has to follow it and the count has to stay in step.
     */
    final int TYPE_0 = 0;
    final int TYPE_1 = 1;
    final int TYPE_2 = 2;
    final int TYPE_3 = 3;
    final int TYPE_4 = 4;
    final int TYPE_5 = 5;
    final int TYPE_6 = 6;
    final int TYPE_7 = 7;
    final int TYPE_8 = 8;
    HomeCarouselsListViewAdapter mHomeCarouselsListViewAdapter;
    /**
     * Message codes for the shared handler, one success and error pair per request. They must stay
     * distinct and nonzero, because a Message whose what is left at 0 matches no case and is
     * dropped.
     */
    public static final int SUCCESS = 1013;
    public static final int ERROR = 1014;
    public static final int CAR_SUCCESS = 1222;
    public static final int CAR_ERROR = 1221;
    public static final int S_SUCCESS = 1011;
    public static final int S_ERROR = 1012;
    public static final int DA_SUCCESS = 1333;
    public static final int DA_ERROR = 1331;
    public static final int DJ_SUCCESS = 1444;
    public static final int DJ_ERROR = 1441;
    public static final int FIVE_SUCCESS = 1111;
    public static final int FIVE_ERROR = 1112;
    public static final int SIX_SUCCESS = 1555;
    public static final int SIX_ERROR = 1551;
    public static final int DJQ_SUCCESS = 1777;
    public static final int DJQ_ERROR = 1771;
    public static final int DJQQ_SUCCESS = 1520;
    public static final int DJQQ_ERROR = 1521;
    public static final int TOPOC_P_SSUCCESS = 1666;
    public static final int TOPOC_P_SERROR = 1661;
    /**
     * Loads remote and resource images into the wind-vane and topic views from inside the handler.
     */
    ImageManager imageManager;
    HomeGriv2Adapter mHomeGriv2Adapter;
    /**
     * The list passed in at construction; it is made focusable here and again each time row 8 is
     * bound.
     */
    XListView homeListview;
    /**
     * Auto-rotate workers for the row-0 and row-2 pagers. A non-null value stops startADRotate0
     * and startADRotate from starting a second worker, and nothing resets these fields, so each
     * pager gets at most one worker per adapter.
     */
    private Thread mThread0;
    private Thread mThread;
    /**
     * Page views for the row-0 and row-2 pagers. dealWithTheView0 and dealWithTheView clear and
     * refill them on each successful reply, and the workers check their size before starting.
     */
    private List<View> ivList0;
    private List<View> ivList;
    /**
     * Set only by the workers themselves when the hosting Activity is finishing. Once true the
     * loop ends, and because the thread field stays non-null no new worker replaces it.
     */
    private boolean isStopThread0 = false;
    private boolean isStopThread = false;
    HomeBuyGridviewAdapter mHomeBuyGridviewAdapter;

    /**
     * Advances the row-0 pager by one page on each tick from mThread0. The no-argument Handler
     * constructor binds it to the Looper of the thread that builds the adapter, so the page change
     * happens there rather than on the sleeping worker.
     */
    private Handler mHandler0 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TYPE_CHANGE_AD0:
                    holder0.ViewPager_one.setCurrentItem(holder0.ViewPager_one.getCurrentItem() + 1);
                    break;
            }
        }
    };
    /**
     * Same role for the row-2 flash-sale pager, fed by mThread. It reads holder2 when the tick
     * arrives, not when the worker started.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TYPE_CHANGE_AD:
                    holder2.vpAd.setCurrentItem(holder2.vpAd.getCurrentItem() + 1);
                    break;
            }
        }
    };

    /**
     * Only stores references and prepares the two page lists. No request starts until getView
     * binds a row.
     */
    public HomeAdapter1(Context context, List<HometypeEntity.ItemsBean> beans, XListView homeListview) {
        this.beans = beans;
        mContext = context;
        inflater = LayoutInflater.from(context);
        imageManager = new ImageManager(mContext);
        this.homeListview = homeListview;
        ivList = new ArrayList<View>();
        ivList0 = new ArrayList<View>();
        homeListview.setFocusable(true);
    }

    /**
     * Maps positions 0 to 8 to their own type and any other position to type 1. For example,
     * position 4 gives 4 and position 15 gives 1. The second if chain returns the same number as
     * p, with 1 as the fallback.
     */
    @Override
    public int getItemViewType(int position) {

        int p;
        if (position == 0) p = TYPE_0;
        else if (position == 1) p = TYPE_1;
        else if (position == 2) p = TYPE_2;
        else if (position == 3) p = TYPE_3;
        else if (position == 4) p = TYPE_4;
        else if (position == 5) p = TYPE_5;
        else if (position == 6) p = TYPE_6;
        else if (position == 7) p = TYPE_7;
        else if (position == 8) p = TYPE_8;
        else p = TYPE_1;

        if (p == TYPE_0) return 0;
        else if (p == TYPE_1) return 1;
        else if (p == TYPE_2) return 2;
        else if (p == TYPE_3) return 3;
        else if (p == TYPE_4) return 4;
        else if (p == TYPE_5) return 5;
        else if (p == TYPE_6) return 6;
        else if (p == TYPE_7) return 7;
        else if (p == TYPE_8) return 8;

        return 1;

    }

    /**
     * Nine types, 0 to 8, covering every value getItemViewType can return. ListView requires each
     * returned type to be below this count, or its recycler fails.
     */
    @Override
    public int getViewTypeCount() {
        return TYPE_8 + 1;
    }


    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Works in three passes: create or recycle the row view with its holder, refresh the shared
     * holder field for this type, then start the type's data load. The load runs on every bind, so
     * scrolling a row out and back in issues its request again. Its reply is applied through the
     * holder field as it stands when the reply arrives.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);

        // A new row inflates the layout for its type and tags the view with a fresh holder, so
        // later recycles can recover the same child views without new findViewById calls.
        if (convertView == null) {
            switch (type) {

                case 0:
                    convertView = inflater.inflate(R.layout.adp_home_itme, parent, false);
                    holder0 = new viewHolder0();
                    holder0.ViewPager_one = (NoScrollViewPager) convertView.findViewById(R.id.vp_ad_one);
                    holder0.homeMan_one = (LinearLayout) convertView.findViewById(R.id.ll_index_container_one);
                    convertView.setTag(holder0);
                    break;

                case 1:
                    convertView = inflater.inflate(R.layout.adp_home_itme_gv, parent, false);
                    holder1 = new viewHolder1();
                    holder1.mGridView = (GridView) convertView.findViewById(R.id.img_gv);
                    convertView.setTag(holder1);
                    break;

                case 2:
                    convertView = inflater.inflate(R.layout.adp_home_salse, parent, false);
                    holder2 = new viewHolder2();
                    holder2.vpAd = (NoScrollViewPager) convertView.findViewById(R.id.vp_ad);
                    holder2.view_vp = convertView.findViewById(R.id.view_vp);
                    holder2.llIndexContainer = (LinearLayout) convertView.findViewById(R.id.ll_index_container);
                    convertView.setTag(holder2);
                    break;

                case 3:
                    convertView = inflater.inflate(R.layout.adp_home_img_itme, parent, false);
                    holder3 = new viewHolder3();
                    holder3.carouselsList = (CustormListView) convertView.findViewById(R.id.carousels_list);
                    holder3.home_view_3 = convertView.findViewById(R.id.home_view_3);
                    convertView.setTag(holder3);
                    break;

                case 4:
                    convertView = inflater.inflate(R.layout.adp_home_hotweather_itme
                            , parent, false);
                    holder4 = new viewHolder4();
                    holder4.homeHotweatrherGridview = (GridView) convertView.findViewById(R.id.home_hotweatrher_gridview);
                    holder4.lin_view = (LinearLayout) convertView.findViewById(R.id.lin_view);
                    holder4.orderItmeImg = (ImageView) convertView.findViewById(R.id.order_itme_img);
                    holder4.homeHotweatrherTitle = (TextView) convertView.findViewById(R.id.home_hotweatrher_title);
                    holder4.linRemen = (LinearLayout) convertView.findViewById(R.id.lin_remen);
                    holder4.homeHotweatrherContent = (TextView) convertView.findViewById(R.id.home_hotweatrher_content);
                    holder4.rlPgMain = (RelativeLayout) convertView.findViewById(R.id.rl_pg_main);
                    holder4.orderItmeImg1 = (ImageView) convertView.findViewById(R.id.order_itme_img1);
                    holder4.homeHotweatrherTitle1 = (TextView) convertView.findViewById(R.id.home_hotweatrher_title1);
                    holder4.linRemen1 = (LinearLayout) convertView.findViewById(R.id.lin_remen1);
                    holder4.homeHotweatrherContent1 = (TextView) convertView.findViewById(R.id.home_hotweatrher_content1);
                    holder4.orderItmeImg2 = (ImageView) convertView.findViewById(R.id.order_itme_img2);
                    holder4.homeHotweatrherTitle2 = (TextView) convertView.findViewById(R.id.home_hotweatrher_title2);
                    holder4.linRemen2 = (LinearLayout) convertView.findViewById(R.id.lin_remen2);
                    holder4.rel = (RelativeLayout) convertView.findViewById(R.id.rel);
                    holder4.homeHotweatrherContent2 = (TextView) convertView.findViewById(R.id.home_hotweatrher_content2);
                    convertView.setTag(holder4);
                    break;

                case 5:
                    convertView = inflater.inflate(R.layout.adp_home_discuss, parent, false);
                    holder5 = new viewHolder5();
                    holder5.homeDiscussGridview = (CustormGridView) convertView.findViewById(R.id.home_discuss_gridview);
                    holder5.homeitmeimg = (ImageView) convertView.findViewById(R.id.home_itme_img);
                    holder5.cover = (ImageView) convertView.findViewById(R.id.img_hone);
                    holder5.title_topic = (TextView) convertView.findViewById(R.id.title_topic);
                    holder5.title_lin = (LinearLayout) convertView.findViewById(R.id.title_lin);
                    holder5.view = convertView.findViewById(R.id.view);
                    holder5.lin_home = (LinearLayout) convertView.findViewById(R.id.lin_home);
                    convertView.setTag(holder5);
                    break;

                case 6:
                    convertView = inflater.inflate(R.layout.home_found_listview, parent, false);
                    holder6 = new viewHolder6();
                    holder6.homeFoundListview = (CustormListView) convertView.findViewById(R.id.home_found_listview);
                    holder6.view = convertView.findViewById(R.id.view);
                    holder6.view1 = (LinearLayout) convertView.findViewById(R.id.view1);
                    convertView.setTag(holder6);
                    break;

                case 7:
                    convertView = inflater.inflate(R.layout.home_seven_listview, parent, false);
                    holder7 = new viewHolder7();
                    holder7.homeSevenListview = (CustormListView) convertView.findViewById(R.id.home_seven_listview);
                    holder7.view = convertView.findViewById(R.id.view);
                    holder7.view1 = (LinearLayout) convertView.findViewById(R.id.view1);
                    convertView.setTag(holder7);
                    break;

                case 8:
                    convertView = inflater.inflate(R.layout.home_buy_gridview, parent, false);
                    holder8 = new viewHolder8();
                    holder8.homeBuyGridview = (CustormGridView) convertView.findViewById(R.id.home_buy_gridview);
                    holder8.mScrollView = (ScrollView) convertView.findViewById(R.id.ScrollView);
                    convertView.setTag(holder8);
                    break;

                default:
                    break;
            }

        } else {
            // On reuse the holder comes back from the tag. ListView only hands back a view of the
            // same type because getItemViewType and getViewTypeCount keep the types apart, which
            // is what makes these casts match.
            switch (type) {

                case 0:
                    holder0 = (viewHolder0) convertView.getTag();
                    break;
                case 1:
                    holder1 = (viewHolder1) convertView.getTag();
                    break;
                case 2:
                    holder2 = (viewHolder2) convertView.getTag();
                    break;
                case 3:
                    holder3 = (viewHolder3) convertView.getTag();
                    break;
                case 4:
                    holder4 = (viewHolder4) convertView.getTag();
                    break;
                case 5:
                    holder5 = (viewHolder5) convertView.getTag();
                    break;
                case 6:
                    holder6 = (viewHolder6) convertView.getTag();
                    break;
                case 7:
                    holder7 = (viewHolder7) convertView.getTag();
                    break;

                case 8:
                    holder8 = (viewHolder8) convertView.getTag();
                    break;

                default:
                    break;

            }
        }

        // Each type starts its own load here; the results arrive later on handler and are written
        // through the holder fields just refreshed above.
        switch (type) {

            case 0:
                postParams1();
                break;
            case 1:
                postParams2();
                break;
            case 2:
                salseRequest();
                break;
            case 3:
                postParams4();
                break;
            case 4:
                holder4.homeHotweatrherGridview.setFocusable(false);
                windvanes();
                break;
            case 5:
                // Row 5 is bound with all of its parts hidden and starts no request here. Its
                // content is filled only by a TOPOC_P_SSUCCESS message, which topicposts posts.
                holder5.title_lin.setVisibility(View.GONE);
                holder5.homeitmeimg.setVisibility(View.GONE);
                holder5.cover.setVisibility(View.GONE);
                holder5.view.setVisibility(View.GONE);
                holder5.lin_home.setVisibility(View.GONE);
                holder5.homeDiscussGridview.setVisibility(View.GONE);
                break;
            case 6:
                // pos_id 6 with s_type 2 fills row 6 through the DJQ codes; row 7 below uses
                // pos_id 7 with s_type 1 through the DJQQ codes.
                specials(6, 2);
                break;
            case 7:
                specials1(7, 1);
                break;
            case 8:
                // Loads page 1 with up to 50 hot products. A new AutoLoadListener and a new touch
                // listener are attached on every bind, replacing the ones already on this row's
                // grid and ScrollView.
                delParams(1, 50);
                homeListview.setFocusable(true);
                AutoLoadListener autoLoadListener = new AutoLoadListener(callBack);
                holder8.homeBuyGridview.setOnScrollListener(autoLoadListener);
                holder8.mScrollView.setOnTouchListener(new TouchListenerImpl());
                break;
            default:
                break;
        }
        return convertView;
    }

    /**
     * Row 0 views: the banner pager and the container that dealWithTheView0 fills with indicator
     * dots.
     */
    class viewHolder0 {
        public NoScrollViewPager ViewPager_one;
        public LinearLayout homeMan_one;
    }

    /**
     * Row 1 view: the grid that shows up to four banners from pos_id 2.
     */
    class viewHolder1 {
        public GridView mGridView;
    }

    /**
     * Row 2 views: the flash-sale pager, its dot container and view_vp, which is hidden together
     * with them when there is nothing to show.
     */
    class viewHolder2 {
        public View view_vp;
        public NoScrollViewPager vpAd;
        public LinearLayout llIndexContainer;
    }

    /**
     * Row 3 views: the carousel list, and home_view_3, which DA_ERROR hides.
     */
    class viewHolder3 {
        CustormListView carouselsList;
        View home_view_3;
    }

    /**
     * Row 4 views: three cards, each with an image, a title, content text and a clickable
     * container (linRemen, linRemen1, linRemen2), plus the product grid of the first card.
     * rlPgMain is hidden once any reply arrives; rel and lin_view are hidden only on error.
     */
    class viewHolder4 {
        GridView homeHotweatrherGridview;
        LinearLayout lin_view;
        ImageView orderItmeImg;
        TextView homeHotweatrherTitle;
        LinearLayout linRemen;
        TextView homeHotweatrherContent;
        RelativeLayout rlPgMain;
        ImageView orderItmeImg1;
        TextView homeHotweatrherTitle1;
        LinearLayout linRemen1;
        TextView homeHotweatrherContent1;
        ImageView orderItmeImg2;
        TextView homeHotweatrherTitle2;
        LinearLayout linRemen2;
        TextView homeHotweatrherContent2;
        RelativeLayout rel;
    }

    /**
     * Row 5 views: topic image, cover, title bar and post grid. All of them are hidden on bind and
     * again on TOPOC_P_SERROR.
     */
    class viewHolder5 {
        CustormGridView homeDiscussGridview;
        ImageView homeitmeimg;
        ImageView cover;
        TextView title_topic;
        LinearLayout title_lin;
        LinearLayout lin_home;
        View view;
    }

    /**
     * Row 6 views: the special-offer list and the two views that DJQ_ERROR hides.
     */
    class viewHolder6 {
        CustormListView homeFoundListview;
        LinearLayout view1;
        View view;
    }

    /**
     * Row 7 views, shaped like row 6; DJQQ_ERROR hides view and view1.
     */
    class viewHolder7 {
        CustormListView homeSevenListview;
        LinearLayout view1;
        View view;
    }

    /**
     * Row 8 views: the hot-product grid inside a ScrollView whose touches TouchListenerImpl
     * watches.
     */
    class viewHolder8 {
        CustormGridView homeBuyGridview;
        ScrollView mScrollView;
    }

    /**
     * Fetches banners for pos_id 2. It posts CAR_SUCCESS with the parsed Banner for status "200",
     * or CAR_ERROR for "400" and "404". Any other status, or an exception in parsing, leaves what
     * at 0, which the handler has no case for. A network failure posts nothing, so row 1 keeps
     * what it showed.
     */
    private void postParams2() {
        String url = "http://api.shop.example/appapi/banner/carousels?pos_id=2";

        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        Request request = new Request.Builder().get().url(url).build();

        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                // Reads the whole body on OkHttp's callback thread; no view is touched here, and
                // all view work waits for the handler.
                String htmlStr = response.body().string();

                if (htmlStr != null) {

                    try {

                        JSONObject jo = new JSONObject(htmlStr);
                        // getString throws when the reply has no status field, which sends control
                        // to the catch before any code is set.
                        String status = jo.getString("status");

                        // Gson parses the same body into the full Banner before the status is
                        // checked, so even an error reply is fully parsed.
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
                        e.printStackTrace();
                    }

                } else {

                    msg.what = CAR_ERROR;
                }
                // Sent on every response, including ones whose code was never set, because the
                // send sits after both branches.
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Same flow as postParams2 for pos_id 4, using the DA codes. On DA_SUCCESS row 3's list gets
     * every banner; on DA_ERROR home_view_3 is hidden.
     */
    private void postParams4() {
        String url = "http://api.shop.example/appapi/banner/carousels?pos_id=4";

        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        Request request = new Request.Builder().get().url(url).build();

        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();

                if (htmlStr != null) {

                    try {

                        JSONObject jo = new JSONObject(htmlStr);
                        String status = jo.getString("status");
                        Banner RootStr = new Gson().fromJson(htmlStr, Banner.class);
                        if (status.equals("200")) {
                            msg.what = DA_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {

                            msg.what = DA_ERROR;
                        } else if (status.equals("404")) {

                            msg.what = DA_ERROR;
                        }

                    } catch (Exception e) {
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
     * Same flow for pos_id 1, feeding row 0's pager. Here a parse exception sets ERROR, which the
     * handler ignores, and the else branch sets CAR_ERROR, which the handler also ignores; only
     * SUCCESS changes row 0.
     */
    private void postParams1() {
        String url = "http://api.shop.example/appapi/banner/carousels?pos_id=1";

        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        Request request = new Request.Builder().get().url(url).build();

        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();

                if (htmlStr != null) {

                    try {

                        JSONObject jo = new JSONObject(htmlStr);
                        String status = jo.getString("status");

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
                        e.printStackTrace();
                        msg.what = ERROR;
                    }

                } else {

                    msg.what = CAR_ERROR;
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Fetches the three wind-vane cards for pos_id 51. Of the OkHttp loads, only this one reports
     * a network failure: it posts FIVE_ERROR so that the handler hides rlPgMain, rel and lin_view.
     */
    private void windvanes() {

        String url = "http://api.shop.example/appapi/main/wind_vanes?pos_id=51";

        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        Request request = new Request.Builder().get().url(url).build();

        Call call = okHttpClient.newCall(request);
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

                        JSONObject jo = new JSONObject(htmlStr);
                        String status = jo.getString("status");

                        WindVanesEntity RootStr = new Gson().fromJson(htmlStr, WindVanesEntity.class);
                        if (status.equals("200")) {
                            msg.what = FIVE_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {

                            msg.what = FIVE_ERROR;
                        } else if (status.equals("404")) {

                            msg.what = FIVE_ERROR;
                        }

                    } catch (Exception e) {
                        // An exception here sets no code, so the message goes out with what 0 and
                        // row 4 stays as it was, including rlPgMain.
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
     * Fetches the topic block for pos_id 5 over HTTPS and sends the stored auth_token as a request
     * header. On "200" it posts TOPOC_P_SSUCCESS with the parsed entity; "400" and "404" post
     * TOPOC_P_SERROR, which hides every part of row 5.
     */
    private void topicposts() {

        String url = "https://api.shop.example/appapi/main/topic_posts?pos_id=5";

        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        Request request = new Request.Builder().get().url(url)
                .header("auth_token", ToolSP.get(mContext, "auth_token"))
                .build();

        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();

                if (htmlStr != null) {

                    try {

                        JSONObject jo = new JSONObject(htmlStr);
                        String status = jo.getString("status");
                        TopicPostsEntity RootStr = new Gson().fromJson(htmlStr, TopicPostsEntity.class);
                        if (status.equals("200")) {
                            msg.what = TOPOC_P_SSUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {

                            msg.what = TOPOC_P_SERROR;
                        } else if (status.equals("404")) {

                            msg.what = TOPOC_P_SERROR;
                        }

                    } catch (Exception e) {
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
     * Loads flash sales for pos_id 3 on a new plain thread through HttpUrl.doGet rather than
     * OkHttp. The status is the entity's numeric field. Every path other than status 200, whether
     * an empty body, another status or any exception, posts S_ERROR, so row 2 is always either
     * filled or hidden.
     */
    public void salseRequest() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    String json = HttpUrl.doGet("http://api.shop.example/appapi/main/flash_sales?pos_id=3");
                    // An empty body is treated as an error without being handed to Gson.
                    if (!json.equals("")) {
                        HomeSalseEntity HomeSalse = new Gson().fromJson(json, HomeSalseEntity.class);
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
     * The single dispatch point for all load results, running on the Looper of the thread that
     * built the adapter. Each case reads its row's holder field as it is when the message arrives,
     * so a reply meant for one bind fills the row view bound last for that type. ERROR, CAR_ERROR
     * and DJ_ERROR leave their rows as they are.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:

                    Banner mBanner1 = (Banner) msg.obj;
                    // An empty banner list hides row 0's pager and dots. A non-empty one builds
                    // the pages, and for more than one banner also the dots and the rotation.
                    if (mBanner1.getData().size() != 0) {
                        dealWithTheView0(mBanner1.getData());
                    } else {
                        holder0.ViewPager_one.setVisibility(View.GONE);
                        holder0.homeMan_one.setVisibility(View.GONE);
                    }

                    break;

                case ERROR:
                    break;

                case S_SUCCESS:
                    HomeSalseEntity mSalse = (HomeSalseEntity) msg.obj;
                    // With data, the pages are rebuilt and the pager is made visible again,
                    // undoing an earlier hide on this recycled view. Empty data hides the same
                    // three views as S_ERROR.
                    if (mSalse.getData().size() != 0) {
                        dealWithTheView(mSalse.getData());
                        holder2.vpAd.setVisibility(View.VISIBLE);
                    } else {
                        holder2.view_vp.setVisibility(View.GONE);
                        holder2.llIndexContainer.setVisibility(View.GONE);
                        holder2.vpAd.setVisibility(View.GONE);
                    }
                    break;
                case S_ERROR:

                    holder2.view_vp.setVisibility(View.GONE);
                    holder2.llIndexContainer.setVisibility(View.GONE);
                    holder2.vpAd.setVisibility(View.GONE);
                    break;

                case CAR_SUCCESS:
                    Banner mBanner = (Banner) msg.obj;
                    List<Banner.DataBean> myDataset = new ArrayList<>();
                    // At most four banners go into the grid. For example, six items give the first
                    // four, and three items give all three. A null list hides the grid instead.
                    if (mBanner.getData() != null) {

                        if (mBanner.getData().size() > 4) {
                            for (int i = 0; i < 4; i++
                                    ) {
                                myDataset.add(mBanner.getData().get(i));
                            }
                            mHomeGriv2Adapter = new HomeGriv2Adapter(mContext, myDataset);
                        } else {
                            mHomeGriv2Adapter = new HomeGriv2Adapter(mContext, mBanner.getData());
                        }
                        holder1.mGridView.setAdapter(mHomeGriv2Adapter);
                    } else {
                        holder1.mGridView.setVisibility(View.GONE);
                    }
                    break;

                case CAR_ERROR:
                    break;

                case DA_SUCCESS:

                    Banner mBanner4 = (Banner) msg.obj;
                    // Row 3's list gets every banner of the reply, with no cap like the one row 1
                    // applies.
                    mHomeCarouselsListViewAdapter = new HomeCarouselsListViewAdapter(mContext, mBanner4.getData());
                    holder3.carouselsList.setAdapter(mHomeCarouselsListViewAdapter);
                    break;

                case DA_ERROR:

                    holder3.home_view_3.setVisibility(View.GONE);
                    break;

                case DJ_SUCCESS:
                    HotProductsEntity mHotProductsEntity = (HotProductsEntity) msg.obj;
                    mHomeBuyGridviewAdapter = new HomeBuyGridviewAdapter(mContext, mHotProductsEntity.getData());
                    if (mHomeBuyGridviewAdapter != null) {
                        holder8.homeBuyGridview.setAdapter(mHomeBuyGridviewAdapter);
                    }
                    break;

                case DJ_ERROR:
                    break;

                case FIVE_SUCCESS:
                    // Any successful reply hides rlPgMain before the cards are filled.
                    holder4.rlPgMain.setVisibility(View.GONE);
                    final WindVanesEntity Hotweather = (WindVanesEntity) msg.obj;
                    // The first card always uses the jp_wind_vane part of the reply, and its
                    // container opens MonthlyFocusListAty with that part's wv_id.
                    imageManager.loadUrlImage(Hotweather.getData().getJp_wind_vane().getImage_path(), holder4.orderItmeImg);
                    holder4.homeHotweatrherTitle.setText(Hotweather.getData().getJp_wind_vane().getTitle());
                    holder4.homeHotweatrherContent.setText(Hotweather.getData().getJp_wind_vane().getIntro());

                    final List<WindVanesEntity.DataBean.JpWindVaneBean.ProdsBean> GridData = Hotweather.getData().getJp_wind_vane().getProds();

                    holder4.linRemen.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, MonthlyFocusListAty.class);
                            intent.putExtra("id", Hotweather.getData().getJp_wind_vane().getWv_id());
                            mContext.startActivity(intent);
                        }
                    });

                    List<WindVanesEntity.DataBean.JpWindVaneBean.ProdsBean> GridDataDb = new ArrayList<>();

                    // With no products the grid keeps whatever adapter and click listener it
                    // already had.
                    if (Hotweather.getData().getJp_wind_vane().getProds().size() > 0) {

                        // show at most the first three products
                        if (Hotweather.getData().getJp_wind_vane().getProds().size() > 2) {

                            // Copies indices 0, 1 and 2. For example, five products show the first
                            // three and two products show both. The click handler looks items up
                            // in the full product list by grid position, which matches because the
                            // grid holds a prefix of that list.
                            for (int i = 0; i <= 2; i++
                                    ) {
                                GridDataDb.add(Hotweather.getData().getJp_wind_vane().getProds().get(i));
                            }

                            mHomeHotweatrherGridviewAdapter = new HomeHotweatrherGridviewAdapter(mContext, GridDataDb);
                        } else {
                            mHomeHotweatrherGridviewAdapter = new HomeHotweatrherGridviewAdapter(mContext, GridData);
                        }
                        holder4.homeHotweatrherGridview.setAdapter(mHomeHotweatrherGridviewAdapter);
                        holder4.homeHotweatrherGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(mContext, ShoppingDetailsAty.class);
                                intent.putExtra("id", Hotweather.getData().getJp_wind_vane().getProds().get(position).getProd_id());
                                mContext.startActivity(intent);
                            }
                        });
                    }
                    // The second card is hidden when its title or image path is empty. Its click
                    // listener is attached in both cases and opens MonthlyFocusListAty with
                    // cn_wind_vane's wv_id.
                    if (Hotweather.getData().getCn_wind_vane().getTitle().equals("")
                            || Hotweather.getData().getCn_wind_vane().getImage_path().equals("")) {
                        holder4.linRemen1.setVisibility(View.GONE);
                    } else {
                        imageManager.loadUrlImage(Hotweather.getData().getCn_wind_vane().getImage_path(), holder4.orderItmeImg1);
                        holder4.homeHotweatrherTitle1.setText(Hotweather.getData().getCn_wind_vane().getTitle());
                        holder4.homeHotweatrherContent1.setText(Hotweather.getData().getCn_wind_vane().getIntro());
                    }
                    holder4.linRemen1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent1 = new Intent(mContext, MonthlyFocusListAty.class);
                            intent1.putExtra("id", Hotweather.getData().getCn_wind_vane().getWv_id());
                            mContext.startActivity(intent1);
                        }
                    });
                    // The third card uses the same empty check but opens BlacKHorseAty, and its
                    // listener is set only when the card is shown.
                    if (Hotweather.getData().getBlack_wind_vane().getTitle().equals("")
                            || Hotweather.getData().getBlack_wind_vane().getImage_path().equals("")) {
                        holder4.linRemen2.setVisibility(View.GONE);
                    } else {
                        imageManager.loadUrlImage(Hotweather.getData().getBlack_wind_vane().getImage_path(), holder4.orderItmeImg2);
                        holder4.homeHotweatrherTitle2.setText(Hotweather.getData().getBlack_wind_vane().getTitle());
                        holder4.homeHotweatrherContent2.setText(Hotweather.getData().getBlack_wind_vane().getIntro());
                        holder4.linRemen2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent1 = new Intent(mContext, BlacKHorseAty.class);
                                intent1.putExtra("id", Hotweather.getData().getBlack_wind_vane().getWv_id());
                                mContext.startActivity(intent1);
                            }
                        });
                    }

                    break;

                case FIVE_ERROR:
                    holder4.rlPgMain.setVisibility(View.GONE);
                    holder4.rel.setVisibility(View.GONE);
                    holder4.lin_view.setVisibility(View.GONE);
                    break;

                case DJQ_SUCCESS:

                    Home67Entity mHome67Entity1 = (Home67Entity) msg.obj;
                    // An empty list leaves row 6 as it is rather than hiding it; only DJQ_ERROR
                    // hides view and view1.
                    if (mHome67Entity1.getData().size() != 0) {
                        mHomeFoundListviewAdapter = new HomeFoundListviewAdapter(mContext, mHome67Entity1.getData());
                        if (mHomeFoundListviewAdapter != null) {
                            holder6.homeFoundListview.setAdapter(mHomeFoundListviewAdapter);
                        }
                    }
                    break;

                case TOPOC_P_SSUCCESS:

                    // Fills the post grid and the topic image, sets the cover resource and makes
                    // the cover open TopicDeailsAty with the topic id. An empty title hides only
                    // the title bar.
                    final TopicPostsEntity topicentity = (TopicPostsEntity) msg.obj;
                    mHomeDiscussGridviewAdapter = new HomeDiscussGridviewAdapter(mContext, topicentity.getData().getPosts());
                    if (mHomeDiscussGridviewAdapter != null) {
                        imageManager.loadUrlImage(topicentity.getData().getTopic().getImage_path(), holder5.homeitmeimg);
                        imageManager.loadResImage(R.mipmap.mengban, holder5.cover);
                        if (!topicentity.getData().getTopic().getTitle().equals("")) {
                            holder5.title_topic.setText(topicentity.getData().getTopic().getTitle());
                        } else {
                            holder5.title_lin.setVisibility(View.GONE);
                        }
                        holder5.homeDiscussGridview.setAdapter(mHomeDiscussGridviewAdapter);
                        holder5.cover.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent(mContext, TopicDeailsAty.class);
                                intent.putExtra("id", topicentity.getData().getTopic().getTopic_id());
                                mContext.startActivity(intent);
                            }
                        });
                    }
                    break;

                case TOPOC_P_SERROR:
                    holder5.title_lin.setVisibility(View.GONE);
                    holder5.homeitmeimg.setVisibility(View.GONE);
                    holder5.cover.setVisibility(View.GONE);
                    holder5.view.setVisibility(View.GONE);
                    holder5.lin_home.setVisibility(View.GONE);
                    holder5.homeDiscussGridview.setVisibility(View.GONE);
                    break;

                case DJQ_ERROR:

                    holder6.view.setVisibility(View.GONE);
                    holder6.view1.setVisibility(View.GONE);
                    break;

                case DJQQ_SUCCESS:

                    // Same handling as DJQ_SUCCESS, routed to row 7's list.
                    Home67Entity mHome67Entity = (Home67Entity) msg.obj;
                    if (mHome67Entity.getData().size() != 0) {
                        mHomeSevenListviewAdapter = new HomeSevenListviewAdapter(mContext, mHome67Entity.getData());
                        if (mHomeSevenListviewAdapter != null) {
                            holder7.homeSevenListview.setAdapter(mHomeSevenListviewAdapter);
                        }
                    }
                    break;

                case DJQQ_ERROR:

                    holder7.view.setVisibility(View.GONE);
                    holder7.view1.setVisibility(View.GONE);
                    break;

            }
        }
    };

    /**
     * Turns each banner into a page view through HomeBannerAdapter.getView, wraps the pages in
     * HeaderAdAdapter and sets them on row 0's pager. With two or more banners it also builds one
     * dot per banner, ties the dots to page changes and starts rotation. A single banner gets no
     * dots and no rotation.
     */
    private void dealWithTheView0(List<Banner.DataBean> list) {

        // Cleared first so that a repeated reply replaces the pages rather than appending to them.
        ivList0.clear();

        int size = list.size();
        HomeBannerAdapter adapter = new HomeBannerAdapter(mContext, list);
        for (int i = 0; i < adapter.getCount(); i++) {
            ivList0.add(adapter.getView(i));
        }
        HeaderAdAdapter adapter1 = new HeaderAdAdapter(mContext, ivList0);
        holder0.ViewPager_one.setAdapter(adapter1);
        // Both branches leave swiping enabled; the size only decides whether dots and rotation are
        // added.
        if (size > 1) {
            holder0.ViewPager_one.setNoScroll(false);
            addIndicatorImageViews0(size);
            setViewPagerChangeListener0(size);
            startADRotate0();
        } else {
            holder0.ViewPager_one.setNoScroll(false);
        }
    }

    /**
     * Rebuilds the dot row from scratch, so repeated replies don't stack dots. Each dot is 10 dp
     * square, with a 7 dp gap before every dot except the first; for three banners the row spans
     * 3×10 + 2×7 = 44 dp. Only the first dot starts enabled, matching page 0.
     */
    private void addIndicatorImageViews0(int size) {
        holder0.homeMan_one.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView iv = new ImageView(mContext);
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
            holder0.homeMan_one.addView(iv);
        }
    }

    /**
     * Removes earlier listeners first so that a rebind leaves a single listener. On each page
     * selection it enables only the dot at position % size; with 3 banners, page 7 lights dot 1.
     * It reads holder0 at event time and expects that holder's dot container to hold size
     * children.
     */
    private void setViewPagerChangeListener0(final int size) {
        holder0.ViewPager_one.clearOnPageChangeListeners();
        holder0.ViewPager_one.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (ivList0 != null) {
                    if (ivList0.size() > 0) {
                        int newPosition = position % size;
                        for (int i = 0; i < size; i++) {
                            holder0.homeMan_one.getChildAt(i).setEnabled(false);
                            if (i == newPosition) {
                                holder0.homeMan_one.getChildAt(i).setEnabled(true);
                            }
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
        });
    }

    /**
     * Starts at most one worker per adapter, since mThread0 stays set. Each loop sleeps 5000 ms,
     * then either stops for a finishing Activity or asks mHandler0 to advance the pager by one
     * page. The check comes after the sleep, so a stop is noticed up to five seconds late.
     */
    private void startADRotate0() {
        if (ivList0 != null && ivList0.size() > 1 && mThread0 == null) {
            mThread0 = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (!isStopThread0) {
                        SystemClock.sleep(5000);
                        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
                            isStopThread0 = true;
                            break;
                        }
                        mHandler0.sendEmptyMessage(TYPE_CHANGE_AD);
                    }
                }
            });
            mThread0.start();
        }
    }

    /**
     * Row-2 counterpart of dealWithTheView0: HomeSalesAdapter turns each sale into a page view,
     * and HeaderAdAdapter serves the pages to holder2's pager.
     */
    private void dealWithTheView(List<HomeSalseEntity.DataBean> list) {

        ivList.clear();

        int size = list.size();
        HomeSalesAdapter adapter = new HomeSalesAdapter(mContext, list);
        for (int i = 0; i < adapter.getCount(); i++) {
            ivList.add(adapter.getView(i));
        }
        HeaderAdAdapter adapter1 = new HeaderAdAdapter(mContext, ivList);
        holder2.vpAd.setAdapter(adapter1);
        if (size > 1) {
            holder2.vpAd.setNoScroll(false);
            addIndicatorImageViews(size);
            setViewPagerChangeListener(size);
            startADRotate();
        } else {
            holder2.vpAd.setNoScroll(false);
        }
    }

    /**
     * Same dot layout as addIndicatorImageViews0, 10 dp dots with 7 dp gaps, but drawn from the
     * xml_round_orange_grey_s drawable into row 2's container.
     */
    private void addIndicatorImageViews(int size) {
        holder2.llIndexContainer.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView iv = new ImageView(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ToolUnit.dipTopx(10), ToolUnit.dipTopx(10));
            if (i != 0) {
                lp.leftMargin = ToolUnit.dipTopx(7);
            }
            iv.setLayoutParams(lp);
            iv.setBackgroundResource(R.drawable.xml_round_orange_grey_s);
            iv.setEnabled(false);
            if (i == 0) {
                iv.setEnabled(true);
            }
            holder2.llIndexContainer.addView(iv);
        }
    }

    /**
     * Same modulo mapping as the row-0 listener; with 4 sales, page 10 lights dot 2. It clears old
     * listeners so that only one updates the dots.
     */
    private void setViewPagerChangeListener(final int size) {
        holder2.vpAd.clearOnPageChangeListeners();
        holder2.vpAd.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (ivList != null) {
                    if (ivList.size() > 0) {
                        int newPosition = position % size;
                        for (int i = 0; i < size; i++) {
                            holder2.llIndexContainer.getChildAt(i).setEnabled(false);
                            if (i == newPosition) {
                                holder2.llIndexContainer.getChildAt(i).setEnabled(true);
                            }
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
        });
    }

    /**
     * Row-2 worker with the same five-second tick and Activity-finishing stop. It uses its own
     * flag and thread field, so the two pagers start and stop independently.
     */
    private void startADRotate() {
        if (ivList != null && ivList.size() > 1 && mThread == null) {
            mThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (!isStopThread) {
                        SystemClock.sleep(5000);
                        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
                            isStopThread = true;
                            break;
                        }
                        mHandler.sendEmptyMessage(TYPE_CHANGE_AD);
                    }
                }
            });
            mThread.start();
        }
    }

    /**
     * Requests page p with up to num hot products; for example, p 1 and num 50 give
     * hot_products?p=1&num=50, sent with the stored auth_token header. Only status "200" is parsed
     * with Gson into DJ_SUCCESS. Other statuses and exceptions leave the code at DJ_ERROR or 0,
     * and neither changes row 8.
     */
    public void delParams(int p, int num) {
        String auth_token = ToolSP.get(mContext, "auth_token");
        String url;

        url = "https://api.shop.example/appapi/main/hot_products?p=" + p + "&num=" + num;

        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        Request request = new Request.Builder().get().url(url).header("auth_token", ToolSP.get(mContext, "auth_token")).build();

        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject jo = new JSONObject(htmlStr);
                        String status = jo.getString("status");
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
                    }
                } else {
                    msg.what = DJ_ERROR;
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Called by AutoLoadListener from row 8's grid. It only shows a short toast and requests no
     * further page, so row 8 still loads page 1 alone, from getView.
     */
    AutoLoadListener.AutoLoadCallBack callBack = new AutoLoadListener.AutoLoadCallBack() {
        @Override
        public void execute() {

            ToolsToast.showShort("滚动至底部");

        }
    };

    /**
     * Watches move events on row 8's ScrollView to detect its bottom. scrollY plus the view height
     * equals the child's measured height only at the very end; for example, a 2000 px child in an
     * 800 px view matches at scrollY 1200. It returns false so the ScrollView still handles the
     * touch and keeps scrolling.
     */
    private class TouchListenerImpl implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_MOVE: //判断滚动到底部
                    int scrollY = view.getScrollY();
                    int height = view.getHeight();
                    //mScrollView.getChildAt(index) 获取scrollView里的视图 getMeasuredHeight()视图全部高度
                    int scrollViewMeasuredHeight = holder8.mScrollView.getChildAt(0).getMeasuredHeight();
                    if (scrollY + height == scrollViewMeasuredHeight) {
                        ToolsToast.showShort("滚动至底部++++++++++++++++++++++++++++++");
                    }
                    break;
            }
            return false;
        }
    }

    /**
     * Fetches special-offer items for the given pos_id and s_type; for example, 6 and 2 give
     * specials?pos_id=6&s_type=2. Results go out through the DJQ codes, which fill row 6's list on
     * "200" and hide its views on "400" or "404".
     */
    public void specials(int pos_id, int s_type) {
        String url;

        url = "http://api.shop.example/appapi/main/specials?pos_id=" + pos_id + "&s_type=" + s_type;

        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        Request request = new Request.Builder().get().url(url).build();

        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject jo = new JSONObject(htmlStr);
                        String status = jo.getString("status");
                        if (status.equals("200")) {

                            Home67Entity RootStr = new Gson().fromJson(htmlStr, Home67Entity.class);
                            msg.what = DJQ_SUCCESS;
                            msg.obj = RootStr;

                        } else if (status.equals("400")) {

                            msg.what = DJQ_ERROR;
                        } else if (status.equals("404")) {

                            msg.what = DJQ_ERROR;
                        }
                    } catch (Exception e) {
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
     * Same request as specials, but it posts the DJQQ codes, which route the reply to row 7's list
     * and views instead of row 6's.
     */
    public void specials1(int pos_id, int s_type) {
        String url;

        url = "http://api.shop.example/appapi/main/specials?pos_id=" + pos_id + "&s_type=" + s_type;

        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        Request request = new Request.Builder().get().url(url).build();

        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject jo = new JSONObject(htmlStr);
                        String status = jo.getString("status");
                        if (status.equals("200")) {

                            Home67Entity RootStr = new Gson().fromJson(htmlStr, Home67Entity.class);
                            msg.what = DJQQ_SUCCESS;
                            msg.obj = RootStr;

                        } else if (status.equals("400")) {

                            msg.what = DJQQ_ERROR;
                        } else if (status.equals("404")) {

                            msg.what = DJQQ_ERROR;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    msg.what = DJQQ_ERROR;
                }
                handler.sendMessage(msg);
            }
        });
    }
}
