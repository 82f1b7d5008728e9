/*
 * Receives the result of the AP password dialog. A confirmed password is accepted only when it has
 * no spaces and at least four characters. An accepted password is saved for the SSID and passed to
 * connectToAp; otherwise an error message is shown. The dialog is dismissed in every case, so
 * after a rejected entry the user taps the network again.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.app.Activity;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ApInfo;
import com.galsaza.view.dlg.PasswordDialog;
import com.galsaza.view.dlg.PasswordDialogCallback;

/**
 * Wifi AP password dialog callback.
 */
final class PasswordDialogListener implements PasswordDialogCallback {
    /**
     * Owner fragment.
     */
    final ConnectNetworkFragment owner;
    final PasswordDialog dialog;
    final Activity activity;
    final String ssid;
    final ApInfo apInfo;


    /**
     * Instantiation.
     *
     * @param fragment owner fragment.
     * @param passwordDialog dialog.
     * @param ownerActivity owner activity.
     * @param targetSsid target SSID.
     * @param targetAp AP info.
     */
    PasswordDialogListener(ConnectNetworkFragment fragment, PasswordDialog passwordDialog, Activity ownerActivity, String targetSsid, ApInfo targetAp) {
        owner = fragment;
        dialog = passwordDialog;
        activity = ownerActivity;
        ssid = targetSsid;
        apInfo = targetAp;
    }

    @Override
    public final void onCancel() {
        dialog.dismiss();
    }

    @Override
    public final void onConfirm(String password) {
        // Examples: abcd is accepted, abc is too short, and ab cd is rejected because of its
        // space.
        if(!password.contains(" ") && password.length() >= 4) {
            // Saved before connecting, so the next dialog for this SSID is prefilled even if the
            // connect later fails.
            owner.viewHelper.savePassword(ssid, password);
            owner.connectToAp(apInfo, password);
        } else {
            WAApplication.instance.showMessage(activity, owner.getString(R.string.ap_pwd_error));
        }

        dialog.dismiss();
    }
}
