/*
 * Shows the signed-in user's saved addresses and exposes requests to delete an address or make it
 * the default. Each of postParams, delParams and defaultParams enqueues a GET carrying the stored
 * auth_token header, parses the JSON status on the OkHttp callback thread, and posts a Message
 * whose what code selects a branch of the handler. The handler shows toasts, builds a new adapter
 * when a list arrives, and fetches the list again after a successful delete or default change. The
 * list is requested in onCreate and in every onResume, so returning from the add screen refreshes
 * it.
 */
package com.dranevia.activity.my.personal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.adapter.AddressListAdapter;
import com.dranevia.base.BaseActivity;
import com.dranevia.entity.AddressEntity;
import com.dranevia.entity.BaseEntity;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolsToast;
import com.dranevia.view.custormView.CustormListView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 地址列表
 */

public class AddressListAty extends BaseActivity {

    /**
     * DE_ codes are posted by delParams and DF_ codes by defaultParams, while the list load posts
     * the literals 1000 and 1001; all of them must stay distinct because one handler switches on
     * them.
     */
    public static final int DE_SUCCESS = 1010;
    public static final int DE_ERROR = 1011;
    public static final int DF_SUCCESS = 1022;
    public static final int DF_ERROR = 1023;
    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.address_list)
    CustormListView addressList;
    @Bind(R.id.text_address)
    TextView textAddress;
    @Bind(R.id.addok)
    TextView addok;
    @Bind(R.id.bootnom_rel)
    RelativeLayout bootnomRel;
    /**
     * Replaced by a new instance on each successful list load and null until the first one
     * arrives.
     */
    AddressListAdapter mAddressListAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_address_list);
        ButterKnife.bind(this);
        mApplication.addActivity(this);
        baseTitle.setText("地址列表");
        postParams();
    }

    /**
     * 界面刷新
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so opening the screen sends the list request
        // twice.
        postParams();
    }

    private void postParams() {
        // A new client is built per request; enqueue keeps the network work off the main thread
        // and runs the callback on an OkHttp worker thread.
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url("https://www.shop.example/appapi/mine/address_list")
                .header("auth_token",
                        ToolSP.get(AddressListAty.this, "auth_token"))
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure posts 1001, which the handler shows as the retry toast.
                handler.sendEmptyMessage(1001);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // what starts at 0 and only the branches below set it, so a reply that parses but
                // whose status is not "200" posts 0, which no handler case matches.
                Message msg = new Message();
                // string() reads the whole body and closes it, so it can be called only once per
                // response.
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        // A body that is not JSON or has no status makes these calls throw, which
                        // lands in the catch and posts 1001.
                        JSONObject jsonObject = new JSONObject(htmlStr);
                        if (jsonObject.getString("status").equals("200")) {
                            Gson gson = new Gson();
                            // The whole body is mapped onto AddressEntity; the handler later reads
                            // data.getData().getResult() from it.
                            AddressEntity RootStr = gson.fromJson(htmlStr, AddressEntity.class);
                            msg.what = 1000;
                            msg.obj = RootStr;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        msg.what = 1001;
                    }
                } else {
                    msg.what = 1001;
                }
                // Posting to the handler moves the result onto the main thread, where views may be
                // touched.
                handler.sendMessage(msg);
            }
        });

    }

    // 删除地址
    public void delParams(String addressId) {
        // addressId is placed into the id query parameter as given.
        String url = "https://www.shop.example/appapi/mine/remove_address?id="+addressId;
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token",
                        ToolSP.get(AddressListAty.this, "auth_token"))
                .build();
        Call call = okHttpClient.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(htmlStr);
                        String idstatus = jsonObject.getString("status");
                        // Status "200" posts DE_SUCCESS with the parsed BaseEntity and "400" posts
                        // DE_ERROR; any other status, or a parse error caught below, leaves what
                        // at 0.
                        if (idstatus.equals("200")) {
                            Gson gson = new Gson();
                            BaseEntity RootStr = gson.fromJson(htmlStr, BaseEntity.class);
                            msg.what = DE_SUCCESS;
                            msg.obj = RootStr;
                        } else if ( idstatus.equals("400")){
                            msg.what = DE_ERROR;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    msg.what = DE_ERROR;
                }
                handler.sendMessage(msg);
            }
        });
    }

    // 默认地址
    public void defaultParams(String addressId) {
        // Same flow as delParams, but posts DF_SUCCESS or DF_ERROR so the handler can show the
        // server's message and reload.
        String url = "https://www.shop.example/appapi/mine/address_default?id="+addressId;
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token",
                        ToolSP.get(AddressListAty.this, "auth_token"))
                .build();
        Call call = okHttpClient.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(htmlStr);
                        String idstatus = jsonObject.getString("status");
                        if (idstatus.equals("200")) {
                            Gson gson = new Gson();
                            BaseEntity RootStr = gson.fromJson(htmlStr, BaseEntity.class);
                            msg.what = DF_SUCCESS;
                            msg.obj = RootStr;
                        } else if ( idstatus.equals("400")){
                            msg.what = DF_ERROR;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    msg.what = DF_ERROR;
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Created on the main thread while the activity is constructed, so messages posted from the
     * network callbacks are handled there and may update views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case DE_SUCCESS:
                    ToolsToast.showShort("删除成功");
                    // After a delete the whole list is fetched again instead of removing the row
                    // locally.
                    postParams();
                    break;

                // A failed list load and a "400" reply from either address request share one retry
                // toast.
                case 1001:
                case DE_ERROR:
                case DF_ERROR:
                    ToolsToast.showShort("请求失败，请重试");
                    break;

                // 地址列表加载成功
                case 1000:
                    AddressEntity data  = (AddressEntity)msg.obj;
                    // The flag extra of the launching intent goes to the adapter, or "" when
                    // absent; for example an intent without flag passes "". The result list comes
                    // from the parsed AddressEntity.
                    mAddressListAdapter = new AddressListAdapter(AddressListAty.this, getIntent().getStringExtra("flag") == null ? "" : getIntent().getStringExtra("flag"), data.getData().getResult());
                    addressList.setAdapter(mAddressListAdapter);
                    break;

                case DF_SUCCESS:
                    BaseEntity datas  = (BaseEntity) msg.obj;
                    // Shows the server's msg text, then reloads the list so the new default
                    // appears.
                    ToolsToast.showShort(datas.getMsg().toString());
                    // mAddressListAdapter must already exist here, which holds once a list load
                    // has succeeded.
                    mAddressListAdapter.notifyDataSetChanged();
                    postParams();
                    break;

            }
        }
    };


    /**
     * Also reached through the binder's listeners; dispatches on the clicked view's id.
     */
    @OnClick({R.id.base_back, R.id.addok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.addok:
                Intent intent = new Intent(AddressListAty.this,AddAddressAty.class);
                // Opens the add screen with updata set to "1"; onResume reloads the list when the
                // user comes back.
                intent.putExtra("updata","1");
                startActivity(intent);
                break;
        }
    }
}
