/*
 * Clears loadingDialog once the name dialog is dismissed by any path, so the other listeners' null
 * checks find no stale dialog to dismiss again.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.content.DialogInterface;

/**
 * The new playlist's name dialog, closed: the page forgets it.
 */
final class CreatePlaylistDismissListener implements DialogInterface.OnDismissListener {
	final RhapsodyMyPlaylistsFragment fragment;

	CreatePlaylistDismissListener(RhapsodyMyPlaylistsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		fragment.loadingDialog = null;
	}
}
