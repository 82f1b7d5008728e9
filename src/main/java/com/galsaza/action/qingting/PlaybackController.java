/*
 * Static front for the Qingting FM requests. Each method builds an address with UrlBuilder and
 * sends it with HttpClient.get. It wraps the caller's listener in the reply handler that parses
 * that kind of answer.
 */
package com.galsaza.action.qingting;

import com.galsaza.http.HttpClient;

/**
 * Asks the Qingting FM web API for an album's programs, a program, and a search; the replies go
 * to the callers' listeners on the main thread.
 */
public final class PlaybackController {
	private PlaybackController() {
	}

	/** One page (from 1) of an album's programs. */
	public static void loadAlbumSongs(String token, long albumId, int page, LoadTask callback) {
		HttpClient.get(UrlBuilder.buildAlbumUrl(token, String.valueOf(albumId), page), new ProgramsCallback(callback));
	}

	public static void requestAlbumTracks(String token, String albumId, int page, AlbumTracksCallback callback) {
		// Uses the same address and handler as loadAlbumSongs, but takes the album id already as a
		// string.
		HttpClient.get(UrlBuilder.buildAlbumUrl(token, albumId, page), new ProgramsCallback(callback));
	}

	public static void loadSongDetail(long programId, String token, DetailListener listener) {
		// The argument order differs from the other methods: program id first, token second.
		HttpClient.get(UrlBuilder.buildProgramUrl(token, programId), new ProgramCallback(listener));
	}

	/** One page (from 1) of what a search for keyword finds of a type (see UrlBuilder.buildSearchUrl). */
	public static void search(String token, String keyword, String type, int page, LoadListener listener) {
		HttpClient.get(UrlBuilder.buildSearchUrl(token, keyword, type, page), new SearchCallback(listener));
	}
}
