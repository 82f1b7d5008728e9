// Stands in for a pull-to-refresh view library (renamed package com.pulltorefresh.library.view), written
// on the framework's own views.
package com.pulltorefresh.library.view;

/**
 * Told when the user pulled a {@link PullToRefreshBase} far enough and let go, without the view.
 */
public interface t {
    void a();
}
