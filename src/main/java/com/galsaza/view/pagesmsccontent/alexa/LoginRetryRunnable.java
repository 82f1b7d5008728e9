/*
 * Retries the login on the failed-login fragment. It shows the logging-in message, updates the
 * spinner and makes it visible. Only then does it post TokenRequestRunnable on the owner's
 * handler, so the token request runs after this UI update.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import com.galsaza.OPURES.R;

final class LoginRetryRunnable implements Runnable {
  final AlexaLoginFailedFragment owner;

  LoginRetryRunnable(AlexaLoginFailedFragment paramAlexaLoginFailedFragment) {
    this.owner = paramAlexaLoginFailedFragment;
  }
  
  public final void run() {
    this.owner.messageView.setText(this.owner.resources.getString(R.string.Logging_into_Amazon));
    AlexaLoginFailedFragment.updateSpinner(this.owner, false, false);
    AlexaLoginFailedFragment.showSpinner(this.owner);
    this.owner.handler.post(new TokenRequestRunnable(this));
  }
}
