/*
 * LazyLoad runs each time the visibility hint is set true, not only the first time, and isVisible
 * mirrors the hint; subclasses that should load once need their own guard.
 */
package com.dranevia.base;

import android.support.v4.app.Fragment;

/**
 * 懒加载：页面第一次对用户可见时才调用 LazyLoad()
 */
public abstract class LazyFragment extends Fragment {

    /** 当前是否对用户可见 */
    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            LazyLoad();
        } else {
            isVisible = false;
        }
    }

    public abstract void LazyLoad();
}
