// Stands in for a pull-to-refresh layout library (renamed package com.pulltolist.pulltorefresh), written
// on the framework's own views.
package com.pulltolist.pulltorefresh;

/**
 * A {@link e} with readable names. Callers implement one of the two name pairs, onRefresh/onLoadMore
 * or onPullDownRefresh/onPullUpLoadMore; a pair left out just ends its animation, since there is
 * nothing to load.
 */
public interface OnRefreshListener extends e {

    default void onRefresh(PullToRefreshLayout layout) {
        onPullDownRefresh(layout);
    }

    default void onLoadMore(PullToRefreshLayout layout) {
        onPullUpLoadMore(layout);
    }

    default void onPullDownRefresh(PullToRefreshLayout layout) {
        layout.refreshCompleted();
    }

    default void onPullUpLoadMore(PullToRefreshLayout layout) {
        layout.loadmoreCompleted();
    }

    @Override
    default void a(PullToRefreshLayout layout) {
        onRefresh(layout);
    }

    @Override
    default void b(PullToRefreshLayout layout) {
        onLoadMore(layout);
    }
}
