/*
 * Handles the similar-artists fetch result for an ArtistDetailFragment. A result with at least one
 * non-empty group creates the list view on first use and stores the whole result on the fragment.
 * It then fills the artists adapter with the first non-empty group in the order contemporaries,
 * influencers, followers, related, the same order ArtistAlbumItemClickListener uses to map a tap
 * back to an artist. Null, all-empty and failed results only hide the tracks loading indicator and
 * refresh the views.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.FetchCallback;
import com.galsaza.model.rhapsody.SimilarArtist;

final class SearchResultCallback
  implements FetchCallback
{
  final ArtistDetailFragment fragment;
  /**
   * Counts consecutive errors; any result, even null, resets it to zero.
   */
  private int failureCount = 0;

  SearchResultCallback(ArtistDetailFragment paramArtistDetailFragment)
  {
    this.fragment = paramArtistDetailFragment;
    this.failureCount = 0;
  }

  @Override
  public final void onError()
  {
    this.failureCount = (1 + this.failureCount);
    ArtistDetailFragment.hideTracksLoading();
    ArtistDetailFragment.refreshViews(this.fragment);
    if (this.failureCount >= 3) {}
  }

  @Override
  public final void onResult(Object paramObject)
  {
    // A result of any other type makes this cast throw ClassCastException.
    SimilarArtist localSimilarArtist = (SimilarArtist)paramObject;
    this.failureCount = 0;
    if (localSimilarArtist == null)
    {
      ArtistDetailFragment.hideTracksLoading();
      ArtistDetailFragment.refreshViews(this.fragment);
    }
    else if (((localSimilarArtist.contemporaries != null) && (localSimilarArtist.contemporaries.size() != 0)) || ((localSimilarArtist.influencers != null) && (localSimilarArtist.influencers.size() != 0)) || ((localSimilarArtist.followers != null) && (localSimilarArtist.followers.size() != 0)) || ((localSimilarArtist.related != null) && (localSimilarArtist.related.size() != 0)))
    {
      // The list view is created only for the first result that has a non-empty group.
      if (this.fragment.listView == null)
        ArtistDetailFragment.createListView(this.fragment);
      this.fragment.similarArtists = localSimilarArtist;
      if ((localSimilarArtist.contemporaries != null) && (localSimilarArtist.contemporaries.size() > 0))
        this.fragment.artistsAdapter.setItems(localSimilarArtist.contemporaries);
      else if ((localSimilarArtist.influencers != null) && (localSimilarArtist.influencers.size() > 0))
        this.fragment.artistsAdapter.setItems(localSimilarArtist.influencers);
      else if ((localSimilarArtist.followers != null) && (localSimilarArtist.followers.size() > 0))
        this.fragment.artistsAdapter.setItems(localSimilarArtist.followers);
      else if ((localSimilarArtist.related != null) && (localSimilarArtist.related.size() > 0))
        this.fragment.artistsAdapter.setItems(localSimilarArtist.related);
      ArtistDetailFragment.hideTracksLoading();
      ArtistDetailFragment.refreshViews(this.fragment);
    }
    else
    {
      ArtistDetailFragment.hideTracksLoading();
      ArtistDetailFragment.refreshViews(this.fragment);
    }
  }
}
