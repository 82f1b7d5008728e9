/*
 * Turns a TidalCall answer, which must be a bare JSON array, into ArtistQuery rows tagged with the
 * group. A non-200 status or any parse failure gives onPlaylistsError and no partial list.
 */
package com.galsaza.action.tidal;

import com.galsaza.model.tidal.ArtistQuery;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a TIDAL answer that lists lists (genres, moods, featured: [{"name", "path", "image"}])
 * for a PlaylistsLoadListener.
 */
final class ListsReply implements TidalReply {
	private final String group;
	private final PlaylistsLoadListener listener;

	ListsReply(String group, PlaylistsLoadListener listener) {
		this.group = group;
		this.listener = listener;
	}

	@Override
	public void onReply(int status, String body) {
		if (listener == null) {
			return;
		}
		List<ArtistQuery> lists = new ArrayList<ArtistQuery>();
		try {
			if (status != 200) {
				listener.onPlaylistsError();
				return;
			}
			JSONArray array = new JSONArray(body);
			for (int i = 0; i < array.length(); i++) {
				JSONObject entry = array.getJSONObject(i);
				ArtistQuery list = new ArtistQuery();
				list.name = entry.optString("name");
				// name doubles as title, and imageUrl doubles as picture, so code reading either
				// field of each pair finds the same value.
				list.title = list.name;
				list.path = entry.optString("path");
				// The group ("moods" or "genres", as MusicRequest passes it) is kept as category
				// next to the row's path.
				list.category = group;
				list.imageUrl = entry.optString("image");
				list.picture = list.imageUrl;
				lists.add(list);
			}
		} catch (Exception e) {
			listener.onPlaylistsError();
			return;
		}
		listener.onPlaylistsLoaded(lists);
	}
}
