/*
 * Behaves the same as MarkFragExListViewAdapter; it only forwards the context and the category
 * list.
 */
package com.dranevia.adapter;

import android.content.Context;

import com.dranevia.entity.ExListView;

import java.util.List;

/**
 * 风向标页的侧滑分类列表，与 MarkFragExListViewAdapter 相同
 */
public class MarkFocusExListViewAdapter extends MarkFragExListViewAdapter {

    public MarkFocusExListViewAdapter(Context context, List<ExListView.DataBean> list) {
        super(context, list);
    }
}
