/*
 * Shows one image per grid cell, loading each string of the given list into the cell's ImageView
 * as an image address. Cells are recycled but keep no holder, and a new ImageManager is created on
 * every bind. The cells have no click handling.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dranevia.R;
import com.dranevia.imageutils.ImageManager;

import java.util.List;

/**
 * 频道图片格子，每格显示一张图片地址
 */
public class ChannelAdapterGrid extends BaseAdapter {
    private Context mContext;
    private List<String> mList;

    public ChannelAdapterGrid(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list yields an empty grid rather than an exception.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_channel_gv_itme, null);
        }
        // Without a holder, this lookup runs again for recycled cells too.
        ImageView img = (ImageView) convertView.findViewById(R.id.mark_img_gv);
        new ImageManager(mContext).loadUrlImageto(mList.get(position), img);
        return convertView;
    }
}
