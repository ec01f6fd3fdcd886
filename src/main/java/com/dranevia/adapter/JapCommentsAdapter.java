/*
 * Lists comment entries, each row showing an avatar, nickname, time and content. Rows are
 * recycled, but the four views are looked up again on each bind and all of them are overwritten,
 * so a reused row shows only the current comment. A new ImageManager is made on every bind.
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
import com.dranevia.entity.JapCommentsEntity;
import com.dranevia.imageutils.ImageManager;

import java.util.List;

/**
 * 日本用户评论列表
 */
public class JapCommentsAdapter extends BaseAdapter {
    private Context mContext;
    private List<JapCommentsEntity.DataBean.CommentBean> list;

    public JapCommentsAdapter(Context context, List<JapCommentsEntity.DataBean.CommentBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null, since size is called on it unchecked.
        return list.size();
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_jap_comments_itme, null);
        }
        JapCommentsEntity.DataBean.CommentBean bean = list.get(position);
        // The avatar goes through loadCircleImage rather than the URL loader that the product
        // grids call.
        new ImageManager(mContext).loadCircleImage(bean.getAvatar(), (ImageView) convertView.findViewById(R.id.jap_avatar));
        ((TextView) convertView.findViewById(R.id.jap_name)).setText(bean.getNickname());
        ((TextView) convertView.findViewById(R.id.jap_time)).setText(bean.getCtime());
        ((TextView) convertView.findViewById(R.id.jap_content)).setText(bean.getContent());
        return convertView;
    }
}
