/*
 * Shows a grid of collected goods built from three fixed Bean1 entries, with a back button that
 * closes the screen. Views come from the @Bind fields filled by ButterKnife.bind, which must
 * follow setContentView. On destroy it clears Glide's memory cache, and resume and pause are
 * reported to two analytics agents.
 */
package com.dranevia.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.dranevia.R;
import com.dranevia.adapter.CartCollectAdapter;
import com.dranevia.base.BaseActivity;
import com.dranevia.entity.text.Bean1;
import com.dranevia.view.custormView.CustormGridView;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CartCollectAty extends BaseActivity {
    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_share)
    TextView baseShare;
    CartCollectAdapter mCartCollectAdapter;
    @Bind(R.id.cart_collect)
    CustormGridView cartCollect;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_cart_collect);
        ButterKnife.bind(this);
        baseTitle.setText("收藏商品");

        // The list is built afresh on each onCreate and handed to the adapter as its whole data
        // set.
        List<Bean1> mLB = new ArrayList<Bean1>();
        mLB.add(new Bean1(R.mipmap.real_namex, "北京市海淀区会", "13151", "王小明", ""));
        mLB.add(new Bean1(R.mipmap.real_namex, "区大虐文件会", "131512", "张三丰", ""));
        mLB.add(new Bean1(R.mipmap.touxiang, "北京市海淀区", "145156", "是啊", "图片"));

        mCartCollectAdapter = new CartCollectAdapter(this, mLB);
        cartCollect.setAdapter(mCartCollectAdapter);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Glide's clearMemory has to run on the main thread, so the call is skipped on any other.
        if(Util.isOnMainThread()) {
            Glide.get(getApplicationContext()).clearMemory();
        }
    }

    /**
     * Only the back view is bound to this method.
     */
    @OnClick(R.id.base_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        MobclickAgent.onResume(this);//统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);//统计时长
    }

}
