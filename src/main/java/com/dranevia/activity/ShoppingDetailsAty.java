/*
 * Product detail screen. It loads one product by the "id" extra, renders its images, price, stock,
 * statements and "everybody" remarks, and drives the quantity, cart, collect, buy, share and
 * comments actions. All three request kinds run on OkHttp worker threads and report to handler as
 * Message codes. handler hides the loading overlay on every message; on S_SUCCESS it stores entity
 * and builds the page with initData. The cart and collect requests share the reply callback
 * factory, so every one of their failures arrives as ADD_ERROR. Cart, collect and buy first check
 * the stored auth_token and open QuickLoginPpw when it is empty.
 */
package com.dranevia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.adapter.HeaderAdAdapter;
import com.dranevia.adapter.ShoppingDetailsBannerAdapter;
import com.dranevia.adapter.ShoppingDetailsListView;
import com.dranevia.base.BaseActivity;
import com.dranevia.dialog.QuickLoginPpw;
import com.dranevia.dialog.ShoppingdetailsPpw;
import com.dranevia.entity.ShoppingDetailsEntity;
import com.dranevia.shareutil.ShareCodeView;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolUnit;
import com.dranevia.tools.ToolsToast;
import com.dranevia.view.custormView.CustormListView;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 商品详情
 * extras: id 商品ID，position 排名(int)，push 是否来自推送(boolean)
 */
public class ShoppingDetailsAty extends BaseActivity implements View.OnClickListener {

    RelativeLayout rlDetails;
    TextView baseTitle;
    RelativeLayout rlPgMain;
    ScrollView acro;
    ViewPager shoppingViewpager;
    LinearLayout shoppingMan;
    TextView detailsName;
    TextView detailsPrice;
    TextView detailsStock;
    TextView priductNum;
    RelativeLayout rlStatement;
    RelativeLayout rlEverybody;
    CustormListView detailsEverybody;
    TextView detailsCollect;

    /**
     * The detail load reports S_SUCCESS or S_ERROR; both carry obj.
     */
    private static final int S_SUCCESS = 1000;//商品详情
    private static final int S_ERROR = 1001;
    /**
     * Cart success carries no obj; ADD_ERROR carries the text to toast for both cart and collect
     * failures.
     */
    private static final int ADD_SUCCESS = 1111;//加入购物车
    private static final int ADD_ERROR = 1112;
    /**
     * Collect has no error code of its own: its failures come back as ADD_ERROR through reply.
     */
    private static final int COLLECT_SUCCESS = 1113;//收藏

    private String id = "";
    /**
     * Only passed on to the share card.
     */
    private int position;//排名
    private boolean push;//来自推送
    /**
     * Starts at 1. text_jian keeps it at 1 or more, and text_jia stops it at the stock value.
     */
    private int num = 1;//购买数量
    /**
     * Null until the detail request succeeds; share and collect check it before use.
     */
    ShoppingDetailsEntity entity;
    ShareCodeView mShareCodeView;
    /**
     * Banner pages built from the image list; cleared and refilled by initData.
     */
    private List<View> ivList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_shopping_details);
        rlDetails = (RelativeLayout) findViewById(R.id.rl_details);
        baseTitle = (TextView) findViewById(R.id.base_title);
        rlPgMain = (RelativeLayout) findViewById(R.id.rl_pg_main);
        acro = (ScrollView) findViewById(R.id.acro);
        shoppingViewpager = (ViewPager) findViewById(R.id.shopping_viewpager);
        shoppingMan = (LinearLayout) findViewById(R.id.shopping_man);
        detailsName = (TextView) findViewById(R.id.details_name);
        detailsPrice = (TextView) findViewById(R.id.details_price);
        detailsStock = (TextView) findViewById(R.id.details_stock);
        priductNum = (TextView) findViewById(R.id.priduct_num);
        rlStatement = (RelativeLayout) findViewById(R.id.rl_statement);
        rlEverybody = (RelativeLayout) findViewById(R.id.rl_everybody);
        detailsEverybody = (CustormListView) findViewById(R.id.details_everybody);
        detailsCollect = (TextView) findViewById(R.id.details_collect);
        // All nine views share onClick, and each id must exist in the layout for the listener to
        // be set.
        int[] clicks = {R.id.base_back, R.id.base_share, R.id.rl_statement, R.id.rl_comments,
                R.id.text_jian, R.id.text_jia, R.id.details_cart, R.id.details_buy, R.id.details_collect};
        for (int click : clicks) {
            findViewById(click).setOnClickListener(this);
        }
        baseTitle.setText("商品详情");
        id = getIntent().getStringExtra("id");
        position = getIntent().getIntExtra("position", 0);
        push = getIntent().getBooleanExtra("push", false);
        mShareCodeView = new ShareCodeView(this);
        // Starts loading at once; the loading overlay stays up until handler gets its first
        // message.
        detailsParams(id);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                onBackPressed();
                break;
            case R.id.base_share:
                if (entity != null) {
                    ShoppingDetailsEntity.DataBean data = entity.getData();
                    // Uses the first product image, or an empty string when there are none.
                    String img = data.getImages().size() != 0 ? data.getImages().get(0) : "";
                    mShareCodeView.postShare(img, data.getProd_name(), data.getShare_url(), data.getProd_name(),
                            data.getProd_price(), data.getC_name(), position, data.getSales_count(),
                            ToolSP.get(this, "userName"), id);
                }
                break;
            case R.id.rl_statement:
                ShoppingdetailsPpw mShoppingdetailsPpw = new ShoppingdetailsPpw(this);
                // Reads the loaded entity; this row is hidden by initData when the statement list
                // is empty.
                mShoppingdetailsPpw.initData(entity.getData().getStatement());
                mShoppingdetailsPpw.show();
                break;
            case R.id.rl_comments:
                Intent intent = new Intent(this, JapCommentsAty.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.text_jian:
                // The decrement stops at 1, so the quantity never reaches 0.
                if (num > 1) {
                    num--;
                    priductNum.setText("" + num);
                }
                break;
            case R.id.text_jia:
                // prod_stock is parsed as an integer each time. With stock "3", taps take num from
                // 1 to 2 to 3, and the next tap shows the low-stock toast.
                if (num < Integer.valueOf(entity.getData().getProd_stock())) {
                    num++;
                    priductNum.setText("" + num);
                } else {
                    ToolsToast.showShort("当前商品库存不足");
                }
                break;
            case R.id.details_cart:
                if (ToolSP.get(this, "auth_token").equals("")) {
                    // Without a token, shows the quick-login popup anchored to the root layout;
                    // with one, sends the current quantity.
                    new QuickLoginPpw(this, rlDetails);
                } else {
                    addCartParams(id, num);
                }
                break;
            case R.id.details_collect:
                if (ToolSP.get(this, "auth_token").equals("")) {
                    new QuickLoginPpw(this, rlDetails);
                } else if (entity != null) {
                    // is_collect "1" means already collected, so action 102 removes it; any other
                    // value sends 101 to add it.
                    collectParams(id, "1".equals(entity.getData().getIs_collect()) ? "102" : "101");
                }
                break;
            case R.id.details_buy:
                if (ToolSP.get(this, "auth_token").equals("")) {
                    new QuickLoginPpw(this, rlDetails);
                } else {
                    // Passes the product id and the quantity as text to the immediate-order
                    // confirmation screen.
                    getOperation().addParameter("id", id);
                    getOperation().addParameter("num", "" + num);
                    getOperation().forward(OrderPromptlyConfirmAty.class);
                }
                break;
        }
    }

    /**
     * 来自推送时返回首页
     */
    @Override
    public void onBackPressed() {
        // A push-opened screen forwards to MainAty before finishing; otherwise it just finishes.
        if (push) {
            getOperation().forward(MainAty.class);
        }
        finish();
    }

    private void initData(ShoppingDetailsEntity.DataBean data) {
        //商品图片
        ivList.clear();
        final int size = data.getImages().size();
        ShoppingDetailsBannerAdapter adapter = new ShoppingDetailsBannerAdapter(this, data.getImages());
        for (int i = 0; i < adapter.getCount(); i++) {
            ivList.add(adapter.getView(i));
        }
        shoppingViewpager.setAdapter(new HeaderAdAdapter(this, ivList));
        shoppingMan.removeAllViews();
        // One 10dp indicator dot per image, with a 7dp gap before every dot after the first; only
        // the first starts enabled.
        for (int i = 0; i < size; i++) {
            ImageView iv = new ImageView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ToolUnit.dip2px(10), ToolUnit.dip2px(10));
            if (i != 0) {
                lp.leftMargin = ToolUnit.dip2px(7);
            }
            iv.setLayoutParams(lp);
            iv.setBackgroundResource(R.drawable.xml_round_orange_grey);
            iv.setEnabled(i == 0);
            shoppingMan.addView(iv);
        }
        shoppingViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                for (int j = 0; j < size; j++) {
                    // The page index is taken modulo the image count, so with 3 images page 4
                    // lights dot 1. With no images the loop never runs, so the modulo is never
                    // computed.
                    shoppingMan.getChildAt(j).setEnabled(j == i % size);
                }
            }
        });
        detailsName.setText(data.getProd_name());
        detailsPrice.setText("￥" + data.getProd_price());
        detailsStock.setText("库存：" + data.getProd_stock());
        detailsCollect.setText("1".equals(data.getIs_collect()) ? "已收藏" : "收藏");
        // The statement row is only ever hidden here, never shown again.
        if (data.getStatement().size() == 0) {
            rlStatement.setVisibility(View.GONE);
        }
        //大家都在说
        if (data.getEverybody().size() != 0) {
            detailsEverybody.setAdapter(new ShoppingDetailsListView(this, data.getEverybody()));
        } else {
            rlEverybody.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread. The overlay is hidden for every code, including cart and collect
     * replies.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            rlPgMain.setVisibility(View.GONE);
            switch (msg.what) {
                case S_SUCCESS:
                    entity = (ShoppingDetailsEntity) msg.obj;
                    acro.setVisibility(View.VISIBLE);
                    initData(entity.getData());
                    break;
                case S_ERROR:
                case ADD_ERROR:
                    ToolsToast.showShort((String) msg.obj);
                    break;
                case ADD_SUCCESS:
                    ToolsToast.showShort("加入购物车成功");
                    break;
                case COLLECT_SUCCESS:
                    // The outcome comes from the action echoed back as obj, not from the server:
                    // "101" means now collected. Updating entity makes the next tap send the
                    // opposite action.
                    boolean collected = "101".equals(msg.obj);
                    entity.getData().setIs_collect(collected ? "1" : "0");
                    detailsCollect.setText(collected ? "已收藏" : "收藏");
                    ToolsToast.showShort(collected ? "收藏成功" : "已取消收藏");
                    break;
            }
        }
    };

    /**
     * 商品详情
     */
    private void detailsParams(String id) {
        rlPgMain.setVisibility(View.VISIBLE);
        acro.setVisibility(View.GONE);
        // The id is appended raw to the query string.
        String url = "https://www.shop.example/appapi/main/product_detail?id=" + id;
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token", ToolSP.get(this, "auth_token"))
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendMessage(handler.obtainMessage(S_ERROR, "网络连接失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                try {
                    JSONObject object = new JSONObject(htmlStr);
                    // status is compared as a string. On "200" the body is parsed a second time
                    // with Gson into the entity. Any JSON or Gson error becomes S_ERROR with
                    // "数据解析失败".
                    if (object.getString("status").equals("200")) {
                        msg.what = S_SUCCESS;
                        msg.obj = new Gson().fromJson(htmlStr, ShoppingDetailsEntity.class);
                    } else {
                        msg.what = S_ERROR;
                        msg.obj = object.getString("msg");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = S_ERROR;
                    msg.obj = "数据解析失败";
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 加入购物车
     */
    private void addCartParams(String prod_id, int buy_num) {
        String url = "https://www.shop.example/appapi/shop_cart/add_cart";
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody requestBody = new FormBody.Builder()
                .add("prod_id", prod_id)
                .add("buy_num", "" + buy_num)
                .build();
        Request request = new Request.Builder().url(url).post(requestBody)
                .header("auth_token", ToolSP.get(this, "auth_token")).build();
        // ADD_SUCCESS carries a null obj; handler only toasts a fixed text for it.
        okHttpClient.newCall(request).enqueue(reply(ADD_SUCCESS, null));
    }

    /**
     * 收藏 (action 101) 或取消收藏 (action 102)
     */
    private void collectParams(String prod_id, String action) {
        // type=2 and the action are fixed query values; the product id is appended raw.
        String url = "https://www.shop.example/appapi/mine/collection?type=2&action=" + action + "&related_id=" + prod_id;
        Request request = new Request.Builder().get().url(url)
                .header("auth_token", ToolSP.get(this, "auth_token")).build();
        new OkHttpClient().newCall(request).enqueue(reply(COLLECT_SUCCESS, action));
    }

    /**
     * status 200 时发出 what (带 obj)，否则发出 ADD_ERROR 与服务器的 msg
     */
    private Callback reply(final int what, final Object obj) {
        // A network failure sends ADD_ERROR with "网络连接失败". On success the given what and obj are
        // sent back unchanged, which is how collect gets its action back.
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendMessage(handler.obtainMessage(ADD_ERROR, "网络连接失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                try {
                    JSONObject object = new JSONObject(htmlStr);
                    if (object.getString("status").equals("200")) {
                        msg.what = what;
                        msg.obj = obj;
                    } else {
                        msg.what = ADD_ERROR;
                        msg.obj = object.getString("msg");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = ADD_ERROR;
                    msg.obj = "数据解析失败";
                }
                handler.sendMessage(msg);
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both analytics agents are told about resume here and about pause in onPause, so the two
        // stay paired.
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
