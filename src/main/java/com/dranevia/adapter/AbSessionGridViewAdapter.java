/*
 * Adapts a list of special tabs for a grid, showing each tab name and highlighting one selected
 * cell. The selected tab gets the yangt text color and a visible indicator; every other tab gets
 * black text with the indicator gone. The selection is an index kept in clickTemp and read on each
 * getView.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevia.R;
import com.dranevia.entity.AbSessiontAabEntity;
import com.dranevia.tools.ToolString;

import java.util.List;

public class AbSessionGridViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<AbSessiontAabEntity.DataBean.SpecialTabsBean> mDatas;
    /**
     * Starts at 0, so the first tab is drawn as selected until setSeclection is called.
     */
    private int clickTemp = 0;
    //标识选择的Item

    public AbSessionGridViewAdapter(Context context, List<AbSessiontAabEntity.DataBean.SpecialTabsBean> adList) {
        mContext = context;
        mDatas = adList;
    }

    //设置选中的位置
    public void setSeclection(int position) {
        // Only stores the index. Cells already on screen keep their old look until the adapter
        // redraws them, for example after notifyDataSetChanged.
        clickTemp = position;
    }

    @Override
    public int getCount() {
        // The list must not be null; size() on null throws.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        AbSessionHorizontalAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_gridview_img_item, null);
            holder = new AbSessionHorizontalAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AbSessionHorizontalAdapter.ViewHolder) convertView.getTag();
        }

        // Every bind sets both the color and the visibility, so a recycled cell never keeps the
        // highlight of the tab it showed before.
        if (clickTemp == position) {
            holder.partyHorizImg.setTextColor(mContext.getResources().getColor(R.color.yangt));
            holder.viewMatch4.setVisibility(View.VISIBLE);
        } else {
            holder.partyHorizImg.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.viewMatch4.setVisibility(View.GONE);
        }
        AbSessiontAabEntity.DataBean.SpecialTabsBean imgList = mDatas.get(position);
        // A name longer than five characters, such as a seven-character one, is passed with the
        // label view and the limit 5 to ToolString.filterStr instead of being set here. A name of
        // five characters or fewer is set as is.
        if (imgList.getTab_name().length() > 5) {

            ToolString.filterStr(imgList.getTab_name(), holder.partyHorizImg, 5);
        } else {
            holder.partyHorizImg.setText(imgList.getTab_name());
        }
        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.party_horiz_img)
        TextView partyHorizImg;
        @Bind(R.id.view_match_4)
        View viewMatch4;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
