/*
 * Runs on the TokenCallback owner's handler after the token has been saved. It builds a success
 * fragment for the owner's device and sets its link mode from isLoginCompleted. A completed login
 * shows the fragment through LinkDeviceAddActivity.showPage. Otherwise the fragment replaces the
 * content of the R.id.vfrag container.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

final class LinkSuccessRunnable implements Runnable {
  final TokenCallback task;

  LinkSuccessRunnable(TokenCallback paramTokenCallback) {
    this.task = paramTokenCallback;
  }
  
  public final void run() {
    AlexaLoginSuccessFragment localAlexaLoginSuccessFragment = new AlexaLoginSuccessFragment();
    localAlexaLoginSuccessFragment.setDeviceInfo(this.task.owner.device);
    localAlexaLoginSuccessFragment.setLinkMode(this.task.owner.isLoginCompleted());
    // This branch casts the host to LinkDeviceAddActivity, so it requires that activity type.
    if (this.task.owner.isLoginCompleted())
    {
      ((LinkDeviceAddActivity)this.task.owner.getActivity()).showPage(localAlexaLoginSuccessFragment, false);
      return;
    }
    FragmentNavigator.replaceFragment(this.task.owner.getActivity(), R.id.vfrag, localAlexaLoginSuccessFragment, false);
  }
}
