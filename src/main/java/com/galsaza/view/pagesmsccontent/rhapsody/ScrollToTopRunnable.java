/*
 * When run, smoothly scrolls the owner's scroll content to x 0 and the stored savedScrollY offset.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

final class ScrollToTopRunnable implements Runnable {

  final RhapsodyFragment owner;

  ScrollToTopRunnable(RhapsodyFragment rhapsodyfragment) {
    owner = rhapsodyfragment;
  }

  @Override
  public final void run() {
    owner.ptrScrollView.getRefreshableView().smoothScrollTo(0, owner.savedScrollY);
  }
}
