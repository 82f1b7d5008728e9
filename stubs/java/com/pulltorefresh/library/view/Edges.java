// Stands in for a pull-to-refresh view library (renamed package com.pulltorefresh.library.view), written
// on the framework's own views.
package com.pulltorefresh.library.view;

import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;

/**
 * Whether a list or grid shows its first or last row in full.
 */
final class Edges {
    private Edges() {
    }

    static boolean atStart(AbsListView view) {
        Adapter adapter = view.getAdapter();
        if (adapter == null || adapter.isEmpty() || view.getChildCount() == 0) {
            return true;
        }
        View first = view.getChildAt(0);
        return view.getFirstVisiblePosition() == 0 && first.getTop() >= view.getPaddingTop();
    }

    static boolean atEnd(AbsListView view) {
        Adapter adapter = view.getAdapter();
        if (adapter == null || adapter.isEmpty() || view.getChildCount() == 0) {
            return true;
        }
        View last = view.getChildAt(view.getChildCount() - 1);
        return view.getLastVisiblePosition() == adapter.getCount() - 1
                && last.getBottom() <= view.getHeight() - view.getPaddingBottom();
    }
}
