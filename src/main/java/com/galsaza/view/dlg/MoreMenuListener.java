/*
 * Neither method gets arguments, and the menu stays open while they run.
 */
package com.galsaza.view.dlg;

/**
 * Items of a MoreMenuDialog: open the list for managing it, or clear it.
 */
public interface MoreMenuListener {
    void onOpenQueue();

    void onClearQueue();
}
