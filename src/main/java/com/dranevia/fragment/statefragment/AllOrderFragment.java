/*
 * Shows the order list from the order_list_all endpoint, fetched once the fragment is both set up
 * and visible, and again on every resume. postParams swaps the progress layout in and enqueues an
 * authenticated GET on an OkHttp background thread. The callback packs the JSON reply into a
 * Message for handler. The handler runs on the thread that built the fragment, swaps the progress
 * layout back out, and either fills the list or shows the empty text. The inflated layout is
 * cached in a field so later onCreateView calls return the same views.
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
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AllOrderFragment extends LazyFragment {
    /**
     * Message codes passed from the network callback to handler; only SIX_SUCCESS carries a parsed
     * entity in obj.
     */
    public static final int SIX_ERROR = 1551;
    public static final int SIX_SUCCESS = 1555;
    private View layout;
    /**
     * Set only after a successful reply is handled, so LazyLoad skips later fetches while a failed
     * fetch can still be retried.
     */
    private boolean mHasLoadedOnce;
    /**
     * True once onCreateView has inflated and bound the layout; LazyLoad needs it because
     * postParams touches the bound views.
     */
    private boolean isInit;

    @Bind(R.id.all_order)
    CustormListView allOrder;

    @Bind(R.id.rl_pg_main)
    RelativeLayout rlPgMain;
    @Bind(R.id.text_no)
    TextView textNo;
    @Bind(R.id.scrollview)
    ScrollView scrollview;


    /**
     * Receives results on the thread that created the fragment, since the OkHttp callback runs on
     * a background thread. Both outcomes first hide the progress layout and show the scroll view.
     * An error or an empty data list then shows textNo, while a non-empty list gets a new adapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            rlPgMain.setVisibility(View.GONE);
            scrollview.setVisibility(View.VISIBLE);
            switch (msg.what) {
                case SIX_ERROR:
                    textNo.setVisibility(View.VISIBLE);
                    break;
                case SIX_SUCCESS:
                    OrderListAllEntity entity = (OrderListAllEntity) msg.obj;
                    mHasLoadedOnce = true;
                    if (entity.getData().size() != 0) {
                        OrderBaseAdapter mAllOrderAdapter = new OrderBaseAdapter(getActivity(), entity.getData());
                        allOrder.setAdapter(mAllOrderAdapter);
                    } else {
                        textNo.setVisibility(View.VISIBLE);
                    }

                    break;
            }
        }
    };
    Bitmap bitmap = null;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates and binds only on the first call; later calls reuse the cached view and its
        // bound fields, so the page naming and initial fetch happen once per fragment instance.
        if (layout == null) {
            layout = inflater.inflate(R.layout.frag_all_order, container, false);
            ButterKnife.bind(this, layout);
            GrowingIO.getInstance().setPageName(getActivity(),"全部订单");
            // Must be set before LazyLoad, which returns early while isInit is false.
            isInit = true;
            LazyLoad();
            allOrder.setFocusable(false);
        }
        // The cached view may still be attached to a previous container, and a view that already
        // has a parent cannot be added again, so it is detached first.
        ViewGroup parent = (ViewGroup) layout.getParent();
        if (parent != null) {
            parent.removeView(layout);
        }
        return layout;
    }

    @Override
    public void LazyLoad() {
        // Example: a view that is bound but not yet visible returns here; once visible with no
        // successful load, it fetches; after a success this path never fetches again.
        if (!isInit || !isVisible || mHasLoadedOnce) {
            return;
        }
        postParams();
    }

    private void postParams() {
        rlPgMain.setVisibility(View.VISIBLE);
        scrollview.setVisibility(View.GONE);
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        String url;
        // A stored domain is prepended directly to the relative path, so it must end with a slash;
        // an empty stored value falls back to the fixed host.
        if (ToolSP.get(getActivity(), "domain").equals("")) {
            url = "https://www.shop.example/appapi/my_order/order_list_all";
        } else {
            url = ToolSP.get(getActivity(), "domain") + "appapi/my_order/order_list_all";
        }
        // The GET carries the stored auth token and the app version as headers; enqueue runs it
        // off the calling thread.
        Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token", ToolSP.get(getActivity(), "auth_token"))
                .header("version", ToolsPhone.getVersion())
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(SIX_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Defaults to SIX_ERROR so any reply not recognized below, including unlisted
                // status values, reports an error.
                Message msg = new Message();
                msg.what = SIX_ERROR;
                // Reads the whole body as one string; malformed JSON or a missing status key
                // throws into the catch, leaving SIX_ERROR.
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject jsondata = NBSJSONObjectInstrumentation.init(htmlStr);
                        String status = jsondata.getString("status");
                        // Status is a string field inside the JSON body, not the HTTP code, and
                        // only "200" parses the full entity. Example: a body with status "401"
                        // sends SIX_ERROR with no obj.
                        if (status.equals("200")) {
                            Gson gson = new Gson();
                            OrderListAllEntity RootStr = NBSGsonInstrumentation.fromJson(gson, htmlStr, OrderListAllEntity.class);
                            msg.what = SIX_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = SIX_ERROR;
                        } else if (status.equals("401")) {
                            msg.what = SIX_ERROR;
                        } else if (status.equals("204")) {
                            msg.what = SIX_ERROR;
                        } else if (status.equals("404")) {
                            msg.what = SIX_ERROR;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    msg.what = SIX_ERROR;
                }
                handler.sendMessage(msg);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        System.gc();
        // Detaches the cached layout so the next onCreateView can attach it to a new container.
        ViewGroup parent = (ViewGroup) layout.getParent();
        if (parent != null) {
            parent.removeView(layout);
        }
    }

    @Override
    public void onResume() {
        // Fetches on every resume regardless of mHasLoadedOnce, so the list is reloaded each time
        // the fragment returns to the foreground.
        super.onResume();
        postParams();
    }
}
