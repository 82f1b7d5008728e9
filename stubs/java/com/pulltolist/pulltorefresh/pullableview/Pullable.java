// Stands in for a pull-to-refresh layout library (renamed package com.pulltolist.pulltorefresh), written
// on the framework's own views.
package com.pulltolist.pulltorefresh.pullableview;

/**
 * A content view of a PullToRefreshLayout: says when it may be pulled down (it shows its top) or up
 * (it shows its end).
 */
public interface Pullable {
    boolean canPullDown();

    boolean canPullUp();
}
