/*
 * Supplies the tab strip for a special session, with one cell per item showing its tab name.
 * clickTemp holds the highlighted position, starting at 0 so the first tab is highlighted. getView
 * asks ViewHolder.select to colour and underline only that cell. setSeclection only stores the
 * index, so the new highlight appears once the views are rebound.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranevia.R;
import com.dranevia.entity.AbSessionEntity;

import java.util.List;

/**
 * 专场的标签条，选中的一项用主题色加下划线
 */
public class AbSessionHorizontalAdapter extends BaseAdapter {
    private Context mContext;
    private List<AbSessionEntity.DataBean.ItemsBean> mDatas;
    /**
     * Index of the highlighted tab; compared with each position in getView.
     */
    private int clickTemp = 0;

    public AbSessionHorizontalAdapter(Context context, List<AbSessionEntity.DataBean.ItemsBean> adList) {
        mContext = context;
        mDatas = adList;
    }

    public void setSeclection(int position) {
        // This only updates the field and does not redraw anything; the list must be refreshed
        // before the change is visible.
        clickTemp = position;
    }

    @Override
    public int getCount() {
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
        // The holder is stored in the view's tag so recycled cells skip the findViewById lookups.
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_gridview_img_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Called for every cell, highlighted or not, because recycled views may still carry
        // another cell's highlight.
        holder.select(mContext, clickTemp == position);
        holder.partyHorizImg.setText(mDatas.get(position).getTab_name());
        return convertView;
    }

    /**
     * 标签格子，AbSessionGridViewAdapter 和 CnHorizontalAdapter 也用它
     */
    static class ViewHolder {
        TextView partyHorizImg;
        View viewMatch4;

        ViewHolder(View view) {
            partyHorizImg = (TextView) view.findViewById(R.id.party_horiz_img);
            viewMatch4 = view.findViewById(R.id.view_match_4);
        }

        /**
         * Sets both states explicitly: selected cells get the yangt colour and a visible
         * underline, and the rest get black text with the underline removed.
         */
        void select(Context context, boolean selected) {
            partyHorizImg.setTextColor(context.getResources().getColor(selected ? R.color.yangt : R.color.black));
            viewMatch4.setVisibility(selected ? View.VISIBLE : View.GONE);
        }
    }
}
