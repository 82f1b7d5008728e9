/*
 * Hides the app's loading dialog over the fragment's activity; LogoutDialogListener posts it 20000
 * ms after starting a logout.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import com.galsaza.app.WAApplication;

final class HideProgressRunnable implements Runnable {
    final AlexaLogoutFragment fragment;
    
    HideProgressRunnable(AlexaLogoutFragment frag){
        this.fragment = frag;
    }
    
    @Override
    public final void run() {
        WAApplication.instance.showLoading(this.fragment.getActivity(), false, null);
    }
}
