/*
 * Runs on the UI thread when TokenCallback runs out of retries. It shows the timeout message,
 * calls updateSpinner with true, true, restores the image's default background and calls
 * onLoginTimeout. It does the same as LoginTimeoutRunnable, reaching the fragment through the
 * callback.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import com.galsaza.OPURES.R;

final class TokenTimeoutRunnable implements Runnable {
  final TokenCallback task;

  TokenTimeoutRunnable(TokenCallback paramTokenCallback) {
    this.task = paramTokenCallback;
  }
  
  public final void run() {
    this.task.owner.messageView.setText(this.task.owner.resources.getString(R.string.Amazon_login_timeout));
    AlexaLoginFailedFragment.updateSpinner(this.task.owner, true, true);
    this.task.owner.imageView.setBackgroundDrawable(this.task.owner.defaultBackground);
    AlexaLoginFailedFragment.onLoginTimeout(this.task.owner);
  }
}
