/*
 * Implements pull-to-refresh and pull-to-load on a vertical LinearLayout by moving the whole
 * column through one value: the top margin of a header bar inserted above the single content
 * child. At rest that margin equals minus the header height, which hides the header. Pulling down
 * raises the margin toward zero; pulling up lowers it until the footer added after the content
 * comes into view. onInterceptTouchEvent takes a gesture once it passes the touch slop at the
 * content's top or bottom edge, and onTouchEvent moves the margin and switches states. Release
 * either starts a refresh, which lasts until the caller's complete method, or snaps back.
 */
package com.dranevia.view.SmoothListView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Vertical container around one scrolling child: pulling down at its top shows a header and, once
 * released far enough, calls onHeaderRefresh; pulling up at its bottom does the same with a footer
 * and onFooterRefresh. The caller ends each with onHeaderRefreshComplete/onFooterRefreshComplete.
 */
public class PullToRefreshView extends LinearLayout {
    /**
     * Per-bar states: pulling, past the release threshold, and refreshing. While either bar is
     * REFRESHING, new pulls are refused.
     */
    private static final int PULL_TO_REFRESH = 2;
    private static final int RELEASE_TO_REFRESH = 3;
    private static final int REFRESHING = 4;
    /**
     * Direction of the current gesture, set when a pull is recognised.
     */
    private static final int PULL_UP_STATE = 0;
    private static final int PULL_DOWN_STATE = 1;

    private View mHeaderView;
    private View mFooterView;
    private View mContentView;
    private TextView mHeaderTextView;
    private TextView mHeaderUpdateTextView;
    private ProgressBar mHeaderProgressBar;
    private TextView mFooterTextView;
    private ProgressBar mFooterProgressBar;
    private int mHeaderViewHeight;
    private int mFooterViewHeight;
    /**
     * Raw screen Y of the last handled event. Raw coordinates stay steady while the column itself
     * moves under the finger.
     */
    private int mLastMotionY;
    private int mHeaderState = PULL_TO_REFRESH;
    private int mFooterState = PULL_TO_REFRESH;
    private int mPullState;
    /**
     * True once a pull has been recognised in the current gesture; cleared on down and on release.
     */
    private boolean mPulling;
    private final int mTouchSlop;
    private OnHeaderRefreshListener mOnHeaderRefreshListener;
    private OnFooterRefreshListener mOnFooterRefreshListener;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Moves smaller than the system touch slop are not treated as pulls.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderTextView = newText(context);
        mHeaderUpdateTextView = newText(context);
        mHeaderProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mHeaderView = newBar(context, mHeaderProgressBar, mHeaderTextView, mHeaderUpdateTextView);
        mFooterTextView = newText(context);
        mFooterProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mFooterView = newBar(context, mFooterProgressBar, mFooterTextView, null);
        // Sets both bars' hint texts and hides their spinners before first display.
        resetHeader();
        resetFooter();
    }

    private TextView newText(Context context) {
        TextView text = new TextView(context);
        text.setTextColor(Color.GRAY);
        text.setTextSize(13);
        text.setGravity(Gravity.CENTER);
        return text;
    }

    private View newBar(Context context, ProgressBar progress, TextView text, TextView second) {
        // A bar has 12dp of padding, with the spinner on the left and the text column on the
        // right.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER);
        bar.setPadding(pad, pad, pad, pad);
        progress.setVisibility(GONE);
        bar.addView(progress);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(pad, 0, 0, 0);
        texts.addView(text);
        if (second != null) {
            texts.addView(second);
        }
        bar.addView(texts);
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Takes the content as the first child before the header is put at index 0. This runs for
        // views inflated from XML; if there is no content child, pulls are never started.
        mContentView = getChildAt(0);
        addHeaderAndFooter();
    }

    private void addHeaderAndFooter() {
        // Measures both bars unconstrained to fix their heights, which set the thresholds. The
        // header gets a negative top margin equal to its height so it sits hidden above the
        // content; the footer goes after the content.
        mHeaderView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mHeaderViewHeight = mHeaderView.getMeasuredHeight();
        mFooterView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mFooterViewHeight = mFooterView.getMeasuredHeight();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderViewHeight);
        params.topMargin = -mHeaderViewHeight;
        addView(mHeaderView, 0, params);
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, mFooterViewHeight));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Only decides whether to take over. On a move, the delta is measured from the down
        // position, because mLastMotionY is not updated here.
        int y = (int) e.getRawY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = y;
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                return isRefreshViewScroll(y - mLastMotionY);
        }
        return false;
    }

    private boolean isRefreshViewScroll(int deltaY) {
        // Refuses while refreshing or within the slop. A downward drag counts only with a header
        // listener and content that can't scroll further up; an upward drag counts only with a
        // footer listener and content that can't scroll further down.
        if (mContentView == null || mHeaderState == REFRESHING || mFooterState == REFRESHING
                || Math.abs(deltaY) < mTouchSlop) {
            return false;
        }
        if (deltaY > 0 && hasHeaderListener() && !mContentView.canScrollVertically(-1)) {
            mPullState = PULL_DOWN_STATE;
            mPulling = true;
            return true;
        }
        if (deltaY < 0 && mOnFooterRefreshListener != null && !mContentView.canScrollVertically(1)) {
            mPullState = PULL_UP_STATE;
            mPulling = true;
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while refreshing leaves the bars where they are until the caller
        // completes.
        if (mHeaderState == REFRESHING || mFooterState == REFRESHING) {
            return false;
        }
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = y;
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaY = y - mLastMotionY;
                // A move that wasn't intercepted can still become a pull here if the content is at
                // an edge.
                if (!mPulling && !isRefreshViewScroll(deltaY)) {
                    break;
                }
                int topMargin = changeHeaderTopMargin(deltaY);
                if (mPullState == PULL_DOWN_STATE) {
                    // For a pull-down, the release threshold is reached once the header is fully
                    // shown, i.e. at margin 0. The hint text switches between the pull and release
                    // wording.
                    mHeaderState = topMargin >= 0 ? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
                    mHeaderTextView.setText(topMargin >= 0 ? "松开后刷新" : "下拉刷新");
                } else {
                    // For a pull-up, the column must move up by the header height plus the footer
                    // height. With a 120 px header and a 100 px footer, a margin of -220 or lower
                    // is far enough.
                    boolean far = Math.abs(topMargin) >= mHeaderViewHeight + mFooterViewHeight;
                    mFooterState = far ? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
                    mFooterTextView.setText(far ? "松开后加载" : "上拉加载更多");
                }
                // Stored after each move so the next delta is incremental.
                mLastMotionY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mPulling) {
                    break;
                }
                mPulling = false;
                if (mPullState == PULL_DOWN_STATE && mHeaderState == RELEASE_TO_REFRESH) {
                    headerRefreshing();
                } else if (mPullState == PULL_UP_STATE && mFooterState == RELEASE_TO_REFRESH) {
                    footerRefreshing();
                } else {
                    // Released short of the threshold, so the column snaps back to the resting
                    // margin.
                    setHeaderTopMargin(-mHeaderViewHeight);
                }
                break;
        }
        return true;
    }

    // Moves the header by a third of the finger's travel, never past its resting place.
    private int changeHeaderTopMargin(int deltaY) {
        LayoutParams params = (LayoutParams) mHeaderView.getLayoutParams();
        // Example: a 100 px finger move changes the margin by 30 px, so with a 120 px header a
        // pull-down from rest gives -120 + 30 = -90.
        int newTop = (int) (params.topMargin + deltaY * 0.3f);
        if (mPullState == PULL_DOWN_STATE) {
            newTop = Math.max(newTop, -mHeaderViewHeight);
        } else {
            newTop = Math.min(newTop, -mHeaderViewHeight);
        }
        setHeaderTopMargin(newTop);
        return newTop;
    }

    private void setHeaderTopMargin(int topMargin) {
        LayoutParams params = (LayoutParams) mHeaderView.getLayoutParams();
        params.topMargin = topMargin;
        mHeaderView.setLayoutParams(params);
        // New layout params trigger a relayout that shifts every child below the header.
        invalidate();
    }

    private void headerRefreshing() {
        mHeaderState = REFRESHING;
        // Margin 0 shows the whole header; it stays there until onHeaderRefreshComplete.
        setHeaderTopMargin(0);
        mHeaderTextView.setText("正在刷新...");
        mHeaderProgressBar.setVisibility(VISIBLE);
        notifyHeaderRefresh();
    }

    private void footerRefreshing() {
        mFooterState = REFRESHING;
        // Keeps the column shifted up by both bar heights, so the whole footer stays visible while
        // loading.
        setHeaderTopMargin(-(mHeaderViewHeight + mFooterViewHeight));
        mFooterTextView.setText("正在加载...");
        mFooterProgressBar.setVisibility(VISIBLE);
        if (mOnFooterRefreshListener != null) {
            mOnFooterRefreshListener.onFooterRefresh(this);
        }
    }

    /**
     * Protected hooks let a subclass change when a pull-down may start and what a header refresh
     * triggers.
     */
    protected boolean hasHeaderListener() {
        return mOnHeaderRefreshListener != null;
    }

    protected void notifyHeaderRefresh() {
        if (mOnHeaderRefreshListener != null) {
            mOnHeaderRefreshListener.onHeaderRefresh(this);
        }
    }

    private void resetHeader() {
        mHeaderState = PULL_TO_REFRESH;
        mHeaderTextView.setText("下拉刷新");
        mHeaderProgressBar.setVisibility(GONE);
    }

    private void resetFooter() {
        mFooterState = PULL_TO_REFRESH;
        mFooterTextView.setText("上拉加载更多");
        mFooterProgressBar.setVisibility(GONE);
    }

    public void onHeaderRefreshComplete() {
        // The header has layout params only after addHeaderAndFooter, so the margin is reset only
        // once the header has been added.
        if (mHeaderView.getLayoutParams() != null) {
            setHeaderTopMargin(-mHeaderViewHeight);
        }
        resetHeader();
    }

    /**
     * Sets the second header line, e.g. a last-updated time, before resetting.
     */
    public void onHeaderRefreshComplete(CharSequence lastUpdated) {
        setLastUpdated(lastUpdated);
        onHeaderRefreshComplete();
    }

    public void onFooterRefreshComplete() {
        // Restores the header's resting margin, which also moves the footer back out of view.
        if (mHeaderView.getLayoutParams() != null) {
            setHeaderTopMargin(-mHeaderViewHeight);
        }
        resetFooter();
    }

    public void setLastUpdated(CharSequence lastUpdated) {
        mHeaderUpdateTextView.setText(lastUpdated);
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener headerRefreshListener) {
        mOnHeaderRefreshListener = headerRefreshListener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener footerRefreshListener) {
        mOnFooterRefreshListener = footerRefreshListener;
    }

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }
}
