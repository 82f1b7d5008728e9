/*
 * Runs after DeletePlaylistCallback. It closes the shared message dialog, pops the back stack
 * while the page is still attached, and, if parentListener is set, reports the deleted playlist to
 * it through updatePlaylist.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

/**
 * After a playlist is deleted: the playlist page closes, and the member's playlists page shows the
 * list without it.
 */
final class DismissDeleteDialogTask implements Runnable {
	final DeletePlaylistCallback callback;

	DismissDeleteDialogTask(DeletePlaylistCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		DialogHelper.dialog.dismiss();
		if (callback.fragment.getActivity() != null) {
			callback.fragment.getActivity().getSupportFragmentManager().popBackStack();
		}
		if (callback.fragment.parentListener != null) {
			callback.fragment.parentListener.updatePlaylist(callback.fragment.playlist);
		}
	}
}
