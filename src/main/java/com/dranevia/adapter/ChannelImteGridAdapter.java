/*
 * Shows banner images in a grid and turns a tap on one into opening a screen. Each cell inflates
 * once, keeps its ViewHolder in the view tag, and on every getView loads the bean's image path
 * into the holder's ImageView. The tap listener reads the bean's r_type code and, for the codes it
 * handles, builds an Intent for a matching activity, mostly passing target_id as the "id" extra.
 * Each tap is bracketed by calls into two tracing libraries.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dranevia.R;
import com.dranevia.activity.ABSessionAty;
import com.dranevia.activity.BlacKHorseAty;
import com.dranevia.activity.CategoryAty;
import com.dranevia.activity.MarkSalesListAty;
import com.dranevia.activity.MonthlyFocusListAty;
import com.dranevia.activity.PostsDeailsAty;
import com.dranevia.activity.SearchAty;
import com.dranevia.activity.SessionAty;
import com.dranevia.activity.ShoppersAty;
import com.dranevia.activity.ShoppingDetailsAty;
import com.dranevia.activity.TopicDeailsAty;
import com.dranevia.activity.WebBaseAty;
import com.dranevia.activity.my.FavorbleCouponAty;
import com.dranevia.entity.Banner;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.tools.ToolSP;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 首页广告
 */

public class ChannelImteGridAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * May be null; getCount then reports zero cells, so getView is never asked for one.
     */
    private List<Banner.DataBean> ivList;


    public ChannelImteGridAdapter(Context context,List<Banner.DataBean> ivList) {
        this.mContext = context;
        this.ivList = ivList;
    }

    @Override
    public int getCount() {
        return ivList==null? 0: ivList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the bean.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (v == null) {
            v = LayoutInflater.from(mContext).inflate(R.layout.adp_channel_gv_itme, null);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        // Final so the listener below can capture it; because a recycled view gets a new listener
        // on every bind, a tap always acts on the bean now shown.
        final Banner.DataBean r_type=ivList.get(i);
        // A new ImageManager is built for each cell bind and asked to load image_path into the
        // holder's image.
        ImageManager mImageManager = new ImageManager(mContext);
        mImageManager.loadUrlImageto(r_type.getImage_path(),holder.markImgGv);

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Opens a trace that the exit call at the end of onClick closes.
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // One fresh Intent per tap; each branch sets its own target class and extras.
                Intent    intent =new Intent();
                // getR_type() must be non-null since equals is called on it; codes compare as
                // exact strings, so "01" matches no branch.
                if (r_type.getR_type().equals("1")){
                    intent.setClass(mContext, ABSessionAty.class);
                    intent.putExtra("id", r_type.getTarget_id());
                    mContext.startActivity(intent);

                }else if (r_type.getR_type().equals("2")){
                    intent.setClass(mContext, SessionAty.class);
                    intent.putExtra("id", r_type.getTarget_id());
                    mContext.startActivity(intent);

                }else if (r_type.getR_type().equals("3")){
                    // Code 3 is the web case: it passes redirect_url as "url" and the bean title
                    // as "title" instead of an id.
                    intent.setClass(mContext, WebBaseAty.class);
                    intent.putExtra("url", r_type.getRedirect_url());
                    intent.putExtra("title", r_type.getTitle());
                    mContext.startActivity(intent);

                }else if (r_type.getR_type().equals("4")){
                    intent.setClass(mContext, ShoppingDetailsAty.class);
                    intent.putExtra("id", r_type.getTarget_id());
                    mContext.startActivity(intent);

                }else if (r_type.getR_type().equals("5")){
                    intent.setClass(mContext, TopicDeailsAty.class);
                    intent.putExtra("id", r_type.getTarget_id());
                    mContext.startActivity(intent);

                }else if (r_type.getR_type().equals("6")){
                    intent.setClass(mContext, PostsDeailsAty.class);
                    intent.putExtra("id", r_type.getTarget_id());
                    mContext.startActivity(intent);
                }else if (r_type.getR_type().equals("7")){
                    intent.setClass(mContext, MarkSalesListAty.class);
                    intent.putExtra("id", r_type.getTarget_id());
                    mContext.startActivity(intent);

                }else if (r_type.getR_type().equals("8")){
                    if (!ToolSP.get(mContext, "auth_token").equals("")) {
                    } else {

                    }

                }else if (r_type.getR_type().equals("9")){
                    intent.setClass(mContext, FavorbleCouponAty.class);
                    intent.putExtra("id", r_type.getTarget_id());
                    mContext.startActivity(intent);

                }else if (r_type.getR_type().equals("10")){
                    intent.setClass(mContext, CategoryAty.class);
                    intent.putExtra("id", r_type.getTarget_id());
                    mContext.startActivity(intent);

                }else if (r_type.getR_type().equals("11")){
                    // Code 11 opens search with no extras at all.
                    intent.setClass(mContext, SearchAty.class);
                    mContext.startActivity(intent);

                }else if (r_type.getR_type().equals("12")){

                }else if (r_type.getR_type().equals("13")){
                    // Codes 13 and 14 open the same activity with the same "id" extra.
                    intent.setClass(mContext, MonthlyFocusListAty.class);
                    intent.putExtra("id", r_type.getTarget_id());
                    mContext.startActivity(intent);

                }else if (r_type.getR_type().equals("14")){
                    intent.setClass(mContext, MonthlyFocusListAty.class);
                    intent.putExtra("id", r_type.getTarget_id());
                    mContext.startActivity(intent);
                }else if (r_type.getR_type().equals("15")){
                    intent.setClass(mContext, BlacKHorseAty.class);
                    intent.putExtra("id", r_type.getTarget_id());
                    mContext.startActivity(intent);
                }else if (r_type.getR_type().equals("16")){
                    intent.setClass(mContext, ShoppersAty.class);
                    intent.putExtra("id", r_type.getTarget_id());
                    mContext.startActivity(intent);
                }
                // Runs after every branch, including codes that start no screen, so each opened
                // trace is closed.
                NBSEventTraceEngine.onClickEventExit();
            }
        });



        return v;
    }

    /**
     * Holder for one grid cell; ButterKnife fills markImgGv from the inflated view in the
     * constructor.
     */
    static class ViewHolder {
        @Bind(R.id.mark_img_gv)
        ImageView markImgGv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
