// Stands in for the Cling UPnP stack's registry listener (org.teleal.cling.registry.RegistryListener).
package org.teleal.cling.controlpoint;

import org.teleal.cling.model.meta.Device;

/**
 * Told when a search finds a device that wasn't known, and when a known device stops answering.
 * Called on the control point's worker thread.
 */
public interface RegistryListener {

    /**
     * Cling's own RegistryListener, in org.teleal.cling.registry, is called with the Registry and
     * has more callbacks (remote and local devices added, updated or removed, failed discovery,
     * shutdown); this stub has only these two.
     */
    void deviceAdded(ControlPoint controlPoint, Device device);

    void deviceRemoved(ControlPoint controlPoint, Device device);
}
