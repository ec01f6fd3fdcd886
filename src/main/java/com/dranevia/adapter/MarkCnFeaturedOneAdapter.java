/*
 * Feeds a list of CnitmeEnriry product entries into an AdapterView, one row per entry. getView
 * reuses rows through a ViewHolder stored as the row's tag. It fills the image, name and price, a
 * sales count shortened for large values, and a rank badge, then sets a click listener that opens
 * ShoppingDetailsAty for that product. The holder records the badge's typeface as inflated, so a
 * recycled row that last showed a ranked entry can be put back to it for a rank "0" entry.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dranevia.R;
import com.dranevia.activity.ShoppingDetailsAty;
import com.dranevia.effect.GoodView;
import com.dranevia.entity.CnitmeEnriry;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.tools.ToolString;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class MarkCnFeaturedOneAdapter extends BaseAdapter {
    public static final int DF_SUCCESS = 0x3FE;
    public static final int DF_ERROR = DF_SUCCESS + 1;
    GoodView mGoodView;

    private Context mContext;
    private List<CnitmeEnriry.DataBean.ProdsBean> ivList;
    ViewHolder holder = null;
    ImageManager mImageManager;

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show once the adapter is
     * notified. A null list fails at the first getCount.
     */
    public MarkCnFeaturedOneAdapter(Context mContext, List<CnitmeEnriry.DataBean.ProdsBean> ivList) {
        this.mContext = mContext;
        this.ivList = ivList;
        mImageManager = new ImageManager(mContext);
        mGoodView = new GoodView(mContext);

    }

    @Override
    public int getCount() {
        // An empty list gives zero rows, and a null list throws here.
        if (ivList.size() == 0) {
            return 0;
        }
        return ivList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean itself, and position must lie in [0, size).
        return ivList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // holder kept as the tag. Otherwise the tag stored earlier is read back.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.adp_mark_jap_one_itme, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageManager mImageManager = new ImageManager(mContext);
        // The bean is final so the click listener below can capture it.
        final CnitmeEnriry.DataBean.ProdsBean bean = ivList.get(position);
        mImageManager.loadUrlImage(bean.getImage_path(), holder.orderItmeImg);
        holder.homeHotweatrherTitle.setText(bean.getProd_name());
        holder.mone.setText("￥" + bean.getProd_price());
        String Sales_count = bean.getSales_count();
        // Counts of 100000 or more are shortened to their count of 万 plus "万件". For example,
        // "123456" becomes "12万件". Smaller counts show in full, so "532" becomes "532件".
        if (ToolString.stringToInt(Sales_count) >= 100000) {
            // With six or more characters the substring end is at least 2, for example "100000"
            // gives "10".
            if (Sales_count.length() >= 6)
                holder.sales.setText(Sales_count.substring(0, Sales_count.length() - 4) + "万件");
        } else {
            holder.sales.setText(Sales_count + "件");
        }
        // Rank "0" marks a featured entry: the badge shows a two-line label and the category name
        // is hidden. getRank must not return null, or equals throws.
        if (bean.getRank().equals("0")) {
            holder.nameno.setText("特别\n推荐");
            // Restoring the typeface recorded in the holder undoes the monospace italic that a
            // recycled row may carry from a ranked entry.
            holder.nameno.setTypeface(holder.namenoTypeface, Typeface.NORMAL);
            holder.name.setVisibility(View.GONE);
        } else {
            // A ranked entry such as rank "3" shows "No.3". The name is made visible again because
            // a recycled row may have hidden it.
            holder.nameno.setText("No." + bean.getRank());
            holder.name.setText(bean.getC_name());
            holder.name.setVisibility(View.VISIBLE);
            // Ranked rows show the number in monospace italic.
            holder.nameno.setTypeface(Typeface.MONOSPACE, Typeface.ITALIC);

        }
        // Each call replaces the row's previous listener, so a recycled row always opens the
        // product it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The enter and exit calls bracket the handler for the trace engine, and VdsAgent
                // is told of the click.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(mContext, ShoppingDetailsAty.class);
                intent.putExtra("id", bean.getProd_id());
                // Starting an activity this way needs mContext to be an Activity, or the intent
                // would need a new-task flag.
                mContext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    /**
     * Maps a zero-based position to its badge drawable, for example 0 to top1 and 19 to top20. Any
     * other value, negatives included, falls back to top1.
     */
    private void switchIcon(int position,ImageView img){
        switch (position) {
            case 0:
                img.setBackgroundResource(R.mipmap.top1);
                break;
            case 1:
                img.setBackgroundResource(R.mipmap.top2);
                break;
            case 2:
                img.setBackgroundResource(R.mipmap.top3);
                break;
            case 3:
                img.setBackgroundResource(R.mipmap.top4);
                break;
            case 4:
                img.setBackgroundResource(R.mipmap.top5);
                break;
            case 5:
                img.setBackgroundResource(R.mipmap.top6);
                break;
            case 6:
                img.setBackgroundResource(R.mipmap.top7);
                break;
            case 7:
                img.setBackgroundResource(R.mipmap.top8);
                break;
            case 8:
                img.setBackgroundResource(R.mipmap.top9);
                break;
            case 9:
                img.setBackgroundResource(R.mipmap.top10);
                break;
            case 10:
                img.setBackgroundResource(R.mipmap.top11);
                break;
            case 11:
                img.setBackgroundResource(R.mipmap.top12);
                break;
            case 12:
                img.setBackgroundResource(R.mipmap.top13);
                break;
            case 13:
                img.setBackgroundResource(R.mipmap.top14);
                break;
            case 14:
                img.setBackgroundResource(R.mipmap.top15);
                break;
            case 15:
                img.setBackgroundResource(R.mipmap.top16);
                break;
            case 16:
                img.setBackgroundResource(R.mipmap.top17);
                break;
            case 17:
                img.setBackgroundResource(R.mipmap.top18);
                break;
            case 18:
                img.setBackgroundResource(R.mipmap.top19);
                break;
            case 19:
                img.setBackgroundResource(R.mipmap.top20);
                break;
            default:
                img.setBackgroundResource(R.mipmap.top1);
                break;
        }
    }

    /**
     * Holds the row's bound views so getView does not look them up again for a recycled row.
     */
    static
    class ViewHolder {


        @Bind(R.id.order_itme_img)
        ImageView orderItmeImg;
        @Bind(R.id.home_hotweatrher_title)
        TextView homeHotweatrherTitle;
        @Bind(R.id.home_hotweatrher_content)
        TextView homeHotweatrherContent;
        @Bind(R.id.mone)
        TextView mone;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.nameno)
        TextView nameno;
        @Bind(R.id.sales)
        TextView sales;

        /**
         * The badge typeface as set by the layout. It is read once at creation, before getView can
         * change it.
         */
        Typeface namenoTypeface;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // This must follow bind, since nameno is null until then.
            namenoTypeface = nameno.getTypeface();
        }


    }
}
