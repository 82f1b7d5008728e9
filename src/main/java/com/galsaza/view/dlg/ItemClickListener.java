/*
 * The list is the popup's own items with hidden entries included, so the index works on it
 * directly.
 */
package com.galsaza.view.dlg;

import com.galsaza.model.DeviceMenuItem;

import java.util.List;

/**
 * A row picked in a DeviceMenuPopup: its index in the menu's items, and the items.
 */
public interface ItemClickListener {
    void onItemClick(int index, List<DeviceMenuItem> items);
}
