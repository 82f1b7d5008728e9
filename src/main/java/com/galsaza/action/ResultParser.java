/*
 * Turns catalogue JSON song arrays into MusicTrack2 lists, and starts catalogue requests whose
 * replies ApListCallback passes to a ListResultListener. Every request address is based on
 * ChannelLoader.host(). Searches build a /search/TYPE URL with an encoded query and a page number.
 * Ready-made addresses instead have their fixed catalogue host swapped for the configured one. The
 * parse methods work only on arrays already taken from a reply.
 */
package com.galsaza.action;

import com.galsaza.action.ttpod.ChannelLoader;
import com.galsaza.action.ttpod.SongPageCallback;
import com.galsaza.http.HttpClient;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PresetConverter;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the song lists of the catalogue's replies (the "data" array, each song as
 * SongPageCallback reads it) into tracks, for ApListCallback and PagedListCallback.
 */
public final class ResultParser {

	private ResultParser() {
	}

	public static List<MusicTrack2> parseSongs(JSONArray data) throws JSONException {
		// Each song is first read as a PresetConverter entry, and toTracks then converts the whole
		// list in one batch.
		List<PresetConverter> songs = new ArrayList<PresetConverter>();
		for (int i = 0; i < data.length(); i++) {
			// getJSONObject throws JSONException for an element that is not an object, so one bad
			// entry fails the whole page. An empty array hands an empty list to toTracks.
			songs.add(SongPageCallback.song(data.getJSONObject(i)));
		}
		return PresetConverter.toTracks(songs);
	}

	/** A page of the catalogue's songs by the artist's name; each song names its artist's id. */
	public static void searchArtist(String name, int page, ListResultListener listener) {
		search("singer", name, page, listener);
	}

	/** A page of the catalogue's songs of the album's name; each song names its album's id. */
	public static void searchAlbum(String name, int page, ListResultListener listener) {
		search("album", name, page, listener);
	}

	/**
	 * The tracks at a catalogue address (an album's, say), asked of the catalogue that ttpod.host
	 * names.
	 */
	public static void fetchAlbums(String url, ListResultListener listener) {
		// replace swaps every occurrence of the fixed host prefix; an address on another host is
		// requested unchanged.
		HttpClient.get(url.replace("http://api.dongting.com", ChannelLoader.host()), new ApListCallback(listener));
	}

	/** A page of the catalogue's songs whose name or singer holds the words. */
	public static void searchSongs(String words, int page, ListResultListener listener) {
		search("song", words, page, listener);
	}

	/** The entries at a catalogue address of singers, read as fetchAlbums reads an album's. */
	public static void fetchSingers(String url, ListResultListener listener) {
		// Singer addresses go through the same host swap and ApListCallback as album addresses.
		fetchAlbums(url, listener);
	}

	static void search(String type, String name, int page, ListResultListener listener) {
		// Example: searchArtist("a b", 2, listener) requests host()/search/singer?q=a%20b&page=2,
		// where Uri.encode keeps spaces and symbols in the name from breaking the URL.
		String url = ChannelLoader.host() + "/search/" + type + "?q=" + android.net.Uri.encode(name) + "&page=" + page;
		HttpClient.get(url, new ApListCallback(listener));
	}

	/** One page of a paged list; the page count comes with the reply. */
	public static List<MusicTrack2> parsePagedSongs(JSONArray data) throws JSONException {
		return parseSongs(data);
	}
}
