/*
 * Shows topic search results, each row with the topic image and title, and opens the topic detail
 * screen for the tapped row. Views are looked up by id on each bind without a holder.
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

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dranevia.R;
import com.dranevia.activity.TopicDeailsAty;
import com.dranevia.entity.SearchTopic1Entity;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.tools.ToolString;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 搜索结果里的话题：图片和标题，点击打开话题详情
 */
public class SearchPaymentAdapter extends BaseAdapter {
    Context mContext;
    List<SearchTopic1Entity.DataBean.TopicListBean> rootstr;

    public SearchPaymentAdapter(Context context, List<SearchTopic1Entity.DataBean.TopicListBean> list) {
        this.mContext = context;
        this.rootstr = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached with a null list and
        // shows nothing; getItem and getView expect a non-null list.
        return rootstr == null ? 0 : rootstr.size();
    }

    @Override
    public Object getItem(int position) {
        return rootstr.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_search_bang_itme, null);
        }
        final SearchTopic1Entity.DataBean.TopicListBean bean = rootstr.get(position);
        new ImageManager(mContext).loadUrlImage(bean.getImage_path(), (ImageView) convertView.findViewById(R.id.img_message));
        // The title goes through ToolString.filterStr together with its target view and the value
        // 15 instead of being set directly.
        ToolString.filterStr(bean.getTitle(), (TextView) convertView.findViewById(R.id.message_text_title), 15);
        // Replacing the listener on each bind keeps a recycled row's tap tied to the topic now
        // shown; the topic's id is sent under the key id.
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
}
