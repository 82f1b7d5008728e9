/*
 * Read from ServiceItem.type, which defaults to ITEM.
 */
package com.galsaza.model;

/**
 * Kinds of left menu rows.
 */
public enum SlideMenuItemType {
    ITEM,
    SWITCH,
    SEPARATOR
}
