/*
 * Lists the products mentioned in a post, each row showing image, name and price and opening the
 * product page on tap. It inflates the same row layout as TopicDeailListAdapter and reuses that
 * adapter's ViewHolder and its bind, so both lists render products the same way.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dranevia.R;
import com.dranevia.activity.ShoppingDetailsAty;
import com.dranevia.entity.PostsDeailsEntity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 帖子详情里提到的商品：图片、名称和价格，点击打开商品详情
 */
public class PostsDeailListAdapter extends BaseAdapter {
    private Context mContext;
    private List<PostsDeailsEntity.DataBean.ProdInfoBean> mDatas;

    public PostsDeailListAdapter(Context context, List<PostsDeailsEntity.DataBean.ProdInfoBean> list) {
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
        // The holder type belongs to TopicDeailListAdapter and fits here only because both
        // adapters inflate adp_topic_prod_itme, so changing that layout or the holder affects both
        // lists.
        TopicDeailListAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_topic_prod_itme, null);
            holder = new TopicDeailListAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TopicDeailListAdapter.ViewHolder) convertView.getTag();
        }
        final PostsDeailsEntity.DataBean.ProdInfoBean bean = mDatas.get(position);
        holder.bind(mContext, bean.getImage_path(), bean.getProd_name(), bean.getProd_price());
        // A new listener is set on every bind, replacing the one on a recycled row, so a tap
        // always uses the bean of the current position captured as final.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The trace enter and exit calls bracket the navigation; the product id goes to
                // the detail screen under the key id.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(mContext, ShoppingDetailsAty.class);
                intent.putExtra("id", bean.getProd_id());
                mContext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }
}
