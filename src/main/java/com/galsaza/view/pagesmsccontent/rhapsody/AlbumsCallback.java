/*
 * Receives a genre's new-album list and stores it on the genre screen. It then turns the first
 * album's id into a 500x500 cover image URL, which it hands to the popular adapter at index 2.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.ListCallback;
import com.galsaza.model.rhapsody.Album;

import java.util.List;

final class AlbumsCallback implements ListCallback<Album> {
	final GenreDetailFragment owner;
	private int errorCount;
	
	AlbumsCallback(final GenreDetailFragment owner) {
		this.owner = owner;
		errorCount = 0;
	}

	@Override
	public final void onError(Throwable paramThrowable) {
		errorCount++;
		if (errorCount >= 3) {
		}
	}

	@Override
	public final void onSuccess(List<Album> paramList) {
		errorCount = 0;
		owner.albumsList = paramList;
		// A null or empty result still replaces owner.albumsList, but the image is left unchanged
		// and get(0) is never reached.
		if (paramList != null && paramList.size() != 0) {
			String maxAlbumArt = String.format(
					"http://direct.rhapsody.com/imageserver/v2/albums/%s/images/500x500.png?montage=1x1", 
			owner.albumsList.get(0).id);
			// addPopularHeader creates popularAdapter before it starts the fetch that reports
			// here.
			owner.popularAdapter.setImage(2, maxAlbumArt);
		}
	}
}
