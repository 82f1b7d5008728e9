/*
 * Two fields hold the panel's state: slideOffset, where it is between collapsed (0) and expanded
 * (1), and expanded, the end it belongs to. onLayout turns the offset into the panel's top, so any
 * code that changes the offset directly must request a layout. A finger drag runs through
 * PanelDragCallback and ViewDragHelper, which report each new top to onPanelDragged. expandPanel,
 * collapsePanel and releases go through settleTo, which animates by posting settleRunnable each
 * frame until the helper idles. Every finished move ends in onPanelSettled, which snaps the state
 * to an end and tells the listener.
 */
package com.views.view.slideuplayout;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Layout whose first child fills it and whose second child is a panel that slides up over it: a
 * collapsed panel shows only its top panelHeight pixels at the bottom, an expanded one covers the
 * layout. The panel is dragged with a finger or moved by expandPanel and collapsePanel, and the
 * listener hears the slide, the collapse and the expansion.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    /**
     * Told how far the panel has slid (0 collapsed, 1 expanded) and when it comes to rest at an
     * end.
     */
    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelCollapsed(View panel);

        void onPanelExpanded(View panel);
    }

    /** Panel height in dp when none is set. */
    static final int DEFAULT_PANEL_HEIGHT_DP = 68;

    /**
     * One helper handles both finger drags and programmatic settles, so both report through the
     * same callback.
     */
    final ViewDragHelper dragHelper;
    final Runnable settleRunnable = new PanelSettleRunnable(this);
    PanelSlideListener panelSlideListener;
    /**
     * The panel height is in pixels.
     */
    int panelHeight;
    /** 0 when collapsed, 1 when expanded. */
    float slideOffset;
    /**
     * Set to the target end when a settle starts, then recomputed from the offset once the panel
     * rests.
     */
    boolean expanded;
    boolean slidingEnabled = true;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 68 dp turned to pixels with rounding; at density 2.625 that is 178.5 plus 0.5, giving
        // 179.
        panelHeight = (int) (DEFAULT_PANEL_HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        dragHelper = ViewDragHelper.create(this, 1.0f, new PanelDragCallback(this));
    }

    public void setPanelSlideListener(PanelSlideListener listener) {
        this.panelSlideListener = listener;
    }

    /**
     * Sets how much of the collapsed panel shows; 0 hides a collapsed panel completely.
     */
    public void setPanelHeight(int height) {
        // Negative heights become 0; the layout is requested because measurement and the collapsed
        // top both use this value.
        this.panelHeight = Math.max(0, height);
        requestLayout();
    }

    /**
     * Slides the panel up until it covers the layout; returns false when it is already expanded.
     */
    public boolean expandPanel() {
        // Both must hold, so a call made while a drag or settle is under way still starts a new
        // settle.
        if (expanded && slideOffset == 1f) {
            return false;
        }
        settleTo(true);
        return true;
    }

    /**
     * Slides the panel down to its collapsed height; returns false when it is already collapsed.
     */
    public boolean collapsePanel() {
        if (!expanded && slideOffset == 0f) {
            return false;
        }
        settleTo(false);
        return true;
    }

    View getPanelView() {
        // The panel is the second child; with fewer than two children there is none and sliding is
        // off.
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    boolean isSlidingEnabled() {
        return slidingEnabled && getPanelView() != null;
    }

    float getSlideOffset() {
        return slideOffset;
    }

    int getExpandedTop() {
        return getPaddingTop();
    }

    int getCollapsedTop() {
        // Kept no higher than the expanded top; with a height of 1000, no padding and a
        // panelHeight of 136 it is 864.
        return Math.max(getExpandedTop(), getHeight() - getPaddingBottom() - panelHeight);
    }

    int topForOffset(float offset) {
        // Linear between the two tops and truncated to int; with collapsed 864 and expanded 0,
        // offset 0.5 gives 432.
        return (int) (getCollapsedTop() - offset * (getCollapsedTop() - getExpandedTop()));
    }

    /**
     * Moves the panel to the chosen end: smoothly when it is laid out, at once otherwise.
     */
    void settleTo(boolean expand) {
        // The target end is stored first, so expandPanel and collapsePanel see the new end while
        // the panel moves.
        expanded = expand;
        View panel = getPanelView();
        float target = expand ? 1f : 0f;
        // Without a size the target top has no meaning, so an unlaid-out layout jumps to the end
        // instead.
        if (panel != null && isLaidOut() && getHeight() > 0) {
            // smoothSlideViewTo returns true only when movement is needed; the offset then follows
            // through onPanelDragged as frames run.
            if (dragHelper.smoothSlideViewTo(panel, panel.getLeft(), topForOffset(target))) {
                ViewCompat.postOnAnimation(this, settleRunnable);
                return;
            }
        }
        // The jump: the offset is set directly and the layout places the panel there.
        slideOffset = target;
        if (panel != null) {
            requestLayout();
        }
        // A jump has no animation to finish, so the listener is told at once.
        onPanelSettled();
    }

    void continueSettling() {
        // While this returns true another frame is posted; once it stops, the helper reports idle
        // to PanelDragCallback, which calls onPanelSettled.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postOnAnimation(this, settleRunnable);
        }
    }

    void onPanelDragged(int top) {
        int range = getCollapsedTop() - getExpandedTop();
        // Offset is the share of the range already travelled: top 432 with collapsed 864 and
        // expanded 0 gives 0.5. With no range the current end is kept, avoiding a division by
        // zero.
        slideOffset = range <= 0 ? (expanded ? 1f : 0f) : (float) (getCollapsedTop() - top) / range;
        if (panelSlideListener != null) {
            panelSlideListener.onPanelSlide(getPanelView(), slideOffset);
        }
    }

    /**
     * Called when the panel comes to rest: fixes the state to the end it rests at and tells the
     * listener.
     */
    void onPanelSettled() {
        // Snaps to the nearer end; exactly 0.5 counts as expanded.
        expanded = slideOffset >= 0.5f;
        slideOffset = expanded ? 1f : 0f;
        if (panelSlideListener != null) {
            if (expanded) {
                panelSlideListener.onPanelExpanded(getPanelView());
            } else {
                panelSlideListener.onPanelCollapsed(getPanelView());
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // With no height limit from the parent, the layout takes the height of its tallest child,
        // measured with the parent's spec.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, heightMeasureSpec);
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(width, height);
        int childWidth = width - getPaddingLeft() - getPaddingRight();
        int childHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The first child is shortened by panelHeight so the collapsed panel does not hide it;
            // with 1000 pixels and a panelHeight of 136 it gets 864. The panel gets the full
            // height so it can cover everything.
            int h = (i == 0) ? childHeight - panelHeight : childHeight;
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, h), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Only child 1, the panel, moves with the offset; every other child sits at the top
            // padding.
            int top = (i == 1) ? topForOffset(slideOffset) : getPaddingTop();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Without a panel or with sliding off, touches get the normal ViewGroup handling.
        if (!isSlidingEnabled()) {
            return super.onInterceptTouchEvent(ev);
        }
        // The helper steals the gesture from the children once it sees a drag on the panel.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isSlidingEnabled()) {
            return super.onTouchEvent(ev);
        }
        dragHelper.processTouchEvent(ev);
        // Returning true keeps the rest of the gesture coming here so the helper can follow it.
        return true;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        // Only the end is saved; any position between the ends is lost.
        state.expanded = expanded;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A state from elsewhere is passed up whole.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        expanded = saved.expanded;
        // The panel is restored straight to its end without calling the listener; the layout
        // request places it there.
        slideOffset = expanded ? 1f : 0f;
        requestLayout();
    }

    /**
     * The panel's saved state: whether it was expanded.
     */
    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new com.galsaza.view.pagesmsccontent.SlidingPanelSavedStateCreator();

        /**
         * Written as 1 or 0 and read back in that same order after the parent's state.
         */
        boolean expanded;

        SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in, byte unused) {
            super(in);
            // Fields must be read in the order writeToParcel writes them.
            expanded = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(expanded ? 1 : 0);
        }
    }
}
