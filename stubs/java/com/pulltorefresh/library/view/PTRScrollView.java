// Stands in for a pull-to-refresh view library (renamed package com.pulltorefresh.library.view), written
// on the framework's own views.
package com.pulltorefresh.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A {@link ScrollView} that pulls to refresh. Children declared inside it in a layout go into the
 * scroll view.
 */
public class PTRScrollView extends PullToRefreshBase<ScrollView> {

    public PTRScrollView(Context context) {
        super(context);
    }

    public PTRScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context) {
        return new ScrollView(context);
    }

    @Override
    protected boolean isReadyForPullStart() {
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ScrollView scroll = getRefreshableView();
        View child = scroll.getChildAt(0);
        // An empty scroll view counts as being at its end here, so it can still be pulled up; the
        // library's scroll view returns false when it has no child.
        return child == null || scroll.getScrollY() >= child.getHeight() - scroll.getHeight();
    }

    /** Layout children (added once the three parts exist) go into the scroll view. */
    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        if (getRefreshableView() == null) {
            super.addView(child, index, params);
        } else {
            getRefreshableView().addView(child, new android.view.ViewGroup.LayoutParams(params.width, params.height));
        }
    }
}
