/*
 * Shows a post's comments in a list, one PostsCommentsEntity.DataBean per row, with avatar,
 * nickname, time, text, an optional picture and a like counter. getView fills a recycled row
 * through its ViewHolder and attaches a click listener to the like area. That listener either
 * sends a like request through addpostcomments or, when no auth_token is stored, opens a
 * QuickLoginPpw. The request runs on an OkHttp worker thread and reports back to handler as a
 * Message, which is processed on the thread that created the adapter.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dranevia.R;
import com.dranevia.dialog.QuickLoginPpw;
import com.dranevia.effect.GoodView;
import com.dranevia.entity.BaseTotalEntity;
import com.dranevia.entity.PostsCommentsEntity;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.imageutils.RounImage;
import com.dranevia.tools.ToolSP;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PostsDeailsItmeAdapter extends BaseAdapter {
    private Context mContext;
    private List<PostsCommentsEntity.DataBean> mDatas;
    ImageManager image;
    GoodView mGoodView;
    public static final int Z_SUCCESS = 1113;
    public static final int Z_ERROR = 1114;

    /**
     * Created without a Looper argument, so it uses the creating thread's Looper; this carries the
     * request result back to a thread that may touch views. On Z_ERROR, notifyDataSetChanged
     * rebinds the visible rows from mDatas, so the liked icon set early by the click listener is
     * replaced by whatever getIs_like still holds.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case Z_SUCCESS:

                    break;
                case Z_ERROR:
                    notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Keeps adList by reference, so changes the caller makes to that list appear after
     * notifyDataSetChanged. One GoodView and one ImageManager are created here and shared by every
     * row.
     */
    public PostsDeailsItmeAdapter(Context context, List<PostsCommentsEntity.DataBean> adList) {
        this.mContext = context;
        mDatas = adList;
        mGoodView = new GoodView(mContext);
        image = new ImageManager(mContext);
        notifyDataSetChanged();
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
        // A row is inflated, and its holder stored as the tag, only when convertView is null;
        // otherwise the tag's holder is reused, so each field below must be set on every call or
        // the row would show another comment's values.
        ViewHolder holder;
        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_topic_deails_itme_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final PostsCommentsEntity.DataBean imgList = mDatas.get(position);
        image.loadUrlImage(imgList.getAvatar(), holder.topicListItmeImg);
        holder.topicListItmeTitle.setText(imgList.getNickname());
        holder.topicListItmeTime.setText(imgList.getCtime());
        holder.topicContentList.setText(imgList.getContent());
        // An empty image_path hides the picture with GONE, so the row collapses; any other path
        // loads the picture and shows it. equals is called on the path, so it must not be null.
        if (!imgList.getImage_path().equals("")) {
            image.loadUrlImage(imgList.getImage_path(), holder.topicContentImage);
            holder.topicContentImage.setVisibility(View.VISIBLE);
        } else {

            holder.topicContentImage.setVisibility(View.GONE);
        }

        // Only the exact string "1" counts as liked; any other value, such as "0", shows the
        // unliked icon.
        if (imgList.getIs_like().equals("1")) {
            image.loadResImage(R.mipmap.zan_xz, holder.discussXin);
        } else {
            image.loadResImage(R.mipmap.dazanh, holder.discussXin);
        }
        holder.discussZan.setText(imgList.getPraise_cnt() + "");
        // The listener is replaced on every bind and captures this row's holder and imgList, so a
        // recycled row always acts on the comment it currently shows.
        final ViewHolder finalHolder = holder;
        holder.reZan.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // An empty stored auth_token means logged out: the login popup opens, anchored on
                // linPosts, and nothing is sent. Otherwise the request goes out and the liked icon
                // appears at once, before any reply.
                String auth_token = ToolSP.get(mContext, "auth_token");
                if (!auth_token.equals("")) {
                    addpostcomments(imgList.getId());
                    image.loadResImage(R.mipmap.zan_xz, finalHolder.discussXin);
                } else {
                    new QuickLoginPpw(mContext, finalHolder.linPosts);

                }
                NBSEventTraceEngine.onClickEventExit();
            }


        });
        return convertView;
    }

    /**
     * Builds a GET URL from the stored domain, or from a built-in host when none is saved, with
     * the related id in the query, and sends auth_token as a header. The stored domain must end in
     * "/", because "appapi/" is appended with no separator.
     */
    private void addpostcomments(String related_id) {
        String urlpath = "";
        if (ToolSP.get(mContext, "domain").equals("")) {
            urlpath = "https://www.api-host.example/appapi/" + "mine/collection?type=4&related_id=" +
                    related_id + "&action=101";

        } else {
            urlpath = ToolSP.get(mContext, "domain") + "appapi/" + "mine/collection?type=4&related_id=" +
                    related_id + "&action=101";
        }

        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBody = new FormBody.Builder();
        formBody
                .build();
        Request request = new Request.Builder()
                .get()
                .header("auth_token", ToolSP.get(mContext, "auth_token"))
                .url(urlpath)
                .build();

        Call call = okHttpClient.newCall(request);
        // enqueue returns at once; both callbacks run on an OkHttp worker thread, so they only
        // post to handler.
        call.enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(Z_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // status is read from the JSON body as a string. "200" parses the whole body into
                // a BaseTotalEntity and sets Z_SUCCESS, while "400", "404", "204", "401" and
                // "false" set Z_ERROR.
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        String RootStatus = NBSJSONObjectInstrumentation.init(htmlStr).getString("status");
                        if (RootStatus.equals("200")) {
                            Gson gson = new Gson();
                            BaseTotalEntity RootStr = NBSGsonInstrumentation.fromJson(gson, htmlStr, BaseTotalEntity.class);
                            msg.what = Z_SUCCESS;
                            msg.obj = RootStr;

                        } else if (RootStatus.equals("400")) {
                            msg.what = Z_ERROR;
                        } else if (RootStatus.equals("404")) {
                            msg.what = Z_ERROR;
                        } else if (RootStatus.equals("204")) {
                            msg.what = Z_ERROR;
                        } else if (RootStatus.equals("401")) {
                            msg.what = Z_ERROR;
                        } else if (RootStatus.equals("false")) {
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


    static class ViewHolder {
        @Bind(R.id.lin_posts)
        LinearLayout linPosts;
        @Bind(R.id.topic_list_itme_img)
        RounImage topicListItmeImg;
        @Bind(R.id.topic_list_itme_title)
        TextView topicListItmeTitle;
        @Bind(R.id.topic_list_itme_time)
        TextView topicListItmeTime;
        @Bind(R.id.discuss_xin)
        ImageView discussXin;
        @Bind(R.id.discuss_zan)
        TextView discussZan;
        @Bind(R.id.topic_content_list)
        TextView topicContentList;
        @Bind(R.id.topic_content_image)
        ImageView topicContentImage;
        @Bind(R.id.re_zan)
        LinearLayout reZan;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
