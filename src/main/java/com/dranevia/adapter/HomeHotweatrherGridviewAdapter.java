/*
 * Backs a grid of featured products, binding each ProdsBean's image, name and price into a cell
 * and overlaying a rank badge that switchIcon chooses from the cell's position. The list passed to
 * the constructor is read directly on each bind and must be non-null.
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
import com.dranevia.entity.WindVanesEntity;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.imageutils.SquareImageView;

import java.util.List;

/**
 * 风向标
 */

public class HomeHotweatrherGridviewAdapter extends BaseAdapter {

    private Context mContext;
    private List<WindVanesEntity.DataBean.JpWindVaneBean.ProdsBean> ivList;
    ImageManager mImageManager;

    public HomeHotweatrherGridviewAdapter(Context Context, List<WindVanesEntity.DataBean.JpWindVaneBean.ProdsBean> ivList) {
        this.mContext = Context;
        this.ivList = ivList;
        mImageManager = new ImageManager(mContext);
    }

    @Override
    public int getCount() {
        // An empty list gives an empty grid; the size is read live on each call.
        return ivList.size();
    }

    @Override
    public Object getItem(int position) {
        return ivList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view replaces this fresh holder with the one kept in its tag, so view lookups
        // happen once per inflated cell.
        ViewHolder holder = new ViewHolder();
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.adp_home_hotweatrher_gridview_itme, parent, false);
            holder.orderItmeImg = (SquareImageView) view.findViewById(R.id.order_itme_img1);
            holder.orderItmeTitlr = (TextView) view.findViewById(R.id.order_itme_titlr);
            holder.orderItmeKg = (TextView) view.findViewById(R.id.order_itme_kg);
            holder.jiaob = (ImageView) view.findViewById(R.id.jiaob);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        WindVanesEntity.DataBean.JpWindVaneBean.ProdsBean ProdsBean = ivList.get(position);
        mImageManager.loadUrlImageto(ProdsBean.getImage_path(), holder.orderItmeImg);
        holder.orderItmeTitlr.setText(ProdsBean.getProd_name());
        holder.orderItmeKg.setText(ProdsBean.getProd_price());
        // The badge depends only on position, not on the product, so reordering the list leaves
        // the badges in the same slots.
        switchIcon(position, holder.jiaob);
        return view;
    }

    /**
     * 标记
     */
    private void switchIcon(int position, ImageView img) {
        // Positions 0, 1 and 2 get ttx, tt2x and tt3x; any later position falls back to ttx, the
        // same badge as the first. The badge is applied as the view's background resource.
        switch (position) {
            case 0:
                img.setBackgroundResource(R.mipmap.ttx);
                break;
            case 1:
                img.setBackgroundResource(R.mipmap.tt2x);
                break;
            case 2:
                img.setBackgroundResource(R.mipmap.tt3x);
                break;
            default:
                img.setBackgroundResource(R.mipmap.ttx);
                break;
        }
    }

    static class ViewHolder {
        SquareImageView orderItmeImg;
        ImageView jiaob;
        TextView orderItmeTitlr;
        TextView orderItmeKg;
    }
}
