/*
 * Handles the new-albums request by storing and showing the result on success. On either outcome
 * it marks new releases loaded before calling finishLoadingIfReady.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.ListCallback;
import com.galsaza.model.rhapsody.Album;

import java.util.List;

final class NewReleaseCallback implements ListCallback<Album> {

  final RhapsodyMainFragment owner;

  NewReleaseCallback(RhapsodyMainFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onFailure(Throwable ex) {
    RhapsodyMainFragment.markNewReleasesLoaded();
    this.owner.finishLoadingIfReady();
  }

  @Override
  public void onLoaded(List<Album> tracks) {
    // The list is stored as given, even when empty, and an empty list makes
    // FetchMissingDataRunnable fetch it again.
    this.owner.newAlbums = tracks;
    RhapsodyMainFragment.showNewReleases(this.owner);
    RhapsodyMainFragment.markNewReleasesLoaded();
    this.owner.finishLoadingIfReady();
  }

}
