/*
 * Opens a detail page for a tapped similar artist, reusing ArtistDetailFragment as the new page
 * and replacing the current content with it.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

final class ArtistAlbumItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ArtistDetailFragment fragment;

  ArtistAlbumItemClickListener(ArtistDetailFragment paramArtistDetailFragment)
  {
    this.fragment = paramArtistDetailFragment;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    ArtistDetailFragment localArtistDetailFragment = new ArtistDetailFragment();
    // Checks the groups in the same order SearchResultCallback uses to fill the artists adapter
    // (contemporaries, influencers, followers, related), so the tapped position indexes the list
    // the user sees. If every group is null or empty, the new page opens with no selected item.
    if ((this.fragment.similarArtists.contemporaries != null) && (this.fragment.similarArtists.contemporaries.size() > 0))
      localArtistDetailFragment.setSelectedItem(this.fragment.similarArtists.contemporaries.get(paramInt));
    else if ((this.fragment.similarArtists.influencers != null) && (this.fragment.similarArtists.influencers.size() > 0))
      localArtistDetailFragment.setSelectedItem(this.fragment.similarArtists.influencers.get(paramInt));
    else if ((this.fragment.similarArtists.followers != null) && (this.fragment.similarArtists.followers.size() > 0))
      localArtistDetailFragment.setSelectedItem(this.fragment.similarArtists.followers.get(paramInt));
    else if ((this.fragment.similarArtists.related != null) && (this.fragment.similarArtists.related.size() > 0))
      localArtistDetailFragment.setSelectedItem(this.fragment.similarArtists.related.get(paramInt));
    RhapsodyFragment.replaceContentFragment(this.fragment.getActivity(), localArtistDetailFragment);
  }
}
