/*
 * Stand-in for jwenfeng's PullToRefreshLayout (com.jwenfeng.pulltorefresh:library, not served): a FrameLayout around
 * a list that asks its BaseRefreshListener to refresh or load more, and is told by finishRefresh/finishLoadMore when
 * that is done. No pull animation: autoRefresh() and autoLoadMore() start the same requests a pull would.
 */
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PullToRefreshLayout extends FrameLayout {

    private BaseRefreshListener refreshListener;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean canRefresh = true;
    private boolean canLoadMore = true;

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRefreshListener(BaseRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /** Starts a refresh as a pull-down would, unless one is running or refreshing is off. */
    public void autoRefresh() {
        if (!canRefresh || refreshing || refreshListener == null) return;
        refreshing = true;
        refreshListener.refresh();
    }

    /** Starts loading the next page as a pull-up would, unless a load is running or loading more is off. */
    public void autoLoadMore() {
        if (!canLoadMore || loadingMore || refreshListener == null) return;
        loadingMore = true;
        refreshListener.loadMore();
    }

    public void finishRefresh() {
        refreshing = false;
    }

    public void finishLoadMore() {
        loadingMore = false;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }
}
