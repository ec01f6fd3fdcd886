/*
 * Shows rank entries as grid cells with an image and a name, and opens MarkSalesListAty with the
 * rank's id when a cell is tapped. Each cell is inflated once and caches its two views in a
 * ViewHolder kept in the view tag. Every bind reloads the image, sets the name and replaces the
 * click listener. The caller's list is only read here, never changed.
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
import com.dranevia.activity.MarkSalesListAty;
import com.dranevia.entity.RanksEntity;
import com.dranevia.imageutils.ImageManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 销量榜单格子：图片和榜单名，点击打开榜单详情
 */
public class MarkJapSalesAdapter extends BaseAdapter {
    private Context mContext;
    private List<RanksEntity.DataBean> mDatas;

    public MarkJapSalesAdapter(Context context, List<RanksEntity.DataBean> ranks) {
        mContext = context;
        mDatas = ranks;
    }

    @Override
    public int getCount() {
        // A null list yields an empty grid.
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_mark_rank_itme, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RanksEntity.DataBean bean = mDatas.get(position);
        new ImageManager(mContext).loadUrlImageto(bean.getImage_path(), holder.rankImg);
        holder.rankName.setText(bean.getC_name());
        // The listener is replaced on every bind, so a recycled cell opens the rank it shows now.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The enter and exit tracing calls wrap the navigation in that order.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(mContext, MarkSalesListAty.class);
                // The "id" extra carries rank_id, not a product id.
                intent.putExtra("id", bean.getRank_id());
                mContext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    /**
     * Caches the image and name views of adp_mark_rank_itme, found once per inflated cell.
     */
    static class ViewHolder {
        ImageView rankImg;
        TextView rankName;

        ViewHolder(View view) {
            rankImg = (ImageView) view.findViewById(R.id.rank_img);
            rankName = (TextView) view.findViewById(R.id.rank_name);
        }
    }
}
