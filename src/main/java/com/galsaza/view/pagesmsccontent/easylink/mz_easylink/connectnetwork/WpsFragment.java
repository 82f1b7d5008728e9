/*
 * Builds the WPS tips page once and reuses its view, setting title, text and button labels again
 * on each onCreateView. The tip animation is not made here: it is taken from
 * LinkDeviceModeFragment.frames by the type stored in LinkDeviceAddActivity.currentDevice, started
 * in onResume and stopped in onPause, so it runs only while the page is in front. Navigation goes
 * through showPage on the hosting LinkDeviceAddActivity, and AppConfig.tvWarning decides whether
 * prev closes the activity or shows the password page.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkPage;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.BaseEasyLinkFragment;

import app.AppConfig;

/**
 * WPS tips page (LINK_STEP_WPS): shows how to put the chosen speaker type into setup mode, with
 * the animation that the speaker-type page built for it; next goes on to sending the Wi-Fi
 * settings, prev back to the password page (or out, when this page opens the flow).
 */
public class WpsFragment extends BaseEasyLinkFragment {
    /**
     * Inflated once per fragment instance and returned again on later onCreateView calls.
     */
    private View rootView = null;
    /**
     * Held so onResume and onPause can reach the drawable; null before the first onCreateView.
     */
    private ImageView tipImage = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_link_wps, null);
        }
        ((TextView) rootView.findViewById(R.id.vtxt_title)).setText(getString(R.string.deviceaddflow_wpstips_001).toUpperCase());
        ((TextView) rootView.findViewById(R.id.vtxt1)).setText(R.string.deviceaddflow_wpstips_002);
        ((Button) rootView.findViewById(R.id.veasy_link_prev)).setText(R.string.global_back);
        ((Button) rootView.findViewById(R.id.veasy_link_next)).setText(R.string.global_next);
        tipImage = (ImageView) rootView.findViewById(R.id.vimg);
        AnimationDrawable tips = getTipsAnimation();
        // When no animation matches, the image from the layout stays in place.
        if (tips != null) {
            tipImage.setImageDrawable(tips);
        }
        initNavigation(rootView);
        return rootView;
    }

    /**
     * The animation built for the speaker type picked on the speaker-type page, if any.
     */
    private static AnimationDrawable getTipsAnimation() {
        if (LinkDeviceAddActivity.currentDevice == null) {
            return null;
        }
        // end counts from 1: end 1 picks frames[0], end 3 picks frames[2]; end 0 gives index -1
        // and no animation, as does any end beyond the array length.
        int index = LinkDeviceAddActivity.currentDevice.end - 1;
        if (index < 0 || index >= LinkDeviceModeFragment.frames.length) {
            return null;
        }
        return LinkDeviceModeFragment.frames[index];
    }

    @Override
    public void onResume() {
        super.onResume();
        // The instanceof check also skips a plain image left from the layout, which has nothing to
        // start.
        if (tipImage != null && tipImage.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable tips = (AnimationDrawable) tipImage.getDrawable();
            // Forced to loop before each start, whatever one-shot setting the shared drawable had.
            tips.setOneShot(false);
            tips.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (tipImage != null && tipImage.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) tipImage.getDrawable()).stop();
        }
    }

    @Override
    public void onPrevStep() {
        super.onPrevStep();
        // super runs even when the fragment is detached; only the page switch needs the activity.
        if (getActivity() == null) {
            return;
        }
        // With AppConfig.tvWarning set, back closes the whole activity instead of showing the
        // password page.
        if (AppConfig.tvWarning) {
            getActivity().finish();
        } else {
            ((LinkDeviceAddActivity) getActivity()).showPage(LinkPage.LINK_INPUT_PWD);
        }
    }

    @Override
    public void onNextStep() {
        super.onNextStep();
        if (getActivity() != null) {
            ((LinkDeviceAddActivity) getActivity()).showPage(LinkPage.LINK_STEP_DEVICE_CONFIG);
        }
    }
}
