/*
 * When run, asks the owner to dismiss its dialogs and does nothing else.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

final class RefreshPlaylistRunnable implements Runnable {

  final RhapsodyFragment owner;

  RefreshPlaylistRunnable(RhapsodyFragment rhapsodyfragment) {
    owner = rhapsodyfragment;
  }

  @Override
  public final void run() {
    owner.dismissDialogs();
  }
}
