/*
 * Shows a home screen with six tabs above a pager of six child fragments, plus a search field and
 * a cart button. onCreateView looks up all views, fills the pager, and then calls onClick for the
 * tab stored in i, so a rebuilt view reopens the last chosen tab. Tab taps and page swipes both
 * end in onClick. onClick stores the index in i, moves the pager, and paints the chosen tab's text
 * and underline red and the others black and white. The cart button needs markRl, which
 * ButterKnife fills at the end of onCreateView, as the anchor for a login popup when no auth token
 * is stored.
 */
package com.dranevia.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevia.R;
import com.dranevia.activity.SearchAty;
import com.dranevia.activity.ShoppingCartAty;
import com.dranevia.adapter.MyViewPagerAdapter;
import com.dranevia.base.BaseFragment;
import com.dranevia.dialog.QuickLoginPpw;
import com.dranevia.fragment.home.BabyThreeFrag;
import com.dranevia.fragment.home.BagsSixFrag;
import com.dranevia.fragment.home.BeautyTowFrag;
import com.dranevia.fragment.home.FeaturedOneFrag;
import com.dranevia.fragment.home.HealthFourFrag;
import com.dranevia.fragment.home.SearsFiveFrag;
import com.dranevia.tools.ToolSP;
import com.dranevia.view.NoScrollViewPager;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    ImageView imgCart;
    TextView homeEdtext;


    /**
     * Tab headers in order 1 to 6; each one is a click target whose id selects the page at the
     * matching position in listFragment.
     */
    private RelativeLayout rl_main_match_1;
    private RelativeLayout rl_main_match_2;
    private RelativeLayout rl_main_match_3;
    private RelativeLayout rl_main_match_4;
    private RelativeLayout rl_main_match_5;
    private RelativeLayout rl_main_match_6;
    /**
     * Underline strips under each tab; onClick colors the selected one red and the other five
     * white.
     */
    private View view_match_1;
    private View view_match_2;
    private View view_match_3;
    private View view_match_4;
    private View view_match_5;
    private View view_match_6;
    /**
     * Tab labels; changeColor makes the selected one red and the rest black.
     */
    private TextView tv_match_1;
    private TextView tv_match_2;
    private TextView tv_match_3;
    private TextView tv_match_4;
    private TextView tv_match_5;
    private TextView tv_match_6;

    /**
     * Container of the tab row, which onPageSelected scrolls sideways by a fixed step per page
     * index.
     */
    HorizontalScrollView horizontal;

    NoScrollViewPager mViewPager;
    private View layout;

    /**
     * Six child fragments in tab order: entry k is page k and belongs to tab k+1.
     */
    ArrayList<Fragment> listFragment;

    private ConnectivityManager mConnectivityManager;
    private NetworkInfo netInfo;
    private Context mContext;

    /**
     * Index 0 to 5 of the selected tab. It is kept on the fragment rather than the view, so it
     * outlives a view rebuild, and onCreateView restores that tab from it. It starts at 0, so the
     * first showing opens tab 1.
     */
    int i=0;

    /**
     * Only defers to the superclass; all setup happens in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        layout = inflater.inflate(R.layout.frag_home, container, false);
        // A new list is built on every view creation, so each rebuilt pager gets six fresh child
        // fragments.
        listFragment = new ArrayList<>();
        rl_main_match_1 = (RelativeLayout) layout.findViewById(R.id.rl_match_1);
        rl_main_match_2 = (RelativeLayout) layout.findViewById(R.id.rl_match_2);
        rl_main_match_3 = (RelativeLayout) layout.findViewById(R.id.rl_match_3);
        rl_main_match_4 = (RelativeLayout) layout.findViewById(R.id.rl_match_4);
        rl_main_match_5 = (RelativeLayout) layout.findViewById(R.id.rl_match_5);
        rl_main_match_6 = (RelativeLayout) layout.findViewById(R.id.rl_match_6);
        view_match_1 = layout.findViewById(R.id.view_match_1);
        view_match_2 = layout.findViewById(R.id.view_match_2);
        view_match_3 = layout.findViewById(R.id.view_match_3);
        view_match_4 = layout.findViewById(R.id.view_match_4);
        view_match_5 = layout.findViewById(R.id.view_match_5);
        view_match_6 = layout.findViewById(R.id.view_match_6);
        tv_match_1 = (TextView) layout.findViewById(R.id.tv_match_1);
        tv_match_2 = (TextView) layout.findViewById(R.id.tv_match_2);
        tv_match_3 = (TextView) layout.findViewById(R.id.tv_match_3);
        tv_match_4 = (TextView) layout.findViewById(R.id.tv_match_4);
        tv_match_5 = (TextView) layout.findViewById(R.id.tv_match_5);
        tv_match_6 = (TextView) layout.findViewById(R.id.tv_match_6);
        imgCart = (ImageView) layout.findViewById(R.id.img_cart);
        homeEdtext = (TextView) layout.findViewById(R.id.home_edtext);
        mViewPager = (NoScrollViewPager) layout.findViewById(R.id.viewpager_frg);
        horizontal = (HorizontalScrollView) layout.findViewById(R.id.horizontal);
        // The cart button, the search text and all six tab headers share this fragment's onClick,
        // which dispatches on the view id.
        imgCart.setOnClickListener(this);
        homeEdtext.setOnClickListener(this);
        rl_main_match_1.setOnClickListener(this);
        rl_main_match_2.setOnClickListener(this);
        rl_main_match_3.setOnClickListener(this);
        rl_main_match_4.setOnClickListener(this);
        rl_main_match_5.setOnClickListener(this);
        rl_main_match_6.setOnClickListener(this);
        // Insertion order sets page order and must match the tab order, because onClick maps
        // rl_match_k to page k-1.
        listFragment.add(new FeaturedOneFrag());
        listFragment.add(new BeautyTowFrag());
        listFragment.add(new BabyThreeFrag());
        listFragment.add(new HealthFourFrag());
        listFragment.add(new SearsFiveFrag());
        listFragment.add(new BagsSixFrag());
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager(), listFragment));
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shifts the tab row by 100 pixels per page, for example page 3 scrolls to x =
                // 300, whatever the real tab widths are.
                horizontal.scrollTo(position * 100, 0);
                // Reuses the tab click handler, so a swipe updates i and the colors exactly as a
                // tap would; a position outside 0 to 5 changes nothing.
                switch (position) {
                    case 0:
                        onClick(rl_main_match_1);
                        break;
                    case 1:
                        onClick(rl_main_match_2);
                        break;
                    case 2:
                        onClick(rl_main_match_3);
                        break;
                    case 3:
                        onClick(rl_main_match_4);
                        break;
                    case 4:
                        onClick(rl_main_match_5);
                        break;
                    case 5:
                        onClick(rl_main_match_6);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Restores the tab saved in i before the view is returned; on first creation i is 0, so
        // tab 1 is highlighted. This runs before ButterKnife.bind, which works because these
        // branches never touch markRl.
        switch (i){
            case 0:
                onClick(rl_main_match_1);
                break;
            case 1:
                onClick(rl_main_match_2);
                break;
            case 2:
                onClick(rl_main_match_3);
                break;
            case 3:
                onClick(rl_main_match_4);
                break;
            case 4:
                onClick(rl_main_match_5);
                break;
            case 5:
                onClick(rl_main_match_6);
                break;
        }
         // Fills markRl from the mark_rl view. This must happen before the layout is returned, so
         // that the cart branch of onClick has its anchor.
         ButterKnife.bind(this,layout);
        return layout;
    }

    @Override
    public void onClick(View v) {
        // Each tab case follows one pattern: record the index in i, show that page, pass the
        // chosen label first to changeColor, and paint only the chosen underline red.
        switch (v.getId()) {
            case R.id.rl_match_1:
                i=0;
                mViewPager.setCurrentItem(0);
                changeColor(tv_match_1, tv_match_2, tv_match_3, tv_match_4, tv_match_5, tv_match_6);
                view_match_1.setBackgroundColor(getResources().getColor(R.color.red));
                view_match_2.setBackgroundColor(getResources().getColor(R.color.white));
                view_match_3.setBackgroundColor(getResources().getColor(R.color.white));
                view_match_4.setBackgroundColor(getResources().getColor(R.color.white));
                view_match_5.setBackgroundColor(getResources().getColor(R.color.white));
                view_match_6.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case R.id.rl_match_2:
                i=1;
                mViewPager.setCurrentItem(1);
                changeColor(tv_match_2, tv_match_1, tv_match_3, tv_match_4, tv_match_5, tv_match_6);
                view_match_1.setBackgroundColor(getResources().getColor(R.color.white));
                view_match_2.setBackgroundColor(getResources().getColor(R.color.red));
                view_match_3.setBackgroundColor(getResources().getColor(R.color.white));
                view_match_4.setBackgroundColor(getResources().getColor(R.color.white));
                view_match_5.setBackgroundColor(getResources().getColor(R.color.white));
                view_match_6.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case R.id.rl_match_3:
                i=2;
                mViewPager.setCurrentItem(2);
                // Labels after the first argument are only painted black, so their order here does
                // not matter.
                changeColor(tv_match_3, tv_match_2, tv_match_1, tv_match_4, tv_match_5, tv_match_6);
                view_match_1.setBackgroundColor(getResources().getColor(R.color.white));
                view_match_2.setBackgroundColor(getResources().getColor(R.color.white));
                view_match_3.setBackgroundColor(getResources().getColor(R.color.red));
                view_match_4.setBackgroundColor(getResources().getColor(R.color.white));
                view_match_5.setBackgroundColor(getResources().getColor(R.color.white));
                view_match_6.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case R.id.rl_match_4:
                i=3;
                mViewPager.setCurrentItem(3);
                changeColor(tv_match_4, tv_match_2, tv_match_3, tv_match_1, tv_match_5, tv_match_6);
                view_match_1.setBackgroundColor(getResources().getColor(R.color.white));
                view_match_2.setBackgroundColor(getResources().getColor(R.color.white));
                view_match_3.setBackgroundColor(getResources().getColor(R.color.white));
                view_match_4.setBackgroundColor(getResources().getColor(R.color.red));
                view_match_5.setBackgroundColor(getResources().getColor(R.color.white));
                view_match_6.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case R.id.rl_match_5:
                i=4;
                mViewPager.setCurrentItem(4);
                changeColor(tv_match_5, tv_match_2, tv_match_3, tv_match_4, tv_match_1, tv_match_6);
                view_match_1.setBackgroundColor(getResources().getColor(R.color.white));
                view_match_2.setBackgroundColor(getResources().getColor(R.color.white));
                view_match_3.setBackgroundColor(getResources().getColor(R.color.white));
                view_match_4.setBackgroundColor(getResources().getColor(R.color.white));
                view_match_5.setBackgroundColor(getResources().getColor(R.color.red));
                view_match_6.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case R.id.rl_match_6:
                i=5;
                mViewPager.setCurrentItem(5);
                changeColor(tv_match_6, tv_match_2, tv_match_3, tv_match_4, tv_match_5, tv_match_1);
                view_match_1.setBackgroundColor(getResources().getColor(R.color.white));
                view_match_2.setBackgroundColor(getResources().getColor(R.color.white));
                view_match_3.setBackgroundColor(getResources().getColor(R.color.white));
                view_match_4.setBackgroundColor(getResources().getColor(R.color.white));
                view_match_5.setBackgroundColor(getResources().getColor(R.color.white));
                view_match_6.setBackgroundColor(getResources().getColor(R.color.red));
                break;
            case R.id.home_edtext:
                // Tapping the search text hands SearchAty.class to getOperation().forward.
                getOperation().forward(SearchAty.class);
                break;
            case R.id.img_cart:
                // A non-empty stored auth_token leads to the cart screen; an empty one shows
                // QuickLoginPpw anchored on markRl instead.
                if (!ToolSP.get(getActivity(), "auth_token").equals("")) {
                    getOperation().forward(ShoppingCartAty.class);
                } else {
                    new QuickLoginPpw(getActivity(), markRl);
                }
                break;
        }
    }


    /**
     * Set by the generated ViewBinder during ButterKnife.bind in onCreateView; it stays null until
     * then and becomes null again after unbind.
     */
    @Bind(R.id.mark_rl)
    LinearLayout markRl;


    /**
     * The parameters shadow the fields of the same names. The first argument is painted red and
     * the other five black, so callers list the selected label first. Both colors are read from
     * resources on every call.
     */
    private void changeColor(TextView tv_match_1, TextView tv_match_2, TextView tv_match_3, TextView tv_match_4, TextView tv_match_5, TextView tv_match_6) {
        int red = getResources().getColor(R.color.red);
        int black = getResources().getColor(R.color.black);
        tv_match_1.setTextColor(red);
        tv_match_2.setTextColor(black);
        tv_match_3.setTextColor(black);
        tv_match_4.setTextColor(black);
        tv_match_5.setTextColor(black);
        tv_match_6.setTextColor(black);
    }


    /**
     * Only defers to the superclass; the view fields keep their references until the next
     * onCreateView reassigns them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Only defers to the superclass; the value of i stays on the instance for as long as it lives.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
