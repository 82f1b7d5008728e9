/*
 * Handles the HTTP result of the playlist delete sent by DeletePlaylistDialogListener. A failure
 * only runs the base handling, while a success also queues a DismissDeleteDialogTask on the
 * fragment's handler.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import org.apache.http.Header;

import com.galsaza.http.HttpCallback;

final class DeletePlaylistCallback extends HttpCallback {

	final RhapsodyPlaylistFragment fragment;

	DeletePlaylistCallback(RhapsodyPlaylistFragment f) {
		this.fragment = f;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);

		// When the fragment has no handler, a success does nothing beyond the base call.
		if (fragment.handler != null) {
			fragment.handler.post(new DismissDeleteDialogTask(this));
		}
	}
}
