/*
 * Shows a product's statement entries as rows of title and content, read by position from the
 * given list, with no holder.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranevia.R;
import com.dranevia.entity.ShoppingDetailsEntity;

import java.util.List;

/**
 * 商品详情说明列表
 */
public class ShoppingDetailsPpwAdapter extends BaseAdapter {
    private Context mContext;
    private List<ShoppingDetailsEntity.DataBean.StatementBean> list;

    public ShoppingDetailsPpwAdapter(Context context, List<ShoppingDetailsEntity.DataBean.StatementBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null here; its size is the row count.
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
            // Inflated with a null root, so the row is created detached; both texts are then set
            // on every call, so recycled rows never keep an old entry.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_shopping_details_ppw_itme, null);
        }
        ((TextView) convertView.findViewById(R.id.statement_title)).setText(list.get(position).getTitle());
        ((TextView) convertView.findViewById(R.id.statement_content)).setText(list.get(position).getContent());
        return convertView;
    }
}
