/*
 * Feeds an expandable list with top-level categories as groups and each group's subs as its
 * children. Group rows show the category name. Child rows show the sub's name and open CategoryAty
 * with the sub's id when tapped. Ids are plain positions and are declared unstable.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dranevia.R;
import com.dranevia.activity.CategoryAty;
import com.dranevia.entity.ExListView;

import java.util.List;

/**
 * 侧滑分类列表：一级分类为组，二级分类为子项，点击子项打开该分类的商品列表
 */
public class MarkFragExListViewAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<ExListView.DataBean> mDatas;

    public MarkFragExListViewAdapter(Context context, List<ExListView.DataBean> list) {
        this.mContext = context;
        this.mDatas = list;
    }

    @Override
    public int getGroupCount() {
        // A null list gives no groups.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose subs is null counts as having no children, so the list does not ask for a
        // child of it.
        List<ExListView.DataBean.SubsBean> subs = mDatas.get(groupPosition).getSubs();
        return subs == null ? 0 : subs.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDatas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // subs is read here without a null check, so this relies on the list calling it only for
        // child positions below getChildrenCount.
        return mDatas.get(groupPosition).getSubs().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child id is unique only within its group; child 0 of every group has id 0. Returning
        // false from hasStableIds tells the list not to rely on these ids across changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Group and child layouts both carry a catalog_name text view, which is the only view
            // each bind writes.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_catalog_group, null);
        }
        ((TextView) convertView.findViewById(R.id.catalog_name)).setText(mDatas.get(groupPosition).getC_name());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_catalog_child, null);
        }
        final ExListView.DataBean.SubsBean bean = mDatas.get(groupPosition).getSubs().get(childPosition);
        ((TextView) convertView.findViewById(R.id.catalog_name)).setText(bean.getC_name());
        // The listener is set again on each bind, so a recycled child row opens the sub it shows
        // now.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CategoryAty.class);
                // The sub's getId value reaches CategoryAty under the extra key "id".
                intent.putExtra("id", bean.getId());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
