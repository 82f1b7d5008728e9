/*
 * Runnable that, when run, passes its stored fragment and message to
 * LocalDeviceFragment.showSendResult, so that call can be posted to run later.
 */
package com.galsaza.view.pagesdevcenter.local;

final class DelayedNameUpdateTask implements Runnable {
    final LocalDeviceFragment owner;
    final String message;

    DelayedNameUpdateTask(LocalDeviceFragment owner, String string) {
        this.owner = owner;
        this.message = string;
    }

    @Override
    public final void run() {
        LocalDeviceFragment.showSendResult(owner, message);
    }
}
