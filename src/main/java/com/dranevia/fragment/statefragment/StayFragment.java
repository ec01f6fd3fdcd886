/*
 * Shows the awaiting-receipt order list from the order_list_receipt endpoint with the same
 * cached-layout, OkHttp fetch and handler flow as PaymentFragment, but differs in when requests
 * fire and in how the list is reset. onCreateView requests once directly and again through
 * LazyLoad when the inherited isVisible is already set, and onStart requests on every start.
 * handler clears the adapter on empty or failed results and hides textNo on non-empty ones, so the
 * list always reflects the last message handled.
 */
package com.dranevia.fragment.statefragment;

import android.graphics.Bitmap;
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
import com.growingio.android.sdk.collection.GrowingIO;
import com.dranevia.R;
import com.dranevia.adapter.OrderBaseAdapter;
import com.dranevia.base.LazyFragment;
import com.dranevia.entity.OrderListAllEntity;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolsPhone;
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
 * 待收货
 */

public class StayFragment extends LazyFragment {
    /**
     * Guards LazyLoad; it is set after the direct postParams in onCreateView, so that first call
     * does not depend on it.
     */
    private boolean isInit;
    private boolean mHasLoadedOnce;
    private View layout;
    /**
     * Bound to the creating thread's Looper; OkHttp callbacks only post here, so views change on
     * that thread. Every message hides the loading panel first.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            rlPgMain.setVisibility(View.GONE);
            scrollview.setVisibility(View.VISIBLE);
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    OrderListAllEntity databean = (OrderListAllEntity) msg.obj;
                    mHasLoadedOnce = true;
                    // Non-empty data gets a new adapter with textNo hidden; empty data clears the
                    // adapter and shows textNo, removing rows from an earlier load.
                    if (databean.getData().size()!=0){
                        OrderBaseAdapter mOrderBaseAdapter = new OrderBaseAdapter(getActivity(), databean.getData());
                        listviewOrder.setAdapter(mOrderBaseAdapter);
                        textNo.setVisibility(View.GONE);
                    }else {
                        listviewOrder.setAdapter(null);
                        textNo.setVisibility(View.VISIBLE);
                    }

                    break;
                case ERROR:
                    // A failed request also clears the list instead of keeping earlier rows.
                    listviewOrder.setAdapter(null);
                    textNo.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

        }
    };
    public static final int SUCCESS= 1000;
    public static final int ERROR= 1001;
    Bitmap bitmap = null;

    @Bind(R.id.listview_order)
    CustormListView listviewOrder;
    @Bind(R.id.rl_pg_main)
    RelativeLayout rlPgMain;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.text_no)
    TextView textNo;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate, bind, tag the page and request only once per instance; ButterKnife.bind must
        // come before postParams because postParams changes rlPgMain and scrollview.
        if (layout == null) {
            layout = inflater.inflate(R.layout.frag_order_base_, container, false);
            ButterKnife.bind(this, layout);
            GrowingIO.getInstance().setPageName(getActivity(),"待收货");
            // This request runs whatever the visibility; the LazyLoad below can send a second one
            // when isVisible is already true, since mHasLoadedOnce stays false until a response is
            // handled.
            postParams();
            isInit = true;
            LazyLoad();
            listviewOrder.setFocusable(false);
        }
        // Detaches the reused layout from any earlier parent before returning it.
        ViewGroup parent = (ViewGroup) layout.getParent();
        if (parent != null) {
            parent.removeView(layout);
        }

        return layout;
    }

    @Override
    public void LazyLoad() {
        // Returns unless the view is bound, isVisible is true and no SUCCESS has been handled yet.
        if (!isInit || !isVisible || mHasLoadedOnce) {
            return;
        }

        postParams();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Requests on each start, including the first one right after onCreateView, and ignores
        // mHasLoadedOnce.
        postParams();
    }
    private void postParams() {
        rlPgMain.setVisibility(View.VISIBLE);
        scrollview.setVisibility(View.GONE);
        String url;
        // An empty stored domain uses the fixed base URL; otherwise the path is concatenated onto
        // the stored value, which therefore needs its trailing slash.
        if (ToolSP.get(getActivity(),"domain").equals("")){
            url = "https://www.shop.example/appapi/my_order/order_list_receipt";
        }else {
            url = ToolSP.get(getActivity(),"domain")+"appapi/my_order/order_list_receipt";
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder1 = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token", ToolSP.get(getActivity(), "auth_token"))
                .header("version", ToolsPhone.getVersion())
                .build();
        final Call call = okHttpClient.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // what stays 0 until a branch sets it; every branch below, including the catch and
                // the unmatched-status else, sets SUCCESS or ERROR.
                Message msg = new Message();

                String htmlStr = response.body().string();
                if (htmlStr!=null){
                    try {
                        JSONObject jsonObject = new JSONObject(htmlStr);
                        String status = jsonObject.getString("status");
                        Gson gson = new Gson();
                        // Gson maps the whole body before the status check, so a body that does
                        // not fit OrderListAllEntity lands in the catch as ERROR even with status
                        // 200.
                        OrderListAllEntity RootStr = gson.fromJson(htmlStr, OrderListAllEntity.class);

                        if (status.equals("200")) {
                            msg.what = SUCCESS;
                            msg.obj = RootStr;

                        } else if  (status.equals("400")){
                            msg.what = ERROR;
                        }else if  (status.equals("404")){
                            msg.what = ERROR;
                        }else if  (status.equals("401")){
                            msg.what = ERROR;
                        }else {
                            msg.what = ERROR;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        msg.what = ERROR;
                    }
                }else {
                    msg.what = ERROR;
                }

                // Exactly one message is sent for each response whose body was read.
                handler.sendMessage(msg);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Recycles bitmap only if set and not yet recycled, then detaches the cached layout so the
        // next onCreateView can return it.
        if ((bitmap != null) && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        System.gc();
        ViewGroup parent = (ViewGroup) layout.getParent();
        if (parent != null) {
            parent.removeView(layout);
        }
    }
}
