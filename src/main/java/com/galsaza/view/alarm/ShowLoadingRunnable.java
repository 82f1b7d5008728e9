/*
 * Runnable that calls showLoading with false and no message for the owning fragment's activity. It
 * is the counterpart of the true-with-message calls in this package.
 */
package com.galsaza.view.alarm;

import com.galsaza.app.WAApplication;

final class ShowLoadingRunnable implements Runnable {
    final AlarmEditFragment owner;

    ShowLoadingRunnable(AlarmEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WAApplication.instance.showLoading(owner.getActivity(), false, null);
    }
}
