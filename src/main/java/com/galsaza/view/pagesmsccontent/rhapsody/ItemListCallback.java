/*
 * Handles the top-tracks request and keeps the list only when it is non-empty. On every path it
 * marks top tracks loaded and calls finishLoadingIfReady, so a failure or an empty result still
 * lets loading complete.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.ListCallback;
import com.galsaza.model.rhapsody.Track;

import java.util.List;

final class ItemListCallback implements ListCallback<Track> {

  final RhapsodyMainFragment owner;

  ItemListCallback(RhapsodyMainFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onFailure(Throwable ex) {
    RhapsodyMainFragment.markTopTracksLoaded();
    this.owner.finishLoadingIfReady();
  }

  @Override
  public void onLoaded(List<Track> tracks) {
    // A null or empty result leaves topTracks unchanged, so a later FetchMissingDataRunnable pass
    // can request it again.
    if (tracks == null || tracks.size() == 0) {
      RhapsodyMainFragment.markTopTracksLoaded();
      this.owner.finishLoadingIfReady();
      return;
    }
    this.owner.topTracks = tracks;
    RhapsodyMainFragment.showTopTracks(this.owner);
    RhapsodyMainFragment.markTopTracksLoaded();
    this.owner.finishLoadingIfReady();
  }

}
