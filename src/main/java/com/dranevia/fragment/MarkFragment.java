/*
 * Builds a scrolling shop home screen from seven independent network requests, started in
 * onCreateView and again on pull-down refresh. Each request runs off the main thread, either on a
 * plain thread or in an OkHttp callback, and delivers its result as a Message whose what code the
 * shared handler dispatches to fill or hide one section. The two tab strips load in two stages:
 * the tab-list response requests the first tab's products, and each tab click requests that tab's
 * products. The paged feed keeps its page number in a field; footer refresh advances it and a
 * failed load steps it back. The banner rotates through a background thread posting to a second
 * handler until onDestroy sets its stop flag, and a drawer holds a catalog list that keeps at most
 * one group open.
 */
package com.dranevia.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.activity.BlacKHorseAty;
import com.dranevia.activity.MonthlyFocusListAty;
import com.dranevia.activity.SearchAty;
import com.dranevia.activity.ShoppingCartAty;
import com.dranevia.adapter.CnHorizontalAdapter;
import com.dranevia.adapter.HeaderAdAdapter;
import com.dranevia.adapter.HomeBannerAdapter;
import com.dranevia.adapter.MarkCnFeaturedOneAdapter;
import com.dranevia.adapter.MarkFragExListViewAdapter;
import com.dranevia.adapter.MarkHorseAdapter;
import com.dranevia.adapter.MarkJapFeaturedOneAdapter;
import com.dranevia.adapter.MarkJapSalesAdapter;
import com.dranevia.adapter.MarkUserAdapter;
import com.dranevia.base.BaseFragment;
import com.dranevia.dialog.QuickLoginPpw;
import com.dranevia.effect.GoodView;
import com.dranevia.entity.Banner;
import com.dranevia.entity.CnEnriry;
import com.dranevia.entity.CnitmeEnriry;
import com.dranevia.entity.ExListView;
import com.dranevia.entity.HometypeEntity;
import com.dranevia.entity.HotUserProductsEntity;
import com.dranevia.entity.RanksEntity;
import com.dranevia.entity.SpecialEntity;
import com.dranevia.http.CrashUtil;
import com.dranevia.http.HttpUrl;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.tools.ToolDate;
import com.dranevia.tools.ToolLog;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolUnit;
import com.dranevia.view.NoScrollViewPager;
import com.dranevia.view.SmoothListView.PullToRefreshView;
import com.dranevia.view.SmoothListView.XListView;
import com.dranevia.view.custormView.CustomDrawerLayout;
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

/**
 * Implements both refresh listener interfaces so the pull-to-refresh view can call back into this
 * fragment; all widget fields are bound once to the single layout held in convertView.
 */
public class MarkFragment extends BaseFragment implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    /**
     * Inflated once in onCreateView and returned again on later calls, so the widgets found from
     * it and each section's state survive the fragment's view being recreated.
     */
    private View convertView;
    /**
     * 让ScrollView显示在界面最上边(不获取焦点)
     */
    private ScrollView mScrollView;
    private Context mContext;
    private List<HometypeEntity.ItemsBean> mDatas;

    /**
     * Mirrors the drawer's open state; only DrawerLayoutStateListener sets it, and materialMenu
     * reads it to choose between opening and closing.
     */
    private boolean isDirection_right = false;
    public NoScrollViewPager ViewPager_one;//头banner
    public LinearLayout homeMan_one;//头banner指示器
    CustormGridView horizonListviewjp;
    CustormListView viewpager_frg_jp;
    LinearLayout lin_lin_jp;
    LinearLayout jap_lin_complete;
    CustormGridView horizonListviewcn;
    CustormListView viewpager_frg_cn;
    LinearLayout lin_lin_cn;
    LinearLayout cn_lin_complete;
    CustormGridView japSalesGv;
    LinearLayout lin_lin_4;
    CustormListView adpHorselistviewItme;
    LinearLayout lin_lin_5;

    LinearLayout horse_lin_complete;
    CustormGridView homeDiscussGridview;
    XListView markListview;
    CustomDrawerLayout mDrawerLayout;

    private RelativeLayout right_drawer;
    LinearLayout markRl;
    ImageView sidebar;
    TextView liemu;


    /**
     * 上下拉刷新控件
     */
    private PullToRefreshView mPullToRefreshView;
    GoodView mGoodView;//点赞控件


    MarkJapSalesAdapter mMarkJapSalesAdapter;
    MarkJapFeaturedOneAdapter mMarkJapFeaturedOneAdapter;
    MarkCnFeaturedOneAdapter mMarkCnFeaturedOneAdapter;
    CnHorizontalAdapter mCnHorizontalAdapter;
    MarkHorseAdapter mMarkHorseAdapter;
    /**
     * Created from the first feed page and kept afterwards; addDate checks it for null to tell the
     * first load from later ones.
     */
    MarkUserAdapter mMarkUserAdapter;


    ImageManager imageManager;
    /**
     * Feed page last requested, starting at 1. Header refresh resets it to 1, footer refresh
     * increments it before requesting, and a failed later page is stepped back. It is only changed
     * in runnables that run on the main thread.
     */
    private int page = 1;

    /**
     * Both ad constants are 0. The rotation thread sends TYPE_CHANGE_AD0 and mHandler0 tests
     * TYPE_CHANGE_AD, so the shared value is what makes the two match.
     */
    private static final int TYPE_CHANGE_AD = 0;
    private static final int TYPE_CHANGE_AD0 = 0;


    /**
     * One view per banner entry, rebuilt by dealWithTheView0. Its size also gates the rotation
     * thread and the dot update in onPageSelected.
     */
    private List<View> ivList0;
    /**
     * Message codes for the shared handler, with one success and one error code per request. Each
     * worker sets what to one of these, and the handler's switch uses it to pick the section to
     * update. A message whose what stays at its default of 0 matches no case and is ignored.
     */
    public static final int SUCCESS = 1013;
    public static final int ERROR = 1014;
    public static final int FIVE_SUCCESS = 1015;
    public static final int FIVE_ERROR = 1115;
    public static final int JAP_SUCCESS = 1016;
    public static final int JAP_ERROR = 1116;
    public static final int SP_SUCCESS = 1017;
    public static final int SP_ERROR = 1117;
    public static final int CN_SUCCESS = 1018;
    public static final int CN_ERROR = 1118;
    public static final int CN_I_SUCCESS = 1019;
    public static final int CN_I_ERROR = 1119;
    public static final int JAP_I_SUCCESS = 1020;
    public static final int JAP_I_ERROR = 1121;
    public static final int DJ_SUCCESS = 1444;
    public static final int DJ_ERROR = 1441;
    public static final int FIVE_LIST_SUCCESS = 1222;
    public static final int FIVE_LIST_ERROR = 1221;
    /**
     * Written on the main thread in onDestroy and read by the rotation thread's loop, so volatile
     * makes the change visible there. The loop ends at the first check after its current 5-second
     * sleep.
     */
    private volatile boolean isStopThread0 = false;
    /**
     * Started at most once by startADRotate0; its null check keeps later banner loads from
     * starting a second rotation thread.
     */
    private Thread mThread0;//AD

    /**
     * Built with the no-argument Handler constructor, so its messages are handled on the looper of
     * the thread that creates the fragment. Each TYPE_CHANGE_AD message moves the banner one page
     * forward, e.g. from page 4 to page 5.
     */
    private Handler mHandler0 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == TYPE_CHANGE_AD) {
                ViewPager_one.setCurrentItem(ViewPager_one.getCurrentItem() + 1);
            }
        }
    };
    String JpTab_id = "";
    private List<HotUserProductsEntity.DataBean.ProductsBean> productList = new ArrayList<>();
    /**
     * Central dispatcher: worker threads and OkHttp callbacks only build a Message and send it
     * here, so every change to the sections happens in this switch on the creating thread's
     * looper.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            /*分类列表*/
                case FIVE_LIST_ERROR:
                    break;
                // The drawer catalog is built from the first successful result only;
                // initExListView ignores later ones.
                case FIVE_LIST_SUCCESS:
                    ExListView Hotweather4 = (ExListView) msg.obj;
                    initExListView(Hotweather4);
                    break;
                case SUCCESS://头banner
                    Banner mBanner1 = (Banner) msg.obj;
                    // An empty banner list leaves the pager as it was instead of installing an
                    // adapter with no pages.
                    if (mBanner1.getData().size() != 0) {
                        dealWithTheView0(mBanner1.getData());
                    }
                    break;
                case SP_ERROR://专属信

                    adpHorselistviewItme.setVisibility(View.GONE);
                    lin_lin_5.setVisibility(View.GONE);
                    break;
                case SP_SUCCESS://专属信
                    final SpecialEntity MSpecialEntity = (SpecialEntity) msg.obj;
                    // With products, the list gets a new adapter; with none, both the list and its
                    // header row are hidden. The row listener below is set in either case and
                    // reads wv_id from this same response when clicked.
                    if (MSpecialEntity.getData().getProducts().size() != 0) {
                        mMarkHorseAdapter = new MarkHorseAdapter(mContext, MSpecialEntity.getData().getProducts());
                        adpHorselistviewItme.setAdapter(mMarkHorseAdapter);
                    } else {
                        adpHorselistviewItme.setVisibility(View.GONE);
                        lin_lin_5.setVisibility(View.GONE);
                    }
                    horse_lin_complete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, BlacKHorseAty.class);
                            intent.putExtra("id", MSpecialEntity.getData().getWv_id());
                            mContext.startActivity(intent);
                        }
                    });

                    break;
                // A failed tab request hides the whole section: the tab strip, the product list,
                // the header row and the row below it.
                case JAP_ERROR://日货上柜
                    horizonListviewjp.setVisibility(View.GONE);
                    viewpager_frg_jp.setVisibility(View.GONE);
                    lin_lin_jp.setVisibility(View.GONE);
                    jap_lin_complete.setVisibility(View.GONE);
                    break;
                // A failed product request for one tab hides only the product list and its header
                // row; the tab strip stays so another tab can be tried.
                case JAP_I_ERROR://日货上柜二级

                    viewpager_frg_jp.setVisibility(View.GONE);
                    lin_lin_jp.setVisibility(View.GONE);

                    break;
                case JAP_SUCCESS://日货上柜
                    final CnEnriry enrirycn = (CnEnriry) msg.obj;
                    // The grid is sized to show every tab in one row. Its width is one dipTopx(90)
                    // cell per tab and numColumns equals the tab count, so 5 tabs give a row five
                    // cells wide, and NO_STRETCH keeps each column at the width set here.
                    if (enrirycn.getData().size() != 0) {
                        int size = enrirycn.getData().size();
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ToolUnit.dipTopx(90) * size, ToolUnit.dip2px(mContext, 90));
                        horizonListviewjp.setLayoutParams(params);
                        horizonListviewjp.setColumnWidth(ToolUnit.dip2px(mContext, 70));
                        horizonListviewjp.setHorizontalSpacing(ToolUnit.dip2px(mContext, 5));
                        horizonListviewjp.setStretchMode(GridView.NO_STRETCH);
                        horizonListviewjp.setNumColumns(size);
                        mCnHorizontalAdapter = new CnHorizontalAdapter(mContext, enrirycn.getData(), horizonListviewjp);
                        horizonListviewjp.setAdapter(mCnHorizontalAdapter);
                        horizonListviewjp.setVisibility(View.VISIBLE);
                        viewpager_frg_jp.setVisibility(View.VISIBLE);
                        lin_lin_jp.setVisibility(View.VISIBLE);
                        jap_lin_complete.setVisibility(View.VISIBLE);
                    }

                    // With no tabs there is no first tab id to load, so the section is left as it
                    // was and nothing more is requested.
                    if (enrirycn.getData().size() == 0) {
                        break;
                    }
                    // The first tab's products are requested right away so the section fills
                    // without a click.
                    final String enrirycnIdcn1 = enrirycn.getData().get(0).getTab_id();
                    // The adapter is taken from the clicked grid, not from mCnHorizontalAdapter,
                    // which holds whichever tab strip loaded last. Each click highlights the
                    // tapped tab and requests its products; the answer comes back as JAP_I_SUCCESS
                    // or JAP_I_ERROR.
                    horizonListviewjp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            ((CnHorizontalAdapter) parent.getAdapter()).setSeclection(position);
                            ((CnHorizontalAdapter) parent.getAdapter()).notifyDataSetChanged();

                            String enrirycnId = enrirycn.getData().get(position).getTab_id();
                            japwindvanetabsitme("http://www.shop.example/appapi/wind_vane/jp_wind_vanes", "40", enrirycnId);

                        }
                    });


                    japwindvanetabsitme("http://www.shop.example/appapi/wind_vane/jp_wind_vanes", "40", enrirycnIdcn1);
                    break;
                case JAP_I_SUCCESS://日货上柜产品列表
                    final CnitmeEnriry Hotweather = (CnitmeEnriry) msg.obj;
                    // At most three products are shown. With more than two, indices 0, 1 and 2 are
                    // copied, so a tab with 7 products shows 3 and a tab with 2 shows both. With
                    // none, the list keeps the previous tab's adapter.
                    List<CnitmeEnriry.DataBean.ProdsBean> myDataset1 = new ArrayList<>();
                    if (Hotweather.getData().getProds().size() > 0) {
                        if (Hotweather.getData().getProds().size() > 2) {
                            for (int i = 0; i <= 2; i++) {
                                myDataset1.add(Hotweather.getData().getProds().get(i));

                            }
                            mMarkCnFeaturedOneAdapter = new MarkCnFeaturedOneAdapter(mContext, myDataset1);
                        } else {
                            mMarkCnFeaturedOneAdapter = new MarkCnFeaturedOneAdapter(mContext, Hotweather.getData().getProds());
                        }


                        // mMarkCnFeaturedOneAdapter is also assigned by the other product section,
                        // so the field holds whichever adapter was made last; each list keeps its
                        // own through setAdapter.
                        viewpager_frg_jp.setAdapter(mMarkCnFeaturedOneAdapter);
                    }
                    // Each successful product load replaces this listener, so the row opens the
                    // list for the tab loaded most recently, using the tab_id carried in that
                    // response.
                    jap_lin_complete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intetn =new Intent(mContext, MonthlyFocusListAty.class);
                            intetn.putExtra("id", Hotweather.getData().getTab_id());
                            mContext.startActivity(intetn);


                        }
                    });

                    break;
                case CN_ERROR://CN
                    horizonListviewcn.setVisibility(View.GONE);
                    viewpager_frg_cn.setVisibility(View.GONE);
                    lin_lin_cn.setVisibility(View.GONE);
                    cn_lin_complete.setVisibility(View.GONE);
                    break;
                case CN_SUCCESS://CN

                    final CnEnriry enrirycnCN = (CnEnriry) msg.obj;

                    // The empty check comes before index 0 is read, so an empty tab list leaves
                    // this section untouched. Unlike the other strip, this case does not change
                    // any visibility.
                    if (enrirycnCN.getData().size() == 0) {
                        break;
                    }
                    String enrirycnIdcnCN = enrirycnCN.getData().get(0).getTab_id();
                    if (enrirycnCN.getData().size() != 0) {
                        int size = enrirycnCN.getData().size();
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ToolUnit.dipTopx(90) * size, ToolUnit.dip2px(mContext, 90));
                        horizonListviewcn.setLayoutParams(params);
                        horizonListviewcn.setColumnWidth(ToolUnit.dip2px(mContext, 70));
                        horizonListviewcn.setHorizontalSpacing(ToolUnit.dip2px(mContext, 5));
                        horizonListviewcn.setStretchMode(GridView.NO_STRETCH);
                        horizonListviewcn.setNumColumns(size);
                        mCnHorizontalAdapter = new CnHorizontalAdapter(mContext, enrirycnCN.getData(), horizonListviewcn);
                        horizonListviewcn.setAdapter(mCnHorizontalAdapter);
                    }

                    // Same pattern as the other strip: highlight the tapped tab through the
                    // clicked grid's own adapter, then request that tab's products, answered by
                    // CN_I_SUCCESS or CN_I_ERROR.
                    horizonListviewcn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            ((CnHorizontalAdapter) parent.getAdapter()).setSeclection(position);
                            ((CnHorizontalAdapter) parent.getAdapter()).notifyDataSetChanged();

                            String enrirycnId = enrirycnCN.getData().get(position).getTab_id();
                            cnwindvanetabsitme("http://www.shop.example/appapi/wind_vane/cn_wind_vanes", "41", enrirycnId);
                        }
                    });


                    cnwindvanetabsitme("http://www.shop.example/appapi/wind_vane/cn_wind_vanes", "41", enrirycnIdcnCN);
                    break;
                case CN_I_ERROR://CN二级
                    viewpager_frg_cn.setVisibility(View.GONE);
                    lin_lin_cn.setVisibility(View.GONE);
                    break;
                case CN_I_SUCCESS://CN产品列表
                    final CnitmeEnriry HotweatherCN = (CnitmeEnriry) msg.obj;
                    // Same three-item cap as the other product list: more than two products keeps
                    // the first three, otherwise all are shown, and an empty list leaves the
                    // current adapter in place.
                    List<CnitmeEnriry.DataBean.ProdsBean> myDataset1CN = new ArrayList<>();
                    if (HotweatherCN.getData().getProds().size() > 0) {
                        if (HotweatherCN.getData().getProds().size() > 2) {
                            for (int i = 0; i <= 2; i++) {
                                myDataset1CN.add(HotweatherCN.getData().getProds().get(i));

                            }
                            mMarkCnFeaturedOneAdapter = new MarkCnFeaturedOneAdapter(mContext, myDataset1CN);
                        } else {
                            mMarkCnFeaturedOneAdapter = new MarkCnFeaturedOneAdapter(mContext, HotweatherCN.getData().getProds());
                        }
                        viewpager_frg_cn.setAdapter(mMarkCnFeaturedOneAdapter);
                    }
                    // Replaced on every successful load, so it opens the list for the tab whose
                    // products were loaded last.
                    cn_lin_complete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intetn =new Intent(mContext, MonthlyFocusListAty.class);
                            intetn.putExtra("id", HotweatherCN.getData().getTab_id());
                            mContext.startActivity(intetn);


                        }
                    });
                    break;
                // A failed ranking request hides the ranking grid and its header.
                case FIVE_ERROR://销售量
                    japSalesGv.setVisibility(View.GONE);
                    lin_lin_4.setVisibility(View.GONE);
                    break;

                case FIVE_SUCCESS://销售量
                    // The ranking data goes straight into a new adapter, with no empty check.
                    RanksEntity Hotweather1 = (RanksEntity) msg.obj;
                    mMarkJapSalesAdapter = new MarkJapSalesAdapter(mContext, Hotweather1.getData());
                    japSalesGv.setAdapter(mMarkJapSalesAdapter);
                    break;
                // Feed errors leave the feed as it is.
                case DJ_ERROR://点赞美咖
                    /*发现美咖接口*/
                    break;
                case DJ_SUCCESS://点赞美咖
                    // Passed to addDate, which uses page to decide whether this result starts the
                    // feed over or extends it.
                    HotUserProductsEntity mHotProductsEntity = (HotUserProductsEntity) msg.obj;
                    addDate(mHotProductsEntity.getData().getProducts());
                    break;
                case ERROR:
                    break;
            }

        }

        ;
    };

    /**
     * Null lists are ignored. The first non-null list creates the adapter and attaches it. After
     * that, page 1 results go through clear(myinvestList) and later pages through setListAll, so a
     * header refresh (page reset to 1) and a footer load (page 2, 3 and so on) take different
     * paths. The branch reads page at delivery time, not the page the request asked for.
     */
    public void addDate(List<HotUserProductsEntity.DataBean.ProductsBean> myinvestList) {
        if (myinvestList != null) {
            if (mMarkUserAdapter == null) {
                mMarkUserAdapter = new MarkUserAdapter(mContext, myinvestList);
                homeDiscussGridview.setAdapter(mMarkUserAdapter);
            } else {
                if (page == 1) {
                    mMarkUserAdapter.clear(myinvestList);
                } else {
                    mMarkUserAdapter.setListAll(myinvestList);
                }
            }
        }
    }


    public MarkFragment() {

    }

    /**
     * =================================上下拉刷新==============================================================
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // After a fixed 2-second delay, the header is marked complete and every section is
        // requested again in the same order as in onCreateView. page is reset just before
        // delParams(1, 10) so addDate treats the feed result as a first page.
        mPullToRefreshView.postDelayed(new Runnable() {

            @Override
            public void run() {
                mPullToRefreshView.onHeaderRefreshComplete("更新于:" + ToolDate.currentTime());
                mPullToRefreshView.onHeaderRefreshComplete();
                HotweatherRequest();
                beann01();
                japwindvanetabs("http://www.shop.example/appapi/wind_vane/jp_wind_vane_tabs", "40");
                cnwindvanetabs("http://www.shop.example/appapi/wind_vane/cn_wind_vane_tabs", "41");
                RanksParams(42);
                specialParams(43);
                page = 1;
                delParams(1, 10);
            }
        }, 2000);
    }


    /**
     * After 2 seconds, page advances and that page of 10 items is requested. The footer is marked
     * complete as soon as the request is queued, not when data arrives. On failure, delParams
     * steps page back: a failed page 3 leaves page at 2, so the next pull asks for 3 again.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        mPullToRefreshView.postDelayed(new Runnable() {

            @Override
            public void run() {
                page++;
                delParams(page, 10);
                mPullToRefreshView.onFooterRefreshComplete();
            }
        }, 2000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Setting the flag lets the rotation thread leave its loop after its current sleep.
     */
    @Override
    public void onDestroy() {
        isStopThread0 = true;
        super.onDestroy();
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        /**
         * 防止重复addView，视图已经存在时直接复用
         */
        if (convertView != null ) {
            return convertView;
        }
        // The hosting activity serves as the context for every adapter, popup and intent in this
        // fragment.
        mContext = getActivity();
        imageManager = new ImageManager(mContext);
        ivList0 = new ArrayList<>();
        convertView = inflater.inflate(R.layout.frag_mark, container, false);
        rl_pg_main =  convertView.findViewById(R.id.rl_pg_main);
        // The loading overlay is hidden after a fixed 2.5 seconds, whatever state the requests are
        // in.
        mHandler1.postDelayed(mRunnable, 2500);//2.5秒后隐藏加载圈
        mPullToRefreshView = convertView.findViewById(R.id.main_pull_refresh_view);
        mScrollView =  convertView.findViewById(R.id.ScrollView);
        mScrollView.setFocusable(false);
        mPullToRefreshView.setFocusable(false);
        ViewPager_one = convertView.findViewById(R.id.vp_ad_one);
        homeMan_one = convertView.findViewById(R.id.ll_index_container_one);
        ViewPager_one.setFocusable(false);
        horizonListviewjp =  convertView.findViewById(R.id.home_party_horizon_listview_jp);
        viewpager_frg_jp = convertView.findViewById(R.id.viewpager_frg_jp);
        lin_lin_jp =  convertView.findViewById(R.id.lin_lin_jp);
        jap_lin_complete = convertView.findViewById(R.id.jap_lin_complete);
        horizonListviewjp.setFocusable(false);
        viewpager_frg_jp.setFocusable(false);
        horizonListviewcn =  convertView.findViewById(R.id.home_party_horizon_listview);
        viewpager_frg_cn =  convertView.findViewById(R.id.viewpager_frg_cn);
        lin_lin_cn =  convertView.findViewById(R.id.lin_lin_cn);
        cn_lin_complete = convertView.findViewById(R.id.cn_lin_complete);
        horizonListviewcn.setFocusable(false);
        viewpager_frg_cn.setFocusable(false);
        japSalesGv =  convertView.findViewById(R.id.jap_sales_gv);
        lin_lin_4 =  convertView.findViewById(R.id.lin_lin_4);
        japSalesGv.setFocusable(false);
        adpHorselistviewItme = convertView.findViewById(R.id.adp_horse_listview_itme);
        lin_lin_5 =  convertView.findViewById(R.id.lin_lin_5);
        horse_lin_complete =  convertView.findViewById(R.id.horse_lin_complete);
        adpHorselistviewItme.setFocusable(false);
        homeDiscussGridview =  convertView.findViewById(R.id.home_discuss_gridview);
        homeDiscussGridview.setFocusable(false);
        right_drawer = (RelativeLayout) convertView.findViewById(R.id.right_drawer);
        mDrawerLayout = (CustomDrawerLayout) convertView.findViewById(R.id.drawer_layout);
        exListView = (ExpandableListView) convertView.findViewById(R.id.exListView);
        sidebar = (ImageView) convertView.findViewById(R.id.sidebar);
        liemu = (TextView) convertView.findViewById(R.id.liemu);
        // The drawer starts unlocked, and its listener keeps isDirection_right in step with its
        // open state, which materialMenu relies on.
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        mDrawerLayout.setDrawerListener(new DrawerLayoutStateListener());
        // Seven requests start here and run in parallel. Their results arrive in any order, and
        // each handler case touches only its own section.
        HotweatherRequest();
        beann01();
        japwindvanetabs("http://www.shop.example/appapi/wind_vane/jp_wind_vane_tabs", "40");
        cnwindvanetabs("http://www.shop.example/appapi/wind_vane/cn_wind_vane_tabs", "41");
        RanksParams(42);
        specialParams(43);
        delParams(1, 10);
        sidebar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialMenu();
            }
        });
        liemu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialMenu();
            }
        });
        /*上下拉刷新*/
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        // Sets the header's update-time label once at creation; after that, onHeaderRefresh sets
        // it.
        mPullToRefreshView.onHeaderRefreshComplete("更新于:" + ToolDate.currentTime());
        ButterKnife.bind(this, convertView);//ButterKnife注解
        return convertView;
    }


    /**
     * Bound through ButterKnife in onCreateView. The cart opens only when a non-empty auth_token
     * is stored; otherwise a quick-login popup is created, anchored on the drawer layout.
     */
    @OnClick({R.id.home_edtext, R.id.img_cart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_edtext:
                getOperation().forward(SearchAty.class);
                break;
            case R.id.img_cart:
                if (!ToolSP.get(getActivity(), "auth_token").equals("")) {
                    getOperation().forward(ShoppingCartAty.class);
                } else {
                    new QuickLoginPpw(getActivity(), mDrawerLayout);
                }
                break;
        }
    }

    private RelativeLayout rl_pg_main;         //加载圈布局
    /**
     * Any message hides the loading overlay; only mRunnable sends one, 2.5 seconds after the view
     * is created.
     */
    Handler mHandler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            rl_pg_main.setVisibility(View.GONE);
        }
    };
    private Runnable mRunnable = new Runnable() {
        public void run() {
            mHandler1.sendEmptyMessage(1);
        }
    };


    /**
     * Called from both the sidebar icon and the text label. It decides between opening and closing
     * the right drawer from isDirection_right rather than by asking the drawer.
     */
    public void materialMenu() {
        if (!isDirection_right) {
            mDrawerLayout.openDrawer(right_drawer);
        } else {
            mDrawerLayout.closeDrawer(right_drawer);
        }
    }


    /**
     * Position of the one expanded catalog group, or -1 when none is open.
     */
    private int expandFlag = -1;// 控制列表的展开
    ExpandableListView exListView;
    MarkFragExListViewAdapter mMarkFragExListViewAdapter;

    /**
     * 新建一个适配器，已经定义好
     * 初始化控件
     */
    private void initExListView(ExListView mTreeListExList) {

        // Only the first call sets up the adapter, the indicator and the click listener. Later
        // results, such as those from a header refresh, are ignored because the adapter already
        // exists, so the catalog stays as first loaded.
        if (mMarkFragExListViewAdapter == null) {
            mMarkFragExListViewAdapter = new MarkFragExListViewAdapter(getActivity(), mTreeListExList.getData());
            exListView.setAdapter(mMarkFragExListViewAdapter);
            exListView.setGroupIndicator(null);//隐藏自带的箭头指示器
            exListView.setFocusable(false);
            exListView.setOnGroupClickListener(new GroupClickListener());
        }

    }

    /**
     * Keeps the catalog accordion-style, with at most one group open. Example: with group 2 open,
     * tapping group 5 collapses 2, expands 5, moves it to the top and sets expandFlag to 5;
     * tapping 5 again collapses it and expandFlag returns to -1.
     */
    class GroupClickListener implements ExpandableListView.OnGroupClickListener {
        public boolean onGroupClick(ExpandableListView parent, View v,
                                    int groupPosition, long id) {

            if (expandFlag == -1) {
                //展开被选的group
                exListView.expandGroup(groupPosition);
                //设置被选中的group置于顶端
                exListView.setSelectedGroup(groupPosition);
                expandFlag = groupPosition;

            } else if (expandFlag == groupPosition) {
                exListView.collapseGroup(expandFlag);
                expandFlag = -1;
            } else {
                exListView.collapseGroup(expandFlag);
                //展开被选的group
                exListView.expandGroup(groupPosition);
                //设置被选中的group置于顶端
                exListView.setSelectedGroup(groupPosition);
                expandFlag = groupPosition;
            }
            // Returning true consumes the click, so the list's own expand and collapse toggling
            // does not also run on top of the calls above.
            return true;

        }
    }

    /**
     * Runs HttpUrl.doGet on a new thread and sends the parsed catalog to the handler; no status
     * field is checked. An empty body or any exception, including a null body failing at equals,
     * becomes FIVE_LIST_ERROR, which the handler ignores.
     */
    public void HotweatherRequest() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    String json = HttpUrl.doGet("http://www.shop.example/appapi/common/catalogs");
                    if (!json.equals("")) {
                        ExListView HotweatherEntity = new Gson().fromJson(json, ExListView.class);
                        msg.obj = HotweatherEntity;
                        msg.what = FIVE_LIST_SUCCESS;
                    } else {
                        msg.what = FIVE_LIST_ERROR;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = FIVE_LIST_ERROR;
                }
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Loads the banner on a new thread. Only a parsed response with status 200 yields SUCCESS. An
     * empty body, any other status or any exception yields ERROR, which the handler ignores, so
     * the pager is left unchanged.
     */
    public void beann01() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    String json = HttpUrl.doGet("http://www.shop.example/appapi/banner/carousels?pos_id=39");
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
     * Fetches the tab list for one strip from the given URL and position id. Status 200 gives
     * JAP_SUCCESS, whose handler case then requests the first tab's products; every other outcome
     * gives JAP_ERROR, which hides the section.
     */
    public void japwindvanetabs(final String url, final String pos_id) {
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
                            msg.what = JAP_SUCCESS;
                        } else {
                            msg.what = JAP_ERROR;
                        }
                    } else {
                        msg.what = JAP_ERROR;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = JAP_ERROR;
                }
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Requests one tab's products through OkHttp, whose callback runs on a background thread and
     * only forwards a Message. The status "200" parses the full body. The four listed statuses,
     * network failures and parse exceptions give JAP_I_ERROR. Any other status leaves what at 0,
     * so the handler does nothing.
     */
    private void japwindvanetabsitme(final String url, final String pos_id, final String tab_id) {
        final String urlStr = url + "?pos_id=" + pos_id + "&tab_id=" + tab_id;
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBody = new FormBody.Builder();
        Request request = new Request.Builder().get().url(urlStr).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(JAP_I_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                Message msg = new Message();
                // string() reads the whole body. getString returns status as text whether the
                // server sends it as a number or a string, because org.json converts it.
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject jUser = new JSONObject(htmlStr);
                        String status = jUser.getString("status");
                        if (status.equals("200")) {
                            CnitmeEnriry RootStr = new Gson().fromJson(htmlStr, CnitmeEnriry.class);
                            msg.what = JAP_I_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = JAP_I_ERROR;
                        } else if (status.equals("404")) {
                            msg.what = JAP_I_ERROR;
                        } else if (status.equals("204")) {
                            msg.what = JAP_I_ERROR;
                        } else if (status.equals("401")) {
                            msg.what = JAP_I_ERROR;
                        }
                    } catch (Exception e) {
                        String str = CrashUtil.Exception2String(e);
                        ToolLog.d("报错信息" + str);
                        msg.what = JAP_I_ERROR;
                        e.printStackTrace();
                    }
                } else {
                    msg.what = JAP_I_ERROR;
                }
                handler.sendMessage(msg);


            }
        });
    }

    /**
     * Same flow as the other tab-list request, reporting CN_SUCCESS or CN_ERROR.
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
                    msg.what = CN_ERROR;
                }
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Same flow as the other product request. "200" yields CN_I_SUCCESS with the parsed body. The
     * listed statuses, network failures and parse errors yield CN_I_ERROR. An unlisted status
     * sends a message the handler ignores.
     */
    private void cnwindvanetabsitme(final String url, final String pos_id, final String tab_id) {
        final String urlStr = url + "?pos_id=" + pos_id + "&tab_id=" + tab_id;
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBody = new FormBody.Builder();
        Request request = new Request.Builder().get().url(urlStr).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(CN_I_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject jUser = new JSONObject(htmlStr);
                        String status = jUser.getString("status");
                        if (status.equals("200")) {
                            CnitmeEnriry RootStr = new Gson().fromJson(htmlStr, CnitmeEnriry.class);
                            msg.what = CN_I_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = CN_I_ERROR;
                        } else if (status.equals("404")) {
                            msg.what = CN_I_ERROR;
                        } else if (status.equals("204")) {
                            msg.what = CN_I_ERROR;
                        } else if (status.equals("401")) {
                            msg.what = CN_I_ERROR;
                        }
                    } catch (Exception e) {
                        String str = CrashUtil.Exception2String(e);
                        ToolLog.d("报错信息" + str);
                        msg.what = CN_I_ERROR;
                        e.printStackTrace();
                    }
                } else {
                    msg.what = CN_I_ERROR;
                }
                handler.sendMessage(msg);


            }
        });
    }

    /**
     * 处理AD部分
     *
     * @param list
     */
    private void dealWithTheView0(List<Banner.DataBean> list) {
        // Rebuilds the banner from scratch on each load: previous page views are dropped, one view
        // is taken per adapter position, and the views are wrapped in a fresh pager adapter.
        ivList0.clear();
        final int size = list.size();
        HomeBannerAdapter adapter = new HomeBannerAdapter(mContext, list);
        for (int i = 0; i < adapter.getCount(); i++) {
            ivList0.add(adapter.getView(i));
        }
        HeaderAdAdapter photoAdapter = new HeaderAdAdapter(mContext, ivList0);
        ViewPager_one.setAdapter(photoAdapter);

        // A single banner gets no dots, no page listener and no rotation, and swiping is turned
        // off. Two or more get all three and allow swiping; e.g. 3 banners give 3 dots and start
        // the 5-second rotation unless it is already running.
        if (size == 1) {
            ViewPager_one.setNoScroll(true);
        } else {
            addIndicatorImageViews0(size);
            setViewPagerChangeListener0(size);
            startADRotate0();
            ViewPager_one.setNoScroll(false);
        }

    }


    /**
     * 将指示器轮播图放进去
     *
     * @param size
     */
    private void addIndicatorImageViews0(int size) {//指示器
        // Clearing first keeps a refresh from adding a second set of dots. Each dot is dipTopx(10)
        // square, every dot but the first gets a dipTopx(7) left gap, and only the first starts
        // enabled.
        homeMan_one.removeAllViews();

        for (int i = 0; i < size; i++) {
            ImageView iv = new ImageView(mContext);

            //给指示器设置布局(10dp)
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ToolUnit.dipTopx(10), ToolUnit.dipTopx(10));
            //设置左边间距
            if (i != 0) {
                lp.leftMargin = ToolUnit.dipTopx(7);
            }

            iv.setLayoutParams(lp);

            //设置背景选择器
            iv.setBackgroundResource(R.drawable.xml_round_orange_grey);
            //false相当于grey 背景
            iv.setEnabled(false);
            //第一张图片对应的是已点击
            //使他一开始就选中为true 橙色
            if (i == 0) {
                iv.setEnabled(true);
            }

            //将指示器加进去
            homeMan_one.addView(iv);
        }

    }

    /**
     * 设置AD指示器改变
     *
     * @param size
     */
    private void setViewPagerChangeListener0(final int size) {//监听轮播图,拖动轮播图圆点跟着选择
        // Removing earlier listeners keeps one from a previous banner load, holding an old size,
        // from also updating the dots.
        ViewPager_one.clearOnPageChangeListeners();
        ViewPager_one.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                if (ivList0 != null && ivList0.size() > 0) {
                    // The pager position is reduced modulo the banner count to pick a dot; e.g.
                    // with 3 banners, position 7 lights dot 1. Every dot is disabled and only that
                    // one is enabled again.
                    int newPosition = position % size;
                    for (int i = 0; i < size; i++) {
                        homeMan_one.getChildAt(i).setEnabled(false);
                        if (i == newPosition) {
                            homeMan_one.getChildAt(i).setEnabled(true);
                        }
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

        });
    }

    /**
     * 开始AD轮播   AD的滑动
     */
    private void startADRotate0() {
        // Starts only with more than one page view and no existing thread. The thread sleeps 5
        // seconds between messages, each message advances the pager by one on mHandler0's thread,
        // and it keeps running until onDestroy sets isStopThread0.
        if (ivList0 != null && ivList0.size() > 1 && mThread0 == null) {//当传进adlist的图片集大于1才执行滚动一系列
            mThread0 = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (!isStopThread0) {
                        SystemClock.sleep(5000);
                        mHandler0.sendEmptyMessage(TYPE_CHANGE_AD0);
                    }
                }
            });
            mThread0.start();
        }
    }

    /**
     * Fetches the sales ranking through OkHttp. "200" sends FIVE_SUCCESS with the parsed body,
     * while 400, 404, 401 or a parse error send FIVE_ERROR, which hides the grid. A network
     * failure sends nothing, so the grid keeps its content, and any other status sends what 0,
     * which is ignored.
     */
    public void RanksParams(int pos_id) {

        String url = "http://www.shop.example/appapi/wind_vane/ranks" + "?pos_id=" + pos_id;

        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBody = new FormBody.Builder();
        Request request = new Request.Builder().get().url(url).build();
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
                        JSONObject jUser = new JSONObject(htmlStr);
                        String status = jUser.getString("status");
                        if (status.equals("200")) {
                            RanksEntity RootStr = new Gson().fromJson(htmlStr, RanksEntity.class);
                            msg.what = FIVE_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = FIVE_ERROR;
                        } else if (status.equals("404")) {
                            msg.what = FIVE_ERROR;
                        } else if (status.equals("401")) {
                            msg.what = FIVE_ERROR;
                        }
                    } catch (Exception e) {
                        msg.what = FIVE_ERROR;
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
     * Fetches the special product list. "200" sends SP_SUCCESS, and 400, 404 and 401 send
     * SP_ERROR, which hides the list. A parse exception is only printed and the message goes out
     * with what 0, which the handler ignores; network failures send nothing.
     */
    public void specialParams(int pos_id) {

        String url = "http://www.shop.example/appapi/wind_vane/special" + "?pos_id=" + pos_id;

        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBody = new FormBody.Builder();
        Request request = new Request.Builder().get().url(url).build();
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
                        JSONObject jUser = new JSONObject(htmlStr);
                        String status = jUser.getString("status");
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
     * Fetches one page of num feed items. p is the page asked for and is kept for the failure
     * path. The success path mirrors the other OkHttp requests, sending DJ_SUCCESS with the parsed
     * body, or DJ_ERROR for 400, 404 and 401, which the handler ignores.
     */
    public void delParams(final int p, int num) {

        String url = "http://www.shop.example/appapi/wind_vane/hot_user_products" + "?p=" + p + "&num=" + num;

        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBody = new FormBody.Builder();
        Request request = new Request.Builder().get().url(url).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The rollback is posted to the main thread, where page is also changed. It
                // applies only to later pages and only while page still equals p, so a refresh
                // that has since reset page is not undone. Example: page 3 failing while page is 3
                // sets it to 2, but page 1 is never changed.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (p > 1 && page == p) {
                            page--;
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject jUser = new JSONObject(htmlStr);
                        String status = jUser.getString("status");
                        if (status.equals("200")) {
                            HotUserProductsEntity RootStr = new Gson().fromJson(htmlStr, HotUserProductsEntity.class);
                            msg.what = DJ_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = DJ_ERROR;
                        } else if (status.equals("404")) {
                            msg.what = DJ_ERROR;
                        } else if (status.equals("401")) {
                            msg.what = DJ_ERROR;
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
     * Keeps isDirection_right in step with the drawer, whether materialMenu or a swipe moved it.
     */
    private class DrawerLayoutStateListener extends DrawerLayout.SimpleDrawerListener {

        @Override
        public void onDrawerOpened(View drawerView) {
            isDirection_right = true;
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            isDirection_right = false;
        }
    }

}
