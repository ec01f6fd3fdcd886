/*
 * Shows specials as image and title rows and supports paging: setListAll appends a page and
 * refreshes, clear swaps in a first page. The adapter holds the caller's list object itself, so
 * both calls change that list too.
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
import com.dranevia.entity.SpecialMoreEntity;
import com.dranevia.imageutils.ImageManager;

import java.util.List;

/**
 * 更多专题列表：图片和标题，可分页追加；点击由调用方处理
 */
public class SpecialMoreAdapter extends BaseAdapter {
    private Context mContext;
    private List<SpecialMoreEntity.DataBean.SpecialsBean> mDatas;

    public SpecialMoreAdapter(Context context, List<SpecialMoreEntity.DataBean.SpecialsBean> list) {
        this.mContext = context;
        this.mDatas = list;
    }

    /**
     * Appends and then calls notifyDataSetChanged so the view redraws; for example 10 rows shown
     * plus a page of 10 gives 20 rows. The held list must be mutable.
     */
    public void setListAll(List<SpecialMoreEntity.DataBean.SpecialsBean> list) {
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the held list before appending, so after clear with 10 items the count is 10 however
     * many rows were shown before.
     */
    public void clear(List<SpecialMoreEntity.DataBean.SpecialsBean> list) {
        mDatas.clear();
        setListAll(list);
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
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
        // The holder is stored in the tag on inflate and read back on recycle, so the view lookups
        // run once per row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_special_more_itme, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SpecialMoreEntity.DataBean.SpecialsBean bean = mDatas.get(position);
        new ImageManager(mContext).loadUrlImageto(bean.getImage_path(), holder.specialImg);
        holder.specialTitle.setText(bean.getTitle());
        return convertView;
    }

    static class ViewHolder {
        ImageView specialImg;
        TextView specialTitle;

        ViewHolder(View view) {
            specialImg = (ImageView) view.findViewById(R.id.special_img);
            specialTitle = (TextView) view.findViewById(R.id.special_title);
        }
    }
}
