/*
 * Handles the top-artists request. On success it stores and shows the list. On either outcome it
 * marks the artists section loaded and calls finishLoadingIfReady, so a failure still counts
 * toward completion.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.ListCallback;
import com.galsaza.model.rhapsody.ArtistItem;

import java.util.List;

final class FeaturedCallback implements ListCallback<ArtistItem> {

  final RhapsodyMainFragment owner;

  FeaturedCallback(RhapsodyMainFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onFailure(Throwable ex) {
    RhapsodyMainFragment.markArtistsLoaded();
    this.owner.finishLoadingIfReady();
  }

  @Override
  public void onLoaded(List<ArtistItem> tracks) {
    // The list is stored without an empty check, so an empty result makes FetchMissingDataRunnable
    // request artists again.
    this.owner.featuredArtists = tracks;
    RhapsodyMainFragment.showFeaturedArtists(this.owner);
    RhapsodyMainFragment.markArtistsLoaded();
    this.owner.finishLoadingIfReady();
  }

}
