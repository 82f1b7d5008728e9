/*
 * Runs on the fragment's UI handler two seconds after connectToAp sent the AP settings, and checks
 * whether the phone is on the chosen network. If it is, a success message is shown. Otherwise a
 * loading message naming the SSID appears and ReconnectApRunnable is posted three seconds later to
 * start reconnect polling.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ApInfo;
import com.galsaza.utils.HexEncoder;
import com.galsaza.utils.WifiUtils;

/**
 * Checks the Wi-Fi connection after the AP was configured.
 */
final class ApplyApConfigRunnable implements Runnable {
    /**
     * Owner fragment.
     */
    final ConnectNetworkFragment owner;

    /**
     * Target AP info.
     */
    final ApInfo apInfo;

    /**
     * Target password.
     */
    final String password;

    /**
     * Instantiation.
     *
     * @param fragment owner fragment.
     * @param targetAp Target AP info.
     * @param targetPassword Target password.
     */
    ApplyApConfigRunnable(ConnectNetworkFragment fragment, ApInfo targetAp, String targetPassword) {
        owner = fragment;
        apInfo = targetAp;
        password = targetPassword;
    }

    @Override
    public final void run() {
        // Skipped entirely when the fragment is detached, so no message or follow-up is posted.
        if(owner.getActivity() != null) {
            // ApInfo holds the SSID hex-encoded; the decoded form is what WifiUtils compares and
            // what the message shows.
            String ssid = HexEncoder.decode(apInfo.ssid);
            if(WifiUtils.isConnectedTo(owner.getActivity().getApplication(), ssid)) {
                (WAApplication.instance).showMessage(owner.getActivity(), (WAApplication.instance).getString(R.string.ap_config_ok));
            } else {
                String message = (WAApplication.instance).getString(R.string.wifi_switch_to_start) + "\n" + ssid + ", " + (WAApplication.instance).getString(R.string.wifi_switch_to_end);
                (WAApplication.instance).showLoading(owner.getActivity(), true, message);
                owner.uiHandler.postDelayed(new ReconnectApRunnable(this), 3000L);
            }

        }
    }
}
