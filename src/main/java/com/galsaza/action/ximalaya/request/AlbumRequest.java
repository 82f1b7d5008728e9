/*
 * Builds an album's track-list address and sends it; the reply is parsed as tracks into a
 * XimalayaPage.
 */
package com.galsaza.action.ximalaya.request;

import com.galsaza.action.xmly.XmlyApi;
import com.galsaza.action.ximalaya.api.XimalayaPageCallback;
import com.galsaza.http.HttpClient;

/**
 * An album's tracks, a page at a time, as TrackItems (XmlyApi's album address).
 */
public final class AlbumRequest
{
	private AlbumRequest()
	{
	}

	public static void requestAlbumTracks(String albumId, int page, int pageSize, AlbumRequestCallback callback)
	{
		// Unlike XmlyApi, the page size is the caller's. For example, album "9", page 1 and size
		// 30 ask for "/albums/9/tracks?per_page=30&is_asc=true&page=1".
		String url = XmlyApi.url("/albums/" + albumId + "/tracks?per_page=" + pageSize + "&is_asc=true&page=" + page);
		HttpClient.get(url, new XimalayaPageCallback("tracks", callback));
	}
}
