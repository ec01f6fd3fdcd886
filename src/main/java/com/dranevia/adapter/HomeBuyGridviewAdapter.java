/*
 * Binds hot product entries into grid cells and opens the product detail screen for the tapped
 * cell. The constructor keeps the caller's list. setListAll appends a page and clear swaps in a
 * new page, and both end with notifyDataSetChanged. Each cell inflates adp_home_buy_itme once and
 * caches its four views in ViewHolder through the view tag, and CategoryAdapter relies on the same
 * holder. Price and group-size text come from string fields compared against "0".
 */
package com.dranevia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dranevia.R;
import com.dranevia.activity.ShoppingDetailsAty;
import com.dranevia.entity.HotProductsEntity;
import com.dranevia.imageutils.ImageManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 更多商品格子，可分页追加；点击打开商品详情
 */
public class HomeBuyGridviewAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * This list is shared with the caller and changed in place by the paging methods. getCount
     * treats null as empty, but the paging methods need it non-null.
     */
    private List<HotProductsEntity.DataBean> myDataset;

    public HomeBuyGridviewAdapter(Context context, List<HotProductsEntity.DataBean> myDataset) {
        this.mContext = context;
        this.myDataset = myDataset;
    }

    /**
     * For example, 20 entries plus a page of 10 give 30 cells after the refresh.
     */
    public void setListAll(List<HotProductsEntity.DataBean> list) {
        myDataset.addAll(list);
        notifyDataSetChanged();
    }

    public void clear(List<HotProductsEntity.DataBean> list) {
        // Clearing before the append makes this a replace: afterwards only the given page is
        // shown.
        myDataset.clear();
        setListAll(list);
    }

    @Override
    public int getCount() {
        return myDataset == null ? 0 : myDataset.size();
    }

    @Override
    public Object getItem(int position) {
        return myDataset.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_home_buy_itme, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The tag holds a ViewHolder because every view this adapter inflates gets one before
            // it is returned.
            holder = (ViewHolder) convertView.getTag();
        }
        final HotProductsEntity.DataBean bean = myDataset.get(position);
        new ImageManager(mContext).loadUrlImageto(bean.getImage_path(), holder.discussImg);
        holder.discussTitle.setText(bean.getProd_name());
        // tg_price is used unless it is "0". tg_price "79" shows "￥79", and tg_price "0" with
        // prod_price "99" shows "￥99".
        holder.discussName.setText("￥" + (bean.getTg_price().equals("0") ? bean.getProd_price() : bean.getTg_price()));
        // Setting "" for gb_num "0" is needed so a recycled cell drops an earlier label such as
        // "(3人团）".
        holder.tuanPriceRen.setText(bean.getGb_num().equals("0") ? "" : "(" + bean.getGb_num() + "人团）");
        // The listener is registered again on every bind, so the click follows the bean shown now,
        // not the one the recycled cell first held.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The enter and exit tracing calls wrap the navigation code in that order.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(mContext, ShoppingDetailsAty.class);
                intent.putExtra("id", bean.getProd_id());
                mContext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    /**
     * adp_home_buy_itme 的商品图、名称、价格和拼团人数，CategoryAdapter 也用它
     */
    static class ViewHolder {
        ImageView discussImg;
        TextView discussTitle;
        TextView discussName;
        TextView tuanPriceRen;

        /**
         * The four views are looked up once per inflated cell, so these ids must exist in any
         * layout this holder is built on.
         */
        ViewHolder(View view) {
            discussImg = (ImageView) view.findViewById(R.id.discuss_img);
            discussTitle = (TextView) view.findViewById(R.id.discuss_title);
            discussName = (TextView) view.findViewById(R.id.discuss_name);
            tuanPriceRen = (TextView) view.findViewById(R.id.tuan_price_ren);
        }
    }
}
