/*
 * Back button for the login page: inside the easy-link flow it pops the fragment back stack,
 * otherwise it replaces the content of vfrag with a new AlexaReadyFragment for the same device.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class BackClickListener2 implements View.OnClickListener {
    final AmazonLoginFragment fragment;
    
    BackClickListener2(AmazonLoginFragment frag){
        this.fragment = frag;
    }
    
    @Override
    public final void onClick(final View view) {
        if (fragment.getInEasyLink()) {
        	fragment.getActivity().getSupportFragmentManager().popBackStack();
        } else {
            final AlexaReadyFragment frag = new AlexaReadyFragment();
            frag.setDevice(this.fragment.device);
            FragmentNavigator.replace(this.fragment.getActivity(), R.id.vfrag, frag, false);
        }
    }
}
