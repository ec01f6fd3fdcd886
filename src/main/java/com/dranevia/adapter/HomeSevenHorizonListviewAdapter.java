/*
 * Feeds a grid of product entries. Each cell shows an image, a product name passed through
 * ToolString.filterStr with 20, and the price prefixed with the ￥ sign. Cells are recycled through
 * a ButterKnife-bound ViewHolder. A null entry collapses the cell's container with GONE, and a
 * non-null entry restores it to VISIBLE, because a recycled cell may have been hidden before.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevia.R;
import com.dranevia.entity.Home67Entity;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.tools.ToolString;

import java.util.List;

public class HomeSevenHorizonListviewAdapter extends BaseAdapter {
    private Context mContext;
    private List<Home67Entity.DataBean.ProdsBean> mDatas;
    private GridView mGridView;


    public HomeSevenHorizonListviewAdapter(Context context, List<Home67Entity.DataBean.ProdsBean> adList, GridView hListView) {
        mContext = context;
        mDatas = adList;
        mGridView = hListView;
    }

    @Override
    public int getCount() {
        // A null list reports 0 cells, so getView is never asked for a position in that case.
        return mDatas == null || mDatas.size() == 0 ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    ViewHolder viewHolder = null;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_home_seven_horizonlistview_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Read before the null check; when the entry is null, mProdsBean is only used inside the
        // non-null branch, so no call is made on it.
        Home67Entity.DataBean.ProdsBean mProdsBean = mDatas.get(position);
        if (mDatas.get(position) != null) {
            holder.linLin.setVisibility(View.VISIBLE);
            ImageManager image = new ImageManager(mContext);
            image.loadUrlImage(mProdsBean.getImage_path(), holder.homeSevenItmeImg1);
            ToolString.filterStr(mProdsBean.getProd_name(), holder.homeSevenItmeTitlr, 20);
            // The price is concatenated after the sign, so a value of 12.5 shows as ￥12.5.
            holder.homeSevenItmeKg.setText("￥" + mProdsBean.getProd_price());
        } else {
            holder.linLin.setVisibility(View.GONE);
        }
        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.home_seven_itme_img1)
        ImageView homeSevenItmeImg1;
        @Bind(R.id.home_seven_itme_titlr)
        TextView homeSevenItmeTitlr;
        @Bind(R.id.home_seven_itme_kg)
        TextView homeSevenItmeKg;
        @Bind(R.id.lin_lin)
        RelativeLayout linLin;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
