/*
 * Saves the album as a preset by building a PlayRequest that points at the album's track listing
 * and passing it to addToPreset.
 */
package com.galsaza.view.pagesmsccontent.album;

import android.view.View;

import com.galsaza.model.PlayRequest;

final class LoadAlbumClickListener implements View.OnClickListener {
	final AlbumFragment fragment;

	LoadAlbumClickListener(AlbumFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		PlayRequest request = new PlayRequest();
		// The %s slots are filled in order with albumId, the client id, pageSize and pageIndex, so
		// the request covers the page currently held, e.g. 50 tracks of page 1.
		String url = String.format("http://3rd.ximalaya.com/albums/%s/tracks?i_am=%s&per_page=%s&is_asc=true&page=%s&uni=xxx",
				fragment.album.albumId, "YOUR_CLIENT_ID", fragment.pageSize, fragment.pageIndex);
		request.activity = fragment.getActivity();
		request.parentView = fragment.rootView;
		request.id = 0;
		request.url = url;
		request.title = fragment.album.title;
		request.page = fragment.pageIndex;
		request.type = 1;
		request.coverUrl = fragment.album.coverUrl;
		// This is the fragment's own list reference, not a copy.
		request.tracks = fragment.tracks;
		// The queue name is the album title followed by PlayRequest.queueSuffix().
		request.queueName = fragment.album.title + PlayRequest.queueSuffix();
		request.source = "Ximalaya";
		request.isLocal = false;
		fragment.addToPreset(request);
	}
}
