/*
 * Runnable built with an ApConfigTimerTask that switches the activity of the task's owner fragment
 * to the LINK_FAILED page.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkPage;

/**
 * The phone did not get back onto the chosen network in time: the flow moves to the failure page,
 * which offers the other ways of adding the device.
 */
final class TimeoutRunnable implements Runnable {
    final ApConfigTimerTask task;

    TimeoutRunnable(ApConfigTimerTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // When the owner has left LinkDeviceAddActivity or has detached, no page changes and the
        // timeout passes silently.
        if (task.owner.getActivity() instanceof LinkDeviceAddActivity) {
            ((LinkDeviceAddActivity) task.owner.getActivity()).showPage(LinkPage.LINK_FAILED);
        }
    }
}
