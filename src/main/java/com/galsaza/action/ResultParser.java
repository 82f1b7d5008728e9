package com.galsaza.action;

import com.galsaza.action.ttpod.SongPageCallback;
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
		List<PresetConverter> songs = new ArrayList<PresetConverter>();
		for (int i = 0; i < data.length(); i++) {
			songs.add(SongPageCallback.song(data.getJSONObject(i)));
		}
		return PresetConverter.toTracks(songs);
	}

	/** One page of a paged list; the page count comes with the reply. */
	public static List<MusicTrack2> parsePagedSongs(JSONArray data) throws JSONException {
		return parseSongs(data);
	}
}
