/*
 * Posted on the next animation frame by settleTo; each run may post itself again through
 * continueSettling.
 */
package com.views.view.slideuplayout;

/**
 * Steps a panel's settle animation once per frame until it rests.
 */
final class PanelSettleRunnable implements Runnable {
    final SlidingUpPanelLayout layout;

    PanelSettleRunnable(SlidingUpPanelLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        layout.continueSettling();
    }
}
