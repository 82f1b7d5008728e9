/*
 * One method returning an int view id.
 */
package com.views.view.swipelayout;

/**
 * An adapter whose rows hold a SwipeLayout; it names the id of that layout in each row.
 */
public interface SwipeAdapterInterface {
    int getSwipeViewId();
}
