/*
 * Works like CachingFetchHandler, but reports to a DetailCallback together with the album id, so
 * the listener can match each answer to its request.
 */
package com.galsaza.action.music;

import com.galsaza.http.HttpCallback;

import org.apache.http.Header;

/**
 * Caches a catalogue album and hands it, with the id asked for, to the listener.
 */
final class AlbumHandler extends HttpCallback {
	final DetailCallback listener;
	final String albumId;
	final String cacheKey;

	AlbumHandler(DetailCallback listener, String albumId, String cacheKey) {
		this.listener = listener;
		this.albumId = albumId;
		this.cacheKey = cacheKey;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		if (listener != null) {
			listener.onFailure(albumId);
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		if (responseBody == null) {
			// An empty success is treated as a failure for this album id.
			onFailure(statusCode, headers, null, null);
			return;
		}
		// The body is cached before parsing, even when there is no listener or the parsing later
		// fails.
		CachingFetchHandler.cache(cacheKey, responseBody);
		if (listener != null) {
			MusicApi.parseAlbum(albumId, new String(responseBody), listener);
		}
	}
}
