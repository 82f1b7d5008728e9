package com.views.view.swipelayout;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * List row that swipes: its last child (the surface) is dragged to the left to show the child
 * below it (the bottom view, e.g. a delete button) at the right edge. Swiping back, or close(),
 * covers it again; the listeners hear when the row opens and closes.
 */
public class SwipeLayout extends FrameLayout {

    /** Told when a row has come to rest open or closed. */
    public interface SwipeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    final ViewDragHelper dragHelper;
    final Runnable settleRunnable = new SwipeSettleRunnable(this);
    final List<SwipeListener> swipeListeners = new ArrayList<SwipeListener>();
    boolean open;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dragHelper = ViewDragHelper.create(this, 1.0f, new SwipeDragCallback(this));
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    View getSurfaceView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    View getBottomView() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 2) : null;
    }

    /** How far the surface moves to open the row: the width of the bottom view. */
    int getDragDistance() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    /** Slides the surface back over the bottom view. */
    public void close() {
        settle(false);
    }

    void settle(boolean toOpen) {
        open = toOpen;
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        int target = getPaddingLeft() - (toOpen ? getDragDistance() : 0);
        if (isLaidOut() && dragHelper.smoothSlideViewTo(surface, target, surface.getTop())) {
            ViewCompat.postOnAnimation(this, settleRunnable);
        } else {
            surface.offsetLeftAndRight(target - surface.getLeft());
            onSettled();
        }
    }

    void continueSettling() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postOnAnimation(this, settleRunnable);
        }
    }

    void onSettled() {
        View surface = getSurfaceView();
        if (surface != null) {
            open = surface.getLeft() < getPaddingLeft();
        }
        for (SwipeListener listener : new ArrayList<SwipeListener>(swipeListeners)) {
            if (open) {
                listener.onOpen(this);
            } else {
                listener.onClose(this);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getBottomView();
        if (bottomView != null) {
            int r = right - left - getPaddingRight();
            bottomView.layout(r - bottomView.getMeasuredWidth(), bottomView.getTop(), r, bottomView.getBottom());
        }
        View surface = getSurfaceView();
        if (surface != null && open) {
            surface.offsetLeftAndRight(getPaddingLeft() - getDragDistance() - surface.getLeft());
        }
    }

    /** A pager around the list leaves a sideways drag to the row while the row can open or close that way. */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return getBottomView() != null && (direction > 0 ? !open : open);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        dragHelper.processTouchEvent(ev);
        return true;
    }
}
