/*
 * Stand-in for jwenfeng's pull-to-refresh library (com.jwenfeng.pulltorefresh:library, not served): the listener a
 * PullToRefreshLayout calls when the user pulls down (refresh) or up (load more).
 */
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {
    void refresh();

    void loadMore();
}
