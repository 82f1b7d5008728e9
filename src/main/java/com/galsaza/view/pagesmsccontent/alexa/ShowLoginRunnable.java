/*
 * After a successful logout it sets AlexaReadyFragment's static next target to 1 and replaces
 * vfrag with a new AlexaReadyFragment for the same device. It then clears the back stack of the
 * hosting activity, which must be a MusicContentPagersActivity for the cast.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class ShowLoginRunnable implements Runnable {
    final AlexaLogoutCallback owner;
    
    ShowLoginRunnable(AlexaLogoutCallback callback){
        this.owner = callback;
    }
    
    @Override
    public final void run() {
        AlexaReadyFragment.setNextTarget(1);
        final AlexaReadyFragment frag = new AlexaReadyFragment();
        frag.setDevice(this.owner.fragment.device);
        FragmentNavigator.replace(this.owner.fragment.getActivity(), R.id.vfrag, frag, false);
        ((MusicContentPagersActivity) this.owner.fragment.getActivity()).clearBackStack();
    }
}
