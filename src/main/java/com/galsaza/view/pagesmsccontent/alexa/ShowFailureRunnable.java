/*
 * Puts AlexaLoginFailedFragment into its failed state after the third token error: timeout
 * message, back and next visible and enabled, retry hidden and disabled, default image, and the
 * spinner stopped. It reaches the fragment through the AlexaTokenCallback that created it.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import android.view.View;

import com.galsaza.OPURES.R;

final class ShowFailureRunnable implements Runnable {
    final AlexaTokenCallback owner;
    
    ShowFailureRunnable(AlexaTokenCallback callback){
        this.owner = callback;
    }
    
    @Override
    public final void run() {
        this.owner.fragment.messageView.setText(this.owner.fragment.resources.getString(R.string.Amazon_login_timeout));
        this.owner.fragment.prevButton.setVisibility(View.VISIBLE);
        this.owner.fragment.nextButton.setVisibility(View.VISIBLE);
        this.owner.fragment.retryButton.setVisibility(View.INVISIBLE);

        this.owner.fragment.prevButton.setEnabled(true);
        this.owner.fragment.nextButton.setEnabled(true);
        this.owner.fragment.retryButton.setEnabled(false);
        this.owner.fragment.imageView.setBackgroundDrawable(this.owner.fragment.defaultBackground);

        // Already on the UI thread here, so runOnUiThread runs HideSpinnerRunnable at once.
        this.owner.fragment.getActivity().runOnUiThread(new HideSpinnerRunnable(this.owner.fragment));
    }
}
