/*
 * Backs the picture grid of SendPostAty: one cell per bitmap in the shared
 * GlobalInfo.pictureUploading list, plus one trailing cell showing the layout's default picture.
 * Cells with a bitmap show the jiaob badge; tapping it asks the activity to confirm deleting that
 * index.
 */
package com.dranevia.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dranevia.R;
import com.dranevia.activity.SendPostAty;
import com.dranevia.view.posted.GlobalInfo;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class SendPostAdpter extends BaseAdapter {

    private SendPostAty mContext;
    private LayoutInflater mInflater;

    public SendPostAdpter(SendPostAty context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);

    }

    @Override
    public int getCount() {
        // The extra cell is always the last position. With 3 pictures, getCount is 4: positions 0
        // to 2 show bitmaps and position 3 shows the default drawable.
        return GlobalInfo.pictureUploading.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.adp_send_post_item, null);
            holder.imgPicture = (ImageView) convertView.findViewById(R.id.imgPicture);
            // Saves the layout's drawable once per inflated cell, so the trailing cell can restore
            // it after recycling a view that showed a picture.
            holder.defaultPicture = holder.imgPicture.getDrawable();
            holder.jiaob = (ImageView) convertView.findViewById(R.id.jiaob);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (position < GlobalInfo.pictureUploading.size()) {

            if (position != GlobalInfo.pictureUploading.size()) {
                holder.imgPicture.setImageBitmap(GlobalInfo.pictureUploading.get(position));
            }
            holder.jiaob.setImageResource(R.mipmap.xxxx);
            holder.jiaob.setVisibility(View.VISIBLE);
        } else {
            holder.imgPicture.setImageDrawable(holder.defaultPicture);
            holder.jiaob.setVisibility(View.GONE);
        }

        // Set on every bind so the captured position matches the cell; the badge is GONE on the
        // trailing cell, so only picture cells receive this tap.
        holder.jiaob.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSEventTraceEngine.onClickEventEnter(v, this);
                mContext.showIsDeleteDialog(position);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    private class ViewHolder {
        ImageView imgPicture, jiaob;
        Drawable defaultPicture;
    }
}
