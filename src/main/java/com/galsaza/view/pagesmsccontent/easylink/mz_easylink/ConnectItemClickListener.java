/*
 * Handles a tap on the AP list by looking up the tapped ApInfo by position in the adapter's
 * network list. For an open network it connects at once. Otherwise it opens a PasswordDialog
 * prefilled with the password saved for that SSID, whose PasswordDialogListener validates the
 * entry and calls connectToAp.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.WifiListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ApInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.utils.HexEncoder;
import com.galsaza.view.dlg.PasswordDialog;

/**
 * AdapterView item click listener.
 */
final class ConnectItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Owner fragment.
     */
    private final ConnectNetworkFragment owner;

    /**
     * Instantiation.
     *
     * @param fragment owner.
     */
    ConnectItemClickListener(ConnectNetworkFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes the adapter's current network list, so that list must match what was
        // displayed when the tap happened.
        ApInfo apInfo = ((WifiListAdapter)owner.connectList.getAdapter()).getNetworks().get(position);
        // Only the exact value NONE counts as open; any other encry value asks for a password.
        boolean secured = !apInfo.encry.equals("NONE");
        DeviceItem device = WAApplication.instance.deviceInfo;
        if(secured) {
            String ssid = HexEncoder.decode(apInfo.ssid);
            String savedPassword = owner.viewHelper.getPassword(ssid);
            // With no saved password, the dialog starts with an empty field instead of null.
            if(savedPassword == null) {
                savedPassword = "";
            }

            // Reads the name of the app's current device, so deviceInfo must be set before the
            // list is tapped.
            PasswordDialog dialog = new PasswordDialog(owner.getActivity(), savedPassword, device.name);
            dialog.setMessage(owner.getString(R.string.connectap) + ":\n\n" + owner.getString(R.string.Please_enter) + " " + ssid + owner.getString(R.string.wifi_link_appwd_inputer_end));
            dialog.setCallback(new PasswordDialogListener(owner, dialog, owner.getActivity(), ssid, apInfo));
            dialog.show();
        } else {
            // Open networks are joined with an empty password.
            owner.connectToAp(apInfo, "");
        }

    }
}
