/*
 * Completes a track removal started by onRemoveTrackAction. On success the fragment adopts and
 * shows the list without the removed track, asks the server for the playlist's tracks again, and
 * shows a message naming the removed track; a failure only runs the base handling.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import java.util.List;

import org.apache.http.Header;

import com.galsaza.OPURES.R;
import com.galsaza.action.music.MusicApi;
import com.galsaza.app.WAApplication;
import com.galsaza.http.HttpCallback;
import com.galsaza.model.rhapsody.Track;

final class RemoveTrackCallback extends HttpCallback {

	final RhapsodyPlaylistFragment fragment;
	/**
	 * List without the removed track, built by the caller before the request was sent.
	 */
	private List<Track> tracks;
	private Track removedTrack;

	public RemoveTrackCallback(RhapsodyPlaylistFragment fragment,
			List<Track> tracks, Track removedTrack) {
		this.fragment = fragment;
		this.tracks = tracks;
		this.removedTrack = removedTrack;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);

		fragment.tracks = tracks;
		fragment.showTracks(fragment.tracks);

		// The reply goes to the shared LoadTracksCallback, which calls showTracks again with the
		// server's list.
		if (fragment.loadTracksCallback == null) {
			fragment.loadTracksCallback = new LoadTracksCallback(fragment);
		}

		MusicApi.fetchPlaylistTracks(fragment.playlist.id,
				fragment.loadTracksCallback, false);

		// Fills the removed_from text with the track title and the lower-cased Playlists label.
		String message = String.format(
				fragment.resources.getString(R.string.removed_from),
				removedTrack.title,
				fragment.resources.getString(R.string.Playlists).toLowerCase());
		WAApplication.instance.showMessage(fragment.getActivity(), message);
	}

}
