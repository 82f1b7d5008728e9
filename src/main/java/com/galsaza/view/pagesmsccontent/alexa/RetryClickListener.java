/*
 * Sends the retry button's clicks to the owner's updateStatus.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
  final AlexaLoginFailedFragment owner;

  RetryClickListener(AlexaLoginFailedFragment paramAlexaLoginFailedFragment) {
    this.owner = paramAlexaLoginFailedFragment;
  }
  
  public final void onClick(View paramView) {
    this.owner.updateStatus();
  }
}
