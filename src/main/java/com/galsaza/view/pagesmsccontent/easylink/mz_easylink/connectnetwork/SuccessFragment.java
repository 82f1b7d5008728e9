/*
 * Builds the success page from the chosen device and routes both navigation buttons to one
 * finishing step. The view is inflated once and reused when the fragment's view is recreated, but
 * its texts are set again each time so they follow the current device. Finishing either opens the
 * alias screen or saves the config, and on both paths closes the setup activity.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.config.ConfigManager;
import com.galsaza.view.pagesdevcenter.AliasSettingActivity;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.BaseEasyLinkFragment;

/**
 * Success page (LINK_SUCCESS): the speaker is on the network. Finish (or back) ends the setup,
 * through the name page when the speaker still carries its network name.
 */
public class SuccessFragment extends BaseEasyLinkFragment {
    /**
     * Kept across onCreateView calls so the layout is inflated only once per fragment instance.
     */
    private View rootView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_link_success, null);
        }
        ((TextView) rootView.findViewById(R.id.vtxt_title)).setText(getString(R.string.ap_config_ok).toUpperCase());
        // deviceInfo may be null; the name line is then left empty.
        DeviceItem device = WAApplication.instance.deviceInfo;
        ((TextView) rootView.findViewById(R.id.vtxt1)).setText(device == null ? "" : device.name);
        ((Button) rootView.findViewById(R.id.veasy_link_next)).setText(R.string.global_finish);
        initNavigation(rootView);
        return rootView;
    }

    @Override
    protected boolean isPrevEnabled() {
        // The prev button is disabled, yet onPrevStep below still finishes the setup the same way
        // as next when it is reached.
        return false;
    }

    @Override
    public void onPrevStep() {
        super.onPrevStep();
        finishSetup();
    }

    @Override
    public void onNextStep() {
        super.onNextStep();
        finishSetup();
    }

    private void finishSetup() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        DeviceItem device = WAApplication.instance.deviceInfo;
        // A name equal to the ssid, or one of only spaces such as "  " whose trim has length 0,
        // counts as not yet named, so the alias screen opens with fromWPS set to easylink.
        if (device != null && (device.ssid.equals(device.name) || device.name.trim().length() == 0)) {
            // Named as part of the setup: the rename ends on the "renamed and added" page.
            startActivity(new Intent(activity, AliasSettingActivity.class).putExtra("fromWPS", "easylink"));
        } else {
            // Only the already-named path saves the config in this method.
            ConfigManager.getInstance().save();
        }
        // The setup activity closes on both paths; on the alias path that screen was started just
        // before and comes up in its place.
        activity.finish();
    }
}
