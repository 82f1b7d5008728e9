/*
 * Opens MoreMenuDialog anchored to the tapped view, counting devices from both DeviceManager2 and
 * SlaveManager.
 */
package com.galsaza.adapter;

import android.view.View;

import com.galsaza.service.DeviceManager2;
import com.galsaza.service.SlaveManager;
import com.galsaza.view.dlg.MoreMenuDialog;

// Shows the more menu dialog when more than one device is known
final class MoreClickListener implements View.OnClickListener {
    final SortViewAdapter parent;

    MoreClickListener(SortViewAdapter p) {
        super();
        parent = p;
    }

    @Override
    public final void onClick(View v) {
        int deviceCount = DeviceManager2.getInstance().size();
        int slaveCount = SlaveManager.getInstance().size();
        // For example, one device and no slaves gives 1 and nothing opens, while one device and
        // one slave gives 2 and the menu opens.
        if ((deviceCount + slaveCount) > 1) {
            MoreMenuDialog dialog = new MoreMenuDialog(parent.context);
            dialog.show(v);
        }
    }
}
