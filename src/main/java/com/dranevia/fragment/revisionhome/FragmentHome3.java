/*
 * Builds a shop home page inside a fragment from eight server requests: five banner sections and a
 * three-image block (all read from the same carousels endpoint with different pos_id values), a
 * "specials" list and a paged hot-products grid. Each of the eight postParams methods either calls
 * the server with OkHttp or reuses a body cached in MApplication.getAcache(), maps the JSON
 * "status" to a per-section success or error code and sends a Message to handler, which fills or
 * hides the matching views on the thread that created the fragment. LazyLoad starts all requests
 * once the view exists, pull-down refresh repeats them, and reaching the bottom of the scroll view
 * requests the next page of products. The banner pager also runs a background thread that every 5
 * seconds posts to mHandler0 to advance one page, and stopADRotate in onDestroyView ends it.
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
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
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
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Caches its inflated layout in the field layout so that a later onCreateView returns the same
 * view tree with the loaded data instead of inflating and requesting again; the fragment itself
 * also serves as the pull-to-refresh listener.
 */
@NBSInstrumented
public class FragmentHome3 extends LazyFragment implements PullHeaderRefreshView.OnHeaderRefreshListener {

	/**
	 * Message code for mHandler0 only; it shares the value 0 with nothing else on that handler, so
	 * removeMessages(TYPE_CHANGE_AD0) in stopADRotate clears every pending page advance.
	 */
	private static final int TYPE_CHANGE_AD0= 0; //广告

	/**
	 * Banner pager filled by dealWithTheView0; frgement2 to frgement6 and fragment7 are the
	 * containers that the success cases in handler fill and the error cases hide.
	 */
	NoScrollViewPager frgement1;
	CustormGridView frgement2;
	CustormListView frgement3;
	CustormListView frgement6;

	/**
	 * The three images of the pos_id "64" block; each gets its own image and click target from
	 * items 0, 1 and 2 of the response.
	 */
	ImageView prayImg0,prayImg1,prayImg2;
	CustormListView fragment7;
	LinearLayout frgement4,llFrgement1;
	CustormGridView frgement5,homeBuyGridview;

	/**
	 * Section wrappers hidden together with their content in the error cases of handler, so that a
	 * failed section leaves no empty header on screen.
	 */
	LinearLayout lin3,lin5, lin6,lin7, lin8,paryLin,lin4;
	private View layout;
	RelativeLayout linView7,rlPartyBulletin,drawer_layout;

	private Context mContext;

	/**
	 * Set to true only in the H_SUCCESS case, so LazyLoad keeps running its requests on later
	 * calls until the hot-products request has succeeded once.
	 */
	private boolean mHasLoadedOnce;// 防止重复加载数据
	/**
	 * Set in onCreateView right after inflation; LazyLoad checks it so that no findViewById call
	 * runs before layout exists.
	 */
	private boolean isPrepared;
	ImageManager imageManager;
	//是否结束页面轮播
	private boolean isStopThread0=false;//广告

	/**
	 * The running auto-scroll thread; its loop checks that it is still this field's value, so
	 * nulling the field in stopADRotate makes that thread end even if a new one is started right
	 * after.
	 */
	private Thread mThread0;//广告
	/**
	 * Kept so that setViewPagerChangeListener0 can remove the previous listener before adding a
	 * new one when the banner is reloaded.
	 */
	private ViewPager.OnPageChangeListener mPageChangeListener0;


	LinearLayout linGrid;//商品列表父布局
	LinearLayout MainGridViewFooterLinear;//底部加载提示
	private ImageView fab_up_slide;//返回顶层图标

	PullHeaderRefreshView mPullToRefreshView;
	/**
	 * Current hot-products page, 1-based; addMoreData increments it and onHeaderRefresh resets it
	 * to 1, and addDate reads it to choose between the first-page and later-page adapter calls.
	 */
	private int page = 1;//分页数
	/**
	 * Created without a Looper argument on the thread that builds the fragment, so the Runnable
	 * posted in addMoreData runs on that same thread and may touch views.
	 */
	private Handler mHandler = new Handler();//上拉加载

	LinearLayout lin_scroll;
	RelativeLayout rlPgMain, lin7Wan;
	MyScrollViewBottom scrollView;//底部向上刷新
	HomeBuyGridviewAdapter mHomeBuyGridviewAdapter;

	Bitmap bitmap;
	//数据适配
	HomeBaseGridviewAdapter mHomeBaseGridviewAdapter;//基础列表
	HomeGriv2Adapter mHomeGriv2Adapter;//九宫列表
	HomeCarouselsListViewAdapter mHomeCarouselsListViewAdapter;//列表轮播
	HomeFoundListviewAdapter mHomeFoundListviewAdapter;
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
			savedInstanceState) {
		// Only the first call inflates and starts loading; later calls, after onDestroyView, reuse
		// layout and only restart the banner rotation that onDestroyView stopped.
		if (layout == null) {
			layout = inflater.inflate(R.layout.base_fragment, container, false);
			mContext = getActivity();
			imageManager = new ImageManager(mContext);
			isPrepared = true;
			LazyLoad();
		} else {
			startADRotate0();
		}

		// A View can have only one parent, and adding the cached layout to a new container while
		// it is still attached to the old one throws IllegalStateException, so it is detached
		// before being returned.
		ViewGroup parent = (ViewGroup) layout.getParent();
		if (parent != null) {
			parent.removeView(layout);
		}

		return layout;
	}

	@Override
	public void LazyLoad() {
		// Runs its body only when the view is prepared, the fragment is visible and hot products
		// have not yet loaded successfully, so repeated visibility changes do not reissue all
		// eight requests.
		if (isPrepared && isVisible && !mHasLoadedOnce) {
			GrowingIO.getInstance().setPageName(getActivity(),"首页母婴");
			imageManager = new ImageManager(getActivity());
			initfindview();
			// Must be created before postParams1, since a cached banner body is handled
			// synchronously and reaches dealWithTheView0, which clears and fills this list.
			ivList0 = new ArrayList<>();
			// The string arguments are the pos_id values sent to the carousels endpoint; each
			// postParams method has its own cache key and message codes, so the order of these
			// calls only decides which request starts first.
			postParams1("19");//轮播

			postParams2("20");//9宫

			postParams3("63");//列表轮播

			postParams4("64");//三张图片模块

			postParams5("65");//基础列表

			postParams6("66");//列表轮播


			// Requests the specials list with pos_id 85 and s_type 2; the result reaches the
			// G_SUCCESS or G_ERROR case.
			postParams7(85,2);


			// Loads the first page with 30 items per page; operation() is attached afterwards, and
			// scrollView stays hidden until handler gets H_SUCCESS or H_ERROR, so bottom scroll
			// events can only arrive once this request has completed.
			postParams8(page,30);
			operation();

		}
	}

	private void initfindview() {
		// Looks up every view once into fields; all later methods and the handler cases assume
		// this has run and that layout contains each id, since a missing id leaves the field null.
		mPullToRefreshView = (PullHeaderRefreshView) layout.findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		// The pull view and scroll view start hidden and are shown only by the H_SUCCESS or
		// H_ERROR cases, so the page appears only after the hot-products request has finished
		// either way.
		mPullToRefreshView.setVisibility(View.GONE);
		fab_up_slide= (ImageView) layout.findViewById(R.id.fab_up_slide);
		rlPgMain = (RelativeLayout) layout.findViewById(R.id.rl_pg_main);
		lin3= (LinearLayout) layout.findViewById(R.id.lin_3);
		lin5= (LinearLayout) layout.findViewById(R.id.lin_5);
		lin6= (LinearLayout) layout.findViewById(R.id.lin_6);
		lin7= (LinearLayout) layout.findViewById(R.id.lin_7);
		lin8= (LinearLayout) layout.findViewById(R.id.lin_8);
		lin7Wan= (RelativeLayout) layout.findViewById(R.id.lin_7_wan);
		MainGridViewFooterLinear = (LinearLayout) layout.findViewById(R.id.MainGridViewFooterLinear);
		scrollView= (MyScrollViewBottom) layout.findViewById(R.id.ScrollView);
		scrollView.setVisibility(View.GONE);
		frgement1= (NoScrollViewPager) layout.findViewById(R.id.frgement1);
		drawer_layout= (RelativeLayout) layout.findViewById(R.id.drawer_layout);
		llFrgement1= (LinearLayout) layout.findViewById(R.id.ll_frgement1);
		frgement2= (CustormGridView) layout.findViewById(R.id.frgement2);
		frgement3= (CustormListView) layout.findViewById(R.id.frgement3);

		prayImg0= (ImageView) layout.findViewById(R.id.pray_img0);
		prayImg1= (ImageView) layout.findViewById(R.id.pray_img1);
		prayImg2= (ImageView) layout.findViewById(R.id.pray_img2);
		rlPartyBulletin = (RelativeLayout)layout.findViewById(R.id.rl_party_bulletin);
		paryLin = (LinearLayout) layout.findViewById(R.id.pary_lin);

		lin4= (LinearLayout) layout.findViewById(R.id.lin_4);

		frgement4= (LinearLayout) layout.findViewById(R.id.frgement4);

		frgement5= (CustormGridView) layout.findViewById(R.id.frgement5);

		frgement6= (CustormListView) layout.findViewById(R.id.frgement6);

		linView7= (RelativeLayout) layout.findViewById(R.id.lin_view7);

		fragment7= (CustormListView) layout.findViewById(R.id.fragment7);
		linGrid = (LinearLayout) layout.findViewById(R.id.lin_grid);
		lin_scroll= (LinearLayout) layout.findViewById(R.id.lin_scroll);

		homeBuyGridview = (CustormGridView)layout.findViewById(R.id.home_buy_gridview);


	}
	/***
	 * 操作
	 */
	private void operation() {
		// Shows the back-to-top icon once the vertical offset t reaches 1000 pixels and hides it
		// below that; for example, t = 999 hides it and t = 1000 shows it.
		scrollView.setOnScrollChangedListener(new MyScrollViewBottom.OnScrollChangedListener() {
			@Override
			public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
				if (t >= 1000) {
					fab_up_slide.setVisibility(View.VISIBLE);
				} else {
					fab_up_slide.setVisibility(View.GONE);
				}
			}
		});
		// Scrolling to the top also hides the icon at once instead of waiting for the scroll
		// listener to see t drop below 1000.
		fab_up_slide.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				VdsAgent.onClick(this, v);
				fab_up_slide.setVisibility(View.GONE);
				scrollView.smoothScrollTo(0, 0);
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		// MyScrollViewBottom calls down() and up() on this object; only down() does work, showing
		// the footer and starting the delayed next-page load.
		scrollView.onS(new TestOnScrollChanged() {

			@Override
			public void down() {
				super.down();
				MainGridViewFooterLinear.setVisibility(View.VISIBLE);
				addMoreData();
			}

			@Override
			public void up() {
				super.up();

			}
		});
		// Returning false leaves the touch event to the scroll view's own handling; the listener
		// only records each finger lift in the view's istouch field.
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
	 * 底部添加更多数据
	 */
	private void addMoreData() {
		// The one-second delay keeps the footer visible before the request starts; each run
		// advances page by one, for example page 1 becomes 2 and postParams8(2, 30) is called.
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// Stores "Refresh" under "onFooterRefresh", which postParams8 reads so that with a
				// cached product body it still goes to the network instead of reusing the cache.
				ToolSP.set(getActivity(), "onFooterRefresh", "Refresh");
				page++;
				postParams8(page,30);
				MainGridViewFooterLinear.setVisibility(View.GONE);
			}

		}, 1000);

	}
	/**
	 * 顶部刷新
	 * @param view
	 */
	@Override
	public void onHeaderRefresh(PullHeaderRefreshView view) {
		// Runs after one second; it ends the refresh animation before the requests return, and
		// each section is redrawn later when its message reaches handler.
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The eight requests below are the same as in LazyLoad; page is reset to 1 before
				// postParams8, so addDate takes its first-page branch and passes the new items to
				// clear.
				ToolCacheFile.clearAppCache();
				mPullToRefreshView.onHeaderRefreshComplete();
				postParams1("19");
				postParams2("20");
				postParams3("63");
				postParams4("64");
				postParams5("65");
				postParams6("66");
				postParams7(85,2);
				page = 1;
				postParams8(page,30);


			}
		}, 1000);
	}
	//轮播
	private void postParams1(final String pos_id) {
		// Loads the top banner (pos_id "19"); postParams2 to postParams6 repeat this method's
		// steps with their own cache key and message codes. The base URL is the stored "domain"
		// value, or a fixed host when that value is empty; the path is appended with no separator,
		// so a stored domain has to end with "/".
		String url;
		if (ToolSP.get(getActivity(), "domain").equals("")) {
			url =  "http://www.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
		} else {
			url =  ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
		}
		OkHttpClient okHttpClient = new OkHttpClient();
		FormBody.Builder formBody = new FormBody.Builder();
		// The request object is built on every call, but it is only sent when the cache has no
		// body stored under "home3Params1".
		final Request request = new Request.Builder().get().url(url).build();
		Call call = okHttpClient.newCall(request);
		// One Message per call, filled in one of the branches below and sent exactly once to
		// handler, which does the view work on its own thread instead of the OkHttp callback
		// thread.
		final Message msg = new Message();
		// With no cached body the request goes to the network; otherwise the cached body is parsed
		// right here on the calling thread and the network is not used.
		if (MApplication.getAcache().getAsString("home3Params1") == null) {
			call.enqueue(new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					// An IOException from OkHttp, such as no connection, becomes A_ERROR, which
					// hides the banner and its indicator dots.
					msg.what = A_ERROR;
					handler.sendMessage(msg);
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					// Reads the whole body as text; JSON parsing failures and a missing "status"
					// key end in the catch below and are reported as A_ERROR.
					String htmlStr = response.body().string();
					if (htmlStr != null) {
						try {

							// Only the JSON "status" field decides the outcome; a value other than
							// "200", "400" or "404" leaves msg.what at its default 0, which no
							// case in handler matches, so the section is left unchanged.
							String status = NBSJSONObjectInstrumentation.init(htmlStr).getString("status");
							if (status.equals("200")) {
								// Only a "200" body is cached; the third argument 60 * 60 * 12 =
								// 43200 is the lifetime passed with the cached body, and until it
								// lapses later calls take the cached branch below.
								MApplication.getAcache().put("home3Params1", htmlStr, 60 * 60 * 12);

								Gson gson = new Gson();
								Banner rootStr = NBSGsonInstrumentation.fromJson(gson, htmlStr, Banner.class);

								msg.what = A_SUCCESS;
								msg.obj = rootStr;

							} else if (status.equals("400")) {
								msg.what = A_ERROR;
							}
							else if (status.equals("404")) {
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
			});
		} else {
			// Repeats the status and parse steps of onResponse on the cached text; the body stored
			// there always had status "200", so this normally yields A_SUCCESS.
			String getAcavceh = MApplication.getAcache().getAsString("home3Params1");
			if (getAcavceh != null) {
				try {

					String status = NBSJSONObjectInstrumentation.init(getAcavceh).getString("status");
					if (status.equals("200")) {
						Gson gson = new Gson();
						Banner rootStr = NBSGsonInstrumentation.fromJson(gson, getAcavceh, Banner.class);
						msg.what = A_SUCCESS;
						msg.obj = rootStr;
					} else if (status.equals("400")) {
						msg.what = A_ERROR;
					}
					else if (status.equals("404")) {
						msg.what = A_ERROR;
					}
				} catch (Exception e) {
					msg.what = A_ERROR;
					e.printStackTrace();
				}
			} else
				msg.what = A_ERROR;
			// Sent synchronously from the caller's thread; handler still runs it later as a queued
			// message, after the current method returns.
			handler.sendMessage(msg);
		}
	}
	//==================================九宫
	private void postParams2(final String pos_id) {
		// Same steps as postParams1 for the grid section (pos_id "20"), using cache key
		// "home3Params2" and the B_SUCCESS and B_ERROR codes.
		String url;
		if (ToolSP.get(getActivity(), "domain").equals("")) {
			url =  "http://www.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
		} else {
			url =  ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
		}
		OkHttpClient okHttpClient = new OkHttpClient();
		FormBody.Builder formBody = new FormBody.Builder();
		final Request request = new Request.Builder().get().url(url).build();
		Call call = okHttpClient.newCall(request);
		final Message msg = new Message();
		if (MApplication.getAcache().getAsString("home3Params2") == null) {
			call.enqueue(new Callback() {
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

							String status = NBSJSONObjectInstrumentation.init(htmlStr).getString("status");
							if (status.equals("200")) {
								MApplication.getAcache().put("home3Params2", htmlStr, 60 * 60 * 12);

								Gson gson = new Gson();
								Banner rootStr = NBSGsonInstrumentation.fromJson(gson, htmlStr, Banner.class);

								msg.what = B_SUCCESS;
								msg.obj = rootStr;

							} else if (status.equals("400")) {
								msg.what = B_ERROR;
							}
							else if (status.equals("404")) {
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
			String getAcavceh = MApplication.getAcache().getAsString("home3Params2");
			if (getAcavceh != null) {
				try {

					String status = NBSJSONObjectInstrumentation.init(getAcavceh).getString("status");
					if (status.equals("200")) {
						Gson gson = new Gson();
						Banner rootStr = NBSGsonInstrumentation.fromJson(gson, getAcavceh, Banner.class);
						msg.what = B_SUCCESS;
						msg.obj = rootStr;
					} else if (status.equals("400")) {
						msg.what = B_ERROR;
					}
					else if (status.equals("404")) {
						msg.what = B_ERROR;
					}
				} catch (Exception e) {
					msg.what = B_ERROR;
					e.printStackTrace();
				}
			} else
				msg.what = B_ERROR;
			handler.sendMessage(msg);
		}
	}

	//==================================列表轮播
	private void postParams3(final String pos_id) {
		// Same steps as postParams1 for the first list carousel (pos_id "63"), using cache key
		// "home3Params3" and the C codes.
		String url;
		if (ToolSP.get(getActivity(), "domain").equals("")) {
			url =  "http://www.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
		} else {
			url =  ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
		}
		OkHttpClient okHttpClient = new OkHttpClient();
		FormBody.Builder formBody = new FormBody.Builder();
		final Request request = new Request.Builder().get().url(url).build();
		Call call = okHttpClient.newCall(request);
		final Message msg = new Message();
		if (MApplication.getAcache().getAsString("home3Params3") == null) {
			call.enqueue(new Callback() {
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

							String status = NBSJSONObjectInstrumentation.init(htmlStr).getString("status");
							if (status.equals("200")) {
								MApplication.getAcache().put("home3Params3", htmlStr, 60 * 60 * 12);

								Gson gson = new Gson();
								Banner rootStr = NBSGsonInstrumentation.fromJson(gson, htmlStr, Banner.class);

								msg.what = C_SUCCESS;
								msg.obj = rootStr;

							} else if (status.equals("400")) {
								msg.what = C_ERROR;
							}
							else if (status.equals("404")) {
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
			String getAcavceh = MApplication.getAcache().getAsString("home3Params3");
			if (getAcavceh != null) {
				try {

					String status = NBSJSONObjectInstrumentation.init(getAcavceh).getString("status");
					if (status.equals("200")) {
						Gson gson = new Gson();
						Banner rootStr = NBSGsonInstrumentation.fromJson(gson, getAcavceh, Banner.class);
						msg.what = C_SUCCESS;
						msg.obj = rootStr;
					} else if (status.equals("400")) {
						msg.what = C_ERROR;
					}
					else if (status.equals("404")) {
						msg.what = C_ERROR;
					}
				} catch (Exception e) {
					msg.what = C_ERROR;
					e.printStackTrace();
				}
			} else
				msg.what = C_ERROR;
			handler.sendMessage(msg);
		}
	}
	//三张图片模块
	private void postParams4(final String pos_id) {
		// Same steps as postParams1 for the three-image block (pos_id "64"), using cache key
		// "home3Params4" and the D codes; D_SUCCESS then needs at least three items.
		String url;
		if (ToolSP.get(getActivity(), "domain").equals("")) {
			url =  "http://www.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
		} else {
			url =  ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
		}
		OkHttpClient okHttpClient = new OkHttpClient();
		FormBody.Builder formBody = new FormBody.Builder();
		final Request request = new Request.Builder().get().url(url).build();
		Call call = okHttpClient.newCall(request);
		final Message msg = new Message();
		if (MApplication.getAcache().getAsString("home3Params4") == null) {
			call.enqueue(new Callback() {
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

							String status = NBSJSONObjectInstrumentation.init(htmlStr).getString("status");
							if (status.equals("200")) {
								MApplication.getAcache().put("home3Params4", htmlStr, 60 * 60 * 12);

								Gson gson = new Gson();
								Banner rootStr = NBSGsonInstrumentation.fromJson(gson, htmlStr, Banner.class);

								msg.what = D_SUCCESS;
								msg.obj = rootStr;

							} else if (status.equals("400")) {
								msg.what = D_ERROR;
							}
							else if (status.equals("404")) {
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
			String getAcavceh = MApplication.getAcache().getAsString("home3Params4");
			if (getAcavceh != null) {
				try {

					String status = NBSJSONObjectInstrumentation.init(getAcavceh).getString("status");
					if (status.equals("200")) {
						Gson gson = new Gson();
						Banner rootStr = NBSGsonInstrumentation.fromJson(gson, getAcavceh, Banner.class);
						msg.what = D_SUCCESS;
						msg.obj = rootStr;
					} else if (status.equals("400")) {
						msg.what = D_ERROR;
					}
					else if (status.equals("404")) {
						msg.what = D_ERROR;
					}
				} catch (Exception e) {
					msg.what = D_ERROR;
					e.printStackTrace();
				}
			} else
				msg.what = D_ERROR;
			handler.sendMessage(msg);
		}
	}
	//基础列表
	private void postParams5(final String pos_id) {
		// Same steps as postParams1 for the base grid (pos_id "65"), using cache key
		// "home3Params5" and the E codes.
		String url;
		if (ToolSP.get(getActivity(), "domain").equals("")) {
			url =  "http://www.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
		} else {
			url =  ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
		}
		OkHttpClient okHttpClient = new OkHttpClient();
		FormBody.Builder formBody = new FormBody.Builder();
		final Request request = new Request.Builder().get().url(url).build();
		Call call = okHttpClient.newCall(request);
		final Message msg = new Message();
		if (MApplication.getAcache().getAsString("home3Params5") == null) {
			call.enqueue(new Callback() {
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

							String status = NBSJSONObjectInstrumentation.init(htmlStr).getString("status");
							if (status.equals("200")) {
								MApplication.getAcache().put("home3Params5", htmlStr, 60 * 60 * 12);

								Gson gson = new Gson();
								Banner rootStr = NBSGsonInstrumentation.fromJson(gson, htmlStr, Banner.class);

								msg.what = E_SUCCESS;
								msg.obj = rootStr;

							} else if (status.equals("400")) {
								msg.what = E_ERROR;
							}
							else if (status.equals("404")) {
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
			String getAcavceh = MApplication.getAcache().getAsString("home3Params5");
			if (getAcavceh != null) {
				try {

					String status = NBSJSONObjectInstrumentation.init(getAcavceh).getString("status");
					if (status.equals("200")) {
						Gson gson = new Gson();
						Banner rootStr = NBSGsonInstrumentation.fromJson(gson, getAcavceh, Banner.class);
						msg.what = E_SUCCESS;
						msg.obj = rootStr;
					} else if (status.equals("400")) {
						msg.what = E_ERROR;
					}
					else if (status.equals("404")) {
						msg.what = E_ERROR;
					}
				} catch (Exception e) {
					msg.what = E_ERROR;
					e.printStackTrace();
				}
			} else
				msg.what = E_ERROR;
			handler.sendMessage(msg);
		}
	}
	//列表轮播
	private void postParams6(final String pos_id) {
		// Same steps as postParams1 for the second list carousel (pos_id "66"), using cache key
		// "home3Params6" and the F codes.
		String url;
		if (ToolSP.get(getActivity(), "domain").equals("")) {
			url =  "http://www.shop.example/appapi/banner/carousels?pos_id=" + pos_id;
		} else {
			url =  ToolSP.get(getActivity(), "domain") + "appapi/banner/carousels?pos_id=" + pos_id;
		}
		OkHttpClient okHttpClient = new OkHttpClient();
		FormBody.Builder formBody = new FormBody.Builder();
		final Request request = new Request.Builder().get().url(url).build();
		Call call = okHttpClient.newCall(request);
		final Message msg = new Message();
		if (MApplication.getAcache().getAsString("home3Params6") == null) {
			call.enqueue(new Callback() {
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

							String status = NBSJSONObjectInstrumentation.init(htmlStr).getString("status");
							if (status.equals("200")) {
								MApplication.getAcache().put("home3Params6", htmlStr, 60 * 60 * 12);

								Gson gson = new Gson();
								Banner rootStr = NBSGsonInstrumentation.fromJson(gson, htmlStr, Banner.class);

								msg.what = F_SUCCESS;
								msg.obj = rootStr;

							} else if (status.equals("400")) {
								msg.what = F_ERROR;
							}
							else if (status.equals("404")) {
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
			String getAcavceh = MApplication.getAcache().getAsString("home3Params6");
			if (getAcavceh != null) {
				try {

					String status = NBSJSONObjectInstrumentation.init(getAcavceh).getString("status");
					if (status.equals("200")) {
						Gson gson = new Gson();
						Banner rootStr = NBSGsonInstrumentation.fromJson(gson, getAcavceh, Banner.class);
						msg.what = F_SUCCESS;
						msg.obj = rootStr;
					} else if (status.equals("400")) {
						msg.what = F_ERROR;
					}
					else if (status.equals("404")) {
						msg.what = F_ERROR;
					}
				} catch (Exception e) {
					msg.what = F_ERROR;
					e.printStackTrace();
				}
			} else
				msg.what = F_ERROR;
			handler.sendMessage(msg);
		}
	}

	//发现列表
	public void postParams7(int pos_id , int s_type) {
		// Same cache and status steps as postParams1, but against the specials endpoint with two
		// numeric query values, parsing the body as Home67Entity and reporting through the G
		// codes.
		String url;
		if (ToolSP.get(getActivity(), "domain").equals("")) {
			url =  "http://www.shop.example/appapi/main/specials?pos_id="+pos_id+"&s_type="+s_type;
		} else {
			url =  ToolSP.get(getActivity(), "domain") + "appapi/main/specials?pos_id="+pos_id+"&s_type="+s_type;
		}
		OkHttpClient okHttpClient = new OkHttpClient();
		FormBody.Builder formBody = new FormBody.Builder();
		final Request request = new Request.Builder().get().url(url).build();
		Call call = okHttpClient.newCall(request);
		final Message msg = new Message();
		if (MApplication.getAcache().getAsString("home3Params7") == null) {
			call.enqueue(new Callback() {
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

							String status = NBSJSONObjectInstrumentation.init(htmlStr).getString("status");
							if (status.equals("200")) {
								MApplication.getAcache().put("home3Params7", htmlStr, 60 * 60 * 12);

								Gson gson = new Gson();
								Home67Entity rootStr = NBSGsonInstrumentation.fromJson(gson, htmlStr, Home67Entity.class);

								msg.what = G_SUCCESS;
								msg.obj = rootStr;

							} else if (status.equals("400")) {
								msg.what = G_ERROR;
							}
							else if (status.equals("404")) {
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
			String getAcavceh = MApplication.getAcache().getAsString("home3Params7");
			if (getAcavceh != null) {
				try {

					String status = NBSJSONObjectInstrumentation.init(getAcavceh).getString("status");
					if (status.equals("200")) {
						Gson gson = new Gson();
						Home67Entity rootStr = NBSGsonInstrumentation.fromJson(gson, getAcavceh, Home67Entity.class);
						msg.what = G_SUCCESS;
						msg.obj = rootStr;
					} else if (status.equals("400")) {
						msg.what = G_ERROR;
					}
					else if (status.equals("404")) {
						msg.what = G_ERROR;
					}
				} catch (Exception e) {
					msg.what = G_ERROR;
					e.printStackTrace();
				}
			} else
				msg.what = G_ERROR;
			handler.sendMessage(msg);
		}
	}
	/**
	 * 热销商品列表
	 */
	public void postParams8(int p, int num) {
		// Loads page p of hot products with num items per page and cid fixed to 3; unlike the
		// other requests it also sends the stored auth_token as a header, and it has one more
		// branch for footer loading.
		String url;
		if (ToolSP.get(getActivity(), "domain").equals("")) {
			url="https://www.shop.example/appapi/main/hot_products?p="+p+"&cid=3"+"&num="+num;
		} else {
			url=ToolSP.get(getActivity(), "domain")+"appapi/main/hot_products?p="+p+"&cid=3"+"&num="+num;
		}

		final Message msg = new Message();
		OkHttpClient okHttpClient = new OkHttpClient();
		FormBody.Builder formBody = new FormBody.Builder();
		// The header value is read from mContext, which onCreateView sets before LazyLoad, so this
		// method must not be called before the first onCreateView.
		final Request request = new Request.Builder()
				.get()
				.url(url)
				.header("auth_token", ToolSP.get(mContext, "auth_token"))
				.build();

		Call call = okHttpClient.newCall(request);
		// Three paths: no cached body goes to the network; a cached body plus the "Refresh" flag
		// from addMoreData also goes to the network; otherwise the cached body is parsed right
		// here.
		if (MApplication.getAcache().getAsString("home3Params8") == null) {
			call.enqueue(new Callback() {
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

							String status = NBSJSONObjectInstrumentation.init(htmlStr).getString("status");
							if (status.equals("200")) {
								MApplication.getAcache().put("home3Params8", htmlStr, 60 * 60 * 12);
								Gson gson = new Gson();
								HotProductsEntity rootStr = NBSGsonInstrumentation.fromJson(gson, htmlStr, HotProductsEntity.class);
								msg.what = H_SUCCESS;
								msg.obj = rootStr;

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
			// Once addMoreData has stored "Refresh", every call with a cached body goes to the
			// network, so later pages are actually requested instead of replaying the cached page.
			if(ToolSP.get(getActivity(),"onFooterRefresh").equals("Refresh")){
				call.enqueue(new Callback() {
					@Override
					public void onFailure(Call call, IOException e) {
						// On this path a network failure is reported only for the first page; a
						// failed later page sends nothing, so the grid and section visibility stay
						// as they were.
						if (p == 1) {
							msg.what = H_ERROR;
							handler.sendMessage(msg);
						}
					}

					@Override
					public void onResponse(Call call, Response response) throws IOException {
						String htmlStr = response.body().string();
						if (htmlStr != null) {
							try {

								String status = NBSJSONObjectInstrumentation.init(htmlStr).getString("status");
								if (status.equals("200")) {
									// Each successful page replaces the single cached body, so the
									// cache holds the most recently loaded page, whichever number
									// it had.
									MApplication.getAcache().put("home3Params8", htmlStr, 60 * 60 * 12);

									Gson gson = new Gson();
									HotProductsEntity rootStr = NBSGsonInstrumentation.fromJson(gson, htmlStr, HotProductsEntity.class);
									msg.what = H_SUCCESS;
									msg.obj = rootStr;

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
			}else{
				// Without the flag the cached body is shown whatever p is, and H_SUCCESS then goes
				// to addDate, where the current page value picks the adapter call.
				String getAcavceh = MApplication.getAcache().getAsString("home3Params8");
				if (getAcavceh != null) {
					try {

						String status = NBSJSONObjectInstrumentation.init(getAcavceh).getString("status");
						if (status.equals("200")) {
							Gson gson = new Gson();
							HotProductsEntity rootStr = NBSGsonInstrumentation.fromJson(gson, getAcavceh, HotProductsEntity.class);
							msg.what = H_SUCCESS;
							msg.obj = rootStr;
						} else if (status.equals("400")) {
							msg.what = H_ERROR;
						}
						else if (status.equals("404")) {
							msg.what = H_ERROR;
						}
					} catch (Exception e) {
						msg.what = H_ERROR;
						e.printStackTrace();
					}
				} else
					msg.what = H_ERROR;
				handler.sendMessage(msg);
			}

		}
	}
	/**
	 * 轮播数据
	 */
	private void dealWithTheView0(final List<Banner.DataBean> list) {
		// Clearing first lets a reload replace the pages instead of appending to the ones from the
		// previous response.
		ivList0.clear();
		final int size = list.size();
		HomeBannerAdapter adapter =new HomeBannerAdapter(mContext,list);

		GrowingIO.getInstance().trackBanner(frgement1, list);
		// Takes one page view per item from HomeBannerAdapter and hands the finished views to
		// HeaderAdAdapter, which is what the pager actually shows.
		for (int i = 0; i < adapter.getCount(); i++) {
			ivList0.add(adapter.getView(i));
		}
		HeaderAdAdapter photoAdapter = new HeaderAdAdapter(mContext, ivList0);
		frgement1.setAdapter(photoAdapter);

		// A single banner stays fixed: no dots, no page listener and no rotation thread; from two
		// items up the pager gets one dot per item and starts auto-scrolling.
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
	 * 轮播指示点
	 */
	private void addIndicatorImageViews0(int size) {

		// Removes the dots of an earlier load so their count always equals size.
		llFrgement1.removeAllViews();
		for (int i = 0; i < size; i++) {
			ImageView iv = new ImageView(mContext);
			// Each dot is 10 dp square, and every dot after the first gets a 7 dp left margin; for
			// 3 items the row is 10 + 17 + 17 = 44 dp wide.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ToolUnit.dip2px(10), ToolUnit.dip2px(10));
			if (i != 0) {
				lp.leftMargin = ToolUnit.dip2px(7);
			}
			iv.setLayoutParams(lp);
			iv.setBackgroundResource(R.drawable.xml_round_orange_grey);
			// Only the first dot starts enabled; the drawable presumably draws enabled and
			// disabled states differently, and onPageSelected moves the enabled state from then
			// on.
			iv.setEnabled(false);
			if (i == 0) {
				iv.setEnabled(true);
			}
			llFrgement1.addView(iv);
		}
	}
	/**
	 * 轮播翻页时更新指示点
	 */
	private void setViewPagerChangeListener0(final int size) {
		// Without this removal each reload would add one more listener and each would update the
		// dots.
		if (mPageChangeListener0 != null) {
			frgement1.removeOnPageChangeListener(mPageChangeListener0);
		}
		mPageChangeListener0 = new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int i) {
				NBSEventTraceEngine.onPageSelectedEnter(i, this);
				if (ivList0 != null && ivList0.size() > 0) {
					// The position is taken modulo size, so page numbers beyond the item count
					// still map onto a dot; with size 3, page 7 enables dot 7 % 3 = 1.
					int newPosition = i % size;
					for (int i1 = 0; i1 < size; i1++) {
						llFrgement1.getChildAt(i1).setEnabled(false);
						if (i1 == newPosition) {
							llFrgement1.getChildAt(i1).setEnabled(true);
						}
					}
				}
				NBSEventTraceEngine.onPageSelectedExit();
			}

			@Override
			public void onPageScrolled(int position, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		};
		frgement1.addOnPageChangeListener(mPageChangeListener0);
	}
	/**
	 * 开始自动轮播
	 */
	private void startADRotate0() {
		// Starts only with two or more pages and when no thread is running, so repeated calls from
		// onCreateView and dealWithTheView0 do not start a second thread.
		if (ivList0 != null && ivList0.size() > 1) {
			if (mThread0 == null) {
				isStopThread0 = false;
				mThread0 = new Thread(new Runnable() {

					@Override
					public void run() {
						ToolLog.d("isStopThread0" + isStopThread0);
						// Stops when stopADRotate sets the flag or replaces mThread0, whichever is
						// seen first; the loop checks only at the top, so one pending sleep can
						// still end in one more message.
						while (!isStopThread0 && mThread0 == Thread.currentThread()) {

							try {
								// An interrupt only cuts the current 5 second wait short; the loop
								// goes on and sends the message right away.
								Thread.sleep(5000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							// The thread never touches the pager itself; it posts code 0 to
							// mHandler0, which changes the page on the thread that created the
							// handler.
							mHandler0.sendEmptyMessage(TYPE_CHANGE_AD0);
						}
					}
				});
				mThread0.start();
			}
		}
	}
	/**
	 * 停止自动轮播
	 */
	public void stopADRotate() {
		// Sets both exit conditions checked by the rotation loop and drops any page advance
		// already queued, so no page change runs after this call.
		isStopThread0 = true;
		mThread0 = null;
		if (mHandler0 != null && mHandler0.hasMessages(TYPE_CHANGE_AD0)) {
			mHandler0.removeMessages(TYPE_CHANGE_AD0);
		}
	}
	/**
	 * 轮播翻到下一页
	 */
	private Handler mHandler0 = new Handler() {
		// Moves the banner pager forward one page for each TYPE_CHANGE_AD0 message; the page
		// number keeps growing, and onPageSelected maps it back to a dot with the modulo.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == TYPE_CHANGE_AD0) {
				frgement1.setCurrentItem(frgement1.getCurrentItem() + 1);
			}else{

			}
		}
	};
	/**
	 * Page views of the banner pager; created in LazyLoad and refilled by dealWithTheView0, and
	 * its size decides whether startADRotate0 starts the rotation thread.
	 */
	private List<View> ivList0;

	/**
	 * Each section has its own success and error codes, and all sixteen values differ, so the
	 * single handler can tell which request a message came from.
	 */
	private final int A_SUCCESS = 1111;
	private final int A_ERROR = 1112;

	private final int B_SUCCESS = 1121;
	private final int B_ERROR = 1122;

	private final int C_SUCCESS = 1131;
	private final int C_ERROR = 1133;

	private final int D_SUCCESS = 1141;
	private final int D_ERROR = 1144;

	private final int E_SUCCESS = 1151;
	private final int E_ERROR = 1155;

	private final int F_SUCCESS = 1161;
	private final int F_ERROR = 1166;

	private final int G_SUCCESS = 1171;
	private final int G_ERROR = 1177;

	private final int H_SUCCESS = 1181;
	private final int H_ERROR = 1188;

	/**
	 * Created on the fragment's thread, so every message from the OkHttp callbacks ends up here on
	 * that thread, where changing views is allowed.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			// Success cases cast msg.obj to the type parsed for that section; error cases hide the
			// section and its wrapper so that no empty space is left.
			switch (msg.what) {
				case G_SUCCESS:
					Home67Entity mHome67Entity= (Home67Entity) msg.obj;
					// The adapter is set only for a non-empty list, yet linView7 is shown and
					// tracking is called in both cases.
					if (mHome67Entity.getData().size() != 0) {
					mHomeFoundListviewAdapter = new HomeFoundListviewAdapter(mContext,
							mHome67Entity.getData());

					if(mHomeFoundListviewAdapter!=null)fragment7.setAdapter(mHomeFoundListviewAdapter);
					}
					linView7.setVisibility(View.VISIBLE);
					GrowingIO.getInstance().trackBanner(fragment7, mHome67Entity.getData());
					break;
				case G_ERROR:
					lin7.setVisibility(View.GONE);
					fragment7.setVisibility(View.GONE);
					linView7.setVisibility(View.GONE);
					break;

				case A_SUCCESS:

					Banner mBanner1=(Banner)msg.obj;
					// An empty banner list hides the pager and its dots like an error, since
					// dealWithTheView0 needs at least one item.
					if(mBanner1.getData().size()==0){
						frgement1.setVisibility(View.GONE);
						llFrgement1.setVisibility(View.GONE);
					}else{
						dealWithTheView0(mBanner1.getData());
					}
					break;
				case A_ERROR:
					frgement1.setVisibility(View.GONE);
					llFrgement1.setVisibility(View.GONE);
					break;

				case B_SUCCESS:
					Banner mBanner=(Banner)msg.obj;
					List<Banner.DataBean> listBrand=new ArrayList<>();
					// Hides the grid for an empty list; the tracking call after the if runs in
					// both branches.
					if(mBanner.getData().size()==0){
						frgement2.setVisibility(View.GONE);
					}else{
						mHomeGriv2Adapter = new HomeGriv2Adapter(mContext,mBanner.getData());
						frgement2.setAdapter(mHomeGriv2Adapter);
					}
					GrowingIO.getInstance().trackBanner(frgement2, mBanner.getData());


					break;
				case B_ERROR:
					frgement2.setVisibility(View.GONE);
					break;

				case C_SUCCESS:

					// No empty check here: the adapter is built from whatever list arrived,
					// including an empty one.
					Banner mBanner3=(Banner)msg.obj;
					mHomeCarouselsListViewAdapter=new HomeCarouselsListViewAdapter(mContext,mBanner3.getData());
					frgement3.setAdapter(mHomeCarouselsListViewAdapter);
					GrowingIO.getInstance().trackBanner(frgement3, mBanner3.getData());

					break;
				case C_ERROR:
					lin3.setVisibility(View.GONE);
					frgement3.setVisibility(View.GONE);
					break;

				case D_SUCCESS:
					Banner mBanner4=(Banner)msg.obj;
					// Needs at least three items, since items 0, 1 and 2 feed the three images and
					// initOnView reads the same three; with two or fewer the block and its wrapper
					// are hidden.
					if(mBanner4.getData().size()>2){
						imageManager.loadUrlImageto(mBanner4.getData().get(0).getImage_path(), prayImg0);
						imageManager.loadUrlImageto(mBanner4.getData().get(1).getImage_path(), prayImg1);
						imageManager.loadUrlImageto(mBanner4.getData().get(2).getImage_path(), prayImg2);
						initOnView(mBanner4.getData());
					}else{
						lin4.setVisibility(View.GONE);
						frgement4.setVisibility(View.GONE);
					}
					GrowingIO.getInstance().trackBanner(frgement4, mBanner4.getData());
					break;
				case D_ERROR:
					lin4.setVisibility(View.GONE);
					frgement4.setVisibility(View.GONE);
					break;

				case E_SUCCESS:

					Banner mBanner5=(Banner)msg.obj;
					mHomeBaseGridviewAdapter=new HomeBaseGridviewAdapter(mContext,mBanner5.getData());
					frgement5.setAdapter(mHomeBaseGridviewAdapter);
					GrowingIO.getInstance().trackBanner(frgement5, mBanner5.getData());


					break;
				case E_ERROR:
					lin5.setVisibility(View.GONE);
					frgement5.setVisibility(View.GONE);
					break;

				case F_SUCCESS:
					Banner mBanner6=(Banner)msg.obj;
					mHomeCarouselsListViewAdapter=new HomeCarouselsListViewAdapter(mContext,mBanner6.getData());
					frgement6.setAdapter(mHomeCarouselsListViewAdapter);
					GrowingIO.getInstance().trackBanner(frgement6, mBanner6.getData());

					break;
				case F_ERROR:
					lin6.setVisibility(View.GONE);
					frgement6.setVisibility(View.GONE);
					break;
				// The hot-products success reveals the whole page, which initfindview hid, and
				// marks loading as done so LazyLoad will not request again.
				case H_SUCCESS:
					HotProductsEntity mHotProductsEntity = (HotProductsEntity) msg.obj;
					rlPgMain.setVisibility(View.GONE);
					mPullToRefreshView.setVisibility(View.VISIBLE);
					scrollView.setVisibility(View.VISIBLE);
					linGrid.setVisibility(View.VISIBLE);
					lin8.setVisibility(View.VISIBLE);
					homeBuyGridview.setVisibility(View.VISIBLE);
					// Set before addDate, so even an empty product list counts as a completed
					// first load.
					mHasLoadedOnce = true;
					addDate(mHotProductsEntity.getData());
					GrowingIO.getInstance().trackBanner(homeBuyGridview, mHotProductsEntity.getData());
					break;
				// A failure still reveals the page with the other sections, and only the product
				// grid and its wrappers are hidden.
				case H_ERROR:
					rlPgMain.setVisibility(View.GONE);
					mPullToRefreshView.setVisibility(View.VISIBLE);
					scrollView.setVisibility(View.VISIBLE);
					lin8.setVisibility(View.GONE);
					homeBuyGridview.setVisibility(View.GONE);
					linGrid.setVisibility(View.GONE);
					break;
			}
		}
	};

	/**
	 * 添加一般模块的点击事件
	 *
	 * @param data
	 */
	public void initOnView(final List<Banner.DataBean> data) {


		// Caller ensures data holds at least three items, as D_SUCCESS checks for more than two;
		// each image keeps the item captured at this call until initOnView runs again.
		final Banner.DataBean r_type = data.get(0);

		prayImg0.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				VdsAgent.onClick(this, v);
				// Without a network connection no page is opened and a long toast shows the
				// network_str text.
				if (ToolNetwork.isAvailable(getActivity())) {
					Intent intent=new Intent();
					// The item's r_type string selects the page to open, and target_id usually
					// goes along as the "id" extra; "3" opens a web page with its redirect_url and
					// title, "11" and "17" open a page without an extra, and "9" first requires
					// login through isLoad. Values not listed do nothing.
					if (r_type.getR_type().equals("1")) {
						intent.setClass(mContext, ABSessionAty.class);
						intent.putExtra("id",r_type.getTarget_id());
						mContext.startActivity(intent);
					} else if(r_type.getR_type().equals("1")&&!r_type.getRedirect_url().equals("")){
						intent.setClass(mContext, ABSessionAty.class);
						intent.putExtra("id",r_type.getRedirect_url());
						mContext.startActivity(intent);

					}else if(r_type.getR_type().equals("17")){
						intent.setClass(mContext, DetailedCategoryAty.class);
						mContext.startActivity(intent);
					}else if(r_type.getR_type().equals("2")){

					}else if (r_type.getR_type().equals("3")) {
						intent.setClass(mContext, WebBaseAty.class);
						intent.putExtra("url", r_type.getRedirect_url());
						intent.putExtra("title", r_type.getTitle());
						mContext.startActivity(intent);

					}else if (r_type.getR_type().equals("4")) {
						intent.setClass(mContext, ShoppingDetailsAty.class);
						intent.putExtra("id", r_type.getTarget_id());
						mContext.startActivity(intent);

					}else if (r_type.getR_type().equals("7")) {
						intent.setClass(mContext, MarkSalesListAty.class);
						intent.putExtra("id", r_type.getTarget_id());
						mContext.startActivity(intent);

					}else if (r_type.getR_type().equals("8")) {
						if (ToolSP.get(mContext, "auth_token").equals("")) {
						}
					}else if (r_type.getR_type().equals("9")) {
						// isLoad returns false when no auth_token is stored, and then the coupon
						// page is not opened.
						if(isLoad(mContext)){
							intent.setClass(mContext, FavorbleCouponAty.class);
							intent.putExtra("id",r_type.getTarget_id());
							mContext.startActivity(intent);
						}
					} else if (r_type.getR_type().equals("10")) {
						intent.setClass(mContext, CategoryAty.class);
						intent.putExtra("id", r_type.getTarget_id());
						mContext.startActivity(intent);

					} else if (r_type.getR_type().equals("11")) {
						intent.setClass(mContext, SearchAty.class);
						mContext.startActivity(intent);

					}else if(r_type.getR_type().equals("12")){

					}else if(r_type.getR_type().equals("13")){
						intent.setClass(mContext,MonthlyFocusListAty.class);
						intent.putExtra("id",r_type.getTarget_id());
						mContext.startActivity(intent);
					}else if(r_type.getR_type().equals("14")){
						intent.setClass(mContext,MonthlyFocusListAty.class);
						intent.putExtra("id",r_type.getTarget_id());
						mContext.startActivity(intent);
					}else if(r_type.getR_type().equals("15")){
						intent.setClass(mContext,BlacKHorseAty.class);
						intent.putExtra("id",r_type.getTarget_id());
						mContext.startActivity(intent);
					}else if(r_type.getR_type().equals("16")){
						intent.setClass(mContext,ShoppersAty.class);
						intent.putExtra("id",r_type.getTarget_id());
						mContext.startActivity(intent);
					}

				} else {
					ToolsToast.showLong(mContext.getResources().getString(R.string.network_str));
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		// Second image: the same r_type mapping as the first image, applied to item 1.
		final Banner.DataBean r_type1 = data.get(1);
		prayImg1.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				VdsAgent.onClick(this, v);
				if (ToolNetwork.isAvailable(getActivity())) {
					Intent intent=new Intent();
					if (r_type1.getR_type().equals("1")) {
						intent.setClass(mContext, ABSessionAty.class);
						intent.putExtra("id",r_type1.getTarget_id());
						mContext.startActivity(intent);
					}else if(r_type1.getR_type().equals("1")&&!r_type1.getRedirect_url().equals("")){
						intent.setClass(mContext, ABSessionAty.class);
						intent.putExtra("id",r_type1.getRedirect_url());
						mContext.startActivity(intent);

					} else if(r_type1.getR_type().equals("17")){
						intent.setClass(mContext, DetailedCategoryAty.class);
						mContext.startActivity(intent);
					}else if(r_type1.getR_type().equals("2")){

					}else if (r_type1.getR_type().equals("3")) {
						intent.setClass(mContext, WebBaseAty.class);
						intent.putExtra("url", r_type1.getRedirect_url());
						intent.putExtra("title", r_type1.getTitle());
						mContext.startActivity(intent);

					}else if (r_type1.getR_type().equals("4")) {
						intent.setClass(mContext, ShoppingDetailsAty.class);
						intent.putExtra("id", r_type1.getTarget_id());
						mContext.startActivity(intent);

					}else if (r_type1.getR_type().equals("7")) {
						intent.setClass(mContext, MarkSalesListAty.class);
						intent.putExtra("id", r_type1.getTarget_id());
						mContext.startActivity(intent);

					}else if (r_type1.getR_type().equals("8")) {
						if (ToolSP.get(mContext, "auth_token").equals("")) {
						}
					}else if (r_type1.getR_type().equals("9")) {
						if(isLoad(mContext)){
							intent.setClass(mContext, FavorbleCouponAty.class);
							intent.putExtra("id",r_type1.getTarget_id());
							mContext.startActivity(intent);
						}
					} else if (r_type1.getR_type().equals("10")) {
						intent.setClass(mContext, CategoryAty.class);
						intent.putExtra("id", r_type1.getTarget_id());
						mContext.startActivity(intent);

					} else if (r_type1.getR_type().equals("11")) {
						intent.setClass(mContext, SearchAty.class);
						mContext.startActivity(intent);

					}else if(r_type1.getR_type().equals("12")){

					}else if(r_type1.getR_type().equals("13")){
						intent.setClass(mContext,MonthlyFocusListAty.class);
						intent.putExtra("id",r_type1.getTarget_id());
						mContext.startActivity(intent);
					}else if(r_type1.getR_type().equals("14")){
						intent.setClass(mContext,MonthlyFocusListAty.class);
						intent.putExtra("id",r_type1.getTarget_id());
						mContext.startActivity(intent);
					}else if(r_type1.getR_type().equals("15")){
						intent.setClass(mContext,BlacKHorseAty.class);
						intent.putExtra("id",r_type1.getTarget_id());
						mContext.startActivity(intent);
					}else if(r_type1.getR_type().equals("16")){
						intent.setClass(mContext,ShoppersAty.class);
						intent.putExtra("id",r_type1.getTarget_id());
						mContext.startActivity(intent);
					}

				} else {
					ToolsToast.showLong(mContext.getResources().getString(R.string.network_str));
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		// Third image: the same r_type mapping, applied to item 2.
		final Banner.DataBean r_type2 = data.get(2);
		prayImg2.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				VdsAgent.onClick(this, v);
				if (ToolNetwork.isAvailable(getActivity())) {
					Intent intent=new Intent();
					if (r_type2.getR_type().equals("1")) {
						intent.setClass(mContext, ABSessionAty.class);
						intent.putExtra("id",r_type2.getTarget_id());
						mContext.startActivity(intent);
					}else if(r_type2.getR_type().equals("1")&&!r_type2.getRedirect_url().equals("")){
						intent.setClass(mContext, ABSessionAty.class);
						intent.putExtra("id",r_type2.getRedirect_url());
						mContext.startActivity(intent);

					} else if(r_type2.getR_type().equals("17")){
						intent.setClass(mContext, DetailedCategoryAty.class);
						mContext.startActivity(intent);
					}else if(r_type2.getR_type().equals("2")){

					}else if (r_type2.getR_type().equals("3")) {
						intent.setClass(mContext, WebBaseAty.class);
						intent.putExtra("url", r_type2.getRedirect_url());
						intent.putExtra("title", r_type2.getTitle());
						mContext.startActivity(intent);

					}else if (r_type2.getR_type().equals("4")) {
						intent.setClass(mContext, ShoppingDetailsAty.class);
						intent.putExtra("id", r_type2.getTarget_id());
						mContext.startActivity(intent);

					}else if (r_type2.getR_type().equals("7")) {
						intent.setClass(mContext, MarkSalesListAty.class);
						intent.putExtra("id", r_type2.getTarget_id());
						mContext.startActivity(intent);

					}else if (r_type2.getR_type().equals("8")) {
						if (ToolSP.get(mContext, "auth_token").equals("")) {
						}
					}else if (r_type2.getR_type().equals("9")) {
						if(isLoad(mContext)){
							intent.setClass(mContext, FavorbleCouponAty.class);
							intent.putExtra("id",r_type2.getTarget_id());
							mContext.startActivity(intent);
						}
					} else if (r_type2.getR_type().equals("10")) {
						intent.setClass(mContext, CategoryAty.class);
						intent.putExtra("id", r_type2.getTarget_id());
						mContext.startActivity(intent);

					} else if (r_type2.getR_type().equals("11")) {
						intent.setClass(mContext, SearchAty.class);
						mContext.startActivity(intent);

					}else if(r_type2.getR_type().equals("12")){

					}else if(r_type2.getR_type().equals("13")){
						intent.setClass(mContext,MonthlyFocusListAty.class);
						intent.putExtra("id",r_type2.getTarget_id());
						mContext.startActivity(intent);
					}else if(r_type2.getR_type().equals("14")){
						intent.setClass(mContext,MonthlyFocusListAty.class);
						intent.putExtra("id",r_type2.getTarget_id());
						mContext.startActivity(intent);
					}else if(r_type2.getR_type().equals("15")){
						intent.setClass(mContext,BlacKHorseAty.class);
						intent.putExtra("id",r_type2.getTarget_id());
						mContext.startActivity(intent);
					}else if(r_type2.getR_type().equals("16")){
						intent.setClass(mContext,ShoppersAty.class);
						intent.putExtra("id",r_type2.getTarget_id());
						mContext.startActivity(intent);
					}

				} else {
					ToolsToast.showLong(mContext.getResources().getString(R.string.network_str));
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
	}

	/**
	 * 添加购买商品
	 *
	 */
	public void addDate(List<HotProductsEntity.DataBean> myinvestList) {
		// An empty page changes nothing, so loading past the last page leaves the grid as it is,
		// while page has already been incremented.
		if (myinvestList.size() != 0) {
			if (mHomeBuyGridviewAdapter == null) {
				mHomeBuyGridviewAdapter = new HomeBuyGridviewAdapter(mContext, myinvestList);
				homeBuyGridview.setAdapter(mHomeBuyGridviewAdapter);
			} else {
				// The first adapter is built from the first list that arrives; after that, page 1
				// (initial load or refresh) passes its items to clear and later pages pass theirs
				// to setListAll.
				if (page == 1) {
					mHomeBuyGridviewAdapter.clear(myinvestList);
				} else {
					mHomeBuyGridviewAdapter.setListAll(myinvestList);
				}

			}
		}
	}

	/**
	 * 判断是否登陆
	 *
	 * @param mContent
	 * @return
	 */
	public boolean isLoad(final Context mContent) {
		// Returns true when an auth_token is stored; otherwise it builds a QuickLoginPpw anchored
		// on drawer_layout and returns false, so callers go on only for a logged-in user.
		boolean islod = true;
		if (ToolSP.get(mContent, "auth_token").equals("")) {
			QuickLoginPpw mQuickLoginPpw = new QuickLoginPpw(mContent,drawer_layout);
			mQuickLoginPpw.setOnDismissListener(new PopupWindow.OnDismissListener() {

				@Override
				public void onDismiss() {
				}
			});
			islod = false;

		} else {

		}
		return islod;
	}

	/**
	 * Ends the rotation thread and detaches the cached layout, so that the next onCreateView can
	 * return the same layout and restart the rotation.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			bitmap = null;
		}
		// Asks the VM for a collection and clears Glide's in-memory image cache before the view
		// goes away; the disk cache is not touched here.
		System.gc();
		Glide.get(getActivity()).clearMemory();
		//结束广告轮播
		stopADRotate();
		// Same detach as in onCreateView, done here as well so the kept layout no longer holds a
		// reference to the old container.
		ViewGroup parent = (ViewGroup) layout.getParent();
		if (parent != null) {
			parent.removeView(layout);
		}
	}

	/**
	 * Pairs with onPause: each onPageStart for this page name is closed by the matching onPageEnd,
	 * so the analytics agent can time the visit.
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(getActivity());
		MobclickAgent.onPageStart("首页母婴");

	}

	/**
	 * Closes the page timing opened in onResume; the page name must match the one given to
	 * onPageStart.
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(getActivity());
		MobclickAgent.onPageEnd("首页母婴");
	}
}
