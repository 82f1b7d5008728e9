/*
 * Handles the featured-playlists request and keeps and shows the result only when it has at least
 * three playlists. On every outcome it marks posts loaded and calls finishLoadingIfReady.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.ListCallback;
import com.galsaza.model.rhapsody.Playlist2;

import java.util.List;

final class PlaylistCallback implements ListCallback<Playlist2> {

  final RhapsodyMainFragment owner;

  PlaylistCallback(RhapsodyMainFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onFailure(Throwable ex) {
    RhapsodyMainFragment.markPostsLoaded();
    this.owner.finishLoadingIfReady();
  }

  @Override
  public void onLoaded(List<Playlist2> tracks) {
    // A result with two playlists, for example, is discarded and the field keeps its previous
    // value. FetchMissingDataRunnable uses the same threshold of three to decide whether to
    // refetch.
    if (tracks == null || tracks.size() < 3) {
      RhapsodyMainFragment.markPostsLoaded();
      this.owner.finishLoadingIfReady();
      return;
    }
    this.owner.playlists = tracks;
    RhapsodyMainFragment.showFeaturedPosts(this.owner);
    RhapsodyMainFragment.markPostsLoaded();
    this.owner.finishLoadingIfReady();
  }

}
