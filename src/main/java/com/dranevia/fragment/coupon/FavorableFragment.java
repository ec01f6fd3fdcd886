/*
 * Loads the user's discount list from the server and shows it in a list view, with a loading
 * overlay while the request runs. onCreateView inflates and binds once, then postParams shows the
 * overlay and enqueues an OkHttp GET. The callback runs on an OkHttp thread, turns the JSON reply
 * into a Message and posts it to handler. handler hides the overlay, then either fills the list or
 * shows the empty-state text.
 */
package com.dranevia.fragment.coupon;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.adapter.DeicountAdapter;
import com.dranevia.base.BaseFragment;
import com.dranevia.entity.DeicountEntity;
import com.dranevia.tools.ToolSP;
import com.dranevia.view.custormView.CustormListView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class FavorableFragment extends BaseFragment {
    @Bind(R.id.deicount_lisview)
    CustormListView deicountLisview;
    @Bind(R.id.text_no)
    TextView textNo;
    @Bind(R.id.rl_pg_main)
    RelativeLayout rlPgMain;
    DeicountAdapter mDeicountAdapter;
    DeicountEntity Entity;
    private View layout;

    /**
     * Message.what codes passed from the network callback to handler.
     */
    public static final int SUCCESS = 1000;
    public static final int ERROR = 1001;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cached view is returned as is, so postParams and its request run only on the first
        // inflate.
        if (layout != null) {
            return layout;
        }
        layout = inflater.inflate(R.layout.frag_deicount, container, false);
        ButterKnife.bind(this, layout);
        postParams();
        return layout;
    }

    private void postParams() {
        // The overlay stays up until handler receives a message of any kind.
        rlPgMain.setVisibility(View.VISIBLE);
        String url = "https://www.shop.example/appapi/mine/discount";

        OkHttpClient okHttpClient = new OkHttpClient();
        final FormBody.Builder builder = new FormBody.Builder();
        // Plain GET with no body; the auth_token header value is read from ToolSP under the same
        // key.
        Request request = new Request.Builder().get().url(url).header("auth_token", ToolSP.get(getActivity(), "auth_token")).build();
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
                if (htmlStr!=null) {
                    try {
                        JSONObject object = new JSONObject(htmlStr);
                        // getString throws when status is absent, and that case and a malformed
                        // body both fall to the catch as ERROR.
                        String status = object.getString("status");
                         // The body is parsed into the entity before status is checked, but only
                         // status 200 attaches it to the message. For example, status 400 gives
                         // what 1001, and handler shows textNo.
                         Entity = new Gson().fromJson(htmlStr,DeicountEntity.class);
                        if (status.equals("200")) {
                            msg.what = SUCCESS;
                            msg.obj=Entity;
                        } else if (status.equals("400")) {
                            msg.what = ERROR;
                        } else if (status.equals("401")) {
                            msg.what = ERROR;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        msg.what = ERROR;
                    }
                } else {
                    msg.what = ERROR;
                }
                // Sent even when the status matches none of the branches. In
                // that case what stays 0, which no case handles, so only the overlay is hidden.
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Built without a Looper argument, so it dispatches on the looper of the thread that
     * constructs the fragment, and the view changes below run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Hidden before the switch, so the overlay clears on success and failure alike.
            rlPgMain.setVisibility(View.GONE);
            switch (msg.what) {
                //成功
                case SUCCESS:
                     Entity= (DeicountEntity) msg.obj;
                     // On each success a new adapter is built from the entity's data list and
                     // replaces any earlier one.
                     mDeicountAdapter = new DeicountAdapter(getActivity(),Entity.getData());
                     deicountLisview.setAdapter(mDeicountAdapter);
                    break;
                //失败
                case ERROR:
                    textNo.setVisibility(View.VISIBLE);

                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
