/*
 * Runnable that hides the app's loading indicator for the owning AddFragment's activity.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import com.galsaza.app.WAApplication;

final class HideProgressRunnable implements Runnable {

   final AddFragment owner;

   HideProgressRunnable(AddFragment fragment) {
      owner = fragment;
   }

   @Override
   public final void run() {
      WAApplication.instance.showLoading(owner.getActivity(), false, null);
   }
}
