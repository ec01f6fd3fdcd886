/*
 * Shows one group-buy order from the order number passed as extra "id". It first fetches the order
 * detail, fills the product card and group card, and then chains a group_buy_result request using
 * the order_id from that detail to show how many people are still needed. All requests go through
 * send, which adds the auth_token header and posts the raw JSON to the handler under a what code.
 * The handler parses the JSON according to that code. The share button sends a plain-text invite,
 * and the cancel row posts order_cancel, closing the screen on success or showing the server
 * message.
 */
package com.dranevia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.base.BaseActivity;
import com.dranevia.dialog.DialogUtils;
import com.dranevia.entity.BaseCartEntity;
import com.dranevia.entity.GroupResultEntity;
import com.dranevia.entity.OrderDetailsEntity;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolsToast;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 拼团结果：参团商品、拼团信息和还差几人成团（参数 id 为订单号 order_sn）
 */
public class GroupResultAty extends BaseActivity {

    @Bind(R.id.shui)
    TextView shui;
    @Bind(R.id.rl_one)
    RelativeLayout rlOne;
    @Bind(R.id.order_itme_img)
    ImageView orderItmeImg;
    @Bind(R.id.order_itme_title)
    TextView orderItmeTitle;
    @Bind(R.id.order_itme_kg)
    TextView orderItmeKg;
    @Bind(R.id.shopping_gg)
    TextView shoppingGg;
    @Bind(R.id.shopping_name)
    ImageView shoppingName;
    @Bind(R.id.shopping_qud)
    TextView shoppingQud;
    @Bind(R.id.order_itme_price)
    TextView orderItmePrice;
    @Bind(R.id.order_itme_count)
    TextView orderItmeCount;
    @Bind(R.id.rl_two)
    RelativeLayout rlTwo;
    @Bind(R.id.tuan_img)
    ImageView tuanImg;
    @Bind(R.id.tuan_name)
    TextView tuanName;
    @Bind(R.id.tuan_off_no)
    TextView tuanOffNo;
    @Bind(R.id.tuan_ren)
    TextView tuanRen;
    @Bind(R.id.tuan_time)
    TextView tuanTime;
    @Bind(R.id.lin_tuan)
    LinearLayout linTuan;
    @Bind(R.id.tuan_off_but)
    TextView tuanOffBut;
    @Bind(R.id.rl_tuan)
    RelativeLayout rlTuan;
    @Bind(R.id.delete_lin)
    LinearLayout deleteLin;
    @Bind(R.id.orderdetals)
    TextView orderdetals;
    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_share)
    TextView baseShare;
    @Bind(R.id.tuanc)
    TextView tuanc;
    @Bind(R.id.tuanren)
    TextView tuanren;
    @Bind(R.id.text_)
    TextView text;
    @Bind(R.id.lin_)
    LinearLayout lin;

    /**
     * D_SUCCESS and G_SUCCESS mark the two chained loads; Q_SUCCESS and Q_ERROR carry the result
     * of a cancel request.
     */
    private static final int D_SUCCESS = 1000;
    private static final int G_SUCCESS = 1001;
    private static final int Q_SUCCESS = 1013;
    private static final int Q_ERROR = 1023;
    private String order_sn;
    /**
     * Null until the detail response arrives; the share and cancel click handlers both read it.
     */
    private OrderDetailsEntity.DataBean data;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_group_result);
        ButterKnife.bind(this);
        baseTitle.setText("拼团详情");
        // Share and cancel stay hidden until initData decides from loaded data, so neither can be
        // tapped while data is still null.
        baseShare.setVisibility(View.GONE);
        deleteLin.setVisibility(View.GONE);
        order_sn = getIntent().getStringExtra("id");
        // The first of two chained requests; the second is sent from the handler.
        send(new Request.Builder().get().url(url("appapi/my_order/order_detail?order_sn=" + order_sn)), D_SUCCESS);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case D_SUCCESS:
                    // The handler receives the raw string and parses it here on the main thread.
                    data = new Gson().fromJson((String) msg.obj, OrderDetailsEntity.class).getData();
                    initData();
                    // group_buy_result is keyed by order_id, which only the detail response
                    // provides, so this request has to wait for D_SUCCESS.
                    send(new Request.Builder().get().url(url("appapi/my_order/group_buy_result?order_id=" + data.getOrder_id())), G_SUCCESS);
                    break;
                case G_SUCCESS:
                    String diff = new Gson().fromJson((String) msg.obj, GroupResultEntity.class).getData().getDiff_gb_num();
                    // diff "0" shows "拼团成功"; diff "2" shows "还差2人成团".
                    tuanOffNo.setText(diff.equals("0") ? "拼团成功" : "还差" + diff + "人成团");
                    break;
                case Q_SUCCESS://取消订单成功
                    // A cancelled order closes this screen.
                    finish();
                    break;
                case Q_ERROR:
                    // Shows the server's msg field from the failed cancel response.
                    ToolsToast.showShort(new Gson().fromJson((String) msg.obj, BaseCartEntity.class).getMsg());
                    break;
            }
        }
    };

    /**
     * 显示拼团的商品（保税或直邮订单里的第一件）和拼团信息
     */
    private void initData() {
        // A bonded (cn) sub-order is shown in preference to a direct-mail (gp) one, and only its
        // first product appears. The chosen prod_list must therefore be non-empty.
        if (data.getCn() != null) {
            OrderDetailsEntity.DataBean.CnBean.ProdListBean p = data.getCn().getProd_list().get(0);
            showProduct(p.getPic_url(), p.getLogo_pic(), p.getC_name(), p.getWeight(), p.getSpec1_val(), p.getTransport_mode(),
                    p.getProd_price(), p.getBuy_num(), data.getCn().getOrder_type());
        } else {
            OrderDetailsEntity.DataBean.GpBean.ProdListBean p = data.getGp().getProd_list().get(0);
            showProduct(p.getPic_url(), p.getLogo_pic(), p.getC_name(), p.getWeight(), p.getSpec1_val(), p.getTransport_mode(),
                    p.getProd_price(), p.getBuy_num(), data.getGp().getOrder_type());
        }
        tuanName.setText(data.getGb_info());
        tuanTime.setText(data.getCtime());
        tuanOffBut.setText(data.getOrder_status());
        // The invite button appears only when the server returns a non-empty share URL.
        baseShare.setVisibility(data.getGb_share_url().equals("") ? View.GONE : View.VISIBLE);
        // Cancel is offered only when opt_cancel_status is "2". Calling equals on the literal also
        // handles a null status.
        deleteLin.setVisibility("2".equals(data.getOpt_cancel_status()) ? View.VISIBLE : View.GONE);
    }

    private void showProduct(String pic, String logo, String name, String weight, String spec, String transport,
                             String price, String num, String orderType) {
        // The same product picture fills both the order row image and the group card image.
        ImageManager imageManager = new ImageManager(this);
        imageManager.loadUrlImageto(pic, orderItmeImg);
        imageManager.loadUrlImageto(pic, tuanImg);
        imageManager.loadUrlImageto(logo, shoppingName);
        orderItmeTitle.setText(name);
        // weight "500" is shown as "500g"; num "2" is shown as "x2件" below.
        orderItmeKg.setText(weight + "g");
        shoppingGg.setText("规格:" + spec);
        shoppingQud.setText(transport);
        orderItmePrice.setText("￥" + price);
        orderItmeCount.setText("x" + num + "件");
        shui.setText(orderType);
    }

    @OnClick({R.id.delete_lin, R.id.orderdetals, R.id.base_back, R.id.base_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.base_share://邀请好友参团
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The shared text is the group info, a space, then the share URL.
                intent.putExtra(Intent.EXTRA_TEXT, data.getGb_info() + " " + data.getGb_share_url());
                startActivity(Intent.createChooser(intent, "邀请好友参团"));
                break;
            case R.id.orderdetals://订单详情
                // Opens OrderDetailsActivity with id set to this order number and an empty "str"
                // parameter.
                getOperation().addParameter("id", order_sn);
                getOperation().addParameter("str", "");
                getOperation().forward(OrderDetailsActivity.class);
                break;
            case R.id.delete_lin://取消订单
                // Only the confirm button has a listener; passing null leaves the other button
                // with no action.
                DialogUtils.showThreeDialog(this, "确定要取消订单吗？", "取消", "确定", new DialogUtils.OnClickYesListener() {
                    @Override
                    public void onClickYes() {
                        send(new Request.Builder().post(new FormBody.Builder().add("order_id", data.getOrder_id()).build())
                                .url(url("appapi/my_order/order_cancel")), Q_SUCCESS);
                    }
                }, null);
                break;
        }
    }

    /**
     * The stored domain is used as a prefix and needs a trailing slash; when none is stored, the
     * default HTTPS host is used.
     */
    private String url(String path) {
        if (ToolSP.get(this, "domain").equals("")) {
            return "https://www.shop.example/" + path;
        }
        return ToolSP.get(this, "domain") + path;
    }

    /**
     * status 为200时发 ok（取消订单失败时发 Q_ERROR），obj 为返回的字符串
     */
    private void send(Request.Builder builder, final int ok) {
        // Every request carries the stored auth_token header.
        Request request = builder.header("auth_token", ToolSP.get(this, "auth_token")).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String htmlStr = response.body().string();
                try {
                    BaseCartEntity base = new Gson().fromJson(htmlStr, BaseCartEntity.class);
                    // A non-200 status is reported only for the cancel request. For the two load
                    // requests nothing is posted, and the screen stays as it was.
                    if (base.getStatus() == 200) {
                        handler.sendMessage(handler.obtainMessage(ok, htmlStr));
                    } else if (ok == Q_SUCCESS) {
                        handler.sendMessage(handler.obtainMessage(Q_ERROR, htmlStr));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
