/*
 * Handles the next button on the failed-login fragment. A completed login finishes the host
 * activity and resets the shared AlarmConfigStore. Otherwise it switches
 * MusicContentPagersActivity to page index 2.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import android.view.View;

import com.galsaza.model.alarm.AlarmConfigStore;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class NextClickListener implements View.OnClickListener {
  final AlexaLoginFailedFragment owner;

  NextClickListener(AlexaLoginFailedFragment paramAlexaLoginFailedFragment) {
    this.owner = paramAlexaLoginFailedFragment;
  }
  
  public final void onClick(View paramView) {
    AlexaLoginFailedFragment.logNextClick();
    // A detached fragment has no activity, so the click does nothing beyond the log call.
    if (this.owner.getActivity() == null) {
      return;
    }
    if (this.owner.isLoginCompleted())
    {
      this.owner.getActivity().finish();
      AlarmConfigStore.getInstance().reset();
      return;
    }
    ((MusicContentPagersActivity)this.owner.getActivity()).selectPage(2);
  }
}
