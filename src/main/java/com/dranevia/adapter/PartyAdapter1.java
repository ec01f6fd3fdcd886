/*
 * Drives a list screen of fixed rows, each of which loads its own content over the network when
 * the row is bound. Position 0 is a swipeable banner pager, position 1 and every position after 3
 * are a hot-list block, position 2 is a horizontal grid of hot topics, and position 3 is a list of
 * posts. Requests run off the main thread and report back as Message codes to one Handler. That
 * Handler writes into the holder of that row kind that was bound most recently, kept in the fields
 * holder0 to holder3. A tap on a post's linZan area calls AddParams; on success the posts are
 * fetched again and the adapter is notified, which rebinds rows and so repeats their requests.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.activity.PostsDeailsAty;
import com.dranevia.activity.ShoppingDetailsAty;
import com.dranevia.activity.TopicDeailsAty;
import com.dranevia.effect.GoodView;
import com.dranevia.entity.Banner;
import com.dranevia.entity.BaseEntity;
import com.dranevia.entity.HometypeEntity;
import com.dranevia.entity.HotTopicsEntity;
import com.dranevia.entity.PartyHotListEntity;
import com.dranevia.entity.TopicPostDetailEntity;
import com.dranevia.http.CrashUtil;
import com.dranevia.http.HttpUrl;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.imageutils.RounImage;
import com.dranevia.tools.ToolLog;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolUnit;
import com.dranevia.tools.ToolsToast;
import com.dranevia.view.AutoViewFlipper2;
import com.dranevia.view.Gravity;
import com.dranevia.view.NoScrollViewPager;
import com.dranevia.view.Utility;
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

public class PartyAdapter1 extends BaseAdapter {
    /**
     * Only the size of this list decides the row count; row content comes from the network
     * requests, and row types depend on position alone.
     */
    private List<HometypeEntity.ItemsBean> mDatas;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * These values must stay within 0 to 3, because getViewTypeCount returns 4 and ListView
     * requires every type to be below that count.
     */
    final int TYPE_3 = 3;
    final int TYPE_0 = 0;
    final int TYPE_1 = 1;
    final int TYPE_2 = 2;
    /**
     * These hold the last holder created or reused for each type. Handler callbacks write into
     * them, so a response updates whichever row of that type was bound most recently, not
     * necessarily the row that sent the request.
     */
    viewHolder0 holder0 = null;
    viewHolder1 holder1 = null;
    viewHolder2 holder2 = null;
    viewHolder3 holder3 = null;
    ImageManager imageManager;
    GoodView mGoodView;
    /**
     * These are the what codes for handler. Each request has a success and an error code, and all
     * of them are distinct because handler switches on them.
     */
    public static final int SUCCESS = 1013;
    public static final int ERROR = 1014;
    /**
     * Holds the banner page views; it is cleared and refilled on every banner success.
     */
    private List<View> ivList0; // ViewPage填充view
    /**
     * Set once when rotation starts and never cleared in this class, so startADRotate0 starts at
     * most one rotation thread per adapter.
     */
    private Thread mThread0; // 滚动图片
    public static final int S_SUCCESS = 1011;
    public static final int S_ERROR = 1012;
    public static final int FIVE_SUCCESS = 1111;
    public static final int FIVE_ERROR = 1112;
    public static final int Z_SUCCESS = 1113;
    public static final int Z_ERROR = 1114;
    /**
     * Replaced with a new instance on every S_SUCCESS.
     */
    PartyTopicAdapter mPartyTopicAdapter;
    public static final int CAR_SUCCESS = 1222;
    public static final int CAR_ERROR = 1221;
    public static final int DA_SUCCESS = 1333;
    public static final int DA_ERROR = 1331;
    /**
     * Replaced with a new instance on every CAR_SUCCESS that has topics.
     */
    PartyHorizontalAdapter mPartyHorizontalAdapter;
    // 结束线程标识（首页滚动图片）
    private boolean isStopThread0 = false;
    /**
     * Kept so the previous listener can be removed before a new one is added.
     */
    private ViewPager.OnPageChangeListener mPageListener0;

    /**
     * Both Handler fields are built in their initializers with the no-argument constructor, which
     * ties them to the calling thread's Looper. So the adapter must be created on a thread that
     * has one, normally the main thread, or construction throws.
     */
    public PartyAdapter1(Context context, List<HometypeEntity.ItemsBean> list) {
        mContext = context;
        mDatas = list;
        inflater = LayoutInflater.from(context);
        imageManager = new ImageManager(mContext);
        mGoodView = new GoodView(mContext);
        ivList0 = new ArrayList<>();
    }

    /**
     * 每个converview都会根据position的不同调用getItemViewType
     */
    @Override
    public int getItemViewType(int position) {
        // Position alone chooses the type: 0 gives 0, 1 gives 1, 2 gives 2, 3 gives 3, and any
        // larger position falls back to 1. For example, position 5 gives type 1.
        int p = 0;
        if (position == 0) {
            p = 0;
        } else if (position == 1) {
            p = 1;
        } else if (position == 2) {
            p = 2;
        } else if (position == 3) {
            p = 3;
        } else {
            p = 1;
        }
        // This switch maps p to itself, including its default of 1, so i always equals p.
        int i;
        switch (p) {
            case 0:
                i = 0;
                break;
            case 1:
                i = 1;
                break;
            case 2:
                i = 2;
                break;
            case 3:
                i = 3;
                break;
            default:
                i = 1;
                break;
        }
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the four TYPE_ values. ListView keeps one recycle pool per type and requires
        // getItemViewType to return values below this count.
        return 4;
    }

    @Override
    public int getCount() {
        // With fewer than 4 items the later fixed rows never appear, and each item past index 3
        // adds another type-1 row that starts its own hot-list request.
        return mDatas.size();
    }

    @Override
    public Object getItem(int position
    ) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is returned as the id; nothing here keeps ids stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);

        // A new row inflates the layout for its type and stores its holder as the tag. A recycled
        // row only comes back with the same type, because ListView pools views by getItemViewType,
        // so casting the tag to that type's holder in the else branch is valid.
        if (convertView == null) {
            switch (type) {
                case TYPE_0:
                    convertView = inflater.inflate(R.layout.adp_home_itme, parent, false);
                    holder0 = new viewHolder0();
                    holder0.ViewPager_one = (NoScrollViewPager) convertView.findViewById(R.id.vp_ad_one);
                    holder0.homeMan_one = (LinearLayout) convertView.findViewById(R.id.ll_index_container_one);
                    convertView.setTag(holder0);
                    break;
                case TYPE_1:
                    convertView = inflater.inflate(R.layout.adp_party_itme, parent, false);
                    holder1 = new viewHolder1();
                    holder1.autoView2 = (AutoViewFlipper2) convertView.findViewById(R.id.auto_view2);
                    holder1.party1Img = (ImageView) convertView.findViewById(R.id.pray_img1);
                    holder1.party2Img = (ImageView) convertView.findViewById(R.id.pray_img2);
                    holder1.pary_lin = (LinearLayout) convertView.findViewById(R.id.pary_lin);
                    holder1.rlPartyBulletin=(RelativeLayout) convertView.findViewById(R.id.rl_party_bulletin);
                    convertView.setTag(holder1);
                    break;
                case TYPE_2:
                    convertView = inflater.inflate(R.layout.adp_party_horizontal_itme, parent, false);
                    holder2 = new viewHolder2();
                    holder2.horizonListview = (CustormGridView) convertView.findViewById(R.id.home_party_horizon_listview);
                    holder2.texta = (LinearLayout) convertView.findViewById(R.id.texta);
                    convertView.setTag(holder2);
                    break;
                case TYPE_3:
                    convertView = inflater.inflate(R.layout.adp_party_sales_itme, parent, false);
                    holder3 = new viewHolder3();
                    holder3.japSalesGv = (CustormListView) convertView.findViewById(R.id.top_list);
                    convertView.setTag(holder3);
                    break;
            }
        } else {
            switch (type) {
                case TYPE_0:
                    holder0 = (viewHolder0) convertView.getTag();
                    break;
                case TYPE_1:
                    holder1 = (viewHolder1) convertView.getTag();
                    break;
                case TYPE_2:
                    holder2 = (viewHolder2) convertView.getTag();
                    break;
                case TYPE_3:
                    holder3 = (viewHolder3) convertView.getTag();
                    break;
            }
        }


        // Once the holder is in place, each bind only starts that row's request; the row is filled
        // later, when handler receives the result. Binding the same row again sends a new request.
        switch (type) {
            case TYPE_0:
                postParams1();
                break;

            case TYPE_1:
                // Reset to visible before loading, because a recycled type-1 row may have been
                // hidden by an earlier DA_ERROR or by an all-empty DA_SUCCESS.
                holder1.pary_lin.setVisibility(View.VISIBLE);
                hotListRequest();
                break;

            case TYPE_2:
                holder2.horizonListview.setFocusable(false);
                hottopicsParams();

                break;
            case TYPE_3:
                // Always asks for page 1 with 15 posts, the same values that Z_SUCCESS uses to
                // refresh.
                postsflowParams(1, 15);
                break;

        }
        return convertView;
    }

    //处理图片资源的方法
    private void dealWithTheView0(List<Banner.DataBean> list) {
        // 每当调用dealWithTheView方法时，都需要清空ivList
        ivList0.clear();
        // 获取到图片集合
        List<Banner.DataBean> recommendList = list;
        // 集合的size
        final int size = recommendList.size();
        // Builds one page view for each item that HomeBannerAdapter reports, wraps the views in
        // HeaderAdAdapter and sets it on the pager in holder0. Swiping, dots, the page listener
        // and auto-rotation are only set up when the list has more than one banner; a single
        // banner is shown with swiping switched off.
        HomeBannerAdapter adapter = new HomeBannerAdapter(mContext, list);
        for (int i = 0; i < adapter.getCount(); i++) {
            ivList0.add(adapter.getView(i));
        }
        HeaderAdAdapter photoAdapter = new HeaderAdAdapter(mContext, ivList0);
        holder0.ViewPager_one.setAdapter(photoAdapter);
        // The dots must exist before the listener is attached, because onPageSelected reads
        // getChildAt(i) for every i below size.
        if (size > 1) {
            holder0.ViewPager_one.setNoScroll(false);
            // 圆点
            addIndicatorImageViews0(size);
            // 页面监听器
            setViewPagerChangeListener0(size);
            //设定viewPager滚动图片
            startADRotate0();
        } else {
            holder0.ViewPager_one.setNoScroll(true);
        }

    }

    // 添加指示图片
    private void addIndicatorImageViews0(int size) {
        // Existing dots are removed first so repeated banner loads don't stack them. Each dot is
        // 10dp square, every dot except the first has a 7dp left margin, and only the first starts
        // enabled to mark page 0. For example, size 3 gives three dots spanning 10 + 17 + 17 =
        // 44dp.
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

    // 设置翻页监听器
    private void setViewPagerChangeListener0(final int size) {
        // The old listener is detached first, so only one listener updates the dots after repeated
        // loads. onPageSelected disables every dot and then enables the one at position % size.
        // For example, with size 3, pager position 4 lights dot 1. The modulo keeps the index
        // within 0 to size-1 whatever position the pager reports.
        if (mPageListener0 != null) {
            holder0.ViewPager_one.removeOnPageChangeListener(mPageListener0);
        }
        mPageListener0 = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (ivList0 != null && ivList0.size() > 0) {
                    int newPosition = position % size;
                    // 当页面切换后，重新设置当前圆点
                    for (int i = 0; i < size; i++) {
                        // Relies on homeMan_one holding exactly size children, as
                        // addIndicatorImageViews0 leaves it.
                        holder0.homeMan_one.getChildAt(i).setEnabled(false);
                        if (i == newPosition) {
                            holder0.homeMan_one.getChildAt(i).setEnabled(true);
                        }
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        holder0.ViewPager_one.addOnPageChangeListener(mPageListener0);
    }

    /**
     * Runs on the constructing thread's Looper. Code 0, sent by the rotation thread, moves the
     * pager one page past its current item.
     */
    private Handler mHandler0 = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            // 每5秒执行一次，换一张图片
            if (msg.what == 0) {
                holder0.ViewPager_one.setCurrentItem(holder0.ViewPager_one.getCurrentItem() + 1);
            }
        }
    };

    // 设定viewPager滚动图片
    private void startADRotate0() {
        // Starts only when there is more than one page and no thread yet. The thread sleeps 5000
        // ms and then posts code 0, repeating while isStopThread0 is false. It never touches views
        // itself; the page change happens in mHandler0 on the main thread.
        if (ivList0 != null && ivList0.size() > 1 && mThread0 == null) {
            mThread0 = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (!isStopThread0) {
                        SystemClock.sleep(5000);
                        mHandler0.sendEmptyMessage(0);
                    }
                }
            });
            mThread0.start();
        }
    }


    /**
     * Receives every request result on its Looper thread, where views may be changed. The requests
     * run on OkHttp callback threads or a plain worker thread and only send codes and parsed
     * objects here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    Banner mBanner1 = (Banner) msg.obj;
                    // An empty banner list leaves the pager's visibility as it was; only a
                    // non-empty list shows the pager and dots and rebuilds the pages.
                    if (mBanner1.getData().size() != 0) {
                        holder0.ViewPager_one.setVisibility(View.VISIBLE);
                        holder0.homeMan_one.setVisibility(View.VISIBLE);
                        dealWithTheView0(mBanner1.getData());
                    }

                    break;
                case ERROR:
                    // Any failed banner request hides both the pager and its dots.
                    holder0.ViewPager_one.setVisibility(View.GONE);
                    holder0.homeMan_one.setVisibility(View.GONE);
                    break;
                //帖子流List
                case S_SUCCESS:
                    TopicPostDetailEntity mTopicPostDetailEntity = (TopicPostDetailEntity) msg.obj;
                    // Each result builds a fresh inner adapter from the post list, so the list
                    // always shows the latest response in full.
                    mPartyTopicAdapter = new PartyTopicAdapter(mContext, mTopicPostDetailEntity.getData().getTz());
                    holder3.japSalesGv.setAdapter(mPartyTopicAdapter);
                    Utility.setListViewHeightBasedOnChildren(holder3.japSalesGv);
                    break;

                // A failed post-flow load leaves the list showing whatever it had before.
                case S_ERROR:

                    break;

                case FIVE_ERROR:
                    break;
                case FIVE_SUCCESS:
                    break;
                case Z_ERROR:
                    // Shows a short toast. Z_ERROR is sent for status 400 or 401 and for a null
                    // body.
                    ToolsToast.showShort("该话题已收藏");
                    break;
                case Z_SUCCESS:
                    BaseEntity obj = (BaseEntity) msg.obj;
                    // Refreshes the first page of 15 posts. notifyDataSetChanged then rebinds the
                    // visible rows, and each rebind issues its own row's request again.
                    postsflowParams(1, 15);
                    PartyAdapter1.this.notifyDataSetChanged();
                    break;
                case CAR_ERROR:
                    // Hides both the grid and its header block.
                    holder2.horizonListview.setVisibility(View.GONE);
                    holder2.texta.setVisibility(View.GONE);
                    break;
                case CAR_SUCCESS:
                    final HotTopicsEntity mHotTopicsEntity = (HotTopicsEntity) msg.obj;
                    if (mHotTopicsEntity.getData().size() != 0) {
                        // The grid is laid out as one row with one column per topic. For example,
                        // 3 topics give a width of 160dp × 3 = 480dp and a height of 140dp, while
                        // three 120dp columns with two 20dp gaps use 400dp of it. All sizes are
                        // converted through ToolUnit.
                        int size = mHotTopicsEntity.getData().size();
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ToolUnit.dipTopx(160) * size, ToolUnit.dip2px(mContext, 140));
                        holder2.horizonListview.setLayoutParams(layoutParams);
                        holder2.horizonListview.setColumnWidth(ToolUnit.dip2px(mContext, 120));
                        holder2.horizonListview.setHorizontalSpacing(ToolUnit.dip2px(mContext, 20));
                        holder2.horizonListview.setStretchMode(GridView.NO_STRETCH);
                        holder2.horizonListview.setNumColumns(size);

                        mPartyHorizontalAdapter = new PartyHorizontalAdapter(mContext, mHotTopicsEntity.getData(), holder2.horizonListview);
                        holder2.horizonListview.setAdapter(mPartyHorizontalAdapter);

                    } else {
                        // An empty topic list hides the grid and its header, just as an error
                        // does.
                        holder2.horizonListview.setVisibility(View.GONE);
                        holder2.texta.setVisibility(View.GONE);
                    }

                    // The listener is set even when the list is empty. position indexes the same
                    // data list the grid adapter was built from, so a tap opens TopicDeailsAty
                    // with that topic's id.
                    holder2.horizonListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(mContext, TopicDeailsAty.class);
                            intent.putExtra("id", mHotTopicsEntity.getData().get(position).getTopic_id());
                            mContext.startActivity(intent);
                        }
                    });

                    break;

                case DA_ERROR:
                    // A failed hot-list request hides the whole block.
                    holder1.pary_lin.setVisibility(View.GONE);

                    break;
                case DA_SUCCESS:
                    PartyHotListEntity PartyHotList = (PartyHotListEntity) msg.obj;
                    // Null data changes nothing. Each of the three lists either fills its own view
                    // or hides that view, and only the first wxm and the first rqsd item are
                    // shown. The whole block is hidden only when all three lists are empty.
                    if (PartyHotList.getData() != null) {
                        if (PartyHotList.getData().getSy().size() != 0) {
                            setHeaderViewData2(PartyHotList.getData().getSy());
                        } else {
                            holder1.autoView2.setVisibility(View.GONE);
                        }
                        if (PartyHotList.getData().getWxm().size() != 0) {
                            imageManager.loadUrlImage(PartyHotList.getData().getWxm().get(0).getImage_path(), holder1.party2Img);
                        } else {
                            holder1.party2Img.setVisibility(View.GONE);
                        }
                        if (PartyHotList.getData().getRqsd().size() != 0) {
                            imageManager.loadUrlImage(PartyHotList.getData().getRqsd().get(0).getImage_path(), holder1.party1Img);
                        } else {
                            holder1.party1Img.setVisibility(View.GONE);
                        }
                        if (PartyHotList.getData().getSy().size() == 0 && PartyHotList.getData().getWxm().size() == 0 && PartyHotList.getData().getRqsd().size() == 0) {
                            holder1.pary_lin.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Holder for the banner row: the pager and the container for its dots.
     */
    class viewHolder0 {
        public NoScrollViewPager ViewPager_one;
        public LinearLayout homeMan_one;
    }

    //定义包含Banner的ViewHolder
    class viewHolder1 {
        /**
         * Holder for the hot-list block: the flipper, two images and their containers.
         */
        AutoViewFlipper2 autoView2;
        ImageView party1Img;
        ImageView party2Img;
        LinearLayout pary_lin;
        RelativeLayout rlPartyBulletin;
    }

    /**
     * Holder for the hot-topics row: the grid and the texta block that is hidden along with it.
     */
    class viewHolder2 {
        CustormGridView horizonListview;
        LinearLayout texta;

    }

    /**
     * Holder for the post-flow row: the list that receives PartyTopicAdapter.
     */
    class viewHolder3 {
        CustormListView japSalesGv;

    }

    //头部Banner的图片
    private void setHeaderViewData2(List<PartyHotListEntity.DataBean.SyBean> adList) {
        // A null list hides the flipper. handler only calls this with a non-empty list, so in
        // practice the else branch runs.
        if (adList == null) {
            holder1.autoView2.setVisibility(View.GONE);
        } else {
            // 自动轮换
            holder1.autoView2.setLoop(true);
            // 是否显示标题,默认不显示
            holder1.autoView2.setShowTitle(false);
            // 是否显示指示器,默认不显示
            holder1.autoView2.setShowIndicator(true);
            // 设置指示器位置,不显示标题可以不设置
            holder1.autoView2.setIndicatorGravity(Gravity.center);
            // 加载数据
            holder1.autoView2.setShowData(adList);
            holder1.autoView2.setVisibility(View.VISIBLE);
            // 当数据大于1条时显示指示器,否则隐藏当前指示器
            if (adList.size() > 1) {
                // This overrides the earlier setShowIndicator(true): with exactly one item the
                // indicator is hidden.
                holder1.autoView2.setShowIndicator(true);
            } else {
                holder1.autoView2.setShowIndicator(false);
            }


        }
    }

    //*************************请求数据接口****************************


    //********************Banner
    private void postParams1() {
        // A plain GET with no auth header. OkHttp runs both callbacks on its own background
        // threads, which is why results go through handler and not to the views.
        String path = "http://www.shop-api.example/appapi/banner/carousels?pos_id=45";
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formbody = new FormBody.Builder();
        Request req = new Request.Builder().get().url(path).build();
        Call call = okHttpClient.newCall(req);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure sends ERROR, which hides the banner.
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (null != htmlStr) {
                    try {
                        // ERROR is set before parsing, so a JSON or Gson exception, or any status
                        // other than 200, still reports ERROR. The body is parsed before the
                        // status check, so an unreadable body ends in the catch with ERROR.
                        msg.what = ERROR;
                        String status = new JSONObject(htmlStr).getString("status");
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
                    }
                } else {
                    msg.what = ERROR;
                }
                handler.sendMessage(msg);
            }
        });
    }

    //获取爆款排行
    public void hotListRequest() {

        // Uses a plain thread with HttpUrl.doGet. Any exception, an empty string, or a status
        // other than 200 sends DA_ERROR, so every path sends exactly one message. Here the status
        // is read as a number from the parsed entity, while the other requests compare it as a
        // string.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    String mURL = "http://www.shop-api.example/appapi/party/hot_posts_list";
                    String json;
                    json = HttpUrl.doGet(mURL);
                    if (!json.equals("")) {
                        PartyHotListEntity mPartyHotListEntity = new Gson().fromJson(json, PartyHotListEntity.class);
                        if (mPartyHotListEntity.getStatus() == 200) {
                            msg.obj = mPartyHotListEntity;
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

    //获取热门社区帖子话题数据
    public void postsflowParams(int p, int c) {
        // p and c go into the query string as page and count, and the auth_token stored by ToolSP
        // is sent as a header. A network failure sends no message, so the list keeps its previous
        // content.
        String path = "https://www.shop-api.example/appapi/party/posts_flow_list?p=" + p + "&c=" + c;
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formbody = new FormBody.Builder();
        Request req = new Request.Builder().get().url(path).header("auth_token", ToolSP.get(mContext, "auth_token")).build();
        Call call = okHttpClient.newCall(req);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (null != htmlStr) {
                    try {
                        // S_ERROR is set first, so a parse failure or an unhandled status still
                        // reports an error. Gson parses the body only when the status is 200.
                        msg.what = S_ERROR;
                        String status = new JSONObject(htmlStr).getString("status");
                        if (status.equals("200")) {
                            TopicPostDetailEntity RootStr = new Gson().fromJson(htmlStr, TopicPostDetailEntity.class);
                            msg.what = S_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = S_ERROR;
                        } else if (status.equals("404")) {
                            msg.what = S_ERROR;
                        }
                    } catch (Exception e) {
                        // The exception is turned into a string and logged; the message still goes
                        // out as S_ERROR.
                        String aaa = CrashUtil.Exception2String(e);
                        ToolLog.d("aaaa" + aaa);
                        e.printStackTrace();
                    }
                } else {
                    msg.what = S_ERROR;
                }
                handler.sendMessage(msg);
            }
        });
    }

    //热门话题
    public void hottopicsParams() {
        // A plain GET with no auth header. A network failure sends nothing, while a non-200 status
        // or a parse exception sends CAR_ERROR, which hides the grid.
        String path = "http://www.shop-api.example/appapi/party/hot_topics_list";
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formbody = new FormBody.Builder();
        Request req = new Request.Builder().get().url(path).build();
        Call call = okHttpClient.newCall(req);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (null != htmlStr) {
                    try {
                        msg.what = CAR_ERROR;
                        String status = new JSONObject(htmlStr).getString("status");

                        if (status.equals("200")) {
                            HotTopicsEntity RootStr = new Gson().fromJson(htmlStr, HotTopicsEntity.class);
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
                handler.sendMessage(msg);
            }
        });
    }

    //收藏
    public void AddParams(String related_id) {
        // related_id is appended to the query as given, with the stored auth_token as a header.
        // Status 200 gives Z_SUCCESS, and 400, 401 or a null body give Z_ERROR. Any other status,
        // or a parse exception, leaves what at 0, which handler has no case for, so nothing
        // happens. A network failure also sends nothing.
        String path = "https://www.shop-api.example/appapi/mine/collection?type=5&action=101&related_id=" + related_id;
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formbody = new FormBody.Builder();
        Request req = new Request.Builder().get().url(path).header("auth_token", ToolSP.get(mContext, "auth_token")).build();
        Call call = okHttpClient.newCall(req);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (null != htmlStr) {
                    try {
                        String status = new JSONObject(htmlStr).getString("status");
                        if (status.equals("200")) {
                            BaseEntity RootStr = new Gson().fromJson(htmlStr, BaseEntity.class);
                            msg.what = Z_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = Z_ERROR;
                        } else if (status.equals("401")) {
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
     * An inner, non-static class, so its rows can call the outer AddParams and reach the outer
     * handler. Its own mContext and mDatas shadow the outer fields of the same names.
     */
    class PartyTopicAdapter extends BaseAdapter {

        private Context mContext;
        private List<TopicPostDetailEntity.DataBean.TzBean> mDatas;
        /**
         * Replaced on every bind of a row that has comments; only the latest instance is kept
         * here.
         */
        private TopicDeailListTowAdapter mTopicDeailListTowAdapter;

        public PartyTopicAdapter(Context context, List<TopicPostDetailEntity.DataBean.TzBean> list) {
            mContext = context;
            mDatas = list;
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Standard reuse: a new row gets a ButterKnife-bound holder stored in its tag, and a
            // recycled row reads the holder back.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_party_topic_itme, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Declared final so the click listeners below capture this row's post. The listeners
            // are set again on every bind, so a recycled row never keeps the previous post's
            // handlers.
            final TopicPostDetailEntity.DataBean.TzBean imgList = mDatas.get(position);
            //显示图片
            ImageManager image = new ImageManager(mContext);
            image.loadUrlImage(imgList.getImage_path(), holder.topicItmeBig);
            image.loadUrlImage(imgList.getAvatar(), holder.topicItmeImg);
            holder.topicTitle.setText(imgList.getContent());
            holder.topicItmeTitle.setText(imgList.getNickname());
            holder.topicItmeTime.setText(imgList.getCtime());
            // Concatenating with an empty string passes text to setText, whatever type the count
            // has; setText with a bare int would look up a string resource instead.
            holder.zanCount.setText("" + imgList.getPraise_cnt());
            holder.pinglunCount.setText("" + imgList.getComments_cnt());


            // is_like is compared as the string "1", which selects the filled heart; any other
            // value shows the grey one.
            if (imgList.getIs_like().equals("1")) {
                image.loadResImage(R.mipmap.hongxin, holder.zanImg);
            } else {
                image.loadResImage(R.mipmap.heart_gra, holder.zanImg);
            }

            // The product list is shown only when the post has products. Tapping an item opens
            // ShoppingDetailsAty with that product's id, and 2px dividers use the divider_2
            // colour.
            if (imgList.getProd_info().size() != 0) {
                holder.topicListview.setVisibility(View.VISIBLE);
                TopicDeailListAdapter mTopicDeailListAdapter = new TopicDeailListAdapter(mContext, imgList.getProd_info());
                holder.topicListview.setAdapter(mTopicDeailListAdapter);
                holder.topicListview.setDivider(new ColorDrawable(
                        mContext.getResources().getColor(R.color.divider_2)));//定义分割线的颜色值
                holder.topicListview.setDividerHeight(
                        2);//定义分割线的高度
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
            new ArrayList<>();

            // The comment list is shown only when there are comments, and it has no click handler
            // of its own.
            if (imgList.getComments_list().size() != 0) {
                holder.topicItmeListview.setVisibility(View.VISIBLE);
                mTopicDeailListTowAdapter = new TopicDeailListTowAdapter(mContext, imgList.getComments_list());
                holder.topicItmeListview.setAdapter(mTopicDeailListTowAdapter);
                holder.topicItmeListview.setDivider(new ColorDrawable(
                        mContext.getResources().getColor(R.color.divider_2)));//定义分割线的颜色值
                holder.topicItmeListview.setDividerHeight(
                        2);//定义分割线的高度
            } else {
                holder.topicItmeListview.setVisibility(View.GONE);
            }
            // Sends this post's id to AddParams; the result comes back through the outer handler
            // as a Z_ code, and success refreshes the post list.
            holder.linZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddParams(imgList.getId());
                }
            });

            // The pinglun icon and the whole row (below) both open PostsDeailsAty with this post's
            // id.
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


            return convertView;
        }

        /**
         * Fields are filled by ButterKnife.bind in the constructor, through the generated binder
         * for this class. A layout missing any bound id fails while the holder is built.
         */
        class ViewHolder {
            @Bind(R.id.topic_itme_img)
            RounImage topicItmeImg;
            @Bind(R.id.topic_itme_title)
            TextView topicItmeTitle;
            @Bind(R.id.topic_itme_time)
            TextView topicItmeTime;
            @Bind(R.id.topic_title)
            TextView topicTitle;
            @Bind(R.id.share)
            ImageView share;
            @Bind(R.id.topic_itme_big)
            ImageView topicItmeBig;
            @Bind(R.id.topic_listview)
            CustormListView topicListview;
            @Bind(R.id.pinglun_img)
            ImageView pinglunImg;
            @Bind(R.id.pinglun_count)
            TextView pinglunCount;
            @Bind(R.id.lin_topic)
            LinearLayout linTopic;
            @Bind(R.id.zan_img)
            ImageView zanImg;
            @Bind(R.id.zan_count)
            TextView zanCount;
            @Bind(R.id.lin_zan)
            LinearLayout linZan;
            @Bind(R.id.topic_itme_listview)
            CustormListView topicItmeListview;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
