/*
 * Posted by LoginStartRunnable. It sends the owner's stored access and refresh tokens to the
 * device through AlexaManager.setAccessToken, and the owner's callback receives the result.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import com.galsaza.action.alexa.AlexaManager;

final class LoginRequestRunnable implements Runnable {
  final LoginStartRunnable task;

  LoginRequestRunnable(LoginStartRunnable paramLoginStartRunnable) {
    this.task = paramLoginStartRunnable;
  }
  
  public final void run() {
    AlexaManager.setAccessToken(this.task.owner.device, this.task.owner.token.accessToken, this.task.owner.token.refreshToken, this.task.owner.callback);
  }
}
