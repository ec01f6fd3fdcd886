/*
 * Shows a post's picture URLs, one image per row. Tapping any row opens ImageListViewPagerAty with
 * the whole URL list. getView reuses rows through a ViewHolder kept in the view's tag and loads
 * the URL at each position into topicItmeBig.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dranevia.R;
import com.dranevia.activity.ImageListViewPagerAty;
import com.dranevia.imageutils.ImageManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class PostsDetailsImageAdapter extends BaseAdapter {
    Context mContext;
    List<String> rootstr;

    /**
     * Keeps the caller's list by reference. The click handler casts it to ArrayList, so the list
     * passed in must be an ArrayList, or the tap throws ClassCastException.
     */
    public PostsDetailsImageAdapter(Context context, List<String> text) {
        mContext = context;
        rootstr = text;
    }

    @Override
    public int getCount() {
        return rootstr.size();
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
        PostsDetailsImageAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_posts_img_itme, null);
            holder = new PostsDetailsImageAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PostsDetailsImageAdapter.ViewHolder) convertView.getTag();
        }
        ImageManager mImageManager = new ImageManager(mContext);
        String r_type = rootstr.get(position);
        mImageManager.loadUrlImageto(r_type.toString(), holder.topicItmeBig);
        final int temp = rootstr.size();
        // The listener is replaced on every bind, so a recycled row launches the viewer with the
        // current list, passed under the imglistjson extra.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent(mContext, ImageListViewPagerAty.class);
                intent.putStringArrayListExtra("imglistjson", (ArrayList<String>) rootstr);
                intent.putExtra("imgIndex", temp + "");
                mContext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        return convertView;
    }

    /**
     * Holds a row's single image view, filled by ButterKnife.bind; one instance is stored in each
     * row's tag.
     */
    static class ViewHolder {
        @Bind(R.id.topic_itme_big)
        ImageView topicItmeBig;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
