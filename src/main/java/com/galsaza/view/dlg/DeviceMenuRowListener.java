/*
 * Holds the row's index into the popup's items. A click dismisses the popup before calling the
 * listener, which gets that index with the popup's current list; with no listener set, the click
 * only closes the menu.
 */
package com.galsaza.view.dlg;

import android.view.View;

/**
 * A row of a DeviceMenuPopup: closes the menu and tells its listener which item was picked.
 */
final class DeviceMenuRowListener implements View.OnClickListener {
    final DeviceMenuPopup popup;
    final int index;

    DeviceMenuRowListener(DeviceMenuPopup popup, int index) {
        this.popup = popup;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        popup.dismiss();
        if (popup.listener != null) {
            popup.listener.onItemClick(index, popup.items);
        }
    }
}
