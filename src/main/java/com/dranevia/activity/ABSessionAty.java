/*
 * Shows one special topic: onCreate takes a topic id from a VIEW intent's id query parameter or
 * from an id extra, and BannerRequest fetches its details on an OkHttp background thread. The
 * callback posts a message to a main-thread Handler: what 1000 with the parsed entity, or 1001.
 * The handler hides the loading layout, fills the header and horizontal list, and shows either the
 * expandable list or the grid depending on special_type. The share fields set there feed the share
 * button and the collapsed title, and the header height measured after first layout drives the
 * toolbar fade in onScrollChanged.
 */
package com.dranevia.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.adapter.ABSessionAbapter;
import com.dranevia.adapter.ABSessionTabItmeAbapter;
import com.dranevia.adapter.AbSessionHorizontalAdapter;
import com.dranevia.base.BaseActivity;
import com.dranevia.dialog.QuickLoginPpw;
import com.dranevia.entity.AbSessionEntity;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.shareutil.ShareUtil;
import com.dranevia.tools.ToolLog;
import com.dranevia.tools.ToolSP;
import com.dranevia.view.HorizontalList;
import com.dranevia.view.ObservableScrollView;
import com.dranevia.view.custormView.CustormExListView;
import com.dranevia.view.custormView.CustormGridView;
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

public class ABSessionAty extends BaseActivity implements ObservableScrollView.ScrollViewListener{

    @Bind(R.id.rl_pg_main)
    RelativeLayout rlPgMain;
    @Bind(R.id.rl_img_top)
    ImageView rlImgTop;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.aaa)
    View aaa;
    @Bind(R.id.home_party_horizon_listview)
    HorizontalList homePartyHorizonListview;
    @Bind(R.id.gridview)
    CustormGridView gridview;
    @Bind(R.id.gridView1)
    CustormExListView gridView1;
    @Bind(R.id.re_la)
    RelativeLayout reLa;
    @Bind(R.id.details_scroll)
    ObservableScrollView detailsScroll;
    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_cart)
    TextView baseCart;
    @Bind(R.id.base_share)
    TextView baseShare;
    @Bind(R.id.basetransparent)
    RelativeLayout baseTransparent;
    @Bind(R.id.mark_rl)
    RelativeLayout markRl;
    /**
     * Built on the first 1000 message that takes the expandable-list branch; while it is non-null,
     * initExListView does nothing.
     */
    ABSessionAbapter mABSessionAbapter;
    /**
     * Height in pixels of the header image, set once after its first layout and zero until then.
     */
    private int imageHeight;
    ImageManager imageManager;
    /**
     * Topic id from the id extra; it stays empty when the activity was opened by a VIEW intent,
     * whose id goes into h5id instead.
     */
    String id = "";
    /**
     * Share data copied from the loaded topic; these fields stay empty until a 1000 message
     * arrives, so sharing before then passes empty strings to postShare.
     */
    String ShareImg = "";
    String Sharecontent = "";
    String ShareUrl = "";
    String ShareTitle="";
    AbSessionHorizontalAdapter mAbSessionHorizontalAdapter;
    String h5id = "";
    /**
     * Starts with the scroll area and horizontal list hidden, leaving rlPgMain showing until the
     * handler hides it on a 1000 or 1001 message.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_a_b_session);
        ButterKnife.bind(this);
        imageManager = new ImageManager(this);
        // Clearing focusability keeps both lists from taking focus when their adapters are set.
        gridView1.setFocusable(false);
        gridview.setFocusable(false);
        detailsScroll.setVisibility(View.GONE);
        homePartyHorizonListview.setVisibility(View.GONE);
        Intent i_getvalue = getIntent();
        try {
            // A request is made only when there are extras or the action is VIEW; with neither,
            // nothing is fetched and rlPgMain stays visible. A VIEW intent with no data Uri also
            // fetches nothing.
            if (i_getvalue.getExtras() != null || Intent.ACTION_VIEW.equals(i_getvalue.getAction())) {
                String action = i_getvalue.getAction();

                if (Intent.ACTION_VIEW.equals(action)) {
                    ToolLog.d("shoppingaction" + action);
                    Uri uri = i_getvalue.getData();

                    if (uri != null) {
                        // For a link whose query is id=42, h5id becomes "42".
                        h5id = uri.getQueryParameter("id");
                        ToolLog.d("shoppingID" + h5id);
                        BannerRequest(h5id);
                    }
                } else {
                    id = i_getvalue.getStringExtra("id");
                    BannerRequest(id);

                }

            }
        } catch (Exception e) {
            // BannerRequest only enqueues the call, so this catch covers reading the intent and
            // building the request; network and parse failures are handled in the callback.
            e.printStackTrace();
            handler.sendEmptyMessage(1001);
        }
        // Registers the header measurement now; it runs on the first layout pass, independent of
        // the request.
        ScrollData();
    }

    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * views even though the messages come from OkHttp's background callbacks.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    AbSessionEntity mBanner = (AbSessionEntity) msg.obj;
                    detailsScroll.setVisibility(View.VISIBLE);

                    rlPgMain.setVisibility(View.GONE);
                    // These fields are read later by the share button and, for the title, by
                    // onScrollChanged once the header has scrolled past.
                    ShareImg=mBanner.getData().getImage_path();
                    Sharecontent=mBanner.getData().getIntro();
                    ShareUrl=mBanner.getData().getShare_url();
                    ShareTitle=mBanner.getData().getTitle();
                    title.setText(mBanner.getData().getTitle());
                    imageManager.loadUrlImageto(mBanner.getData().getImage_path(), rlImgTop);
                    content.setText(mBanner.getData().getIntro());
                    mAbSessionHorizontalAdapter = new AbSessionHorizontalAdapter(ABSessionAty.this, mBanner.getData().getItems());
                    homePartyHorizonListview.setAdapter(mAbSessionHorizontalAdapter);
                    // A tap marks that position as selected in the horizontal adapter and redraws
                    // its rows.
                    homePartyHorizonListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            mAbSessionHorizontalAdapter.setSeclection(position);
                            mAbSessionHorizontalAdapter.notifyDataSetChanged();
                        }

                    });
                    // special_type "1" selects the expandable list grouped by item; any other
                    // value shows the flat grid of the first item's products.
                    if (mBanner.getData().getSpecial_type().equals("1")) {
                        initExListView(mBanner);
                        gridview.setVisibility(View.GONE);
                        gridView1.setVisibility(View.VISIBLE);
                    } else {
                        initDataListView(mBanner);
                        gridview.setVisibility(View.VISIBLE);
                        gridView1.setVisibility(View.GONE);
                    }
                    break;
                // Failure hides rlPgMain and shows a short toast; the content area stays hidden.
                case 1001:
                    rlPgMain.setVisibility(View.GONE);
                    Toast.makeText(ABSessionAty.this, "加载失败", Toast.LENGTH_SHORT).show();
                    break;
                // what 0 arrives when the callback saw an unlisted status or a parse exception; it
                // changes nothing, so rlPgMain stays visible.
                default:
                    break;
            }

        }

        ;
    };

    /**
     * Shows only the products of the first item, so the items list must hold at least one entry;
     * an empty list throws IndexOutOfBoundsException.
     */
    private void initDataListView(AbSessionEntity mBanner) {
        gridview.setAdapter(new ABSessionTabItmeAbapter(ABSessionAty.this, mBanner.getData().getItems().get(0).getProds()));
    }


    /**
     * Setup runs only the first time, and later calls keep the adapter built from the first
     * entity. No group is expanded yet when getCount is read, so it equals the number of groups
     * and the loop expands every one. setGroupIndicator(null) removes the group arrow.
     */
    private void initExListView(AbSessionEntity jO) {


        if (mABSessionAbapter == null) {
            mABSessionAbapter = new ABSessionAbapter(ABSessionAty.this, jO.getData().getItems(), gridView1);
            gridView1.setAdapter(mABSessionAbapter);
            gridView1.setGroupIndicator(null);
            gridView1.setAdapter(mABSessionAbapter);
            int groupCount = gridView1.getCount();
            for (int i = 0; i < groupCount; i++) {
                gridView1.expandGroup(i);
            }
            // Returning false leaves the click unconsumed, so the list's default handling still
            // collapses or expands the tapped group.
            gridView1.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return false;
                }
            });
        }
    }

    /**
     * Sends a GET for the given topic with the id URL-encoded and the stored auth_token in a
     * header. enqueue returns at once and the callback runs on an OkHttp worker thread, which is
     * why results go through handler rather than straight to the views.
     */
    private void BannerRequest(String special_id) {
        String url = "https://www.shop.example/appapi/special/special_detail?special_id=" + Uri.encode(special_id);
        OkHttpClient okHttpClient = new OkHttpClient();

        FormBody.Builder formBody = new FormBody.Builder();

        Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token",ToolSP.get(this,"auth_token"))
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(1001);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // msg.what defaults to 0, so if the status is not one of those listed, or parsing
                // throws, the handler gets what 0 and ignores it.
                Message msg = new Message();
                String htmlStr = response.body().string();
                if(htmlStr!=null) {
                    try {
                        JSONObject jsonObject = new JSONObject(htmlStr);
                        // The status field in the JSON body decides the outcome, not the HTTP
                        // code. "200" parses the whole body with Gson into the entity, and "400",
                        // "404", "204" and "401" all map to failure.
                        String status = jsonObject.getString("status");
                        if (status.equals("200")) {
                            AbSessionEntity RootStr = new Gson().fromJson(htmlStr, AbSessionEntity.class);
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
                    msg.what=1001;
                }
                handler.sendMessage(msg);
            }


        });
    }
    /**
     * Dispatches on view id. Back closes the screen. Cart opens the shopping cart when a non-empty
     * auth_token is stored and otherwise shows the quick login popup on markRl. Share passes the
     * stored share fields to ShareUtil.
     */
    @OnClick({R.id.base_back, R.id.base_cart, R.id.base_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.base_cart:
                if(!ToolSP.get(this,"auth_token").equals("")) {
                    getOperation().forward(ShoppingCartAty.class);
                }else {
                    new QuickLoginPpw(this,markRl);
                }
                break;
            case R.id.base_share:
                ShareUtil shareUtil=new ShareUtil(this);
                shareUtil.postShare(ShareImg,Sharecontent,ShareUrl,ShareTitle);
                break;
        }
    }
    /**
     * Waits for the first layout so the header image has a real height, then removes itself so it
     * runs once. Only then does it start listening to scrolls, so onScrollChanged never runs with
     * the initial zero height.
     */
    private void ScrollData() {
        ViewTreeObserver vto = rlImgTop.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                rlImgTop.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = rlImgTop.getHeight();//获取高度
                detailsScroll.setScrollViewListener(ABSessionAty.this);
            }
        });
    }

    /**
     * Fades the toolbar background in as the content scrolls over the header. At or above the top
     * it is fully transparent and the title is hidden. Within the header height the alpha grows
     * linearly: imageHeight 400 and y 100 give scale 0.25 and alpha 63.75, cast to 63. Past the
     * header it is opaque and the title shows ShareTitle in white.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

        if (y <= 0) {
            baseTitle.setVisibility(View.GONE);
            baseTransparent.setBackgroundColor(Color.argb(0, 0x66, 0xCC, 0x99));
        } else if (y > 0 && y <= imageHeight) {
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            baseTransparent.setBackgroundColor(Color.argb((int) alpha, 0x66, 0xCC, 0x99));
        } else {
            baseTitle.setVisibility(View.VISIBLE);
            baseTitle.setText(ShareTitle);
            baseTitle.setTextColor(getResources().getColor(R.color.white));
            baseTransparent.setBackgroundColor(Color.argb(255, 0x66, 0xCC, 0x99));
        }
    }

    /**
     * Clears Glide's memory cache when the screen goes away; Glide allows clearMemory only on the
     * main thread, hence the check.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Util.isOnMainThread()) {
            Glide.get(getApplicationContext()).clearMemory();
        }
    }
    /**
     * Share SDK controller; onActivityResult hands it any result whose request code has a single
     * sign-on handler, so a sign-on flow started from this screen gets its result.
     */
    private UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.login");
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode) ;
        if(ssoHandler != null){
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * Reports the screen as visible to both analytics services; onPause reports it hidden, and the
     * two calls must stay paired.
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
