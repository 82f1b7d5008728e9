// Stands in for a pull-to-refresh view library (renamed package com.pulltorefresh.library.view), written
// on the framework's own views.
package com.pulltorefresh.library.view;

import android.view.View;

/**
 * Told when the user pulled a {@link PullToRefreshBase} far enough and let go, from either end.
 */
public interface s<V extends View> {
    void a(PullToRefreshBase<V> refreshView);
}
