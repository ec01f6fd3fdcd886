/*
 * Shows five tabbed pages: a ViewPager holding five fragments below a row of five tab headers,
 * each a clickable RelativeLayout with a label and an underline view. Tab taps and page swipes
 * both end in onClick, which records selectedIndex, moves the pager and recolours labels and
 * underlines, so one method keeps header and page in step. The back view in the header bar closes
 * the screen through onClick1, and onResume and onPause report to two analytics agents.
 */
package com.dranevia.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranevia.R;
import com.dranevia.adapter.MyViewPagerAdapter;
import com.dranevia.base.BaseActivity;
import com.dranevia.fragment.bulletin.FoodieFragment;
import com.dranevia.fragment.bulletin.LabelFragment;
import com.dranevia.fragment.bulletin.ManifestFragment;
import com.dranevia.fragment.bulletin.TokyoFragment;
import com.dranevia.fragment.bulletin.Top1Fragment;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * Serves as the shared click listener of the five tab layouts; onClick is also called directly
 * from the page listener and from onCreate.
 */
public class BulletinAty extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_share)
    TextView baseShare;
    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    private RelativeLayout rl_all;
    private RelativeLayout rl_payment;
    private RelativeLayout rl_goods;
    private RelativeLayout rl_stay;
    private RelativeLayout rl_evaluate;
    private TextView tv_evaluate;
    private TextView tv_all_order;
    private TextView tv_payment;
    private TextView tv_goods;
    private TextView tv_stay;
    private ImageView left_image;
    String title="";
    ViewPager mViewPager;
    /**
     * One-based number of the selected tab, 1 to 5, while pager positions run 0 to 4; each tab
     * case in onClick stores the position plus one.
     */
    int selectedIndex = 1;
    private View v_all;
    private View v_payment;
    private View v_goods;
    private View v_stay;
    private View v_evaluate;
    /**
     * Pages in tab order, with position 0 the first tab and 4 the last; onPageSelected relies on
     * this order to pick the header.
     */
    ArrayList<Fragment> listFragment = new ArrayList<>();
    /**
     * View.setBackground, used below for the share icon, exists only from API 16, the Jelly Bean
     * level named here.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_bulletin);
        // Fills the three @Bind header fields, so it has to follow setContentView and precede the
        // setText on baseTitle.
        ButterKnife.bind(this);
        baseTitle.setText("洋桃快报");
        baseShare.setBackground(getResources().getDrawable(R.mipmap.share));
        baseShare.setVisibility(View.VISIBLE);
        // Tab views are found by hand; a missing tab layout makes its setOnClickListener call
        // below throw a NullPointerException.
        rl_all = (RelativeLayout) findViewById(R.id.rl_main_all_order);
        rl_payment = (RelativeLayout) findViewById(R.id.rl_main_payment);
        rl_stay = (RelativeLayout) findViewById(R.id.rl_main_stay);
        rl_goods = (RelativeLayout) findViewById(R.id.rl_main_goods);
        rl_evaluate = (RelativeLayout) findViewById(R.id.rl_main_evaluate);

        tv_all_order = (TextView) findViewById(R.id.tv_all_order);
        tv_payment = (TextView)findViewById(R.id.tv_payment);
        tv_goods = (TextView) findViewById(R.id.tv_goods);
        tv_stay = (TextView) findViewById(R.id.tv_stay);
        tv_evaluate = (TextView) findViewById(R.id.tv_evaluate);

        v_all = findViewById(R.id.view_all_order);
        v_payment = findViewById(R.id.view_payment);
        v_goods = findViewById(R.id.view_goods);
        v_stay = findViewById(R.id.view_stay);
        v_evaluate = findViewById(R.id.view_evaluate);
        rl_all.setOnClickListener(this);
        rl_payment.setOnClickListener(this);
        rl_stay.setOnClickListener(this);
        rl_goods.setOnClickListener(this);
        rl_evaluate.setOnClickListener(this);
        mViewPager = (ViewPager) findViewById(R.id.vp_order);
        // The order of these adds fixes which page each tab shows.
        listFragment.add(new LabelFragment());
        listFragment.add(new FoodieFragment());
        listFragment.add(new ManifestFragment());
        listFragment.add(new TokyoFragment());
        listFragment.add(new Top1Fragment());
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), listFragment));
        // Forwards each newly selected page to onClick with the matching tab layout, so a swipe
        // recolours the header just as a tap does.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // onClick then sets the pager to the position it already shows, which ViewPager
                // does not report again, so this forwarding does not loop.
                switch (position) {
                    case 0:
                        onClick(rl_all);
                        break;
                    case 1:
                        onClick(rl_payment);
                        break;
                    case 2:
                        onClick(rl_goods);
                        break;
                    case 3:
                        onClick(rl_stay);
                        break;
                    case 4:
                        onClick(rl_evaluate);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // selectedIndex still holds its initial 1 here, so the first tab is chosen: rl_all, page
        // 0, first label and underline red.
        switch (selectedIndex) {
            case 1:
                onClick(rl_all);
                break;
            case 2:
                onClick(rl_payment);
                break;
            case 3:
                onClick(rl_stay);
                break;
            case 4:
                onClick(rl_goods);
                break;
            case 5:
                onClick(rl_evaluate);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_main_all_order:
                selectedIndex = 1;
                mViewPager.setCurrentItem(0);
                // changeColor turns only its first argument red, so the chosen tab's label must
                // come first; the order of the rest has no effect.
                changeColor(tv_all_order, tv_payment, tv_goods, tv_stay, tv_evaluate);
                v_all.setBackgroundColor(getResources().getColor(R.color.red));
                v_payment.setBackgroundColor(getResources().getColor(R.color.white));
                v_goods.setBackgroundColor(getResources().getColor(R.color.white));
                v_stay.setBackgroundColor(getResources().getColor(R.color.white));
                v_evaluate.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case R.id.rl_main_payment:
                selectedIndex = 2;
                mViewPager.setCurrentItem(1);
                changeColor(tv_payment, tv_all_order, tv_goods, tv_stay, tv_evaluate);
                v_all.setBackgroundColor(getResources().getColor(R.color.white));
                v_payment.setBackgroundColor(getResources().getColor(R.color.red));
                v_goods.setBackgroundColor(getResources().getColor(R.color.white));
                v_stay.setBackgroundColor(getResources().getColor(R.color.white));
                v_evaluate.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case R.id.rl_main_goods:
                selectedIndex = 3;
                mViewPager.setCurrentItem(2);
                changeColor(tv_goods, tv_all_order, tv_payment, tv_stay, tv_evaluate);
                v_all.setBackgroundColor(getResources().getColor(R.color.white));
                v_payment.setBackgroundColor(getResources().getColor(R.color.white));
                v_goods.setBackgroundColor(getResources().getColor(R.color.red));
                v_stay.setBackgroundColor(getResources().getColor(R.color.white));
                v_evaluate.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case R.id.rl_main_stay:
                selectedIndex = 4;
                mViewPager.setCurrentItem(3);
                changeColor(tv_stay, tv_payment, tv_goods, tv_all_order, tv_evaluate);
                v_all.setBackgroundColor(getResources().getColor(R.color.white));
                v_payment.setBackgroundColor(getResources().getColor(R.color.white));
                v_goods.setBackgroundColor(getResources().getColor(R.color.white));
                v_stay.setBackgroundColor(getResources().getColor(R.color.red));
                v_evaluate.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case R.id.rl_main_evaluate:
                selectedIndex = 5;
                mViewPager.setCurrentItem(4);
                changeColor(tv_evaluate, tv_stay, tv_payment, tv_goods, tv_all_order);
                v_all.setBackgroundColor(getResources().getColor(R.color.white));
                v_payment.setBackgroundColor(getResources().getColor(R.color.white));
                v_goods.setBackgroundColor(getResources().getColor(R.color.white));
                v_stay.setBackgroundColor(getResources().getColor(R.color.white));
                v_evaluate.setBackgroundColor(getResources().getColor(R.color.red));
                break;

        }

    }

    /**
     * Makes tv1 red and tv2 to tv5 black, reading both colours from resources on each call.
     */
    private void changeColor(TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5) {
        int red = getResources().getColor(R.color.red);
        int black = getResources().getColor(R.color.black);
        tv1.setTextColor(red);
        tv2.setTextColor(black);
        tv3.setTextColor(black);
        tv4.setTextColor(black);
        tv5.setTextColor(black);
    }

    /**
     * Registered for title, share and back, but only the back view has a case, which finishes the
     * activity; the other two clicks pass through unhandled.
     */
    @OnClick({R.id.base_title, R.id.base_share, R.id.base_back})
    public void onClick1(View view) {
        switch (view.getId()) {

            case R.id.base_back:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each agent's resume call here is matched by its pause call in onPause, so the two must
        // stay in step when this lifecycle code changes.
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
