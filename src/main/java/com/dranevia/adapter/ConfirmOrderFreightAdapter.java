/*
 * Lists the order's shipping entries, one row each with a name and a fee line. The fee line gets a
 * parenthesised note only when the entry's info is non-empty; otherwise it shows the bare fee.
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
 * 确认订单的运费列表
 */
public class ConfirmOrderFreightAdapter extends BaseAdapter {
    private Context mContext;
    private List<OrderConfirmEntity.DataBean.CartShippingBean> list;

    public ConfirmOrderFreightAdapter(Context context, List<OrderConfirmEntity.DataBean.CartShippingBean> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_confirm_order_freight_itme, null);
        }
        OrderConfirmEntity.DataBean.CartShippingBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.freight_name)).setText(bean.getName());
        // With fee "10", info "" gives "￥10" and info "X" gives "￥10   (X)". Both branches write
        // the same view, so a recycled row never keeps an old note. info must be non-null because
        // equals is called on it.
        if (bean.getInfo().equals("")) {
            ((TextView) convertView.findViewById(R.id.freight_fee)).setText("￥" + bean.getFee());
        } else {
            ((TextView) convertView.findViewById(R.id.freight_fee)).setText("￥" + bean.getFee() + "   (" + bean.getInfo() + ")");
        }
        return convertView;
    }
}
