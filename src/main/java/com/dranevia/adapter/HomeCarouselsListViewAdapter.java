/*
 * Feeds a list view with banner entries, one image row per entry, and turns a tap on an image into
 * navigation to a screen chosen by the entry's redirect type string. getView recycles rows through
 * ViewHolder, hides the image when the entry's image path is empty, and installs a fresh click
 * listener on each bind so that the listener always captures the current entry. Each click is
 * wrapped by enter and exit calls to two click-tracing agents. Navigation is attempted only when
 * ToolNetwork reports a connection; otherwise a long toast shows the network message string.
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
import com.dranevia.tools.ToolNetwork;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolsToast;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class HomeCarouselsListViewAdapter extends BaseAdapter {
    Context mContext;
    /**
     * Backing list; it may be null, in which case getCount reports 0, but getItem and getView
     * index it directly, so they must only be called for positions below that count.
     */
    List<Banner.DataBean> result;


    public HomeCarouselsListViewAdapter(Context mContext, List<Banner.DataBean> data) {
        this.mContext = mContext;
        result = data;
    }

    @Override
    public int getCount() {
        return result == null ? 0 : result.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the entry itself, while the two sibling adapters return the position here.
        return result.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay the same when the list contents
        // shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates with a null parent, so the parent does not supply layout params for the row's
        // root; the holder is stored as the view's tag so that recycled rows skip the findViewById
        // lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_deicount_3_itme, null);
            holder = new ViewHolder();
            holder.deicountItme = (ImageView) convertView.findViewById(R.id.deicount_itme);
            holder.homeMan = (RelativeLayout) convertView.findViewById(R.id.homeMan);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the anonymous click listener can capture it; a recycled row gets a new listener
        // on each bind, which replaces the one that was bound to the previous entry.
        final Banner.DataBean r_type = result.get(position);


        ImageManager imageManager = new ImageManager(mContext);
        // Calls equals on the path, so a null image path throws. An empty string collapses the
        // image with GONE, and VISIBLE must be restored in the else branch because a recycled row
        // may have been hidden earlier.
        if (r_type.getImage_path().equals("")) {
            holder.deicountItme.setVisibility(View.GONE);
        } else {
            holder.deicountItme.setVisibility(View.VISIBLE);
            imageManager.loadUrlImageto(r_type.getImage_path(), holder.deicountItme);
        }
        // Final copy of the holder so that the listener can reach homeMan as the anchor view for
        // the login popup.
        final ViewHolder viewHolder = holder;
        holder.deicountItme.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // This enter call is paired with onClickEventExit at the end of the method; no
                // branch returns early, so every path reaches the exit call.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);

                if (ToolNetwork.isAvailable(mContext)) {
                    // Open the page matching the banner's redirect type
                    Intent intent = new Intent();
                    // Type strings are compared with equals in order, and the first match wins.
                    // For example, r_type "4" passes over the "1", "17", "2" and "3" tests and
                    // opens ShoppingDetailsAty with target_id as the "id" extra. A type that
                    // matches no branch does nothing, and a null type throws.
                    if (r_type.getR_type().equals("1")) {
                        intent.setClass(mContext, ABSessionAty.class);
                        intent.putExtra("id", r_type.getTarget_id());
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("1")) {
                        if (!r_type.getRedirect_url().equals("")) {
                            intent.setClass(mContext, ABSessionAty.class);
                            intent.putExtra("id", r_type.getRedirect_url());
                            mContext.startActivity(intent);
                        }
                    } else if (r_type.getR_type().equals("17")) {
                        // Opens DetailedCategoryAty without any extras.
                        intent.setClass(mContext, DetailedCategoryAty.class);
                        mContext.startActivity(intent);
                    } else if (r_type.getR_type().equals("2")) {
                    } else if (r_type.getR_type().equals("3")) {
                        // The web page receives both the redirect URL and the banner title.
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
                        if (!ToolSP.get(mContext, "auth_token").equals("")) {
                            ;
                        }
                    } else if (r_type.getR_type().equals("9")) {
                        // Login state is read from the stored auth_token string, where empty means
                        // signed out. Without a token, the quick login popup is built and anchored
                        // on the row's homeMan layout; with a token, the coupon screen opens with
                        // target_id.
                        if (ToolSP.get(mContext, "auth_token").equals("")) {
                            QuickLoginPpw mQuickLoginPpw = new QuickLoginPpw(mContext, viewHolder.homeMan);
                            mQuickLoginPpw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                }
                            });
                        } else {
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
                    } else if (r_type.getR_type().equals("13")) {
                        // Types 13 and 14 both open MonthlyFocusListAty with the same "id" extra.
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
                    // Shown only when ToolNetwork reports no connection; no screen is opened in
                    // that case.
                    ToolsToast.showLong(mContext.getResources().getString(R.string.network_str));
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    /**
     * Caches the two looked-up views for each inflated row; getView fills it by hand rather than
     * through view binding.
     */
    static class ViewHolder {
        ImageView deicountItme;
        RelativeLayout homeMan;
    }


}
