/*
 * Binds hot topics into a grid, one cell per topic with its image and title, and leaves clicks to
 * whoever owns the grid. Cells are recycled through a ViewHolder kept in the view's tag, so
 * lookups by id run once per inflated cell.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranevia.R;
import com.dranevia.entity.HotTopicsEntity;
import com.dranevia.imageutils.ImageManager;

import java.util.List;

/**
 * 热门话题横排：图片和标题，点击由调用方处理（打开话题详情）
 */
public class PartyHorizontalAdapter extends BaseAdapter {
    private Context mContext;
    private List<HotTopicsEntity.DataBean> mDatas;

    public PartyHorizontalAdapter(Context context, List<HotTopicsEntity.DataBean> adList, GridView gridView) {
        mContext = context;
        mDatas = adList;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no cell to recycle: inflate one and store its holder
        // as the tag, which the else branch reads back by cast.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_party_horizon_itme, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HotTopicsEntity.DataBean bean = mDatas.get(position);
        // Image and title are rebound on every call so a recycled cell shows the topic at the
        // current position.
        new ImageManager(mContext).loadUrlImageto(bean.getImage_path(), holder.topicImg);
        holder.topicTitle.setText(bean.getTitle());
        return convertView;
    }

    static class ViewHolder {
        ImageView topicImg;
        TextView topicTitle;

        ViewHolder(View view) {
            topicImg = (ImageView) view.findViewById(R.id.topic_img);
            topicTitle = (TextView) view.findViewById(R.id.topic_title);
        }
    }
}
