/*
 * Supplies grid cells for a list of cart-page products, each showing an image, a price and the
 * purchase count. A tapped cell opens ShoppingDetailsAty for that product when the network is
 * available, and otherwise shows a long toast with the network_str message. Cells are recycled
 * through a ViewHolder kept in the view tag.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevia.R;
import com.dranevia.activity.ShoppingDetailsAty;
import com.dranevia.entity.CartFragEntity;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.imageutils.SquareImageView;
import com.dranevia.tools.ToolNetwork;
import com.dranevia.tools.ToolsToast;

import java.util.List;

public class CartGridviewAdapter extends BaseAdapter {

    private Context mContext;
    private List<CartFragEntity.DataBean.ProdListsBean> ivList;
    public CartGridviewAdapter(Context context, List<CartFragEntity.DataBean.ProdListsBean> ivList) {
        mContext = context;
        this.ivList = ivList;
    }

    @Override
    public int getCount() {
        // Both branches yield ivList.size(), so the list must be non-null.
        return ivList.size() == 0 ? 0 : ivList.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike position-only adapters, this returns the product bean itself.
        return ivList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.adp_cart_itme, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 数据初始化
        // 获取当前位置的商品实体
        CartFragEntity.DataBean.ProdListsBean ProdsBean = ivList.get(position);
        ImageManager imageManager = new ImageManager(mContext);
        imageManager.loadUrlImageto(ProdsBean.getImage_path(), holder.discussImg);
        holder.discussTitle.setText("￥" + ProdsBean.getProd_price());

        // The price shown is tg_price unless that is the string "0", in which case prod_price is
        // used. For example, tg_price "0" with prod_price "59" shows ￥59, while tg_price "39"
        // shows ￥39.
        if(ProdsBean.getTg_price().equals("0")) {
            holder.discussTitle.setText("￥" + ProdsBean.getProd_price());
        }else{
            holder.discussTitle.setText("￥" + ProdsBean.getTg_price());
        }

        holder.discussName.setText(ProdsBean.getPurchase_times());

        // 点击事件
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Network availability is checked at tap time, not when the cell is built, so a
                // cell built offline can still open details once the device is connected.
                if(ToolNetwork.isAvailable(mContext)) {
                    Intent intent = new Intent(mContext, ShoppingDetailsAty.class);
                    intent.putExtra("id", ProdsBean.getProd_id());
                    mContext.startActivity(intent);
                }else{
                    ToolsToast.showLong( mContext.getResources().getString(R.string.network_str));
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.discuss_img)
        SquareImageView discussImg;
        @Bind(R.id.discuss_title)
        TextView discussTitle;
        @Bind(R.id.discuss_name)
        TextView discussName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
