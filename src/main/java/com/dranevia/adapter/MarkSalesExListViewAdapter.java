package com.dranevia.adapter;

import android.content.Context;

import com.dranevia.entity.ExListView;

import java.util.List;

/**
 * 榜单页的侧滑分类列表，与 MarkFragExListViewAdapter 相同
 */
public class MarkSalesExListViewAdapter extends MarkFragExListViewAdapter {

    public MarkSalesExListViewAdapter(Context context, List<ExListView.DataBean> list) {
        super(context, list);
    }
}
