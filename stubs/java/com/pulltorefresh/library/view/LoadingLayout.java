// Stands in for a pull-to-refresh view library (renamed package com.pulltorefresh.library.view), written
// on the framework's own views.
package com.pulltorefresh.library.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The strip shown at the pulled end of a {@link PullToRefreshBase}: it says whether letting go will
 * refresh, and that a refresh is running.
 */
final class LoadingLayout extends TextView {
    private final boolean atStart;

    LoadingLayout(Context context, boolean atStart) {
        super(context);
        this.atStart = atStart;
        // The strip holds text only, with no arrow or spinner image like the library's strip.
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        pulled(false);
    }

    /** Shows the hint for a pull that is (or is not yet) far enough. */
    void pulled(boolean farEnough) {
        setText(farEnough ? "Release to refresh" : atStart ? "Pull down to refresh" : "Pull up to load more");
    }

    void refreshing() {
        setText("Loading...");
    }
}
