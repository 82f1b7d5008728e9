// Stands in for the Cling UPnP stack's device details (org.teleal.cling.model.meta.DeviceDetails).
package org.teleal.cling.model.meta;

/**
 * What a device's description says about it: friendly name, manufacturer, model name and number.
 */
public final class DeviceDetails {
    private final String friendlyName;
    private final String manufacturer;
    private final String modelName;
    private final String modelNumber;

    public DeviceDetails(String friendlyName, String manufacturer, String modelName, String modelNumber) {
        this.friendlyName = friendlyName;
        this.manufacturer = manufacturer;
        this.modelName = modelName;
        this.modelNumber = modelNumber;
    }

    /** The friendly name, as lists show the device. */
    public String b() {
        return friendlyName;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModelName() {
        return modelName;
    }

    public String getModelNumber() {
        return modelNumber;
    }
}
