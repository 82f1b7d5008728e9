/*
 * Routes AlexaReadyFragment's buttons. Previous reopens AmazonLoginFragment for the same device,
 * replacing the screen in LinkDeviceAddActivity in EasyLink mode or adding it to vfrag otherwise.
 * Next ends the EasyLink flow with AlexaFabriqCompletionFragment, or outside it switches
 * MusicContentPagersActivity to the tab chosen by the static nextTarget.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.alexalogin.completion.AlexaFabriqCompletionFragment;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

final class ReadyClickListener implements View.OnClickListener {
    final AlexaReadyFragment fragment;

    ReadyClickListener(AlexaReadyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (v == this.fragment.prevButton) {
            if (this.fragment.fromEasyLink) {
                AmazonLoginFragment loginFragment = new AmazonLoginFragment();
                loginFragment.setDevice(this.fragment.device);
                // Carries the EasyLink flag forward so the login screen navigates the same way.
                loginFragment.setInEasyLink(this.fragment.fromEasyLink);
                ((LinkDeviceAddActivity) this.fragment.getActivity()).replaceFragment(loginFragment, true);
            } else {
                AmazonLoginFragment loginFragment = new AmazonLoginFragment();
                loginFragment.setDevice(this.fragment.device);
                // The EasyLink flag is left false here, so the login uses the vfrag container.
                FragmentNavigator.addFragment(this.fragment.getActivity(), R.id.vfrag, loginFragment, false);
            }
        } else if (v == this.fragment.nextButton) {
            // EasyLink takes priority; otherwise nextTarget, held to 1 or 2 by setNextTarget,
            // selects tab 0 or tab 2 respectively.
            if (this.fragment.fromEasyLink) {
                AlexaFabriqCompletionFragment alexaCompFrag = new AlexaFabriqCompletionFragment();
                alexaCompFrag.setLinkMode(this.fragment.fromEasyLink);
                ((LinkDeviceAddActivity) this.fragment.getActivity()).replaceFragment(alexaCompFrag, true);
            } else if (AlexaReadyFragment.nextTarget == 1) {
                ((MusicContentPagersActivity) this.fragment.getActivity()).selectTab(0);
            } else if (AlexaReadyFragment.nextTarget == 2) {
                ((MusicContentPagersActivity) this.fragment.getActivity()).selectTab(2);
            }
        }
    }
}
