/*
 * Handles the HTTP answer to adding track to playlist on the member's playlists page. Both
 * outcomes first hide the loading spinner. On success it shows the added_to text with the
 * playlist's name and pops the back stack. On failure it shows the generic error text and leaves
 * the page open.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.http.HttpCallback;
import com.galsaza.model.rhapsody.Playlist;
import com.galsaza.model.rhapsody.Track;

import org.apache.http.Header;

/**
 * The answer to adding a track to one of the member's playlists: the spinner goes, the user is
 * told, and the playlists page goes back to the page it was opened from.
 */
final class AddTrackCallback extends HttpCallback {
	final RhapsodyMyPlaylistsFragment fragment;
	final Track track;
	final Playlist playlist;

	AddTrackCallback(RhapsodyMyPlaylistsFragment fragment, Track track, Playlist playlist) {
		this.fragment = fragment;
		this.track = track;
		this.playlist = playlist;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
		WAApplication.instance.showMessage(fragment.getActivity(),
				String.format(fragment.resources12.getString(R.string.added_to), playlist.name));
		// The page may have left its activity before the answer arrived; popping is then skipped,
		// while the spinner and message calls above still receive that null activity.
		if (fragment.getActivity() != null) {
			fragment.getActivity().getSupportFragmentManager().popBackStack();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
		WAApplication.instance.showMessage(fragment.getActivity(), fragment.resources12.getString(R.string.sourcemanage_tidal_016));
	}
}
