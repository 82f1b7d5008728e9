/*
 * ViewDragHelper calls these during a swipe; limits come from the layout's padding and drag
 * distance. A release goes to settle, and the helper reaching idle goes to onSettled.
 */
package com.views.view.swipelayout;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

/**
 * Lets the surface of a SwipeLayout be dragged left over the width of the bottom view, and opens
 * or closes it on release.
 */
final class SwipeDragCallback extends ViewDragHelper.Callback {
    final SwipeLayout layout;

    SwipeDragCallback(SwipeLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // Only the surface is captured, and only when there is a bottom view with width, so a row
        // with nothing to show cannot be swiped.
        return child == layout.getSurfaceView() && layout.getDragDistance() > 0;
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        int start = layout.getPaddingLeft();
        // Keeps left between start minus the distance and start; with no padding and a 120-pixel
        // bottom view that is -120 to 0.
        return Math.max(start - layout.getDragDistance(), Math.min(start, left));
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        return layout.getDragDistance();
    }

    @Override
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        // How far left the surface has moved from its resting place.
        int moved = layout.getPaddingLeft() - releasedChild.getLeft();
        boolean open;
        // A leftward fling opens and a rightward one closes.
        if (xvel < 0) {
            open = true;
        } else if (xvel > 0) {
            open = false;
        } else {
            // Without a fling it opens past half: 61 of 120 opens, while 60 stays closed because
            // the test is strict.
            open = moved > layout.getDragDistance() / 2;
        }
        layout.settle(open);
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        if (state == ViewDragHelper.STATE_IDLE) {
            layout.onSettled();
        }
    }
}
