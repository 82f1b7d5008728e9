/*
 * Public mutable fields; a new item has an empty label and is unticked.
 */
package com.galsaza.view.alarm.model;

/**
 * One row of the repeat list: the weekday's name and whether it is ticked (1) or not (0).
 */
public final class CheckableItem {
    public String label = "";
    public int checkState = 0;
}
