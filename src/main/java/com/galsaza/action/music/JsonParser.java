/*
 * Static converters from org.json objects to the rhapsody models, one per type, plus list forms
 * that apply the single converter across an array. Each item's id is read with getString and is
 * required: a missing id throws JSONException and aborts the whole list. Other fields use opt
 * methods, which give an empty string, 0 or null when the field is absent. Nested objects (artist,
 * album, tracks) go through the same methods, so a track can embed an album that embeds tracks
 * again.
 */
package com.galsaza.action.music;

import com.galsaza.model.rhapsody.Album;
import com.galsaza.model.rhapsody.ArtistItem;
import com.galsaza.model.rhapsody.Genre;
import com.galsaza.model.rhapsody.Genre2;
import com.galsaza.model.rhapsody.Playlist;
import com.galsaza.model.rhapsody.Playlist2;
import com.galsaza.model.rhapsody.SimilarArtist;
import com.galsaza.model.rhapsody.Station;
import com.galsaza.model.rhapsody.Track;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the Napster (Rhapsody) API's JSON into the models: tracks, albums, artists, genres, tags,
 * playlists, posts and stations, each an object with id and name (and its parts).
 */
public final class JsonParser {

	private JsonParser() {
	}

	public static Track parseTrack(JSONObject json) throws JSONException {
		Track track = new Track();
		track.id = json.getString("id");
		track.name = json.optString("name");
		// title is filled from name, so both fields hold the same string.
		track.title = track.name;
		track.href = json.optString("href");
		track.previewURL = json.optString("previewURL");
		// playbackSeconds is copied to duration, so both are in the same unit; a missing or
		// non-numeric value gives 0.
		track.playbackSeconds = json.optInt("playbackSeconds");
		track.duration = track.playbackSeconds;
		// The has checks guard the nested parses. An absent artist or album leaves the field as
		// the model left it, while a present one without an id throws.
		if (json.has("artist")) {
			track.artist = parseArtist(json.getJSONObject("artist"));
		}
		if (json.has("album")) {
			track.album = parseAlbum(json.getJSONObject("album"));
		}
		return track;
	}

	public static List<Track> parseTracks(JSONArray json) throws JSONException {
		List<Track> list = new ArrayList<Track>();
		for (int i = 0; i < json.length(); i++) {
			list.add(parseTrack(json.getJSONObject(i)));
		}
		return list;
	}

	public static Album parseAlbum(JSONObject json) throws JSONException {
		Album album = new Album();
		album.id = json.getString("id");
		album.name = json.optString("name");
		album.title = album.name;
		album.label = json.optString("label");
		album.type = json.optString("type");
		album.released = json.optLong("released");
		// optLong gives 0 when released is absent, and the same number goes to releaseDate.
		album.releaseDate = album.released;
		JSONArray genres = json.optJSONArray("genres");
		// Genres are objects, and only their name is kept: [{"name":"Rock"}] adds "Rock". An
		// absent array adds nothing.
		for (int i = 0; genres != null && i < genres.length(); i++) {
			album.genres.names.add(genres.getJSONObject(i).optString("name"));
		}
		JSONArray tags = json.optJSONArray("tags");
		for (int i = 0; tags != null && i < tags.length(); i++) {
			// Tags, unlike genres, are read as plain strings, not objects.
			album.tags.items.add(tags.getString(i));
		}
		if (json.has("artist")) {
			album.artist = parseArtist(json.getJSONObject("artist"));
		}
		if (json.has("tracks")) {
			// The album's tracks go through parseTrack, which may parse a nested album again, so
			// the nesting goes as deep as the JSON does.
			album.tracks = parseTracks(json.getJSONArray("tracks"));
		}
		return album;
	}

	public static List<Album> parseAlbums(JSONArray json) throws JSONException {
		List<Album> list = new ArrayList<Album>();
		for (int i = 0; i < json.length(); i++) {
			list.add(parseAlbum(json.getJSONObject(i)));
		}
		return list;
	}

	public static ArtistItem parseArtist(JSONObject json) throws JSONException {
		ArtistItem artist = new ArtistItem();
		artist.id = json.getString("id");
		artist.name = json.optString("name");
		return artist;
	}

	public static List<ArtistItem> parseArtists(JSONArray json) throws JSONException {
		List<ArtistItem> list = new ArrayList<ArtistItem>();
		// Unlike the other list parsers, this one accepts null and returns an empty list;
		// parseSimilarArtist relies on that for absent groups.
		for (int i = 0; json != null && i < json.length(); i++) {
			list.add(parseArtist(json.getJSONObject(i)));
		}
		return list;
	}

	public static SimilarArtist parseSimilarArtist(JSONObject json) throws JSONException {
		SimilarArtist similar = new SimilarArtist();
		// optString here lets a similar-artists record without an id give an empty id instead of
		// throwing.
		similar.id = json.optString("id");
		similar.contemporaries = parseArtists(json.optJSONArray("contemporaries"));
		similar.influencers = parseArtists(json.optJSONArray("influencers"));
		similar.followers = parseArtists(json.optJSONArray("followers"));
		similar.related = parseArtists(json.optJSONArray("related"));
		return similar;
	}

	public static Genre parseGenre(JSONObject json) throws JSONException {
		Genre genre = new Genre();
		genre.id = json.getString("id");
		genre.name = json.optString("name");
		genre.description = json.optString("description");
		return genre;
	}

	/** Tags, each with the genres it links to and its sub-tags. */
	public static List<Genre2> parseFeaturedTags(JSONArray json) throws JSONException {
		List<Genre2> list = new ArrayList<Genre2>();
		// Recursive: links and children are parsed as tag arrays of their own, and an absent one
		// gives an empty list. For example, a tag with two children gets a children list of size
		// 2, each child with its own links and children.
		for (int i = 0; json != null && i < json.length(); i++) {
			Genre2 tag = new Genre2();
			tag.id = json.getJSONObject(i).getString("id");
			tag.name = json.getJSONObject(i).optString("name");
			tag.links = parseFeaturedTags(json.getJSONObject(i).optJSONArray("links"));
			// genres refers to the same list object as links, so a change made through one shows
			// through the other.
			tag.genres = tag.links;
			tag.children = parseFeaturedTags(json.getJSONObject(i).optJSONArray("children"));
			list.add(tag);
		}
		return list;
	}

	public static Playlist parsePlaylist(JSONObject json) throws JSONException {
		Playlist playlist = new Playlist();
		playlist.id = json.getString("id");
		playlist.name = json.optString("name");
		playlist.description = json.optString("description");
		playlist.trackCount = json.optInt("trackCount");
		// A playlist summary without tracks leaves the tracks field as the model set it, while
		// trackCount still gives the count the API sent.
		if (json.has("tracks")) {
			playlist.tracks = parseTracks(json.getJSONArray("tracks"));
		}
		return playlist;
	}

	public static List<Playlist> parsePlaylists(JSONArray json) throws JSONException {
		List<Playlist> list = new ArrayList<Playlist>();
		for (int i = 0; i < json.length(); i++) {
			list.add(parsePlaylist(json.getJSONObject(i)));
		}
		return list;
	}

	public static Playlist2 parsePost(JSONObject json) throws JSONException {
		Playlist2 post = new Playlist2();
		post.id = json.getString("id");
		post.name = json.optString("name");
		post.description = json.optString("description");
		post.imageUrl = json.optString("imageUrl");
		JSONArray playlists = json.optJSONArray("playlists");
		// The post's playlists, albums and subPlaylists are appended in array order; an absent
		// array leaves its list as it was.
		for (int i = 0; playlists != null && i < playlists.length(); i++) {
			post.playlists.add(parsePlaylist(playlists.getJSONObject(i)));
		}
		JSONArray albums = json.optJSONArray("albums");
		for (int i = 0; albums != null && i < albums.length(); i++) {
			post.albums.add(parseAlbum(albums.getJSONObject(i)));
		}
		JSONArray related = json.optJSONArray("related");
		for (int i = 0; related != null && i < related.length(); i++) {
			// Related posts go through parsePost itself, nesting as deep as the JSON goes.
			post.subPlaylists.add(parsePost(related.getJSONObject(i)));
		}
		return post;
	}

	public static List<Playlist2> parsePosts(JSONArray json) throws JSONException {
		List<Playlist2> list = new ArrayList<Playlist2>();
		// One post without an id throws, and no list is returned.
		for (int i = 0; i < json.length(); i++) {
			list.add(parsePost(json.getJSONObject(i)));
		}
		return list;
	}

	public static List<Station> parseStations(JSONArray json) throws JSONException {
		List<Station> list = new ArrayList<Station>();
		for (int i = 0; i < json.length(); i++) {
			Station station = new Station();
			station.id = json.getJSONObject(i).getString("id");
			// name and description are each copied once more, into title and subtitle.
			station.name = json.getJSONObject(i).optString("name");
			station.title = station.name;
			station.description = json.getJSONObject(i).optString("description");
			station.subtitle = station.description;
			list.add(station);
		}
		return list;
	}
}
