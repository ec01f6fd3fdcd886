/*
 * Shows a shopping-guide page for an id that arrives either as the id query parameter of a VIEW
 * intent's URI or as a string extra. guideParams fetches the guide JSON with type "2" on an OkHttp
 * thread and hands the outcome to the main-thread handler as a message. On success the handler
 * fills the header image, title, intro and product list, and stores the share fields that onClick
 * later passes to ShareUtil; on error it hides the list and the loading layout. ScrollData waits
 * for the header image's first layout to record its height, and onScrollChanged then fades the top
 * bar's color in over that height. The lifecycle hooks report resume and pause to two analytics
 * services and clear Glide's memory cache on destroy.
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
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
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
import com.dranevia.adapter.ShoppersAdapter;
import com.dranevia.base.BaseActivity;
import com.dranevia.entity.ShoppersEntity;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.shareutil.ShareUtil;
import com.dranevia.view.ObservableScrollView;
import com.dranevia.view.custormView.CustormListView;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class ShoppersAty extends BaseActivity implements ObservableScrollView.ScrollViewListener {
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
    @Bind(R.id.base_transparent)
    LinearLayout baseTransparent;
    ImageManager imageManager;
    ShoppersAdapter mShoppersAdapter;
    /**
     * The share fields stay empty until a DA_SUCCESS message fills them, so a share tapped before
     * loading finishes passes empty strings.
     */
    String ShareImg = "";
    String Sharecontent = "";
    String ShareUrl = "";
    String ShareTitle = "";
    String id = "";
    String type = "";
    String h5id = "";
    /**
     * The two message codes passed between the network callback and the handler; a message with
     * any other what is ignored by the handler.
     */
    public static final int DA_SUCCESS = 1333;
    public static final int DA_ERROR = 1331;
    /**
     * Stays 0 until the header image's first global layout; onScrollChanged uses it as the fade
     * distance.
     */
    private int imageHeight;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_shoppers);
        ButterKnife.bind(this);
        imageManager = new ImageManager(this);
        ScrollData();
        // The content stays hidden until a DA_SUCCESS message makes it visible, so only the
        // loading layout shows meanwhile.
        detailsScroll.setVisibility(View.GONE);
        Intent i_getvalue = getIntent();
        // A request is made only when the intent carries extras or is a VIEW intent.
        String action = i_getvalue.getAction();
        if(i_getvalue.getExtras()!=null || Intent.ACTION_VIEW.equals(action)) {
            if(Intent.ACTION_VIEW.equals(action)){
                Uri uri = i_getvalue.getData();
                if(uri != null){
                    // For a VIEW intent the id comes from the URI's query, for example ?id=42, and
                    // it is kept in h5id rather than id.
                    h5id = uri.getQueryParameter("id");
                    guideParams(h5id,"2");
                }
            }else {

                // For the extras path, an empty id sends no request and the loading layout stays
                // up.
                id = i_getvalue.getStringExtra("id");
                if (!id.equals(""))
                    guideParams(id, "2");
            }
        }
        // The list sits inside the scroll view; making it non-focusable keeps it from taking focus
        // when its items load.
        topList.setFocusable(false);

    }
    private void guideParams(String id, String type) {
        //获取数据部分的逻辑
        String url = "http://www.shop.example/appapi/main/shopping_guide"+"?id="+Uri.encode(id)+"&type="+type;
        OkHttpClient okHttpClient = new OkHttpClient();
        new FormBody.Builder();
        Request request = new Request.Builder().get().url(url).build();
        Call call = okHttpClient.newCall(request);
        // The callback runs on an OkHttp worker thread, so results reach the views only through
        // the handler. A failed call sends DA_ERROR, which takes down the loading layout.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(DA_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A new Message starts with what at 0. Any status other than 200, 400 or 404, or a
                // parse exception, leaves it at 0, and the handler then does nothing, so the
                // loading layout remains.
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject rootJson = new JSONObject(htmlStr);
                        // getString throws when the JSON has no status key; the catch below then
                        // leaves the message unset.
                        String status = rootJson.getString("status");
                        Gson gson = new Gson();
                        final ShoppersEntity RootStr = gson
                                .fromJson(htmlStr, ShoppersEntity.class);
                        // Only "200" carries the parsed entity; "400" and "404" hide the list and
                        // the loading layout.
                        if (status.equals("200")) {
                            msg.what = DA_SUCCESS;
                            msg.obj = RootStr;
                        }else if (status.equals("400")) {
                            msg.what = DA_ERROR;
                        }else if (status.equals("404")) {
                            msg.what = DA_ERROR;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    msg.what = DA_ERROR;
                }
                // The message is sent even when nothing above set it; the handler's switch simply
                // matches no case.
                handler.sendMessage(msg);

            }
        });
    }

    /**
     * Created during field initialisation while the activity is built on the main thread, so it
     * runs handleMessage on the main looper where touching views is allowed.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DA_ERROR:
                    topList.setVisibility(View.GONE);
                    rlPgMain.setVisibility(View.GONE);
                    break;
                case DA_SUCCESS:
                    final ShoppersEntity shoppersEntity = (ShoppersEntity) msg.obj;
                    detailsScroll.setVisibility(View.VISIBLE);
                    rlPgMain.setVisibility(View.GONE);
                    // The share fields are filled here from the same data object that fills the
                    // page, so sharing matches what is shown.
                    ShareImg =shoppersEntity.getData().getImage_path();
                    Sharecontent =shoppersEntity.getData().getIntro();
                    ShareTitle =shoppersEntity.getData().getTitle();
                    ShareUrl  =shoppersEntity.getData().getShare_url();
                    baseTitle.setText(shoppersEntity.getData().getTitle());

                    //圖片
                    imageManager.loadUrlImage(shoppersEntity.getData().getImage_path(),rlImgTop);
                    title.setText(shoppersEntity.getData().getTitle());
                    content.setText(shoppersEntity.getData().getIntro());
                    // The adapter receives the same product list that the item click below
                    // indexes, so a list position maps straight to its product.
                    mShoppersAdapter =new ShoppersAdapter(ShoppersAty.this,shoppersEntity.getData().getProds_info());
                    topList.setAdapter(mShoppersAdapter);
                    //设置Item间的分隔线
                    topList.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_1)));
                    // The divider height is in pixels, drawn with the divider_1 color between
                    // items.
                    topList.setDividerHeight(20);
                    topList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The tapped product's prods_id is passed as the "id" parameter before
                            // moving to ShoppingDetailsAty.
                            getOperation().addParameter("id",shoppersEntity.getData().getProds_info().get(position).getProds_id());
                            getOperation().forward(ShoppingDetailsAty.class);
                        }
                    });
                   break;
            }
        }
    };
    private void ScrollData() {
        //去获取ImageView高度。进行渐变
        ViewTreeObserver vto = rlImgTop.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this body run only once, on the first layout
                // pass.
                rlImgTop.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = rlImgTop.getHeight();
                // The scroll listener is attached only after the height is known, so fading never
                // starts with an unmeasured height. Even if the height is 0, a y above 0 falls to
                // the final branch and never divides.
                detailsScroll.setScrollViewListener(ShoppersAty.this);
            }
        });
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The same green is used in all three branches and only alpha changes. For example, with
        // imageHeight 400 and y 100, scale is 0.25 and alpha is 63.75, cast to 63; from y 400 on,
        // the bar is fully opaque.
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

    @OnClick({R.id.base_back, R.id.base_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.base_share:
                // Shares the values stored by the last DA_SUCCESS message.
                ShareUtil shareUtil = new ShareUtil(this);
                shareUtil.postShare(ShareImg,Sharecontent,ShareUrl,ShareTitle);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Glide's clearMemory must be called on the main thread, so it is skipped otherwise.
        if (Util.isOnMainThread()){
            Glide.get(getApplicationContext()).clearMemory();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each analytics pause call below pairs with its resume call here, so each service can
        // measure time on this page.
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
