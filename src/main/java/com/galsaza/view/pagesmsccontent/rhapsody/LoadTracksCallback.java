/*
 * Receives the playlist's track list. Both outcomes hide the loading indicator; a success resets
 * the error count and hands the tracks to showTracks, while an error only raises the count.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import java.util.List;

import com.galsaza.action.music.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.Track;

final class LoadTracksCallback implements ListCallback<Track> {

	final RhapsodyPlaylistFragment fragment;
	/**
	 * Counts load errors in a row and is reset to zero by each success.
	 */
	private int failureCount;

	LoadTracksCallback(RhapsodyPlaylistFragment fragment) {
		this.fragment = fragment;
		this.failureCount = 0;
	}

	@Override
	public void onLoadError(Throwable th) {
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
		failureCount++;
		if (failureCount >= 3) {
		}
	}

	@Override
	public void onTracksLoaded(List<Track> tracks) {
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
		failureCount = 0;
		fragment.showTracks(tracks);
	}
}
