/*
 * Lists a post's comments one per row as nickname and content joined by a full-width colon; a null
 * list gives no rows.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranevia.R;
import com.dranevia.entity.TopicPostDetailEntity;

import java.util.List;

/**
 * 帖子下的评论：一行一条，“昵称：内容”
 */
public class TopicDeailListTowAdapter extends BaseAdapter {
    private Context mContext;
    private List<TopicPostDetailEntity.DataBean.TzBean.CommentsListBean> mDatas;

    public TopicDeailListTowAdapter(Context context, List<TopicPostDetailEntity.DataBean.TzBean.CommentsListBean> list) {
        this.mContext = context;
        this.mDatas = list;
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
        if (convertView == null) {
            // Inflated without a holder; the text view is found again on every bind.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_topic_comment_itme, null);
        }
        // The text is always rebuilt from the current bean, so a recycled row keeps nothing;
        // nickname A and content hi give A：hi.
        TopicPostDetailEntity.DataBean.TzBean.CommentsListBean bean = mDatas.get(position);
        ((TextView) convertView.findViewById(R.id.comment_text)).setText(bean.getNickname() + "：" + bean.getContent());
        return convertView;
    }
}
