/*
 * Calls the application's showLoading with false to hide it, for the fragment's activity, which is
 * null once the fragment has been detached.
 */
package com.galsaza.view.alarm;

import com.galsaza.app.WAApplication;

/**
 * Hides the loading shown while the alarm list is read from the speaker.
 */
final class AlarmLoadDoneRunnable implements Runnable {
    final AlarmMainFragment owner;

    AlarmLoadDoneRunnable(AlarmMainFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WAApplication.instance.showLoading(owner.getActivity(), false, null);
    }
}
