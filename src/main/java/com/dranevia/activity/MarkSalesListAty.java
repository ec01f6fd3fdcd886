/*
 * Shows the detail of one ranking: a header with title, follower count and update date, two lists
 * swapped by two tab buttons, and an expandable list inside a right-hand drawer. onCreate starts
 * the drawer-list request and, when an id arrives by a VIEW intent's data URI or an id extra, the
 * detail request. Both run off the main thread and report only through Message codes sent to
 * handler, which is the one place views are updated. Following a ranking needs a stored
 * auth_token, and a successful follow reloads the detail. Scrolling fades the title bar as the
 * header image goes out of view.
 */
package com.dranevia.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ExpandableListView;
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
import com.dranevia.adapter.AMarkSalesListAdapter;
import com.dranevia.adapter.MarkSalesExListViewAdapter;
import com.dranevia.adapter.ZMarkSalesListAdapter;
import com.dranevia.base.BaseActivity;
import com.dranevia.dialog.QuickLoginPpw;
import com.dranevia.entity.BaseTotalEntity;
import com.dranevia.entity.ExListView;
import com.dranevia.entity.MarkSalesListEnrity;
import com.dranevia.http.CrashUtil;
import com.dranevia.http.HttpUrl;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.shareutil.ShareUtil;
import com.dranevia.tools.ToolLog;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolsToast;
import com.dranevia.view.ObservableScrollView;
import com.dranevia.view.custormView.CustomDrawerLayout;
import com.dranevia.view.custormView.CustormListView;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Implements the scroll listener so onScrollChanged can fade the title bar. It is registered only
 * once the header image has been measured.
 */
public class MarkSalesListAty extends BaseActivity implements ObservableScrollView.ScrollViewListener {
    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_share)
    TextView baseShare;
    @Bind(R.id.big_img_operating)
    ImageView bigImgOperating;
    @Bind(R.id.base_title1)
    TextView baseTitle1;
    @Bind(R.id.text_operating_attention)
    TextView textOperatingAttention;
    @Bind(R.id.base_transparent)
    LinearLayout baseTransparent;
    @Bind(R.id.detailsscroll)
    ObservableScrollView detailsscroll;
    @Bind(R.id.zhou_listview)
    CustormListView zhouListview;
    @Bind(R.id.zong_listview)
    CustormListView zongListview;
    @Bind(R.id.img_top_focus)
    TextView imgTopFocus;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.ben_operating)
    TextView benOperating;
    @Bind(R.id.all_operating)
    TextView allOperating;
    @Bind(R.id.operating_weeks)
    LinearLayout operatingWeeks;
    @Bind(R.id.operating_text)
    TextView operatingText;
    @Bind(R.id.rl_pg_main)
    RelativeLayout rlPgMain;
    @Bind(R.id.qidongduoxuan_textview)
    TextView qidongduoxuanTextview;
    /**
     * Last successful detail response. It is null until message 1000 arrives, which is why the
     * follow button stays unclickable until then.
     */
    MarkSalesListEnrity mBanner;
    String MarkId = "";
    /**
     * Filled only from the id query parameter of a VIEW intent's data URI.
     */
    String h5id = "";
    @Bind(R.id.right_drawer)
    RelativeLayout rightDrawer;
    /**
     * Same view as rightDrawer, looked up again in onCreate; the drawer open and close calls use
     * this reference.
     */
    private RelativeLayout right_drawer;
    /**
     * True while the drawer is open. DrawerLayoutStateListener keeps it current, so materialMenu
     * can toggle correctly even after the user swipes the drawer.
     */
    private boolean isDirection_right = false;
    CustomDrawerLayout mDrawerLayout;
    /**
     * Message codes for handler. The detail-loaded code 1000 and the generic failure code 1001 are
     * written as literals instead.
     */
    public static final int FIVE_SUCCESS = 1015;
    public static final int Z_SUCCESS = 1113;
    public static final int Z_ERROR = 1114;
    public static final int FIVE_ERROR = 1115;
    ExpandableListView exListView;
    MarkSalesExListViewAdapter mMarkSalesExListViewAdapter;
    ImageManager imageManager;
    /**
     * Rank id read from the id string extra when the activity is started without a VIEW action.
     */
    String id = "";
    ImageView sidebar;
    /**
     * Share fields are filled from the detail response. A share tapped before it arrives passes
     * four empty strings.
     */
    String ShareImg = "";
    String Sharecontent = "";
    String ShareUrl = "";
    String ShareTitle = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_mark_sales_);
        ButterKnife.bind(this);
        imageManager = new ImageManager(this);
        // The lists are made unfocusable so they don't take focus when filled inside the scroll
        // view. The content scroll view stays hidden until a detail or failure message shows it.
        zhouListview.setFocusable(false);
        zongListview.setFocusable(false);
        // Kept unclickable until message 1000 sets mBanner, because onClick dereferences mBanner
        // for this button.
        imgTopFocus.setClickable(false);
        zhouListview.setVisibility(View.VISIBLE);
        zongListview.setVisibility(View.GONE);
        detailsscroll.setVisibility(View.GONE);
        // Plain lookups for views this class keeps under other names or that have no bound field,
        // such as the drawer layout and the expandable list.
        right_drawer = (RelativeLayout) findViewById(R.id.right_drawer);
        mDrawerLayout = (CustomDrawerLayout) findViewById(R.id.drawer_layout);
        exListView = (ExpandableListView) findViewById(R.id.exListView);
        sidebar = (ImageView) findViewById(R.id.sidebar);
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        mDrawerLayout.setDrawerListener(new DrawerLayoutStateListener());
        // Replaces the debounced listener set on sidebar during binding; both end in materialMenu.
        sidebar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialMenu();
            }
        });
        // Starts the drawer-list request, which makes rlPgMain visible. That layout stays up until
        // a detail or failure message hides it, since the list's own success message does not.
        HotweatherRequest();
        Intent i_getvalue = getIntent();
        try {
            // Two entry paths. A VIEW intent carries the id in its data URI's id parameter, and
            // any other intent with extras carries it as the id extra. A VIEW intent without data,
            // or an intent with neither extras nor VIEW action, starts no detail request at all.
            if (i_getvalue.getExtras() != null || Intent.ACTION_VIEW.equals(i_getvalue.getAction())) {
                String action = i_getvalue.getAction();
                if (Intent.ACTION_VIEW.equals(action)) {
                    ToolLog.d("shoppingaction" + action);
                    Uri uri = i_getvalue.getData();
                    if (uri != null) {
                        h5id = uri.getQueryParameter("id");
                        ToolLog.d("shoppingID" + h5id);
                        postParams(h5id);
                    }
                } else {
                    id = i_getvalue.getStringExtra("id");
                    postParams(id);
                }
            }
        }catch (Exception e){
            // Any exception while reading the intent is reported like a failed request, which
            // restores the content view.
            handler.sendEmptyMessage(1001);
        }

        ToolLog.d("urlaaa" + MarkId);
        // Defers scroll fading until the header image has a measured height.
        ScrollData();
    }


    @OnClick({R.id.base_back, R.id.base_share, R.id.base_title, R.id.img_top_focus, R.id.ben_operating, R.id.all_operating, R.id.sidebar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            // Title and share button both share whatever the four Share fields hold at the moment
            // of the click.
            case R.id.base_share:
            case R.id.base_title:
                ShareUtil shareUtil = new ShareUtil(MarkSalesListAty.this);
                shareUtil.postShare(ShareImg, Sharecontent, ShareUrl, ShareTitle);
                break;
            case R.id.img_top_focus:
                // A non-empty stored auth_token is taken as logged in, and the follow request then
                // uses the rank id from the loaded detail. Otherwise a quick-login popup is
                // constructed with the drawer layout as its parent, and nothing else is done with
                // the reference here.
                if (!ToolSP.get(MarkSalesListAty.this, "auth_token").equals("")) {
                    AddParams(mBanner.getData().getCata_info().getRank_id());
                } else {
                    QuickLoginPpw nQuickLoginPpw = new QuickLoginPpw(MarkSalesListAty.this, mDrawerLayout);
                }
                break;
            // The tab buttons swap background images, text colours (white #FFFFFF for the active
            // one, grey #696969 for the other) and which list is visible. Pressing ben_operating
            // also makes that button unclickable while its list is shown.
            case R.id.ben_operating:
                benOperating.setBackgroundResource(R.mipmap.huakuaizs);
                allOperating.setBackgroundResource(R.mipmap.huakuaiyx);
                benOperating.setTextColor(Color.parseColor("#FFFFFF"));
                allOperating.setTextColor(Color.parseColor("#696969"));
                zongListview.setVisibility(View.GONE);
                zhouListview.setVisibility(View.VISIBLE);
                benOperating.setClickable(false);
                allOperating.setClickable(true);
                break;
            case R.id.all_operating:
                benOperating.setBackgroundResource(R.mipmap.huakuaiyxx);
                allOperating.setBackgroundResource(R.mipmap.huakuaiys);
                benOperating.setTextColor(Color.parseColor("#696969"));
                allOperating.setTextColor(Color.parseColor("#FFFFFF"));
                zongListview.setVisibility(View.VISIBLE);
                zhouListview.setVisibility(View.GONE);
                benOperating.setClickable(true);
                allOperating.setClickable(true);
                break;
            case R.id.sidebar:
                materialMenu();
                break;

        }
    }

    /**
     * Toggles on the flag, not on the drawer's live state. The flag changes only in the drawer
     * listener's opened and closed callbacks, so a tap during the opening animation calls
     * openDrawer again.
     */
    public void materialMenu() {
        if (!isDirection_right) {
            mDrawerLayout.openDrawer(right_drawer);
        } else {
            mDrawerLayout.closeDrawer(right_drawer);
        }
    }

    /**
     * Built while the activity is constructed on the main thread, so it runs on the main looper.
     * The worker thread and the OkHttp callback threads send results here so that views are
     * touched only on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Detail loaded. Stores the response, swaps the loading layout for the content,
                // fills the share fields and header, and unlocks the follow button. Each list then
                // gets a fresh adapter built from its part of the response.
                case 1000:
                    mBanner = (MarkSalesListEnrity) msg.obj;
                    rlPgMain.setVisibility(View.GONE);
                    detailsscroll.setVisibility(View.VISIBLE);
                    ShareImg = mBanner.getData().getCata_info().getImage_path();
                    Sharecontent = mBanner.getData().getCata_info().getIntro();
                    ShareTitle = mBanner.getData().getCata_info().getC_name();
                    ShareUrl = mBanner.getData().getCata_info().getShare_url();
                    imgTopFocus.setClickable(true);
                    baseTitle1.setText(mBanner.getData().getCata_info().getC_name());
                    baseTitle1.setTextColor(getResources().getColor(R.color.white));
                    textOperatingAttention.setTextColor(getResources().getColor(R.color.white));
                    imageManager.loadResImage(R.mipmap.rank_detail, bigImgOperating);
                    textOperatingAttention.setText(mBanner.getData().getCata_info().getSubscribe() + "人关注");
                    operatingText.setText("更新于" + mBanner.getData().getCata_info().getUpdate_date());
                    // An is_subscribe of exactly "1" selects the already-followed label; any other
                    // value selects the plain follow label.
                    if (mBanner.getData().getCata_info().getIs_subscribe().equals("1")) {
                        imgTopFocus.setText("已关注");
                    } else {
                        imgTopFocus.setText("关注");
                    }

                    ZMarkSalesListAdapter mHomrAdapter = new ZMarkSalesListAdapter(MarkSalesListAty.this, mBanner.getData().getZranklist());
                    zhouListview.setAdapter(mHomrAdapter);
                    AMarkSalesListAdapter mHomrAdaptera = new AMarkSalesListAdapter(MarkSalesListAty.this, mBanner.getData().getAllranklist());
                    zongListview.setAdapter(mHomrAdaptera);
                    break;
                // Drawer-list data goes to initExListView, which uses only the first response it
                // receives.
                case FIVE_SUCCESS:
                    ExListView Hotweather = (ExListView) msg.obj;
                    initExListView(Hotweather);
                    break;
                // The follow succeeded, so the detail is fetched again with MarkId and the
                // follower count and button label come back from the server.
                case Z_SUCCESS:
                    ToolsToast.showShort("关注成功");
                    postParams(MarkId);
                    break;
                // Covers statuses 400 and 401 and a null body from the follow request. It restores
                // the content view that AddParams hid.
                case Z_ERROR:
                    ToolsToast.showShort("请不要重复关注");
                    rlPgMain.setVisibility(View.GONE);
                    detailsscroll.setVisibility(View.VISIBLE);
                    break;
                // Generic failure from either request, or from reading the intent. It shows the
                // content view even when no detail has ever loaded into it.
                case 1001:
                    ToolsToast.showShort("请求失败，请稍后重试");
                    rlPgMain.setVisibility(View.GONE);
                    detailsscroll.setVisibility(View.VISIBLE);
                    break;
                // Drawer-list failure only shows a toast and leaves rlPgMain as it is.
                case FIVE_ERROR:
                    ToolsToast.showShort("分类加载失败");
                    break;
            }
        }
    };

    /**
     * Creates and attaches the adapter on the first call only; a later call leaves the existing
     * adapter and its data unchanged. Passing null to setGroupIndicator removes the default expand
     * indicator.
     */
    private void initExListView(ExListView mTreeListExList) {
        if (mMarkSalesExListViewAdapter == null) {
            mMarkSalesExListViewAdapter = new MarkSalesExListViewAdapter(this, mTreeListExList.getData());
            exListView.setAdapter(mMarkSalesExListViewAdapter);
            exListView.setGroupIndicator(null);
            exListView.setFocusable(false);
            exListView.setAdapter(mMarkSalesExListViewAdapter);
        }
    }

    private int expandFlag = -1;

    class GroupClickListener implements ExpandableListView.OnGroupClickListener {
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            if (expandFlag == -1) {
                // 展开被选的group
                exListView.expandGroup(groupPosition);
                // 设置被选中的group置于顶端
                exListView.setSelectedGroup(groupPosition);
                expandFlag = groupPosition;
            } else if (expandFlag == groupPosition) {
                exListView.collapseGroup(expandFlag);
                expandFlag = -1;
            } else {
                exListView.collapseGroup(expandFlag);
                // 展开被选的group
                exListView.expandGroup(groupPosition);
                // 设置被选中的group置于顶端
                exListView.setSelectedGroup(groupPosition);
                expandFlag = groupPosition;
            }
            return true;
        }
    }


    /**
     * Fetches the drawer list with a blocking GET on a new thread. The result comes back as
     * FIVE_SUCCESS carrying the parsed ExListView, or as FIVE_ERROR for an empty body or any
     * exception during fetch or parsing.
     */
    public void HotweatherRequest() {
        rlPgMain.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    final String url = "http://www.shop.example/appapi/common/catalogs";
                    String json = HttpUrl.doGet(url);
                    // An empty response string counts as failure and is never handed to Gson.
                    boolean str = json.equals("");
                    Gson gson = new Gson();
                    if (str == false) {
                        ExListView HotweatherEntity = gson.fromJson(json, ExListView.class);
                        msg.obj = HotweatherEntity;
                        msg.what = FIVE_SUCCESS;
                    } else {
                        msg.what = FIVE_ERROR;

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = FIVE_ERROR;


                }
                // Each path sets msg.what before this point, so the main thread always gets
                // exactly one of the two codes.
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Follows a ranking. It hides the content, shows rlPgMain, and sends an authenticated GET
     * through OkHttp, whose callbacks run off the main thread. Uri.encode keeps the id from
     * breaking the query string; for example, an id of a b is sent as a%20b.
     */
    public void AddParams(String related_id) {
        rlPgMain.setVisibility(View.VISIBLE);
        detailsscroll.setVisibility(View.GONE);

        String url = "https://www.shop.example/appapi/mine/collection" + "?type=3" +
                "&action=" + "101" +
                "&related_id=" + Uri.encode(related_id);
        OkHttpClient okHttpClient = new OkHttpClient();
        final FormBody.Builder formBody = new FormBody.Builder();
        final Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token", ToolSP.get(MarkSalesListAty.this, "auth_token"))
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1001);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Starts as 1001, so a JSON error, a missing status field or an unlisted status
                // such as 500 all end as the generic failure. A 200 status gives Z_SUCCESS, and
                // 400 or 401 gives Z_ERROR.
                Message msg = new Message();
                msg.what = 1001;
                BaseTotalEntity RootStr;
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(htmlStr);
                        String status = jsonObject.getString("status");
                        if (status.equals("200")) {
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
                        String str = CrashUtil.Exception2String(e);
                        ToolLog.d("aaa" + str);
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
     * Loads the detail for id using the same request pattern as AddParams, sending the stored
     * token as the auth_token header.
     */
    private void postParams(String id) {
        // remembered so the detail can be reloaded after following
        MarkId = id;
        rlPgMain.setVisibility(View.VISIBLE);
        detailsscroll.setVisibility(View.GONE);
        String url = "https://www.shop.example/appapi/wind_vane/rank_detail" + "?rank_id=" + Uri.encode(id);
        OkHttpClient okHttpClient = new OkHttpClient();
        final FormBody.Builder formBody = new FormBody.Builder();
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
                // Only status 200 is parsed into MarkSalesListEnrity and sent as 1000. Statuses
                // 400, 404, 204 and 401, any other status, and a JSON error all leave the preset
                // 1001 in place.
                Message msg = new Message();
                msg.what = 1001;
                final MarkSalesListEnrity RootStr;
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(htmlStr);
                        String status = jsonObject.getString("status");
                        if (status.equals("200")) {
                            Gson gson = new Gson();
                            RootStr = gson.fromJson(htmlStr, MarkSalesListEnrity.class);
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
                        String str = CrashUtil.Exception2String(e);
                        ToolLog.d("报错信息" + str);
                        e.printStackTrace();
                    }

                } else {
                    msg.what = 1001;

                }
                // Sent exactly once per response, whichever branch ran.
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Header image height in pixels. It is 0 until the layout listener in ScrollData records it.
     */
    private int imageHeight;

    /**
     * Waits for a layout pass so the header image has a height, removes the listener so it runs
     * only once, and only then registers for scroll events. Registering earlier would make the
     * fade treat the image as 0 pixels tall and jump straight to opaque.
     */
    private void ScrollData() {
        ViewTreeObserver vto = bigImgOperating.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bigImgOperating.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = bigImgOperating.getHeight();
                detailsscroll.setScrollViewListener(MarkSalesListAty.this);
            }
        });
    }

    /**
     * Alpha rises linearly with the scroll offset across the image height, while the colour stays
     * RGB 102, 204, 153. For example, imageHeight 400 and y 100 give scale 0.25 and alpha 63.75,
     * which is cast to 63. With imageHeight 0 the middle branch cannot be entered for y > 0, so no
     * division by zero occurs.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y <= 0) {   //设置标题的背景颜色
            baseTransparent.setBackgroundColor(Color.argb(0, 102, 204, 153));
        } else if (y > 0 && y <= imageHeight) { //滑动距离小于图片的高度时，设置背景颜色透明度渐变
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            baseTransparent.setBackgroundColor(Color.argb((int) alpha, 102, 204, 153));
        } else {    //滑动到banner下面设置普通颜色
            baseTransparent.setBackgroundColor(Color.argb(255, 102, 204, 153));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Glide's memory clearing must run on the main thread, hence the check before calling it.
        if (Util.isOnMainThread()) {
            Glide.get(getApplicationContext()).clearMemory();
        }
    }


    /**
     * Social service whose configuration supplies the SSO handler for results returned to this
     * screen.
     */
    private UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.login");

    /**
     * Passes a returned result to the SSO handler registered for its request code, if there is
     * one. Results with no matching handler are left to the superclass call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /** 使用SSO授权必须添加如下代码 */

        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Both analytics services get a resume call here paired with a pause call in onPause,
        // marking when this screen is in the foreground.
        StatService.onResume(this);
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
    }

    /**
     * Keeps isDirection_right in step with the drawer, whether it was moved by materialMenu or by
     * a swipe. The flag changes only once opening or closing has finished.
     */
    private class DrawerLayoutStateListener extends
            DrawerLayout.SimpleDrawerListener {
        @Override
        public void onDrawerOpened(View drawerView) {
            isDirection_right = true;
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            isDirection_right = false;
        }
    }
}
