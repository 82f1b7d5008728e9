/*
 * Starts the login on the failed-login fragment. It shows the logging-in message and updates the
 * spinner, but does not call showSpinner. It then posts LoginRequestRunnable on the owner's
 * handler, so the token upload runs after these UI changes.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import com.galsaza.OPURES.R;

final class LoginStartRunnable implements Runnable {
  final AlexaLoginFailedFragment owner;

  LoginStartRunnable(AlexaLoginFailedFragment paramAlexaLoginFailedFragment) {
    this.owner = paramAlexaLoginFailedFragment;
  }
  
  public final void run() {
    this.owner.messageView.setText(this.owner.resources.getString(R.string.Logging_into_Amazon));
    AlexaLoginFailedFragment.updateSpinner(this.owner, false, false);
    this.owner.handler.post(new LoginRequestRunnable(this));
  }
}
