/*
 * Runnable that redraws an ArtistDetailFragment's track rows, skipping the notify when no tracks
 * adapter exists yet, then rebuilds the track list from the fragment's current tracks.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

final class AlbumRefreshRunnable
  implements Runnable
{
  final ArtistDetailFragment fragment;

  AlbumRefreshRunnable(ArtistDetailFragment paramArtistDetailFragment)
  {
    this.fragment = paramArtistDetailFragment;
  }

  @Override
  public final void run()
  {
    if (this.fragment.tracksAdapter != null)
      this.fragment.tracksAdapter.notifyDataSetChanged();
    ArtistDetailFragment.refreshTrackList(this.fragment, this.fragment.tracks);
  }
}
