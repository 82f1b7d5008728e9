/*
 * Shows the spinner on AlexaLoginFailedFragment and starts a rotation on it; must run on the UI
 * thread.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.RotateAnimation;

final class ShowSpinnerRunnable implements Runnable {
    final AlexaLoginFailedFragment fragment;
    
    ShowSpinnerRunnable(AlexaLoginFailedFragment frag){
        this.fragment = frag;
    }
    
    @Override
    public final void run() {
        this.fragment.spinnerView.setVisibility(View.VISIBLE);

        // Rotates from 0 to 360 degrees about the view's centre, with both pivots at half its
        // size, over 3000 ms, slowing at both ends.
        RotateAnimation rotate = new RotateAnimation(0.0F, 360.0F, RotateAnimation.RELATIVE_TO_SELF,
                0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F);
        rotate.setRepeatMode(-1);
        rotate.setDuration(3 * 1000);
        rotate.setInterpolator(new AccelerateDecelerateInterpolator());
        this.fragment.spinnerView.startAnimation(rotate);
    }
}
