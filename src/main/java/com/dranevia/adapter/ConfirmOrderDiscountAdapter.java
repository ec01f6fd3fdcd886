/*
 * Lists the order's discount entries, one row each with a name, a title and a negative amount.
 * Rows are recycled. Each bind looks the three text views up again and overwrites all of them, so
 * no text from a previous row survives reuse.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranevia.R;
import com.dranevia.entity.OrderConfirmEntity;

import java.util.List;

/**
 * 确认订单的优惠列表
 */
public class ConfirmOrderDiscountAdapter extends BaseAdapter {
    private Context mContext;
    private List<OrderConfirmEntity.DataBean.CartDiscountBean> list;

    public ConfirmOrderDiscountAdapter(Context context, List<OrderConfirmEntity.DataBean.CartDiscountBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null, since size is called on it unchecked.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_confirm_order_discount_itme, null);
        }
        // The amount gets a leading minus and currency sign and is otherwise shown as given. For
        // example, amount "5" becomes "-￥5".
        OrderConfirmEntity.DataBean.CartDiscountBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.discount_name)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.discount_title)).setText(bean.getShow_title());
        ((TextView) convertView.findViewById(R.id.discount_amount)).setText("-￥" + bean.getAmount());
        return convertView;
    }
}
