/*
 * Fills dialog rows for a list of transport options. Each row shows the option's title, its
 * description, its shipping fee prefixed with ￥, and a selection icon chosen from its is_selected
 * flag. Rows are recycled through a ViewHolder bound by ButterKnife, and the adapter keeps no
 * selection state of its own.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevia.R;
import com.dranevia.entity.OrderConfirmEntity;

import java.util.List;

public class TransportDialogAdapter extends BaseAdapter {
    List<OrderConfirmEntity.DataBean.TransportInfoBean> rootstr;
    Context mContext;

    public TransportDialogAdapter(Context mContext, List<OrderConfirmEntity.DataBean.TransportInfoBean> text) {
        this.mContext = mContext;
        this.rootstr = text;
    }
    @Override
    public int getCount() {
        // Reads rootstr directly, so the list must be non-null.
        return rootstr.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the TransportInfoBean at it.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated and bound only when no recycled view is passed in; otherwise the
        // holder stored in its tag is reused.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.dialog_transport_choose_itme, null);
            holder=new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final OrderConfirmEntity.DataBean.TransportInfoBean dataBean=rootstr.get(position);
        holder.paymentZfbText.setText(dataBean.getTitle());
        holder.paymentZfbTextCon.setText(dataBean.getDescription());
        // The fee is concatenated as returned, with no formatting; for example, a shipping_fee of
        // 10 shows as ￥10.
        holder.paymentZfbTextMonth.setText("￥"+dataBean.getShipping_fee());
        // Only the exact string "1" selects cart_select; any other value, such as "0", gives
        // cart_select_normalx. getIs_selected must not return null, because equals is called on
        // it.
        if(dataBean.getIs_selected().equals("1")){
            holder.zImgO.setBackgroundResource(R.mipmap.cart_select);
        }else {
            holder.zImgO.setBackgroundResource(R.mipmap.cart_select_normalx);
        }
        return view;
    }
    static class ViewHolder {
        @Bind(R.id.payment_zfb_text)
        TextView paymentZfbText;
        @Bind(R.id.payment_zfb_text_con)
        TextView paymentZfbTextCon;
        @Bind(R.id.payment_zfb_month)
        TextView paymentZfbTextMonth;
        @Bind(R.id.z_img_o)
        ImageView zImgO;
        @Bind(R.id.lin_zhuan)
        RelativeLayout linZhuan;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
