/*
 * Feeds home banner pages from a list of Banner.DataBean entries, where each page shows the
 * entry's image and, on tap, opens a screen chosen by the entry's r_type string. The one-argument
 * getView builds a complete page: it inflates action_item, loads the image through ImageManager
 * and attaches the routing listener. The framework's three-argument getView only inflates or
 * reuses action_item with a ViewHolder tag, and loads no image and sets no listener. isLoad relies
 * on the imageView field, which getView(int) rewrites on each call.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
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
import com.dranevia.dialog.QuickLoginPpw;
import com.dranevia.entity.Banner;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.tools.DensityUtil;
import com.dranevia.tools.ToolNetwork;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolsToast;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class HomeBannerAdapter extends BaseAdapter {

    private LayoutInflater mIinflater;
    /**
     * Holds the caller's list itself rather than a copy, so that list decides getCount and which
     * entry each position maps to.
     */
    private List<Banner.DataBean> ivList;
    private Context mContext;
    /**
     * Rewritten by every getView(int) call, so it refers to the image of the most recently built
     * page; isLoad anchors its login popup here.
     */
    ImageView imageView;

    private int wieth = 0;

    public HomeBannerAdapter(Context context, List<Banner.DataBean> bannerBeanList) {
        this.mContext = context;
        this.ivList = bannerBeanList;
        wieth = DensityUtil.getScreenWidth(mContext);
        mIinflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return ivList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, rather than the entry at that
        // position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds a new page on every call with no view reuse; position must lie between 0 and
     * getCount()-1, or ivList.get throws IndexOutOfBoundsException.
     */
    public View getView(final int position) {
        View view = mIinflater.inflate(R.layout.action_item, null);
        imageView = (ImageView) view.findViewById(R.id.imageView);
        LinearLayout img_view = (LinearLayout) view.findViewById(R.id.img_view);
        final Banner.DataBean r_type = ivList.get(position);

        ImageManager imageManager = new ImageManager(mContext);
        imageManager.loadUrlImageto(r_type.getImage_path(), imageView);

        // The listener sits on the whole page, so a tap anywhere on it routes by this entry's
        // r_type.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Opens the click trace that the exit call at the end of onClick closes, after
                // every branch including the offline toast.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);

                // Without a network connection no screen opens, and only the network_str message
                // is shown as a long toast.
                if (ToolNetwork.isAvailable(mContext)) {

                    Intent intent = new Intent();
                    // Each branch calls equals on getR_type(), so a null r_type throws
                    // NullPointerException, and a value with no branch, such as "5", does nothing.
                    // Example: r_type "4" with target_id "88" opens ShoppingDetailsAty with extra
                    // id="88".
                    if (r_type.getR_type().equals("1")) {
                        intent.setClass(mContext, ABSessionAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("1") && !r_type.getRedirect_url().equals("")) {
                        intent.setClass(mContext, ABSessionAty.class);
                        intent.putExtra("id", r_type.getRedirect_url());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("17")) {
                        intent.setClass(mContext, DetailedCategoryAty.class);
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("2")) {
                        // type 2 has no action
                    } else if (r_type.getR_type().equals("3")) {
                        intent.setClass(mContext, WebBaseAty.class);
                        intent.putExtra("url", r_type.getRedirect_url());
                        intent.putExtra("title", r_type.getTitle());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("4")) {
                        intent.setClass(mContext, ShoppingDetailsAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("7")) {
                        intent.setClass(mContext, MarkSalesListAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("8")) {
                        // Type 8 only shows the quick-login popup, anchored to img_view, when
                        // auth_token is empty; for a logged-in user the tap does nothing.
                        if (ToolSP.get(mContext, "auth_token").equals("")) {
                            new QuickLoginPpw(mContext, img_view);
                        }
                    } else if (r_type.getR_type().equals("9")) {
                        // Type 9 checks login through isLoad, which shows the login popup itself
                        // when no token is stored.
                        if (isLoad(mContext)) {
                            intent.setClass(mContext, FavorbleCouponAty.class);
                            intent.putExtra("id", r_type.getTarget_id());
                            mContext.startActivity(intent);
                        }
                    } else if (r_type.getR_type().equals("10")) {
                        intent.setClass(mContext, CategoryAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("11")) {
                        intent.setClass(mContext, SearchAty.class);
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("12")) {
                        // type 12 has no action

                    } else if (r_type.getR_type().equals("13")) {
                        // Types 13 and 14 open the same screen with only the target id as an
                        // extra, so that screen cannot tell them apart.
                        intent.setClass(mContext, MonthlyFocusListAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);

                    } else if (r_type.getR_type().equals("14")) {
                        intent.setClass(mContext, MonthlyFocusListAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);

                    } else if (r_type.getR_type().equals("15")) {
                        intent.setClass(mContext, BlacKHorseAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);

                    } else if (r_type.getR_type().equals("16")) {
                        intent.setClass(mContext, ShoppersAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);

                    }

                } else {
                    ToolsToast.showLong(mContext.getResources().getString(R.string.network_str));

                }

                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return view;
    }

    /**
     * Returns true when the stored auth_token is non-empty; otherwise it shows QuickLoginPpw
     * anchored to the imageView field and returns false. The token lookup and the popup both use
     * the passed context, not mContext.
     */
    public boolean isLoad(Context mContent) {
        // 判断用户是否登录
        boolean isLoad;
        if (ToolSP.get(mContent, "auth_token").equals("")) {
            QuickLoginPpw mQuickLoginPpw = new QuickLoginPpw(mContent, imageView);
            // The dismiss listener does nothing, so closing the popup does not repeat the original
            // tap.
            mQuickLoginPpw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
            isLoad = false;
        } else {
            isLoad = true;
        }
        return isLoad;
    }

    /**
     * Recycles the given view when there is one, and otherwise inflates action_item against the
     * parent without attaching it; either way the returned view carries a ViewHolder tag, but this
     * method loads no image and sets no click listener.
     */
    @Override
    public View getView( int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.action_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();

        }
        return view;
    }

    /**
     * ButterKnife.bind fills ivImage through HomeBannerAdapter$ViewHolder$$ViewBinder.
     */
    static class ViewHolder {
        @Bind(R.id.imageView)
        ImageView ivImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }
}
