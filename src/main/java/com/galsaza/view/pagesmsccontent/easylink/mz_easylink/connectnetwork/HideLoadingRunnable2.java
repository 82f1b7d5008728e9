/*
 * Wraps the hide-loading call in a Runnable instance of its own, so the fragment can keep one
 * instance and cancel that same reference.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import com.galsaza.app.WAApplication;

/**
 * Hides the shared loading dialog; posted to the UI handler so it can be cancelled with
 * removeCallbacks.
 */
final class HideLoadingRunnable2 implements Runnable {
   final LinkConnectNetworkFragment fragment;

   HideLoadingRunnable2(LinkConnectNetworkFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      // Passing false with a null message closes the shared dialog instead of showing one.
      WAApplication.instance.showLoading(this.fragment.getActivity(), false, (String)null);
   }
}
