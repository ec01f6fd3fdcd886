/*
 * Backs a grid of discussion posts, each cell showing a cover image, author avatar, title, like
 * count, nickname and a heart icon. getView binds a PostsBean from the shared list and wires two
 * clicks: the cover opens PostsDeailsAty with the post id, and the heart flips the bean's is_like
 * at once, redraws the icon and calls AddParams or DelParams. Those requests run on OkHttp's
 * background threads and report back only through the handler. On success the handler redraws the
 * grid; on failure it uses restoreLike to put is_like back before redrawing.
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
import com.dranevia.entity.TopicBaseEntity;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.imageutils.SquareImageView;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolString;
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

public class HomeDiscussGridviewAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Posts shown by the grid; the caller owns the list and it must be non-null, since getCount
     * and restoreLike read it directly. Like toggles change its beans in place.
     */
    private List<TopicBaseEntity.DataBean.PostsBean> ivList;
    ImageManager mImageManager;
    /**
     * Values of msg.what posted to the handler; DF_ERROR messages also carry the post id in obj
     * and the like state from before the click in arg1.
     */
    public static final int DF_SUCCESS = 1022;//数据请求成功；
    public static final int DF_ERROR = 1023;//数据请求失败；
    String Is_like = "";
    GoodView mGoodView;

    public HomeDiscussGridviewAdapter(Context Context, List<TopicBaseEntity.DataBean.PostsBean> ivList) {
        this.mContext = Context;
        this.ivList = ivList;
        mImageManager = new ImageManager(mContext);
        mGoodView = new GoodView(mContext);
    }

    @Override
    public int getCount() {
        // Equal to ivList.size() in every case, including zero.
        return ivList.size() == 0 ? 0 : ivList.size();
    }

    @Override
    public Object getItem(int position) {
        return ivList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Shared holder slot reassigned on every getView call; each click listener captures its own
     * bean, not this field.
     */
    ViewHolder holder = null;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The fresh holder is kept only when a view is inflated below; a recycled convertView
        // replaces it with the holder stored in its tag.
        holder = new ViewHolder();
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.adp_home_discuss_itme, parent, false);
            holder.discussImg = (SquareImageView) view.findViewById(R.id.discuss_img);
            holder.discussTitle = (TextView) view.findViewById(R.id.discuss_title);
            holder.discussZan = (TextView) view.findViewById(R.id.discuss_zan);
            holder.discussXin = (ImageView) view.findViewById(R.id.discuss_xin);
            holder.discussName = (TextView) view.findViewById(R.id.discuss_name);
            holder.discussTou = (ImageView) view.findViewById(R.id.discuss_tou);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final TopicBaseEntity.DataBean.PostsBean ProdsBean = ivList.get(position);
        mImageManager.loadUrlImageto(ProdsBean.getImage_path(), holder.discussImg);

        holder.discussImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mImageManager.loadCircleImage(ProdsBean.getAvatar(), holder.discussTou);

        holder.discussTitle.setText(ProdsBean.getTitle());
        holder.discussZan.setText(ProdsBean.getLike_num() + "");

        // Writes the nickname into the name view through ToolString.filterStr with a limit
        // argument of 4.
        ToolString.filterStr(ProdsBean.getNickname(), holder.discussName, 4);

        // is_like must be non-null here; exactly "1" shows the red heart, anything else shows
        // like_no.
        if (ProdsBean.getIs_like().equals("1")) {
            mImageManager.loadResImage(R.mipmap.hongxin, holder.discussXin);
        } else {
            mImageManager.loadResImage(R.mipmap.like_no, holder.discussXin);
        }
        // The listener is set again on every bind so a recycled cell always opens the post it
        // currently shows.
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

        holder.discussXin.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // the clicked view is this row's heart icon
                if (ProdsBean.getIs_like().equals("1")) {
                    // The bean and icon change before the server answers, and the request method
                    // records which state to restore if it fails. Example: a liked post goes to
                    // "0", DelParams sends action 102, and a failure makes restoreLike set it back
                    // to "1".
                    ProdsBean.setIs_like("0");
                    DelParams(ProdsBean.getPosts_id());
                    mImageManager.loadResImage(R.mipmap.like_no, (ImageView) view);
                } else {
                    ProdsBean.setIs_like("1");
                    AddParams(ProdsBean.getPosts_id());
                    mImageManager.loadResImage(R.mipmap.hongxin, (ImageView) view);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return view;
    }

    static class ViewHolder {
        SquareImageView discussImg;
        ImageView discussTou, discussXin;
        TextView discussTitle, discussZan, discussName;
    }

    /**
     * Created without a Looper, so it binds to the thread that builds the adapter and
     * handleMessage runs there; network callbacks go through it before touching the list or views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DF_SUCCESS:
                    notifyDataSetChanged();//当前图像显示适配器内容更改；
                    notifyDataSetInvalidated();//ListView刷新
                    break;
                case DF_ERROR:
                    // arg1 is the like state from before the click: 0 from AddParams, 1 from
                    // DelParams. notifyDataSetChanged then rebinds cells so getView redraws the
                    // heart from the restored bean.
                    restoreLike((String) msg.obj, msg.arg1 == 1 ? "1" : "0");
                    notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Sets isLike on every bean whose posts id equals postsId, so duplicates of one post are all
     * reverted; a null postsId changes nothing.
     */
    private void restoreLike(String postsId, String isLike) {
        for (TopicBaseEntity.DataBean.PostsBean bean : ivList) {
            if (postsId != null && postsId.equals(bean.getPosts_id())) {
                bean.setIs_like(isLike);
            }
        }
    }

    /**
     * Sends the like request as a GET to the collection endpoint with action 101 and the post id,
     * with the stored auth_token as a header. The base address is the stored domain, or a built-in
     * default when that setting is empty. Failures are reported with arg1 0, meaning the bean goes
     * back to not liked.
     */
    public void AddParams(final String related_id) {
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

        // A new client is built for each call; the request is queued, so this method returns
        // before any answer.
        OkHttpClient okHttpClient = new OkHttpClient();
        new FormBody.Builder();
        final Request request = new Request.Builder().get().url(foll_url).header("auth_token", auth_token).build();
        final Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport errors never reach onResponse, so the revert message is built here
                // with the same id and arg1.
                handler.sendMessage(handler.obtainMessage(DF_ERROR, 0, 0, related_id));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                // The whole body is read as text; a body whose status field is not "200", or that
                // fails to parse, becomes DF_ERROR.
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        // Only the status field decides success; the parsed BaseTotalEntity is
                        // attached to the message but the handler does not read it.
                        String status = NBSJSONObjectInstrumentation.init(htmlStr).getString("status");
                        if (status.equals("200")) {
                            Gson gson = new Gson();
                            BaseTotalEntity RootStr = NBSGsonInstrumentation.fromJson(gson, htmlStr, BaseTotalEntity.class);
                            msg.what = DF_SUCCESS;
                            msg.obj = RootStr;
                        } else {
                            msg.what = DF_ERROR;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        msg.what = DF_ERROR;
                    }
                } else {
                    msg.what = DF_ERROR;
                }
                // Every error path ends here, so one place adds the id and the arg1 of 0 that
                // restoreLike needs.
                if (msg.what == DF_ERROR) {
                    msg.obj = related_id;
                    msg.arg1 = 0;
                }
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * Counterpart of AddParams for removing a like: the same address rules and reply handling, but
     * with action 102 and arg1 1 on failure, so restoreLike sets the bean back to "1".
     */
    public void DelParams(final String related_id) {
        String Domain;
        String auth_token = ToolSP.get(mContext, "auth_token");
        String foll_url = "";
        if (ToolSP.get(mContext, "domain").equals("")) {
            Domain = "https://www.shop.example/";
            foll_url = Domain + "appapi/mine/collection?type=5&action=102&related_id=" + related_id;
        } else {
            Domain = ToolSP.get(mContext, "domain");
            foll_url = Domain + "appapi/mine/collection?type=5&action=102&related_id=" + related_id;
        }

        OkHttpClient okHttpClient = new OkHttpClient();
        new FormBody.Builder();
        final Request request = new Request.Builder().get().url(foll_url).header("auth_token", auth_token).build();
        final Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // arg1 1 restores the liked state the bean had before the click.
                handler.sendMessage(handler.obtainMessage(DF_ERROR, 1, 0, related_id));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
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
                        } else {
                            msg.what = DF_ERROR;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        msg.what = DF_ERROR;
                    }
                } else {
                    msg.what = DF_ERROR;
                }
                // Shared tail for every error path, tagging the message with the id and arg1 1.
                if (msg.what == DF_ERROR) {
                    msg.obj = related_id;
                    msg.arg1 = 1;
                }
                handler.sendMessage(msg);
            }
        });
    }

}
