/*
 * Every public call builds a path with its query, turns it into a full address through url, and
 * sends it with HttpClient to an XmlyItemsCallback that parses the items array. Calls taking an
 * XmlyCallback and calls taking an XmlyLoadListener differ only in which of the two receives the
 * parsed list; the other is passed as null. Page numbers go to the server as given.
 */
package com.galsaza.action.xmly;

import com.galsaza.http.HttpClient;

import java.net.URLEncoder;

/**
 * Reads the Ximalaya catalogue: categories, a category's genres (tags) and anchors, a genre's
 * albums, an anchor's albums and an album's tracks, 50 to a page counted from 1. The requests go
 * to the catalogue's host, or to the host of the setting ximalaya.host ("HOST:PORT") when it is
 * set.
 */
public final class XmlyApi
{
	/**
	 * Read on every url call, so changing it affects only later requests.
	 */
	public static final String HOST_PROPERTY = "ximalaya.host";
	/**
	 * Used by every paged call here; XimalayaRequest pages by 20 instead.
	 */
	public static final int PAGE_SIZE = 50;

	private XmlyApi()
	{
	}

	/** The catalogue's address of path. */
	public static String url(String path)
	{
		// The property holds a host and an optional port; requests always use plain http.
		return "http://" + System.getProperty(HOST_PROPERTY, "3rd.ximalaya.com") + path;
	}

	private static void get(String path, XmlyCallback callback, XmlyLoadListener listener)
	{
		// Exactly one of callback and listener is non-null in every call made here.
		HttpClient.get(url(path), new XmlyItemsCallback(callback, listener));
	}

	public static void getCategories(XmlyCallback callback)
	{
		get("/categories", callback, null);
	}

	public static void getGenres(long categoryId, XmlyCallback callback)
	{
		get("/categories/" + categoryId + "/tags", callback, null);
	}

	public static void getAnchors(long categoryId, int page, XmlyCallback callback)
	{
		get("/categories/" + categoryId + "/anchors?per_page=" + PAGE_SIZE + "&page=" + page, callback, null);
	}

	/** A category's albums with the genre tag, or all of them when tag is null. */
	public static void fetch(long categoryId, String tag, int page, XmlyLoadListener listener)
	{
		// The tag is form-encoded, e.g. category 7, tag "rock n" and page 2 give
		// "/categories/7/albums?per_page=50&page=2&tag=rock+n". A null tag adds no parameter.
		String query = tag == null ? "" : "&tag=" + encode(tag);
		get("/categories/" + categoryId + "/albums?per_page=" + PAGE_SIZE + "&page=" + page + query, null, listener);
	}

	/** All of a category's albums. */
	public static void fetchTagged(long categoryId, int page, XmlyLoadListener listener)
	{
		// Same request as fetch with a null tag.
		fetch(categoryId, null, page, listener);
	}

	public static void fetchAlbumTracks(long albumId, int page, XmlyLoadListener listener)
	{
		get("/albums/" + albumId + "/tracks?per_page=" + PAGE_SIZE + "&is_asc=true&page=" + page, null, listener);
	}

	/**
	 * Same address as fetchAlbumTracks; only the receiver type differs.
	 */
	public static void loadTracksPage(long albumId, int page, XmlyCallback callback)
	{
		get("/albums/" + albumId + "/tracks?per_page=" + PAGE_SIZE + "&is_asc=true&page=" + page, callback, null);
	}

	/** An anchor's albums. */
	public static void loadAlbumTracks(long anchorId, int page, XmlyCallback callback)
	{
		get("/users/" + anchorId + "/albums?per_page=" + PAGE_SIZE + "&page=" + page, callback, null);
	}

	static String encode(String text)
	{
		try
		{
			// UTF-8 is a charset every Java platform must support, so the raw-text fallback is not
			// reached in practice.
			return URLEncoder.encode(text, "UTF-8");
		}
		catch (java.io.UnsupportedEncodingException e)
		{
			return text;
		}
	}
}
