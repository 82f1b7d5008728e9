/*
 * Parses TIDAL JSON into one MediaItem type and converts between it and the player's MusicTrack2.
 * fromJson works out the kind from which keys are present, using OwnedMediaItem for objects with a
 * uuid, and fills both the numeric ids and the inherited display fields; listFromJson runs it over
 * a list answer. toTrack, toAlbum and fromTrack build fresh objects, and copyOf duplicates an item
 * but keeps its class so that equals still matches the original.
 */
package com.galsaza.model.tidal;

import com.galsaza.model.MusicTrack2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A TIDAL track, album, playlist or artist as the web API lists it (one class for all kinds; the
 * fields a kind lacks stay empty): a player's track with TIDAL's numeric ids, and its conversions.
 */
public class MediaItem extends MusicTrack2 {
	/** The item's id at TIDAL (a number; the player's track keeps it as text). */
	public long id = 0;
	public long albumId = 0;
	public long artistId = 0;
	public String sessionId = "";
	public String limit = "50";
	public int trackCount = 0;

	/** The same TIDAL item: a copy (copyOf) stands for its original, so a list drops it by the copy. */
	@Override
	public boolean equals(Object other) {
		// Requires the same class, the same id and the same title (null-aware), so a plain
		// MediaItem never equals an OwnedMediaItem with the same id.
		return other != null && other.getClass() == getClass() && ((MediaItem) other).id == id
				&& java.util.Objects.equals(((MediaItem) other).title, title);
	}

	/**
	 * Uses only id, which equal items share, so it agrees with equals; items that differ only by
	 * title share a hash.
	 */
	@Override
	public int hashCode() {
		return Long.hashCode(id);
	}

	/** A track, album, playlist or artist from its JSON object in a web API answer. */
	public static MediaItem fromJson(JSONObject json) {
		// A uuid key marks an owned item whose uuid also becomes its playlistId, so it is created
		// as OwnedMediaItem.
		MediaItem item = json.has("uuid") ? new OwnedMediaItem() : new MediaItem();
		item.id = json.optLong("id");
		item.songId = item.id;
		// Falls back to name when title is absent; with neither, optString gives an empty string.
		item.title = json.optString("title", json.optString("name"));
		item.duration = json.optLong("duration");
		item.trackCount = json.optInt("numberOfTracks");
		item.url = json.optString("url");
		JSONObject artist = json.optJSONObject("artist");
		if (artist != null) {
			item.artistId = artist.optLong("id");
			item.artist = artist.optString("name");
		}
		JSONObject album = json.optJSONObject("album");
		if (album != null) {
			item.albumId = album.optLong("id");
			item.album = album.optString("title");
		} else if (json.has("numberOfTracks") && !json.has("uuid")) {
			// An album has numberOfTracks but no album object and no uuid, so its own id serves as
			// its album id: {"id": 7, "numberOfTracks": 12} gives albumId 7.
			item.albumId = item.id;
		}
		// No artist, album, uuid or numberOfTracks means an artist: {"id": 9, "name": "X"} gives
		// artistId 9 and artist "X".
		if (artist == null && album == null && !json.has("uuid") && !json.has("numberOfTracks")) {
			item.artistId = item.id;
			item.artist = item.title;
		}
		// The artist name is copied into every display field the lists read; owned items replace
		// subtitle with the owner below.
		item.artistName = item.artist;
		item.subtitle = item.artist;
		item.displayName = item.title;
		// The cover is looked up in the order image, cover, picture, then the nested album's
		// cover, and is otherwise an empty string.
		item.imageUrl = json.optString("image", json.optString("cover", json.optString("picture", album == null ? "" : album.optString("cover"))));
		item.coverUrl = item.imageUrl;
		item.albumArtUri = item.imageUrl;
		if (item instanceof OwnedMediaItem) {
			OwnedMediaItem owned = (OwnedMediaItem) item;
			owned.uuid = json.optString("uuid");
			owned.playlistId = owned.uuid;
			owned.type = json.optString("type");
			JSONObject creator = json.optJSONObject("creator");
			owned.owner = creator == null ? "" : creator.optString("name");
			owned.ownerType = owned.type;
			item.subtitle = owned.owner;
		}
		return item;
	}

	/** The items of a list answer ({"items": [...]} or a plain array; favourites wrap each as "item"). */
	public static List<MediaItem> listFromJson(Object list) {
		List<MediaItem> items = new ArrayList<MediaItem>();
		// A JSONObject without items gives null and so an empty list; any other argument type
		// throws ClassCastException.
		JSONArray array = list instanceof JSONArray ? (JSONArray) list : ((JSONObject) list).optJSONArray("items");
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject entry = array.optJSONObject(i);
			// Favourite answers wrap each entry as {"item": {...}}, so the inner object is parsed
			// when it is present.
			items.add(fromJson(entry.optJSONObject("item") != null ? entry.optJSONObject("item") : entry));
		}
		return items;
	}

	/** The player's track for a TIDAL track: its stream address, title, artist, album and cover. */
	public static MusicTrack2 toTrack(MediaItem item) {
		MusicTrack2 track = new MusicTrack2();
		track.id = String.valueOf(item.id);
		track.songId = item.id;
		track.trackId = item.id;
		track.title = item.title;
		track.songTitle = item.title;
		track.artist = item.artist;
		track.artistName = item.artist;
		track.artistID = item.artistId;
		track.album = item.album;
		track.albumName = item.album;
		track.albumID = item.albumId;
		track.albumArtUri = item.imageUrl;
		track.coverUrl = item.imageUrl;
		// Scaled by 1000, so a duration of 215 becomes 215000.
		track.duration = item.duration * 1000L;
		track.playUri = item.url;
		track.url = item.url;
		track.source = "Tidal";
		track.sourceType = "Tidal";
		return track;
	}

	public static MusicTrack2 toMusicTrack(MediaItem item) {
		return toTrack(item);
	}

	/** An album item for the album that a track belongs to. */
	public static MediaItem toAlbum(MediaItem item) {
		// The result is a new plain MediaItem with the track's album id as its id; duration, url
		// and trackCount stay at their defaults.
		MediaItem album = new MediaItem();
		album.id = item.albumId;
		album.albumId = item.albumId;
		album.title = item.album;
		album.album = item.album;
		album.artist = item.artist;
		album.artistId = item.artistId;
		album.subtitle = item.artist;
		album.imageUrl = item.imageUrl;
		album.coverUrl = item.coverUrl;
		return album;
	}

	/** The album of a player's track, as the album page opens it. */
	public static MediaItem fromTrack(MusicTrack2 track) {
		MediaItem album = new MediaItem();
		album.id = track.albumID;
		album.albumId = track.albumID;
		album.title = track.album;
		album.album = track.album;
		album.artist = track.artist;
		album.artistId = track.artistID;
		album.imageUrl = track.albumArtUri;
		album.coverUrl = track.albumArtUri;
		return album;
	}

	/**
	 * Copies the listed fields into a new object of the same class, so equals matches the original
	 * by class, id and title; inherited fields that are not listed are not copied.
	 */
	public static MediaItem copyOf(MediaItem item) {
		MediaItem copy = item instanceof OwnedMediaItem ? new OwnedMediaItem() : new MediaItem();
		copy.id = item.id;
		copy.songId = item.songId;
		copy.albumId = item.albumId;
		copy.artistId = item.artistId;
		copy.title = item.title;
		copy.subtitle = item.subtitle;
		copy.artist = item.artist;
		copy.artistName = item.artistName;
		copy.album = item.album;
		copy.displayName = item.displayName;
		copy.imageUrl = item.imageUrl;
		copy.coverUrl = item.coverUrl;
		copy.albumArtUri = item.albumArtUri;
		copy.url = item.url;
		copy.sessionId = item.sessionId;
		copy.limit = item.limit;
		copy.duration = item.duration;
		copy.trackCount = item.trackCount;
		if (item instanceof OwnedMediaItem) {
			OwnedMediaItem from = (OwnedMediaItem) item;
			OwnedMediaItem to = (OwnedMediaItem) copy;
			to.uuid = from.uuid;
			to.playlistId = from.playlistId;
			to.owner = from.owner;
			to.ownerType = from.ownerType;
			to.type = from.type;
		}
		return copy;
	}
}
