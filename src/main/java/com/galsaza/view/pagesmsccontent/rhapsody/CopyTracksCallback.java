/*
 * Reports the HTTP result of copying tracks from the playlist page. Success fills added_to with
 * the Playlists label rather than a playlist's name, and failure shows the generic error text.
 * Unlike AddTrackCallback, it neither hides a spinner nor leaves the page.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.http.HttpCallback;

import org.apache.http.Header;

/**
 * The answer to copying a playlist's tracks into the member's new playlist: the user is told
 * whether it worked.
 */
final class CopyTracksCallback extends HttpCallback {
	final RhapsodyPlaylistFragment fragment;

	CopyTracksCallback(RhapsodyPlaylistFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		WAApplication.instance.showMessage(fragment.getActivity(),
				String.format(fragment.resources12.getString(R.string.added_to), fragment.resources12.getString(R.string.Playlists)));
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		WAApplication.instance.showMessage(fragment.getActivity(), fragment.resources12.getString(R.string.sourcemanage_tidal_016));
	}
}
