/*
 * onCancel closes the name dialog held in loadingDialog, if there is one. onConfirm does nothing
 * on this listener.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.view.dlg.InputDialogCallback;

/**
 * The new playlist's name dialog, cancelled: it closes.
 */
final class CreatePlaylistCancelListener implements InputDialogCallback {
	final RhapsodyMyPlaylistsFragment fragment;

	CreatePlaylistCancelListener(RhapsodyMyPlaylistsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onConfirm(String name) {
	}

	@Override
	public void onCancel() {
		if (fragment.loadingDialog != null) {
			fragment.loadingDialog.dismiss();
		}
	}
}
