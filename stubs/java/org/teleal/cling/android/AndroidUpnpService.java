// Stands in for the Cling UPnP stack's Android service binding (org.teleal.cling.android.AndroidUpnpService).
package org.teleal.cling.android;

import org.teleal.cling.controlpoint.ControlPoint;

/**
 * The UPnP service as the app holds it (WAApplication.upnpService): the control point that finds
 * the speakers and sends them actions. Made by whoever starts the app's services; shutdown() stops
 * it.
 */
public class AndroidUpnpService {
    private final ControlPoint controlPoint = new ControlPoint();

    /** The control point. */
    public ControlPoint b() {
        return controlPoint;
    }

    public void shutdown() {
        controlPoint.shutdown();
    }
}
