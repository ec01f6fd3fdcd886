/*
 * Renders the home channel list, where each HometypeEntity.ItemsBean picks one of four layouts by
 * its type, and three of those layouts fill themselves from a network request started at bind
 * time. Binding stores the holder in a shared field and starts the request on a worker thread or
 * an OkHttp thread. The reply comes back as a Message to the single handler, which reads that
 * field to fill the banner flipper, the flash-sale grid or the topic grid. The fields hold only
 * the last holder bound for each type, so a reply fills the most recently bound holder of its
 * type, and every rebind fires a new request.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.entity.Banner;
import com.dranevia.entity.HomeSalseEntity;
import com.dranevia.entity.HometypeEntity;
import com.dranevia.entity.TopicPostsEntity;
import com.dranevia.http.HttpUrl;
import com.dranevia.view.AutoViewFlipper;
import com.dranevia.view.Gravity;
import com.dranevia.view.custormView.CustormGridView;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class HomeChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the last holders bound for each type, and handler reads them when a reply arrives,
     * so a reply always writes into whichever holder was assigned last.
     */
    ViewHolder0 Holder0;
    ViewHolder1 Holder1;
    ViewHolder2 Holder2;
    ViewHolder3 Holder3;
    /**
     * This is the caller's list, held directly: its size is the item count and each item's type
     * picks the layout.
     */
    List<HometypeEntity.ItemsBean> beans;
    /**
     * Replaced with a new instance on every successful flash-sale reply.
     */
    HomeChannelThreeAdapter mHomeChannelThreeAdapter;
    HomeDiscussGridviewAdapter mHomeDiscussGridviewAdapter;

    private Context mContext;

    public HomeChannelAdapter(Context context, List<HometypeEntity.ItemsBean> beans) {
        this.beans = beans;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Types 0 to 3 map to themselves and any other value maps to 0. For example, type 5
        // returns 0, so that item gets the banner layout and also triggers bannerRequest when
        // bound.
        return beans.get(position).getType() == 0 ? 0 : beans.get(position).getType() == 1 ? 1 : beans.get(position).getType() == 2 ? 2 :beans.get(position).getType() == 3 ? 3:0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewtype) {
        // holder stays null only for a viewtype outside 0 to 3, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewtype) {
            case 0:
                view = LayoutInflater.from(mContext).inflate(R.layout.adp_home_itme, parent, false);
                holder = new ViewHolder0(view);
                break;
            case 1:
                view = LayoutInflater.from(mContext).inflate(R.layout.adp_home_itme_gv, parent, false);
                holder = new ViewHolder1(view);
                break;
            case 2:
                view = LayoutInflater.from(mContext).inflate(R.layout.adp_home_channel_gridview_img, parent, false);
                holder = new ViewHolder2(view);
                break;
            case 3:
                view = LayoutInflater.from(mContext).inflate(R.layout.adp_home_discuss, parent, false);
                holder = new ViewHolder3(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each case stores the holder before starting its request, so the field is already set
        // when handler processes the reply.
        switch (getItemViewType(position)) {
            case 0:
                Holder0 = (ViewHolder0) holder;
                // Fires on every bind, including when the row scrolls back into view, so each bind
                // costs one request.
                bannerRequest();
                break;
            case 2:
                Holder2 = (ViewHolder2) holder;
                 salseRequest();
                break;
            case 3:
                Holder3 = (ViewHolder3) holder;
                // Type 3 runs the topic posts request, and that reply reaches Holder3's grid.
                topicposts();
                break;
        }
    }

    /**
     * 第一个头布局 首页广告
     */
    public class ViewHolder0 extends RecyclerView.ViewHolder {
        public AutoViewFlipper autoView;

        public ViewHolder0(View textview) {
            super(textview);
            autoView = (AutoViewFlipper) textview.findViewById(R.id.auto_view);
        }
    }

    /**
     * 第二个头布局 gridview
     */
    public class ViewHolder1 extends RecyclerView.ViewHolder {
        public CustormGridView mGridView;

        public ViewHolder1(View textview) {
            super(textview);
            mGridView = (CustormGridView) textview.findViewById(R.id.img_gv);

        }
    }

    /**
     * 第三个布局 秒杀
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder {
        public CustormGridView mGridView2;

        public ViewHolder2(View textview) {
            super(textview);
            mGridView2 = (CustormGridView) textview.findViewById(R.id.home_chennel_gridview);
        }
    }


    /**
     * 第四个布局  话题讨论
     */
    public class ViewHolder3 extends RecyclerView.ViewHolder {
        CustormGridView homeDiscussGridview;

        public ViewHolder3(View textview) {
            super(textview);
            homeDiscussGridview = (CustormGridView) textview.findViewById(R.id.home_discuss_gridview);
        }
    }

    /**
     * These are message codes for the shared handler; it switches on what alone, so every code
     * across the three requests must stay distinct.
     */
    public static final int S_SUCCESS = 1011;
    public static final int S_ERROR = 1012;
    public static final int SUCCESS = 1013;
    public static final int ERROR = 1014;

    /**
     * 首页广告  轮播图片
     */
    public void bannerRequest() {
        // Runs the blocking HttpUrl.doGet off the calling thread and sends the result to handler,
        // either as SUCCESS with the parsed Banner or as ERROR.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    String json = HttpUrl.doGet("http://www.shop.example/appapi/banner/carousels");
                    // An empty reply, or any exception including a Gson parse failure, becomes
                    // ERROR; no status field is checked here, unlike salseRequest.
                    if (!json.equals("")) {
                        Banner HomeSalse = new Gson().fromJson(json, Banner.class);
                        msg.obj = HomeSalse;
                        msg.what = SUCCESS;

                    } else {
                        msg.what = ERROR;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = ERROR;
                }
            handler.sendMessage(msg);
            }
        }).
                start();
    }
    /**
     * 设置轮播图片
     *
     * @param adList
     */
    private void setHeaderViewData(List<Banner.DataBean> adList) {
        // A null list hides the flipper and skips all of the setup below.
        if (adList == null) {
            Holder0.autoView.setVisibility(View.GONE);
            return;
        }
        Holder0.autoView.setLoop(true);
        Holder0.autoView.setShowTitle(false);
        Holder0.autoView.setShowIndicator(true);
        Holder0.autoView.setIndicatorGravity(Gravity.right);
        Holder0.autoView.setShowData(adList);
        Holder0.autoView.setVisibility(View.VISIBLE);
        //是否显示轮播图标
        if (adList.size() > 1) {
            Holder0.autoView.setShowIndicator(true);
        } else {
            Holder0.autoView.setShowIndicator(false);
        }
        /**
         * 轮播图片点击
         */
        Holder0.autoView.setOnItemClickListener(new AutoViewFlipper.OnItemClickListener() {
            @Override
            public void onItemClickListener(int index) {

            }
        });
    }

    /**
     * 秒杀 Bean
     */
    public void salseRequest() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    String json = HttpUrl.doGet("http://www.shop.example/appapi/main/flash_sales");
                    if (!json.equals("")) {
                        HomeSalseEntity HomeSalse = new Gson().fromJson(json, HomeSalseEntity.class);
                        // A non-empty reply still counts as S_ERROR unless the parsed status is
                        // 200; an empty reply or an exception gives S_ERROR as well.
                        if (HomeSalse.getStatus() == 200) {
                        msg.obj= HomeSalse;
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
        }).
                start();
    }

    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that creates
     * the adapter; the worker thread and the OkHttp callback post here so that view changes happen
     * on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case SUCCESS:
                    Banner mBanner= (Banner) msg.obj;
                    setHeaderViewData(mBanner.getData());
                    break;
                // ERROR and S_ERROR leave the views unchanged, keeping whatever the holder showed
                // before.
                case ERROR:
                    break;
                case S_SUCCESS:
                    HomeSalseEntity mSalse= (HomeSalseEntity) msg.obj;
                    // Each reply attaches a fresh adapter over the reply's data to the last bound
                    // type-2 grid, replacing any earlier one.
                    mHomeChannelThreeAdapter =new HomeChannelThreeAdapter( mContext,mSalse.getData() );
                    Holder2.mGridView2.setAdapter(mHomeChannelThreeAdapter);
                    break;
                case S_ERROR:
                    break;

                //Topic数据

                case TOPOC_P_SERROR:

                    break;
                case TOPOC_P_SSUCCESS:
                    TopicPostsEntity topicentity = (TopicPostsEntity) msg.obj;
                    // Each topic reply builds a new HomeDiscussGridviewAdapter from
                    // getData().getPosts().
                    mHomeDiscussGridviewAdapter = new HomeDiscussGridviewAdapter( mContext,topicentity.getData().getPosts());
                    if (mHomeDiscussGridviewAdapter != null) {
                        Holder3.homeDiscussGridview.setAdapter(mHomeDiscussGridviewAdapter);
                    }
                    break;
            }
        }
    };


    /**
     * Topic codes use values separate from the four above so the shared handler can tell them
     * apart.
     */
    public static final int TOPOC_P_SSUCCESS = 1666;
    public static final int TOPOC_P_SERROR = 1661;

    private void topicposts () {
        String url = "http://www.shop.example/appapi/main/topic_posts?pos_id=5";
        // A new OkHttpClient is built for each call.
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBody = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()//请求方式GET
                .url(url)//API链接
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue returns at once, and onResponse runs on an OkHttp background thread, which is
        // why the result goes to handler instead of touching views directly.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                // string() reads the whole body and closes it, so the body can be read only once.
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject json = new JSONObject(htmlStr);
                        // status is read as a string from the raw JSON, while the same text is
                        // parsed separately by Gson into TopicPostsEntity.
                        String status = json.getString("status");
                        TopicPostsEntity RootStr = new Gson().fromJson(htmlStr, TopicPostsEntity.class);
                        // A status of 200 sends the parsed entity as TOPOC_P_SSUCCESS; 400 and 404
                        // send TOPOC_P_SERROR, which the handler ignores.
                        if (status.equals("200")){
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
}
