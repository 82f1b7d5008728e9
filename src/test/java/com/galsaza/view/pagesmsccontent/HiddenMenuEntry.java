/*
 * Opens a left-menu entry by handing a ServiceItem built from the given title and key to
 * MenuFragment's static click handler, at position 0.
 */
package com.galsaza.view.pagesmsccontent;

import android.support.v4.app.Fragment;

import com.galsaza.model.ServiceItem;

/**
 * Taps a left-menu entry that the shipped source lists never show (the sources of key 10, TTPod,
 * are filtered out wherever the lists are read): the menu's own click handler, given the entry.
 */
public final class HiddenMenuEntry {
    private HiddenMenuEntry() {
    }

    public static void open(MusicContentPagersActivity main, String title, String key) {
        // Every attached MenuFragment receives the click, so if there are several, the entry is
        // opened once for each.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MenuFragment) {
                MenuFragment.onMenuItemClick((MenuFragment) fragment, 0, new ServiceItem(0, title, key));
            }
        }
    }
}
