/*
 * Feeds an ExpandableListView where each group is one tab name from the item list. Each group has
 * exactly one child row, and that row holds a GridView filled by ABSessionTabAbapter with the
 * tab's products. Group and child data both come from the same list passed to the constructor.
 * Nothing here expands groups, so their open state is left to the list's owner.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import com.dranevia.R;
import com.dranevia.entity.AbSessionEntity;

import java.util.List;

/**
 * 分组专场：每组一个标签名，组下是该标签商品的格子（ABSessionTabAbapter）
 */
public class ABSessionAbapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Shared with the caller rather than copied, so changes the caller makes show up on the next
     * rebind.
     */
    private List<AbSessionEntity.DataBean.ItemsBean> mDatas;

    public ABSessionAbapter(Context context, List<AbSessionEntity.DataBean.ItemsBean> items, ExpandableListView listView) {
        this.mContext = context;
        this.mDatas = items;
    }

    @Override
    public int getGroupCount() {
        // A null list produces an empty list instead of an exception.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Always one child per group: the whole product list goes into a single grid row, not one
        // row per product.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDatas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the group's entire product list, matching the single child.
        return mDatas.get(groupPosition).getProds();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_ab_session_group, null);
        }
        ((TextView) convertView.findViewById(R.id.tab_name)).setText(mDatas.get(groupPosition).getTab_name());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_ab_session_child, null);
        }
        GridView gridView = (GridView) convertView.findViewById(R.id.session_gridview);
        // A new grid adapter is created on every bind, so a recycled child view never keeps the
        // previous group's products.
        gridView.setAdapter(new ABSessionTabAbapter(mContext, mDatas.get(groupPosition).getProds()));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows cannot be selected as list items; only their grid content is shown.
        return false;
    }
}
