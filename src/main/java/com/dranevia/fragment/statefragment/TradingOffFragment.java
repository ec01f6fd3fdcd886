/*
 * Shows the list of closed trades. When the view is created it shows a loading panel and fetches
 * the list over HTTP on a background thread. The outcome is passed as a SUCCESS or ERROR message
 * to a Handler created with the fragment. The Handler hides the panel, reveals the scroll area,
 * and then either fills the list through OrderBaseAdapter or shows the empty-state text. Views
 * must be bound before postParams runs, because the request step changes their visibility straight
 * away.
 */
package com.dranevia.fragment.statefragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.adapter.OrderBaseAdapter;
import com.dranevia.base.BaseFragment;
import com.dranevia.entity.OrderListAllEntity;
import com.dranevia.tools.ToolSP;
import com.dranevia.view.custormView.CustormListView;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 交易关闭
 */
public class TradingOffFragment extends BaseFragment {
    private View layout;
    @Bind(R.id.listview_order)
    CustormListView listviewOrder;
    @Bind(R.id.rl_pg_main)
    RelativeLayout rlPgMain;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.text_no)
    TextView textNo;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.frag_order_base_, container, false);
        // Binding fills the four @Bind fields; postParams and the Handler both depend on them
        // being set.
        ButterKnife.bind(this, layout);
        postParams();
        listviewOrder.setFocusable(false);
        return layout;
    }

    /**
     * These are the msg.what codes that the network callback passes to the Handler; any other code
     * falls through to default.
     */
    public static final int SUCCESS = 1000;
    public static final int ERROR = 1001;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // These two lines run for every message, so the loading panel is always replaced by
            // the content area whatever the outcome.
            rlPgMain.setVisibility(View.GONE);
            scrollview.setVisibility(View.VISIBLE);
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    OrderListAllEntity databean = (OrderListAllEntity) msg.obj;
                    // A successful reply with zero orders shows the same empty text that a failure
                    // shows, instead of setting an adapter.
                    if (databean.getData().size() != 0) {
                        OrderBaseAdapter mOrderBaseAdapter = new OrderBaseAdapter(getActivity(), databean.getData());
                        listviewOrder.setAdapter(mOrderBaseAdapter);
                    } else {
                        textNo.setVisibility(View.VISIBLE);
                    }
                    break;
                case ERROR:
                    textNo.setVisibility(View.VISIBLE);
                    break;

                default:
                    break;
            }

        }
    };




    /**
     * Shows the loading panel, then builds the request and enqueues it. The stored "domain" value
     * is used as a prefix with no separator added, so a stored value "X/" gives
     * "X/appapi/my_order/order_list_close". An empty value falls back to the built-in host.
     */
    private void postParams() {
        rlPgMain.setVisibility(View.VISIBLE);
        scrollview.setVisibility(View.GONE);
        String url ="";
        if(ToolSP.get(getActivity(),"domain").equals("")){
            url = "https://www.shop.example/appapi/my_order/order_list_close";
        }else {
            url = ToolSP.get(getActivity(),"domain")+ "appapi/my_order/order_list_close";
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder param = new FormBody.Builder();
        // A plain GET request whose only credential is the auth_token header read from
        // preferences.
        Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token",ToolSP.get(getActivity(),"auth_token"))
                .build();
        Call call = okHttpClient.newCall(request);
        // OkHttp runs these callbacks on its own worker thread, so they only post messages and
        // leave the views to the Handler.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                // The message starts as ERROR, so a status other than "200", a missing "status"
                // key, or a parse exception all end as ERROR.
                msg.what = ERROR;
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject object = new JSONObject(htmlStr);
                        String status = object.getString("status");
                        Gson gson = new Gson();
                        // The body is parsed twice: JSONObject only to read the status, and Gson
                        // to map the whole reply into the entity that the Handler uses.
                        OrderListAllEntity RootStr = gson.fromJson(htmlStr, OrderListAllEntity.class);

                        // getString also turns a numeric status into text, so both 200 and "200"
                        // match here.
                        if (status.equals("200")) {
                            msg.what = SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = ERROR;
                        } else if (status.equals("404")) {
                            msg.what = ERROR;
                        } else if (status.equals("401")) {
                            msg.what = ERROR;
                        }

                    } catch (Exception e) {
                        // The exception is only logged; msg keeps its ERROR code and is still sent
                        // below.
                        e.printStackTrace();

                    }
                } else {
                    msg.what = ERROR;
                }

                // Each response sends exactly one message, so the loading panel is always
                // dismissed.
                handler.sendMessage(msg);
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
