/*
 * Callback for the create-playlist request sent by onCopyAction. When the new playlist arrives and
 * the fragment holds tracks, those tracks are copied into it; when the fetch finishes, the options
 * dialog is closed through a queued DismissFetchDialogTask.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.FetchCallback;
import com.galsaza.model.rhapsody.Playlist;

final class PlaylistFetchCallback implements FetchCallback {
	final RhapsodyPlaylistFragment fragment;

	PlaylistFetchCallback(RhapsodyPlaylistFragment f) {
		this.fragment = f;
	}

	@Override
	public void onPlaylistFetched(Object data) {
		Playlist p2 = (Playlist) data;
		if (p2 != null && fragment.tracks != null && fragment.tracks.size() != 0) {
			fragment.copyTracksToPlaylist(fragment.tracks, p2);
		}
	}

	@Override
	public void onFetchFinished() {
		fragment.handler.post(new DismissFetchDialogTask(this));
	}
}
