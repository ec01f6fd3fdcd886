/*
 * Feeds a ViewPager from a fixed list of fragments: the page count is the list size and page n is
 * the list's nth fragment, so the list's order is the page order.
 */
package com.dranevia.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 页面切换适配器：每页一个 Fragment
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> listFragment;

    public MyViewPagerAdapter(FragmentManager fm, List<Fragment> listFragment) {
        super(fm);
        this.listFragment = listFragment;
    }

    @Override
    public Fragment getItem(int position) {
        return listFragment.get(position);
    }

    @Override
    public int getCount() {
        return listFragment.size();
    }
}
