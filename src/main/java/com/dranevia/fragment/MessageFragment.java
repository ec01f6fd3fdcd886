/*
 * Shows a message centre page with five rows that each open their own activity, above a list of
 * recent messages loaded from a server. The first onCreateView inflates and binds the layout and,
 * only when a stored auth token is non-empty, calls postParams, which shows the progress layout
 * and sends an asynchronous GET. The OkHttp callback runs off the main thread, so it only parses
 * the JSON and hands mHandler a Message whose what is SUCCESS, ERROR or left at 0. mHandler
 * restores the scroll view and then fills messageList or hides linMassage. onResume and onPause
 * report the start and end of the page to analytics.
 */
package com.dranevia.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.activity.MessageCollectionAty;
import com.dranevia.activity.MessageOfficialAty;
import com.dranevia.activity.MessageOrderAty;
import com.dranevia.activity.MessagePartyAty;
import com.dranevia.activity.MessageSingleAty;
import com.dranevia.adapter.MessageListAdapter;
import com.dranevia.base.BaseFragment;
import com.dranevia.entity.MessageEntity;
import com.dranevia.tools.ToolSP;
import com.dranevia.view.custormView.CustormListView;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Timer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@NBSInstrumented
public class MessageFragment extends BaseFragment {
    private View layout;
    @Bind(R.id.message_list)
    CustormListView messageList;
    @Bind(R.id.lin_official)
    LinearLayout linOfficial;
    @Bind(R.id.lin_remind)
    LinearLayout linRemind;
    @Bind(R.id.lin_collection)
    LinearLayout linCollection;
    @Bind(R.id.lin_focus)
    LinearLayout linFocus;
    @Bind(R.id.lin_monthly)
    LinearLayout linMonthly;
    @Bind(R.id.aaaa)
    TextView aaaa;
    @Bind(R.id.lin_massage)
    LinearLayout linMassage;
    @Bind(R.id.aaa)
    ImageView aaa;
    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_share)
    TextView baseShare;
    String time;
    int time1;
    Timer timer = new Timer();
    MessageListAdapter mMessageListAdapter;
    @Bind(R.id.rl_pg_main)
    RelativeLayout rlPgMain;
    @Bind(R.id.scrollview)
    ScrollView scrollview;

    public static final int SUCCESS = 1000;
    public static final int ERROR = 1001;
    /**
     * Built with no Looper argument, so it handles messages on the thread that created the
     * fragment, normally the main thread, which makes it the one place the request result reaches
     * the views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs for every what, so the progress layout is always replaced by the content once a
            // response or failure arrives.
            rlPgMain.setVisibility(View.GONE);
            scrollview.setVisibility(View.VISIBLE);
            switch (msg.what){
                case SUCCESS:
                    MessageEntity entity = (MessageEntity) msg.obj;
                    // Each success builds a new adapter from entity.getData().getResult() rather
                    // than updating an existing one.
                    mMessageListAdapter = new MessageListAdapter(getActivity(),entity.getData().getResult());
                    messageList.setAdapter(mMessageListAdapter);
                    break;
                case ERROR:
                    // On failure the whole message block is hidden, and the entry rows outside it
                    // stay usable.
                    linMassage.setVisibility(View.GONE);
                    break;
            }
        }
    };
    public MessageFragment() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // layout outlives view recreation while the fragment instance lives, and the early return
        // skips the title setup and the request, so both run once per instance.
        if (layout != null) {
            return layout;
        } else {
            layout = inflater.inflate(R.layout.frag_message, container,false);
            // Binding has to come before the field uses below, or baseTitle and the others are
            // still null.
            ButterKnife.bind(this, layout);
        }
        baseTitle.setText("消息中心");
        baseBack.setVisibility(View.GONE);
        messageList.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_2)));
        messageList.setDividerHeight(1);
        // An empty stored token hides the message block and sends no request.
        if(ToolSP.get(getActivity(),"auth_token").equals("")) {
            linMassage.setVisibility(View.GONE);
        }else {
            postParams();
        }
        String auth_token = ToolSP.get(getActivity(),"auth_token");
        return layout;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timer field when the fragment is destroyed.
        timer.cancel();
    }
    private void postParams(){
        // Shows the progress layout and hides the content until mHandler swaps them back.
        rlPgMain.setVisibility(View.VISIBLE);
        scrollview.setVisibility(View.GONE);
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        String url;
        // A stored domain is used directly as the prefix of the path, so it must end with a slash;
        // with none stored, a fixed default host is used.
        if(ToolSP.get(getActivity(), "domain").equals("")){
            url = "https://www.store.example/appapi/message/update_day_lately";
        }else{
            url=ToolSP.get(getActivity(), "domain")+"appapi/message/update_day_lately";
        }

        // The token goes in an auth_token header of a plain GET.
        Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token", ToolSP.get(getActivity(), "auth_token"))
                .build();

        Call call = okHttpClient.newCall(request);
        // enqueue calls back on an OkHttp worker thread, so neither callback touches a view; both
        // go through mHandler.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                 String  htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(htmlStr);
                        // The status is read as a string, so "200" matches but a numeric 200 is
                        // read back as "200" too; a missing key throws and lands in the catch as
                        // ERROR.
                        String status = jsonObject.getString("status");

                        if (status.equals("200")) {
                            Gson gson = new Gson();
                            // The same body text is parsed a second time by Gson into the full
                            // MessageEntity.
                            MessageEntity RootStr = gson.fromJson(htmlStr,MessageEntity.class);
                            msg.what = SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = ERROR;
                        } else if (status.equals("401")) {
                            msg.what = ERROR;
                        } else if (status.equals("204")) {
                            msg.what = ERROR;
                        } else if (status.equals("404")) {
                            msg.what = ERROR;
                        }
                    } catch (Exception e) {
                        // Any JSON or Gson failure becomes ERROR, so the spinner is still cleared.
                        e.printStackTrace();
                        msg.what = ERROR;
                    }
                }else{
                    msg.what  = ERROR;
                }
                // Exactly one Message is sent per response, whatever branch ran above.
                mHandler.sendMessage(msg);
            }
        });
    }
    @OnClick({R.id.lin_official, R.id.lin_remind, R.id.lin_collection, R.id.lin_focus, R.id.lin_monthly})
    public void onClick(View view) {
        // getOperation().forward starts the activity that matches the tapped row's id; ids not
        // listed in the annotation never reach here.
        switch (view.getId()) {
            case R.id.lin_official:
                getOperation().forward(MessageOfficialAty.class);
                break;
            case R.id.lin_remind:
                getOperation().forward(MessageOrderAty.class);
                break;
            case R.id.lin_collection:
                getOperation().forward(MessageCollectionAty.class);
                break;
            case R.id.lin_focus:

                getOperation().forward(MessagePartyAty.class);
                break;
            case R.id.lin_monthly:
                getOperation().forward(MessageSingleAty.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the calls in onPause under the same page name, so both names must change
        // together or the page time is not matched up.
        MobclickAgent.onResume(getActivity());
        MobclickAgent.onPageStart("消息页面");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
        MobclickAgent.onPageEnd("消息页面");

    }
}
