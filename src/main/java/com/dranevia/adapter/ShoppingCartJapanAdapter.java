/*
 * Lists shopping-cart groups, each row holding a nested list view that shows that group's items
 * through an item adapter. The item adapter is picked by the hosting context: the cart activity
 * gets one that receives the activity itself, and any other context gets the context-based one.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dranevia.R;
import com.dranevia.activity.ShoppingCartAty;
import com.dranevia.entity.ShoppingCartEntity;
import com.dranevia.view.custormView.CustormListView;

import java.util.List;

/**
 * 购物车日本直邮分组，每组的商品由购物车页面(ShoppingCartAty)或购物车Fragment的商品适配器显示
 */
public class ShoppingCartJapanAdapter extends BaseAdapter {
    private Context mContext;
    private List<ShoppingCartEntity.DataBean.JpBean.ItemsBean> list;

    public ShoppingCartJapanAdapter(Context context, List<ShoppingCartEntity.DataBean.JpBean.ItemsBean> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_shopping_cart_japan_itme, null);
        }
        CustormListView japanItmeList = (CustormListView) convertView.findViewById(R.id.japan_itme_list);
        List<ShoppingCartEntity.DataBean.JpBean.ItemsBean.ItemsBean1> items = list.get(position).getItems();
        // The context type is checked on each bind to choose the item adapter; both kinds receive
        // the group's items and false.
        if (mContext instanceof ShoppingCartAty) {
            // A fresh inner adapter is set on every bind, so a recycled row always shows the items
            // of the group at this position.
            japanItmeList.setAdapter(new ShoppingToCartJapanItmeAdapter((ShoppingCartAty) mContext, items, false));
        } else {
            japanItmeList.setAdapter(new ShoppingCartJapanItmeAdapter(mContext, items, false));
        }
        return convertView;
    }
}
