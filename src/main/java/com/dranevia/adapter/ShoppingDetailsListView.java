/*
 * Supplies one adp_shopping_listview_itme row for each everybody entry of a ShoppingDetailsEntity,
 * with a picture, a round avatar, a nickname and content text. getView reuses a recycled row when
 * the list passes one in and gets its ViewHolder back from the row's tag. Otherwise it inflates a
 * new row and binds a new holder to it. It then fills that holder from the entry at the same
 * position in the list given to the constructor, which is kept as passed.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevia.R;
import com.dranevia.entity.ShoppingDetailsEntity;
import com.dranevia.imageutils.ImageManager;

import java.util.List;

public class ShoppingDetailsListView extends BaseAdapter {

    List<ShoppingDetailsEntity.DataBean.EverybodyBean> rootstr;
    Context mContext;

    public ShoppingDetailsListView(Context context, List<ShoppingDetailsEntity.DataBean.EverybodyBean> text) {
        mContext = context;
        rootstr = text;
    }

    @Override
    public int getCount() {
        return rootstr.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the entry; callers that need the entry must index
        // rootstr.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated with no parent, so the row is not attached here; the list view attaches the
            // returned row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_shopping_listview_itme, null);
            viewHolder = new ViewHolder(convertView);
            // The holder is stored in the tag so the else branch can reuse its looked-up views on
            // later calls without searching the row again.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ShoppingDetailsEntity.DataBean.EverybodyBean dataBean = rootstr.get(position);
        // A new ImageManager is made on every call. The first image goes through loadUrlImage and
        // the avatar through loadCircleImage.
        ImageManager imageManager = new ImageManager(mContext);
        imageManager.loadUrlImage(dataBean.getImage_path(), viewHolder.orderItmeImg);
        imageManager.loadCircleImage(dataBean.getAvatar(), viewHolder.shuoLogo);
        viewHolder.shuoName.setText(dataBean.getNickname());
        viewHolder.homeHotweatrherContent.setText(dataBean.getContent());
        return convertView;
    }

    static class ViewHolder {


        @Bind(R.id.order_itme_img)
        ImageView orderItmeImg;
        @Bind(R.id.shuo_logo)
        ImageView shuoLogo;
        @Bind(R.id.shuo_name)
        TextView shuoName;
        @Bind(R.id.shuo_ren)
        TextView shuoRen;
        @Bind(R.id.home_hotweatrher_content)
        TextView homeHotweatrherContent;
        @Bind(R.id.mone)
        TextView mone;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
