/*
 * Shows promotion products in a list, one row per item of the list given to the constructor. Rows
 * come from the one-argument getView(position), which inflates a fresh row on every call and fills
 * in the image, title, description, current price and struck-through original price. Clicking a
 * row opens the product detail screen with the item's product id. The standard three-argument
 * getView hands back the view it was given unchanged, so it builds no rows.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.dranevia.entity.HomeSalseEntity;
import com.dranevia.imageutils.ImageManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class HomeSalesAdapter extends BaseAdapter {
    private Context mCntext;
    private LayoutInflater mIinflater;

    /**
     * Backing list shared by getCount, getItem and getView(position); positions are indexes into
     * it, so it must be non-null and a position must be below its size.
     */
    private List<HomeSalseEntity.DataBean> ivList;

    public HomeSalesAdapter(Context context, List<HomeSalseEntity.DataBean> ivList) {
        this.mCntext = context;
        this.ivList = ivList;
        this.mIinflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return ivList.size();
    }

    @Override
    public Object getItem(int position) {
        return ivList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        return convertView;
    }

    /**
     * 构建促销商品条目视图，点击跳转商品详情
     */
    public View getView(final int position) {
        // Inflated with a null parent and never recycled, so each call builds a new row and new
        // child lookups.
        View view = mIinflater.inflate(R.layout.adp_home_salse_itme, null);
        ImageView img_salse = (ImageView) view.findViewById(R.id.img_salse);//  精美促销商品图片

        TextView salse_title = (TextView) view.findViewById(R.id.salse_title);//  商品标题

        TextView salse_content = (TextView) view.findViewById(R.id.salse_content);//  商品描述

        TextView salse_now_price = (TextView) view.findViewById(R.id.salse_now_price);// 当前价格

        TextView order = (TextView) view.findViewById(R.id.order);// 标签

        TextView endTimeView = (TextView) view.findViewById(R.id.end_tiem);// 结束时间

        TextView salse_original_price = (TextView) view.findViewById(R.id.salse_original_price);// 原价格

        // A new ImageManager is created for every row built.
        ImageManager mImageManager = new ImageManager(mCntext);

        final HomeSalseEntity.DataBean bean = ivList.get(position);

        mImageManager.loadUrlImage(bean.getImage_path(), img_salse);

        // equals("") throws if the tag is null; an empty tag leaves the label with whatever text
        // the layout gives it.
        if (!bean.getTag().equals("")) {
            order.setText(bean.getTag());
        }
        order.setVisibility(View.GONE);

        salse_title.setText(bean.getTitle());
        salse_content.setText(bean.getDescp());
        // The current price gets a "￥" prefix, while the original price on the next line is shown
        // as the raw string.
        salse_now_price.setText("￥" + bean.getFs_price());

        salse_original_price.setText(bean.getPrice());
        // setFlags replaces the whole flag set of this view's paint with strike-through alone,
        // marking the text as the former price.
        salse_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        view.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Analytics click hooks; this enter call is paired with the exit call after
                // startActivity.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // 跳往商品详情页
                Intent intent = new Intent(mCntext, ShoppingDetailsAty.class);
                // The detail screen reads the product id from the "id" extra; bean is the final
                // copy captured for this row.
                intent.putExtra("id", bean.getProd_id());
                mCntext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return view;
    }
}
