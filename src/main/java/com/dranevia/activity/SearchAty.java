/*
 * Search screen that loads hot-search keywords as soon as it is created and shows matching results
 * once the user searches. Each network request runs on its own background thread, sends a GET to
 * the search endpoint, maps the JSON status to a message code and posts the parsed entity to
 * handler. Because handler runs on the main thread, it is the only place views change: it hides
 * the progress view and fills one of three list views or the tag flow layout. Three tab headers
 * choose which list is visible, and the field i records the choice. Tag taps and the quxiao text
 * both start a product search with search_type "2".
 */
package com.dranevia.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.adapter.SearchPaymentAdapter;
import com.dranevia.adapter.SearchTopicAdapter;
import com.dranevia.adapter.ShopAdapter;
import com.dranevia.base.BaseActivity;
import com.dranevia.entity.HotsearchEntity;
import com.dranevia.entity.SearchBangdanEnriry;
import com.dranevia.entity.SearchTopic1Entity;
import com.dranevia.entity.SearchTopicEnriry;
import com.dranevia.http.HttpUrl;
import com.dranevia.view.XCFlowLayout;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SearchAty extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    /**
     * Message codes sent from the request threads to handler; each request method uses its own
     * success/error pair, so handler can tell which entity type msg.obj holds.
     */
    public static final int SUCCESS = 1000;
    public static final int ERROR = 1001;
    public static final int R_SUCCESS = 1012;
    public static final int R_ERROR = 1021;
    public static final int T_SUCCESS = 1014;
    public static final int T_ERROR = 1024;
    public static final int F_SUCCESS = 1015;
    public static final int F_ERROR = 1035;
    @Bind(R.id.home_edtext)
    EditText homeEdtext;
    @Bind(R.id.quxiao_text)
    TextView quxiaoText;
    @Bind(R.id.lin_gone)
    LinearLayout linGone;
    @Bind(R.id.sousuo)
    TextView sousuo;
    @Bind(R.id.shop_xcfl)
    XCFlowLayout shopXcfl;
    @Bind(R.id.view_s)
    View viewS;
    @Bind(R.id.shopping_listview)
    ListView shoppingListview;
    @Bind(R.id.topic_listview)
    ListView bListview;
    @Bind(R.id.hua_listview)
    ListView huaListview;
    @Bind(R.id.rl_pg_main)
    RelativeLayout rlPgMain;
    @Bind(R.id.wu_goods)
    TextView wuGoods;
    /**
     * Tab headers, their labels and their underline views, looked up by hand in onCreate rather
     * than bound by ButterKnife.
     */
    private RelativeLayout rl_all, rl_payment, rl_goods;
    private TextView tv_all_order, tv_payment, tv_goods;
    private View v_all, v_payment, v_goods;
    ShopAdapter mShopAdapter;
    SearchTopicAdapter mSearchTopicAdapter;
    SearchPaymentAdapter mSearchPaymentAdapter;
    /**
     * Holds only the most recently created tag TextView; initChildViews overwrites it on every
     * loop pass.
     */
    TextView view;
    String StrEn;
    private TextView quxiao_text;
    /**
     * Selected tab index, set in onClick: 0 for rl_all, 1 for rl_payment, 2 for rl_goods.
     */
    int i =0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_search);
        // Binding has to happen before hotRequest, because hotRequest makes rlPgMain visible
        // straight away and that field is filled by this call.
        ButterKnife.bind(this);
        hotRequest();
        rl_all = (RelativeLayout) findViewById(R.id.rl_main_all_order);
        rl_payment = (RelativeLayout) findViewById(R.id.rl_main_payment);
        rl_goods = (RelativeLayout) findViewById(R.id.rl_main_goods);

        tv_all_order = (TextView) findViewById(R.id.tv_all_order);
        tv_payment = (TextView) findViewById(R.id.tv_payment);
        tv_goods = (TextView) findViewById(R.id.tv_goods);

        v_all = findViewById(R.id.view_all_order);
        v_payment = findViewById(R.id.view_payment);
        v_goods = findViewById(R.id.view_goods);
        rl_all.setOnClickListener(this);
        rl_payment.setOnClickListener(this);
        rl_goods.setOnClickListener(this);
        baseBack.setOnClickListener(this);
        quxiao_text = (TextView) findViewById(R.id.quxiao_text);
        quxiao_text.setOnClickListener(this);
        // On a fresh instance i is still 0 here, so the first branch runs: the first tab is
        // highlighted and shoppingListview is shown.
        switch (i){
            case 0:
                onClick(rl_all);
                break;
            case 1:
                onClick(rl_payment);
                break;
            case 2:
                onClick(rl_goods);
                break;
        }
    }
    /**
     * This Handler is created while the activity is constructed on the main thread, so it is tied
     * to the main looper and handleMessage runs there. That is what lets the worker threads update
     * views by sending it messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Hidden for every message code, including the error codes and a what of 0, so the
            // progress view comes down after each reply.
            rlPgMain.setVisibility(View.GONE);
            switch (msg.what) {
                case SUCCESS:
                    final SearchTopicEnriry mSeaEntity = (SearchTopicEnriry) msg.obj;
                    // An empty product list shows the no-goods text and hides the list and the tag
                    // area instead of setting an adapter.
                    if (mSeaEntity.getData().getProdlist().size() != 0) {
                        wuGoods.setVisibility(View.GONE);
                        mShopAdapter = new ShopAdapter(SearchAty.this, mSeaEntity.getData().getProdlist());
                        shoppingListview.setAdapter(mShopAdapter);
                        shoppingListview.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_2)));
                        shoppingListview.setDividerHeight(2);
                        shoppingListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Reads the product from the entity captured for this reply, so
                                // position indexes the same list the adapter was built from.
                                getOperation().addParameter("id", mSeaEntity.getData().getProdlist().get(position).getId());
                                getOperation().forward(ShoppingDetailsAty.class);
                            }
                        });
                    } else {
                        wuGoods.setVisibility(View.VISIBLE);
                        shoppingListview.setVisibility(View.GONE);
                        sousuo.setVisibility(View.GONE);
                        shopXcfl.setVisibility(View.GONE);
                    }
                    // After a SUCCESS reply, the hot-tag area and its header are collapsed and
                    // viewS is shown, which switches the screen from hot tags to results.
                    linGone.setVisibility(View.GONE);
                    sousuo.setVisibility(View.GONE);
                    shopXcfl.setVisibility(View.GONE);
                    viewS.setVisibility(View.VISIBLE);
                    break;
                // Only the product search's error shows the no-goods text; T_ERROR, R_ERROR and
                // F_ERROR match no case and so only hide the progress view.
                case ERROR:
                    wuGoods.setVisibility(View.VISIBLE);
                    break;
                case T_SUCCESS:
                    SearchBangdanEnriry mSearchBangdanEnriry = (SearchBangdanEnriry) msg.obj;
                    // With an empty rank list, the previous adapter stays in place and only the
                    // layout switch below happens.
                    if (mSearchBangdanEnriry.getData().getRank_list().size() != 0) {
                        mSearchTopicAdapter = new SearchTopicAdapter(SearchAty.this, mSearchBangdanEnriry.getData().getRank_list());
                        bListview.setAdapter(mSearchTopicAdapter);
                        bListview.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_2)));
                        bListview.setDividerHeight(2);
                    }
                    linGone.setVisibility(View.GONE);
                    sousuo.setVisibility(View.GONE);
                    shopXcfl.setVisibility(View.GONE);
                    viewS.setVisibility(View.VISIBLE);
                    break;
                case R_SUCCESS:
                    // The hot-tag reply arrives before any search has run, so all three result
                    // lists stay hidden while the tags are shown.
                    shoppingListview.setVisibility(View.GONE);
                    bListview.setVisibility(View.GONE);
                    huaListview.setVisibility(View.GONE);

                    final HotsearchEntity mHotsearchEntity = (HotsearchEntity) msg.obj;
                    initChildViews(mHotsearchEntity.getData());
                    break;
                case F_SUCCESS:
                    final SearchTopic1Entity mSearchTopicEnriry = (SearchTopic1Entity) msg.obj;
                    // There is no empty-list check here; an empty topic list just produces an
                    // adapter with no rows.
                    mSearchPaymentAdapter = new SearchPaymentAdapter(SearchAty.this, mSearchTopicEnriry.getData().getTopic_list());
                    huaListview.setAdapter(mSearchPaymentAdapter);
                    huaListview.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_2)));
                    huaListview.setDividerHeight(2);

                    linGone.setVisibility(View.GONE);
                    sousuo.setVisibility(View.GONE);
                    shopXcfl.setVisibility(View.GONE);
                    viewS.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * 动态生成热度标签
     *
     * @param data
     */
    private void initChildViews(final List<String> data) {
        // A single params object is shared by every tag, and its margin values are raw pixels, not
        // dp.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = 15;
        lp.rightMargin = 15;
        lp.topMargin = 20;
        lp.bottomMargin = 10;
        // An empty list adds no tags. Tags are appended to shopXcfl, so a second call would add
        // new tags next to the existing ones.
        for (int i = 0; i < data.size(); i++) {
            view = new TextView(this);
            view.setText(data.get(i));
            view.setTextColor(Color.GRAY);
            view.setBackgroundDrawable(getResources().getDrawable(R.drawable.xcfl_selector));
            shopXcfl.addView(view, lp);
            // Copies the loop index into a final local so the listener can read it; each listener
            // keeps the index of its own tag.
            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts a product search with type "2", copies the tag's text into the search
                    // box, then switches to the product list while the reply is pending.
                    colleatRequest2(data.get(finalI), "2");
                    homeEdtext.setText(data.get(finalI));
                    shoppingListview.setVisibility(View.VISIBLE);
                    bListview.setVisibility(View.GONE);
                    huaListview.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Handles the back button, the three tab headers and quxiao_text; onCreate also calls it
     * directly with a tab header to select the starting tab.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.base_back:
                finish();
                break;
            case R.id.rl_main_all_order:
                i = 0;
                // changeColor takes the selected label first, turning it red and the other two
                // black; the three underline views follow the same red/white pattern.
                changeColor(tv_all_order, tv_payment, tv_goods);
                v_all.setBackgroundColor(getResources().getColor(R.color.red));
                v_payment.setBackgroundColor(getResources().getColor(R.color.white));
                v_goods.setBackgroundColor(getResources().getColor(R.color.white));
                shoppingListview.setVisibility(View.VISIBLE);
                bListview.setVisibility(View.GONE);
                huaListview.setVisibility(View.GONE);

                break;
            case R.id.rl_main_payment:
                i = 1;
                changeColor(tv_payment, tv_all_order, tv_goods);
                v_all.setBackgroundColor(getResources().getColor(R.color.white));
                v_payment.setBackgroundColor(getResources().getColor(R.color.red));
                v_goods.setBackgroundColor(getResources().getColor(R.color.white));
                shoppingListview.setVisibility(View.GONE);
                bListview.setVisibility(View.VISIBLE);
                huaListview.setVisibility(View.GONE);
                break;
            case R.id.rl_main_goods:
                i = 2;
                changeColor(tv_goods, tv_all_order, tv_payment);
                v_all.setBackgroundColor(getResources().getColor(R.color.white));
                v_payment.setBackgroundColor(getResources().getColor(R.color.white));
                v_goods.setBackgroundColor(getResources().getColor(R.color.red));
                shoppingListview.setVisibility(View.GONE);
                // The goods tab makes bListview visible, the same list the payment tab shows.
                bListview.setVisibility(View.VISIBLE);
                huaListview.setVisibility(View.GONE);
                break;
            case R.id.quxiao_text:
                // Searches for the search box text exactly as entered, including an empty string,
                // with search_type "2"; the result arrives later as SUCCESS or ERROR.
                colleatRequest2(homeEdtext.getText().toString(), "2");
                shoppingListview.setVisibility(View.VISIBLE);
                bListview.setVisibility(View.GONE);
                huaListview.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Topic search: sends the same request as colleatRequest2 but parses the reply as
     * SearchTopic1Entity and reports F_SUCCESS or F_ERROR; on success handler fills huaListview.
     */
    private void colleatRequest3(final String keyword, final String search_type) {
        // Shown on the calling thread before the worker starts; handler hides it when the reply
        // message arrives.
        rlPgMain.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A new Message for each request. If the status is none of 200, 400, 401 or 404,
                // what stays 0, and handler then only hides the progress view.
                Message msg = new Message();
                try {
                    Map<String, Object> map = new HashMap<>();
                    map.put("keyword", keyword);
                    map.put("search_type", search_type);
                    // p and c are fixed at "1" and "10" on every call, so only the first batch of
                    // results is ever requested.
                    map.put("p", "1");
                    map.put("c", "10");
                    String json = HttpUrl.doGet("http://www.shop.example/appapi/common/search", map);
                    // An empty response body is treated as an error without any parsing.
                    if (!json.equals("")) {
                        // A body that is not valid JSON, or has no status field, throws, and the
                        // catch below turns that into F_ERROR.
                        JSONObject object = new JSONObject(json);
                        String status = object.getString("status");
                        if (status.equals("200")) {
                            Gson gson = new Gson();
                            SearchTopic1Entity mtext = gson.fromJson(json, SearchTopic1Entity.class);
                            msg.obj = mtext;
                            msg.what = F_SUCCESS;
                        } else if (status.equals("400")) {
                            msg.what = F_ERROR;
                        } else if (status.equals("401")) {
                            msg.what = F_ERROR;
                        } else if (status.equals("404")) {
                            msg.what = F_ERROR;
                        }
                    } else {
                        msg.what = F_ERROR;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = F_ERROR;
                }
                // Sent from the worker thread; handler processes it later on the main thread.
                handler.sendMessage(msg);
            }
        }).start();

    }

    /**
     * Rank search: parses the reply as SearchBangdanEnriry and reports T_SUCCESS or T_ERROR; on
     * success handler fills bListview.
     */
    private void colleatRequest1(final String keyword, final String search_type) {
        rlPgMain.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    Map<String, Object> map = new HashMap<>();
                    map.put("keyword", keyword);
                    map.put("search_type", search_type);
                    map.put("p", "1");
                    map.put("c", "10");
                    String json = HttpUrl.doGet("http://www.shop.example/appapi/common/search", map);
                    if (!json.equals("")) {
                        JSONObject object = new JSONObject(json);
                        String status = object.getString("status");
                        if (status.equals("200")) {
                            Gson gson = new Gson();
                            SearchBangdanEnriry mtext = gson.fromJson(json, SearchBangdanEnriry.class);
                            msg.obj = mtext;
                            msg.what = T_SUCCESS;
                        } else if (status.equals("400")) {
                            msg.what = T_ERROR;
                        } else if (status.equals("401")) {
                            msg.what = T_ERROR;
                        } else if (status.equals("404")) {
                            msg.what = T_ERROR;
                        }
                    } else {
                        msg.what = T_ERROR;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = T_ERROR;
                }
                handler.sendMessage(msg);
            }
        }).start();

    }

    /**
     * Product search used by tag taps and quxiao_text: parses the reply as SearchTopicEnriry and
     * reports SUCCESS or ERROR, which handler turns into the product list or the no-goods text.
     */
    private void colleatRequest2(final String keyword, final String search_type) {
        rlPgMain.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    Map<String, Object> map = new HashMap<>();
                    map.put("keyword", keyword);
                    map.put("search_type", search_type);
                    map.put("p", "1");
                    map.put("c", "10");
                    String json = HttpUrl.doGet("http://www.shop.example/appapi/common/search", map);
                    if (!json.equals("")) {
                        JSONObject object = new JSONObject(json);
                        String status = object.getString("status");
                        if (status.equals("200")) {
                            Gson gson = new Gson();
                            SearchTopicEnriry mtext = gson.fromJson(json, SearchTopicEnriry.class);
                            msg.obj = mtext;
                            msg.what = SUCCESS;
                        } else if (status.equals("400")) {
                            msg.what = ERROR;
                        } else if (status.equals("401")) {
                            msg.what = ERROR;
                        } else if (status.equals("404")) {
                            msg.what = ERROR;
                        }
                    } else {
                        msg.what = ERROR;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = ERROR;
                }
                handler.sendMessage(msg);
            }
        }).start();

    }

    /**
     * Loads hot-search keywords with an empty parameter map; on R_SUCCESS handler builds one tag
     * in shopXcfl for each keyword.
     */
    private void hotRequest() {
        rlPgMain.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    Map<String, Object> map = new HashMap<>();
                    String json = HttpUrl.doGet("http://www.shop.example/appapi/common/hot_search", map);
                    if (!json.equals("")) {
                        JSONObject object = new JSONObject(json);
                        String status = object.getString("status");
                        if (status.equals("200")) {
                            Gson gson = new Gson();
                            HotsearchEntity mtext = gson.fromJson(json, HotsearchEntity.class);
                            msg.obj = mtext;
                            msg.what = R_SUCCESS;
                        } else if (status.equals("400")) {
                            msg.what = R_ERROR;
                        } else if (status.equals("401")) {
                            msg.what = R_ERROR;
                        } else if (status.equals("404")) {
                            msg.what = R_ERROR;
                        }
                    } else {
                        msg.what = R_ERROR;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = R_ERROR;
                }
                handler.sendMessage(msg);
            }
        }).start();

    }

    /**
     * onTextChanged keeps the latest text in temp; beforeTextChanged and afterTextChanged have
     * empty bodies.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {

        private CharSequence temp;//监听前的文本
        private int editStart;//光标开始位置
        private int editEnd;//光标结束位置

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    };

    /**
     * Marks textView1 as selected in red and resets the other two to black; callers pass the
     * chosen tab's label first.
     */
    private void changeColor(TextView textView1, TextView textView2, TextView textView3) {
        int color1 = getResources().getColor(R.color.red);// 红色
        int color2 = getResources().getColor(R.color.black);
        textView1.setTextColor(color1);
        textView2.setTextColor(color2);
        textView3.setTextColor(color2);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Glide only allows clearMemory on the main thread, so the call is skipped when onDestroy
        // runs anywhere else.
        if (Util.isOnMainThread()) {
            Glide.get(getApplicationContext()).clearMemory();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tencent and Umeng analytics session tracking; each onResume call here is paired with the
        // matching onPause call below.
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
