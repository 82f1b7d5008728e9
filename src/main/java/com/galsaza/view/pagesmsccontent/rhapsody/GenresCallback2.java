/*
 * Stores the posts fetched for the genre screen and hands the first entry's image URL to the
 * popular adapter at index 1.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.ListCallback;
import com.galsaza.model.rhapsody.Playlist2;

import java.util.List;

final class GenresCallback2 implements ListCallback<Playlist2> {
	private int errorCount;
	final GenreDetailFragment owner;
	
	GenresCallback2(final GenreDetailFragment owner) {
		this.owner = owner;
		errorCount = 0;
	}

	@Override
	public final void onError(Throwable throwable) {
		errorCount++;
		if (errorCount >= 3) {
		}
	}

	@Override
	public final void onSuccess(List<Playlist2> list) {
		errorCount = 0;
		owner.genres = list;
		// A null or empty result still replaces owner.genres, but the image is left unchanged.
		if (list != null && list.size() != 0) {
			String maxPlaylistGenreAvatar = owner.genres.get(0).imageUrl;
			owner.popularAdapter.setImage(1, maxPlaylistGenreAvatar);
		}
	}
}
