/*
 * Runnable that starts five fetches for the fragment's artist id, each delivering to the matching
 * callback field on ArtistDetailFragment: top tracks, top albums, album, artist and similar
 * artists. artist must be set before it runs.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.MusicApi;

final class TrackRequestRunnable
  implements Runnable
{
  final ArtistDetailFragment fragment;

  TrackRequestRunnable(ArtistDetailFragment paramArtistDetailFragment)
  {
    this.fragment = paramArtistDetailFragment;
  }

  @Override
  public final void run()
  {
    MusicApi.fetchArtistTopTracks(this.fragment.artist.id, this.fragment.topTracksCallback);
    MusicApi.fetchArtistTopAlbums(this.fragment.artist.id, this.fragment.topAlbumsCallback);
    MusicApi.fetchAlbum(this.fragment.artist.id, this.fragment.albumCallback);
    MusicApi.fetchArtist(this.fragment.artist.id, this.fragment.artistCallback);
    MusicApi.fetchSimilarArtists(this.fragment.artist.id, this.fragment.similarArtistsCallback);
  }
}
