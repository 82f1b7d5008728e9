// Stands in for a pull-to-refresh view library (renamed package com.pulltorefresh.library.view), written
// on the framework's own views.
package com.pulltorefresh.library.view;

import android.content.res.ColorStateList;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Styles one or both loading strips of a {@link PullToRefreshBase} at once.
 */
public final class LoadingLayoutProxy {
    private final List<LoadingLayout> layouts = new ArrayList<LoadingLayout>();

    void add(LoadingLayout layout) {
        layouts.add(layout);
    }

    public void setLoadingTextColor(ColorStateList color) {
        for (LoadingLayout layout : layouts) {
            layout.setTextColor(color);
        }
    }

    /** Text size in sp. */
    public void setLoadingTextSize(int size) {
        for (LoadingLayout layout : layouts) {
            layout.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }
}
