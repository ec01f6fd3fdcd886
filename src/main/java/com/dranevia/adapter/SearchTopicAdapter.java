/*
 * Lists rank-list search results, one RankListBean per row with a picture and a shortened name,
 * and opens TopicDeailsAty for the tapped item. getView recycles rows through a ViewHolder kept in
 * the tag. It replaces the click listener on every bind, so the listener carries the item now
 * shown.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dranevia.R;
import com.dranevia.activity.TopicDeailsAty;
import com.dranevia.entity.SearchBangdanEnriry;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.tools.ToolString;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class SearchTopicAdapter extends BaseAdapter {
    Context mContext;
    List<SearchBangdanEnriry.DataBean.RankListBean> rootstr;

    /**
     * Holds the caller's list by reference; getCount and getView read it directly, so changes
     * appear after notifyDataSetChanged.
     */
    public SearchTopicAdapter(Context context, List<SearchBangdanEnriry.DataBean.RankListBean> text) {
        this.mContext = context;
        this.rootstr = text;
    }

    @Override
    public int getCount() {
        return rootstr.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_search_bang_itme, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SearchBangdanEnriry.DataBean.RankListBean bean = rootstr.get(position);
        ImageManager imageManager = new ImageManager(mContext);

        imageManager.loadUrlImage(bean.getPic_url(), holder.imgMessage);
        // Only the picture and the title are filled here; ToolString.filterStr writes the name
        // into the title view and is passed 15. The content, time and jian views are not set by
        // this method.
        ToolString.filterStr(bean.getC_name(), holder.messageTextTitle, 15);
        // The id extra comes from the bean captured for this position, so a recycled row opens the
        // topic it currently displays.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent(mContext, TopicDeailsAty.class);
                intent.putExtra("id", bean.getId());
                mContext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    /**
     * Holds one result row's views, filled by ButterKnife.bind and kept in the row's tag.
     */
    static class ViewHolder {
        @Bind(R.id.img_message)
        ImageView imgMessage;
        @Bind(R.id.message_text_title)
        TextView messageTextTitle;
        @Bind(R.id.message_text_content)
        TextView messageTextContent;
        @Bind(R.id.message_text_time)
        TextView messageTextTime;
        @Bind(R.id.jian)
        ImageView jian;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
