/*
 * Shows the detail page for one followed item, identified by an id taken from a deep-link URI or
 * an intent extra. It fills a header, an intro text and a product list, and offers a side drawer
 * with a category tree. onCreate starts two loads: the detail request (AParams) through OkHttp and
 * the category request (HotweatherRequest) on a plain thread. Both post their results as Messages
 * to the one main-thread handler, which updates the views. The follow button posts to AddParams,
 * and a successful follow re-runs AParams to refresh the page. Scrolling fades the title bar's
 * background in over the height of the header image.
 */
package com.dranevia.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.dranevia.adapter.MarkFocusExListViewAdapter;
import com.dranevia.adapter.ZMonthlyFocusListAdapter;
import com.dranevia.base.BaseActivity;
import com.dranevia.dialog.QuickLoginPpw;
import com.dranevia.entity.BaseTotalEntity;
import com.dranevia.entity.ExListView;
import com.dranevia.entity.MonthlyFocusListEnrity;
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
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class MonthlyFocusListAty extends BaseActivity implements ObservableScrollView.ScrollViewListener {
    @Bind(R.id.ben_operating)
    TextView benOperating;
    @Bind(R.id.top_operating)
    TextView topOperating;
    @Bind(R.id.all_operating)
    TextView allOperating;
    @Bind(R.id.view_1)
    View view1;
    @Bind(R.id.view_2)
    View view2;
    @Bind(R.id.big_img_operating)
    ImageView bigImgOperating;
    @Bind(R.id.text_operating_attention)
    TextView textOperatingAttention;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.operating_text)
    TextView operatingText;
    @Bind(R.id.lin_operating)
    LinearLayout linOperating;
    @Bind(R.id.operating_weeks)
    LinearLayout operatingWeeks;
    ImageManager imageManager;
    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_cart)
    ImageView baseCart;
    @Bind(R.id.base_share)
    ImageView baseShare;
    @Bind(R.id.base_transparent)
    RelativeLayout baseTransparent;
    @Bind(R.id.detailsscroll)
    ObservableScrollView detailsscroll;
    @Bind(R.id.rl_pg_main)
    RelativeLayout rlPgMain;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.img_top_focus)
    TextView imgTopFocus;
    @Bind(R.id.ben_listview)
    CustormListView benListview;
    @Bind(R.id.top_listview)
    CustormListView topListview;
    @Bind(R.id.mark_rl)
    RelativeLayout markRl;

    /** 请求 详情 失败 */
    public static final int ERROR = 1001;
    /** 请求 详情 成功 */
    public static final int SUCCESS = 1000;
    /**
     * Id of the item shown. It is reused by the follow request and by the refresh after a
     * successful follow.
     */
    String strid = "";
    MonthlyFocusListEnrity mBanner;
    /**
     * Set once from the header image's laid-out height. It bounds the scroll range over which the
     * title bar fades in.
     */
    private int imageHeight;
    /**
     * The four share fields are filled from the detail response. Until that arrives they stay
     * empty, and the share button posts empty values.
     */
    String ShareImg = "";
    String Sharecontent = "";
    String ShareUrl = "";
    String ShareTitle = "";
    String h5id = "";
    /** 关注成功 */
    public static final int Z_SUCCESS = 1113;
    /** 返回的状态码有问题 */
    public static final int Z_ERROR = 1114;

    ImageView sidebar;
    CustomDrawerLayout mDrawerLayout;
    /**
     * Updated only by DrawerLayoutStateListener when the drawer fully opens or closes, so it lags
     * while the drawer is sliding.
     */
    private boolean isDirection_right = false;// 抽屉是否已打开
    private RelativeLayout right_drawer;// 侧滑布局
    ExpandableListView exListView;
    MarkFocusExListViewAdapter mMarkSalesExListViewAdapter;
    /** 请求 分类列表 失败 */
    public static final int FIVE_ERROR = 1115;
    /** 请求 分类列表 成功 */
    public static final int FIVE_SUCCESS = 1015;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_monthly_focus);
        ButterKnife.bind(this);
        imageManager = new ImageManager(this);
        // The lists sit inside the scroll view; making them non-focusable keeps them from taking
        // focus when their content is set.
        benListview.setFocusable(false);
        topListview.setFocusable(false);

        benListview.setVisibility(View.VISIBLE);

        Intent i_getvalue = getIntent();
        try {
            // A VIEW action reads the id from the URI's "id" query parameter. Any other launch
            // with extras reads the "id" string extra. Any exception while reading the intent is
            // swallowed, leaving strid empty and no detail request sent.
            if (i_getvalue.getExtras() != null || Intent.ACTION_VIEW.equals(i_getvalue.getAction())) {
                String action = i_getvalue.getAction();
                if (Intent.ACTION_VIEW.equals(action)) {
                    ToolLog.d("shoppingaction" + action);
                    Uri uri = i_getvalue.getData();
                    if (uri != null) {
                        h5id = uri.getQueryParameter("id");
                        strid = h5id;
                        ToolLog.d("shoppingID" + h5id);
                        AParams(h5id);
                    }
                } else {
                    strid = i_getvalue.getStringExtra("id");
                    AParams(strid);
                }

            }
        } catch (Exception e) {

        }
         /*侧滑部分*/
        right_drawer = (RelativeLayout) findViewById(R.id.right_drawer);
        // The drawer views are looked up by hand rather than bound by ButterKnife, so they must be
        // in the layout set above.
        mDrawerLayout = (CustomDrawerLayout) findViewById(R.id.drawer_layout);/* 抽屉*/
        exListView = (ExpandableListView) findViewById(R.id.exListView);/*右侧可展开列表布局 */
        sidebar = (ImageView) findViewById(R.id.sidebar);/*菜单按钮*/

        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);// 开启手势滑动
        mDrawerLayout.setDrawerListener(new DrawerLayoutStateListener());// 抽屉状态监听

        sidebar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialMenu();
            }
        });
        // Starts the category load for the drawer. ScrollData then waits for layout before it
        // attaches the scroll listener.
        HotweatherRequest();
        ScrollData();
    }

    /**
     * Toggles the drawer from the last fully settled state. A tap during an animation still acts
     * on the old state.
     */
    public void materialMenu() {
        if (!isDirection_right) {
            mDrawerLayout.openDrawer(right_drawer);
        } else {
            mDrawerLayout.closeDrawer(right_drawer);
        }
    }

    /**
     * Builds the adapter only on the first call, so later category results are ignored once a tree
     * is shown.
     */
    private void initExListView(ExListView mTreeListExList) {
        if (mMarkSalesExListViewAdapter == null) {
            mMarkSalesExListViewAdapter = new MarkFocusExListViewAdapter(this, mTreeListExList.getData());
            exListView.setAdapter(mMarkSalesExListViewAdapter);
            exListView.setGroupIndicator(null);// 去除树状图标

            exListView.setFocusable(false);
            exListView.setAdapter(mMarkSalesExListViewAdapter);
        }
    }

    /**
     * Shows the progress overlay, then fetches the category JSON on a new thread. A non-empty body
     * is parsed with Gson into FIVE_SUCCESS. An empty body or any exception gives FIVE_ERROR,
     * which the handler has no case for. The Message is always sent, so the handler still hides
     * the overlay.
     */
    public void HotweatherRequest() {
        rlPgMain.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    String json = HttpUrl.doGet("http://www.shop.example/appapi/common/catalogs");

                    if (!json.equals("")) {
                        Gson gson = new Gson();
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

                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Waits for the header image's first layout so that its real height is known. The listener
     * removes itself, so this runs once. It attaches the scroll listener only afterwards, so
     * onScrollChanged never uses an unset imageHeight.
     */
    private void ScrollData() {
        ViewTreeObserver vto = bigImgOperating.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                bigImgOperating.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = bigImgOperating.getHeight();

                detailsscroll.setScrollViewListener(MonthlyFocusListAty.this);
            }
        });
    }

    /**
     * Maps the vertical scroll offset to the title bar's background alpha. At 0 or above it is
     * clear, past imageHeight it is opaque, and in between alpha grows linearly: with imageHeight
     * 400 and y 100, scale is 0.25, 255 × 0.25 = 63.75, cast to 63. If imageHeight is 0, any y
     * above 0 falls to the opaque branch.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y <= 0) {
            baseTransparent.setBackgroundColor(Color.argb(0, 102, 204, 153));
        } else if (y > 0 && y <= imageHeight) {
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            baseTransparent.setBackgroundColor(Color.argb((int) alpha, 102, 204, 153));
        } else {
            baseTransparent.setBackgroundColor(Color.argb(255, 102, 204, 153));
        }
    }

    /**
     * Created during activity construction on the main thread, so handleMessage runs there and may
     * touch views. Every message, including unknown codes, hides the progress overlay and shows
     * the scroll view first.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            rlPgMain.setVisibility(View.GONE);
            detailsscroll.setVisibility(View.VISIBLE);

            switch (msg.what) {

                // Keeps the share fields for the share button, then fills the title, the blurred
                // header image, the follower count, the intro and the product list from the same
                // data object.
                case SUCCESS:
                    mBanner = (MonthlyFocusListEnrity) msg.obj;
                    ShareImg = mBanner.getData().getImage_path();
                    ShareTitle = mBanner.getData().getWv_tag();
                    ShareUrl = mBanner.getData().getShare_url();
                    Sharecontent = mBanner.getData().getIntro();
                    baseTitle.setText(mBanner.getData().getWv_tag());
                    baseTitle.setTextColor(getResources().getColor(R.color.white));
                    imageManager.loadBiurImage(mBanner.getData().getImage_path(), bigImgOperating);
                    textOperatingAttention.setText(mBanner.getData().getSubscribe() + "人关注");
                    textOperatingAttention.setTextColor(getResources().getColor(R.color.white));
                    operatingText.setText(mBanner.getData().getIntro());
                    // The follow label depends on the server's is_subscribe string being "1". Any
                    // other value shows the plain follow label.
                    if (mBanner.getData().getIs_subscribe().equals("1")) {
                        imgTopFocus.setText("已关注");
                    } else {
                        imgTopFocus.setText("关注");
                    }
                    ZMonthlyFocusListAdapter BHomrAdapter = new ZMonthlyFocusListAdapter(MonthlyFocusListAty.this, mBanner.getData().getNow_prods());
                    benListview.setAdapter(BHomrAdapter);
                    benListview.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_2))); // 修改分割线颜色
                    benListview.setDividerHeight(2);    // 修改分割线高度
                    break;

                case FIVE_SUCCESS:
                    ExListView Hotweather = (ExListView) msg.obj;
                    initExListView(Hotweather);
                    break;

                case Z_ERROR:
                    ToolsToast.showShort("不能重复关注");

                    break;

                // Re-requests the detail so the follower count and the follow label reflect the
                // new state.
                case Z_SUCCESS:
                    ToolsToast.showShort("关注成功");
                    AParams(strid);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * base_title is bound to this method but has no case, so its clicks do nothing.
     */
    @OnClick({R.id.base_back, R.id.base_title, R.id.base_cart, R.id.base_share, R.id.img_top_focus,R.id.ben_operating, R.id.top_operating, R.id.all_operating})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.base_cart:
                // An empty stored auth_token counts as logged out. The quick-login popup is then
                // shown anchored on markRl instead of opening the cart.
                if (!ToolSP.get(this, "auth_token").equals("")) {
                    getOperation().forward(ShoppingCartAty.class);
                } else {
                    new QuickLoginPpw(this, markRl);
                }
                break;
            case R.id.base_share:
                ShareUtil shareUtil = new ShareUtil(this);
                shareUtil.postShare(ShareImg, Sharecontent, ShareUrl, ShareTitle);
                break;
            case R.id.img_top_focus:
                if (!ToolSP.get(this, "auth_token").equals("")) {
                    AddParams(strid);
                } else {
                    new QuickLoginPpw(this, markRl);
                }
                break;
            // The three tab cases restyle all three tabs together. The selected tab is made
            // non-clickable so it cannot be re-selected, and the other two are re-enabled.
            case R.id.ben_operating:
                benOperating.setBackgroundResource(R.mipmap.huakuaizs);
                topOperating.setBackgroundResource(R.mipmap.huakuaizx);
                allOperating.setBackgroundResource(R.mipmap.huakuaiyx);
                benOperating.setTextColor(Color.parseColor("#FFFFFF"));
                topOperating.setTextColor(Color.parseColor("#696969"));
                allOperating.setTextColor(Color.parseColor("#696969"));
                view2.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                benListview.setVisibility(View.VISIBLE);
                topListview.setVisibility(View.GONE);

                benOperating.setClickable(false);
                topOperating.setClickable(true);
                allOperating.setClickable(true);
                break;
            // This tab swaps the visible list to topListview.
            case R.id.all_operating:
                benOperating.setBackgroundResource(R.mipmap.huakuaiyxx);
                topOperating.setBackgroundResource(R.mipmap.huakuaizx);
                allOperating.setBackgroundResource(R.mipmap.huakuaiys);
                view2.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                benListview.setVisibility(View.GONE);
                topListview.setVisibility(View.VISIBLE);

                benOperating.setTextColor(Color.parseColor("#696969"));
                topOperating.setTextColor(Color.parseColor("#696969"));
                allOperating.setTextColor(Color.parseColor("#FFFFFF"));

                benOperating.setClickable(true);
                topOperating.setClickable(true);
                allOperating.setClickable(false);
                break;
            // This tab changes only styling and clickability; which list is visible stays as
            // before.
            case R.id.top_operating:
                benOperating.setBackgroundResource(R.mipmap.huakuaiyxx);
                topOperating.setBackgroundResource(R.mipmap.huakuaiyd);
                allOperating.setBackgroundResource(R.mipmap.huakuaiyx);
                view2.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                benOperating.setTextColor(Color.parseColor("#696969"));
                topOperating.setTextColor(Color.parseColor("#FFFFFF"));
                allOperating.setTextColor(Color.parseColor("#696969"));

                benOperating.setClickable(true);
                topOperating.setClickable(false);
                allOperating.setClickable(true);
                break;
            default:
                break;
        }

    }

    /**
     * Sends the follow request as a GET with the id URL-encoded and the stored auth_token as a
     * header. The callback runs on an OkHttp thread, so the result goes through the handler.
     * Status "200" gives Z_SUCCESS, and "400" or "401" give Z_ERROR. Any other status, or a JSON
     * error, leaves what at 0, which the handler ignores beyond its view toggles.
     */
    public void AddParams(final String related_id) {

        String url = "https://www.shop.example/appapi/mine/collection?type=7&action=101&related_id=" + Uri.encode(related_id);
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token", ToolSP.get(this, "auth_token"))
                .build();
        Call call = okHttpClient.newCall(request);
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
                        JSONObject jsonObj = new JSONObject(htmlStr);
                        String status = jsonObj.getString("status");
                        if (status.equals("200")) {
                            Gson gson = new Gson();
                            BaseTotalEntity RootStr = gson.fromJson(htmlStr, BaseTotalEntity.class);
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
     * Hides the scroll view until the handler shows it again, so stale content is not visible
     * during a reload. A network failure sends ERROR, and the handler treats that like any unknown
     * code.
     */
    public void AParams(final String tab_id) {

        detailsscroll.setVisibility(View.GONE);
        String url = "https://www.shop.example/appapi/wind_vane/wind_vane_detail?tab_id=" + Uri.encode(tab_id);
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token", ToolSP.get(this, "auth_token"))
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject jsonObj = new JSONObject(htmlStr);
                        String status = jsonObj.getString("status");
                        if (status.equals("200")) {
                            Gson gson = new Gson();
                            MonthlyFocusListEnrity RootStr = gson.fromJson(htmlStr, MonthlyFocusListEnrity.class);
                            msg.what = SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = ERROR;
                        } else if (status.equals("401")) {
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


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Util.isOnMainThread()) {
            // called from the main thread so go ahead and clear the memory cache
            Glide.get(getApplicationContext()).clearMemory();
        }
    }

    /**
     * The social SDK service looked up under the descriptor shown. onActivityResult uses it to
     * find the SSO handler for a returning authorization.
     */
    private UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.login");

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /** 转交 SSO 授权回调 */
        super.onActivityResult(requestCode, resultCode, data);
        // A null handler means the request code does not belong to an SSO login, so nothing is
        // forwarded.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * Index of the one expanded group, or -1 when none is open. For example, tapping group 2 with
     * the flag at -1 expands 2. Tapping 2 again collapses it and resets to -1. Tapping 3 while 2
     * is open collapses 2 and expands 3.
     */
    private int expandFlag = -1;//控制列表的展开

    // 自定义列表点击监听
    class GroupClickListener implements ExpandableListView.OnGroupClickListener {

        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

            if (expandFlag == -1) {
                // 展开被选的group
                exListView.expandGroup(groupPosition);
                // 设置被选中的group置于顶端。
                exListView.setSelectedGroup(groupPosition);
                expandFlag = groupPosition;
            } else if (expandFlag == groupPosition) {
                exListView.collapseGroup(expandFlag);
                expandFlag = -1;
            } else {
                exListView.collapseGroup(expandFlag);
                // 展开被选的group
                exListView.expandGroup(groupPosition);
                // 设置被选中的group置于顶端。
                exListView.setSelectedGroup(groupPosition);
                expandFlag = groupPosition;
            }
            // Returning true marks the click as handled, so the list's own expand and collapse
            // does not also run.
            return true;
        }

    }

    /**
     * Keeps isDirection_right in step with the drawer for materialMenu.
     */
    private class DrawerLayoutStateListener extends
            DrawerLayout.SimpleDrawerListener {
        // drawer完全被打开
        @Override
        public void onDrawerOpened(View drawerView) {
            isDirection_right = true;
        }

        // drawer完全被关闭
        @Override
        public void onDrawerClosed(View drawerView) {
            isDirection_right = false;
        }
    }

    /**
     * The two analytics SDKs are notified in pairs here and in onPause, so each visit is opened
     * and closed in both.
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
