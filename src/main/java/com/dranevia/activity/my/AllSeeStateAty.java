/*
 * Shows the orders as five pages in a ViewPager, with a row of five tabs above it, and the "myall"
 * extra picks the starting page. A tab click moves the pager, and the pager's page listener
 * recolors the tabs, so the highlight follows the page whether it was swiped or tapped. TABS,
 * TEXTS, LINES and listFragment are all matched by position.
 */
package com.dranevia.activity.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dranevia.R;
import com.dranevia.adapter.MyViewPagerAdapter;
import com.dranevia.base.BaseActivity;
import com.dranevia.fragment.statefragment.AllOrderFragment;
import com.dranevia.fragment.statefragment.EvaluateFragment;
import com.dranevia.fragment.statefragment.GoodsFragment;
import com.dranevia.fragment.statefragment.PaymentFragment;
import com.dranevia.fragment.statefragment.StayFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 我的订单：全部 / 待付款 / 待发货 / 待收货 / 已收货，打开哪一页由参数 myall 决定
 */
public class AllSeeStateAty extends BaseActivity implements View.OnClickListener {

    /**
     * myall 的取值，顺序与页面一致；"" 或其它值打开全部订单
     */
    private static final String[] MYALL = {"all", "payment", "stay", "goods", "evaluate"};
    /**
     * Tab containers by page index: a click on TABS[i] shows page i.
     */
    private static final int[] TABS = {R.id.rl_main_all_order, R.id.rl_main_payment, R.id.rl_main_goods, R.id.rl_main_stay, R.id.rl_main_evaluate};
    /**
     * Label and underline views for each page; selectTab colors entry i red only for the current
     * page.
     */
    private static final int[] TEXTS = {R.id.tv_all_order, R.id.tv_payment, R.id.tv_goods, R.id.tv_stay, R.id.tv_evaluate};
    private static final int[] LINES = {R.id.view_all_order, R.id.view_payment, R.id.view_goods, R.id.view_stay, R.id.view_evaluate};
    ViewPager mViewPager;
    ArrayList<Fragment> listFragment = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_all_see_state);
        ((TextView) findViewById(R.id.base_title)).setText("我的订单");
        findViewById(R.id.base_back).setOnClickListener(this);
        for (int id : TABS) {
            findViewById(id).setOnClickListener(this);
        }
        listFragment.add(new AllOrderFragment());
        listFragment.add(new PaymentFragment());
        listFragment.add(new GoodsFragment());
        listFragment.add(new StayFragment());
        listFragment.add(new EvaluateFragment());
        mViewPager = (ViewPager) findViewById(R.id.vp_order);
        mViewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), listFragment));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // indexOf returns -1 for a null, empty or unknown extra, and Math.max turns that into page
        // 0. The position in MYALL is used directly as the page index, so "payment" gives 1, which
        // shows the second fragment and tab.
        int index = Arrays.asList(MYALL).indexOf(getIntent().getStringExtra("myall"));
        mViewPager.setCurrentItem(Math.max(index, 0));
        // Called directly so the starting tab is highlighted even if setting the first page fires
        // no onPageSelected.
        selectTab(Math.max(index, 0));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.base_back) {
            finish();
            return;
        }
        // There is no break, but the ids are distinct, so at most one tab matches; a click from
        // any other view changes nothing.
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i] == v.getId()) {
                mViewPager.setCurrentItem(i);
            }
        }
    }

    private void selectTab(int position) {
        // Colors are read on every call; the current tab gets red text and a red underline, and
        // every other tab gets black text and a white underline.
        int red = getResources().getColor(R.color.red);
        int black = getResources().getColor(R.color.black);
        int white = getResources().getColor(R.color.white);
        for (int i = 0; i < TABS.length; i++) {
            ((TextView) findViewById(TEXTS[i])).setTextColor(i == position ? red : black);
            findViewById(LINES[i]).setBackgroundColor(i == position ? red : white);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
