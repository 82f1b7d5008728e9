/*
 * Decides whether the fragment's content appears in the user's collection list. It stores that
 * list and the answer on the fragment, then posts a heart redraw.
 */
package com.galsaza.view.pagesmsccontent.tidal.tracks;

import com.galsaza.model.tidal.MediaItem;
import com.galsaza.model.tidal.OwnedMediaItem;

import java.util.List;

final class FirstLoadResultApplier implements Runnable {
	final FirstLoadCallback owner;
	final List tracks;
	
	FirstLoadResultApplier(FirstLoadCallback home, List list) {
		this.owner = home;
		this.tracks = list;
	} 

	@Override
	public void run() {
		boolean result = false;
		TidalTracksFragment fragment = owner.fragment;
		fragment.loadedItems = tracks;
		// A null list skips the loop, so favorite becomes false.
		if (tracks!=null) {
			int size = fragment.loadedItems.size();
			for (int i=0; i<size; i++) {
				MediaItem item = fragment.loadedItems.get(i);
				// The match rule depends on the type: playlists by uuid, albums by album id,
				// artists by artist id. The loop stops at the first match, and any other type
				// never matches.
				if (fragment.contentType.equals("playlists")) {
					
					OwnedMediaItem contentPlaylist = (OwnedMediaItem) fragment.content;
					OwnedMediaItem itemPlaylist = (OwnedMediaItem) item;
					if (contentPlaylist.uuid.equals(itemPlaylist.uuid)) {
						result = true;
						break;
					}
				} else if (fragment.contentType.equals("albums")) {
					// The content's id is copied into albumId before comparing; for example,
					// content id 42 matches an item whose albumId is 42.
					fragment.content.albumId = fragment.content.id;
					if (fragment.content.albumId==item.albumId) {
						result = true;
						break;
					}
				} else if (fragment.contentType.equals("artists")) {
					if (fragment.content.artistId==item.artistId) {
						result = true;
						break;
					}
				}
			}
		}
		
		fragment.favorite = result;
		if (fragment.handler != null) {
			Runnable drun = new FavoriteButtonUpdater(fragment);
			fragment.handler.post(drun);
		}
	}
}
