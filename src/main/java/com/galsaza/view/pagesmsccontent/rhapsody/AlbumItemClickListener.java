/*
 * Handles a tap on an album's track list. If showUpgradeDialogIfNeeded returns false, it turns the
 * tapped row into a track index and passes PlaybackService the album's tracks URL, one placeholder
 * per track, and that index. It then opens the now-playing screen.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.MusicTrack2;
import com.galsaza.service.PlaybackService;
import org.teleal.cling.support.c.a.a.d.a_2;

import java.util.ArrayList;
import java.util.List;

final class AlbumItemClickListener implements AdapterView.OnItemClickListener {

  final RhapsodyAlbumFragment owner;

  AlbumItemClickListener(RhapsodyAlbumFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (!this.owner.showUpgradeDialogIfNeeded()) {
      // Header rows are subtracted so that position becomes a track index. For example, with one
      // header, row 3 plays track 2, while the header itself gives -1, which the range check below
      // rejects.
      position -= this.owner.ptrListView.getRefreshableView().getHeaderViewsCount();
      if (this.owner.album != null && this.owner.album.tracks != null && this.owner.album.tracks.size() != 0 && position >= 0 && position < this.owner.album.tracks.size()) {
        a_2 currentPlaySong = new a_2();
        currentPlaySong.b = this.owner.album.name;
        currentPlaySong.c = "Rhapsody";
        // Library albums use the user's library endpoint. Other albums use the public album
        // endpoint with an apikey parameter.
        if (this.owner.fromLibrary) {
          currentPlaySong.d = String.format("https://api.rhapsody.com/v1/me/library/albums/%s/tracks", new Object[]{this.owner.album.id});
        } else {
          currentPlaySong.d = String.format("http://api.rhapsody.com/v1/albums/%s/tracks?apikey=%s", new Object[]{this.owner.album.id, "YOUR_RHAPSODY_API_KEY"});
        }
        // One placeholder entry per album track; the player resolves them from the URL above.
        List<MusicTrack2> tracks = new ArrayList<>();
        for (int i = 0; i < this.owner.album.tracks.size(); i++) {
          MusicTrack2 track = new MusicTrack2();
          tracks.add(track);
        }
        PlaybackService.play(currentPlaySong, tracks, position);
        this.owner.openNowPlaying();
      }
    }
  }

}
