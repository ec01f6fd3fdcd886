/*
 * Adds a growable header and a pull-out footer to a ListView, both driven from onTouchEvent by raw
 * Y deltas damped by OFFSET_RADIO. Dragging down at the top grows the header; releasing past its
 * natural height starts a refresh and calls onRefresh, otherwise the header collapses. Dragging up
 * at the last row adds bottom padding to the footer; releasing past PULL_LOAD_MORE_DELTA, or
 * tapping the footer, calls onLoadMore when loading more is enabled. The list registers itself as
 * its own scroll listener to learn the item count, and forwards scroll events to the caller's
 * listener.
 */
package com.dranevia.view.SmoothListView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * ListView with pull-down-to-refresh (header) and, once setPullLoadEnable(true), pull-up or tap
 * to load more (footer). The listener's onRefresh/onLoadMore end with stopRefresh/stopLoadMore.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * Finger travel is divided by this, so a 90 px drag changes the header height or the footer
     * padding by 50 px.
     */
    private static final float OFFSET_RADIO = 1.8f;
    /**
     * Footer bottom padding, in pixels, beyond which a release loads more.
     */
    private static final int PULL_LOAD_MORE_DELTA = 50;

    /**
     * -1 means no reference yet. It is reset on up or cancel and filled on the next event.
     */
    private float mLastY = -1;
    private IXListViewListener mListViewListener;
    private OnScrollListener mScrollListener;
    private final LinearLayout mHeaderView;
    private final LinearLayout mHeaderContent;
    private final TextView mHeaderHint;
    private final ProgressBar mHeaderProgress;
    private int mHeaderViewHeight;
    private boolean mPullRefreshing = false;
    private final LinearLayout mFooterView;
    private final LinearLayout mFooterContent;
    private final TextView mFooterHint;
    private final ProgressBar mFooterProgress;
    private boolean mEnablePullLoad = false;
    private boolean mPullLoading = false;
    /**
     * Guards the one-time footer insertion in setAdapter.
     */
    private boolean mIsFooterReady = false;
    /**
     * Item count from the last onScroll call, header and footer included; used to tell when the
     * last row is visible.
     */
    private int mTotalItemCount;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list listens to itself, and setOnScrollListener is overridden to store the caller's
        // listener instead. This way the item count keeps being tracked whatever the caller sets.
        super.setOnScrollListener(this);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        mHeaderHint = newHint(context, "下拉刷新");
        mHeaderProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mHeaderContent = newBar(context, mHeaderProgress, mHeaderHint, pad);
        // Measures the header content once to get its natural height, which is the refresh
        // threshold. The outer wrapper starts at height 0 and aligns the content to its bottom, so
        // growing the wrapper reveals the content from below.
        mHeaderContent.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mHeaderViewHeight = mHeaderContent.getMeasuredHeight();
        mHeaderView = new LinearLayout(context);
        mHeaderView.setGravity(Gravity.BOTTOM);
        mHeaderView.addView(mHeaderContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mHeaderViewHeight));
        mHeaderView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addHeaderView(mHeaderView);
        mFooterHint = newHint(context, "查看更多");
        mFooterProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mFooterContent = newBar(context, mFooterProgress, mFooterHint, pad);
        // The footer content stays hidden until setPullLoadEnable(true).
        mFooterContent.setVisibility(GONE);
        mFooterView = new LinearLayout(context);
        mFooterView.addView(mFooterContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mFooterContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the footer loads more, subject to the same guards as a pull.
                startLoadMore();
            }
        });
    }

    private TextView newHint(Context context, String text) {
        TextView hint = new TextView(context);
        hint.setTextColor(Color.GRAY);
        hint.setTextSize(13);
        hint.setText(text);
        return hint;
    }

    private LinearLayout newBar(Context context, ProgressBar progress, TextView hint, int pad) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER);
        bar.setPadding(pad, pad, pad, pad);
        progress.setVisibility(GONE);
        bar.addView(progress);
        bar.addView(hint);
        return bar;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Adds the footer the first time an adapter is set, so later calls don't add it again.
        if (!mIsFooterReady) {
            mIsFooterReady = true;
            addFooterView(mFooterView);
        }
        super.setAdapter(adapter);
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (!enable) {
            mFooterContent.setVisibility(GONE);
        } else {
            // Enabling also clears any loading state and shows the idle hint.
            mPullLoading = false;
            mFooterHint.setText("查看更多");
            mFooterProgress.setVisibility(GONE);
            mFooterContent.setVisibility(VISIBLE);
        }
    }

    public void stopRefresh() {
        // Acts only during a refresh, and collapses the header to height 0.
        if (mPullRefreshing) {
            mPullRefreshing = false;
            mHeaderProgress.setVisibility(GONE);
            mHeaderHint.setText("下拉刷新");
            setHeaderHeight(0);
        }
    }

    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            mFooterProgress.setVisibility(GONE);
            mFooterHint.setText("查看更多");
        }
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListViewListener = listener;
    }

    private int getHeaderHeight() {
        return mHeaderView.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        AbsListView.LayoutParams lp = (AbsListView.LayoutParams) mHeaderView.getLayoutParams();
        // The height never drops below 0, so an upward drag can't make it negative.
        lp.height = Math.max(0, height);
        mHeaderView.setLayoutParams(lp);
    }

    private void updateHeaderHeight(float delta) {
        setHeaderHeight((int) delta + getHeaderHeight());
        if (!mPullRefreshing) {
            mHeaderHint.setText(getHeaderHeight() > mHeaderViewHeight ? "松开刷新数据" : "下拉刷新");
        }
        // Keeps the list at its first row so the growing header stays in view.
        setSelection(0);
    }

    private void updateFooterPull(float delta) {
        // The footer's bottom padding holds the pull distance. It is clamped at 0 and cleared by
        // resetFooterPull on release.
        int bottom = Math.max(0, mFooterView.getPaddingBottom() + (int) delta);
        mFooterView.setPadding(0, 0, 0, bottom);
        if (!mPullLoading) {
            mFooterHint.setText(bottom > PULL_LOAD_MORE_DELTA ? "松开载入更多" : "查看更多");
        }
    }

    private void resetFooterPull() {
        mFooterView.setPadding(0, 0, 0, 0);
    }

    private void startLoadMore() {
        // Does nothing when loading more is off or a load is already running, so repeated pulls or
        // taps don't call onLoadMore twice.
        if (!mEnablePullLoad || mPullLoading) {
            return;
        }
        mPullLoading = true;
        mFooterProgress.setVisibility(VISIBLE);
        mFooterHint.setText("正在加载...");
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Fills the reference when a move arrives without a preceding down, so the first delta is
        // 0.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // The header takes priority at the top unless a refresh is running, and once
                // partly open it follows drags both ways. The footer is pulled only when enabled,
                // with the last row visible, and with the footer either already out or being
                // pulled up.
                if (getFirstVisiblePosition() == 0 && !mPullRefreshing && (getHeaderHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                } else if (mEnablePullLoad && getLastVisiblePosition() == mTotalItemCount - 1
                        && (mFooterView.getPaddingBottom() > 0 || deltaY < 0)) {
                    updateFooterPull(-deltaY / OFFSET_RADIO);
                }
                break;
            default:
                // Up, cancel and any other action end the drag. A header opened past its natural
                // height starts a refresh and settles at that height; otherwise it collapses. The
                // footer is then checked against the threshold and its padding cleared.
                mLastY = -1;
                if (getFirstVisiblePosition() == 0 && !mPullRefreshing) {
                    if (getHeaderHeight() > mHeaderViewHeight) {
                        mPullRefreshing = true;
                        mHeaderHint.setText("正在刷新...");
                        mHeaderProgress.setVisibility(VISIBLE);
                        setHeaderHeight(mHeaderViewHeight);
                        if (mListViewListener != null) {
                            mListViewListener.onRefresh();
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                }
                if (mFooterView.getPaddingBottom() > PULL_LOAD_MORE_DELTA) {
                    startLoadMore();
                }
                resetFooterPull();
                break;
        }
        // The ListView still handles every event, so normal scrolling continues alongside the
        // pulls.
        return super.onTouchEvent(ev);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mScrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Recorded before forwarding, so the footer test in onTouchEvent uses the latest count.
        mTotalItemCount = totalItemCount;
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
