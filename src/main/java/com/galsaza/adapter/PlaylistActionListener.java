/*
 * Both actions pass the row's position along with the whole list it indexes into, so an
 * implementation can act on that list directly.
 */
package com.galsaza.adapter;

import com.galsaza.model.Playlist;

import java.util.List;

/**
 * The actions of a row of the playlist editor (PlaylistAdapter): delete or rename the playlist at
 * position in playlists.
 */
public interface PlaylistActionListener {
	void onRemove(int position, List<Playlist> playlists);

	void onRename(int position, List<Playlist> playlists);
}
