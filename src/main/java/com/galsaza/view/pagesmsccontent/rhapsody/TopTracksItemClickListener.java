/*
 * Starts playback of an artist's top tracks when a row is tapped, unless the upgrade dialog is
 * shown instead. The request names the artist, the source and the top-tracks URL for the artist
 * id. One empty MusicTrack2 is added per loaded track, so the list is as long as tracks and the
 * tapped position falls inside it. A loading dialog is then shown.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

import com.galsaza.model.MusicTrack2;
import com.galsaza.service.PlaybackService;

final class TopTracksItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ArtistDetailFragment fragment;

  TopTracksItemClickListener(ArtistDetailFragment paramArtistDetailFragment)
  {
    this.fragment = paramArtistDetailFragment;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    int i = 0;
    if (!this.fragment.showUpgradeDialogIfNeeded())
    {
      Log.i("RHAPSODY", "pos: " + paramInt);
      org.teleal.cling.support.c.a.a.d.a_2 localRequest = new org.teleal.cling.support.c.a.a.d.a_2();
      localRequest.b = this.fragment.artist.name;
      localRequest.c = "Rhapsody";
      localRequest.d = String.format("http://api.rhapsody.com/v1/artists/%s/tracks/top?apikey=%s&limit=%s", new Object[] { this.fragment.artist.id, "YOUR_RHAPSODY_API_KEY", Integer.valueOf(100), Integer.valueOf(0) });
      List<MusicTrack2> localArrayList = new ArrayList<MusicTrack2>();
      for (; i < this.fragment.tracks.size(); i++)
        localArrayList.add(new MusicTrack2());
      PlaybackService.playTracks(localRequest, localArrayList, paramInt);
      this.fragment.showLoadingDialog2();
    }
  }
}
