/*
 * ViewDragHelper calls these methods during a drag; each reads limits from the layout and passes
 * results back into it. Positions go to onPanelDragged, the release goes to settleTo, and the
 * helper reaching idle goes to onPanelSettled, so the layout's offset and state follow the panel.
 */
package com.views.view.slideuplayout;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

/**
 * Lets the panel of a SlidingUpPanelLayout be dragged up and down between its collapsed and
 * expanded tops, and settles it on release to the nearer end (or the end it was flung to).
 */
final class PanelDragCallback extends ViewDragHelper.Callback {
    final SlidingUpPanelLayout layout;

    PanelDragCallback(SlidingUpPanelLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // Only the panel is captured, and only when sliding is enabled and a panel exists.
        return child == layout.getPanelView() && layout.isSlidingEnabled();
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        // The expanded top is the smaller value, so top is kept between it and the collapsed top.
        return Math.max(layout.getExpandedTop(), Math.min(layout.getCollapsedTop(), top));
    }

    @Override
    public final int getViewVerticalDragRange(View child) {
        // Zero when the panel fills the layout, which tells the helper there is no vertical range.
        return layout.getCollapsedTop() - layout.getExpandedTop();
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        layout.onPanelDragged(top);
    }

    @Override
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        boolean expand;
        // Negative y velocity is an upward fling, which expands; a downward fling collapses.
        if (yvel < 0) {
            expand = true;
        } else if (yvel > 0) {
            expand = false;
        } else {
            // Without a fling the panel goes to the nearer end; an offset of exactly 0.5
            // collapses.
            expand = layout.getSlideOffset() > 0.5f;
        }
        layout.settleTo(expand);
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        // Idle is reached after both a finished settle and a drop that needs no movement, so the
        // layout always hears that the panel rests.
        if (state == ViewDragHelper.STATE_IDLE) {
            layout.onPanelSettled();
        }
    }
}
