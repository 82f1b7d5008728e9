/*
 * Receives the results of per-album detail requests for the host PlaylistFragment and records each
 * outcome in the host's albumMap, keyed by the album id passed back as url. The one-argument
 * onSuccess stores null for a matching album, and the two-argument one stores the loaded Album.
 * Both then pass the whole map and the playlist to updateAlbumViews to redraw. When the playlist
 * has no albums, nothing is recorded or redrawn.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.DetailCallback;
import com.galsaza.model.rhapsody.Album;

final class AlbumCallback implements DetailCallback {
    final PlaylistFragment host;

    AlbumCallback(PlaylistFragment host) {
        this.host = host;
    }

    @Override
    public final void onSuccess(Object url) {
        String link = (String) url;
        if (this.host.playlist.albums != null && this.host.playlist.albums.size() != 0) {
            // The scan does not stop at the first match, so duplicate ids in the list just rewrite
            // the same key.
            for (int i = this.host.playlist.albums.size() - 1; i >= 0; i--) {
                Album album = this.host.playlist.albums.get(i);
                if (album != null && link.equals(album.id)) {
                    this.host.albumMap.put(link, null);
                }
            }
            PlaylistFragment.updateAlbumViews(this.host, this.host.albumMap, this.host.playlist);
        }
    }

    @Override
    public final void onSuccess(Object model, Object url) {
        Album loadedAlbum = (Album) model;
        String link = (String) url;
        if (this.host.playlist.albums != null && this.host.playlist.albums.size() != 0) {
            for (int i = this.host.playlist.albums.size() - 1; i >= 0; i--) {
                Album album = this.host.playlist.albums.get(i);
                if (album != null && link.equals(album.id)) {
                    this.host.albumMap.put(link, loadedAlbum);
                }
            }
            PlaylistFragment.updateAlbumViews(this.host, this.host.albumMap, this.host.playlist);
        }
    }
}
