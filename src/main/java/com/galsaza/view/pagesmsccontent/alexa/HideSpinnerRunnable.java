/*
 * Hides the spinner and clears its rotation; must run on the UI thread, since both calls touch the
 * view.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import android.view.View;

final class HideSpinnerRunnable implements Runnable {
    final AlexaLoginFailedFragment fragment;
    
    HideSpinnerRunnable(AlexaLoginFailedFragment frag){
        this.fragment = frag;
    }
    
    @Override
    public final void run() {
        this.fragment.spinnerView.setVisibility(View.INVISIBLE);
        this.fragment.spinnerView.clearAnimation();
    }
}
