/*
 * The name dialog held in loadingDialog is closed first, if it is still held, and then
 * createPlaylist makes a playlist with the entered name; onCancel does nothing on this listener.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.view.dlg.InputDialogCallback;

/**
 * The new playlist's name, confirmed: the dialog closes and the playlist is made.
 */
final class CreatePlaylistConfirmListener implements InputDialogCallback {
	final RhapsodyMyPlaylistsFragment fragment;

	CreatePlaylistConfirmListener(RhapsodyMyPlaylistsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onConfirm(String name) {
		if (fragment.loadingDialog != null) {
			fragment.loadingDialog.dismiss();
		}
		RhapsodyMyPlaylistsFragment.createPlaylist(fragment, name);
	}

	@Override
	public void onCancel() {
	}
}
