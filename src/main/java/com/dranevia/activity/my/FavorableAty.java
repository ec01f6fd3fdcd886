/*
 * Shows a three-tab screen whose pages are three coupon fragments in a pager, with a label and an
 * underline bar for each tab. Tab taps and page swipes both end in onClick(View). That method
 * stores the tab index in i, moves the pager and recolours the labels and bars, so the header
 * follows the visible page. onCreate must find all tab views and the pager before the first
 * onClick call, because that call uses every one of them.
 */
package com.dranevia.activity.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranevia.R;
import com.dranevia.adapter.MyViewPagerAdapter;
import com.dranevia.base.BaseActivity;
import com.dranevia.fragment.coupon.CouponFragment;
import com.dranevia.fragment.coupon.FavorableFragment;
import com.dranevia.fragment.coupon.RegBagFragment;
import com.dranevia.view.NoScrollViewPager;

import java.util.ArrayList;

/**
 * 我的优惠/我的优惠券/我的购物金
 */
public class FavorableAty extends BaseActivity implements View.OnClickListener {
    /**
     * Tab labels; changeColor draws the active one red and the others black.
     */
    private TextView tv_all_order, tv_payment, tv_goods;
    /**
     * Underline bars, red under the active tab and white under the others.
     */
    private View v_all, v_payment, v_goods;
    /**
     * Click targets for the three tabs; their ids choose the branch in onClick(View).
     */
    private RelativeLayout rl_all, rl_payment, rl_goods;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_share)
    TextView baseShare;


    /**
     * Index of the selected tab, 0, 1 or 2, matching the page order in listFragment.
     */
    int i = 0;
    NoScrollViewPager mViewPager;
    ArrayList<Fragment> listFragment = new ArrayList<Fragment>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_favorble);
        ButterKnife.bind(this);
        {
            rl_all = (RelativeLayout) findViewById(R.id.rl_main_all_order);
            rl_payment = (RelativeLayout) findViewById(R.id.rl_main_payment);
            rl_goods = (RelativeLayout) findViewById(R.id.rl_main_goods);
            tv_all_order = (TextView) findViewById(R.id.tv_all_order);
            tv_payment = (TextView) findViewById(R.id.tv_payment);
            tv_goods = (TextView) findViewById(R.id.tv_goods);
            v_all = findViewById(R.id.view_all_order);
            v_payment = findViewById(R.id.view_payment);
            v_goods = findViewById(R.id.view_goods);
            rl_all.setOnClickListener(this);
            rl_payment.setOnClickListener(this);
            rl_goods.setOnClickListener(this);

            mViewPager = (NoScrollViewPager) findViewById(R.id.vp_coupon);
        }

        // This screen does not use the share button.
        baseShare.setVisibility(View.GONE);
        // Insertion order sets the page indices: FavorableFragment 0, CouponFragment 1,
        // RegBagFragment 2. These must match the indices that onClick passes to setCurrentItem.
        listFragment.add(new FavorableFragment());//优惠
        listFragment.add(new CouponFragment());//优惠券
        listFragment.add(new RegBagFragment());//购物金
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), listFragment));
        // A swipe turns the page index into the matching tab view and passes it to onClick, so the
        // tab styling follows the swipe. The setCurrentItem call inside onClick then targets the
        // page already shown.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                switch (arg0) {
                    case 0:
                        onClick(rl_all);
                        break;
                    case 1:
                        onClick(rl_payment);
                        break;
                    case 2:
                        onClick(rl_goods);
                        break;
                    default:
                        break;
                }
            }
        });

        // i is still 0 here, so the first tab is selected and styled when the screen opens.
        switch (i) {
            case 0:
                onClick(rl_all);
                break;
            case 1:
                onClick(rl_payment);
                break;
            case 2:
                onClick(rl_goods);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch does the same three things for one tab: it records the index, shows the page
        // and paints the tab as active. For example, tapping rl_main_payment sets i to 1, shows
        // page 1, and turns tv_payment and v_payment red.
        switch (v.getId()) {
            case R.id.rl_main_all_order:
                i = 0;
                mViewPager.setCurrentItem(0);
                changeColor(tv_all_order, tv_payment, tv_goods);
                v_all.setBackgroundColor(getResources().getColor(R.color.red));
                v_payment.setBackgroundColor(getResources().getColor(R.color.white));
                v_goods.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case R.id.rl_main_payment:
                i = 1;
                mViewPager.setCurrentItem(1);
                changeColor(tv_payment, tv_all_order, tv_goods);
                v_all.setBackgroundColor(getResources().getColor(R.color.white));
                v_payment.setBackgroundColor(getResources().getColor(R.color.red));
                v_goods.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case R.id.rl_main_goods:
                i = 2;
                mViewPager.setCurrentItem(2);
                changeColor(tv_goods, tv_all_order, tv_payment);
                v_all.setBackgroundColor(getResources().getColor(R.color.white));
                v_payment.setBackgroundColor(getResources().getColor(R.color.white));
                v_goods.setBackgroundColor(getResources().getColor(R.color.red));
                break;
            default:
                break;
        }

    }

    /**
     * The first argument becomes the highlighted label, so the argument order is what picks the
     * tab.
     */
    private void changeColor(TextView tv1, TextView tv2, TextView tv3) {
        int red = getResources().getColor(R.color.red);
        int black = getResources().getColor(R.color.black);
        tv1.setTextColor(red);
        tv2.setTextColor(black);
        tv3.setTextColor(black);
    }


    @OnClick(R.id.base_back)
    public void onClick() {
        // Closes the screen; the view binder calls this on a back-button tap.
        finish();
    }
}
