/*
 * Plain int constants; the private constructor keeps anyone from creating an instance.
 */
package com.views.view.swipelayout;

/**
 * How many rows of a swipe list may be open at once: one (SINGLE) or any number (MULTIPLE).
 */
public final class SwipeMode {
    public static final int SINGLE = 0;
    public static final int MULTIPLE = 1;

    private SwipeMode() {
    }
}
