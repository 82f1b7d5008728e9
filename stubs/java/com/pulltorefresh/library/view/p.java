// Stands in for a pull-to-refresh view library (renamed package com.pulltorefresh.library.view), written
// on the framework's own views.
package com.pulltorefresh.library.view;

/**
 * Which ends of a {@link PullToRefreshBase} may be pulled.
 */
public enum p {
    /** No pulling. */
    DISABLED,
    /** Pull down at the top. */
    PULL_FROM_START,
    /** Pull up at the bottom. */
    PULL_FROM_END,
    /** Either end. */
    BOTH;

    boolean allowsStart() {
        return this == PULL_FROM_START || this == BOTH;
    }

    boolean allowsEnd() {
        return this == PULL_FROM_END || this == BOTH;
    }
}
