package com.dranevia.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 轮播图适配器：多于一页时页数不限，位置对页数取余，这样自动轮播可以一直向后翻
 */
public class HeaderAdAdapter extends PagerAdapter {
    private List<View> ivList;

    public HeaderAdAdapter(Context context, List<View> ivList) {
        this.ivList = ivList;
    }

    @Override
    public int getCount() {
        return ivList.size() > 1 ? Integer.MAX_VALUE : ivList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = ivList.get(position % ivList.size());
        // With few pages the same view can still sit at a neighbouring position; move it here.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view may already serve another position, so it is removed only in instantiateItem.
    }
}
