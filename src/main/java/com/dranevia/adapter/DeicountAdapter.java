/*
 * Shows the user's coupons in the coupon-picker row layout, mapping string codes from each entry
 * onto images, labels and a unit. is_use decides usability, business_type the scope label and
 * r_condition the unit. Every branch writes each view it touches, so recycled rows carry nothing
 * over.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranevia.R;
import com.dranevia.entity.DeicountEntity;

import java.util.List;

/**
 * 我的优惠券列表，行布局与选择优惠券相同
 */
public class DeicountAdapter extends BaseAdapter {
    private Context mContext;
    private List<DeicountEntity.DataBean> list;

    public DeicountAdapter(Context context, List<DeicountEntity.DataBean> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_select_conpon_itme, null);
        }
        DeicountEntity.DataBean bean = list.get(position);
        ImageView deicountItme = (ImageView) convertView.findViewById(R.id.deicount_itme);
        RelativeLayout manImg = (RelativeLayout) convertView.findViewById(R.id.man_img);
        ImageView jiaob = (ImageView) convertView.findViewById(R.id.jiaob);
        TextView conCName = (TextView) convertView.findViewById(R.id.con_c_name);
        TextView conMoney = (TextView) convertView.findViewById(R.id.con_money);
        TextView conStatus = (TextView) convertView.findViewById(R.id.con_status);
        //is_use 1 可用，其它为不可用
        if (bean.getIs_use().equals("1")) {
            deicountItme.setImageResource(R.mipmap.bg_jpic1);
            manImg.setBackgroundResource(R.mipmap.bg_c2);
            // Hiding the corner badge here matters on reuse. A row first bound to an unusable
            // coupon would otherwise keep showing it.
            jiaob.setVisibility(View.GONE);
        } else {
            deicountItme.setImageResource(R.mipmap.bg_jpic0);
            manImg.setBackgroundResource(R.mipmap.bg_c0);
            jiaob.setImageResource(R.mipmap.c_no);
            jiaob.setVisibility(View.VISIBLE);
        }
        // business_type "jp" gives "直邮", "cn" gives "保税", and any other value gives "全场". The
        // comparisons need a non-null value.
        if (bean.getBusiness_type().equals("jp")) {
            conCName.setText("直邮");
        } else if (bean.getBusiness_type().equals("cn")) {
            conCName.setText("保税");
        } else {
            conCName.setText("全场");
        }
        // The value and its unit go to separate views. r_value "8" with r_condition "2" reads 8
        // and 折, while any other r_condition pairs the value with 元.
        conMoney.setText(bean.getR_value());
        conStatus.setText(bean.getR_condition().equals("2") ? "折" : "元");
        ((TextView) convertView.findViewById(R.id.con_name)).setText(bean.getSimple_title());
        ((TextView) convertView.findViewById(R.id.con_time)).setText("起止时间：" + bean.getUse_start_time() + " ~ " + bean.getUse_end_time());
        return convertView;
    }
}
