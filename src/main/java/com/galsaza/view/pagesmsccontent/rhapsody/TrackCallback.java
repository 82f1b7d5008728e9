/*
 * Records the outcome of detail requests for each sub-playlist of the host's playlist in
 * host.playlistMap, keyed by the id passed back as url, then redraws through updatePlaylistViews.
 * The one-argument onSuccess stores null for matching ids, and the two-argument one stores the
 * loaded Playlist2. When the playlist has no sub-playlists, nothing is stored or redrawn.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.DetailCallback;
import com.galsaza.model.rhapsody.Playlist2;

final class TrackCallback implements DetailCallback {
    final PlaylistFragment host;

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    TrackCallback(PlaylistFragment playlistFragment, byte b) {
        this(playlistFragment);
    }

    private TrackCallback(PlaylistFragment host) {
        this.host = host;
    }

    @Override
    public final void onSuccess(Object url) {
        String link = (String) url;
        if (this.host.playlist.subPlaylists != null && this.host.playlist.subPlaylists.size() != 0) {
            // The scan does not stop at the first match, so duplicate ids simply rewrite the same
            // key.
            for (int i = this.host.playlist.subPlaylists.size() - 1; i >= 0; i--) {
                Playlist2 item = this.host.playlist.subPlaylists.get(i);
                if (item != null && link.equals(item.id)) {
                    this.host.playlistMap.put(link, null);
                }
            }
            PlaylistFragment.updatePlaylistViews(this.host, this.host.playlistMap, this.host.playlist);
        }
    }

    @Override
    public final void onSuccess(Object model, Object url) {
        Playlist2 loadedItem = (Playlist2) model;
        String link = (String) url;
        if (this.host.playlist.subPlaylists != null && this.host.playlist.subPlaylists.size() != 0) {
            for (int i = this.host.playlist.subPlaylists.size() - 1; i >= 0; i--) {
                Playlist2 item = this.host.playlist.subPlaylists.get(i);
                if (item != null && link.equals(item.id)) {
                    this.host.playlistMap.put(link, loadedItem);
                }
            }
            PlaylistFragment.updatePlaylistViews(this.host, this.host.playlistMap, this.host.playlist);
        }
    }
}
