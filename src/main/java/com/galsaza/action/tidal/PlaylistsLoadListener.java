/*
 * Receives the rows of a genre or mood list, or one error signal, from ListsReply.
 */
package com.galsaza.action.tidal;

import com.galsaza.model.tidal.ArtistQuery;

import java.util.List;

/**
 * The answer of a request for a list of TIDAL lists (genres, moods): its rows.
 */
public interface PlaylistsLoadListener {
	void onPlaylistsLoaded(List<ArtistQuery> lists);

	void onPlaylistsError();
}
