/*
 * Shows collected products in a grid. Each cell loads its image through loadResImage using the
 * Bean1's image value and shows the item's name and address. The list is used as passed in, and
 * its size is the cell count.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranevia.R;
import com.dranevia.entity.text.Bean1;
import com.dranevia.imageutils.ImageManager;

import java.util.List;

/**
 * 收藏商品网格
 */
public class CartCollectAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Used by reference, so the grid reflects the caller's list when it rebinds.
     */
    private List<Bean1> list;

    public CartCollectAdapter(Context context, List<Bean1> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_cart_collect_itme, null);
        }
        Bean1 bean = list.get(position);
        // The image value goes through loadResImage rather than the URL loader used by the order
        // adapters. A new ImageManager is created for every bind.
        new ImageManager(mContext).loadResImage(bean.getImage(), (ImageView) convertView.findViewById(R.id.collect_img));
        ((TextView) convertView.findViewById(R.id.collect_name)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.collect_address)).setText(bean.getAddress());
        return convertView;
    }
}
