/*
 * Lists banner images from Banner.DataBean items, each stretched to the screen width, and turns a
 * tap into navigation chosen by the item's r_type code. getView recycles rows through a
 * HomeCarouselsListViewAdapter.ViewHolder kept in the view tag, filling its image and homeMan
 * layout by findViewById. The click handler first checks network availability and shows a toast
 * when offline. Otherwise it compares r_type against string codes in order and starts the matching
 * activity, mostly passing target_id as the "id" extra. Login state for coupon banners comes from
 * the auth_token read through ToolSP.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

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

public class HomeViewlsListViewAdapter extends BaseAdapter {
    Context mContext;
    /**
     * The caller's list is stored by reference, so its later changes show after
     * notifyDataSetChanged.
     */
    List<Banner.DataBean> result;
    /**
     * Screen width in pixels, read once in the constructor and used as each banner's width.
     */
    private int wieth = 0;

    public HomeViewlsListViewAdapter(Context context, List<Banner.DataBean> list) {
        mContext = context;
        result = list;
        wieth = DensityUtil.getScreenWidth(mContext);
    }

    @Override
    public int getCount() {
        // A null list means zero rows.
        return result == null ? 0 : result.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the actual DataBean at the position, which requires a non-null list.
        return result.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeCarouselsListViewAdapter.ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_deicount_itme, parent, false);
            // The holder is filled by plain findViewById lookups rather than ButterKnife and
            // stored as the tag, so recycled rows skip the lookups.
            holder = new HomeCarouselsListViewAdapter.ViewHolder();
            holder.deicountItme = (ImageView) convertView.findViewById(R.id.deicount_itme);
            holder.homeMan = (RelativeLayout) convertView.findViewById(R.id.homeMan);
            convertView.setTag(holder);
        } else {
            holder = (HomeCarouselsListViewAdapter.ViewHolder) convertView.getTag();
        }
        ImageManager mImageManager = new ImageManager(mContext);
        final Banner.DataBean r_type = result.get(position);
        ImageManager imageManager = new ImageManager(mContext);
        // An empty image_path hides the image; equals is called on the value, so image_path must
        // not be null.
        if (r_type.getImage_path().equals("")) {
            holder.deicountItme.setVisibility(View.GONE);
        } else {
            holder.deicountItme.setVisibility(View.VISIBLE);
            // Height is 7/25 of the width with integer division, so a 1080-pixel-wide screen
            // yields 7560 / 25 = 302 pixels, with the fraction dropped.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(wieth, wieth * 7 / 25);
            holder.deicountItme.setLayoutParams(lp);
            imageManager.loadUrlImageto(r_type.getImage_path(), holder.deicountItme);
        }
        // Final copy so the anonymous listener can reach homeMan, which is passed to the login
        // popup.
        final HomeCarouselsListViewAdapter.ViewHolder finalHolder = holder;
        holder.deicountItme.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);

                // Navigation happens only when ToolNetwork reports a connection; otherwise the
                // toast below shows the network_str message and nothing starts.
                if (ToolNetwork.isAvailable(mContext)) {
                    Intent intent = new Intent();
                    // Codes are compared as strings from top to bottom and the first match wins;
                    // "1" opens ABSessionAty with target_id as its id.
                    if (r_type.getR_type().equals("1")) {
                        intent.setClass(mContext, ABSessionAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);

                    } else if (r_type.getR_type().equals("1") && !r_type.getRedirect_url().equals("")) {
                        intent.setClass(mContext, ABSessionAty.class);
                        intent.putExtra("id", r_type.getRedirect_url());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("17")) {//分类
                        intent.setClass(mContext, DetailedCategoryAty.class);
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("2")) {
                    } else if (r_type.getR_type().equals("3")) {//H5
                        // Web pages pass redirect_url and title as the url and title extras
                        // instead of an id.
                        intent.setClass(mContext, WebBaseAty.class);
                        intent.putExtra("url", r_type.getRedirect_url());
                        intent.putExtra("title", r_type.getTitle());
                        mContext.startActivity(intent);

                    } else if (r_type.getR_type().equals("4")) {//商品详情
                        intent.setClass(mContext, ShoppingDetailsAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("7")) {//专场
                        intent.setClass(mContext, MarkSalesListAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("8")) {
                        if (ToolSP.get(mContext, "auth_token").equals("")) {
                        }
                    } else if (r_type.getR_type().equals("9")) {//优惠券提示链接
                        // An empty stored auth_token is treated as logged out: a QuickLoginPpw is
                        // built with the row's homeMan layout instead of opening the coupon
                        // screen.
                        if (ToolSP.get(mContext, "auth_token").equals("")) {
                            QuickLoginPpw mQuickLoginPpw = new QuickLoginPpw(mContext, finalHolder.homeMan);
                            mQuickLoginPpw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {

                                }
                            });

                        } else {
                            // Logged-in users go straight to FavorbleCouponAty with target_id.
                            intent.setClass(mContext, FavorbleCouponAty.class);
                            intent.putExtra("id", r_type.getTarget_id());
                            mContext.startActivity(intent);
                        }

                    } else if (r_type.getR_type().equals("10")) {//分类
                        intent.setClass(mContext, CategoryAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("11")) {//搜索提示链接
                        intent.setClass(mContext, SearchAty.class);
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("12")) {
                    } else if (r_type.getR_type().equals("13")) {
                        // Codes "13" and "14" lead to the same MonthlyFocusListAty screen with
                        // target_id.
                        intent.setClass(mContext, MonthlyFocusListAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("14")) {
                        intent.setClass(mContext, MonthlyFocusListAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("15")) {//黑马活动
                        // Codes "15" and "16" each open their own activity with target_id; a code
                        // matching no branch starts nothing.
                        intent.setClass(mContext, BlacKHorseAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("16")) {//大牌驾到
                        intent.setClass(mContext, ShoppersAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);
                    }

                } else {
                    ToolsToast.showLong(mContext.getResources().getString(R.string.network_str));
                }
                // Reached on every path, including offline taps, so each onClickEventEnter above
                // is paired with an exit.
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        return convertView;
    }
    static class ViewHolder {
        ImageView deicountItme;
        RelativeLayout homeMan;
    }

}
