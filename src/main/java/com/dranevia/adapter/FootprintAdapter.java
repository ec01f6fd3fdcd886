/*
 * Always reports zero items, so a list using it stays empty and never asks it for a view. getItem
 * and getItemId just echo the position, and getView hands back the recycled view unchanged.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 我的足迹：没有足迹数据来源，列表为空
 */
public class FootprintAdapter extends BaseAdapter {
    private Context mContext;

    public FootprintAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
