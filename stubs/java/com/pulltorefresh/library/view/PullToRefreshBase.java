// Stands in for a pull-to-refresh view library (renamed package com.pulltorefresh.library.view), written
// on the framework's own views.
package com.pulltorefresh.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A vertical container around a scrolling view (list, grid, scroll view). Pulling the view past its
 * top (or bottom) shows a loading strip there; letting go once the strip is tall enough starts a
 * refresh and tells the listener, until {@link #onRefreshComplete()} closes the strip. Which ends pull
 * is set by {@link #setMode(p)}; with {@link #setJustScrolling(boolean)} a pull only stretches and
 * springs back.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    /** The strip grows by one pixel per this many pixels of finger travel. */
    private static final float FRICTION = 2.0f;

    private final T refreshableView;
    private final LoadingLayout headerLayout;
    private final LoadingLayout footerLayout;
    private final int touchSlop;
    private final int refreshHeight;

    private p mode = p.PULL_FROM_START;
    private boolean justScrolling;
    private boolean refreshing;
    private s<T> refreshListener;
    private t simpleRefreshListener;

    private boolean beingDragged;
    private boolean pullingStart;
    private float downY;
    private float lastY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
        headerLayout = new LoadingLayout(context, true);
        footerLayout = new LoadingLayout(context, false);
        refreshableView = createRefreshableView(context);
        super.addView(headerLayout, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        super.addView(refreshableView, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(footerLayout, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    /** Makes the scrolling view that this container wraps (called from the constructor). */
    protected abstract T createRefreshableView(Context context);

    /** True when the wrapped view shows its very top, so a downward pull may start. */
    protected abstract boolean isReadyForPullStart();

    /** True when the wrapped view shows its very end, so an upward pull may start. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(p mode) {
        this.mode = mode;
    }

    public final p getMode() {
        return mode;
    }

    /** With true, a pull only stretches and springs back: no strip text, no refresh. */
    public final void setJustScrolling(boolean justScrolling) {
        this.justScrolling = justScrolling;
    }

    public final void setOnRefreshListener(s<T> listener) {
        this.refreshListener = listener;
    }

    public final void setOnRefreshListener(t listener) {
        this.simpleRefreshListener = listener;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /** Ends the running refresh and closes the loading strips. */
    public final void onRefreshComplete() {
        refreshing = false;
        setStripHeight(headerLayout, 0);
        setStripHeight(footerLayout, 0);
    }

    /** Both loading strips. */
    public final LoadingLayoutProxy getLoadingLayoutProxy() {
        return getLoadingLayoutProxy(true, true);
    }

    /** The loading strip at the start, at the end, or both. */
    public final LoadingLayoutProxy getLoadingLayoutProxy(boolean start, boolean end) {
        LoadingLayoutProxy proxy = new LoadingLayoutProxy();
        if (start) {
            proxy.add(headerLayout);
        }
        if (end) {
            proxy.add(footerLayout);
        }
        return proxy;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Touches go to the wrapped view while a refresh runs, so the list scrolls under the open
        // strip; the library, by default, eats move events during a refresh unless scrolling while
        // refreshing is turned on.
        if (mode == p.DISABLED || refreshing) {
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
                    if (dy > 0 && mode.allowsStart() && isReadyForPullStart()) {
                        beingDragged = true;
                        pullingStart = true;
                    } else if (dy < 0 && mode.allowsEnd() && isReadyForPullEnd()) {
                        beingDragged = true;
                        pullingStart = false;
                    }
                    if (beingDragged) {
                        lastY = event.getY();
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
    public final boolean onTouchEvent(MotionEvent event) {
        if (mode == p.DISABLED || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Taken only at an end that may be pulled; otherwise the wrapped view scrolls.
                if (isReadyForPullStart() || isReadyForPullEnd()) {
                    downY = lastY = event.getY();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged) {
                    // The down was taken here (the wrapped view did not want it): a pull starts now.
                    float dy = event.getY() - downY;
                    if (Math.abs(dy) > touchSlop) {
                        if (dy > 0 && mode.allowsStart() && isReadyForPullStart()) {
                            beingDragged = true;
                            pullingStart = true;
                        } else if (dy < 0 && mode.allowsEnd() && isReadyForPullEnd()) {
                            beingDragged = true;
                            pullingStart = false;
                        }
                    }
                }
                if (beingDragged) {
                    lastY = event.getY();
                    int pulled = Math.round(Math.max(0f, pullingStart ? lastY - downY : downY - lastY) / FRICTION);
                    LoadingLayout strip = pullingStart ? headerLayout : footerLayout;
                    setStripHeight(strip, pulled);
                    if (justScrolling) {
                        strip.setText("");
                    } else {
                        strip.pulled(pulled >= refreshHeight);
                    }
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    LoadingLayout strip = pullingStart ? headerLayout : footerLayout;
                    if (!justScrolling && strip.getLayoutParams().height >= refreshHeight
                            && (refreshListener != null || simpleRefreshListener != null)) {
                        startRefresh(strip);
                    } else {
                        // The strip drops to zero height at once, here and in onRefreshComplete();
                        // the library scrolls it back with an animation.
                        setStripHeight(strip, 0);
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private void startRefresh(LoadingLayout strip) {
        refreshing = true;
        setStripHeight(strip, refreshHeight);
        strip.refreshing();
        if (refreshListener != null) {
            refreshListener.a(this);
        }
        if (simpleRefreshListener != null) {
            simpleRefreshListener.a();
        }
    }

    private static void setStripHeight(View strip, int height) {
        ViewGroup.LayoutParams params = strip.getLayoutParams();
        if (params.height != height) {
            params.height = height;
            strip.setLayoutParams(params);
        }
    }
}
