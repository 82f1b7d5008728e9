/*
 * Posted with a delay by ProgressPopup.show; each show removes and reposts it, restarting the
 * wait.
 */
package com.views.view.progress;

/**
 * Hides a ProgressPopup once no key has stepped it for a while.
 */
final class ProgressHideRunnable implements Runnable {
    /**
     * The popup hidden when this runs.
     */
    final ProgressPopup popup;

    ProgressHideRunnable(ProgressPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void run() {
        popup.hide();
    }
}
