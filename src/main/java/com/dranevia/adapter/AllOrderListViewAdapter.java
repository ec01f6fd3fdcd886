/*
 * Fills the product rows of an order. For each product it loads two images through a shared
 * ImageManager, the product picture and a logo. It also sets the name, weight, unit price,
 * quantity, spec text and transport mode. Text is reset on every bind, and the transport row's
 * visibility follows whether a mode is present, so recycled rows don't keep another product's
 * values.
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
import com.dranevia.entity.OrderListAllEntity;
import com.dranevia.imageutils.ImageManager;

import java.util.List;

/**
 * 订单列表里只有一件商品时的商品行
 */
public class AllOrderListViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<OrderListAllEntity.DataBean.ProdListBean> list;
    /**
     * Created once in the constructor and used by every row.
     */
    private ImageManager imageManager;

    public AllOrderListViewAdapter(Context context, List<OrderListAllEntity.DataBean.ProdListBean> list) {
        this.mContext = context;
        this.list = list;
        imageManager = new ImageManager(context);
    }

    @Override
    public int getCount() {
        // A null list produces no rows.
        return list == null ? 0 : list.size();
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.dap_order_details_time, null);
        }
        OrderListAllEntity.DataBean.ProdListBean bean = list.get(position);
        // The product picture comes from pic_url and the logo from logo_pic; both are loaded on
        // every bind.
        imageManager.loadUrlImageto(bean.getPic_url(), (ImageView) convertView.findViewById(R.id.order_itme_img));
        imageManager.loadUrlImageto(bean.getLogo_pic(), (ImageView) convertView.findViewById(R.id.shopping_name));
        ((TextView) convertView.findViewById(R.id.order_itme_title)).setText(bean.getC_name());
        ((TextView) convertView.findViewById(R.id.order_itme_kg)).setText(bean.getWeight() + "g");
        ((TextView) convertView.findViewById(R.id.order_itme_price)).setText("￥" + bean.getProd_price());
        ((TextView) convertView.findViewById(R.id.order_itme_count)).setText("x" + bean.getBuy_num() + "件");
        TextView shoppingGg = (TextView) convertView.findViewById(R.id.shopping_gg);
        // A product with an empty second spec shows only the first, e.g. "规格:红色"; with both set it
        // reads "规格:红色/XL".
        if (bean.getSpec2_val().equals("")) {
            shoppingGg.setText("规格:" + bean.getSpec1_val());
        } else {
            shoppingGg.setText("规格:" + bean.getSpec1_val() + "/" + bean.getSpec2_val());
        }
        TextView shoppingQud = (TextView) convertView.findViewById(R.id.shopping_qud);
        // Hidden when the mode is an empty string and shown otherwise, so a recycled row never
        // shows a stale mode.
        shoppingQud.setVisibility(bean.getTransport_mode().equals("") ? View.GONE : View.VISIBLE);
        shoppingQud.setText(bean.getTransport_mode());
        return convertView;
    }
}
