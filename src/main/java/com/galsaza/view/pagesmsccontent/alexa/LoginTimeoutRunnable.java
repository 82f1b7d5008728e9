/*
 * Puts the failed-login fragment into its timeout state. It shows the timeout message, calls
 * updateSpinner with true, true and restores the image's default background. It then calls
 * onLoginTimeout. It does the same as TokenTimeoutRunnable but holds the fragment directly.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import com.galsaza.OPURES.R;

final class LoginTimeoutRunnable implements Runnable {
  final AlexaLoginFailedFragment owner;

  LoginTimeoutRunnable(AlexaLoginFailedFragment paramAlexaLoginFailedFragment) {
    this.owner = paramAlexaLoginFailedFragment;
  }
  
  public final void run() {
    this.owner.messageView.setText(this.owner.resources.getString(R.string.Amazon_login_timeout));
    AlexaLoginFailedFragment.updateSpinner(this.owner, true, true);
    this.owner.imageView.setBackgroundDrawable(this.owner.defaultBackground);
    AlexaLoginFailedFragment.onLoginTimeout(this.owner);
  }
}
