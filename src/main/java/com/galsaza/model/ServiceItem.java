/*
 * Plain data built by the menu setup and read by its adapter; the constructor sets the shown
 * parts.
 */
package com.galsaza.model;

import java.io.Serializable;

/**
 * An entry of the left menu: its icon, title, key (the page or source it opens, "favorite",
 * "TuneIn", "plm_bluetooth", ...) and kind (item, switch or separator).
 */
public class ServiceItem implements Serializable {
    public int icon;
    public String title;
    public String name;
    public String key;
    /**
     * A row is a plain item unless a caller sets SWITCH or SEPARATOR.
     */
    public SlideMenuItemType type = SlideMenuItemType.ITEM;

    public ServiceItem(int icon, String title, String key) {
        this.icon = icon;
        this.title = title;
        this.key = key;
        // Starts equal to key, so entries built this way share name and key until one of them is
        // changed.
        this.name = key;
    }
}
