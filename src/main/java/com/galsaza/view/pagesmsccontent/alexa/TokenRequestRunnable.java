/*
 * Posted by LoginRetryRunnable. It passes the owner's profile and the token's authCode to
 * AlexaManager.getUserInfoFromDevice, and the owner's tokenCallback receives the outcome.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import com.galsaza.action.alexa.AlexaManager;

final class TokenRequestRunnable implements Runnable {
  final LoginRetryRunnable task;

  TokenRequestRunnable(LoginRetryRunnable paramLoginRetryRunnable) {
    this.task = paramLoginRetryRunnable;
  }
  
  public final void run() {
    AlexaManager.getUserInfoFromDevice(this.task.owner.profile, this.task.owner.token.authCode, this.task.owner.tokenCallback);
  }
}
