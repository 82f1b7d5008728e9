/*
 * Handles the result of an album-list fetch for an ArtistDetailFragment. A non-empty list creates
 * the albums view on first use, stores the list on the fragment and hands it to the albums
 * adapter. Null, empty and failed results only hide the albums loading indicator and refresh the
 * views.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import java.util.List;

import com.galsaza.action.music.ListCallback;
import com.galsaza.model.rhapsody.Album;

final class AlbumListCallback
  implements ListCallback<Album>
{
  final ArtistDetailFragment fragment;
  /**
   * Counts consecutive failures; any delivered list, even an empty one, resets it to zero.
   */
  private int failureCount = 0;

  AlbumListCallback(ArtistDetailFragment paramArtistDetailFragment)
  {
    this.fragment = paramArtistDetailFragment;
    this.failureCount = 0;
  }

  @Override
  public final void onAlbumsLoaded(List<Album> paramList)
  {
    this.failureCount = 0;
    if ((paramList == null) || (paramList.size() == 0))
    {
      ArtistDetailFragment.hideAlbumsLoading();
      ArtistDetailFragment.refreshViews(this.fragment);
    }
    else
    {
      // The albums view is created only for the first non-empty result; later results reuse it.
      if (this.fragment.albumsListView == null)
        ArtistDetailFragment.createAlbumsView(this.fragment);
      this.fragment.albums = paramList;
      this.fragment.albumsAdapter.setAlbums(paramList);
      ArtistDetailFragment.hideAlbumsLoading();
      ArtistDetailFragment.refreshViews(this.fragment);
    }
  }

  @Override
  public final void onFailure(Throwable paramThrowable)
  {
    this.failureCount = (1 + this.failureCount);
    ArtistDetailFragment.hideAlbumsLoading();
    ArtistDetailFragment.refreshViews(this.fragment);
    if (this.failureCount >= 3) {}
  }
}
