/*
 * Thin wrapper: the long album id becomes its decimal string, and UrlBuilder.buildAlbumUrl does
 * the rest.
 */
package com.galsaza.action.qingting;

/**
 * The album address of UrlBuilder under the name that the album info page uses.
 */
public final class QingtingUrls {
	private QingtingUrls() {
	}

	public static String albumSongsUrl(String token, long albumId, int page) {
		return UrlBuilder.buildAlbumUrl(token, String.valueOf(albumId), page);
	}
}
