/*
 * Receives one category of the user's TIDAL favourites, named by the type string. It stores the
 * category in the matching field of TidalMyMusicFragment and posts a ShowItemsRunnable with what
 * the page should show. Errors post CategoryTimeoutRunnable instead.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.action.tidal.SearchCallback;
import com.galsaza.model.tidal.MediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's favourites of one type (the answer's key): kept on the favourites page and shown
 * there; the favourite playlists follow the user's own.
 */
final class FavoritesLoadCallback implements SearchCallback {
    final TidalMyMusicFragment fragment;

    FavoritesLoadCallback(TidalMyMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(String type, int total, List<MediaItem> items) {
        // Every type except playlists shows exactly the items received.
        List<MediaItem> shown = items;
        if (type.equals("playlists")) {
            // The stored field keeps only the favourites; the merged list exists only for display,
            // with the user's own playlists first. With 2 of those and 3 favourites, 5 rows show
            // in that order.
            this.fragment.playlists = items;
            shown = new ArrayList<MediaItem>();
            // With no user playlists loaded yet, only the favourites are shown.
            if (this.fragment.userPlaylists != null) {
                shown.addAll(this.fragment.userPlaylists);
            }
            shown.addAll(items);
        } else if (type.equals("artists")) {
            this.fragment.artists = items;
        } else if (type.equals("albums")) {
            this.fragment.albums = items;
        } else {
            // Any other type string, tracks or an unknown one, is stored as tracks.
            this.fragment.tracks = items;
        }
        // Posting to uiHandler moves the display onto that handler's thread.
        this.fragment.uiHandler.post(new ShowItemsRunnable(this.fragment, shown));
    }

    @Override
    public final void onError() {
        this.fragment.uiHandler.post(new CategoryTimeoutRunnable(this.fragment));
    }
}
