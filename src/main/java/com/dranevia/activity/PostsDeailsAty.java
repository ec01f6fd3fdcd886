/*
 * Shows one post with its author, text, image, linked products and a paged comment list, and lets
 * the user like the post or reply with text and an optional cropped photo. Each request runs on an
 * OkHttp worker thread and reports only by posting a Message to handler, which applies results to
 * the views on the main thread. Codes 1000 and 1001 come from the detail, XQ_* from comment pages,
 * DF_* from liking and R_* from posting. Photos pass through a crop activity and a saved JPEG
 * before upload.
 */
package com.dranevia.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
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
import com.dranevia.adapter.PostsDeailListAdapter;
import com.dranevia.adapter.PostsDeailsItmeAdapter;
import com.dranevia.base.BaseActivity;
import com.dranevia.dialog.QuickLoginPpw;
import com.dranevia.effect.GoodView;
import com.dranevia.entity.BasePEntity;
import com.dranevia.entity.BaseTotalEntity;
import com.dranevia.entity.PostsCommentsEntity;
import com.dranevia.entity.PostsDeailsEntity;
import com.dranevia.http.CrashUtil;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.imageutils.RounImage;
import com.dranevia.shareutil.ShareUtil;
import com.dranevia.tools.ToolLog;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolsToast;
import com.dranevia.view.custormView.CustormListView;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Also serves as scroll listener of the comment list, so it can tell when the last loaded comment
 * is on screen and ask for the next page.
 */
public class PostsDeailsAty extends BaseActivity implements AbsListView.OnScrollListener {
    @Bind(R.id.rl_pg_main)
    RelativeLayout rlPgMain;
    @Bind(R.id.topic_itme_big)
    ImageView topicItmeBig;
    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_share)
    TextView baseShare;
    @Bind(R.id.topic_itme_img)
    RounImage topicItmeImg;
    @Bind(R.id.topic_itme_title)
    TextView topicItmeTitle;
    @Bind(R.id.topic_itme_time)
    TextView topicItmeTime;
    @Bind(R.id.topic_title)
    TextView topicTitle;
    @Bind(R.id.topic_itme_2_listview)
    CustormListView topicItme2Listview;
    @Bind(R.id.huifute)
    TextView huifute;
    @Bind(R.id.topic_itme_listview)
    CustormListView topicItmeListview;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.share)
    ImageView share;
    @Bind(R.id.discuss_xin)
    ImageView discussXin;
    @Bind(R.id.discuss_zan)
    TextView discussZan;
    @Bind(R.id.re_zan)
    LinearLayout reZan;
    @Bind(R.id.huifu)
    ImageView huifu;
    @Bind(R.id.bootnom_rel)
    LinearLayout bootnomRel;
    @Bind(R.id.rl_top_man)
    RelativeLayout rlTopMan;
    /**
     * Adapter of the comment list; a new instance replaces it on every successful page, and its
     * current items are what gets merged in front of a newer page.
     */
    PostsDeailsItmeAdapter mTopicDeailsItmeAdapter;
    ImageView xian;
    /**
     * Post id the screen was opened with; reloads after a like or a comment and every further
     * comment page use it. It stays null when the intent had neither extras nor data.
     */
    String Intentid;
    String Strid;
    /**
     * Filled from the detail response and used for sharing, and the image path also feeds the
     * full-screen viewer; each starts as an empty string, so a tap before the detail arrives
     * passes empty values rather than null.
     */
    String ShareImg = "";
    String Sharecontent = "";
    String ShareUrl = "";
    String ShareTitle = "";
    String h5id = "";
    /**
     * Message codes for comment pages (XQ), liking (DF) and posting a comment (R); the detail
     * request uses the literal codes 1000 and 1001 instead.
     */
    public static final int XQ_SUCCESS = 1111, XQ_ERROR = 1112, DF_SUCCESS = 1022,
            DF_ERROR = 1023, R_SUCCESS = 1024, R_ERROR = 1025;
    ImageManager imageManager;
    private int visibleLastIndex = 0;//最后的可视项索引
    private int visibleItemCount;// 当前窗口可见项总数
    /**
     * Only its SSO handler is used, in onActivityResult, to complete a social login flow that
     * returned to this activity.
     */
    private UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.login");
    ShareUtil shareUtil;
    GoodView mGoodView;
    PostsDeailsEntity entity;
    /**
     * Comment dialog and its window settings, built once by popupchooseDialog and reused for every
     * reply; the dialog views below come from its layout and are null until that call.
     */
    private Dialog mDig_OrderDialog;
    private View mVi_dialogOrderView;
    private Window mWindow;
    private WindowManager.LayoutParams mWl;
    ImageView xiangji, xiangce;
    EditText edittext;
    RelativeLayout result_rl2;
    //回复评论
    Button sendbutton;

    /**
     * The loads started here only post their results to handler, which runs after onCreate
     * returns, so the dialog built at the end already exists when any reply arrives.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_topic_deails);
        ButterKnife.bind(this);
        baseTitle.setText("帖子详情");
        imageManager = new ImageManager(this);
        topicItmeListview.setFocusable(false);
        topicItme2Listview.setFocusable(false);
        mGoodView = new GoodView(this);
        shareUtil = new ShareUtil(this);
        topicItmeListview.setOnScrollListener(this);
        Intent i_getvalue = getIntent();
        try {
            // A link start carries data and a normal start carries extras; with neither, nothing
            // is loaded.
            if (i_getvalue.getExtras() != null || i_getvalue.getData() != null) {
                // 获取intent的action
                String action = i_getvalue.getAction();
                // 判断是否是通过URL启动app的
                if (Intent.ACTION_VIEW.equals(action)) {
                    ToolLog.d("shoppingaction" + action);
                    // For a VIEW link the post id is the link's id query parameter, for example a
                    // link ending in ?id=42 loads post 42; h5id and Intentid both keep that value.
                    Uri uri = i_getvalue.getData();
                    if (uri != null) {
                        h5id = uri.getQueryParameter("id");
                        Intentid = h5id;
                        ToolLog.d("shoppingID" + h5id);
                        postParams(h5id);
                        topiclist(h5id, indexItme, 10);
                    }
                } else {
                    // Otherwise the caller passes the id as a string extra; both paths request the
                    // detail and page indexItme, which is 1 here, with 10 comments.
                    Intentid = i_getvalue.getStringExtra("id");
                    postParams(Intentid);
                    topiclist(Intentid, indexItme, 10);
                }
            }
        } catch (Exception e) {

        }
        // Runs however the intent was read, so the reply icon always has a dialog to show; any
        // exception while reading the intent is swallowed above.
        popupchooseDialog();
    }

    /**
     * Records the index of the last visible row: first visible 5 with 6 rows on screen gives 5 + 6
     * - 1 = 10.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.visibleItemCount = visibleItemCount;
        visibleLastIndex = firstVisibleItem + visibleItemCount - 1;
    }

    /**
     * Asks for the next page only when scrolling stops while the last visible row is the adapter's
     * last item: with 11 comments loaded (last index 10) and visibleLastIndex 10, indexItme goes
     * from 1 to 2 and page 2 of 10 is requested.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        int itemsLastIndex = mTopicDeailsItmeAdapter.getCount() - 1;    //数据集最后一项的索引
        int lastIndex = itemsLastIndex;
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && visibleLastIndex == lastIndex) {
            indexItme++;
            topiclist(Intentid, indexItme, 10);
        }
    }

    /**
     * Content type given to the image part uploaded by resultParamsfile.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/jpg");

    /**
     * Requests the post detail and posts code 1000 with a parsed PostsDeailsEntity, or 1001; the
     * loading panel shown here stays until the next message of any kind reaches handler.
     */
    private void postParams(String id) {
        rlPgMain.setVisibility(View.VISIBLE);
        scrollview.setVisibility(View.GONE);
        // The id is URL-encoded so text from a link cannot alter the query; the saved auth_token
        // goes as a header, not a parameter.
        final String url = "https://www.shop.example/appapi/party/posts_detail?id=" + Uri.encode(id);
        OkHttpClient okHttpClient = new OkHttpClient();
        final FormBody.Builder builder = new FormBody.Builder();
        // 创建一个Request
        final Request request = new Request.Builder().
                get().
                url(url).
                header("auth_token", ToolSP.get(this, "auth_token")).
                build();
        final Call call = okHttpClient.newCall(request);
        // enqueue returns at once and runs these callbacks on an OkHttp worker thread, which is
        // why results go through handler instead of touching views.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure counts as 1001, which hides huifute and the product list.
                handler.sendEmptyMessage(1001);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                // string() reads and closes the body, so it can be consumed only once.
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(htmlStr);
                        String status = jsonObject.getString("status");
                        // The result depends on the JSON status field read as a string, not on the
                        // HTTP code; only "200" parses the full entity. An unlisted status or a
                        // parse exception leaves what at 0, which handler treats as default once
                        // it has hidden the loading panel.
                        if (status.equals("200")) {
                            PostsDeailsEntity RootStr = new Gson().fromJson(htmlStr, PostsDeailsEntity.class);
                            msg.what = 1000;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = 1001;
                        } else if (status.equals("404")) {
                            msg.what = 1001;
                        } else if (status.equals("204")) {
                            msg.what = 1001;
                        } else if (status.equals("401")) {
                            msg.what = 1001;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    msg.what = 1001;
                }

                // Sent on every path that reaches here, so the loading panel is dismissed once a
                // response arrives.
                handler.sendMessage(msg);
            }
        });
    }

    //评论列表
    public void topiclist(String id, int p, int c) {
        // p is the 1-based page number kept in indexItme, and c is the page size, always 10 from
        // this class.
        final String url = "https://www.shop.example/appapi/party/posts_comments?posts_id=" + Uri.encode(id) + "&p=" + p + "&c=" + c;
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder().
                get().
                url(url).
                header("auth_token", ToolSP.get(this, "auth_token")).
                build();
        final Call call = okHttpClient.newCall(request);
        // A transport failure posts nothing, so the list keeps whatever it showed before.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(htmlStr);
                        String status = jsonObject.getString("status");
                        if (status.equals("200")) {
                            PostsCommentsEntity RootStr = new Gson().fromJson(htmlStr, PostsCommentsEntity.class);
                            msg.obj = RootStr;
                            msg.what = XQ_SUCCESS;
                        } else if (status.equals("400")) {
                            msg.what = XQ_ERROR;
                        } else if (status.equals("404")) {
                            msg.what = XQ_ERROR;
                        } else if (status.equals("204")) {
                            msg.what = XQ_ERROR;
                        } else if (status.equals("401")) {
                            msg.what = XQ_ERROR;
                        }
                    } catch (Exception e) {
                        // Parse errors are only logged, and the message then goes out with what 0.
                        String str = CrashUtil.Exception2String(e);
                        Log.d("aaaaaaaaaaaaa", str);
                    }
                } else {
                    msg.what = 1001;
                }

                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Current comment page, starting at 1; it grows by one when the list is scrolled to its end
     * and is reset to 1 after a comment is posted. It also tells the XQ_SUCCESS branch whether to
     * merge.
     */
    int indexItme = 1;
    /**
     * Created while the activity is constructed on the main thread, so it is tied to the main
     * looper and every handleMessage runs where views may be changed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message, whichever request sent it, hides the loading panel and shows the
            // scroll view.
            rlPgMain.setVisibility(View.GONE);
            scrollview.setVisibility(View.VISIBLE);
            switch (msg.what) {
                // Keeps the share fields and the entity for later share, full-screen image and
                // like taps, then fills the author header and post text.
                case 1000:
                    entity = (PostsDeailsEntity) msg.obj;
                    Strid = entity.getData().getId();
                    ShareImg = entity.getData().getImage_path();
                    Sharecontent = entity.getData().getContent();
                    ShareTitle = entity.getData().getTitle();
                    ShareUrl = entity.getData().getShare_url();
                    imageManager.loadUrlImageto(entity.getData().getAvatar(), topicItmeImg);
                    topicItmeTitle.setText(entity.getData().getNickname());
                    topicItmeTime.setText(entity.getData().getCtime());
                    topicTitle.setText(entity.getData().getContent());
                    // An empty image path hides the large image instead of loading nothing into
                    // it.
                    if (!entity.getData().getImage_path().equals("")) {
                        imageManager.loadUrlImageto(entity.getData().getImage_path(), topicItmeBig);
                    } else {
                        topicItmeBig.setVisibility(View.GONE);
                    }
                    // is_like is compared as the string "1"; any other value shows the empty
                    // heart.
                    if (entity.getData().getIs_like().equals("1")) {
                        imageManager.loadResImage(R.mipmap.hongxin, discussXin);
                    } else {
                        imageManager.loadResImage(R.mipmap.like_no, discussXin);
                    }
                    // Linked products get their own list only when the response has at least one;
                    // an empty list hides that view.
                    if (entity.getData().getProd_info().size() != 0) {
                        PostsDeailListAdapter mTopicDeailListAdapter = new PostsDeailListAdapter(PostsDeailsAty.this, entity.getData().getProd_info());
                        topicItme2Listview.setAdapter(mTopicDeailListAdapter);
                        topicItme2Listview.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_2)));
                        topicItme2Listview.setDividerHeight(2);
                    } else {
                        topicItme2Listview.setVisibility(View.GONE);
                    }
                    break;
                case 1001:
                    huifute.setVisibility(View.GONE);
                    topicItme2Listview.setVisibility(View.GONE);
                    break;
                // Each page arrives as a fresh list, so for page 2 and later the comments already
                // shown are put in front of it and the new adapter holds every loaded page.
                case XQ_SUCCESS:
                    PostsCommentsEntity Topentity = (PostsCommentsEntity) msg.obj;
                    if (indexItme > 1 && mTopicDeailsItmeAdapter != null) {//加载更多：已加载的评论排在前面
                        // Walking the old items backwards while inserting each at index 0 keeps
                        // their order: old [a, b, c] with new page [d, e] becomes [c, d, e], then
                        // [b, c, d, e], then [a, b, c, d, e].
                        for (int i = mTopicDeailsItmeAdapter.getCount() - 1; i >= 0; i--) {
                            Topentity.getData().add(0, (PostsCommentsEntity.DataBean) mTopicDeailsItmeAdapter.getItem(i));
                        }
                    }
                    // An empty merged list, as for a post with no comments, hides huifute and the
                    // list.
                    if (Topentity.getData().size() != 0) {
                        mTopicDeailsItmeAdapter = new PostsDeailsItmeAdapter(PostsDeailsAty.this, Topentity.getData());
                        topicItmeListview.setAdapter(mTopicDeailsItmeAdapter);
                        huifute.setVisibility(View.VISIBLE);
                        topicItmeListview.setVisibility(View.VISIBLE);
                        topicItmeListview.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_2)));
                        topicItmeListview.setDividerHeight(2);
                    } else {
                        huifute.setVisibility(View.GONE);
                        topicItmeListview.setVisibility(View.GONE);
                    }
                    break;
                case XQ_ERROR:
                    huifute.setVisibility(View.GONE);
                    topicItmeListview.setVisibility(View.GONE);
                    break;
                // After a successful like the detail is fetched again, which redraws the heart
                // from is_like, while the red heart and a "+1" shown by mGoodView give instant
                // feedback.
                case DF_SUCCESS:
                    ToolsToast.showShort("收藏成功");
                    postParams(Intentid);
                    discussXin.setImageResource(R.mipmap.hongxin);
                    mGoodView.setText("+1");
                    mGoodView.show(discussXin);
                    break;
                // After a comment is posted the detail reloads and paging restarts at 1, so the
                // XQ_SUCCESS branch replaces the list instead of merging into it.
                case R_SUCCESS:
                    postParams(Intentid);
                    indexItme = 1;
                    topiclist(Intentid, indexItme, 10);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shared by the five views the binder gives listeners; the clicked view's id picks the case.
     */
    @OnClick({R.id.base_back, R.id.topic_itme_big, R.id.share, R.id.re_zan, R.id.huifu})
    public void onClick(View view) {
        switch (view.getId()) {
            //大图
            case R.id.topic_itme_big:
                Intent intent = new Intent(PostsDeailsAty.this, ImageAloneViewPagerAty.class);
                // The viewer gets the post image path under the key imgIndex; before the detail
                // arrives that path is still empty.
                intent.putExtra("imgIndex", ShareImg);
                startActivity(intent);
                break;
            case R.id.base_back:
                finish();
                break;
            case R.id.share:
                shareUtil.postShare(ShareImg, Sharecontent, ShareUrl, ShareTitle);
                break;
            case R.id.re_zan:
                // Liking needs a saved auth_token; without one a quick-login popup anchored on
                // rlTopMan opens, and with one but no loaded detail the tap is ignored.
                if (!ToolSP.get(PostsDeailsAty.this, "auth_token").equals("")) {
                    if (entity != null) {
                        AddParams(entity.getData().getId());
                    }
                } else {
                    new QuickLoginPpw(this, rlTopMan);
                }
                break;
            case R.id.huifu:
                // The dialog was built in onCreate, so it can be shown with no further setup.
                mDig_OrderDialog.show();
                break;
        }
    }

    /**
     * Sends the like for the given post id as a GET with the auth_token header; status "200" gives
     * DF_SUCCESS and "400" gives DF_ERROR.
     */
    public void AddParams(String related_id) {
        final String url = "https://www.shop.example/appapi/mine/collection?type=5&action=101&related_id=" + related_id;
        OkHttpClient okHttpClient = new OkHttpClient();
        final FormBody.Builder builder = new FormBody.Builder();
        // 创建一个Request
        final Request request = new Request.Builder().
                get().
                header("auth_token", ToolSP.get(PostsDeailsAty.this, "auth_token")).
                url(url).
                build();
        final Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();

                if (htmlStr != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(htmlStr);
                        String status = jsonObject.getString("status");
                        if (status.equals("200")) {
                            BaseTotalEntity RootStr = new Gson().fromJson(htmlStr, BaseTotalEntity.class);
                            msg.what = DF_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = DF_ERROR;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    msg.what = DF_ERROR;
                }

                handler.sendMessage(msg);
            }
        });
    }

    /**
     * function：图片传到服务器
     */
    public void resultParamsfile(String id, String str, String file) {
        // Posts a comment with an image as a multipart form: the file at the given path goes in
        // the pic_url part under its own file name, beside posts_id and content. Status codes map
        // to R_SUCCESS and R_ERROR as in resultParams.
        String sss = ToolSP.get(this, "auth_token");
        final String url = "https://www.shop.example/appapi/party/add_post_comments";
        OkHttpClient okHttpClient = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // OkHttp reads the file only while the request body is written, so the file must still
        // exist after this method returns.
        File image = new File(file);
        builder.addFormDataPart("pic_url", image.getName(), RequestBody.create(MEDIA_TYPE_PNG, image));
        builder.addFormDataPart("posts_id", id);
        builder.addFormDataPart("content", str);
        RequestBody requestBody = builder.build();
        final Request request = new Request.Builder().
                post(requestBody).
                url(url).
                header("auth_token", sss).
                build();
        final Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(htmlStr);
                        String status = jsonObject.getString("status");
                        if (status.equals("200")) {
                            BasePEntity RootStr = new Gson().fromJson(htmlStr, BasePEntity.class);
                            msg.what = R_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = R_ERROR;
                        } else if (status.equals("404")) {
                            msg.what = R_ERROR;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    msg.what = R_ERROR;
                }
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * function：评论内容传到服务器
     */
    public void resultParams(String id, String str) {
        // Posts a text-only comment as a URL-encoded form; "200" gives R_SUCCESS, which reloads
        // the detail and the comments, and "400" or "404" give R_ERROR.
        String sss = ToolSP.get(this, "auth_token");
        final String url = "https://www.shop.example/appapi/party/add_post_comments";
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("posts_id", id);
        builder.add("content", str);
        RequestBody requestBody = builder.build();
        final Request request = new Request.Builder().
                post(requestBody).
                url(url).
                header("auth_token", sss).
                build();
        final Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(htmlStr);
                        String status = jsonObject.getString("status");
                        if (status.equals("200")) {
                            BasePEntity RootStr = new Gson().fromJson(htmlStr, BasePEntity.class);
                            msg.what = R_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = R_ERROR;
                        } else if (status.equals("404")) {
                            msg.what = R_ERROR;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    msg.what = R_ERROR;
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Photo paths for the comment dialog: mStrfilePath is where the camera writes, mStrgallerypath
     * the picked gallery file and mStrintentpath the cropped JPEG. A non-empty mStrintentpath
     * makes the send button upload an image.
     */
    private String mStrfilePath = "";
    private String mStrintentpath = "";
    private String mStrgallerypath = "";

    /**
     * Asks any gallery app for an image; its result returns under request code 1.
     */
    private void getPhonePic() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivityForResult(intent, 1);
    }

    /**
     * Acts only when external storage is mounted, otherwise the tap does nothing. The camera
     * writes the full picture to the path from getFileName, and its result under request code 0
     * carries no image itself.
     */
    private void getCameraPic() {
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            // 用来打开相机的Intent
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra("camerasensortype", 2);
            mStrfilePath = getFileName();
            Log.i(getClass().getSimpleName(), "filePath:" + mStrfilePath);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(mStrfilePath)));
            startActivityForResult(intent, 0);
        }
    }

    /**
     * 根据当前时间生成图片名称
     *
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    private String getFileName() {
        // Photos go into one folder on external storage; mkdir creates only that last level.
        String saveDir = Environment.getExternalStorageDirectory() + "/yangtaopai";
        File dir = new File(saveDir);
        if (!dir.exists()) {
            // 创建文件夹
            dir.mkdir();
        }
        Date date = new Date();
        // Names have one-second resolution, so two photos taken in the same second get the same
        // path.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
        String fileName = saveDir + "/" + formatter.format(date) + ".jpg";
        return fileName;
    }

    /**
     * 裁剪图片的方法
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        // 调用系统中自带的图片剪裁
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 下面这个crop = true是设置在开启的Intent中设置显示的VIEW可剪裁
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        // Asks for a square crop scaled to 300 by 300 pixels and returned as a bitmap in the
        // result extras, which case 3 of onActivityResult reads.
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        // Request code 3 routes the cropped bitmap back to onActivityResult.
        startActivityForResult(intent, 3);
    }


    /**
     * Writes the bitmap as a JPEG at quality 100, creating the folder first; finally closes the
     * stream even when compress fails, and any error is only printed.
     */
    private void saveBitmap(String intentpath, Bitmap bitmap) {
        File tempFile = new File(intentpath);
        File temp = new File(Environment.getExternalStorageDirectory() + "/yangtaopai");
        if (!temp.exists()) {
            temp.mkdir();
        }
        try {
            FileOutputStream oStream = new FileOutputStream(tempFile);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, oStream);
                oStream.flush();
            } finally {
                oStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes every result to the social SSO handler first, then handles only successful photo
     * results by request code: 0 camera, 1 gallery, 3 crop.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SSO授权回调
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // The camera result has no data of its own, so the path saved in getCameraPic
                    // locates the photo before it goes to cropping.
                    if (!TextUtils.isEmpty(mStrfilePath)) {
                        File file = new File(mStrfilePath);
                        Log.i(getClass().getSimpleName(), "file：" + file);
                        startPhotoZoom(Uri.fromFile(new File(mStrfilePath)));
                    }
                    break;
                case 1:
                    if (data != null) {
                        Uri originalUri = data.getData();
                        String[] proj = {MediaStore.Images.Media.DATA};
                        // Turns the picked content URI into a file path through the DATA column; a
                        // missing cursor or empty result ends this case without cropping.
                        Cursor cursor = managedQuery(originalUri, proj, null, null,
                                null);
                        if (cursor == null || !cursor.moveToFirst()) break;
                        int column_index = cursor
                                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        mStrgallerypath = cursor.getString(column_index);
                        if (mStrgallerypath != null) {
                            startPhotoZoom(Uri.fromFile(new File(mStrgallerypath)));
                        }
                    }
                    break;
                case 3:
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            // Each crop gets a new name from the current time in milliseconds, so
                            // successive crops do not overwrite each other.
                            mStrintentpath = Environment.getExternalStorageDirectory() + "/yangtaopai/" + Calendar.getInstance().getTimeInMillis() + ".jpg";
                            Bitmap bitmap = (Bitmap) extras.getParcelable("data");
                            saveBitmap(mStrintentpath, bitmap);
                            // Shows the preview row in the comment dialog and loads the saved file
                            // as its thumbnail; the next send attaches this file.
                            result_rl2.setVisibility(View.VISIBLE);
                            imageManager.loadLocalImage(mStrintentpath, xian);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * function：弹出评论对话框
     */
    private void popupchooseDialog() {
        // Inflates the comment dialog once and keeps its camera, gallery, preview, text and send
        // views for onActivityResult and the send button; the window is set to full width, content
        // height, x 0 and y equal to the screen height.
        mVi_dialogOrderView = View.inflate(this,
                R.layout.dialog_choose_comments, null);
        mDig_OrderDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        mDig_OrderDialog.setContentView(mVi_dialogOrderView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mWindow = mDig_OrderDialog.getWindow();
        mWindow.setWindowAnimations(R.style.photo_dialog_animstyle);
        mWl = mWindow.getAttributes();

        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        xiangji = (ImageView) mVi_dialogOrderView.findViewById(R.id.xiangji);
        xiangce = (ImageView) mVi_dialogOrderView.findViewById(R.id.xiangce);
        xian = (ImageView) mVi_dialogOrderView.findViewById(R.id.xian);
        sendbutton = (Button) mVi_dialogOrderView.findViewById(R.id.sendbutton);
        result_rl2 = (RelativeLayout) mVi_dialogOrderView.findViewById(R.id.result_rl2);
        edittext = (EditText) mVi_dialogOrderView.findViewById(R.id.edittext);

        mWl.x = 0;
        mWl.y = outMetrics.heightPixels;
        mWl.width = ViewGroup.LayoutParams.FILL_PARENT;
        mWl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mDig_OrderDialog.onWindowAttributesChanged(mWl);
        // Tapping outside closes the dialog without sending; because the same dialog is reused,
        // the typed text and any chosen photo remain for the next time it is shown.
        mDig_OrderDialog.setCanceledOnTouchOutside(true);

        mVi_dialogOrderView.findViewById(R.id.xiangji).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getCameraPic();
                    }
                });
        mVi_dialogOrderView.findViewById(R.id.xiangce).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPhonePic();
                    }
                });
        mVi_dialogOrderView.findViewById(R.id.sendbutton).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sending needs a saved auth_token, otherwise the quick-login popup opens;
                        // with a token but no loaded detail the dialog just closes.
                        if (!ToolSP.get(PostsDeailsAty.this, "auth_token").equals("")) {
                            if (entity == null) {
                                mDig_OrderDialog.dismiss();
                                return;
                            }
                            // A pending cropped photo selects the multipart upload; its path is
                            // cleared and the preview hidden at once, so the next comment is
                            // text-only unless a new photo is chosen.
                            if (!mStrintentpath.equals("")) {
                                resultParamsfile(entity.getData().getId(), edittext.getText().toString(), mStrintentpath);
                                mStrintentpath = "";
                                result_rl2.setVisibility(View.GONE);
                            } else {
                                resultParams(entity.getData().getId(), edittext.getText().toString());
                            }
                        } else {
                            new QuickLoginPpw(PostsDeailsAty.this, rlTopMan);
                        }
                        // The dialog closes in every branch, before the server has answered.
                        mDig_OrderDialog.dismiss();
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Glide's clearMemory must run on the main thread, so the cached images are freed only
        // after that check passes.
        if (Util.isOnMainThread()) {
            Glide.get(getApplicationContext()).clearMemory();
        }
    }

    /**
     * Reports the screen to both analytics agents, StatService and MobclickAgent; onPause below
     * ends each session, so the two calls must stay paired.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
    }
}
