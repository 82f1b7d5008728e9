/*
 * Handles a playlist's detail by caching it under the request tag. When autoPlay is set, it starts
 * playback from the first entry's tracks URL and opens the now-playing screen.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.DetailCallback;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.rhapsody.Playlist2;
import com.galsaza.service.PlaybackService;
import org.teleal.cling.support.c.a.a.d.a_2;

import java.util.Arrays;

final class PlaylistTrackCallback implements DetailCallback {

  final RhapsodyMainFragment owner;
  private final boolean autoPlay;

  @Override
  public final void onTrackListReady(Object obj, Object tag) {
    // The object is cast to Playlist2 and the tag to String, so callers must pass those types or a
    // ClassCastException is thrown.
    Playlist2 playlist = (Playlist2) obj;
    String id = (String) tag;
    // A playlist with no entries is neither cached nor played.
    if (playlist.playlists != null && playlist.playlists.size() != 0) {
      this.owner.playlistCache.put(id, playlist);
      if (this.autoPlay) {
        a_2 currentPlaySong = new a_2();
        currentPlaySong.b = playlist.name;
        currentPlaySong.c = "Rhapsody";
        currentPlaySong.d = String.format("http://api.rhapsody.com/v1/playlists/%s/tracks?apikey=%s", new Object[]{playlist.playlists.get(0).id, "YOUR_RHAPSODY_API_KEY"});
        // One placeholder track is queued and playback starts at index 0.
        PlaybackService.play(currentPlaySong, Arrays.asList(new MusicTrack2[]{new MusicTrack2()}), 0);
        this.owner.openNowPlaying();
      }
    }
  }

  @Override
  public final void onTrackListFailed(Object tag) {
  }

  PlaylistTrackCallback(RhapsodyMainFragment owner, boolean autoPlay) {
    this.owner = owner;
    this.autoPlay = autoPlay;
  }

}
