// Stands in for a pull-to-refresh layout library (renamed package com.pulltolist.pulltorefresh), written
// on the framework's own views.
package com.pulltolist.pulltorefresh.pullableview;

import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;

/**
 * Whether a list or grid shows its first or last row in full (for the Pullable views here and the
 * PTR list views of com.pulltorefresh.library.view).
 */
public final class Edges {
    private Edges() {
    }

    public static boolean atStart(AbsListView view) {
        Adapter adapter = view.getAdapter();
        if (adapter == null || adapter.isEmpty() || view.getChildCount() == 0) {
            return true;
        }
        View first = view.getChildAt(0);
        return view.getFirstVisiblePosition() == 0 && first.getTop() >= view.getPaddingTop();
    }

    public static boolean atEnd(AbsListView view) {
        Adapter adapter = view.getAdapter();
        if (adapter == null || adapter.isEmpty() || view.getChildCount() == 0) {
            return true;
        }
        View last = view.getChildAt(view.getChildCount() - 1);
        return view.getLastVisiblePosition() == adapter.getCount() - 1
                && last.getBottom() <= view.getHeight() - view.getPaddingBottom();
    }
}
