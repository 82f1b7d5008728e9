/*
 * Hides the app's loading indicator on the owner's activity; as a Runnable it can be posted to a
 * handler.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.app.WAApplication;

final class HideLoadingRunnable implements Runnable {

  final RhapsodyFragment owner;

  HideLoadingRunnable(RhapsodyFragment rhapsodyfragment) {
    owner = rhapsodyfragment;
  }

  @Override
  public final void run() {
    WAApplication.instance.showLoading(owner.getActivity(), false, null);
  }
}
