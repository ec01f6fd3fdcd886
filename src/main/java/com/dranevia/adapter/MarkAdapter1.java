/*
 * Renders a market page as a list whose rows each show a different section, fetched over HTTP
 * every time the row is bound. getView inflates or reuses a row, stores its holder in the shared
 * holder0–holder5 fields and starts that section's request. Each request runs off the calling
 * thread and posts a Message to handler; its what code names the section and the outcome, and
 * handler then fills or hides the views of the matching shared holder. Row 0 also runs a banner
 * pager with dot indicators, which a background thread advances every five seconds through
 * mHandler0. MarkUserAdapter supplies the grid items of row 5.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.activity.BlacKHorseAty;
import com.dranevia.activity.MarkSalesListAty;
import com.dranevia.activity.MonthlyFocusListAty;
import com.dranevia.activity.ShoppingDetailsAty;
import com.dranevia.effect.GoodView;
import com.dranevia.entity.Banner;
import com.dranevia.entity.CnEnriry;
import com.dranevia.entity.CnitmeEnriry;
import com.dranevia.entity.HometypeEntity;
import com.dranevia.entity.HotUserProductsEntity;
import com.dranevia.entity.RanksEntity;
import com.dranevia.entity.SpecialEntity;
import com.dranevia.http.CrashUtil;
import com.dranevia.http.HttpUrl;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.tools.ToolLog;
import com.dranevia.tools.ToolString;
import com.dranevia.tools.ToolUnit;
import com.dranevia.view.HorizontalList;
import com.dranevia.view.NoScrollViewPager;
import com.dranevia.view.SmoothListView.XListView;
import com.dranevia.view.StartCustomTextView;
import com.dranevia.view.custormView.CustormGridView;
import com.dranevia.view.custormView.CustormListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class MarkAdapter1 extends BaseAdapter {

	/**
	 * Message codes posted to handler. The success codes carry the parsed response in msg.obj, and
	 * each section has its own codes so handler knows which holder to update.
	 */
	public static final int SUCCESS = 1013;
	public static final int ERROR = 1014;
	public static final int FIVE_SUCCESS = 1015;
	public static final int JAP_SUCCESS = 1016;
	public static final int SP_SUCCESS = 1017;
	public static final int CN_SUCCESS = 1018;
	public static final int CN_I_SUCCESS = 1019;

	/**
	 * Failure codes. handler hides the section views for FIVE_ERROR, SP_ERROR and CN_ERROR, and
	 * does nothing for CN_I_ERROR.
	 */
	public static final int FIVE_ERROR = 1115;
	public static final int JAP_ERROR = 1116;
	public static final int SP_ERROR = 1117;
	public static final int CN_ERROR = 1118;
	public static final int CN_I_ERROR = 1119;

	/**
	 * Codes for the hot_user_products request behind row 5.
	 */
	public static final int DJ_SUCCESS = 1444;
	public static final int DJ_ERROR = 1441;


    private Context mContext;
	private LayoutInflater inflater;
	/**
	 * Its size decides how many rows the list asks for, but getView builds rows from network data
	 * rather than from these items.
	 */
	private List<HometypeEntity.ItemsBean> mDatas;
	ImageManager imageManager;
	XListView markListview;
	GoodView mGoodView;
	MarkHorseAdapter mMarkHorseAdapter;
	MarkJapSalesAdapter mMarkJapSalesAdapter;
	MarkJapFeaturedOneAdapter mMarkJapFeaturedOneAdapter;
	MarkUserAdapter mMarkUserAdapter;
	MarkCnFeaturedOneAdapter mMarkCnFeaturedOneAdapter;
	CnHorizontalAdapter mCnHorizontalAdapter;
	/**
	 * Both constants are 0, so the rotation thread's TYPE_CHANGE_AD0 message matches the
	 * TYPE_CHANGE_AD check in mHandler0.
	 */
	private static final int TYPE_CHANGE_AD = 0, TYPE_CHANGE_AD0 = 0;

	/**
	 * Assigned once by startADRotate0; a non-null value keeps a second rotation thread from
	 * starting.
	 */
	private Thread mThread0;
	/**
	 * Shared holders: each field keeps the holder of the row of that type bound most recently. The
	 * asynchronous results in handler are written into whichever holder is stored here when they
	 * arrive.
	 */
	viewHolder0 holder0 = null;
	viewHolder1 holder1 = null;
	viewHolder2 holder2 = null;
	viewHolder3 holder3 = null;
	viewHolder4 holder4 = null;
	viewHolder5 holder5 = null;

    /**
     * Page views for the banner pager, rebuilt on each banner result.
     */
    private List<View> ivList0;

    /**
     * Row type ids. They must stay within 0 to getViewTypeCount()-1 for the list's view recycling
     * to work.
     */
    final int TYPE_0 = 0;
    final int TYPE_1 = 1;
    final int TYPE_2 = 2;
    final int TYPE_3 = 3;
	final int TYPE_4 = 4;
	final int TYPE_5 = 5;
	/**
	 * Page counter for row 5's grid, advanced when the grid is scrolled to its end.
	 */
	private int mIntpageNo = 1;
	private Integer totalPage = 0;
	private boolean mBlnpage01 = true;

    /**
     * Creates the ImageManager and the empty banner view list; the list view is only stored.
     */
    public MarkAdapter1(Context context, List<HometypeEntity.ItemsBean> adList, XListView listview) {
        mContext = context;
        this.mDatas = adList;
        this.markListview = listview;
        this.inflater = LayoutInflater.from(context);
        imageManager = new ImageManager(mContext);
        ivList0 = new ArrayList<View>();
    }

    /**
	 * 每个位置对应的布局类型
	 * */
	@Override
	public int getItemViewType(int position) {
		// Positions 0 to 5 each get their own type, and any later position reuses type 1. For
		// example, position 7 gives p = 1 and so TYPE_1.
		int p;
        if (position == 0) {
            p = 0;
        } else if (position == 1) {
            p = 1;
        } else if (position == 2) {
            p = 2;
		} else if (position == 3) {
			p = 3;
		} else if (position == 4) {
			p = 4;
		} else if (position == 5) {
			p = 5;
		} else {
			p = 1;
		}
        switch (p) {
            case 0:
                return TYPE_0;
            case 1:
                return TYPE_1;
            case 2:
                return TYPE_2;
			case 3:
                return TYPE_3;
            case 4:
                return TYPE_4;
			case 5:
				return TYPE_5;
            default:
                return TYPE_1;
        }
	}

	/**
	 * 返回所有的layout的数量
	 * */
	@Override
	public int getViewTypeCount() {
		// Must equal the number of distinct values getItemViewType returns (TYPE_0 through
		// TYPE_5), or recycled rows could be handed to the wrong type.
		return 6;
	}

	@Override
	public int getCount() {
		// One row per entry in mDatas; with more than six entries, every extra row takes type 1.
		return mDatas.size();
    }

    @Override
	public Object getItem(int position) {

		return mDatas.get(position);
    }

    @Override
	public long getItemId(int position) {

		return position;
    }

    @Override
	public View getView(final int position, View convertView, ViewGroup parent) {
        // The type picks both the layout to inflate and the holder class stored as the tag, so a
        // recycled convertView of this type carries a holder of the matching class.
        int type = getItemViewType(position);
        if (convertView == null) {
            switch (type) {
                case TYPE_0:
                    //第一个
                    convertView = inflater.inflate(R.layout.adp_home_itme, parent, false);
                    holder0 = new viewHolder0();
                    holder0.ViewPager_one = (NoScrollViewPager) convertView.findViewById(R.id.vp_ad_one);
                    holder0.homeMan_one = (LinearLayout) convertView.findViewById(R.id.ll_index_container_one);
                    convertView.setTag(holder0);
                    break;
            case TYPE_1:
                // 二
                convertView = inflater.inflate(R.layout.adp_mark_jap_itme, parent, false);
                holder1 = new viewHolder1();
                holder1.horizonListview = (HorizontalList) convertView.findViewById(R.id.home_party_horizon_listview);
                holder1.mViewPager_cn = (CustormListView) convertView.findViewById(R.id.viewpager_frg_cn);
                holder1.jap_lin_complete = (LinearLayout) convertView.findViewById(R.id.jap_lin_complete);
                holder1.lin_view = (LinearLayout) convertView.findViewById(R.id.lin_view);
                holder1.view = convertView.findViewById(R.id.view);
                holder1.view1 = convertView.findViewById(R.id.view1);
                convertView.setTag(holder1);
                break;
			case TYPE_2:
				// 三
				convertView = inflater.inflate(R.layout.adp_mark_cn_itme, parent, false);
				holder2 = new viewHolder2();
                holder2.horizonListview = (HorizontalList) convertView.findViewById(R.id.home_party_horizon_listview);
                holder2.mViewPager_cn = (CustormListView) convertView.findViewById(R.id.viewpager_frg_cn);
                holder2.cn_lin_complete = (LinearLayout) convertView.findViewById(R.id.cn_lin_complete);
                holder2.lin_view = (LinearLayout) convertView.findViewById(R.id.lin_view);
                holder2.view = convertView.findViewById(R.id.view);
                holder2.view1 = convertView.findViewById(R.id.view1);
				// Set once at inflation, so reused rows keep this listener, which opens
				// MarkSalesListAty.
				holder2.cn_lin_complete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intetn = new Intent(mContext, MarkSalesListAty.class);
						mContext.startActivity(intetn);

					}
				});
				convertView.setTag(holder2);
				break;
				case TYPE_3:
					// 四
					convertView = inflater.inflate(R.layout.adp_mark_jap_sales_itme, parent, false);
					holder3 = new viewHolder3();
                    holder3.japSalesGv = (CustormGridView) convertView.findViewById(R.id.jap_sales_gv);
                    holder3.jap_lin = (LinearLayout) convertView.findViewById(R.id.jap_lin);
					convertView.setTag(holder3);
                    break;
					case TYPE_4:
						// 五
						convertView = inflater.inflate(R.layout.adp_mark_list_horse_itme, parent, false);
						holder4 = new viewHolder4();
						holder4.adpHorselistviewItme = (CustormListView) convertView.findViewById(R.id.adp_horse_listview_itme);
						holder4.view = convertView.findViewById(R.id.view);
						holder4.linview = (LinearLayout) convertView.findViewById(R.id.linview);
						holder4.cn_lin_complete = (LinearLayout) convertView.findViewById(R.id.cn_lin_complete);
						convertView.setTag(holder4);
						break;
						case TYPE_5:
							convertView = inflater.inflate(R.layout.adp_mark_grid_horse_itme, parent, false);
							holder5 = new viewHolder5();
							holder5.homeDiscussGridview = (CustormGridView) convertView.findViewById(R.id.home_discuss_gridview);
							convertView.setTag(holder5);
						break;
            }
        } else {
            // Reusing a row only refreshes the shared holder field; the section is still fetched
            // again below.
            switch (type) {
                case TYPE_0:
                    holder0 = (viewHolder0) convertView.getTag();
                    break;
                case TYPE_1:
                        holder1 = (viewHolder1) convertView.getTag();
                        break;
                case TYPE_2:
                        holder2 = (viewHolder2) convertView.getTag();
                        break;
                case TYPE_3:
                        holder3 = (viewHolder3) convertView.getTag();
                        break;
				case TYPE_4:
					holder4 = (viewHolder4) convertView.getTag();
					break;
					case TYPE_5:
						holder5 = (viewHolder5) convertView.getTag();
						break;
            }
        }
        // Every bind, new or reused, starts a fresh request for its section, and the response
        // updates the shared holder later through handler.
        switch (type) {
            case TYPE_0:
                beann01();
                break;
            case TYPE_1:
                // Row 1 first loads the tab list for pos_id 40; the CN_SUCCESS case then loads the
                // first tab's products.
                cnwindvanetabs("http://www.shop.example/appapi/wind_vane/jp_wind_vane_tabs", "40");
                break;
			case TYPE_2:
				// Row 2 hides all its views on each bind and starts no request.
				holder2.horizonListview.setVisibility(View.GONE);
                holder2.mViewPager_cn.setVisibility(View.GONE);
                holder2.cn_lin_complete.setVisibility(View.GONE);
                holder2.lin_view.setVisibility(View.GONE);
                holder2.view.setVisibility(View.GONE);
				holder2.view1.setVisibility(View.GONE);
				break;
			case TYPE_3:
                RanksParams(42);
                break;
            case TYPE_4:
                specialParams(43);
                break;
            case TYPE_5:
                // Page 1, with 50 products per page.
                delParams(1, 50);
                break;
                default:
                break;
        }
		return convertView;
	}

	/**
	 * Runs the banner fetch on a new thread because HttpUrl.doGet returns its body directly. The
	 * result goes to handler as SUCCESS with the parsed Banner, or as ERROR on an empty body, a
	 * non-200 status or an exception. handler has no case for ERROR, so a failed fetch leaves the
	 * pager as it was.
	 */
	public void beann01() {
        new Thread(new Runnable() {
            @Override
            public void run() {
				Message msg = new Message();
                String url = "http://www.shop.example/appapi/banner/carousels?pos_id=39";
				try {
                    String json = HttpUrl.doGet(url);
                    if (!json.equals("")) {
						Banner HomeSalse = new Gson().fromJson(json, Banner.class);
						if (HomeSalse.getStatus() == 200) {
							msg.obj = HomeSalse;
							msg.what = SUCCESS;
                        } else {
							msg.what = ERROR;
						}
                    } else {
						msg.what = ERROR;
					}
                } catch (Exception e) {
					e.printStackTrace();
					msg.what = ERROR;
				}
				handler.sendMessage(msg);
            }
        }).start();
	}

	/**
	 * Same pattern for the tab list. The query is appended to url, so pos_id 40 gives
	 * .../jp_wind_vane_tabs?pos_id=40, and the outcome is CN_SUCCESS or CN_ERROR. An exception
	 * sends ERROR instead, which handler ignores.
	 */
	public void cnwindvanetabs(final String url, final String pos_id) {
        new Thread(new Runnable() {
            @Override
            public void run() {
				Message msg = new Message();
				try {
                    String json = HttpUrl.doGet(url + "?pos_id=" + pos_id);
                    if (!json.equals("")) {
                        CnEnriry HomeSalse = new Gson().fromJson(json, CnEnriry.class);
						if (HomeSalse.getStatus() == 200) {
							msg.obj = HomeSalse;
                            msg.what = CN_SUCCESS;
                        } else {
                            msg.what = CN_ERROR;
						}
                    } else {
                        msg.what = CN_ERROR;
					}
                } catch (Exception e) {
					e.printStackTrace();
					msg.what = ERROR;
				}
				handler.sendMessage(msg);
            }
        }).start();
	}

	/**
	 * Fetches one tab's products with both pos_id and tab_id in the query. If the request or
	 * parsing throws, the message goes out with what still 0, which matches no case in handler.
	 */
	public void cnwindvanetabsitme(final String url, final String pos_id, final String tab_id) {
        new Thread(new Runnable() {
            @Override
            public void run() {
				Message msg = new Message();
				try {
                    String json = HttpUrl.doGet(url + "?pos_id=" + pos_id + "&tab_id=" + tab_id);
					ToolLog.d("json" + json);
                    if (!json.equals("")) {
                        CnitmeEnriry HomeSalse = new Gson().fromJson(json, CnitmeEnriry.class);
						if (HomeSalse.getStatus() == 200) {
							msg.obj = HomeSalse;
                            msg.what = CN_I_SUCCESS;
                        } else {
                            msg.what = CN_I_ERROR;
						}
                    } else {
                        msg.what = CN_I_ERROR;
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToolLog.d("CrashUtil" + CrashUtil.Exception2String(e));
				}
				handler.sendMessage(msg);
            }
        }).start();
	}

	/**
	 * Turns each banner item into a page view via HomeBannerAdapter and installs the views in the
	 * pager. Only with more than one banner does it enable swiping, dots, the page listener and
	 * auto-rotation; a single banner is shown fixed.
	 */
	private void dealWithTheView0(List<Banner.DataBean> list) {
        ivList0.clear();
		int size = list.size();
        HomeBannerAdapter adapter = new HomeBannerAdapter(mContext, list);
        for (int i = 0; i < adapter.getCount(); i++) {
            ivList0.add(adapter.getView(i));
        }
        HeaderAdAdapter photoAdapter = new HeaderAdAdapter(mContext, ivList0);
		holder0.ViewPager_one.setAdapter(photoAdapter);
		if (size > 1) {
			holder0.ViewPager_one.setNoScroll(false);
            addIndicatorImageViews0(size);
            setViewPagerChangeListener0(size);
			startADRotate0();
		} else {
			holder0.ViewPager_one.setNoScroll(true);
		}
    }

	/**
	 * Clears old dots first so repeated banner results don't pile them up. It then adds one 10dp
	 * dot per banner, with a 7dp gap before every dot but the first, and enables only dot 0 to
	 * match the first page.
	 */
	private void addIndicatorImageViews0(int size) {
		holder0.homeMan_one.removeAllViews();
		for (int i = 0; i < size; i++) {
			LinearLayout.LayoutParams lp;
			ImageView iv = new ImageView(mContext);
			lp = new LinearLayout.LayoutParams(ToolUnit.dipTopx(10), ToolUnit.dipTopx(10));
			if (i != 0)
				lp.leftMargin = ToolUnit.dipTopx(7);

			iv.setLayoutParams(lp);
			iv.setBackgroundResource(R.drawable.xml_round_orange_grey);
			iv.setEnabled(false);
			if (i == 0) {
				iv.setEnabled(true);
			}
			holder0.homeMan_one.addView(iv);
		}
	}

	private void setViewPagerChangeListener0(final int size) {
		// Clearing first keeps a single listener on the pager even when banners load again.
		holder0.ViewPager_one.clearOnPageChangeListeners();
		holder0.ViewPager_one.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {

				if (ivList0 != null && ivList0.size() > 0) {
					// The modulo maps the pager position onto a dot index; with 3 banners,
					// position 4 selects dot 1. Every dot is disabled and only that one is enabled
					// again.
					int newPosition = position % size;
					for (int i = 0; i < size; i++) {
						holder0.homeMan_one.getChildAt(i).setEnabled(false);
						if (i == newPosition) {
							holder0.homeMan_one.getChildAt(i).setEnabled(true);
						}
					}
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	private void startADRotate0() {
		// Starts at most one rotation thread per adapter, and only when there are at least two
		// pages.
		if (ivList0 != null && ivList0.size() > 1 && mThread0 == null) {
			mThread0 = new Thread(new Runnable() {
				@Override
				public void run() {
					// Every 5 seconds it posts a message to mHandler0 rather than touching the
					// pager from this background thread. The loop runs while isStopThread0 stays
					// false.
					while (!isStopThread0) {
						SystemClock.sleep(5 * 1000);
						mHandler0.sendEmptyMessage(TYPE_CHANGE_AD0);
					}
				}
			});
			mThread0.start();
		}
	}

	/**
	 * Advances the pager one page per rotation tick, using whichever holder0 is current.
	 */
	private Handler mHandler0 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == TYPE_CHANGE_AD) {
				holder0.ViewPager_one.setCurrentItem(holder0.ViewPager_one.getCurrentItem() + 1);
			}
		}
	};

	private boolean isStopThread0 = false;

	private List<HotUserProductsEntity.DataBean.ProductsBean> productList = new ArrayList<>();

	/**
	 * Loads the rank list for row 3 through OkHttp's enqueue, whose callbacks run off the calling
	 * thread, so the result is posted to handler. The status field is compared as a string: "200"
	 * parses the whole body into RanksEntity as FIVE_SUCCESS, "400" and "404" give FIVE_ERROR, and
	 * "401" gives SP_ERROR. Any other status or a JSON error leaves what at 0, which handler
	 * ignores, and a failed request posts nothing.
	 */
	public void RanksParams(final int pos_id) {
		String url = "http://www.shop.example/appapi/wind_vane/ranks?pos_id=" + pos_id;
		OkHttpClient okHttpClient = new OkHttpClient();
		new FormBody.Builder();
		Request request = new Request.Builder().get()
				.url(url)
				.build();
		Call call = okHttpClient.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				Message msg = new Message();
				String htmlStr = response.body().string();

				if (htmlStr != null) {
					try {
						final JSONObject jsonObj = new JSONObject(htmlStr);
						String status = jsonObj.getString("status");
						if (status.equals("200")) {
							RanksEntity RootStr = new Gson().fromJson(htmlStr, RanksEntity.class);
							msg.what = FIVE_SUCCESS;
							msg.obj = RootStr;

						} else if (status.equals("400")) {
							msg.what = FIVE_ERROR;

						} else if (status.equals("404")) {
							msg.what = FIVE_ERROR;
						} else if (status.equals("401")) {
							msg.what = SP_ERROR;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					msg.what = FIVE_ERROR;
				}
				handler.sendMessage(msg);
			}
		});
	}

	/**
	 * Same flow for row 4's special section: "200" gives SP_SUCCESS with a SpecialEntity, and
	 * "400", "404" and "401" give SP_ERROR.
	 */
	public void specialParams(final int pos_id) {
		String url = "http://www.shop.example/appapi/wind_vane/special?pos_id=" + pos_id;
		OkHttpClient okHttpClient = new OkHttpClient();
		new FormBody.Builder();
		Request request = new Request.Builder().get()
				.url(url)
				.build();
		Call call = okHttpClient.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				Message msg = new Message();
				String htmlStr = response.body().string();
				if (htmlStr != null) {
					try {
						final JSONObject jsonObj = new JSONObject(htmlStr);
						String status = jsonObj.getString("status");
						if (status.equals("200")) {
							SpecialEntity RootStr = new Gson().fromJson(htmlStr, SpecialEntity.class);
							msg.what = SP_SUCCESS;
							msg.obj = RootStr;

						} else if (status.equals("400")) {
							msg.what = SP_ERROR;
						} else if (status.equals("404")) {
							msg.what = SP_ERROR;
						} else if (status.equals("401")) {
							msg.what = SP_ERROR;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					msg.what = SP_ERROR;
				}
				handler.sendMessage(msg);
			}
		});
	}

	/**
	 * Same flow for row 5's products, with p as the page number and num as the page size; p=1,
	 * num=50 yields ...hot_user_products?p=1&num=50. "200" gives DJ_SUCCESS with a
	 * HotUserProductsEntity, "400"/"404" give DJ_ERROR and "401" gives SP_ERROR.
	 */
	public void delParams(final int p, int num) {
		String url = "http://www.shop.example/appapi/wind_vane/hot_user_products?p=" + p + "&num=" + num;
		OkHttpClient okHttpClient = new OkHttpClient();
		new FormBody.Builder();
		Request request = new Request.Builder().get()
				.url(url)
				.build();
		Call call = okHttpClient.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				Message msg = new Message();
				String htmlStr = response.body().string();
				if (htmlStr != null) {
					try {
						final JSONObject jsonObj = new JSONObject(htmlStr);
						String status = jsonObj.getString("status");
						if (status.equals("200")) {
							HotUserProductsEntity RootStr = new Gson().fromJson(htmlStr, HotUserProductsEntity.class);
							msg.what = DJ_SUCCESS;
							msg.obj = RootStr;

						} else if (status.equals("400")) {
							msg.what = DJ_ERROR;
						} else if (status.equals("404")) {
							msg.what = DJ_ERROR;
						} else if (status.equals("401")) {
							msg.what = SP_ERROR;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					msg.what = DJ_ERROR;
				}
				handler.sendMessage(msg);
			}
		});
	}

	/**
	 * Applies each posted result to the views of that section's shared holder, on the looper of
	 * the thread that created the adapter.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case SUCCESS:
					Banner mBanner1 = (Banner) msg.obj;
					// An empty banner list leaves the pager untouched.
					if (mBanner1.getData().size() != 0) {
						dealWithTheView0(mBanner1.getData());
					}
					break;
				case FIVE_SUCCESS:
					RanksEntity Hotweather1 = (RanksEntity) msg.obj;
					mMarkJapSalesAdapter = new MarkJapSalesAdapter(mContext, Hotweather1.getData());
					holder3.japSalesGv.setAdapter(mMarkJapSalesAdapter);
					break;
				case FIVE_ERROR:
					holder3.jap_lin.setVisibility(View.GONE);
					holder3.japSalesGv.setVisibility(View.GONE);
					break;
				case SP_SUCCESS:
					final SpecialEntity MSpecialEntity = (SpecialEntity) msg.obj;
					// With products, the list gets a MarkHorseAdapter; with none, the list and the
					// views around it are hidden. Either way, the more link opens BlacKHorseAty
					// with this response's wv_id.
					if (MSpecialEntity.getData().getProducts().size() != 0) {
						mMarkHorseAdapter = new MarkHorseAdapter(mContext, MSpecialEntity.getData().getProducts());
						holder4.adpHorselistviewItme.setAdapter(mMarkHorseAdapter);
					} else {
						holder4.adpHorselistviewItme.setVisibility(View.GONE);
						holder4.linview.setVisibility(View.GONE);
						holder4.view.setVisibility(View.GONE);
					}
					holder4.cn_lin_complete.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							Intent intent = new Intent(mContext, BlacKHorseAty.class);
							intent.putExtra("id", MSpecialEntity.getData().getWv_id());
							mContext.startActivity(intent);
						}
					});
					break;
				case SP_ERROR:
					holder4.adpHorselistviewItme.setVisibility(View.GONE);
					holder4.linview.setVisibility(View.GONE);
					holder4.view.setVisibility(View.GONE);
					break;
				case CN_SUCCESS:
                    final CnEnriry enrirycn = (CnEnriry) msg.obj;
					// With no tabs, neither the tab strip nor the product list is filled.
					if (enrirycn.getData().size() == 0) {
						break;
					}
					// The tab adapter goes on holder1's strip. Each tap updates its selection and
					// fetches that tab's products with the same pos_id 40, and the first tab's
					// products are requested right away below.
					mCnHorizontalAdapter = new CnHorizontalAdapter(mContext, enrirycn.getData(), holder2.horizonListview);
                    final String enrirycnIdcn1 = enrirycn.getData().get(0).getTab_id();
					holder1.horizonListview.setAdapter(mCnHorizontalAdapter);
					holder1.horizonListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
							mCnHorizontalAdapter.setSeclection(position);
							mCnHorizontalAdapter.notifyDataSetChanged();
                            String enrirycnId = enrirycn.getData().get(position).getTab_id();
                            cnwindvanetabsitme("http://www.shop.example/appapi/wind_vane/jp_wind_vanes", "40", enrirycnId);
						}
					});

                    cnwindvanetabsitme("http://www.shop.example/appapi/wind_vane/jp_wind_vanes", "40", enrirycnIdcn1);
					break;
				case CN_ERROR:
					holder2.horizonListview.setVisibility(View.GONE);
                    holder2.mViewPager_cn.setVisibility(View.GONE);
                    holder2.cn_lin_complete.setVisibility(View.GONE);
                    holder2.lin_view.setVisibility(View.GONE);
                    holder2.view.setVisibility(View.GONE);
					holder2.view1.setVisibility(View.GONE);
					break;
				case CN_I_SUCCESS:
                    final CnitmeEnriry Hotweather = (CnitmeEnriry) msg.obj;
                    List<CnitmeEnriry.DataBean.ProdsBean> myDataset1 = new ArrayList<>();
                    // Shows at most three products: with 5 products only indices 0, 1 and 2 are
                    // copied, while with 2 the full list is passed. An empty list sets no new
                    // adapter.
                    if (Hotweather.getData().getProds().size() > 0) {
                        // 最多显示前三个商品
                        if (Hotweather.getData().getProds().size() >= 3) {
                            for (int i = 0; i <= 2; i++) {
                                myDataset1.add(Hotweather.getData().getProds().get(i));
                            }
                            mMarkCnFeaturedOneAdapter = new MarkCnFeaturedOneAdapter(mContext, myDataset1);
                        } else {
                            mMarkCnFeaturedOneAdapter = new MarkCnFeaturedOneAdapter(mContext, Hotweather.getData().getProds());
                        }
                        holder1.mViewPager_cn.setAdapter(mMarkCnFeaturedOneAdapter);
                    }
                    // The more link opens MonthlyFocusListAty for this response's tab, so after
                    // switching tabs it follows the tab loaded last.
                    holder1.jap_lin_complete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intetn = new Intent(mContext, MonthlyFocusListAty.class);
                            intetn.putExtra("id", Hotweather.getData().getTab_id());
                            mContext.startActivity(intetn);

                        }
                    });

					break;
				case CN_I_ERROR:
					break;
				case DJ_SUCCESS:
					HotUserProductsEntity mHotProductsEntity = (HotUserProductsEntity) msg.obj;
					// A new adapter replaces the grid's previous one on each result.
					mMarkUserAdapter = new MarkUserAdapter(mContext, mHotProductsEntity.getData().getProducts());
					holder5.homeDiscussGridview.setAdapter(mMarkUserAdapter);
					holder5.homeDiscussGridview.setOnScrollListener(new AbsListView.OnScrollListener() {
						@Override
						public void onScrollStateChanged(AbsListView view, int scrollState) {
							// When scrolling stops with the last item visible, the page counter
							// moves on. For example, with 50 items this fires once item 49 is on
							// screen.
							if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
								mIntpageNo++;
							}
						}

						@Override
						public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

						}
					});
					mMarkUserAdapter.notifyDataSetChanged();
					break;
				case DJ_ERROR:

					break;
				default:
					break;
			}
		}
	};
	/**
	 * Views of row 0: the banner pager and the container for its dots.
	 */
	class viewHolder0 {
		public NoScrollViewPager ViewPager_one;
		public LinearLayout homeMan_one;
	}

	/**
	 * Views of row 1. The same ids are looked up for viewHolder2 in the row 2 layout.
	 */
	class viewHolder1 {
		HorizontalList horizonListview;
        CustormListView mViewPager_cn;
        LinearLayout jap_lin_complete;
        LinearLayout lin_view;
        View view, view1;

    }
	class viewHolder2 {
		HorizontalList horizonListview;
        CustormListView mViewPager_cn;
        LinearLayout cn_lin_complete;
        LinearLayout lin_view;
        View view, view1;

    }
	/**
	 * Views of row 3: the rank grid and the layout hidden with it on failure.
	 */
	class viewHolder3 {
        CustormGridView japSalesGv;
        LinearLayout jap_lin;
    }
	/**
	 * Views of row 4, including the more link that handler wires to BlacKHorseAty.
	 */
	class viewHolder4 {
		CustormListView adpHorselistviewItme;
		LinearLayout linview;
		LinearLayout cn_lin_complete;
		View view;
	}

	class viewHolder5 {
		CustormGridView homeDiscussGridview;

	}

	/**
	 * Grid adapter for row 5, one item per product from the hot_user_products response.
	 */
	class MarkUserAdapter extends BaseAdapter {
		private List<HotUserProductsEntity.DataBean.ProductsBean> ivList;
		private Context mContext;//上下文
		public MarkUserAdapter(Context context, List<HotUserProductsEntity.DataBean.ProductsBean> ivList) {
			mContext = context;
			this.ivList = ivList;
		}

		@Override
		public int getCount() {
			// A null product list counts as empty rather than failing.
			return ivList == null ? 0 : ivList.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position, not the product.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_mark_user_itme, parent, false);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Each bind creates its own ImageManager and fills the image, the title (passed to
			// ToolString.filterStrLine with 25) and the price prefixed with ￥. It also resets the
			// click listener so a reused view opens this row's product in ShoppingDetailsAty.
			final HotUserProductsEntity.DataBean.ProductsBean ProdsBean = ivList.get(position);
			ImageManager mImageManager = new ImageManager(mContext);
			mImageManager.loadUrlImage(ProdsBean.getImage_path(), holder.discussImg);
			ToolString.filterStrLine(ProdsBean.getProd_name(), holder.discussTitle, 25);
			holder.discussName.setText("￥" + ProdsBean.getProd_price());
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(mContext, ShoppingDetailsAty.class);
					intent.putExtra("id", ProdsBean.getProd_id());
					mContext.startActivity(intent);
				}
			});
			return convertView;
		}
		/**
		 * ButterKnife.bind fills these fields through the generated ViewBinder for this class.
		 */
		class ViewHolder {
			@Bind(R.id.discuss_img)
			ImageView discussImg;
			@Bind(R.id.discuss_title)
			StartCustomTextView discussTitle;
			@Bind(R.id.discuss_name)
			TextView discussName;

			ViewHolder(View view) {
				ButterKnife.bind(this, view);
			}
		}
	}

}
