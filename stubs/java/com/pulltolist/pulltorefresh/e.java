// Stands in for a pull-to-refresh layout library (renamed package com.pulltolist.pulltorefresh), written
// on the framework's own views.
package com.pulltolist.pulltorefresh;

/**
 * Told when the user lets go of a far enough pull on a {@link PullToRefreshLayout}.
 */
public interface e {
    /** Pulled down at the top: refresh. End with {@link PullToRefreshLayout#refreshCompleted()}. */
    void a(PullToRefreshLayout layout);

    /** Pulled up at the bottom: load more. End with {@link PullToRefreshLayout#loadmoreCompleted()}. */
    void b(PullToRefreshLayout layout);
}
