/*
 * Shows the timeout state on AlexaLoginFailedFragment when a usable token arrives but device,
 * token or profile is missing. It sets the same view state as ShowFailureRunnable: timeout
 * message, back and next enabled, retry hidden and disabled, default image, and the spinner
 * stopped.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import android.view.View;

import com.galsaza.OPURES.R;

final class ShowTimeoutRunnable implements Runnable {
    final AlexaLoginFailedFragment fragment;
    
    ShowTimeoutRunnable(AlexaLoginFailedFragment frag){
        this.fragment = frag;
    }
    
    @Override
    public final void run() {
        this.fragment.messageView.setText(this.fragment.resources.getString(R.string.Amazon_login_timeout));
        this.fragment.prevButton.setVisibility(View.VISIBLE);
        this.fragment.nextButton.setVisibility(View.VISIBLE);
        this.fragment.retryButton.setVisibility(View.INVISIBLE);

        this.fragment.prevButton.setEnabled(true);
        this.fragment.nextButton.setEnabled(true);
        this.fragment.retryButton.setEnabled(false);
        this.fragment.imageView.setBackgroundDrawable(this.fragment.defaultBackground);

        this.fragment.getActivity().runOnUiThread(new HideSpinnerRunnable(this.fragment));
    }
}
