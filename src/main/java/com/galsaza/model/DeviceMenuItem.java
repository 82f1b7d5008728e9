/*
 * Int constants name each menu entry by its array index. A new item starts as TYPE_NONE, with an
 * empty title and no icon, disabled and hidden.
 */
package com.galsaza.model;

/**
 * One entry of the device settings menu. Its type is its index in the
 * devicemanage_devicehome_setting title array; TYPE_NONE marks an index the menu does not know.
 */
public class DeviceMenuItem {
    /**
     * Negative, so it cannot match any array index.
     */
    public static final int TYPE_NONE = -1;
    public static final int TYPE_ALIAS = 0;
    public static final int TYPE_CHANGE_COLOR = 1;
    public static final int TYPE_ABOUT = 2;
    public static final int TYPE_DEVICE_CONTENT = 3;
    public static final int TYPE_ALARM = 4;
    public static final int TYPE_ALARM_TIME = 5;
    public static final int TYPE_NO_ICON = 6;
    public static final int TYPE_SHUTDOWN = 7;
    public static final int TYPE_TOP_ITEM = 8;
    public static final int TYPE_BASS_TREBLE = 9;
    /**
     * The highest index so far; a new kind of entry would take 11 and needs its title at that
     * position in the array.
     */
    public static final int TYPE_WIFI_STRENGTH = 10;

    public String title = "";
    public int type = TYPE_NONE;
    /** Drawable of the row's icon, 0 for none. */
    public int iconRes;
    public boolean enabled;
    public boolean visible;
}
