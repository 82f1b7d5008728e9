/*
 * Opens an album page when a row in the artist's albums list is tapped: the tapped position picks
 * an album from the fragment's albums list, and a new RhapsodyAlbumFragment holding it replaces
 * the current content.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.rhapsody.Album;

final class ArtistAlbumClickListener
  implements AdapterView.OnItemClickListener
{
  final ArtistDetailFragment fragment;

  ArtistAlbumClickListener(ArtistDetailFragment paramArtistDetailFragment)
  {
    this.fragment = paramArtistDetailFragment;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    RhapsodyAlbumFragment localRhapsodyAlbumFragment = new RhapsodyAlbumFragment();
    // The position must be a valid index into albums, or get throws.
    localRhapsodyAlbumFragment.setAlbum(this.fragment.albums.get(paramInt));
    RhapsodyFragment.replaceContentFragment(this.fragment.getActivity(), localRhapsodyAlbumFragment);
  }
}
