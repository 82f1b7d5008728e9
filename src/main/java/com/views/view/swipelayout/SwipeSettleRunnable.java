/*
 * Posted on the next animation frame by settle; each run may post itself again through
 * continueSettling.
 */
package com.views.view.swipelayout;

/**
 * Steps a swipe row's settle animation once per frame until it rests.
 */
final class SwipeSettleRunnable implements Runnable {
    final SwipeLayout layout;

    SwipeSettleRunnable(SwipeLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        layout.continueSettling();
    }
}
