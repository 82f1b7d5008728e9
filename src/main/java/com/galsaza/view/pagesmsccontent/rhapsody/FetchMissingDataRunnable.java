/*
 * Re-requests each home section whose data is still missing, so a retry skips sections that
 * earlier callbacks already stored. Each missing section shows the please-wait text with 10000 and
 * sends page 1 or an unpaged request to its callback on the owner, which marks that section
 * loaded.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.OPURES.R;
import com.galsaza.action.music.MusicApi;

// Requests every section that has not been loaded yet.
final class FetchMissingDataRunnable implements Runnable {

  final RhapsodyMainFragment owner;

  FetchMissingDataRunnable(RhapsodyMainFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    if (owner.topTracks == null || owner.topTracks.size() == 0) {
      // The message call repeats once for each missing section, always with the same text and
      // value.
      owner.showLoadingMessage(owner.resources.getString(R.string.pleasewait), 10000L);
      MusicApi.fetchTopTracks(1, owner.topTracksCallback);
    }

    // Playlists count as missing below three entries, which matches PlaylistCallback's rule of
    // discarding shorter results.
    if (owner.playlists == null || owner.playlists.size() < 3) {
      owner.showLoadingMessage(owner.resources.getString(R.string.pleasewait), 10000L);
      MusicApi.fetchPosts(owner.playlistsCallback);
    }

    if (owner.newAlbums == null || owner.newAlbums.size() == 0) {
      owner.showLoadingMessage(owner.resources.getString(R.string.pleasewait), 10000L);
      MusicApi.fetchNewAlbums(1, owner.albumsCallback);
    }

    if (owner.featuredArtists == null || owner.featuredArtists.size() == 0) {
      owner.showLoadingMessage(owner.resources.getString(R.string.pleasewait), 10000L);
      MusicApi.fetchTopArtists(1, owner.artistsCallback);
    }

    if (owner.browseGenres == null || owner.browseGenres.size() == 0) {
      owner.showLoadingMessage(owner.resources.getString(R.string.pleasewait), 10000L);
      MusicApi.fetchFeaturedTags(owner.genresCallback);
    }
  }

}
