// Stands in for part of the Cling UPnP stack's control point (org.teleal.cling.controlpoint).
package org.teleal.cling.controlpoint;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the control point's worker thread, a daemon so that it doesn't keep the process alive.
 */
final class WorkerThreads implements ThreadFactory {
    @Override
    public Thread newThread(Runnable task) {
        Thread thread = new Thread(task, "upnp-control-point");
        thread.setDaemon(true);
        return thread;
    }
}
