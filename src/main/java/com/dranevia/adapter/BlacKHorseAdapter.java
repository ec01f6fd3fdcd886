/*
 * Fills list rows from a list of BlackHorseEntity products and opens ShoppingDetailsAty for a
 * product when its row is tapped. Each row shows an image, name, price, an index number and up to
 * three reason labels. getView either reuses a recycled row, taking its ViewHolder from the view
 * tag, or inflates adp_black_horse_itme and builds a holder whose constructor binds the fields.
 * The adapter keeps the caller's list object, so edits to that list appear after
 * notifyDataSetChanged.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevia.R;
import com.dranevia.activity.ShoppingDetailsAty;
import com.dranevia.entity.BlackHorseEntity;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.imageutils.SquareImageView;

import java.util.List;

/**
 * 黑马
 */
public class BlacKHorseAdapter extends BaseAdapter {
    Context mContext;
    List<BlackHorseEntity.DataBean.ProductsBean> products;

    public BlacKHorseAdapter(Context mContext, List<BlackHorseEntity.DataBean.ProductsBean> products) {
        this.mContext = mContext;
        this.products = products;
    }
    @Override
    public int getCount() {
        // A null product list counts as zero rows, so getView is not asked for any position.
        return products == null ? 0 : products.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the product, so code needing the bean must read
        // products directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle; storing the holder in the tag lets
        // the reuse branch skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_black_horse_itme, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 数据初始化
        // 获取当前位置的商品实体
        BlackHorseEntity.DataBean.ProductsBean ProdsBean = products.get(position);
        holder.horseTitleItme.setText(ProdsBean.getProd_name());

        CharSequence text = Html.fromHtml("<big>" + ProdsBean.getProd_price() + "</big></font> ");
        holder.horsePriceItme.setText("￥" + text);

        // A new ImageManager is created on every getView call to load image_path into the square
        // image view.
        ImageManager imageManager = new ImageManager(mContext);
        imageManager.loadUrlImageto(ProdsBean.getImage_path(), holder.horseImgItme);
        // The index number goes on a second line under the label, for example index 85 shows
        // "黑马指数" then "85".
        holder.horseRightText.setText("黑马指数\n" + ProdsBean.getIndex_number());

        // Each reason view is made visible with its text only when that reason is non-empty, and
        // set to GONE otherwise. Both branches set visibility because a recycled row may still
        // carry the previous product's state.
        if (!(ProdsBean.getReason1().equals(""))) {
            holder.whayTextItme1.setVisibility(View.VISIBLE);
            holder.whayTextItme1.setText(ProdsBean.getReason1());
        } else {
            holder.whayTextItme1.setVisibility(View.GONE);
        }
        if (!(ProdsBean.getReason2().equals(""))) {
            holder.whayTextItme2.setVisibility(View.VISIBLE);
            holder.whayTextItme2.setText(ProdsBean.getReason2());
        } else {
            holder.whayTextItme2.setVisibility(View.GONE);
        }
        if (!(ProdsBean.getReason3().equals(""))) {
            holder.whayTextItme3.setVisibility(View.VISIBLE);
            holder.whayTextItme3.setText(ProdsBean.getReason3());
        } else {
            holder.whayTextItme3.setVisibility(View.GONE);
        }
        // 点击事件
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShoppingDetailsAty.class);
                intent.putExtra("id", ProdsBean.getProd_id());
                mContext.startActivity(intent);
            }
        });


        return convertView;
    }

    /**
     * Caches the row's views so that a recycled row skips findViewById. The fields are not private
     * because the ViewBinder assigns them directly.
     */
    static class ViewHolder {
        @Bind(R.id.horse_img_itme)
        SquareImageView horseImgItme;
        @Bind(R.id.horse_title_itme)
        TextView horseTitleItme;
        @Bind(R.id.horse_price_itme)
        TextView horsePriceItme;
        @Bind(R.id.horse_img)
        ImageView horseImg;
        @Bind(R.id.horse_right_text)
        TextView horseRightText;
        @Bind(R.id.whay_text_itme1)
        TextView whayTextItme1;
        @Bind(R.id.whay_text_itme2)
        TextView whayTextItme2;
        @Bind(R.id.whay_text_itme3)
        TextView whayTextItme3;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
