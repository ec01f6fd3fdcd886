/*
 * Builds a shopping app's home screen from eight independent GET requests. Each request sends its
 * result as a Message to a shared main-thread handler, which fills the matching section or hides
 * it. postParams1 to postParams7 fetch sections by pos_id, and postParams8 fetches paged products
 * that the bottom of the scroll view extends. Responses with status "200" are kept in
 * MApplication's ACache for 43200 (60 * 60 * 12), and a cached copy is replayed instead of going
 * to the network. The header banner rotates on a background thread that posts to a second handler.
 * The view is inflated once and reused, so loading runs only until a product page has arrived.
 */
package com.dranevia.fragment.revisionhome;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.growingio.android.sdk.collection.GrowingIO;
import com.dranevia.MApplication;
import com.dranevia.R;
import com.dranevia.activity.ABSessionAty;
import com.dranevia.activity.BlacKHorseAty;
import com.dranevia.activity.CategoryAty;
import com.dranevia.activity.DetailedCategoryAty;
import com.dranevia.activity.MarkSalesListAty;
import com.dranevia.activity.MonthlyFocusListAty;
import com.dranevia.activity.SearchAty;
import com.dranevia.activity.ShoppersAty;
import com.dranevia.activity.ShoppingDetailsAty;
import com.dranevia.activity.WebBaseAty;
import com.dranevia.activity.my.FavorbleCouponAty;
import com.dranevia.adapter.HeaderAdAdapter;
import com.dranevia.adapter.HomeBannerAdapter;
import com.dranevia.adapter.HomeBaseGridviewAdapter;
import com.dranevia.adapter.HomeBuyGridviewAdapter;
import com.dranevia.adapter.HomeCarouselsListViewAdapter;
import com.dranevia.adapter.HomeFoundListviewAdapter;
import com.dranevia.adapter.HomeGriv2Adapter;
import com.dranevia.adapter.HomeViewlsListViewAdapter;
import com.dranevia.base.LazyFragment;
import com.dranevia.dialog.QuickLoginPpw;
import com.dranevia.entity.Banner;
import com.dranevia.entity.Home67Entity;
import com.dranevia.entity.HotProductsEntity;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.tools.ToolCacheFile;
import com.dranevia.tools.ToolLog;
import com.dranevia.tools.ToolNetwork;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolUnit;
import com.dranevia.tools.ToolsToast;
import com.dranevia.view.MyScrollViewBottom;
import com.dranevia.view.NoScrollViewPager;
import com.dranevia.view.TestOnScrollChanged;
import com.dranevia.view.custormView.CustormGridView;
import com.dranevia.view.custormView.CustormListView;
import com.dranevia.view.smoothlistview.PullHeaderRefreshView;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 首页
 */
public class FragmentHome1 extends LazyFragment implements PullHeaderRefreshView.OnHeaderRefreshListener {
	/**
	 * Set from getActivity() when the layout is first inflated; the section adapters, the intents
	 * and the indicator dots all use it.
	 */
	Context mContext;
	private View layout;

	LinearLayout MainGridViewFooterLinear;
	/**
	 * Loading area over the content. The H_SUCCESS and H_ERROR cases hide it, so it stays until
	 * the product request reports either way.
	 */
	RelativeLayout rlPgMain;
	MyScrollViewBottom scrollView;
	RelativeLayout drawer_layout;
	LinearLayout llFrgement1, linGrid,lin_scroll;
	private ImageView fab_up_slide;
	RelativeLayout rlPartyBulletin;
	/**
	 * Header pull-to-refresh container. initfindview hides it, and the H handler cases show it
	 * again after the first product response.
	 */
	PullHeaderRefreshView mPullToRefreshView;

	// 以下为首页的组件
	LinearLayout lin3, lin4, lin5, lin6, lin7, lin8,paryLin;
	RelativeLayout lin7Wan,linView7;
	NoScrollViewPager frgement1;//前置海报
	CustormGridView homeBuyGridview, frgement2,frgement5;
	CustormListView frgement3,frgement6,fragment7;
	LinearLayout frgement4;
	ImageView  prayImg0, prayImg1, prayImg2;
	HomeBuyGridviewAdapter mHomeBuyGridviewAdapter;// 更多商品
	HomeCarouselsListViewAdapter mHomeCarouselsListViewAdapter;//​幻灯海报
	HomeGriv2Adapter mHomeGriv2Adapter;//九宫格
	HomeViewlsListViewAdapter mHomeViewlsListViewAdapter;//品牌旗舰店(美爆单品)
	HomeBannerAdapter adapter;//前置的banner
	HomeBaseGridviewAdapter mHomeBaseGridviewAdapter;//一折包邮
	HomeFoundListviewAdapter mHomeFoundListviewAdapter;

	/**
	 * Page index for the product list. It starts at 1, addMoreData raises it by one per
	 * bottom-reach, and a header refresh resets it to 1. addDate reads it to pick between
	 * replacing and appending the grid's items.
	 */
	private int page = 1;
	/**
	 * Set once the layout exists; LazyLoad will not touch views before this is true.
	 */
	private boolean isPrepared;
	/**
	 * Set only in the H_SUCCESS case, so a failed product request lets LazyLoad run its full setup
	 * again on the next call.
	 */
	private boolean mHasLoadedOnce;
	/**
	 * Page views for the header banner. dealWithTheView0 fills it, and startADRotate0 and
	 * onPageSelected read its size.
	 */
	private List<View> ivList0;// 广告图片内容

	/**
	 * What mHandler0 receives from the rotation thread; mHandler0 advances the pager one page for
	 * each.
	 */
	private static final int TYPE_CHANGE_AD0 = 0;
	/**
	 * The running rotation thread, or null. The thread loops only while this still points to it,
	 * so setting it to null ends that loop after the current sleep.
	 */
	private Thread mThread0;
	/**
	 * Second stop signal for the rotation loop, written on the main thread and read by the
	 * rotation thread.
	 */
	private boolean isStopThread0 = false;
	ImageManager imageManager;
	/**
	 * Only ever recycled in onDestroyView when non-null.
	 */
	Bitmap bitmap;


	// handler接收消息的标识
	private final int A_SUCCESS = 1111;
	/**
	 * Each request has a success code and an error code for handler. Success codes step by 10 from
	 * 1111 to 1181, and error codes are 1112, 1122, 1133, 1144, 1155, 1166, 1177 and 1188, so all
	 * sixteen are distinct and a switch case matches only one request's outcome.
	 */
	private final int A_ERROR = A_SUCCESS + 1;

	private final int B_SUCCESS = 1121;
	private final int B_ERROR = B_SUCCESS + 1;

	private final int C_SUCCESS = 1131;
	private final int C_ERROR = C_SUCCESS + 2;

	private final int D_SUCCESS = 1141;
	private final int D_ERROR = D_SUCCESS + 3;

	private final int E_SUCCESS = 1151;
	private final int E_ERROR = E_SUCCESS + 4;

	private final int F_SUCCESS = 1161;
	private final int F_ERROR = F_SUCCESS + 5;

	private final int G_SUCCESS = 1171;
	private final int G_ERROR = G_SUCCESS + 6;

	private final int H_SUCCESS = 1181;
	private final int H_ERROR = H_SUCCESS + 7;

	/**
	 * Used only to delay work: the load-more request in addMoreData runs 1000 ms after the bottom
	 * of the scroll view is reached.
	 */
	private Handler mHandler = new Handler();




	/**
	 * Binds every view field from the inflated layout. It must run before operation and before any
	 * handler case runs, because all of them dereference these fields.
	 */
	private void initfindview() {

		// 刷新
		mPullToRefreshView = (PullHeaderRefreshView) layout.findViewById(R.id.main_pull_refresh_view);
		// This fragment handles pull-down itself through onHeaderRefresh.
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		// Kept hidden until the first product response arrives, so the user cannot pull-to-refresh
		// over a half-built page.
		mPullToRefreshView.setVisibility(View.GONE);
		fab_up_slide = (ImageView) layout.findViewById(R.id.fab_up_slide);
		rlPgMain = (RelativeLayout) layout.findViewById(R.id.rl_pg_main);
		lin3 = (LinearLayout) layout.findViewById(R.id.lin_3);
		lin5 = (LinearLayout) layout.findViewById(R.id.lin_5);
		lin6 = (LinearLayout) layout.findViewById(R.id.lin_6);
		lin7 = (LinearLayout) layout.findViewById(R.id.lin_7);
		lin8 = (LinearLayout) layout.findViewById(R.id.lin_8);
		lin7Wan=(RelativeLayout) layout.findViewById(R.id.lin_7_wan);
		MainGridViewFooterLinear = (LinearLayout) layout.findViewById(R.id.MainGridViewFooterLinear);
		scrollView = (MyScrollViewBottom) layout.findViewById(R.id.ScrollView);
		frgement1 = (NoScrollViewPager) layout.findViewById(R.id.frgement1);
		drawer_layout = (RelativeLayout) layout.findViewById(R.id.drawer_layout);
		llFrgement1 = (LinearLayout) layout.findViewById(R.id.ll_frgement1);
		frgement2 = (CustormGridView) layout.findViewById(R.id.frgement2);
		frgement3 = (CustormListView) layout.findViewById(R.id.frgement3);
		prayImg0 = (ImageView) layout.findViewById(R.id.pray_img0);
		prayImg1 = (ImageView) layout.findViewById(R.id.pray_img1);
		prayImg2 = (ImageView) layout.findViewById(R.id.pray_img2);
		rlPartyBulletin = (RelativeLayout) layout.findViewById(R.id.rl_party_bulletin);
		paryLin=(LinearLayout) layout.findViewById(R.id.pary_lin);
		lin4 = (LinearLayout) layout.findViewById(R.id.lin_4);
		frgement4 = (LinearLayout) layout.findViewById(R.id.frgement4);//12、13、14
		frgement5=(CustormGridView) layout.findViewById(R.id.frgement5);//1折包邮
		frgement6=(CustormListView) layout.findViewById(R.id.frgement6);
		linView7=(RelativeLayout) layout.findViewById(R.id.lin_view7);////狂人
		fragment7 = (CustormListView)layout.findViewById(R.id.fragment7);//狂人
		linGrid=(LinearLayout) layout.findViewById(R.id.lin_grid);
		lin_scroll=(LinearLayout) layout.findViewById(R.id.lin_scroll);
		homeBuyGridview = (CustormGridView) layout.findViewById(R.id.home_buy_gridview);//更多商品
	}

	//判断用户是否登录
	public boolean isLoad(Context mContent) {
		// An empty stored auth_token counts as logged out. In that case a QuickLoginPpw is built
		// over drawer_layout with a dismiss listener that does nothing, and the method returns
		// false so the caller skips its navigation. Type 9 clicks in initOnView depend on this
		// result.
		if (ToolSP.get(mContent, "auth_token").equals("")) {
			QuickLoginPpw mQuickLoginPpw = new QuickLoginPpw(mContent, drawer_layout);
			mQuickLoginPpw.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
				}
			});
			return false;
		} else {
			return true;
		}
	}
	/**
	 * Wires the scroll and touch behaviour: the back-to-top button, loading more at the bottom,
	 * and the touch flag that MyScrollViewBottom reads.
	 */
	private void operation() {
		scrollView.setOnScrollChangedListener(new MyScrollViewBottom.OnScrollChangedListener() {
			@Override
			public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
				// The button appears once the vertical offset t reaches 1000 pixels. At t = 999 it
				// is hidden; at t = 1000 it is shown.
				if (t >= 1000) {
					fab_up_slide.setVisibility(View.VISIBLE);
				} else {
					fab_up_slide.setVisibility(View.GONE);
				}
			}
		});
		//返回顶部
		fab_up_slide.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				fab_up_slide.setVisibility(View.GONE);
				// The button is hidden before scrolling starts. The scroll listener then keeps it
				// hidden while t drops below 1000.
				scrollView.smoothScrollTo(0, 0);
			}
		});
		// down() is the bottom-reached callback: it shows the footer spinner and starts the
		// delayed next-page request.
		scrollView.onS(new TestOnScrollChanged() {
			@Override
			public void down() {
				super.down();
				MainGridViewFooterLinear.setVisibility(View.VISIBLE);//显示底部加载更多
				addMoreData();
			}

			@Override
			public void up() {
				super.up();
			}
		});

		// Marks the scroll view as touched on finger-up. Returning false leaves the event to the
		// ScrollView, so normal scrolling still works.
		scrollView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					scrollView.istouch = true;
				}
				return false;
			}
		});

	}

	/**
	 * Loads the next product page after 1000 ms. It first stores "Refresh" under onFooterRefresh,
	 * so postParams8 goes to the network even when a cached page exists. Example: after the first
	 * load page is 1, and this call requests p=2&num=30. The footer spinner is hidden as soon as
	 * the request is queued, not when it returns.
	 */
	private void addMoreData() {
		mHandler.postDelayed(new Runnable() {
			public void run() {
				ToolSP.set(getActivity(), "onFooterRefresh", "Refresh");
				// Incremented before the request so the server gets the next page number. addDate
				// then sees page != 1 and appends instead of replacing.
				page++;
				postParams8(page, 30);
				MainGridViewFooterLinear.setVisibility(View.GONE);
			}

		}, 1000);
	}

	/**
	 * Header pull-to-refresh. After 800 ms it clears the app cache through ToolCacheFile, ends the
	 * header animation, and repeats the eight requests with the same arguments LazyLoad uses.
	 */
	@Override
	public void onHeaderRefresh(final PullHeaderRefreshView view) {
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				ToolCacheFile.clearAppCache();
				mPullToRefreshView.onHeaderRefreshComplete();
				postParams1("1");
				postParams2("2");
				postParams3("55");
				postParams4("56");
				postParams5("57");
				postParams6("4");
				postParams7(6,2);
				// Reset before postParams8 so the request asks for page 1 and addDate replaces the
				// grid's items rather than appending.
				page = 1;
				postParams8(page, 30);
			}
		}, 800);

	}
	/**
	 * Inflates the layout only on the first call and keeps it in a field. Later calls return the
	 * same view tree, which onDestroyView detached from its old parent, and restart the banner
	 * rotation that onDestroyView stopped.
	 */
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (layout == null) {
			layout = inflater.inflate(R.layout.base_fragment, container, false);
			mContext = (Context) getActivity();
			// LazyLoad builds its own ImageManager from getActivity() when it runs its setup.
			imageManager = new ImageManager(mContext);
			isPrepared = true;
			// Triggers loading straight away if the fragment is already visible; otherwise
			// LazyFragment is expected to call LazyLoad again later.
			LazyLoad();
		} else {
			// Restarts rotation on reuse. startADRotate0 does nothing if there is no banner list,
			// the banner has one page, or a thread is already running.
			startADRotate0();
		}
		return layout;
	}

	/**
	 * One-time setup and first load, guarded by three flags. It needs the layout (isPrepared) and
	 * a visible fragment, and it stops once mHasLoadedOnce is true. operation must run after
	 * initfindview because it uses the bound views. The eight requests are independent, and each
	 * reports to handler on its own.
	 */
	@Override
	public void LazyLoad() {
		if (isPrepared && isVisible && !mHasLoadedOnce) {
			initfindview();
			GrowingIO.getInstance().setPageName(getActivity(), "首页精选");
			imageManager = new ImageManager(getActivity());
			// Created here, before any request, because the A_SUCCESS case clears and fills this
			// list.
			ivList0 = new ArrayList<View>();
			//打开app后首页必调的接口
			operation();
			postParams1("1");
			postParams2("2");
			postParams3("55");//品牌旗舰店
			postParams4("56");//活动，砍价，免费领
			postParams5("57");//1折包邮
			postParams6("4");//​幻灯海报
			postParams7(6,2);//狂人
			postParams8(page, 30);//更多商品
		}
	}

	/**
	 * 首页广告海报接口
	 */
	private void postParams1(String pos_id) {
		// Base URL: the stored "domain" value is prepended directly to "appapi/...", so it must
		// end with a slash. When none is stored, the built-in host is used.
		String url;
		if (ToolSP.get(getActivity(), "domain").equals("")) {
			url = "http://www.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
		} else {
			url = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
		}
		// A new client per call. The request is built now but is sent only when no cached response
		// exists.
		OkHttpClient okHttpClient = new OkHttpClient();
		FormBody.Builder formBody = new FormBody.Builder();
		Request request = new Request.Builder().get().url(url).build();
		Call call = okHttpClient.newCall(request);
		// One Message per call, filled on whichever path runs and sent once to handler, so every
		// view change happens in handleMessage on the main thread.
		final Message msg = new Message();
		// A cached body under home1Params1 replaces the network call completely until the cache
		// entry expires.
		if (MApplication.getAcache().getAsString("home1Params1") == null) {
			call.enqueue(new okhttp3.Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					msg.what = A_ERROR;
					handler.sendMessage(msg);
				}
				@Override
				public void onResponse(Call call, Response response) throws IOException {
					// Runs on OkHttp's background thread, so the result is parsed here and handed
					// to handler instead of touching views.
					String htmlStr = response.body().string();
					if (htmlStr != null) {
						try {
							JSONObject jsonObject = new JSONObject(htmlStr);
							String status = jsonObject.getString("status");
							if (status.equals("200")) {
								// Only status "200" bodies are cached, for 43200 (60 * 60 * 12),
								// and the cache is written before Gson parses the body.
								MApplication.getAcache().put("home1Params1", htmlStr, 60 * 60 * 12);
								Gson gson = new Gson();
								Banner RootStr = gson.fromJson(htmlStr, Banner.class);
								msg.what = A_SUCCESS;
								msg.obj = RootStr;
							} else if (status.equals("400")) {
								msg.what = A_ERROR;
							} else if (status.equals("404")) {
								msg.what = A_ERROR;
							}
						} catch (Exception e) {
							msg.what = A_ERROR;
							e.printStackTrace();
						}
					} else {
						msg.what = A_ERROR;
					}
					// Sends whatever code was set above. A parse exception or a null body becomes
					// A_ERROR, which hides the header banner.
					handler.sendMessage(msg);
				}
			});
		} else {
			// Cache path: the stored body goes through the same status check and Gson parse, and
			// the result goes to handler synchronously.
			String getAcavceh = MApplication.getAcache().getAsString("home1Params1");
			if (getAcavceh != null) {
				try {
					JSONObject jsonObject = new JSONObject(getAcavceh);
					String status = jsonObject.getString("status");
					if (status.equals("200")) {
						Gson gson = new Gson();
						Banner RootStr = gson.fromJson(getAcavceh, Banner.class);
						msg.what = A_SUCCESS;
						msg.obj = RootStr;
					} else if (status.equals("400")) {
						msg.what = A_ERROR;
					} else if (status.equals("404")) {
						msg.what = A_ERROR;
					}
				} catch (Exception e) {
					msg.what = A_ERROR;
					e.printStackTrace();
				}
			} else {
				msg.what = A_ERROR;
			}
			handler.sendMessage(msg);
		}

	}

	/**
	 * 首页九宫格接口
	 */
	private void postParams2(String pos_id) {
		// Same flow as postParams1, but uses cache key home1Params2 and codes B_SUCCESS / B_ERROR;
		// the B case fills the grid in frgement2.
		String url;
		if (ToolSP.get(getActivity(), "domain").equals("")) {
			url = "http://www.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
		} else {
			url = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
		}
		OkHttpClient okHttpClient = new OkHttpClient();
		FormBody.Builder formBody = new FormBody.Builder();
		Request request = new Request.Builder().get().url(url).build();
		Call call = okHttpClient.newCall(request);
		final Message msg = new Message();
		if (MApplication.getAcache().getAsString("home1Params2") == null) {
			call.enqueue(new okhttp3.Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					msg.what = B_ERROR;
					handler.sendMessage(msg);
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					String htmlStr = response.body().string();
					if (htmlStr != null) {
						try {
							JSONObject jsonObject = new JSONObject(htmlStr);
							String status = jsonObject.getString("status");
							if (status.equals("200")) {
								MApplication.getAcache().put("home1Params2", htmlStr, 60 * 60 * 12);
								Gson gson = new Gson();
								Banner RootStr = gson.fromJson(htmlStr, Banner.class);
								msg.what = B_SUCCESS;
								msg.obj = RootStr;
							} else if (status.equals("400")) {
								msg.what = B_ERROR;
							} else if (status.equals("404")) {
								msg.what = B_ERROR;
							}
						} catch (Exception e) {
							msg.what = B_ERROR;
							e.printStackTrace();
						}
					} else {
						msg.what = B_ERROR;
					}
					handler.sendMessage(msg);
				}
			});
		} else {
			String getAcavceh = MApplication.getAcache().getAsString("home1Params2");
			if (getAcavceh != null) {
				try {
					JSONObject jsonObject = new JSONObject(getAcavceh);
					String status = jsonObject.getString("status");
					if (status.equals("200")) {
						Gson gson = new Gson();
						Banner RootStr = gson.fromJson(getAcavceh, Banner.class);
						msg.what = B_SUCCESS;
						msg.obj = RootStr;
					} else if (status.equals("400")) {
						msg.what = B_ERROR;
					} else if (status.equals("404")) {
						msg.what = B_ERROR;
					}
				} catch (Exception e) {
					msg.what = B_ERROR;
					e.printStackTrace();
				}
			} else {
				msg.what = B_ERROR;
			}
			handler.sendMessage(msg);
		}
	}

	/**
	 * 首页品牌旗舰店(美爆单品)接口
	 */
	private void postParams3(String pos_id) {
		// Same flow as postParams1, but uses cache key home1Params3 and codes C_SUCCESS / C_ERROR,
		// which fill or hide frgement3 and its container lin3.
		String url;
		if (ToolSP.get(getActivity(), "domain").equals("")) {
			url = "http://www.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
		} else {
			url = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
		}
		OkHttpClient okHttpClient = new OkHttpClient();
		FormBody.Builder formBody = new FormBody.Builder();
		Request request = new Request.Builder().get().url(url).build();
		Call call = okHttpClient.newCall(request);
		final Message msg = new Message();
		if (MApplication.getAcache().getAsString("home1Params3") == null) {
			call.enqueue(new okhttp3.Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					msg.what = C_ERROR;
					handler.sendMessage(msg);
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					String htmlStr = response.body().string();
					if (htmlStr != null) {
						try {
							JSONObject jsonObject = new JSONObject(htmlStr);
							String status = jsonObject.getString("status");
							if (status.equals("200")) {
								MApplication.getAcache().put("home1Params3", htmlStr, 60 * 60 * 12);
								Gson gson = new Gson();
								Banner RootStr = gson.fromJson(htmlStr, Banner.class);
								msg.what = C_SUCCESS;
								msg.obj = RootStr;
							} else if (status.equals("400")) {
								msg.what = C_ERROR;
							} else if (status.equals("404")) {
								msg.what = C_ERROR;
							}
						} catch (Exception e) {
							msg.what = C_ERROR;
							e.printStackTrace();
						}
					} else {
						msg.what = C_ERROR;
					}
					handler.sendMessage(msg);
				}
			});
		} else {
			String getAcavceh = MApplication.getAcache().getAsString("home1Params3");
			if (getAcavceh != null) {
				try {
					JSONObject jsonObject = new JSONObject(getAcavceh);
					String status = jsonObject.getString("status");
					if (status.equals("200")) {
						Gson gson = new Gson();
						Banner RootStr = gson.fromJson(getAcavceh, Banner.class);
						msg.what = C_SUCCESS;
						msg.obj = RootStr;
					} else if (status.equals("400")) {
						msg.what = C_ERROR;
					} else if (status.equals("404")) {
						msg.what = C_ERROR;
					}
				} catch (Exception e) {
					msg.what = C_ERROR;
					e.printStackTrace();
				}
			} else {
				msg.what = C_ERROR;
			}
			handler.sendMessage(msg);
		}
	}

	/**
	 * 首页活动广告接口
	 */
	private void postParams4(String pos_id) {
		// Same flow as postParams1, but uses cache key home1Params4 and codes D_SUCCESS / D_ERROR;
		// the D case needs at least three items to fill the three activity images.
		String url;
		if (ToolSP.get(getActivity(), "domain").equals("")) {
			url = "http://www.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
		} else {
			url = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
		}
		OkHttpClient okHttpClient = new OkHttpClient();
		FormBody.Builder formBody = new FormBody.Builder();
		Request request = new Request.Builder().get().url(url).build();
		Call call = okHttpClient.newCall(request);
		final Message msg = new Message();
		if (MApplication.getAcache().getAsString("home1Params4") == null) {
			call.enqueue(new okhttp3.Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					msg.what = D_ERROR;
					handler.sendMessage(msg);
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					String htmlStr = response.body().string();
					if (htmlStr != null) {
						try {
							JSONObject jsonObject = new JSONObject(htmlStr);
							String status = jsonObject.getString("status");
							if (status.equals("200")) {
								MApplication.getAcache().put("home1Params4", htmlStr, 60 * 60 * 12);
								Gson gson = new Gson();
								Banner RootStr = gson.fromJson(htmlStr, Banner.class);
								msg.what = D_SUCCESS;
								msg.obj = RootStr;
							} else if (status.equals("400")) {
								msg.what = D_ERROR;
							} else if (status.equals("404")) {
								msg.what = D_ERROR;
							}
						} catch (Exception e) {
							msg.what = D_ERROR;
							e.printStackTrace();
						}
					} else {
						msg.what = D_ERROR;
					}
					handler.sendMessage(msg);
				}
			});
		} else {
			String getAcavceh = MApplication.getAcache().getAsString("home1Params4");
			if (getAcavceh != null) {
				try {
					JSONObject jsonObject = new JSONObject(getAcavceh);
					String status = jsonObject.getString("status");
					if (status.equals("200")) {
						Gson gson = new Gson();
						Banner RootStr = gson.fromJson(getAcavceh, Banner.class);
						msg.what = D_SUCCESS;
						msg.obj = RootStr;
					} else if (status.equals("400")) {
						msg.what = D_ERROR;
					} else if (status.equals("404")) {
						msg.what = D_ERROR;
					}
				} catch (Exception e) {
					msg.what = D_ERROR;
					e.printStackTrace();
				}
			} else {
				msg.what = D_ERROR;
			}
			handler.sendMessage(msg);
		}
	}
	/**
	 * 首页1折包邮接口
	 */
	private void postParams5(String pos_id) {
		// Same flow as postParams1, but uses cache key home1Params5 and codes E_SUCCESS / E_ERROR,
		// which fill or hide frgement5.
		String url;
		if (ToolSP.get(getActivity(), "domain").equals("")) {
			url = "http://www.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
		} else {
			url = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
		}
		OkHttpClient okHttpClient = new OkHttpClient();
		FormBody.Builder formBody = new FormBody.Builder();
		Request request = new Request.Builder().get().url(url).build();
		Call call = okHttpClient.newCall(request);
		final Message msg = new Message();
		if (MApplication.getAcache().getAsString("home1Params5") == null) {
			call.enqueue(new okhttp3.Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					msg.what = E_ERROR;
					handler.sendMessage(msg);
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					String htmlStr = response.body().string();
					if (htmlStr != null) {
						try {
							JSONObject jsonObject = new JSONObject(htmlStr);
							String status = jsonObject.getString("status");
							if (status.equals("200")) {
								MApplication.getAcache().put("home1Params5", htmlStr, 60 * 60 * 12);
								Gson gson = new Gson();
								Banner RootStr = gson.fromJson(htmlStr, Banner.class);
								msg.what = E_SUCCESS;
								msg.obj = RootStr;
							} else if (status.equals("400")) {
								msg.what = E_ERROR;
							} else if (status.equals("404")) {
								msg.what = E_ERROR;
							}
						} catch (Exception e) {
							msg.what = E_ERROR;
							e.printStackTrace();
						}
					} else {
						msg.what = E_ERROR;
					}
					handler.sendMessage(msg);
				}
			});
		} else {
			String getAcavceh = MApplication.getAcache().getAsString("home1Params5");
			if (getAcavceh != null) {
				try {
					JSONObject jsonObject = new JSONObject(getAcavceh);
					String status = jsonObject.getString("status");
					// In this cache path Gson parses the body before the status check, so a body
					// that fails to parse reports E_ERROR whatever its status is.
					Gson gson = new Gson();
					Banner RootStr = gson.fromJson(getAcavceh, Banner.class);
					if (status.equals("200")) {
						msg.what = E_SUCCESS;
						msg.obj = RootStr;
					} else if (status.equals("400")) {
						msg.what = E_ERROR;
					} else if (status.equals("404")) {
						msg.what = E_ERROR;
					}
				} catch (Exception e) {
					msg.what = E_ERROR;
					e.printStackTrace();
				}
			} else {
				msg.what = E_ERROR;
			}
			handler.sendMessage(msg);
		}
	}
	/**
	 * 首页幻灯海报接口
	 */
	private void postParams6(String pos_id) {
		// Same flow as postParams1, but uses cache key home1Params6 and codes F_SUCCESS / F_ERROR,
		// which fill or hide frgement6.
		String url;
		if (ToolSP.get(getActivity(), "domain").equals("")) {
			url = "http://www.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
		} else {
			url = ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
		}
		OkHttpClient okHttpClient = new OkHttpClient();
		FormBody.Builder formBody = new FormBody.Builder();
		Request request = new Request.Builder().get().url(url).build();
		Call call = okHttpClient.newCall(request);
		final Message msg = new Message();
		if (MApplication.getAcache().getAsString("home1Params6") == null) {
			call.enqueue(new okhttp3.Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					msg.what = F_ERROR;
					handler.sendMessage(msg);
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					String htmlStr = response.body().string();
					if (htmlStr != null) {
						try {
							JSONObject jsonObject = new JSONObject(htmlStr);
							String status = jsonObject.getString("status");
							if (status.equals("200")) {
								MApplication.getAcache().put("home1Params6", htmlStr, 60 * 60 * 12);
								Gson gson = new Gson();
								Banner RootStr = gson.fromJson(htmlStr, Banner.class);
								msg.what = F_SUCCESS;
								msg.obj = RootStr;
							} else if (status.equals("400")) {
								msg.what = F_ERROR;
							} else if (status.equals("404")) {
								msg.what = F_ERROR;
							}
						} catch (Exception e) {
							msg.what = F_ERROR;
							e.printStackTrace();
						}
					} else {
						msg.what = F_ERROR;
					}
					handler.sendMessage(msg);
				}
			});
		} else {
			String getAcavceh = MApplication.getAcache().getAsString("home1Params6");
			if (getAcavceh != null) {
				try {
					JSONObject jsonObject = new JSONObject(getAcavceh);
					String status = jsonObject.getString("status");
					if (status.equals("200")) {
						Gson gson = new Gson();
						Banner RootStr = gson.fromJson(getAcavceh, Banner.class);
						msg.what = F_SUCCESS;
						msg.obj = RootStr;
					} else if (status.equals("400")) {
						msg.what = F_ERROR;
					} else if (status.equals("404")) {
						msg.what = F_ERROR;
					}
				} catch (Exception e) {
					msg.what = F_ERROR;
					e.printStackTrace();
				}
			} else {
				msg.what = F_ERROR;
			}
			handler.sendMessage(msg);
		}
	}

	/**
	 * 首页狂人
	 * @param pos_id
	 * @param s_type
	 */
	public void postParams7(int pos_id, int s_type) {
		// Same caching flow, but calls the specials endpoint with pos_id and s_type as integers
		// and parses into Home67Entity. Example: postParams7(6, 2) requests
		// specials?pos_id=6&s_type=2 and caches under home1Params7.
		String url;
		if (ToolSP.get(getActivity(), "domain").equals("")) {
			url = "http://www.shop.example/appapi/main/specials?pos_id=" + pos_id + "&s_type=" + s_type;
		} else {
			url = ToolSP.get(getActivity(), "domain") + "appapi/main/specials?pos_id=" + pos_id + "&s_type=" + s_type;
		}
		OkHttpClient okHttpClient = new OkHttpClient();
		FormBody.Builder formBody = new FormBody.Builder();
		Request request = new Request.Builder().get().url(url).build();
		Call call = okHttpClient.newCall(request);
		final Message msg = new Message();
		if (MApplication.getAcache().getAsString("home1Params7") == null) {
			call.enqueue(new okhttp3.Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					msg.what = G_ERROR;
					handler.sendMessage(msg);
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					String htmlStr = response.body().string();
					if (htmlStr != null) {
						try {
							JSONObject jsonObject = new JSONObject(htmlStr);
							String status = jsonObject.getString("status");
							if (status.equals("200")) {
								MApplication.getAcache().put("home1Params7", htmlStr, 60 * 60 * 12);
								Gson gson = new Gson();
								Home67Entity RootStr = gson.fromJson(htmlStr, Home67Entity.class);
								msg.what = G_SUCCESS;
								msg.obj = RootStr;
							} else if (status.equals("400")) {
								msg.what = G_ERROR;
							} else if (status.equals("404")) {
								msg.what = G_ERROR;
							}
						} catch (Exception e) {
							msg.what = G_ERROR;
							e.printStackTrace();
						}
					} else {
						msg.what = G_ERROR;
					}
					handler.sendMessage(msg);
				}
			});
		} else {
			String getAcavceh = MApplication.getAcache().getAsString("home1Params7");
			if (getAcavceh != null) {
				try {
					JSONObject jsonObject = new JSONObject(getAcavceh);
					String status = jsonObject.getString("status");
					if (status.equals("200")) {
						Gson gson = new Gson();
						Home67Entity RootStr = gson.fromJson(getAcavceh, Home67Entity.class);
						msg.what = G_SUCCESS;
						msg.obj = RootStr;
					} else if (status.equals("400")) {
						msg.what = G_ERROR;
					} else if (status.equals("404")) {
						msg.what = G_ERROR;
					}
				} catch (Exception e) {
					msg.what = G_ERROR;
					e.printStackTrace();
				}
			} else {
				msg.what = G_ERROR;
			}
			handler.sendMessage(msg);
		}
	}

	/**
	 * 首页更多商品接口
	 */
	public void postParams8(final int pageIndex, final int pageSize) {
		// Requests one page of products with p and num in the query, sending the stored auth_token
		// as a header. There are three paths: no cache, where the network result is cached; a
		// cache plus the onFooterRefresh flag, where it goes to the network without caching; and a
		// cache alone, where the stored first page is replayed.
		String url;
		if (ToolSP.get(getActivity(), "domain").equals("")) {
			url = "https://www.shop.example/appapi/main/hot_products?p=" + pageIndex + "&cid=1&num=" + pageSize;
		} else {
			url = ToolSP.get(getActivity(), "domain") + "appapi/main/hot_products?p=" + pageIndex + "&cid=1&num=" + pageSize;
		}
		final Message msg = new Message();
		OkHttpClient okHttpClient = new OkHttpClient();
		FormBody.Builder formBody = new FormBody.Builder();
		// The token header is added even when the stored token is empty; isLoad treats an empty
		// token as logged out.
		Request request = new Request.Builder().get().url(url).header("auth_token", ToolSP.get(mContext, "auth_token")).build();
		Call call = okHttpClient.newCall(request);
		// The cache key has no page number, so only the response that arrives while the key is
		// empty is stored. Later pages never overwrite it.
		if (MApplication.getAcache().getAsString("home1Params8") == null) {
			call.enqueue(new okhttp3.Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					msg.what = H_ERROR;
					handler.sendMessage(msg);
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					String htmlStr = response.body().string();
					if (htmlStr != null) {
						try {
							JSONObject jsonObject = new JSONObject(htmlStr);
							String status = jsonObject.getString("status");
							if (status.equals("200")) {
								MApplication.getAcache().put("home1Params8", htmlStr, 60 * 60 * 12);
								Gson gson = new Gson();
								HotProductsEntity RootStr = gson.fromJson(htmlStr, HotProductsEntity.class);
								msg.what = H_SUCCESS;
								msg.obj = RootStr;
							} else if (status.equals("400")) {
								msg.what = H_ERROR;
							} else if (status.equals("404")) {
								msg.what = H_ERROR;
							}
						} catch (Exception e) {
							msg.what = H_ERROR;
							e.printStackTrace();
						}
					} else {
						msg.what = H_ERROR;
					}
					handler.sendMessage(msg);
				}
			});
		} else {
			// addMoreData sets this flag and nothing in this class clears it. After the first
			// bottom-reach, every later call takes this network path even when a cached page
			// exists.
			if (ToolSP.get(getActivity(), "onFooterRefresh").equals("Refresh")) {
				call.enqueue(new okhttp3.Callback() {
					@Override
					public void onFailure(Call call, IOException e) {
						// Only a failed first page reports H_ERROR. A failed later page sends
						// nothing, so the grid keeps the items it already shows.
						if (pageIndex == 1) {
							msg.what = H_ERROR;
							handler.sendMessage(msg);
						}
					}

					@Override
					public void onResponse(Call call, Response response) throws IOException {
						String htmlStr = response.body().string();
						if (htmlStr != null) {
							try {
								JSONObject jsonObject = new JSONObject(htmlStr);
								String status = jsonObject.getString("status");
								if (status.equals("200")) {
									Gson gson = new Gson();
									HotProductsEntity RootStr = gson.fromJson(htmlStr, HotProductsEntity.class);
									msg.what = H_SUCCESS;
									msg.obj = RootStr;
								} else if (status.equals("400")) {
									msg.what = H_ERROR;
								} else if (status.equals("404")) {
									msg.what = H_ERROR;
								}
							} catch (Exception e) {
								msg.what = H_ERROR;
								e.printStackTrace();
							}
						} else {
							msg.what = H_ERROR;
						}
						handler.sendMessage(msg);
					}
				});
			} else {
				// Replays the cached body without asking for pageIndex. It is the body stored by
				// the uncached call.
				String getAcavceh = MApplication.getAcache().getAsString("home1Params8");
				if (getAcavceh != null) {
					try {
						JSONObject jsonObject = new JSONObject(getAcavceh);
						String status = jsonObject.getString("status");
						if (status.equals("200")) {
							Gson gson = new Gson();
							HotProductsEntity RootStr = gson.fromJson(getAcavceh, HotProductsEntity.class);
							msg.what = H_SUCCESS;
							msg.obj = RootStr;
						} else if (status.equals("400")) {
							msg.what = H_ERROR;
						} else if (status.equals("404")) {
							msg.what = H_ERROR;
						}
					} catch (Exception e) {
						msg.what = H_ERROR;
						e.printStackTrace();
					}
				} else {
					msg.what = H_ERROR;
				}
				handler.sendMessage(msg);
			}
		}
	}

	/**
	 * Main-thread dispatcher for all eight requests. Each success case casts msg.obj to the entity
	 * its request put there and fills its section, and each error case hides that section. Every
	 * success case except H_SUCCESS also passes the data to GrowingIO's trackBanner for its view.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				//首页广告海报
				case A_SUCCESS:
					Banner mBanner1 = (Banner) msg.obj;
					// With an empty list the banner and its dots are hidden. trackBanner below is
					// still called, with the empty list.
					if (mBanner1.getData().size() != 0) {
						dealWithTheView0(mBanner1.getData());
					} else {
						frgement1.setVisibility(View.GONE);
						llFrgement1.setVisibility(View.GONE);
					}
					//增加用户行为数据采集统计
					GrowingIO.getInstance().trackBanner(frgement1, mBanner1.getData());
					break;
				case A_ERROR:
					frgement1.setVisibility(View.GONE);
					llFrgement1.setVisibility(View.GONE);
					break;

				//首页九宫格接口
				case B_SUCCESS:
					Banner mBanner = (Banner) msg.obj;
					if (mBanner.getData().size() != 0) {
						mHomeGriv2Adapter = new HomeGriv2Adapter(mContext, mBanner.getData());
						frgement2.setAdapter(mHomeGriv2Adapter);
					} else {
						frgement2.setVisibility(View.GONE);
					}
					//增加用户行为数据采集统计
					GrowingIO.getInstance().trackBanner(frgement2, mBanner.getData());
					break;
				case B_ERROR:
					frgement2.setVisibility(View.GONE);
					break;
				//品牌旗舰店接口
				case C_SUCCESS:
					Banner mBanner3 = (Banner) msg.obj;
					mHomeViewlsListViewAdapter = new HomeViewlsListViewAdapter(mContext, mBanner3.getData());
					frgement3.setAdapter(mHomeViewlsListViewAdapter);
					//增加用户行为数据采集统计
					GrowingIO.getInstance().trackBanner(frgement3, mBanner3.getData());
					break;
				case C_ERROR:
					lin3.setVisibility(View.GONE);
					frgement3.setVisibility(View.GONE);
					break;
				//活动接口
				case D_SUCCESS:
					Banner mBanner4 = (Banner) msg.obj;
					// The three activity images are filled by index 0 to 2, so at least three
					// items are needed. Example: two items hide lin4 and frgement4; three or more
					// load exactly the first three.
					if (mBanner4.getData().size() > 2) {
						imageManager.loadUrlImageto(mBanner4.getData().get(0).getImage_path(), prayImg0);
						imageManager.loadUrlImageto(mBanner4.getData().get(1).getImage_path(), prayImg1);
						imageManager.loadUrlImageto(mBanner4.getData().get(2).getImage_path(), prayImg2);
						// Click targets are bound only after the images load from the same list.
						// initOnView reads items 0, 1 and 2, which the size check above
						// guarantees.
						initOnView(mBanner4.getData());
					} else {
						lin4.setVisibility(View.GONE);
						frgement4.setVisibility(View.GONE);
					}
					//增加用户行为数据采集统计
					GrowingIO.getInstance().trackBanner(prayImg0, mBanner4.getData());
					break;

				case D_ERROR:
					lin4.setVisibility(View.GONE);
					frgement4.setVisibility(View.GONE);
					break;
				//1折包邮
				case E_SUCCESS:
					Banner mBanner5 = (Banner) msg.obj;
					mHomeBaseGridviewAdapter = new HomeBaseGridviewAdapter(mContext, mBanner5.getData());
					frgement5.setAdapter(mHomeBaseGridviewAdapter);
					GrowingIO.getInstance().trackBanner(frgement5, mBanner5.getData());
					break;
				case E_ERROR:
					lin5.setVisibility(View.GONE);
					frgement5.setVisibility(View.GONE);
					break;
				//首页幻灯海报接口
				case F_SUCCESS:
					Banner mBanner6 = (Banner) msg.obj;
					mHomeCarouselsListViewAdapter = new HomeCarouselsListViewAdapter(mContext, mBanner6.getData());
					frgement6.setAdapter(mHomeCarouselsListViewAdapter);
					GrowingIO.getInstance().trackBanner(frgement6, mBanner6.getData());
					break;
				case F_ERROR:
					lin6.setVisibility(View.GONE);
					frgement6.setVisibility(View.GONE);
					break;

				//首页狂人接口
				case G_SUCCESS:
					Home67Entity mHome67Entity = (Home67Entity) msg.obj;
					// An empty list skips the adapter, but linView7 below is still made visible.
					if (mHome67Entity.getData().size() != 0) {
						mHomeFoundListviewAdapter = new HomeFoundListviewAdapter(mContext, mHome67Entity.getData());
						if (mHomeFoundListviewAdapter != null) {
							fragment7.setAdapter(mHomeFoundListviewAdapter);
						}
					}
					linView7.setVisibility(View.VISIBLE);
					GrowingIO.getInstance().trackBanner(fragment7, mHome67Entity.getData());
					break;
				case G_ERROR:
					lin7.setVisibility(View.GONE);
					fragment7.setVisibility(View.GONE);
					linView7.setVisibility(View.GONE);
					break;
				case H_SUCCESS:
					HotProductsEntity mHotProductsEntity = (HotProductsEntity) msg.obj;
					// The first successful product page reveals the whole page: the loading area
					// goes away and the refresh view and scroll view become visible.
					rlPgMain.setVisibility(View.GONE);
					mPullToRefreshView.setVisibility(View.VISIBLE);
					scrollView.setVisibility(View.VISIBLE);
					linGrid.setVisibility(View.VISIBLE);
					lin8.setVisibility(View.VISIBLE);
					homeBuyGridview.setVisibility(View.VISIBLE);
					// Marks the initial load as done, so later LazyLoad calls return without
					// refetching.
					mHasLoadedOnce = true;
					addDate(mHotProductsEntity.getData());
					GrowingIO.getInstance().trackBanner(homeBuyGridview, mHotProductsEntity.getData());
					break;
				// Even on failure the refresh container is shown and the loading area removed, so
				// the user can pull to retry while the product grid stays hidden.
				case H_ERROR:
					rlPgMain.setVisibility(View.GONE);
					mPullToRefreshView.setVisibility(View.VISIBLE);
					lin8.setVisibility(View.GONE);
					homeBuyGridview.setVisibility(View.GONE);
					linGrid.setVisibility(View.GONE);
					break;
			}
		}
	};

	/**
	 * 活动区三张图片的点击跳转
	 */
	public void initOnView(final List<Banner.DataBean> data) {
		// Binds a click handler to each of the three activity images, one per item 0, 1 and 2.
		// Each click first checks the network and shows a toast when it is unavailable. Otherwise
		// it picks the target screen by the item's r_type string and passes target_id, or
		// redirect_url and the title for web pages, as extras. The list must have at least three
		// items, as the D_SUCCESS check ensures.
		final Banner.DataBean r_type = data.get(0);
		prayImg0.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The network check happens at click time, not when the handler is bound.
				if (ToolNetwork.isAvailable(getActivity())) {
					Intent intent = new Intent();
					if (r_type.getR_type().equals("1")) {//1：直接链接指定页面
						intent.setClass(mContext, ABSessionAty.class);
						intent.putExtra("id", r_type.getTarget_id());
						mContext.startActivity(intent);
					} else if (r_type.getR_type().equals("1")&&! r_type.getRedirect_url().equals("")) {
						intent.setClass(mContext, ABSessionAty.class);
						intent.putExtra("id", r_type.getRedirect_url());
						mContext.startActivity(intent);
					} else if (r_type.getR_type().equals("2")) {//2：跳转原生页面
					} else if (r_type.getR_type().equals("3")) {//3：打开站内新页面
						intent.setClass(mContext, WebBaseAty.class);
						intent.putExtra("url", r_type.getRedirect_url());
						intent.putExtra("title", r_type.getTitle());
						mContext.startActivity(intent);
					} else if (r_type.getR_type().equals("4")) {//4：打开商品页
						intent.setClass(mContext, ShoppingDetailsAty.class);
						intent.putExtra("id", r_type.getTarget_id());
						mContext.startActivity(intent);
					} else if (r_type.getR_type().equals("7")) {//7：打开品牌专题列表页面
						intent.setClass(mContext, MarkSalesListAty.class);
						intent.putExtra("id", r_type.getTarget_id());
						mContext.startActivity(intent);
					} else if (r_type.getR_type().equals("8")) {//8：打开分销商资格申请链接
						if (ToolSP.get(mContext, "auth_token").equals("")) {
						}
					} else if (r_type.getR_type().equals("9")) {//9：打开优惠券页面
						// The coupon page opens only when isLoad finds a stored token; otherwise
						// isLoad builds the login popup and nothing starts.
						if (isLoad(mContext)) {
							intent.setClass(mContext, FavorbleCouponAty.class);
							intent.putExtra("id", r_type.getTarget_id());
							mContext.startActivity(intent);
						}
					} else if (r_type.getR_type().equals("10")) {//10：打开分类页面
						intent.setClass(mContext, CategoryAty.class);
						intent.putExtra("id", r_type.getTarget_id());
						mContext.startActivity(intent);
					} else if (r_type.getR_type().equals("11")) {//11：搜索跳转页面
						intent.setClass(mContext, SearchAty.class);
						mContext.startActivity(intent);
					} else if (r_type.getR_type().equals("12")) {//12：授权访问链接

					} else if (r_type.getR_type().equals("13")) {//13：打开商家详细页面
						intent.setClass(mContext, MonthlyFocusListAty.class);
						intent.putExtra("id", r_type.getTarget_id());
						mContext.startActivity(intent);
					} else if (r_type.getR_type().equals("14")) {//14：打开活动页面
						intent.setClass(mContext, MonthlyFocusListAty.class);
						intent.putExtra("id", r_type.getTarget_id());
						mContext.startActivity(intent);
					} else if (r_type.getR_type().equals("15")) {//15：打开品牌页面
						intent.setClass(mContext, BlacKHorseAty.class);
						intent.putExtra("id", r_type.getTarget_id());
						mContext.startActivity(intent);
					} else if (r_type.getR_type().equals("16")) {//16：打开店铺页面
						intent.setClass(mContext, ShoppersAty.class);
						intent.putExtra("id", r_type.getTarget_id());
						mContext.startActivity(intent);
					} else if (r_type.getR_type().equals("17")) {//跳转1折包邮页面
						intent.setClass(mContext, DetailedCategoryAty.class);
						mContext.startActivity(intent);
					}
				}else{
					ToolsToast.showLong(mContext.getResources().getString(R.string.network_str));
				}
			}
		});
		// Same routing for the second image, with r_type "17" tested right after "1"; as these are
		// equal-string tests on one value, the order does not change which branch runs.
		final Banner.DataBean r_type1 = data.get(1);
		prayImg1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ToolNetwork.isAvailable(getActivity())) {
					Intent intent = new Intent();
					if (r_type1.getR_type().equals("1")) {//1：直接链接指定页面
						intent.setClass(mContext, ABSessionAty.class);
						intent.putExtra("id", r_type1.getTarget_id());
						mContext.startActivity(intent);
					} else if (r_type1.getR_type().equals("17")) {//跳转1折包邮页面
						intent.setClass(mContext, DetailedCategoryAty.class);
						mContext.startActivity(intent);
					} else if (r_type1.getR_type().equals("1")&&! r_type1.getRedirect_url().equals("")) {
						intent.setClass(mContext, ABSessionAty.class);
						intent.putExtra("id", r_type1.getRedirect_url());
						mContext.startActivity(intent);
					} else if (r_type1.getR_type().equals("2")) {//2：跳转原生页面
					} else if (r_type1.getR_type().equals("3")) {//3：打开站内新页面
						intent.setClass(mContext, WebBaseAty.class);
						intent.putExtra("url", r_type1.getRedirect_url());
						intent.putExtra("title", r_type1.getTitle());
						mContext.startActivity(intent);
					} else if (r_type1.getR_type().equals("4")) {//4：打开商品页
						intent.setClass(mContext, ShoppingDetailsAty.class);
						intent.putExtra("id", r_type1.getTarget_id());
						mContext.startActivity(intent);
					} else if (r_type1.getR_type().equals("7")) {//7：打开品牌专题列表页面
						intent.setClass(mContext, MarkSalesListAty.class);
						intent.putExtra("id", r_type1.getTarget_id());
						mContext.startActivity(intent);
					} else if (r_type1.getR_type().equals("8")) {//8：打开分销商资格申请链接
						if (ToolSP.get(mContext, "auth_token").equals("")) {
						}
					} else if (r_type1.getR_type().equals("9")) {//9：打开优惠券页面
						if (isLoad(mContext)) {
							intent.setClass(mContext, FavorbleCouponAty.class);
							intent.putExtra("id", r_type1.getTarget_id());
							mContext.startActivity(intent);
						}
					} else if (r_type1.getR_type().equals("10")) {//10：打开分类页面
						intent.setClass(mContext, CategoryAty.class);
						intent.putExtra("id", r_type1.getTarget_id());
						mContext.startActivity(intent);
					} else if (r_type1.getR_type().equals("11")) {//11：搜索跳转页面
						intent.setClass(mContext, SearchAty.class);
						mContext.startActivity(intent);
					} else if (r_type1.getR_type().equals("12")) {//12：授权访问链接

					} else if (r_type1.getR_type().equals("13")) {//13：打开商家详细页面
						intent.setClass(mContext, MonthlyFocusListAty.class);
						intent.putExtra("id", r_type1.getTarget_id());
						mContext.startActivity(intent);
					} else if (r_type1.getR_type().equals("14")) {//14：打开活动页面
						intent.setClass(mContext, MonthlyFocusListAty.class);
						intent.putExtra("id", r_type1.getTarget_id());
						mContext.startActivity(intent);
					} else if (r_type1.getR_type().equals("15")) {//15：打开品牌页面
						intent.setClass(mContext, BlacKHorseAty.class);
						intent.putExtra("id", r_type1.getTarget_id());
						mContext.startActivity(intent);
					} else if (r_type1.getR_type().equals("16")) {//16：打开店铺页面
						intent.setClass(mContext, ShoppersAty.class);
						intent.putExtra("id", r_type1.getTarget_id());
						mContext.startActivity(intent);
					}
				}else{
					ToolsToast.showLong(mContext.getResources().getString(R.string.network_str));
				}
			}
		});
		// Same routing for the third image; its type "8" branch has no token check.
		final Banner.DataBean r_type2 = data.get(2);
		prayImg2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ToolNetwork.isAvailable(getActivity())) {
					Intent intent = new Intent();
					if (r_type2.getR_type().equals("1")) {//1：直接链接指定页面
						intent.setClass(mContext, ABSessionAty.class);
						intent.putExtra("id", r_type2.getTarget_id());
						mContext.startActivity(intent);
					} else if (r_type2.getR_type().equals("1")&&! r_type2.getRedirect_url().equals("")) {
						intent.setClass(mContext, ABSessionAty.class);
						intent.putExtra("id", r_type2.getRedirect_url());
						mContext.startActivity(intent);
					} else if (r_type2.getR_type().equals("17")) {//跳转1折包邮页面
						intent.setClass(mContext, DetailedCategoryAty.class);
						mContext.startActivity(intent);
					} else if (r_type2.getR_type().equals("2")) {//2：跳转原生页面
					} else if (r_type2.getR_type().equals("3")) {//3：打开站内新页面
						intent.setClass(mContext, WebBaseAty.class);
						intent.putExtra("url", r_type2.getRedirect_url());
						intent.putExtra("title", r_type2.getTitle());
						mContext.startActivity(intent);
					} else if (r_type2.getR_type().equals("4")) {//4：打开商品页
						intent.setClass(mContext, ShoppingDetailsAty.class);
						intent.putExtra("id", r_type2.getTarget_id());
						mContext.startActivity(intent);
					} else if (r_type2.getR_type().equals("7")) {//7：打开品牌专题列表页面
						intent.setClass(mContext, MarkSalesListAty.class);
						intent.putExtra("id", r_type2.getTarget_id());
						mContext.startActivity(intent);
					} else if (r_type2.getR_type().equals("8")) {//8：打开分销商资格申请链接
					} else if (r_type2.getR_type().equals("9")) {//9：打开优惠券页面
						if (isLoad(mContext)) {
							intent.setClass(mContext, FavorbleCouponAty.class);
							intent.putExtra("id", r_type2.getTarget_id());
							mContext.startActivity(intent);
						}
					} else if (r_type2.getR_type().equals("10")) {//10：打开分类页面
						intent.setClass(mContext, CategoryAty.class);
						intent.putExtra("id", r_type2.getTarget_id());
						mContext.startActivity(intent);
					} else if (r_type2.getR_type().equals("11")) {//11：搜索跳转页面
						intent.setClass(mContext, SearchAty.class);
						mContext.startActivity(intent);
					} else if (r_type2.getR_type().equals("12")) {//12：授权访问链接

					} else if (r_type2.getR_type().equals("13")) {//13：打开商家详细页面
						intent.setClass(mContext, MonthlyFocusListAty.class);
						intent.putExtra("id", r_type2.getTarget_id());
						mContext.startActivity(intent);
					} else if (r_type2.getR_type().equals("14")) {//14：打开活动页面
						intent.setClass(mContext, MonthlyFocusListAty.class);
						intent.putExtra("id", r_type2.getTarget_id());
						mContext.startActivity(intent);
					} else if (r_type2.getR_type().equals("15")) {//15：打开品牌页面
						intent.setClass(mContext, BlacKHorseAty.class);
						intent.putExtra("id", r_type2.getTarget_id());
						mContext.startActivity(intent);
					} else if (r_type2.getR_type().equals("16")) {//16：打开店铺页面
						intent.setClass(mContext, ShoppersAty.class);
						intent.putExtra("id", r_type2.getTarget_id());
						mContext.startActivity(intent);
					}
				}else{
						ToolsToast.showLong(mContext.getResources().getString(R.string.network_str));
				}
			}
		});
	}

	/**
	 * Feeds one page of products into the grid. The first non-empty page creates the adapter.
	 * After that, page 1 passes the list to the adapter's clear method and later pages pass it to
	 * setListAll. An empty list changes nothing, so reaching the end leaves the current items as
	 * they are.
	 */
	public void addDate(List<HotProductsEntity.DataBean> myinvestList) {
		if (myinvestList.size() != 0) {
			if (mHomeBuyGridviewAdapter == null) {
				mHomeBuyGridviewAdapter = new HomeBuyGridviewAdapter(mContext, myinvestList);
				homeBuyGridview.setAdapter(mHomeBuyGridviewAdapter);
			} else {
				// page is the field, not the page the response belongs to. It is 1 after a header
				// refresh and above 1 after any load-more.
				if (page == 1) {
					mHomeBuyGridviewAdapter.clear(myinvestList);
				} else {
					mHomeBuyGridviewAdapter.setListAll(myinvestList);
				}
			}
		}
	}

	/**
	 * 添加图片在前面的轮播广告
	 */
	private void dealWithTheView0(List<Banner.DataBean> data) {
		// Rebuilds the header banner from the A response. The page views come from
		// HomeBannerAdapter.getView and are wrapped in HeaderAdAdapter for the pager. With one
		// image, swiping is disabled and no dots or rotation are added. Example: three images give
		// three dots, the page listener and the 5-second rotation.
		ivList0.clear();
		int size = data.size();
		adapter = new HomeBannerAdapter(mContext, data);
		// Iterates over adapter.getCount() rather than size, so the pager gets as many views as
		// HomeBannerAdapter reports.
		for (int i = 0; i < adapter.getCount(); i++) {
			ivList0.add(adapter.getView(i));
		}
		HeaderAdAdapter photoAdapter = new HeaderAdAdapter(mContext, ivList0);
		frgement1.setAdapter(photoAdapter);
		// With one page the old dots are not removed here. The A_SUCCESS case only hides
		// llFrgement1 when the list is empty.
		if (size == 1) {
			frgement1.setNoScroll(true);
		} else {
			addIndicatorImageViews0(size);
			setViewPagerChangeListener0(size);
			startADRotate0();
			frgement1.setNoScroll(false);
		}
	}

	/**
	 * Rebuilds one 10dp dot per banner image, with a 7dp gap before every dot but the first. The
	 * dots use the enabled state as the current-page marker, and the first starts enabled.
	 */
	private void addIndicatorImageViews0(int size) {
		llFrgement1.removeAllViews();
		ImageView iv;
		for (int i = 0; i < size; i++) {
			iv = new ImageView(mContext);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					ToolUnit.dip2px(10), ToolUnit.dip2px(10));
			if (i != 0)
				lp.leftMargin = ToolUnit.dip2px(7);
			iv.setLayoutParams(lp);
			iv.setBackgroundResource(R.drawable.xml_round_orange_grey);
			// Every dot is created disabled and only index 0 is switched on, so exactly one dot
			// shows as current.
			iv.setEnabled(false);
			if (i == 0) {
				iv.setEnabled(true);
			}
			llFrgement1.addView(iv);
		}
	}

	/**
	 * Clears earlier listeners first so a reloaded banner does not keep page listeners bound to an
	 * older size.
	 */
	private void setViewPagerChangeListener0(final int size) {
		frgement1.clearOnPageChangeListeners();
		frgement1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageScrollStateChanged(int position) {
			}

			public void onPageScrolled(int position, float positionOffset,
									   int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				if (ivList0 != null && ivList0.size() > 0) {
					// Maps the pager position onto a dot index. Example: with size 3, position 4
					// becomes 1, so only the second dot is enabled. The loop needs llFrgement1 to
					// hold at least size children, which addIndicatorImageViews0 provides.
					position %= size;
					for (int i = 0; i < size; i++) {
						llFrgement1.getChildAt(i).setEnabled(false);
						if (i == position) {
							llFrgement1.getChildAt(i).setEnabled(true);
						}
					}
				}
			}
		});
	}

	/**
	 * Starts auto-rotation only when there are at least two banner views and no thread is running.
	 * The thread sleeps 5000 ms, then posts TYPE_CHANGE_AD0, until stopADRotate clears mThread0 or
	 * sets the stop flag.
	 */
	private void startADRotate0() {
		if (ivList0 != null && ivList0.size() > 1
				&& mThread0 == null) {
			isStopThread0 = false;
			mThread0 = new Thread(new Runnable() {
				@Override
				public void run() {
					// Checks both the flag and identity. After stopADRotate sets mThread0 to null,
					// a later start creates a new thread, and the old one exits at its next check
					// instead of running next to it.
					while (!isStopThread0 && mThread0 == Thread.currentThread()) {
						ToolLog.d("isStopThread0" + isStopThread0);
						try {
							// An interrupt only cuts the sleep short; the loop still posts the
							// page change and then checks its exit conditions.
							Thread.sleep(5000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						mHandler0.sendEmptyMessage(TYPE_CHANGE_AD0);
					}
				}
			});
			mThread0.start();
		}
	}

	/**
	 * Runs on the main thread and moves the pager one page forward for each rotation tick.
	 * Indicators follow through onPageSelected, which reduces the position modulo the banner size.
	 */
	private Handler mHandler0 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case TYPE_CHANGE_AD0:
					frgement1.setCurrentItem(frgement1.getCurrentItem() + 1);
					break;
			}
		}
	};

	/**
	 * Stops rotation by setting the flag, dropping the thread reference and removing any page
	 * change not yet handled, so no tick arrives after the view is torn down. The thread itself
	 * exits after its current sleep.
	 */
	public void stopADRotate() {
		this.isStopThread0 = true;
		// Setting this to null also lets startADRotate0 create a new thread when onCreateView runs
		// again.
		mThread0 = null;
		if (mHandler0 != null && mHandler0.hasMessages(TYPE_CHANGE_AD0))
			mHandler0.removeMessages(TYPE_CHANGE_AD0);
	}

	/**
	 * 釋放內存
	 */
	@Override
	public void onDestroyView() {
		// Releases memory when the view goes away: it recycles the bitmap field if one is held,
		// clears Glide's memory cache and stops the banner rotation.
		super.onDestroyView();
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			bitmap = null;
		}
		System.gc();

		Glide.get(getActivity()).clearMemory();
		stopADRotate();

		// The layout is kept for reuse by onCreateView, so it is removed from its old parent here
		// before it can be attached to a new container.
		ViewGroup parent = (ViewGroup) layout.getParent();
		if (parent != null) {
			parent.removeView(layout);
		}
	}

	/**
	 * Starts Umeng page timing under the page name that onPause ends, so each resume/pause pair is
	 * counted as one visit.
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(getActivity());
		MobclickAgent.onPageStart("首页精品");//统计页面
	}

	/**
	 * Ends the Umeng page timing with the same name that onResume started.
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(getActivity());
		MobclickAgent.onPageEnd("首页精品");
	}
}
