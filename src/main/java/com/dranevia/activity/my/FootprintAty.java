/*
 * Shows the footprint list in a pull-to-refresh XListView, backed by a FootprintAdapter built from
 * the activity alone. The activity registers itself as the list's listener, so the list calls
 * onRefresh and onLoadMore. Each of those only ends its indicator after two seconds and requests
 * no new data.
 */
package com.dranevia.activity.my;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranevia.R;
import com.dranevia.adapter.FootprintAdapter;
import com.dranevia.base.BaseActivity;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.view.SmoothListView.XListView;

/**
 * 我的足迹
 */
public class FootprintAty extends BaseActivity implements XListView.IXListViewListener {
    private static final int ZSUCCESS = 111;
    private static final int ERROR = 222;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_share)
    TextView baseShare;
    @Bind(R.id.footprint_listview)
    XListView footprintListview;

    FootprintAdapter mFootprintAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_footprint);
        ButterKnife.bind(this);

        baseTitle.setText("我的足迹");

        ii = new ImageManager(this);
        // Enabling pull-up makes the list call onLoadMore as well as onRefresh.
        footprintListview.setPullLoadEnable(true);
        footprintListview.setXListViewListener(this);
        mFootprintAdapter = new FootprintAdapter(this);
        footprintListview.setAdapter(mFootprintAdapter);
    }
    ImageManager ii;


    @OnClick(R.id.base_back)
    public void onClick() {
        finish();
    }

    // 下拉刷新
    public void onRefresh() {
        // The new Handler belongs to the main thread, so stopRefresh runs there 2000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                footprintListview.stopRefresh();

            }
        }, 2000);

    }

    //上拉加载
    public void onLoadMore() {
        // Uses the same two-second delay as onRefresh, then ends the load-more indicator.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                footprintListview.stopLoadMore();
            }
        }, 2000);
    }
}
