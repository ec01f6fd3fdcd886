/*
 * Renders the tracking steps of a shipment, one row per TrackListBean, with the first row
 * highlighted and the later rows styled differently. getView reuses the ButterKnife-bound
 * ViewHolder from the view tag. On every bind it resets the colors, icon and icon size for both
 * cases, so a recycled row never keeps the first row's styling.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.dranevia.entity.LogisticsTrackEntity;
import com.dranevia.tools.ToolUnit;

import java.util.List;

public class LogisticsTrackingAdapter extends BaseAdapter {
    private Context mContext;

    List<LogisticsTrackEntity.DataBean.TrackListBean> list0;

    public LogisticsTrackingAdapter(Context context, List<LogisticsTrackEntity.DataBean.TrackListBean> mString) {
        mContext = context;
        list0 = mString;
    }

    @Override
    public int getCount() {
        // The list must be non-null; an empty list shows no rows.
        return list0.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the TrackListBean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated without a parent, so the list supplies default layout params for the row.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_logistics_tracking_itme, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final LogisticsTrackEntity.DataBean.TrackListBean mString = list0.get(position);
        // Position 0 is the highlighted entry: both texts take the same color and the icon uses
        // xml_wuliu_red_icon; every other position gives content and time separate colors and uses
        // xml_wuliu_gray_icon.
        if (position == 0) {
            holder.logisticsContentText.setTextColor(Color.parseColor("#00e09f"));
            holder.logisticsTimeText.setTextColor(Color.parseColor("#00e09f"));
            // The icon is forced to a 13dp square, converted to pixels, in both branches,
            // replacing whatever size the layout gave it.
            RelativeLayout.LayoutParams lp0 = new RelativeLayout.LayoutParams(ToolUnit.dip2px(13), ToolUnit.dip2px(13));
            holder.logisticsImg.setBackgroundResource(R.drawable.xml_wuliu_red_icon);
            holder.logisticsImg.setLayoutParams(lp0);
        } else {
            holder.logisticsContentText.setTextColor(Color.parseColor("#999999"));
            holder.logisticsTimeText.setTextColor(Color.parseColor("#3d454c"));
            RelativeLayout.LayoutParams lp0 = new RelativeLayout.LayoutParams(ToolUnit.dip2px(13), ToolUnit.dip2px(13));
            holder.logisticsImg.setBackgroundResource(R.drawable.xml_wuliu_gray_icon);
            holder.logisticsImg.setLayoutParams(lp0);
        }
        holder.logisticsContentText.setText(mString.getOccur_time());
        holder.logisticsTimeText.setText(mString.getTracking_desc());
        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.logistics_img)
        ImageView logisticsImg;
        @Bind(R.id.logistics_time_text)
        TextView logisticsTimeText;
        @Bind(R.id.logistics_content_text)
        TextView logisticsContentText;
        @Bind(R.id.view)
        View view;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
