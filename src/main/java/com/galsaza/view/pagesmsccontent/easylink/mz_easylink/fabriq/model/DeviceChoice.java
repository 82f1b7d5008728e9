/*
 * Mutable row for a device picker: uuid starts as an empty string and master as false. Once
 * markAsMaster is called the row itself can't be unmarked, so isEnabled stays false for it.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.model;

import com.galsaza.model.DeviceItem;

/**
 * A speaker offered in the group dialog: the device, its uuid and whether it is checked (in the
 * group). The group's master is marked as such and can't be changed, so it is not enabled.
 */
public class DeviceChoice {
    private DeviceItem device;
    private String uuid = "";
    private boolean checked;
    private boolean master;

    public DeviceItem getDevice() {
        return device;
    }

    public void setDevice(DeviceItem device) {
        this.device = device;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void markAsMaster() {
        this.master = true;
    }

    public boolean isEnabled() {
        return !master;
    }

    /** Copies every field of source into target. */
    public static void copy(DeviceChoice target, DeviceChoice source) {
        // Assigned field by field, so the device reference is shared, not cloned; master is copied
        // too, so copying from a non-master source clears it on the target.
        target.device = source.device;
        target.uuid = source.uuid;
        target.checked = source.checked;
        target.master = source.master;
    }
}
