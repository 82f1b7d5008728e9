/*
 * Receives the artist's top tracks. A non-empty list replaces the page's tracks and feeds the
 * adapter, while an empty or null list keeps what was there. Success and failure both end in
 * refreshViews, which hides the spinner and sets the tabs.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.ListCallback;
import com.galsaza.model.rhapsody.Track;

import java.util.List;

/**
 * The artist's top tracks, listed on the artist's page.
 */
final class ArtistTopTracksCallback implements ListCallback<Track> {
	final ArtistDetailFragment fragment;

	ArtistTopTracksCallback(ArtistDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(List<Track> list) {
		if (list != null && list.size() > 0) {
			fragment.tracks = list;
			fragment.tracksAdapter.setTracks(list);
		}
		ArtistDetailFragment.hideTracksLoading();
		ArtistDetailFragment.refreshViews(fragment);
	}

	@Override
	public void onFailure(Throwable error) {
		ArtistDetailFragment.hideTracksLoading();
		ArtistDetailFragment.refreshViews(fragment);
	}
}
