// Stands in for part of the Cling UPnP stack's control point (org.teleal.cling.controlpoint).
package org.teleal.cling.controlpoint;

import org.teleal.cling.model.c.d.f;

/**
 * One search of the control point, run on its worker thread.
 */
final class SearchTask implements Runnable {
    private final ControlPoint controlPoint;
    private final f search;

    SearchTask(ControlPoint controlPoint, f search) {
        this.controlPoint = controlPoint;
        this.search = search;
    }

    @Override
    public void run() {
        controlPoint.search(search);
    }
}
