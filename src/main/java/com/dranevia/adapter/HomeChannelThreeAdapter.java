/*
 * Uses HomeSalesAdapter's data and binding, but answers every getView with the inherited
 * one-argument getView.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dranevia.entity.HomeSalseEntity;

import java.util.List;

/**
 * 频道页的促销商品格子：条目与 HomeSalesAdapter 相同，由 GridView 直接取用
 */
public class HomeChannelThreeAdapter extends HomeSalesAdapter {

    public HomeChannelThreeAdapter(Context context, List<HomeSalseEntity.DataBean> ivList) {
        super(context, ivList);
    }

    /**
     * convertView and parent are not passed on, so the returned view comes from that overload
     * alone.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getView(position);
    }
}
