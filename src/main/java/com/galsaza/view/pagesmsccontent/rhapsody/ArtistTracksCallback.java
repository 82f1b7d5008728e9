/*
 * Reacts to a tap in the artist page's track list by opening the options menu for that track.
 * Every track in the list is converted to MusicTrack2 for showItems. Lookups are then started:
 * library tracks go to PlayerInfoCallback and the favorite state to MetadataResponseHandler.
 * Finally the enabled state of several option items is set before the menu is shown.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.MusicApi;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.rhapsody.StationConverter;
import com.galsaza.model.rhapsody.Track;
import com.galsaza.rhapsody.adapter.TrackClickCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class ArtistTracksCallback
  implements TrackClickCallback
{
  final ArtistDetailFragment fragment;

  ArtistTracksCallback(ArtistDetailFragment paramArtistDetailFragment)
  {
    this.fragment = paramArtistDetailFragment;
  }

  @Override
  public final void onTrackClick(int paramInt, List<Track> paramList)
  {
    // A null or empty list does nothing; otherwise paramInt must be a valid index into the list.
    if ((paramList != null) && (paramList.size() != 0))
    {
      ArrayList<MusicTrack2> localArrayList = new ArrayList<MusicTrack2>();
      Iterator<Track> localIterator = paramList.iterator();
      while (localIterator.hasNext())
      {
        Track localTrack = localIterator.next();
        MusicTrack2 localMusicTrack = StationConverter.toMusicTrack(localTrack);
        localArrayList.add(localMusicTrack);
      }
      // The whole converted list is passed together with the tapped index, not just the tapped
      // track.
      this.fragment.showItems(localArrayList, paramInt);
      ArtistDetailFragment localArtistDetailFragment1 = this.fragment;
      // Option items are addressed by position, and each toggle is guarded by isAttached so a
      // detached fragment's items are left alone. Items 2, 9 and 10 are enabled and 13 and 14
      // disabled.
      if (localArtistDetailFragment1.isAttached())
        localArtistDetailFragment1.optionItems.get(2).enabled = true;
      this.fragment.updateTrackMenuState(paramList.get(paramInt));
      ArtistDetailFragment localArtistDetailFragment2 = this.fragment;
      Track localTrack1 = paramList.get(paramInt);
      // PlayerInfoCallback is built with the tapped track, so its handling of the library result
      // can refer to it.
      PlayerInfoCallback localPlayerInfoCallback = new PlayerInfoCallback(localArtistDetailFragment2, localTrack1);
      MusicApi.fetchLibraryTracks(999, 0, localPlayerInfoCallback, false);
      this.fragment.updateTrackPlaylistState(paramList.get(paramInt));
      ArtistDetailFragment localArtistDetailFragment3 = this.fragment;
      MusicApi.fetchFavorite(paramList.get(paramInt).id, new MetadataResponseHandler(localArtistDetailFragment3));
      this.fragment.updatePlayableState();
      ArtistDetailFragment localArtistDetailFragment4 = this.fragment;
      if (localArtistDetailFragment4.isAttached())
        localArtistDetailFragment4.optionItems.get(9).enabled = true;
      ArtistDetailFragment localArtistDetailFragment5 = this.fragment;
      if (localArtistDetailFragment5.isAttached())
        localArtistDetailFragment5.optionItems.get(10).enabled = true;
      ArtistDetailFragment localArtistDetailFragment6 = this.fragment;
      if (localArtistDetailFragment6.isAttached())
        localArtistDetailFragment6.optionItems.get(13).enabled = false;
      ArtistDetailFragment localArtistDetailFragment7 = this.fragment;
      if (localArtistDetailFragment7.isAttached())
        localArtistDetailFragment7.optionItems.get(14).enabled = false;
      // The menu is shown only after every enable flag above has been set.
      this.fragment.showOptions(this.fragment.rootView);
    }
  }
}
