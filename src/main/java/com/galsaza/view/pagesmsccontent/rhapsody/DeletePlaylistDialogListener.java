/*
 * Handles the two buttons of the delete-playlist confirmation dialog opened by
 * RhapsodyPlaylistFragment.onDeleteAction. Both buttons close the shared dialog, and only the
 * confirm option sends the delete request for the captured playlist.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.MusicApi;
import com.galsaza.model.rhapsody.Playlist;
import com.galsaza.view.dlg.MessageDialogCallback;

final class DeletePlaylistDialogListener implements MessageDialogCallback {

	final RhapsodyPlaylistFragment fragment;
	final Playlist playlist;

	DeletePlaylistDialogListener(RhapsodyPlaylistFragment f, Playlist p) {
		this.fragment = f;
		this.playlist = p;
	}

	@Override
	public void onOption() {
		DialogHelper.dialog.dismiss();
		// A single DeletePlaylistCallback is created on first use and kept on the fragment, so
		// later deletes reuse it.
		if (fragment.deleteCallback == null) {
			fragment.deleteCallback = new DeletePlaylistCallback(fragment);
		}
		MusicApi.deletePlaylist(playlist.id, fragment.deleteCallback);
	}

	@Override
	public void onCancel() {
		DialogHelper.dialog.dismiss();
	}
}
