/*
 * Plain row holder; label, value and rawValue start empty, while enabled and visible start false
 * until they are set.
 */
package com.galsaza.model;

/**
 * One row of the device information list: its kind (type; -1 marks a section header), the label
 * and the value shown, what a tap does (actionType: 0 nothing, 1 opens its setting, 2 firmware
 * upgrade), and whether the row is shown and can be used.
 */
public class DeviceFeature {
    public int type;
    public String label = "";
    public String value = "";
    /** The value as the speaker reported it, before it was turned into display text. */
    public String rawValue = "";
    public int actionType;
    public boolean enabled;
    public boolean visible;
}
