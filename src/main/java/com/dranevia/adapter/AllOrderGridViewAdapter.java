/*
 * Shows the product images of an order in a row of grid cells. There is one cell per product, and
 * each cell's picture is loaded from the product's pic_url by one ImageManager that the adapter
 * creates and keeps. A null product list gives zero cells.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dranevia.R;
import com.dranevia.entity.OrderListAllEntity;
import com.dranevia.imageutils.ImageManager;

import java.util.List;

/**
 * 订单列表里多件商品时横排的商品图片
 */
public class AllOrderGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<OrderListAllEntity.DataBean.ProdListBean> list;
    /**
     * Created once in the constructor and reused for every cell.
     */
    private ImageManager imageManager;

    public AllOrderGridViewAdapter(Context context, List<OrderListAllEntity.DataBean.ProdListBean> list) {
        this.mContext = context;
        this.list = list;
        imageManager = new ImageManager(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows nothing instead of failing.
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
            // Inflated with the parent but not attached, so the item layout's own size settings
            // apply inside the grid.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_all_order_grid_itme, parent, false);
        }
        // Loaded on every bind, so recycled cells always show the current product's image.
        imageManager.loadUrlImageto(list.get(position).getPic_url(), (ImageView) convertView.findViewById(R.id.order_grid_img));
        return convertView;
    }
}
