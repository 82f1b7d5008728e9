/*
 * Fragment that builds its notice layout once, labels its title and buttons from string resources,
 * and sends prev and next through the base class chains.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkPage;

/**
 * Power notice page (LINK_POWER_NOTICE): asks to power the speaker on and wait until it is ready
 * for setup; next goes on to choosing the speaker type, back leaves the setup.
 */
public final class PowerNoticeFragment extends BaseEasyLinkFragment {
    private View rootView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls, so returning to the page reuses it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_link_power_notice, null);
        }
        ((TextView) rootView.findViewById(R.id.vtxt_title)).setText(getString(R.string.deviceaddflow_power_001).toUpperCase());
        ((TextView) rootView.findViewById(R.id.vtxt1)).setText(R.string.deviceaddflow_power_002);
        ((Button) rootView.findViewById(R.id.veasy_link_prev)).setText(R.string.global_back);
        ((Button) rootView.findViewById(R.id.veasy_link_next)).setText(R.string.global_next);
        // Bound after the labels are set; prev stays visible because isPrevEnabled is not
        // overridden.
        initNavigation(rootView);
        return rootView;
    }

    @Override
    public void onPrevStep() {
        // super carries on to goBack and onBackPressed, which do nothing here, before the activity
        // closes.
        super.onPrevStep();
        if (getActivity() != null) {
            // Closing the activity leaves the whole device-add flow.
            getActivity().finish();
        }
    }

    @Override
    public void onNextStep() {
        // super runs startScanning, empty here, before the page switches; a detached fragment
        // switches nothing.
        super.onNextStep();
        if (getActivity() != null) {
            ((LinkDeviceAddActivity) getActivity()).showPage(LinkPage.LINK_DEVICE_MODE);
        }
    }
}
