/*
 * Backs a grid of topic posts with the same cell layout as the home discussion grid, binding cover
 * image, avatar, title, like count and nickname. Tapping the cover opens PostsDeailsAty with the
 * post id; tapping the heart stores that icon in likeView and calls AddParams. The request runs on
 * OkHttp's threads and reports through the handler, which shows a toast and, on success, paints
 * the stored icon red. The bean's is_like is not changed by these clicks.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dranevia.R;
import com.dranevia.activity.PostsDeailsAty;
import com.dranevia.effect.GoodView;
import com.dranevia.entity.BaseTotalEntity;
import com.dranevia.entity.TopicPostsEntity;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolsToast;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HomeOneDiscussGridviewAdapter extends BaseAdapter {

    private Context mContext;
    private List<TopicPostsEntity.DataBean.PostsBean> ivList;
    ImageManager mImageManager;
    public static final int DF_SUCCESS = 1022;//数据请求成功；
    public static final int DF_ERROR = 1023;//数据请求失败；
    GoodView mGoodView;

    public HomeOneDiscussGridviewAdapter(Context Context, List<TopicPostsEntity.DataBean.PostsBean> ivList) {
        this.mContext = Context;
        this.ivList = ivList;
        mImageManager = new ImageManager(mContext);
        mGoodView = new GoodView(mContext);
    }

    @Override
    public int getCount() {
        return ivList.size() == 0 ? 0 : ivList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Shared slot reassigned by each getView; the listeners do not read it.
     */
    ViewHolder holder;
    /**
     * Holds only the heart from the latest click; a success message paints whichever icon it holds
     * when the message arrives, and it stays null until the first click.
     */
    private ImageView likeView;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        holder = new ViewHolder();
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.adp_home_discuss_itme, null);
            holder.discussImg = (ImageView) view.findViewById(R.id.discuss_img);
            holder.discussTitle = (TextView) view.findViewById(R.id.discuss_title);
            holder.discussZan = (TextView) view.findViewById(R.id.discuss_zan);
            holder.discussXin = (ImageView) view.findViewById(R.id.discuss_xin);
            holder.discussName = (TextView) view.findViewById(R.id.discuss_name);
            holder.discussTou = (ImageView) view.findViewById(R.id.discuss_tou);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final TopicPostsEntity.DataBean.PostsBean ProdsBean = ivList.get(position);
        mImageManager.loadUrlImage(ProdsBean.getImage_path(), holder.discussImg);

        mImageManager.loadCircleImage(ProdsBean.getAvatar(), holder.discussTou);

        holder.discussTitle.setText(ProdsBean.getTitle());
        holder.discussZan.setText(ProdsBean.getLike_num() + "");
        holder.discussName.setText(ProdsBean.getNickname());
        // Here an is_like of "0" shows the red heart and any other value shows like_no; is_like
        // must be non-null.
        if (ProdsBean.getIs_like().equals("0")) {
            mImageManager.loadResImage(R.mipmap.hongxin, holder.discussXin);
        } else {
            mImageManager.loadResImage(R.mipmap.like_no, holder.discussXin);
        }
        holder.discussImg.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                NBSEventTraceEngine.onClickEventEnter(view, this);
                Intent intent = new Intent(mContext, PostsDeailsAty.class);
                intent.putExtra("id", ProdsBean.getPosts_id());
                mContext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Each bind sets the listener again so it captures the post now shown in the cell.
        holder.discussXin.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // Saved before the request so the handler knows which icon to change; the model
                // and the count are not updated.
                likeView = (ImageView) view;
                AddParams(ProdsBean.getPosts_id());
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return view;
    }

    static class ViewHolder {
        ImageView discussImg, discussTou, discussXin;
        TextView discussTitle, discussZan, discussName;
    }

    /**
     * Bound to the thread that creates the adapter, so toasts and image loads triggered by network
     * results run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DF_SUCCESS:
                    ToolsToast.showShort("收藏成功");
                    // AddParams is public, so a success can arrive with no click recorded; the
                    // null check covers that.
                    if (likeView != null) {
                        mImageManager.loadResImage(R.mipmap.hongxin, likeView);
                    }
                    break;
                // Only a toast: the icon keeps whatever it showed.
                case DF_ERROR:
                    ToolsToast.showShort("收藏失败");
                    break;
            }
        }
    };


    /**
     * Sends the like request as a GET with action 101 and the post id, to the stored domain or to
     * a built-in default when none is stored, with the auth_token header. It returns at once; the
     * outcome arrives later as a handler message.
     */
    public void AddParams(String related_id) {
        String Domain;
        String auth_token = ToolSP.get(mContext, "auth_token");
        String foll_url = "";
        if (ToolSP.get(mContext, "domain").equals("")) {
            Domain = "https://www.shop.example/";
            foll_url = Domain + "appapi/mine/collection?type=5&action=101&related_id=" + related_id;
        } else {
            Domain = ToolSP.get(mContext, "domain");
            foll_url = Domain + "appapi/mine/collection?type=5&action=101&related_id=" + related_id;
        }

        OkHttpClient okHttpClient = new OkHttpClient();
        new FormBody.Builder();
        final Request request = new Request.Builder().get().url(foll_url).header("auth_token", auth_token).build();
        final Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures send a bare DF_ERROR, which only shows the failure toast.
                handler.sendEmptyMessage(DF_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // msg.what starts at 0. If the body parses but its status is neither "200" nor
                // "400" (for example "500"), it stays 0, matches no case in the handler, and no
                // toast appears.
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        String status = NBSJSONObjectInstrumentation.init(htmlStr).getString("status");
                        if (status.equals("200")) {
                            Gson gson = new Gson();
                            BaseTotalEntity RootStr = NBSGsonInstrumentation.fromJson(gson, htmlStr, BaseTotalEntity.class);
                            msg.what = DF_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = DF_ERROR;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Unparseable JSON or a missing status field ends up here.
                        msg.what = DF_ERROR;
                    }
                } else {
                    msg.what = DF_ERROR;
                }
                handler.sendMessage(msg);
            }
        });
    }


}
