// Stands in for a pull-to-refresh layout library (renamed package com.pulltolist.pulltorefresh), written
// on the framework's own views.
package com.pulltolist.pulltorefresh.pullableview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A {@link PullableListView} whose pulls can be switched off, each direction on its own.
 */
public class PullableListViewWithControl extends PullableListView {
    private boolean canPullDown = true;
    private boolean canPullUp = true;

    public PullableListViewWithControl(Context context) {
        super(context);
    }

    public PullableListViewWithControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanPullDown(boolean canPullDown) {
        this.canPullDown = canPullDown;
    }

    public void setCanPullUp(boolean canPullUp) {
        this.canPullUp = canPullUp;
    }

    @Override
    public boolean canPullDown() {
        return canPullDown && super.canPullDown();
    }

    @Override
    public boolean canPullUp() {
        return canPullUp && super.canPullUp();
    }
}
