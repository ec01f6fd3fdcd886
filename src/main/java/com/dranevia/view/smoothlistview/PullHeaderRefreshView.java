package com.dranevia.view.smoothlistview;

import android.content.Context;
import android.util.AttributeSet;

import com.dranevia.view.SmoothListView.PullToRefreshView;

/**
 * Pull-down-to-refresh container with a header only; it calls its own OnHeaderRefreshListener.
 */
public class PullHeaderRefreshView extends PullToRefreshView {
    private OnHeaderRefreshListener mOnHeaderRefreshListener;

    public PullHeaderRefreshView(Context context) {
        super(context);
    }

    public PullHeaderRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener headerRefreshListener) {
        mOnHeaderRefreshListener = headerRefreshListener;
    }

    @Override
    protected boolean hasHeaderListener() {
        return mOnHeaderRefreshListener != null || super.hasHeaderListener();
    }

    @Override
    protected void notifyHeaderRefresh() {
        if (mOnHeaderRefreshListener != null) {
            mOnHeaderRefreshListener.onHeaderRefresh(this);
        }
        super.notifyHeaderRefresh();
    }

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullHeaderRefreshView view);
    }
}
