/*
 * Runnable queued when a playlist fetch finishes; it reaches the fragment through the callback and
 * closes the options dialog only when it exists and is showing.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

final class DismissFetchDialogTask implements Runnable {
	final PlaylistFetchCallback callback;

	DismissFetchDialogTask(PlaylistFetchCallback c) {
		this.callback = c;
	}

	@Override
	public void run() {
		if (callback.fragment.optionsDialog != null
				&& callback.fragment.optionsDialog.isShowing()) {
			callback.fragment.optionsDialog.dismiss();
		}
	}
}
