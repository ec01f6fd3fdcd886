/*
 * Shows a swipeable intro made of one text page per PAGES entry. The "立即体验" button is shown only
 * while the last page is selected; tapping it opens MainAty and finishes this activity.
 */
package com.dranevia.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranevia.R;
import com.dranevia.base.BaseActivity;

/**
 * 首次安装的引导页：左右滑动几页，最后一页点“立即体验”进入首页。
 * 是否再显示由 WelcomeAty 记在 SharedPreferences "Guide" 的 isSouponStart 里。
 */
public class GuideAty extends BaseActivity {
    /**
     * The number of entries sets the page count, and the last index is the one that reveals the
     * start button.
     */
    private static final String[] PAGES = {"海外好物 一站购齐", "达人派对 分享心得", "轻松下单 送货到家"};
    TextView guideStart;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_guide);
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_guide);
        guideStart = (TextView) findViewById(R.id.guide_start);
        // Each page is a centred TextView built in code. No layout inflation is involved, and
        // destroyItem simply removes the view.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(GuideAty.this);
                page.setGravity(Gravity.CENTER);
                page.setTextSize(22);
                page.setTextColor(getResources().getColor(R.color.yangt));
                page.setText(PAGES[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three pages, positions 0 and 1 hide the button and position 2 shows it.
                // This callback does not fire for the first page shown, so the button's starting
                // visibility comes from the layout.
                guideStart.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        guideStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish is called after forwarding so Back from the main screen does not return
                // to the guide.
                getOperation().forward(MainAty.class);
                finish();
            }
        });
    }
}
