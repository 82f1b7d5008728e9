// Stands in for a pull-to-refresh layout library (renamed package com.pulltolist.pulltorefresh), written
// on the framework's own views.
package com.pulltolist.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pulltolist.pulltorefresh.pullableview.Pullable;

/**
 * A container whose content (its children from the layout) can be pulled down at its top to refresh
 * and pulled up at its end to load more. The content view that decides when a pull may start is
 * found by type: the first {@link Pullable} inside; without one, the first child, which may be
 * pulled once it cannot scroll further. A far enough pull, let go, calls the listener's
 * {@link e#a} (down) or {@link e#b} (up) and holds the strip open until
 * {@link #refreshCompleted()} or {@link #loadmoreCompleted()}.
 */
public class PullToRefreshLayout extends FrameLayout {
    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;
    /** The content moves by one pixel per this many pixels of finger travel. */
    private static final float FRICTION = 2.0f;

    private final TextView headView;
    private final TextView footView;
    private final int touchSlop;
    private final int stripHeight;

    private e listener;
    private int state = IDLE;
    private boolean beingDragged;
    private boolean pullingDown;
    private float downY;
    private float lastY;
    private float offset;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        stripHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
        headView = makeStrip(context);
        footView = makeStrip(context);
    }

    private TextView makeStrip(Context context) {
        TextView strip = new TextView(context);
        strip.setGravity(Gravity.CENTER);
        strip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        strip.setVisibility(View.INVISIBLE);
        return strip;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addStrips();
    }

    /** The strips go on top of the content, once; a layout made in code gets them on first touch. */
    private void addStrips() {
        if (headView.getParent() == null) {
            addView(headView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, stripHeight, Gravity.TOP));
            addView(footView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, stripHeight, Gravity.BOTTOM));
        }
    }

    public void setOnRefreshListener(e listener) {
        this.listener = listener;
    }

    /** Ends a refresh: the content moves back. */
    public void refreshCompleted() {
        if (state != LOADING) {
            reset();
        }
    }

    /** Ends a load-more: the content moves back. */
    public void loadmoreCompleted() {
        if (state != REFRESHING) {
            reset();
        }
    }

    private void reset() {
        state = IDLE;
        setOffset(0f);
    }

    /** The content view whose scroll position decides when a pull may start. */
    private View findContent(View view) {
        if (view instanceof Pullable) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findContent(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean canPull(boolean down) {
        if (!isEnabled()) {
            return false;
        }
        View content = findContent(this);
        if (content != null) {
            Pullable pullable = (Pullable) content;
            return down ? pullable.canPullDown() : pullable.canPullUp();
        }
        View first = getChildAt(0);
        return first != null && first != headView && !first.canScrollVertically(down ? -1 : 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (state != IDLE) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                if (!beingDragged && Math.abs(dy) > touchSlop) {
                    if (dy > 0 && canPull(true)) {
                        beingDragged = true;
                        pullingDown = true;
                    } else if (dy < 0 && canPull(false)) {
                        beingDragged = true;
                        pullingDown = false;
                    }
                }
                break;
            default:
                beingDragged = false;
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (state != IDLE) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Taken only when a pull may start; otherwise the content handles it.
                if (canPull(true) || canPull(false)) {
                    downY = lastY = event.getY();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged) {
                    float dy = event.getY() - downY;
                    if (Math.abs(dy) > touchSlop && canPull(dy > 0)) {
                        beingDragged = true;
                        pullingDown = dy > 0;
                        downY = event.getY();
                    }
                }
                if (beingDragged) {
                    lastY = event.getY();
                    float pulled = Math.max(0f, pullingDown ? lastY - downY : downY - lastY) / FRICTION;
                    setOffset(pullingDown ? pulled : -pulled);
                    TextView strip = pullingDown ? headView : footView;
                    strip.setText(pulled >= stripHeight ? "Release to refresh"
                            : pullingDown ? "Pull down to refresh" : "Pull up to load more");
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    if (Math.abs(offset) >= stripHeight && listener != null) {
                        startLoading();
                    } else {
                        reset();
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private void startLoading() {
        if (pullingDown) {
            state = REFRESHING;
            setOffset(stripHeight);
            headView.setText("Refreshing...");
            listener.a(this);
        } else {
            state = LOADING;
            setOffset(-stripHeight);
            footView.setText("Loading...");
            listener.b(this);
        }
    }

    /** Moves the content by offset (down when positive) and shows the strip in the gap it leaves. */
    private void setOffset(float offset) {
        addStrips();
        this.offset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headView && child != footView) {
                child.setTranslationY(offset);
            }
        }
        headView.setVisibility(offset > 0 ? View.VISIBLE : View.INVISIBLE);
        headView.setTranslationY(offset - stripHeight);
        footView.setVisibility(offset < 0 ? View.VISIBLE : View.INVISIBLE);
        footView.setTranslationY(stripHeight + offset);
    }
}
