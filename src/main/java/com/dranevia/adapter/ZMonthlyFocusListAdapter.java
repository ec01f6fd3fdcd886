/*
 * Lists this period's products with a rank badge, image, name, category, sales count and price,
 * and opens the product page on tap. Rows reuse a ViewHolder stored in the tag, and the badge is
 * derived from the row position, not from the product data.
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
import com.dranevia.entity.MonthlyFocusListEnrity;
import com.dranevia.imageutils.ImageManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 风向标本期商品：排名角标、图片、名称、分类、销量和价格，点击打开商品详情
 */
public class ZMonthlyFocusListAdapter extends BaseAdapter {
    Context mContext;
    List<MonthlyFocusListEnrity.DataBean.NowProdsBean> prods;

    public ZMonthlyFocusListAdapter(Context context, List<MonthlyFocusListEnrity.DataBean.NowProdsBean> products) {
        this.mContext = context;
        this.prods = products;
    }

    @Override
    public int getCount() {
        return prods == null ? 0 : prods.size();
    }

    @Override
    public Object getItem(int position) {
        return prods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_monthly_focus_list_itme, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MonthlyFocusListEnrity.DataBean.NowProdsBean bean = prods.get(position);
        // After the image, the badge name is built from the position, so position 0 looks up top1;
        // getIdentifier returns 0 when no such mipmap exists, and a 0 background clears the badge,
        // which also clears any badge left on a recycled row.
        new ImageManager(mContext).loadUrlImageto(bean.getImage_path(), holder.orderItmeImg);
        // 角标 top1 到 top50 按位置排列，之后没有角标
        holder.qualifying.setBackgroundResource(mContext.getResources().getIdentifier("top" + (position + 1), "mipmap", mContext.getPackageName()));
        holder.homeHotweatrherTitle.setText(bean.getProd_name());
        holder.homeHotweatrherContent.setText(bean.getC_name());
        // Sales reads as 销量：N件, so a count of 12 gives 销量：12件.
        holder.sales.setText("销量：" + bean.getSales_count() + "件");
        // A tg_price equal to the string 0 means prod_price is shown; otherwise tg_price is shown,
        // so tg_price 79 with prod_price 99 gives ￥79, while tg_price 0 gives ￥99.
        if (bean.getTg_price().equals("0")) {
            holder.mone.setText("￥" + bean.getProd_price());
        } else {
            holder.mone.setText("￥" + bean.getTg_price());
        }
        // The listener is replaced on each bind so a recycled row opens its current product; the
        // trace calls bracket starting the detail screen with the id extra.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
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

    static class ViewHolder {
        ImageView qualifying;
        ImageView orderItmeImg;
        TextView homeHotweatrherTitle;
        TextView homeHotweatrherContent;
        TextView mone;
        TextView sales;

        /**
         * Ids are resolved once per inflated row; qualifying is the view whose background becomes
         * the position badge.
         */
        ViewHolder(View view) {
            qualifying = (ImageView) view.findViewById(R.id.Qualifying);
            orderItmeImg = (ImageView) view.findViewById(R.id.order_itme_img);
            homeHotweatrherTitle = (TextView) view.findViewById(R.id.home_hotweatrher_title);
            homeHotweatrherContent = (TextView) view.findViewById(R.id.home_hotweatrher_content);
            mone = (TextView) view.findViewById(R.id.mone);
            sales = (TextView) view.findViewById(R.id.sales);
        }
    }
}
