/*
 * Supplies grid cells from a list of Banner.DataBean entries, where each cell shows the entry's
 * image and, when tapped, opens a screen picked by its r_type string. getView reuses a recycled
 * cell through its ViewHolder tag. On every call it reloads the image and replaces the click
 * listener, so a recycled cell is rebound to its current position. The tap handler needs a network
 * connection before it starts any activity, and for r_type "9" it also needs a stored auth_token.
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
import com.dranevia.tools.ToolNetwork;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolsToast;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class HomeBaseGridviewAdapter extends BaseAdapter {
    /**
     * Holds the caller's list itself rather than a copy, so its size and order decide the cells.
     */
    private List<Banner.DataBean> ivList;
    private Context mContext;

    public HomeBaseGridviewAdapter(Context context, List<Banner.DataBean> ivList) {
        this.mContext = context;
        this.ivList = ivList;
    }


    @Override
    public int getCount() {
        return ivList.size() == 0 ? 0 : ivList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the entry itself, while getItemId returns only the position.
        return ivList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A null parent means the root's layout_ attributes are not turned into LayoutParams
            // for the cell.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_home_base_itme, null);
            // The holder is stored as the tag so that a recycled convertView skips the lookup that
            // ButterKnife performs.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        final Banner.DataBean r_type = ivList.get(position);

        ImageManager imageManager = new ImageManager(mContext);
        // Loaded on every call, recycled cells included, so the image view is pointed at this
        // position's picture.
        imageManager.loadUrlImageto(r_type.getImage_path(), holder.discussImg);

        // A final copy lets the anonymous listener anchor the login popup to this cell's image.
        final ViewHolder finalHolder = holder;
        // Replaced on each call, so a recycled cell never routes with the entry of its earlier
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Offline, no screen opens, and the network_str text is shown as a long toast
                // instead.
                if (ToolNetwork.isAvailable(mContext)) {
                    Intent intent = new Intent();
                    // Each branch calls equals on getR_type(), so a null r_type throws, and a
                    // value with no branch here, such as "5" or "8", does nothing. Example: r_type
                    // "10" with target_id "42" opens CategoryAty with extra id="42".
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
                        // Type 3 passes the redirect URL and the title to WebBaseAty instead of
                        // the target id.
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
                    } else if (r_type.getR_type().equals("9")) {
                        // Type 9 shows the quick-login popup anchored to this cell's image when
                        // auth_token is empty. It opens FavorbleCouponAty with the target id only
                        // once a token is stored. The popup's dismiss listener does nothing, so
                        // the tap is not repeated after login.
                        if (ToolSP.get(mContext, "auth_token").equals("")) {
                            QuickLoginPpw mQuickLoginPpw = new QuickLoginPpw(mContext, finalHolder.discussImg);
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
                        // type 12 has no action

                    }
                    else if (r_type.getR_type().equals("13")) {
                        // Types 13 and 14 open the same screen with only the target id as an
                        // extra, so that screen cannot tell them apart.
                        intent.setClass(mContext, MonthlyFocusListAty.class);
                        intent.putExtra("id",r_type.getTarget_id());
                        mContext.startActivity(intent);

                    }else if (r_type.getR_type().equals("14")) {
                        intent.setClass(mContext, MonthlyFocusListAty.class);
                        intent.putExtra("id",r_type.getTarget_id());
                        mContext.startActivity(intent);

                    }else if (r_type.getR_type().equals("15")) {
                        intent.setClass(mContext, BlacKHorseAty.class);
                        intent.putExtra("id",r_type.getTarget_id());
                        mContext.startActivity(intent);

                    }else if (r_type.getR_type().equals("16")) {
                        intent.setClass(mContext, ShoppersAty.class);
                        intent.putExtra("id",r_type.getTarget_id());
                        mContext.startActivity(intent);

                    }
                } else {
                    ToolsToast.showLong(mContext.getResources().getString(R.string.network_str));

                }

                // Closes the trace opened on entry; it runs after every branch, including the
                // offline toast, unless a branch throws.
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }


    /**
     * ButterKnife.bind fills discussImg through HomeBaseGridviewAdapter$ViewHolder$$ViewBinder.
     */
    static class ViewHolder {
        @Bind(R.id.discuss_img)
        ImageView discussImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


}
