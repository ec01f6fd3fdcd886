/*
 * Builds the home screen. It loads a HometypeEntity list from a bundled asset file on a worker
 * thread and shows it in an XListView through HomeAdapter1, while a placeholder layout covers the
 * list for the first five seconds. onCreateView inflates only once and caches the root view. Two
 * handlers split the work: mHandler swaps the placeholder for the list after the delay, and
 * handler receives the parsed data and installs the adapter. Pull-to-refresh reloads the asset.
 * The search text opens the search screen, and the cart icon opens the cart only when a stored
 * auth token is present.
 */
package com.dranevia.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.activity.SearchAty;
import com.dranevia.activity.ShoppingCartAty;
import com.dranevia.adapter.HomeAdapter1;
import com.dranevia.base.BaseFragment;
import com.dranevia.dialog.QuickLoginPpw;
import com.dranevia.entity.HometypeEntity;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolsFile;
import com.dranevia.view.SmoothListView.XListView;

public class HomeOneFragment extends BaseFragment implements XListView.IXListViewListener {
    @Bind(R.id.rl_pg_main)
    RelativeLayout rlPgMain;
    @Bind(R.id.home_edtext)
    TextView homeEdtext;
    @Bind(R.id.img_cart)
    ImageView imgCart;
    @Bind(R.id.rl_lin)
    RelativeLayout rlLin;
    @Bind(R.id.home_recycler)
    XListView homeRecycler;
    @Bind(R.id.home_rl)
    RelativeLayout homeRl;
    HomeAdapter1 mHomrAdapter;
    View mView;
    XListView homeListview;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning the cached view skips inflation, binding, the load and the placeholder timer,
        // so everything set up on the first creation is kept.
        if (mView != null) {
            return mView;
        } else {
            mView = inflater.inflate(R.layout.frag_home_one_to, container, false);
            // homeListview is found by hand before binding and refers to the same id as
            // homeRecycler; the code below uses homeListview.
            homeListview = (XListView) mView.findViewById(R.id.home_recycler);
            ButterKnife.bind(this, mView);
            BannerRequest();

            homeListview.setPullLoadEnable(false);
            homeListview.setXListViewListener(this);
            rlPgMain.setVisibility(View.VISIBLE);
            homeListview.setVisibility(View.GONE);
            // The placeholder stays for a fixed 5000 ms no matter when the data arrives; mRunnable
            // then messages mHandler.
            mHandler.postDelayed(mRunnable, 5000);
            return mView;

        }
    }

    private Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            mHandler.sendEmptyMessage(1);
        }
    };
    /**
     * Ignores msg.what, so any message, including the 1 sent by mRunnable, hides the placeholder
     * and shows the list.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            rlPgMain.setVisibility(View.GONE);
            homeListview.setVisibility(View.VISIBLE);

        }

    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * These codes go only to handler; mHandler reacts to every message, so they need not differ
     * from its 1.
     */
    public static final int SUCCESS = 1000;
    public static final int ERROR = 1001;


    /**
     * 首页  list Bean
     */
    public void BannerRequest() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    // Reads party2.txt from assets; an empty string counts as ERROR, and so does
                    // any exception, including a JSON parse failure.
                    String json = ToolsFile.getStringFormAsset(getActivity(), "party2.txt");

                    if (!json.equals("")) {

                        HometypeEntity mBanner = new Gson().fromJson(json, HometypeEntity.class);
                        msg.obj = mBanner;
                        msg.what = SUCCESS;
                    } else {
                        msg.what = ERROR;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = ERROR;
                }
                handler.sendMessage(msg);
            }
        }).

                start();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case SUCCESS:
                    HometypeEntity mBanner = (HometypeEntity) msg.obj;
                    // A new HomeAdapter1, which is also given the list view, replaces the previous
                    // one on every successful load.
                    mHomrAdapter = new HomeAdapter1(getActivity(), mBanner.getItems(), homeListview);
                    homeListview.setAdapter(mHomrAdapter);
                    break;
                case ERROR:

                    break;

            }

        }

    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        // Removing callbacks with a null token drops the pending placeholder swap, so it cannot
        // run after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // After 2000 ms this starts a reload and ends the refresh state at once; the reload
        // finishes later on its own thread and reaches the list through handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                BannerRequest();

                //知道数据已经更新 通知listView 更新视图
                if (mHomrAdapter != null) {
                    mHomrAdapter.notifyDataSetChanged();
                }
                homeListview.stopRefresh();
            }
        }, 2000);

    }


    @Override
    public void onLoadMore() {

        // Nothing is loaded here; the footer's loading state just ends after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                homeListview.stopLoadMore();
            }
        }, 2000);
    }

    @OnClick({R.id.home_edtext, R.id.img_cart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_edtext:
                getOperation().forward(SearchAty.class);
                break;
            case R.id.img_cart:
                // An empty auth_token value means the user has no login, so a QuickLoginPpw is
                // created with homeRl instead of the cart opening.
                if (!ToolSP.get(getActivity(), "auth_token").equals("")) {
                    getOperation().forward(ShoppingCartAty.class);
                } else {
                    new QuickLoginPpw(getActivity(), homeRl);
                }
                break;
        }
    }
}
