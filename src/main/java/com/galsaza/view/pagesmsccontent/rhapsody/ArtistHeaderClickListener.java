/*
 * Routes clicks from the artist page's header buttons by comparing the clicked view with each
 * button field on the fragment. Back pops the back stack; search, bio and the three tab buttons
 * open new pages through replaceContentFragment. Play, play-pause and queue call static helpers on
 * ArtistDetailFragment. A view matching none of the buttons is ignored.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class ArtistHeaderClickListener
  implements View.OnClickListener
{
  final ArtistDetailFragment fragment;

  ArtistHeaderClickListener(ArtistDetailFragment paramArtistDetailFragment)
  {
    this.fragment = paramArtistDetailFragment;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Identity comparison, so only the exact button instances stored on the fragment match; a null
    // button field never matches a real view.
    if (paramView == this.fragment.backButton)
    {
      FragmentActivity localFragmentActivity = this.fragment.getActivity();
      // Popping is skipped when the fragment has no activity or the activity has no fragment
      // manager.
      if ((localFragmentActivity != null) && (localFragmentActivity.getSupportFragmentManager() != null))
        localFragmentActivity.getSupportFragmentManager().popBackStack();
    }
    else if (paramView == this.fragment.searchButton)
    {
      SearchFragment localSearchFragment = new SearchFragment();
      RhapsodyFragment.replaceContentFragment(this.fragment.getActivity(), localSearchFragment);
    }
    else if (paramView == this.fragment.bioButton)
    {
      ArtistBioFragment localArtistBioFragment = new ArtistBioFragment();
      // The bio page receives both the artist object and the separately stored display name.
      localArtistBioFragment.setArtistInfo(this.fragment.artist, this.fragment.artistName);
      RhapsodyFragment.replaceContentFragment(this.fragment.getActivity(), localArtistBioFragment);
    }
    else if (paramView == this.fragment.playButton)
    {
      ArtistDetailFragment.playAlbum(this.fragment);
    }
    else if (paramView == this.fragment.playPauseButton)
    {
      ArtistDetailFragment.togglePlayback(this.fragment);
    }
    else if (paramView == this.fragment.queueButton)
    {
      ArtistDetailFragment.sendPlayRequest(this.fragment);
    }
    else if (paramView == this.fragment.tracksTabButton)
    {
      // The three tab buttons build the same ArtistMoreFragment from the data already held by this
      // page: artist, tracks, albums and similar artists. They differ only in the tab index: 0
      // from the tracks button, 1 from albums, 2 from similar.
      ArtistMoreFragment localArtistMoreFragment = new ArtistMoreFragment();
      localArtistMoreFragment.setArtist(this.fragment.artist);
      localArtistMoreFragment.setTracks(this.fragment.tracks);
      localArtistMoreFragment.setAlbums(this.fragment.albums);
      localArtistMoreFragment.setSimilarArtists(this.fragment.similarArtists);
      localArtistMoreFragment.setTab(0);
      RhapsodyFragment.replaceContentFragment(this.fragment.getActivity(), localArtistMoreFragment);
    }
    else if (paramView == this.fragment.albumsTabButton)
    {
      ArtistMoreFragment localArtistMoreFragment1 = new ArtistMoreFragment();
      localArtistMoreFragment1.setArtist(this.fragment.artist);
      localArtistMoreFragment1.setTracks(this.fragment.tracks);
      localArtistMoreFragment1.setAlbums(this.fragment.albums);
      localArtistMoreFragment1.setSimilarArtists(this.fragment.similarArtists);
      localArtistMoreFragment1.setTab(1);
      RhapsodyFragment.replaceContentFragment(this.fragment.getActivity(), localArtistMoreFragment1);
    }
    else if (paramView == this.fragment.similarTabButton)
    {
      ArtistMoreFragment localArtistMoreFragment2 = new ArtistMoreFragment();
      localArtistMoreFragment2.setArtist(this.fragment.artist);
      localArtistMoreFragment2.setTracks(this.fragment.tracks);
      localArtistMoreFragment2.setAlbums(this.fragment.albums);
      localArtistMoreFragment2.setSimilarArtists(this.fragment.similarArtists);
      localArtistMoreFragment2.setTab(2);
      RhapsodyFragment.replaceContentFragment(this.fragment.getActivity(), localArtistMoreFragment2);
    }
  }
}
