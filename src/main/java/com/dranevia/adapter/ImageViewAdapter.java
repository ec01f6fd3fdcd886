/*
 * Shows a list of image URLs, one adp_action_itme row per string, loading each through
 * ImageManager. The standard getView recycles rows through a ButterKnife-bound ViewHolder held in
 * the view tag. The one-argument getView overload always inflates a fresh view and adds a click
 * that opens SearchAty. Both read URLs by position from the list given to the constructor.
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
import com.dranevia.activity.SearchAty;
import com.dranevia.imageutils.ImageManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class ImageViewAdapter extends BaseAdapter {
    private Context mCntext;
    private List<String> ivList;
    private LayoutInflater mIinflater;//得到一个LayoutInfalter对象用来导入布局

    public ImageViewAdapter(Context context, List<String> mString) {
        mCntext = context;
        ivList = mString;
        mIinflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        // Requires a non-null list; an empty one yields no rows.
        return ivList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the URL string.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds a standalone view with no recycling and no parent, so the layout root's XML layout
     * params are not applied; each call creates a new ImageManager and click listener.
     */
    public View getView(int position) {

        View view = mIinflater.inflate(R.layout.adp_action_itme, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);

        String Image = ivList.get(position);
        ImageManager mImageManager = new ImageManager(mCntext);
        mImageManager.loadUrlImage(Image,imageView);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);

                Intent intent = new Intent(mCntext, SearchAty.class);

                mCntext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated with a null parent, so the row gets the list's default layout params rather
            // than those of the layout root.
            convertView = LayoutInflater.from(mCntext).inflate(R.layout.adp_action_itme, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A new ImageManager is created on every bind.
        ImageManager mImageManager = new ImageManager(mCntext);
        mImageManager.loadUrlImage(ivList.get(position), holder.ivImage);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.imageView)
        ImageView ivImage;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
