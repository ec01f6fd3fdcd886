/*
 * Builds a home screen with six tab rows over a paging container that holds six child fragments,
 * and keeps the tab styling in step with the visible page. initView looks up the tab rows, labels
 * and underline views, fills the pager with FragmentHome1 to FragmentHome6 in tab order, and
 * selects the tab stored in i. Taps on a tab row and page changes both run through onClick, which
 * stores the index in i, moves the pager there and restyles all six tabs. The search icon and the
 * search row open SearchAty instead.
 */
package com.dranevia.fragment.revisionhome;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dranevia.R;
import com.dranevia.activity.SearchAty;
import com.dranevia.adapter.MyViewPagerAdapter;
import com.dranevia.base.BaseFragment;
import com.dranevia.tools.ToolsHttp;
import com.dranevia.view.NoScrollViewPager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

@NBSInstrumented
public class RevisionHomeFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Root view inflated in onCreateView; initView finds every child view through it, so it must
	 * be set first.
	 */
	private View layout;
	/**
	 * The tab rows, underline views and labels share suffixes 1 to 6, which map to pager indexes 0
	 * to 5.
	 */
	private RelativeLayout rl_main_match_1;
	private RelativeLayout rl_main_match_2;
	private RelativeLayout rl_main_match_3;
	private RelativeLayout rl_main_match_4;
	private RelativeLayout rl_main_match_5;
	private RelativeLayout rl_main_match_6;
	private View view_match_1;
	private View view_match_2;
	private View view_match_3;
	private View view_match_4;
	private View view_match_5;
	private View view_match_6;
	ImageView home_edtext;
	private RelativeLayout rl_img_search;
	/**
	 * Pages in tab order; index n belongs to rl_match_(n+1).
	 */
	ArrayList<Fragment> listFragment;
	private TextView tv_match_1;
	private TextView tv_match_2;
	private TextView tv_match_3;
	private TextView tv_match_4;
	private TextView tv_match_5;
	private TextView tv_match_6;
	NoScrollViewPager mViewPager;
	/**
	 * Index of the selected tab, 0 to 5. As an instance field it outlives onDestroyView, so when
	 * the view is rebuilt initView reselects the last chosen tab rather than the first.
	 */
	int i = 0;
	/**
	 * Filled by RevisionHomeFragment$$ViewBinder when the fragment is bound.
	 */
	@Bind(R.id.mark_rl)
	LinearLayout markRl;


	private ConnectivityManager mConnectivityManager;
	private NetworkInfo netInfo;
	private Context mContext;


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated against container without attaching, so the root's layout params follow
		// container while the fragment manager adds the view itself.
		layout = inflater.inflate(R.layout.revision_frag_home, container, false);

		mContext=getActivity();

		initView();

		ToolsHttp.AddParams("1","");

		return layout;
	}

	private void initView() {
		//设置当前页面名称
		GrowingIO.getInstance().setPageName(getActivity(), "首页");

		// A new list each time the view is built, so a rebuilt view gets six new page fragments.
		listFragment = new ArrayList<>();

		// These casts depend on the view types in revision_frag_home; a view of another type fails
		// here with ClassCastException.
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

		home_edtext = (ImageView) layout.findViewById(R.id.search_img);

		rl_img_search = (RelativeLayout) layout.findViewById(R.id.rl_img_search);

		mViewPager = (NoScrollViewPager) layout.findViewById(R.id.viewpager_frg);
//		                  注册点击监听器
		home_edtext.setOnClickListener(this);

		rl_main_match_1.setOnClickListener(this);
		rl_main_match_2.setOnClickListener(this);
		rl_main_match_3.setOnClickListener(this);
		rl_main_match_4.setOnClickListener(this);
		rl_main_match_5.setOnClickListener(this);
		rl_main_match_6.setOnClickListener(this);
		rl_img_search.setOnClickListener(this);


		// This order fixes page indexes 0 to 5, which onPageSelected, the switch below and onClick
		// all rely on.
		listFragment.add(new FragmentHome1());
		listFragment.add(new FragmentHome2());
		listFragment.add(new FragmentHome3());
		listFragment.add(new FragmentHome4());
		listFragment.add(new FragmentHome5());
		listFragment.add(new FragmentHome6());

		/**
		 *
		 *            设置缓存的页面数量
		 */
		mViewPager.setOffscreenPageLimit(0);
		mViewPager.setNoScroll(false);

		// Pages are held by the child fragment manager, so they belong to this fragment rather
		// than to the activity.
		mViewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager(), listFragment));

		// 2.给viewpager添加事件的监听器
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			// Each page the pager reports as selected is routed to onClick with that page's tab
			// row, so the tab styling follows the pager and onClick's tracing calls run here too.
			@Override
			public void onPageSelected(int i) {
				NBSEventTraceEngine.onPageSelectedEnter(i, this);

				switch (i) {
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

					// Indexes outside 0 to 5 are ignored; the pager holds six pages.
					default:
						break;
				}
				NBSEventTraceEngine.onPageSelectedExit();

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});

		// Applies the stored index: 0 on first creation, which selects the first tab, or the last
		// chosen tab when the view is rebuilt.
		switch (i) {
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

			default:
				break;
		}

	}
	@Override
	@Instrumented
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		VdsAgent.onClick(this, v);

		// Both search views open SearchAty through getOperation from BaseFragment. Every tab case
		// follows one pattern: store the index, move the pager, then restyle.
		switch (v.getId()) {

			case R.id.search_img:
				getOperation().forward(SearchAty.class);
				break;
			case R.id.rl_img_search:
				getOperation().forward(SearchAty.class);
				break;
			// Tab style: the chosen label gets 16 sp text and a white underline, the other five
			// get 14 sp and R.color.yangt. Adding a tab means extending every case here as well as
			// initView and onPageSelected.
			case R.id.rl_match_1:
				i = 0;

				mViewPager.setCurrentItem(i);
				changeColor(tv_match_1,tv_match_2,tv_match_3,tv_match_4,tv_match_5,tv_match_6);

				tv_match_1.setTextSize(16);
				tv_match_2.setTextSize(14);
				tv_match_3.setTextSize(14);
				tv_match_4.setTextSize(14);
				tv_match_5.setTextSize(14);
				tv_match_6.setTextSize(14);

				view_match_1.setBackgroundColor(getResources().getColor(R.color.white));
				view_match_2.setBackgroundColor(getResources().getColor(R.color.yangt));
				view_match_3.setBackgroundColor(getResources().getColor(R.color.yangt));
				view_match_4.setBackgroundColor(getResources().getColor(R.color.yangt));
				view_match_5.setBackgroundColor(getResources().getColor(R.color.yangt));
				view_match_6.setBackgroundColor(getResources().getColor(R.color.yangt));

				break;
			case R.id.rl_match_2:
				i = 1;

				mViewPager.setCurrentItem(i);
				// changeColor takes the chosen label first; the other five can follow in any
				// order, here with tv_match_1 moved into the chosen label's slot.
				changeColor(tv_match_2,tv_match_1,tv_match_3,tv_match_4,tv_match_5,tv_match_6);

				tv_match_1.setTextSize(14);
				tv_match_2.setTextSize(16);
				tv_match_3.setTextSize(14);
				tv_match_4.setTextSize(14);
				tv_match_5.setTextSize(14);
				tv_match_6.setTextSize(14);


				view_match_1.setBackgroundColor(getResources().getColor(R.color.yangt));
				view_match_2.setBackgroundColor(getResources().getColor(R.color.white));
				view_match_3.setBackgroundColor(getResources().getColor(R.color.yangt));
				view_match_4.setBackgroundColor(getResources().getColor(R.color.yangt));
				view_match_5.setBackgroundColor(getResources().getColor(R.color.yangt));
				view_match_6.setBackgroundColor(getResources().getColor(R.color.yangt));

				break;

			case R.id.rl_match_3:
				i = 2;

				mViewPager.setCurrentItem(i);
				changeColor(tv_match_3,tv_match_2,tv_match_1,tv_match_4,tv_match_5,tv_match_6);

				tv_match_1.setTextSize(14);
				tv_match_2.setTextSize(14);
				tv_match_3.setTextSize(16);
				tv_match_4.setTextSize(14);
				tv_match_5.setTextSize(14);
				tv_match_6.setTextSize(14);


				view_match_1.setBackgroundColor(getResources().getColor(R.color.yangt));
				view_match_2.setBackgroundColor(getResources().getColor(R.color.yangt));
				view_match_3.setBackgroundColor(getResources().getColor(R.color.white));
				view_match_4.setBackgroundColor(getResources().getColor(R.color.yangt));
				view_match_5.setBackgroundColor(getResources().getColor(R.color.yangt));
				view_match_6.setBackgroundColor(getResources().getColor(R.color.yangt));
				break;

			case R.id.rl_match_4:
				i = 3;

				mViewPager.setCurrentItem(i);
				changeColor(tv_match_4,tv_match_2,tv_match_3,tv_match_1,tv_match_5,tv_match_6);

				tv_match_1.setTextSize(14);
				tv_match_2.setTextSize(14);
				tv_match_3.setTextSize(14);
				tv_match_4.setTextSize(16);
				tv_match_5.setTextSize(14);
				tv_match_6.setTextSize(14);


				view_match_1.setBackgroundColor(getResources().getColor(R.color.yangt));
				view_match_2.setBackgroundColor(getResources().getColor(R.color.yangt));
				view_match_3.setBackgroundColor(getResources().getColor(R.color.yangt));
				view_match_4.setBackgroundColor(getResources().getColor(R.color.white));
				view_match_5.setBackgroundColor(getResources().getColor(R.color.yangt));
				view_match_6.setBackgroundColor(getResources().getColor(R.color.yangt));

				break;
			case R.id.rl_match_5:

				// Example: tapping rl_match_5 sets i to 4, shows the fifth page, enlarges
				// tv_match_5 and whitens view_match_5.
				i = 4;

				mViewPager.setCurrentItem(i);

				changeColor(tv_match_5,tv_match_2,tv_match_3,tv_match_4,tv_match_1,tv_match_6);

				tv_match_1.setTextSize(14);
				tv_match_2.setTextSize(14);
				tv_match_3.setTextSize(14);
				tv_match_4.setTextSize(14);
				tv_match_5.setTextSize(16);
				tv_match_6.setTextSize(14);

				view_match_1.setBackgroundColor(getResources().getColor(R.color.yangt));
				view_match_2.setBackgroundColor(getResources().getColor(R.color.yangt));
				view_match_3.setBackgroundColor(getResources().getColor(R.color.yangt));
				view_match_4.setBackgroundColor(getResources().getColor(R.color.yangt));
				view_match_5.setBackgroundColor(getResources().getColor(R.color.white));
				view_match_6.setBackgroundColor(getResources().getColor(R.color.yangt));

				break;
			case R.id.rl_match_6:

				i = 5;

				mViewPager.setCurrentItem(i);

				changeColor(tv_match_6,tv_match_2,tv_match_3,tv_match_4,tv_match_5,tv_match_1);
				tv_match_1.setTextSize(14);
				tv_match_2.setTextSize(14);
				tv_match_3.setTextSize(14);
				tv_match_4.setTextSize(14);
				tv_match_5.setTextSize(14);
				tv_match_6.setTextSize(16);

				view_match_1.setBackgroundColor(getResources().getColor(R.color.yangt));
				view_match_2.setBackgroundColor(getResources().getColor(R.color.yangt));
				view_match_3.setBackgroundColor(getResources().getColor(R.color.yangt));
				view_match_4.setBackgroundColor(getResources().getColor(R.color.yangt));
				view_match_5.setBackgroundColor(getResources().getColor(R.color.yangt));
				view_match_6.setBackgroundColor(getResources().getColor(R.color.white));

				break;
			default:
				break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * Gives textView1 color1 and the other five color2. Both read R.color.white, so all six labels
	 * get the same color and only text size and underline mark the chosen tab.
	 */
	private void changeColor(TextView textView1, TextView textView2, TextView textView3,TextView textView4, TextView textView5, TextView textView6) {
		int color1 = getResources().getColor(R.color.white);
		int color2 = getResources().getColor(R.color.white);
		textView1.setTextColor(color1);
		textView2.setTextColor(color2);
		textView3.setTextColor(color2);
		textView4.setTextColor(color2);
		textView5.setTextColor(color2);
		textView6.setTextColor(color2);

	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
