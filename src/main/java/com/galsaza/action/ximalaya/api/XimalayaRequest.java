/*
 * Builds search and anchor-album addresses with XmlyApi.url and sends them through HttpClient.
 * Each reply is parsed by a XimalayaPageCallback whose kind matches the path; the caller chooses
 * the page number.
 */
package com.galsaza.action.ximalaya.api;

import com.galsaza.action.xmly.XmlyApi;
import com.galsaza.http.HttpClient;

/**
 * The Ximalaya search (albums, anchors or tracks matching the words) and an anchor's albums, a
 * page at a time, 20 to a page; the addresses are XmlyApi's.
 */
public final class XimalayaRequest
{
	public static final int PAGE_SIZE = 20;

	private XimalayaRequest()
	{
	}

	/** kind: "albums", "users" or "tracks". */
	public static void search(String kind, String keyword, int page, XimalayaCallback callback)
	{
		// The keyword is percent-encoded, e.g. search("tracks", "a b", 2, cb) asks for
		// "/search/tracks?q=a%20b&per_page=20&page=2".
		String url = XmlyApi.url("/search/" + kind + "?q=" + android.net.Uri.encode(keyword) + "&per_page=" + PAGE_SIZE + "&page=" + page);
		HttpClient.get(url, new XimalayaPageCallback(kind, callback));
	}

	public static void getAnchorAlbums(String anchorId, int page, XimalayaCallback callback)
	{
		String url = XmlyApi.url("/users/" + anchorId + "/albums?per_page=" + PAGE_SIZE + "&page=" + page);
		// The replies are read as albums, the same kind as an album search.
		HttpClient.get(url, new XimalayaPageCallback("albums", callback));
	}
}
