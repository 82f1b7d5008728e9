/*
 * When run, starts fetchFavoriteTracks with fixed arguments and a null callback, so nothing here
 * handles its result.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.MusicApi;

final class ReloadQueueRunnable implements Runnable {

  final RhapsodyFragment owner;

  ReloadQueueRunnable(RhapsodyFragment rhapsodyfragment) {
    owner = rhapsodyfragment;
  }

  @Override
  public final void run() {
    MusicApi.fetchFavoriteTracks(999, 0, null, false);
  }
}
