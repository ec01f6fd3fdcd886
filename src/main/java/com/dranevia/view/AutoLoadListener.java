package com.dranevia.view;

import android.widget.AbsListView;

/**
 * Scroll listener that calls back once the list comes to rest with its last item showing.
 */
public class AutoLoadListener implements AbsListView.OnScrollListener {
    private AutoLoadCallBack mCallBack;

    public AutoLoadListener(AutoLoadCallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && view.getCount() > 0
                && view.getLastVisiblePosition() == view.getCount() - 1) {
            mCallBack.execute();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public interface AutoLoadCallBack {
        void execute();
    }
}
