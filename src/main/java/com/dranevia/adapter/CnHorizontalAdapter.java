/*
 * Renders a strip of tags, one per data entry, and marks the entry at clickTemp as selected
 * through the holder borrowed from AbSessionHorizontalAdapter. setSeclection only stores the
 * index, so the highlight moves on the next getView pass.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.dranevia.R;
import com.dranevia.entity.CnEnriry;

import java.util.List;

/**
 * 风向标的标签条（日货 / 国货），选中的一项用主题色加下划线
 */
public class CnHorizontalAdapter extends BaseAdapter {
    private Context mContext;
    private List<CnEnriry.DataBean> mDatas;
    /**
     * Index of the selected tag, starting at the first entry. A value outside 0..count-1 leaves no
     * tag marked.
     */
    private int clickTemp = 0;

    public CnHorizontalAdapter(Context context, List<CnEnriry.DataBean> adList, AdapterView<?> tabView) {
        mContext = context;
        mDatas = adList;
    }

    /**
     * This does not call notifyDataSetChanged, so the caller must trigger a redraw for the new
     * selection to show.
     */
    public void setSeclection(int position) {
        clickTemp = position;
    }

    @Override
    public int getCount() {
        // The list must be non-null, since size is called on it without a check.
        return mDatas.size();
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
        AbSessionHorizontalAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_gridview_img_item, null);
            holder = new AbSessionHorizontalAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AbSessionHorizontalAdapter.ViewHolder) convertView.getTag();
        }
        // Only the selected position gets true and every other position gets false, so each
        // recycled cell has its state reset.
        holder.select(mContext, clickTemp == position);
        holder.partyHorizImg.setText(mDatas.get(position).getWv_tag());
        return convertView;
    }
}
