/*
 * Shows an order's discount entries as list rows, one row per element of the given list, with name
 * and title in one text view and the amount as a deduction in another.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranevia.R;
import com.dranevia.entity.OrderDetailsEntity;

import java.util.List;

/**
 * 订单详情的优惠活动列表
 */
public class OrderDetailsDiscountAdapter extends BaseAdapter {
    private Context mContext;
    private List<OrderDetailsEntity.DataBean.DiscountListBean> list;

    public OrderDetailsDiscountAdapter(Context context, List<OrderDetailsEntity.DataBean.DiscountListBean> list) {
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
            // attachToRoot is false because the AdapterView adds the row itself; the parent is
            // passed only so the row's layout params are read.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_discount_itme, parent, false);
        }
        // Both texts are set on every call, new or recycled, so a reused row never keeps a
        // previous discount; for example amount 10 is shown as -￥10.
        OrderDetailsEntity.DataBean.DiscountListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.discount_name)).setText(bean.getName() + " " + bean.getShow_title());
        ((TextView) convertView.findViewById(R.id.discount_amount)).setText("-￥" + bean.getAmount());
        return convertView;
    }
}
