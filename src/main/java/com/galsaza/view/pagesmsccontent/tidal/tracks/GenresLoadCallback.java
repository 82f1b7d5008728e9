/*
 * Routes the genres answer to GenresFragment: a list goes through postGenresLoaded, while an error
 * posts GenresTimeoutTask to show the empty view.
 */
package com.galsaza.view.pagesmsccontent.tidal.tracks;

import com.galsaza.action.tidal.PlaylistsLoadListener;
import com.galsaza.model.tidal.ArtistQuery;

import java.util.List;

/**
 * The TIDAL genres: shown on the genres page, or its empty view where they could not be had.
 */
final class GenresLoadCallback implements PlaylistsLoadListener {
    final GenresFragment fragment;

    GenresLoadCallback(GenresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPlaylistsLoaded(List<ArtistQuery> genres) {
        GenresFragment.postGenresLoaded(this.fragment, genres);
    }

    @Override
    public final void onPlaylistsError() {
        // With a null handler, an error is dropped. Otherwise the queue is cleared first, so
        // nothing already posted runs after GenresTimeoutTask.
        if (this.fragment.handler != null) {
            this.fragment.handler.removeCallbacksAndMessages(null);
            this.fragment.handler.post(new GenresTimeoutTask(this.fragment));
        }
    }
}
