/*
 * Shows one topic: its header (image, title, counts, follow state) and a paged list of its posts,
 * with pull-to-refresh, follow, like, share and a comment dialog that can attach a cropped photo.
 * Response callbacks run on OkHttp worker threads, read the JSON status, parse with Gson on 200
 * and post a Message whose what code picks a branch in handler, which runs on the main thread and
 * applies results to the views. TopicId and page drive every list request, and addDate uses page
 * to decide between replacing and appending rows. commentPostId and mStrintentpath carry the
 * target post and photo into the send button, while entity and the share fields are filled only by
 * the header response. A successful comment or follow resets page to 1 and reloads both header and
 * list; photo picking chains camera or gallery results into a crop whose bitmap is saved to a file
 * for upload.
 */
package com.dranevia.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.adapter.TopicDeailListAdapter;
import com.dranevia.adapter.TopicDeailListTowAdapter;
import com.dranevia.base.BaseActivity;
import com.dranevia.dialog.QuickLoginPpw;
import com.dranevia.effect.GoodView;
import com.dranevia.entity.BasePEntity;
import com.dranevia.entity.BaseTotalEntity;
import com.dranevia.entity.TopicDetailEntity;
import com.dranevia.entity.TopicPostDetailEntity;
import com.dranevia.http.CrashUtil;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.imageutils.RounImage;
import com.dranevia.shareutil.ShareUtil;
import com.dranevia.tools.ToolDate;
import com.dranevia.tools.ToolLog;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolString;
import com.dranevia.tools.ToolsToast;
import com.dranevia.view.ObservableScrollView;
import com.dranevia.view.SmoothListView.PullToRefreshView;
import com.dranevia.view.Utility;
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
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/*
专题详情页面
 */
public class TopicDeailsAty extends BaseActivity implements ObservableScrollView.ScrollViewListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    /**
     * Shown by postParams while the header request is running and hidden by handler on any
     * message.
     */
    @Bind(R.id.rl_pg_main)
    RelativeLayout rlPgMain;
    /**
     * Header image; its measured height, taken once in ScrollData, is the scroll distance over
     * which the title bar fades in.
     */
    @Bind(R.id.rl_img_top)
    ImageView rlImgTop;
    /**
     * Follow button. Its label comes from the header's is_like value, and a click sends AddParams
     * with type 6 and the topic id.
     */
    @Bind(R.id.img_top_focus)
    TextView imgTopFocus;
    @Bind(R.id.guanzhu)
    TextView guanzhu;
    @Bind(R.id.nierong)
    TextView nierong;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.top_list)
    CustormListView topList;
    @Bind(R.id.details_scroll)
    ObservableScrollView detailsScroll;
    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_share)
    TextView baseShare;
    /**
     * Title bar background whose alpha onScrollChanged sets from the scroll offset.
     */
    @Bind(R.id.base_transparent)
    LinearLayout baseTransparent;
    /**
     * Anchor view passed to QuickLoginPpw whenever an action needs an auth_token and none is
     * stored.
     */
    @Bind(R.id.rl_top_man)
    RelativeLayout rlTopMan;
    /**
     * what codes for the comment upload in resultParams. Only R_SUCCESS has a handler branch;
     * R_ERROR ends in default, which only swaps the progress and scroll views.
     */
    public static final int R_SUCCESS = 1024;
    public static final int R_ERROR = 1025;

    /**
     * what codes for the post list (XQ) and for follow or like requests (Z). The header request
     * uses the literals 1000 and 1001 instead.
     */
    public static final int XQ_SUCCESS = 1111;
    public static final int XQ_ERROR = 1112;
    public static final int Z_SUCCESS = 1113;
    public static final int Z_ERROR = 1114;
    /**
     * Comment dialog, its root view and window attributes, all created once by popupchooseDialog
     * in onCreate and reused for every post.
     */
    private Dialog mDig_OrderDialog;
    private View mVi_dialogOrderView;
    private Window mWindow;
    private WindowManager.LayoutParams mWl;
    /**
     * Views inside the comment dialog. xian previews the cropped photo, and result_rl2 is the row
     * that holds it.
     */
    ImageView xiangji;
    ImageView xiangce;
    ImageView xian;
    EditText edittext;
    RelativeLayout result_rl2;
    Button sendbutton;
    /**
     * Topic id taken from the launching intent. Every refresh, reload and page request reuses it.
     */
    String TopicId = "";
    /**
     * Share data filled from the header response in handler. Until that arrives, share buttons
     * pass empty strings.
     */
    String ShareImg = "";
    String Sharecontent = "";
    String ShareUrl = "";
    String ShareTitle = "";
    /**
     * Header response; stays null until the first 1000 message, so follow clicks before then do
     * nothing.
     */
    TopicDetailEntity entity;
    ImageManager imageManager;
    ShareUtil shareUtil;
    /**
     * Created on the first non-null post list in addDate; later lists replace or extend its data.
     */
    TopicDeailsItmeAdapter mTopicDeailsItmeAdapter;
    private PullToRefreshView mPullToRefreshView;
    /**
     * Set once after the first layout; 0 until then.
     */
    private int imageHeight;
    /**
     * Content type for the photo part of the comment upload.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/jpg");
    /**
     * Used here only to route activity results to its SSO handler in onActivityResult.
     */
    private UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.login");
    /**
     * Output file for the camera capture. getCameraPic sets it before launching, and request code
     * 0 reads it back.
     */
    private String mStrfilePath = "";
    /**
     * Path of the saved cropped photo. An empty value means the comment is sent without a picture;
     * the send button resets it to empty after each send.
     */
    private String mStrintentpath = "";
    // the post whose comment icon was tapped: the comment dialog sends its comment to this post
    private String commentPostId = "";
    /**
     * File path of the picked gallery image, resolved from the MediaStore DATA column.
     */
    private String mStrgallerypath = "";
    /**
     * 1-based page for topic_posts_list, 10 posts per page. Refresh, comment success and follow
     * success reset it to 1; footer refresh increments it.
     */
    private int page = 1;
    /**
     * Value of the id query parameter when the screen is opened by a VIEW intent.
     */
    String h5id = "";

    /**
     * Binds views, reads the topic id, starts the header and first list request, then sets up
     * refresh, scroll fade and the comment dialog.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_topic);


        // Must run before any request starts, because handler and postParams touch the bound
        // views.
        ButterKnife.bind(this);
        imageManager = new ImageManager(this);
        shareUtil = new ShareUtil(this);
        topList.setFocusable(false);
        Intent i_getvalue = getIntent();
        try {
            // Two entry paths: a VIEW intent whose data URI carries ?id=..., or an ordinary launch
            // with an "id" string extra. With neither, no request is made and TopicId stays "".
            if (i_getvalue.getExtras() != null || Intent.ACTION_VIEW.equals(i_getvalue.getAction())) {
                String action = i_getvalue.getAction();
                if (Intent.ACTION_VIEW.equals(action)) {
                    ToolLog.d("shoppingaction" + action);
                    Uri uri = i_getvalue.getData();

                    if (uri != null) {
                        // getQueryParameter returns null when the URI has no id parameter, and
                        // that null is then used as the topic id.
                        h5id = uri.getQueryParameter("id");
                        TopicId = h5id;
                        ToolLog.d("shoppingID" + h5id);
                        postParams(h5id);
                        topiclist(h5id, page, 10);
                    }
                } else {
                    TopicId = i_getvalue.getStringExtra("id");
                    postParams(TopicId);
                    topiclist(TopicId, page, 10);
                }
            }
        } catch (Exception e) {
            // Any exception while reading the intent or starting requests is turned into 1001,
            // which handler uses only to hide the progress view and show the content.
            handler.sendEmptyMessage(1001);
        }
        // Not bound by ButterKnife, so it is looked up here after setContentView.
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
        mPullToRefreshView.setFocusable(false);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        // 设置初始的更新时间
        mPullToRefreshView.onHeaderRefreshComplete("更新于:"
                + ToolDate.currentTime());
        ToolLog.d("urlaaa" + TopicId);
        // Attaches the scroll fade only after layout. popupchooseDialog builds the comment dialog
        // once so later row clicks can just show it.
        ScrollData();
        popupchooseDialog();
    }

    // 下拉刷新
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // After a fixed 2000 ms delay, closes the header indicator, resets page to 1 and reloads
        // the header and the first list page. The list response then replaces the adapter's rows
        // because addDate sees page == 1.
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPullToRefreshView.onHeaderRefreshComplete("更新于:"
                        + ToolDate.currentTime());
                mPullToRefreshView.onHeaderRefreshComplete();
                page = 1;
                postParams(TopicId);
                topiclist(TopicId, 1, 10);
            }
        }, 2000);

    }

    // 加载更多
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // After a 2000 ms delay, increments page before requesting, so addDate appends the result.
        // For example, page 1 becomes 2 and the request asks for p=2&c=10. The footer indicator
        // closes at once rather than when the data arrives.
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page++;
                topiclist(TopicId, page, 10);
                mPullToRefreshView.onFooterRefreshComplete();
            }
        }, 2000);
    }

    /**
     * Waits for the first global layout so getHeight returns the measured header height. The
     * listener removes itself so this runs once. The scroll listener is registered only
     * afterwards, so onScrollChanged never sees the unmeasured value.
     */
    private void ScrollData() {
        ViewTreeObserver vto = rlImgTop.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rlImgTop.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = rlImgTop.getHeight();
                detailsScroll.setScrollViewListener(TopicDeailsAty.this);
            }
        });
    }

    /**
     * Loads the topic header with a GET carrying the stored auth_token. It hides the content
     * behind the progress view until handler receives the reply.
     */
    private void postParams(String id) {
        rlPgMain.setVisibility(View.VISIBLE);
        detailsScroll.setVisibility(View.GONE);
        // The id is URI-encoded, so characters such as & or spaces cannot break the query string.
        String url = "https://www.shop-api.example/appapi/party/topic_detail?id=" + Uri.encode(id);
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        final Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token", ToolSP.get(this, "auth_token"))
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1001);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                // string() reads the whole body on this worker thread; views are not touched here,
                // only a Message is prepared for handler.
                final String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject object = new JSONObject(htmlStr);
                        // getString coerces a numeric status, so {"status":200} and
                        // {"status":"200"} both take the success branch and produce what 1000 with
                        // the parsed entity.
                        String status = object.getString("status");
                        if (status.equals("200")) {
                            TopicDetailEntity RootStr;
                            Gson gson = new Gson();
                            RootStr = gson.fromJson(htmlStr, TopicDetailEntity.class);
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
                // Always sent. If the status matches no branch or parsing throws, what stays 0 and
                // handler only swaps the progress and scroll views.
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Requests one page of the topic's posts. For example, id 12, p 2 and c 10 give
     * ...topic_posts_list?id=12&p=2&c=10. A 200 reply becomes XQ_SUCCESS with the parsed
     * TopicPostDetailEntity; other listed statuses give XQ_ERROR.
     */
    public void topiclist(String id, int p, int c) {
        final String url = "https://www.shop-api.example/appapi/party/topic_posts_list?"
                + "id=" + Uri.encode(id)
                + "&p=" + p
                + "&c=" + c;
        ToolLog.d("urlaaa" + url);
        OkHttpClient okHttpClient = new OkHttpClient();

        final Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token", ToolSP.get(this, "auth_token"))
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                final String htmlStr = response.body().string();
                ToolLog.d("信息aaaaa" + htmlStr);
                if (htmlStr != null) {
                    try {
                        JSONObject object = new JSONObject(htmlStr);
                        String status = object.getString("status");
                        if (status.equals("200")) {
                            TopicPostDetailEntity RootStr;
                            Gson gson = new Gson();
                            RootStr = gson.fromJson(htmlStr, TopicPostDetailEntity.class);
                            msg.what = XQ_SUCCESS;
                            msg.obj = RootStr;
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
                        String str = CrashUtil.Exception2String(e);
                        ToolLog.d("信息" + str);
                        e.printStackTrace();
                    }
                } else {
                    msg.what = 1001;
                }
                // Like postParams, this message reaches handler, which also reveals the content,
                // so the list reply alone can end the loading state.
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Fades the title bar in as the page scrolls down across the header image, keeping its green
     * colour fixed.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // At or above the top the bar is fully transparent; past imageHeight it is opaque. If
        // imageHeight were 0, any y > 0 goes to the opaque branch, so the division below never
        // uses 0.
        if (y <= 0) { //设置标题的背景颜色
            baseTransparent.setBackgroundColor(Color.argb(0, 102, 204, 153));
        } else if (y > 0 && y <= imageHeight) { //滑动距离小于banner图的高度时，背景颜色透明度渐变
            // Linear ramp. With imageHeight 400 and y 100, scale is 0.25 and alpha is 63.75, cast
            // to 63.
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            baseTransparent.setBackgroundColor(Color.argb((int) alpha, 102, 204, 153));
        } else {
            baseTransparent.setBackgroundColor(Color.argb(255, 102, 204, 153));
        }
    }

    /**
     * Reached through the binder's listeners for these three ids.
     */
    @OnClick({R.id.base_back, R.id.base_share, R.id.img_top_focus})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.base_share:
                shareUtil.postShare(ShareImg, Sharecontent, ShareUrl, ShareTitle);
                break;
            case R.id.img_top_focus:
                // Following needs a stored token and a loaded header. Without a token a login
                // popup opens; without entity the click is ignored.
                if (!ToolSP.get(this, "auth_token").equals("")) {
                    if (entity != null) {
                        // Type 6 marks a topic follow; post likes use type 5 with the same
                        // request.
                        AddParams("6", entity.getData().getId());
                    }
                } else {
                    new QuickLoginPpw(this, rlTopMan);
                }
                break;
        }

    }

    /**
     * Sends a follow or like as a GET with a type, a fixed action=101 and the target id. Both uses
     * share Z_SUCCESS and Z_ERROR, so a like result also triggers the full page-1 reload or the
     * same error toast.
     */
    public void AddParams(String type, String related_id) {
        // related_id is appended without encoding, unlike the ids in postParams and topiclist.
        final String url = "https://www.shop-api.example/appapi/mine/collection?"
                + "type=" + type
                + "&action=101"
                + "&related_id=" + related_id;
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        final Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token", ToolSP.get(this, "auth_token"))
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                final String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject object = new JSONObject(htmlStr);
                        String status = object.getString("status");
                        if (status.equals("200")) {
                            BaseTotalEntity RootStr;
                            Gson gson = new Gson();
                            RootStr = gson.fromJson(htmlStr, BaseTotalEntity.class);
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
                // Statuses other than 200, 400 and 401, and parse failures, leave what at 0, so
                // nothing but the view swap happens.
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Posts a comment as multipart form data: posts_id, content and, when file is not empty, the
     * photo as pic_url. The token is read once at the start and sent as the auth_token header.
     */
    public void resultParams(String id, String str, String file) {
        String sss = ToolSP.get(this, "auth_token");
        OkHttpClient okHttpClient = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        // MediaType.parse() 里面是上传的文件类型。
        File image = new File(file);
        // An empty path skips the picture part, so a text-only comment sends just two fields.
        if (!file.equals(""))
            builder.addFormDataPart("pic_url", image.getName(), RequestBody.create(MEDIA_TYPE_PNG, image));
        builder.addFormDataPart("posts_id", id);//input对应的name
        builder.addFormDataPart("content", str);//input对应的name

        RequestBody requestBody = builder.build();
        Request request = new Request.Builder()
                .post(requestBody)
                .url("https://www.shop-api.example/appapi/party/add_post_comments")
                .header("auth_token", sss)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                final String htmlStr = response.body().string();
                ToolLog.d("aaabfgfgfgaa" + htmlStr);
                if (htmlStr != null) {
                    try {
                        JSONObject object = new JSONObject(htmlStr);
                        String status = object.getString("status");
                        if (status.equals("200")) {
                            BasePEntity RootStr;
                            Gson gson = new Gson();
                            RootStr = gson.fromJson(htmlStr, BasePEntity.class);
                            msg.what = R_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = R_ERROR;
                        } else if (status.equals("404")) {
                            msg.what = R_ERROR;
                        }
                    } catch (Exception e) {
                        String str = CrashUtil.Exception2String(e);
                        ToolLog.d("看看什么错" + str);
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
     * Opens an image picker; the result comes back to onActivityResult as request code 1.
     */
    private void getPhonePic() {
        Intent intent = new Intent();
        // 开启Pictures画面Type设定为image
        intent.setType("image/*");
        // 使用Intent.ACTION_PICK这个Action
        intent.setAction(Intent.ACTION_PICK);
        // 取得相片后返回本画面
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivityForResult(intent, 1);
    }

    /**
     * Starts the camera only when external storage is mounted; otherwise the tap does nothing.
     */
    private void getCameraPic() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra("camerasensortype", 2);
            // The path is saved in a field before launching, because the capture result carries no
            // file location and request code 0 must find the file again.
            mStrfilePath = getFileName();
            Log.i(this.getClass().getSimpleName(), "filePath:" + mStrfilePath);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(mStrfilePath)));
            startActivityForResult(intent, 0);

        }
    }

    /**
     * Builds a timestamped JPEG path under shopphotos in external storage and creates that folder
     * if needed.
     */
    @SuppressLint("SimpleDateFormat")
    private String getFileName() {
        String saveDir = Environment.getExternalStorageDirectory() + "/shopphotos";
        File dir = new File(saveDir);
        if (!dir.exists()) {
            dir.mkdir(); // 创建文件夹
        }

        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
        // Names have second precision, as in shopphotos/yyyy-MM-dd_HH-mm-ss.jpg, so two captures
        // in the same second share one file.
        String fileName = saveDir + "/" + formatter.format(date) + ".jpg";
        return fileName;
    }

    /**
     * Asks a crop activity for a square 300 by 300 image; the result arrives as request code 3.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        //进行修剪
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // With return-data true, the cropped bitmap comes back inside the result extras under
        // "data" rather than as a file, which is why request code 3 saves it itself.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

    /**
     * Writes the bitmap as JPEG at quality 100 to intentpath. Errors are printed and swallowed,
     * and the stream is always closed in finally.
     */
    private void saveBitmap(String intentpath, Bitmap bitmap) {
        File tempFile = new File(intentpath);
        // Recreates the shopphotos folder because a crop result can arrive without a prior camera
        // capture having created it.
        File temp = new File(Environment.getExternalStorageDirectory() + "/shopphotos");
        if (!temp.exists()) {
            temp.mkdir(); // 创建文件夹
        }
        FileOutputStream oStream = null;
        try {
            oStream = new FileOutputStream(tempFile);
            // A null bitmap throws here and is caught by the catch below, leaving no file written.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, oStream);
            oStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (oStream != null) {
                try {
                    oStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Drives the photo chain: camera (0) or gallery (1) results go to the crop screen, and the
     * crop result (3) is saved and previewed in the comment dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked first for every result, so sharing or login SSO callbacks reach the social SDK
        // even when the result is not OK.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        // Cancelled pick, capture or crop leaves the earlier state unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 0:
                if (!TextUtils.isEmpty(mStrfilePath)) {
                    File file = new File(mStrfilePath);
                    Log.i(this.getClass().getSimpleName(), "file：" + file);
                    // Crops the file the camera wrote to the path stored by getCameraPic.
                    startPhotoZoom(Uri.fromFile(new File(mStrfilePath)));
                }
                break;
            case 1: // 相册
                if (data != null) {
                    Uri originalUri = data.getData();
                    String[] proj = {MediaStore.Images.Media.DATA};
                    // Maps the picked content URI to a file path through the DATA column; an empty
                    // or null cursor stops the chain without cropping.
                    Cursor cursor = managedQuery(originalUri, proj, null, null, null);
                    if (cursor == null || !cursor.moveToFirst()) break;
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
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
                        // A millisecond-stamped name keeps each cropped photo in its own file;
                        // this path is what the send button uploads.
                        mStrintentpath = Environment.getExternalStorageDirectory() + "/shopphotos/" + Calendar.getInstance().getTimeInMillis() + ".jpg";
                        Bitmap bitmap = (Bitmap) extras.getParcelable("data");
                        saveBitmap(mStrintentpath, bitmap);
                        // Reveals the preview row in the dialog; the send button hides it again
                        // after sending.
                        result_rl2.setVisibility(View.VISIBLE);
                        imageManager.loadLocalImage(mStrintentpath, xian);
                    }
                }
                break;
        }
    }

    /**
     * Builds the comment dialog once: inflates its layout, sets window animation and full width,
     * and wires camera, gallery and send buttons.
     */
    private void popupchooseDialog() {
        mVi_dialogOrderView = View.inflate(this,
                R.layout.dialog_choose_comments, null);
        mDig_OrderDialog = new Dialog(this,
                R.style.transparentFrameWindowStyle);
        mDig_OrderDialog.setContentView(mVi_dialogOrderView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mWindow = mDig_OrderDialog.getWindow();
        mWindow.setWindowAnimations(R.style.photo_dialog_animstyle);
        mWl = mWindow.getAttributes();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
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
        mWl.width = LayoutParams.MATCH_PARENT;
        mWl.height = LayoutParams.WRAP_CONTENT;
        mDig_OrderDialog.onWindowAttributesChanged(mWl);
        // Touching outside dismisses the dialog without clearing the text or the chosen photo.
        mDig_OrderDialog.setCanceledOnTouchOutside(true);
        mVi_dialogOrderView.findViewById(R.id.xiangji)
                .setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        getCameraPic();
                    }
                });
        mVi_dialogOrderView.findViewById(R.id.xiangce)
                .setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        getPhonePic();
                    }
                });
        mVi_dialogOrderView.findViewById(R.id.sendbutton)
                .setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Without a token the comment is not sent and a login popup opens; in both
                        // cases the dialog closes below.
                        if (!ToolSP.get(TopicDeailsAty.this, "auth_token").equals("")) {
                            // Sends to the post whose comment icon was tapped last, with the
                            // current text and the cropped photo path, which may be empty.
                            resultParams(commentPostId, edittext.getText().toString(), mStrintentpath);
                            // Cleared right after starting the upload so the next comment starts
                            // without a photo. The text is cleared only when R_SUCCESS arrives.
                            mStrintentpath = "";
                            result_rl2.setVisibility(View.GONE);
                        } else {
                            new QuickLoginPpw(TopicDeailsAty.this, rlTopMan);
                        }
                        mDig_OrderDialog.dismiss();
                    }
                });

    }

    /**
     * Applies one page of posts to the list: the first non-null list creates the adapter, later
     * lists replace rows when page is 1 and append otherwise.
     */
    public void addDate(List<TopicPostDetailEntity.DataBean.TzBean> myinvestList) {
        if (myinvestList != null) {
            // The adapter keeps this list object as its data, so later appends add to it.
            if (mTopicDeailsItmeAdapter == null) {
                mTopicDeailsItmeAdapter = new TopicDeailsItmeAdapter(this, myinvestList);
                topList.setAdapter(mTopicDeailsItmeAdapter);
            } else {
                // page is read when the reply arrives. For example, after a footer refresh to page
                // 2 returning 10 posts, 10 rows become 20.
                if (page == 1) {
                    mTopicDeailsItmeAdapter.clear(myinvestList);
                } else {
                    mTopicDeailsItmeAdapter.setListAll(myinvestList);
                }
            }
        }
        // Runs after every call, including when the list is null and nothing changed.
        Utility.setListViewHeightBasedOnChildren(topList);
    }

    /*
    专题帖子列表适配器
     */
    class TopicDeailsItmeAdapter extends BaseAdapter {
        /**
         * Replaced with a new instance on every getView; a like click shows whichever instance the
         * field holds at that moment.
         */
        GoodView mGoodView;
        /**
         * Context used to inflate rows, build nested adapters and start activities.
         */
        private Context mContext;
        /**
         * Rows shown by the adapter: the list given at construction, later cleared or extended in
         * place.
         */
        private List<TopicPostDetailEntity.DataBean.TzBean> mDatas;
        /**
         * Shared field reassigned on each getView, so it only refers to the current row during
         * that call.
         */
        ViewHolder holder = null;

        /********
         * 构造方法
         ********/
        public TopicDeailsItmeAdapter(Context context, List<TopicPostDetailEntity.DataBean.TzBean> adList) {
            this.mContext = context;
            this.mDatas = adList;
        }

        /**
         * Row count is the current size of mDatas; a null list passed to the constructor would
         * fail here.
         */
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
         * Appends a page to the existing rows and asks the list to redraw.
         */
        public void setListAll(List<TopicPostDetailEntity.DataBean.TzBean> list) {
            mDatas.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * Empties the rows, then appends the new page, giving a full replacement for page 1.
         */
        public void clear(List<TopicPostDetailEntity.DataBean.TzBean> list2) {
            mDatas.clear();
            setListAll(list2);
        }

        /**
         * Binds one post row, reusing the holder stored in a recycled view's tag. Every visibility
         * and listener is set again because a recycled row still carries the previous post's
         * state.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_topic_deails_list_itme_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Final so the click listeners below capture this row's post.
            final TopicPostDetailEntity.DataBean.TzBean imgList = mDatas.get(position);

            ImageManager image = new ImageManager(mContext);
            image.loadUrlImage(imgList.getAvatar(), holder.topicItmeImg);
            holder.topicItmeTitle.setText(imgList.getNickname());
            holder.topicItmeTime.setText(imgList.getCtime());
            holder.topicTitle.setText(imgList.getContent());
            // Posts with an empty image path hide the large image. Both branches set visibility so
            // a recycled row never shows an old picture.
            if (!imgList.getImage_path().equals("")){
                holder.topicItmeBig.setVisibility(View.VISIBLE);
                image.loadUrlImage(imgList.getImage_path(), holder.topicItmeBig);
            }else {
                holder.topicItmeBig.setVisibility(View.GONE);
            }
            // is_like "1" shows the filled heart; any other value shows the empty one.
            if (imgList.getIs_like().equals("1")) {
                image.loadResImage(R.mipmap.hongxin, holder.zanImg);
            } else {
                image.loadResImage(R.mipmap.like_no, holder.zanImg);
            }
            // The comment count goes through ToolString.intToString, while the like count is set
            // directly.
            holder.pinglunCount.setText(ToolString.intToString(imgList.getComments_cnt()));
            holder.zanCount.setText(imgList.getPraise_cnt());
            // Shows the post's linked products in a nested list, or hides it when there are none.
            if (imgList.getProd_info().size() != 0) {
                holder.topicListview.setVisibility(View.VISIBLE);
                TopicDeailListAdapter mTopicDeailListAdapter = new TopicDeailListAdapter(mContext, imgList.getProd_info());
                holder.topicListview.setAdapter(mTopicDeailListAdapter);
                holder.topicListview.setDivider(new ColorDrawable(mContext.getResources().getColor(R.color.divider_2)));
                holder.topicListview.setDividerHeight(2);
                holder.topicListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // This position is the tapped product's index in the nested list, not the
                        // post row's index.
                        Intent intent = new Intent(mContext, ShoppingDetailsAty.class);
                        intent.putExtra("id", imgList.getProd_info().get(position).getProd_id());
                        mContext.startActivity(intent);
                    }
                });
            } else {
                holder.topicListview.setVisibility(View.GONE);
            }
            // Nested comment list, shown only when the post has comments.
            if (imgList.getComments_list().size() != 0) {
                holder.topicItmeListview.setVisibility(View.VISIBLE);
                TopicDeailListTowAdapter  mTopicDeailListTowAdapter = new TopicDeailListTowAdapter(mContext, imgList.getComments_list());
                holder.topicItmeListview.setAdapter(mTopicDeailListTowAdapter);
                holder.topicItmeListview.setDivider(new ColorDrawable(mContext.getResources().getColor(R.color.divider_2)));
                holder.topicItmeListview.setDividerHeight(2);
            } else {
                holder.topicItmeListview.setVisibility(View.GONE);
            }
            mGoodView = new GoodView(mContext);
            holder.zanImg.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The filled heart and +1 animation appear at once, before the request and
                    // even when the user has no token.
                    ImageView zanView = (ImageView) v;
                    zanView.setImageResource(R.mipmap.hongxin);
                    mGoodView.setText("+1");
                    mGoodView.show(zanView);
                    // Likes use type 5 with the post id; without a token a login popup opens
                    // instead.
                    if (!ToolSP.get(TopicDeailsAty.this, "auth_token").equals("")) {
                        AddParams("5", imgList.getId());
                    } else {
                        new QuickLoginPpw(TopicDeailsAty.this, rlTopMan);
                    }
                }
            });

            // Shares the topic-level data loaded with the header, not this post's own content.
            holder.share.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    shareUtil.postShare(ShareImg, Sharecontent, ShareUrl, ShareTitle);
                    //分享

                }
            });
            // Stores this post's id before opening the shared dialog, which is how the send button
            // knows which post to comment on.
            holder.pinglunImg.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    commentPostId = imgList.getId();
                    mDig_OrderDialog.show();
                    //评论

                }
            });
            // Tapping the row outside its buttons opens the post's detail screen with its id.
            convertView.setOnClickListener(new OnClickListener() {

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
         * View references for one post row, filled by the row binder in its constructor.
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
            @Bind(R.id.topic_itme_big)
            ImageView topicItmeBig;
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
            @Bind(R.id.topic_listview)
            CustormListView topicListview;
            @Bind(R.id.topic_itme_listview)
            CustormListView topicItmeListview;
            @Bind(R.id.share)
            ImageView share;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Created during activity construction on the main thread, so its messages run there and may
     * update views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message, of any code, hides the progress view and shows the content first.
            rlPgMain.setVisibility(View.GONE);
            detailsScroll.setVisibility(View.VISIBLE);
            switch (msg.what) {
                case 1000:
                    // Fills entity, the share fields and the header views; the share button and
                    // follow click depend on these.
                    entity = (TopicDetailEntity) msg.obj;
                    ShareImg = entity.getData().getImage_path();
                    Sharecontent = entity.getData().getIntro();
                    ShareTitle = entity.getData().getTitle();
                    ShareUrl = entity.getData().getShare_url();
                    imageManager.loadBiurImage(entity.getData().getImage_path(), rlImgTop);
                    baseTitle.setText(entity.getData().getTitle());
                    // Chooses the follow label from is_like "1".
                    if (entity.getData().getIs_like().equals("1")) {
                        imgTopFocus.setText("已关注");
                    } else {
                        imgTopFocus.setText("关注");
                    }
                    guanzhu.setText(entity.getData().getFollow_cnt() + "人关注");
                    nierong.setText(entity.getData().getPosts_cnt() + "条内容");
                    content.setText(entity.getData().getIntro());
                    break;
                // After a successful comment the text is cleared and page 1 of header and list is
                // reloaded; postParams shows the progress view again until a reply arrives.
                case R_SUCCESS:
                    ToolsToast.showShort("发表成功");
                    edittext.setText("");
                    page = 1;
                    postParams(TopicId);
                    topiclist(TopicId, page, 10);
                    break;
                // A successful follow or like triggers the same full page-1 reload, which also
                // brings the updated like counts.
                case Z_SUCCESS:
                    ToolsToast.showShort("关注成功");
                    page = 1;
                    postParams(TopicId);
                    topiclist(TopicId, page, 10);
                    break;
                // Shown for any follow or like failure returned with status 400 or 401.
                case Z_ERROR:
                    ToolsToast.showShort("请不要重复关注");
                    break;
                // Hands the posts of this page to addDate, which replaces or appends by the
                // current page.
                case XQ_SUCCESS:
                    TopicPostDetailEntity Topentity = (TopicPostDetailEntity) msg.obj;
                    addDate(Topentity.getData().getTz());
                    break;
                default:
                    break;
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Glide's clearMemory must be called on the main thread, so the check skips it otherwise.
        if (Util.isOnMainThread()) {
            Glide.get(TopicDeailsAty.this.getApplicationContext()).clearMemory();
        }
    }

    /**
     * Reports resume to both analytics SDKs; each call pairs with the one in onPause so visit time
     * is counted.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        MobclickAgent.onResume(TopicDeailsAty.this);
    }

    /**
     * Matching pause report for the two onResume calls.
     */
    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(TopicDeailsAty.this);
    }
}
