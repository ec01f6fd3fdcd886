/*
 * Hosts the app's five bottom tabs along with app-wide checks. onCreate builds the tabs from three
 * parallel arrays and opens the middle one. It also registers a connectivity receiver that shows
 * or hides an offline banner, reads the UMENG_CHANNEL manifest meta-data to start a version check
 * on a background thread, and requests storage permission. The version result comes back to
 * handler on the main thread, which opens an update dialog when the server's code is newer than
 * the installed one. The back key first returns to the middle tab and needs a second press within
 * two seconds to leave.
 */
package com.dranevia.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dranevia.MApplication;
import com.dranevia.R;
import com.dranevia.dialog.VersionUpdateDialog;
import com.dranevia.entity.VersionEntity;
import com.dranevia.fragment.HomeFragment;
import com.dranevia.fragment.MarkFragment;
import com.dranevia.fragment.MessageFragment;
import com.dranevia.fragment.MyFragment;
import com.dranevia.fragment.PartyFragment;
import com.dranevia.http.HttpUrl;
import com.dranevia.tools.ToolsPhone;
import com.dranevia.tools.ToolsToast;
import com.tencent.stat.StatService;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

/**
 * 首页
 */

public class MainAty extends FragmentActivity {
    MApplication app;
    private long mLngExitTime = 0;
    private FragmentTabHost mTabHost;
    private UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.login");
    /**
     * addTab reads mFragments, mTabSelectors and mTabSpecs by the same index, so they must stay in
     * the same order and hold at least five entries each.
     */
    private Class[] mFragments = {MarkFragment.class, PartyFragment.class, HomeFragment.class, MessageFragment.class, MyFragment.class};
    private int[] mTabSelectors = {R.drawable.main_bottom_tab_mark, R.drawable.main_bottom_tab_pary, R.drawable.main_bottom_tab_home, R.drawable.main_bottom_tab_message, R.drawable.main_bottom_tab_my};
    private String[] mTabSpecs = {"mark", "pary", "home", "message", "my"};
    private static final int UPDATE_SUCCESS = 1008;
    ApplicationInfo appInfo;
    String msgappInfo;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private boolean isBack;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case UPDATE_SUCCESS:
                    VersionEntity version = (VersionEntity) msg.obj;
                    if (version != null) {
                        try {
                            // Example: server code 12 against installed 11 shows the dialog, while
                            // 11 or lower shows nothing; exceptions from the comparison or the
                            // dialog are caught and printed.
                            if (version.getData().getCode() > ToolsPhone.getVersionCode()) {
                                VersionUpdateDialog dialog = new VersionUpdateDialog(MainAty.this, R.style.CustormDialog);
                                dialog.initData(version);
                                dialog.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.aty_main);
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // mNetwork is looked up before the receiver is registered, since onReceive sets its
        // visibility.
        mNetwork = (TextView) findViewById(R.id.rl_error_item);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        app = (MApplication) getApplication();
        addTab();
        // Index 2 is HomeFragment in mFragments, the tab the app starts on.
        mTabHost.setCurrentTab(2);
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(myNetReceiver, mFilter);
        try {
            appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The channel name from the manifest is sent as c_name in the update query.
        msgappInfo = appInfo.metaData.getString("UMENG_CHANNEL");
        sendVersionUpdateRequest(msgappInfo);

        verifyStoragePermissions(this);
    }


    /**
     * Checks only the write permission, but when it is missing, asks for both read and write under
     * request code REQUEST_EXTERNAL_STORAGE.
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE,REQUEST_EXTERNAL_STORAGE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void addTab() {
        // Each pass inflates a fresh indicator view, sets its icon from mTabSelectors, and adds
        // the fragment class with no arguments under the tag from mTabSpecs.
        for (int i = 0; i < 5; i++) {
            View tabIndicator = getLayoutInflater().inflate(R.layout.aty_tab_main, null);
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mTabSpecs[i]).setIndicator(tabIndicator);
            ImageView imageView = (ImageView) tabIndicator.findViewById(R.id.tab_img);
            imageView.setImageResource(mTabSelectors[i]);
            mTabHost.addTab(tabSpec, mFragments[i], null);
        }
    }

    /**
     * 发送更新请求
     */
    private void sendVersionUpdateRequest(final String c_name) {
        // The blocking doGet runs off the main thread. Only a non-empty body that Gson turns into
        // a non-null entity is handed to handler as UPDATE_SUCCESS, and any parse error is printed
        // and dropped.
        new Thread(new Runnable() {
            @Override
            public void run() {

                String json = HttpUrl.doGet("http://www.shop.example/appapi/common/check_app_update?c_name=" + c_name);
                if (!json.equals("")) {
                    try {
                        VersionEntity entity = new Gson().fromJson(json, VersionEntity.class);
                        if (entity != null) {
                            Message msg = new Message();
                            msg.what = UPDATE_SUCCESS;
                            msg.obj = entity;
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    // 进入消息中心跳转
    public void activeCategory() {
        // Index 3 is MessageFragment in mFragments.
        mTabHost.setCurrentTab(3);
    }

    private long clickTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // From any other tab, back first returns to the home tab and skips super.onKeyDown, so
            // the activity stays open.
            if (mTabHost.getCurrentTab() != 2) {
                mTabHost.setCurrentTab(2);
                return result;
            }
            long currentUptimeMillis = SystemClock.uptimeMillis();
            // Example: clickTime starts at 0, so a first press at uptime 50000 shows the toast and
            // records 50000. A second press at 51500 is 1500 ms later and falls through to
            // super.onKeyDown. A press at 53000 would show the toast again.
            if (currentUptimeMillis - clickTime > 2000) {
                clickTime = SystemClock.uptimeMillis();
                ToolsToast.showShort(this, "再按一次返回键回到桌面");
                return result;
            }
        }
        result = super.onKeyDown(keyCode, event);
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver field is set when the activity is constructed, so this check passes and the
        // registration from onCreate is released.
        if (myNetReceiver != null) {
            unregisterReceiver(myNetReceiver);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the social SDK's SSO handler registered for this request code; with
        // no such handler, only the super call acts on it.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    private ConnectivityManager mConnectivityManager;// 判断网络状态
    private NetworkInfo netInfo;
    private TextView mNetwork;

    // 检测网络广播
    private BroadcastReceiver myNetReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

                mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                netInfo = mConnectivityManager.getActiveNetworkInfo();
                // Wi-Fi, Ethernet and mobile connections hide the offline banner, and any other
                // available network type leaves it as it was; having no active network, or one
                // that is unavailable, shows it.
                if (netInfo != null && netInfo.isAvailable()) {

                    String name = netInfo.getTypeName();

                    if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        // WIFI

                        mNetwork.setVisibility(View.GONE);
                    } else if (netInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                        // 以太网
                        mNetwork.setVisibility(View.GONE);
                    } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        // 手机网络

                        mNetwork.setVisibility(View.GONE);
                    }
                } else {

                    mNetwork.setVisibility(View.VISIBLE);

                }
            }
        }
    };
}
