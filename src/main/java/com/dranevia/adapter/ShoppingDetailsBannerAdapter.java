/*
 * Supplies banner pages built from a product's image URLs. The single-argument getView builds a
 * page from shopping_banner_item and loads the URL at that position with ImageManager. A tap on
 * the page opens ImageListViewPagerAty with the whole URL list. The standard three-argument
 * getView only inflates action_item and recycles it through a ButterKnife-bound ViewHolder.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

public class ShoppingDetailsBannerAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Image URLs, one per page. getCount returns its size, and the whole list is handed to the
     * image viewer.
     */
    private List<String> ivList;
    private LayoutInflater mIinflater;

    public ShoppingDetailsBannerAdapter(Context mContext, List<String> ivList) {
        super();
        this.mContext = mContext;
        this.ivList = ivList;
        this.mIinflater = LayoutInflater.from(mContext);
    }

    public int getCount() {
        return ivList.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Called with a position directly rather than through the list framework. Each call inflates a
     * fresh view and attaches a new click listener, with no recycling.
     */
    public View getView(int position) {
        View v = mIinflater.inflate(R.layout.shopping_banner_item, null);
        ImageView mimage = (ImageView) v.findViewById(R.id.imageView);
        LinearLayout ivLaytout = (LinearLayout) v.findViewById(R.id.img_view);
        String r_type = ivList.get(position);
        ImageManager manager = new ImageManager(mContext);
        manager.loadUrlImageto(r_type.toString(), mimage);

        // Captured for the listener and sent as the "imgIndex" extra in string form: five URLs
        // give "5".
        final int temp = ivList.size();

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);

                Intent intent = new Intent(mContext, ImageListViewPagerAty.class);
                // The cast needs the caller to have passed an ArrayList; any other List type
                // throws ClassCastException here, at click time.
                intent.putStringArrayListExtra("imglistjson", (ArrayList<String>) ivList);
                intent.putExtra("imgIndex", "" + temp);
                mContext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return v;
    }

    /**
     * Recycling: a row is inflated only when there is no convertView. Its holder is stored as the
     * tag, so later calls get it back instead of binding again.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.action_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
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
